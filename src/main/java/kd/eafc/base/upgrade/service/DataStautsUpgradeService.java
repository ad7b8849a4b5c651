/*
 * Rewrites record status codes in a fixed list of tables: status '1' becomes '12', and status '11'
 * becomes '12' with fk_eafc_inspect_status set to '0'. Tables are handled one at a time in array
 * order, and each has its own transaction scope around its two updates. The first failing table
 * stops the run and returns a failed result holding the stack trace.
 */
package kd.eafc.base.upgrade.service;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.util.ExceptionUtils;

/**
 * 文件线性状态调整升级：
 * 1-待匹配 → 12-已接收
 * 11-异常 → 12-已接收 + fk_eafc_inspect_status为不通过
 */
public class DataStautsUpgradeService implements IUpgradeService {

    private static final Log log = LogFactory.getLog(DataStautsUpgradeService.class);
    private static final DBRoute DB_ROUTE = DBRoute.of("fi.eafc");

    // 需要升级的表列表
    private static final String[] ALL_TABLES = {
        "tk_eafc_base_bill",
        "tk_eafc_voucher",
        "tk_eafc_bill",
        "tk_eafc_bank",
        "t_eafc_invoice",
        "tk_eafc_bank_reconciliati",
        "tk_eafc_bank_statement",
        "tk_eafc_journal_cash",
        "tk_eafc_journal_deposit",
        "tk_eafc_assetscard",
        "tk_eafc_ledger",
        "tk_eafc_subledger",
        "tk_eafc_tax_declaration",
        "tk_eafc_report_month",
        "tk_eafc_report_quarter",
        "tk_eafc_report_half_year",
        "tk_eafc_report_year",
        "tk_fpy_deliver_list",
        "tk_fpy_destroy_list",
        "tk_fpy_custom_catebus",
        "tk_fpy_archived_list",
        "tk_fpy_appraise_opinion"
    };

    @Override
    public UpgradeResult afterExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        UpgradeResult upgradeResult = new UpgradeResult();
        log.info("开始执行文件线性状态调整升级，共{}张表", ALL_TABLES.length);

        try {
            // A table's exception is rethrown from upgradeTable, so the loop stops and later
            // tables in the array are not processed.
            for (String tableName : ALL_TABLES) {
                upgradeTable(tableName);
            }
            upgradeResult.setSuccess(true);
            log.info("文件线性状态调整升级完成");
        } catch (Exception ex) {
            upgradeResult.setSuccess(false);
            log.error("文件线性状态调整升级失败", ex);
            upgradeResult.setErrorInfo(ExceptionUtils.getExceptionStackTraceMessage(ex));
        }
        return upgradeResult;
    }

    /**
     * 升级单张表：1→12，11→12（设置fk_eafc_inspect_status=0）
     */
    private void upgradeTable(String tableName) {
        // The two updates for one table commit or roll back together.
        try (TXHandle tx = TX.required()) {
            try {
                // 1-待匹配 → 12-已接收
                String matchSql = "UPDATE " + tableName +
                    " SET fk_eafc_data_stauts = '12'" +
                    " WHERE fk_eafc_data_stauts = '1'";
                // The two updates target different source codes, so running them in either order
                // gives the same result; rows moved from '1' to '12' are not matched by the second
                // update.
                DB.execute(DB_ROUTE, matchSql, new Object[0]);
                log.info("{}: 待匹配→已接收 执行完成", tableName);

                // 11-异常 → 12-已接收
                String abnormalSql = "UPDATE " + tableName +
                    " SET fk_eafc_data_stauts = '12'," +
                    " fk_eafc_inspect_status = '0'" +
                    " WHERE fk_eafc_data_stauts = '11'";
                DB.execute(DB_ROUTE, abnormalSql, new Object[0]);
                log.info("{}: 异常→已接收+检测不通过 执行完成", tableName);

            } catch (Exception ex) {
                log.error("升级表{}失败: {}", tableName, ex.getMessage());
                tx.markRollback();
                // The rethrow after markRollback lets the caller record the failure.
                throw ex;
            }
        }
    }
}
