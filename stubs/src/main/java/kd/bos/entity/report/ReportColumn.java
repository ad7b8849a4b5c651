// Stand-in of the host API: a data column of a report: field key, kind, the data it shows and whether it is hidden.
package kd.bos.entity.report;

public class ReportColumn extends AbstractReportColumn {
    private final String fieldKey;
    private final String fieldType;
    private String dateIndex;
    private String displayProp = "name";
    private boolean hide;

    public ReportColumn(String fieldKey, String fieldType) {
        this.fieldKey = fieldKey;
        this.fieldType = fieldType;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public String getFieldType() {
        return fieldType;
    }

    /** The data field the column shows when it is not the field key itself. */
    public String getDateIndex() {
        return dateIndex;
    }

    /** The property of a referenced row that the column shows. */
    public String getDisplayProp() {
        return displayProp;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
