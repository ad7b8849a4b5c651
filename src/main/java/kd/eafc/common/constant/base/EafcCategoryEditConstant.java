/*
 * Holds the identifiers of the archive category maintenance entity eafc_category_edit: its form
 * id, table name, field keys and two comma-separated field lists that each name the same twenty
 * fields. The entity's DynamicObjectType is fetched from EntityMetadataCache once, when this class
 * is first initialized. Each nested enum gives the options of one field as pairs of a localized
 * label and the string code stored in that field. Each enum has the same shape: private name and
 * value fields set by the constructor, two getters, and getEnumByValue, which scans the constants
 * and returns null when no code matches.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * eafc_category_edit-档案门类维护实体标识常用定义
 *
 */
public class EafcCategoryEditConstant {

    /** 单据标识 */
    public static final String FORMBILLID = "eafc_category_edit";
    /** 单据DT */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

        /** id */
    public static final String ID = "id";
    /**
     * 表名
     */
    public static final String TABLE_NAME = "tk_eafc_category_mana_ent";
    
        /** 门类描述 */
    public static final String CATEGORY_DESCRIPTION = "eafc_category_description";
    
        /** 保管期限 */
    public static final String STORAGE_PERIOD = "eafc_storage_period";
    
        /** 密级 */
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
    
        /** 编制目录 */
    public static final String CATALOGUE = "eafc_catalogue";
    
        /** 卷内页号取位 */
    public static final String VOLUME_DIGIT = "eafc_volume_digit";
    
        /** 文件号取位 */
    public static final String FILE_DIGIT = "eafc_file_digit";
    
        /** 归档聚合等级 */
    public static final String AGGREGATION_LEVEL_G = "eafc_aggregation_level_g";
    
        /** 门类层级 */
    public static final String CATEGORY_TYPE = "eafc_category_type";
    
        /** 父门类 */
    public static final String CATEGORY = "eafc_category";
    
        /** 门类代码 */
    public static final String CATEGORY_CODE = "eafc_category_code";
    
        /** 是否门类管理员 */
    public static final String IS_MANAGER = "eafc_is_manager";
    
        /** 单据编号 */
    public static final String BILLID = "eafc_billid";
    
        /** 业务键 */
    public static final String PID = "eafc_pid";
    

    /**
     * 门类归档周期
     */
    public static final String CYCLE = "eafc_cycle";

    /**
     * 门类预设文件夹
     */
    public static final String ENTRYID = "eafc_entryid";

    /**
     * 归档单位封装时每案卷建立单独的件级档案装盒
     */
    public static final String IS_ALONE_BOX = "eafc_is_alone_box";

    /**
     * 纸质档案装盒模式
     */
    public static final String PAPER_MANAGE_MODE = "eafc_paper_manage_mode";

    /**
     * 归档编目直接跳转展示
     */
    public static final String CATA_SHOW = "eafc_cata_show";

    /**
     * 开放控标
     */
    public static final String OPEN_LOG = "eafc_open_log";

    /**
     * 归档单是否自动生成
     */
    public static final String ARCHIVED_GENERATE_TYPE = "eafc_archived_generate";

    /** 所有字段 */
    public static final String ALLPROPERTY= "id,eafc_category_description,eafc_storage_period,eafc_encrypt_type,eafc_catalogue,eafc_volume_digit,eafc_file_digit,eafc_aggregation_level_g,eafc_category_type,eafc_category,eafc_category_code,eafc_is_manager,eafc_billid,eafc_pid,eafc_cycle,eafc_entryid,eafc_is_alone_box,eafc_paper_manage_mode,eafc_cata_show,eafc_open_log";
    /** 头字段 */
    public static final String HEADPROPERTY= "id,eafc_category_description,eafc_storage_period,eafc_encrypt_type,eafc_catalogue,eafc_volume_digit,eafc_file_digit,eafc_aggregation_level_g,eafc_category_type,eafc_category,eafc_category_code,eafc_is_manager,eafc_billid,eafc_pid,eafc_cycle,eafc_entryid,eafc_is_alone_box,eafc_paper_manage_mode,eafc_cata_show,eafc_open_log";



    /**
     * 保管期限
     */
    public enum StoragePeriod {
        /** 10年 */
        VAR_1(ResManager.loadKDString("10年", "EafcCategoryEditConstant_0", "eafc-base", new Object[0]), "1"),

        /** 30年 */
        VAR_2(ResManager.loadKDString("30年", "EafcCategoryEditConstant_1", "eafc-base", new Object[0]), "2"),

        /** 永久 */
        VAR_3(ResManager.loadKDString("永久", "EafcCategoryEditConstant_2", "eafc-base", new Object[0]), "3");

        /**
         * Localized label of the option. ResManager.loadKDString produces it when the enum class
         * is initialized, so it reflects the language in effect at that first load, not at each
         * getName call.
         */
        private String name;
        /**
         * Code stored in the field named by STORAGE_PERIOD; here it is "1", "2" or "3".
         */
        private String value;

        /**
         * Runs once per constant during enum initialization. name and value are assigned only
         * here, so they stay fixed afterwards.
         */
        private StoragePeriod(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label captured at class initialization, not a fresh lookup.
         */
        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Maps a stored code back to its constant by exact, case-sensitive string match. For
         * example, "2" gives VAR_2 (30年), while "02", " 2" or an unknown code give null, so
         * callers must check the result.
         */
        public static StoragePeriod getEnumByValue(String value) {
            // values() returns a new copy of the constants array on each call, and the loop scans
            // it in declaration order.
            StoragePeriod[] tmpEnums = StoragePeriod.values();
            for (StoragePeriod tmpEnum : tmpEnums) {
                // The constant's own code is the receiver of equals and is never null, so a null
                // argument simply matches nothing and yields null instead of throwing.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Reached when no code matched, including for null or empty input.
            return null;
        }
    }

    /**
     * 开放控标
     */
    public enum OpenLog {
        /** 开放 */
        VAR_1(ResManager.loadKDString("开放", "EafcCategoryEditConstant_3", "eafc-base", new Object[0]), "1"),

        /** 控制 */
        VAR_2(ResManager.loadKDString("控制", "EafcCategoryEditConstant_4", "eafc-base", new Object[0]), "2"),

        /** 延期开放 */
        VAR_3(ResManager.loadKDString("延期开放", "EafcCategoryEditConstant_5", "eafc-base", new Object[0]), "3");

        private String name;
        /**
         * Code stored in the OPEN_LOG field: "1" for open, "2" for controlled and "3" for deferred
         * opening.
         */
        private String value;

        private OpenLog(String name, String value) {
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
         * Uses the same exact-match scan as the other enums. For example, "3" resolves to VAR_3
         * (延期开放), while "4" returns null.
         */
        public static OpenLog getEnumByValue(String value) {
            OpenLog[] tmpEnums = OpenLog.values();
            for (OpenLog tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 密级
     */
    public enum EncryptType {
        /** 公开 */
        VAR_1(ResManager.loadKDString("公开", "EafcCategoryEditConstant_6", "eafc-base", new Object[0]), "1"),

        /** 秘密 */
        VAR_2(ResManager.loadKDString("秘密", "EafcCategoryEditConstant_7", "eafc-base", new Object[0]), "2"),

        /** 机密 */
        VAR_3(ResManager.loadKDString("机密", "EafcCategoryEditConstant_8", "eafc-base", new Object[0]), "3"),

        /** 绝密 */
        VAR_4(ResManager.loadKDString("绝密", "EafcCategoryEditConstant_9", "eafc-base", new Object[0]), "4");

        private String name;
        /**
         * Code in the ENCRYPT_TYPE field, "1" to "4" from 公开 to 绝密. Declaration order follows the
         * code, so ordinal() + 1 equals the numeric code; VAR_3 has ordinal 2 and code "3".
         */
        private String value;

        private EncryptType(String name, String value) {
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
         * For example, "3" returns VAR_3 (机密), and anything outside "1" to "4" returns null.
         */
        public static EncryptType getEnumByValue(String value) {
            EncryptType[] tmpEnums = EncryptType.values();
            for (EncryptType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 卷内页号取位
     */
    public enum VolumeDigit {
        /** 千位 */
        VAR_4(ResManager.loadKDString("千位", "EafcCategoryEditConstant_10", "eafc-base", new Object[0]), "4"),

        /** 万位 */
        VAR_5(ResManager.loadKDString("万位", "EafcCategoryEditConstant_11", "eafc-base", new Object[0]), "5"),

        /** 十万位 */
        VAR_6(ResManager.loadKDString("十万位", "EafcCategoryEditConstant_12", "eafc-base", new Object[0]), "6"),

        /** 百万位 */
        VAR_7(ResManager.loadKDString("百万位", "EafcCategoryEditConstant_13", "eafc-base", new Object[0]), "7");

        private String name;
        /**
         * Code in the VOLUME_DIGIT field, from "4" to "7". Each constant name carries the same
         * digit as its code, so VAR_4 has code "4" and label 千位.
         */
        private String value;

        private VolumeDigit(String name, String value) {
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
         * Codes below "4" are not defined in this enum. For example, "3" returns null, while "6"
         * returns VAR_6 (十万位).
         */
        public static VolumeDigit getEnumByValue(String value) {
            VolumeDigit[] tmpEnums = VolumeDigit.values();
            for (VolumeDigit tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 文件号取位
     */
    public enum FileDigit {
        /** 万位 */
        VAR_5(ResManager.loadKDString("万位", "EafcCategoryEditConstant_11", "eafc-base", new Object[0]), "5"),

        /** 十万位 */
        VAR_6(ResManager.loadKDString("十万位", "EafcCategoryEditConstant_12", "eafc-base", new Object[0]), "6"),

        /** 百万位 */
        VAR_7(ResManager.loadKDString("百万位", "EafcCategoryEditConstant_13", "eafc-base", new Object[0]), "7"),

        /** 千万位 */
        VAR_8(ResManager.loadKDString("千万位", "EafcCategoryEditConstant_14", "eafc-base", new Object[0]), "8"),

        /** 亿位 */
        VAR_9(ResManager.loadKDString("亿位", "EafcCategoryEditConstant_15", "eafc-base", new Object[0]), "9");

        private String name;
        /**
         * Code in the FILE_DIGIT field, from "5" to "9". It overlaps VolumeDigit on "5" to "7",
         * and those three constants reuse the resource keys EafcCategoryEditConstant_11 to _13, so
         * they show the same labels.
         */
        private String value;

        private FileDigit(String name, String value) {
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
         * Each enum resolves only its own codes. "4" is valid for VolumeDigit but returns null
         * here, and "9" returns VAR_9 (亿位) here but null in VolumeDigit.
         */
        public static FileDigit getEnumByValue(String value) {
            FileDigit[] tmpEnums = FileDigit.values();
            for (FileDigit tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 归档聚合等级
     */
    public enum AggregationLevelG {
        /** 案卷 */
        VAR_1(ResManager.loadKDString("案卷", "EafcCategoryEditConstant_16", "eafc-base", new Object[0]), "1"),

        /** 文件 */
        VAR_2(ResManager.loadKDString("文件", "EafcCategoryEditConstant_17", "eafc-base", new Object[0]), "2");

        private String name;
        /**
         * Code in the AGGREGATION_LEVEL_G field: "1" for 案卷 and "2" for 文件.
         */
        private String value;

        private AggregationLevelG(String name, String value) {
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
         * Only two codes resolve here. For example, "2" returns VAR_2, and "3" returns null.
         */
        public static AggregationLevelG getEnumByValue(String value) {
            AggregationLevelG[] tmpEnums = AggregationLevelG.values();
            for (AggregationLevelG tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 门类层级
     */
    public enum CategoryType {
        /** 门类(一级类别） */
        VAR_eafc_archive_type(ResManager.loadKDString("门类(一级类别）", "EafcCategoryEditConstant_18", "eafc-base", new Object[0]), "eafc_archive_type"),

        /** 类别(二级门类) */
        VAR_eafc_category(ResManager.loadKDString("类别(二级门类)", "EafcCategoryEditConstant_19", "eafc-base", new Object[0]), "eafc_category"),

        /** 类型(三级门类) */
        VAR_eafc_business_type(ResManager.loadKDString("类型(三级门类)", "EafcCategoryEditConstant_20", "eafc-base", new Object[0]), "eafc_business_type");

        private String name;
        /**
         * Unlike the numeric codes elsewhere, this code is a textual identifier such as
         * "eafc_category". It is matched verbatim, including case and underscores.
         */
        private String value;

        private CategoryType(String name, String value) {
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
         * For example, "eafc_business_type" gives VAR_eafc_business_type. "EAFC_CATEGORY" or the
         * label text gives null, because only the code is compared.
         */
        public static CategoryType getEnumByValue(String value) {
            CategoryType[] tmpEnums = CategoryType.values();
            for (CategoryType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 是否门类管理员
     */
    public enum IsManager {
        /** 是 */
        VAR_1(ResManager.loadKDString("是", "EafcCategoryEditConstant_21", "eafc-base", new Object[0]), "1"),

        /** 否 */
        VAR_2(ResManager.loadKDString("否", "EafcCategoryEditConstant_22", "eafc-base", new Object[0]), "2");

        private String name;
        /**
         * Code in the IS_MANAGER field: "1" for yes and "2" for no. It is a string code rather
         * than a boolean, so "true", "false" or "0" do not resolve.
         */
        private String value;

        private IsManager(String name, String value) {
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
         * Returns null for any input other than "1" or "2".
         */
        public static IsManager getEnumByValue(String value) {
            IsManager[] tmpEnums = IsManager.values();
            for (IsManager tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 父门类层级
     */
    public enum ParCategoryLevel {
        /** 门类(一级类别） */
        VAR_eafc_archive_type(ResManager.loadKDString("门类(一级类别）", "EafcCategoryEditConstant_18", "eafc-base", new Object[0]), "eafc_archive_type"),

        /** 类别(二级门类) */
        VAR_eafc_category(ResManager.loadKDString("类别(二级门类)", "EafcCategoryEditConstant_19", "eafc-base", new Object[0]), "eafc_category"),

        /** 类型(三级门类) */
        VAR_eafc_business_type(ResManager.loadKDString("类型(三级门类)", "EafcCategoryEditConstant_20", "eafc-base", new Object[0]), "eafc_business_type");

        private String name;
        /**
         * Uses the same three codes and resource keys as CategoryType, so a code resolves to the
         * like-named constant in either enum. The two are still separate types, and their
         * constants never compare equal with == or equals.
         */
        private String value;

        private ParCategoryLevel(String name, String value) {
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
         * For example, "eafc_archive_type" gives VAR_eafc_archive_type, and a numeric code such as
         * "1" gives null.
         */
        public static ParCategoryLevel getEnumByValue(String value) {
            ParCategoryLevel[] tmpEnums = ParCategoryLevel.values();
            for (ParCategoryLevel tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 归档周期
     */
    public enum Cycle {
        /** 一个月 */
        VAR_1(ResManager.loadKDString("一个月", "EafcCategoryEditConstant_23", "eafc-base", new Object[0]), "1"),

        /** 一季度 */
        VAR_2(ResManager.loadKDString("一季度", "EafcCategoryEditConstant_24", "eafc-base", new Object[0]), "2"),

        /** 半年 */
        VAR_3(ResManager.loadKDString("半年", "EafcCategoryEditConstant_25", "eafc-base", new Object[0]), "3"),

        /** 年 */
        VAR_4(ResManager.loadKDString("年", "EafcCategoryEditConstant_26", "eafc-base", new Object[0]), "4");

        private String name;
        /**
         * Code in the CYCLE field: "1" for a month, "2" for a quarter, "3" for half a year and "4"
         * for a year. The codes grow with the period length in declaration order.
         */
        private String value;

        private Cycle(String name, String value) {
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
         * For example, "4" returns VAR_4 (年). An empty string matches no code and returns null.
         */
        public static Cycle getEnumByValue(String value) {
            Cycle[] tmpEnums = Cycle.values();
            for (Cycle tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 纸质档案装盒模式
     */
    public enum PaperManageMode {
        /** 按卷装盒模式 */
        VAR_1(ResManager.loadKDString("按卷装盒模式", "EafcCategoryEditConstant_27", "eafc-base", new Object[0]), "1"),

        /** 按件装盒模式 */
        VAR_2(ResManager.loadKDString("按件装盒模式", "EafcCategoryEditConstant_28", "eafc-base", new Object[0]), "2");

        private String name;
        /**
         * Code in the PAPER_MANAGE_MODE field: "1" for boxing by volume and "2" for boxing by
         * item.
         */
        private String value;

        private PaperManageMode(String name, String value) {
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
         * For example, "1" returns VAR_1 (按卷装盒模式), and any other code returns null.
         */
        public static PaperManageMode getEnumByValue(String value) {
            PaperManageMode[] tmpEnums = PaperManageMode.values();
            for (PaperManageMode tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // A blank or unset field value also ends here, so null stands for both "no value" and
            // "unknown value".
            return null;
        }
    }
}
