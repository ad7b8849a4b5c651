// Stand-in of the host API: ReportView.
package kd.bos.mvc.report;

public class ReportView {
}
