// Stand-in of the host API: ControlFilter.
package kd.bos.entity.filter;

public class ControlFilter {
}
