// Stand-in of the host API: the context of a filter column: the filters its control holds.
package kd.bos.list;

import kd.bos.entity.filter.ControlFilters;

public class ControlContext {
    private ControlFilters controlFilters;

    public ControlFilters getControlFilters() {
        return controlFilters;
    }
}
