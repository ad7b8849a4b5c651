/*
 * Names the fields of the eafc_invoice_log form, whose table is t_eafc_invoice_archive, and the
 * codes for its archive type and status. The keys record who acted and when, the request number,
 * URL, parameters, batch, organisation and source system, and the outcome as status, status code,
 * error text and result. ALLPROPERTY and HEADPROPERTY join the same seventeen keys. Unlike its
 * sibling classes, it keeps plain label text without ResManager, and its Status is keyed by int
 * rather than String.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcInvoiceLogConstant {

    public static final String FORMBILLID = "eafc_invoice_log";

    /**
     * Resolved when the class initialises, not when its inlined String keys are read.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType("eafc_invoice_log");

    /**
     * 主键id(Pk)
     */
    public static final String ID = "id";
    /**
     * 数据库表名称
     */
    public static final String TABLE_NAME = "t_eafc_invoice_archive";
    /**
     * The four keys up to OPDATE carry no eafc_ prefix, while every key from REQUEST_NO onward
     * does, so use them exactly as written.
     */
    public static final String USERNAME = "username";
    public static final String OPNAME = "opname";
    public static final String OPDESC = "opdesc";
    public static final String OPDATE = "opdate";
    public static final String REQUEST_NO = "eafc_request_no";
    public static final String ARCHIVE_TYPE = "eafc_archive_type";
    public static final String PARAMS = "eafc_params";
    /**
     * Key of the field whose values the Status enum below encodes as 0 and 1. It is separate from
     * STATUS_CODE further down.
     */
    public static final String STATUS = "eafc_status";
    public static final String ERROR_INFO = "eafc_error_info";
    public static final String BATCH_NUM = "eafc_batch_num";
    public static final String ARCORG = "eafc_arcorg";
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    public static final String REQUEST_URL = "eafc_request_url";
    public static final String STATUS_CODE = "eafc_status_code";
    public static final String REQUEST_RESULT = "eafc_request_result";
    public static final String REQUEST_RESULT_TAG  = "eafc_request_result_tag";

    /**
     * 所有属性
     */
    public static final String ALLPROPERTY = ID + ","
            + USERNAME + ","
            + OPNAME + ","
            + OPDESC + ","
            + OPDATE + ","
            + REQUEST_NO + ","
            + ARCHIVE_TYPE + ","
            + PARAMS + ","
            + STATUS + ","
            + ERROR_INFO + ","
            + BATCH_NUM + ","
            + ARCORG + ","
            + SOURCE_SYSTEM + ","
            + REQUEST_URL + ","
            + STATUS_CODE + ","
            + REQUEST_RESULT + ","
            + REQUEST_RESULT_TAG;
    /**
     * 主表属性
     */
    public static final String HEADPROPERTY = ID + ","
            + USERNAME + ","
            + OPNAME + ","
            + OPDESC + ","
            + OPDATE + ","
            + REQUEST_NO + ","
            + ARCHIVE_TYPE + ","
            + PARAMS + ","
            + STATUS + ","
            + ERROR_INFO + ","
            + BATCH_NUM + ","
            + ARCORG + ","
            + SOURCE_SYSTEM + ","
            + REQUEST_URL + ","
            + STATUS_CODE + ","
            + REQUEST_RESULT + ","
            + REQUEST_RESULT_TAG;


    /**
     * Archive-type codes "0" to "2". The names are fixed Chinese text, so getName returns the same
     * string regardless of language.
     */
    public static enum ArchiveType {
        /** 关联单据 */
        VAR_0("关联单据", "0"),
        /** 发票信息(invoice-list) */
        VAR_1("发票信息(invoice-list)", "1"),
        /** 发票信息(data) */
        VAR_2("发票信息(data)", "2");

        private String name;
        private String value;

        private ArchiveType(String name, String value) {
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
        public static ArchiveType getEnumByValue(String value) {
            // getEnumByValue("1") returns VAR_1, while any other string, or null, gives null.
            ArchiveType[] tmpEnums = ArchiveType.values();
            for (ArchiveType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

    /**
     * The codes are ints, so a stored value must be passed as a number, not as the text "0" or
     * "1".
     */
    public static enum Status {
        /** 成功 */
        VAR_0("成功", 0),
        /** 失败 */
        VAR_1("失败", 1);

        private String name;
        private int value;

        private Status(String name, int value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        /**
         * 根据值取枚举
         *
         * @param value
         * @return
         */
        public static Status getEnumByValue(int value) {
            Status[] tmpEnums = Status.values();
            for (Status tmpEnum : tmpEnums) {
                // Uses plain == on the int code: getEnumByValue(0) returns VAR_0, and
                // getEnumByValue(2) returns null.
                if (tmpEnum.getValue() == value)
                    return tmpEnum;
            }
            return null;
        }
    }

}
