// Stand-in of the host API: AbstractReportFormPlugin.
package kd.bos.report.plugin;

public class AbstractReportFormPlugin {
}
