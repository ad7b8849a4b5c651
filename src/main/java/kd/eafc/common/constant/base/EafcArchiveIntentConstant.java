/*
 * Declares the entity key and field keys of the archive-intent record, plus four enums for the
 * values of its type, operation, phase and apply-bill-type fields, as the field comments point
 * out. Each enum stores a code equal to its constant name and a fixed display name. getEnumByValue
 * turns a stored code back into the constant.
 */
package kd.eafc.common.constant.base;

public class EafcArchiveIntentConstant {
    /**
     * Only the entity key is given here; unlike the bill constants in the aruse package there is
     * no cached entity type, so loading this class does no metadata lookup.
     */
    public static final String ENTITY_NAME = "eafc_archive_intent";

    /**
     * 档案ID (eafc_archiveid)
     */
    public static final String ARCHIVE_ID = "eafc_archiveid";

    /**
     * 档案类型 (eafc_archive_type) - ArchiveType
     */
    public static final String ARCHIVE_TYPE = "eafc_archive_type";

    /**
     * 操作类型 (eafc_op_type) - OpType
     */
    public static final String OP_TYPE = "eafc_op_type";

    /**
     * 所处环节 (eafc_phase) - Phase
     */
    public static final String PHASE = "eafc_phase";

    /**
     * 申请单据ID (eafc_applybillid)
     */
    public static final String APPLYBILL_ID = "eafc_applybillid";

    /**
     * 申请单据类型 (eafc_applybill_type) - ApplyBillType
     */
    public static final String APPLYBILL_TYPE = "eafc_applybill_type";

    /**
     * 申请单据编号 (eafc_applybill_no)
     */
    public static final String APPLYBILL_NO = "eafc_applybill_no";

    /**
     * 档案类型枚举
     */
    public enum ArchiveType {
        /**
         * The constructor takes (code, display name), the reverse of the Billstatus-style enums in
         * the aruse package, so keep that order when adding constants.
         */
        FILE("FILE", "文件"),
        VOLUME("VOLUME", "案卷");

        private final String value;
        private final String name;

        ArchiveType(String value, String name) {
            this.value = value;
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the constant whose code equals value, so "VOLUME" gives VOLUME; unlike valueOf,
         * it answers null instead of throwing for null or an unknown code.
         */
        public static ArchiveType getEnumByValue(String value) {
            for (ArchiveType type : values()) {
                if (type.getValue().equals(value)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * 操作类型枚举
     */
    public enum OpType {
        MGMT("MGMT", "管理类"),
        USE("USE", "利用类");

        private final String value;
        private final String name;

        OpType(String value, String name) {
            this.value = value;
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * "USE" gives USE and "MGMT" gives MGMT; any other string, or null, gives null, so callers
         * must check the result for null.
         */
        public static OpType getEnumByValue(String value) {
            for (OpType type : values()) {
                if (type.getValue().equals(value)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * 所处环节枚举
     */
    public enum Phase {
        PENDING("PENDING", "待提交"),
        APPROVING("APPROVING", "审批中");

        private final String value;
        private final String name;

        Phase(String value, String name) {
            this.value = value;
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * Only two phases exist, so any stored phase other than "PENDING" or "APPROVING" maps to
         * null.
         */
        public static Phase getEnumByValue(String value) {
            for (Phase phase : values()) {
                if (phase.getValue().equals(value)) {
                    return phase;
                }
            }
            return null;
        }
    }

    /**
     * 申请单据类型枚举
     */
    public enum ApplyBillType {
        /**
         * Codes equal the constant names, including the underscore in REVERSE_ARCHIVE, so a stored
         * code of "REVERSE_ARCHIVE" matches that constant exactly.
         */
        APPRAISE("APPRAISE", "鉴定"),
        DELIVER("DELIVER", "移交"),
        BACKUP("BACKUP", "备份"),
        BORROW("BORROW", "借阅"),
        DESTRUCTION("DESTRUCTION", "销毁"),
        REVERSE_ARCHIVE("REVERSE_ARCHIVE", "取消归档");

        private final String value;
        private final String name;

        ApplyBillType(String value, String name) {
            this.value = value;
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static ApplyBillType getEnumByValue(String value) {
            for (ApplyBillType type : values()) {
                if (type.getValue().equals(value)) {
                    return type;
                }
            }
            return null;
        }
    }
}
