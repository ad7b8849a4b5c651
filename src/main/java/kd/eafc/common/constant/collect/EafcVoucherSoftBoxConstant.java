/*
 * Collects the names used to read and write the voucher archive box entity eafc_voucher_soft_box.
 * Nested enums pair each stored code of a coded field with its display label, and string constants
 * give the field keys. Each enum keeps its code in value and its label in name. Every enum except
 * StorageStatus offers getEnumByValue to turn a stored code back into a constant. Loading the
 * class evaluates DT through EntityMetadataCache.getDataEntityType, so the entity's metadata must
 * be resolvable the first time any member here is touched. TABLE_NAME is the form id prefixed with
 * tk_, giving tk_eafc_voucher_soft_box, and ALLPROPERTY and HEADPROPERTY hold the same
 * comma-separated field list.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * @Description: 凭证档案盒
 */
public class EafcVoucherSoftBoxConstant {

    /**
     * Checkout state of a box: code 1 is labelled not checked out (未出库) and code 2 checked out
     * (已出库). Each label comes from ResManager.loadKDString, called with the Chinese text, resource
     * key EafcVoucherSoftBoxConstant_0 or _1, and project eafc-base.
     */
    public enum StorageStatus {
        /**
         * The label argument is evaluated once, when the enum class initializes, and the result
         * stays in name for the life of the class; later getName calls do not consult ResManager
         * again.
         */
        VAR_1(ResManager.loadKDString("未出库", "EafcVoucherSoftBoxConstant_0", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("已出库", "EafcVoucherSoftBoxConstant_1", "eafc-base", new Object[0]), "2");

        /**
         * Display label; only the private constructor assigns it, so it never changes after
         * initialization even though it is not declared final.
         */
        private String name;
        /**
         * Stored code compared against persisted data; the codes are distinct within the enum, so
         * a code maps to at most one constant.
         */
        private String value;

        private StorageStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label resolved at class initialization, for example the not-checked-out text
         * for VAR_1.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code to store or compare, for example "2" for VAR_2. StorageStatus has no
         * reverse lookup, so turning a stored code into a constant means comparing it against
         * getValue of each entry in values().
         */
        public String getValue() {
            return value;
        }

    }

    /**
     * Origin of a box: code 1 is labelled as coming from the document collection machine (收单机),
     * and code 2 as manual (手工).
     */
    public enum BoxSource {
        VAR_1(ResManager.loadKDString("收单机", "EafcVoucherSoftBoxConstant_2", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("手工", "EafcVoucherSoftBoxConstant_3", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private BoxSource(String name, String value) {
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
         * Scans values() in declaration order and returns the first constant whose code equals the
         * argument exactly. The comparison calls equals on the constant's non-null code, so a null
         * argument yields null rather than an exception. "1" gives VAR_1, while " 1" or "01" gives
         * null, so callers must handle a null result.
         */
        public static BoxSource getEnumByValue(String value) {
            for (BoxSource tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Reached for any code outside the declared set, including null.
            return null;
        }
    }

    /**
     * Bill status codes A, B and C, labelled draft (暂存), submitted and audited. These codes are
     * letters, unlike the numeric codes of the other enums in this class.
     */
    public enum Billstatus {
        VAR_A(ResManager.loadKDString("暂存", "EafcVoucherSoftBoxConstant_4", "eafc-base", new Object[0]), "A"),
        VAR_B(ResManager.loadKDString("已提交", "EafcVoucherSoftBoxConstant_5", "eafc-base", new Object[0]), "B"),
        VAR_C(ResManager.loadKDString("已审核", "EafcVoucherSoftBoxConstant_6", "eafc-base", new Object[0]), "C");

        private String name;
        private String value;

        private Billstatus(String name, String value) {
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
         * Same exact, case-sensitive match as BoxSource.getEnumByValue: "C" gives VAR_C, while a
         * lowercase "c" gives null.
         */
        public static Billstatus getEnumByValue(String value) {
            for (Billstatus tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Retention period codes: 1 is labelled ten years, 2 thirty years and 3 permanent. The code is
     * a key, not a count of years, so "3" does not mean three years.
     */
    public enum StoragePeriod {
        VAR_1(ResManager.loadKDString("10年", "EafcVoucherSoftBoxConstant_7", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("30年", "EafcVoucherSoftBoxConstant_8", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("永久", "EafcVoucherSoftBoxConstant_9", "eafc-base", new Object[0]), "3");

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
         * Returns null for any code besides "1", "2" or "3".
         */
        public static StoragePeriod getEnumByValue(String value) {
            for (StoragePeriod tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Months 1 to 12, where label and code are the same unpadded digits and neither is localized.
     */
    public enum Month {
        VAR_1("1", "1"),
        VAR_2("2", "2"),
        VAR_3("3", "3"),
        VAR_4("4", "4"),
        VAR_5("5", "5"),
        VAR_6("6", "6"),
        VAR_7("7", "7"),
        VAR_8("8", "8"),
        VAR_9("9", "9"),
        VAR_10("10", "10"),
        VAR_11("11", "11"),
        VAR_12("12", "12");

        private String name;
        private String value;

        private Month(String name, String value) {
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
         * Matches the unpadded text only: "7" gives VAR_7, but "07", "13" or "0" gives null. An
         * integer month must therefore become a string without leading zeros before the lookup.
         */
        public static Month getEnumByValue(String value) {
            for (Month tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Secrecy levels 1 to 4, labelled public, secret, confidential and top secret, each resolved
     * from keys EafcVoucherSoftBoxConstant_10 to _13.
     */
    public enum EncryptType {
        VAR_1(ResManager.loadKDString("公开", "EafcVoucherSoftBoxConstant_10", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("秘密", "EafcVoucherSoftBoxConstant_11", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("机密", "EafcVoucherSoftBoxConstant_12", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("绝密", "EafcVoucherSoftBoxConstant_13", "eafc-base", new Object[0]), "4");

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
         * Exact match on the code, so "4" gives VAR_4 and anything outside 1 to 4 gives null.
         */
        public static EncryptType getEnumByValue(String value) {
            for (EncryptType tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Shelf state of a box: code 1 is labelled shelved (已上架) and code 2 not shelved (未上架).
     */
    public enum BoxStatus {
        VAR_1(ResManager.loadKDString("已上架", "EafcVoucherSoftBoxConstant_14", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("未上架", "EafcVoucherSoftBoxConstant_15", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private BoxStatus(String name, String value) {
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
         * Exact match on the code; a null or unknown code returns null.
         */
        public static BoxStatus getEnumByValue(String value) {
            for (BoxStatus tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Box widths whose labels are fixed millimetre strings rather than localized text. The code is
     * an index, so code 2 stands for 40mm, not 2mm.
     */
    public enum Boxwidth {
        VAR_1("20mm", "1"),
        VAR_2("40mm", "2"),
        VAR_3("60mm", "3");

        private String name;
        private String value;

        private Boxwidth(String name, String value) {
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
         * Compares only value, so "3" gives VAR_3, whose name is "60mm". Passing a label such as
         * "60mm" returns null.
         */
        public static Boxwidth getEnumByValue(String value) {
            for (Boxwidth tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * 单据标识
     */
    public static final String FORMBILLID = "eafc_voucher_soft_box";
    /**
     * 实体
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(EafcVoucherSoftBoxConstant.FORMBILLID);
    /**
     * 主键
     */
    public static final String ID = "id";
    /**
     * 表名
     */
    public static final String TABLE_NAME = "tk_" + EafcVoucherSoftBoxConstant.FORMBILLID;
    /**
     * 完整单据编码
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
     * 最后修改人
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
     * 创建时间
     */
    public static final String CREATETIME = "createtime";
    /**
     * 装订盒名称
     */
    public static final String BOX_NAME = "eafc_box_name";
    /**
     * 卷号
     */
    public static final String VOLUME = "eafc_volume";
    /**
     * 账簿
     */
    public static final String BOOK = "eafc_book";
    /**
     * 核算主体
     */
    public static final String ORG = "eafc_org";
    /**
     * 账簿类型
     */
    public static final String BOOK_TYPE = "eafc_book_type";
    /**
     * 保管期
     */
    public static final String STORAGE_PERIOD = "eafc_storage_period";
    /**
     * 会计业务
     */
    public static final String BUSINESS = "eafc_business";
    /**
     * 年度
     */
    public static final String YEAR = "eafc_year";
    /**
     * 月份
     */
    public static final String MONTH = "eafc_month";
    /**
     * 单据编号范围
     */
    public static final String BILLNUMRANGE = "eafc_billnumrange";
    /**
     * 单据日期开始
     */
    public static final String DATERANGE_S = "eafc_daterange_s";
    /**
     * 单据日期结束
     */
    public static final String DATERANGE_E = "eafc_daterange_e";
    /**
     * 密级
     */
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
    /**
     * 单据数量
     */
    public static final String BILLCOUNT = "eafc_billcount";
    /**
     * 页数小计
     */
    public static final String PAGECOUNT = "eafc_pagecount";
    /**
     * 使用率
     */
    public static final String USERATE = "eafc_userate";
    /**
     * 装订盒状态
     */
    public static final String BOX_STATUS = "eafc_box_status";
    /**
     * Field key with no description; it is listed in both ALLPROPERTY and HEADPROPERTY, so a
     * select built from either list reads it.
     */
    public static final String MASK = "eafc_mask";
    /**
     * Field key that is also listed in both property lists, right after eafc_mask in each.
     */
    public static final String VOLUME_PK = "eafc_volume_pk";
    /**
     * 已用库容
     */
    public static final String USED_CAPACITY = "eafc_used_capacity";
    /**
     * 总库容
     */
    public static final String CAPACITY = "eafc_capacity";
    /**
     * 箱号
     */
    public static final String BOX_NUM = "eafc_box_num";
    /**
     * 盒宽
     */
    public static final String BOXWIDTH = "eafc_boxwidth";
    /**
     * 所在货位
     */
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
    /**
     * 档案组织
     */
    public static final String ARCORG = "eafc_arcorg";
    /**
     * 出库状态
     */
    public static final String STORAGE_STATUS = "fpy_storage_status";
    /**
     * 全属性
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_box_name,eafc_volume,eafc_book,eafc_org,eafc_book_type,eafc_storage_period,eafc_business,eafc_year,eafc_month,eafc_billnumrange,eafc_daterange_s,eafc_daterange_e,eafc_encrypt_type,eafc_billcount,eafc_pagecount,eafc_userate,eafc_box_status,eafc_mask,eafc_volume_pk,eafc_used_capacity,eafc_capacity,eafc_box_num,eafc_boxwidth,eafc_shelf_location_obj,eafc_arcorg";
    /**
     * 主表属性
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_box_name,eafc_volume,eafc_book,eafc_org,eafc_book_type,eafc_storage_period,eafc_business,eafc_year,eafc_month,eafc_billnumrange,eafc_daterange_s,eafc_daterange_e,eafc_encrypt_type,eafc_billcount,eafc_pagecount,eafc_userate,eafc_box_status,eafc_mask,eafc_volume_pk,eafc_used_capacity,eafc_capacity,eafc_box_num,eafc_boxwidth,eafc_shelf_location_obj,eafc_arcorg";

    /**
     * 档案盒来源
     */
    public static final String BOX_SOURCE = "eafc_box_source";
}
