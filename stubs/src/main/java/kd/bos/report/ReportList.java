// Stand-in of the host API: ReportList.
package kd.bos.report;

public class ReportList {
}
