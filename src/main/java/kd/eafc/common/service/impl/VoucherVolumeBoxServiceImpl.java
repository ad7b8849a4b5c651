/*
 * Puts volumes, files (base bills or invoices) and vouchers into archive boxes, unbinds volumes
 * from their boxes, checks voucher numbering gaps inside volumes, and prints the labels of boxed
 * volumes. Each boxing entry point takes a distributed lock on the box and opens a required
 * transaction. It stamps each item with the box key, number, user, date and a serial, then updates
 * the box's counters and descriptive fields, the scan mapping records, the eafc_bill_box relation
 * rows and the boxing log. setVolumeRange rebuilds a box's volume-range text, book count and
 * file-code bounds from the volumes that point at it in the database. The two gap checks group
 * vouchers, look for holes in the sorted voucher numbers, write the gaps into each volume's
 * eafc_errmsg and return them as text in a JSON object.
 */
package kd.eafc.common.service.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.dlock.DLock;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.exception.KDBizException;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.BillList;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.metadata.dao.MetaCategory;
import kd.bos.metadata.dao.MetadataDao;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.print.PrintJob;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.PrintServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.base.EafcVoucherConstant;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.constant.store.OrganizationWayEnum;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.service.ICustomArcMetaGen;
import kd.eafc.common.service.IVolumeService;
import kd.eafc.common.service.IVoucherVolumeBoxService;
import kd.eafc.common.servicehelper.PaperDocLogSaveHelper;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.VolumeUtil;

/**
 * 案卷 装盒 接口
 */
public class VoucherVolumeBoxServiceImpl implements IVoucherVolumeBoxService {

    private static final Log logger = LogFactory.getLog(VoucherVolumeBoxServiceImpl.class);

    /**
     * Prefix of the distributed-lock key. Every method that changes a box appends the box key to
     * it, so boxing and unbinding on one box exclude each other while different boxes can proceed
     * in parallel.
     */
    private static final String BOX_EDIT_CACHE_PREFIX = "eafc_volumn_box_edit:";


    /**
     * 档案盒 与 案卷 进行装盒
     *
     * @param boxPkValue 盒主键
     * @param volumeIdArray 案卷数组
     * @return
     */
    @Override
    public Map<String, Object> loadVolumeIntoBox(Object boxPkValue, Object[] volumeIdArray) {
        // The map starts with success true. It is only returned when validation fails (success
        // false plus a message) or when the boxing completes; an exception skips it.
        Map<String, Object> resultMap = new HashMap<>(4);
        resultMap.put("success", true);
        String lockKey = BOX_EDIT_CACHE_PREFIX + boxPkValue;
        // The per-box lock is taken before the transaction opens, and it is released in the finally
        // after the transaction ends. Any throwable marks the transaction for rollback and is
        // rethrown.
        try (DLock lock = DLock.create(lockKey)) {
            // 获取锁
            try (TXHandle h = TX.required()) {
                try {
                    // When tryLock returns false, the call fails at once with the busy message.
                    // Nothing has been loaded or written at that point, so the rollback has
                    // nothing to undo.
                    if (!lock.tryLock()) {
                        throw new KDBizException(ResManager.loadKDString("系统繁忙，请稍后再试", "VoucherVolumeBoxServiceImpl_0", "eafc-base"));
                    }
                    // 档案盒 实体对象
                    DynamicObject boxObject = BusinessDataServiceHelper.loadSingle(boxPkValue, EntityMetadataCache.getDataEntityType("eafc_voucher_soft_box"));
                    // 案卷 实体对象 数组
                    DynamicObject[] volumes = BusinessDataServiceHelper.load(volumeIdArray, EntityMetadataCache.getDataEntityType("eafc_volume"));
                    // 对数据 状态进行校验
                    boolean validateFlag = validateVolumeStatus(volumes, resultMap);
                    // A rejected batch returns before any volume or box is touched. The map then
                    // carries success false and the message set by validateVolumeStatus.
                    if (!validateFlag) {
                        // This return leaves the transaction unmarked, so it ends normally with
                        // nothing written.
                        return resultMap;
                    }
                    // 1. 更新 案卷 盒数据
                    updateVolumeRelation(volumes, boxPkValue, boxObject.get("eafc_box_num"));
                    // 2. 更新 档案盒 容量
                    loadVolumeBox(boxObject, volumes);
                } catch (KDBizException e) {
                    // The same text is logged for every KDBizException here, whether it comes from
                    // the lock check or from a duplicate box number raised in loadVolumeBox.
                    logger.error(String.format("装盒失败:无法获取到锁,盒子主键:%s", boxPkValue));
                    h.markRollback();
                    throw e;
                } catch (Throwable e) {
                    // Any other error or runtime exception also marks the transaction for
                    // rollback, so no volume or box change survives a partial run.
                    h.markRollback();
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }
        // Reached only when validation passed and both updates finished, or when validation
        // failed.
        return resultMap;
    }

    /**
     * 档案盒 与 文件 进行装盒
     *
     * @param boxPkValue
     * @param baseBillIdArray
     * @param isInvoice
     * @param isScan
     * @return
     */
    @Override
    public Map<String, Object> loadFileIntoBox(Object boxPkValue, Object[] baseBillIdArray, boolean isInvoice, boolean isScan) {
        // Delegates with skipBoxedCheck false, so bills that already have a box (eafc_box
        // non-zero) are left unchanged and are not counted.
        return this.loadFileIntoBox(boxPkValue, baseBillIdArray, isInvoice, isScan, false);
    }

    /**
     * 档案盒 与 文件 进行装盒
     *
     * @param boxPkValue
     * @param baseBillIdArray
     * @param isInvoice
     * @param isScan
     * @param skipBoxedCheck
     * @return
     */
    @Override
    public Map<String, Object> loadFileIntoBox(Object boxPkValue, Object[] baseBillIdArray, boolean isInvoice, boolean isScan, boolean skipBoxedCheck) {
        Map<String, Object> resultMap = new HashMap<>(4);
        resultMap.put("success", true);
        // A null or empty id array returns success at once, without taking the lock or loading the
        // box.
        if (baseBillIdArray == null || baseBillIdArray.length == 0) {
            return resultMap;
        }
        // The same key as the volume and voucher paths, so every kind of boxing into one box is
        // serialised.
        String lockKey = BOX_EDIT_CACHE_PREFIX + boxPkValue;
        try (DLock lock = DLock.create(lockKey)) {
            // 获取锁
            try (TXHandle h = TX.required()) {
                try {
                    if (!lock.tryLock()) {
                        throw new KDBizException(ResManager.loadKDString("系统繁忙，请稍后再试", "VoucherVolumeBoxServiceImpl_0", "eafc-base"));
                    }
                    // 档案盒 实体对象
                    DynamicObject boxObject = BusinessDataServiceHelper.loadSingle(boxPkValue, EntityMetadataCache.getDataEntityType("eafc_voucher_soft_box"));
                    // 文件 实体对象 数组
                    String entityType = "eafc_base_bill";
                    // isInvoice only changes the loaded entity, the fields loadFileBox copies, and
                    // the relation-row builder that syncBillBoxData chooses; the stamping loop is
                    // shared.
                    if (isInvoice) {
                        entityType = "eafc_invoice";
                    }
                    DynamicObject[] baseBills = BusinessDataServiceHelper.load(baseBillIdArray, EntityMetadataCache.getDataEntityType(entityType));
                    // The logged count is the number of loaded records, which can differ from the
                    // number boxed below.
                    logger.info(String.format("开始按件装盒:盒子主键:%s,共%s件", boxPkValue, baseBills.length));
                    List<Object> collect = Arrays.stream(baseBills)
                            .filter(item -> !EafcBaseBillConstant.DataStauts.VAR_4.getValue().equals(item.get("eafc_data_stauts")) && !EafcBaseBillConstant.DataStauts.VAR_5.getValue().equals(item.get("eafc_data_stauts")))
                            .map(item -> item.get("eafc_file_code"))
                            .collect(Collectors.toList());
                    // For scanned input, the array is first reordered in place by scan time so
                    // that the serials stamped next follow scan order. Every loaded bill is then
                    // set to entity status VAR_2 and synced, whether or not it is boxed below.
                    if (isScan) {
                        reorderByScanTime(baseBills);
                        updateBillEntityStatus(baseBills);
                    }
                    // count feeds the box's capacity and bill count. Bills skipped here add
                    // nothing to the box.
                    int count = 0;
                    List<DynamicObject> boxedBills = new ArrayList<>();
                    // 1、更新 file 盒数据
                    for (int i = 0; i < baseBills.length; i++) {
                        DynamicObject baseBill = baseBills[i];
                        // Null slots in the loaded array are skipped and take no part in the
                        // serial sequence other than using up their index.
                        if (baseBill == null) {
                            continue;
                        }
                        // A bill is stamped when it has no box yet (eafc_box 0) or when the caller
                        // chose to skip that check. With skipBoxedCheck, a bill already in another
                        // box is moved to this one.
                        if (skipBoxedCheck || baseBill.getLong("eafc_box") == 0L) {
                            baseBill.set("eafc_box_no", boxObject.get("eafc_box_num"));
                            baseBill.set("eafc_box", boxPkValue);
                            baseBill.set("modifytime", new Date());
                            // "3" is the status that the voucher path labels as in-box; the box
                            // record itself gets "2" in loadFileBox when it has none.
                            baseBill.set("eafc_box_status", "3");
                            baseBill.set("fpy_box_user", RequestContext.get().getUserId());
                            baseBill.set("fpy_box_date", new Date());
                            // The serial is the current millis plus the array index, so bills
                            // stamped in one loop get rising serials in array order. For example,
                            // with base time t, indexes 0, 1 and 2 give t, t+1 and t+2.
                            baseBill.set("fpy_box_serial", System.currentTimeMillis() + i);
                            // Only the bills stamped here count towards the box and get its
                            // relation rows, scan records and logs.
                            ++count;
                            boxedBills.add(baseBill);
                        }
                    }
                    // All loaded bills are handed to VolumeUtil.syncBaseBillData, including those
                    // that were skipped and not stamped.
                    VolumeUtil.syncBaseBillData(baseBills);

                    // 2. 更新 档案盒 容量
                    loadFileBox(boxObject, baseBills, isInvoice, count);
                    // Logged after the box has been saved. The relation rows, scan records and log
                    // entries are written after this point.
                    logger.info(String.format("结束按件装盒:盒子主键:%s,共保存%s件", boxPkValue, count));
                    // Only the bills stamped in this call go on to the scan mapping, relation and
                    // log steps.
                    DynamicObject[] boxedBillArray = boxedBills.toArray(new DynamicObject[0]);
                    //更新映射表
                    updateScanBill(boxedBillArray, boxPkValue, boxObject.get("eafc_box_num"));
                    //同步件装盒关联表
                    syncBillBoxData(boxObject, boxedBillArray, isInvoice);
                    // 批量保存装盒日志
                    PaperDocLogSaveHelper.batchSaveLog(boxObject, OrganizationWayEnum.BOXING, boxedBillArray);
                } catch (KDBizException e) {
                    // Any business error, including the duplicate box-number check in loadFileBox,
                    // is logged with this text. Success is then set false and the error is
                    // rethrown.
                    logger.error(String.format("装盒失败:无法获取到锁,盒子主键:%s,{}", boxPkValue), e);
                    // The exception propagates, so the caller never receives this map with success
                    // false.
                    resultMap.put("success", false);
                    h.markRollback();
                    logger.info("装盒失败{}", e);
                    throw e;
                } catch (Throwable e) {
                    // Any other throwable also rolls back every save made above, including the box
                    // and the synced bills.
                    resultMap.put("success", false);
                    h.markRollback();
                    logger.info("装盒失败{}", e);
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }
        // Reached only after every step has completed, or for the empty-input early case.
        return resultMap;
    }


    /**
     * 件装盒后将状态改为在盒
     *
     * @param baseBills
     */
    private void updateBillEntityStatus(DynamicObject[] baseBills) {
        // Null or empty input is ignored.
        if (baseBills != null && baseBills.length > 0) {
            for (DynamicObject baseBill : baseBills) {
                // Every bill passed in is changed, boxed or not, because loadFileIntoBox calls
                // this before deciding which bills to stamp.
                baseBill.set("eafc_entity_status", EafcBaseBillConstant.EntityStatus.VAR_2.getValue());
                logger.info("set eafc_entity_status:2,billId{}", baseBill.getString("id"));
            }
            // The status change is synced here straight away, and the same bills are synced again
            // after stamping.
            VolumeUtil.syncBaseBillData(baseBills);
        }
    }

    /**
     * Appends one eafc_bill_box relation row for each given bill, numbering the rows after those
     * the box already has. An empty bill array or a null box returns without writing.
     */
    public void syncBillBoxData(DynamicObject boxObject, DynamicObject[] baseBills, boolean isInvoice) {
        if (baseBills.length == 0) {
            return;
        }
        if (boxObject == null) {
            return;
        }
        // The existing relation rows of this box are loaded only so they can be counted.
        QFilter qFilter = new QFilter("eafc_boxid", "=", boxObject.getLong("id"));
        DynamicObject[] boxBill = BusinessDataServiceHelper.load("eafc_bill_box", "fk_eafc_boxid,fk_eafc_box_serialno", qFilter.toArray());
        List<DynamicObject> saveList = new ArrayList<>();

        // Sorted by fpy_box_serial, so eafc_box_serialno follows boxing order. Every bill passed
        // in gets a new relation row.
        List<DynamicObject> sortedBaseBill = Arrays.stream(baseBills)
                .sorted(Comparator.comparing(item -> item.getLong("fpy_box_serial")))
                .collect(Collectors.toList());
        // Numbering continues after the existing rows. With 4 rows already present, the first new
        // row gets 5 and the next gets 6; with none, numbering starts at 1.
        AtomicLong counter = new AtomicLong(boxBill.length == 0 ? 1 : boxBill.length + 1);
        // Invoices take their unique id from serial_no and other bills from eafc_uniqueid. Voucher
        // boxing passes false, so vouchers take the non-invoice branch.
        if (isInvoice) {
            for (DynamicObject invoice : sortedBaseBill) {
                DynamicObject billBox = BusinessDataServiceHelper.newDynamicObject("eafc_bill_box");
                DynamicObject newBillBox = loadInvoiceProperty(boxObject, invoice, billBox, counter);
                saveList.add(newBillBox);
            }
        } else {
            for (DynamicObject baseBill : sortedBaseBill) {
                DynamicObject billBox = BusinessDataServiceHelper.newDynamicObject("eafc_bill_box");
                DynamicObject newBillBox = loadRelationProperty(boxObject, baseBill, billBox, counter);
                saveList.add(newBillBox);
            }
        }
        // Nothing is saved when no row was built, for example when every bill was skipped by the
        // caller.
        if (!saveList.isEmpty()) {
            SaveServiceHelper.save(saveList.toArray(new DynamicObject[0]));
        }
    }

    /**
     * Fills a relation row from a base bill and advances the shared counter by one. The counter is
     * read twice: once added to the current millis for fpy_box_serial, then taken and incremented
     * as eafc_box_serialno. For example, counter 5 gives serialno 5 and leaves 6 for the next
     * bill.
     */
    public DynamicObject loadRelationProperty(DynamicObject box, DynamicObject baseBill, DynamicObject billBox, AtomicLong counter) {
        billBox.set("eafc_billid", baseBill.getLong("id"));
        billBox.set("eafc_business", baseBill.getDynamicObject("eafc_business"));
        billBox.set("eafc_boxid", box.getLong("id"));
        billBox.set("eafc_bill_uniid", baseBill.getString("eafc_uniqueid"));
        billBox.set("eafc_box_num", box.getString("eafc_box_num"));
        billBox.set("eafc_box_name", box.getString("eafc_box_name"));
        billBox.set("fpy_box_serial", System.currentTimeMillis() + counter.get());
        billBox.set("fpy_box_user", RequestContext.get().getUserId());
        // The box date is the one stamped on the bill earlier in the same call. The user is
        // whoever makes the current request.
        billBox.set("fpy_box_date", baseBill.getDate("fpy_box_date"));
        billBox.set("eafc_box_serialno", counter.getAndIncrement());
        return billBox;
    }

    /**
     * Same as loadRelationProperty, but the unique id comes from the invoice's serial_no; the
     * counter advances the same way.
     */
    public DynamicObject loadInvoiceProperty(DynamicObject box, DynamicObject invoice, DynamicObject billBox, AtomicLong counter) {
        billBox.set("eafc_billid", invoice.getLong("id"));
        billBox.set("eafc_business", invoice.getDynamicObject("eafc_business"));
        billBox.set("eafc_bill_uniid", invoice.getString("serial_no"));
        billBox.set("eafc_boxid", box.getLong("id"));
        billBox.set("eafc_box_num", box.getString("eafc_box_num"));
        billBox.set("eafc_box_name", box.getString("eafc_box_name"));
        billBox.set("fpy_box_serial", System.currentTimeMillis() + counter.get());
        billBox.set("fpy_box_user", RequestContext.get().getUserId());
        billBox.set("fpy_box_date", invoice.getDate("fpy_box_date"));
        billBox.set("eafc_box_serialno", counter.getAndIncrement());
        return billBox;
    }

    /**
     * 按扫码时间重排序
     *
     * @param baseBills
     */
    public void reorderByScanTime(DynamicObject[] baseBills) {
        // Sorts the given array in place, so the caller's loop afterwards sees scan order. Null or
        // empty input is left untouched.
        if (null == baseBills || baseBills.length == 0) {
            return;
        }
        List<Object> baseBillIds = Arrays.stream(baseBills).map(item -> item.getPkValue()).collect(Collectors.toList());
        QFilter qFilter = new QFilter("fpy_bill_id", "in", baseBillIds);
        // Scan records are matched on fpy_bill_id against the bills' primary keys.
        DynamicObject[] scanBills = BusinessDataServiceHelper.load("fpy_scan_bill", EafcUtil.getAllFieldSql("fpy_scan_bill"), qFilter.toArray());
        // With no scan record at all, the array keeps its loaded order.
        if (null == scanBills || scanBills.length == 0) {
            return;
        }
        // When several scan records share one bill id, the last one loaded decides that bill's
        // time.
        Map<Object, Date> billIdToModifyTimeMap = new HashMap<>(scanBills.length);
        for (DynamicObject scanBill : scanBills) {
            Object billId = scanBill.get("fpy_bill_id");
            Date modifyTime = scanBill.getDate("modifytime");
            billIdToModifyTimeMap.put(billId, modifyTime);
        }
        // 按 fpy_scan_bill.modifytime 对 baseBills 进行升序排序
        Arrays.sort(baseBills, (o1, o2) -> {
            // Looked up by the bill's id; a bill without a scan record gets null here.
            Date date1 = billIdToModifyTimeMap.get(o1.get("id"));
            Date date2 = billIdToModifyTimeMap.get(o2.get("id"));
            // Bills without a time go after all dated bills. For example, times 10:05, none and
            // 10:01 become 10:01, 10:05, none. Arrays.sort on objects is stable, so ties keep
            // their input order.
            if (date1 == null && date2 == null) return 0;
            if (date1 == null) return 1;
            if (date2 == null) return -1;
            return date1.compareTo(date2);
        });
    }


    /**
     * 更新 映射表
     *
     * @param baseBills
     * @param boxPkValue
     * @param boxNum
     */
    public void updateScanBill(DynamicObject[] baseBills, Object boxPkValue, Object boxNum) {
        // Null or empty input returns without a query.
        if (null == baseBills || baseBills.length == 0) {
            return;
        }
        List<Object> baseBillIds = Arrays.stream(baseBills).map(item -> item.getPkValue()).collect(Collectors.toList());
        QFilter qFilter = new QFilter("fpy_bill_id", "in", baseBillIds);
        // Every scan record whose fpy_bill_id matches a boxed bill is loaded, however many there
        // are per bill.
        DynamicObject[] scanBills = BusinessDataServiceHelper.load("fpy_scan_bill", EafcUtil.getAllFieldSql("fpy_scan_bill"), qFilter.toArray());
        if (null == scanBills || scanBills.length == 0) {
            return;
        }
        // Each matching scan record gets this box's key and number, status "3" and a new modify
        // time.
        for (DynamicObject scanBill : scanBills) {
            scanBill.set("fpy_box_no", boxNum);
            scanBill.set("fpy_box", boxPkValue);
            scanBill.set("modifytime", new Date());
            scanBill.set("fpy_box_status", "3");
            // An "X" is appended on each call, so a record handled twice ends with two of them.
            scanBill.set("fpy_page_id", scanBill.getString("fpy_page_id") + "X");
        }
        // The records are saved inside the caller's transaction and roll back with it.
        SaveServiceHelper.save(scanBills);
    }

    /**
     * 解绑 的 档案盒
     *
     * @param volumeIdArray 案卷数组
     * @return
     */
    @Override
    public Map<String, Object> unbindVolumeBox(Object[] volumeIdArray) {
        // The map stays true unless validation fails or no box can be loaded; any exception
        // propagates instead.
        Map<String, Object> resultMap = new HashMap<>(4);
        resultMap.put("success", true);

        // 案卷 实体对象 数组
        DynamicObject[] volumes = BusinessDataServiceHelper.load(volumeIdArray, EntityMetadataCache.getDataEntityType("eafc_volume"));
        //存在出库、上架、盒子装入的文件夹不能执行解绑盒号操作
        boolean boxStatusFlag = validateVolumeBoxRelation(volumes, resultMap);
        // A refused batch returns before anything is locked or changed. volumeUnbindBox shows the
        // message set by validateVolumeBoxRelation.
        if (!boxStatusFlag) {
            return resultMap;
        }
        // Volumes are grouped by their eafc_box value. The keys are used to load the boxes, and
        // each box's volumes are then looked up by that box's primary key.
        Map<Object, List<DynamicObject>> map = Arrays.stream(volumes).collect(Collectors.groupingBy(item -> item.get("eafc_box")));
        MainEntityType boxEntityType = EntityMetadataCache.getDataEntityType("eafc_voucher_soft_box");
        DynamicObject[] boxObjects = BusinessDataServiceHelper.load(map.keySet().toArray(), boxEntityType);
        // When no box is found for the keys, the call returns success false without a message.
        if (boxObjects == null || boxObjects.length == 0) {
            resultMap.put("success", false);
            return resultMap;
        }
        // One transaction covers all boxes, so a failure on a later box also undoes the changes
        // already made to earlier boxes.
        try (TXHandle h = TX.required()) {
            try {
                for (DynamicObject boxObject : boxObjects) {
                    Object boxPkValue = boxObject.getPkValue();
                    // 获取锁
                    try (DLock lock = DLock.create(BOX_EDIT_CACHE_PREFIX + boxPkValue)) {
                        try {
                            // A box held by another operation aborts the whole unbind through the
                            // rethrow below.
                            if (!lock.tryLock()) {
                                throw new KDBizException(ResManager.loadKDString("系统繁忙，请稍后再试", "VoucherVolumeBoxServiceImpl_0", "eafc-base"));
                            }
                            List<DynamicObject> boxRelatedVolumes = map.get(boxPkValue);
                            // A loaded box whose key matches none of the groups is skipped; its
                            // lock is still released in the finally.
                            if (CollectionUtils.isEmpty(boxRelatedVolumes)) {
                                continue;
                            }
                            // 2. 更新 案卷 盒数据
                            unloadVolumeBox(boxRelatedVolumes, boxObject);
                            // Runs after unloadVolumeBox, which needs the volumes still linked to
                            // the box in the database when it rebuilds the range. The null key and
                            // number clear the link and the boxing stamps.
                            updateVolumeRelation(boxRelatedVolumes.toArray(new DynamicObject[0]), null, null);
                            // 批量保存装盒日志
                            PaperDocLogSaveHelper.batchSaveLog(boxObject, OrganizationWayEnum.UNBIND_BOX_NUMBER, boxRelatedVolumes.toArray(new DynamicObject[0]));
                        } catch (KDBizException e) {
                            // A box whose lock is held elsewhere, or any business error, is logged
                            // and rethrown, so the whole unbind is rolled back.
                            logger.error(String.format("装盒失败:无法获取到锁,盒子主键:%s", boxPkValue));
                            // The error reaches the outer catch, which marks the transaction for
                            // rollback.
                            throw e;
                        } finally {
                            // Runs for every box, including skipped ones and those whose tryLock
                            // failed.
                            lock.unlock();
                        }
                    }
                }
            } catch (Throwable e) {
                h.markRollback();
                throw e;
            }
        }
        // On success the map only holds success true; volumeUnbindBox reads nothing else from it.
        return resultMap;
    }

    /**
     * 校验断号情况
     *
     * @param volumeDyObjs
     * @param baseBillMap
     * @return
     */
    @Override
    public JSONObject checkBrokenNumber(DynamicObject[] volumeDyObjs, Map<Long, DynamicObjectCollection> baseBillMap) {
        // When no map is given, the vouchers of each volume are queried with the fields read
        // below. A map supplied by the caller must be keyed by volume id, and its rows must carry
        // eafc_period, eafc_voucher_type, eafc_file_code and eafc_business.number.
        if (baseBillMap == null) {
            baseBillMap = getVoucherMap(volumeDyObjs);
        }
        JSONObject resultJson = new JSONObject();
        for (DynamicObject volumeDyObj : volumeDyObjs) {
            // A new buffer for each volume, so each volume's eafc_errmsg lists only its own gaps.
            StringBuilder errBuffer = new StringBuilder();
            long volumeId = volumeDyObj.getLong("id");
            DynamicObjectCollection queryBaseBills = baseBillMap.get(volumeId);
            // Only rows whose business number is "PZ" are checked. They are grouped by the pair of
            // period and voucher type, and gaps are looked for within each pair only.
            Map<List<Object>, List<DynamicObject>> collect = queryBaseBills.stream().filter(item -> "PZ".equals(item.getString("eafc_business.number"))).collect(Collectors.groupingBy(item -> Arrays.asList(item.get("eafc_period"), item.get("eafc_voucher_type"))));
            for (Map.Entry<List<Object>, List<DynamicObject>> entry : collect.entrySet()) {
                List<Object> key = entry.getKey();
                String filterVoucherWord = ConfigHelper.getValue("filter_voucher_word");
                // A group is skipped when the configured filter_voucher_word equals either its
                // period or its voucher type value, since contains compares it with both elements
                // of the key list.
                if (StringUtils.isNotBlank(filterVoucherWord) && key.contains(filterVoucherWord)) {
                    continue;
                }
                List<DynamicObject> pzBills = entry.getValue();
                // Sorted by the number that the gap scan compares (getPzNum of the file code), so
                // "记-9" comes before "记-10".
                List<DynamicObject> sortFiles = pzBills.stream().sorted(Comparator.comparing(VolumeUtil::getPzNum)).collect(Collectors.toList());
                // The sort is ascending, so any file code that getPzNum rates -1 comes first;
                // checking only the first entry is enough to catch one.
                Long minNum = VolumeUtil.getPzNum(sortFiles.get(0));
                if (minNum == -1L) {
                    // The error message is set on the result and the group is skipped, but other
                    // groups and volumes are still checked.
                    resultJson.put("errMsg", ResManager.loadKDString("存在异常文件编码",
                            "VoucherVolumeBoxServiceImpl_1",
                            "eafc-base", new Object[0]));
                    continue;
                }
                List<JSONObject> errCodeList = new ArrayList<>();
                // Scans adjacent numbers. From each entry, the expected next number is one more
                // than its own. For example, numbers 1, 2, 5, 6 give one gap, running from the
                // code of 2 to the code of 5.
                for (int i = 0; i < sortFiles.size() - 1; i++) {
                    DynamicObject minDyObj = sortFiles.get(i);
                    Long min = VolumeUtil.getPzNum(minDyObj);
                    String minFilecode = minDyObj.getString("eafc_file_code");
                    Long countNum = min;
                    for (int j = i + 1; j < sortFiles.size(); j++) {
                        Long previousNum = countNum;
                        countNum += 1;
                        DynamicObject tmpObj = sortFiles.get(j);
                        String tmpFilecode = tmpObj.getString("eafc_file_code");
                        Long currentNum = VolumeUtil.getPzNum(tmpObj);
                        // A number above the expected one is a gap. It is reported from the
                        // current code to the first code after the hole, and both of those codes
                        // exist.
                        if (countNum < currentNum) {
                            JSONObject map = new JSONObject();
                            map.put("start", minFilecode);
                            map.put("end", tmpFilecode);
                            errCodeList.add(map);
                            // Setting i to j - 1 lets the outer loop's increment resume at entry
                            // j, the entry just compared.
                            i = j - 1;
                            break;
                        } else if (countNum.equals(currentNum)) {
                            i = j - 1;
                            break;
                        }
                    }

                }
                int size = errCodeList.size();
                // The title is added once per volume, in front of the first group that has gaps.
                if (size > 0 && errBuffer.length() == 0) {
                    errBuffer.append(ResManager.loadKDString("登记归档_案卷内凭证存在断号：",
                            "VoucherVolumeBoxServiceImpl_2",
                            "eafc-base", new Object[0]));
                }
                // Each gap is written as "start ~ end" followed by a comma; the last comma is
                // removed below.
                errCodeList.forEach(item -> errBuffer.append(item.getString("start"))
                        .append(" ~ ").append(item.getString("end"))
                        .append(","));
            }
            if (errBuffer.length() > 0) {
                // Only the final trailing comma is dropped, so "title A ~ B,C ~ D," becomes "title
                // A ~ B,C ~ D".
                errBuffer.delete(errBuffer.length() - 1, errBuffer.length());
            }
            String errMsg = errBuffer.toString();
            if (!StringUtil.isEmpty(errMsg) && errMsg.length() > 200) {
                // eafc_errmsg keeps at most 200 characters, while the returned errStr is not cut.
                errMsg = errMsg.substring(0, 200);
            }
            // Set even when empty, so a volume with no gaps loses any earlier message.
            volumeDyObj.set("eafc_errmsg", errMsg);  //写入错误提示到提示曲中
            // errStr gathers the text of every volume with a gap, separated by commas.
            String errStr = resultJson.getString("errStr");
            resultJson.put("errStr", StringUtil.isEmpty(errStr) ? errBuffer.toString()
                    : errBuffer.length() == 0 ? errStr : errStr + "," + errBuffer);
        }
        // The volumes are only changed in memory here; saving eafc_errmsg is left to the caller.
        return resultJson;
    }

    /**
     * Checks all selected volumes together. Vouchers are grouped by organization, book type,
     * period and voucher type, and each group is completed with the archived vouchers of the same
     * group, so numbers already held by archived vouchers do not count as missing. Each group is
     * expected to start at 1, and a later start is reported as a gap beginning with "*".
     */
    @Override
    public JSONObject checkBrokenNumber1(DynamicObject[] volumeDyObjs, Map<Long, DynamicObjectCollection> baseBillMap) {
        JSONObject resultJson = new JSONObject();
        // One query loads the vouchers of every selected volume as maps.
        List<Map<String, Object>> queryVouchers = getVolumeVouchers(volumeDyObjs);
        Map<List<Object>, List<Map<String, Object>>> groupPzBill = queryVouchers.stream().collect(Collectors.groupingBy(item -> Arrays.asList(item.get("eafc_arcorg"), item.get("eafc_book_type"), item.get("eafc_period"), item.get("eafc_voucher_type"))));
        // A single buffer covers all groups and becomes the returned errStr, with the title only
        // once.
        StringBuilder errBuffer = new StringBuilder();
        String errTitle = ResManager.loadKDString("登记归档_案卷内凭证存在断号：",
                "VoucherVolumeBoxServiceImpl_2",
                "eafc-base", new Object[0]);
        // Each check writes the volumes' messages afresh, as checkBrokenNumber does.
        for (DynamicObject volumeDyObj : volumeDyObjs) {
            volumeDyObj.set("eafc_errmsg", "");
        }
        for (Map.Entry<List<Object>, List<Map<String, Object>>> entry : groupPzBill.entrySet()) {
            // The number each group is expected to start from.
            Long startNum = 1L;
            List<Map<String, Object>> pzBills = entry.getValue();
            //排除凭证字
            String key = VolumeUtil.getPzWord(pzBills.get(0).get("eafc_file_code").toString());
            String filterVoucherWord = ConfigHelper.getValue("filter_voucher_word");
            if (StringUtils.isNotBlank(filterVoucherWord) && filterVoucherWord.equals(key)) {
                continue;
            }

            //查询归档凭证
            List<Map<String, Object>> archivedPzBills = getArchivedVouchers(pzBills.get(0)).stream().collect(Collectors.toList());
            // pzBills is the group's own list and is extended in place with archived vouchers of
            // the same group; selected vouchers that are archived already are not added twice.
            Set<Object> selectedIds = pzBills.stream().map(item -> item.get("id")).collect(Collectors.toSet());
            archivedPzBills.removeIf(item -> selectedIds.contains(item.get("id")));
            if (archivedPzBills.size() > 0) {
                pzBills.addAll(archivedPzBills);
            }

            // The sort uses the number parsed from eafc_vouchernum, while gaps are reported with
            // eafc_file_code.
            List<Map<String, Object>> sortFiles = pzBills.stream().sorted(Comparator.comparing(item -> VolumeUtil.getPzNum(item.get("eafc_vouchernum").toString()))).collect(Collectors.toList());
            Long minNum = VolumeUtil.getPzNum(sortFiles.get(0).get("eafc_vouchernum").toString());
            // With a -1 number in the group, only the result's errMsg is set; no volume message is
            // written for this group.
            if (minNum == -1L) {
                resultJson.put("errMsg", ResManager.loadKDString("存在异常文件编码",
                        "VoucherVolumeBoxServiceImpl_1",
                        "eafc-base", new Object[0]));
                continue;
            }
            List<JSONObject> errCodeList = new ArrayList<>();
            //文件夹首为跳过的凭证需要从第一个凭证开始对比
            if (minNum > startNum) {
                // A group whose lowest number is above 1 reports a leading gap written as "* ~ "
                // followed by that voucher's code. For example, a group starting at voucher 4
                // reports the hole before it.
                Map<String, Object> minDyObj = sortFiles.get(0);
                String minFilecode = minDyObj.get("eafc_file_code").toString();
                JSONObject map = new JSONObject();
                map.put("start", "*");
                map.put("end", minFilecode);
                errCodeList.add(map);
            }

            // The same adjacent-number scan as in checkBrokenNumber, here comparing
            // eafc_vouchernum values.
            for (int i = 0; i < sortFiles.size() - 1; i++) {
                Map<String, Object> minDyObj = sortFiles.get(i);
                Long min = VolumeUtil.getPzNum(minDyObj.get("eafc_vouchernum").toString());
                String minFilecode = minDyObj.get("eafc_file_code").toString();
                Long countNum = min;
                for (int j = i + 1; j < sortFiles.size(); j++) {
                    Long previousNum = countNum;
                    countNum += 1;
                    Map<String, Object> tmpObj = sortFiles.get(j);
                    String tmpFilecode = tmpObj.get("eafc_file_code").toString();
                    Long currentNum = VolumeUtil.getPzNum(tmpObj.get("eafc_vouchernum").toString());
                    // A gap may start or end at an archived voucher, since archived vouchers were
                    // merged into the list.
                    if (countNum < currentNum) {
                        JSONObject map = new JSONObject();
                        map.put("start", minFilecode);
                        map.put("end", tmpFilecode);
                        errCodeList.add(map);
                        // Resumes the outer loop at entry j after its increment.
                        i = j - 1;
                        break;
                    } else if (countNum.equals(currentNum)) {
                        i = j - 1;
                        break;
                    }
                }

            }
            int size = errCodeList.size();
            // The title is written once for the whole result, before the first group that has
            // gaps.
            if (size > 0 && errBuffer.length() == 0) {
                errBuffer.append(errTitle);
            }
            errCodeList.forEach(item -> errBuffer.append(item.getString("start"))
                    .append(" ~ ").append(item.getString("end"))
                    .append(","));

            // Volume ids of every voucher in the group, archived ones included. They are compared
            // as text with the id of each selected volume.
            List<String> relationIds = pzBills.stream().map(item -> item.get("eafc_volume_relationid").toString()).distinct().collect(Collectors.toList());
            // The buffer keeps its trailing comma until all groups are done, so the next group's
            // gaps follow after a comma.
            // A volume's message lists the gaps of its own groups only.
            String groupMsg = errCodeList.stream().map(item -> item.getString("start") + " ~ " + item.getString("end"))
                    .collect(Collectors.joining(","));
            //这里需要拆分出所选案卷中所在的案卷
            for (DynamicObject volumeDyObj : volumeDyObjs) {
                // Only selected volumes that hold a voucher of this group get its gaps. The first
                // group to match writes the title and its gaps; later groups append after a comma.
                if (relationIds.contains(volumeDyObj.getString("id")) && errCodeList.size() > 0) {
                    String oldMsg = volumeDyObj.getString("eafc_errmsg");
                    String errMsg = StringUtil.isEmpty(oldMsg) ? errTitle + groupMsg : oldMsg + "," + groupMsg;
                    // The volume message is cut to 200 characters after each append.
                    if (errMsg.length() > 200) {
                        errMsg = errMsg.substring(0, 200);
                    }
                    volumeDyObj.set("eafc_errmsg", errMsg);  //写入错误提示到提示曲中
                }
            }
            errCodeList.clear();
        }
        if (errBuffer.length() > 0) {
            // Drops the trailing comma that the last group with gaps left.
            errBuffer.delete(errBuffer.length() - 1, errBuffer.length());
        }
        // errStr is empty when no group had a gap.
        resultJson.put("errStr", errBuffer.toString());
        return resultJson;
    }

    //获取已归档凭证
    public List<Map<String, Object>> getArchivedVouchers(Map<String, Object> pzBill) {
        // A null voucher gives an immutable empty list.
        if (pzBill == null) {
            return Collections.emptyList();
        }
        // Collects vouchers with data status VAR_5 that share the given voucher's organization,
        // book type, period and voucher type.
        List<Map<String, Object>> archivedVouchers = new ArrayList<>();
        List<QFilter> filters = new ArrayList<>();
        filters.add(new QFilter("eafc_data_stauts", "=", EafcVoucherConstant.DataStauts.VAR_5.getValue()));
        filters.add(new QFilter("eafc_arcorg", "=", pzBill.get("eafc_arcorg")));
        filters.add(new QFilter("eafc_book_type", "=", pzBill.get("eafc_book_type")));
        filters.add(new QFilter("eafc_period", "=", pzBill.get("eafc_period")));
        filters.add(new QFilter("eafc_voucher_type", "=", pzBill.get("eafc_voucher_type")));
        // The DataSet is closed by the try-with-resources. Each row becomes a map with the same
        // keys as in getVolumeVouchers, so the two lists can be merged and sorted together.
        try (DataSet queryDataSet = QueryServiceHelper.queryDataSet(
                this.getClass().getName(),
                "eafc_voucher",
                "id,eafc_arcorg,eafc_book_type,eafc_period,eafc_voucher_type,eafc_vouchernum,eafc_file_code,eafc_volume_relationid",
                filters.toArray(new QFilter[0]),
                null)) {
            while (queryDataSet.hasNext()) {
                Row row = queryDataSet.next();
                Map<String, Object> voucher = new HashMap<>();
                voucher.put("id", row.getLong("id"));
                voucher.put("eafc_arcorg", row.get("eafc_arcorg"));
                voucher.put("eafc_book_type", row.get("eafc_book_type"));
                voucher.put("eafc_period", row.get("eafc_period"));
                voucher.put("eafc_voucher_type", row.get("eafc_voucher_type"));
                voucher.put("eafc_vouchernum", row.get("eafc_vouchernum"));
                voucher.put("eafc_file_code", row.get("eafc_file_code"));
                voucher.put("eafc_volume_relationid", row.get("eafc_volume_relationid"));
                archivedVouchers.add(voucher);
            }
        }
        return archivedVouchers;
    }

    @Override
    public Map<Long, DynamicObjectCollection> getBaseBillMap(DynamicObject[] volumeDyObjs) {
        // Runs one query per volume and keys the rows by volume id; an empty array gives an empty
        // map.
        Map<Long, DynamicObjectCollection> baseBillMap = new HashMap<>(volumeDyObjs.length);
        // 所有 案卷 对应文件
        for (DynamicObject volumeDyObj : volumeDyObjs) {
            long volumeId = volumeDyObj.getLong("id");
            // Each row carries the business id and number and the volume check fields, besides the
            // file code.
            DynamicObjectCollection queryBaseBills = QueryServiceHelper.query("eafc_base_bill",
                    "id,eafc_book_relationid,eafc_file_sign,eafc_file_code,eafc_business.id,eafc_business.number,eafc_volcheck_status,eafc_volcheck_result",
                    new QFilter[]{new QFilter("eafc_volume_relationid", "in", volumeId)});
            baseBillMap.put(volumeId, queryBaseBills);
        }
        return baseBillMap;
    }

    public Map<Long, DynamicObjectCollection> getVoucherMap(DynamicObject[] volumeDyObjs) {
        // Same per-volume shape as getBaseBillMap but over vouchers, carrying the fields that
        // checkBrokenNumber reads.
        Map<Long, DynamicObjectCollection> baseBillMap = new HashMap<>(volumeDyObjs.length);
        // 所有 案卷 对应文件
        for (DynamicObject volumeDyObj : volumeDyObjs) {
            long volumeId = volumeDyObj.getLong("id");
            DynamicObjectCollection queryBaseBills = QueryServiceHelper.query("eafc_voucher",
                    "id,eafc_arcorg,eafc_book_type,eafc_period," +
                            "eafc_voucher_type,eafc_vouchernum,eafc_file_code,eafc_volume_relationid,eafc_business.number",
                    new QFilter[]{new QFilter("eafc_volume_relationid", "in", volumeId)});
            baseBillMap.put(volumeId, queryBaseBills);
        }
        return baseBillMap;
    }


    public List<Map<String, Object>> getVolumeVouchers(DynamicObject[] volumeDyObjs) {
        // Null or empty input gives an immutable empty list.
        if (volumeDyObjs == null || volumeDyObjs.length == 0) {
            return Collections.emptyList();
        }
        List<Map<String, Object>> volumeVouchers = new ArrayList<>();
        // 所有 案卷 id
        List volumsId = Arrays.stream(volumeDyObjs).map(item -> item.getLong("id")).collect(Collectors.toList());
        try (DataSet queryDataSet = QueryServiceHelper.queryDataSet(
                this.getClass().getName(),
                "eafc_voucher",
                "id,eafc_arcorg,eafc_book_type,eafc_period,eafc_voucher_type,eafc_vouchernum,eafc_file_code,eafc_volume_relationid",
                new QFilter[]{new QFilter("eafc_volume_relationid", "in", volumsId)},
                null)) {
            // Each row becomes a plain map. checkBrokenNumber1 later extends these lists with
            // archived vouchers.
            while (queryDataSet.hasNext()) {
                Row row = queryDataSet.next();
                Map<String, Object> voucher = new HashMap<>();
                voucher.put("id", row.getLong("id"));
                voucher.put("eafc_arcorg", row.get("eafc_arcorg"));
                voucher.put("eafc_book_type", row.get("eafc_book_type"));
                voucher.put("eafc_period", row.get("eafc_period"));
                voucher.put("eafc_voucher_type", row.get("eafc_voucher_type"));
                voucher.put("eafc_vouchernum", row.get("eafc_vouchernum"));
                voucher.put("eafc_file_code", row.get("eafc_file_code"));
                voucher.put("eafc_volume_relationid", row.get("eafc_volume_relationid"));
                volumeVouchers.add(voucher);
            }
        }
        return volumeVouchers;
    }

    /**
     * Prints the selected volumes with the given print form as a PDF and opens it in the view,
     * after checking that every volume is in a box. Problems are shown as tip notifications
     * instead of being thrown.
     */
    @Override
    public void printVolumeBox(String printFormId, Object[] primaryKeyValues, AbstractFormPlugin plugin) {
        // No selection shows a tip and prints nothing.
        if (primaryKeyValues == null || primaryKeyValues.length == 0) {
            plugin.getView().showTipNotification(ResManager.loadKDString("请选择要执行的数据。", "VoucherVolumeBoxServiceImpl_3", "eafc-base"));
            return;
        }
        DynamicObject[] volumes = BusinessDataServiceHelper.load(primaryKeyValues, EntityMetadataCache.getDataEntityType("eafc_volume"));
        if (volumes == null || volumes.length == 0) {
            plugin.getView().showTipNotification(ResManager.loadKDString("当前盒无绑定的案卷信息", "VoucherVolumeBoxServiceImpl_4", "eafc-base"));
            return;
        }
        // Volumes whose eafc_box is 0 are listed by archive number. Any single one blocks the
        // whole print.
        List<Object> validateResult = Arrays.stream(volumes).filter(item -> 0 == item.getLong("eafc_box")).map(item -> item.get("eafc_eafc_volume")).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(validateResult)) {
            plugin.getView().showTipNotification(ResManager.loadKDString("档案号为", "VoucherVolumeBoxServiceImpl_5", "eafc-base") + validateResult + ResManager.loadKDString("的案卷未装盒，不能执行打印操作", "VoucherVolumeBoxServiceImpl_6", "eafc-base"));
            return;
        }

        // The job targets eafc_volume with the selected keys in the order given. The template id
        // is looked up from the form number.
        PrintJob printJob = new PrintJob(plugin.getView().getPageId(), "eafc_volume");
        printJob.setBillIds(Arrays.asList(primaryKeyValues));
        printJob.setTemplateId(MetadataDao.getIdByNumber(printFormId, MetaCategory.Form));
        // The PDF is built for this single job, and its URL is opened in the calling view.
        String pdfUrl = PrintServiceHelper.createPdfUrl(Collections.singletonList(printJob));
        plugin.getView().openUrl(pdfUrl);
    }


    /**
     * 案卷 解绑 档案盒
     *
     * @param primaryKeyValues
     * @param plugin
     */
    @Override
    public void volumeUnbindBox(Object[] primaryKeyValues, AbstractFormPlugin plugin) {
        // The unbind runs on a new instance. The outcome is read from the success flag, and the
        // message comes from validation.
        IVoucherVolumeBoxService voucherVolumeBoxService = new VoucherVolumeBoxServiceImpl();
        Map<String, Object> map = voucherVolumeBoxService.unbindVolumeBox(primaryKeyValues);
        if (Boolean.TRUE.equals(map.get("success"))) {
            // The list control "billlistap" is refreshed so that the cleared box columns show at
            // once.
            BillList billlistap = (BillList) plugin.getControl("billlistap");
            billlistap.refresh();
            plugin.getView().showSuccessNotification(ResManager.loadKDString("解绑档案盒成功", "VoucherVolumeBoxServiceImpl_7", "eafc-base"));
        } else {
            plugin.getView().showTipNotification((String) map.get("message"));
        }
    }

    /**
     * 减少装盒案卷数量
     *
     * @param boxRelatedVolumes
     * @param boxObject
     */
    private void unloadVolumeBox(List<DynamicObject> boxRelatedVolumes, DynamicObject boxObject) {
        // 解绑的 案卷 数量
        int count = boxRelatedVolumes.size();
        // 1. 释放盒内容量
        long newCapacity = boxObject.getInt("eafc_used_capacity") - count;
        // Capacity drops by the number of volumes unbound from this box; for example, 5 used minus
        // 2 leaves 3.
        boxObject.set("eafc_used_capacity", newCapacity);

        // An emptied box has its archive box number released and its record deleted, so the
        // counters computed above are never saved.
        if (newCapacity == 0) {
            // 删除档案编码
            ICustomArcMetaGen metaGen = new CustomArcMetaGenImpl();
            metaGen.removeArchiveBoxNums(Collections.singletonList(boxObject.getLong("id")));
            // 如果 盒内容量 为零，删除盒
            DeleteServiceHelper.delete(boxObject.getDataEntityType(), new Object[]{boxObject.getPkValue()});
        } else {
            // 2. 扣减 档案盒上 附属属性
            int billCount = boxObject.getInt("eafc_billcount");
            // The bill, page and book counts are lowered only for a box that still holds volumes.
            int pageCount = boxObject.getInt("eafc_pagecount");
            // eafc_book 案卷册 类型是 文本，这里 进行 取整数值再进行
            int bookCount = 0;
            // eafc_book is text, and an empty value counts as 0. Text that Integer.parseInt cannot
            // read throws, which rolls back the whole unbind.
            if(StringUtil.isNotEmpty(boxObject.getString("eafc_book"))){
                bookCount = Integer.parseInt(boxObject.getString("eafc_book"));
            }
            List<String> removeVolumeNoList = new ArrayList<>(boxRelatedVolumes.size());
            // Each unbound volume takes away its file count, its page count and one book.
            for (DynamicObject volume : boxRelatedVolumes) {
                billCount -= volume.getInt("eafc_filecount");
                pageCount -= volume.getInt("eafc_pagecount");
                bookCount -= 1;
                removeVolumeNoList.add(volume.getString("eafc_eafc_volume"));
            }

            // The lowered totals are written back before the range text is rebuilt.
            boxObject.set("eafc_billcount", billCount);
            boxObject.set("eafc_pagecount", pageCount);
            // eafc_book 案卷册 类型是 文本，这里 进行 整数值的 写入
            boxObject.set("eafc_book", bookCount);

            // The box's volumes are read from the database. The volumes being unbound still point
            // at the box here, so their numbers are removed from the list next.
            List<String> volumeNoList = Arrays.stream(BusinessDataServiceHelper.load("eafc_volume", "eafc_eafc_volume", new QFilter[]{new QFilter("eafc_box", "=", boxObject.getPkValue())})).map(item -> item.getString("eafc_eafc_volume")).collect(Collectors.toList());
            volumeNoList.removeAll(removeVolumeNoList);
            // The remaining numbers are ordered by getVolumeNum, and the range is written as
            // first-last, for example "V-3-V-7". With none left, eafc_volume keeps its old value.
            List<String> newVolumeNoList = volumeNoList.stream().sorted(Comparator.comparing(this::getVolumeNum)).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(newVolumeNoList)) {
                boxObject.set("eafc_volume", newVolumeNoList.get(0) + "-" + newVolumeNoList.get(newVolumeNoList.size() - 1));
            }

            // Saved here only; the deletion branch above saves nothing.
            SaveServiceHelper.save(new DynamicObject[]{boxObject});
        }
    }

    /**
     * 校验 是否 可以 执行 解绑盒号 操作
     *
     * @param volumes   案卷对象 数组
     * @param resultMap 解绑结果
     * @return
     */
    private boolean validateVolumeBoxRelation(DynamicObject[] volumes, Map<String, Object> resultMap) {
        // One pass fills three lists of offending volumes. The first non-empty list, in the order
        // unboxed, shelved, out of storage, decides the message, so only one kind of problem is
        // reported per call.
        List<Object> validateBoxResult = new ArrayList<>(8);
        List<Object> validateShelfResult = new ArrayList<>(8);
        List<Object> validateBoxNoResult = new ArrayList<>();
        List<Object> storageList = new ArrayList<>();
        for (DynamicObject volume : volumes) {
            // Null entries in the loaded array are ignored.
            if (volume ==null) {
                continue;
            }
            // An eafc_box of 0 means the volume has no box to unbind.
            if (volume.getLong("eafc_box") == 0) {
                validateBoxResult.add(volume.get("eafc_eafc_volume"));
            }
            // A shelf location with a non-zero id counts as shelved. The box numbers are gathered
            // so the message can name the boxes to take down first.
            if (volume.getDynamicObject("eafc_shelf_location_obj") != null && volume.getDynamicObject("eafc_shelf_location_obj").getLong("id") != 0) {
                validateShelfResult.add(volume.get("eafc_eafc_volume"));
                validateBoxNoResult.add(volume.get("eafc_boxnumber"));

            }
            // Status "2" is the one that the message below reports as out of storage.
            if(volume.getString("fpy_storage_status").equals("2")){
                storageList.add(volume.get("eafc_eafc_volume"));
            }
        }


        // 案卷 未装盒，不能执行解绑操作
        if (!CollectionUtils.isEmpty(validateBoxResult)) {
            // Each failure sets success false and a message for volumeUnbindBox to show.
            resultMap.put("success", false);
            resultMap.put("message", ResManager.loadKDString("案卷号为", "VoucherVolumeBoxServiceImpl_8", "eafc-base") + validateBoxResult + ResManager.loadKDString("的案卷未装盒，不能执行解绑操作", "VoucherVolumeBoxServiceImpl_9", "eafc-base"));
            return false;
        }
        if (!CollectionUtils.isEmpty(validateShelfResult)) {
            resultMap.put("success", false);
            resultMap.put("message", ResManager.loadKDString("案卷号为", "VoucherVolumeBoxServiceImpl_8", "eafc-base") + validateShelfResult + ResManager.loadKDString("的案卷已上架，需要将对应的档案盒", "VoucherVolumeBoxServiceImpl_10", "eafc-base") + validateBoxNoResult + ResManager.loadKDString("进行下架后，才可解绑盒号", "VoucherVolumeBoxServiceImpl_11", "eafc-base"));
            return false;
        }
        if(!CollectionUtils.isEmpty(storageList)) {
            resultMap.put("success", false);
            resultMap.put("message", ResManager.loadKDString("案卷号为", "VoucherVolumeBoxServiceImpl_8", "eafc-base") + storageList + ResManager.loadKDString("的案卷已出库，不能执行解绑操作", "VoucherVolumeBoxServiceImpl_12", "eafc-base"));
            return false;
        }
        // Passing all three checks lets the unbind go ahead.
        return true;
    }

    /**
     * 校验 当前 案卷 操作 状态
     * 必须为待归档 或 已归档
     *
     * @param volumes
     * @param resultMap
     * @return
     */
    private boolean validateVolumeStatus(DynamicObject[] volumes, Map<String, Object> resultMap) {
        // Collects the volumes whose eafc_volume_stauts is neither VAR_8 nor VAR_2. Any single one
        // rejects the whole batch, and the message does not name them.
        List<Object> collect = Arrays.stream(volumes).filter(item -> !EafcVolumeConstant.VolumeStauts.VAR_8.getValue().equals(item.get("eafc_volume_stauts")) && !EafcVolumeConstant.VolumeStauts.VAR_2.getValue().equals(item.get("eafc_volume_stauts")))
                .map(item -> item.get("eafc_eafc_volume")).collect(Collectors.toList());

        if (collect.size() > 0) {
            resultMap.put("success", false);
            // The same message is used whatever the status of the rejected volumes.
            resultMap.put("message", ResManager.loadKDString("装盒失败，仅支持案卷状态为待归档或已归档的组卷装盒，请重新选择", "VoucherVolumeBoxServiceImpl_13", "eafc-base"));
            return false;
        }
        return true;
    }

    /**
     * 更新 案卷 与 盒的关联 属性
     *
     * @param volumes
     * @param boxPkValue
     */
    private void updateVolumeRelation(DynamicObject[] volumes, Object boxPkValue, Object boxNumber) {
        // The index gives each volume a distinct serial when boxing (millis plus index). When
        // unbinding, the serial is set to 0 and the user and date are blanked.
        for (int i = 0; i < volumes.length; i++) {
            DynamicObject volume = volumes[i];
            volume.set("eafc_box", boxPkValue);
            volume.set("eafc_boxnumber", boxNumber);
            // A null box key means unbinding, and it also clears the box number passed in as null.
            if (null != boxPkValue) {
                // 如果是装盒操作，更新装盒
                volume.set("fpy_box_user", RequestContext.get().getUserId());
                volume.set("fpy_box_date", new Date());
                volume.set("fpy_box_serial", System.currentTimeMillis() + i);
            } else {
                // 如果是解绑操作，清理装盒属性
                volume.set("fpy_box_user", null);
                volume.set("fpy_box_date", null);
                volume.set("fpy_box_serial", 0);
            }
        }
        // The changed volumes are handed to VolumeServiceImpl.updateVolumeBoxOpt; this method
        // makes no save call of its own.
        IVolumeService volumeService = new VolumeServiceImpl();
        volumeService.updateVolumeBoxOpt(volumes);
    }

    /**
     * 增加装盒文件数量
     *
     * @param boxObject
     * @param baseBills
     * @param isInvoice
     */
    private void loadFileBox(DynamicObject boxObject, DynamicObject[] baseBills, boolean isInvoice, int boxedCount) {
        // The first loaded bill supplies every default copied to the box, so at least one bill
        // must have been loaded.
        DynamicObject firstBaseBill = baseBills[0];
        // Capacity rises only by the bills stamped in this call.
        boxObject.set("eafc_used_capacity", boxObject.getInt("eafc_used_capacity") + boxedCount);

        // Business, archive organization and the fields below are only filled when the box has no
        // value yet, so the first bill ever boxed sets them.
        if (boxObject.get("eafc_business") == null) {
            boxObject.set("eafc_business", firstBaseBill.get("eafc_business"));
        }
        DynamicObject arcOrg = boxObject.getDynamicObject("eafc_arcorg");
        if (arcOrg == null) {
            arcOrg = firstBaseBill.getDynamicObject("eafc_arcorg");
            boxObject.set("eafc_arcorg", arcOrg);
        }
        // eafc_org and eafc_general_org are rewritten on every call from the archive organization,
        // unlike the fill-if-empty fields.
        DynamicObject org = arcOrg.getDynamicObject("eafc_orgfield");
        boxObject.set("eafc_org", org);
        // 档案汇总组织必录
        DynamicObject generalOrg = EafcOrgUtil.queryGeneralOrgById(arcOrg.getLong("id"));
        boxObject.set ("eafc_general_org", generalOrg);
        // Invoices skip storage period, year and month.
        if (!isInvoice) {
            if (StringUtil.isEmpty(boxObject.getString("eafc_storage_period"))) {
                boxObject.set("eafc_storage_period", firstBaseBill.get("eafc_storage_period"));
            }
            if (boxObject.get("eafc_year") == null) {
                boxObject.set("eafc_year", firstBaseBill.get("eafc_arc_year"));
            }
            if (StringUtil.isEmpty(boxObject.getString("eafc_month"))) {
                boxObject.set("eafc_month", firstBaseBill.get("eafc_arc_month"));
            }
        }
        if (StringUtil.isEmpty(boxObject.getString("eafc_box_name"))) {
            boxObject.set("eafc_box_name", firstBaseBill.get("eafc_file_sign"));
        }
        if (StringUtil.isEmpty(boxObject.getString("eafc_encrypt_type"))) {
            boxObject.set("eafc_encrypt_type", firstBaseBill.get("eafc_encrypt_type"));
        }
        // A box with no status gets "2", while each stamped bill gets "3".
        if (StringUtil.isEmpty((Object) boxObject.get("eafc_box_status"))) {
            boxObject.set("eafc_box_status", "2");
        }
        // 累加装盒文件数量
        int billCount = boxedCount;
        // File boxing leaves the box's page count as it is, because zero is added.
        int pageCount = 0;
        boxObject.set("eafc_billcount", boxObject.getInt("eafc_billcount") + billCount);
        boxObject.set("eafc_pagecount", boxObject.getInt("eafc_pagecount") + pageCount);

        // 检查档案编码是否重复并记录单据号码
        ICustomArcMetaGen metaGen = new CustomArcMetaGenImpl();
        // The box number is checked for a clash before it is recorded. A clash throws, and the
        // caller then rolls back every change of this boxing.
        if (metaGen.checkArchiveBoxRepeat(boxObject, null)) {
            throw new KDBizException(ResManager.loadKDString("当前编号重复,请更换编号!", "VoucherVolumeBoxServiceImpl_14", "eafc-base"));
        }
        // The number is recorded before the box is saved, within the same transaction.
        metaGen.saveArchiveBoxNum(boxObject, null);
        SaveServiceHelper.save(new DynamicObject[]{boxObject});

    }

    /**
     * 增加装盒案卷数量
     *
     * @param boxObject
     * @param volumes
     */
    private void loadVolumeBox(DynamicObject boxObject, DynamicObject[] volumes) {
        // The first volume supplies the defaults. Capacity counts every volume passed, whereas the
        // file and voucher paths count only the items they stamp.
        DynamicObject firstVolume = volumes[0];
        boxObject.set("eafc_used_capacity", boxObject.getInt("eafc_used_capacity") + volumes.length);

        DynamicObject arcOrg = boxObject.getDynamicObject("eafc_arcorg");
        // The box must already carry an archive organization; unlike the file path, no fallback is
        // taken from the volume.
        DynamicObject org = arcOrg.getDynamicObject("eafc_orgfield");
        boxObject.set("eafc_org", org);
        // 档案汇总组织必录
        DynamicObject generalOrg = EafcOrgUtil.queryGeneralOrgById(arcOrg.getLong("id"));
        boxObject.set ("eafc_general_org", generalOrg);

        // Each of these fields is only filled when the box has no value yet.
        if (boxObject.get("eafc_business") == null) {
            boxObject.set("eafc_business", firstVolume.get("eafc_eafc_business"));
        }
        if (StringUtil.isEmpty(boxObject.getString("eafc_storage_period"))) {
            boxObject.set("eafc_storage_period", firstVolume.get("eafc_eafc_storage_period"));
        }
        if (boxObject.get("eafc_year") == null) {
            boxObject.set("eafc_year", firstVolume.get("eafc_year"));
        }
        if (StringUtil.isEmpty(boxObject.getString("eafc_month"))) {
            boxObject.set("eafc_month", firstVolume.get("eafc_month"));
        }
        if (StringUtil.isEmpty(boxObject.getString("eafc_box_name"))) {
            boxObject.set("eafc_box_name", firstVolume.get("eafc_volume_name"));
        }
        if (boxObject.get("eafc_daterange_s")==null){
            // The date range takes the first volume's bill dates only when the box has none.
            boxObject.set("eafc_daterange_s", firstVolume.get("eafc_billdatestart"));
        }
        if (boxObject.get("eafc_daterange_e")==null){
            boxObject.set("eafc_daterange_e", firstVolume.get("eafc_billdateend"));
        }
        if (boxObject.get("eafc_daterange_e")==null){
            boxObject.set("eafc_daterange_e", firstVolume.get("eafc_billdateend"));
        }
        if (StringUtil.isEmpty(boxObject.getString("eafc_encrypt_type"))) {
            boxObject.set("eafc_encrypt_type", firstVolume.get("eafc_eafc_encrypt_type"));
        }
        if (StringUtil.isEmpty((Object) boxObject.get("eafc_box_status"))) {
            boxObject.set("eafc_box_status", "2");
        }

        // 累加装盒文件及页数
        int billCount = 0;
        int pageCount = 0;
        int bookCount = 0;
        // File and page totals add up over all volumes passed in.
        for (DynamicObject volume : volumes) {
            billCount += volume.getInt("eafc_filecount");
            pageCount += volume.getInt("eafc_pagecount");
        }

        boxObject.set("eafc_billcount", boxObject.getInt("eafc_billcount") + billCount);
        boxObject.set("eafc_pagecount", boxObject.getInt("eafc_pagecount") + pageCount);
        // The 0L means no volume is left out. The volumes are read back from the database, so the
        // newly boxed volumes appear only as far as updateVolumeRelation's call has stored their
        // link.
        setVolumeRange(boxObject, 0L);

        // 检查档案编码是否重复并记录单据号码
        ICustomArcMetaGen metaGen = new CustomArcMetaGenImpl();
        // The first volume is passed to the number generator, unlike the file and voucher paths,
        // which pass null.
        if (metaGen.checkArchiveBoxRepeat(boxObject, firstVolume)) {
            throw new KDBizException(ResManager.loadKDString("当前编号重复,请更换编号!", "VoucherVolumeBoxServiceImpl_14", "eafc-base"));
        }
        metaGen.saveArchiveBoxNum(boxObject, firstVolume);

        // The box save and the volume boxing log happen here, so loadVolumeIntoBox writes no log
        // of its own.
        SaveServiceHelper.save(new DynamicObject[]{boxObject});
        //增加装盒日志
        PaperDocLogSaveHelper.batchSaveLog(boxObject, OrganizationWayEnum.BOXING, volumes);
    }

    /**
     * Rebuilds a box's eafc_book, eafc_volume, minimum and maximum file codes and catalogue from
     * the volumes that point at it, leaving out delVolume when it is neither null nor 0. The range
     * text lists at most three runs of consecutive volume numbers, separated by "、".
     */
    @Override
    public void setVolumeRange(DynamicObject boxObj, Long delVolume) {
        QFilter volumeFilter = new QFilter("eafc_box", "=", boxObj.getPkValue());
        if (delVolume != null && delVolume != 0) {
            // 排除指定案卷
            volumeFilter.and("id", "!=", delVolume);
        }
        // The volumes are queried from the database, not taken from memory.
        DynamicObjectCollection volumeObjs = QueryServiceHelper.query("eafc_volume", "eafc_eafc_volume, id, eafc_catalogue", volumeFilter.toArray());
        if (volumeObjs != null && !volumeObjs.isEmpty()) {
            // eafc_book counts all linked volumes, including those with a blank number that are
            // left out of the range.
            boxObj.set("eafc_book", String.valueOf(volumeObjs.size()));
            List<String> volumeNos = new ArrayList<>(volumeObjs.size());

            for (DynamicObject volumeObj : volumeObjs) {
                if (volumeObj == null) {
                    continue;
                }
                String volumeNo = volumeObj.getString("eafc_eafc_volume");
                if (StringUtils.isEmpty(volumeNo)) {
                    continue;
                }
                volumeNos.add(volumeNo);
            }

            if (volumeNos.isEmpty()) {
                // When every number is blank, eafc_book is set but the range and file codes stay
                // as they were.
                return;
            }
            boolean isContinual = true;
            List<String> orderedVolumeNos = volumeNos.stream().sorted(Comparator.comparing(this::getVolumeNum)).collect(Collectors.toList());
            String startNo = orderedVolumeNos.get(0);
            String endNo = "";
            List<String> allRangeNo = new ArrayList<>(8);

            // Splits the sorted numbers into runs. For example, A-1, A-2, A-3, A-5, A-8, A-9 give
            // "A-1-A-3", "A-5" and "A-8-A-9".
            for (int i = 0; i < orderedVolumeNos.size() - 1; i++) {
                String currentVolumeNo = orderedVolumeNos.get(i);
                String nextVolumeNo = orderedVolumeNos.get(i + 1);
                // Continuity is judged on the number from getVolumeNum, as the ordering above is.
                if (getVolumeNum(nextVolumeNo) != getVolumeNum(currentVolumeNo) + 1) {
                    isContinual = false;
                    // The run ends at the current number, and a run of one number is written
                    // without a dash.
                    endNo = currentVolumeNo;
                    if (startNo.equals(endNo)) {
                        allRangeNo.add(startNo);
                    } else {
                        allRangeNo.add(startNo.concat("-").concat(endNo));
                    }

                    startNo = nextVolumeNo;
                }
            }

            // Closes the last run, which the loop never adds itself.
            if (startNo.equals(orderedVolumeNos.get(orderedVolumeNos.size() - 1))) {
                allRangeNo.add(startNo);
            } else if (!startNo.equals(orderedVolumeNos.get(orderedVolumeNos.size() - 1))) {
                allRangeNo.add(startNo.concat("-").concat(orderedVolumeNos.get(orderedVolumeNos.size() - 1)));
            }

            if (!allRangeNo.isEmpty()) {
                String rangeStr = "";
                int i = 0;
                for (String rangeNo : allRangeNo) {
                    ++i;
                    if (StringUtils.isEmpty(rangeStr)) {
                        rangeStr = rangeStr.concat(rangeNo);
                    } else {
                        rangeStr = rangeStr.concat("、").concat(rangeNo);
                    }
                    // Only the first three runs go into the text; four runs r1 to r4 give
                    // "r1、r2、r3".
                    if (i == 3) {
                        break;
                    }
                }
                boxObj.set("eafc_volume", rangeStr);

                //同步设置盒中最大、最小文件编码
                List<Long> volumeIdList = volumeObjs.stream().map(volume -> volume.getLong("id")).collect(Collectors.toList());
                // The file codes of the bills in all linked volumes are sorted as plain text, so
                // "X-10" comes before "X-9". The first and last codes become the minimum and
                // maximum.
                List<String> fileCodeList = getFileCodeFromBox(volumeIdList);
                if (!CollectionUtils.isEmpty(fileCodeList)) {
                    boxObj.set("eafc_max_file_code", fileCodeList.get(fileCodeList.size() - 1));
                    boxObj.set("eafc_min_file_code", fileCodeList.get(0));
                }

                // The catalogue is taken from the first queried volume, and only when that volume
                // has one.
                Object catalogue = volumeObjs.get(0).get("eafc_catalogue");
                if (catalogue != null) {
                    boxObj.set("eafc_catalogue", catalogue);
                }
                return;
            }
            boxObj.set("eafc_volume", orderedVolumeNos.get(0).concat("-").concat(orderedVolumeNos.get(orderedVolumeNos.size() - 1)));
        } else {
            // With no linked volume, eafc_book becomes "0" and the other box fields keep their
            // values.
            boxObj.set("eafc_book", "0");
        }
    }

    private List<String> getFileCodeFromBox(List<Long> volumeIdList) {
        // Returns null for no ids or no bills, which the caller checks with isEmpty.
        if (CollectionUtils.isEmpty(volumeIdList)) {
            return null;
        }
        DynamicObject[] baseBills = BusinessDataServiceHelper.load("eafc_base_bill", "id, eafc_file_code", new QFilter("eafc_volume_relationid", "in", volumeIdList).toArray());
        if (baseBills != null && baseBills.length > 0) {
            // The text sort here decides which codes count as minimum and maximum.
            return Arrays.asList(baseBills).stream().map(baseBill -> baseBill.getString("eafc_file_code")).sorted().collect(Collectors.toList());
        } else {
            return null;
        }
    }

    private Integer getVolumeNum(String volumeNo) {
        // The number is the last element of the list from EafcUtil.getNum, parsed as an int. An
        // empty list gives 0, and text that Integer.parseInt cannot read throws.
        int code = -1;
        List<String> nums = EafcUtil.getNum(volumeNo);
        if (nums.size() > 0) {
            code = Integer.parseInt(nums.get(nums.size() - 1));
        } else {
            code = 0;
        }
        return code;
    }

    /**
     * Returns the given ids in fpy_box_serial order, that is, boxing order. "volume" and "voucher"
     * choose those entities, and any other boxType means base bills. Ids not found are dropped.
     */
    public Object[] sortInBox(Object[] billArray, String boxType) {
        if (billArray == null || billArray.length == 0) {
            return new Object[0];
        }
        String entityType = null;
        if ("volume".equals(boxType)) {
            entityType = "eafc_volume";
        } else if ("voucher".equals(boxType)) {
            entityType = "eafc_voucher";
        } else {
            entityType = "eafc_base_bill";
        }
        QFilter filter = new QFilter("id", "in", billArray);
        DynamicObject[] sortBaseBill = BusinessDataServiceHelper.load(entityType, "id,fpy_box_serial", filter.toArray());
        if (sortBaseBill == null || sortBaseBill.length == 0) {
            return new Object[0];
        }
        List<Map<String, Object>> billList = new ArrayList<>(sortBaseBill.length);
        for (DynamicObject bill : sortBaseBill) {
            Map<String, Object> billMap = new HashMap<>();
            billMap.put("id", bill.get("id"));
            billMap.put("fpy_box_serial", bill.get("fpy_box_serial"));
            billList.add(billMap);
        }
        // The cast expects fpy_box_serial to load as a Long. Equal serials keep their load order
        // because List.sort is stable.
        billList.sort(Comparator.comparingLong(map -> (Long) map.get("fpy_box_serial")));
        Object[] sortedBillIds = billList.stream()
                .map(map -> map.get("id"))
                .toArray();

        return sortedBillIds;
    }
    /**
     * 凭证装盒
     * @param boxPkValue
     * @param voucherIdArray
     * @param isScan
     * @return
     */
    @Override
    public Map<String, Object> loadVoucherIntoBox(Object boxPkValue, Object[] voucherIdArray, boolean isScan) {
        Map<String, Object> resultMap = new HashMap<>(4);
        resultMap.put("success", true);
        // A null or empty id array returns success at once, without taking the lock.
        if (voucherIdArray == null || voucherIdArray.length == 0) {
            return resultMap;
        }
        String lockKey = BOX_EDIT_CACHE_PREFIX + boxPkValue;
        try (DLock lock = DLock.create(lockKey)) {
            try (TXHandle h = TX.required()) {
                try {
                    // When tryLock returns false, the boxing fails with the busy message before
                    // anything is loaded.
                    if (!lock.tryLock()) {
                        throw new KDBizException(ResManager.loadKDString("系统繁忙，请稍后再试", "VoucherVolumeBoxServiceImpl_0", "eafc-base"));
                    }
                    DynamicObject boxObject = BusinessDataServiceHelper.loadSingle(boxPkValue, EntityMetadataCache.getDataEntityType("eafc_voucher_soft_box"));
                    DynamicObject[] vouchers = BusinessDataServiceHelper.load(voucherIdArray, EntityMetadataCache.getDataEntityType("eafc_voucher"));
                    logger.info(String.format("开始按凭证装盒:盒子主键:%s,共%s张", boxPkValue, vouchers.length));
                    // The array is reordered in place, so the serials stamped below follow scan
                    // order.
                    if (isScan) { // 按扫码时间排序
                        reorderVoucherByScanTime(vouchers);
                    }
                    int count = 0;
                    List<DynamicObject> boxedVouchers = new ArrayList<>();
                    for (int i = 0; i < vouchers.length; i++) {
                        DynamicObject voucher = vouchers[i];
                        if (voucher == null) continue;
                        // Unlike file boxing, there is no skip flag: a voucher that is already in
                        // a box is never moved.
                        if (voucher.getLong("eafc_box") == 0L) {
                            voucher.set("eafc_box_no", boxObject.get("eafc_box_num"));
                            voucher.set("eafc_box", boxPkValue);
                            voucher.set("modifytime", new Date());
                            voucher.set("eafc_box_status", "3"); // 在盒
                            voucher.set("fpy_box_user", RequestContext.get().getUserId());
                            voucher.set("fpy_box_date", new Date());
                            // Millis plus index gives rising serials in array order, and
                            // syncBillBoxData sorts by these serials.
                            voucher.set("fpy_box_serial", System.currentTimeMillis() + i);
                            count++;
                            boxedVouchers.add(voucher);
                        }
                    }
                    // Vouchers are written before the box totals, the scan records, the relation
                    // rows and the log.
                    SaveServiceHelper.update(vouchers);
                    // The box totals grow by count only.
                    loadVoucherBox(boxObject, vouchers, count);
                    logger.info(String.format("结束按凭证装盒:盒子主键:%s,共保存%s张", boxPkValue, count));
                    // Only the vouchers stamped here get scan records, relation rows and logs.
                    DynamicObject[] boxedVoucherArray = boxedVouchers.toArray(new DynamicObject[0]);
                    updateScanVoucher(boxedVoucherArray, boxPkValue, boxObject.get("eafc_box_num"));
                    // False selects loadRelationProperty, so each voucher's unique id is read from
                    // eafc_uniqueid.
                    syncBillBoxData(boxObject, boxedVoucherArray, false); // 同步装盒关联表
                    PaperDocLogSaveHelper.batchSaveLog(boxObject, OrganizationWayEnum.BOXING, boxedVoucherArray);
                } catch (KDBizException e) {
                    // A duplicate box number from loadVoucherBox or a busy lock both arrive here
                    // and roll back every voucher save.
                    logger.error(String.format("装盒失败:无法获取到锁,盒子主键:%s,{}", boxPkValue), e);
                    resultMap.put("success", false);
                    h.markRollback();
                    logger.info("装盒失败{}", e);
                    throw e;
                } catch (Throwable e) {
                    resultMap.put("success", false);
                    h.markRollback();
                    logger.info("装盒失败{}", e);
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }
        return resultMap;
    }
    /**
     * 增加装盒凭证数量
     * @param boxObject
     * @param vouchers
     */
    private void loadVoucherBox(DynamicObject boxObject, DynamicObject[] vouchers, int boxedCount) {
        // The first loaded voucher supplies the defaults, so at least one voucher must have been
        // loaded.
        DynamicObject firstVoucher = vouchers[0];
        // Capacity and eafc_billcount grow by the vouchers boxed here, not those already in a box.
        // The page count is not changed.
        boxObject.set("eafc_used_capacity", boxObject.getInt("eafc_used_capacity") + boxedCount);
        if (boxObject.get("eafc_business") == null) {
            boxObject.set("eafc_business", firstVoucher.get("eafc_business"));
        }
        // Falls back to the first voucher's archive organization when the box has none; eafc_org
        // and eafc_general_org are then rewritten on every call.
        DynamicObject arcOrg = boxObject.getDynamicObject("eafc_arcorg");
        if (arcOrg == null) {
            arcOrg = firstVoucher.getDynamicObject("eafc_arcorg");
            boxObject.set("eafc_arcorg", arcOrg);
        }
        DynamicObject org = arcOrg.getDynamicObject("eafc_orgfield");
        boxObject.set("eafc_org", org);
        DynamicObject generalOrg = EafcOrgUtil.queryGeneralOrgById(arcOrg.getLong("id"));
        boxObject.set ("eafc_general_org", generalOrg);
        // eafc_year takes the voucher's period value when the box has no year.
        if (boxObject.get("eafc_year") == null) {
            boxObject.set("eafc_year", firstVoucher.get("eafc_period"));
        }
        if (StringUtil.isEmpty(boxObject.getString("eafc_month"))) {
            boxObject.set("eafc_month", firstVoucher.get("eafc_arc_month"));
        }
        if (StringUtil.isEmpty(boxObject.getString("eafc_box_name"))) {
            // The box name defaults to the first voucher's type.
            boxObject.set("eafc_box_name", firstVoucher.get("eafc_voucher_type"));
        }
        if (StringUtil.isEmpty((Object) boxObject.get("eafc_box_status"))) {
            boxObject.set("eafc_box_status", "2");
        }
        int billCount = boxedCount;
        boxObject.set("eafc_billcount", boxObject.getInt("eafc_billcount") + billCount);
        ICustomArcMetaGen metaGen = new CustomArcMetaGenImpl();
        // A clash in the box number throws, and the caller rolls back the whole voucher boxing.
        if (metaGen.checkArchiveBoxRepeat(boxObject, null)) {
            throw new KDBizException(ResManager.loadKDString("当前编号重复,请更换编号!", "VoucherVolumeBoxServiceImpl_14", "eafc-base"));
        }
        metaGen.saveArchiveBoxNum(boxObject, null);
        SaveServiceHelper.save(new DynamicObject[]{boxObject});
    }

    /**
     * 凭证扫码时间重排序
     * @param vouchers
     */
    public void reorderVoucherByScanTime(DynamicObject[] vouchers) {
        // Same ordering as reorderByScanTime, but the times come from eafc_scan_voucher_box
        // records matched by eafc_voucher_id. Vouchers without a record go last.
        if (null == vouchers || vouchers.length == 0) {
            return;
        }
        List<Object> voucherIds = Arrays.stream(vouchers).map(item -> item.getPkValue()).collect(Collectors.toList());
        QFilter qFilter = new QFilter("eafc_voucher_id", "in", voucherIds);
        DynamicObject[] scanVouchers = BusinessDataServiceHelper.load("eafc_scan_voucher_box", EafcUtil.getAllFieldSql("eafc_scan_voucher_box"), qFilter.toArray());
        if (null == scanVouchers || scanVouchers.length == 0) {
            return;
        }
        // When several records share one voucher id, the last one loaded decides that voucher's
        // time.
        Map<Object, Date> voucherIdToModifyTimeMap = new HashMap<>(scanVouchers.length);
        for (DynamicObject sv : scanVouchers) {
            voucherIdToModifyTimeMap.put(sv.get("eafc_voucher_id"), sv.getDate("modifytime"));
        }
        // The sort is stable, so vouchers with equal or missing times keep their loaded order.
        Arrays.sort(vouchers, (o1, o2) -> {
            Date d1 = voucherIdToModifyTimeMap.get(o1.get("id"));
            Date d2 = voucherIdToModifyTimeMap.get(o2.get("id"));
            if (d1 == null && d2 == null) return 0;
            if (d1 == null) return 1;
            if (d2 == null) return -1;
            return d1.compareTo(d2);
        });
    }

    /**
     * 更新扫码表
     * @param vouchers
     * @param boxPkValue
     * @param boxNum
     */
    public void updateScanVoucher(DynamicObject[] vouchers, Object boxPkValue, Object boxNum) {
        // Null or empty input returns without a query.
        if (null == vouchers || vouchers.length == 0) {
            return;
        }
        List<Object> voucherIds = Arrays.stream(vouchers).map(item -> item.getPkValue()).collect(Collectors.toList());
        QFilter qFilter = new QFilter("eafc_voucher_id", "in", voucherIds);
        DynamicObject[] scanVouchers = BusinessDataServiceHelper.load("eafc_scan_voucher_box", EafcUtil.getAllFieldSql("eafc_scan_voucher_box"), qFilter.toArray());
        if (null == scanVouchers || scanVouchers.length == 0) {
            return;
        }
        // Each matching scan record gets this box's key and number, status "3" and a new modify
        // time.
        for (DynamicObject sv : scanVouchers) {
            sv.set("eafc_box_no", boxNum);
            sv.set("eafc_box", boxPkValue);
            sv.set("modifytime", new Date());
            sv.set("eafc_box_status", "3");
            // An "X" is appended on each call, so a record handled twice ends with two.
            sv.set("eafc_page_id", sv.getString("eafc_page_id") + "X");
        }
        // The records are saved inside the caller's transaction and roll back with it.
        SaveServiceHelper.save(scanVouchers);
    }
}
