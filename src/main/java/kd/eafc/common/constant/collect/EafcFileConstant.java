/*
 * Groups numeric-string codes for file types, archive types, collection methods, file sources,
 * collection modes and scan types, plus a FileStatus enum that pairs localized status messages
 * with numeric-string values. Codes from different groups overlap: "1" is FILE_TYPE_PDF,
 * ARCHIVE_TYPE_COVER, FILE_SOURCE_XH and FILE_SCAN_TYPE_INVOICE. A code therefore means something
 * only together with the field it is stored in.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.resource.ResManager;

public class EafcFileConstant {

    public static final String FILE_TYPE_PDF = "1";
    public static final String FILE_TYPE_IMAGE = "2";
    public static final String FILE_TYPE_VEDIO = "3";
    public static final String FILE_TYPE_OFD = "4";

    public static final String FILE_TYPE_WORD = "5";

    public static final String FILE_TYPE_EXCEL = "6";

    public static final String FILE_TYPE_PPT = "7";

    public static final String FILE_TYPE_TXT = "8";

    public static final String ARCHIVE_TYPE_COVER = "1";
    public static final String ARCHIVE_TYPE_VOUCHER = "2";
    public static final String ARCHIVE_TYPE_ATTACH = "3";
    public static final String ARCHIVE_TYPE_INVOICE = "4";
    public static final String ARCHIVE_TYPE_BILL = "5";
    public static final String ARCHIVE_TYPE_SLIP = "6";
    public static final String ARCHIVE_TYPE_CUSTOM_BUS = "7";

    public static final String ARCHIVE_COLLECT_TYPE_UPLOAD = "1";
    public static final String ARCHIVE_COLLECT_TYPE_SCANNER = "2";
    public static final String ARCHIVE_COLLECT_TYPE_SYN = "3";

    public static final String FILE_SOURCE_XH = "1";
    public static final String FILE_SOURCE_AWS = "2";

    public static final String FILE_COLLECT_ONLINE = "1";

    public static final String FILE_COLLECT_MANUAL = "2";

    /**
     * Scan types start at "0", unlike the other groups here, which start at "1".
     */
    public static final String FILE_SCAN_TYPE_COVER = "0";

    public static final String FILE_SCAN_TYPE_INVOICE = "1";

    public static final String FILE_SCAN_TYPE_ATTACH = "2";

    /**
     * "0" means normal. "1" to "8" each carry a message, such as duplicate data, a missing
     * required field, or a voucher that is already archived or still archiving.
     */
    public enum FileStatus {
        FILE_STATUS_NORMAL(ResManager.loadKDString("正常", "EafcFileConstant_0", "eafc-base"), "0"),
        FILE_STATUS_RECOG_ERROR(ResManager.loadKDString("识别错误", "EafcFileConstant_1", "eafc-base"), "1"),
        FILE_STATUS_DATA_REPEAT(ResManager.loadKDString("数据重复", "EafcFileConstant_2", "eafc-base"), "2"),
        FILE_STATUS_LACK_DATA(ResManager.loadKDString("必填字段缺失", "EafcFileConstant_3", "eafc-base"), "3"),
        FILE_STATUS_VOUCHER_DELETION(ResManager.loadKDString("凭证数据不存在，请先引入数据", "EafcFileConstant_4", "eafc-base"), "4"),
        FILE_STATUS_NAME_ILLEGAL(ResManager.loadKDString("文件名称不合规", "EafcFileConstant_5", "eafc-base"), "5"),
        FILE_STATUS_MD5_REPEAT(ResManager.loadKDString("检测到文件存在重复，请到预归档文件池中检查该凭证挂接的文件", "EafcFileConstant_6", "eafc-base"), "6"),
        FILE_STATUS_VOUCHER_ARCHIVED(ResManager.loadKDString("凭证已登记归档，需取消归档之后再做挂接", "EafcFileConstant_7", "eafc-base"), "7"),
        FILE_STATUS_VOUCHER_ARCHIVING(ResManager.loadKDString("凭证正在归档中，无法挂接", "EafcFileConstant_8", "eafc-base"), "8");
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        /**
         * Changes the shared enum constant for the whole JVM. After this, getEnumByName matches
         * against the new text.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        /**
         * After this, getEnumByValue finds the constant only by its new value.
         */
        public void setValue(String value) {
            this.value = value;
        }

        FileStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * values() returns a new array on each call. Unknown values and null give null.
         */
        public static FileStatus getEnumByValue(String value) {
            FileStatus[] tmpEnums = values();
            for (FileStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

        /**
         * Matches only the exact text that loadKDString returned when the enum initialized, so a
         * label in another language finds nothing and returns null.
         */
        public static FileStatus getEnumByName(String name) {
            FileStatus[] tmpEnums = values();
            for (FileStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getName().equals(name)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
}
