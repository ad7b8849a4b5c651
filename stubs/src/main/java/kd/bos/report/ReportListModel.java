// Stand-in of the host API: the rows a report shows.
package kd.bos.report;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

public class ReportListModel {
    private final DynamicObjectCollection rows = new DynamicObjectCollection();

    public DynamicObject getRowData(int row) {
        return rows.get(row);
    }
}
