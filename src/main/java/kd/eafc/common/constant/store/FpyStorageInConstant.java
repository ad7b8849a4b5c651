/*
 * Holds the field keys, table name and select strings for the archive storage-in form
 * "fpy_storage_in", plus enums that pair each coded field value with its display text. DT is
 * resolved from EntityMetadataCache when the class is first initialized, so touching any constant
 * here needs the platform metadata for that form to be available. ALLPROPERTY lists header keys
 * plus every entry key written as "entryentity.<key>", while HEADPROPERTY lists only the header
 * keys, so a query built from it loads no entry rows. Each enum follows one pattern: a localized
 * name, a string code, and a linear lookup from code to constant.
 */
package kd.eafc.common.constant.store;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * @Description: 档案入库实体常量
 */
public class FpyStorageInConstant {

    /**
     * 表单标识
     */
    public static final String FORMBILLID = "fpy_storage_in";

    /**
     * 数据实体类型
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FpyStorageInConstant.FORMBILLID);

    /**
     * 主键id
     */
    public static final String ID = "id";

    /**
     * 数据库表名
     */
    public static final String TABLE_NAME = "tk_" + FORMBILLID;

    /**
     * 单据编号
     */
    public static final String BILLNO = "billno";

    /**
     * 单据状态
     */
    public static final String BILLSTATUS = "billstatus";

    /**
     * 创建人
     */
    public static final String CREATOR = "creator";

    /**
     * 修改人
     */
    public static final String MODIFIER = "modifier";

    /**
     * 审核人
     */
    public static final String AUDITOR = "auditor";

    /**
     * 审核日期
     */
    public static final String AUDITDATE = "auditdate";

    /**
     * 修改时间
     */
    public static final String MODIFYTIME = "modifytime";

    /**
     * 创建日期
     */
    public static final String CREATETIME = "createtime";

    /**
     * 档案明细分录
     */
    public static final String ENTRYENTITYID_ENTRYENTITY = "entryentity";

    /**
     * 修改人
     */
    public static final String ENTRYENTITY_MODIFIERFIELD = "modifierfield";

    /**
     * 修改时间
     */
    public static final String ENTRYENTITY_MODIFYDATEFIELD = "modifydatefield";

    /**
     * 档案交接盒号
     */
    public static final String ENTRYENTITY_FPY_BOX_NO = "fpy_box_no";

    /**
     * 档案交接盒名
     */
    public static final String ENTRYENTITY_FPY_BOX_NAME = "fpy_box_name";

    /**
     * 档号
     */
    public static final String ENTRYENTITY_FPY_ARCHIVENUM = "fpy_archivenum";

    /**
     * 案卷题名
     */
    public static final String ENTRYENTITY_FPY_VOLUME_NAME = "fpy_volume_name";

    /**
     * 文件签章
     */
    public static final String ENTRYENTITY_FPY_FILE_SIGN = "fpy_file_sign";

    /**
     * 件数
     */
    public static final String ENTRYENTITY_FPY_VOLUME_AMOUNT = "fpy_volume_amount";

    /**
     * 卷内总页数
     */
    public static final String ENTRYENTITY_FPY_BILL_AMOUNT = "fpy_bill_amount";

    /**
     * 上架前排架位置
     */
    public static final String ENTRYENTITY_FPY_SHELF_LOCATION_OBJ = "fpy_shelf_location_obj";

    /**
     * 关联ID
     */
    public static final String ENTRYENTITY_FPY_RELATED_ID = "fpy_related_id";

    /**
     * 出库状态
     */
    public static final String ENTRYENTITY_FPY_STORAGE_STATUS = "fpy_storage_status";

    /**
     * 已归档入库
     */
    public static final String ENTRYENTITY_FPY_STORAGE_IN_FLAG = "fpy_storage_in_flag";

    /**
     * 档案移交批次
     */
    public static final String FPY_BATCH_NO = "fpy_batch_no";

    /**
     * 档案移交类型
     */
    public static final String FPY_STORE_TYPE = "fpy_store_type";

    /**
     * 档案载体类型
     */
    public static final String FPY_CARRIER_TYPE = "fpy_carrier_type";

    /**
     * 档案稿本
     */
    public static final String FPY_MANUSCRIPT = "fpy_manuscript";

    /**
     * 移交原因
     */
    public static final String FPY_STORE_REASON = "fpy_store_reason";

    /**
     * 是否需要归还
     */
    public static final String FPY_GIVEBACK = "fpy_giveback";

    /**
     * 归还时间
     */
    public static final String FPY_GIVEBACK_DATE = "fpy_giveback_date";

    /**
     * 申请人
     */
    public static final String FPY_APPLICANT = "fpy_applicant";

    /**
     * 入库人
     */
    public static final String FPY_STORE_USER = "fpy_store_user";

    /**
     * 入库时间
     */
    public static final String FPY_STORE_TIME = "fpy_store_time";

    /**
     * 案卷总数
     */
    public static final String FPY_TOTAL_AMOUNT = "fpy_total_amount";

    /**
     * 备注
     */
    public static final String FPY_REMARK = "fpy_remark";

    /**
     * 入库总数
     */
    public static final String FPY_STORAGE_IN_AMOUNT = "fpy_storage_in_amount";

    /**
     * 所属机构
     */
    public static final String ARCORG = "eafc_arcorg";


    /**
     * 关联申请号
     */
    public static final String FPY_APPLY_NO = "fpy_apply_no";


    /**
     * 催还状态
     */
    public static final String FPY_RECALL_STATUS = "fpy_recall_status";

    /**
     * 表单所有字段
     */
    public static final String ALLPROPERTY = ID + "," +
            BILLNO + "," +
            BILLSTATUS + "," +
            CREATOR + "," +
            MODIFIER + "," +
            AUDITOR + "," +
            AUDITDATE + "," +
            MODIFYTIME + "," +
            CREATETIME + "," +
            ENTRYENTITYID_ENTRYENTITY + "." +
            ID + "," +
            ENTRYENTITYID_ENTRYENTITY + "." + ENTRYENTITY_MODIFIERFIELD + "," +
            ENTRYENTITYID_ENTRYENTITY + "." + ENTRYENTITY_MODIFYDATEFIELD + "," +
            ENTRYENTITYID_ENTRYENTITY + "." + ENTRYENTITY_FPY_BOX_NO + "," +
            ENTRYENTITYID_ENTRYENTITY + "." + ENTRYENTITY_FPY_BOX_NAME + "," +
            ENTRYENTITYID_ENTRYENTITY + "." + ENTRYENTITY_FPY_ARCHIVENUM + "," +
            ENTRYENTITYID_ENTRYENTITY + "." + ENTRYENTITY_FPY_VOLUME_NAME + "," +
            ENTRYENTITYID_ENTRYENTITY + "." + ENTRYENTITY_FPY_FILE_SIGN + "," +
            ENTRYENTITYID_ENTRYENTITY + "." + ENTRYENTITY_FPY_VOLUME_AMOUNT + "," +
            ENTRYENTITYID_ENTRYENTITY + "." + ENTRYENTITY_FPY_BILL_AMOUNT + "," +
            ENTRYENTITYID_ENTRYENTITY + "." + ENTRYENTITY_FPY_SHELF_LOCATION_OBJ + "," +
            ENTRYENTITYID_ENTRYENTITY + "." + ENTRYENTITY_FPY_RELATED_ID + "," +
            ENTRYENTITYID_ENTRYENTITY + "." + ENTRYENTITY_FPY_STORAGE_STATUS + "," +
            ENTRYENTITYID_ENTRYENTITY + "." + ENTRYENTITY_FPY_STORAGE_IN_FLAG + "," +
            FPY_BATCH_NO + "," +
            FPY_STORE_TYPE + "," +
            FPY_CARRIER_TYPE + "," +
            FPY_MANUSCRIPT + "," +
            FPY_STORE_REASON + "," +
            FPY_GIVEBACK + "," +
            FPY_GIVEBACK_DATE + "," +
            FPY_APPLICANT + "," +
            FPY_STORE_USER + "," +
            FPY_STORE_TIME + "," +
            FPY_TOTAL_AMOUNT + "," +
            FPY_REMARK + "," +
            FPY_STORAGE_IN_AMOUNT + "," +
            ARCORG + "," +
            FPY_APPLY_NO + "," +
            FPY_RECALL_STATUS;

    /**
     * 头部属性
     */
    public static final String HEADPROPERTY = ID + "," +
            BILLNO + "," +
            BILLSTATUS + "," +
            CREATOR + "," +
            MODIFIER + "," +
            AUDITOR + "," +
            AUDITDATE + "," +
            MODIFYTIME + "," +
            CREATETIME + "," +
            FPY_BATCH_NO + "," +
            FPY_STORE_TYPE + "," +
            FPY_CARRIER_TYPE + "," +
            FPY_MANUSCRIPT + "," +
            FPY_STORE_REASON + "," +
            FPY_GIVEBACK + "," +
            FPY_GIVEBACK_DATE + "," +
            FPY_APPLICANT + "," +
            FPY_STORE_USER + "," +
            FPY_STORE_TIME + "," +
            FPY_TOTAL_AMOUNT + "," +
            FPY_REMARK + "," +
            FPY_STORAGE_IN_AMOUNT + "," +
            ARCORG + "," +
            FPY_APPLY_NO + "," +
            FPY_RECALL_STATUS;

    /**
     * redis 取号缓存key
     */
    public final static String REDIS_APPLY_KEY = "store:in:no";

    /**
     * Return-state codes stored as strings: "1" awaiting return, "2" returned, "3" overdue.
     * ResManager.loadKDString takes the default text, the resource id, the project "eafc-base" and
     * format arguments (none here), and returns the text for the current language.
     */
    public enum Billstatus {

        /**
         * loadKDString runs once, when the enum class is initialized, so the resolved text is
         * fixed in name for the rest of the JVM's life and does not follow later language
         * switches.
         */
        VAR_1(ResManager.loadKDString("待归还", "FpyStorageInConstant_0", "eafc-base",
                new Object[0]),
                "1"),
        VAR_2(ResManager.loadKDString("已归还", "FpyStorageInConstant_1", "eafc-base",
                new Object[0]),
                "2"),
        /**
         * Code "3" is the last constant, so any code outside "1" to "3" falls through the lookup
         * and yields null.
         */
        VAR_3(ResManager.loadKDString("已逾期", "FpyStorageInConstant_2", "eafc-base",
                new Object[0]),
                "3");

        /**
         * Localized display text. It and value are set only in the constructor, and no setter
         * exists, so each constant's pair never changes after class initialization.
         */
        private String name;
        /**
         * String code compared by getEnumByValue. It is a string rather than a number, so "01" and
         * "1" do not match each other.
         */
        private String value;

        /**
         * Enum constructors are implicitly private, so the three constants above are the only
         * instances.
         */
        Billstatus(String name, String value) {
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
         * Finds the constant whose code equals value. For example, "2" skips VAR_1 ("1") and
         * returns VAR_2 with the returned text. The match is exact and case-sensitive with no
         * trimming, so " 2" or "" returns null.
         */
        public static Billstatus getEnumByValue(String value) {
            Billstatus[] tmpEnums = values();
            for (Billstatus tmpEnum : tmpEnums) {
                // Calls equals on the constant's own code rather than on the argument, so a null
                // value gives false for every constant instead of throwing.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Reached for an unknown, empty or null code. Callers must handle null before calling
            // getName or getValue on the result.
            return null;
        }
    }

    /**
     * Check-out codes for the entry field fpy_storage_status: "1" not checked out, "2" checked
     * out. Lookup follows the same exact-match, null-on-miss rule as Billstatus.
     */
    public enum FpyStorageStatus {

        /**
         * Resource ids FpyStorageInConstant_3 and _4 continue the sequence after Billstatus's _0
         * to _2, so each text keeps its own key.
         */
        VAR_1(ResManager.loadKDString("未出库", "FpyStorageInConstant_3", "eafc-base",
                new Object[0]),
                "1"),
        VAR_2(ResManager.loadKDString("已出库", "FpyStorageInConstant_4", "eafc-base",
                new Object[0]),
                "2");

        private String name;
        private String value;

        FpyStorageStatus(String name, String value) {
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
         * Two constants: "1" returns VAR_1, "2" returns VAR_2, and anything else, null included,
         * returns null after both are checked.
         */
        public static FpyStorageStatus getEnumByValue(String value) {
            FpyStorageStatus[] tmpEnums = values();
            for (FpyStorageStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Yes/no codes for the entry flag fpy_storage_in_flag: "1" yes, "2" no. Neither code is "0",
     * so a stored "0" or blank maps to null, not to "no".
     */
    public enum FpyStorageInFlag {

        /**
         * Resource ids _5 and _6 are also used by FpyGiveback, so both enums show the same yes/no
         * text for the same codes.
         */
        VAR_1(ResManager.loadKDString("是", "FpyStorageInConstant_5", "eafc-base",
                new Object[0]),
                "1"),
        VAR_2(ResManager.loadKDString("否", "FpyStorageInConstant_6", "eafc-base",
                new Object[0]),
                "2");

        private String name;
        private String value;

        FpyStorageInFlag(String name, String value) {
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
         * Same lookup as the other enums. A null result means the flag is unset or holds an
         * unknown code, which is different from VAR_2.
         */
        public static FpyStorageInFlag getEnumByValue(String value) {
            FpyStorageInFlag[] tmpEnums = values();
            for (FpyStorageInFlag tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Handover-type codes "1" to "7": warehouse handover, inventory check, other, borrowing,
     * appraisal, destruction and transfer. Code "3" (other) sits between real categories, so the
     * order of the codes does not sort the categories.
     */
    public enum FpyStoreType {

        /**
         * Resource ids run _7 to _13 in step with codes "1" to "7". Adding a type needs a new code
         * and a new resource id, or it will share another entry's text.
         */
        VAR_1(ResManager.loadKDString("库房移交", "FpyStorageInConstant_7", "eafc-base",
                new Object[0]),
                "1"),
        VAR_2(ResManager.loadKDString("档案盘点", "FpyStorageInConstant_8", "eafc-base",
                new Object[0]),
                "2"),
        VAR_3(ResManager.loadKDString("其他", "FpyStorageInConstant_9", "eafc-base",
                new Object[0]),
                "3"),
        VAR_4(ResManager.loadKDString("档案借阅", "FpyStorageInConstant_10", "eafc-base",
                new Object[0]),
                "4"),
        VAR_5(ResManager.loadKDString("档案鉴定", "FpyStorageInConstant_11", "eafc-base",
                new Object[0]),
                "5"),
        VAR_6(ResManager.loadKDString("档案销毁", "FpyStorageInConstant_12", "eafc-base",
                new Object[0]),
                "6"),
        /**
         * VAR_7 uses resource id _13, the last key this enum takes, and FpyCarrierType carries on
         * from _14.
         */
        VAR_7(ResManager.loadKDString("档案移交", "FpyStorageInConstant_13", "eafc-base",
                new Object[0]),
                "7");

        private String name;
        private String value;

        FpyStoreType(String name, String value) {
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
         * Scans seven constants in declaration order. "7" matches only at the end, and "8" returns
         * null after all seven have been compared.
         */
        public static FpyStoreType getEnumByValue(String value) {
            FpyStoreType[] tmpEnums = values();
            for (FpyStoreType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Carrier codes: "1" archive box, "2" case file, "3" document. The matching field key is
     * FPY_CARRIER_TYPE.
     */
    public enum FpyCarrierType {

        VAR_1(ResManager.loadKDString("档案盒", "FpyStorageInConstant_14", "eafc-base",
                new Object[0]),
                "1"),
        VAR_2(ResManager.loadKDString("案卷", "FpyStorageInConstant_15", "eafc-base",
                new Object[0]),
                "2"),
        VAR_3(ResManager.loadKDString("文件", "FpyStorageInConstant_16", "eafc-base",
                new Object[0]),
                "3");

        private String name;
        private String value;

        FpyCarrierType(String name, String value) {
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
         * Codes are distinct, so the first match is the only match. An unknown code returns null
         * rather than a default carrier.
         */
        public static FpyCarrierType getEnumByValue(String value) {
            FpyCarrierType[] tmpEnums = values();
            for (FpyCarrierType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Manuscript codes: "1" original, "2" printed copy. The matching field key is FPY_MANUSCRIPT.
     */
    public enum FpyManuscript {

        VAR_1(ResManager.loadKDString("原件", "FpyStorageInConstant_17", "eafc-base",
                new Object[0]),
                "1"),
        VAR_2(ResManager.loadKDString("打印副本", "FpyStorageInConstant_18", "eafc-base",
                new Object[0]),
                "2");

        private String name;
        private String value;

        FpyManuscript(String name, String value) {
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
         * Exact string comparison as in the other enums. For example, "2" returns VAR_2, while
         * "2.0" or null returns null.
         */
        public static FpyManuscript getEnumByValue(String value) {
            FpyManuscript[] tmpEnums = values();
            for (FpyManuscript tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Return-needed codes for FPY_GIVEBACK: "1" yes, "2" no. These codes match FpyStorageInFlag,
     * but the two enums are separate types and cannot be compared with ==.
     */
    public enum FpyGiveback {

        /**
         * Reuses resource ids _5 and _6, so changing that resource text changes both this enum and
         * FpyStorageInFlag.
         */
        VAR_1(ResManager.loadKDString("是", "FpyStorageInConstant_5", "eafc-base",
                new Object[0]),
                "1"),
        VAR_2(ResManager.loadKDString("否", "FpyStorageInConstant_6", "eafc-base",
                new Object[0]),
                "2");

        private String name;
        private String value;

        FpyGiveback(String name, String value) {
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
         * Same exact-match scan. A null result means the give-back choice is missing or unknown,
         * so the return date in FPY_GIVEBACK_DATE cannot be judged from it.
         */
        public static FpyGiveback getEnumByValue(String value) {
            FpyGiveback[] tmpEnums = values();
            for (FpyGiveback tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Reminder codes for FPY_RECALL_STATUS: "1" not yet reminded, "2" reminded. Resource ids _19
     * and _20 end the sequence used by the enums in this class.
     */
    public enum FpyRecallStatus {

        /**
         * Like every constant here, the text is resolved during enum initialization, so a missing
         * resource entry affects only the displayed name, never the code lookup.
         */
        VAR_1(ResManager.loadKDString("未催还", "FpyStorageInConstant_19", "eafc-base",
                new Object[0]),
                "1"),
        VAR_2(ResManager.loadKDString("已催还", "FpyStorageInConstant_20", "eafc-base",
                new Object[0]),
                "2");

        private String name;
        private String value;

        FpyRecallStatus(String name, String value) {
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
         * Returns VAR_1 for "1", VAR_2 for "2", and null otherwise. Callers reading a possibly
         * empty status field must check for null.
         */
        public static FpyRecallStatus getEnumByValue(String value) {
            FpyRecallStatus[] tmpEnums = values();
            for (FpyRecallStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Null is returned, not an exception, so the error surfaces only where the result is
            // later dereferenced.
            return null;
        }
    }

}
