// Stand-in of the host API: FilterColumn.
package kd.bos.filter;

public class FilterColumn {
}
