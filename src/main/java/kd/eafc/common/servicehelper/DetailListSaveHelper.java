/*
 * Builds and saves archive list records (deliver lists, custody lists, appraisal opinions and
 * destruction lists), attaches a printed file to each, and keeps link rows and an eafc_ifgen_list
 * flag in step with them. Deliver, appraisal and destruction lists each go through saveDetailList,
 * which prints the source bill via createItemFile before saving and assigns an archive number
 * after. Custody lists are made from volume or bill ids in slices of BATCH_SIZE inside a new
 * transaction: one list per archive org and book type pair, saved together, then linked, numbered
 * and printed. updateArchivedStatus reverses this by deleting the lists and their links and
 * clearing the flags through updateIfgenListFlag. Every print path draws attachment codes from one
 * per-day serial counter in the distributed cache.
 */
package kd.eafc.common.servicehelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.cache.TempFileCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.print.core.service.PrtAttach;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DBServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.url.UrlService;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.category.ManagementStandard;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.base.FpyArchivedListConstant;
import kd.eafc.common.constant.collect.EafcRecordSaveConstant;
import kd.eafc.common.service.ICustomArcMetaGen;
import kd.eafc.common.service.impl.CustomArcMetaGenImpl;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.FileUtils;
import kd.eafc.common.util.NewPrintUtil;
import kd.eafc.common.util.VolumeUtil;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 清册保存服务
 *
 */
public class DetailListSaveHelper {
    private static final Log LOGGER = LogFactory.getLog(DetailListSaveHelper.class);
    /**
     * Printed output is read back from this temporary file cache by the download URL that
     * getTempFileDown builds.
     */
    private static final TempFileCache TEMP_FILE_CACHE = CacheFactory.getCommonCacheFactory().getTempFileCache();
    /**
     * Attachment file service that receives each printed file; the value its upload returns is
     * stored as the entry row's file URL.
     */
    private static final FileService FILE_SERVICE = FileServiceFactory.getAttachmentFileService();
    /**
     * Prefix of the daily serial counter key; the yyyyMMdd day string is appended, so each day's
     * counter starts at 1 and all three print methods draw from the same counter.
     */
    private static final String ATTACHMENT_SERIAL_KEY = "attachment_serial";
    /**
     * Print template ids, passed to NewPrintUtil.newPrint with the key of the record to print; the
     * deliver, appraise and destroy ids go through saveDetailList, the two archived volume and
     * bill ids through the custody print methods.
     */
    private static final String DELIVER_TEMPLATE_ID = "eafc_deliver_list_prtpl";
    private static final String ARCHIVED_TEMPLATE_ID = "fpy_archived_list_prtpl";
    private static final String APPRAISE_TEMPLATE_ID = "eafc_appraise_info_prtpl";
    private static final String DESTROY_TEMPLATE_ID = "fpy_destroy_list_prtpl";
    private static final String ARCHIVED_VOLUME_TEMPLATE_ID = "eafc_archived_volume_list_prtpl";
    private static final String ARCHIVED_BILL_TEMPLATE_ID = "eafc_archived_bill_list_prtpl";

    /**
     * Distributed cache region holding the attachment serial counters, so increments are shared by
     * every process that uses this region instead of being counted per JVM.
     */
    private static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc");

    /**
     * Maximum number of ids handed to one batchSaveArchivedDetailsList call; for 25000 ids the
     * slices are 0-9999, 10000-19999 and 20000-24999.
     */
    private static final int BATCH_SIZE = 10000;

    /**
     * 生成移交清册
     *
     * @param deliverApply 移交申请单
     */
    public void createDeliverDetailList(DynamicObject deliverApply) {
        // One deliver list is saved per deliver task carrying this apply number; an exception is
        // logged and ends the loop, so later tasks are not processed.
        try {
            String applyNo = deliverApply.getString("eafc_apply_no");
            // 保存移交清册
            DynamicObject[] tasks = BusinessDataServiceHelper.load("eafc_deliver_task", EafcUtil.getAllFieldSql("eafc_deliver_task"),
                    new QFilter[]{new QFilter("eafc_apply_no", "=", applyNo)});
            // No tasks for the apply number means there is nothing to print or save.
            if (tasks == null || tasks.length == 0) {
                return;
            }
            // The business type is looked up once by its number and shared by every list made in
            // the loop.
            DynamicObject businessType = this.getBusinessType("YJQC");
            for (DynamicObject task : tasks) {
                String billNo = task.getString("eafc_task_no");
                DynamicObject arcOrg = task.getDynamicObject("eafc_arcorg");
                DynamicObject bookType = task.getDynamicObject("eafc_book_type");
                Long pkValue = task.getLong("id");
                // The task id is the key the deliver template prints from; belongBusinessType
                // stays null because saveDetailList reads it only for the fpy_archived_list form.
                saveDetailList("fpy_deliver_list", billNo, arcOrg, bookType, businessType, pkValue, DELIVER_TEMPLATE_ID, null);
            }
        } catch (Exception e) {
            LOGGER.error("\u4fdd\u5b58\u79fb\u4ea4\u6e05\u518c\u5931\u8d25", e);
        }
    }

    /**
     * 创建保管清册
     *
     * @param ids      生成保管清册的业务单据id
     * @param busNum   业务类型编号
     * @param aggLevel 聚合等级
     */
    public void createArchivedDetailsList(List<Long> ids, String busNum, Integer aggLevel) {
        // A new transaction wraps all batches; on an exception it is marked for rollback and then
        // closed by try-with-resources, so work done through it by earlier batches is discarded
        // along with the failing one.
        try (TXHandle tx = TX.requiresNew()) {
            try {
                DynamicObject businessType = this.getBusinessType(busNum);
                // 通过档案分类获取归档清册生成逻辑   0-自动。 1-手动
                String custodyType = getArchivedGenerateType(businessType.getLong("id"));
                // Generation runs only when the category setting is "0"; "1", or null when no
                // eafc_category_edit row exists, leaves the ids untouched without an error.
                if ("0".equals(custodyType)) {
                    // 分批处理, 每批1w
                    for (int i = 0; i < ids.size(); i += BATCH_SIZE) {
                        // Math.min keeps the last slice inside the list when its size is not a
                        // multiple of BATCH_SIZE.
                        int end = Math.min(i + BATCH_SIZE, ids.size());
                        // subList returns a view of ids, so the caller's list must not be
                        // structurally changed while the batches run.
                        List<Long> subList = ids.subList(i, end);
                        batchSaveArchivedDetailsList(subList, businessType, aggLevel);
                    }
                }
            } catch (Exception e) {
                tx.markRollback();
                LOGGER.error("\u4fdd\u5b58\u4fdd\u7ba1\u6e05\u518c\u5931\u8d25", e);
            }
        }
    }

    /**
     * 分批处理
     *
     * @param ids
     * @param businessType
     * @param aggLevel     聚合等级
     */
    public void batchSaveArchivedDetailsList(List<Long> ids, DynamicObject businessType, Integer aggLevel) {
        // aggLevel is compared with equals on the constant, so a null level falls through to
        // grouping by bill; only the volume constant selects eafc_volume records.
        if (ManagementStandard.AGGREG_LEVEL_BY_VOLUME.equals(aggLevel)) {
            // 按案卷聚合
            generateVolumeArchiveDetailList(ids, businessType);
        } else {
            // 按单据聚合
            generateFileArchiveDetailList(ids, businessType);
        }
    }

    /**
     * 根据案卷生成保管清册
     *
     * @param ids
     * @param businessType
     */
    public void generateVolumeArchiveDetailList(List<Long> ids, DynamicObject businessType) {
        // Ids are loaded as eafc_volume keys; an empty result ends the batch without saving
        // anything.
        DynamicObject[] volumes = BusinessDataServiceHelper.load(ids.toArray(),
                EntityMetadataCache.getDataEntityType("eafc_volume"));
        if (volumes == null || volumes.length == 0) {
            return;
        }
        // One timestamp is reused for period, expiry and register time, so every list in the batch
        // carries matching values.
        Date date = new Date();
        //当前月1号
        Date period = DateUtils.getFirstDateOfMonth(date);
        //默认档案分类
        CategoryManagerHelper ManagerHelper = new CategoryManagerHelper(null, null);
        CategoryScheme categoryScheme = ManagerHelper.defaultScheme();
        // 保管清册的支持案卷聚合, 业务类型固定为保管清册
        DynamicObject BGQCBusType = getBusinessType("BGQC");
        ManagementStandard manager = categoryScheme.getManagementStandard(BGQCBusType.getLong("id"));
        // 清册数据
        List<DynamicObject> custodyList = new ArrayList<>();
        Map<Object, List<Long>> relations = new HashMap<>();

        // Volumes are grouped by the pair (archive org, book type), compared by SimpleEntry.equals
        // on both parts; each distinct pair becomes one custody list.
        Map<Map.Entry<DynamicObject, DynamicObject>, List<DynamicObject>> grouped = Arrays.stream(volumes)
                .collect(Collectors.groupingBy(volume -> new AbstractMap.SimpleEntry<>(volume.getDynamicObject("eafc_arcorg"), volume.getDynamicObject("eafc_eafc_book_type"))));
        grouped.forEach((entry, groupVolumes) -> {
            // The general org is resolved from the group's archive org id, so every volume needs a
            // non-null archive org.
            DynamicObject generalOrg = EafcOrgUtil.queryGeneralOrgById(entry.getKey().getLong("id"));
            //生成清册数据
            DynamicObject custodyListObj = BusinessDataServiceHelper.newDynamicObject("fpy_archived_list");
            // The id is drawn from the sequence before saving so it can key the relations map;
            // those same ids later link volumes to their list.
            long id = DBServiceHelper.genLongIds("tk_fpy_archived_list", 1)[0];
            custodyListObj.set("id", id);
            custodyListObj.set("eafc_arcorg", entry.getKey());
            custodyListObj.set("eafc_book_type", entry.getValue());
            custodyListObj.set("eafc_general_org", generalOrg);
            custodyListObj.set("eafc_business", BGQCBusType);
            custodyListObj.set("eafc_period", period);
            // Expiry is computed from the same date by getPeriodExpireTime, e.g. the 30-year
            // period value gives a date 30 years after now.
            String storagePeriod = manager.getStoragePeriod();
            custodyListObj.set("eafc_storage_period", storagePeriod);
            custodyListObj.set("eafc_fexpire_time", getPeriodExpireTime(storagePeriod, date));
            custodyListObj.set("eafc_encrypt_type", manager.getEncryptType());
            custodyListObj.set("eafc_file_way", "1");
            custodyListObj.set("eafc_entity_status", "1");
            custodyListObj.set("eafc_open_log", manager.getOpenLog());
            custodyListObj.set("eafc_data_stauts", "5");
            custodyListObj.set("eafc_duty_user", RequestContext.get().getUserName());
            custodyListObj.set("eafc_register", RequestContext.get().getUserName());
            custodyListObj.set("eafc_register_time", date);
            custodyListObj.set("fpy_archived_status", FpyArchivedListConstant.FpyArchivedStatus.VAR_1.getValue());
            custodyListObj.set("fpy_business_type", volumes[0].getDynamicObject("eafc_eafc_business"));
            custodyList.add(custodyListObj);

            // Relations map the preassigned list id to the ids of its group's volumes, e.g.
            // volumes 7 and 9 grouped under list id 100 give 100 -> [7, 9].
            List<Long> groupVolumeIds = groupVolumes.stream().map(volume -> volume.getLong("id")).collect(Collectors.toList());
            relations.put(id, groupVolumeIds);
        });

        // All lists of the batch are saved in one operation; if it fails, no links, numbers or
        // prints are made for this batch.
        OperationResult result = SaveServiceHelper.saveOperate(
                "fpy_archived_list",
                custodyList.toArray(new DynamicObject[0]),
                OperateOption.create());
        if (!result.isSuccess()) {
            LOGGER.error("\u6e05\u518c\u4fdd\u5b58\u5931\u8d25,{}", result.getMessage());
        } else {
            // 保存单据关联关系
            relations.entrySet().forEach(entry -> createVolumeArchivedRelation(entry.getKey(), entry.getValue()));
            // Links are written before reloading, and the successful keys are then reloaded as
            // full fpy_archived_list objects for numbering and printing.
            List<Object> pkIds = result.getSuccessPkIds();
            DynamicObject[] custodys = BusinessDataServiceHelper.load(pkIds.toArray(), EntityMetadataCache.getDataEntityType("fpy_archived_list"));
            // 清册编写以及打印
            for (DynamicObject custody : custodys) {
                // Each list gets its archive number first, then its print file row, both on the
                // reloaded object, before VolumeUtil.syncBaseBillDataSave receives the whole
                // array.
                getArchiveNum(custody);
                generateVolumeCustodyPrt(custody, ARCHIVED_VOLUME_TEMPLATE_ID);
            }
            VolumeUtil.syncBaseBillDataSave(custodys);

        }
    }

    /**
     * 根据单据生成保管清册
     *
     * @param ids
     * @param businessType
     */
    public void generateFileArchiveDetailList(List<Long> ids, DynamicObject businessType) {
        // Same flow as the volume variant, but ids are eafc_base_bill keys, grouping reads the
        // bill's eafc_book_type field and links go to eafc_archived_file rows.
        DynamicObject[] baseBills = BusinessDataServiceHelper.load(ids.toArray(),
                EntityMetadataCache.getDataEntityType("eafc_base_bill"));
        if (baseBills == null || baseBills.length == 0) {
            return;
        }
        Date date = new Date();
        //当前月1号
        Date period = DateUtils.getFirstDateOfMonth(date);
        //默认档案分类
        CategoryManagerHelper ManagerHelper = new CategoryManagerHelper(null, null);
        CategoryScheme categoryScheme = ManagerHelper.defaultScheme();
        // 保管清册的支持案卷聚合, 业务类型固定为保管清册
        DynamicObject BGQCBusType = getBusinessType("BGQC");
        ManagementStandard manager = categoryScheme.getManagementStandard(BGQCBusType.getLong("id"));
        // 清册数据
        List<DynamicObject> custodyList = new ArrayList<>();
        Map<Object, List<Long>> relations = new HashMap<>();
        Map<Map.Entry<DynamicObject, DynamicObject>, List<DynamicObject>> grouped = Arrays.stream(baseBills)
                .collect(Collectors.groupingBy(baseBill -> new AbstractMap.SimpleEntry<>(baseBill.getDynamicObject("eafc_arcorg"), baseBill.getDynamicObject("eafc_book_type"))));
        grouped.forEach((entry, groupBaseBills) -> {
            DynamicObject generalOrg = EafcOrgUtil.queryGeneralOrgById(entry.getKey().getLong("id"));
            //生成清册数据
            DynamicObject custodyListObj = BusinessDataServiceHelper.newDynamicObject("fpy_archived_list");
            long id = DBServiceHelper.genLongIds("tk_fpy_archived_list", 1)[0];
            custodyListObj.set("id", id);
            custodyListObj.set("eafc_arcorg", entry.getKey());
            custodyListObj.set("eafc_book_type", entry.getValue());
            custodyListObj.set("eafc_general_org", generalOrg);
            custodyListObj.set("eafc_business", BGQCBusType);
            custodyListObj.set("eafc_period", period);
            String storagePeriod = manager.getStoragePeriod();
            custodyListObj.set("eafc_storage_period", storagePeriod);
            custodyListObj.set("eafc_fexpire_time", getPeriodExpireTime(storagePeriod, date));
            custodyListObj.set("eafc_encrypt_type", manager.getEncryptType());
            custodyListObj.set("eafc_file_way", "1");
            custodyListObj.set("eafc_entity_status", "1");
            custodyListObj.set("eafc_open_log", manager.getOpenLog());
            custodyListObj.set("eafc_data_stauts", "5");
            custodyListObj.set("eafc_duty_user", RequestContext.get().getUserName());
            custodyListObj.set("eafc_register", RequestContext.get().getUserName());
            custodyListObj.set("eafc_register_time", date);
            custodyListObj.set("fpy_archived_status", FpyArchivedListConstant.FpyArchivedStatus.VAR_1.getValue());
            custodyListObj.set("fpy_business_type", baseBills[0].getDynamicObject("eafc_business"));
            custodyList.add(custodyListObj);

            // Example: bills 3 and 5 grouped under list id 200 give 200 -> [3, 5].
            List<Long> groupBillIds = groupBaseBills.stream().map(volume -> volume.getLong("id")).collect(Collectors.toList());
            relations.put(id, groupBillIds);
        });
        OperationResult result = SaveServiceHelper.saveOperate(
                "fpy_archived_list",
                custodyList.toArray(new DynamicObject[0]),
                OperateOption.create());
        if (!result.isSuccess()) {
            LOGGER.error("\u6e05\u518c\u4fdd\u5b58\u5931\u8d25,{}", result.getMessage());
        } else {
            // 保存单据关联关系
            relations.entrySet().forEach(entry -> createBillArchivedRelation(entry.getKey(), entry.getValue()));
            List<Object> pkIds = result.getSuccessPkIds();
            DynamicObject[] custodys = BusinessDataServiceHelper.load(pkIds.toArray(), EntityMetadataCache.getDataEntityType("fpy_archived_list"));
            // 清册编写以及打印
            for (DynamicObject custody : custodys) {
                getArchiveNum(custody);
                // Bills print with the bill-list template, which also selects the upload folder
                // through getInvoiceDir.
                generateFileCustodyPrt(custody, ARCHIVED_BILL_TEMPLATE_ID);
            }
            VolumeUtil.syncBaseBillDataSave(custodys);

        }
    }

    /**
     * 保存案卷保管清册和业务关联关系
     *
     * @param archivedPk 保管清册id
     * @param volumeIds  案卷id
     */
    private void createVolumeArchivedRelation(Object archivedPk, List<Long> volumeIds) {
        // Without a list id or any volume ids there is nothing to link, so the method returns
        // quietly.
        if (archivedPk == null) {
            return;
        }
        if (volumeIds.isEmpty()) {
            return;
        }
        try {
            // One eafc_archived_volume row is built per volume id, all pointing at the same list.
            List<DynamicObject> list = new ArrayList<>(volumeIds.size());
            LOGGER.info("\u5f00\u59cb\u4fdd\u5b58\u6848\u5377\u4fdd\u7ba1\u6e05\u518c\u5173\u7cfb,\u6e05\u518cid:{}", archivedPk);
            for (Long volumeId : volumeIds) {
                DynamicObject relationObj = BusinessDataServiceHelper.newDynamicObject("eafc_archived_volume");
                relationObj.set("eafc_volumeid", volumeId);
                // The key arrives as Object from the relations map; toString then parseLong turns
                // the boxed long back into a primitive, and a non-numeric key would throw
                // NumberFormatException, which the catch below logs.
                relationObj.set("eafc_archivedlistid", Long.parseLong(archivedPk.toString()));
                list.add(relationObj);
            }
            // The flag is set only when the relation rows were saved.
            OperationResult relationResult = SaveServiceHelper.saveOperate("eafc_archived_volume",
                    list.toArray(new DynamicObject[0]));
            // A failed save logs the operation message and leaves eafc_ifgen_list on the volumes
            // unchanged.
            if (!relationResult.isSuccess()) {
                LOGGER.error("Saving volume relation rows did not succeed, list id:{}, {}", archivedPk, relationResult.getMessage());
                return;
            }
            // 同步更新eafc_ifgen_list属性
            if (volumeIds != null && !volumeIds.isEmpty()) {
                // Only id and eafc_ifgen_list are loaded, then update writes true on every volume
                // found for the ids.
                QFilter volumeFilter = new QFilter("id", "in", volumeIds.toArray());
                DynamicObject[] volumes = BusinessDataServiceHelper.load("eafc_volume", "id,eafc_ifgen_list", volumeFilter.toArray());
                for (DynamicObject volume : volumes) {
                    volume.set("eafc_ifgen_list", true);
                }
                SaveServiceHelper.update(volumes);
            }
        } catch (Exception e) {
            LOGGER.error("\u4fdd\u5b58\u6848\u5377\u4fdd\u7ba1\u6e05\u518c\u5173\u7cfb\u5931\u8d25,\u6e05\u518cid:{}", archivedPk, e);
        }
    }

    /**
     * 保存文件保管清册和业务关联关系
     *
     * @param archivedPk
     * @param billIds
     */
    private void createBillArchivedRelation(Object archivedPk, List<Long> billIds) {
        if (archivedPk == null) {
            return;
        }
        if (billIds.isEmpty()) {
            return;
        }
        try {
            List<DynamicObject> list = new ArrayList<>(billIds.size());
            LOGGER.info("\u5f00\u59cb\u4fdd\u5b58\u6587\u4ef6\u4fdd\u7ba1\u6e05\u518c\u5173\u7cfb,\u6e05\u518cid:{}", archivedPk);
            // Every file link row records the current user as its creator.
            long currUserId = RequestContext.get().getCurrUserId();
            for (Long billId : billIds) {
                DynamicObject relationObj = BusinessDataServiceHelper.newDynamicObject("eafc_archived_file");
                relationObj.set("creator", currUserId);
                relationObj.set("eafc_billid", billId);
                relationObj.set("eafc_archivedlistid", Long.parseLong(archivedPk.toString()));
                list.add(relationObj);
            }
            // If the link save fails the method returns before updateIfgenListFlag, so neither the
            // base bills nor their sub-type rows are marked.
            OperationResult relationResult = SaveServiceHelper.saveOperate("eafc_archived_file",
                    list.toArray(new DynamicObject[0]));
            if (!relationResult.isSuccess()) {
                LOGGER.error("Saving bill relation rows did not succeed, list id:{}, {}", archivedPk, relationResult.getMessage());
                return;
            }
            // 同步更新eafc_ifgen_list属性
            updateIfgenListFlag(billIds, true);
        } catch (Exception e) {
            LOGGER.error("\u4fdd\u5b58\u6587\u4ef6\u4fdd\u7ba1\u6e05\u518c\u5173\u7cfb\u5931\u8d25,\u6e05\u518cid:{}", archivedPk, e);
        }
    }

    private void generateVolumeCustodyPrt(DynamicObject custodyListObj, String prtTemplateId) {
        // Prints the list by its own key, uploads the file and replaces the list's eafc_entryfile
        // rows with a single row; the list itself is not saved here.
        InputStream inputStream = null;
        try {
            PrtAttach.AttachDetail prtAttach = NewPrintUtil.newPrint(prtTemplateId, custodyListObj.getPkValue());
            // 获取下载链接
            String tempUrl = getTempFileDown(prtAttach.getFilePath());
            inputStream = TEMP_FILE_CACHE.getInputStream(tempUrl);
            // 上传文件并返回附件数据
            int fileSize = inputStream.available();
            // sha256计算hash
            String fileHash = FileUtils.getSha256(TEMP_FILE_CACHE.getInputStream(tempUrl));
            // Prefixing the list id keeps the names of files printed from the same template
            // distinct across lists.
            String fileName = custodyListObj.getString("id") + prtAttach.getFileName();
            String path = EafcUtil.getInvoiceDir(prtTemplateId) + fileName;
            FileItem fileItem = new FileItem(fileName, path, inputStream);
            String fileUrl = FILE_SERVICE.upload(fileItem);

            // 清理已存在的文件
            DynamicObjectCollection objectCollection = custodyListObj.getDynamicObjectCollection("eafc_entryfile");
            // Clearing first means a reprint leaves exactly one file row, matching the
            // eafc_filecount of 1 set below.
            objectCollection.clear();

            // 将打印生成的文件写入分录信息
            DynamicObjectType objectType = objectCollection.getDynamicObjectType();
            DynamicObject fileDynamicObject = new DynamicObject(objectType);
            // The entry row gets its own id from the tk_eafc_file sequence.
            long id = DBServiceHelper.genLongIds("tk_eafc_file", 1)[0];
            fileDynamicObject.set("id", id);
            fileDynamicObject.set("eafc_filetype", 1);
            fileDynamicObject.set("eafc_filename", fileName);
            fileDynamicObject.set("eafc_fileurl", fileUrl);
            fileDynamicObject.set("eafc_file_createtime", new Date());
            fileDynamicObject.set("eafc_file_updatetime", new Date());
            fileDynamicObject.set("eafc_filehash", fileHash);
            // 设置文件大小
            fileDynamicObject.set("eafc_decimalfield", fileSize);
            //流水号 ESN
            String createTimeStr = DateUtils.getDate("yyyyMMdd");
            // The counter key is the prefix plus today's yyyyMMdd; incrBy returns the new value,
            // which is 1 on a fresh day key.
            long serial = CACHE.incrBy(ATTACHMENT_SERIAL_KEY + createTimeStr, 1);
            // The key's lifetime is reset to 60*60*24 = 86400 seconds on every use, so a day's
            // counter lingers about one day after its last increment.
            CACHE.expireAfter(ATTACHMENT_SERIAL_KEY + createTimeStr, 60 * 60 * 24);
            // The code has the shape category code, then -ZX-, then yyyyMMdd, then the serial;
            // serial 42 becomes 000042, while serials above 999999 print with more digits.
            fileDynamicObject.set("eafc_code", String.format("%s-ZX-%s-%s",
                    custodyListObj.getDynamicObject("eafc_business").getString("eafc_fcategory_code"), createTimeStr, String.format("%06d", serial)));
            // 附件签名字段赋值为文件名称
            fileDynamicObject.set("eafc_sign", fileName);
            objectCollection.add(fileDynamicObject);

            custodyListObj.set("eafc_filecount", 1);

        } catch (Exception e) {
            // Print or upload failures are logged and swallowed, so the caller goes on with a list
            // whose file rows are either unchanged or already cleared, depending on where the
            // failure happened.
            LOGGER.error("\u751f\u6210\u5957\u6253\u6587\u4ef6\u5931\u8d25\uff0c\u6a21\u677fid={}", prtTemplateId, e);
        } finally {
            // The upload stream is closed whether or not printing succeeded; an error while
            // closing is only logged.
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOGGER.error("\u6d41\u5173\u95ed\u5f02\u5e38", e);
                }
            }
        }
    }

    /**
     * Same steps as generateVolumeCustodyPrt for file name, folder, hash and serial; only the
     * template id its caller passes differs.
     */
    private void generateFileCustodyPrt(DynamicObject custodyListObj, String prtTemplateId) {
        InputStream inputStream = null;
        try {
            PrtAttach.AttachDetail prtAttach = NewPrintUtil.newPrint(prtTemplateId, custodyListObj.getPkValue());
            // 获取下载链接
            String tempUrl = getTempFileDown(prtAttach.getFilePath());
            inputStream = TEMP_FILE_CACHE.getInputStream(tempUrl);
            // 上传文件并返回附件数据
            int fileSize = inputStream.available();
            // sha256计算hash
            String fileHash = FileUtils.getSha256(TEMP_FILE_CACHE.getInputStream(tempUrl));
            String fileName = custodyListObj.getString("id") + prtAttach.getFileName();
            String path = EafcUtil.getInvoiceDir(prtTemplateId) + fileName;
            FileItem fileItem = new FileItem(fileName, path, inputStream);
            String fileUrl = FILE_SERVICE.upload(fileItem);

            // 清理已存在的文件
            DynamicObjectCollection objectCollection = custodyListObj.getDynamicObjectCollection("eafc_entryfile");
            objectCollection.clear();

            // 将打印生成的文件写入分录信息
            DynamicObjectType objectType = objectCollection.getDynamicObjectType();
            DynamicObject fileDynamicObject = new DynamicObject(objectType);
            long id = DBServiceHelper.genLongIds("tk_eafc_file", 1)[0];
            fileDynamicObject.set("id", id);
            fileDynamicObject.set("eafc_filetype", 1);
            fileDynamicObject.set("eafc_filename", fileName);
            fileDynamicObject.set("eafc_fileurl", fileUrl);
            fileDynamicObject.set("eafc_file_createtime", new Date());
            fileDynamicObject.set("eafc_file_updatetime", new Date());
            fileDynamicObject.set("eafc_filehash", fileHash);
            // 设置文件大小
            fileDynamicObject.set("eafc_decimalfield", fileSize);
            //流水号 ESN
            String createTimeStr = DateUtils.getDate("yyyyMMdd");
            long serial = CACHE.incrBy(ATTACHMENT_SERIAL_KEY + createTimeStr, 1);
            CACHE.expireAfter(ATTACHMENT_SERIAL_KEY + createTimeStr, 60 * 60 * 24);
            fileDynamicObject.set("eafc_code", String.format("%s-ZX-%s-%s",
                    custodyListObj.getDynamicObject("eafc_business").getString("eafc_fcategory_code"), createTimeStr, String.format("%06d", serial)));
            // 附件签名字段赋值为文件名称
            fileDynamicObject.set("eafc_sign", fileName);
            objectCollection.add(fileDynamicObject);

            custodyListObj.set("eafc_filecount", 1);

        } catch (Exception e) {
            LOGGER.error("\u751f\u6210\u5957\u6253\u6587\u4ef6\u5931\u8d25\uff0c\u6a21\u677fid={}", prtTemplateId, e);
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOGGER.error("\u6d41\u5173\u95ed\u5f02\u5e38", e);
                }
            }
        }
    }

    /**
     * 生成鉴定意见书
     *
     * @param appraise 鉴定单
     */
    public void createAppraiseDetailList(DynamicObject appraise) {
        try {
            // A null appraisal bill is ignored.
            if (appraise == null) {
                return;
            }
            DynamicObject businessType = getBusinessType("JDYJS");
            String billNo = appraise.getString("billno");
            DynamicObject arcOrg = appraise.getDynamicObject("eafc_arcorg");
            Long pkValue = appraise.getLong("id");
            // Appraisal opinions carry no book type, so null is passed for it.
            saveDetailList("fpy_appraise_opinion", billNo, arcOrg, null, businessType,
                    pkValue, APPRAISE_TEMPLATE_ID, null);
        } catch (Exception e) {
            LOGGER.error("\u4fdd\u5b58\u9274\u5b9a\u610f\u89c1\u4e66\u5931\u8d25", e);
        }
    }

    /**
     * 保存销毁清册
     */
    public void createDestructionDetailList(DynamicObject destruction) {
        try {
            if (destruction == null) {
                return;
            }
            DynamicObject businessType = getBusinessType("XHQC");
            // 先按鉴定单号进行查询
            String appraiseBatchNum = destruction.getString("eafc_appraise_batchnum");
            QFilter qFilter = new QFilter("billno", "=", appraiseBatchNum);
            // The destruction bill stores the appraisal batch number, and the appraisal bill with
            // that billno supplies the archive org for the list.
            DynamicObject appraise = BusinessDataServiceHelper.loadSingle("eafc_appraise_info", EafcUtil.getAllFieldSql("eafc_appraise_info"),
                    new QFilter[]{qFilter});
            // Without a matching appraisal bill no org can be set, so nothing is saved.
            if (appraise == null) {
                LOGGER.error("\u6839\u636e\u9500\u6bc1\u5355\u6279\u6b21\u53f7\u83b7\u53d6\u9274\u5b9a\u5355\u5931\u8d25");
                return;
            }
            DynamicObject arcOrg = appraise.getDynamicObject("eafc_arcorg");
            // The list's number is the destruction batch number, and the print uses the
            // destruction bill's id.
            String billNo = destruction.getString("eafc_batchnum");
            Long pkValue = destruction.getLong("id");
            saveDetailList("fpy_destroy_list", billNo, arcOrg, null, businessType,
                    pkValue, DESTROY_TEMPLATE_ID, null);
        } catch (Exception e) {
            LOGGER.error("\u4fdd\u5b58\u9500\u6bc1\u6e05\u518c\u5931\u8d25", e);
        }
    }


    /**
     * 保存清册数据
     *
     * @param formId       表单id
     * @param billNo       单据编号
     * @param arcOrg       档案机构
     * @param bookType     账套
     * @param businessType 业务类型
     */
    private void saveDetailList(String formId, String billNo, DynamicObject arcOrg, DynamicObject bookType,
                                DynamicObject businessType, Long pkValue, String templateId, DynamicObject belongBusinessType) {
        // Builds one list record, attaches its printed file, saves it and then numbers it; the
        // order matters because the file name reads fpy_bill_no and the archive number needs the
        // saved key.
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(formId);
        dynamicObject.set("fpy_bill_no", billNo);
        dynamicObject.set("eafc_arcorg", arcOrg);
        dynamicObject.set("eafc_book_type", bookType);
        // arcOrg must be non-null here; a null org throws and the calling method's catch logs it.
        DynamicObject generalOrg = EafcOrgUtil.queryGeneralOrgById(arcOrg.getLong("id"));
        dynamicObject.set("eafc_general_org", generalOrg);
        dynamicObject.set("eafc_business", businessType);
        // 当前月1号
        Date period = DateUtils.getFirstDateOfMonth(new Date());
        dynamicObject.set("eafc_period", period);
        // Deliver lists get storage period "2" and an expiry from
        // DateUtils.getNextYearStartDate(period, 30); every other form gets "3" and no expiry
        // time.
        if (formId.equals("fpy_deliver_list")) {
            dynamicObject.set("eafc_storage_period", "2");
            dynamicObject.set("eafc_fexpire_time", DateUtils.getNextYearStartDate(period, 30));
        } else {
            dynamicObject.set("eafc_storage_period", "3");
        }
        dynamicObject.set("eafc_encrypt_type", "1");
        dynamicObject.set("eafc_file_way", "1");
        dynamicObject.set("eafc_entity_status", "1");
        dynamicObject.set("eafc_data_stauts", "5");
        dynamicObject.set("eafc_duty_user", RequestContext.get().getUserName());
        dynamicObject.set("eafc_register", RequestContext.get().getUserName());
        dynamicObject.set("eafc_register_time", new Date());
        // Archived status and owning business type are written only for the fpy_archived_list
        // form.
        if (formId.equals("fpy_archived_list")) {
            dynamicObject.set("fpy_archived_status", FpyArchivedListConstant.FpyArchivedStatus.VAR_1.getValue());
            dynamicObject.set("fpy_business_type", belongBusinessType);
        }
        // The print is made from pkValue, the source bill's key, before the list exists;
        // templateId also serves as the upload folder type.
        createItemFile(dynamicObject, pkValue, templateId, templateId);
        OperationResult result = SaveServiceHelper.saveOperate(
                formId,
                new DynamicObject[]{dynamicObject},
                OperateOption.create());
        // On success the generated key is copied back, so getArchiveNum and the update below
        // address the saved row; a failed save skips numbering without logging.
        if (result.isSuccess()) {
            Object pkId = result.getSuccessPkIds().get(0);
            dynamicObject.set("id", pkId);
            getArchiveNum(dynamicObject);
            // update persists the archive number that getArchiveNum set on the object.
            SaveServiceHelper.update(dynamicObject);
        }
    }

    /**
     * The entity name read from metadata lets one method number any list form; the generated value
     * is stored in eafc_archivenum before saveArchiveNumFile is called with the same object.
     */
    private String getArchiveNum(DynamicObject billObj) {
        // 通过元数据获取到实际的实体名称及单据编码
        String entityId = billObj.getDataEntityType().getName();
        // 获取自定义编码服务并生成
        ICustomArcMetaGen metaGen = new CustomArcMetaGenImpl();
        String archiveNum = metaGen.generateArchiveNumFile(entityId, billObj);
        billObj.set("eafc_archivenum", archiveNum);
        metaGen.saveArchiveNumFile(entityId, billObj);
        return archiveNum;
    }

    /**
     * 根据业务类型编号获取业务类型
     *
     * @param busNumber
     * @return
     */
    private DynamicObject getBusinessType(String busNumber) {
        // Business types are matched on their number, such as "BGQC" or "YJQC", and read through
        // the cache-backed loader.
        QFilter qFilter = new QFilter("number", "=", busNumber);
        DynamicObject businessType = BusinessDataServiceHelper.loadSingleFromCache("eafc_business_type",
                EafcUtil.getAllFieldSql("eafc_business_type"), qFilter.toArray());
        return businessType;
    }


    /**
     * 生成套打文件并写入分录
     *
     * @param deliverList 移交清册
     * @param pkValue     表单id (非业务单据)
     * @param templateId  模板id
     * @param type        存放的文件夹类型
     */
    public void createItemFile(DynamicObject deliverList, Long pkValue, String templateId, String type) {
        // Unlike the custody print methods, this one names the file after fpy_bill_no and files it
        // under the folder for type, so fpy_bill_no must be set before the call.
        InputStream inputStream = null;
        try {
            PrtAttach.AttachDetail prtAttach = NewPrintUtil.newPrint(templateId, pkValue);
            // 获取下载链接
            String tempUrl = getTempFileDown(prtAttach.getFilePath());
            inputStream = TEMP_FILE_CACHE.getInputStream(tempUrl);
            // 上传文件并返回附件数据
            int fileSize = inputStream.available();
            // sha256计算hash
            String fileHash = FileUtils.getSha256(TEMP_FILE_CACHE.getInputStream(tempUrl));
            String fileName = deliverList.getString("fpy_bill_no") + prtAttach.getFileName();
            String path = EafcUtil.getInvoiceDir(type) + fileName;
            FileItem fileItem = new FileItem(fileName, path, inputStream);
            String fileUrl = FILE_SERVICE.upload(fileItem);

            // 清理已存在的文件
            DynamicObjectCollection objectCollection = deliverList.getDynamicObjectCollection("eafc_entryfile");
            objectCollection.clear();

            // 将打印生成的文件写入分录信息
            DynamicObjectType objectType = objectCollection.getDynamicObjectType();
            DynamicObject fileDynamicObject = new DynamicObject(objectType);
            fileDynamicObject.set("eafc_filetype", 1);
            fileDynamicObject.set("eafc_filename", fileName);
            fileDynamicObject.set("eafc_fileurl", fileUrl);
            fileDynamicObject.set("eafc_file_createtime", new Date());
            fileDynamicObject.set("eafc_file_updatetime", new Date());
            fileDynamicObject.set("eafc_filehash", fileHash);
            // 设置文件大小
            fileDynamicObject.set("eafc_decimalfield", fileSize);
            //流水号 ESN
            String createTimeStr = DateUtils.getDate("yyyyMMdd");
            // Uses the same daily counter key as the custody print methods, so serials do not
            // repeat across list kinds within a day in this cache region.
            long serial = CACHE.incrBy(ATTACHMENT_SERIAL_KEY + createTimeStr, 1);
            CACHE.expireAfter(ATTACHMENT_SERIAL_KEY + createTimeStr, 60 * 60 * 24);
            fileDynamicObject.set("eafc_code", String.format("%s-ZX-%s-%s",
                    deliverList.getDynamicObject("eafc_business").getString("eafc_fcategory_code"), createTimeStr, String.format("%06d", serial)));
            // 附件签名字段赋值为文件名称
            fileDynamicObject.set("eafc_sign", fileName);
            objectCollection.add(fileDynamicObject);

            deliverList.set("eafc_filecount", 1);

        } catch (Exception e) {
            LOGGER.error("\u751f\u6210\u5957\u6253\u6587\u4ef6\u5931\u8d25\uff0c\u6a21\u677fid={}\uff0c\u8868\u5355id={}", templateId, pkValue, e);
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOGGER.error("\u6d41\u5173\u95ed\u5f02\u5e38", e);
                }
            }
        }
    }

    /**
     * Builds the temp-file download URL: a leading slash is dropped so the path joins right after
     * the query mark, e.g. path /abc gives the domain followed by /tempfile/download.do?abc.
     */
    private String getTempFileDown(String tempUrl) {
        String domainUrl = UrlService.getDomainContextUrl();
        if (tempUrl.startsWith("/")) {
            tempUrl = tempUrl.substring(1);
        }
        // A missing domain URL throws; the print methods' catch blocks log it and the list gets no
        // new file row.
        if (domainUrl == null) {
            throw new RuntimeException("getDomainContextUrl is empty");
        }
        tempUrl = domainUrl + "/tempfile/download.do?" + tempUrl;
        return tempUrl;
    }


    /**
     * 删除案卷或文件关联的保管清册及关联关系，并将已生成清册标志复原
     *
     * @param dataEntities 案卷或者文件实体
     */
    public void updateArchivedStatus(DynamicObject[] dataEntities, Enum dimension) {
        // Exceptions anywhere below are logged and not rethrown, and steps that already ran stay
        // in place.
        try {
            // archiveNumList holds the id of each given entity.
            List<Long> archiveNumList = new ArrayList<>(dataEntities.length);
            for (DynamicObject dynamicObject : dataEntities) {
                archiveNumList.add(dynamicObject.getLong("id"));
            }
            // An empty input array ends here without touching any table.
            if (CollectionUtils.isEmpty(archiveNumList)) {
                return;
            }
            // Only Dimension.VAR_1 takes the volume branch; any other value, null included, is
            // treated as bill ids.
            if (EafcRecordSaveConstant.Dimension.VAR_1 == dimension) {
                //案卷反写
                QFilter deleteQfilter = new QFilter("eafc_volumeid", "in", archiveNumList);
                DynamicObject[] relation = BusinessDataServiceHelper.load("eafc_archived_volume", "eafc_archivedlistid", deleteQfilter.toArray());
                // List ids are collected into a set, so a list linked to several of the given
                // volumes is handled once.
                Set<Long> eafcArchivedlistid = Arrays.stream(relation).map(item -> item.getLong("eafc_archivedlistid")).collect(Collectors.toSet());//以业务清冊去查找归档清冊数据
                //删除关联关系
                QFilter delRelationQfilter = new QFilter("eafc_archivedlistid", "in", eafcArchivedlistid.toArray());
                // Every link row of those lists is deleted, including rows for volumes that were
                // not passed in.
                DeleteServiceHelper.delete("eafc_archived_volume", delRelationQfilter.toArray());
                //删除清册数据
                QFilter qFilter = new QFilter("id", "in", eafcArchivedlistid.toArray());
                // Records are loaded from eafc_base_bill by the collected list ids and removed
                // through the standard delete operation; a failed operation is only logged and the
                // flag reset still runs.
                DynamicObject[] baseBills = BusinessDataServiceHelper.load("eafc_base_bill", "id,eafc_business,eafc_arcorg", qFilter.toArray());
                OperationResult operationResult = OperationServiceHelper.executeOperate("delete", "eafc_base_bill", baseBills, OperateOption.create());
                if (!operationResult.isSuccess()) {
                    LOGGER.error("\u5220\u9664\u4fdd\u7ba1\u6e05\u518c\u5931\u8d25,{}", operationResult.getMessage());
                }
                // 将eafc_ifgen_list标志复原为未生成
                if (!archiveNumList.isEmpty()) {
                    // Flags are reset on the given volumes, the same ids collected at the start.
                    QFilter volumeResetFilter = new QFilter("id", "in", archiveNumList.toArray());
                    DynamicObject[] volumes = BusinessDataServiceHelper.load("eafc_volume", "id,eafc_ifgen_list", volumeResetFilter.toArray());
                    for (DynamicObject volume : volumes) {
                        volume.set("eafc_ifgen_list", false);
                    }
                    SaveServiceHelper.update(volumes);
                }
            } else {
                //文件反写
                QFilter deleteQfilter = new QFilter("eafc_billid", "in", archiveNumList);//单据
                // Mirror of the volume branch, using eafc_archived_file link rows keyed by bill
                // id.
                DynamicObject[] relation = BusinessDataServiceHelper.load("eafc_archived_file", "eafc_archivedlistid", deleteQfilter.toArray());
                Set<Long> eafcArchivedlistid = Arrays.stream(relation).map(item -> item.getLong("eafc_archivedlistid")).collect(Collectors.toSet());
                //删除关联关系
                QFilter delRelationQfilter = new QFilter("eafc_archivedlistid", "in", eafcArchivedlistid.toArray());
                DeleteServiceHelper.delete("eafc_archived_file", delRelationQfilter.toArray());
                //删除清册数据
                QFilter qFilter = new QFilter("id", "in", eafcArchivedlistid.toArray());
                DynamicObject[] baseBills = BusinessDataServiceHelper.load("eafc_base_bill", "id,eafc_business,eafc_arcorg", qFilter.toArray());
                OperationResult operationResult = OperationServiceHelper.executeOperate("delete", "eafc_base_bill", baseBills, OperateOption.create());
                if (!operationResult.isSuccess()) {
                    LOGGER.error("\u5220\u9664\u4fdd\u7ba1\u6e05\u518c\u5931\u8d25,{}", operationResult.getMessage());
                }
                // 将eafc_ifgen_list标志复原为未生成
                updateIfgenListFlag(archiveNumList, false);
            }

        } catch (Exception e) {
            LOGGER.error("\u66f4\u65b0\u4fdd\u7ba1\u6e05\u518c\u5f52\u6863\u72b6\u6001\u4e3a\u5df2\u5931\u6548\u5931\u8d25", e);

        }

    }


    /**
     * 获取归档清册生成类型,0-自动生成。1-手动生成
     *
     * @param busTypeId
     */
    public String getArchivedGenerateType(Long busTypeId) {
        // Reads the generation setting from eafc_category_edit rows whose eafc_category equals the
        // business type id; when several rows match, the first one loaded decides.
        QFilter qFilter = new QFilter("eafc_category", "=", busTypeId);
        DynamicObject[] dynamicObject = BusinessDataServiceHelper.load("eafc_category_edit", "eafc_archived_generate", qFilter.toArray());
        // Returns null when no row exists, which createArchivedDetailsList treats as not
        // automatic.
        return dynamicObject != null && dynamicObject.length > 0 ? dynamicObject[0].getString("eafc_archived_generate") : null;
    }

    /**
     * 更新已生成归档清册标志
     *
     * @param billIds 单据id集合
     * @param value   标志位值
     */
    public static void updateIfgenListFlag(Collection<Long> billIds, boolean value) {
        // Null or empty ids are a no-op.
        if (billIds == null || billIds.isEmpty()) {
            return;
        }
        QFilter idFilter = new QFilter("id", "in", billIds.toArray());
        // Loading eafc_business.eafc_billid pulls in the business type's form id, which is used
        // below to find each bill's sub-type form.
        DynamicObject[] baseBills = BusinessDataServiceHelper.load("eafc_base_bill",
                "id,eafc_ifgen_list,eafc_business.eafc_billid", idFilter.toArray());
        // 更新主类型
        for (DynamicObject bill : baseBills) {
            bill.set("eafc_ifgen_list", value);
        }
        // The base rows are updated first and outside any try, so a failure here reaches the
        // caller.
        SaveServiceHelper.update(baseBills);

        // 按子类型分组
        Map<String, List<Long>> idsByFormType = new HashMap<>();
        // Example: bills 1 and 2 whose business form is A and bill 3 with form B give {A: [1, 2],
        // B: [3]}, so two loads follow; sub-type rows are looked up by the base bill's id.
        for (DynamicObject bill : baseBills) {
            DynamicObject business = bill.getDynamicObject("eafc_business");
            if (business != null) {
                String formId = business.getString("eafc_billid");
                // Blank form ids and eafc_base_bill itself are skipped, so the flag is written a
                // second time only on rows held in a separate sub-type form.
                if (StringUtils.isNotBlank(formId) && !formId.equals("eafc_base_bill")) {
                    idsByFormType.computeIfAbsent(formId, k -> new ArrayList<>())
                            .add(bill.getLong("id"));
                }
            }
        }

        // 批量更新子类型
        for (Map.Entry<String, List<Long>> entry : idsByFormType.entrySet()) {
            String formId = entry.getKey();
            List<Long> typeIds = entry.getValue();
            // Each form is updated in its own try, so one failing form is logged and the others
            // still run.
            try {
                QFilter typeFilter = new QFilter("id", "in", typeIds.toArray());
                DynamicObject[] subBills = BusinessDataServiceHelper.load(
                        formId,
                        "id,eafc_ifgen_list",
                        typeFilter.toArray()
                );
                for (DynamicObject subBill : subBills) {
                    subBill.set("eafc_ifgen_list", value);
                }
                SaveServiceHelper.update(subBills);
            } catch (Exception e) {
                LOGGER.error("\u66f4\u65b0\u5b50\u7c7b\u8868[{}]\u7684eafc_ifgen_list\u5931\u8d25", formId, e);
            }
        }
    }

    /**
     * 获取保管期限的到期时间
     *
     * @param storagePeriod
     * @param date
     * @return
     */
    private Date getPeriodExpireTime(String storagePeriod, Date date) {
        // Adds years to the given date by storage period: VAR_1 adds 10 and VAR_2 adds 30, e.g. a
        // date in year Y becomes the same day in year Y+30.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if (EafcBaseBillConstant.StoragePeriod.VAR_1.getValue().equals(storagePeriod)) {
            cal.add(Calendar.YEAR, 10);
        } else if (EafcBaseBillConstant.StoragePeriod.VAR_2.getValue().equals(storagePeriod)) {
            cal.add(Calendar.YEAR, 30);
        } else {
            // Any other period, null included, sets the last day of year 9999 (Calendar month 11
            // is December) and keeps the time of day from date.
            cal.set(9999, 11, 31);
        }
        return cal.getTime();
    }
}
