/*
 * Moves archived records of the chosen business type from one book type to another, writing a
 * repair log row for each moved record. Clicking the toolbar button runs a preview that counts
 * matching records and opens an OK/Cancel box; confirmCallBack then reads the form again and runs
 * the migration. Records whose business number is FP go through the invoice pair of methods; every
 * other number goes through the base bill pair, which also excludes unique-id conflicts and moves
 * linked volumes. The fpy_business_type, fpy_src_book_type and fpy_tar_book_type form fields are
 * the only input shared between the preview and the migration.
 */
package kd.eafc.base.formplugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.base.EafcInvoiceConstant;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.interfaces.IDataPagerExec;
import kd.eafc.common.util.BookTypeUtil;
import kd.eafc.common.util.DataPagerExecHelper;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.UUID;
import kd.eafc.common.util.VolumeUtil;

/**
 * 账簿修复插件
 */
public class BookTypeRepairFormPlugin extends AbstractFormPlugin {
    /**
     * 是否需要迁移账簿回调监听
     */
    private static final String EAFC_REQUIRE_MOVE_BOOK_TYPE_CONFIRM_BACK = "EAFC_REQUIRE_MOVE_BOOK_TYPE_CONFIRM_BACK";


    /**
     * Hooks this plugin to the form's toolbar so that itemClick receives its button clicks.
     */
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // The toolbar key must match the form layout; if no control has this key, the listener
        // call on the next line fails.
        Toolbar toolbar = this.getControl("fpy_eafc_toolbarap");
        toolbar.addItemClickListener(this);
    }

    /**
     * Only the fpy_eafc_move_book button is handled here; any other item key passes through with
     * no action.
     */
    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        String itemKey = evt.getItemKey();
        // 迁移账簿
        if ("fpy_eafc_move_book".equals(itemKey)) {
            // The business type is checked here before either preview runs, so the two preview
            // methods read it without a null check of their own.
            DynamicObject businessType = (DynamicObject) this.getModel().getValue("fpy_business_type");
            if (businessType == null) {
                this.getView().showTipNotification(ResManager.loadKDString("三级门类不能为空", "BookTypeRepairFormPlugin_0", "eafc-base", new Object[0]));
                return;
            }
            // The number FP selects the invoice preview, which filters with the invoice status
            // constants; every other number uses the base bill constants.
            if ("FP".equals(businessType.getString("number"))) {
                moveInvoiceEvt();
            } else {
                moveBaseBillEvt();
            }

        }
    }

    /**
     * 迁移发票前确认
     */
    private void moveInvoiceEvt() {
        // 三级门类
        DynamicObject businessType = (DynamicObject) this.getModel().getValue("fpy_business_type");
        // 原账簿
        DynamicObject srcBookType = (DynamicObject) this.getModel().getValue("fpy_src_book_type");
        // 新账簿
        DynamicObject tarBookType = (DynamicObject) this.getModel().getValue("fpy_tar_book_type");
        // Checks both book fields, then counts source records and asks for confirmation; nothing
        // is written until the user answers the box.
        if (srcBookType == null) {
            this.getView().showTipNotification(ResManager.loadKDString("原账簿不能为空", "BookTypeRepairFormPlugin_1", "eafc-base", new Object[0]));
            return;
        }
        if (tarBookType == null) {
            this.getView().showTipNotification(ResManager.loadKDString("新账簿不能为空", "BookTypeRepairFormPlugin_2", "eafc-base", new Object[0]));
            return;
        }
        String busNum = businessType.getString("number");
        String srcBookTypeNumber = srcBookType.getString("number");
        // 三级集合对应实体映射
        String entityId = (String) EafcCollectConstant.getEntityMap().get(busNum);
        // 按原账簿、数据状态、三级门类进行过滤
        QFilter[] queryFilter = new QFilter("eafc_book_type.number", "=", srcBookType.getString("number"))
                .and("eafc_data_stauts", "!=", EafcInvoiceConstant.DataStauts.VAR_9.getValue())
                .and("eafc_business.number", "=", busNum)
                .toArray();
        // Counts records that are in the source book, belong to the selected business and whose
        // status is not VAR_9; the book is matched by number, and an empty result stops the flow
        // before any box opens.
        DynamicObjectCollection queryVoucher = QueryServiceHelper.query(entityId, "id,eafc_book_type.name,eafc_arcorg"
                , queryFilter);
        if (queryVoucher.isEmpty()) {
            this.getView().showTipNotification(ResManager.loadKDString("没有找到需要迁移的数据", "BookTypeRepairFormPlugin_3", "eafc-base", new Object[0]));
            return;
        }
        // The callback id ties the box to confirmCallBack, so both previews share one id and the
        // business number picks the migration path again at callback time.
        ConfirmCallBackListener listener = new ConfirmCallBackListener(EAFC_REQUIRE_MOVE_BOOK_TYPE_CONFIRM_BACK, this);
        // The message gets the found count and the source book number, for example 35 records in
        // book B01.
        this.getView().showConfirm(String.format(ResManager.loadKDString("当前找到%d 条,账簿为 %s 的数据,是否继续该操作?", "BookTypeRepairFormPlugin_4", "eafc-base", new Object[0]), queryVoucher.size(), srcBookTypeNumber)
                , MessageBoxOptions.OKCancel, listener);

    }

    /**
     * 迁移单据前确认
     */
    private void moveBaseBillEvt() {
        // 三级门类
        DynamicObject businessType = (DynamicObject) this.getModel().getValue("fpy_business_type");
        // 原账簿
        DynamicObject srcBookType = (DynamicObject) this.getModel().getValue("fpy_src_book_type");
        // 新账簿
        DynamicObject tarBookType = (DynamicObject) this.getModel().getValue("fpy_tar_book_type");
        // Same checks as the invoice preview, followed by a count of source records whose unique
        // id already exists in the target book.
        if (srcBookType == null) {
            this.getView().showTipNotification(ResManager.loadKDString("原账簿不能为空", "BookTypeRepairFormPlugin_1"
                    , "eafc-base", new Object[0]));
            return;
        }
        if (tarBookType == null) {
            this.getView().showTipNotification(ResManager.loadKDString("新账簿不能为空", "BookTypeRepairFormPlugin_2"
                    , "eafc-base", new Object[0]));
            return;
        }
        String busNum = businessType.getString("number");
        String srcBookTypeNumber = srcBookType.getString("number");
        // 三级集合对应实体映射
        String entityId = (String) EafcCollectConstant.getEntityMap().get(busNum);
        // 按原账簿、数据状态、三级门类进行过滤
        QFilter[] queryFilter = new QFilter("eafc_book_type.number", "=", srcBookType.getString("number"))
                .and("eafc_data_stauts", "!=", EafcBaseBillConstant.DataStauts.VAR_9.getValue())
                .and("eafc_business.number", "=", busNum)
                .toArray();
        // eafc_uniqueid is read as well, because conflicts are found by comparing unique ids.
        DynamicObjectCollection queryVoucher = QueryServiceHelper.query(entityId, "id,eafc_book_type.name,eafc_arcorg,eafc_uniqueid"
                , queryFilter);
        // Target rows are matched on book and status only, not on business type, so a unique id
        // held by any business in the target book counts as a conflict.
        QFilter[] queryTarVoucher = new QFilter("eafc_book_type.number", "=", tarBookType.getString("number"))
                .and("eafc_data_stauts", "!=", EafcBaseBillConstant.DataStauts.VAR_9.getValue())
                .and("eafc_uniqueid", "is not null", null)
                .and("eafc_uniqueid", "!=", "")
                .toArray();
        if (queryVoucher.isEmpty()) {
            this.getView().showTipNotification(ResManager.loadKDString("没有找到需要迁移的数据", "BookTypeRepairFormPlugin_3"
                    , "eafc-base", new Object[0]));
            return;
        }
        // Blank unique ids are dropped before grouping, so a record without one is never counted
        // as a conflict; several source records can share one id and land in the same list.
        Map<String, List<DynamicObject>> uniqueIdMap = queryVoucher.stream().filter(item -> StringUtil.isNotBlank(item.getString("eafc_uniqueid")))
                .collect(Collectors.groupingBy(item -> item.getString("eafc_uniqueid")));
        int repeatUniqueCount = 0;
        // The target query runs only after the empty check, so it is skipped when there is nothing
        // to move.
        DynamicObjectCollection tarQueryVoucher = QueryServiceHelper.query(entityId, "id,eafc_uniqueid"
                , queryTarVoucher);
        Set<DynamicObject> removeQueryVoucher = new HashSet<DynamicObject>();
        // Worked case: source rows A and B carry id u1, C carries u2 and D has none; if the target
        // book holds u1, both A and B go into the set and the box reports 2 conflicts.
        if (!tarQueryVoucher.isEmpty()) {
            for (DynamicObject tmpDy : tarQueryVoucher) {
                List<DynamicObject> uniqueList = uniqueIdMap.get(tmpDy.getString("eafc_uniqueid"));
                if (uniqueList != null && !uniqueList.isEmpty()) {
                    removeQueryVoucher.addAll(uniqueList);
                }
            }
        }
        ConfirmCallBackListener listener = new ConfirmCallBackListener(EAFC_REQUIRE_MOVE_BOOK_TYPE_CONFIRM_BACK, this);
        // For PZ, DY, FP and HD the message states that conflicting records will not be moved,
        // which matches the exclusion in moveBaseBillBookType; for other numbers the count is
        // shown but those records are still moved.
        if ("PZ".equals(busNum) || "DY".equals(busNum) || "FP".equals(busNum) || "HD".equals(busNum)) {
            this.getView().showConfirm(String.format(ResManager.loadKDString("当前找到%d 条,账簿为 %s 的数据,存在 %d 条与新账簿的在线接收的唯一id冲突的数据,当前迁移不会迁移唯一id冲突的数据,是否继续该操作?", "BookTypeRepairFormPlugin_5"
                            , "eafc-base", new Object[0]), queryVoucher.size(), srcBookTypeNumber, removeQueryVoucher.size())
                    , MessageBoxOptions.OKCancel, listener);
        } else {
            this.getView().showConfirm(String.format(ResManager.loadKDString("当前找到%d 条,账簿为 %s 的数据,存在 %d 条与新账簿的在线接收的唯一id冲突的数据,是否继续该操作?", "BookTypeRepairFormPlugin_6"
                            , "eafc-base", new Object[0]), queryVoucher.size(), srcBookTypeNumber, removeQueryVoucher.size())
                    , MessageBoxOptions.OKCancel, listener);
        }
    }

    /**
     * 迁移账簿
     */
    private void moveInvoiceBookType() {
        // 批次号
        String batchNo = UUID.getBatchNo("repBN");
        // 修复日期
        Date repairDate = new Date();
        // 三级门类
        DynamicObject businessType = (DynamicObject) this.getModel().getValue("fpy_business_type");
        // The migration reads the form again when the box is confirmed, so it uses the field
        // values as they are at that moment rather than those seen by the preview.
        if (businessType == null) {
            this.getView().showTipNotification(ResManager.loadKDString("三级门类不能为空", "BookTypeRepairFormPlugin_0", "eafc-base", new Object[0]));
            return;
        }
        // 原账簿
        DynamicObject srcBookType = (DynamicObject) this.getModel().getValue("fpy_src_book_type");
        // 新账簿
        DynamicObject tarBookType = (DynamicObject) this.getModel().getValue("fpy_tar_book_type");
        if (srcBookType == null) {
            this.getView().showTipNotification(ResManager.loadKDString("原账簿不能为空", "BookTypeRepairFormPlugin_1", "eafc-base", new Object[0]));
            return;
        }
        if (tarBookType == null) {
            this.getView().showTipNotification(ResManager.loadKDString("新账簿不能为空", "BookTypeRepairFormPlugin_2", "eafc-base", new Object[0]));
            return;
        }
        String busNum = businessType.getString("number");
        String srcBookTypeNumber = srcBookType.getString("number");
        long srcBookTypeId = srcBookType.getLong("id");
        long tarBookTypeId = tarBookType.getLong("id");

        // 三级集合对应实体映射
        String entityId = (String) EafcCollectConstant.getEntityMap().get(busNum);
        // 按原账簿、数据状态、三级门类进行过滤
        QFilter[] queryFilter = new QFilter("eafc_book_type.id", "=", srcBookTypeId)
                .and("eafc_data_stauts", "!=", EafcInvoiceConstant.DataStauts.VAR_9.getValue())
                .and("eafc_business.number", "=", busNum)
                .toArray();
        // The source book is matched here by id, not by number as in the preview, so the record
        // list is built again from the database.
        DynamicObjectCollection queryVoucher = QueryServiceHelper.query(entityId, "id,eafc_book_type.name,eafc_arcorg"
                , queryFilter);
        if (queryVoucher.isEmpty()) {
            this.getView().showTipNotification(ResManager.loadKDString("没有找到需要迁移的数据", "BookTypeRepairFormPlugin_3", "eafc-base", new Object[0]));
            return;
        }

        // 账簿修复日志
        MainEntityType booktypeMetaCache = EntityMetadataCache.getDataEntityType("fpy_booktype_repair");
        // 新账簿
        DynamicObject issuesObj = BusinessDataServiceHelper.loadSingle(tarBookTypeId, "eafc_book_type");

        // Runs the migration in its own new transaction. Any exception from a page, from a log
        // save or from the final book type save is caught and marks the whole transaction for
        // rollback, so no page is kept on its own. The exception is then rethrown.
        try (TXHandle tx = TX.requiresNew()) {
            // The inner try exists so that markRollback can be called on this handle before the
            // exception leaves the try-with-resources block.
            try {
                // 分页处理
                DataPagerExecHelper<DynamicObject> pagerHelper = new DataPagerExecHelper<>(queryVoucher, 2000, new HashMap<>());
                // The helper calls pageProvideList for slices of queryVoucher, and each call
                // reloads only that slice's ids, which keeps full records for only one slice in
                // memory at a time.
                pagerHelper.execProvidePager(new IDataPagerExec<DynamicObject>() {
                    @Override
                    public void pageProvideList(List<DynamicObject> pageList, Map<String, Object> params, int start, int end) {
                        // Only ids are taken from the query rows; full records with file code,
                        // sign, book type and org are loaded on the next statement.
                        List<Long> voucherIds = pageList.stream().map(item -> item.getLong("id")).collect(Collectors.toList());
                        // 查询需要修复的数据
                        DynamicObject[] invoiceDys = BusinessDataServiceHelper.load(entityId, "id,eafc_file_code,eafc_file_sign,eafc_book_type,eafc_arcorg"
                                , new QFilter("id", "in", voucherIds).toArray());
                        // 保存日志
                        List<DynamicObject> saveLogs = new ArrayList<>();
                        // One log row per loaded record; the batch number and repair date are
                        // fixed once per run, so every row of one migration can be found by
                        // fpy_batch_no.
                        for (DynamicObject invoiceDy : invoiceDys) {
                            // 填充日志
                            DynamicObject metaDyObj = new DynamicObject(booktypeMetaCache);
                            metaDyObj.set("fpy_file_code", invoiceDy.getString("eafc_file_code"));
                            metaDyObj.set("fpy_file_name", invoiceDy.getString("eafc_file_sign"));
                            metaDyObj.set("fpy_batch_no", batchNo);
                            metaDyObj.set("fpy_backup_pk", invoiceDy.getLong("id"));
                            metaDyObj.set("fpy_date", repairDate);
                            metaDyObj.set("fpy_src_booktype", invoiceDy.getLong("eafc_book_type.id"));
                            metaDyObj.set("fpy_tar_booktype", tarBookTypeId);
                            // 原会计主体
                            DynamicObject arcOrg = invoiceDy.getDynamicObject("eafc_arcorg");
                            // A record with no eafc_arcorg throws here, and through the catch
                            // below the whole migration is rolled back.
                            metaDyObj.set("fpy_arcorg", arcOrg.getLong("id"));
                            // 记录新账簿中的分办会计主体信息
                            BookTypeUtil.addAllocateOrg(issuesObj, arcOrg, "2");
                            // issuesObj is changed in memory for every record across all pages and
                            // saved only once, after paging ends.
                            saveLogs.add(metaDyObj);
                        }
                        // 设置新账簿
                        Arrays.stream(invoiceDys).forEach(item -> item.set("eafc_book_type", tarBookTypeId));
                        // The book type is set on the records before update, and the log rows are
                        // saved after the records.
                        SaveServiceHelper.update(invoiceDys);
                        SaveServiceHelper.save(saveLogs.toArray(new DynamicObject[]{}));
                    }
                });
                // The target book is saved after all pages, inside the same transaction as the
                // records and logs.
                SaveServiceHelper.save(new DynamicObject[]{issuesObj});
            } catch (Exception e) {
                // 异常需要标注回滚
                tx.markRollback();
                // Wrapping in RuntimeException lets checked exceptions leave pageProvideList and
                // this method; confirmCallBack then never reaches its success notice.
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * 迁移账簿
     */
    private void moveBaseBillBookType() {
        // 批次号
        String batchNo = UUID.getBatchNo("repBN");
        // 修复日期
        Date repairDate = new Date();
        // 三级门类
        DynamicObject businessType = (DynamicObject) this.getModel().getValue("fpy_business_type");
        // Checks the form fields again as in the invoice migration, then moves base bill records
        // together with their linked volumes.
        if (businessType == null) {
            this.getView().showTipNotification(ResManager.loadKDString("三级门类不能为空", "BookTypeRepairFormPlugin_0", "eafc-base", new Object[0]));
            return;
        }
        // 原账簿
        DynamicObject srcBookType = (DynamicObject) this.getModel().getValue("fpy_src_book_type");
        // 新账簿
        DynamicObject tarBookType = (DynamicObject) this.getModel().getValue("fpy_tar_book_type");
        if (srcBookType == null) {
            this.getView().showTipNotification(ResManager.loadKDString("原账簿不能为空", "BookTypeRepairFormPlugin_1", "eafc-base", new Object[0]));
            return;
        }
        if (tarBookType == null) {
            this.getView().showTipNotification(ResManager.loadKDString("新账簿不能为空", "BookTypeRepairFormPlugin_2", "eafc-base", new Object[0]));
            return;
        }
        String busNum = businessType.getString("number");
        String srcBookTypeNumber = srcBookType.getString("number");
        long srcBookTypeId = srcBookType.getLong("id");
        long tarBookTypeId = tarBookType.getLong("id");

        // 三级集合对应实体映射
        String entityId = (String) EafcCollectConstant.getEntityMap().get(busNum);
        // 按原账簿、数据状态、三级门类进行过滤
        QFilter[] queryFilter = new QFilter("eafc_book_type.id", "=", srcBookTypeId)
                .and("eafc_data_stauts", "!=", EafcBaseBillConstant.DataStauts.VAR_9.getValue())
                .and("eafc_business.number", "=", busNum)
                .toArray();
        // eafc_volume_relationid is fetched as well, so the volumes to repoint can be collected
        // before the transaction starts.
        DynamicObjectCollection queryVoucher = QueryServiceHelper.query(entityId, "id,eafc_book_type.name,eafc_arcorg,eafc_uniqueid,eafc_volume_relationid"
                , queryFilter);
        // Same target conflict filter as the preview, with the target book matched by id.
        QFilter[] queryTarVoucher = new QFilter("eafc_book_type.id", "=", tarBookTypeId)
                .and("eafc_data_stauts", "!=", EafcBaseBillConstant.DataStauts.VAR_9.getValue())
                .and("eafc_uniqueid", "is not null", null)
                .and("eafc_uniqueid", "!=", "")
                .toArray();
        if (queryVoucher.isEmpty()) {
            this.getView().showTipNotification(ResManager.loadKDString("没有找到需要迁移的数据", "BookTypeRepairFormPlugin_3", "eafc-base", new Object[0]));
            return;
        }
        // Groups source rows by non-blank unique id, in the same way as the preview, so the
        // excluded records match the count shown to the user.
        Map<String, List<DynamicObject>> uniqueIdMap = queryVoucher.stream().filter(item -> StringUtil.isNotBlank(item.getString("eafc_uniqueid")))
                .collect(Collectors.groupingBy(item -> item.getString("eafc_uniqueid")));
        int repeatUniqueCount = 0;
        DynamicObjectCollection tarQueryVoucher = QueryServiceHelper.query(entityId, "id,eafc_uniqueid"
                , queryTarVoucher);
        Set<DynamicObject> removeQueryVoucher = new HashSet<DynamicObject>();

        // 排除与新账簿唯一id冲突的数据
        if ("PZ".equals(busNum) || "DY".equals(busNum) || "FP".equals(busNum) || "HD".equals(busNum)) {
            // Exclusion applies only to PZ, DY, FP and HD; for other numbers the set stays empty
            // and every source record is moved.
            if (!tarQueryVoucher.isEmpty()) {
                for (DynamicObject tmpDy : tarQueryVoucher) {
                    List<DynamicObject> uniqueList = uniqueIdMap.get(tmpDy.getString("eafc_uniqueid"));
                    if (uniqueList != null && !uniqueList.isEmpty()) {
                        removeQueryVoucher.addAll(uniqueList);
                    }
                }
                // The set holds the row objects taken from queryVoucher itself, so removeAll drops
                // those rows and leaves the others.
                queryVoucher.removeAll(removeQueryVoucher);
            }
        }

        // 账簿修复日志
        MainEntityType booktypeMetaCache = EntityMetadataCache.getDataEntityType("fpy_booktype_repair");
        // A relation id of 0 marks a record with no volume and is skipped; as a Set, ids 5, 5, 0
        // and 7 give {5, 7}, so each volume is loaded once.
        Set<Long> volumeRelIds = queryVoucher.stream().filter(item -> item.getLong("eafc_volume_relationid") != 0)
                .map(item -> item.getLong("eafc_volume_relationid"))
                .collect(Collectors.toSet());
        // 需要修复卷宗的数据
        DynamicObject[] volumeLoad = BusinessDataServiceHelper.load("eafc_volume", "id,eafc_eafc_volume,eafc_eafc_book_type"
                , new QFilter("id", "in", volumeRelIds).toArray());
        // Maps volume id to its eafc_eafc_volume value; the log looks up the volume number here,
        // and a volume that did not load gives null.
        Map<Long, String> volumeNumMap = new HashMap<>();
        // The volumes are repointed in memory before the transaction and saved only after all
        // record pages, so the rollback covers them too.
        Arrays.stream(volumeLoad).forEach(item -> {
            item.set("eafc_eafc_book_type", tarBookTypeId);
            volumeNumMap.put(item.getLong("id"), item.getString("eafc_eafc_volume"));
        });
        // 新账簿
        DynamicObject issuesObj = BusinessDataServiceHelper.loadSingle(tarBookTypeId, "eafc_book_type");

        // Same rollback scheme as the invoice migration: one new transaction, any exception marks
        // it for rollback and is rethrown.
        try (TXHandle tx = TX.requiresNew()) {
            try {
                // 分页处理
                DataPagerExecHelper<DynamicObject> pagerHelper = new DataPagerExecHelper<>(queryVoucher, 2000, new HashMap<>());
                pagerHelper.execProvidePager(new IDataPagerExec<DynamicObject>() {
                    @Override
                    public void pageProvideList(List<DynamicObject> pageList, Map<String, Object> params, int start, int end) {
                        List<Long> voucherIds = pageList.stream().map(item -> item.getLong("id")).collect(Collectors.toList());
                        // Loads the status, file, check, volume and sign fields along with the
                        // book type, so VolumeUtil.syncBaseBillData receives records with those
                        // fields present.
                        DynamicObject[] voucherDys = BusinessDataServiceHelper.load(entityId,
                                "id,eafc_data_stauts,eafc_file_status,eafc_file_code,eafc_check_result,eafc_inspect_status,eafc_business,eafc_volume_relationid,eafc_volume,eafc_remove_symbol,eafc_remove_reason,eafc_sign_status,eafc_entity_status,eafc_book_type,eafc_file_sign,eafc_arcorg,eafc_uniqueid"
                                , new QFilter("id", "in", voucherIds).toArray());
                        // 保存日志
                        List<DynamicObject> saveLogs = new ArrayList<>();
                        for (DynamicObject voucherDy : voucherDys) {
                            // 填充日志
                            DynamicObject metaDyObj = new DynamicObject(booktypeMetaCache);

                            // 关联卷宗
                            long volumeRelationid = voucherDy.getLong("eafc_volume_relationid");

                            metaDyObj.set("fpy_file_code", voucherDy.getString("eafc_file_code"));
                            metaDyObj.set("fpy_file_name", voucherDy.getString("eafc_file_sign"));
                            metaDyObj.set("fpy_batch_no", batchNo);
                            metaDyObj.set("fpy_backup_pk", voucherDy.getLong("id"));
                            metaDyObj.set("fpy_date", repairDate);
                            metaDyObj.set("fpy_src_booktype", voucherDy.getLong("eafc_book_type.id"));
                            metaDyObj.set("fpy_tar_booktype", tarBookTypeId);
                            // 原会计主体
                            DynamicObject arcOrg = voucherDy.getDynamicObject("eafc_arcorg");
                            metaDyObj.set("fpy_arcorg", arcOrg.getLong("id"));
                            metaDyObj.set("fpy_uniqueid", voucherDy.getString("eafc_uniqueid"));
                            // Volume fields are filled in the log only when the record has a
                            // volume, which matches the zero filter used for volumeRelIds.
                            if (volumeRelationid != 0) {
                                metaDyObj.set("fpy_volume_pk", volumeRelationid);
                                metaDyObj.set("fpy_volume_num", volumeNumMap.get(volumeRelationid));
                            }
                            // 记录新账簿中的分办会计主体信息
                            BookTypeUtil.addAllocateOrg(issuesObj, arcOrg, "2");
                            saveLogs.add(metaDyObj);
                        }
                        // 设置新账簿
                        Arrays.stream(voucherDys).forEach(item -> item.set("eafc_book_type", tarBookTypeId));
                        // 同步修改卷宗
                        VolumeUtil.syncBaseBillData(voucherDys);

                        // No SaveServiceHelper call on voucherDys appears here, unlike the invoice
                        // path; the changed records are handed to VolumeUtil.syncBaseBillData on
                        // the previous statement, and only the log rows are saved directly.
                        SaveServiceHelper.save(saveLogs.toArray(new DynamicObject[]{}));
                    }
                });
                // 存储新账簿
                SaveServiceHelper.save(new DynamicObject[]{issuesObj});
                // 存储卷宗
                SaveServiceHelper.save(volumeLoad);
            } catch (Exception e) {
                // 异常需要标注回滚
                tx.markRollback();
                // Rethrown after markRollback, so record, log, book and volume writes are all
                // undone together and the success notice is not shown.
                throw new RuntimeException(e);
            }
        }

    }


    @Override
    public void confirmCallBack(MessageBoxClosedEvent evt) {
        super.confirmCallBack(evt);
        String callBackId = evt.getCallBackId();
        // 迁移账簿弹窗回调
        if (EAFC_REQUIRE_MOVE_BOOK_TYPE_CONFIRM_BACK.equals(callBackId)) {
            // Any result other than Yes, such as Cancel, leaves all data unchanged.
            MessageBoxResult result = evt.getResult();
            if (MessageBoxResult.Yes.equals(result)) {
                DynamicObject businessType = (DynamicObject) this.getModel().getValue("fpy_business_type");
                if (businessType == null) {
                    this.getView().showTipNotification(ResManager.loadKDString("三级门类不能为空", "BookTypeRepairFormPlugin_0", "eafc-base", new Object[0]));
                    return;
                }
                // The success notice runs whenever the chosen method returns without throwing,
                // including when it stops early after showing a tip.
                if ("FP".equals(businessType.getString("number"))) {
                    moveInvoiceBookType();
                } else {
                    moveBaseBillBookType();
                }

                // 成功提示
                this.getView().showSuccessNotification(ResManager.loadKDString("调整完成", "BookTypeRepairFormPlugin_7", "eafc-base", new Object[0]));
            }
        }
    }
}
