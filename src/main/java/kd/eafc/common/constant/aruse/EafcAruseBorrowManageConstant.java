/*
 * Holds the form key, table name and field keys of the borrow-management bill, plus its entity
 * type read from the metadata cache.
 */
package kd.eafc.common.constant.aruse;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcAruseBorrowManageConstant {
    public static final String FORMBILLID ="fpy_borrow_manage";
    /**
     * Unlike the String keys, which are compile-time constants copied into callers, this value is
     * only resolved when the class is first initialized.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType("fpy_borrow_manage");
    public static final String ID ="id";
    public static final String TABLE_NAME ="tk_fpy_borrow_manage";
    public static final String BILLNO ="billno";
    public static final String BILLSTATUS ="billstatus";
    public static final String CREATOR ="creator";
    public static final String MODIFIER ="modifier";
    public static final String AUDITOR ="auditor";
    public static final String AUDITDATE ="auditdate";
    public static final String MODIFYTIME ="modifytime";
    public static final String CREATETIME ="createtime";
    public static final String ORG ="org";
    public static final String BORROW_WAY ="eafc_borrow_way";
    public static final String BORROW_WAY_TYPE ="eafc_borrow_way_type";
    public static final String BORROWUSER_ENTRY ="eafc_borrow_entryentity";
}
