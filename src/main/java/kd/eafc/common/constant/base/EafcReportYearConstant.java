/*
 * Holds the entity key, table name and field keys of the eafc_report_year form, two
 * comma-separated select lists spelled out from those keys, and one nested enum per coded field
 * that pairs a stored code with a localized label. Callers use a field key to read or write a
 * stored code, then turn that code back into its enum with getEnumByValue and call getName for the
 * display text. DT is the only member that reads platform metadata, and it does so when the outer
 * class is initialized. Each enum loads its labels through ResManager once, when that enum class
 * is first initialized.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * Only static members are used here. The String fields are compile-time constants, so Java inlines
 * them into calling classes. A changed key therefore reaches a caller only after that caller is
 * recompiled, and reading one of these keys does not initialize this class or load DT.
 */
public class EafcReportYearConstant {
    /**
     * Entity key of the form. It is the same literal that DT passes to EntityMetadataCache, so a
     * change here must also be made on the DT line.
     */
    public static final String FORMBILLID = "eafc_report_year";
    /**
     * Resolved once, during static initialization of this class, by looking up the
     * "eafc_report_year" entity in the platform metadata cache. Because it is not a compile-time
     * constant, the first access to DT is what runs that lookup.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType("eafc_report_year");
    public static final String ID = "id";
    /**
     * Table name, kept apart from the entity key in FORMBILLID. The two strings differ, so neither
     * can be used where the other is expected.
     */
    public static final String TABLE_NAME = "tk_eafc_report_year";
    /**
     * Header field key. It comes last in both ALLPROPERTY and HEADPROPERTY, after every eafc_
     * field.
     */
    public static final String REPORTCODE = "reportcode";
    public static final String BILLNO = "billno";
    public static final String BILLSTATUS = "billstatus";
    public static final String CREATOR = "creator";
    public static final String MODIFIER = "modifier";
    public static final String AUDITOR = "auditor";
    public static final String AUDITDATE = "auditdate";
    public static final String MODIFYTIME = "modifytime";
    public static final String CREATETIME = "createtime";
    public static final String ORG = "org";
    /**
     * From here on the header keys carry the eafc_ prefix, unlike id through org above. Every key
     * must be used exactly as written, because each one is matched as a plain string.
     */
    public static final String BATCHNUM = "eafc_batchnum";
    public static final String ARCHIVENUM = "eafc_archivenum";
    public static final String STOCK_STATUS = "eafc_stock_status";
    public static final String DATA_STAUTS = "eafc_data_stauts";
    public static final String FEXPIRE_TIME = "eafc_fexpire_time";
    public static final String TRANSFER_TIME = "eafc_transfer_time";
    public static final String TRANSFER_STATUS = "eafc_transfer_status";
    public static final String ENTITY_STATUS = "eafc_entity_status";
    public static final String UNIQUEID = "eafc_uniqueid";
    public static final String BOOK_TYPE = "eafc_book_type";
    public static final String ARCHIVE_USER = "eafc_archive_user";
    /**
     * Key of the entry collection whose rows describe individual files. The ENTRYFILE_ constants
     * below are field keys inside that entry.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
    /**
     * The entry field keys are bare names. To select one alongside header fields, prefix it with
     * the entry key and a dot, for example "eafc_entryfile.eafc_filetype", as ALLPROPERTY does.
     */
    public static final String ENTRYFILE_FILETYPE = "eafc_filetype";
    public static final String ENTRYFILE_FILENAME = "eafc_filename";
    public static final String ENTRYFILE_FILEURL = "eafc_fileurl";
    public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";
    public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";
    public static final String ENTRYFILE_SIGN = "eafc_sign";
    public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";
    public static final String ENTRYFILE_FILEHASH = "eafc_filehash";
    public static final String ENTRYFILE_CODE = "eafc_code";
    public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";
    /**
     * From here on the keys are header fields again, not entry fields.
     */
    public static final String BASEDATAFIELD = "eafc_basedatafield";
    public static final String CHECK_STATUS = "eafc_check_status";
    public static final String FILE_CODE = "eafc_file_code";
    public static final String FILE_SIGN = "eafc_file_sign";
    public static final String PERIOD = "eafc_period";
    public static final String ARCHIVE_TIME = "eafc_archive_time";
    public static final String UPDATE_TIME = "eafc_update_time";
    public static final String BUSINESS = "eafc_business";
    public static final String VOLUME = "eafc_volume";
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
    public static final String FILE_WAY = "eafc_file_way";
    public static final String FILECOUNT = "eafc_filecount";
    public static final String PAGECOUNT = "eafc_pagecount";
    public static final String BOX_NO = "eafc_box_no";
    public static final String DUTY_USER = "eafc_duty_user";
    public static final String OPEN_LOG = "eafc_open_log";
    public static final String DESC = "eafc_desc";
    public static final String STORAGE_PERIOD = "eafc_storage_period";
    public static final String REGISTER_TIME = "eafc_register_time";
    public static final String REGISTER = "eafc_register";
    public static final String RELATION = "eafc_relation";
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid";
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
    public static final String SUBJECTWORD = "eafc_subjectword";
    public static final String BOOK_RELATIONID = "eafc_book_relationid";
    public static final String VOLUME_TYPE = "eafc_volume_type";
    public static final String FILE_STATUS = "eafc_file_status";
    public static final String CHECK_RESULT = "eafc_check_result";
    public static final String VOLCHECK_STATUS = "eafc_volcheck_status";
    public static final String VOLCHECK_RESULT = "eafc_volcheck_result";
    public static final String BOX_STATUS = "eafc_box_status";
    public static final String INSPECT_STATUS = "eafc_inspect_status";
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";
    public static final String REMOVE_REASON = "eafc_remove_reason";
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    public static final String ARC_YEAR = "eafc_arc_year";
    public static final String ARC_MONTH = "eafc_arc_month";
    public static final String ATTACHMENT_COUNT = "eafc_attachment_count";
    public static final String SIGN_STATUS = "eafc_sign_status";
    public static final String BOX = "eafc_box";
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
    public static final String YEAR = "eafc_year";
    public static final String TYPE = "eafc_type";
    public static final String CURRENCY = "eafc_currency";
    public static final String VOUCHERORGNUMBER = "eafc_voucherorgnumber";
    public static final String VOUCHERORGNAME = "eafc_voucherorgname";
    /**
     * Comma-separated select list of the header fields followed by every eafc_entryfile field
     * written as "eafc_entryfile.<key>", including eafc_entryfile.id. It is spelled out, not built
     * from the constants above, so a field added or renamed above must also be changed here by
     * hand.
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_year,eafc_type,eafc_currency,eafc_voucherorgnumber,eafc_voucherorgname,reportcode";
    /**
     * The same header list as ALLPROPERTY with every eafc_entryfile.* item removed (eleven items,
     * including eafc_entryfile.id), in the same order and again ending with reportcode. Use it
     * when only header values are needed. Like ALLPROPERTY, it is a literal and does not follow
     * edits to the constants above.
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_year,eafc_type,eafc_currency,eafc_voucherorgnumber,eafc_voucherorgname,reportcode";

    /**
     * No-op public constructor. The class has no instance state, so an instance adds nothing over
     * the static members.
     */
    public EafcReportYearConstant() {
    }

    /**
     * Sign-off state codes: "0" means awaiting sign-off and "1" means signed. These are the only
     * two codes that any lookup here accepts.
     */
    public static enum SignStatus {
        /**
         * Each label is loaded through ResManager with the literal as default text, the resource
         * key as the second argument and "eafc-base" as the resource project. The empty Object
         * array supplies no format arguments. The loaded text is stored at enum initialization and
         * never reloaded.
         */
        VAR_0(ResManager.loadKDString("待签收", "EafcReportYearConstant_56", "eafc-base", new Object[0]), "0"),
        VAR_1(ResManager.loadKDString("已签收", "EafcReportYearConstant_57", "eafc-base", new Object[0]), "1");

        /**
         * Both fields are assigned only in the constructor, and the enum has no setters, so a
         * constant's label and code stay fixed for the life of the class.
         */
        private String name;
        private String value;

        private SignStatus(final String name, final String value) {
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
         * Scans values() in declaration order and returns the first constant whose code equals the
         * argument. For example, "1" skips VAR_0 and returns VAR_1. Matching is exact and
         * case-sensitive, and each call builds a fresh values() array, so the scan costs one array
         * copy plus at most two comparisons.
         */
        public static SignStatus getEnumByValue(final String value) {
            SignStatus[] tmpEnums = values();
            SignStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                SignStatus tmpEnum = enums[i];
                // The comparison calls equals on the stored code, not on the argument. A null
                // argument therefore simply fails every comparison instead of throwing.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Reached for null, empty or unknown codes such as "2". Callers must check for null
            // before calling getName or getValue on the result.
            return null;
        }
    }

    /**
     * Archive month codes. Each code is the month number as a string, with no leading zero, and
     * each label is that number followed by the month character.
     */
    public static enum ArcMonth {
        /**
         * Codes run from "1" to "12" without padding, so a stored "01" does not match any
         * constant.
         */
        VAR_1(ResManager.loadKDString("1月", "EafcReportYearConstant_44", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("2月", "EafcReportYearConstant_45", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("3月", "EafcReportYearConstant_46", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("4月", "EafcReportYearConstant_47", "eafc-base", new Object[0]), "4"),
        VAR_5(ResManager.loadKDString("5月", "EafcReportYearConstant_48", "eafc-base", new Object[0]), "5"),
        VAR_6(ResManager.loadKDString("6月", "EafcReportYearConstant_49", "eafc-base", new Object[0]), "6"),
        VAR_7(ResManager.loadKDString("7月", "EafcReportYearConstant_50", "eafc-base", new Object[0]), "7"),
        VAR_8(ResManager.loadKDString("8月", "EafcReportYearConstant_51", "eafc-base", new Object[0]), "8"),
        VAR_9(ResManager.loadKDString("9月", "EafcReportYearConstant_52", "eafc-base", new Object[0]), "9"),
        VAR_10(ResManager.loadKDString("10月", "EafcReportYearConstant_53", "eafc-base", new Object[0]), "10"),
        VAR_11(ResManager.loadKDString("11月", "EafcReportYearConstant_54", "eafc-base", new Object[0]), "11"),
        VAR_12(ResManager.loadKDString("12月", "EafcReportYearConstant_55", "eafc-base", new Object[0]), "12");

        private String name;
        private String value;

        private ArcMonth(final String name, final String value) {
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
         * Same first-match scan as the other enums. For example, "10" reaches VAR_10 after nine
         * misses, "01" and "13" both fall through and return null, and the scan never parses the
         * code as a number.
         */
        public static ArcMonth getEnumByValue(final String value) {
            ArcMonth[] tmpEnums = values();
            ArcMonth[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                ArcMonth tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Inspection result codes: "0" means the check failed, "1" means it passed, "2" means not yet
     * checked and "3" means checking is under way. The failure code is "0" here, whereas
     * VolcheckStatus uses "2" for failure, so codes cannot be carried from one enum to the other.
     */
    public static enum InspectStatus {
        VAR_0(ResManager.loadKDString("检测不通过", "EafcReportYearConstant_42", "eafc-base", new Object[0]), "0"),
        VAR_1(ResManager.loadKDString("检测通过", "EafcReportYearConstant_43", "eafc-base", new Object[0]), "1"),
        /**
         * These two labels use resource keys ending in _is2 and _is3, not the numbered pattern of
         * the rest. A new translation entry must use these exact keys.
         */
        VAR_2(ResManager.loadKDString("未检测", "EafcReportYearConstant_is2", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("检测中", "EafcReportYearConstant_is3", "eafc-base", new Object[0]), "3");

        private String name;
        private String value;

        private InspectStatus(final String name, final String value) {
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
         * Returns null for any code outside "0" to "3", including the empty string and null.
         */
        public static InspectStatus getEnumByValue(final String value) {
            InspectStatus[] tmpEnums = values();
            InspectStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                InspectStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Boxing state codes: "1" means not boxed, "2" means virtually boxed and "3" means boxed.
     * FileStatus reuses the same three resource keys but assigns them in the reverse order.
     */
    public static enum BoxStatus {
        VAR_1(ResManager.loadKDString("未装盒", "EafcReportYearConstant_39", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("虚拟装盒", "EafcReportYearConstant_38", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("已装盒", "EafcReportYearConstant_37", "eafc-base", new Object[0]), "3");

        private String name;
        private String value;

        private BoxStatus(final String name, final String value) {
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
         * For example, "3" returns VAR_3, whose label is the boxed text. The same "3" passed to
         * FileStatus.getEnumByValue gives the not-boxed label, so the enum chosen must match the
         * field that was read.
         */
        public static BoxStatus getEnumByValue(final String value) {
            BoxStatus[] tmpEnums = values();
            BoxStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                BoxStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Volume check outcome codes: "1" means passed and "2" means failed. There is no code for an
     * unchecked state, so a field holding any other code, or no value, looks up to null.
     */
    public static enum VolcheckStatus {
        VAR_1(ResManager.loadKDString("通过", "EafcReportYearConstant_40", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("不通过", "EafcReportYearConstant_41", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private VolcheckStatus(final String name, final String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static VolcheckStatus getEnumByValue(final String value) {
            VolcheckStatus[] tmpEnums = values();
            VolcheckStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                VolcheckStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Uses the same labels and resource keys (_37, _38, _39) as BoxStatus, but with the codes
     * reversed. Here "1" is boxed and "3" is not boxed; only "2", virtually boxed, is the same in
     * both enums.
     */
    public static enum FileStatus {
        /**
         * Code "1" maps to the boxed label. In BoxStatus the same code maps to the not-boxed
         * label.
         */
        VAR_1(ResManager.loadKDString("已装盒", "EafcReportYearConstant_37", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("虚拟装盒", "EafcReportYearConstant_38", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("未装盒", "EafcReportYearConstant_39", "eafc-base", new Object[0]), "3");

        private String name;
        private String value;

        private FileStatus(final String name, final String value) {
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
         * Returns VAR_1 for "1" and null for anything outside "1" to "3". A code stored from
         * BoxStatus decodes here to the opposite meaning for "1" and "3".
         */
        public static FileStatus getEnumByValue(final String value) {
            FileStatus[] tmpEnums = values();
            FileStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                FileStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Volume creation mode codes: "1" means automatic and "2" means manual.
     */
    public static enum VolumeType {
        VAR_1(ResManager.loadKDString("自动", "EafcReportYearConstant_35", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("手动", "EafcReportYearConstant_36", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private VolumeType(final String name, final String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static VolumeType getEnumByValue(final String value) {
            VolumeType[] tmpEnums = values();
            VolumeType[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                VolumeType tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Retention period codes. The code is an ordinal and not a count of years: "1" is 10 years,
     * "2" is 30 years and "3" is permanent.
     */
    public static enum StoragePeriod {
        /**
         * A caller that needs a number of years must map through the label or its own table. For
         * example, getEnumByValue("2") gives the 30-year entry, not 2 years.
         */
        VAR_1(ResManager.loadKDString("10年", "EafcReportYearConstant_32", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("30年", "EafcReportYearConstant_33", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("永久", "EafcReportYearConstant_34", "eafc-base", new Object[0]), "3");

        private String name;
        private String value;

        private StoragePeriod(final String name, final String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static StoragePeriod getEnumByValue(final String value) {
            StoragePeriod[] tmpEnums = values();
            StoragePeriod[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                StoragePeriod tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Access level codes: "1" means open, "2" means controlled and "3" means open after a delay.
     */
    public static enum OpenLog {
        VAR_1(ResManager.loadKDString("开放", "EafcReportYearConstant_29", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("控制", "EafcReportYearConstant_30", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("延期开放", "EafcReportYearConstant_31", "eafc-base", new Object[0]), "3");

        private String name;
        private String value;

        private OpenLog(final String name, final String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static OpenLog getEnumByValue(final String value) {
            OpenLog[] tmpEnums = values();
            OpenLog[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                OpenLog tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Filing form codes: "1" means loose files, "2" means combined files and "3" means compound
     * files.
     */
    public static enum FileWay {
        VAR_1(ResManager.loadKDString("散文件", "EafcReportYearConstant_26", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("组合文件", "EafcReportYearConstant_27", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("复合文件", "EafcReportYearConstant_28", "eafc-base", new Object[0]), "3");

        private String name;
        private String value;

        private FileWay(final String name, final String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static FileWay getEnumByValue(final String value) {
            FileWay[] tmpEnums = values();
            FileWay[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                FileWay tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Classification codes, rising from "1" public through "2" secret and "3" confidential to "4"
     * top secret. Declaration order matches this rising code order, so ordinal() equals the
     * numeric code minus one.
     */
    public static enum EncryptType {
        VAR_1(ResManager.loadKDString("公开", "EafcReportYearConstant_22", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("秘密", "EafcReportYearConstant_23", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("机密", "EafcReportYearConstant_24", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("绝密", "EafcReportYearConstant_25", "eafc-base", new Object[0]), "4");

        private String name;
        private String value;

        private EncryptType(final String name, final String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static EncryptType getEnumByValue(final String value) {
            EncryptType[] tmpEnums = values();
            EncryptType[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                EncryptType tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Occupation state codes. "1" means free, "2" means occupied and "3" means the occupation
     * timed out. Codes "4" and "5" repeat "2" and "3" with the qualifier that data is not shown.
     */
    public static enum CheckStatus {
        VAR_1(ResManager.loadKDString("未占用", "EafcReportYearConstant_17", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("已占用", "EafcReportYearConstant_18", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("占用超时", "EafcReportYearConstant_19", "eafc-base", new Object[0]), "3"),
        /**
         * This label contains full-width parentheses. The default text must keep them exactly as
         * written, or it will differ from what the resource entry supplies.
         */
        VAR_4(ResManager.loadKDString("已占用（不展示数据）", "EafcReportYearConstant_20", "eafc-base", new Object[0]), "4"),
        VAR_5(ResManager.loadKDString("占用超时（不展示数据）", "EafcReportYearConstant_21", "eafc-base", new Object[0]), "5");

        private String name;
        private String value;

        private CheckStatus(final String name, final String value) {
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
         * Every code from "1" to "5" maps to its own constant. Treating "4" and "5" like "2" and
         * "3" is left to the caller, because the lookup only compares strings.
         */
        public static CheckStatus getEnumByValue(final String value) {
            CheckStatus[] tmpEnums = values();
            CheckStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                CheckStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Carrier codes: "1" means electronic only and "2" means electronic plus paper.
     */
    public static enum EntityStatus {
        VAR_1(ResManager.loadKDString("电子", "EafcReportYearConstant_15", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("电子+纸质", "EafcReportYearConstant_16", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private EntityStatus(final String name, final String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static EntityStatus getEnumByValue(final String value) {
            EntityStatus[] tmpEnums = values();
            EntityStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                EntityStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Transfer codes: "1" means not transferred and "2" means transferred.
     */
    public static enum TransferStatus {
        VAR_1(ResManager.loadKDString("未移交", "EafcReportYearConstant_13", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("已移交", "EafcReportYearConstant_14", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private TransferStatus(final String name, final String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static TransferStatus getEnumByValue(final String value) {
            TransferStatus[] tmpEnums = values();
            TransferStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                TransferStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Data processing stage codes. Each constant is named after its code, and the codes are not
     * contiguous: "1" to "5" cover matching, volume assembly, awaiting archive, archiving and
     * archived, then "9" is removed, "11" is exception and "12" is received.
     */
    public static enum DataStauts {
        VAR_1(ResManager.loadKDString("待匹配", "EafcReportYearConstant_5", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("待组卷", "EafcReportYearConstant_6", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("待归档", "EafcReportYearConstant_7", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("归档中", "EafcReportYearConstant_8", "eafc-base", new Object[0]), "4"),
        VAR_5(ResManager.loadKDString("已归档", "EafcReportYearConstant_9", "eafc-base", new Object[0]), "5"),
        /**
         * Codes "6", "7", "8" and "10" have no constant, so getEnumByValue returns null for them.
         * A new stage needs a constant here before its code can be looked up.
         */
        VAR_9(ResManager.loadKDString("被移除", "EafcReportYearConstant_10", "eafc-base", new Object[0]), "9"),
        VAR_11(ResManager.loadKDString("异常", "EafcReportYearConstant_11", "eafc-base", new Object[0]), "11"),
        VAR_12(ResManager.loadKDString("已接收", "EafcReportYearConstant_12", "eafc-base", new Object[0]), "12");

        private String name;
        private String value;

        private DataStauts(final String name, final String value) {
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
         * Compares whole strings, so "1" finds only VAR_1 and never a prefix match such as "11" or
         * "12". For example, "11" misses seven constants before it matches VAR_11.
         */
        public static DataStauts getEnumByValue(final String value) {
            DataStauts[] tmpEnums = values();
            DataStauts[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                DataStauts tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Stock movement codes: "1" means not issued out of storage and "2" means issued.
     */
    public static enum StockStatus {
        VAR_1(ResManager.loadKDString("未出库", "EafcReportYearConstant_3", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("已出库", "EafcReportYearConstant_4", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private StockStatus(final String name, final String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static StockStatus getEnumByValue(final String value) {
            StockStatus[] tmpEnums = values();
            StockStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                StockStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * Document workflow codes. Unlike every other enum here, the codes are letters: "A" means
     * saved as draft, "B" means submitted and "C" means audited.
     */
    public static enum Billstatus {
        VAR_A(ResManager.loadKDString("暂存", "EafcReportYearConstant_0", "eafc-base", new Object[0]), "A"),
        VAR_B(ResManager.loadKDString("已提交", "EafcReportYearConstant_1", "eafc-base", new Object[0]), "B"),
        VAR_C(ResManager.loadKDString("已审核", "EafcReportYearConstant_2", "eafc-base", new Object[0]), "C");

        private String name;
        private String value;

        private Billstatus(final String name, final String value) {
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
         * The match is case-sensitive, so "c" returns null while "C" returns VAR_C. A numeric code
         * such as "1" also returns null here.
         */
        public static Billstatus getEnumByValue(final String value) {
            Billstatus[] tmpEnums = values();
            Billstatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                Billstatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
}
