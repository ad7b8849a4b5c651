/*
 * Collects the form key, table name and field keys of the bill-to-box record, its entity type from
 * the metadata cache, and two property lists built from those keys.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcBillBoxConstant {
    public static final String FORMBILLID ="eafc_bill_box";
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType("eafc_bill_box");
    public static final String ID ="id";
    public static final String TABLE_NAME ="tk_eafc_bill_box";
    public static final String BILLID ="eafc_billid";
    public static final String BOXID ="eafc_boxid";
    public static final String BILL_UNIID ="eafc_bill_uniid";
    public static final String BOX_NUM ="eafc_box_num";
    public static final String BOX_NAME ="eafc_box_name";
    public static final String SHELF_LOCATION_OBJ ="eafc_shelf_location_obj";
    public static final String BUSINESS ="eafc_business";
    public static final String BOX_SERIALNO ="eafc_box_serialno";
    /**
     * Here the creation and update time keys carry the eafc_ prefix, unlike the plain createtime
     * key in the bill constant classes.
     */
    public static final String CREATETIME ="eafc_createtime";
    public static final String UPDATETIME ="eafc_updatetime";
    public static final String FPY_BOX_SERIAL ="fpy_box_serial";
    public static final String FPY_BOX_USER ="fpy_box_user";
    public static final String FPY_BOX_DATE ="fpy_box_date";
    /**
     * Both lists hold every field key above, in declaration order and with the same text; keep
     * them in step when a field changes.
     */
    public static final String ALLPROPERTY ="id,eafc_billid,eafc_boxid,eafc_bill_uniid,eafc_box_num,eafc_box_name,eafc_shelf_location_obj,eafc_business,"
            + "eafc_box_serialno,eafc_createtime,eafc_updatetime,fpy_box_serial,fpy_box_user,fpy_box_date";
    public static final String HEADPROPERTY ="id,eafc_billid,eafc_boxid,eafc_bill_uniid,eafc_box_num,eafc_box_name,eafc_shelf_location_obj,eafc_business,"
            + "eafc_box_serialno,eafc_createtime,eafc_updatetime,fpy_box_serial,fpy_box_user,fpy_box_date";
}
