/*
 * Reverses the archiving of volumes or of single base bills and keeps a batch record of the
 * reversal. The dimension passed to the constructor decides how input entities are read: VAR_1
 * treats them as volumes, VAR_2 as base bills. doReverse drives the flow. First
 * createReverseRecordLog(VAR_4) builds and saves the record, keeping it and its batch number in
 * instance fields. Next the volume or file branch resets archive fields on the entities and their
 * linked bills, and the record moves to VAR_5 on success or VAR_6 on failure. Intent cleanup and
 * two background tasks follow, while doStopArchive reruns only the reset step from a saved
 * record's file list.
 */
package kd.eafc.common.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.eafc.common.constant.base.EafcArchiveIntentConstant;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.base.EafcInvoiceConstant;
import kd.eafc.common.constant.collect.EafcArcRecordBilLogConstant;
import kd.eafc.common.constant.collect.EafcArcRecordVolLogConstant;
import kd.eafc.common.constant.collect.EafcRecordSaveConstant;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.constant.fm.FpyBehaviorLogConstant;
import kd.eafc.common.dto.archive.ArcBaseDto;
import kd.eafc.common.dto.archive.ArcCollectionDataDto;
import kd.eafc.common.dto.archive.ArchiveRelationFileDto;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.exception.RecordArchiveException;
import kd.eafc.common.helper.BusRelationHelper;
import kd.eafc.common.service.impl.CustomArcMetaGenImpl;
import kd.eafc.common.servicehelper.DetailListSaveHelper;
import kd.eafc.common.servicehelper.IntentServiceHelper;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.UUID;
import kd.eafc.common.util.VolumeUtil;
import kd.eafc.common.util.archive.ArchiveUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 取消归档接口
 */
public class DoReverseArchiveService {
    private static final Log log =LogFactory.getLog(DoReverseArchiveService.class);
    /**
     * Set by the VAR_4 call of createReverseRecordLog. The later VAR_5 and VAR_6 calls reuse it to
     * update the volume or file log rows of the same batch, so all three calls must run on one
     * instance.
     */
    private String batchNum = "";
    /**
     * Holds the same text that initBillNo passes as the numbering key.
     */
    private static final String CACHE_KEY = "ReverseBaseinfoFormPluginNumber";
    /**
     * Every branch in the class compares this against VAR_1 or VAR_2. For other values the VAR_4
     * log branch throws, and the remaining branches skip their dimension-specific work.
     */
    public EafcRecordSaveConstant.Dimension dimension = null;
    /**
     * Created by the VAR_4 call and changed in place by the VAR_5 and VAR_6 calls. It is null
     * until a VAR_4 call has run, so those status calls need it first.
     */
    private DynamicObject recordObjLog;
    /**
     * Volumes and files gathered by each VAR_4 call. This class only appends to them and never
     * clears them, so reusing an instance makes them grow.
     */
    private List<DynamicObject> recordVolumes = new ArrayList<>();
    private List<DynamicObject> recordFiles = new ArrayList<>();
    /**
     * Used by the first background task started at the end of doReverse.
     */
    DetailListSaveHelper detailListSaveHelper = new DetailListSaveHelper();

    /**
     * 构造方法
     * @param dimension 维度
     */
    public DoReverseArchiveService(EafcRecordSaveConstant.Dimension dimension) {
        this.dimension = dimension;
    }

    /**
     * 创建反归档记录日志
     * @param dataEntities 实体对象
     * @param status 状态
     * @throws RecordArchiveException 内部异常
     */
    public void createReverseRecordLog(DynamicObject[] dataEntities, EafcRecordSaveConstant.Status status) throws RecordArchiveException {
        // Business type, organization, book type and archive organization of the record come from
        // the first entity only, so the whole batch is treated as sharing them. An empty array
        // fails here with an index error.
        DynamicObject recordFirst = dataEntities[0];
        DynamicObject business = null;
        DynamicObject org = null;
        DynamicObject bookType = null;
        DynamicObject[] fileInfos = null;
        // Full field list of eafc_base_bill, used to load the files that belong to the volumes in
        // the VAR_1 branch.
        String selectFileSql = EafcUtil.getAllFieldSql("eafc_base_bill");
        // VAR_4 builds and saves a new record, while VAR_6 and VAR_5 only change the status of the
        // record already held. Any other status does nothing.
        if ( status == EafcRecordSaveConstant.Status.VAR_4 ){
            recordObjLog = new DynamicObject(EafcRecordSaveConstant.DT);
            // 创建归档记录
            batchNum = initBillNo();
            RequestContext context = RequestContext.get();
            recordObjLog.set("eafc_record_user", Long.parseLong(context.getUserId()));
            recordObjLog.set("eafc_record_org", context.getOrgId());
            recordObjLog.set("eafc_record_date", new Date());
            recordObjLog.set("billno", batchNum);
            recordObjLog.set("eafc_dimension", dimension.getValue());
            recordObjLog.set("eafc_status", status.getValue());
            recordObjLog.set("eafc_line_type", EafcRecordSaveConstant.LineType.VAR_2.getValue());
            recordObjLog.set("createtime", new Date());
            recordObjLog.set("modifier", Long.parseLong(context.getUserId()));
            recordObjLog.set("modifytime", new Date());
            if (dimension == EafcRecordSaveConstant.Dimension.VAR_1) {
                // VAR_1: the entities are volumes. Their ids select every base bill whose
                // eafc_volume_relationid points to one of them, and those bills become the
                // record's file list. The volume count is the number of entities passed in.
                List<Long> volumeIds = Arrays.stream(dataEntities).map(item -> item.getLong("id")).collect(Collectors.toList());
                business = QueryUtil.getDynamicObjectOrId("eafc_business_type", recordFirst.get("eafc_eafc_business"), true);
                org = QueryUtil.getDynamicObjectOrId("eafc_arc_org", recordFirst.get("eafc_arcorg"));
                bookType = QueryUtil.getDynamicObjectOrId("eafc_book_type", recordFirst.get("eafc_eafc_book_type"));
                QFilter isQf = new QFilter("eafc_volume_relationid", "in", volumeIds);
                fileInfos = BusinessDataServiceHelper.load("eafc_base_bill", selectFileSql, new QFilter[]{isQf});
                recordObjLog.set("eafc_volume_count", volumeIds.size());
                recordVolumes.addAll(Arrays.asList(dataEntities));
                // Marks this batch's log rows for these volumes with the VAR_4 status.
                ArchiveUtil.updateVolumeLog(batchNum, volumeIds, EafcArcRecordVolLogConstant.Status.VAR_4.getValue());
            } else if ( dimension == EafcRecordSaveConstant.Dimension.VAR_2) {
                // VAR_2: the entities are the base bills themselves. They are read with their own
                // field names (eafc_business, org, eafc_book_type) instead of the volume's
                // eafc_eafc_ names, and they serve directly as the file list.
                List<Long> fileIds = Arrays.stream(dataEntities).map(item -> item.getLong("id")).collect(Collectors.toList());
                business = QueryUtil.getDynamicObjectOrId("eafc_business_type", recordFirst.get("eafc_business"), true);
                org = QueryUtil.getDynamicObjectOrId("eafc_arc_org", recordFirst.get("org"));
                bookType = QueryUtil.getDynamicObjectOrId("eafc_book_type", recordFirst.get("eafc_book_type"));
                fileInfos = dataEntities;
                ArchiveUtil.updateFilesLog(batchNum, fileIds, EafcArcRecordBilLogConstant.Status.VAR_4.getValue());
            }else {
                throw new RecordArchiveException(null,ResManager.loadKDString("对应级别不存在", "DoReverseArchiveService_0", "eafc-base", new Object[0]));
            }
            // The record's archive type comes from the category of the business type, not from the
            // entities.
            Object categoryObj = business.get("eafc_category");
            DynamicObject category = QueryUtil.getDynamicObjectOrId("eafc_category",categoryObj);
            // Format follows the entity status of the files. For example, three files with
            // statuses "1", "1", "2" match neither all-"1" nor all-"2", so the format becomes
            // VAR_3. For an empty file list both allMatch checks return true, which yields format
            // VAR_1 and line type VAR_1.
            boolean isAllDz = Arrays.stream(fileInfos).allMatch(v -> StringUtils.equals(v.getString("eafc_entity_status"), "1"));
            boolean isAllSw = Arrays.stream(fileInfos).allMatch(v -> StringUtils.equals(v.getString("eafc_entity_status"), "2"));
            // A file counts as manual when its eafc_source_system equals the localized label
            // DoReverseArchiveService_1. The label is on the left of equals, so a null source
            // counts as non-manual.
            boolean offlineType = Arrays.stream(fileInfos).map(item -> item.getString("eafc_source_system")).allMatch(v -> ResManager.loadKDString("手工", "DoReverseArchiveService_1", "eafc-base", new Object[0]).equals(v));
            boolean onlineType = Arrays.stream(fileInfos).map(item -> item.getString("eafc_source_system")).allMatch(v -> !ResManager.loadKDString("手工", "DoReverseArchiveService_1", "eafc-base", new Object[0]).equals(v));
            // The online check runs first. All non-manual sources give VAR_1, all manual give
            // VAR_2, and any mix gives VAR_3. This replaces the line type set when the record was
            // created.
            if (onlineType){
                recordObjLog.set("eafc_line_type", EafcRecordSaveConstant.LineType.VAR_1.getValue());
            }else if (offlineType){
                recordObjLog.set("eafc_line_type", EafcRecordSaveConstant.LineType.VAR_2.getValue());
            }else {
                recordObjLog.set("eafc_line_type", EafcRecordSaveConstant.LineType.VAR_3.getValue());
            }
            if (isAllDz){
                recordObjLog.set("eafc_format", EafcRecordSaveConstant.Format.VAR_1.getValue());
            }else if (isAllSw){
                recordObjLog.set("eafc_format", EafcRecordSaveConstant.Format.VAR_2.getValue());
            }else {
                recordObjLog.set("eafc_format", EafcRecordSaveConstant.Format.VAR_3.getValue());
            }

            recordFiles.addAll(Arrays.asList(fileInfos));
            recordObjLog.set("eafc_file_count", fileInfos.length);
            recordObjLog.set("eafc_business", business);
            recordObjLog.set("eafc_archive_type", category.get("eafc_archivetype"));
            recordObjLog.set("eafc_org", org);
            recordObjLog.set("eafc_arcorg", recordFirst.get("eafc_arcorg"));
            recordObjLog.set("eafc_book_type", bookType);
            // Each file becomes an eafc_file entry holding its primary key as text. doStopArchive
            // later parses these back with Long.parseLong.
            DynamicObjectCollection fileDyCol = recordObjLog.getDynamicObjectCollection("eafc_file");
            Arrays.stream(fileInfos).forEach(file -> {
                DynamicObject entry = fileDyCol.addNew();
                entry.set("eafc_file_pkid", file.getPkValue().toString());
            });
            recordObjLog.set("eafc_count", 0);
            EafcUtil.save(recordObjLog);
        }else if (status == EafcRecordSaveConstant.Status.VAR_6){
            // Needs the record from an earlier VAR_4 call on this instance, because recordObjLog
            // is null otherwise.
            recordObjLog.set("eafc_status", status.getValue());
            EafcUtil.update(recordObjLog);
            if (dimension == EafcRecordSaveConstant.Dimension.VAR_1) {
                List<Long> volumeIds = Arrays.stream(dataEntities).map(item -> item.getLong("id")).collect(Collectors.toList());
                // Sets this batch's log rows for these volumes to the failure status VAR_6.
                ArchiveUtil.updateVolumeLog(batchNum, volumeIds, EafcArcRecordVolLogConstant.Status.VAR_6.getValue(),true);
            } else if (dimension == EafcRecordSaveConstant.Dimension.VAR_2) {
                List<Long> fileIds = Arrays.stream(dataEntities).map(item -> item.getLong("id")).collect(Collectors.toList());
                ArchiveUtil.updateFilesLog(batchNum, fileIds, EafcArcRecordBilLogConstant.Status.VAR_6.getValue(),true);
            }
        }else if (status == EafcRecordSaveConstant.Status.VAR_5){
            // Success path: the record and this batch's log rows move to VAR_5.
            recordObjLog.set("eafc_status", status.getValue());
            EafcUtil.update(recordObjLog);
            if (dimension == EafcRecordSaveConstant.Dimension.VAR_1) {
                List<Long> volumeIds = Arrays.stream(dataEntities).map(item -> item.getLong("id")).collect(Collectors.toList());
                ArchiveUtil.updateVolumeLog(batchNum, volumeIds, EafcArcRecordVolLogConstant.Status.VAR_5.getValue(),true);
            } else if (dimension == EafcRecordSaveConstant.Dimension.VAR_2) {
                List<Long> fileIds = Arrays.stream(dataEntities).map(item -> item.getLong("id")).collect(Collectors.toList());
                ArchiveUtil.updateFilesLog(batchNum, fileIds, EafcArcRecordBilLogConstant.Status.VAR_5.getValue(),true);
            }
        }
    }

    /**
     * 停止归档
     */
    public void doStopArchive(DynamicObject recordSaveDyObj) {
        // Reads the ids stored by createReverseRecordLog in the eafc_file entries. Each entry must
        // hold numeric text or parsing throws.
        DynamicObjectCollection entryFileDyCol = recordSaveDyObj.getDynamicObjectCollection("eafc_file");
        List<Long> pkidList = entryFileDyCol.stream().map(item -> Long.parseLong(item.getString("eafc_file_pkid"))).collect(Collectors.toList());
        // VAR_1: the record lists files, so their volumes are found through each file's
        // eafc_volume_relationid. A value of 0 means the file is in no volume, and it is dropped.
        if (EafcRecordSaveConstant.Dimension.VAR_1 == dimension) {
            // 查询单据关联的立卷对象ID
            DynamicObjectCollection queryVolumeIds = QueryServiceHelper.query("eafc_base_bill", "eafc_volume_relationid",
                    new QFilter("id", "in", pkidList).toArray());
            List<Long> volumeIds = queryVolumeIds.stream().filter(item -> item.getLong("eafc_volume_relationid") != 0L).map(item -> item.getLong("eafc_volume_relationid")).collect(Collectors.toList());
            if (!volumeIds.isEmpty()) {
                // The loaded volumes go through the same reset that doReverse uses, including the
                // single save in doReverseVolumes.
                DynamicObject[] volumeDyObjs = BusinessDataServiceHelper.load("eafc_volume",
                        "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode"
                        , new QFilter("id", "in", volumeIds).toArray());
                doReverseVolumes(volumeDyObjs);
            }
        }else if (EafcRecordSaveConstant.Dimension.VAR_2 == dimension){
            // VAR_2 reloads the base bills. This field list has no fpy_rel_archiveent, which is
            // why reverseFiles checks for that property before clearing it.
            if (!pkidList.isEmpty()) {
                DynamicObject[] baseBillDyObjs = BusinessDataServiceHelper.load("eafc_base_bill",
                        "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status"
                        , new QFilter("id", "in", pkidList).toArray());
                doReverseFiles(baseBillDyObjs);
            }
        }
        // The new status is only set on the passed object and is not saved here.
        recordSaveDyObj.set("eafc_status", EafcRecordSaveConstant.Status.VAR_3.getValue());
    }

    /**
     * 执行反归档
     * @param dataEntities 实体对象
     */
    public void doReverse(DynamicObject[] dataEntities) {
        // The record must exist before the reversal, because both the failure and success branches
        // update it. A failure to create it is logged and replaced by a KDBizException with a
        // localized message.
        try {
            createReverseRecordLog(dataEntities,EafcRecordSaveConstant.Status.VAR_4);
        } catch (RecordArchiveException e) {
            log.error(e);
            throw new KDBizException(ResManager.loadKDString("创建反归档记录出错!", "DoReverseArchiveService_2", "eafc-base", new Object[0]));
        }
        try {
            // Reset step. Any exception from either branch is handled by the catch below.
            if (dimension == EafcRecordSaveConstant.Dimension.VAR_1) {
                doReverseVolumes(dataEntities);
            } else if (dimension == EafcRecordSaveConstant.Dimension.VAR_2) {
                doReverseFiles(dataEntities);
            }
        }catch (Exception e){
            // A failed reversal is logged as VAR_6 and the exception is rethrown; the steps below
            // do not run.
            String errMsg = EafcUtil.collectExceptionStackMsg(e);
            log.error(errMsg);
            try {
                createReverseRecordLog(dataEntities,EafcRecordSaveConstant.Status.VAR_6);
            } catch (RecordArchiveException ex) {
                String stackMsg = EafcUtil.collectExceptionStackMsg(ex);
                log.error( stackMsg);
                throw new KDBizException( stackMsg );
            }
            throw new KDBizException(errMsg);
        }
        try {
            // Reached only when the reset step finished without an exception.
            createReverseRecordLog(dataEntities,EafcRecordSaveConstant.Status.VAR_5);
        } catch (RecordArchiveException e) {
            log.error(e);
            throw new KDBizException(ResManager.loadKDString("更改反归档记录出错!", "DoReverseArchiveService_3", "eafc-base", new Object[0]));
        }

        try {
            // Errors during intent cleanup are only logged as warnings. The reversal and its VAR_5
            // record stay in place.
            if (dimension == EafcRecordSaveConstant.Dimension.VAR_1) {
                // 释放立卷对象取消归档时同步删除意图
                for (DynamicObject billObj : dataEntities) {
                    // For a volume, intents are removed for the volume itself and for each voucher
                    // or other file linked to it.
                    Long volumeId = billObj.getLong("id");
                    IntentServiceHelper.unregisterIntentsByArchive(volumeId, EafcArchiveIntentConstant.ArchiveType.VOLUME.getValue());

                    ArchiveRelationFileDto archiveDto = VolumeUtil.getVolumeArchiveRelationFiles(volumeId);
                    for (Object fileIdObj : archiveDto.getVoucherOrOtherIds()) {
                        // Converting through String.valueOf and then Long.valueOf accepts ids held
                        // either as numbers or as numeric text.
                        Long fileId = Long.valueOf(String.valueOf(fileIdObj));
                        // 单据对象取消归档时删除意图
                        IntentServiceHelper.unregisterIntentsByArchive(fileId, EafcArchiveIntentConstant.ArchiveType.FILE.getValue());
                    }
                }

            } else if (dimension == EafcRecordSaveConstant.Dimension.VAR_2) {
                for (DynamicObject billObj : dataEntities) {
                    Long fileId = billObj.getLong("id");
                    // 单据对象取消归档时删除意图
                    IntentServiceHelper.unregisterIntentsByArchive(fileId, EafcArchiveIntentConstant.ArchiveType.FILE.getValue());
                }

            }
        } catch(Exception e) {
            log.warn("PRJ-00728903: 取消归档时注销意图异常", e);
        }

        // 更新已归档状态
        ThreadPools.executeOnceIncludeRequestContext("DoReverseArchiveServiceThread", () -> {
            detailListSaveHelper.updateArchivedStatus(dataEntities, dimension);
        });

        // 更新影像以及相关单据差异标识
        ThreadPools.executeOnceIncludeRequestContext("DoReverseSyncArchiveDiffThread", () -> {
            // The set removes duplicate ids. A bill linked from two reversed volumes is therefore
            // sent to synToArchiveDiff once.
            Set<Object> billIds = Sets.newHashSetWithExpectedSize(dataEntities.length);
            if (dimension == EafcRecordSaveConstant.Dimension.VAR_1) {
                for (DynamicObject billObj : dataEntities) {
                    ArchiveRelationFileDto fileDto = VolumeUtil.getVolumeArchiveRelationFiles(billObj.getLong("id"));
                    billIds.addAll(fileDto.getVoucherOrOtherIds());
                }
            }else if ( dimension == EafcRecordSaveConstant.Dimension.VAR_2 ){
                // VAR_2 sends the ids of the reversed base bills themselves.
                billIds.addAll(Arrays.stream(dataEntities).map(entity -> entity.get("id")).collect(Collectors.toSet()));
            }
            ArchiveUtil.synToArchiveDiff(Lists.newArrayList(billIds));
        });
    }

    /**
     * 反归档立卷对象
     * @param dataEntities 立卷对象
     */
    private void doReverseVolumes(DynamicObject[] dataEntities) {
        // Each reverseVolume call changes the volume only in memory. One update after the loop
        // writes all volumes, so an exception in any call leaves none of them saved.
        for (DynamicObject billObj : dataEntities) {
            reverseVolume(billObj);
        }
        SaveServiceHelper.update(dataEntities);
    }

    /**
     * 批量反归档
     * @param dataEntities 单据
     */
    private void doReverseFiles(DynamicObject[] dataEntities) {
        // Looks up the base bill type's route key and table alias and passes them on to
        // reverseFiles.
        DynamicObjectType dt = EafcBaseBillConstant.DT;
        String dbKey = dt.getDBRouteKey();
        String baseBillTable = dt.getAlias();
        reverseFiles(dataEntities, baseBillTable, dbKey);
    }

    /**
     * 反归档与立卷对象关联的单据改写已归档状态
     * @param billObj 立卷对象 DynamicObject
     */
    private static void reverseVolume(DynamicObject billObj){
        // The volume's primary key must be a Long. The relation DTO splits the linked ids by kind:
        // voucher or other bills, bills, bank receipts, custom business and invoices.
        Long volumeId = (Long) billObj.getPkValue();
        ArchiveRelationFileDto archiveDto = VolumeUtil.getVolumeArchiveRelationFiles(volumeId);
        // Loaded before checking the result length, so an id list with no matches leaves nothing
        // to write. These base bills get data status VAR_3 regardless of inspect status.
        DynamicObject[] baseBillDyObjs = BusinessDataServiceHelper.load("eafc_base_bill",
                "eafc_data_stauts,eafc_register_time,eafc_register,eafc_business,eafc_archivenum"
                , new QFilter("id", "in", archiveDto.getVoucherOrOtherIds()).toArray());
        if ( baseBillDyObjs.length > 0 ) {
            Arrays.stream(baseBillDyObjs).forEach(item -> {
                item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
                item.set("eafc_register_time", null);
                item.set("eafc_register", null);
                item.set("eafc_archivenum", null);
            });
            VolumeUtil.syncBaseBillData(baseBillDyObjs);
            BehaviorSaveService.deleteBehavior(baseBillDyObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
        }
        // 凭证类型单据
        if ( !archiveDto.getBillIds().isEmpty() ) {
            DynamicObject[] billDyObjs = BusinessDataServiceHelper.load("eafc_bill",
                    "eafc_data_stauts,eafc_inspect_status,eafc_register_time,eafc_register,eafc_business,fpy_rel_archiveent,eafc_archivenum"
                    , new QFilter[]{new QFilter("id", "in", archiveDto.getBillIds())});
            Arrays.stream(billDyObjs).forEach(item -> {
                if ( ! EafcBaseBillConstant.InspectStatus.VAR_0.getValue().equals(item.getString("eafc_inspect_status")) ) {
                    item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
                }
                item.set("eafc_register_time", null);
                item.set("eafc_register", null);
                item.set("eafc_archivenum", null);
                item.set("fpy_rel_archiveent", null);
            });
            VolumeUtil.syncBaseBillData(billDyObjs);
            BehaviorSaveService.deleteBehavior(billDyObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
        }
        // 银行回单
        if ( !archiveDto.getBankIds().isEmpty() ) {
            DynamicObject[] billDyObjs = BusinessDataServiceHelper.load("eafc_bank_receipt",
                    "eafc_data_stauts,eafc_inspect_status,eafc_register_time,eafc_register,eafc_business,fpy_rel_archiveent"
                    , new QFilter[]{new QFilter("id", "in", archiveDto.getBankIds())});
            Arrays.stream(billDyObjs).forEach(item -> {
                if ( ! EafcBaseBillConstant.InspectStatus.VAR_0.getValue().equals(item.getString("eafc_inspect_status")) ) {
                    item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
                }
                item.set("eafc_register_time", null);
                item.set("eafc_register", null);
                item.set("fpy_rel_archiveent", null);
            });
            VolumeUtil.syncBaseBillData(billDyObjs);
            BehaviorSaveService.deleteBehavior(billDyObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
        }
        // 自定义业务
        if ( !archiveDto.getCusBusIds().isEmpty() ) {
            DynamicObject[] billDyObjs = BusinessDataServiceHelper.load("fpy_custom_catebus",
                    "eafc_data_stauts,eafc_inspect_status,eafc_register_time,eafc_register,eafc_business,fpy_rel_archiveent"
                    , new QFilter[]{new QFilter("id", "in", archiveDto.getCusBusIds())});
            Arrays.stream(billDyObjs).forEach(item -> {
                if ( ! EafcBaseBillConstant.InspectStatus.VAR_0.getValue().equals(item.getString("eafc_inspect_status")) ) {
                    item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
                }
                item.set("eafc_register_time", null);
                item.set("eafc_register", null);
                item.set("fpy_rel_archiveent", null);
            });
            VolumeUtil.syncBaseBillData(billDyObjs);
            BehaviorSaveService.deleteBehavior(billDyObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
        }
        // 发票
        if ( !archiveDto.getInvoiceIds().isEmpty() ) {
            // Invoices use the invoice constants and are written with SaveServiceHelper.update
            // instead of syncBaseBillData.
            DynamicObject[] billDyObjs = BusinessDataServiceHelper.load("eafc_invoice",
                    "eafc_data_stauts,eafc_inspect_status,eafc_register_time,eafc_register,eafc_business,fpy_rel_archiveent"
                    , new QFilter[]{new QFilter("id", "in", archiveDto.getInvoiceIds())});
            Arrays.stream(billDyObjs).forEach(item -> {
                if ( ! EafcInvoiceConstant.InspectStatus.VAR_0.getValue().equals(item.getString("eafc_inspect_status")) ) {
                    item.set("eafc_data_stauts", EafcInvoiceConstant.DataStauts.VAR_3.getValue());
                }
                item.set("eafc_register_time", null);
                item.set("eafc_register", null);
                item.set("fpy_rel_archiveent", null);
            });
            SaveServiceHelper.update(billDyObjs);
            BehaviorSaveService.deleteBehavior(billDyObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
        }
        // Volume fields change only in memory here. doReverseVolumes saves all volumes together.
        billObj.set("eafc_volume_stauts", EafcVolumeConstant.VolumeStauts.VAR_2.getValue());
        billObj.set("eafc_record_person", null);
        billObj.set("eafc_record_time",null);
        billObj.set("eafc_register_time",null);
        billObj.set("eafc_expire_time",null);
        billObj.set("eafc_record_no",null);
        billObj.set("eafc_archivenum",null);
    }

    /**
     * 反归档
     * @param billObjs 单据
     */
    private void reverseFiles(DynamicObject[] billObjs, String baseBillTable, String dbKey) {
        ICustomArcMetaGen metaGen = new CustomArcMetaGenImpl();
        // The ids are computed before the guard. An empty input skips all the work below.
        Long[] billIds = Arrays.stream(billObjs).map(item -> item.getLong("id")).toArray(Long[]::new);
        if ( billObjs.length > 0 ) {
            // The business number of the first bill decides the type configuration and the
            // relation lookup for the whole batch.
            String recordBusNum = billObjs[0].getString("eafc_business.number");
            // 获取业务类型配置
            BusinessTypeDto businessTypeDto = BusinessTypeConfig.getBusinessObjCacheByBusNum(recordBusNum);
            // 手工打标记录单据ID
            Set<Long> relBillIds = new HashSet<>();
            Set<Long> relBankIds = new HashSet<>();
            Set<Long> relInvoiceIds = new HashSet<>();
            Arrays.stream(billObjs).forEach(item -> {
                item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
                item.set("eafc_register_time", null);
                item.set("eafc_register", null);
                item.set("eafc_archivenum", null);
                // The property check lets this method accept bills loaded without
                // fpy_rel_archiveent, such as those from doStopArchive.
                if (item.getDynamicObjectType().getProperty("fpy_rel_archiveent") != null){
                    item.set("fpy_rel_archiveent", null);
                }
            });
            VolumeUtil.syncBaseBillData(billObjs);
            BehaviorSaveService.deleteBehavior(billObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
            // Only when the business number has a cached configuration are the generated archive
            // numbers for these bills removed under its form id.
            if ( businessTypeDto != null ) {
                // 清除生成的档案号
                List<Long> collectIds = Arrays.stream(billObjs).map(item -> item.getLong("id")).collect(Collectors.toList());
                metaGen.removeArchiveNumFile(businessTypeDto.getFormId(), collectIds);
            }
            // 手工打标关联的档案信息获取
            if ( "PZ".equals(recordBusNum) ) {
                // 凭证类型业务对象
                ArcCollectionDataDto dataDto = BusRelationHelper.getArcCollectionDataBatchView(Arrays.asList(billIds), "PZ", true, false);
                List<ArcBaseDto> flagBaseDtoList = dataDto.getFlagBaseDtoList();
                relBillIds.addAll(flagBaseDtoList.stream().filter(item -> "DY".equals(item.getBusinessType())).map(item -> item.getId()).collect(Collectors.toSet()));
                relBankIds.addAll(flagBaseDtoList.stream().filter(item -> "HD".equals(item.getBusinessType())).map(item -> item.getId()).collect(Collectors.toSet()));
                relInvoiceIds.addAll(flagBaseDtoList.stream().filter(item -> "FP".equals(item.getBusinessType())).map(item -> item.getId()).collect(Collectors.toSet()));

            } else if ( "DY".equals(recordBusNum) ) {
                ArcCollectionDataDto dataDto = BusRelationHelper.getArcCollectionDataBatchView(Arrays.asList(billIds), "DY", true, false);
                List<ArcBaseDto> flagBaseDtoList = dataDto.getFlagBaseDtoList();
                relInvoiceIds.addAll(flagBaseDtoList.stream().filter(item -> "FP".equals(item.getBusinessType())).map(item -> item.getId()).collect(Collectors.toSet()));
                relBankIds.addAll(flagBaseDtoList.stream().filter(item -> "HD".equals(item.getBusinessType())).map(item -> item.getId()).collect(Collectors.toSet()));
            }

            // Related bills are reset without the inspect-status check used in reverseVolume, and
            // their eafc_fexpire_time is cleared as well.
            if (!relBillIds.isEmpty()) {
                // 凭证类型单据
                DynamicObject[] billDyObjs = BusinessDataServiceHelper.load("eafc_bill",
                        "eafc_data_stauts,eafc_register_time,eafc_register,eafc_business,eafc_fexpire_time,fpy_rel_archiveent"
                        , new QFilter[]{new QFilter("id", "in", relBillIds)});
                Arrays.stream(billDyObjs).forEach(item -> {
                    item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
                    item.set("eafc_register_time", null);
                    item.set("eafc_register", null);
                    item.set("eafc_fexpire_time", null);
                    item.set("fpy_rel_archiveent", null);
                });
                VolumeUtil.syncBaseBillData(billDyObjs);
                BehaviorSaveService.deleteBehavior(billDyObjs,FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
            }
            // 银行回单
            if (!relBankIds.isEmpty()) {
                DynamicObject[] billDyObjs = BusinessDataServiceHelper.load("eafc_bank_receipt",
                        "eafc_data_stauts,eafc_register_time,eafc_register,eafc_business,eafc_fexpire_time,fpy_rel_archiveent"
                        , new QFilter[]{new QFilter("id", "in", relBankIds)});
                Arrays.stream(billDyObjs).forEach(item -> {
                    item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
                    item.set("eafc_register_time", null);
                    item.set("eafc_register", null);
                    item.set("eafc_fexpire_time", null);
                    item.set("fpy_rel_archiveent", null);
                });
                VolumeUtil.syncBaseBillData(billDyObjs);
                BehaviorSaveService.deleteBehavior(billDyObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
            }
            // 发票
            if (!relInvoiceIds.isEmpty()) {
                // Related invoices are written with SaveServiceHelper.update and have no expire
                // time to clear.
                DynamicObject[] billDyObjs = BusinessDataServiceHelper.load("eafc_invoice",
                        "eafc_data_stauts,eafc_register_time,eafc_register,eafc_business,fpy_rel_archiveent"
                        , new QFilter[]{new QFilter("id", "in", relInvoiceIds)});
                Arrays.stream(billDyObjs).forEach(item -> {
                    item.set("eafc_data_stauts", EafcInvoiceConstant.DataStauts.VAR_3.getValue());
                    item.set("eafc_register_time", null);
                    item.set("eafc_register", null);
                    item.set("fpy_rel_archiveent", null);
                });
                SaveServiceHelper.update(billDyObjs);
                BehaviorSaveService.deleteBehavior(billDyObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
            }
        }
    }

    /**
     * Builds the prefix "FG" plus the eight-digit day from yyyyMMdd, ten characters in all. It
     * passes this to UUID.getNumber along with the numbering key, entity eafc_record_save and
     * field billno, and the result becomes the batch number. The formatter is created per call, so
     * it is not shared.
     */
    private String initBillNo() {
        String pre = "FG";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(new Date());
        return UUID.getNumber(pre + date, "ReverseBaseinfoFormPluginNumber", "eafc_record_save", "billno");
    }
}
