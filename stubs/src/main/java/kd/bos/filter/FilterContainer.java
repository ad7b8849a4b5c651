// Stand-in of the host API: FilterContainer.
package kd.bos.filter;

public class FilterContainer {
}
