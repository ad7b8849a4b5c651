// Stand-in of the host API: ReportColumn.
package kd.bos.entity.report;

public class ReportColumn {
}
