/*
 * Holds the field keys, the header and full property lists, and the coded option sets for the
 * fpy_storage_out bill, plus a key used for its apply numbers in Redis. Each nested enum pairs a
 * label loaded through ResManager with a short String code such as "1". Its static lookup scans
 * values() to turn a code back into a constant and returns null when none matches.
 * CarrierTypeFormId uses the same carrier codes as FpyCarrierType and ties each one to a form id
 * and an entity name, so a carrier code can lead to the form and entity for that carrier.
 */
package kd.eafc.common.constant.store;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * The String fields are compile-time constants, so code that reads only them does not initialize
 * the class. DT is not a constant, and the first read of it runs the metadata lookup for
 * FORMBILLID once. ALLPROPERTY and HEADPROPERTY are comma-separated lists written by hand.
 * ALLPROPERTY gives entry fields as "entryentity." plus the field key, together with
 * entryentity.id, while HEADPROPERTY keeps only the header keys. A new field constant must
 * therefore also be added to these strings to be included.
 */
public class FpyStorageOutConstant {
    // 单据标识
    public static final String FORMBILLID = "fpy_storage_out";
    // 实体标识
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    // 表名称
    public static final String TABLE_NAME = "tk_fpy_storage_out";

    // id
    public static final String ID = "id";
    // 单据编号
    public static final String BILLNO = "billno";
    // 单据状态
    public static final String BILLSTATUS = "billstatus";
    // 单据创建人
    public static final String CREATOR = "creator";
    // 单据修改人
    public static final String MODIFIER = "modifier";
    // 单据审核人
    public static final String AUDITOR = "auditor";
    // 单据审核日期
    public static final String AUDITDATE = "auditdate";
    // 单据修改日期
    public static final String MODIFYTIME = "modifytime";
    // 单据创建日期
    public static final String CREATETIME = "createtime";
    // 单据主体
    public static final String ORG = "org";
    // 明细
    public static final String ENTRYENTITYID_ENTRYENTITY = "entryentity";
    // 明细-修改人
    public static final String ENTRYENTITY_MODIFIERFIELD = "modifierfield";
    // 明细-修改日期
    public static final String ENTRYENTITY_MODIFYDATEFIELD = "modifydatefield";
    // 明细-盒号
    public static final String ENTRYENTITY_FPY_BOX_NO = "fpy_box_no";
    // 明细-盒名称
    public static final String ENTRYENTITY_FPY_BOX_NAME = "fpy_box_name";
    // 明细-档号
    public static final String ENTRYENTITY_FPY_ARCHIVENUM = "fpy_archivenum";
    // 明细-案卷/题名
    public static final String ENTRYENTITY_FPY_VOLUME_NAME = "fpy_volume_name";
    // 明细-卷内标志
    public static final String ENTRYENTITY_FPY_FILE_SIGN = "fpy_file_sign";
    // 明细-页/份数量
    public static final String ENTRYENTITY_FPY_BILL_AMOUNT = "fpy_bill_amount";
    // 明细-数量
    public static final String ENTRYENTITY_FPY_INTEGERFIELD = "fpy_integerfield";
    // 明细-库房档位
    public static final String ENTRYENTITY_FPY_SHELF_LOCATION_OBJ = "fpy_shelf_location_obj";
    // 档案搬运主表字段
    // 搬运类型
    public static final String FPY_STORE_TYPE = "fpy_store_type";
    // 原因
    public static final String FPY_STORE_REASON = "fpy_store_reason";
    // 手稿
    public static final String FPY_MANUSCRIPT = "fpy_manuscript";
    // 是否归还
    public static final String FPY_GIVEBACK = "fpy_giveback";
    // 归还日期
    public static final String FPY_GIVEBACK_DATE = "fpy_giveback_date";
    // 备注
    public static final String FPY_REMARK = "fpy_remark";
    // 搬运载体
    public static final String FPY_CARRIER_TYPE = "fpy_carrier_type";
    // 企业
    public static final String ARCORG = "eafc_arcorg";
    // 移交编号
    public static final String FPY_STORE_OUT_NO = "fpy_store_out_no";
    // 所有字段
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,entryentity.id,entryentity.modifierfield,entryentity.modifydatefield,entryentity.fpy_box_no,entryentity.fpy_box_name,entryentity.fpy_archivenum,entryentity.fpy_volume_name,entryentity.fpy_file_sign,entryentity.fpy_bill_amount,entryentity.fpy_integerfield,entryentity.fpy_shelf_location_obj,fpy_store_type,fpy_store_reason,fpy_manuscript,fpy_giveback,fpy_giveback_date,fpy_remark," +
            FPY_CARRIER_TYPE + ",eafc_arcorg,fpy_store_out_no";
    // 单据头字段
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org," +
            FPY_STORE_TYPE + "," + FPY_STORE_REASON + "," + FPY_MANUSCRIPT + "," + FPY_GIVEBACK + "," + FPY_GIVEBACK_DATE + "," + FPY_REMARK + "," +
            FPY_CARRIER_TYPE + ",eafc_arcorg,fpy_store_out_no";
    // 申请单号redis key
    public static final String REDIS_APPLY_KEY = "storeout:apply:no";

    /**
     * Maps the bill status codes "1", "2" and "3" to their labels; getValue gives the code and
     * getName the label.
     */
    public enum Billstatus {
        /**
         * Each label is loaded through ResManager when the enum is first initialized and is then
         * kept in the field, so later calls to getName do not reload it.
         */
        VAR_1(ResManager.loadKDString("待提交", "FpyStorageOutConstant_0", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("审批中", "FpyStorageOutConstant_1", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("已审批", "FpyStorageOutConstant_2", "eafc-base", new Object[0]), "3");

        /**
         * name holds the loaded label and value the code; both are set once in the constructor and
         * have no setters.
         */
        private String name;

        private String value;

        private Billstatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Scans the constants in declaration order and returns the first whose code equals the
         * argument; for "2" that is VAR_2. Matching is exact String equality, so "02" or " 2" find
         * nothing. A null argument also finds nothing, because equals with a null argument is
         * false.
         */
        public static Billstatus getEnumByValue(String value) {
            Billstatus[] tmpEnums = values();
            Billstatus[] candidates = tmpEnums;
            int count = tmpEnums.length;

            for (int i = 0; i < count; ++i) {
                Billstatus tmpEnum = candidates[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Reached when nothing matches, so callers must check for null before calling getName
            // or getValue on the result.
            return null;
        }
    }

    /**
     * Carrier-move types with codes "1" to "7". The codes follow declaration order, so values()[i]
     * has code i + 1; for example, DELIVER at index 6 has "7".
     */
    public enum FpyStoreType {
        STORE(ResManager.loadKDString("库房移交", "FpyStorageOutConstant_3", "eafc-base", new Object[0]), "1"),
        CHECK(ResManager.loadKDString("档案盘点", "FpyStorageOutConstant_4", "eafc-base", new Object[0]), "2"),
        OTHER(ResManager.loadKDString("其他", "FpyStorageOutConstant_5", "eafc-base", new Object[0]), "3"),
        BORROW(ResManager.loadKDString("档案借阅", "FpyStorageOutConstant_6", "eafc-base", new Object[0]), "4"),
        AUTHENTICATE(ResManager.loadKDString("档案鉴定", "FpyStorageOutConstant_7", "eafc-base", new Object[0]), "5"),
        DESTROY(ResManager.loadKDString("档案销毁", "FpyStorageOutConstant_8", "eafc-base", new Object[0]), "6"),
        DELIVER(ResManager.loadKDString("档案移交", "FpyStorageOutConstant_9", "eafc-base", new Object[0]), "7");

        private String name;

        private String value;

        private FpyStoreType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Same lookup as in Billstatus: the first exact match on the code, or null for an unknown
         * code such as "8" or for null.
         */
        public static FpyStoreType getEnumByValue(String value) {
            FpyStoreType[] tmpEnums = values();
            FpyStoreType[] candidates = tmpEnums;
            int count = tmpEnums.length;

            for (int i = 0; i < count; ++i) {
                FpyStoreType tmpEnum = candidates[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Only two codes, "1" and "2"; any other code, including "3", maps to null through
     * getEnumByValue.
     */
    public enum FpyManuscript {
        VAR_1(ResManager.loadKDString("原件", "FpyStorageOutConstant_10", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("打印副本", "FpyStorageOutConstant_11", "eafc-base", new Object[0]), "2");

        private String name;

        private String value;

        private FpyManuscript(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static FpyManuscript getEnumByValue(String value) {
            FpyManuscript[] tmpEnums = values();
            FpyManuscript[] candidates = tmpEnums;
            int count = tmpEnums.length;

            for (int i = 0; i < count; ++i) {
                FpyManuscript tmpEnum = candidates[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * The answer is coded as the String "1" or "2", not as a boolean, so a check compares codes or
     * goes through getEnumByValue, which gives null for anything else.
     */
    public enum FpyGiveback {
        VAR_1(ResManager.loadKDString("是", "FpyStorageOutConstant_12", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("否", "FpyStorageOutConstant_13", "eafc-base", new Object[0]), "2");

        private String name;

        private String value;

        private FpyGiveback(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static FpyGiveback getEnumByValue(String value) {
            FpyGiveback[] tmpEnums = values();
            FpyGiveback[] candidates = tmpEnums;
            int count = tmpEnums.length;

            for (int i = 0; i < count; ++i) {
                FpyGiveback tmpEnum = candidates[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Carrier codes "1", "2" and "3" are the same strings that CarrierTypeFormId uses as types, so
     * a value from here can be passed to CarrierTypeFormId.getEnumByType.
     */
    public enum FpyCarrierType {
        VAR_1(ResManager.loadKDString("档案盒", "FpyStorageOutConstant_14", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("案卷", "FpyStorageOutConstant_15", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("文件", "FpyStorageOutConstant_16", "eafc-base", new Object[0]), "3");

        private String name;

        private String value;

        private FpyCarrierType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static FpyCarrierType getEnumByValue(String value) {
            FpyCarrierType[] tmpEnums = values();
            FpyCarrierType[] candidates = tmpEnums;
            int count = tmpEnums.length;

            for (int i = 0; i < count; ++i) {
                FpyCarrierType tmpEnum = candidates[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Pairs each carrier type code with a form id and an entity name; for example, type "2" gives
     * form "eafc_volume_layout" and entity "eafc_volume". Types and form ids are distinct across
     * the three constants, so each lookup below finds at most one.
     */
    public enum CarrierTypeFormId {
        BOX("1", "fpy_store_soft_box", "eafc_voucher_soft_box"),
        VOLUME("2", "eafc_volume_layout", "eafc_volume"),
        BILL("3", "eafc_file_search_appraise", "eafc_base_bill");

        private String type;

        private String formId;

        private String entityName;

        private CarrierTypeFormId(String type, String formId, String entityName) {
            this.type = type;
            this.formId = formId;
            this.entityName = entityName;
        }

        public String getType() {
            return this.type;
        }

        public String getFormId() {
            return this.formId;
        }

        public String getEntityName() {
            return this.entityName;
        }

        /**
         * Resolves a type code, for example "1" to BOX; unknown codes and null give null.
         */
        public static CarrierTypeFormId getEnumByType(String type) {
            CarrierTypeFormId[] tmpEnums = values();
            CarrierTypeFormId[] candidates = tmpEnums;
            int count = tmpEnums.length;

            for (int i = 0; i < count; ++i) {
                CarrierTypeFormId tmpEnum = candidates[i];
                if (tmpEnum.getType().equals(type)) {
                    return tmpEnum;
                }
            }

            return null;
        }

        /**
         * Reverse lookup from a form id, for example "eafc_file_search_appraise" to BILL. The
         * match is exact and case-sensitive, and no match gives null.
         */
        public static CarrierTypeFormId getEnumByFormId(String formId) {
            CarrierTypeFormId[] tmpEnums = values();
            CarrierTypeFormId[] candidates = tmpEnums;
            int count = tmpEnums.length;

            for (int i = 0; i < count; ++i) {
                CarrierTypeFormId tmpEnum = candidates[i];
                if (tmpEnum.getFormId().equals(formId)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
}
