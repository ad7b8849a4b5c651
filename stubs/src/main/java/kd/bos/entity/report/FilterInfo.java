// Stand-in of the host API: the filter of a report query: its items, its filters, the quick search and head filters.
package kd.bos.entity.report;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.orm.query.QFilter;

public class FilterInfo implements Serializable {
    private final List<FilterItemInfo> filterItems = new ArrayList<>();
    private final List<QFilter> qFilters = new ArrayList<>();
    private final List<QFilter> headFilters = new ArrayList<>();
    private FastFilter fastFilter;

    public List<FilterItemInfo> getFilterItems() {
        return filterItems;
    }

    public void addFilterItem(String propName, Object value, String compareType) {
        filterItems.add(new FilterItemInfo(propName, value, compareType));
    }

    /** The value of the first item on this property, or null. */
    public Object getValue(String propName) {
        for (FilterItemInfo item : filterItems) {
            if (item.getPropName().equals(propName)) {
                return item.getValue();
            }
        }
        return null;
    }

    public List<QFilter> getQFilters() {
        return qFilters;
    }

    public List<QFilter> getHeadFilters() {
        return headFilters;
    }

    public FastFilter getFastFilter() {
        return fastFilter;
    }
}
