/*
 * Gathers, for the eafc_custom_arcnumber form, the property keys callers pass to the platform, its
 * table name, its data entity type and the coded options of its fields. Header keys stand alone,
 * while ALLPROPERTY writes each eafc_entryentity row key with the entry name and a dot in front,
 * as in eafc_entryentity.eafc_labelapnum. HEADPROPERTY joins only the header keys. Each nested
 * enum pairs a display name with a stored code, and its getEnumByValue turns a code read from data
 * back into a constant. Nothing shown here changes any of these values after class loading.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * Holds only static members, so it is used by reference and never needs an instance. The String
 * keys, including the joined ALLPROPERTY and HEADPROPERTY lists, are compile-time constants that
 * javac copies into calling classes, so callers must be recompiled before they see an edited
 * value.
 */
public class EafcCustomArcnumberConstant {

    /**
     * DT below looks up the same literal rather than this constant, so the two must be edited
     * together if the form id changes.
     */
    public static final String FORMBILLID = "eafc_custom_arcnumber";

    /**
     * Resolved once in the static initialiser through EntityMetadataCache. Reading only the String
     * constants does not start that initialiser, because they are inlined. The lookup first runs
     * when DT itself is touched, and the nested enums initialise on their own without it.
     */
    public static final DynamicObjectType DT =
            EntityMetadataCache.getDataEntityType("eafc_custom_arcnumber");

    /**
     * 主键id(Pk)
     */
    public static final String ID = "id";

    /**
     * 数据库表名称
     */
    public static final String TABLE_NAME = "tk_eafc_custom_arcnumber";

    /**
     * 单据编码
     */
    public static final String NUMBER = "number";

    /**
     * 单据名称
     */
    public static final String NAME = "name";

    /**
     * 单据状态
     */
    public static final String STATUS = "status";

    /**
     * 创建人
     */
    public static final String CREATOR = "creator";

    /**
     * 修改人
     */
    public static final String MODIFIER = "modifier";

    /**
     * 数据状态
     */
    public static final String ENABLE = "enable";

    /**
     * 创建时间
     */
    public static final String CREATETIME = "createtime";

    /**
     * 修改时间
     */
    public static final String MODIFYTIME = "modifytime";

    /**
     * 主表标识
     */
    public static final String MASTERID = "masterid";

    /**
     * 固定文本
     */
    public static final String TEXTFIELD = "eafc_textfield";

    /**
     * 号例示例
     */
    public static final String EXAMPLE = "eafc_example";

    /**
     * 号段属性分录(eafc_entryentity)
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = "eafc_entryentity";

    /**
     * 位数-eafc_entryentity
     */
    public static final String ENTRYENTITY_LABELAPNUM = "eafc_labelapnum";

    /**
     * 属性类型-eafc_entryentity
     */
    public static final String ENTRYENTITY_ATTRIBUTETYPE = "eafc_attributetype";

    /**
     * 分隔号-eafc_entryentity
     */
    public static final String ENTRYENTITY_SPLITSIGN = "eafc_splitsign";

    /**
     * 流水号依据-eafc_entryentity
     */
    public static final String ENTRYENTITY_SERIALBASIS = "eafc_serialbasis";

    /**
     * 固定值-eafc_entryentity
     */
    public static final String ENTRYENTITY_FIXVAL = "eafc_fixval";
    /**
     * Neither this entry-row key nor ENTRYENTITY_FIXVAL_SET below appears in ALLPROPERTY, so code
     * that wants either must name it separately.
     */
    public static final String ENTRYENTITY_FIXVAL_SHOW = "eafc_fixval_show";

    /**
     * Sits on the same eafc_entryentity row as ENTRYENTITY_FIXVAL. The other entry keys appear in
     * ALLPROPERTY with the eafc_entryentity. prefix in front.
     */
    public static final String ENTRYENTITY_FIXVAL_SET = "eafc_fixval_set";
    /**
     * 日期格式-eafc_entryentity
     */
    public static final String ENTRYENTITY_FORMAT = "eafc_format";

    /**
     * 长度-eafc_entryentity
     */
    public static final String ENTRYENTITY_LENGTH = "eafc_length";

    /**
     * 初始化流水号-eafc_entryentity
     */
    public static final String ENTRYENTITY_INITIAL = "eafc_initial";

    /**
     * 流水编号-eafc_entryentity
     */
    public static final String ENTRYENTITY_FPY_NUM_FIX = "fpy_num_fix";

    /**
     * 业务对象
     */
    public static final String BUSINESS = "eafc_business";

    /**
     * 档号类型
     */
    public static final String CUSTOM_NUMTREE = "eafc_custom_numtree";

    /**
     * 控制方案
     */
    public static final String CONTROL_SCHEME = "eafc_control_scheme";

    /**
     * 组织
     */
    public static final String ARCORG = "eafc_arcorg";

    /**
     * 适用业务对象
     */
    public static final String BUSINESS_MULT = "eafc_business_mult";

    /**
     * 允许修改
     */
    public static final String IS_MODIFY = "eafc_is_modify";

    /**
     * 所有属性
     */
    public static final String ALLPROPERTY = ID + "," + NUMBER + "," + NAME + "," + STATUS + ","
            + CREATOR + "," + MODIFIER + "," + ENABLE + "," + CREATETIME + "," + MODIFYTIME + ","
            + MASTERID + "," + TEXTFIELD + "," + EXAMPLE + "," + ENTRYENTITYID_EAFC_ENTRYENTITY
            + "." + ID + "," + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_LABELAPNUM + ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_ATTRIBUTETYPE + ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_SPLITSIGN + ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_SERIALBASIS + ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_FIXVAL + ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_FORMAT + ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_LENGTH + ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_INITIAL + ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_FPY_NUM_FIX + "," + BUSINESS
            + "," + CUSTOM_NUMTREE + "," + CONTROL_SCHEME + "," + ARCORG + "," + BUSINESS_MULT
            + "," + IS_MODIFY;

    /**
     * 主表属性
     */
    public static final String HEADPROPERTY = ID + "," + NUMBER + "," + NAME + "," + STATUS + ","
            + CREATOR + "," + MODIFIER + "," + ENABLE + "," + CREATETIME + "," + MODIFYTIME + ","
            + MASTERID + "," + TEXTFIELD + "," + EXAMPLE + "," + BUSINESS + "," + CUSTOM_NUMTREE
            + "," + CONTROL_SCHEME + "," + ARCORG + "," + BUSINESS_MULT + "," + IS_MODIFY;

    /**
     * 单据状态
     */
    public static enum Status {
        /** 暂存 */
        VAR_A(ResManager.loadKDString("暂存", "EafcCustomArcnumberConstant_0", "eafc-base"), "A"),
        /** 已提交 */
        VAR_B(ResManager.loadKDString("已提交", "EafcCustomArcnumberConstant_1", "eafc-base"), "B"),
        /** 已审核 */
        VAR_C(ResManager.loadKDString("已审核", "EafcCustomArcnumberConstant_2", "eafc-base"), "C");

        /**
         * Localised label, fetched by ResManager.loadKDString from its default text, resource id
         * and the eafc-base project once, when the enum initialises. Every later getName call
         * returns that same captured string.
         */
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
         * 根据值取枚举
         *
         * @param value
         * @return
         */
        public static Status getEnumByValue(String value) {
            // values() returns a fresh copy of the constants array on each call, and the loop
            // scans it in declaration order, so getEnumByValue("B") stops at VAR_B.
            Status[] tmpEnums = Status.values();
            for (Status tmpEnum : tmpEnums) {
                // The comparison starts from the constant's side, so a null argument matches
                // nothing instead of throwing. Matching is exact and case-sensitive, so "b" finds
                // no constant.
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Unknown or null codes give null, so callers must check the result before calling
            // getName or getValue.
            return null;
        }
    }

    /**
     * 数据状态
     */
    public static enum Enable {
        /** 禁用 */
        VAR_0(ResManager.loadKDString("禁用", "EafcCustomArcnumberConstant_3", "eafc-base"), "0"),
        /** 可用 */
        VAR_1(ResManager.loadKDString("可用", "EafcCustomArcnumberConstant_4", "eafc-base"), "1");

        /**
         * Captured once at enum initialisation, like the Status labels.
         */
        private String name;
        private String value;

        private Enable(String name, String value) {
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
         * 根据值取枚举
         *
         * @param value
         * @return
         */
        public static Enable getEnumByValue(String value) {
            // getEnumByValue("1") returns VAR_1, while "01" or " 1" find nothing, because the
            // match is exact text.
            Enable[] tmpEnums = Enable.values();
            for (Enable tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

    /**
     * 属性类型-eafc_entryentity
     */
    public static enum Attributetype {
        /** 预置字段 */
        VAR_1(ResManager.loadKDString("预置字段", "EafcCustomArcnumberConstant_5", "eafc-base"),
                "1"),
        /** 随机码 */
        VAR_2(ResManager.loadKDString("随机码", "EafcCustomArcnumberConstant_6", "eafc-base"), "2"),
        /** 系统日期 */
        VAR_3(ResManager.loadKDString("系统日期", "EafcCustomArcnumberConstant_7", "eafc-base"), "3"),
        /** 流水号 */
        VAR_4(ResManager.loadKDString("流水号", "EafcCustomArcnumberConstant_8", "eafc-base"), "4"),
        /** 业务对象字段 */
        VAR_5(ResManager.loadKDString("业务对象字段", "EafcCustomArcnumberConstant_9", "eafc-base"),
                "5"),
        /** 业务对象日期 */
        VAR_6(ResManager.loadKDString("业务对象日期", "EafcCustomArcnumberConstant_10", "eafc-base"),
                "6"),
        /** 常量 */
        VAR_7(ResManager.loadKDString("常量", "EafcCustomArcnumberConstant_11", "eafc-base"), "7");

        /**
         * Labels for all seven attribute types, each loaded once through ResManager.
         */
        private String name;
        private String value;

        private Attributetype(String name, String value) {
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
         * 根据值取枚举
         *
         * @param value
         * @return
         */
        public static Attributetype getEnumByValue(String value) {
            // Codes run from "1" to "7" in declaration order. getEnumByValue("4") returns VAR_4,
            // the serial-number type, after four comparisons, while "0" or "8" give null.
            Attributetype[] tmpEnums = Attributetype.values();
            for (Attributetype tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

    /**
     * 分隔号-eafc_entryentity
     */
    public static enum Splitsign {
        /**
         * Here the name is the separator character itself rather than a resource-loaded label, and
         * the value is its code from "1" to "12". For example, code "12" maps to name "_" and code
         * "11" maps to "·".
         */
        VAR_1("-", "1"), VAR_2("@", "2"), VAR_3("#", "3"), VAR_4("$", "4"), VAR_5("%",
                "5"), VAR_6("^", "6"), VAR_7("&", "7"), VAR_8("*", "8"), VAR_9("[",
                        "9"), VAR_10("]", "10"), VAR_11("·", "11"), VAR_12("_", "12");

        private String name;
        private String value;

        private Splitsign(String name, String value) {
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
         * 根据值取枚举
         *
         * @param value
         * @return
         */
        public static Splitsign getEnumByValue(String value) {
            // getEnumByValue("10") returns VAR_10, whose name is "]". Passing the separator text
            // itself, such as "-", gives null, because only codes are matched.
            Splitsign[] tmpEnums = Splitsign.values();
            for (Splitsign tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

    /**
     * 流水号依据-eafc_entryentity
     */
    public static enum Serialbasis {
        /** 设为依据 */
        VAR_1(ResManager.loadKDString("设为依据", "EafcCustomArcnumberConstant_12", "eafc-base"), "1"),
        /** 设为依据 */
        VAR_2(ResManager.loadKDString("设为依据", "EafcCustomArcnumberConstant_12", "eafc-base"), "2"),
        /** 非依据 */
        VAR_4(ResManager.loadKDString("非依据", "EafcCustomArcnumberConstant_13", "eafc-base"), "4"),
        /** 设为依据不显示 */
        VAR_3(ResManager.loadKDString("设为依据不显示", "EafcCustomArcnumberConstant_14", "eafc-base"),
                "3");

        /**
         * VAR_1 and VAR_2 load the same text under the same resource id, so getName cannot tell
         * them apart and only getValue can.
         */
        private String name;
        private String value;

        private Serialbasis(String name, String value) {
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
         * 根据值取枚举
         *
         * @param value
         * @return
         */
        public static Serialbasis getEnumByValue(String value) {
            // The constants are declared as VAR_1, VAR_2, VAR_4, VAR_3, so ordinal() does not
            // follow the code: VAR_4 has ordinal 2 and VAR_3 has ordinal 3. Lookup goes by the
            // stored code, so "3" still yields VAR_3.
            Serialbasis[] tmpEnums = Serialbasis.values();
            for (Serialbasis tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

    /**
     * 流水编号-eafc_entryentity
     */
    public static enum FpyNumFix {
        /**
         * The names are the literal strings x and xx and are not localised. Codes "1" and "2" map
         * to them, so getEnumByValue("2").getName() returns "xx".
         */
        VAR_1("x", "1"), VAR_2("xx", "2");

        private String name;
        private String value;

        private FpyNumFix(String name, String value) {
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
         * 根据值取枚举
         *
         * @param value
         * @return
         */
        public static FpyNumFix getEnumByValue(String value) {
            FpyNumFix[] tmpEnums = FpyNumFix.values();
            for (FpyNumFix tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

    /**
     * 控制方案
     */
    public static enum ControlScheme {
        /** 全局共享 */
        VAR_1(ResManager.loadKDString("全局共享", "EafcCustomArcnumberConstant_15", "eafc-base"), "1"),
        /** 私有 */
        VAR_2(ResManager.loadKDString("私有", "EafcCustomArcnumberConstant_16", "eafc-base"), "2");

        /**
         * The labels for codes "1" and "2" are captured once at enum initialisation, as in the
         * other enums.
         */
        private String name;
        private String value;

        private ControlScheme(String name, String value) {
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
         * 根据值取枚举
         *
         * @param value
         * @return
         */
        public static ControlScheme getEnumByValue(String value) {
            // Any code other than "1" or "2" gives null, so a missing scheme comes back as null,
            // not as a default constant.
            ControlScheme[] tmpEnums = ControlScheme.values();
            for (ControlScheme tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

}
