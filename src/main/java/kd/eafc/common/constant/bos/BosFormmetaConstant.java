/*
 * Describes the bos_formmeta entity: the key that names it, its data-entity type resolved from
 * that key, its table and field names, and two comma-joined field lists built from those names.
 * The nested Modeltype enum pairs each stored model-type code with a localized display name and
 * maps a code back to its constant through a linear search. The field-name strings are
 * compile-time constants and need no setup, while DT and the enum names are resolved when their
 * classes initialize.
 */
package kd.eafc.common.constant.bos;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * 元数据配置
 * 
 *
 */

public class BosFormmetaConstant {

    /**
     * Entity key used to resolve DT below, so changing it changes which metadata DT holds.
     */
    public final static String FORMBILLID = "bos_formmeta";

    /**
     * Resolved once, in the static initializer. The String constants in this class are
     * compile-time constants that callers inline, so reading them does not run this lookup; only
     * touching DT does, and if the lookup throws, the first access fails with
     * ExceptionInInitializerError.
     */
    public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    // ID
    public static final String ID = "id";
    // 主表名
    public static final String TABLE_NAME = "t_meta_formdesign";
    // 编号
    public static final String NUMBER = "number";
    // 名称
    public static final String NAME = "name";
    // 模型类
    public static final String MODELTYPE = "modeltype";
    // 元数据类型
    public static final String INHERITPATH = "inheritpath";
    // 基类标识
    public static final String BASEDATAFIELD = "basedatafield";
    // 上级
    public static final String PARENTID = "parentid";
    // 实体类型
    public static final String TYPE = "type";
    // 创建时间
    public static final String CREATEDATE = "createdate";
    // 最后修改时间
    public static final String MODIFYDATE = "modifydate";
    // 修改人
    public static final String MODIFIERID = "modifierid";
    // ID(母版)
    public static final String MASTERID = "masterid";
    // 业务应用
    public static final String BIZAPPID = "bizappid";
    // 是否模板
    public static final String ISTEMPLATE = "istemplate";
    // 是否为第三方元数据
    public static final String ISV = "isv";
    // 适用行业
    public static final String INDUSTRY = "industry";
    // 是否允许扩展
    public static final String ISEXTENDED = "isextended";
    // 是否启用
    public static final String ENABLED = "enabled";

    /**
     * Last name in both property lists below, so it ends each string without a trailing comma.
     */
    public static final String VERSION = "version";

    /**
     * Joins the 19 field names with commas and no spaces, giving
     * "id,number,name,modeltype,...,enabled,version"; TABLE_NAME is not part of it. The
     * concatenation uses only constants, so the whole string is itself a compile-time constant.
     */
    public static final String ALLPROPERTY = ID + "," + NUMBER + "," + NAME + "," + MODELTYPE + "," + INHERITPATH
            + "," + BASEDATAFIELD + "," + PARENTID + "," + TYPE + "," + CREATEDATE + "," + MODIFYDATE + ","
            + MODIFIERID + "," + MASTERID + "," + BIZAPPID + "," + ISTEMPLATE + "," + ISV + "," + INDUSTRY + ","
            + ISEXTENDED + "," + ENABLED + "," + VERSION;

    /**
     * Same 19 names in the same order as ALLPROPERTY, so the two strings are equal; changing one
     * does not change the other.
     */
    public static final String HEADPROPERTY = ID + "," + NUMBER + "," + NAME + "," + MODELTYPE + "," + INHERITPATH
            + "," + BASEDATAFIELD + "," + PARENTID + "," + TYPE + "," + CREATEDATE + "," + MODIFYDATE + ","
            + MODIFIERID + "," + MASTERID + "," + BIZAPPID + "," + ISTEMPLATE + "," + ISV + "," + INDUSTRY + ","
            + ISEXTENDED + "," + ENABLED + "," + VERSION;

    /**
     * Each constant carries a display name and a code. getEnumByValue searches by the code, not by
     * the Java constant name.
     */
    public enum Modeltype {
        /**
         * Each code is the constant name without its VAR_ prefix. For example, "BillFormModel"
         * maps to VAR_BillFormModel, while Modeltype.valueOf would need "VAR_BillFormModel". The
         * display texts use resource keys BosFormmetaConstant_0 to BosFormmetaConstant_12, one per
         * constant, in declaration order.
         */
        VAR_DynamicFormModel(
                ResManager.loadKDString("动态表单", "BosFormmetaConstant_0", "eafc-base", new Object[0]),
                "DynamicFormModel"), VAR_BillFormModel(
                        ResManager.loadKDString("单据", "BosFormmetaConstant_1", "eafc-base", new Object[0]),
                        "BillFormModel"), VAR_BaseFormModel(
                                ResManager.loadKDString("基础资料", "BosFormmetaConstant_2", "eafc-base", new Object[0]),
                                "BaseFormModel"), VAR_PrintModel(
                                        ResManager.loadKDString("打印模板", "BosFormmetaConstant_3", "eafc-base", new Object[0]),
                                        "PrintModel"), VAR_MobileFormModel(
                                                ResManager.loadKDString("移动表单", "BosFormmetaConstant_4", "eafc-base",
                                                        new Object[0]),
                                                "MobileFormModel"), VAR_MobileBillFormModel(
                                                        ResManager.loadKDString("移动单据", "BosFormmetaConstant_5", "eafc-base",
                                                                new Object[0]),
                                                        "MobileBillFormModel"), VAR_WidgetFormModel(
                                                                ResManager.loadKDString("小部件", "BosFormmetaConstant_6", "eafc-base",
                                                                        new Object[0]),
                                                                "WidgetFormModel"), VAR_MobileListModel(
                                                                        ResManager.loadKDString("移动列表", "BosFormmetaConstant_7", "eafc-base",
                                                                                new Object[0]),
                                                                        "MobileListModel"), VAR_ParameterFormModel(
                                                                                ResManager.loadKDString("参数", "BosFormmetaConstant_8", "eafc-base",
                                                                                        new Object[0]),
                                                                                "ParameterFormModel"), VAR_ReportFormModel(
                                                                                        ResManager.loadKDString("报表", "BosFormmetaConstant_9", "eafc-base", new Object[0]),
                                                                                        "ReportFormModel"), VAR_BalanceModel(
                                                                                                ResManager.loadKDString("余额表", "BosFormmetaConstant_10", "eafc-base",
                                                                                                        new Object[0]),
                                                                                                "BalanceModel"), VAR_MobUserGuideFormModel(
                                                                                                        ResManager.loadKDString("移动新手向导", "BosFormmetaConstant_11",
                                                                                                                "eafc-base", new Object[0]),
                                                                                                        "MobUserGuideFormModel"), VAR_QueryListModel(
                                                                                                                ResManager.loadKDString("查询模型",
                                                                                                                        "BosFormmetaConstant_12", "eafc-base",
                                                                                                                        new Object[0]),
                                                                                                                "QueryListModel");

        /**
         * Localized text returned by ResManager.loadKDString when the constant is created; it is
         * fixed for the life of the class and is not looked up again on each getName call.
         */
        private String name;

        /**
         * Code matched by getEnumByValue. Nothing shown reassigns it after construction.
         */
        private String value;

        private Modeltype(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Walks the constants in declaration order and returns the first one whose code equals the
         * argument exactly, case included. With 13 distinct codes at most one can match. A null
         * argument matches nothing, because String.equals(null) is false.
         */
        public static Modeltype getEnumByValue(String value) {
            // values() returns a new array copy on every call, so each lookup allocates before it
            // scans.
            Modeltype tmpEnums[] = values();
            for (Modeltype tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Reached for null or any unknown code, such as "billformmodel". Callers must handle
            // null.
            return null;
        }
    }

}
