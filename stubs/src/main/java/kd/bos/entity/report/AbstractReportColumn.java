// Stand-in of the host API: AbstractReportColumn.
package kd.bos.entity.report;

public class AbstractReportColumn {
}
