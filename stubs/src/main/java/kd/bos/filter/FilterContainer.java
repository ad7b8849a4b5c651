// Stand-in of the host API: the filter area of a list or report.
package kd.bos.filter;

import kd.bos.form.container.Container;

public class FilterContainer extends Container {
}
