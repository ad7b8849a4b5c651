/*
 * Links archive records (eafc_base_bill) to volumes (eafc_volume) and unlinks them, copies data
 * between base records and the forms named by their business types, and supplies period,
 * numbering, range and ordering helpers for volumes. The linking methods first change loaded
 * records in memory. syncBaseBillData then writes them and runs both copy passes, and
 * updateVolumeStatus last resaves every affected volume through its save operation, so these steps
 * must run in that order. Which file business types a volume may hold comes from one switch keyed
 * by business number, read forwards by getVolumnAllowFileTypeIds and backwards by
 * getFileAllowVolumeTypeIds.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.property.EntryProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DBServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.constant.fm.FpyBehaviorLogConstant;
import kd.eafc.common.dto.archive.ArcBankDto;
import kd.eafc.common.dto.archive.ArcBaseDto;
import kd.eafc.common.dto.archive.ArcBillDto;
import kd.eafc.common.dto.archive.ArcCollectionDataDto;
import kd.eafc.common.dto.archive.ArcCustomBusDto;
import kd.eafc.common.dto.archive.ArcInvoiceDto;
import kd.eafc.common.dto.archive.ArchiveRelationFileDto;
import kd.eafc.common.dto.category.VolumeGenDto;
import kd.eafc.common.exception.EafcVolumeException;
import kd.eafc.common.helper.AutoVolumeHelper;
import kd.eafc.common.helper.BusRelationHelper;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.service.BehaviorSaveService;
import kd.eafc.common.service.ICustomArcMetaGen;

import org.apache.commons.lang.StringUtils;

/**
 * 案卷与档案关联处理的工具类
 */
public class VolumeUtil {

    private static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc");
    private static final Log log = LogFactory.getLog(VolumeUtil.class);
    /**
     * Comma-separated select list for loading base records. splitFileAndBookNotSupport builds its
     * own list that starts with these same fields and adds the volume type, serial number and box
     * fields it clears.
     */
    public static final String SYNC_NEED_SQL = "id,eafc_data_stauts,eafc_file_status,eafc_file_code,eafc_check_result,eafc_inspect_status,eafc_business,eafc_volume_relationid,eafc_volume,eafc_remove_symbol,eafc_remove_reason,eafc_sign_status,eafc_entity_status";
    //要关联基础单据的信息时用该常量
    public static final String SYNC_BASE_NEED_SQL = "id,eafc_business";

    /**
     * 验证档案是否支持该案卷
     *
     * @param volumnDyObj 案卷
     * @param volumnId    根据案卷id,获取volumnDyObj
     * @param bookId      根据分录id,获取volumnDyObj
     * @param fileId      当前添加的档案
     * @return 是否案卷允许添加该档案
     */
    public static boolean checkFileAndBook(DynamicObject volumnDyObj, Long volumnId, Long bookId, List<Long> fileId) {
        //查询案卷基本信息
        DynamicObjectCollection query = new DynamicObjectCollection();
        // When volumnId is set, the volume is queried by its own id. When bookId is also set, the
        // query below replaces this result, so an entry id takes precedence. With both null or 0,
        // the empty collection leaves the caller's volumnDyObj in place.
        if (volumnId != null && volumnId != 0L) {
            query = QueryServiceHelper.query("eafc_volume", "id,eafc_eafc_basedatafield.id,eafc_eafc_basedatafield.number,eafc_eafc_business.id,eafc_eafc_business.number", new QFilter("id", "=",
                    volumnId).toArray());
        }
        // bookId is matched against rows of the volume's eafc_entryentity, so the volume that owns
        // that entry row is returned.
        if (bookId != null && bookId != 0L) {
            query = QueryServiceHelper.query("eafc_volume", "id,eafc_eafc_basedatafield.id,eafc_eafc_basedatafield.number,eafc_eafc_business.id,eafc_eafc_business.number",
                    new QFilter("eafc_entryentity.id", "=", bookId).toArray());
        }
        // A found row replaces the passed object, so a caller-supplied volumnDyObj is used only
        // when neither id led to a row. In that case it must expose the same
        // eafc_eafc_basedatafield.id and eafc_eafc_business.id paths that are read below.
        if (query.size() > 0) {
            volumnDyObj = query.get(0);
        }

        // If neither id found a volume and none was passed in, there is nothing to check against,
        // so the answer is no.
        if (volumnDyObj == null) {
            return false;
        }

        long categoryId = volumnDyObj.getLong("eafc_eafc_basedatafield.id");
        long businessId = volumnDyObj.getLong("eafc_eafc_business.id");
        //查询案卷下允许的档案类型
        List<Long> volumnAllowTypeIds = getVolumnAllowFileTypeIds(categoryId, businessId);

        // Only the business type id of each requested file is read. Ids with no base record
        // produce no row, so they can never cause a rejection.
        query = QueryServiceHelper.query("eafc_base_bill", "eafc_business.id", new QFilter("id", "in", fileId).toArray());
        //当前的档案是否在案卷支持的档案类型范围内.
        boolean flag = query.stream().anyMatch(item -> !volumnAllowTypeIds.contains(item.getLong("eafc_business.id")));
        return !flag;

    }

    /**
     * 将选中的档案与案卷形成关联关系，同步档案数据，记录组卷行为并更新相关案卷状态
     *
     * @throws EafcVolumeException
     */
    public static boolean relationFileAndVolume(List<Long> fileIdList, Object volumeId) throws EafcVolumeException {
        // The files and the volume are loaded with long field lists, so the later update and the
        // copy into other forms carry complete records. The files are changed in memory first, and
        // every write happens in one transaction at the end.
        QFilter qFilter = new QFilter("id", "in", fileIdList);
        QFilter qVolumeFilter = new QFilter("id", "=", volumeId);
        DynamicObject[] baseBills = BusinessDataServiceHelper.load("eafc_base_bill", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status", qFilter.toArray());
        DynamicObject volume = BusinessDataServiceHelper.loadSingle("eafc_volume", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode", qVolumeFilter.toArray());
        // Collects each volume whose contents change: the target plus each file's previous volume.
        // The cast requires volumeId to be a Long at run time; any other type throws
        // ClassCastException.
        Set<Long> updateVolumeIds = new HashSet<>();
        updateVolumeIds.add((Long) volumeId);

        for (int i = 0; i < baseBills.length; i++) {
            DynamicObject baseBill = baseBills[i];
            // A relation id of 0 means the file belongs to no volume, so nothing is added. A file
            // already in the target adds a duplicate, which the set absorbs.
            long oldVolumeId = baseBill.getLong("eafc_volume_relationid");
            if (oldVolumeId != 0L) {
                updateVolumeIds.add(oldVolumeId);
            }
            // The volume number string goes into eafc_volume and the volume's primary key into
            // eafc_volume_relationid. isEmptyVolume and getVolumeArchiveRelationFiles find files
            // through that relation id. Volume type "2" tells this path apart from the "3" written
            // by the overload that takes isScan.
            baseBill.set("eafc_volume", volume.getString("eafc_eafc_volume"));
            baseBill.set("eafc_volume_relationid", volume.getPkValue());
            baseBill.set("eafc_volume_type", "2");
            baseBill.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
            // The sign status becomes "1" only for a file whose entity status is "2", and then
            // only when auto sign is on or signing is off. With auto sign off and signing on, the
            // stored sign status is kept. Both settings are read again for every file.
            boolean autoSign = ConfigHelper.getSysConfig("eafc_auto_sign");
            boolean openSign = ConfigHelper.getSysConfig("eafc_open_sign");
            if ((autoSign || !openSign) && "2".equals(baseBill.getString("eafc_entity_status"))) {
                baseBill.set("eafc_sign_status", "1");
            }
        }

        boolean ret = false;
        // The record update, the behavior log and the volume status save share this transaction.
        // An EafcVolumeException, such as a failed volume save, marks rollback and is rethrown.
        // Any other exception marks rollback, is logged and swallowed, so the caller only sees
        // false.
        try (TXHandle tx = TX.required()) {
            try {
                //卷数据保存将卷数据同步到档案数据中
                List<Object> sucessPkIds = syncBaseBillData(baseBills);
                //案卷修改行为记录
                BehaviorSaveService.saveBehavior(baseBills, FpyBehaviorLogConstant.Behavior.VAR_4.getValue());
                //组卷成功更新组成的案卷状态
                updateVolumeStatus(updateVolumeIds);
                // The result is true only when syncBaseBillData returned ids, which happens only
                // when at least one file id matched a base record.
                if (sucessPkIds.size() > 0) {
                    ret = true;
                }
            } catch (EafcVolumeException e) {
                tx.markRollback();
                log.warn(e);
                throw e;
            } catch (Exception e) {
                tx.markRollback();
                log.warn(e);
            }
        }

        return ret;
    }

    /**
     * 将选中的档案与案卷形成关联关系，并将档案实体状态设为2，不记录组卷行为
     *
     * @throws EafcVolumeException
     */
    public static boolean relationFileAndVolume(List<Long> fileIdList, Object volumeId, Boolean isScan) throws EafcVolumeException {
        // Same linking flow as the two-argument overload, with three differences: the volume type
        // is "3", the entity status is forced to EntityStatus.VAR_2, and no behavior record is
        // written.
        QFilter qFilter = new QFilter("id", "in", fileIdList);
        QFilter qVolumeFilter = new QFilter("id", "=", volumeId);
        DynamicObject[] baseBills = BusinessDataServiceHelper.load("eafc_base_bill", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status", qFilter.toArray());
        DynamicObject volume = BusinessDataServiceHelper.loadSingle("eafc_volume", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode", qVolumeFilter.toArray());
        Set<Long> updateVolumeIds = new HashSet<>();
        updateVolumeIds.add((Long) volumeId);

        for (int i = 0; i < baseBills.length; i++) {
            DynamicObject baseBill = baseBills[i];
            long oldVolumeId = baseBill.getLong("eafc_volume_relationid");
            if (oldVolumeId != 0L) {
                updateVolumeIds.add(oldVolumeId);
            }
            baseBill.set("eafc_volume", volume.getString("eafc_eafc_volume"));
            baseBill.set("eafc_volume_relationid", volume.getPkValue());
            baseBill.set("eafc_volume_type", "3");
            // The entity status is written before the sign check below, so that check reads the
            // new value rather than the stored one.
            baseBill.set("eafc_entity_status", EafcBaseBillConstant.EntityStatus.VAR_2.getValue());
            log.info("set eafc_entity_status:2,billId:{}", baseBill.getString("id"));
            baseBill.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
            boolean autoSign = ConfigHelper.getSysConfig("eafc_auto_sign");
            boolean openSign = ConfigHelper.getSysConfig("eafc_open_sign");
            if ((autoSign || !openSign) && "2".equals(baseBill.getString("eafc_entity_status"))) {
                baseBill.set("eafc_sign_status", "1");
            }
        }

        // Same transaction rules as the overload above. A volume save failure is rethrown after
        // rollback; anything else is logged and turned into false.
        boolean ret = false;
        try (TXHandle tx = TX.required()) {
            try {
                //卷数据保存将卷数据同步到档案数据中
                List<Object> sucessPkIds = syncBaseBillData(baseBills);
                //组卷成功更新组成的案卷状态
                updateVolumeStatus(updateVolumeIds);
                if (sucessPkIds.size() > 0) {
                    ret = true;
                }
            } catch (EafcVolumeException e) {
                tx.markRollback();
                log.warn(e);
                throw e;
            } catch (Exception e) {
                tx.markRollback();
                log.warn(e);
            }
        }

        return ret;
    }

    /**
     * 从卷中移除档案时，清除档案与该卷的关联关系，纸质管理模式为1时清空装盒信息，并同步档案数据
     *
     * @param fileIdList 本次移除的档案
     * @param dataStatus 移除后档案的数据状态
     * @param isUpdateVolume 是否更新关联卷的状态
     * @throws EafcVolumeException
     */
    public static List<Object> splitFileAndBookNotSupport(Collection<Long> fileIdList, String dataStatus, boolean isUpdateVolume) throws EafcVolumeException {
        QFilter qFilter = new QFilter("id", "in", fileIdList);
        // The select list is SYNC_NEED_SQL plus the volume type and serial number this method
        // clears and the box fields handed to BoxUtil.emptyBox.
        String sql = "id,eafc_data_stauts,eafc_file_status,eafc_file_code,eafc_check_result,eafc_inspect_status,eafc_business,eafc_volume_relationid,eafc_volume,eafc_remove_symbol,eafc_remove_reason,eafc_sign_status,eafc_entity_status,eafc_volume_type,eafc_volume_serial_no,eafc_data_stauts,eafc_box_status,eafc_box_no,eafc_box";
        DynamicObject[] baseBills = BusinessDataServiceHelper.load("eafc_base_bill", sql, qFilter.toArray());
        // oldBookIds gathers each distinct volume the files leave, for the optional status
        // refresh. relBoxIds is passed to BoxUtil.emptyBox and later used to recalculate box
        // counts.
        Set<Long> oldBookIds = new HashSet<>();
        List<Long> relBoxIds = new ArrayList<>(16);
        for (int i = 0; i < baseBills.length; i++) {
            DynamicObject baseBill = baseBills[i];
            long oldBookId = baseBill.getLong("eafc_volume_relationid");
            if (oldBookId != 0L) {
                oldBookIds.add(oldBookId);
            }
            // The paper management mode is looked up for each file by its business number, and box
            // data is emptied only when the mode is "1". A file without eafc_business throws here.
            String paperMode = CategoryManagerHelper.getPaperManageMode(baseBill.getDynamicObject("eafc_business").getString("number"));
            if ("1".equals(paperMode)) {
                BoxUtil.emptyBox(baseBill, relBoxIds);
            }
            // Unlinking sets the relation id to 0, the value the rest of this class treats as no
            // volume, and sets the data status to the caller's value.
            baseBill.set("eafc_volume", "");
            baseBill.set("eafc_volume_relationid", 0L);
            baseBill.set("eafc_volume_type", null);
            baseBill.set("eafc_volume_serial_no", null);
            baseBill.set("eafc_data_stauts", dataStatus);
        }

        // Box counts are recalculated once for all touched boxes, before the files are written.
        if (relBoxIds != null && !relBoxIds.isEmpty()) {
            BoxUtil.updateBoxNum(relBoxIds);
        }
        //卷数据保存将卷数据同步到档案数据中
        List<Object> ret = syncBaseBillData(baseBills);
        //更新关联的卷状态
        if (isUpdateVolume) {
            updateVolumeStatus(oldBookIds);
        }
        return ret;
    }

    /**
     * 更新存在改变的卷的状态并保存
     */
    public static void updateVolumeStatus(Collection<Long> volumeIds) throws EafcVolumeException {
        // An empty collection returns before any query. The 0 ids filtered next are the "no
        // volume" marker and must not be loaded.
        if (volumeIds.isEmpty()) {
            return;
        }
        // Dropping 0 and collecting into a set also removes duplicates, so each volume is loaded
        // and saved once.
        volumeIds = volumeIds.stream().filter(item -> item != 0L).collect(Collectors.toSet());
        QFilter qVolumeFilter = new QFilter("id", "in", volumeIds);
        // Every volume field is loaded and each volume gets status VolumeStauts.VAR_2. The volumes
        // then go through the form's "save" operation, so a validation failure comes back in the
        // OperationResult instead of being written.
        DynamicObject[] volumes = BusinessDataServiceHelper.load("eafc_volume", EafcUtil.getAllFieldSql("eafc_volume"), qVolumeFilter.toArray());
        Arrays.stream(volumes).forEach(dynamicObject -> dynamicObject.set("eafc_volume_stauts", EafcVolumeConstant.VolumeStauts.VAR_2.getValue()));
        OperationResult volumeOpResult = OperationServiceHelper.executeOperate("save", "eafc_volume", volumes, OperateOption.create());
        if (!volumeOpResult.isSuccess()) {
            // Every error or validation message is joined with commas and appended to the
            // localized prefix. The thrown EafcVolumeException makes the linking methods roll back
            // their transaction.
            List<IOperateInfo> validateInfos = volumeOpResult.getAllErrorOrValidateInfo();
            String errMsg = "";
            if (validateInfos.size() > 0) {
                List<String> collect = validateInfos.stream().map(item -> item.getMessage()).collect(Collectors.toList());
                errMsg = StringUtil.join(collect, ",");
            }
            throw new EafcVolumeException(ResManager.loadKDString("案卷更改保存失败,原因:", "VolumeUtil_0", "eafc-base") + errMsg);
        }
    }

    /**
     * 根据选择的档案类别与业务类型，获取允许使用该案卷的档案类型
     */
    public static List<Long> getVolumnAllowFileTypeIds(Long categoryId, Long businessId) {
        // Returns the business type ids a volume may hold, using two lookups: category number,
        // then business number. A missing category or business row gives an empty list, which
        // makes checkFileAndBook reject every file it finds.
        List<Long> list = new ArrayList<>();
        //根据档案类别查询编码
        DynamicObjectCollection categoryQuery = QueryServiceHelper.query("eafc_category", "number", new QFilter[]{new QFilter("id", "=", categoryId)});
        if (categoryQuery.size() == 0) {
            return list;
        }
        String categoryNumber = categoryQuery.get(0).getString("number");

        //凭证类别且未指定业务类型时,允许PZ、FP、DY、HD全部档案类型
        if ("PZ".equals(categoryNumber) && (businessId == null || businessId == 0L)) {
            return getBusinessIdByNumber("PZ", "FP", "DY", "HD");
        }

        //根据业务类型查询编码
        DynamicObjectCollection businessQuery = QueryServiceHelper.query("eafc_business_type", "number",
                new QFilter[]{new QFilter("id", "=", businessId)});
        if (businessQuery.size() == 0) {
            return list;
        }
        String businessNumber = businessQuery.get(0).getString("number");

        // Example: a volume with business number DY yields the ids of FP and DY. A number not
        // handled by the switch yields an empty list.
        list = getFileBusIdsByVolumeBus(businessNumber);
        return list;
    }

    /**
     * 根据案卷业务类型,获取档案业务类型
     */
    private static List<Long> getFileBusIdsByVolumeBus(String businessNumber) {
        // Holds the single rule for which file business types each volume business type accepts.
        // getFileAllowVolumeTypeIds evaluates it for each of PZ, FP, DY and HD. A null
        // businessNumber makes the string switch throw NullPointerException.
        List<Long> list = new ArrayList<>();
        switch (businessNumber) {
            case "PZ":
                //凭证可以关联所有列表内的其他档案
                list = getBusinessIdByNumber("PZ", "FP", "DY", "HD");
                break;
            case "DY":
                //DY只可以关联发票与DY
                list = getBusinessIdByNumber("FP", "DY");
                break;
            case "FP":
                //发票只可以关联发票本身
                list = getBusinessIdByNumber("FP");
                break;
            case "HD":
                //回单只可以关联回单本身
                list = getBusinessIdByNumber("HD");
                break;
            default:
                break;
        }
        return list;
    }

    /**
     * 更新eafc_base_bill数据,并与其他档案单据互相同步
     */
    public static List<Object> syncBaseBillData(DynamicObject[] baseBillDatas) {
        // Writes the records with SaveServiceHelper.update, then runs both copy passes, and the
        // first record's entity type decides which pass does the work. For eafc_base_bill records,
        // the first pass returns at once and the second copies into the forms named by each
        // business type. For records of another form, the first pass copies into eafc_base_bill
        // and the second returns. A null array returns an empty list without touching anything.
        List<Object> objectList = new ArrayList<>();
        if (baseBillDatas != null && baseBillDatas.length > 0) {
            SaveServiceHelper.update(baseBillDatas);
            // The returned ids are those of the passed records, in array order, whether or not the
            // update changed a row.
            objectList = Arrays.stream(baseBillDatas).map(item -> item.get("id")).collect(Collectors.toList());
        }

        // 将其他档案数据同步到基础档案
        if (baseBillDatas != null) {
            saveWriteBaseBillByOther(baseBillDatas);
        }

        // 将基础档案数据同步到其他档案
        if (baseBillDatas != null) {
            saveWriteOtherBillByBase(baseBillDatas);
        }
        return objectList;
    }


    /**
     * 保存eafc_base_bill数据,并与其他档案单据互相同步
     */
    public static List<Object> syncBaseBillDataSave(DynamicObject[] baseBillDatas) {
        // Same flow as syncBaseBillData, except that the records are written with
        // SaveServiceHelper.save, which can also insert records that have no row yet. The log
        // lines mark the two copy passes.
        List<Object> objectList = new ArrayList<>();
        if (baseBillDatas != null && baseBillDatas.length > 0) {
            SaveServiceHelper.save(baseBillDatas);
            objectList = Arrays.stream(baseBillDatas).map(item -> item.get("id")).collect(Collectors.toList());
        }
        // 将其他档案数据同步到基础档案
        if (baseBillDatas != null) {
            saveWriteBaseBillByOther(baseBillDatas);
            log.info("反归档，其它单据同步基础单据");
        }

        // 将基础档案数据同步到其他档案
        if (baseBillDatas != null) {
            saveWriteOtherBillByBase(baseBillDatas);
            log.info("反归档，基础单据同步其它单据");
        }
        return objectList;
    }

    /**
     * An empty or null collection returns an empty list without calling the array version.
     */
    public static List<Object> syncBaseBillData(Collection<DynamicObject> baseBillDatas) {
        List<Object> objectList = new ArrayList<>();
        if (baseBillDatas != null && !baseBillDatas.isEmpty()) {
            objectList = syncBaseBillData(baseBillDatas.toArray(new DynamicObject[0]));
        }
        return objectList;
    }

    /**
     * 将其他档案单据同步到基础档案中(逐条加载)
     *
     * @param dataEntities 其他档案
     */
    private static void saveWriteBaseBillByOtherOld(DynamicObject[] dataEntities) {
        // Per-record way of copying other-form records into eafc_base_bill. Each record costs an
        // exists check plus a single load, and all base records are saved together at the end.
        List<DynamicObject> baseBillList = new ArrayList<>();
        if (dataEntities.length > 0) {
            String formName = dataEntities[0].getDataEntityType().getName();
            //防止被基础单据再次循环触发
            if ("eafc_base_bill".equals(formName)) {
                return;
            }
            //判断有id是为0的数据
            long notIdCount = Arrays.stream(dataEntities).filter(item -> item.getLong("id") == 0L).count();
            // If any record lacks an id, one id is generated per record, not per missing record,
            // and idIndex hands them out in order. Example: three records of which only the second
            // has id 0 draw three ids and use the first.
            long[] genLongIds = new long[0];
            if (notIdCount > 0) {
                genLongIds = DBServiceHelper.genLongIds("tk_eafc_base_bill", dataEntities.length);
            }
            //处理递增id
            AtomicInteger idIndex = new AtomicInteger(0);

            for (int i = 0; i < dataEntities.length; i++) {
                DynamicObject ext = dataEntities[i];
                if (ext.getLong("id") == 0L) {
                    //不存在id时需要利用序列生成唯一id
                    DynamicObject main = BusinessDataServiceHelper.newDynamicObject("eafc_base_bill");
                    // setProperty copies every non-entry property of the base type from ext, which
                    // still has id 0 here. Setting the generated id only afterwards keeps it from
                    // being overwritten.
                    setProperty(ext, main);
                    //处理id
                    long genLongId = genLongIds[idIndex.getAndAdd(1)];
                    //给两个赋值相同的id,证明是同一个单据
                    main.set("id", genLongId);
                    // The source record and the new base record get the same id, which is how the
                    // two are matched by id in later syncs.
                    ext.set("id", genLongId);

                    baseBillList.add(main);
                } else {
                    Object billId = ext.get("id");
                    boolean exists = QueryServiceHelper.exists("eafc_base_bill", billId);
                    if (exists) {
                        DynamicObject main = BusinessDataServiceHelper.loadSingle(billId, "eafc_base_bill");
                        setProperty(ext, main);
                        baseBillList.add(main);
                    } else {
                        //存在id但是基础档案不存在时,新增
                        DynamicObject main = BusinessDataServiceHelper.newDynamicObject("eafc_base_bill");
                        setProperty(ext, main);
                        baseBillList.add(main);
                    }
                }
            }
            if (baseBillList.size() > 0) {
                // All collected base records are saved in one call.
                SaveServiceHelper.save(baseBillList.toArray(new DynamicObject[0]));
            }
        }
    }

    /**
     * 将除基础档案的数据同步到基础档案上,批量save
     *
     * @param dataEntities 其他档案
     */
    public static void saveWriteBaseBillByOtherSave(DynamicObject[] dataEntities) {
        // Batch copy of other-form records into eafc_base_bill, like saveWriteBaseBillByOther,
        // except that existing base records are also written with SaveServiceHelper.save instead
        // of update.
        Map<String, List<String>> allFieldKey = Collections.<String, List<String>>emptyMap();
        DynamicObjectType firstDyType = null;
        if (dataEntities.length > 0) {
            firstDyType = dataEntities[0].getDynamicObjectType();
            if (firstDyType != null) {
                String formName = firstDyType.getName();
                //防止被基础单据再次循环触发
                if ("eafc_base_bill".equals(formName)) {
                    return;
                }
                allFieldKey = EafcUtil.getEntityFieldKey(firstDyType);
            }
        }
        if (dataEntities.length == 0) {
            return;
        }
        Map<String, Map> retDbDyObjMap = new HashMap<>();
        //获取档案表中的所有key
        List<String> baseKeyList = EafcUtil.getAllFieldKey("eafc_base_bill").get("eafc_base_bill");
        //当前单据的字段集合
        List<String> ohterBillList = allFieldKey.get(firstDyType.getName());
        //取字段交集
        List<String> currentBaseBillList = new ArrayList<>();
        // Only fields present in both the source form and eafc_base_bill are loaded and copied, in
        // the source form's field order.
        for (String billKey : ohterBillList) {
            if (baseKeyList.contains(billKey)) {
                currentBaseBillList.add(billKey);
            }
        }
        String loadSql = String.join(",", currentBaseBillList);

        Object[] billIds = Arrays.stream(dataEntities).filter(item -> item.getLong("id") != 0L)
                .map(item -> item.getLong("id")).toArray();
        //按照id 分组,以防缺失
        Map<Long, DynamicObject> longDynamicObjectMap = QueryUtil.loadToMapById(billIds, "eafc_base_bill", loadSql);

        //用来分组的集合(更新和新增集合!)
        Map<String, List<DynamicObject>> retMap = retDbDyObjMap.computeIfAbsent("eafc_base_bill", k -> new HashMap<>());
        for (DynamicObject billObj : dataEntities) {
            Long billId = billObj.getLong("id");
            DynamicObject newDynamicObject = longDynamicObjectMap.get(billId);
            if (newDynamicObject == null) {
                newDynamicObject = BusinessDataServiceHelper.newDynamicObject("eafc_base_bill");
                List<DynamicObject> addNewList = retMap.computeIfAbsent("addNewList", k -> new ArrayList<>());
                addNewList.add(newDynamicObject);
            } else {
                List<DynamicObject> updateList = retMap.computeIfAbsent("updateList", k -> new ArrayList<>());
                updateList.add(newDynamicObject);
            }
            //只处理交集字段
            for (String billKey : currentBaseBillList) {
                newDynamicObject.set(billKey, billObj.get(billKey));
            }
        }
        Set<String> updateFormIds = retDbDyObjMap.keySet();
        for (String updateFormId : updateFormIds) {
            Map<String, List<DynamicObject>> map = retDbDyObjMap.getOrDefault(updateFormId, new HashMap<>());
            List<DynamicObject> updateList = map.get("updateList");
            List<DynamicObject> addNewList = map.get("addNewList");
            if (addNewList != null && !addNewList.isEmpty()) {
                SaveServiceHelper.save(addNewList.toArray(new DynamicObject[0]));
            }
            if (updateList != null && !updateList.isEmpty()) {
                SaveServiceHelper.save(updateList.toArray(new DynamicObject[0]));
            }
        }
    }

    /**
     * 将基础档案的数据同步到其他档案上,批量save
     *
     * @param dataEntities 基础档案
     */
    public static void saveWriteOtherBillByBaseSave(DynamicObject[] dataEntities) {
        // Batch copy of eafc_base_bill records into their business types' own forms, like
        // saveWriteOtherBillByBase, except that invoices are not redirected to eafc_base_bill and
        // existing target records are written with save instead of update.
        Map<String, List<String>> allFieldKey = Collections.<String, List<String>>emptyMap();
        Map<String, Map> retDbDyObjMap = new HashMap<>();
        if (dataEntities.length > 0) {
            DynamicObjectType firstDyType = dataEntities[0].getDynamicObjectType();
            String formName = firstDyType.getName();
            //只处理基础单据
            if (!"eafc_base_bill".equals(formName)) {
                return;
            }
            allFieldKey = EafcUtil.getEntityFieldKey(firstDyType);
        }

        //按照 档案类型的单据id 分组
        Map<String, List<DynamicObject>> billFormGroup = Arrays.stream(dataEntities)
                .collect(Collectors.groupingBy(item -> item.getString("eafc_business.eafc_billid")));
        if (billFormGroup.isEmpty()) {
            return;
        }
        //获取档案表中的所有key
        List<String> baseBillList = allFieldKey.get("eafc_base_bill");
        String loadSql = String.join(",", baseBillList);
        for (Map.Entry<String, List<DynamicObject>> map : billFormGroup.entrySet()) {
            String billFormId = map.getKey();
            List<DynamicObject> billObjs = map.getValue();

            Object[] billIds = billObjs.stream().filter(item -> item.getLong("id") != 0L)
                    .map(item -> item.getLong("id")).toArray();
            //按照id 分组,以防缺失
            Map<Long, DynamicObject> longDynamicObjectMap = QueryUtil.loadToMapById(billIds, billFormId, loadSql);
            //用来分组的集合(更新和新增集合!)
            Map<String, List<DynamicObject>> retMap = retDbDyObjMap.computeIfAbsent(billFormId, k -> new HashMap<>());
            for (DynamicObject billObj : billObjs) {
                Long billId = billObj.getLong("id");
                DynamicObject newDynamicObject = longDynamicObjectMap.get(billId);
                if (newDynamicObject == null) {
                    newDynamicObject = BusinessDataServiceHelper.newDynamicObject(billFormId);
                    List<DynamicObject> addNewList = retMap.computeIfAbsent("addNewList", k -> new ArrayList<>());
                    addNewList.add(newDynamicObject);
                } else {
                    List<DynamicObject> updateList = retMap.computeIfAbsent("updateList", k -> new ArrayList<>());
                    updateList.add(newDynamicObject);
                }
                //复制基础档案字段
                for (String baseKey : baseBillList) {
                    newDynamicObject.set(baseKey, billObj.get(baseKey));
                }
            }
        }
        Set<String> updateFormIds = retDbDyObjMap.keySet();
        for (String updateFormId : updateFormIds) {
            Map<String, List<DynamicObject>> map = retDbDyObjMap.getOrDefault(updateFormId, new HashMap<>());
            List<DynamicObject> updateList = map.get("updateList");
            List<DynamicObject> addNewList = map.get("addNewList");
            if (addNewList != null && !addNewList.isEmpty()) {
                SaveServiceHelper.save(addNewList.toArray(new DynamicObject[0]));
            }
            if (updateList != null && !updateList.isEmpty()) {
                SaveServiceHelper.save(updateList.toArray(new DynamicObject[0]));
            }
        }
    }

    /**
     * 将除基础档案的数据同步到基础档案上
     *
     * @param dataEntities 其他档案
     */
    public static void saveWriteBaseBillByOther(DynamicObject[] dataEntities) {
        // The field keys come from the first record's type, so every record in the array must
        // belong to the same form.
        Map<String, List<String>> allFieldKey = Collections.<String, List<String>>emptyMap();
        DynamicObjectType firstDyType = null;
        if (dataEntities.length > 0) {
            firstDyType = dataEntities[0].getDynamicObjectType();
            if (firstDyType != null) {
                String formName = firstDyType.getName();
                //防止被基础单据再次循环触发
                if ("eafc_base_bill".equals(formName)) {
                    return;
                }
                allFieldKey = EafcUtil.getEntityFieldKey(firstDyType);
            }
        }
        // An empty array returns here; the type check above is skipped for it.
        if (dataEntities.length == 0) {
            return;
        }
        Map<String, Map> retDbDyObjMap = new HashMap<>();
        //获取档案表中的所有key
        List<String> baseKeyList = EafcUtil.getAllFieldKey("eafc_base_bill").get("eafc_base_bill");
        //当前单据的字段集合
        List<String> ohterBillList = allFieldKey.get(firstDyType.getName());
        //取字段交集
        List<String> currentBaseBillList = new ArrayList<>();
        for (String billKey : ohterBillList) {
            if (baseKeyList.contains(billKey)) {
                currentBaseBillList.add(billKey);
            }
        }
        String loadSql = String.join(",", currentBaseBillList);

        // Records with id 0 are left out of the lookup, so they always get a new base object
        // below.
        Object[] billIds = Arrays.stream(dataEntities).filter(item -> item.getLong("id") != 0L)
                .map(item -> item.getLong("id")).toArray();
        //按照id 分组,以防缺失
        Map<Long, DynamicObject> longDynamicObjectMap = QueryUtil.loadToMapById(billIds, "eafc_base_bill", loadSql);

        //用来分组的集合(更新和新增集合!)
        Map<String, List<DynamicObject>> retMap = retDbDyObjMap.computeIfAbsent("eafc_base_bill", k -> new HashMap<>());
        for (DynamicObject billObj : dataEntities) {
            Long billId = billObj.getLong("id");
            DynamicObject newDynamicObject = longDynamicObjectMap.get(billId);
            if (newDynamicObject == null) {
                newDynamicObject = BusinessDataServiceHelper.newDynamicObject("eafc_base_bill");
                List<DynamicObject> addNewList = retMap.computeIfAbsent("addNewList", k -> new ArrayList<>());
                addNewList.add(newDynamicObject);
            } else {
                List<DynamicObject> updateList = retMap.computeIfAbsent("updateList", k -> new ArrayList<>());
                updateList.add(newDynamicObject);
            }
            //只处理交集字段
            for (String billKey : currentBaseBillList) {
                // Each shared field is copied value for value. When id is one of the shared
                // fields, a new base record takes the source record's id.
                newDynamicObject.set(billKey, billObj.get(billKey));
            }
        }

        Set<String> updateFormIds = retDbDyObjMap.keySet();
        for (String updateFormId : updateFormIds) {
            Map<String, List<DynamicObject>> map = retDbDyObjMap.getOrDefault(updateFormId, new HashMap<>());
            List<DynamicObject> updateList = map.get("updateList");
            List<DynamicObject> addNewList = map.get("addNewList");
            // New base records are saved, while existing ones are only updated.
            if (addNewList != null && !addNewList.isEmpty()) {
                SaveServiceHelper.save(addNewList.toArray(new DynamicObject[0]));
            }
            if (updateList != null && !updateList.isEmpty()) {
                SaveServiceHelper.update(updateList.toArray(new DynamicObject[0]));
            }
        }
    }


    /**
     * 将基础档案的数据同步到其他档案上
     *
     * @param dataEntities 基础档案
     */
    public static void saveWriteOtherBillByBase(DynamicObject[] dataEntities) {
        // Copies eafc_base_bill records into the form that each record's business type names,
        // matched by id, so a base record and its form record share one id.
        Map<String, List<String>> allFieldKey = Collections.<String, List<String>>emptyMap();
        Map<String, Map> retDbDyObjMap = new HashMap<>();
        if (dataEntities.length > 0) {
            DynamicObjectType firstDyType = dataEntities[0].getDynamicObjectType();
            // Only base records are processed. When called with another form's records, as in
            // syncBaseBillData's second pass, it returns here.
            String formName = firstDyType.getName();
            //只处理基础单据
            if (!"eafc_base_bill".equals(formName)) {
                return;
            }
            allFieldKey = EafcUtil.getEntityFieldKey(firstDyType);
        }

        //按照 档案类型的单据id 分组
        Map<String, List<DynamicObject>> billFormGroup = Arrays.stream(dataEntities)
                .collect(Collectors.groupingBy(item -> item.getString("eafc_business.eafc_billid")));
        // Records are grouped by the form id in their business type's eafc_billid.
        // Collectors.groupingBy throws NullPointerException when any record's value is null, so
        // every business type must name a form. An empty array gives an empty map and returns
        // here.
        if (billFormGroup.isEmpty()) {
            return;
        }
        //发票数据按基础档案处理
        if (billFormGroup.containsKey("eafc_invoice")) {
            // Invoice records are regrouped under eafc_base_bill, so their group is loaded from
            // and written back to the base table instead of a separate form.
            List<DynamicObject> invoiceList = billFormGroup.remove("eafc_invoice");
            billFormGroup.put("eafc_base_bill", invoiceList);
        }
        //获取档案表中的所有key
        List<String> baseBillList = allFieldKey.get("eafc_base_bill");
        // The full base field list is used both to load each target form and to copy values into
        // it, so every target form is read and written with the base record's field names.
        String loadSql = String.join(",", baseBillList);
        for (Map.Entry<String, List<DynamicObject>> map : billFormGroup.entrySet()) {
            String billFormId = map.getKey();
            List<DynamicObject> billObjs = map.getValue();

            Object[] billIds = billObjs.stream().filter(item -> item.getLong("id") != 0L)
                    .map(item -> item.getLong("id")).toArray();
            //按照id 分组,以防缺失
            Map<Long, DynamicObject> longDynamicObjectMap = QueryUtil.loadToMapById(billIds, billFormId, loadSql);
            //用来分组的集合(更新和新增集合!)
            Map<String, List<DynamicObject>> retMap = retDbDyObjMap.computeIfAbsent(billFormId, k -> new HashMap<>());
            for (DynamicObject billObj : billObjs) {
                Long billId = billObj.getLong("id");
                DynamicObject newDynamicObject = longDynamicObjectMap.get(billId);
                if (newDynamicObject == null) {
                    newDynamicObject = BusinessDataServiceHelper.newDynamicObject(billFormId);
                    List<DynamicObject> addNewList = retMap.computeIfAbsent("addNewList", k -> new ArrayList<>());
                    addNewList.add(newDynamicObject);
                } else {
                    List<DynamicObject> updateList = retMap.computeIfAbsent("updateList", k -> new ArrayList<>());
                    updateList.add(newDynamicObject);
                }
                //复制基础档案字段
                for (String baseKey : baseBillList) {
                    newDynamicObject.set(baseKey, billObj.get(baseKey));
                }
            }
        }
        Set<String> updateFormIds = retDbDyObjMap.keySet();
        for (String updateFormId : updateFormIds) {
            Map<String, List<DynamicObject>> map = retDbDyObjMap.getOrDefault(updateFormId, new HashMap<>());
            List<DynamicObject> updateList = map.get("updateList");
            List<DynamicObject> addNewList = map.get("addNewList");
            // For each form, new target records are saved and existing ones updated.
            if (addNewList != null && !addNewList.isEmpty()) {
                SaveServiceHelper.save(addNewList.toArray(new DynamicObject[0]));
            }
            if (updateList != null && !updateList.isEmpty()) {
                SaveServiceHelper.update(updateList.toArray(new DynamicObject[0]));
            }
        }
    }

    /**
     * 将对象中除了分录的数据同步到另一个对象中
     *
     * @param ext  被复制的对象
     * @param main 复制进去的对象
     */
    private static void setProperty(DynamicObject ext, DynamicObject main) {
        // Properties are taken from the target's type and each is read by the same name from the
        // source. Entry properties are skipped, so sub-entries are never copied.
        DataEntityPropertyCollection coll = main.getDynamicObjectType().getProperties();
        for (IDataEntityProperty prop : coll) {
            if (prop instanceof EntryProp) {
                continue;
            }
            main.set(prop.getName(), ext.get(prop.getName()));
        }
    }

    /**
     * 根据档案获取允许关联的案卷类别与案卷业务类型
     */
    public static CataBusinessType getFileAllowVolumeTypeIds(List<Long> fileIds) {
        // Works in the opposite direction from getVolumnAllowFileTypeIds: given files, it lists
        // the volume business types that could hold all of them. When no file matches, the result
        // keeps a null category id and null business ids.
        CataBusinessType businessType = new CataBusinessType();
        //查询档案的档案类型
        DynamicObjectCollection billQuery = QueryServiceHelper.query("eafc_base_bill", "eafc_business.id,eafc_business.number",
                new QFilter[]{new QFilter("id", "in", fileIds)});
        if (billQuery.size() == 0) {
            return businessType;
        }

        //案卷类别固定为PZ
        businessType.setCategoryId(getCategoryIdByNumber("PZ").get(0));

        //获取当前所有档案的业务类型集合
        List<Long> subBusinessIds = billQuery.stream()
                .map(item -> item.getLong("eafc_business.id"))
                .distinct().collect(Collectors.toList());
        // Each of the four candidate volume business types is kept when its allowed file types
        // contain every distinct file business type. Example: files all of type FP keep PZ, DY and
        // FP; files of types FP and HD keep only PZ. The category lookup above throws
        // IndexOutOfBoundsException when no category is numbered PZ.
        List<String> volumeBusinessNumList = Arrays.asList("PZ", "FP", "DY", "HD");
        //筛选出允许的档案业务类型包含当前所有档案业务类型的案卷业务类型
        List<String> filterBusinessNum = volumeBusinessNumList.stream()
                .filter(businessNum -> {
                    //根据案卷业务类型查询允许的档案业务类型
                    List<Long> parentBusiness = getFileBusIdsByVolumeBus(businessNum);
                    boolean isSubList = EafcUtil.isSubList(parentBusiness, subBusinessIds);
                    return isSubList;
                }).collect(Collectors.toList());
        // The surviving numbers are turned back into eafc_business_type ids, in query order.
        List<Long> volumeBusinessIds = getIdByNumber("eafc_business_type", filterBusinessNum.toArray(new String[]{}));
        businessType.setBusinessIds(volumeBusinessIds);
        return businessType;
    }

    /**
     * 根据编码查询档案业务类型id
     *
     * @param businesNumbers 业务类型编码
     * @return 档案业务类型id
     */
    public static List<Long> getBusinessIdByNumber(String... businesNumbers) {

        // Numbers with no row are dropped silently, and the ids come back in query order, not
        // argument order.
        List<Long> list = new ArrayList<>();
        DynamicObjectCollection query = QueryServiceHelper.query("eafc_business_type", "id", new QFilter[]{new QFilter("number", "in", businesNumbers)});
        if (query.size() == 0) {
            return list;
        }
        return query.stream().map(item -> item.getLong("id")).collect(Collectors.toList());
    }

    /**
     * Looks up category ids by number with the same query as getIdByNumber on eafc_category.
     */
    public static List<Long> getCategoryIdByNumber(String... numbers) {
        return getIdByNumber("eafc_category", numbers);
    }

    /**
     * 根据编码获取业务表的id集合
     *
     * @param numbers    编码
     * @param entityname 表
     * @return 所属表id集合
     */
    private static List<Long> getIdByNumber(String entityname, String... numbers) {
        // Same lookup as getBusinessIdByNumber, but for any entity that has a number field.
        List<Long> list = new ArrayList<>();
        DynamicObjectCollection query = QueryServiceHelper.query(entityname, "id", new QFilter[]{new QFilter("number", "in", numbers)});
        if (query.size() == 0) {
            return list;
        }
        return query.stream().map(item -> item.getLong("id")).collect(Collectors.toList());
    }

    /**
     * Result holder for getFileAllowVolumeTypeIds: the volume category id and the volume business
     * type ids that a set of files allows. Both stay null when no file was found.
     */
    public static class CataBusinessType {
        private Long categoryId;
        private List<Long> businessIds;

        public CataBusinessType() {
        }

        public CataBusinessType(Long categoryId, List<Long> businessIds) {
            this.categoryId = categoryId;
            this.businessIds = businessIds;
        }

        public Long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Long categoryId) {
            this.categoryId = categoryId;
        }

        public List<Long> getBusinessIds() {
            return businessIds;
        }

        public void setBusinessIds(List<Long> businessIds) {
            this.businessIds = businessIds;
        }
    }


    /**
     * 通过发生年份和发生月份，组装发生时间
     */
    public static Date getPeriodByYearAndMonth(Date yearDate, String monthStr) {

        // Only the year of yearDate is used, together with the month from the 1-based monthStr
        // (blank means January) and day 1. Example: monthStr "3" gives index 2, the first of March
        // of that year. A non-numeric monthStr throws NumberFormatException, and "13" rolls over
        // to January of the next year because Calendar is lenient.
        int monthInt = 0;
        // 设置了发生月份
        if (StringUtils.isNotBlank(monthStr)) {
            monthInt = Integer.parseInt(monthStr) - 1;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(yearDate);
        int weekYear = calendar.get(Calendar.YEAR);

        Calendar newCal = Calendar.getInstance();
        // Only year, month and day are set, so the hour, minute, second and millisecond stay those
        // of the current time.
        newCal.set(weekYear, monthInt, 1);
        Date period = newCal.getTime();

        return period;
    }

    /**
     * 获取凭证编码的后缀数字
     */
    public static Long getPzNum(DynamicObject dynamicObject) {
        String filecode = dynamicObject.getString("eafc_file_code");
        return getPzNum(filecode);
    }

    /**
     * 获取凭证编码的后缀数字
     */
    public static Long getPzNum(String filecode) {
        // Parses the last digit run of the code as a long. A blank code gives -1 and a code
        // without digits gives 0, so blank codes sort before numbered ones. Example: a code ending
        // in "-0015" gives 15. A digit run longer than a long can hold throws
        // NumberFormatException.
        long code = -1;
        if (StringUtils.isNotBlank(filecode)) {
            // 最后一串数字
            List<String> nums = EafcUtil.getNum(filecode);
            if (nums.size() > 0) {
                code = Long.parseLong(nums.get(nums.size() - 1));
            } else {
                code = 0;
            }
        }
        return code;
    }

    /**
     * 获取凭证编码的后缀数字转为字符串
     */
    public static String getPzNumStr(String filecode) {
        // Reads the same digit run as getPzNum but keeps it as text, so leading zeros survive.
        // Blank input or no digits give "".
        String code = "";
        if (StringUtils.isNotBlank(filecode)) {
            // 最后一串数字
            List<String> nums = EafcUtil.getNum(filecode);
            if (!nums.isEmpty()) {
                code = nums.get(nums.size() - 1);
            } else {
                code = "";
            }
        }
        return code;
    }

    /**
     * 获取凭证编号中的前缀字符
     */
    public static String getPzWord(String filecode) {
        String code = "";
        // Removes as many characters from the end as the last digit run has. For a code ending in
        // digits this leaves the leading text: "X-015" gives "X-", and an all-digit code gives "".
        if (StringUtils.isNotBlank(filecode)) {
            // 最后一串数字
            String codePz = getPzNumStr(filecode);
            if (filecode.length() == codePz.length()) {
                return "";
            } else if (filecode.length() > codePz.length()) {
                String wordPz = filecode.substring(0, filecode.length() - codePz.length());
                return wordPz;
            }
        }
        return code;
    }

    /**
     * 从数据库中获取同组织、账簿类型、业务类型及年度下已存在的案卷号集合
     *
     * @param dto           案卷生成条件
     * @param blankVolumeId 查询时过滤的案卷id
     */
    public static Set<String> getExistVolumeSet(VolumeGenDto dto, Long blankVolumeId) {
        // Collects the volume numbers already used by volumes of the same archive org, book type
        // and business type. With a year set, only volumes whose eafc_year falls in that calendar
        // year count. The volume with blankVolumeId is left out.
        QFilter typeFilter = new QFilter("eafc_arcorg.id", "=", dto.getOrgId())
                .and("eafc_eafc_book_type.id", "=", dto.getBookTypeId())
                .and("eafc_eafc_business.id", "=", dto.getBusinessId());
        if (dto.getYear() != null) {
            //按自然年过滤
            Date[] endDateYear = DateUtils.getStartAndEndDateYear(dto.getYear());
            typeFilter.and("eafc_year", ">=", endDateYear[0])
                    .and("eafc_year", "<=", endDateYear[1]);
        }
        typeFilter.and("id", "!=", blankVolumeId);
        DynamicObjectCollection queryVolumes = QueryServiceHelper.query("eafc_volume", "eafc_eafc_volume,eafc_volume_name", new QFilter[]{typeFilter});

        Set<String> volumeNums = null;
        if (queryVolumes.size() > 0) {
            volumeNums = queryVolumes.stream().map(item -> item.getString("eafc_eafc_volume"))
                    .collect(Collectors.toSet());
        } else {
            volumeNums = new HashSet<>();
        }
        return volumeNums;
    }

    /**
     * 是否空案卷
     *
     * @return true:空,false:不空
     */
    public static boolean isEmptyVolume(Long volumeId) {
        // A volume counts as empty when no base record points at it through
        // eafc_volume_relationid. Counts stored on the volume itself are not read.
        QFilter filter = new QFilter("eafc_volume_relationid", "=", volumeId);
        return !QueryServiceHelper.exists("eafc_base_bill", filter.toArray());
    }

    /**
     * 获取案卷开始结束时间, 区分报表与普通案卷
     */
    public static Date[] getVolumeStartAndEnd(DynamicObject volumnDyObj, String formType) {
        // Returns the first and last instant a volume covers, from its year, month, quarter and
        // half-year fields. formType "TYPE_BB" uses the business number to choose between a month,
        // a quarter, a half year or the rest of the year. Any other form type uses the month when
        // one is set and the whole year otherwise.
        Date yearDate = volumnDyObj.getDate("eafc_year");
        String monthStr = volumnDyObj.getString("eafc_month");
        String busNum = volumnDyObj.getString("eafc_eafc_business.number");
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        if ("TYPE_BB".equals(formType)) {
            String quarterStr = volumnDyObj.getString("eafc_quarter");
            String halfyearStr = volumnDyObj.getString("eafc_halfyear");
            startCal = Calendar.getInstance();
            endCal = Calendar.getInstance();
            Date period = getPeriodByYearAndMonth(yearDate, monthStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(period);
            //按业务类型(月报/季报/半年报/年报)确定起止月份
            startCal.set(Calendar.MILLISECOND, 0);
            // Month indexes are 0-based. Example for JB with quarter "3": start 6 and end 9 - 1 =
            // 8, so July through September. BNB with half year "2" gives 6 to 11. A blank or
            // non-numeric quarter or half year throws NumberFormatException.
            int startMonth = 0, endMonth = 0;
            if ("YB".equals(busNum)) {
                startMonth = calendar.get(Calendar.MONTH);
                endMonth = calendar.get(Calendar.MONTH);
            } else if ("JB".equals(busNum)) {
                int multiple = Integer.parseInt(quarterStr);
                startMonth = (multiple - 1) * 3;
                endMonth = multiple * 3;
                endMonth = (endMonth > 0) ? endMonth - 1 : endMonth;
            } else if ("BNB".equals(busNum)) {
                int multiple = Integer.parseInt(halfyearStr);
                startMonth = (multiple - 1) * 6;
                endMonth = multiple * 6;
                startMonth = Math.max(startMonth, 0);
                endMonth = (endMonth > 0) ? endMonth - 1 : endMonth;
            } else { // NB-年度
                // Any other business number, NB included, runs from the period's month (January
                // when eafc_month is blank) to December.
                startMonth = calendar.get(Calendar.MONTH);
                endMonth = 11;
            }
            startCal.set(calendar.get(Calendar.YEAR), startMonth, 1, 0, 0, 0);
            // The end is first set to day 1 of its month so that getActualMaximum measures that
            // month; the next line then moves it to the last day. The end keeps the current time's
            // milliseconds, while the start has them cleared.
            endCal.set(calendar.get(Calendar.YEAR), endMonth, 1, 23, 59, 59);
            endCal.set(Calendar.DAY_OF_MONTH, endCal.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {   // 普通案卷
            // A set month gives that month's first day at 00:00:00 to its last day at 23:59:59. A
            // blank month gives the whole calendar year of yearDate.
            if (StringUtils.isNotBlank(monthStr)) {
                Date period = getPeriodByYearAndMonth(yearDate, monthStr);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(period);
                //月度开始结束时间
                startCal = Calendar.getInstance();
                startCal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0);
                startCal.set(Calendar.MILLISECOND, 0);
                endCal = Calendar.getInstance();
                // getActualMaximum is taken from the calendar that holds the period, so the last
                // day matches that month, for example 28 or 29 in February.
                endCal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(yearDate);
                startCal = Calendar.getInstance();
                startCal.set(Calendar.MILLISECOND, 0);
                startCal.set(calendar.get(Calendar.YEAR), 0, 1, 0, 0, 0);
                endCal = Calendar.getInstance();
                endCal.set(calendar.get(Calendar.YEAR), 11, 31, 23, 59, 59);
            }
        }
        return new Date[]{startCal.getTime(), endCal.getTime()};
    }

    /**
     * 获取时间月度开始和结束
     */
    public static Date[] getDateMonthStartAndEnd(Date period) {
        // Month bounds of any date: day 1 at 00:00:00.000 to the last day at 23:59:59. The end
        // keeps the current time's milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(period);
        //月度开始结束时间
        Calendar startCal = Calendar.getInstance();
        startCal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        Calendar endCal = Calendar.getInstance();
        endCal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
        return new Date[]{startCal.getTime(), endCal.getTime()};
    }

    /**
     * 获取时间年度开始和结束
     */
    public static Date[] getDateYearStartAndEnd(Date period) {
        // Year bounds of any date: the first day of the year at 00:00:00.000 to the last day at
        // 23:59:59. getCycleFilter builds its eafc_year range from these.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(period);
        //年度开始结束时间
        Calendar startCal = Calendar.getInstance();
        startCal.set(calendar.get(Calendar.YEAR), 0, 1, 0, 0, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        Calendar endCal = Calendar.getInstance();
        endCal.set(calendar.get(Calendar.YEAR), 11, 31, 23, 59, 59);
        return new Date[]{startCal.getTime(), endCal.getTime()};
    }

    /**
     * 获取1到总数之间最小的未使用序号并加入已使用列表 (return 0 代表没有可用的序号)
     *
     * @param havNums 已使用的序号
     * @param total   最大值
     */
    public static int complementNum(List<Integer> havNums, int total) {
        // Finds the smallest number from 1 to total that is not yet in havNums and adds it to the
        // list, so repeated calls hand out distinct numbers. Example: havNums [1, 2, 4] with total
        // 5 returns 3, and the list becomes [1, 2, 4, 3]. With total below 1, or every number
        // taken, 0 is returned and the list is unchanged.
        for (int i = 1; i <= total; i++) {
            if (!havNums.contains(i)) {
                havNums.add(i);
                return i;
            }
        }
        return 0;
    }

    /**
     * 获取过滤后的案卷集合
     */
    public static List<DynamicObject> getCategoryVolumes(List<DynamicObject> billObjs, QFilter qFilterDate, Object orgId, Object bookTypeId, Object businessId) {
        // Loads full volumes of the given archive org, book type and business type whose status is
        // not VolumeStauts.VAR_9 and that also match qFilterDate; both filters must hold.
        QFilter typeFilter = new QFilter("eafc_arcorg.id", "=", orgId)
                .and("eafc_eafc_book_type.id", "=", bookTypeId)
                .and("eafc_eafc_business.id", "=", businessId)
                .and("eafc_volume_stauts", "!=", EafcVolumeConstant.VolumeStauts.VAR_9.getValue());
        // 排除已有的id
        List<Long> existBillIds = billObjs.stream()
                .filter(item -> item.getLong("id") != 0L)
                .map(item -> item.getLong("id")).collect(Collectors.toList());
        // Ids of the passed objects are excluded, so volumes the caller already holds are not
        // loaded again. Objects with id 0 are ignored for this.
        if (!existBillIds.isEmpty()) {
            typeFilter.and("id", "not in", existBillIds);
        }
        QFilter[] filterVolume = {typeFilter, qFilterDate};
        DynamicObject[] volumeObjs = BusinessDataServiceHelper.load("eafc_volume",
                "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode", filterVolume);
        List<DynamicObject> volumeObjList;
        if (volumeObjs.length > 0) {
            volumeObjList = Arrays.stream(volumeObjs).collect(Collectors.toList());
        } else {
            volumeObjList = new ArrayList<>();
        }
        return volumeObjList;
    }

    /**
     * 获取案卷名称
     * 组织 + 年份 + 期间 + "-" + 业务类型
     */
    public static String getVolumeName(DynamicObject org, DynamicObject business, Date year, String cycleName) {
        // Builds the name from the org name, the year formatted as four digits plus the localized
        // year suffix, cycleName, a hyphen, then the business name. A missing org or business name
        // becomes an empty string.
        String weekYear = DateUtils.format(year, "yyyy");
        String yearStr = weekYear + ResManager.loadKDString("年", "VolumeUtil_1", "eafc-base");
        String businessName = business.get("name") != null ? business.getString("name") : "";
        String orgName = org.get("name") != null ? org.getString("name") : "";
        return orgName + yearStr + cycleName + "-" + businessName;
    }

    /**
     * Only changes the in-memory record and saves nothing, so the caller must persist it, for
     * example through syncBaseBillData.
     */
    public static void clearFileVolumeInfo(DynamicObject baseBill) {
        baseBill.set("eafc_volume_relationid", 0L);
        baseBill.set("eafc_volume", null);
    }

    /**
     * 根据业务类型判断期间编号时所取字段
     */
    public static String getVolumeCycleField(DynamicObject business) {
        // Names the field that holds a volume's cycle value. For category BB, YB uses the month,
        // JB the quarter and BNB the half year, while any other BB business gets "". Every other
        // category uses the month. The business object must carry a loaded eafc_category.
        DynamicObject category = business.getDynamicObject("eafc_category");
        String busNum = business.get("number") != null ? business.getString("number") : "";
        if ("BB".equals(category.getString("number"))) {
            if ("YB".equals(busNum)) {
                return "eafc_month";
            }
            if ("JB".equals(busNum)) {
                return "eafc_quarter";
            }
            if ("BNB".equals(busNum)) {
                return "eafc_halfyear";
            }
            return "";
        } else {
            return "eafc_month";
        }
    }

    /**
     * 根据案卷状态、组织、账簿类型、业务类型及归档明细获取案卷
     */
    public static List<DynamicObject> getSystemInputVolumes(List<DynamicObject> billObjs, QFilter qFilterDate, Object orgId, Object bookTypeId, Object businessId, AutoVolumeHelper.DetailDto typeDto) {
        // Only volumes in status 1, 2 or 7 of the caller's period with the same archive detail string are returned.
        QFilter typeFilter = new QFilter("eafc_arcorg.id", "=", orgId)
                .and("eafc_eafc_book_type.id", "=", bookTypeId)
                .and("eafc_eafc_business.id", "=", businessId)
                .and("eafc_volume_stauts", "in", new String[]{"1", "2", "7"});
        // 筛选
        typeDto.getMap();
        String archDetailString = typeDto.getArchDetailString();
        typeFilter.and("eafc_arch_detail", "=", archDetailString);
        // 排除已有的id
        List<Long> existBillIds = billObjs.stream()
                .filter(item -> item.getLong("id") != 0L)
                .map(item -> item.getLong("id")).collect(Collectors.toList());
        // Volumes already held in billObjs are excluded, and the caller's qFilterDate is applied
        // together with this filter.
        if (!existBillIds.isEmpty()) {
            typeFilter.and("id", "not in", existBillIds);
        }
        QFilter[] filterVolume = {typeFilter, qFilterDate};
        DynamicObject[] volumeObjs = BusinessDataServiceHelper.load("eafc_volume",
                "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode", filterVolume);
        List<DynamicObject> volumeObjList;
        if (volumeObjs.length > 0) {
            volumeObjList = Arrays.stream(volumeObjs).collect(Collectors.toList());
        } else {
            volumeObjList = new ArrayList<>();
        }
        return volumeObjList;
    }

    /**
     * 根据案卷状态、期间、凭证类型、来源系统与案卷业务类型，获取案卷
     */
    public static List<DynamicObject> getSystemInputVolumesOld(List<DynamicObject> billObjs, QFilter qFilterDate, Object orgId, Object bookTypeId, Object businessId, String voucherType, String system) {
        // Matches volumes by voucher type and source system instead of by archive detail string,
        // and accepts statuses 1, 2 and 7 as getSystemInputVolumes does.
        QFilter typeFilter = new QFilter("eafc_arcorg.id", "=", orgId)
                .and("eafc_eafc_book_type.id", "=", bookTypeId)
                .and("eafc_eafc_business.id", "=", businessId)
                .and("eafc_voucher_type", "=", voucherType)
                .and("eafc_source_system", "=", system)
                .and("eafc_volume_stauts", "in", new String[]{"1", "2", "7"});
        // 排除已有的id
        List<Long> existBillIds = billObjs.stream()
                .filter(item -> item.getLong("id") != 0L)
                .map(item -> item.getLong("id")).collect(Collectors.toList());
        if (existBillIds.size() > 0) {
            typeFilter.and("id", "not in", existBillIds);
        }
        QFilter[] filterVolume = {typeFilter, qFilterDate};
        DynamicObject[] volumeObjs = BusinessDataServiceHelper.load("eafc_volume",
                "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode", filterVolume);
        List<DynamicObject> volumeObjList;
        if (volumeObjs.length > 0) {
            volumeObjList = Arrays.stream(volumeObjs).collect(Collectors.toList());
        } else {
            volumeObjList = new ArrayList<>();
        }
        return volumeObjList;
    }

    /**
     * Returns the cycle value from the field getVolumeCycleField would name: month, quarter or
     * half year for category BB, and month otherwise. Blank values, and BB businesses other than
     * YB, JB and BNB, give null.
     */
    public static String getMonthStrByBus(DynamicObject billObj, String cateNum, String busNum) {
        // 获取月份
        String month = billObj.getString("eafc_month");
        if ("BB".equals(cateNum)) {
            if ("YB".equals(busNum)) {
                if (StringUtils.isBlank(month)) {
                    return null;
                }
                return month;
            }
            if ("JB".equals(busNum)) {
                String quarter = billObj.getString("eafc_quarter");
                if (StringUtils.isBlank(quarter)) {
                    return null;
                }
                return quarter;
            }
            if ("BNB".equals(busNum)) {
                String halfyear = billObj.getString("eafc_halfyear");
                if (StringUtils.isBlank(halfyear)) {
                    return null;
                }
                return halfyear;
            }
            return null;
        } else {
            if (StringUtils.isBlank(month)) {
                return null;
            }
            return month;
        }
    }

    /**
     * 根据档案数据解析出凭证字号范围值
     */
    public static Map<String, Object> getBillRange(List<DynamicObject> pzBills) {
        // Orders files by the numeric suffix of each file code, so codes "A-9" and "A-10" sort as
        // 9 then 10 and give the range "A-9 - A-10". A plain string sort would put "A-10" first.
        // Start and end times are the eafc_period of the first and last file in that order, not
        // the earliest and latest period.
        Map<String, Object> map = new HashMap<>();
        String billnumrange = "";
        Date startTime = null;
        Date endTime = null;
        Integer voucherCount = pzBills.size();
        if (voucherCount > 1) {
            List<DynamicObject> sortFiles = pzBills.stream().sorted(Comparator.comparing(dynamicObject -> getPzNum(dynamicObject))).collect(Collectors.toList());
            DynamicObject firstPz = sortFiles.get(0);
            DynamicObject endPz = sortFiles.get(sortFiles.size() - 1);
            startTime = firstPz.getDate("eafc_period");
            endTime = endPz.getDate("eafc_period");
            billnumrange = firstPz.getString("eafc_file_code") + " - " + endPz.getString("eafc_file_code");
        } else if (voucherCount == 1) {
            // With one file, its code alone is the range and its period is both start and end. An
            // empty list gives "" and null times.
            billnumrange = pzBills.get(0).getString("eafc_file_code");
            startTime = pzBills.get(0).getDate("eafc_period");
            endTime = pzBills.get(0).getDate("eafc_period");
        }
        map.put("billnumrange", billnumrange);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return map;
    }

    /**
     * 获取期间过滤器
     */
    public static QFilter getCycleFilter(String busNum, Date year, String cycleVal) {
        // Always limits eafc_year to the calendar year of year, then adds the cycle field. JB adds
        // eafc_quarter and BNB adds eafc_halfyear. Otherwise eafc_month is added only when
        // cycleVal is not blank, so YB or NB with a blank value match the whole year.
        Date[] startAndEnd = getDateYearStartAndEnd(year);
        QFilter qFilter = new QFilter("eafc_year", ">=", startAndEnd[0])
                .and("eafc_year", "<=", startAndEnd[1]);
        if ("JB".equals(busNum)) {
            qFilter.and("eafc_quarter", "=", cycleVal);
        } else if ("BNB".equals(busNum)) {
            qFilter.and("eafc_halfyear", "=", cycleVal);
        } else if (StringUtils.isNotBlank(cycleVal)) {
            qFilter.and("eafc_month", "=", cycleVal);
        }
        return qFilter;
    }

    /**
     * 获取报表/普通案卷期间编号上的期间字符
     */
    public static String getCycleStr(String categoryNum, String busNum, int month) {
        // Turns a 1-based month into the cycle text used in a volume number. Example: month 5
        // gives "2" for JB and "1" for BNB; month 7 gives "3" for JB and "2" for BNB. NB and YB
        // under BB, and every other category, use the month itself; another BB business gives "".
        String ret = "";
        if ("BB".equals(categoryNum)) {
            if ("NB".equals(busNum)) {
                ret = month + "";
            } else if ("JB".equals(busNum)) {
                if (1 <= month && month <= 3) {
                    ret = "1";
                } else if (4 <= month && month <= 6) {
                    ret = "2";
                } else if (7 <= month && month <= 9) {
                    ret = "3";
                } else {
                    ret = "4";
                }
            } else if ("BNB".equals(busNum)) {
                if (1 <= month && month <= 6) {
                    ret = "1";
                } else {
                    ret = "2";
                }
            } else if ("YB".equals(busNum)) {
                ret = month + "";
            }
        } else {
            ret = month + "";
        }
        return ret;
    }

    /**
     * 根据案卷id获取关联的所有的基础档案数据
     */
    public static ArchiveRelationFileDto getVolumeArchiveRelationFiles(Long volumeId) {
        String baseBillTable = "tk_eafc_base_bill";
        EafcBaseBillConstant.DT.getDBRouteKey();
        // voucherOrOtherIds receives every base record in the volume. Only the PZ records among
        // them are passed to BusRelationHelper to find their linked data.
        ArchiveRelationFileDto relationFileDto = new ArchiveRelationFileDto();
        List<DynamicObject> queryObj = QueryServiceHelper.query("eafc_base_bill", "id,eafc_business.number", new QFilter("eafc_volume_relationid", "=", volumeId).toArray());
        List<Long> billIds = queryObj.stream().map(item -> item.getLong("id")).collect(Collectors.toList());
        relationFileDto.getVoucherOrOtherIds().addAll(billIds);
        // 查询出所有的凭证数据
        List<Long> voucherIds = queryObj.stream().filter(item -> "PZ".equals(
                item.getString("eafc_business.number"))).map(item -> item.getLong("id")).collect(Collectors.toList());
        // 获取凭证关联的单据
        ArcCollectionDataDto dataDto = BusRelationHelper.getArcCollectionData(voucherIds, "PZ", false, false);
        List<ArcBaseDto> flagDtoList = dataDto.getFlagVoucherDtoList(false);
        // Each linked item is filed by its DTO class into bills, invoices, bank items or custom
        // business items. Items of any other class are not recorded.
        flagDtoList.stream().forEach(item -> {
            if (item instanceof ArcBillDto) {
                relationFileDto.getBillIds().add(item.getId());
            } else if (item instanceof ArcInvoiceDto) {
                relationFileDto.getInvoiceIds().add(item.getId());
            } else if (item instanceof ArcBankDto) {
                relationFileDto.getBankIds().add(item.getId());
            } else if (item instanceof ArcCustomBusDto) {
                relationFileDto.getCusBusIds().add(item.getId());
            }
        });
        return relationFileDto;
    }

    /**
     * 按凭证号(凭证类)或创建时间(其他)对档案数据进行排序
     */
    public static List<DynamicObject> getSortFileVolumeSerialNo(DynamicObject[] billObjs) {
        if (billObjs == null || billObjs.length == 0) {
            return new ArrayList<>();
        }
        // The first record's business type decides the order for all records. PZ, in any letter
        // case, sorts with VoucherComparator; anything else sorts by creation time.
        DynamicObject billObj = billObjs[0];
        // 判断是否业务类型是否是PZ类型
        Object busObj = billObj.get("eafc_business");
        DynamicObject business = QueryUtil.getDynamicObjectOrId("eafc_business_type", busObj);
        List<DynamicObject> billObjList;
        if ("PZ".equalsIgnoreCase(business.getString("number"))) {
            billObjList = Arrays.stream(billObjs).sorted(new VoucherComparator()).collect(Collectors.toList());
        } else {
            billObjList = Arrays.stream(billObjs).sorted(new BillComparator()).collect(Collectors.toList());
        }
        return billObjList;
    }

    /**
     * 根据档案数据解析出凭证字号范围值
     *
     * @param pzBills   排好序的
     * @param isSetSerial 是否设置流水号
     */
    public static JSONObject getBillRange(DynamicObject[] pzBills, boolean isSetSerial) {
        // Derives a volume's range from files that must already be sorted. The code range uses the
        // first and last array elements as given, while the start and end times are the minimum
        // and maximum found with the comparator for the first file's business type.
        JSONObject ret = new JSONObject();
        String billnumrange = "";
        Date startTime = null;
        Date endTime = null;
        Integer voucherCount = pzBills.length;
        String highEncryptType = "";
        String entityStatus = "";
        // Every min or max below can call get() on its Optional, because this branch runs only
        // when there is at least one file.
        if (voucherCount > 0) {
            DynamicObject firstDyObj = pzBills[0];
            // The first file must have a business number; a null number throws on the equals calls
            // below.
            String businessType = firstDyObj.getString("eafc_business.number");
            List<String> sysBusinessNum = EafcCollectConstant.getSysBusinessNum();

            if (businessType.equals("PZ")) {
                Optional<DynamicObject> minPeriod = Arrays.stream(pzBills).min(new VoucherDateComparator());
                Optional<DynamicObject> maxPeriod = Arrays.stream(pzBills).max(new VoucherDateComparator());
                startTime = minPeriod.get().getDate("eafc_account_date");
                endTime = maxPeriod.get().getDate("eafc_account_date");
            } else if (businessType.equals("ZZ") || businessType.equals("MXZ") || businessType.equals("XJRJZ")
                    || businessType.equals("CKRJZ")
                    || businessType.equals("GDZCKP")
                    || businessType.equals("GDZCQD")) {
                // For these ledger-type businesses, the earliest and latest eafc_period are passed
                // together with their own month index to DateUtils.getStartDate and getEndDate.
                Optional<DynamicObject> minPeriod = Arrays.stream(pzBills).min(new AccountBookDateComparator());
                Optional<DynamicObject> maxPeriod = Arrays.stream(pzBills).max(new AccountBookDateComparator());
                startTime = minPeriod.get().getDate("eafc_period");
                endTime = maxPeriod.get().getDate("eafc_period");
                if (startTime != null) {
                    startTime = DateUtils.getStartDate(startTime, DateUtils.getMonth(startTime));
                }
                if (endTime != null) {
                    endTime = DateUtils.getEndDate(endTime, DateUtils.getMonth(endTime));
                }
            } else if (businessType.equals("YB")) {
                Optional<DynamicObject> minPeriod = Arrays.stream(pzBills).min(new ReportMonthDateComparator());
                Optional<DynamicObject> maxPeriod = Arrays.stream(pzBills).max(new ReportMonthDateComparator());
                // 开始时间与结束时间
                Date startYear = minPeriod.get().getDate("eafc_period");
                Date endYear = maxPeriod.get().getDate("eafc_period");
                String startMonth = minPeriod.get().getString("eafc_month");
                String endMonth = maxPeriod.get().getString("eafc_month");
                if (StringUtils.isNotBlank(startMonth)) {
                    // The 1-based eafc_month becomes the 0-based month index passed to DateUtils.
                    // A blank month leaves that bound null.
                    startTime = DateUtils.getStartDate(startYear, Integer.parseInt(startMonth) - 1);
                }
                if (StringUtils.isNotBlank(endMonth)) {
                    endTime = DateUtils.getEndDate(endYear, Integer.parseInt(endMonth) - 1);
                }
            } else if (businessType.equals("JB")) {
                Optional<DynamicObject> minPeriod = Arrays.stream(pzBills).min(new ReportQuarterDateComparator());
                Optional<DynamicObject> maxPeriod = Arrays.stream(pzBills).max(new ReportQuarterDateComparator());
                // 开始时间与结束时间
                Date startYear = minPeriod.get().getDate("eafc_period");
                Date endYear = maxPeriod.get().getDate("eafc_period");
                String startQuarter = minPeriod.get().getString("eafc_quarter");
                String endQuarter = maxPeriod.get().getString("eafc_quarter");
                if (StringUtils.isNotBlank(startQuarter)) {
                    // Quarter q maps to month indexes (q - 1) * 3 and q * 3 - 1. Example: quarter
                    // "2" gives 3 to 5, April to June.
                    int startMonth = (Integer.parseInt(startQuarter) - 1) * 3;
                    startTime = DateUtils.getStartDate(startYear, startMonth);
                }
                if (StringUtils.isNotBlank(endQuarter)) {
                    int endMonth = Integer.parseInt(endQuarter) * 3;
                    endTime = DateUtils.getEndDate(endYear, endMonth - 1);
                }
            } else if (businessType.equals("BNB")) {
                Optional<DynamicObject> minPeriod = Arrays.stream(pzBills).min(new ReportHalfYearDateComparator());
                Optional<DynamicObject> maxPeriod = Arrays.stream(pzBills).max(new ReportHalfYearDateComparator());
                // 开始时间与结束时间
                Date startYear = minPeriod.get().getDate("eafc_period");
                Date endYear = maxPeriod.get().getDate("eafc_period");
                // Half year h maps to month indexes (h - 1) * 6 and h * 6 - 1, read here from
                // eafc_half_year.
                String startHalfYear = minPeriod.get().getString("eafc_half_year");
                String endHalfYear = maxPeriod.get().getString("eafc_half_year");
                if (StringUtils.isNotBlank(startHalfYear)) {
                    int startMonth = (Integer.parseInt(startHalfYear) - 1) * 6;
                    startTime = DateUtils.getStartDate(startYear, startMonth);
                }
                if (StringUtils.isNotBlank(endHalfYear)) {
                    int endMonth = Integer.parseInt(endHalfYear) * 6;
                    endTime = DateUtils.getEndDate(endYear, endMonth - 1);
                }
            } else if (businessType.equals("NB")) {
                Optional<DynamicObject> minPeriod = Arrays.stream(pzBills).min(new ReportYearDateComparator());
                Optional<DynamicObject> maxPeriod = Arrays.stream(pzBills).max(new ReportYearDateComparator());
                // 开始时间与结束时间
                Date startYear = minPeriod.get().getDate("eafc_period");
                Date endYear = maxPeriod.get().getDate("eafc_period");
                if (startYear != null) {
                    // Annual reports cover month indexes 0 to 11 of the earliest and latest period
                    // years.
                    startTime = DateUtils.getStartDate(startYear, 0);
                }
                if (endYear != null) {
                    endTime = DateUtils.getEndDate(endYear, 11);
                }
            } else if (businessType.equals("YETJB") || businessType.equals("DZD")) {
                Optional<DynamicObject> minPeriod = Arrays.stream(pzBills).min(new OtherTypeDateComparator());
                Optional<DynamicObject> maxPeriod = Arrays.stream(pzBills).max(new OtherTypeDateComparator());
                startTime = minPeriod.get().getDate("eafc_biz_date");
                endTime = maxPeriod.get().getDate("eafc_biz_date");
            } else if (businessType.equals("SWZL")) {
                Optional<DynamicObject> minPeriod = Arrays.stream(pzBills).min(new SwTypeDateComparator());
                Optional<DynamicObject> maxPeriod = Arrays.stream(pzBills).max(new SwTypeDateComparator());
                startTime = minPeriod.get().getDate("eafc_business_date");
                endTime = maxPeriod.get().getDate("eafc_business_date");
            } else if (!sysBusinessNum.contains(businessType)) {
                // 非系统级业务类型按期间设置起止时间
                Optional<DynamicObject> minPeriod = Arrays.stream(pzBills).min(new AccountBookDateComparator());
                Optional<DynamicObject> maxPeriod = Arrays.stream(pzBills).max(new AccountBookDateComparator());
                startTime = minPeriod.get().getDate("eafc_period");
                endTime = maxPeriod.get().getDate("eafc_period");
                if (startTime != null) {
                    startTime = DateUtils.getStartDate(startTime, DateUtils.getMonth(startTime));
                }
                if (endTime != null) {
                    endTime = DateUtils.getEndDate(endTime, DateUtils.getMonth(endTime));
                }
            }
            // 档案编号范围
            String firstNum = pzBills[0].getString("eafc_file_code");
            String lastNum = pzBills[pzBills.length - 1].getString("eafc_file_code");
            billnumrange = firstNum + " - " + lastNum;
            // 设置最高加密类型
            Integer highEncryptTypeInteger = Arrays.stream(pzBills).map(item -> item.getString("eafc_encrypt_type"))
                    .filter(StringUtil::isInteger).map(Integer::parseInt)
                    .max(Integer::compare).orElse(Integer.parseInt(EafcBaseBillConstant.EncryptType.VAR_1.getValue()));
            // The highest numeric encryption type wins. Values that are not integers are skipped,
            // and when none is numeric EncryptType.VAR_1 is used. Example: types "1", "3" and
            // blank give "3".
            highEncryptType = highEncryptTypeInteger + "";
            // 判断卷总览状态
            entityStatus = VolumeUtil.getBaseBillEntityStatus(pzBills, isSetSerial);
        }
        // 只有一条
        if (voucherCount == 1) {
            // With exactly one file, its code alone is the range and its encryption type is taken
            // as stored, even when blank or non-numeric.
            billnumrange = pzBills[0].getString("eafc_file_code");
            highEncryptType = pzBills[0].getString("eafc_encrypt_type");
            if (isSetSerial) {
                pzBills[0].set("eafc_volume_serial_no", 1);
            }
        }
        ret.put("highEncryptType", highEncryptType);
        ret.put("billnumrange", billnumrange);
        ret.put("startTime", startTime);
        ret.put("endTime", endTime);
        ret.put("entityStatus", entityStatus);
        return ret;
    }

    /**
     * 设置基础单据的流水号并返回卷的实体状态
     */
    public static String getBaseBillEntityStatus(DynamicObject[] pzBills, boolean isSetSerial) {
        //  判断卷总览状态
        String entityStatus = "";
        // When isSetSerial is true, files are numbered 1 to n by array position, so they must
        // already be sorted. The volume status is then derived from the file statuses. Example:
        // files in EntityStatus VAR_1 and VAR_2 give VAR_3, only VAR_2 gives VAR_2, only VAR_1
        // gives VAR_1, and neither gives "".
        boolean isExistDz = false; // 是否存在待组
        boolean isExistZz = false; // 是否存在在组
        for (int i = 0; i < pzBills.length; i++) {
            DynamicObject bill = pzBills[i];
            if (isSetSerial) {
                bill.set("eafc_volume_serial_no", i + 1);
            }
            String tmpEntityStatus = bill.getString("eafc_entity_status");
            // 待组
            if (EafcBaseBillConstant.EntityStatus.VAR_1.getValue().equals(tmpEntityStatus)) {
                isExistDz = true;
            }
            // 在组
            if (EafcBaseBillConstant.EntityStatus.VAR_2.getValue().equals(tmpEntityStatus)) {
                isExistZz = true;
            }
        }
        if (isExistZz && isExistDz) {
            entityStatus = EafcVolumeConstant.EafcEafcEntityStatus.VAR_3.getValue(); // 部分在组
        } else if (isExistZz) {
            entityStatus = EafcVolumeConstant.EafcEafcEntityStatus.VAR_2.getValue(); // 在组
        } else if (isExistDz) {
            entityStatus = EafcVolumeConstant.EafcEafcEntityStatus.VAR_1.getValue(); // 待组
        }
        return entityStatus;
    }

    /**
     * 按排序配置依次比较多个字段,前一个字段相同时再按下一个字段排序
     */
    public static class VolumeSortComparator implements Comparator<DynamicObject> {
        /**
         * Sort keys in priority order. compare returns the first non-zero result, and 0 when all
         * keys tie or the list is empty.
         */
        private List<AutoVolumeHelper.SortDto> sortDtoList;

        public VolumeSortComparator(List<AutoVolumeHelper.SortDto> sortDtoList) {
            this.sortDtoList = sortDtoList;
        }

        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            for (AutoVolumeHelper.SortDto sortDto : sortDtoList) {
                String field = sortDto.getField();
                // Any rule other than exactly "asc" sorts descending. A type matching none of the
                // branches is skipped.
                String rule = sortDto.getRule();
                Integer type = sortDto.getType();
                if (AutoVolumeHelper.SORT_TYPE_TEXT.equals(type) || AutoVolumeHelper.SORT_TYPE_TEXT_NUM.equals(type)) {
                    String codeO1 = o1.getString(field);
                    String codeO2 = o2.getString(field);
                    if (AutoVolumeHelper.SORT_TYPE_TEXT.equals(type)) {
                        if (StringUtil.isBlank(codeO1)) {
                            codeO1 = "";
                        }
                        if (StringUtil.isBlank(codeO2)) {
                            codeO2 = "";
                        }
                        if ("asc".equals(rule)) {
                            int result = codeO1.compareTo(codeO2);
                            if (result != 0) {
                                return result;
                            }
                        } else {
                            int result = codeO2.compareTo(codeO1);
                            if (result != 0) {
                                return result;
                            }
                        }
                    } else {
                        // TEXT_NUM treats blank as "0" and parses with Integer.parseInt, so a
                        // non-numeric or out-of-range value throws NumberFormatException.
                        if (StringUtil.isBlank(codeO1)) {
                            codeO1 = "0";
                        }
                        if (StringUtil.isBlank(codeO2)) {
                            codeO2 = "0";
                        }
                        int num1 = Integer.parseInt(codeO1);
                        int num2 = Integer.parseInt(codeO2);
                        if ("asc".equals(rule)) {
                            int result = Integer.compare(num1, num2);
                            if (result != 0) {
                                return result;
                            }
                        } else {
                            int result = Integer.compare(num2, num1);
                            if (result != 0) {
                                return result;
                            }
                        }
                    }
                } else if (AutoVolumeHelper.SORT_TYPE_DATE.equals(type)) {
                    Date codeO1 = o1.getDate(field);
                    Date codeO2 = o2.getDate(field);
                    // Missing dates count as the epoch, so they sort first ascending and last
                    // descending.
                    if (codeO1 == null) {
                        codeO1 = new Date(0);
                    }
                    if (codeO2 == null) {
                        codeO2 = new Date(0);
                    }
                    if ("asc".equals(rule)) {
                        int result = codeO1.compareTo(codeO2);
                        if (result != 0) {
                            return result;
                        }
                    } else {
                        int result = codeO2.compareTo(codeO1);
                        if (result != 0) {
                            return result;
                        }
                    }
                } else if (AutoVolumeHelper.SORT_TYPE_COMBO.equals(type)) {
                    String codeO1 = o1.getString(field);
                    String codeO2 = o2.getString(field);
                    if (StringUtil.isBlank(codeO1)) {
                        codeO1 = "";
                    }
                    if (StringUtil.isBlank(codeO2)) {
                        codeO2 = "";
                    }
                    if ("asc".equals(rule)) {
                        int result = codeO1.compareTo(codeO2);
                        if (result != 0) {
                            return result;
                        }
                    } else {
                        int result = codeO2.compareTo(codeO1);
                        if (result != 0) {
                            return result;
                        }
                    }
                } else if (AutoVolumeHelper.SORT_TYPE_NUM.equals(type)) {
                    Integer codeO1 = o1.getInt(field);
                    Integer codeO2 = o2.getInt(field);
                    if ("asc".equals(rule)) {
                        int result = codeO1.compareTo(codeO2);
                        if (result != 0) {
                            return result;
                        }
                    } else {
                        int result = codeO2.compareTo(codeO1);
                        if (result != 0) {
                            return result;
                        }
                    }
                } else if (AutoVolumeHelper.SORT_TYPE_VOUCHER_TYPE_NUM.equals(type)) {
                    // VOUCHER_TYPE_NUM compares the configured field first. It then always
                    // compares eafc_vouchernum, split by VoucherNumParser into prefix and
                    // sequence, in the same direction. Example: with equal type and prefix,
                    // sequences 9 and 10 put 9 first when ascending.
                    String vType1 = o1.getString(field);
                    String vType2 = o2.getString(field);
                    if (StringUtil.isBlank(vType1)) {
                        vType1 = "";
                    }
                    if (StringUtil.isBlank(vType2)) {
                        vType2 = "";
                    }
                    int typeCompare = "asc".equals(rule) ? vType1.compareTo(vType2) : vType2.compareTo(vType1);
                    if (typeCompare != 0) {
                        return typeCompare;
                    }
                    // 再按凭证号结构排序
                    VoucherNumParser.ParseResult r1 = VoucherNumParser.parse(o1.getString("eafc_vouchernum"));
                    VoucherNumParser.ParseResult r2 = VoucherNumParser.parse(o2.getString("eafc_vouchernum"));
                    // prefix
                    int prefixCompare = "asc".equals(rule) ? r1.getPrefix().compareTo(r2.getPrefix()) : r2.getPrefix().compareTo(r1.getPrefix());
                    if (prefixCompare != 0) {
                        return prefixCompare;
                    }

                    // seq
                    int seqCompare = "asc".equals(rule) ? Long.compare(r1.getSeq(), r2.getSeq()) : Long.compare(r2.getSeq(), r1.getSeq());
                    if (seqCompare != 0) {
                        return seqCompare;
                    }
                }
            }
            return 0;
        }
    }


    /**
     * 凭证号比较,先按前缀字符排序,前缀相同再按后缀数字排序
     */
    public static class VoucherComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Blank codes become "" and sort before any non-blank code. Otherwise the text before
            // the trailing digits is compared first and the numbers second, so "A-2" precedes
            // "A-10" and "A-99" precedes "B-1".
            String codeO1 = o1.getString("eafc_file_code");
            String codeO2 = o2.getString("eafc_file_code");
            if (StringUtil.isBlank(codeO1)) {
                codeO1 = "";
            }
            if (StringUtil.isBlank(codeO2)) {
                codeO2 = "";
            }
            if (codeO1.isEmpty() || codeO2.isEmpty()) {
                int result = codeO1.compareTo(codeO2);
                if (result != 0) {
                    return result;
                }
            }
            String wordO1Pz = VolumeUtil.getPzWord(codeO1);
            String wordO2Pz = VolumeUtil.getPzWord(codeO2);
            int result = wordO1Pz.compareTo(wordO2Pz);
            if (result != 0) {
                return result;
            } else {
                Long codeO1Pz = VolumeUtil.getPzNum(codeO1);
                Long codeO2Pz = VolumeUtil.getPzNum(codeO2);
                return Long.compare(codeO1Pz, codeO2Pz);
            }
        }
    }


    /**
     * 档案编号按字符串排序
     */
    public static class BillNumComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Plain string order on file codes, with blank as "", so "A-10" sorts before "A-2",
            // unlike VoucherComparator.
            String codeO1 = StringUtil.isBlank(o1.getString("eafc_file_code")) ? "" : o1.getString("eafc_file_code");
            String codeO2 = StringUtil.isBlank(o2.getString("eafc_file_code")) ? "" : o2.getString("eafc_file_code");
            return codeO1.compareTo(codeO2);
        }
    }


    /**
     * 档案创建时间排序
     */
    public static class BillComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Creation-time order, with a missing time treated as the epoch so such records come
            // first. getSortFileVolumeSerialNo uses this for non-PZ files.
            Date createTime1 = o1.getDate("createtime");
            Date createTime2 = o2.getDate("createtime");
            if (createTime1 == null) {
                createTime1 = new Date(0);
            }
            if (createTime2 == null) {
                createTime2 = new Date(0);
            }
            return createTime1.compareTo(createTime2);
        }
    }

    /**
     * 档案期间排序
     */
    public static class BillPeriodComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // eafc_period order, with missing periods treated as the epoch so they come first.
            Date createTime1 = o1.getDate("eafc_period");
            Date createTime2 = o2.getDate("eafc_period");
            if (createTime1 == null) {
                createTime1 = new Date(0);
            }
            if (createTime2 == null) {
                createTime2 = new Date(0);
            }
            return createTime1.compareTo(createTime2);
        }
    }

    /**
     * 凭证记账日期排序
     */
    public static class VoucherDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Orders PZ files by eafc_account_date; getBillRange takes the min and max with it for
            // the volume's time range.
            Date date1 = o1.getDate("eafc_account_date");
            Date date2 = o2.getDate("eafc_account_date");
            if (date1 == null) {
                date1 = new Date(0);
            }
            if (date2 == null) {
                date2 = new Date(0);
            }
            return date1.compareTo(date2);
        }
    }

    /**
     * 账类期间排序
     */
    public static class AccountBookDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // eafc_period order, used by getBillRange for ledger-type businesses and for
            // non-system business types.
            Date date1 = o1.getDate("eafc_period");
            Date date2 = o2.getDate("eafc_period");
            if (date1 == null) {
                date1 = new Date(0);
            }
            if (date2 == null) {
                date2 = new Date(0);
            }
            return date1.compareTo(date2);
        }
    }

    /**
     * 月报归档期间排序
     */
    public static class ReportMonthDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Orders by eafc_period, then by eafc_month as text. The month comparison is lexical,
            // so within one period "10" sorts before "9".
            Date halfTime1 = o1.getDate("eafc_period");
            Date halfTime2 = o2.getDate("eafc_period");
            String halfYear1 = o1.getString("eafc_month");
            String halfYear2 = o2.getString("eafc_month");

            if (halfTime1 == null) {
                halfTime1 = new Date(0);
            }
            if (halfTime2 == null) {
                halfTime2 = new Date(0);
            }
            int compare1 = halfTime1.compareTo(halfTime2);
            if (compare1 == 0) {
                if (halfYear1 == null) halfYear1 = "";
                if (halfYear2 == null) halfYear2 = "";
                return halfYear1.compareTo(halfYear2);
            } else {
                return compare1;
            }
        }
    }

    /**
     * 季报归档期间排序
     */
    public static class ReportQuarterDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Same scheme with eafc_quarter as the tie-breaker; single-digit quarters compare
            // correctly as text.
            Date halfTime1 = o1.getDate("eafc_period");
            Date halfTime2 = o2.getDate("eafc_period");
            String halfYear1 = o1.getString("eafc_quarter");
            String halfYear2 = o2.getString("eafc_quarter");

            if (halfTime1 == null) {
                halfTime1 = new Date(0);
            }
            if (halfTime2 == null) {
                halfTime2 = new Date(0);
            }
            int compare1 = halfTime1.compareTo(halfTime2);
            if (compare1 == 0) {
                if (halfYear1 == null) halfYear1 = "";
                if (halfYear2 == null) halfYear2 = "";
                return halfYear1.compareTo(halfYear2);
            } else {
                return compare1;
            }
        }
    }

    /**
     * 半年报归档期间排序
     */
    public static class ReportHalfYearDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Same scheme with eafc_half_year as the tie-breaker, the field getBillRange reads for
            // BNB files.
            Date halfTime1 = o1.getDate("eafc_period");
            Date halfTime2 = o2.getDate("eafc_period");
            String halfYear1 = o1.getString("eafc_half_year");
            String halfYear2 = o2.getString("eafc_half_year");

            if (halfTime1 == null) {
                halfTime1 = new Date(0);
            }
            if (halfTime2 == null) {
                halfTime2 = new Date(0);
            }
            int compare1 = halfTime1.compareTo(halfTime2);
            if (compare1 == 0) {
                if (halfYear1 == null) halfYear1 = "";
                if (halfYear2 == null) halfYear2 = "";
                return halfYear1.compareTo(halfYear2);
            } else {
                return compare1;
            }
        }
    }

    /**
     * 年报归档期间排序
     */
    public static class ReportYearDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Orders annual reports by eafc_period only, with missing periods treated as the
            // epoch.
            Date createTime1 = o1.getDate("eafc_period");
            Date createTime2 = o2.getDate("eafc_period");
            if (createTime1 == null) {
                createTime1 = new Date(0);
            }
            if (createTime2 == null) {
                createTime2 = new Date(0);
            }
            return createTime1.compareTo(createTime2);
        }
    }

    /**
     * 业务日期排序
     */
    public static class OtherTypeDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Orders YETJB and DZD files by eafc_biz_date for getBillRange.
            Date createTime1 = o1.getDate("eafc_biz_date");
            Date createTime2 = o2.getDate("eafc_biz_date");
            if (createTime1 == null) {
                createTime1 = new Date(0);
            }
            if (createTime2 == null) {
                createTime2 = new Date(0);
            }
            return createTime1.compareTo(createTime2);
        }
    }

    /**
     * 税务档案业务日期排序
     */
    public static class SwTypeDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Orders SWZL files by eafc_business_date for getBillRange.
            Date createTime1 = o1.getDate("eafc_business_date");
            Date createTime2 = o2.getDate("eafc_business_date");
            if (createTime1 == null) {
                createTime1 = new Date(0);
            }
            if (createTime2 == null) {
                createTime2 = new Date(0);
            }
            return createTime1.compareTo(createTime2);
        }
    }

    /**
     * 根据档案业务类型获取档案排序的字段
     */
    public static List<String> getBusinessSortField(String businessType) {
        // Lists the fields that order files of a business type, in priority order; PZ sorts by
        // account date, then voucher number, then voucher type. A business number not listed gives
        // an empty list, and a null one throws on equals.
        List<String> fields = new ArrayList<>();
        if (businessType.equals("PZ")) {
            fields.add("eafc_account_date");
            fields.add("eafc_vouchernum");
            fields.add("eafc_voucher_type");
        } else if (businessType.equals("ZZ") || businessType.equals("MXZ") || businessType.equals("XJRJZ")
                || businessType.equals("CKRJZ")
                || businessType.equals("GDZCKP")) {
            fields.add("eafc_period");
        } else if (businessType.equals("YB")) {
            fields.add("eafc_year");
            fields.add("eafc_month");
        } else if (businessType.equals("JB")) {
            fields.add("eafc_year");
            fields.add("eafc_quarter");
        } else if (businessType.equals("BNB")) {
            fields.add("eafc_year");
            fields.add("eafc_half_year");
        } else if (businessType.equals("NB")) {
            fields.add("eafc_year");
        } else if (businessType.equals("YETJB") || businessType.equals("DZD")) {
            fields.add("eafc_biz_date");
        } else if (businessType.equals("SWZL")) {
            fields.add("eafc_business_date");
        }
        return fields;
    }

    /**
     * 根据案卷元数据管理类生成案卷号
     *
     * @param metaGen       元数据管理类
     * @param volumeObject  案卷对象
     */
    public static String getVolumeNo(ICustomArcMetaGen metaGen, DynamicObject volumeObject) {
        QueryUtil.getIdByObject(volumeObject.get("eafc_eafc_book_type"));
        QueryUtil.getIdByObject(volumeObject.get("eafc_arcorg"));
        QueryUtil.getIdByObject(volumeObject.get("eafc_eafc_business"));
        volumeObject.getDate("eafc_year");
        // The number comes from metaGen.generateVolumeNum, called with the volume, a new empty set
        // and null.
        return metaGen.generateVolumeNum(volumeObject, new HashSet<>(), null);
    }
}
