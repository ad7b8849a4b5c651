/*
 * Abstract list-data plugin that leaves getEntityType to subclasses and passes both query methods
 * straight to AbstractCommonReportListDataPlugin without changing the parameters.
 */
package kd.eafc.common.plugin.treetab;

import kd.bos.algo.DataSet;
import kd.bos.entity.report.ReportQueryParam;
import kd.eafc.common.plugin.AbstractCommonReportListDataPlugin;

public abstract class AbstractTreeTabCommonReportListDataPlugin extends AbstractCommonReportListDataPlugin {

	protected abstract String getEntityType();

	@Override
	public DataSet queryBatchBy(ReportQueryParam queryParam) {
		return super.queryBatchBy(queryParam);
	}

    @Override
    public DataSet query(ReportQueryParam reportParam, Object o) throws Throwable {
        return super.query(reportParam, o);
    }


}
