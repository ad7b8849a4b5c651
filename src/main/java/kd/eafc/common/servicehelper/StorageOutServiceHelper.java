/*
 * Creates a pending storage-out bill of entity "fpy_storage_manage" from a StorageOutModel.
 * storageOut logs the model as JSON, converts it through toDynamicObject, saves it, and returns a
 * map holding code "0000" and a localized success message. Header fields and entry rows are copied
 * one-to-one from the model and its item list. getBatchNo builds the bill number from the current
 * date and a per-day counter kept in the shared "eafc" distributed cache.
 */
package kd.eafc.common.servicehelper;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.store.FpyStorageManageConstant;
import kd.eafc.common.model.store.StorageOutItemModel;
import kd.eafc.common.model.store.StorageOutModel;
import kd.eafc.common.util.DateUtils;

import org.apache.commons.collections.CollectionUtils;

/**
 * 待出库单据服务类
 */
public class StorageOutServiceHelper {

    private static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc");

    private static Log logger = LogFactory.getLog(StorageOutServiceHelper.class);

    public Map<String, Object> storageOut(StorageOutModel model) {
        logger.info("storageOut param={}", JSONObject.toJSONString(model));
        DynamicObject dynamicObject = toDynamicObject(model);
        SaveServiceHelper.save(new DynamicObject[]{dynamicObject});
        // The map is filled after save returns, and it holds the same code and message every time.
        Map<String, Object> resultMap = new HashMap<>(4);
        resultMap.put("errcode", "0000");
        resultMap.put("description", ResManager.loadKDString("待出库单据创建成功", "StorageOutServiceHelper_0", "eafc-base", new Object[0]));
        return resultMap;
    }


    private DynamicObject toDynamicObject(StorageOutModel model) {
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject("fpy_storage_manage");
        // The one generated number is used as both the batch number and the bill number.
        String batchNo = getBatchNo();
        dynamicObject.set("fpy_batch_no", batchNo);
        dynamicObject.set("billno", batchNo);
        // Every bill created here starts in the WAIT_OUT status.
        dynamicObject.set("billstatus", FpyStorageManageConstant.Billstatus.WAIT_OUT.getValue());
        dynamicObject.set("fpy_store_type", model.getType());
        dynamicObject.set("fpy_carrier_type", model.getCarrierType());
        dynamicObject.set("fpy_manuscript", model.getManuscript());
        dynamicObject.set("fpy_store_reason", model.getReason());
        dynamicObject.set("fpy_giveback", model.getGiveBack());
        dynamicObject.set("fpy_giveback_date", model.getGiveBackDate());
        dynamicObject.set("fpy_applicant", model.getApplicant());
        dynamicObject.set("eafc_arcorg", model.getApplyOrg());
        dynamicObject.set("fpy_apply_time", model.getApplyTime());
        dynamicObject.set("fpy_total_amount", model.getTotalAmount());
        dynamicObject.set("fpy_remark", model.getRemark());
        dynamicObject.set("fpy_apply_no", model.getApplyNo());
        // 单据体
        List<StorageOutItemModel> itemList = model.getItemList();
        // A null or empty item list gives a bill with no entry rows.
        if (CollectionUtils.isNotEmpty(itemList)) {
            DynamicObjectCollection itemCollection = dynamicObject.getDynamicObjectCollection("entryentity");
            for (StorageOutItemModel itemModel : itemList) {
                DynamicObject item = itemCollection.addNew();
                item.set("fpy_box_no", itemModel.getBoxNo());
                item.set("fpy_box_name", itemModel.getBoxName());
                item.set("fpy_archivenum", itemModel.getArchiveNum());
                item.set("fpy_volume_name", itemModel.getVolumeName());
                item.set("fpy_file_sign", itemModel.getFileSign());
                item.set("fpy_volume_amount", itemModel.getVolumeAmount());
                item.set("fpy_bill_amount", itemModel.getBillAmount());
                item.set("fpy_shelf_location_obj", itemModel.getLocationObj());
                item.set("fpy_related_id", itemModel.getRelatedId());
                item.set("fpy_storage_status", itemModel.getStorageStatus());
                // Every entry row gets storage-out flag YES regardless of the item model.
                item.set("fpy_storage_out_flag", FpyStorageManageConstant.FpyStorageOutFlag.YES.getValue());
            }
        }
        return dynamicObject;
    }


    /**
     * The counter is kept in the distributed cache under a key for each date, so calls from
     * different nodes on the same day draw from one sequence. If the date string is D and incrBy
     * returns 1, the result is "CK_" + D + "0001". %04d only sets a minimum width, so a counter of
     * 12345 gives five digits.
     */
    public static String getBatchNo() {
        // The date comes from the clock of the node that makes the call.
        String date = DateUtils.getDate("yyyyMMdd");
        long incr = CACHE.incrBy("storeout:manage:no" + date, 1);
        // The expiry is reset to 24 hours on every call, so the key lasts one day after its last
        // use. A new date starts a new key, and so a new count.
        CACHE.expireAfter("storeout:manage:no" + date, 24 * 60 * 60);
        return String.format("CK_%s%04d", date, incr);
    }

}
