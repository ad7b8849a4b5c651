/*
 * Migrates each base bill's single box reference into its own row in the bill-box relation table,
 * then numbers the bills inside boxes that had no serial number. The upgrade entry point runs both
 * steps inside one transaction, in that order, and the first step fills a shared set of box ids
 * that the second step reads. Bill ids are processed in pages, and each page reads box names, bill
 * details and already-existing relations before it inserts anything. A failure in either step
 * rolls back both and is reported through the upgrade result.
 */
package kd.eafc.base.upgrade.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.util.ExceptionUtils;
import kd.eafc.common.interfaces.IDataPagerExec;
import kd.eafc.common.util.DataPagerExecHelper;
import kd.eafc.common.util.StringUtil;

/**
 * 数据升级
 */
public class BoxRelationUpgradeService implements IUpgradeService {
    private static final Log log = LogFactory.getLog(BoxRelationUpgradeService.class);
    /**表信息*/
    private static final String formId = "eafc_bill_box";
    private static final String baseBillSqlField = "fid,fk_eafc_business,fk_eafc_box,fk_eafc_uniqueid," +
            "fk_eafc_box_no,fk_eafc_shelf_location_ob,fk_eafc_box_serialno,fk_fpy_box_date,fk_fpy_box_serial,fk_fpy_box_user";
    private static final String boxSqlField = "eafc_box_name,eafc_box_num";
    /**
     * Every bill with a non-null, nonzero box reference is a candidate, and each result row yields
     * one bill id plus its box id.
     */
    private static String queryBaseBillIdsSql = "select fid,fk_eafc_box from tk_eafc_base_bill" +
            " where fk_Eafc_box is not null and fk_Eafc_box <> 0";
    /**
     * The IN list is appended at run time as a parenthesized, comma-joined list of ids.
     */
    private static String queryBoxFieldSql = "select fid,fk_eafc_box_name from tk_eafc_voucher_soft_box where fid in ";
    private static String queryBaseBillDetailSql =  "SELECT "+ baseBillSqlField +" FROM tk_eafc_base_bill WHERE fid in ";
    /**
     * The twelve placeholders match, in order, the Object[] built for each bill in the page
     * callback.
     */
    private static String insertBillBoxSql =  "insert into tk_Eafc_bill_box (fid,fk_eafc_billid,fk_eafc_business,fk_eafc_boxid," +
            "fk_eafc_bill_uniid,fk_eafc_box_num,fk_eafc_box_name,fk_eafc_shelf_location_ob,fk_eafc_box_serialno," +
            "fk_fpy_box_serial,fk_fpy_box_user,fk_fpy_box_date)" +
            "values (?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Relations are inserted first because the serial-numbering step queries the rows the insert
     * creates. An exception marks the shared transaction for rollback and returns a failed result
     * carrying the stack trace instead of throwing.
     */
    public UpgradeResult afterExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        UpgradeResult upgradeResult = new UpgradeResult();
        Set<Long> oldBoxId = new HashSet<>();
        log.info("开始迁移文件盒子关系");
        try (TXHandle tx = TX.required()) {
            try {
                //处理关系
                upgradeBillBoxParam(oldBoxId);
                //处理编号
                upgradeBillBoxSerialNo(oldBoxId);
                upgradeResult.setSuccess(true);
            } catch (Exception ex) {
                upgradeResult.setSuccess(false);
                log.error("文件盒子数据迁移失败", ex);
                upgradeResult.setErrorInfo(ExceptionUtils.getExceptionStackTraceMessage(ex));
                tx.markRollback();
            }
        }
        return upgradeResult;
    }

    /**
     * Adds a box-name lookup and skips bill/box pairs that already exist, so a second run inserts
     * no duplicates. Each box whose source serial number is null or 0 is added to oldBoxId for
     * later renumbering.
     */
    private void upgradeBillBoxParam(Set<Long> oldBoxId) {
        Map<String,Object> params = new HashMap<>();
        // Builds the bill id list and fills params, keyed by the bill id as a string, with that
        // bill's box id.
        List<Object> list = DB.query(DBRoute.of("fi.eafc"), queryBaseBillIdsSql, rs -> {
            List<Object> ret = new ArrayList<>(16);
            while (rs.next()) {
                Long fid = rs.getLong("fid");
                ret.add(fid);
                params.put(String.valueOf(fid),rs.getLong("fk_eafc_box"));
            }
            return ret;
        });
        if (list.isEmpty()){
            //没有可升级的数据
            return;
        }
        //分批执行
        DataPagerExecHelper<Object> pagerHelper = new DataPagerExecHelper<>(list, 1000,params);
        pagerHelper.execProvidePager(new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> list, Map<String, Object> params, int start, int end) {
                // Box ids are gathered from every value of the params map the callback receives,
                // and the set removes repeats.
                Set<Long> boxIdSet = new HashSet<>();
                for (Object value : params.values()){
                    boxIdSet.add((Long)value);
                }
                String boxIdsStr = boxIdSet.stream().map(String::valueOf).collect(Collectors.joining(","));
                Map<Object,String> boxDataMap = new HashMap<>();
                // The guard keeps the query from being sent with an empty "()" list.
                if (!boxIdSet.isEmpty()) {
                    String sql = queryBoxFieldSql + "(" + boxIdsStr + ")";
                    try (DataSet boxData = DB.queryDataSet(this.getClass().getName(), DBRoute.of("fi.eafc"), sql)) {
                        while (boxData.hasNext()) {
                            Row row = boxData.next();
                            boxDataMap.put(row.getLong("fid"), row.getString("fk_eafc_box_name"));
                        }
                    }
                }
                // 生成 billIdsStr
                String billIdsStr = list.stream().map(String::valueOf).collect(Collectors.joining(","));
                // 使用 billIdsStr 进行查询
                List<Object[]> paramsList;
                try (DataSet data = DB.queryDataSet(this.getClass().getName(), DBRoute.of("fi.eafc"), queryBaseBillDetailSql + "(" + billIdsStr + ")")) {
                    // 查询已存在的盒子关系
                    Set<String> existingKeySet = new HashSet<>();
                    // Loads relations that already exist for this page's bills as "billId_boxId"
                    // keys; for example, bill 101 in box 7 becomes "101_7".
                    String existsSql = "SELECT fk_eafc_billid, fk_eafc_boxid FROM tk_Eafc_bill_box WHERE fk_eafc_billid IN (" + billIdsStr + ")";
                    try (DataSet existsData = DB.queryDataSet(this.getClass().getName(), DBRoute.of("fi.eafc"), existsSql)) {
                        while (existsData.hasNext()) {
                            Row row = existsData.next();
                            Long billId = row.getLong("fk_eafc_billid");
                            Long boxId = row.getLong("fk_eafc_boxid");
                            existingKeySet.add(billId + "_" + boxId);
                        }
                    }
                    // 使用 ArrayList 以适应 params 的类型
                    paramsList = new ArrayList<>();
                    while (data.hasNext()) {
                        Row baseBill = data.next();
                        Long billId = baseBill.getLong("fid");
                        Long boxId = baseBill.getLong("fk_eafc_box");
                        // 检查是否已存在相同的盒子关系
                        String key = billId + "_" + boxId;
                        if (existingKeySet.contains(key)) {
                            // 已存在，跳过
                            continue;
                        }
                        // A new id is drawn only for rows that will actually be inserted.
                        long id = DB.genLongId("tk_eafc_bill_box");
                        // A box with no soft-box record gets an empty name, so the name column is
                        // written as "" rather than null.
                        boxDataMap.putIfAbsent(baseBill.getLong("fk_eafc_box"), "");
                        String boxNum = baseBill.getString("fk_eafc_box_no");
                        Integer serialNo = baseBill.getInteger("fk_eafc_box_serialno");
                        if (StringUtil.isEmpty(boxNum)){
                            boxNum = "";
                        }
                        if (serialNo == null){
                            serialNo = 0;
                        }
                        // 数据库的查询结果直接映射到对象数组
                        Object[] obj = new Object[] { id,
                                baseBill.getLong("fid"),
                                baseBill.getLong("fk_eafc_business"),
                                baseBill.getLong("fk_eafc_box"),
                                baseBill.getString("fk_eafc_uniqueid"),
                                boxNum,
                                boxDataMap.get(baseBill.getLong("fk_eafc_box")),
                                baseBill.getLong("fk_eafc_shelf_location_ob"),
                                baseBill.getInteger("fk_eafc_box_serialno"),
                                baseBill.getLong("fk_fpy_box_serial"),
                                baseBill.getLong("fk_fpy_box_user"),
                                baseBill.getDate("fk_fpy_box_date"),
                                  };
                        paramsList.add(obj); // 存储每条记录
                        // serialNo is 0 here when the source value was null or 0, so these boxes
                        // are the ones the later numbering step handles.
                        if (serialNo == 0){
                            oldBoxId.add(baseBill.getLong("fk_eafc_box"));
                        }
                    }
                }
                // The batch insert runs only when the page produced at least one new relation.
                if (!paramsList.isEmpty()){
                    // 批量执行插入语句
                    DB.executeBatch(DBRoute.of("fi.eafc"), insertBillBoxSql, paramsList);
                }
            }
        });
    }
    /**
     * Renumbers every relation row of the given boxes, including rows that existed before this
     * run, starting at 1 within each box.
     */
    private void upgradeBillBoxSerialNo(Set<Long> oldBoxId) {
        // 使用 oldBoxId 对盒子进行编号
        List<Long> boxIdList = new ArrayList<>(oldBoxId);
        if (boxIdList.isEmpty()) {
            return; // 如果没有盒子ID，直接返回
        }
        // 生成 SQL 占位符（例如："?, ?, ?, ?"）
        String placeholders = boxIdList.stream().map(x -> "?").collect(Collectors.joining(","));
        // 查询盒子及其关联的单据ID
        String sql = "SELECT fk_eafc_billid,fk_eafc_boxid FROM tk_eafc_bill_box WHERE fk_eafc_boxid IN (" + placeholders + ")";
        // 查询结果并处理数据
        Map<Long, List<Long>> boxBillMap;
        // The box ids are bound as parameters, one "?" for each id in the list.
        try (DataSet dataSet = DB.queryDataSet(this.getClass().getName(), DBRoute.of("fi.eafc"), sql, boxIdList.toArray())) {
            boxBillMap = new HashMap<>();
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                Long boxId = row.getLong("fk_eafc_boxid");
                Long billId = row.getLong("fk_eafc_billid");
                // 按盒子分组单据ID
                boxBillMap.computeIfAbsent(boxId, k -> new ArrayList<>()).add(billId);
            }
        }
        // 创建一个批量更新参数列表
        List<Object[]> updateList = new ArrayList<>();
        // Iterate over the map and populate updateList
        boxBillMap.forEach((boxId, billIds) -> {
            // Note: Using a local variable for the counter
            int serialNo = 1;
            // Serial numbers follow the order the query returned the rows; for example, box 7 with
            // bills 101, 102 and 103 gets serials 1, 2 and 3.
            for (Long billId : billIds) {
                updateList.add(new Object[]{serialNo, boxId, billId});
                serialNo++; // Increment the counter for each billId
            }
        });
        // 执行批量更新
        String updateSql = "UPDATE tk_eafc_bill_box SET fk_eafc_box_serialno = ? WHERE fk_eafc_boxid = ? AND fk_eafc_billid = ?";
        // Each update is matched by box and bill together, so a bill's number is set only on its
        // row in that box.
        DB.executeBatch(DBRoute.of("fi.eafc"), updateSql, updateList);
    }
}
