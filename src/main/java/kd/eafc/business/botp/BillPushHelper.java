/*
 * Runs a source-to-target bill conversion through the platform convert service with one given rule
 * and returns the service's result.
 */
package kd.eafc.business.botp;

import java.util.List;

import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.servicehelper.botp.ConvertServiceHelper;

/**
 * 单据下推
 */
public class BillPushHelper {

    /**
     * 单据下推
     *
     * @param srcBillKey 来源单据标识
     * @param targetBillKey 目标单据标识
     * @param needPushRowList 需要下推的单据数据
     * @param ruleId 规则id
     */
    public static ConvertOperationResult pushBill(String srcBillKey, String targetBillKey, List<ListSelectedRow> needPushRowList, String ruleId) {
        PushArgs pushArgs = new PushArgs();
        pushArgs.setSourceEntityNumber(srcBillKey);
        pushArgs.setTargetEntityNumber(targetBillKey);
        pushArgs.setRuleId(ruleId);
        // Marks the push as already holding rights, asks for a conversion report and has the
        // service save the generated target bills, all reported back in the returned result.
        pushArgs.setHasRight(true);
        pushArgs.setBuildConvReport(true);
        pushArgs.setSelectedRows(needPushRowList);
        pushArgs.setAutoSave(true);
        return ConvertServiceHelper.push(pushArgs);
    }
}
