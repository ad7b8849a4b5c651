/*
 * Builds and saves paper-document log records (entity "eafc_paper_doc_log") for volumes, bills,
 * invoices and vouchers. batchSaveLogByRemoveStoreroom takes organization, book type and business
 * type from each source record and fixes the operation category to removal from the storeroom.
 * batchSaveLog takes its shared fields from a box record through createPaperDocLogDyn and adds
 * per-record fields; for bill-like records it looks up the serial inside the box through
 * getBoxInsideSerialNum. batchSaveLogByIds loads the box and the records by primary key, then
 * hands them to batchSaveLog. The log records built on each path are stamped with the current user
 * and time and written in one save call.
 */
package kd.eafc.common.servicehelper;

import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.store.OrganizationWayEnum;

import org.apache.commons.collections4.CollectionUtils;

public class PaperDocLogSaveHelper {

    private static final Log LOGGER = LogFactory.getLog(PaperDocLogSaveHelper.class);

    /**
     * 批量保存移出库房日志，操作类别均是移出库房，其他数据根据传值赋值
     */
    public static void batchSaveLogByRemoveStoreroom(DynamicObject[] dynObjArray, String paperManageMode) {
        // A null or empty array returns at once, so no log is saved and no entity type is read.
        if (Objects.isNull(dynObjArray) || dynObjArray.length == 0) {
            return;
        }

        // The entity type is read from the first element only, and every element is handled with
        // that type's field names.
        String entityName = dynObjArray[0].getDataEntityType().getName();
        List<DynamicObject> savaLogDynList = Lists.newArrayListWithCapacity(dynObjArray.length);
        for (DynamicObject dynObj : dynObjArray) {
            DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject("eafc_paper_doc_log");
            dynamicObject.set("eafc_arcorg", dynObj.getDynamicObject("eafc_arcorg"));
            // If the entity name is neither "eafc_volume" nor "eafc_base_bill", both stay null, so
            // the log gets null book and business types and no number, title or source id.
            DynamicObject bookTypeDynamicObject = null, businessDynObject = null;
            if ("eafc_volume".equals(entityName)) {
                dynamicObject.set("eafc_volume", dynObj.getLong("id"));
                bookTypeDynamicObject = dynObj.getDynamicObject("eafc_eafc_book_type");
                businessDynObject = dynObj.getDynamicObject("eafc_eafc_business");
                dynamicObject.set("eafc_number", dynObj.getString("eafc_eafc_volume"));
                dynamicObject.set("eafc_title", dynObj.getString("eafc_volume_name"));
            } else if ("eafc_base_bill".equals(entityName)) {
                dynamicObject.set("eafc_number", dynObj.getString("eafc_file_code"));
                dynamicObject.set("eafc_title", dynObj.getString("eafc_file_sign"));
                dynamicObject.set("eafc_base_bill", dynObj.getLong("id"));
                bookTypeDynamicObject = dynObj.getDynamicObject("eafc_book_type");
                businessDynObject = dynObj.getDynamicObject("eafc_business");
            }
            dynamicObject.set("eafc_book_type", bookTypeDynamicObject);
            dynamicObject.set("eafc_business_type", businessDynObject);
            // For a null or empty mode the field keeps whatever value newDynamicObject gave it.
            if (StringUtils.isNotEmpty(paperManageMode)) {
                dynamicObject.set("eafc_paper_manage_mode", paperManageMode);
            }
            // The operation category is fixed here and does not come from the caller.
            dynamicObject.set("eafc_organization_way", OrganizationWayEnum.REMOVE_FROM_STOREROOM.getValue());
            dynamicObject.set("eafc_operator", RequestContext.get().getCurrUserId());
            dynamicObject.set("eafc_operation_time", new Date());
            savaLogDynList.add(dynamicObject);
        }

        // The whole batch is written by a single save call.
        SaveServiceHelper.save(savaLogDynList.toArray(new DynamicObject[] {}));
    }

    /**
     * 批量保存日志
     *
     * @param boxObject 盒子
     * @param organizationWay 操作类别, 见枚举OrganizationWayEnum
     * @param dynamicObjects 单据、案卷、发票、凭证
     */
    public static void batchSaveLog(DynamicObject boxObject, OrganizationWayEnum organizationWay,
                                    DynamicObject[] dynamicObjects) {
        // A null box also returns early, because createPaperDocLogDyn reads every shared field
        // from it.
        if (Objects.isNull(dynamicObjects) || dynamicObjects.length == 0 || Objects.isNull(boxObject)) {
            return;
        }

        List<DynamicObject> saveLogDynList = Lists.newArrayListWithCapacity(dynamicObjects.length);
        for (DynamicObject dynamicObject : dynamicObjects) {
            DynamicObject saveDyn = createPaperDocLogDyn(boxObject, organizationWay);
            // Unlike batchSaveLogByRemoveStoreroom, the entity type is checked for each element,
            // so one array may mix bills, invoices, vouchers and volumes.
            String name = dynamicObject.getDataEntityType().getName();
            if ("eafc_base_bill".equals(name)
                || "eafc_invoice".equals(name)
                || "eafc_voucher".equals(name)) {
                saveDyn.set("eafc_base_bill", dynamicObject.getLong("id"));
                saveDyn.set("eafc_number", dynamicObject.getString("eafc_file_code"));
                saveDyn.set("eafc_title", dynamicObject.getString("eafc_file_sign"));
                // These three entity types store mode code "2", and volumes store "1".
                saveDyn.set("eafc_paper_manage_mode", "2");
                // 盒内编号
                Long boxSerial = getBoxInsideSerialNum(boxObject.getLong("id"), dynamicObject.getLong("id"));
                // When no bill-to-box link row exists, eafc_box_serial is left unset rather than
                // set to null.
                if (null != boxSerial) {
                    saveDyn.set("eafc_box_serial", boxSerial);
                }
            } else if ("eafc_volume".equals(name)) {
                saveDyn.set("eafc_volume", dynamicObject.getLong("id"));
                saveDyn.set("eafc_number", dynamicObject.getString("eafc_eafc_volume"));
                saveDyn.set("eafc_title", dynamicObject.getString("eafc_volume_name"));
                saveDyn.set("eafc_paper_manage_mode", "1");
                // A volume carries its serial number on its own record, so no lookup is needed.
                saveDyn.set("eafc_box_serial", dynamicObject.getLong("eafc_box_serialno"));
            }
            // Elements of any other entity type are still logged, with only the box-level fields
            // filled.
            saveLogDynList.add(saveDyn);
        }

        if (CollectionUtils.isNotEmpty(saveLogDynList)) {
            SaveServiceHelper.save(saveLogDynList.toArray(new DynamicObject[] {}));
        }
    }

    /**
     * Fills the fields that every log in one batchSaveLog call shares: the box's organization,
     * book type and business type, the box id, number and name, the operation category, the
     * current user and the current time.
     */
    private static DynamicObject createPaperDocLogDyn(DynamicObject boxObject, OrganizationWayEnum organizationWay) {
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject("eafc_paper_doc_log");
        dynamicObject.set("eafc_arcorg", boxObject.getDynamicObject("eafc_arcorg"));
        dynamicObject.set("eafc_book_type", boxObject.getDynamicObject("eafc_book_type"));
        dynamicObject.set("eafc_business_type", boxObject.getDynamicObject("eafc_business"));
        // organizationWay must not be null, because calling getValue on null throws a
        // NullPointerException.
        dynamicObject.set("eafc_organization_way", organizationWay.getValue());
        dynamicObject.set("eafc_box", boxObject.getLong("id"));
        dynamicObject.set("eafc_box_num", boxObject.getString("eafc_box_num"));
        dynamicObject.set("eafc_box_title", boxObject.getString("eafc_box_name"));
        dynamicObject.set("eafc_operator", RequestContext.get().getCurrUserId());
        dynamicObject.set("eafc_operation_time", new Date());
        return dynamicObject;
    }

    /**
     * Returns the serial of a bill inside a box, taken from the link entity "eafc_bill_box". It
     * returns null when either id is null or no link row matches.
     */
    private static Long getBoxInsideSerialNum(Long boxId, Long baseBillId) {
        if (boxId == null || baseBillId == null) {
            return null;
        }
        // Both conditions must match, so the link row belongs to this exact bill-and-box pair.
        QFilter filter = new QFilter("eafc_billid", "=", baseBillId)
            .and("eafc_boxid", "=", boxId);
        DynamicObject billBox = BusinessDataServiceHelper
            .loadSingle("eafc_bill_box",
                "eafc_box_serialno",
                new QFilter[]{ filter });
        if (billBox != null) {
            return billBox.getLong("eafc_box_serialno");
        } else {
            return null;
        }
    }

    /**
     * 根据ID生成日志，单据、案卷、发票、凭证通用
     */
    public static void batchSaveLogByIds(Object boxPkValue, OrganizationWayEnum organizationWay, Object[] pkIds,
                                         String formId) {
        if (boxPkValue == null || pkIds == null || pkIds.length == 0) {
            return;
        }

        // The box is always loaded as "eafc_voucher_soft_box", whatever formId is.
        DynamicObject boxObject = BusinessDataServiceHelper.loadSingle(boxPkValue,
            EntityMetadataCache.getDataEntityType("eafc_voucher_soft_box"));
        if (boxObject == null) {
            LOGGER.error("batchSaveLogByIds 未获取盒子信息");
            return;
        }
        // formId sets the entity type of the loaded records, and batchSaveLog picks its field
        // mapping from that type.
        DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load(pkIds, EntityMetadataCache.getDataEntityType(formId));
        // A missing box or missing records is only logged as an error, and no log record is saved.
        if (dynamicObjects == null || dynamicObjects.length == 0) {
            LOGGER.error("batchSaveLogByIds 未获取盒内信息");
            return;
        }

        batchSaveLog(boxObject, organizationWay, dynamicObjects);
    }

}
