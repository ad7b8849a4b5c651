// Stand-in of the host API: whether a user may sort and filter one report column.
package kd.bos.report.events;

public class SortAndFilterEvent {
    private final String column;
    private boolean filter;
    private boolean sort;

    public SortAndFilterEvent(String column) {
        this.column = column;
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
    }

    public void setSort(boolean sort) {
        this.sort = sort;
    }
}
