// Stand-in of the host API: FilterGridView.
package kd.bos.filter;

public class FilterGridView {
}
