// Stand-in of the host API: the grid of a list, with the filter of its query.
package kd.bos.list;

import kd.bos.entity.filter.FilterParameter;
import kd.bos.form.control.AbstractGrid;
import standin.Host;

public class BillList extends AbstractGrid {
    private final FilterParameter queryFilterParameter = new FilterParameter();

    public FilterParameter getQueryFilterParameter() {
        return queryFilterParameter;
    }

    public void refresh() {
        // Only records the call here; the host reloads the list's rows from its query.
        Host.record("refresh: " + getKey());
    }
}
