// Stand-in of the host API: an open report: a query runs with the filter and parameters the plug-ins set.
package kd.bos.mvc.report;

import com.alibaba.fastjson.JSON;

import kd.bos.entity.report.ReportQueryParam;
import kd.bos.form.FormShowParameter;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.mvc.form.FormView;
import kd.bos.report.plugin.AbstractReportFormPlugin;

public class ReportView extends FormView {
    public ReportView(FormShowParameter parameter) {
        super(parameter);
    }

    /** A user runs the report's query: the plug-ins see the parameter before and after it. */
    public ReportQueryParam query(ReportQueryParam param) {
        for (AbstractFormPlugin plugin : getPlugins()) {
            if (plugin instanceof AbstractReportFormPlugin) {
                ((AbstractReportFormPlugin) plugin).beforeQuery(param);
            }
        }
        record("query", "filter " + param.getFilter().getQFilters() + ", items " + param.getFilter().getFilterItems()
                + ", customParam " + JSON.toJSONString(param.getCustomParam()));
        for (AbstractFormPlugin plugin : getPlugins()) {
            if (plugin instanceof AbstractReportFormPlugin) {
                ((AbstractReportFormPlugin) plugin).afterQuery(param);
            }
        }
        return param;
    }
}
