/*
 * Holds the field keys, query field lists and coded option sets for the fpy_appraise_opinion bill,
 * so other code can select, read and decode its values without repeating string literals. The
 * string constants name header fields and, under the eafc_entryfile entry, per-file fields.
 * ALLPROPERTY and HEADPROPERTY join those keys into comma-separated selection lists. DT holds the
 * entity type fetched once from EntityMetadataCache. Each nested enum pairs a stored code with a
 * label loaded through ResManager, and its getEnumByValue maps a code back to its constant,
 * returning null for a code it does not hold.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class FpyAppraiseOpinionConstant {
    /**
     * Entity key of the bill. DT passes this value to the metadata cache. Because it is a
     * compile-time constant, reading it is inlined by the compiler and does not by itself
     * initialize this class.
     */
    public static final String FORMBILLID = "fpy_appraise_opinion";
    /**
     * Filled by the metadata cache when this class is initialized, which happens on first read of
     * DT rather than of the string constants. If the entity key is not known to the cache at that
     * moment, the failure surfaces during class initialization.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);


    public static final String ID = "id";
    /**
     * Differs from FORMBILLID by its prefix. Metadata lookups in this class use FORMBILLID, not
     * this name.
     */
    public static final String TABLE_NAME = "tk_fpy_appraise_opinion";
    /**
     * These unprefixed header keys, starting from id, appear in ALLPROPERTY and HEADPROPERTY in
     * the same order as declared here. Renaming one means editing both lists as well.
     */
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
     * From here on most header keys carry the eafc_ prefix, and a few carry fpy_. Each string must
     * be used exactly as written, because the prefix is part of the key.
     */
    public static final String BATCHNUM = "eafc_batchnum";
    public static final String ARCHIVENUM = "eafc_archivenum";
    /**
     * Holds a code that StockStatus decodes, for example "2" maps to VAR_2.
     */
    public static final String STOCK_STATUS = "eafc_stock_status";
    /**
     * The key is spelled as it stands, and the matching enum is DataStauts. Any code read from
     * this field is decoded with DataStauts.getEnumByValue.
     */
    public static final String DATA_STAUTS = "eafc_data_stauts";
    public static final String FEXPIRE_TIME = "eafc_fexpire_time";
    public static final String TRANSFER_TIME = "eafc_transfer_time";
    /**
     * Decoded by TransferStatus, whose codes are "1" and "2".
     */
    public static final String TRANSFER_STATUS = "eafc_transfer_status";
    /**
     * Decoded by EntityStatus, whose codes are "1" and "2".
     */
    public static final String ENTITY_STATUS = "eafc_entity_status";
    public static final String UNIQUEID = "eafc_uniqueid";
    public static final String BOOK_TYPE = "eafc_book_type";
    public static final String ARCHIVE_USER = "eafc_archive_user";
    /**
     * Key of the file entry collection. The ENTRYFILE_ constants below hold bare field names. In a
     * selection list they must be qualified with this key, as ALLPROPERTY does with
     * eafc_entryfile.eafc_filename.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
    /**
     * The constant names carry an ENTRYFILE_ prefix, but the string values do not. The prefix only
     * groups them as entry fields in this class.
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
    public static final String ENTRYFILE_FILE_ORDER = "eafc_file_order";
    /**
     * Per-file code decoded by FileSource.
     */
    public static final String ENTRYFILE_FILE_SOURCE = "eafc_file_source";
    /**
     * Per-file code decoded by ScanType, whose codes start at "0".
     */
    public static final String ENTRYFILE_SCAN_TYPE = "eafc_scan_type";
    /**
     * The entry fields from here to fpy_file_label use the fpy_ prefix while still living under
     * eafc_entryfile. Their qualified form is eafc_entryfile.fpy_collect_type and so on. This
     * field is decoded by FpyCollectType.
     */
    public static final String ENTRYFILE_FPY_COLLECT_TYPE = "fpy_collect_type";
    public static final String ENTRYFILE_FPY_FILE_CREATER = "fpy_file_creater";
    public static final String ENTRYFILE_FPY_ROTATION_ANGLE = "fpy_rotation_angle";
    public static final String ENTRYFILE_FPY_FILE_LABEL = "fpy_file_label";
    public static final String BASEDATAFIELD = "eafc_basedatafield";
    /**
     * Decoded by CheckStatus, whose codes run from "1" to "5".
     */
    public static final String CHECK_STATUS = "eafc_check_status";
    public static final String FILE_CODE = "eafc_file_code";
    public static final String FILE_SIGN = "eafc_file_sign";
    public static final String PERIOD = "eafc_period";
    public static final String ARCHIVE_TIME = "eafc_archive_time";
    public static final String UPDATE_TIME = "eafc_update_time";
    public static final String BUSINESS = "eafc_business";
    public static final String VOLUME = "eafc_volume";
    /**
     * Decoded by EncryptType, whose codes run from "1" to "4".
     */
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
    /**
     * Decoded by FileWay.
     */
    public static final String FILE_WAY = "eafc_file_way";
    public static final String FILECOUNT = "eafc_filecount";
    public static final String PAGECOUNT = "eafc_pagecount";
    public static final String BOX_NO = "eafc_box_no";
    public static final String DUTY_USER = "eafc_duty_user";
    /**
     * Decoded by OpenLog.
     */
    public static final String OPEN_LOG = "eafc_open_log";
    public static final String DESC = "eafc_desc";
    /**
     * Decoded by StoragePeriod. The stored value is an option code, not a number of years.
     */
    public static final String STORAGE_PERIOD = "eafc_storage_period";
    public static final String REGISTER_TIME = "eafc_register_time";
    public static final String REGISTER = "eafc_register";
    public static final String RELATION = "eafc_relation";
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid";
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
    public static final String SUBJECTWORD = "eafc_subjectword";
    public static final String BOOK_RELATIONID = "eafc_book_relationid";
    /**
     * Decoded by VolumeType.
     */
    public static final String VOLUME_TYPE = "eafc_volume_type";
    /**
     * Decoded by FileStatus. Compare BOX_STATUS: the two enums give the same labels to different
     * codes.
     */
    public static final String FILE_STATUS = "eafc_file_status";
    public static final String CHECK_RESULT = "eafc_check_result";
    /**
     * Decoded by VolcheckStatus. CHECK_STATUS on its own is decoded by CheckStatus, which is a
     * different set.
     */
    public static final String VOLCHECK_STATUS = "eafc_volcheck_status";
    public static final String VOLCHECK_RESULT = "eafc_volcheck_result";
    /**
     * Decoded by BoxStatus. Code "1" here reads as the opposite of code "1" in FILE_STATUS.
     */
    public static final String BOX_STATUS = "eafc_box_status";
    /**
     * Decoded by InspectStatus, whose codes run from "0" to "3".
     */
    public static final String INSPECT_STATUS = "eafc_inspect_status";
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";
    public static final String REMOVE_REASON = "eafc_remove_reason";
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    public static final String ARC_YEAR = "eafc_arc_year";
    /**
     * Decoded by ArcMonth, whose codes run from "1" to "12" without zero padding.
     */
    public static final String ARC_MONTH = "eafc_arc_month";
    public static final String ATTACHMENT_COUNT = "eafc_attachment_count";
    /**
     * Decoded by SignStatus, whose codes run from "0" to "2".
     */
    public static final String SIGN_STATUS = "eafc_sign_status";
    public static final String BOX = "eafc_box";
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
    public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";
    public static final String ARCORG = "eafc_arcorg";
    public static final String PERIOD_NEW = "eafc_period_new";
    public static final String GENERAL_ORG = "eafc_general_org";
    /**
     * Decoded by FpyStorageStatus, which has the same codes and resource keys as StockStatus.
     */
    public static final String FPY_STORAGE_STATUS = "fpy_storage_status";
    public static final String FPY_BILL_NO = "fpy_bill_no";

    /**
     * Comma-separated list of every header key plus every entry key, each entry key qualified as
     * eafc_entryfile.<field>, and it includes eafc_entryfile.id. The list is a literal, not built
     * from the constants above, so a field added or renamed above must also be edited here by
     * hand.
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_entryfile.eafc_file_order,eafc_entryfile.eafc_file_source,eafc_entryfile.eafc_scan_type,eafc_entryfile.fpy_collect_type,eafc_entryfile.fpy_file_creater,eafc_entryfile.fpy_rotation_angle,eafc_entryfile.fpy_file_label,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,fpy_bill_no";
    /**
     * Same header keys in the same order as ALLPROPERTY, but with every eafc_entryfile column left
     * out. Use it where only header values are needed. It is also a hand-kept literal.
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,fpy_bill_no";

    /**
     * A fixed literal. Unlike the enum labels below, it is not loaded through ResManager and so
     * has no resource key.
     */
    public static final String BUSINESS_NAME = "会计档案鉴定意见书";//业务名称

    /**
     * Bill status codes "A", "B" and "C". As in every enum in this class, the suffix of each
     * constant name equals its code; lookup relies on the value field, not on the name.
     */
    public enum Billstatus {
        /**
         * Each label is resolved by ResManager.loadKDString from the key
         * FpyAppraiseOpinionConstant_0 to _2 in the eafc-base project, with the Chinese text given
         * as the default. The call runs once, when the enum class is initialized. After that,
         * getName returns the stored string.
         */
        VAR_A(ResManager.loadKDString("暂存", "FpyAppraiseOpinionConstant_0", "eafc-base", new Object[0]), "A"),
        VAR_B(ResManager.loadKDString("已提交", "FpyAppraiseOpinionConstant_1", "eafc-base", new Object[0]), "B"),
        VAR_C(ResManager.loadKDString("已审核", "FpyAppraiseOpinionConstant_2", "eafc-base", new Object[0]), "C"),
        ;
        private String name;
        private String value;

        /**
         * Only this constructor assigns name and value, and no member shown here changes them
         * afterwards.
         */
        Billstatus(String name, String value) {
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
         * argument exactly, for example "B" gives VAR_B. Codes are unique within this enum, so the
         * first match is the only one. The argument is case sensitive: "b" returns null.
         */
        public static Billstatus getEnumByValue(String value) {
            for ( Billstatus tmpEnum : Billstatus.values()) {
                // The call is made on the stored code, which is never null, so a null argument
                // simply fails every comparison instead of throwing.
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            // Reached for null, an empty string or any unknown code. Callers must check for null
            // before calling getName or getValue.
            return null;
        }
    }
    /**
     * Stock status codes "1" and "2". Resource keys _3 and _4 are shared with FpyStorageStatus, so
     * both enums show the same labels.
     */
    public enum StockStatus {
        VAR_1(ResManager.loadKDString("未出库", "FpyAppraiseOpinionConstant_3", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("已出库", "FpyAppraiseOpinionConstant_4", "eafc-base", new Object[0]), "2"),
        ;
        private String name;
        private String value;

        StockStatus(String name, String value) {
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
         * A linear scan over two constants; it returns null for anything other than "1" or "2".
         */
        public static StockStatus getEnumByValue(String value) {
            for ( StockStatus tmpEnum : StockStatus.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * The codes are not contiguous: they run from "1" to "5", then "9", "11" and "12". A lookup of
     * "6" or "10" therefore returns null, not a neighbouring state.
     */
    public enum DataStauts {
        VAR_1(ResManager.loadKDString("待匹配", "FpyAppraiseOpinionConstant_5", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("待组卷", "FpyAppraiseOpinionConstant_6", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("待归档", "FpyAppraiseOpinionConstant_7", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("归档中", "FpyAppraiseOpinionConstant_8", "eafc-base", new Object[0]), "4"),
        VAR_5(ResManager.loadKDString("已归档", "FpyAppraiseOpinionConstant_9", "eafc-base", new Object[0]), "5"),
        VAR_9(ResManager.loadKDString("被移除", "FpyAppraiseOpinionConstant_10", "eafc-base", new Object[0]), "9"),
        VAR_11(ResManager.loadKDString("异常", "FpyAppraiseOpinionConstant_11", "eafc-base", new Object[0]), "11"),
        VAR_12(ResManager.loadKDString("已接收", "FpyAppraiseOpinionConstant_12", "eafc-base", new Object[0]), "12"),
        ;
        private String name;
        private String value;

        DataStauts(String name, String value) {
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
         * The match is on the whole string, so "11" finds VAR_11 and never VAR_1, even though it
         * starts with "1".
         */
        public static DataStauts getEnumByValue(String value) {
            for ( DataStauts tmpEnum : DataStauts.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Transfer status; only "1" and "2" are defined.
     */
    public enum TransferStatus {
        VAR_1(ResManager.loadKDString("未移交", "FpyAppraiseOpinionConstant_13", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("已移交", "FpyAppraiseOpinionConstant_14", "eafc-base", new Object[0]), "2"),
        ;
        private String name;
        private String value;

        TransferStatus(String name, String value) {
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
         * Returns null for any code other than "1" or "2", including null.
         */
        public static TransferStatus getEnumByValue(String value) {
            for ( TransferStatus tmpEnum : TransferStatus.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Entity status codes "1" and "2". The label of VAR_2 names two media together.
     */
    public enum EntityStatus {
        VAR_1(ResManager.loadKDString("电子", "FpyAppraiseOpinionConstant_15", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("电子+纸质", "FpyAppraiseOpinionConstant_16", "eafc-base", new Object[0]), "2"),
        ;
        private String name;
        private String value;

        EntityStatus(String name, String value) {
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
         * Same exact-match scan; an unknown code yields null.
         */
        public static EntityStatus getEnumByValue(String value) {
            for ( EntityStatus tmpEnum : EntityStatus.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Source of a file entry, with codes "1" and "2". Labels come from keys _17 and _18.
     */
    public enum FileSource {
        VAR_1(ResManager.loadKDString("星瀚影像", "FpyAppraiseOpinionConstant_17", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("aws影像", "FpyAppraiseOpinionConstant_18", "eafc-base", new Object[0]), "2"),
        ;
        private String name;
        private String value;

        FileSource(String name, String value) {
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
         * Returns null for codes outside "1" and "2".
         */
        public static FileSource getEnumByValue(String value) {
            for ( FileSource tmpEnum : FileSource.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Scan type codes start at "0", unlike most enums here, so "0" is a valid code (VAR_0) rather
     * than an absent one.
     */
    public enum ScanType {
        VAR_0(ResManager.loadKDString("封面", "FpyAppraiseOpinionConstant_19", "eafc-base", new Object[0]), "0"),
        VAR_1(ResManager.loadKDString("发票", "FpyAppraiseOpinionConstant_20", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("附件", "FpyAppraiseOpinionConstant_21", "eafc-base", new Object[0]), "2"),
        ;
        private String name;
        private String value;

        ScanType(String name, String value) {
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
         * getEnumByValue("0") returns VAR_0. An empty string returns null.
         */
        public static ScanType getEnumByValue(String value) {
            for ( ScanType tmpEnum : ScanType.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Collection type for a file entry, with codes "1" and "2".
     */
    public enum FpyCollectType {
        VAR_1(ResManager.loadKDString("在线", "FpyAppraiseOpinionConstant_22", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("手工", "FpyAppraiseOpinionConstant_23", "eafc-base", new Object[0]), "2"),
        ;
        private String name;
        private String value;

        FpyCollectType(String name, String value) {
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
         * Returns null for any code outside "1" and "2".
         */
        public static FpyCollectType getEnumByValue(String value) {
            for ( FpyCollectType tmpEnum : FpyCollectType.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Five codes. Codes "4" and "5" repeat the states of "2" and "3" with an added qualifier in
     * the label. Code that tests for the occupied state has to consider both "2" and "4" if it
     * wants every variant.
     */
    public enum CheckStatus {
        VAR_1(ResManager.loadKDString("未占用", "FpyAppraiseOpinionConstant_24", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("已占用", "FpyAppraiseOpinionConstant_25", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("占用超时", "FpyAppraiseOpinionConstant_26", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("已占用（不展示数据）", "FpyAppraiseOpinionConstant_27", "eafc-base", new Object[0]), "4"),
        VAR_5(ResManager.loadKDString("占用超时（不展示数据）", "FpyAppraiseOpinionConstant_28", "eafc-base", new Object[0]), "5"),
        ;
        private String name;
        private String value;

        CheckStatus(String name, String value) {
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
         * Returns null for codes outside "1" to "5".
         */
        public static CheckStatus getEnumByValue(String value) {
            for ( CheckStatus tmpEnum : CheckStatus.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Secrecy level codes "1" to "4", listed in the order of their labels.
     */
    public enum EncryptType {
        VAR_1(ResManager.loadKDString("公开", "FpyAppraiseOpinionConstant_29", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("秘密", "FpyAppraiseOpinionConstant_30", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("机密", "FpyAppraiseOpinionConstant_31", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("绝密", "FpyAppraiseOpinionConstant_32", "eafc-base", new Object[0]), "4"),
        ;
        private String name;
        private String value;

        EncryptType(String name, String value) {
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
         * Returns null for codes outside "1" to "4".
         */
        public static EncryptType getEnumByValue(String value) {
            for ( EncryptType tmpEnum : EncryptType.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Filing method codes "1" to "3".
     */
    public enum FileWay {
        VAR_1(ResManager.loadKDString("散文件", "FpyAppraiseOpinionConstant_33", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("组合文件", "FpyAppraiseOpinionConstant_34", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("复合文件", "FpyAppraiseOpinionConstant_35", "eafc-base", new Object[0]), "3"),
        ;
        private String name;
        private String value;

        FileWay(String name, String value) {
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
         * Returns null for codes outside "1" to "3".
         */
        public static FileWay getEnumByValue(String value) {
            for ( FileWay tmpEnum : FileWay.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Openness codes "1" to "3".
     */
    public enum OpenLog {
        VAR_1(ResManager.loadKDString("开放", "FpyAppraiseOpinionConstant_36", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("控制", "FpyAppraiseOpinionConstant_37", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("延期开放", "FpyAppraiseOpinionConstant_38", "eafc-base", new Object[0]), "3"),
        ;
        private String name;
        private String value;

        OpenLog(String name, String value) {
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
         * Returns null for codes outside "1" to "3".
         */
        public static OpenLog getEnumByValue(String value) {
            for ( OpenLog tmpEnum : OpenLog.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Retention period. The code is an option index, not the number of years: "1" carries the
     * 10-year label, "2" the 30-year label and "3" the permanent label. Arithmetic on the code
     * gives no duration.
     */
    public enum StoragePeriod {
        VAR_1(ResManager.loadKDString("10年", "FpyAppraiseOpinionConstant_39", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("30年", "FpyAppraiseOpinionConstant_40", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("永久", "FpyAppraiseOpinionConstant_41", "eafc-base", new Object[0]), "3"),
        ;
        private String name;
        private String value;

        StoragePeriod(String name, String value) {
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
         * getEnumByValue("3") returns VAR_3. Passing "10" returns null, because 10 is a label
         * value and not a code.
         */
        public static StoragePeriod getEnumByValue(String value) {
            for ( StoragePeriod tmpEnum : StoragePeriod.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Volume type codes "1" and "2".
     */
    public enum VolumeType {
        VAR_1(ResManager.loadKDString("自动", "FpyAppraiseOpinionConstant_42", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("手动", "FpyAppraiseOpinionConstant_43", "eafc-base", new Object[0]), "2"),
        ;
        private String name;
        private String value;

        VolumeType(String name, String value) {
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
         * Returns null for codes outside "1" and "2".
         */
        public static VolumeType getEnumByValue(String value) {
            for ( VolumeType tmpEnum : VolumeType.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Boxing state as stored in FILE_STATUS: "1" is boxed, "2" is virtually boxed and "3" is not
     * boxed. Resource keys _44 to _46 are reused by BoxStatus in reverse order.
     */
    public enum FileStatus {
        VAR_1(ResManager.loadKDString("已装盒", "FpyAppraiseOpinionConstant_44", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("虚拟装盒", "FpyAppraiseOpinionConstant_45", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("未装盒", "FpyAppraiseOpinionConstant_46", "eafc-base", new Object[0]), "3"),
        ;
        private String name;
        private String value;

        FileStatus(String name, String value) {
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
         * Use this lookup only for FILE_STATUS codes. The same code passed to BoxStatus gives the
         * opposite label for "1" and "3".
         */
        public static FileStatus getEnumByValue(String value) {
            for ( FileStatus tmpEnum : FileStatus.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Volume check result with codes "1" and "2".
     */
    public enum VolcheckStatus {
        VAR_1(ResManager.loadKDString("通过", "FpyAppraiseOpinionConstant_47", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("不通过", "FpyAppraiseOpinionConstant_48", "eafc-base", new Object[0]), "2"),
        ;
        private String name;
        private String value;

        VolcheckStatus(String name, String value) {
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
         * Returns null for codes outside "1" and "2".
         */
        public static VolcheckStatus getEnumByValue(String value) {
            for ( VolcheckStatus tmpEnum : VolcheckStatus.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Boxing state as stored in BOX_STATUS. The labels match FileStatus, but the codes run the
     * other way: "1" is not boxed and "3" is boxed, while "2" is the same in both enums.
     */
    public enum BoxStatus {
        VAR_1(ResManager.loadKDString("未装盒", "FpyAppraiseOpinionConstant_46", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("虚拟装盒", "FpyAppraiseOpinionConstant_45", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("已装盒", "FpyAppraiseOpinionConstant_44", "eafc-base", new Object[0]), "3"),
        ;
        private String name;
        private String value;

        BoxStatus(String name, String value) {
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
         * Decodes BOX_STATUS codes only. Decoding a FILE_STATUS code here would give the opposite
         * state for "1" and "3".
         */
        public static BoxStatus getEnumByValue(String value) {
            for ( BoxStatus tmpEnum : BoxStatus.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Inspection state codes "0" to "3". The resource keys for "2" and "3" use the _is suffix and
     * do not continue the numbered sequence, so a key cannot be derived from the code.
     */
    public enum InspectStatus {
        VAR_0(ResManager.loadKDString("检测不通过", "FpyAppraiseOpinionConstant_49", "eafc-base", new Object[0]), "0"),
        VAR_1(ResManager.loadKDString("检测通过", "FpyAppraiseOpinionConstant_50", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("未检测", "FpyAppraiseOpinionConstant_is2", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("检测中", "FpyAppraiseOpinionConstant_is3", "eafc-base", new Object[0]), "3"),
        ;
        private String name;
        private String value;

        InspectStatus(String name, String value) {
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
         * getEnumByValue("0") returns VAR_0. Codes above "3" return null.
         */
        public static InspectStatus getEnumByValue(String value) {
            for ( InspectStatus tmpEnum : InspectStatus.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Archive month codes "1" to "12", each labelled with its month number. Codes are not
     * zero-padded, so "01" returns null.
     */
    public enum ArcMonth {
        VAR_1(ResManager.loadKDString("1月", "FpyAppraiseOpinionConstant_51", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("2月", "FpyAppraiseOpinionConstant_52", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("3月", "FpyAppraiseOpinionConstant_53", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("4月", "FpyAppraiseOpinionConstant_54", "eafc-base", new Object[0]), "4"),
        VAR_5(ResManager.loadKDString("5月", "FpyAppraiseOpinionConstant_55", "eafc-base", new Object[0]), "5"),
        VAR_6(ResManager.loadKDString("6月", "FpyAppraiseOpinionConstant_56", "eafc-base", new Object[0]), "6"),
        VAR_7(ResManager.loadKDString("7月", "FpyAppraiseOpinionConstant_57", "eafc-base", new Object[0]), "7"),
        VAR_8(ResManager.loadKDString("8月", "FpyAppraiseOpinionConstant_58", "eafc-base", new Object[0]), "8"),
        VAR_9(ResManager.loadKDString("9月", "FpyAppraiseOpinionConstant_59", "eafc-base", new Object[0]), "9"),
        VAR_10(ResManager.loadKDString("10月", "FpyAppraiseOpinionConstant_60", "eafc-base", new Object[0]), "10"),
        VAR_11(ResManager.loadKDString("11月", "FpyAppraiseOpinionConstant_61", "eafc-base", new Object[0]), "11"),
        VAR_12(ResManager.loadKDString("12月", "FpyAppraiseOpinionConstant_62", "eafc-base", new Object[0]), "12"),
        ;
        private String name;
        private String value;

        ArcMonth(String name, String value) {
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
         * getEnumByValue("12") returns VAR_12 after scanning all twelve constants. An out-of-range
         * code such as "13" returns null.
         */
        public static ArcMonth getEnumByValue(String value) {
            for ( ArcMonth tmpEnum : ArcMonth.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Sign-off state codes "0" to "2", where "2" marks a record that needs no sign-off.
     */
    public enum SignStatus {
        VAR_0(ResManager.loadKDString("待签收", "FpyAppraiseOpinionConstant_63", "eafc-base", new Object[0]), "0"),
        VAR_1(ResManager.loadKDString("已签收", "FpyAppraiseOpinionConstant_64", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("无需签收", "FpyAppraiseOpinionConstant_65", "eafc-base", new Object[0]), "2"),
        ;
        private String name;
        private String value;

        SignStatus(String name, String value) {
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
         * Returns null for codes outside "0" to "2".
         */
        public static SignStatus getEnumByValue(String value) {
            for ( SignStatus tmpEnum : SignStatus.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Same codes and resource keys as StockStatus, but a separate type. A StockStatus constant
     * cannot be passed where this type is expected, even though the codes decode alike.
     */
    public enum FpyStorageStatus {
        VAR_1(ResManager.loadKDString("未出库", "FpyAppraiseOpinionConstant_3", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("已出库", "FpyAppraiseOpinionConstant_4", "eafc-base", new Object[0]), "2"),
        ;
        private String name;
        private String value;

        FpyStorageStatus(String name, String value) {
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
         * Returns null for codes other than "1" and "2", matching StockStatus.getEnumByValue for
         * the same input.
         */
        public static FpyStorageStatus getEnumByValue(String value) {
            for ( FpyStorageStatus tmpEnum : FpyStorageStatus.values()) {
                if ( tmpEnum.getValue().equals(value) ){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
}
