/*
 * Collects the identifiers that code reading or writing the archive base bill needs: the form key
 * and its metadata type, the physical table name, and property keys for header fields and for rows
 * of the image-file entry. It also holds two comma-separated selection strings, plus nested enums
 * that pair each stored status code with a localized display label. Every enum has the same shape.
 * A constructor stores a label and a string code, getters expose both, and a static getEnumByValue
 * scans values() to turn a stored code back into a constant, returning null when nothing matches.
 * No setters exist. The only work done at class initialization is the metadata lookup for DT and
 * the label lookups inside each enum.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * All members are static fields or nested enums, so callers reach them through the class name. The
 * String fields are compile-time constants and are inlined where they are used. Changing a value
 * here therefore takes effect in other classes only after they are recompiled.
 */
public class EafcBaseBillConstant {

    /**
     * Form key of the bill. It is also the argument handed to the metadata cache on the next line,
     * so changing it changes which entity type DT holds.
     */
    public final static String FORMBILLID = "eafc_base_bill";
    /**
     * Resolved in the static initializer and kept for the life of the class. Reading the String
     * constants does not trigger that initializer, because they are inlined. The first access to
     * DT does trigger it, and at that moment the metadata cache must be able to resolve
     * FORMBILLID. If the lookup throws, class initialization fails, and every later access to DT
     * fails as well.
     */
    public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    /**
     * Primary-key property name. It appears bare as the first item of both selection strings,
     * while the entry row's key is written as eafc_entryfile.id in ALLPROPERTY.
     */
    public final static String ID = "id";
    /**
     * A separate string from FORMBILLID; the two differ in their leading segment, so one cannot
     * stand in for the other where a table name or a form key is expected.
     */
    public final static String TABLE_NAME = "tk_eafc_base_bill";
    //单据编号
    public final static String BILLNO = "billno";
    //单据状态
    public final static String BILLSTATUS = "billstatus";
    //创建人
    public final static String CREATOR = "creator";
    //修改人
    public final static String MODIFIER = "modifier";
    //审核人
    public final static String AUDITOR = "auditor";
    //审核日期
    public final static String AUDITDATE = "auditdate";
    //修改日期
    public final static String MODIFYTIME = "modifytime";
    //创建时间
    public final static String CREATETIME = "createtime";
    //组织
    public final static String ORG = "org";
    //批次号
    public final static String BATCHNUM = "eafc_batchnum";
    //档案号
    public final static String ARCHIVENUM = "eafc_archivenum";
    //出库状态
    public final static String STOCK_STATUS = "eafc_stock_status";
    //数据状态
    public final static String DATA_STAUTS = "eafc_data_stauts";
    //过期时间
    public final static String FEXPIRE_TIME = "eafc_fexpire_time";
    //移交时间
    public final static String TRANSFER_TIME = "eafc_transfer_time";
    //移交状态
    public final static String TRANSFER_STATUS = "eafc_transfer_status";
    //实体状态
    public final static String ENTITY_STATUS = "eafc_entity_status";
    //业务数据关联ID
    public final static String UNIQUEID = "eafc_uniqueid";
    //账簿更新类型
    public final static String BOOK_TYPE = "eafc_book_type";
    //申请人
    public final static String ARCHIVE_USER = "eafc_archive_user";
    //影像分录实体标识
    public final static String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
    //文件类型
    public final static String ENTRYFILE_FILETYPE = "eafc_filetype";
    /**
     * 影像文件
     */
    //文件名称
    public final static String ENTRYFILE_FILENAME = "eafc_filename";
    //附件地址
    public final static String ENTRYFILE_FILEURL = "eafc_fileurl";
    //文件生成时间
    public final static String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";
    //文件更新时间
    public final static String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";
    //签章
    public final static String ENTRYFILE_SIGN = "eafc_sign";
    //排序字段
    public final static String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";
    //文件hash值
    public final static String ENTRYFILE_FILEHASH = "eafc_filehash";
    //文件编号
    public final static String ENTRYFILE_CODE = "eafc_code";
    //文件标识
    public final static String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";
    //文件顺序
    public final static String ENTRYFILE_FILE_ORDER = "eafc_file_order";
    //来源系统
    public final static String ENTRYFILE_FILE_SOURCE = "eafc_file_source";
    //影像类型
    public final static String ENTRYFILE_SCAN_TYPE = "eafc_scan_type";
    //采集方式
    public final static String ENTRYFILE_FPY_COLLECT_TYPE = "fpy_collect_type";
    //影像创建人
    public final static String ENTRYFILE_FPY_FILE_CREATER = "fpy_file_creater";
    //旋转角度
    public final static String ENTRYFILE_FPY_ROTATION_ANGLE = "fpy_rotation_angle";
    //影像标识
    public final static String ENTRYFILE_FPY_FILE_LABEL = "fpy_file_label";
    /**
     * 基础资料
     */
    public final static String BASEDATAFIELD = "eafc_basedatafield";
    //占用标识
    public final static String CHECK_STATUS = "eafc_check_status";
    //档号
    public final static String FILE_CODE = "eafc_file_code";
    //签名
    public final static String FILE_SIGN = "eafc_file_sign";
    //年份
    public final static String PERIOD = "eafc_period";
    //归档时间
    public final static String ARCHIVE_TIME = "eafc_archive_time";
    //维护时间
    public final static String UPDATE_TIME = "eafc_update_time";
    //业务
    public final static String BUSINESS = "eafc_business";
    //卷号
    public final static String VOLUME = "eafc_volume";
    //密级
    public final static String ENCRYPT_TYPE = "eafc_encrypt_type";
    //归档文件方式
    public final static String FILE_WAY = "eafc_file_way";
    //文件数
    public final static String FILECOUNT = "eafc_filecount";
    //页数
    public final static String PAGECOUNT = "eafc_pagecount";
    //盒号
    public final static String BOX_NO = "eafc_box_no";
    //责任人
    public final static String DUTY_USER = "eafc_duty_user";
    //开放日志
    public final static String OPEN_LOG = "eafc_open_log";
    //描述
    public final static String DESC = "eafc_desc";
    //保管期限
    public final static String STORAGE_PERIOD = "eafc_storage_period";
    //登记时间
    public final static String REGISTER_TIME = "eafc_register_time";
    //登记人
    public final static String REGISTER = "eafc_register";
    //当前案卷档号
    public final static String RELATION = "eafc_relation";
    //卷学件关联电子R
    public final static String VOLUME_RELATIONID = "eafc_volume_relationid";
    //案卷顺序号
    public final static String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
    //主题字
    public final static String SUBJECTWORD="eafc_subjectword";
    //册与电子R
    public final static String BOOK_RELATIONID = "eafc_book_relationid";
    //案卷类型
    public final static String VOLUME_TYPE = "eafc_volume_type";
    //文件档案状态
    public final static String FILE_STATUS = "eafc_file_status";
    //检测结果
    public final static String CHECK_RESULT = "eafc_check_result";
    //案卷检测状态
    public final static String VOLCHECK_STATUS = "eafc_volcheck_status";
    //案卷检测结果
    public final static String VOLCHECK_RESULT = "eafc_volcheck_result";
    //装盒状态
    public final static String BOX_STATUS = "eafc_box_status";
    //检测状态
    public final static String INSPECT_STATUS = "eafc_inspect_status";
    //检测信息
    public final static String INSPECT_DETAIL = "eafc_inspect_detail";
    //剔除原因
    public final static String REMOVE_REASON = "eafc_remove_reason";
    //剔除符号
    public final static String REMOVE_SYMBOL = "eafc_remove_symbol";
    //来源系统
    public final static String SOURCE_SYSTEM = "eafc_source_system";
    //归档年度
    public final static String ARC_YEAR = "eafc_arc_year";
    //归档月度
    public final static String ARC_MONTH = "eafc_arc_month";
    //附件数
    public final static String ATTACHMENT_COUNT = "eafc_attachment_count";
    //签收状态
    public final static String SIGN_STATUS = "eafc_sign_status";
    //盒对象
    public final static String BOX = "eafc_box";
    //位置信息
    public final static String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
    //历史案卷档号
    public final static String VOLUME_OLDRELID = "eafc_volume_oldrelid";
    //立档单位
    public final static String ARCORG="eafc_arcorg";
    //年度（数字）
    public final static String PERIOD_NEW = "eafc_period_new";
    //组织
    public final static String GENERAL_ORG = "eafc_general_org";
    //出库状态
    public final static String FPY_STORAGE_STATUS = "fpy_storage_status";
    //人工校验
    public final static String EAFC_MANUAL_ITEMS = "eafc_manual_items";

    /**
     * Selects every header property and then the fields of the eafc_entryfile entry, each written
     * as entry key, dot, field key (for example eafc_entryfile.eafc_filename). The list is spelled
     * out literally rather than assembled from the constants above. Changing a constant's value
     * therefore does not update it, and both places must be edited together to stay in step.
     */
    public final static String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_entryfile.eafc_file_order,eafc_entryfile.eafc_file_source,eafc_entryfile.eafc_scan_type,eafc_entryfile.fpy_collect_type,eafc_entryfile.fpy_file_creater,eafc_entryfile.fpy_rotation_angle,eafc_entryfile.fpy_file_label,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status";
    /**
     * Holds the same header properties, in the same order, as ALLPROPERTY with every
     * eafc_entryfile item removed. A selection built from it names no image-file entry field at
     * all, including the entry row id.
     */
    public final static String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status";



    /**
     * Maps the codes A, B and C to localized labels. These codes are letters, unlike the digit
     * strings used by the other enums. Lookups must pass the exact letter: "a" returns null,
     * because matching uses String.equals and is case-sensitive.
     */
    public enum Billstatus {
        /**
         * Each constant passes default text, a resource key and the project eafc-base to
         * ResManager.loadKDString. The call runs once, when the enum class initializes, and its
         * result is stored in name.
         */
        VAR_A(ResManager.loadKDString("暂存", "EafcBaseBillConstant_0", "eafc-base")
                , "A"),
        VAR_B(ResManager.loadKDString("已提交", "EafcBaseBillConstant_1", "eafc-base")
                , "B"),
        VAR_C(ResManager.loadKDString("已审核", "EafcBaseBillConstant_2", "eafc-base")
                , "C");
        /**
         * Set only by the constructor and never reassigned. getName therefore returns the label
         * resolved at initialization, not a fresh lookup on each call.
         */
        private String name;
        /**
         * Code that getEnumByValue compares against. Unlike name, it is a fixed literal and does
         * not depend on the resource lookup.
         */
        private String value;

        /**
         * Enum constructors are implicitly private, so the constants declared above are the only
         * instances that can exist.
         */
        Billstatus(String name, String value) {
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
             * Reverse lookup from a stored code to its constant. For example, "B" returns VAR_B,
             * while "D", "b" or " B" return null. Callers must null-check the result before
             * calling getName or getValue on it.
             */
            public static Billstatus getEnumByValue(String value) {
                // values() returns a new copy of the constant array on every call, so each lookup
                // allocates. The scan is linear and stops at the first match.
                Billstatus[] tmpEnums = Billstatus.values();
                for(Billstatus tmpEnum:tmpEnums) {
                    // equals is invoked on the stored code, never on the argument. A null argument
                    // therefore compares false instead of throwing.
                    if(tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                    }
                }
                // Reached only when no constant's code equals the argument, which covers null,
                // empty and unknown input alike.
                return null;
            }
    }


    /**
     * Two codes for the STOCK_STATUS property. Its labels use the same resource keys,
     * EafcBaseBillConstant_3 and _4, as FpyStorageStatus, so both enums show identical text for
     * code 1 and for code 2.
     */
    public enum StockStatus {

            VAR_1(ResManager.loadKDString("未出库", "EafcBaseBillConstant_3", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("已出库", "EafcBaseBillConstant_4", "eafc-base")
                    , "2");
            private String name;
            private String value;

            StockStatus(String name, String value) {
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
             * Works the same way as the lookup in Billstatus. "2" returns VAR_2, while a padded
             * variant such as "02" returns null, because matching is by exact string and not by
             * number.
             */
            public static StockStatus getEnumByValue(String value) {
                StockStatus[] tmpEnums = StockStatus.values();
                for(StockStatus tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }


    /**
     * Codes for the DATA_STAUTS property. The set is not contiguous: 1 to 5, then 9, 11 and 12, so
     * a lookup for "6", "7", "8" or "10" returns null. ordinal() does not track the code either:
     * VAR_9 has ordinal 5 and VAR_12 has ordinal 7. Code that stores or compares these statuses
     * needs getValue(), not ordinal().
     */
    public enum DataStauts {

            VAR_1(ResManager.loadKDString("待匹配", "EafcBaseBillConstant_5", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("待组卷", "EafcBaseBillConstant_6", "eafc-base")
                    , "2"),
            VAR_3(ResManager.loadKDString("待归档", "EafcBaseBillConstant_7", "eafc-base")
                    , "3"),
            VAR_4(ResManager.loadKDString("归档中", "EafcBaseBillConstant_8", "eafc-base")
                    , "4"),
            VAR_5(ResManager.loadKDString("已归档", "EafcBaseBillConstant_9", "eafc-base")
                    , "5"),
            VAR_9(ResManager.loadKDString("被移除", "EafcBaseBillConstant_10", "eafc-base")
                    , "9"),
            VAR_11(ResManager.loadKDString("异常", "EafcBaseBillConstant_11", "eafc-base")
                    , "11"),
            VAR_12(ResManager.loadKDString("已接收", "EafcBaseBillConstant_12", "eafc-base")
                    , "12");
            private String name;
            private String value;

            DataStauts(String name, String value) {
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
             * Scans the eight constants in declaration order. Because every code is unique, the
             * order never changes which constant is returned. For example, "11" matches VAR_11 on
             * the seventh comparison.
             */
            public static DataStauts getEnumByValue(String value) {
                DataStauts[] tmpEnums = DataStauts.values();
                for(DataStauts tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }


    /**
     * Two codes for the TRANSFER_STATUS property. Any code other than "1" or "2" makes
     * getEnumByValue return null.
     */
    public enum TransferStatus {

            VAR_1(ResManager.loadKDString("未移交", "EafcBaseBillConstant_13", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("已移交", "EafcBaseBillConstant_14", "eafc-base")
                    , "2");
            private String name;
            private String value;

            TransferStatus(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static TransferStatus getEnumByValue(String value) {
                TransferStatus[] tmpEnums = TransferStatus.values();
                for(TransferStatus tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }


    /**
     * Two codes for the ENTITY_STATUS property. Because the codes are Strings, comparing one
     * against a number fails: "1".equals(1) is false, so checks must go through getValue() or
     * getEnumByValue.
     */
    public enum EntityStatus {

            VAR_1(ResManager.loadKDString("电子", "EafcBaseBillConstant_15", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("电子+纸质", "EafcBaseBillConstant_16", "eafc-base")
                    , "2");
            private String name;
            private String value;

            EntityStatus(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static EntityStatus getEnumByValue(String value) {
                EntityStatus[] tmpEnums = EntityStatus.values();
                for(EntityStatus tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Codes for ENTRYFILE_FILE_SOURCE, which ALLPROPERTY selects as
     * eafc_entryfile.eafc_file_source. It is therefore a per-row value on image-file entry rows,
     * and each row's code is resolved separately rather than once per bill.
     */
    public enum FileSource {

            VAR_1(ResManager.loadKDString("星瀚影像", "EafcBaseBillConstant_17", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("aws影像", "EafcBaseBillConstant_18", "eafc-base")
                    , "2");
            private String name;
            private String value;

            FileSource(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static FileSource getEnumByValue(String value) {
                FileSource[] tmpEnums = FileSource.values();
                for(FileSource tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Codes for ENTRYFILE_SCAN_TYPE, another entry-row field. This enum starts at code 0, so VAR_0
     * is a real state and a lookup for "0" returns it rather than null.
     */
    public enum ScanType {

            VAR_0(ResManager.loadKDString("封面", "EafcBaseBillConstant_19", "eafc-base")
                    , "0"),
            VAR_1(ResManager.loadKDString("发票", "EafcBaseBillConstant_20", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("附件", "EafcBaseBillConstant_21", "eafc-base")
                    , "2");
            private String name;
            private String value;

            ScanType(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static ScanType getEnumByValue(String value) {
                ScanType[] tmpEnums = ScanType.values();
                for(ScanType tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Codes for the entry-row property fpy_collect_type. Lookup works as in the other enums, so
     * anything other than "1" or "2" gives null.
     */
    public enum FpyCollectType {

            VAR_1(ResManager.loadKDString("在线", "EafcBaseBillConstant_22", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("手工", "EafcBaseBillConstant_23", "eafc-base")
                    , "2");
            private String name;
            private String value;

            FpyCollectType(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static FpyCollectType getEnumByValue(String value) {
                FpyCollectType[] tmpEnums = FpyCollectType.values();
                for(FpyCollectType tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Five codes for the CHECK_STATUS property. Codes 4 and 5 are separate constants from codes 2
     * and 3, even though their labels extend the same wording. An equality test against VAR_2
     * therefore does not match a record holding code 4, nor does a test against VAR_3 match code
     * 5.
     */
    public enum CheckStatus {

            VAR_1(ResManager.loadKDString("未占用", "EafcBaseBillConstant_24", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("已占用", "EafcBaseBillConstant_25", "eafc-base")
                    , "2"),
            VAR_3(ResManager.loadKDString("占用超时", "EafcBaseBillConstant_26", "eafc-base")
                    , "3"),
            VAR_4(ResManager.loadKDString("已占用（不展示数据）", "EafcBaseBillConstant_27", "eafc-base")
                    , "4"),
            VAR_5(ResManager.loadKDString("占用超时（不展示数据）", "EafcBaseBillConstant_28", "eafc-base")
                    , "5");
            private String name;
            private String value;

            CheckStatus(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static CheckStatus getEnumByValue(String value) {
                CheckStatus[] tmpEnums = CheckStatus.values();
                for(CheckStatus tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Codes 1 to 4 for the ENCRYPT_TYPE property. They are strings, but with only single digits
     * here, string order and numeric order agree. Any code with two or more digits would break
     * that agreement.
     */
    public enum EncryptType {

            VAR_1(ResManager.loadKDString("公开", "EafcBaseBillConstant_29", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("秘密", "EafcBaseBillConstant_30", "eafc-base")
                    , "2"),
            VAR_3(ResManager.loadKDString("机密", "EafcBaseBillConstant_31", "eafc-base")
                    , "3"),
            VAR_4(ResManager.loadKDString("绝密", "EafcBaseBillConstant_32", "eafc-base")
                    , "4");
            private String name;
            private String value;

            EncryptType(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static EncryptType getEnumByValue(String value) {
                EncryptType[] tmpEnums = EncryptType.values();
                for(EncryptType tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Codes for the FILE_WAY property. The label comes from ResManager and can differ by language,
     * whereas the code is a fixed literal. Stored data and filters therefore belong on getValue(),
     * never on getName().
     */
    public enum FileWay {

            VAR_1(ResManager.loadKDString("散文件", "EafcBaseBillConstant_33", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("组合文件", "EafcBaseBillConstant_34", "eafc-base")
                    , "2"),
            VAR_3(ResManager.loadKDString("复合文件", "EafcBaseBillConstant_35", "eafc-base")
                    , "3");
            private String name;
            private String value;

            FileWay(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static FileWay getEnumByValue(String value) {
                FileWay[] tmpEnums = FileWay.values();
                for(FileWay tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Three codes for the OPEN_LOG property, resolved the same way as the other enums. An unknown
     * code yields null.
     */
    public enum OpenLog {

            VAR_1(ResManager.loadKDString("开放", "EafcBaseBillConstant_36", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("控制", "EafcBaseBillConstant_37", "eafc-base")
                    , "2"),
            VAR_3(ResManager.loadKDString("延期开放", "EafcBaseBillConstant_38", "eafc-base")
                    , "3");
            private String name;
            private String value;

            OpenLog(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static OpenLog getEnumByValue(String value) {
                OpenLog[] tmpEnums = OpenLog.values();
                for(OpenLog tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Codes for the STORAGE_PERIOD property. A code is not a number of years: code "1" carries the
     * 10-year label and code "2" the 30-year label. Arithmetic on the code does not give a
     * duration.
     */
    public enum StoragePeriod {

            VAR_1(ResManager.loadKDString("10年", "EafcBaseBillConstant_39", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("30年", "EafcBaseBillConstant_40", "eafc-base")
                    , "2"),
            VAR_3(ResManager.loadKDString("永久", "EafcBaseBillConstant_41", "eafc-base")
                    , "3");
            private String name;
            private String value;

            StoragePeriod(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static StoragePeriod getEnumByValue(String value) {
                StoragePeriod[] tmpEnums = StoragePeriod.values();
                for(StoragePeriod tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Two codes for the VOLUME_TYPE property. getEnumByValue("2") returns VAR_2, and any other
     * string except "1" returns null.
     */
    public enum VolumeType {

            VAR_1(ResManager.loadKDString("自动", "EafcBaseBillConstant_42", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("手动", "EafcBaseBillConstant_43", "eafc-base")
                    , "2");
            private String name;
            private String value;

            VolumeType(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static VolumeType getEnumByValue(String value) {
                VolumeType[] tmpEnums = VolumeType.values();
                for(VolumeType tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Codes for the FILE_STATUS property. Its labels use the same resource keys as BoxStatus (_44,
     * _45, _46), but in the opposite order. Here "1" is loaded with _44 and "3" with _46, whereas
     * BoxStatus loads "1" with _46 and "3" with _44. A code must be resolved with the enum that
     * matches its property; passing a FILE_STATUS code through BoxStatus gives the other label for
     * 1 and for 3.
     */
    public enum FileStatus {

            VAR_1(ResManager.loadKDString("已装盒", "EafcBaseBillConstant_44", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("虚拟装盒", "EafcBaseBillConstant_45", "eafc-base")
                    , "2"),
            VAR_3(ResManager.loadKDString("未装盒", "EafcBaseBillConstant_46", "eafc-base")
                    , "3");
            private String name;
            private String value;

            FileStatus(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static FileStatus getEnumByValue(String value) {
                FileStatus[] tmpEnums = FileStatus.values();
                for(FileStatus tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Two codes for the VOLCHECK_STATUS property. Any other input, including an empty string,
     * returns null from getEnumByValue.
     */
    public enum VolcheckStatus {

            VAR_1(ResManager.loadKDString("通过", "EafcBaseBillConstant_47", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("不通过", "EafcBaseBillConstant_48", "eafc-base")
                    , "2");
            private String name;
            private String value;

            VolcheckStatus(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static VolcheckStatus getEnumByValue(String value) {
                VolcheckStatus[] tmpEnums = VolcheckStatus.values();
                for(VolcheckStatus tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Codes for the BOX_STATUS property. Only code "2" (key _45) carries the same label here as in
     * FileStatus. Codes "1" and "3" carry each other's labels in the two enums.
     */
    public enum BoxStatus {

            VAR_1(ResManager.loadKDString("未装盒", "EafcBaseBillConstant_46", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("虚拟装盒", "EafcBaseBillConstant_45", "eafc-base")
                    , "2"),
            VAR_3(ResManager.loadKDString("已装盒", "EafcBaseBillConstant_44", "eafc-base")
                    , "3");
            private String name;
            private String value;

            BoxStatus(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static BoxStatus getEnumByValue(String value) {
                BoxStatus[] tmpEnums = BoxStatus.values();
                for(BoxStatus tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Codes for the INSPECT_STATUS property, starting at 0. Codes 0 and 1 carry the fail and pass
     * labels, while 2 and 3 carry the not-inspected and in-progress labels. A numeric range test
     * such as code greater than 0 would therefore mix a result with the unfinished states.
     */
    public enum InspectStatus {

            VAR_0(ResManager.loadKDString("检测不通过", "EafcBaseBillConstant_49", "eafc-base")
                    , "0"),
            VAR_1(ResManager.loadKDString("检测通过", "EafcBaseBillConstant_50", "eafc-base")
                    , "1"),
            /**
             * The resource keys for codes 2 and 3 end in _is2 and _is3 rather than continuing the
             * numbered sequence. The label is fetched by the key exactly as written, so changing
             * it changes which resource entry is read.
             */
            VAR_2(ResManager.loadKDString("未检测", "EafcBaseBillConstant_is2", "eafc-base")
                    , "2"),
            VAR_3(ResManager.loadKDString("检测中", "EafcBaseBillConstant_is3", "eafc-base")
                    , "3");
            private String name;
            private String value;

            InspectStatus(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static InspectStatus getEnumByValue(String value) {
                InspectStatus[] tmpEnums = InspectStatus.values();
                for(InspectStatus tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Twelve codes, "1" to "12", for the ARC_MONTH property, with no zero padding.
     * Integer.toString(month) for months 1 to 12 yields exactly these codes, while a padded "01"
     * returns null.
     */
    public enum ArcMonth {

            VAR_1(ResManager.loadKDString("1月", "EafcBaseBillConstant_51", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("2月", "EafcBaseBillConstant_52", "eafc-base")
                    , "2"),
            VAR_3(ResManager.loadKDString("3月", "EafcBaseBillConstant_53", "eafc-base")
                    , "3"),
            VAR_4(ResManager.loadKDString("4月", "EafcBaseBillConstant_54", "eafc-base")
                    , "4"),
            VAR_5(ResManager.loadKDString("5月", "EafcBaseBillConstant_55", "eafc-base")
                    , "5"),
            VAR_6(ResManager.loadKDString("6月", "EafcBaseBillConstant_56", "eafc-base")
                    , "6"),
            VAR_7(ResManager.loadKDString("7月", "EafcBaseBillConstant_57", "eafc-base")
                    , "7"),
            VAR_8(ResManager.loadKDString("8月", "EafcBaseBillConstant_58", "eafc-base")
                    , "8"),
            VAR_9(ResManager.loadKDString("9月", "EafcBaseBillConstant_59", "eafc-base")
                    , "9"),
            VAR_10(ResManager.loadKDString("10月", "EafcBaseBillConstant_60", "eafc-base")
                    , "10"),
            VAR_11(ResManager.loadKDString("11月", "EafcBaseBillConstant_61", "eafc-base")
                    , "11"),
            VAR_12(ResManager.loadKDString("12月", "EafcBaseBillConstant_62", "eafc-base")
                    , "12");
            private String name;
            private String value;

            ArcMonth(String name, String value) {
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
             * Example: getEnumByValue("12") runs all twelve comparisons and returns VAR_12 on the
             * last one. "13" or "0" falls through to null.
             */
            public static ArcMonth getEnumByValue(String value) {
                ArcMonth[] tmpEnums = ArcMonth.values();
                for(ArcMonth tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Codes for the SIGN_STATUS property, starting at 0. VAR_2, whose label says no sign-off is
     * needed, is a third state of its own and does not equal VAR_0.
     */
    public enum SignStatus {

            VAR_0(ResManager.loadKDString("待签收", "EafcBaseBillConstant_63", "eafc-base")
                    , "0"),
            VAR_1(ResManager.loadKDString("已签收", "EafcBaseBillConstant_64", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("无需签收", "EafcBaseBillConstant_65", "eafc-base")
                    , "2");
            private String name;
            private String value;

            SignStatus(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static SignStatus getEnumByValue(String value) {
                SignStatus[] tmpEnums = SignStatus.values();
                for(SignStatus tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

    /**
     * Codes for the FPY_STORAGE_STATUS property. Its labels and resource keys match StockStatus,
     * but the two enums are distinct types. A StockStatus constant never equals a FpyStorageStatus
     * constant, even when their codes match; comparing across them needs the getValue() strings.
     */
    public enum FpyStorageStatus {

            VAR_1(ResManager.loadKDString("未出库", "EafcBaseBillConstant_3", "eafc-base")
                    , "1"),
            VAR_2(ResManager.loadKDString("已出库", "EafcBaseBillConstant_4", "eafc-base")
                    , "2");
            private String name;
            private String value;

        FpyStorageStatus(String name, String value) {
                this.name = name;
                this.value = value;
            }
            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
            public static FpyStorageStatus getEnumByValue(String value) {
                FpyStorageStatus[] tmpEnums = FpyStorageStatus.values();
                for(FpyStorageStatus tmpEnum:tmpEnums) {
                    if(tmpEnum.getValue().equals(value)) {
                        return tmpEnum;
                    }
                }
                return null;
            }
    }

}
