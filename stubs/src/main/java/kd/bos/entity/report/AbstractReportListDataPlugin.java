// Stand-in of the host API: the base of the plug-ins that query a report's data.
package kd.bos.entity.report;

import kd.bos.algo.DataSet;

public abstract class AbstractReportListDataPlugin {
    private ReportQueryParam queryParam;

    public ReportQueryParam getQueryParam() {
        return queryParam;
    }

    public void setQueryParam(ReportQueryParam queryParam) {
        this.queryParam = queryParam;
    }

    /** The report's rows for this query. */
    public abstract DataSet query(ReportQueryParam reportParam, Object selectedObj) throws Throwable;

    /** The rows of one batch; a plug-in that does not page its data has none. */
    public DataSet queryBatchBy(ReportQueryParam queryParam) {
        return null;
    }
}
