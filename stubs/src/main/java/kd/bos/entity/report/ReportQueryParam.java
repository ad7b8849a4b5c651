// Stand-in of the host API: ReportQueryParam.
package kd.bos.entity.report;

public class ReportQueryParam {
}
