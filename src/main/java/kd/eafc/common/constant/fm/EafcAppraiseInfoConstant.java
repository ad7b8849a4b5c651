/*
 * Holds the field keys, the form and table identifiers, and the option codes of the
 * eafc_appraise_info bill, so other code can name its header fields and the fields of its
 * eafc_entryentity detail rows without repeating string literals. DT is fetched from the
 * platform's EntityMetadataCache by FORMBILLID when the class is initialized. ALLPROPERTY and
 * HEADPROPERTY join the keys into comma-separated field lists. The header list stops at the status
 * key, while the full list also adds entry fields in dotted entry.field form. Each nested enum
 * pairs a label loaded through ResManager from the eafc-base resources with a stored code. Its
 * static getEnumByValue turns a stored code back into a constant, or into null when nothing
 * matches.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * 鉴定信息
 */
public class EafcAppraiseInfoConstant {
    public static final String FORMBILLID = "eafc_appraise_info";
    /**
     * Looked up once, while the class is initialized, from EntityMetadataCache by FORMBILLID. The
     * String fields are compile-time constants, so reading only them does not run this lookup; the
     * first read of DT does. If the lookup throws, the error surfaces as a class initialization
     * failure on that first read.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_eafc_appraise_info";
    public static final String BILLNO = "billno"; //单据编号
    public static final String BILLSTATUS = "billstatus";//单据状态
    public static final String CREATOR = "creator";
    public static final String MODIFIER = "modifier";
    public static final String AUDITOR = "auditor";
    public static final String AUDITDATE = "auditdate";
    public static final String MODIFYTIME = "modifytime";
    public static final String CREATETIME = "createtime";
    public static final String ORG = "org";
    public static final String ARCORG = "eafc_arcorg";
    public static final String APPRAISE_NAME = "eafc_appraise_name";// 鉴定名称
    public static final String DIMENSION = "eafc_dimension";// 鉴定维度
    public static final String TYPE = "eafc_type";// 鉴定类型
    public static final String FILECOUNT = "eafc_filecount";// 整理卷数
    public static final String APPROVAL_TIME = "eafc_approval_time";// 报批时间
    public static final String DESC = "eafc_desc";
    public static final String ARCHIVE_TIME = "eafc_archive_time";// 归档时间
    public static final String STATUS = "eafc_status";// 鉴定状态
    /**
     * Key of the detail entry. ALLPROPERTY puts it and a dot before each entry key, for example
     * eafc_entryentity.eafc_archive_num, to name that field inside the entry rather than on the
     * header.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = "eafc_entryentity"; //明细处理结果单据体Id
    public static final String ENTRYENTITY_RESULT = "eafc_result"; // 处理结果
    public static final String ENTRYENTITY_ARCHIVE_NUM = "eafc_archive_num"; // 档号
    public static final String  ENTRYENTITY_FILE_SIGN= "eafc_file_sign"; // 遗留文件标记
    public static final String ENTRYENTITY_PERIOD = "eafc_period"; // 年度
    public static final String ENTRYENTITY_ITEM_ORG = "eafc_item_org"; //立档单位
    public static final String ENTRYENTITY_ITEM_ARCORG= "eafc_item_arcorg"; //档案分支机构
    public static final String ENTRYENTITY_BOOK_TYPE = "eafc_book_type"; // 案卷类型
    public static final String ENTRYENTITY_ENCRYPT_TYPE = "eafc_encrypt_type"; // 密级
    public static final String ENTRYENTITY_ENTITY_STATUS = "eafc_entity_status"; // 载体形态
    public static final String ENTRYENTITY_ITEM_DIMENSION = "eafc_item_dimension"; // 鉴定维度
    public static final String ENTRYENTITY_FILE_COUNT = "eafc_file_count"; // 文件件数
    public static final String ENTRYENTITY_FILE_PAGE= "eafc_file_page"; // 文件页数
    public static final String ENTRYENTITY_COMBOFIELD = "eafc_combofield"; // 开放控制
    public static final String ENTRYENTITY_STORAGE_PERIOD = "eafc_storage_period"; // 保管期限
    public static final String ENTRYENTITY_FEXPIRE_TIME = "eafc_fexpire_time"; // 原保管期限到期时间
    public static final String ENTRYENTITY_ARCHIVETIME = "eafc_archivetime"; // 进馆时间
    public static final String ENTRYENTITY_PLANID = "eafc_planid"; // 批次
    public static final String ENTRYENTITY_RELATION_FID = "eafc_relation_fid"; // 关联的原鉴定id
    public static final String ENTRYENTITY_FEXPIRE_TIME_N = "eafc_fexpire_time_n";//新保管期限到期时间
    public static final String ENTRYENTITY_STORAGE_PERIOD_N = "eafc_storage_period_n"; //新保管期限
    public static final String ENTRYENTITY_RESULT_DES = "eafc_result_des"; //备注


        /**
         * Comma-separated list with no spaces and no trailing comma. It starts with the header
         * keys from id to eafc_status, in the same order as HEADPROPERTY, then gives the entry's
         * own id as eafc_entryentity.id and each entry field in turn, ending with
         * eafc_entryentity.eafc_result_des. A key declared above is part of a field list only once
         * it is appended here too.
         */
        public static final String ALLPROPERTY = ID + ","
            + BILLNO + ","
            + BILLSTATUS + "," // 单据状态
            + CREATOR + ","
            + MODIFIER + ","
            + AUDITOR + ","
            + AUDITDATE + ","
            + MODIFYTIME + ","
            + CREATETIME + ","
            + ORG + ","
            + APPRAISE_NAME + ","
            + DIMENSION + ","
            + TYPE + ","
            + FILECOUNT + ","
            + APPROVAL_TIME + ","
            + DESC + ","
            + ARCHIVE_TIME + ","
            + STATUS+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ID+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_RESULT+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_ARCHIVE_NUM+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_FILE_SIGN+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_PERIOD+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_ITEM_ORG+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_BOOK_TYPE+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_ENCRYPT_TYPE+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_ENTITY_STATUS+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_ITEM_DIMENSION+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_FILE_COUNT+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_FILE_PAGE+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_COMBOFIELD+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_STORAGE_PERIOD+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_FEXPIRE_TIME+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_ARCHIVETIME+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_PLANID+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_RELATION_FID+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_FEXPIRE_TIME_N+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_STORAGE_PERIOD_N+ ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_RESULT_DES;
    /**
     * The same header keys in the same order as the start of ALLPROPERTY, ending at eafc_status,
     * with no entry fields. Keep the two lists in step when a header key is added or renamed.
     */
    public static final String HEADPROPERTY = ID + ","
            + BILLNO + ","
            + BILLSTATUS + "," // 单据状态
            + CREATOR + ","
            + MODIFIER + ","
            + AUDITOR + ","
            + AUDITDATE + ","
            + MODIFYTIME + ","
            + CREATETIME + ","
            + ORG + ","
            + APPRAISE_NAME + ","
            + DIMENSION + ","
            + TYPE + ","
            + FILECOUNT + ","
            + APPROVAL_TIME + ","
            + DESC + ","
            + ARCHIVE_TIME + ","
            + STATUS;
    /**
     * 单据状态
     */
    public enum Billstatus {
        /**
         * 单据状态
         */

        VAR_A(ResManager.loadKDString("暂存", "EafcAppraiseInfoConstant_0", "eafc-base", new Object[0]), "A"),// 暂存

        /**
         * Codes here are the letters A, B and C, unlike the digit codes of the other enums in this
         * class, so getEnumByValue("1") on this type returns null.
         */
        VAR_B(ResManager.loadKDString("已提交", "EafcAppraiseInfoConstant_1", "eafc-base", new Object[0]), "B"),// 已提交

        VAR_C(ResManager.loadKDString("已审核", "EafcAppraiseInfoConstant_2", "eafc-base", new Object[0]), "C");// 已审核

        /**
         * The label is computed once, when the enum is initialized, and is kept in this field.
         * getName therefore returns the resource text as loaded at that moment, and the same holds
         * for every enum in this class.
         */
        private String name;
        private String value;

        private Billstatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        /**
         * The stored code, which is the exact string getEnumByValue compares against.
         */
        public String getValue() {
            return value;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code equals the
         * argument exactly. For example, "B" gives VAR_B, while "b" or " B" with a space matches
         * nothing.
         */
        public static Billstatus getEnumByValue(String value) {
            Billstatus[] tmpEnums = values();
            for (Billstatus tmpEnum : tmpEnums) {
                // equals is called on the constant's own code, which is never null, so a null
                // argument fails every comparison instead of throwing.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Reached for null and for any unknown code, so callers must check the result before
            // calling getName or getValue on it.
            return null;
        }
    }

    /**
     * 鉴定维度
     */
    public enum Dimension {
        /**
         * 鉴定维度
         */

        VAR_1(ResManager.loadKDString("案卷级", "EafcAppraiseInfoConstant_3", "eafc-base", new Object[0]), "1"),// 案卷级

        /**
         * Codes are 1 and 2 only; getEnumByValue("2") returns VAR_2, and "3" or an empty string
         * returns null.
         */
        VAR_2(ResManager.loadKDString("文件级", "EafcAppraiseInfoConstant_4", "eafc-base", new Object[0]), "2");// 文件级

        private String name;
        private String value;

        private Dimension(String name, String value) {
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
         * Same linear scan as in Billstatus; with two constants, at most two comparisons run
         * before null is returned.
         */
        public static Dimension getEnumByValue(String value) {
            Dimension[] tmpEnums = values();
            for (Dimension tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 鉴定类型
     */
    public enum Type {
        /**
         * 鉴定类型
         */

        VAR_1(ResManager.loadKDString("保管期限鉴定", "EafcAppraiseInfoConstant_5", "eafc-base", new Object[0]), "1"),// 保管期限鉴定

        /**
         * Uses the same codes 1 and 2 as Dimension, so a bare code does not say which enum it
         * belongs to. Choose the enum by the field the code was read from.
         */
        VAR_2(ResManager.loadKDString("开放性鉴定", "EafcAppraiseInfoConstant_6", "eafc-base", new Object[0]), "2");// 开放性鉴定

        private String name;
        private String value;

        private Type(String name, String value) {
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
         * "1" resolves to VAR_1 and "2" to VAR_2; any other string, null included, returns null.
         */
        public static Type getEnumByValue(String value) {
            Type[] tmpEnums = values();
            for (Type tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 鉴定状态
     */
    public enum Status {
        /**
         * 鉴定状态
         */

        VAR_2(ResManager.loadKDString("待审批", "EafcAppraiseInfoConstant_7", "eafc-base", new Object[0]), "2"),// 待审批

        /**
         * Codes begin at 2 and run to 4. There is no constant for code 1, so getEnumByValue("1")
         * returns null, while "4" returns VAR_4.
         */
        VAR_3(ResManager.loadKDString("已完成", "EafcAppraiseInfoConstant_8", "eafc-base", new Object[0]), "3"),// 已完成

        VAR_4(ResManager.loadKDString("已作废", "EafcAppraiseInfoConstant_9", "eafc-base", new Object[0]), "4");// 已作废

        private String name;
        private String value;

        private Status(String name, String value) {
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
         * Compares against 2, 3 and 4 in that order, returning the first exact match.
         */
        public static Status getEnumByValue(String value) {
            Status[] tmpEnums = values();
            for (Status tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * 处理结果
     */
    public enum Result {
        /**
         * 处理结果
         */

        VAR_1(ResManager.loadKDString("延期", "EafcAppraiseInfoConstant_10", "eafc-base", new Object[0]), "1"),// 延期

        /**
         * Only two codes exist, 1 and 2, and any other code is unknown to this enum.
         */
        VAR_2(ResManager.loadKDString("销毁", "EafcAppraiseInfoConstant_11", "eafc-base", new Object[0]), "2");// 销毁

        private String name;
        private String value;

        private Result(String name, String value) {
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
         * "2" returns VAR_2 after two comparisons; "0" falls through both and returns null.
         */
        public static Result getEnumByValue(String value) {
            Result[] tmpEnums = values();
            for (Result tmpEnum : tmpEnums) {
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
        /**
         * 密级
         */

        VAR_1(ResManager.loadKDString("公开", "EafcAppraiseInfoConstant_12", "eafc-base", new Object[0]), "1"),// 公开

        /**
         * Codes run from 1 to 4 in declaration order, so here a constant's ordinal() plus one
         * equals its numeric code; for example, VAR_3 has ordinal 2 and code "3".
         */
        VAR_2(ResManager.loadKDString("秘密", "EafcAppraiseInfoConstant_13", "eafc-base", new Object[0]), "2"),// 秘密

        VAR_3(ResManager.loadKDString("机密", "EafcAppraiseInfoConstant_14", "eafc-base", new Object[0]), "3"),// 机密

        VAR_4(ResManager.loadKDString("绝密", "EafcAppraiseInfoConstant_15", "eafc-base", new Object[0]), "4");// 绝密

        private String name;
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
         * "3" resolves to VAR_3, and "5" returns null because no fifth constant exists.
         */
        public static EncryptType getEnumByValue(String value) {
            EncryptType[] tmpEnums = values();
            for (EncryptType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 载体形态
     */
    public enum EntityStatus {
        /**
         * 载体形态
         */

        VAR_1(ResManager.loadKDString("电子", "EafcAppraiseInfoConstant_16", "eafc-base", new Object[0]), "1"),// 电子

        /**
         * Code 2 is a single constant with its own combined label, not a mix of codes 1 and 2. The
         * lookup compares whole strings, so a value such as "1,2" returns null.
         */
        VAR_2(ResManager.loadKDString("电子+纸质", "EafcAppraiseInfoConstant_17", "eafc-base", new Object[0]), "2");// 电子+纸质

        private String name;
        private String value;

        private EntityStatus(String name, String value) {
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
         * Two comparisons at most; only "1" and "2" resolve.
         */
        public static EntityStatus getEnumByValue(String value) {
            EntityStatus[] tmpEnums = values();
            for (EntityStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 鉴定维度
     */
    public enum ItemDimension {
        /**
         * 鉴定维度
         */

        VAR_1(ResManager.loadKDString("案卷级", "EafcAppraiseInfoConstant_3", "eafc-base", new Object[0]), "1"),// 案卷级

        /**
         * Reuses Dimension's resource keys EafcAppraiseInfoConstant_3 and _4 and its codes 1 and
         * 2. Both enums therefore show the same labels, and editing either resource entry changes
         * both.
         */
        VAR_2(ResManager.loadKDString("文件级", "EafcAppraiseInfoConstant_4", "eafc-base", new Object[0]), "2");// 文件级

        private String name;
        private String value;

        private ItemDimension(String name, String value) {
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
         * Behaves like Dimension.getEnumByValue, but returns ItemDimension constants; the two enum
         * types are not interchangeable even where codes match.
         */
        public static ItemDimension getEnumByValue(String value) {
            ItemDimension[] tmpEnums = values();
            for (ItemDimension tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 开放控制
     */
    public enum Combofield {
        /**
         * 开放控制
         */

        VAR_1(ResManager.loadKDString("开放", "EafcAppraiseInfoConstant_18", "eafc-base", new Object[0]), "1"),// 开放

        /**
         * Three codes, 1 to 3; getEnumByValue("3") returns VAR_3 and "4" returns null.
         */
        VAR_2(ResManager.loadKDString("控制", "EafcAppraiseInfoConstant_19", "eafc-base", new Object[0]), "2"),// 控制

        VAR_3(ResManager.loadKDString("延期开放", "EafcAppraiseInfoConstant_20", "eafc-base", new Object[0]), "3");// 延期开放

        private String name;
        private String value;

        private Combofield(String name, String value) {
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
         * Exact string match in declaration order, with null for anything else.
         */
        public static Combofield getEnumByValue(String value) {
            Combofield[] tmpEnums = values();
            for (Combofield tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 保管期限
     */
    public enum StoragePeriod {
        /**
         * 保管期限
         */

        VAR_1(ResManager.loadKDString("10年", "EafcAppraiseInfoConstant_21", "eafc-base", new Object[0]), "1"),// 10年

        /**
         * The codes 1, 2 and 3 are positions, not year counts. Code 2 resolves to the constant
         * whose label is 30年, so a code must not be used as a number of years.
         */
        VAR_2(ResManager.loadKDString("30年", "EafcAppraiseInfoConstant_22", "eafc-base", new Object[0]), "2"),// 30年

        VAR_3(ResManager.loadKDString("永久", "EafcAppraiseInfoConstant_23", "eafc-base", new Object[0]), "3");// 永久

        private String name;
        private String value;

        private StoragePeriod(String name, String value) {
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
         * "1" returns VAR_1, whose label is 10年; a year figure such as "10" or "30" returns null.
         */
        public static StoragePeriod getEnumByValue(String value) {
            StoragePeriod[] tmpEnums = values();
            for (StoragePeriod tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * 新保管期限
     */
    public enum StoragePeriodN {
        /**
         * 保管期限
         */

        VAR_1(ResManager.loadKDString("10年", "EafcAppraiseInfoConstant_21", "eafc-base", new Object[0]), "1"),// 10年

        /**
         * Shares the resource keys _21 to _23 and the codes 1 to 3 with StoragePeriod. The same
         * code therefore gives the same label in both enums, and changing one of those resource
         * entries changes both.
         */
        VAR_2(ResManager.loadKDString("30年", "EafcAppraiseInfoConstant_22", "eafc-base", new Object[0]), "2"),// 30年

        VAR_3(ResManager.loadKDString("永久", "EafcAppraiseInfoConstant_23", "eafc-base", new Object[0]), "3");// 永久

        private String name;
        private String value;

        private StoragePeriodN(String name, String value) {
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
         * Same scan as StoragePeriod.getEnumByValue, with the same null result for codes outside 1
         * to 3.
         */
        public static StoragePeriodN getEnumByValue(String value) {
            StoragePeriodN[] tmpEnums = values();
            for (StoragePeriodN tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

}
