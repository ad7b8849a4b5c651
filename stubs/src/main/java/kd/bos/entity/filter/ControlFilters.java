// Stand-in of the host API: ControlFilters.
package kd.bos.entity.filter;

public class ControlFilters {
}
