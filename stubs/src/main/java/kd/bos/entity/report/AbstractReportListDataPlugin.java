// Stand-in of the host API: AbstractReportListDataPlugin.
package kd.bos.entity.report;

public class AbstractReportListDataPlugin {
}
