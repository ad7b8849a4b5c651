// Stand-in of the host API: the grid of a report; its columns are the fields of the report's entity.
package kd.bos.report;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.DateProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.IntegerProp;
import kd.bos.entity.report.AbstractReportColumn;
import kd.bos.entity.report.ReportColumn;
import kd.bos.form.control.AbstractGrid;

public class ReportList extends AbstractGrid {
    private List<AbstractReportColumn> columns;
    private final ReportListModel reportModel = new ReportListModel();

    public List<AbstractReportColumn> getColumns() {
        if (columns == null) {
            columns = new ArrayList<>();
            for (IDataEntityProperty p : getView().getModel().getDataEntityType().getProperties()) {
                if (!(p instanceof EntryProp) && !p.getName().equals("id")) {
                    columns.add(new ReportColumn(p.getName(), fieldType(p)));
                }
            }
        }
        return columns;
    }

    /** The kind of a column, as a report names it. */
    private static String fieldType(IDataEntityProperty p) {
        if (p instanceof BasedataProp) {
            return "basedata";
        } else if (p instanceof DateProp || p instanceof DateTimeProp) {
            return "date";
        } else if (p instanceof AmountProp) {
            return "amount";
        } else if (p instanceof DecimalProp) {
            return "decimal";
        } else if (p instanceof IntegerProp) {
            return "integer";
        }
        return "text";
    }

    public ReportListModel getReportModel() {
        return reportModel;
    }
}
