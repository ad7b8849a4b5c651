/*
 * Gives the entity key and field keys of the archive management-status record, and the MgmtStatus
 * enum that maps its numeric status codes to display names written as plain literals.
 */
package kd.eafc.common.constant.base;

public class EafcArchiveMgmtStatusConstant {
    public static final String ENTITY_NAME = "eafc_archive_mgmt_status";
    /**
     * 档案ID (eafc_archiveid)
     */
    public static final String ARCHIVE_ID = "eafc_archiveid";

    /**
     * 档案类型 (eafc_archive_type)
     */
    public static final String ARCHIVE_TYPE = "eafc_archive_type";

    /**
     * 管理状态 (eafc_mgmt_status)
     */
    public static final String MGMT_STATUS = "eafc_mgmt_status";

    /**
     * 档案被借阅次数 (eafc_borrow_count)
     */
    public static final String BORROW_COUNT = "eafc_borrow_count";

    /**
     * 管理状态枚举值
     */
    public enum MgmtStatus {
        /**
         * Codes run from "1" to "5" in declaration order.
         */
        BORROWED("1", "借阅中"),
        PENDING_DISPOSAL("2", "待处置"),
        DESTROYED("3", "已销毁"),
        TRANSFERRING("4", "移交中"),
        BACKING_UP("5", "备份中");

        private final String value;
        private final String name;

        private MgmtStatus(String value, String name) {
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
         * Compares codes as strings: "3" gives DESTROYED, while "6", "03" or null give null, since
         * no numeric parsing is done.
         */
        public static MgmtStatus getEnumByValue(String value) {
            for(MgmtStatus status : values()) {
                if(status.getValue().equals(value)) {
                    return status;
                }
            }
            return null;
        }
    }
}
