/*
 * Holds the string keys of the journal deposit form "eafc_journal_deposit" and the metadata type
 * loaded for it. The keys cover its header fields, the fields of its two entry entities
 * (eafc_entryfile and eafc_eafc_entryentity), and two comma-joined field lists for loading
 * records. Nested enums map the stored string code of each status or category field to its display
 * label. Every enum keeps the code in value and the label in name. Each resolves a code back to a
 * constant with a static getEnumByValue, which scans values() in declaration order and returns
 * null when nothing matches.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * The String fields are compile-time constants, so Java copies them into callers, and reading them
 * does not initialize this class. Reading DT does, and it runs the metadata lookup for FORMBILLID
 * once; a failure there shows up as ExceptionInInitializerError and afterwards as
 * NoClassDefFoundError. ALLPROPERTY and HEADPROPERTY repeat the key literals rather than
 * referencing the fields, so renaming a key means editing both lists as well. HEADPROPERTY is
 * ALLPROPERTY without the dotted eafc_entryfile.* and eafc_eafc_entryentity.* keys. Some labels
 * repeat on distinct keys, such as 归档机构 on org and eafc_arcorg, and 档号 on three keys, so choose
 * fields by key, not by label.
 */
public class EafcJournalDepositConstant {
/* 归档业务模型, 流水保管 **/
    public final static String FORMBILLID = "eafc_journal_deposit";
/* dt **/
    public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
/* id **/
    public final static String ID = "id";
/* tk_eafc_journal_deposit **/
    public final static String TABLE_NAME = "tk_eafc_journal_deposit";
/* 单据编号 **/
    public final static String BILLNO = "billno";
/* 单据状态 **/
    public final static String BILLSTATUS = "billstatus";
/* 创建人 **/
    public final static String CREATOR = "creator";
/* 修改人 **/
    public final static String MODIFIER = "modifier";
/* 审核人 **/
    public final static String AUDITOR = "auditor";
/* 审核日期 **/
    public final static String AUDITDATE = "auditdate";
/* 修改时间 **/
    public final static String MODIFYTIME = "modifytime";
/* 创建时间 **/
    public final static String CREATETIME = "createtime";
/* 归档机构 **/
    public final static String ORG = "org";
/* 批次号 **/
    public final static String BATCHNUM = "eafc_batchnum";
/* 档号 **/
    public final static String ARCHIVENUM = "eafc_archivenum";
/* 出库状态 **/
    public final static String STOCK_STATUS = "eafc_stock_status";
/* 数据状态 **/
    public final static String DATA_STAUTS = "eafc_data_stauts";
/* 失效时间 **/
    public final static String FEXPIRE_TIME = "eafc_fexpire_time";
/* 移交日期 **/
    public final static String TRANSFER_TIME = "eafc_transfer_time";
/* 移交状态 **/
    public final static String TRANSFER_STATUS = "eafc_transfer_status";
/* 实体状态 **/
    public final static String ENTITY_STATUS = "eafc_entity_status";
/* 流水号 **/
    public final static String UNIQUEID = "eafc_uniqueid";
/* 档案类型 **/
    public final static String BOOK_TYPE = "eafc_book_type";
/* 当前归档人 **/
    public final static String ARCHIVE_USER = "eafc_archive_user";
/* 附件信息 **/
    public final static String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
/* 文件类型 **/
    public final static String ENTRYFILE_FILETYPE = "eafc_filetype";
/* 文件名称 **/
    public final static String ENTRYFILE_FILENAME = "eafc_filename";
/* 文件地址 **/
    public final static String ENTRYFILE_FILEURL = "eafc_fileurl";
/* 文件创建时间 **/
    public final static String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";
/* 文件修改时间 **/
    public final static String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";
/* 签名 **/
    public final static String ENTRYFILE_SIGN = "eafc_sign";
/* MD5 **/
    public final static String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";
/* 文件哈希 **/
    public final static String ENTRYFILE_FILEHASH = "eafc_filehash";
/* 档号 **/
    public final static String ENTRYFILE_CODE = "eafc_code";
/* 文件标识 **/
    public final static String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";
/* 文件次序 **/
    public final static String ENTRYFILE_FILE_ORDER = "eafc_file_order";
/* 文件来源系统 **/
    public final static String ENTRYFILE_FILE_SOURCE = "eafc_file_source";
/* 影像类型 **/
    public final static String ENTRYFILE_SCAN_TYPE = "eafc_scan_type";
/* 采集方式 **/
    public final static String ENTRYFILE_FPY_COLLECT_TYPE = "fpy_collect_type";
/* 文件创建人 **/
    public final static String ENTRYFILE_FPY_FILE_CREATER = "fpy_file_creater";
/* 旋转角度 **/
    public final static String ENTRYFILE_FPY_ROTATION_ANGLE = "fpy_rotation_angle";
/* 文件标签 **/
    public final static String ENTRYFILE_FPY_FILE_LABEL = "fpy_file_label";
/* PDF文件名称 **/
    public final static String ENTRYFILE_PDF_FILENAME = "eafc_pdf_filename";
/* PDF文件地址 **/
    public final static String ENTRYFILE_PDF_FILEURL = "eafc_pdf_fileurl";
/* 基础资料 **/
    public final static String BASEDATAFIELD = "eafc_basedatafield";
/* 检查状态 **/
    public final static String CHECK_STATUS = "eafc_check_status";
/* 气泡文件编码 **/
    public final static String FILE_CODE = "eafc_file_code";
/* 加签状态 **/
    public final static String FILE_SIGN = "eafc_file_sign";
/* 会计期间 **/
    public final static String PERIOD = "eafc_period";
/* 归档日期 **/
    public final static String ARCHIVE_TIME = "eafc_archive_time";
/* 更新时间 **/
    public final static String UPDATE_TIME = "eafc_update_time";
/* 业务范畴 **/
    public final static String BUSINESS = "eafc_business";
/* 卷（组卷方式为自动中填写） **/
    public final static String VOLUME = "eafc_volume";
/* 密级 **/
    public final static String ENCRYPT_TYPE = "eafc_encrypt_type";
/* 文件组成方式 **/
    public final static String FILE_WAY = "eafc_file_way";
/* 文件件数 **/
    public final static String FILECOUNT = "eafc_filecount";
/* 文件页数 **/
    public final static String PAGECOUNT = "eafc_pagecount";
/* 案盒号 **/
    public final static String BOX_NO = "eafc_box_no";
/* 责任人 **/
    public final static String DUTY_USER = "eafc_duty_user";
/* 开放日志 **/
    public final static String OPEN_LOG = "eafc_open_log";
/* 责任说明 **/
    public final static String DESC = "eafc_desc";
/* 保管期限 **/
    public final static String STORAGE_PERIOD = "eafc_storage_period";
/* 登记时间 **/
    public final static String REGISTER_TIME = "eafc_register_time";
/* 登记人 **/
    public final static String REGISTER = "eafc_register";
/* 关联关系 **/
    public final static String RELATION = "eafc_relation";
/* 组卷id **/
    public final static String VOLUME_RELATIONID = "eafc_volume_relationid";
/* 卷内序号 **/
    public final static String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
/* 学科领域 **/
    public final static String SUBJECTWORD = "eafc_subjectword";
/* 所属案卷 **/
    public final static String BOOK_RELATIONID = "eafc_book_relationid";
/* 组卷类型 **/
    public final static String VOLUME_TYPE = "eafc_volume_type";
/* 文件装盒状态 **/
    public final static String FILE_STATUS = "eafc_file_status";
/* 检查结果 **/
    public final static String CHECK_RESULT = "eafc_check_result";
/* 卷稽核状态 **/
    public final static String VOLCHECK_STATUS = "eafc_volcheck_status";
/* 卷检查结果 **/
    public final static String VOLCHECK_RESULT = "eafc_volcheck_result";
/* 装盒状态 **/
    public final static String BOX_STATUS = "eafc_box_status";
/* 检测状态 **/
    public final static String INSPECT_STATUS = "eafc_inspect_status";
/* 检测详情 **/
    public final static String INSPECT_DETAIL = "eafc_inspect_detail";
/* 移除原因 **/
    public final static String REMOVE_REASON = "eafc_remove_reason";
/* 移除说明 **/
    public final static String REMOVE_SYMBOL = "eafc_remove_symbol";
/* 来源系统 **/
    public final static String SOURCE_SYSTEM = "eafc_source_system";
/* 归档年度 **/
    public final static String ARC_YEAR = "eafc_arc_year";
/* 归档时间（月份） **/
    public final static String ARC_MONTH = "eafc_arc_month";
/* 附件数量 **/
    public final static String ATTACHMENT_COUNT = "eafc_attachment_count";
/* 签收状态 **/
    public final static String SIGN_STATUS = "eafc_sign_status";
/* 密集架箱号 **/
    public final static String BOX = "eafc_box";
/* 密集架货位  **/
    public final static String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
/* 移交id **/
    public final static String VOLUME_OLDRELID = "eafc_volume_oldrelid";
/* 归档机构 **/
    public final static String ARCORG = "eafc_arcorg";
/* 按期间 **/
    public final static String PERIOD_NEW = "eafc_period_new";
/* 归属公司 **/
    public final static String GENERAL_ORG = "eafc_general_org";
/* 出库状态 **/
    public final static String FPY_STORAGE_STATUS = "fpy_storage_status";
/* 组卷时间 **/
    public final static String VOLUME_TIME = "eafc_volume_time";
/* 装盒人 **/
    public final static String FPY_BOX_USER = "fpy_box_user";
/* 装盒时间 **/
    public final static String FPY_BOX_DATE = "fpy_box_date";
/* 箱号 **/
    public final static String FPY_BOX_SERIAL = "fpy_box_serial";
/* 手工录入项 **/
    public final static String MANUAL_ITEMS = "eafc_manual_items";
/* 箱内序列号 **/
    public final static String BOX_SERIALNO = "eafc_box_serialno";
/* 档号 **/
    public final static String FILE_NO = "eafc_file_no";
/* 银行账号 **/
    public final static String BANK_ACCOUNT = "eafc_bank_account";
/* 币别 **/
    public final static String CURRENCY = "eafc_currency";
/* 出纳 **/
    public final static String CASHIER = "eafc_cashier";
/* 会计 **/
    public final static String ACCOUNTING = "eafc_accounting";
/* 日期 **/
    public final static String DATE = "eafc_date";
/* 实体 **/
    public final static String ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY = "eafc_eafc_entryentity";
/* 记账日期 **/
    public final static String EAFC_ENTRYENTITY_POSTING_DATE = "eafc_posting_date";
/* 业务日期 **/
    public final static String EAFC_ENTRYENTITY_BUSINESS_DATE = "eafc_business_date";
/* 摘要 **/
    public final static String EAFC_ENTRYENTITY_ABSTRACT = "eafc_abstract";
/* 借方金额 **/
    public final static String EAFC_ENTRYENTITY_DEBIT_AMOUNT = "eafc_debit_amount";
/* 贷方金额 **/
    public final static String EAFC_ENTRYENTITY_CREDIT_AMOUNT = "eafc_credit_amount";
/* 交易类型 **/
    public final static String EAFC_ENTRYENTITY_TRADE_TYPE = "eafc_trade_type";
/* 余额 **/
    public final static String EAFC_ENTRYENTITY_BALANCE = "eafc_balance";
/* 对方户名 **/
    public final static String EAFC_ENTRYENTITY_OTHER_ACCOUNT = "eafc_other_account";
/* 科目编号 **/
    public final static String SUBJCODE = "eafc_subjcode";
/* 科目名称 **/
    public final static String SUBJNAME = "eafc_subjname";
/* 开户行 **/
    public final static String OPENING_BANK = "eafc_opening_bank";
/* 税号 **/
    public final static String VOUCHERORGNUMBER = "eafc_voucherorgnumber";
/* 公司名称 **/
    public final static String VOUCHERORGNAME = "eafc_voucherorgname";
/* 审核人 **/
    public final static String FPY_AUDITOR = "fpy_auditor";
/* 审核时间 **/
    public final static String FPY_AUDITDATE = "fpy_auditdate";
/* 创建人 **/
    public final static String FPY_CREATOR = "fpy_creator";
/* 创建时间 **/
    public final static String FPY_CREATETIME = "fpy_createtime";
/* 更新人 **/
    public final static String FPY_MODIFIER = "fpy_modifier";
/* 更新时间 **/
    public final static String FPY_MODIFYTIME = "fpy_modifytime";
/* 所有字段 **/
    public final static String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_entryfile.eafc_file_order,eafc_entryfile.eafc_file_source,eafc_entryfile.eafc_scan_type,eafc_entryfile.fpy_collect_type,eafc_entryfile.fpy_file_creater,eafc_entryfile.fpy_rotation_angle,eafc_entryfile.fpy_file_label,eafc_entryfile.eafc_pdf_filename,eafc_entryfile.eafc_pdf_fileurl,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,eafc_volume_time,fpy_box_user,fpy_box_date,fpy_box_serial,eafc_manual_items,eafc_box_serialno,eafc_file_no,eafc_bank_account,eafc_currency,eafc_cashier,eafc_accounting,eafc_date,eafc_eafc_entryentity.id,eafc_eafc_entryentity.eafc_posting_date,eafc_eafc_entryentity.eafc_business_date,eafc_eafc_entryentity.eafc_abstract,eafc_eafc_entryentity.eafc_debit_amount,eafc_eafc_entryentity.eafc_credit_amount,eafc_eafc_entryentity.eafc_trade_type,eafc_eafc_entryentity.eafc_balance,eafc_eafc_entryentity.eafc_other_account,eafc_subjcode,eafc_subjname,eafc_opening_bank,eafc_voucherorgnumber,eafc_voucherorgname,fpy_auditor,fpy_auditdate,fpy_creator,fpy_createtime,fpy_modifier,fpy_modifytime";
/* 头信息 **/
    public final static String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,eafc_volume_time,fpy_box_user,fpy_box_date,fpy_box_serial,eafc_manual_items,eafc_box_serialno,eafc_file_no,eafc_bank_account,eafc_currency,eafc_cashier,eafc_accounting,eafc_date,eafc_subjcode,eafc_subjname,eafc_opening_bank,eafc_voucherorgnumber,eafc_voucherorgname,fpy_auditor,fpy_auditdate,fpy_creator,fpy_createtime,fpy_modifier,fpy_modifytime";
    /**
     * 单据状态
     */
    public enum Billstatus {
        /**
         * 暂存
         */
        VAR_A("暂存", "A"),
        /**
         * 已提交
         */
        VAR_B("已提交", "B"),
        /**
         * 已审核
         */
        VAR_C("已审核", "C");

        /**
         * Display label for the stored code. It is assigned only by the constructor, like value,
         * and no setter is declared, so both stay fixed for each constant.
         */
        private String name;
        /**
         * Stored code as a one-letter string: "A" for 暂存, "B" for 已提交, "C" for 已审核. Lookups use
         * this code, never the constant name or its ordinal.
         */
        private String value;

        /**
         * Runs once per constant when the enum initializes, taking the label first and the code
         * second. Swapping the arguments would make getEnumByValue match labels instead of codes.
         */
        private Billstatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label, for example 已审核 for VAR_C. It is for display only, since lookups go
         * by code.
         */
        public String getName() {
            return this.name;
        }

        /**
         * Returns the code to store or compare, for example "B" for VAR_B.
         */
        public String getValue() {
            return this.value;
        }

        /**
         * 根据值获取枚举
         *
         * @param value
         * @return Billstatus
         */
        public static Billstatus getEnumByValue(String value) {
            // values() returns a new copy of the constants in declaration order, so each call
            // scans from VAR_A.
            Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
                // The constant's own value is the receiver of equals, so a null argument simply
                // fails every test instead of throwing. The match is exact and case-sensitive, so
                // "c" or " C" finds nothing.
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Reached for null, empty or unknown codes, so callers must check the result for null
            // before calling getName or getValue on it.
            return null;
        }
    }
    /**
     * 出库状态
     */
    public enum StockStatus {
        /**
         * 未出库
         */
        VAR_1("未出库", "1"),
        /**
         * 已出库
         */
        VAR_2("已出库", "2");

        /**
         * Codes "1" for 未出库 and "2" for 已出库. FpyStorageStatus below carries the same pairs, but
         * the two are separate types, so a constant of one cannot be passed where the other is
         * expected.
         */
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
         * 根据值获取枚举
         *
         * @param value
         * @return StockStatus
         */
        public static StockStatus getEnumByValue(String value) {
            // For "2", the scan tests VAR_1, fails, then returns VAR_2; a miss costs both
            // comparisons.
            StockStatus[] tmpEnums = StockStatus.values();
            for (StockStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for anything besides "1" and "2", including "0" and a null argument.
            return null;
        }
    }
    /**
     * 数据状态
     */
    public enum DataStauts {
        /**
         * 待匹配
         */
        VAR_1("待匹配", "1"),
        /**
         * 待组卷
         */
        VAR_2("待组卷", "2"),
        /**
         * 已组卷
         */
        VAR_3("已组卷", "3"),
        /**
         * 归档中
         */
        VAR_4("归档中", "4"),
        /**
         * 已归档
         */
        VAR_5("已归档", "5"),
        /**
         * 被移除
         */
        VAR_9("被移除", "9"),
        /**
         * 异常
         */
        VAR_11("异常", "11"),
        /**
         * 检测中
         */
        VAR_12("检测中", "12");

        /**
         * Codes are not contiguous: "1" to "5", then "9", "11" and "12". The constant names follow
         * the codes, so ordinal() must not stand in for the code; VAR_9, for example, has ordinal
         * 5.
         */
        private String name;
        private String value;

        /**
         * Label and code come in that order, and here the code may be two characters long, as with
         * "11" for 异常.
         */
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
         * 根据值获取枚举
         *
         * @param value
         * @return DataStauts
         */
        public static DataStauts getEnumByValue(String value) {
            DataStauts[] tmpEnums = DataStauts.values();
            for (DataStauts tmpEnum : tmpEnums) {
                // equals compares whole strings, so "1" finds VAR_1 and never VAR_11 or VAR_12.
                // "11" finds VAR_11 as the seventh constant, after six misses.
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for gaps such as "6" or "10", which have no constant, as well as for null.
            return null;
        }
    }
    /**
     * 移交状态
     */
    public enum TransferStatus {
        /**
         * 未移交
         */
        VAR_1("未移交", "1"),
        /**
         * 已移交
         */
        VAR_2("已移交", "2");

        /**
         * Codes "1" for 未移交 and "2" for 已移交; any other string has no constant.
         */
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
         * 根据值获取枚举
         *
         * @param value
         * @return TransferStatus
         */
        public static TransferStatus getEnumByValue(String value) {
            // A fresh array on each call, so the lookup allocates every time it runs.
            TransferStatus[] tmpEnums = TransferStatus.values();
            for (TransferStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null when the code is neither "1" nor "2".
            return null;
        }
    }
    /**
     * 实体状态
     */
    public enum EntityStatus {
        /**
         * 电子
         */
        VAR_1("电子", "1"),
        /**
         * 电子+纸质
         */
        VAR_2("电子+纸质", "2");

        /**
         * Code "1" means 电子 and "2" means 电子+纸质. The second label contains a plus sign and is
         * meant for display, not for parsing.
         */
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

        /**
         * 根据值获取枚举
         *
         * @param value
         * @return EntityStatus
         */
        public static EntityStatus getEnumByValue(String value) {
            // Two constants, so at most two comparisons before the result is known.
            EntityStatus[] tmpEnums = EntityStatus.values();
            for (EntityStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for codes outside "1" and "2".
            return null;
        }
    }
    /**
     * 文件来源系统
     */
    public enum FileSource {
        /**
         * 星瀚影像
         */
        VAR_1("星瀚影像", "1"),
        /**
         * aws影像
         */
        VAR_2("aws影像", "2");

        /**
         * Codes "1" for 星瀚影像 and "2" for aws影像. The label is a readable name only, and the code
         * alone identifies the source.
         */
        private String name;
        private String value;

        private FileSource(String name, String value) {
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
         * 根据值获取枚举
         *
         * @param value
         * @return FileSource
         */
        public static FileSource getEnumByValue(String value) {
            // Iterates in declaration order, VAR_1 then VAR_2.
            FileSource[] tmpEnums = FileSource.values();
            for (FileSource tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null when the code names no listed source.
            return null;
        }
    }
    /**
     * 影像类型
     */
    public enum ScanType {
        /**
         * 封面
         */
        VAR_0("封面", "0"),
        /**
         * 发票
         */
        VAR_1("发票", "1"),
        /**
         * 附件
         */
        VAR_2("附件", "2");

        /**
         * Codes start at "0" (封面), then "1" (发票) and "2" (附件). Here ordinal happens to equal the
         * numeric code, but the lookup compares strings, so a padded "00" finds nothing.
         */
        private String name;
        private String value;

        private ScanType(String name, String value) {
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
         * 根据值获取枚举
         *
         * @param value
         * @return ScanType
         */
        public static ScanType getEnumByValue(String value) {
            // Scans VAR_0, VAR_1, VAR_2 in that order.
            ScanType[] tmpEnums = ScanType.values();
            for (ScanType tmpEnum : tmpEnums) {
                // "0" returns VAR_0 on the first test; "2" needs all three.
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for any other string, including null.
            return null;
        }
    }
    /**
     * 采集方式
     */
    public enum FpyCollectType {
        /**
         * 在线
         */
        VAR_1("在线", "1"),
        /**
         * 手工
         */
        VAR_2("手工", "2");

        /**
         * Codes "1" for 在线 and "2" for 手工.
         */
        private String name;
        private String value;

        private FpyCollectType(String name, String value) {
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
         * 根据值获取枚举
         *
         * @param value
         * @return FpyCollectType
         */
        public static FpyCollectType getEnumByValue(String value) {
            // Fresh copy of both constants for each lookup.
            FpyCollectType[] tmpEnums = FpyCollectType.values();
            for (FpyCollectType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null when the code is not "1" or "2".
            return null;
        }
    }
    /**
     * 检查状态
     */
    public enum CheckStatus {
        /**
         * 未占用
         */
        VAR_1("未占用", "1"),
        /**
         * 已占用
         */
        VAR_2("已占用", "2"),
        /**
         * 占用超时
         */
        VAR_3("占用超时", "3"),
        /**
         * 已占用（不展示数据）
         */
        VAR_4("已占用（不展示数据）", "4"),
        /**
         * 占用超时（不展示数据）
         */
        VAR_5("占用超时（不展示数据）", "5");

        /**
         * Five codes from "1" to "5". "4" and "5" reuse the wording of "2" and "3" with （不展示数据）
         * added, but they are distinct codes, so getEnumByValue("4") returns VAR_4, never VAR_2.
         */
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
         * 根据值获取枚举
         *
         * @param value
         * @return CheckStatus
         */
        public static CheckStatus getEnumByValue(String value) {
            // Declaration order is VAR_1 through VAR_5, so "5" is found on the fifth test.
            CheckStatus[] tmpEnums = CheckStatus.values();
            for (CheckStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for "0", "6" or any non-matching string.
            return null;
        }
    }
    /**
     * 密级
     */
    public enum EncryptType {
        /**
         * 公开
         */
        VAR_1("公开", "1"),
        /**
         * 秘密
         */
        VAR_2("秘密", "2"),
        /**
         * 机密
         */
        VAR_3("机密", "3"),
        /**
         * 绝密
         */
        VAR_4("绝密", "4");

        /**
         * Codes "1" for 公开, "2" for 秘密, "3" for 机密 and "4" for 绝密.
         */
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
         * 根据值获取枚举
         *
         * @param value
         * @return EncryptType
         */
        public static EncryptType getEnumByValue(String value) {
            // Up to four comparisons; "4" is matched last.
            EncryptType[] tmpEnums = EncryptType.values();
            for (EncryptType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for codes outside "1" to "4".
            return null;
        }
    }
    /**
     * 文件组成方式
     */
    public enum FileWay {
        /**
         * 散文件
         */
        VAR_1("散文件", "1"),
        /**
         * 组合文件
         */
        VAR_2("组合文件", "2"),
        /**
         * 复合文件
         */
        VAR_3("复合文件", "3");

        /**
         * Codes "1" for 散文件, "2" for 组合文件 and "3" for 复合文件.
         */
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
         * 根据值获取枚举
         *
         * @param value
         * @return FileWay
         */
        public static FileWay getEnumByValue(String value) {
            // Checks the three constants in declaration order.
            FileWay[] tmpEnums = FileWay.values();
            for (FileWay tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null when no constant carries the code.
            return null;
        }
    }
    /**
     * 开放日志
     */
    public enum OpenLog {
        /**
         * 开放
         */
        VAR_1("开放", "1"),
        /**
         * 控制
         */
        VAR_2("控制", "2"),
        /**
         * 延期开放
         */
        VAR_3("延期开放", "3");

        /**
         * Codes "1" for 开放, "2" for 控制 and "3" for 延期开放.
         */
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
         * 根据值获取枚举
         *
         * @param value
         * @return OpenLog
         */
        public static OpenLog getEnumByValue(String value) {
            // Scan order matches the declaration, VAR_1 first.
            OpenLog[] tmpEnums = OpenLog.values();
            for (OpenLog tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for unknown or null input.
            return null;
        }
    }
    /**
     * 保管期限
     */
    public enum StoragePeriod {
        /**
         * 10年
         */
        VAR_1("10年", "1"),
        /**
         * 30年
         */
        VAR_2("30年", "2"),
        /**
         * 永久
         */
        VAR_3("永久", "3");

        /**
         * The code is not the number of years: "1" is 10年, "2" is 30年 and "3" is 永久. Read the
         * label, or compare codes, rather than doing arithmetic on the code.
         */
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
         * 根据值获取枚举
         *
         * @param value
         * @return StoragePeriod
         */
        public static StoragePeriod getEnumByValue(String value) {
            // Three constants are checked in declaration order.
            StoragePeriod[] tmpEnums = StoragePeriod.values();
            for (StoragePeriod tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for anything other than "1", "2" or "3", such as "10".
            return null;
        }
    }
    /**
     * 组卷类型
     */
    public enum VolumeType {
        /**
         * 自动
         */
        VAR_1("自动", "1"),
        /**
         * 手动
         */
        VAR_2("手动", "2"),
        /**
         * 扫码组卷
         */
        VAR_3("扫码组卷", "3");

        /**
         * Codes "1" for 自动, "2" for 手动 and "3" for 扫码组卷.
         */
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
         * 根据值获取枚举
         *
         * @param value
         * @return VolumeType
         */
        public static VolumeType getEnumByValue(String value) {
            // Three-step scan, VAR_1 to VAR_3.
            VolumeType[] tmpEnums = VolumeType.values();
            for (VolumeType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null when the code is not one of the three.
            return null;
        }
    }
    /**
     * 文件装盒状态
     */
    public enum FileStatus {
        /**
         * 已装盒
         */
        VAR_1("已装盒", "1"),
        /**
         * 虚拟装盒
         */
        VAR_2("虚拟装盒", "2"),
        /**
         * 未装盒
         */
        VAR_3("未装盒", "3");

        /**
         * Here "1" is 已装盒 and "3" is 未装盒. BoxStatus below uses the opposite assignment, so a code
         * must be resolved with the enum for its own field: "1" means 已装盒 here but 未装盒 there.
         */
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
         * 根据值获取枚举
         *
         * @param value
         * @return FileStatus
         */
        public static FileStatus getEnumByValue(String value) {
            // Checks VAR_1, VAR_2 and VAR_3 in order.
            FileStatus[] tmpEnums = FileStatus.values();
            for (FileStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for codes outside "1" to "3".
            return null;
        }
    }
    /**
     * 卷稽核状态
     */
    public enum VolcheckStatus {
        /**
         * 通过
         */
        VAR_1("通过", "1"),
        /**
         * 不通过
         */
        VAR_2("不通过", "2");

        /**
         * Codes "1" for 通过 and "2" for 不通过. InspectStatus uses "0" for its failing state and "2"
         * for 未检测, so pass/fail codes are not shared across enums.
         */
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
         * 根据值获取枚举
         *
         * @param value
         * @return VolcheckStatus
         */
        public static VolcheckStatus getEnumByValue(String value) {
            // Two comparisons at most.
            VolcheckStatus[] tmpEnums = VolcheckStatus.values();
            for (VolcheckStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for "0" and any other unknown code.
            return null;
        }
    }
    /**
     * 装盒状态
     */
    public enum BoxStatus {
        /**
         * 未装盒
         */
        VAR_1("未装盒", "1"),
        /**
         * 虚拟装盒
         */
        VAR_2("虚拟装盒", "2"),
        /**
         * 已装盒
         */
        VAR_3("已装盒", "3");

        /**
         * "1" is 未装盒, "2" is 虚拟装盒 and "3" is 已装盒, the reverse of FileStatus for codes "1" and "3";
         * only "2" means the same in both.
         */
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
         * 根据值获取枚举
         *
         * @param value
         * @return BoxStatus
         */
        public static BoxStatus getEnumByValue(String value) {
            // Scans VAR_1 to VAR_3 in declaration order.
            BoxStatus[] tmpEnums = BoxStatus.values();
            for (BoxStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null when the code is not "1", "2" or "3".
            return null;
        }
    }
    /**
     * 检测状态
     */
    public enum InspectStatus {
        /**
         * 检测不通过
         */
        VAR_0("检测不通过", "0"),
        /**
         * 检测通过
         */
        VAR_1("检测通过", "1"),
        /**
         * 未检测
         */
        VAR_2("未检测", "2"),
        /**
         * 检测中
         */
        VAR_3("检测中", "3");

        /**
         * Codes start at "0": "0" is 检测不通过, "1" is 检测通过, "2" is 未检测 and "3" is 检测中.
         */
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
         * 根据值获取枚举
         *
         * @param value
         * @return InspectStatus
         */
        public static InspectStatus getEnumByValue(String value) {
            // Declaration order starts with VAR_0, so "0" is found on the first test.
            InspectStatus[] tmpEnums = InspectStatus.values();
            for (InspectStatus tmpEnum : tmpEnums) {
                // Exact string match, so an integer result must be turned into its plain decimal
                // text, for example "1", before the lookup.
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for codes outside "0" to "3".
            return null;
        }
    }
    /**
     * 归档时间（月份）
     */
    public enum ArcMonth {
        /**
         * 1月
         */
        VAR_1("1月", "1"),
        /**
         * 2月
         */
        VAR_2("2月", "2"),
        /**
         * 3月
         */
        VAR_3("3月", "3"),
        /**
         * 4月
         */
        VAR_4("4月", "4"),
        /**
         * 5月
         */
        VAR_5("5月", "5"),
        /**
         * 6月
         */
        VAR_6("6月", "6"),
        /**
         * 7月
         */
        VAR_7("7月", "7"),
        /**
         * 8月
         */
        VAR_8("8月", "8"),
        /**
         * 9月
         */
        VAR_9("9月", "9"),
        /**
         * 10月
         */
        VAR_10("10月", "10"),
        /**
         * 11月
         */
        VAR_11("11月", "11"),
        /**
         * 12月
         */
        VAR_12("12月", "12");

        /**
         * Codes are "1" to "12" without leading zeros, so "3" finds VAR_3 but "03" returns null. A
         * 1-based month turned into text with String.valueOf matches directly, and ordinal() is
         * the month minus one.
         */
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
         * 根据值获取枚举
         *
         * @param value
         * @return ArcMonth
         */
        public static ArcMonth getEnumByValue(String value) {
            // Twelve constants are scanned in month order.
            ArcMonth[] tmpEnums = ArcMonth.values();
            for (ArcMonth tmpEnum : tmpEnums) {
                // "12" is matched only by VAR_12, after eleven misses; "1" never matches VAR_10 to
                // VAR_12 because the whole string must be equal.
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for "0", "13", padded months or null.
            return null;
        }
    }
    /**
     * 签收状态
     */
    public enum SignStatus {
        /**
         * 待签收
         */
        VAR_0("待签收", "0"),
        /**
         * 已签收
         */
        VAR_1("已签收", "1"),
        /**
         * 无需签收
         */
        VAR_2("无需签收", "2");

        /**
         * Codes "0" for 待签收, "1" for 已签收 and "2" for 无需签收.
         */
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
         * 根据值获取枚举
         *
         * @param value
         * @return SignStatus
         */
        public static SignStatus getEnumByValue(String value) {
            // Begins with VAR_0, following the declaration.
            SignStatus[] tmpEnums = SignStatus.values();
            for (SignStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for any code other than "0", "1" or "2".
            return null;
        }
    }
    /**
     * 出库状态
     */
    public enum FpyStorageStatus {
        /**
         * 未出库
         */
        VAR_1("未出库", "1"),
        /**
         * 已出库
         */
        VAR_2("已出库", "2");

        /**
         * Same codes and labels as StockStatus ("1" 未出库, "2" 已出库), kept as a separate type for the
         * fpy_storage_status key.
         */
        private String name;
        private String value;

        private FpyStorageStatus(String name, String value) {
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
         * 根据值获取枚举
         *
         * @param value
         * @return FpyStorageStatus
         */
        public static FpyStorageStatus getEnumByValue(String value) {
            // Fresh array of the two constants for each call.
            FpyStorageStatus[] tmpEnums = FpyStorageStatus.values();
            for (FpyStorageStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null when the code is neither "1" nor "2".
            return null;
        }
    }
}
