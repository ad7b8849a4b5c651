/*
 * Names the eafc_report_quarter entity for code that reads or writes it: its form key, its
 * metadata type, its table name, many field keys, and two comma-separated field lists built from
 * those keys. Nested enums pair each fixed code that a status-like field may hold with a localized
 * label. Each enum offers getEnumByValue to turn a stored code string back into its constant.
 * There is no shared mutable state and no required call order. The only work done at load time is
 * the metadata lookup behind DT and the label lookups that run when each enum initializes.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * Holds only static members and nested enums. The String constants are compile-time constants, so
 * the compiler copies their text into any class that reads them, and such reads do not initialize
 * this class. Reading DT does initialize it. Each nested enum initializes on its own, the first
 * time it is used.
 */
public class EafcReportQuarterConstant {
    /**
     * Form key of the entity. DT's initializer repeats this text as a literal instead of referring
     * to this constant, so a change here must be made there too.
     */
    public final static String FORMBILLID = "eafc_report_quarter";
    /**
     * Fetched once, during class initialization, through EntityMetadataCache.getDataEntityType.
     * Because the String constants are inlined into their callers, this lookup runs only when DT
     * itself is read. If the call throws, class initialization fails with
     * ExceptionInInitializerError, and later reads of DT fail with NoClassDefFoundError.
     */
    public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType("eafc_report_quarter");
    /**
     * Primary key name. It is the first name in both ALLPROPERTY and HEADPROPERTY.
     */
    public final static String ID = "id";
    /**
     * Table name rather than a field key, so it appears in neither property list and must not be
     * added to them.
     */
    public final static String TABLE_NAME = "tk_eafc_report_quarter";
    /**
     * This key and the following keys down to ORG carry no eafc_ prefix, unlike every key declared
     * after ORG. Together with ID, they form the first eleven names of both property lists, in
     * this same order.
     */
    public final static String REPORTCODE = "reportcode";
    public final static String BILLNO = "billno";
    public final static String BILLSTATUS = "billstatus";
    public final static String CREATOR = "creator";
    public final static String MODIFIER = "modifier";
    public final static String AUDITOR = "auditor";
    public final static String AUDITDATE = "auditdate";
    public final static String MODIFYTIME = "modifytime";
    public final static String CREATETIME = "createtime";
    public final static String ORG = "org";
    /**
     *
     * 批号
     */
    public final static String BATCHNUM = "eafc_batchnum";
    /**
     *
     * 档号
     */
    public final static String ARCHIVENUM = "eafc_archivenum";
    /**
     *
     * 出库状态
     */
    public final static String STOCK_STATUS = "eafc_stock_status";
    /**
     *
     * 数据状态
     */
    public final static String DATA_STAUTS = "eafc_data_stauts";
    /**
     *
     * 失效时间
     */
    public final static String FEXPIRE_TIME = "eafc_fexpire_time";
    /**
     *
     * 移交时间
     */
    public final static String TRANSFER_TIME = "eafc_transfer_time";
    /**
     *
     * 移交状态
     */
    public final static String TRANSFER_STATUS = "eafc_transfer_status";
    /**
     *
     * 实体状态
     */
    public final static String ENTITY_STATUS = "eafc_entity_status";
    /**
     *
     * 唯一性标识
     */
    public final static String UNIQUEID = "eafc_uniqueid";
    /**
     *
     * 账薄类型
     */
    public final static String BOOK_TYPE = "eafc_book_type";
    /**
     *
     * 归档用户
     */
    public final static String ARCHIVE_USER = "eafc_archive_user";
    /**
     *
     * 分录：附件信息
     */
    public final static String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
    /**
     *
     * 文件类型
     */
    public final static String ENTRYFILE_FILETYPE = "eafc_filetype";
    /**
     *
     * 文件名
     */
    public final static String ENTRYFILE_FILENAME = "eafc_filename";
    /**
     *
     * 文件地址
     */
    public final static String ENTRYFILE_FILEURL = "eafc_fileurl";
    /**
     *
     * 文件创建时间
     */
    public final static String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";
    /**
     *
     * 文件更新时间
     */
    public final static String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";
    /**
     *
     * 签名
     */
    public final static String ENTRYFILE_SIGN = "eafc_sign";
    /**
     *
     * 解密符
     */
    public final static String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";
    /**
     *
     * 文件哈希值
     */
    public final static String ENTRYFILE_FILEHASH = "eafc_filehash";
    /**
     *
     * 文件编号
     */
    public final static String ENTRYFILE_CODE = "eafc_code";
    /**
     *
     * PDF签名文档标识
     */
    public final static String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";
    /**
     *
     * 基础数据反写
     */
    public final static String BASEDATAFIELD = "eafc_basedatafield";
    /**
     *
     * 占用状态
     */
    public final static String CHECK_STATUS = "eafc_check_status";
    /**
     *
     * 文件编号
     */
    public final static String FILE_CODE = "eafc_file_code";
    /**
     *
     * 文件签名
     */
    public final static String FILE_SIGN = "eafc_file_sign";
    /**
     *
     * 会计期间
     */
    public final static String PERIOD = "eafc_period";
    /**
     *
     * 归档时间
     */
    public final static String ARCHIVE_TIME = "eafc_archive_time";
    /**
     *
     * 更新时间
     */
    public final static String UPDATE_TIME = "eafc_update_time";
    /**
     *
     * 业务类型
     */
    public final static String BUSINESS = "eafc_business";
    /**
     *
     * 卷号
     */
    public final static String VOLUME = "eafc_volume";
    /**
     *
     * 加密类型
     */
    public final static String ENCRYPT_TYPE = "eafc_encrypt_type";
    /**
     *
     * 文件方式
     */
    public final static String FILE_WAY = "eafc_file_way";
    /**
     *
     * 文件数量
     */
    public final static String FILECOUNT = "eafc_filecount";
    /**
     *
     * 原文页数
     */
    public final static String PAGECOUNT = "eafc_pagecount";
    /**
     *
     * 箱号
     */
    public final static String BOX_NO = "eafc_box_no";
    /**
     *
     * 责任人
     */
    public final static String DUTY_USER = "eafc_duty_user";
    /**
     *
     * 开放日志
     */
    public final static String OPEN_LOG = "eafc_open_log";
    /**
     *
     * 备注
     */
    public final static String DESC = "eafc_desc";
    /**
     *
     * 保管期限
     */
    public final static String STORAGE_PERIOD = "eafc_storage_period";
    /**
     *
     * 登记时间
     */
    public final static String REGISTER_TIME = "eafc_register_time";
    /**
     *
     * 登记人
     */
    public final static String REGISTER = "eafc_register";
    /**
     *
     * 关联关系
     */
    public final static String RELATION = "eafc_relation";
    /**
     *
     * 关联获取卷内文件ID
     */
    public final static String VOLUME_RELATIONID = "eafc_volume_relationid";
    /**
     *
     * 组卷顺序
     */
    public final static String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
    /**
     *
     * 字头
     */
    public final static String SUBJECTWORD = "eafc_subjectword";
    /**
     *
     * 关联获取案卷ID
     */
    public final static String BOOK_RELATIONID = "eafc_book_relationid";
    /**
     *
     * 组卷方式
     */
    public final static String VOLUME_TYPE = "eafc_volume_type";
    /**
     *
     * 装盒状态
     */
    public final static String FILE_STATUS = "eafc_file_status";
    /**
     *
     * 校验结果
     */
    public final static String CHECK_RESULT = "eafc_check_result";
    /**
     *
     * 案卷级校验状态
     */
    public final static String VOLCHECK_STATUS = "eafc_volcheck_status";
    /**
     *
     * 案卷级校验结果
     */
    public final static String VOLCHECK_RESULT = "eafc_volcheck_result";
    /**
     *
     * 装盒状态
     */
    public final static String BOX_STATUS = "eafc_box_status";
    /**
     *
     * 检测结果
     */
    public final static String INSPECT_STATUS = "eafc_inspect_status";
    /**
     *
     * 检测结果详情
     */
    public final static String INSPECT_DETAIL = "eafc_inspect_detail";
    /**
     *
     * 移除原因
     */
    public final static String REMOVE_REASON = "eafc_remove_reason";
    /**
     *
     * 批销标识
     */
    public final static String REMOVE_SYMBOL = "eafc_remove_symbol";
    /**
     *
     * 来源系统
     */
    public final static String SOURCE_SYSTEM = "eafc_source_system";
    /**
     *
     * 档案归档年份
     */
    public final static String ARC_YEAR = "eafc_arc_year";
    /**
     *
     * 档案归档月
     */
    public final static String ARC_MONTH = "eafc_arc_month";
    /**
     *
     * 附件数量
     */
    public final static String ATTACHMENT_COUNT = "eafc_attachment_count";
    /**
     *
     * 签收状态
     */
    public final static String SIGN_STATUS = "eafc_sign_status";
    /**
     *
     * 箱号
     */
    public final static String BOX = "eafc_box";
    /**
     *
     * 所在位置
     */
    public final static String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
    /**
     *
     * 年份
     */
    public final static String YEAR = "eafc_year";
    /**
     *
     * 季度
     */
    public final static String QUARTER = "eafc_quarter";
    /**
     *
     * 季报表类型
     */
    public final static String TYPE = "eafc_type";
    /**
     *
     * 币别
     */
    public final static String CURRENCY = "eafc_currency";
    /**
     *
     * 凭证所在分组编码
     */
    public final static String VOUCHERORGNUMBER = "eafc_voucherorgnumber";
    /**
     *
     * 凭证所在分组名称
     */
    public final static String VOUCHERORGNAME = "eafc_voucherorgname";
    /**
     * Comma-separated field list for a full load, in declaration order: 70 header names plus 11
     * entry names, 81 in all. Fields of the eafc_entryfile entry are written as
     * "eafc_entryfile.<key>", and the entry's own id is listed as eafc_entryfile.id. A new field
     * constant must also be added here, and to HEADPROPERTY if it is a header field. A key left
     * out is not loaded by a query that uses this list.
     */
    public final static String ALLPROPERTY = "id,reportcode,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_year,eafc_quarter,eafc_type,eafc_currency,eafc_voucherorgnumber,eafc_voucherorgname";
    /**
     * Same as ALLPROPERTY minus the 11 eafc_entryfile names, leaving the 70 header fields. Keep
     * the two lists in step when header fields change.
     */
    public final static String HEADPROPERTY = "id,reportcode,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_year,eafc_quarter,eafc_type,eafc_currency,eafc_voucherorgnumber,eafc_voucherorgname";

    /**
     * The codes here are the letters "A", "B" and "C", while every other enum in this class uses
     * digit codes. The labels mean draft, submitted and audited. Matching is exact, so a
     * lower-case "a" finds no constant.
     */
    public enum Billstatus {
        /**
         * Each label is fetched by ResManager.loadKDString with a resource key and the "eafc-base"
         * argument. The call runs once, while the enum class initializes, and the result is kept
         * in name. getName afterwards returns that same String on every call.
         */
        VAR_A(ResManager.loadKDString("暂存","EafcReportQuarterConstant_0","eafc-base" ), "A"),
        VAR_B(ResManager.loadKDString("已提交","EafcReportQuarterConstant_1","eafc-base" ), "B"),
        VAR_C(ResManager.loadKDString("已审核","EafcReportQuarterConstant_2","eafc-base" ), "C");

        /**
         * Assigned only by the constructor in this enum, so each constant keeps the label and code
         * it was declared with.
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
         * Walks the constants in declaration order and returns the first one whose code equals
         * value, or null when none does. A null argument returns null rather than throwing,
         * because the stored code is the receiver of equals. Example: "B" stops at the second
         * constant and returns VAR_B, while "b" or " B" run through all three and return null.
         * Callers must therefore be ready for a null result.
         */
        public static Billstatus getEnumByValue(String value) {
            // values() returns a new array on each call. tmpEnums and enums both point to that one
            // array, so the loop reads a private copy.
            Billstatus[] tmpEnums = values();
            Billstatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                Billstatus tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
    /**
     * Two codes: "1" means not checked out and "2" means checked out. Both are strings, so a
     * caller holding a number must convert it before looking it up.
     */
    public enum StockStatus {
        VAR_1(ResManager.loadKDString("未出库","EafcReportQuarterConstant_3","eafc-base" ), "1"),
        VAR_2(ResManager.loadKDString("已出库","EafcReportQuarterConstant_4","eafc-base" ), "2");

        private String name;
        private String value;

        private StockStatus(String name, String value) {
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
         * Same exact-match scan as the other lookups. For instance, "2" returns VAR_2, while "3"
         * returns null, since only two constants exist.
         */
        public static StockStatus getEnumByValue(String value) {
            StockStatus[] tmpEnums = values();
            StockStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                StockStatus tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
    /**
     * The codes are not contiguous: "1" to "5", then "9", "11" and "12". Constant names follow the
     * codes rather than their positions, so VAR_9 has ordinal 5 and VAR_12 has ordinal 7. Only the
     * code string is what getEnumByValue matches, so a stored ordinal would not map back
     * correctly.
     */
    public enum DataStauts {
        VAR_1(ResManager.loadKDString("待匹配","EafcReportQuarterConstant_5","eafc-base" ), "1"),
        VAR_2(ResManager.loadKDString("待组卷","EafcReportQuarterConstant_6","eafc-base" ), "2"),
        VAR_3(ResManager.loadKDString("待归档","EafcReportQuarterConstant_7","eafc-base" ), "3"),
        VAR_4(ResManager.loadKDString("归档中","EafcReportQuarterConstant_8","eafc-base" ), "4"),
        VAR_5(ResManager.loadKDString("已归档","EafcReportQuarterConstant_9","eafc-base" ), "5"),
        /**
         * Code "9" is the removed state. No constant exists for "6", "7", "8" or "10".
         */
        VAR_9(ResManager.loadKDString("被移除","EafcReportQuarterConstant_10","eafc-base" ), "9"),
        VAR_11(ResManager.loadKDString("异常","EafcReportQuarterConstant_11","eafc-base" ), "11"),
        VAR_12(ResManager.loadKDString("已接收","EafcReportQuarterConstant_12","eafc-base" ), "12");

        private String name;
        private String value;

        private DataStauts(String name, String value) {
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
         * With "10", the loop checks all eight constants, finds no match and returns null. With
         * "11", it stops at the seventh constant, VAR_11. A zero-padded "09" also returns null,
         * because comparison is on the whole string.
         */
        public static DataStauts getEnumByValue(String value) {
            DataStauts[] tmpEnums = values();
            DataStauts[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                DataStauts tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
    /**
     * "1" means not handed over and "2" means handed over.
     */
    public enum TransferStatus {
        VAR_1(ResManager.loadKDString("未移交","EafcReportQuarterConstant_13","eafc-base" ), "1"),
        VAR_2(ResManager.loadKDString("已移交","EafcReportQuarterConstant_14","eafc-base" ), "2");

        private String name;
        private String value;

        private TransferStatus(String name, String value) {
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
         * Example: "1" returns VAR_1. An empty string matches neither code and returns null.
         */
        public static TransferStatus getEnumByValue(String value) {
            TransferStatus[] tmpEnums = values();
            TransferStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                TransferStatus tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
    /**
     * "1" means electronic only, and "2" means electronic plus paper.
     */
    public enum EntityStatus {
        VAR_1(ResManager.loadKDString("电子","EafcReportQuarterConstant_15","eafc-base" ), "1"),
        VAR_2(ResManager.loadKDString("电子+纸质","EafcReportQuarterConstant_16","eafc-base" ), "2");

        private String name;
        private String value;

        private EntityStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static EntityStatus getEnumByValue(String value) {
            EntityStatus[] tmpEnums = values();
            EntityStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                EntityStatus tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
    /**
     * Five codes. "4" and "5" carry the same occupied and timed-out meanings as "2" and "3". Their
     * labels add a suffix saying the data is not shown.
     */
    public enum CheckStatus {
        VAR_1(ResManager.loadKDString("未占用","EafcReportQuarterConstant_17","eafc-base" ), "1"),
        VAR_2(ResManager.loadKDString("已占用","EafcReportQuarterConstant_18","eafc-base" ), "2"),
        VAR_3(ResManager.loadKDString("占用超时","EafcReportQuarterConstant_19","eafc-base" ), "3"),
        /**
         * This label contains full-width parentheses, which are part of the resource text.
         */
        VAR_4(ResManager.loadKDString("已占用（不展示数据）","EafcReportQuarterConstant_20","eafc-base" ), "4"),
        VAR_5(ResManager.loadKDString("占用超时（不展示数据）","EafcReportQuarterConstant_21","eafc-base" ), "5");

        private String name;
        private String value;

        private CheckStatus(String name, String value) {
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
         * Example: "5" reaches the last constant and returns VAR_5, while "6" scans all five and
         * returns null.
         */
        public static CheckStatus getEnumByValue(String value) {
            CheckStatus[] tmpEnums = values();
            CheckStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                CheckStatus tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
    /**
     * Four codes, "1" to "4", labelled public, secret, confidential and top secret. Here the
     * labels rise in step with the codes.
     */
    public enum EncryptType {
        VAR_1(ResManager.loadKDString("公开","EafcReportQuarterConstant_22","eafc-base" ), "1"),
        VAR_2(ResManager.loadKDString("秘密","EafcReportQuarterConstant_23","eafc-base" ), "2"),
        VAR_3(ResManager.loadKDString("机密","EafcReportQuarterConstant_24","eafc-base" ), "3"),
        VAR_4(ResManager.loadKDString("绝密","EafcReportQuarterConstant_25","eafc-base" ), "4");

        private String name;
        private String value;

        private EncryptType(String name, String value) {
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
         * Example: "4" returns VAR_4. A padded " 4" or a null argument returns null.
         */
        public static EncryptType getEnumByValue(String value) {
            EncryptType[] tmpEnums = values();
            EncryptType[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                EncryptType tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
    /**
     * "1" means loose files, "2" combined files and "3" compound files.
     */
    public enum FileWay {
        VAR_1(ResManager.loadKDString("散文件","EafcReportQuarterConstant_26","eafc-base" ), "1"),
        VAR_2(ResManager.loadKDString("组合文件","EafcReportQuarterConstant_27","eafc-base" ), "2"),
        VAR_3(ResManager.loadKDString("复合文件","EafcReportQuarterConstant_28","eafc-base" ), "3");

        private String name;
        private String value;

        private FileWay(String name, String value) {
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
         * Example: "2" returns VAR_2, and "0" returns null because no constant carries that code.
         */
        public static FileWay getEnumByValue(String value) {
            FileWay[] tmpEnums = values();
            FileWay[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                FileWay tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
    /**
     * "1" means open, "2" controlled and "3" open after a delay.
     */
    public enum OpenLog {
        VAR_1(ResManager.loadKDString("开放","EafcReportQuarterConstant_29","eafc-base" ), "1"),
        VAR_2(ResManager.loadKDString("控制","EafcReportQuarterConstant_30","eafc-base" ), "2"),
        VAR_3(ResManager.loadKDString("延期开放","EafcReportQuarterConstant_31","eafc-base" ), "3");

        private String name;
        private String value;

        private OpenLog(String name, String value) {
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
         * Example: "3" returns VAR_3 after two failed comparisons, and "4" returns null.
         */
        public static OpenLog getEnumByValue(String value) {
            OpenLog[] tmpEnums = values();
            OpenLog[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                OpenLog tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
    /**
     * The codes "1", "2" and "3" stand for ten years, thirty years and permanent. The code is not
     * the number of years, so getEnumByValue("10") returns null, while "1" returns VAR_1, the
     * ten-year term.
     */
    public enum StoragePeriod {
        VAR_1(ResManager.loadKDString("10年","EafcReportQuarterConstant_32","eafc-base" ), "1"),
        VAR_2(ResManager.loadKDString("30年","EafcReportQuarterConstant_33","eafc-base" ), "2"),
        VAR_3(ResManager.loadKDString("永久","EafcReportQuarterConstant_34","eafc-base" ), "3");

        private String name;
        private String value;

        private StoragePeriod(String name, String value) {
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
         * Example: "3" returns VAR_3, the permanent term, and "30" returns null for the reason
         * given above.
         */
        public static StoragePeriod getEnumByValue(String value) {
            StoragePeriod[] tmpEnums = values();
            StoragePeriod[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                StoragePeriod tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
    /**
     * "1" means automatic and "2" means manual.
     */
    public enum VolumeType {
        VAR_1(ResManager.loadKDString("自动","EafcReportQuarterConstant_35","eafc-base" ), "1"),
        VAR_2(ResManager.loadKDString("手动","EafcReportQuarterConstant_36","eafc-base" ), "2");

        private String name;
        private String value;

        private VolumeType(String name, String value) {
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
         * Example: "2" returns VAR_2, and "manual" returns null, since only code strings are
         * compared, never labels.
         */
        public static VolumeType getEnumByValue(String value) {
            VolumeType[] tmpEnums = values();
            VolumeType[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                VolumeType tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
    /**
     * "1" means boxed, "2" virtually boxed and "3" not boxed. BoxStatus uses the same labels with
     * "1" and "3" swapped.
     */
    public enum FileStatus {
        VAR_1(ResManager.loadKDString("已装盒","EafcReportQuarterConstant_37","eafc-base" ), "1"),
        VAR_2(ResManager.loadKDString("虚拟装盒","EafcReportQuarterConstant_38","eafc-base" ), "2"),
        VAR_3(ResManager.loadKDString("未装盒","EafcReportQuarterConstant_39","eafc-base" ), "3");

        private String name;
        private String value;

        private FileStatus(String name, String value) {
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
         * Example: "1" returns VAR_1, whose label means boxed.
         */
        public static FileStatus getEnumByValue(String value) {
            FileStatus[] tmpEnums = values();
            FileStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                FileStatus tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * "1" means passed and "2" means not passed.
     */
    public enum VolcheckStatus {

        VAR_1(ResManager.loadKDString("通过","EafcReportQuarterConstant_40","eafc-base" ), "1"),
        VAR_2(ResManager.loadKDString("不通过","EafcReportQuarterConstant_41","eafc-base" ), "2");

        private String name;
        private String value;

        private VolcheckStatus(String name, String value) {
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
         * Example: "2" returns VAR_2, and "0" returns null.
         */
        public static VolcheckStatus getEnumByValue(String value) {
            VolcheckStatus[] tmpEnums = values();
            VolcheckStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                VolcheckStatus tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
    /**
     * Same three labels as FileStatus, but with codes in the opposite order: here "1" means not
     * boxed and "3" means boxed, while "2" means virtually boxed in both. A stored code must be
     * decoded with the enum that matches its field. Code "1" read through FileStatus gives boxed,
     * but read through BoxStatus gives not boxed.
     */
    public enum BoxStatus {
        /**
         * Reuses FileStatus's resource keys _39, _38 and _37, so a translation edited under one of
         * those keys changes the matching label in both enums.
         */
        VAR_1(ResManager.loadKDString("未装盒","EafcReportQuarterConstant_39","eafc-base" ), "1"),
        VAR_2(ResManager.loadKDString("虚拟装盒","EafcReportQuarterConstant_38","eafc-base" ), "2"),
        VAR_3(ResManager.loadKDString("已装盒","EafcReportQuarterConstant_37","eafc-base" ), "3");

        private String name;
        private String value;

        private BoxStatus(String name, String value) {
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
         * Example: "3" returns VAR_3, whose label means boxed.
         */
        public static BoxStatus getEnumByValue(String value) {
            BoxStatus[] tmpEnums = values();
            BoxStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                BoxStatus tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * "0" means failed, "1" passed, "2" not yet inspected and "3" inspection in progress. This
     * enum and SignStatus are the only ones here with a code "0".
     */
    public enum InspectStatus {
        VAR_0(ResManager.loadKDString("检测不通过","EafcReportQuarterConstant_42","eafc-base" ), "0"),
        VAR_1(ResManager.loadKDString("检测通过","EafcReportQuarterConstant_43","eafc-base" ), "1"),
        /**
         * The resource keys on this line and the next use an "is" suffix rather than the numbering
         * of the other keys. Each key is only a lookup name for its label.
         */
        VAR_2(ResManager.loadKDString("未检测","EafcReportQuarterConstant_is2","eafc-base" ), "2"),
        VAR_3(ResManager.loadKDString("检测中","EafcReportQuarterConstant_is3","eafc-base" ), "3");

        private String name;
        private String value;

        private InspectStatus(String name, String value) {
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
         * Example: "0" matches the first constant and returns VAR_0, and "4" returns null.
         */
        public static InspectStatus getEnumByValue(String value) {
            InspectStatus[] tmpEnums = values();
            InspectStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                InspectStatus tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
    /**
     * Twelve constants with codes "1" to "12" and no leading zeros, one for each calendar month.
     */
    public enum ArcMonth {
        VAR_1(ResManager.loadKDString("1月","EafcReportQuarterConstant_44","eafc-base" ), "1"),
        VAR_2(ResManager.loadKDString("2月","EafcReportQuarterConstant_45","eafc-base" ), "2"),
        VAR_3(ResManager.loadKDString("3月","EafcReportQuarterConstant_46","eafc-base" ), "3"),
        VAR_4(ResManager.loadKDString("4月","EafcReportQuarterConstant_47","eafc-base" ), "4"),
        VAR_5(ResManager.loadKDString("5月","EafcReportQuarterConstant_48","eafc-base" ), "5"),
        VAR_6(ResManager.loadKDString("6月","EafcReportQuarterConstant_49","eafc-base" ), "6"),
        VAR_7(ResManager.loadKDString("7月","EafcReportQuarterConstant_50","eafc-base" ), "7"),
        VAR_8(ResManager.loadKDString("8月","EafcReportQuarterConstant_51","eafc-base" ), "8"),
        VAR_9(ResManager.loadKDString("9月","EafcReportQuarterConstant_52","eafc-base" ), "9"),
        VAR_10(ResManager.loadKDString("10月","EafcReportQuarterConstant_53","eafc-base" ), "10"),
        VAR_11(ResManager.loadKDString("11月","EafcReportQuarterConstant_54","eafc-base" ), "11"),
        VAR_12(ResManager.loadKDString("12月","EafcReportQuarterConstant_55","eafc-base" ), "12");

        private String name;
        private String value;

        private ArcMonth(String name, String value) {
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
         * Example: "3" returns VAR_3, but "03" returns null because comparison is on the exact
         * string. "0" and "13" also return null, since no constant carries them.
         */
        public static ArcMonth getEnumByValue(String value) {
            ArcMonth[] tmpEnums = values();
            ArcMonth[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                ArcMonth tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * "0" means awaiting sign-off and "1" means signed off.
     */
    public enum SignStatus {
        VAR_0(ResManager.loadKDString("待签收","EafcReportQuarterConstant_56","eafc-base" ), "0"),
        VAR_1(ResManager.loadKDString("已签收","EafcReportQuarterConstant_57","eafc-base" ), "1");

        private String name;
        private String value;

        private SignStatus(String name, String value) {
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
         * Example: "0" returns VAR_0 on the first comparison, and "2" returns null.
         */
        public static SignStatus getEnumByValue(String value) {
            SignStatus[] tmpEnums = values();
            SignStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int index = 0; index < length; ++index) {
                SignStatus tmpEnum = enums[index];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
}
