// Stand-in of the host API: FilterParameter.
package kd.bos.entity.filter;

public class FilterParameter {
}
