/*
 * Static helpers that keep archive collection records in step. They cover the progress and status
 * of batch archive logs and their detail and integration-execution logs, per-volume and per-file
 * record logs and handover-acceptance receive lists, duplicate checks for archive documents,
 * default four-property inspection results, expiry dates, voucher filing way, and the archive
 * status written into a difference-detail table. Most bulk methods page their ids through
 * DataPagerExecHelper, then load, change and save DynamicObjects page by page. taskUpdate
 * serializes its work per batch number with a distributed lock, while createBookManager draws
 * numbers from a per-organization counter in the distributed cache. updateVolumeLog also rewrites
 * the file-level records of its volumes through updateFilesLog.
 */
package kd.eafc.common.util.archive;

import com.alibaba.fastjson.JSONArray;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.dlock.DLock;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.base.EafcCategoryManagerConstant;
import kd.eafc.common.constant.base.EafcVoucherConstant;
import kd.eafc.common.constant.collect.EafcArchiveDetailLogConstant;
import kd.eafc.common.constant.collect.EafcArchiveLogConstant;
import kd.eafc.common.constant.collect.EafcImProjectExecLogConstant;
import kd.eafc.common.constant.syset.EafcGeneralArchiveBaseConstant;
import kd.eafc.common.dto.archive.ArcCollectionDataDto;
import kd.eafc.common.dto.archive.ArcVoucherDto;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.archive.InspectResult;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.enums.ArchiveLogStatusEnum;
import kd.eafc.common.helper.BusRelationHelper;
import kd.eafc.common.interfaces.IDataPagerExec;
import kd.eafc.common.service.ICustomArcMetaGen;
import kd.eafc.common.util.CollectionUtil;
import kd.eafc.common.util.DataPagerExecHelper;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.UUID;
import kd.eafc.common.util.VolumeUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * Every method is static and works on stored records; the per-organization code counter used by
 * createBookManager lives in the distributed cache CACHE, not in this class.
 */
public class ArchiveUtil {

    private static final Log logger = LogFactory.getLog(ArchiveUtil.class);

    // 定义常量
    private static final String BILL_INVOICE_FORM = "eafc_bill_invoice"; // 单据发票
    private static final String VOUCHER_BANK_RECEIPT_FORM = "eafc_voucher_bank_receipt"; // 凭证银行回单信息
    private static final String VOUCHER_BILL_FORM = "eafc_voucher_bill"; // 凭证原始凭证信息
    private static final String VOUCHER_INVOICE_FORM = "eafc_voucher_invoice"; // 凭证发票


    /**
     * 开始执行进度
     */
    public static final String START_PROCESS = "0%";
    /**
     * 结束执行进度
     */
    public static final String FINISH_PROCESS = "100%";

    public static final String ARCHIVE_DEX_HG = "-";
    public static final String ARCHIVE_DEX_JG = "·";
    /**
     * 更新差异明细的归档状态
     */
    private static String updateArchiveStatusSQL = "UPDATE tk_eafc_diff_detail SET " +
    		"fk_eafc_archive_status=?,fmodifytime=? " +
            "WHERE fk_eafc_file_id=? AND fk_eafc_period=? AND fk_eafc_arcorg=? AND " +
            "fk_eafc_book_type=? AND fk_eafc_business=?";
    /**
     * 生成缓存的
     */
    private static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory()
            .getDistributeSessionlessCache("eafc");

    /**
     * 获取档案主体档案号
     *
     * @return
     */
    public static Map<Object, Object> getAllArchiveOrg() {
        // An empty QFilter array selects every eafc_arc_org row; the fields eafc_arcnumber and id
        // are handed to QueryUtil.queryToMapSimple, which decides how they pair up as key and
        // value.
        return QueryUtil.queryToMapSimple(
                new QFilter[]{},
                "eafc_arc_org",
                "eafc_arcnumber", "id");
    }

    /**
     * 获取档案号编号
     *
     * @param allarchiveOrg 档案类型
     * @param orgId         组织id
     * @param bookId        核算主体id
     * @return String 档案号编号
     */
    public static String getGeneralNum(Map<String, DynamicObject> allarchiveOrg, String orgId, String bookId) {
        // The lookup key is the organization id and the book id joined by a colon, e.g. "100:200";
        // the map must contain that key, because the value's "number" field is read directly from
        // the result of get.
        return String.valueOf(allarchiveOrg.get(orgId + ":" + bookId).get("number"));
    }

    /**
     * Loads the inspection-detail row linked to one four-property inspection result and parses up
     * to four JSON array fields into InspectResult lists. The lists are keyed "realInspect",
     * "completeInspect", "usableInspect" and "safeInspect", so a caller may receive anywhere from
     * zero to four keys.
     */
    public static Map<String, List<InspectResult>> getInspectResult(Long inspectDetailId) {
        Map<String, List<InspectResult>> inspectResult = new HashMap<>(4);
        // A null id or an id of 0 returns the empty map without touching the database.
        if (null == inspectDetailId || 0L == inspectDetailId) {
            return inspectResult;
        }
        // The filter matches on the referenced inspect-detail id, and queryOne returns a single
        // flattened row whose field names keep the "eafc_inspect_detail." prefix used below.
        QFilter idFilter = new QFilter("eafc_inspect_detail.id", "=", inspectDetailId);
        DynamicObject inspectDetailObj =
                QueryServiceHelper.queryOne("eafc_four_inspect_result",
                        "eafc_inspect_detail.eafc_real_check_detail_tag,eafc_inspect_detail.eafc_complete_detail_tag," +
                                "eafc_inspect_detail.eafc_usable_check_detail_tag,eafc_inspect_detail.eafc_safe_check_detail_tag," +
                                " eafc_inspect_detail.eafc_file_code, eafc_inspect_detail.eafc_period, eafc_inspect_detail.eafc_strict_item_num," +
                                " eafc_inspect_detail.eafc_serious_item_num,eafc_inspect_detail.eafc_mild_item_num," +
                                " eafc_inspect_detail.eafc_base_billid", idFilter.toArray());
        // No matching inspection row also yields the empty map rather than null, so callers can
        // always iterate the result.
        if (null == inspectDetailObj) {
            return inspectResult;
        }
        // 真实性检测明细结果
        String realInspectDetailStr = inspectDetailObj.getString("eafc_inspect_detail.eafc_real_check_detail_tag");
        if (!StringUtils.isEmpty(realInspectDetailStr)) {
            JSONArray realInspectDetailArray = JSONArray.parseArray(realInspectDetailStr);
            // The null and empty checks mean a key is added only when its JSON array holds at
            // least one element; a blank field or "[]" leaves the key out.
            if (null != realInspectDetailArray && !realInspectDetailArray.isEmpty()) {
                List<InspectResult> realInspectResult =
                        realInspectDetailArray.toJavaList(InspectResult.class);
                inspectResult.put("realInspect", realInspectResult);
            }
        }
        // 完整性检测明细结果
        String completeInspectDetailStr = inspectDetailObj.getString("eafc_inspect_detail.eafc_complete_detail_tag");
        if (!kd.bos.dataentity.utils.StringUtils.isEmpty(completeInspectDetailStr)) {
            JSONArray completeInspectDetailArray = JSONArray.parseArray(completeInspectDetailStr);
            if (null != completeInspectDetailArray && !completeInspectDetailArray.isEmpty()) {
                List<InspectResult> completeInspectResult =
                        completeInspectDetailArray.toJavaList(InspectResult.class);
                inspectResult.put("completeInspect", completeInspectResult);
            }
        }
        // 可用性检测
        String usableInspectDetailStr = inspectDetailObj.getString("eafc_inspect_detail.eafc_usable_check_detail_tag");
        if (!kd.bos.dataentity.utils.StringUtils.isEmpty(usableInspectDetailStr)) {
            JSONArray usableInspectDetailArray = JSONArray.parseArray(usableInspectDetailStr);
            if (null != usableInspectDetailArray && !usableInspectDetailArray.isEmpty()) {
                List<InspectResult> usableInspectResult =
                        usableInspectDetailArray.toJavaList(InspectResult.class);
                inspectResult.put("usableInspect", usableInspectResult);
            }
        }
        // 安全性检测
        String safeInspectDetailStr = inspectDetailObj.getString("eafc_inspect_detail.eafc_safe_check_detail_tag");
        if (!kd.bos.dataentity.utils.StringUtils.isEmpty(safeInspectDetailStr)) {
            JSONArray safeInspectDetailArray = JSONArray.parseArray(safeInspectDetailStr);
            if (null != safeInspectDetailArray && !safeInspectDetailArray.isEmpty()) {
                List<InspectResult> safeInspectResult =
                        safeInspectDetailArray.toJavaList(InspectResult.class);
                inspectResult.put("safeInspect", safeInspectResult);
            }
        }
        // Keys for empty or missing detail fields are absent, so callers should use containsKey or
        // getOrDefault rather than expecting all four.
        return inspectResult;
    }

    /**
     * 判断是否停止
     *
     * @param logId
     * @return
     */
    public static boolean isStop(Object logId) {
        // A null or zero id is treated as not stopped without loading anything; any other id must
        // be a Long, because it is cast before the comparison.
        if (null == logId || 0L == ((Long) logId).longValue()) {
            return false;
        }
        DynamicObject archiveLog =
                BusinessDataServiceHelper.loadSingleFromCache(logId, "eafc_archive_log", "eafc_status");
        // Returns true only when the loaded log's eafc_status equals the VAR_11 status value;
        // every other status counts as still running.
        return EafcArchiveLogConstant.Status.VAR_11.getValue().equals(archiveLog.get("eafc_status"));
    }

    /**
     * 更新日志
     *
     * @param progress  进度
     * @param status    状态
     * @param batchNum  批号
     * @param billIds   要查询的档案id数组
     */
    public static void taskUpdate(String progress, String status, String batchNum, List<Long> billIds) {
        // Without a batch number there is no log to find, so the call does nothing.
        if (StringUtils.isEmpty(batchNum)) {
            return;
        }
        // The lock name is "eafc_archive_log" followed by the batch number, so concurrent updates
        // of the same batch run one at a time while different batches proceed in parallel; the
        // finally block releases the lock on every return path.
        DLock logLock = DLock.create("eafc_archive_log" + batchNum);
        logLock.lock();
        try {
            QFilter qFilter = new QFilter("eafc_batch_num", "=", batchNum);
            // Archive logs already in status VAR_3 are excluded, so an update never reaches them.
            qFilter.and("eafc_status", "!=", EafcArchiveLogConstant.Status.VAR_3.getValue());
            DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle("eafc_archive_log",
                    "id,eafc_progress,modifytime,eafc_status,eafc_source_system, eafc_arcorg,eafc_main_ok_count",
                    qFilter.toArray());
            // When no eligible archive log exists for the batch, neither the detail logs nor the
            // integration logs are touched.
            if (null == dynamicObject) {
                return;
            }
            if (EafcArchiveLogConstant.Status.VAR_11.getValue().equals(dynamicObject.get("eafc_status"))) {
                // 已停止，不再更新日志
                return;
            }
            // The modify time is refreshed on every call, even when progress and status are both
            // empty.
            dynamicObject.set("modifytime", new Date());
            if (!StringUtils.isEmpty(progress)) {
                dynamicObject.set("eafc_progress", progress);
            }
            if (!StringUtils.isEmpty(status)) {
                dynamicObject.set("eafc_status", status);
                // When the new status is VAR_1, the success count is recomputed as the number of
                // detail logs in the batch whose detail status is not VAR_3.
                if (EafcArchiveLogConstant.Status.VAR_1.getValue().equals(status)) {
                    // 更新成功数量
                    dynamicObject.set("eafc_main_ok_count", ORM.create().count(ArchiveUtil.class.getName(),
                            "eafc_archive_detail_log",
                            new QFilter[]{
                                    new QFilter("eafc_batch_num", "=", batchNum),
                                    new QFilter("eafc_status", "!=",
                                            EafcArchiveDetailLogConstant.Status.VAR_3.getValue())
                            }));
                }
            }
            // The archive log itself is saved only when billIds is null; when a billIds list is
            // given, only detail and integration records are written, and the progress and status
            // set above stay unsaved.
            if (billIds == null) {
                SaveServiceHelper.saveOperate("eafc_archive_log",
                        new DynamicObject[]{dynamicObject}, OperateOption.create());
            }

            // The filter is rebuilt for the detail log table, where it excludes detail status
            // VAR_3 and, when billIds is given, narrows to those bill ids; it is used later when
            // progress is at its start or finish value.
            qFilter = new QFilter("eafc_batch_num", "=", batchNum);
            qFilter.and("eafc_status", "!=", EafcArchiveDetailLogConstant.Status.VAR_3.getValue());
            if (billIds != null) {
                qFilter.and("eafc_billid", "in", billIds);
            }

            // 接单单
            DynamicObject[] projectExecLogs = null;
            // Integration execution logs are handled only when the archive log's
            // eafc_source_system is "2"; projectExecLogs stays null otherwise, and the later steps
            // that read it run only under the same condition.
            if (StringUtil.equals(dynamicObject.getString("eafc_source_system"), "2")) {
                projectExecLogs = BusinessDataServiceHelper.load(
                        "eafc_im_project_exec_log",
                        "id,eafc_exec_progress,modifytime,eafc_exec_status,eafc_sucess_count,eafc_total_count," +
                                "fpy_executedesc",
                        new QFilter[]{new QFilter("eafc_batch_num", "=", batchNum)});
                // 更新归档接单日志进度状态
                SaveServiceHelper.update(Arrays.stream(projectExecLogs)
                        .filter(log -> !EafcImProjectExecLogConstant.ExecStatus.VAR_5.getValue().equals(log.getString("eafc_exec_status")))
                        .map(projectExecLog -> {
                            // Execution logs in status VAR_5 are filtered out before this mapping,
                            // so they keep their progress and status. The rest get the same
                            // progress, and a status translated through
                            // ArchiveLogStatusEnum.getIntegrateStatus instead of the raw archive
                            // status.
                            projectExecLog.set("modifytime", new Date());
                            if (!StringUtils.isEmpty(progress)) {
                                projectExecLog.set("eafc_exec_progress", progress);
                            }
                            if (!StringUtils.isEmpty(status)) {
                                projectExecLog.set("eafc_exec_status", ArchiveLogStatusEnum.getIntegrateStatus(status));
                            }
                            return projectExecLog;
                        }).collect(Collectors.toList()).toArray(new DynamicObject[0]));
            }

            // 仅开始和结束进度更新明细表
            if (!START_PROCESS.equals(progress) && !FINISH_PROCESS.equals(progress)) {
                // Intermediate progress values such as "50%" end the call here, so detail logs
                // change only at START_PROCESS ("0%") or FINISH_PROCESS ("100%").
                return;
            }

            // A limit of -1 fetches every matching primary key; each is cast to Long, so the
            // detail log table must use long ids.
            List<Object> idObjectLists = QueryServiceHelper.queryPrimaryKeys("eafc_archive_detail_log",
                    qFilter.toArray(), null, -1);
            if (idObjectLists.isEmpty()) {
                return;
            }
            List<Long> pkValues = new ArrayList<>(idObjectLists.size());
            for (Object idObj : idObjectLists) {
                pkValues.add((Long) idObj);
            }

            // Ids are processed in pages of 10000, and each page is loaded and updated as one
            // batch.
            DataPagerExecHelper<Long> vouDataHelper =
                    new DataPagerExecHelper<Long>(pkValues, 10000, new HashMap<String, Object>());

            vouDataHelper.execProvidePager(new IDataPagerExec<Long>() {
                @Override
                public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                    QFilter idFilter = new QFilter("id", "in", pageList);
                    DynamicObject[] detailLogs = BusinessDataServiceHelper.load("eafc_archive_detail_log",
                            "eafc_status, modifytime, modifier", idFilter.toArray());
                    if (detailLogs.length == 0) {
                        logger.info("当前日志明细进度不更新，批次号:{},文件数为0", batchNum);
                        return;
                    }
                    // Each detail log gets the current time and the current request user as
                    // modifier. Its status is overwritten only when a non-empty status was passed,
                    // so a pure progress call just touches timestamps.
                    for (DynamicObject detailLog : detailLogs) {
                        if (null != detailLog) {
                            detailLog.set("modifytime", new Date());
                            detailLog.set("modifier", RequestContext.get().getUserId());
                            if (!StringUtils.isEmpty(status)) {
                                detailLog.set("eafc_status", status);
                            }
                        }
                    }
                    SaveServiceHelper.update(detailLogs);
                }
            });

            // 接单单
            if (!StringUtil.equals(dynamicObject.getString("eafc_source_system"), "2"))
                return;

            // The copy into integration sub logs happens only for source system "2" and only when
            // the status passed in is VAR_9.
            if (!EafcArchiveLogConstant.Status.VAR_9.getValue().equals(status))
                return;

            // 问题文件附件、关联单据明细
            QFilter qFilter1 = new QFilter("eafc_batch_num", "=", batchNum);

            // This query uses only the batch number, so unlike the earlier detail update it also
            // covers detail logs in status VAR_3 and ignores billIds.
            List<Object> idObjectList1s = QueryServiceHelper.queryPrimaryKeys("eafc_archive_detail_log",
                    qFilter1.toArray(), null, -1);
            if (idObjectList1s.isEmpty()) {
                return;
            }
            List<Long> pkValue1s = new ArrayList<>(idObjectList1s.size());
            for (Object idObj : idObjectList1s) {
                pkValue1s.add((Long) idObj);
            }

            DataPagerExecHelper<Long> vouDataHelper1 =
                    new DataPagerExecHelper<Long>(pkValue1s, 10000, new HashMap<String, Object>());

            // The copy is needed because projectExecLogs is assigned twice and so cannot be
            // captured by the anonymous class; it is non-null here because this point is reached
            // only for source system "2".
            DynamicObject[] finalProjectExecLogs = projectExecLogs;
            vouDataHelper1.execProvidePager(new IDataPagerExec<Long>() {
                @Override
                public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                    QFilter idFilter = new QFilter("id", "in", pageList);
                    // 问题文件明细表
                    DynamicObject[] detailLogs = BusinessDataServiceHelper.load("eafc_archive_detail_log",
                            "eafc_uniqueid,eafc_status,fpy_append_status,fpy_refbill_status," +
                                    "fpy_desc,fpy_desc_tag,eafc_file_code,eafc_file_sign", idFilter.toArray());

                    // Each detail log is matched to one sub log through its eafc_uniqueid against
                    // eafc_billid, restricted to the batch's execution logs. A detail log without
                    // a matching sub log makes loadSingle return null and the following set throw,
                    // which leaves taskUpdate after the lock is released.
                    List<DynamicObject> updateList = Lists.newArrayListWithExpectedSize(detailLogs.length);
                    for (DynamicObject detailLog : detailLogs) {
                        // 获取接单问题文件
                        DynamicObject execSubLog = BusinessDataServiceHelper.loadSingle(
                                "eafc_im_proj_exec_sub_log",
                                new QFilter[]{new QFilter("eafc_pro_logid", "in",
                                        Arrays.stream(finalProjectExecLogs).map(log -> log.get("id")).toArray()),
                                        new QFilter("eafc_billid", "=",
                                                detailLog.getString("eafc_uniqueid"))});
                        // A detail log in status VAR_9 marks its sub log "0", and any other status
                        // marks it "1"; the success count computed below counts only sub logs with
                        // "0".
                        execSubLog.set("eafc_status",
                                EafcArchiveDetailLogConstant.Status.VAR_9.getValue().equals(detailLog.getString("eafc_status")) ? "0" : "1");
                        execSubLog.set("fpy_append_status", detailLog.getString("fpy_append_status"));
                        execSubLog.set("fpy_refbill_status", detailLog.getString("fpy_refbill_status"));
                        execSubLog.set("fpy_desc", detailLog.getString("fpy_desc"));
                        execSubLog.set("fpy_desc_tag", detailLog.getString("fpy_desc_tag"));
                        execSubLog.set("fpy_file_code", detailLog.getString("eafc_file_code"));
                        execSubLog.set("fpy_file_sign", detailLog.getString("eafc_file_sign"));

                        updateList.add(execSubLog);
                    }


                    // All sub logs collected for the page are saved together, one save per page of
                    // up to 10000 detail logs.
                    SaveServiceHelper.save(updateList.toArray(new DynamicObject[0]));
                }
            });

            // 更新归档接单日志进度状态
            SaveServiceHelper.update(Arrays.stream(projectExecLogs).map(projectExecLog -> {
                // For each execution log, the success count is the number of its sub logs with
                // eafc_status "0". Missing-attachment and missing-relation counts are its sub logs
                // whose fpy_append_status or fpy_refbill_status is "2".
                projectExecLog.set("modifytime", new Date());
                // 更新归档接单日志成功数量
                projectExecLog.set("eafc_sucess_count",
                        ORM.create()
                                .count(ArchiveUtil.class.getName(),
                                        "eafc_im_proj_exec_sub_log",
                                        new QFilter[]{new QFilter("eafc_pro_logid", "=", projectExecLog.get("id")),
                                                new QFilter("eafc_status", "=", "0")}));
                // 获取详细的归档执行失败描述
                StringBuilder executeDesc = new StringBuilder();
                // This reads the success count that was just set on the same object, so the two
                // set calls must stay in this order. For example, a total of 10 and a success
                // count of 7 give a failCount of 3.
                long failCount = projectExecLog.getLong("eafc_total_count")
                        - projectExecLog.getLong("eafc_sucess_count");
                long appendStatusFail =
                        ORM.create()
                                .count(ArchiveUtil.class.getName(),
                                        "eafc_im_proj_exec_sub_log",
                                        new QFilter[]{new QFilter("eafc_pro_logid", "=", projectExecLog.get("id")),
                                                new QFilter("fpy_append_status", "=", "2")});
                long refbillStatusFail =
                        ORM.create()
                                .count(ArchiveUtil.class.getName(),
                                        "eafc_im_proj_exec_sub_log",
                                        new QFilter[]{new QFilter("eafc_pro_logid", "=", projectExecLog.get("id")),
                                                new QFilter("fpy_refbill_status", "=", "2")});

                // Each non-zero count appends a full-width comma, a label and the number, so the
                // text always starts with that comma.
                if (failCount > 0L) executeDesc.append("，接收失败").append(failCount);
                if (appendStatusFail > 0L) executeDesc.append("，附件缺失").append(appendStatusFail);
                if (refbillStatusFail > 0L) executeDesc.append("，关联缺失").append(refbillStatusFail);
                // substring(1) drops only the leading comma. For example, failCount 3 and
                // appendStatusFail 2 build "，接收失败3，附件缺失2", which is stored as "接收失败3，附件缺失2"; when
                // all counts are zero the text is "数据完整".
                projectExecLog.set("fpy_executedesc", executeDesc.length() == 0 ? "数据完整" : executeDesc.toString().substring(1));
                return projectExecLog;
            }).collect(Collectors.toList()).toArray(new DynamicObject[0]));
        } finally {
            // Released in finally, so early returns and exceptions from the queries above still
            // free the batch lock.
            logLock.unlock();
        }
    }

    /**
     * 创建档案管理数据
     *
     * @param bosOrg
     * @param bookType
     */
    public static void createBookManager(DynamicObject bosOrg, DynamicObject bookType) {
        // At most one eafc_general_archive_base row is created for each organization and book type
        // pair; if one exists, the method does nothing.
        QFilter qFilter2 = new QFilter("eafc_org", "=", bosOrg.get("id"))
                .and("eafc_booktype", "=", bookType.getPkValue());
        if (!ORM.create().exists("eafc_general_archive_base", qFilter2.toArray())) {
            // 组装新增数据
            DynamicObject eafcBookManager = BusinessDataServiceHelper.newDynamicObject("eafc_general_archive_base");
            eafcBookManager.set("eafc_org", bosOrg);
            eafcBookManager.set("eafc_booktype", bookType);
            eafcBookManager.set("enable", "1");
            // A new record starts enabled with "1" and with status VAR_C.
            eafcBookManager.set("status", EafcGeneralArchiveBaseConstant.Status.VAR_C.getValue());

            // 以组织id作为自增缓存key
            String fgeneralCodeKey = new StringBuilder("archiveNum").append(bosOrg.get("id")).append(":fgeneralCode").toString();
            // The counter key is "archiveNum" + organization id + ":fgeneralCode", so each
            // organization has its own sequence in the shared distributed cache, and incrBy
            // returns the value after adding 1.
            Long increment = CACHE.incrBy(fgeneralCodeKey, 1);
            // The same generated code is used as both number and name; for example, a counter
            // value of 1 yields "A001" through getGeneralCode.
            String generalCode = getGeneralCode(increment);
            eafcBookManager.set("number", generalCode);
            eafcBookManager.set("name", generalCode);

            // 新增
            SaveServiceHelper.save(new DynamicObject[]{eafcBookManager});
        }
    }


    /**
     * Gives every business-classified file of a batch a default inspection result. With isSuccess
     * false, the check result is cleared; with isSuccess true, a result that reads "in progress"
     * or is blank becomes "passed", and other results are kept. Each page is then handed to
     * VolumeUtil.syncBaseBillData.
     */
    public static void setDefaultInspectResult(String batchNumber, Long arcOrgId, boolean isSuccess) {
        // Files whose eafc_business is null are skipped entirely.
        QFilter fileFilter = new QFilter("eafc_batchnum", "=", batchNumber).and("eafc_business", "is not null", null);

        List<Object> fileIds = QueryServiceHelper.queryPrimaryKeys("eafc_base_bill", fileFilter.toArray(), null, -1);
        // Ids are processed in pages of 10000, and each page is loaded with the fields that
        // VolumeUtil.syncBaseBillData receives.
        DataPagerExecHelper<Object> dataHelper = new DataPagerExecHelper<Object>(fileIds, 10000, new HashMap<String, Object>());
        logger.info("四性检测设置默认检测结果开始：{}", DateUtils.format(new Date(), "HHmmssSSS"));
        dataHelper.execProvidePager(new IDataPagerExec<Object>() {

            @Override
            public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end) {
                DynamicObject[] fileList = BusinessDataServiceHelper.load("eafc_base_bill",
                        "id,eafc_data_stauts,eafc_file_status,eafc_file_code,eafc_check_result,eafc_inspect_status,"
                                + "eafc_business,eafc_volume_relationid,eafc_volume,eafc_remove_symbol,eafc_remove_reason,"
                                + "eafc_sign_status,eafc_entity_status",
                        new QFilter[]{new QFilter("id", "in", idList)});
                if (fileList.length == 0) {
                    logger.info("将当前状态设置为正常 批次号:{},文件数为0", batchNumber);
                    return;
                }
                for (DynamicObject fileObj : fileList) {
                    if (null != fileObj) {
                        // Clearing happens before checkResult is read, so in the failure case both
                        // branches below are skipped and the result stays "".
                        if (!isSuccess) {
                            fileObj.set("eafc_check_result", "");
                        }
                        String checkResult = fileObj.getString("eafc_check_result");
                        logger.info("四性检测设初始检测结果" + checkResult);
                        // Both texts are localized through ResManager, so the comparison follows
                        // the current language's resource for key ArchiveUtil_0, not a fixed
                        // literal.
                        if (isSuccess && ResManager.loadKDString("检测中", "ArchiveUtil_0", "eafc-base", new Object[0]).equals(checkResult)) {
                            logger.info("由检测中标识为检测通过");
                            fileObj.set("eafc_check_result", ResManager.loadKDString("检测通过", "ArchiveUtil_1", "eafc-base", new Object[0]));
                        }
                        // A null, empty or single-space result is also promoted to "passed"; this
                        // test uses the value read before the previous branch, so both branches
                        // cannot fire for one row.
                        if (isSuccess && (StringUtils.isEmpty(checkResult) || " ".equals(checkResult))) {
                            logger.info("由空标识为检测通过");
                            fileObj.set("eafc_check_result", ResManager.loadKDString("检测通过", "ArchiveUtil_1", "eafc-base", new Object[0]));
                        }
                    }
                }
                // Runs once per page with all loaded rows, including rows whose result was left
                // unchanged.
                VolumeUtil.syncBaseBillData(fileList);
            }
        });
        logger.info("四性检测设置默认检测结果结束：{}", DateUtils.format(new Date(), "HHmmssSSS"));
    }


    /**
     * 获取档案文件签名
     *
     * @param archiveObj
     * @return
     */
    public static String getArchiveFileSign(DynamicObject archiveObj, ICustomArcMetaGen metaGen) {
        // A fresh UUID is generated first and is returned only when archiveObj is null; otherwise
        // the custom generator supplies the sign.
        String fileSign = UUID.next();
        if (null == archiveObj) {
            return fileSign;
        }
        archiveObj.getDataEntityType().getName();
        // The sign is whatever ICustomArcMetaGen.generateFileName returns for the object, the same
        // call updateBizData uses to fill eafc_file_sign.
        String retSign = metaGen.generateFileName(archiveObj);

        return retSign;
    }

    /**
     * Divides the counter by 1000 to pick a letter starting at 'A' (char 65), and keeps the last
     * three digits of count + remain padded with zeros.
     */
    private static String getGeneralCode(Long increment) {
        int count = (int) (increment / 1000);
        int remain = (int) (increment % 1000);
        // Worked values: increment 1 gives count 0 and remain 1, so the code is "A" + "001" =
        // "A001". Increment 1005 gives count 1 and remain 5, so the code is "B" + "006" = "B006".
        char fristString = (char) (count + 65);
        String generalCode = "000" + (count + remain);
        return fristString + generalCode.substring(generalCode.length() - 3, generalCode.length());
    }

    /**
     * Returns true when another record of the same entity already holds the identifying fields of
     * dataEntity. eafc_arcorg and eafc_book_type must be filled, because their primary keys are
     * read directly.
     */
    public static boolean checkBusinessRepeat(DynamicObject dataEntity, Object pkValue) {
        boolean repeatFlag = false;
        Object org = dataEntity.getDynamicObject("eafc_arcorg").getPkValue();
        Object bookType = dataEntity.getDynamicObject("eafc_book_type").getPkValue();
        QFilter repeatFilter = new QFilter("eafc_arcorg", "=", org)
                .and("eafc_book_type", "=", bookType);

        QFilter idFilter = null;
        // When the record already has an id, it is excluded from the search, so re-saving an
        // existing record does not match itself; a null or zero id means a new record, and all
        // rows are searched.
        if (null != pkValue && 0 != ((Long) pkValue).longValue()) {
            idFilter = new QFilter("id", "!=", pkValue);
            repeatFilter.and(idFilter);
        }
        String entityId = dataEntity.getDataEntityType().getName();
        String businessNum = dataEntity.getString("eafc_business.number");

        // The four ledger and journal entities are never treated as duplicates.
        if ("eafc_subledger".equals(entityId) || "eafc_ledger".equals(entityId) || "eafc_journal_deposit".equals(entityId) || "eafc_journal_cash".equals(entityId)) {
            return repeatFlag;
        } else if (!"eafc_invoice".equals(entityId) && null != dataEntity.get("eafc_period") && !"eafc_assetscard".equals(entityId)) {
            // Entities other than eafc_invoice and eafc_assetscard are limited to the month
            // containing their eafc_period. For example, a period in mid-March matches only rows
            // from the first to the last day of that March, as returned by
            // VolumeUtil.getDateMonthStartAndEnd.
            Date[] startAndEndArr = VolumeUtil.getDateMonthStartAndEnd(dataEntity.getDate("eafc_period"));
            repeatFilter.and("eafc_period", ">=", startAndEndArr[0])
                    .and("eafc_period", "<=", startAndEndArr[1]);
        }
        switch (entityId) {
            // Vouchers and invoices fall through to the final return, so they are never reported
            // as duplicates.
            case "eafc_voucher": {
                break;
            }
            case "eafc_bill":
                // Bills are duplicates when organization, book type, month, bill number and bill
                // name all match.
                repeatFilter.and("eafc_billno", "=", dataEntity.getString("eafc_billno"))
                        .and("eafc_billname", "=", dataEntity.getString("eafc_billname"));
                return QueryServiceHelper.exists(entityId, repeatFilter.toArray());
            case "eafc_invoice":
                break;
            case "eafc_assetscard": {
                // For asset cards the filter is replaced rather than extended, so only category,
                // card code and the self-exclusion apply; organization, book type and period are
                // not compared.
                repeatFilter = new QFilter("eafc_assetscard_category", "=", dataEntity.getString("eafc_assetscard_category"))
                        .and("eafc_assetscard_code", "=", dataEntity.getString("eafc_assetscard_code"));
                if (null != idFilter) repeatFilter.and(idFilter);
                return QueryServiceHelper.exists(entityId, repeatFilter.toArray());
            }
            case "eafc_bank_receipt":
                // An empty trade id is compared as a single space. The currency is compared by its
                // id, and every other listed bank field must be equal for a match.
                repeatFilter.and("eafc_bank_no", "=", dataEntity.getString("eafc_bank_no"))
                        .and("eafc_tradeid", "=", StringUtils.isEmpty(dataEntity.getString("eafc_tradeid")) ? " " : dataEntity.getString("eafc_tradeid"))
                        .and("eafc_tradedate", "=", dataEntity.getString("eafc_tradedate"))
                        .and("eafc_currencyfield", "=", dataEntity.getLong("eafc_currencyfield.id"))
                        .and("eafc_tradetype", "=", dataEntity.getString("eafc_tradetype"))
                        .and("eafc_amount", "=", dataEntity.get("eafc_amount"))
                        .and("eafc_paymentaccount", "=", dataEntity.getString("eafc_paymentaccount"))
                        .and("eafc_paymentbank", "=", dataEntity.getString("eafc_paymentbank"))
                        .and("eafc_paymentname", "=", dataEntity.getString("eafc_paymentname"))
                        .and("eafc_payeeaccount", "=", dataEntity.getString("eafc_payeeaccount"))
                        .and("eafc_payeebank", "=", dataEntity.getString("eafc_payeebank"))
                        .and("eafc_payeename", "=", dataEntity.getString("eafc_payeename"))
                        .and("eafc_abstract", "=", dataEntity.getString("eafc_abstract"));
                return QueryServiceHelper.exists(entityId, repeatFilter.toArray());
            case "eafc_report_month":
            case "eafc_report_quarter":
            case "eafc_report_half_year":
            case "eafc_report_year":
                // Every report period type is matched on eafc_type in addition to organization,
                // book type and month.
                repeatFilter.and("eafc_type", "=", dataEntity.getString("eafc_type"));
                return QueryServiceHelper.exists(entityId, repeatFilter.toArray());
            case "eafc_tax_declaration":
                repeatFilter.and("eafc_type", "=", dataEntity.getString("eafc_type"))
                        .and("eafc_tax_code", "=", dataEntity.getString("eafc_tax_code"));
                return QueryServiceHelper.exists(entityId, repeatFilter.toArray());
            case "eafc_bank_reconciliatio":
            case "eafc_bank_statement":
                // Bank reconciliations and statements compare the currency id and the bank
                // account.
                repeatFilter.and("eafc_currency", "=", dataEntity.getLong("eafc_currency.id"))
                        .and("eafc_bank_account", "=", dataEntity.getString("eafc_bank_account"));
                return QueryServiceHelper.exists(entityId, repeatFilter.toArray());
            default:
                // Any other entity ends with the break and returns false.
                BusinessTypeConfig typeConfig = new BusinessTypeConfig();
                BusinessTypeDto businessTypeDto = typeConfig.getBusinessObjByBusNum(businessNum);
                if (null != businessTypeDto && businessTypeDto.isSystem()) {
                }
                break;
        }
        return repeatFlag;
    }

    /**
     * 更新案卷入库状态
     *
     * @param batchNum 批号
     * @param volumeIds 案卷id
     * @param statusVal 状态 warehousingstatus 或者 status
     */
    public static void updateVolumeLog(String batchNum, List<Long> volumeIds, String statusVal) {
        // Delegates with onlyUpdateStatus false, so every copied field is rewritten, not only the
        // status.
        updateVolumeLog(batchNum, volumeIds, statusVal, false);
    }

    /**
     * 更新案卷入库状态
     *
     * @param batchNum 批号
     * @param volumeIds 案卷id
     * @param statusVal 状态 warehousingstatus 或者 status
     * @param onlyUpdateStatus 是否只更新入库状态
     */
    public static void updateVolumeLog(String batchNum, List<Long> volumeIds,
                                       String statusVal, boolean onlyUpdateStatus) {
        // Loads the given volumes and writes one eafc_arc_record_vol_log per volume for the batch.
        // If a handover acceptance exists whose lot is the batch number, it also writes an
        // eafc_volume_receive_dir row per volume. Any exception is logged at warn level and not
        // rethrown, so callers never see a failure.
        if (volumeIds == null || volumeIds.isEmpty()) {
            return;
        }
        try {
            String sqlVol = String.join(",", "id", "eafc_archivenum", "eafc_eafc_volume", "eafc_volume_name",
                    "eafc_showperiod", "eafc_arcorg", "eafc_eafc_book_type", "eafc_catalogue", "eafc_check_result", "eafc_eafc_basedatafield",
                    "eafc_eafc_business",
                    "eafc_year",
                    "eafc_month",
                    "eafc_filecount"
            );
            DynamicObject[] volumeDyObjs = BusinessDataServiceHelper.load("eafc_volume",
                    sqlVol, new QFilter("id", "in", volumeIds).toArray());
            // Only record logs whose billno equals this batch are loaded, so each batch keeps its
            // own record row per volume.
            DynamicObject[] recordDyObjs = BusinessDataServiceHelper.load("eafc_arc_record_vol_log",
                    "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime," +
                            "eafc_archivenum,eafc_volume_name,eafc_volume,eafc_showperiod,eafc_catalogue,eafc_org,eafc_book_type," +
                            "eafc_status,eafc_status_desc,eafc_pkid,eafc_eafc_basedatafield,eafc_business,eafc_arcorg",
                    new QFilter("eafc_pkid", "in", volumeIds).and("billno", "=", batchNum).toArray());
            Map<Long, DynamicObject> recordDyObjMap = new HashMap<Long, DynamicObject>();
            if (recordDyObjs.length > 0) {
                // Collectors.toMap throws IllegalStateException when two record logs in the batch
                // share one eafc_pkid; that exception ends the method through the outer catch.
                recordDyObjMap.putAll(Arrays.stream(recordDyObjs).collect(Collectors.toMap(dynamicObject -> dynamicObject.getLong("eafc_pkid"), dynamicObject -> dynamicObject)));
            }
            List<DynamicObject> recordSaveLogList = new ArrayList<>();
            List<DynamicObject> recordUpdateLogList = new ArrayList<>();
            Arrays.stream(volumeDyObjs).forEach(dynamicObject -> {
                Long volumeId = dynamicObject.getLong("id");
                DynamicObject recordLog = recordDyObjMap.get(volumeId);
                // A volume without a record for this batch gets a new log to insert, and one with
                // a record is updated in place; the two lists are saved separately below.
                if (recordLog == null) {
                    recordLog = BusinessDataServiceHelper.newDynamicObject("eafc_arc_record_vol_log");
                    recordSaveLogList.add(recordLog);
                } else {
                    recordUpdateLogList.add(recordLog);
                }
                // With onlyUpdateStatus, an existing log changes only its status; a newly created
                // log would then hold just the status and no batch number.
                if (onlyUpdateStatus) {
                    recordLog.set("eafc_status", statusVal);
                } else {
                    recordLog.set("eafc_status", statusVal);
                    recordLog.set("billno", batchNum);
                    recordLog.set("billstatus", "A");
                    recordLog.set("eafc_archivenum", dynamicObject.get("eafc_archivenum"));
                    recordLog.set("eafc_volume", dynamicObject.get("eafc_eafc_volume"));
                    recordLog.set("eafc_volume_name", dynamicObject.get("eafc_volume_name"));
                    recordLog.set("eafc_showperiod", dynamicObject.get("eafc_showperiod"));
                    recordLog.set("eafc_arcorg", dynamicObject.get("eafc_arcorg"));
                    recordLog.set("eafc_book_type", dynamicObject.get("eafc_eafc_book_type"));
                    recordLog.set("eafc_catalogue", dynamicObject.get("eafc_catalogue"));
                    recordLog.set("eafc_pkid", dynamicObject.get("id"));
                    recordLog.set("eafc_eafc_basedatafield", dynamicObject.get("eafc_eafc_basedatafield"));
                    recordLog.set("eafc_business", dynamicObject.get("eafc_eafc_business"));

                    // 文件赋予检测结果
                    recordLog.set("eafc_status_desc", dynamicObject.get("eafc_check_result"));
                }
                // 更新文件 如果有
                List<Long> baseIds = CollectionUtil.convertToLongList(QueryServiceHelper.queryPrimaryKeys("eafc_base_bill",
                        new QFilter("eafc_volume_relationid", "in", volumeIds).toArray(), null, -1));
                // This calls the three-argument updateFilesLog, which always rewrites the full
                // file records regardless of onlyUpdateStatus; its file query covers every id in
                // volumeIds.
                updateFilesLog(batchNum, baseIds, statusVal);
            });
            if (!recordSaveLogList.isEmpty()) {
                SaveServiceHelper.save(recordSaveLogList.toArray(new DynamicObject[0]));
            }
            if (!recordUpdateLogList.isEmpty()) {
                SaveServiceHelper.update(recordUpdateLogList.toArray(new DynamicObject[0]));
            }

            // The receive-list part runs only when a handover acceptance's lot equals the batch
            // number.
            DynamicObject acceptLog = QueryServiceHelper.queryOne("eafc_handoveraccept",
                    "id", new QFilter[]{
                            new QFilter("lot", "=", batchNum)
                    });

            if (Objects.isNull(acceptLog)) {
                return;
            }
            // 卷册入库明细维度
            List<DynamicObject> volumeReceiveDirSaveList = Lists.newArrayListWithExpectedSize(4);
            List<DynamicObject> volumeReceiveDirUpdateList = Lists.newArrayListWithExpectedSize(4);
            Arrays.stream(volumeDyObjs).forEach(dynamicObject -> {
                Long volumeId = dynamicObject.getLong("id");
                // Each volume is looked up with its own query on acceptance id and volume id, so a
                // row is inserted the first time and updated afterward.
                DynamicObject receiveDir = BusinessDataServiceHelper.loadSingle("eafc_volume_receive_dir",
                        EafcUtil.getAllFieldSql("eafc_volume_receive_dir"), new QFilter[]{
                                new QFilter("receiveid", "=", acceptLog.get("id")),
                                new QFilter("volumeid", "=", volumeId)
                        });
                if (Objects.isNull(receiveDir)) {
                    receiveDir = BusinessDataServiceHelper.newDynamicObject("eafc_volume_receive_dir");
                    volumeReceiveDirSaveList.add(receiveDir);
                } else {
                    volumeReceiveDirUpdateList.add(receiveDir);
                }
                if (onlyUpdateStatus) {
                    receiveDir.set("warehousingstatus", statusVal);
                } else {
                    receiveDir.set("warehousingstatus", statusVal);
                    receiveDir.set("volumeno", dynamicObject.get("eafc_eafc_volume"));
                    receiveDir.set("volumetitle", dynamicObject.get("eafc_volume_name"));
                    receiveDir.set("filenum", dynamicObject.get("eafc_filecount"));
                    // Only the four-digit year of eafc_year is stored.
                    receiveDir.set("year", DateUtils.format(dynamicObject.getDate("eafc_year"), "yyyy"));
                    receiveDir.set("month", dynamicObject.get("eafc_month"));

                    receiveDir.set("arorg", dynamicObject.get("eafc_arcorg"));
                    receiveDir.set("receiveid", acceptLog.get("id"));

                    receiveDir.set("volumeid", volumeId);

                    // 预约分类id为档案分类
                    receiveDir.set("classify", dynamicObject.get("eafc_eafc_business"));

                    // 入库描述
                    receiveDir.set("description", dynamicObject.get("eafc_check_result"));
                }
                List<Long> baseIds = CollectionUtil.convertToLongList(QueryServiceHelper.queryPrimaryKeys("eafc_base_bill",
                        new QFilter("eafc_volume_relationid", "=", volumeId).toArray(), null, -1));
                // This writes the file records for just this volume's files, again with the
                // full-copy overload.
                updateFilesLog(batchNum, baseIds, statusVal);
            });
            if (!volumeReceiveDirSaveList.isEmpty()) {
                SaveServiceHelper.save(volumeReceiveDirSaveList.toArray(new DynamicObject[0]));
            }
            if (!volumeReceiveDirUpdateList.isEmpty()) {
                SaveServiceHelper.update(volumeReceiveDirUpdateList.toArray(new DynamicObject[0]));
            }
        } catch (Exception e) {
            // Catching every exception here also hides failures from the save calls above, and
            // records saved before the failure are not rolled back by this method.
            logger.warn(e);
        }
    }

    /**
     * 更新文件入库状态
     *
     * @param batchNum 批号
     * @param fileIds 文件id
     * @param statusVal 状态 warehousingstatus 或者 status
     */
    public static void updateFilesLog(String batchNum, List<Long> fileIds, String statusVal) {
        // Delegates with onlyUpdateStatus false, so all record fields are copied.
        updateFilesLog(batchNum, fileIds, statusVal, false);
    }

    /**
     * Writes one eafc_arc_record_bil_log per file for the batch and, when a handover acceptance
     * with that lot exists, one eafc_file_receive_dir row per file. Ids are processed in pages of
     * 1000, and any exception is logged at warn level instead of being thrown.
     */
    public static void updateFilesLog(final String batchNum, List<Long> fileIds, String statusVal,
                                      boolean onlyUpdateStatus) {
        if (fileIds == null || fileIds.isEmpty()) {
            return;
        }
        try {
            // 文件
            String fileSql = "eafc_archivenum,eafc_volume_serial_no,eafc_file_code,eafc_file_sign,org,eafc_book_type," +
                    "eafc_check_result,eafc_volume_relationid,eafc_arcorg,eafc_basedatafield,eafc_business";
            DataPagerExecHelper<Long> dataHelper =
                    new DataPagerExecHelper<Long>(fileIds, 1000, new HashMap<String, Object>());

            dataHelper.execProvidePager(new IDataPagerExec<Long>() {
                @Override
                public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                    // Each page of files is loaded with a wide field list, although only some of
                    // these fields are copied below.
                    DynamicObject[] fileDyObjs = BusinessDataServiceHelper.load(
                            "eafc_base_bill",
                            "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime," +
                                    "org,eafc_batchnum,eafc_archivenum,eafc_stock_status," +
                                    "eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid," +
                                    "eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time," +
                                    "eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way," +
                                    "eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log," +
                                    "eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation," +
                                    "eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid," +
                                    "eafc_volume_type,eafc_file_status,eafc_check_result," +
                                    "eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status," +
                                    "eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system," +
                                    "eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box," +
                                    "eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new," +
                                    "eafc_general_org,fpy_storage_status",
                            new QFilter("id", "in", pageList).toArray());

                    // As with volumes, existing records are matched only within this batch through
                    // billno, keyed by the file id held in eafc_pkid.
                    DynamicObject[] recordDyObjs = BusinessDataServiceHelper.load("eafc_arc_record_bil_log",
                            "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime," +
                                    "eafc_archivenum," +
                                    "eafc_catalogue,eafc_org,eafc_book_type," +
                                    "eafc_status_desc,eafc_code,eafc_file_sign," +
                                    "eafc_status,eafc_pkid,eafc_rel_volume_id,eafc_volume_serial_no," +
                                    "eafc_basedatafield,eafc_business," +
                                    "eafc_period,eafc_storage_period,eafc_entity_status," +
                                    "eafc_encrypt_type,eafc_filecount,eafc_pagecount,eafc_duty_user," +
                                    "eafc_source_system,eafc_open_log,eafc_arcorg",
                            new QFilter("eafc_pkid", "in", pageList).and("billno", "=", batchNum).toArray());

                    Map<Long, DynamicObject> recordDyObjMap = new HashMap<Long, DynamicObject>();
                    if (recordDyObjs.length > 0) {
                        // Two records in one batch with the same eafc_pkid make toMap throw, and
                        // that ends the whole remaining paging through the outer catch.
                        recordDyObjMap.putAll(Arrays.stream(recordDyObjs).collect(Collectors.toMap(dynamicObject -> dynamicObject.getLong("eafc_pkid"), dynamicObject -> dynamicObject)));
                    }
                    List<DynamicObject> recordSaveLogList = new ArrayList<>();
                    List<DynamicObject> recordUpdateLogList = new ArrayList<>();

                    Arrays.stream(fileDyObjs).forEach(dynamicObject -> {
                        Long fileId = dynamicObject.getLong("id");
                        DynamicObject recordLog = recordDyObjMap.get(fileId);
                        if (recordLog == null) {
                            recordLog = BusinessDataServiceHelper.newDynamicObject("eafc_arc_record_bil_log");
                            recordSaveLogList.add(recordLog);
                        } else {
                            recordUpdateLogList.add(recordLog);
                        }
                        // The status-only branch leaves all other fields unchanged on existing
                        // records.
                        if (onlyUpdateStatus) {
                            recordLog.set("eafc_status", statusVal);
                        } else {
                            recordLog.set("eafc_status", statusVal);
                            recordLog.set("billno", batchNum);
                            recordLog.set("billstatus", "A");
                            recordLog.set("eafc_volume_serial_no", dynamicObject.get("eafc_volume_serial_no"));
                            recordLog.set("eafc_archivenum", dynamicObject.get("eafc_archivenum"));
                            recordLog.set("eafc_file_sign", dynamicObject.get("eafc_file_sign"));
                            recordLog.set("eafc_code", dynamicObject.get("eafc_file_code"));
                            recordLog.set("eafc_org", dynamicObject.get("org"));
                            recordLog.set("eafc_arcorg", dynamicObject.get("eafc_arcorg"));
                            recordLog.set("eafc_arcorg", dynamicObject.get("eafc_arcorg"));

                            recordLog.set("eafc_book_type", dynamicObject.get("eafc_book_type"));
                            recordLog.set("eafc_pkid", fileId);
                            recordLog.set("eafc_rel_volume_id", dynamicObject.get("eafc_volume_relationid"));
                            // 归档日期/保管期限/密级(实体状态)
                            recordLog.set("eafc_period", dynamicObject.get("eafc_period"));
                            // The storage period, entity status and encryption type are stored as
                            // strings, while counts and references are copied as their raw values.
                            recordLog.set("eafc_storage_period", dynamicObject.getString("eafc_storage_period"));
                            recordLog.set("eafc_entity_status", dynamicObject.getString("eafc_entity_status"));
                            // 文件份数/页数/安全保密条件
                            recordLog.set("eafc_encrypt_type", dynamicObject.getString("eafc_encrypt_type"));
                            recordLog.set("eafc_filecount", dynamicObject.get("eafc_filecount"));
                            recordLog.set("eafc_pagecount", dynamicObject.get("eafc_pagecount"));
                            // 责任者/来源系统/开放记录
                            recordLog.set("eafc_duty_user", dynamicObject.get("eafc_duty_user"));
                            recordLog.set("eafc_source_system", dynamicObject.get("eafc_source_system"));
                            recordLog.set("eafc_open_log", dynamicObject.get("eafc_open_log"));

                            // 文件赋予检测结果
                            recordLog.set("eafc_status_desc", dynamicObject.get("eafc_check_result"));
                            // 基础资料，档案分类另编字段/管理分类
                            recordLog.set("eafc_basedatafield", dynamicObject.get("eafc_basedatafield"));
                            recordLog.set("eafc_business", dynamicObject.get("eafc_business"));
                        }
                    });
                    if (!recordSaveLogList.isEmpty()) {
                        SaveServiceHelper.save(recordSaveLogList.toArray(new DynamicObject[0]));
                    }
                    if (!recordUpdateLogList.isEmpty()) {
                        SaveServiceHelper.update(recordUpdateLogList.toArray(new DynamicObject[0]));
                    }
                    // The acceptance lookup runs once per page, so a batch with several pages
                    // queries it several times; no acceptance means only record logs are written
                    // for the page.
                    DynamicObject acceptLog = QueryServiceHelper.queryOne("eafc_handoveraccept",
                            "id", new QFilter[]{
                                    new QFilter("lot", "=", batchNum)
                            });

                    if (Objects.isNull(acceptLog)) {
                        return;
                    }
                    // 文件计入明细维度
                    List<DynamicObject> fileReceiveSaveList = Lists.newArrayListWithExpectedSize(16);
                    List<DynamicObject> fileReceiveUpdateList = Lists.newArrayListWithExpectedSize(16);
                    Arrays.stream(fileDyObjs).forEach(dynamicObject -> {
                        // The file id is read as a String here, and that string is what is matched
                        // against and stored in base_bill_id.
                        String fileId = dynamicObject.getString("id");
                        DynamicObject receiveFile = BusinessDataServiceHelper.loadSingle("eafc_file_receive_dir",
                                EafcUtil.getAllFieldSql("eafc_file_receive_dir"), new QFilter[]{
                                        new QFilter("receiveid", "=", acceptLog.get("id")),
                                        new QFilter("base_bill_id", "=", fileId)
                                });
                        if (Objects.isNull(receiveFile)) {
                            receiveFile = BusinessDataServiceHelper.newDynamicObject("eafc_file_receive_dir");
                            fileReceiveSaveList.add(receiveFile);
                        } else {
                            fileReceiveUpdateList.add(receiveFile);
                        }
                        if (onlyUpdateStatus) {
                            receiveFile.set("warehousingstatus", statusVal);
                        } else {
                            receiveFile.set("warehousingstatus", statusVal);
                            receiveFile.set("filetitle", dynamicObject.get("eafc_file_sign"));
                            // 文件编号
                            receiveFile.set("fileno", dynamicObject.get("eafc_file_code"));
                            // As for volumes, only the year part of eafc_arc_year is kept, while
                            // the month is copied unchanged.
                            receiveFile.set("year", DateUtils.format(dynamicObject.getDate("eafc_arc_year"), "yyyy"));
                            receiveFile.set("month", dynamicObject.get("eafc_arc_month"));

                            receiveFile.set("arorg", dynamicObject.get("eafc_arcorg"));
                            receiveFile.set("receiveid", acceptLog.get("id"));

                            receiveFile.set("base_bill_id", fileId);
                            // 卷册id
                            receiveFile.set("volumeid", dynamicObject.get("eafc_volume_relationid"));
                            receiveFile.set("check_result", dynamicObject.get("eafc_check_result"));
                            receiveFile.set("classify", dynamicObject.get("eafc_business"));
                        }
                    });
                    if (!fileReceiveSaveList.isEmpty()) {
                        SaveServiceHelper.save(fileReceiveSaveList.toArray(new DynamicObject[0]));
                    }
                    if (!fileReceiveUpdateList.isEmpty()) {
                        SaveServiceHelper.update(fileReceiveUpdateList.toArray(new DynamicObject[0]));
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown in any page stop the remaining pages and are only logged.
            logger.warn(e);
        }
    }

    /**
     * 计算过期日
     * @param period 归档日期
     * @param storagePeriodVal 保管期限
     * @return
     */
    public static Date getExpireTimeByStoragePeriod(Date period, String storagePeriodVal) {
        // Returns null when the storage period value matches no StoragePeriod enum constant or
        // when period is null.
        EafcCategoryManagerConstant.StoragePeriod enumByValue = EafcCategoryManagerConstant.StoragePeriod.getEnumByValue(storagePeriodVal);
        if (enumByValue == null || period == null) {
            return null;
        }
        Date expireTime = null;
        // 默认规则
        if (EafcCategoryManagerConstant.StoragePeriod.VAR_1.getValue().equals(storagePeriodVal)) {
            // 10年
            expireTime = DateUtils.getNextYearStartDate(period, 10);
        } else if (EafcCategoryManagerConstant.StoragePeriod.VAR_2.getValue().equals(storagePeriodVal)) {
            //30年
            expireTime = DateUtils.getNextYearStartDate(period, 30);
        } else if (EafcCategoryManagerConstant.StoragePeriod.VAR_3.getValue().equals(storagePeriodVal)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(period);
            // Calendar.set changes only year, month and day, so the result is 31 December 9999
            // with the hour, minute and second taken from period.
            calendar.set(9999, Calendar.DECEMBER, 31);
            expireTime = calendar.getTime();
        }
        return expireTime;
    }

    public static Map<String, Long> getBusinessNumMap(String category) {

        DynamicObject[] load = null;
        // A blank category loads every business type; otherwise only types whose category number
        // equals the argument are loaded. The result maps each business type number to its id, and
        // duplicate numbers make Collectors.toMap throw IllegalStateException.
        if (StringUtils.isBlank(category)) {
            load = BusinessDataServiceHelper.load("eafc_business_type",
                    "number", new QFilter[]{});
        } else {
            load = BusinessDataServiceHelper.load("eafc_business_type",
                    "number", new QFilter("eafc_category.number", "=", category).toArray());
        }
        // 管理分类map
        return Arrays.stream(load).collect(Collectors.toMap(item -> item.getString("number"), dynamicObject -> dynamicObject.getLong("id")));
    }

    /**
     * 更新凭证文件方式
     * @param voucherIds 要归档的凭证id
     * @param billIds 单据id
     * @param bankIds 银行id
     * @param invoiceIds 发票id
     * @param cusBusIds 自定义业务单据id
     */
    public static void updateVoucherFileWay(List<Long> voucherIds, List<Long> billIds, List<Long> bankIds,
        List<Long> invoiceIds, List<Long> cusBusIds) {
        // 有子单据的凭证
        Set<Long> otherRelVoucherIds = BusRelationHelper.getArchiveRelVoucherIds(billIds, bankIds, invoiceIds, cusBusIds);
        // 归档凭证
        List<Long> tmpVoucherIds = new ArrayList<>();
        // The explicit voucher ids and the vouchers linked to the given bills, bank receipts,
        // invoices or custom documents are merged and deduplicated; voucherIds must not be null.
        tmpVoucherIds.addAll(voucherIds);
        tmpVoucherIds.addAll(otherRelVoucherIds);
        tmpVoucherIds = tmpVoucherIds.stream().distinct().collect(Collectors.toList());
        Set<Long> relVoucherIds = new HashSet<>();
        Set<Long> noRelVoucherIds = new HashSet<>();
        // With no vouchers at all, both sets stay empty and the two paging passes below process
        // nothing.
        if (!tmpVoucherIds.isEmpty()) {
            // Each voucher's related bills, bank receipts and invoices are fetched in one call
            // with the "PZ" type and both flags false.
            ArcCollectionDataDto arcCollectionData = BusRelationHelper.getArcCollectionData(tmpVoucherIds, "PZ", false, false);
            List<ArcVoucherDto> voucherDtoList = arcCollectionData.getVoucherDtoList();
            // A voucher with at least one related bill, bank receipt or invoice falls in the first
            // set, and the rest fall in the second; together the two filters place every returned
            // voucher in exactly one set.
            relVoucherIds =  voucherDtoList.stream()
                    .filter(item -> !item.getVoucherBills().isEmpty() || !item.getVoucherBanks().isEmpty() ||!item.getVoucherInvoices().isEmpty())
                    .map(item -> item.getId()).collect(Collectors.toSet());
            noRelVoucherIds = voucherDtoList.stream()
                    .filter(item -> item.getVoucherBills().isEmpty() && item.getVoucherBanks().isEmpty() && item.getVoucherInvoices().isEmpty())
                    .map(item -> item.getId()).collect(Collectors.toSet());
        }
        // 更新有子单据的文件方式
        DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<Long>(new ArrayList<>(relVoucherIds),
            5000, new HashMap<>());
        // Vouchers with related documents get file way VAR_2, in pages of 5000, and each page goes
        // to VolumeUtil.syncBaseBillData.
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                DynamicObject[] load = BusinessDataServiceHelper.load("eafc_voucher",
                    "id,eafc_data_stauts,eafc_file_status,eafc_file_code,eafc_check_result,eafc_inspect_status,"
                        + "eafc_business,eafc_volume_relationid,eafc_volume,eafc_remove_symbol,eafc_remove_reason,"
                        + "eafc_sign_status,eafc_entity_status,eafc_file_way",
                    new QFilter("id", "in", pageList).toArray());
                Arrays.stream(load).forEach(item -> item.set("eafc_file_way", EafcVoucherConstant.FileWay.VAR_2.getValue()));

                VolumeUtil.syncBaseBillData(load);
            }
        });
        // 更新没有子单据的文件方式
        execHelper = new DataPagerExecHelper<Long>(new ArrayList<>(noRelVoucherIds), 5000,
            new HashMap<>());
        // Vouchers without related documents get file way VAR_1, using the same paging and sync as
        // above.
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                DynamicObject[] load = BusinessDataServiceHelper.load("eafc_voucher",
                    "id,eafc_data_stauts,eafc_file_status,eafc_file_code,eafc_check_result,eafc_inspect_status,"
                        + "eafc_business,eafc_volume_relationid,eafc_volume,eafc_remove_symbol,eafc_remove_reason,"
                        + "eafc_sign_status,eafc_entity_status,eafc_file_way",
                    new QFilter("id", "in", pageList).toArray());
                Arrays.stream(load).forEach(item -> item.set("eafc_file_way", EafcVoucherConstant.FileWay.VAR_1.getValue()));
                VolumeUtil.syncBaseBillData(load);
            }
        });

    }

    /**
     * 更新文件号，
     * @param metaGen 自定义档案生成工具
     * @param billObj 单据
     */
    public static void updateBizData(ICustomArcMetaGen metaGen, DynamicObject billObj) {
        // 更新文件编号
        String fileCode = billObj.getString("eafc_file_code");
        // Only a blank file code is generated, so an existing code is never replaced.
        if (StringUtil.isBlank(fileCode)) {
            String fileNumber = metaGen.generateFileNumber(billObj);
            billObj.set("eafc_file_code", fileNumber);
        }
        // 更新文件标题
        String fileSign = billObj.getString("eafc_file_sign");
        // The title is generated after the code, so when generateFileName runs, billObj already
        // carries any newly generated file code; an existing title is kept.
        if (StringUtil.isBlank(fileSign)) {
            String fileName = metaGen.generateFileName(billObj);
            billObj.set("eafc_file_sign", fileName);
        }
    }

    /**
     * Copies the archive status of each file into tk_eafc_diff_detail by batch SQL, in pages of
     * 500; billIds must not be null, because its size is logged first.
     */
    public static void synToArchiveDiff(List<Object> billIds) {
        logger.info("开始同步归档数,单据个数:{}", billIds.size());
        DataPagerExecHelper<Object> execHelper = new DataPagerExecHelper<Object>(billIds, 500,
            new HashMap<>());

        execHelper.execProvidePager(new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> pageList, Map<String, Object> params, int start, int end) {
                DynamicObjectCollection dynamicObjects = QueryServiceHelper.query("eafc_base_bill",
                        "eafc_uniqueid,eafc_arcorg.id,eafc_book_type.id,eafc_business.id,eafc_period,eafc_data_stauts",
                        new QFilter[]{
                                new QFilter("id", "in", pageList)
                        });
                // An empty page is skipped.
                if (dynamicObjects.isEmpty()) {
                    return;
                }
                List<Object[]> updateParam = new ArrayList<>();
                // The archive status is read from each row's own data status.
                for (DynamicObject dynamicObject : dynamicObjects) {
                    // A data status of VAR_5 gives archive status "1", and any other status,
                    // including null, gives "0".
                    String archiveStatus = EafcBaseBillConstant.DataStauts.VAR_5.getValue()
                        .equals(dynamicObject.getString("eafc_data_stauts")) ? "1" : "0";
                    // The values follow the placeholder order of updateArchiveStatusSQL: status,
                    // modify time, then the unique id, period as "yyyy-MM", archive organization
                    // id, book type id and business id in the WHERE clause. For example, a period
                    // of 5 March 2023 matches rows whose fk_eafc_period is "2023-03".
                    Object[] paramForUpdate =
                            {archiveStatus, new Date(), dynamicObject.get("eafc_uniqueid"),
                                    DateUtils.format(dynamicObject.getDate("eafc_period"), "yyyy-MM"),
                                    dynamicObject.get("eafc_arcorg.id"),
                                    dynamicObject.get("eafc_book_type.id"),
                                    dynamicObject.get("eafc_business.id")};
                    updateParam.add(paramForUpdate);
                }
                if (!updateParam.isEmpty()) {
                    // All rows of a page run as one batch on the fi.eafc route, one update
                    // statement per file.
                    int[] updateCount = DB.executeBatch(
                            DBRoute.of("fi.eafc"),
                            updateArchiveStatusSQL, updateParam);
                    // Only statements that changed exactly one row are counted, so a file that
                    // matches no diff row, or matches several, is left out of the logged number.
                    logger.info("更新归档状态条数:{}", Arrays.stream(updateCount).filter(i -> i == 1).count());
                }
            }
        });

        logger.info("结束同步归档数");
    }


}
