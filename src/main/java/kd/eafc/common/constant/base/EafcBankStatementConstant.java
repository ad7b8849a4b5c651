/*
 * Defines the property keys of the bank statement bill, its file-information entry and its
 * transaction-detail entry, plus two comma-joined key lists built from them. Header keys are bare
 * names, while entry fields appear in ALLPROPERTY as entryKey.fieldKey paths, so a caller can pick
 * ALLPROPERTY to include entry rows or HEADPROPERTY to stay on the header. Nested enums translate
 * stored string codes into labels loaded through ResManager.loadKDString. Every enum has a static
 * getEnumByValue that maps a code back to its constant and returns null when nothing matches. DT
 * and all labels are computed once, when the outer class or the enum in question is first
 * initialized.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * Only static members are declared, so callers reach everything through the class name. Reading a
 * String key alone does not load the class, because those keys are inlined compile-time constants.
 * Touching DT or a nested enum does trigger initialization.
 */
public class EafcBankStatementConstant {
	/**
	 * 银行对账单
	 */
	public static final String FORMBILLID = "eafc_bank_statement";
    /**
     * Resolved in the static initializer, so the metadata cache must be able to serve this entity
     * when the class is first initialized. An exception from the lookup surfaces as
     * ExceptionInInitializerError, and the class stays unusable afterwards. Unlike the String
     * keys, DT is not a compile-time constant, so reading it is what forces that initialization.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    /** 基础信息 */
    public static final String ID = "id";
    /** 表名 */
    public static final String TABLE_NAME = "tk_eafc_bank_statement";
    /** 单据编号 */
    public static final String BILLNO = "billno";
    /** 单据状态 */
    public static final String BILLSTATUS = "billstatus";
    /** 创建人 */
    public static final String CREATOR = "creator";
    /** 修改人 */
    public static final String MODIFIER = "modifier";
    /** 审核人 */
    public static final String AUDITOR = "auditor";
    /** 审核日期 */
    public static final String AUDITDATE = "auditdate";
    /** 修改时间 */
    public static final String MODIFYTIME = "modifytime";
    /** 创建时间 */
    public static final String CREATETIME = "createtime";
    /** 组织 */
    public static final String ORG = "org";
    
    //电子档案信息
    /** 批次号 */
    public static final String BATCHNUM = "eafc_batchnum";
    /** 档号 */
    public static final String ARCHIVENUM = "eafc_archivenum";
    /** 库存状态 */
    public static final String STOCK_STATUS = "eafc_stock_status";
    /** 数据状态 */
    public static final String DATA_STAUTS = "eafc_data_stauts";
    /** 保管期限到期时间 */
    public static final String FEXPIRE_TIME = "eafc_fexpire_time";
    /** 转档时间 */
    public static final String TRANSFER_TIME = "eafc_transfer_time";
    /** 转档状态 */
    public static final String TRANSFER_STATUS = "eafc_transfer_status";
    /** 实体状态 */
    public static final String ENTITY_STATUS = "eafc_entity_status";
    /** 处理后文件唯一标识 */
    public static final String UNIQUEID = "eafc_uniqueid";
    /** 账簿类型 */
    public static final String BOOK_TYPE = "eafc_book_type";
    /** 归档人员 */
    public static final String ARCHIVE_USER = "eafc_archive_user";

    //文件信息分录
    /** 文件信息分录 */
    public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
    /** 文件类型 */
    public static final String ENTRYFILE_FILETYPE = "eafc_filetype";
    /** 文件名称 */
    public static final String ENTRYFILE_FILENAME = "eafc_filename";
    /** 文件路径 */
    public static final String ENTRYFILE_FILEURL = "eafc_fileurl";
    /** 文件创建时间 */
    public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";
    /** 文件更新时间 */
    public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";
    /** 文件签名 */
    public static final String ENTRYFILE_SIGN = "eafc_sign";
    /** 文件大小 */
    public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";
    /** 文件摘要 */
    public static final String ENTRYFILE_FILEHASH = "eafc_filehash";
    /** 文件密码 */
    public static final String ENTRYFILE_CODE = "eafc_code";
    /** 文件flag */
    public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";

    /** 电子凭证基础数据 */
    public static final String BASEDATAFIELD = "eafc_basedatafield";
    /** 占用标识 */
    public static final String CHECK_STATUS = "eafc_check_status";
    /** 档案密码 */
    public static final String FILE_CODE = "eafc_file_code";
    /** 档案签名 */
    public static final String FILE_SIGN = "eafc_file_sign";
    /** 会计期间 */
    public static final String PERIOD = "eafc_period";
    /** 归档时间 */
    public static final String ARCHIVE_TIME = "eafc_archive_time";
    /** 更新时间 */
    public static final String UPDATE_TIME = "eafc_update_time";
    /** 业务 */
    public static final String BUSINESS = "eafc_business";
    /** 案卷 */
    public static final String VOLUME = "eafc_volume";
    /** 密级 */
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
    /** 是否组合件 */
    public static final String FILE_WAY = "eafc_file_way";
    /** 档案张数 */
    public static final String FILECOUNT = "eafc_filecount";
    /** 档案页数 */
    public static final String PAGECOUNT = "eafc_pagecount";
    /** 盒号 */
    public static final String BOX_NO = "eafc_box_no";
    /** 责任者 */
    public static final String DUTY_USER = "eafc_duty_user";
    /** 公开日志 */
    public static final String OPEN_LOG = "eafc_open_log";
    /** 备注 */
    public static final String DESC = "eafc_desc";
    /** 保管期限 */
    public static final String STORAGE_PERIOD = "eafc_storage_period";
    /** 登记时间 */
    public static final String REGISTER_TIME = "eafc_register_time";
    /** 登记人员 */
    public static final String REGISTER = "eafc_register";
    /** 档案关系 */
    public static final String RELATION = "eafc_relation";
    /**案卷关系ID*/
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid";
    /** 案卷序号 */
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
    /** 主题词（案卷级） */
    public static final String SUBJECTWORD = "eafc_subjectword";
    /** 账簿关系id */
    public static final String BOOK_RELATIONID = "eafc_book_relationid";
    /** 案卷类型 */
    public static final String VOLUME_TYPE = "eafc_volume_type";
    /** 档案状态 */
    public static final String FILE_STATUS = "eafc_file_status";
    /** 验签结果 */
    public static final String CHECK_RESULT = "eafc_check_result";
    /** 案卷验签状态 */
    public static final String VOLCHECK_STATUS = "eafc_volcheck_status";
    /** 案卷验签结果 */
    public static final String VOLCHECK_RESULT = "eafc_volcheck_result";
    /** 装盒状态 */
    public static final String BOX_STATUS = "eafc_box_status";
    /** 检测状态 */
    public static final String INSPECT_STATUS = "eafc_inspect_status";
    /** 检测详情 */
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";
    /** 移除原因 */
    public static final String REMOVE_REASON = "eafc_remove_reason";
    /** 移除符号 */
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";

    /** 来源系统 */
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    /** 档号年度 */
    public static final String ARC_YEAR = "eafc_arc_year";
    /** 档号月份 */
    public static final String ARC_MONTH = "eafc_arc_month";
    /** 附件件数 */
    public static final String ATTACHMENT_COUNT = "eafc_attachment_count";
    /** 签收状态 */
    public static final String SIGN_STATUS = "eafc_sign_status";
    /** 档案盒 */
    public static final String BOX = "eafc_box";
    /** 上架位置 */
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
    /* 查询日期  */
    public static final String QUERY_DATE = "eafc_query_date";
    /* 业务类型  */
    public static final String TRADE_TYPE = "eafc_trade_type";
    /* 银行账号  */
    public static final String BANK_ACCOUNT = "eafc_bank_account";
    /* 账户名称  */
    public static final String ACCOUNT_NAME = "eafc_account_name";
    /* 交易时间区间  */
    public static final String TRADE_DATE = "eafc_trade_date";
    /* 借方金额  */
    public static final String DEBIT_AMOUNT = "eafc_debit_amount";
    /* 贷方金额  */
    public static final String CREDIT_AMOUNT = "eafc_credit_amount";
    /* 借方笔数  */
    public static final String DEBIT_NUM = "eafc_debit_num";
    /* 贷方笔数  */
    public static final String CREDIT_NUM = "eafc_credit_num";
    
    
    
    //tab页-交易明细
    /**
     * 交易明细
     */
    public static final String ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY = "eafc_eafc_entryentity";
    /* 交易时间  */
    public static final String EAFC_ENTRYENTITY_TRADING_DATE = "eafc_trading_date";
    /* 交易类型  */
    public static final String EAFC_ENTRYENTITY_TRADETPYE = "eafc_tradetpye";
    /* 交易金额 */
    public static final String EAFC_ENTRYENTITY_AMOUNT = "eafc_amount";
    /* 账户余额  */
    public static final String EAFC_ENTRYENTITY_BALANCE = "eafc_balance";
    /* 对方账号  */
    public static final String EAFC_ENTRYENTITY_OPPOSITE_ACCOUNT = "eafc_opposite_account";
    /* 对方户名  */
    public static final String EAFC_ENTRYENTITY_OPPOSITE_NAME = "eafc_opposite_name";
    /* 凭证号  */
    public static final String EAFC_ENTRYENTITY_VOUCHER_NUM = "eafc_voucher_num";
    /* 摘要  */
    public static final String EAFC_ENTRYENTITY_ABSTRACT = "eafc_abstract";
    /* 交易流水号  */
    public static final String EAFC_ENTRYENTITY_TRADEID = "eafc_tradeid";
    /* 货币  */
    public static final String CURRENCY = "eafc_currency";
    /* 社会信用代码  */
    public static final String CREDITCODE = "eafc_creditcode";
    /* 业务日期  */
    public static final String BIZ_DATE = "eafc_biz_date";
    /* 档案机构  */
    public static final String ARCORG = "eafc_arcorg";
    /* 会计期间（新）  */
    public static final String PERIOD_NEW = "eafc_period_new";
    
    
    /**
     * Comma-joined with no spaces and no trailing comma. It lists header keys first, then each
     * field of the eafc_entryfile entry in dotted form, e.g. eafc_entryfile.eafc_filetype, then
     * more header keys. After those come the eafc_eafc_entryentity fields in the same dotted form,
     * and finally the currency, credit code, business date, archive org and new period keys. Each
     * entry contributes its own id path, eafc_entryfile.id and eafc_eafc_entryentity.id, so entry
     * rows can be told apart. TABLE_NAME is not part of the list.
     */
    public static final String ALLPROPERTY = ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR + "," + MODIFIER + ","
            + AUDITOR + "," + AUDITDATE + "," + MODIFYTIME + "," + CREATETIME + "," + ORG + "," + BATCHNUM + ","
            + ARCHIVENUM + "," + STOCK_STATUS + "," + DATA_STAUTS + "," + FEXPIRE_TIME + "," + TRANSFER_TIME + ","
            + TRANSFER_STATUS + "," + ENTITY_STATUS + "," + UNIQUEID + "," + BOOK_TYPE + "," + ARCHIVE_USER + ","
            + ENTRYENTITYID_EAFC_ENTRYFILE + "." + "id" + "," + 
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILETYPE + "," + 
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILENAME + "," + 
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILEURL + 
            "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_CREATETIME + 
            "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_UPDATETIME + 
            "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_SIGN + 
            "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_DECIMALFIELD + 
            "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILEHASH + 
            "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_CODE + 
            "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_DOC_FILEFD + "," + BASEDATAFIELD + "," + CHECK_STATUS
            + "," + FILE_CODE + "," + FILE_SIGN + "," + PERIOD + "," + ARCHIVE_TIME + "," + UPDATE_TIME + "," + BUSINESS
            + "," + VOLUME + "," + ENCRYPT_TYPE + "," + FILE_WAY + "," + FILECOUNT + "," + PAGECOUNT + "," + BOX_NO
            + "," + DUTY_USER + "," + OPEN_LOG + "," + DESC + "," + STORAGE_PERIOD + "," + REGISTER_TIME + ","
            + REGISTER + "," + RELATION + "," + VOLUME_RELATIONID + "," + VOLUME_SERIAL_NO + "," + SUBJECTWORD + ","
            + BOOK_RELATIONID + "," + VOLUME_TYPE + "," + FILE_STATUS + "," + CHECK_RESULT + "," + VOLCHECK_STATUS + ","
            + VOLCHECK_RESULT + "," + BOX_STATUS + "," + INSPECT_STATUS + "," + INSPECT_DETAIL + "," + REMOVE_REASON
            + "," + REMOVE_SYMBOL+ "," + SOURCE_SYSTEM+ "," + ARC_YEAR+ "," + ARC_MONTH
            + "," + ATTACHMENT_COUNT+ "," + SIGN_STATUS + "," + BOX + "," + SHELF_LOCATION_OBJ + "," + 
            QUERY_DATE + "," + 
            TRADE_TYPE + "," + 
            BANK_ACCOUNT+ "," + 
            ACCOUNT_NAME + "," + 
            TRADE_DATE + "," + 
            DEBIT_AMOUNT+ "," + 
            CREDIT_AMOUNT + "," + 
            DEBIT_NUM +"," + 
            CREDIT_NUM + "," + 
            ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY + "." + "id" + "," + //eafc_eafc_entryentity
            ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY + "." + EAFC_ENTRYENTITY_TRADING_DATE + "," + 
            ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY + "." + EAFC_ENTRYENTITY_TRADETPYE + "," + 
            ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY + "." + EAFC_ENTRYENTITY_AMOUNT + "," + 
            ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY + "." + EAFC_ENTRYENTITY_BALANCE + "," + 
            ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY + "." + EAFC_ENTRYENTITY_OPPOSITE_ACCOUNT + "," + 
            ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY + "." + EAFC_ENTRYENTITY_OPPOSITE_NAME + "," + 
            ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY + "." + EAFC_ENTRYENTITY_VOUCHER_NUM + "," + 
            ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY + "." + EAFC_ENTRYENTITY_ABSTRACT + "," + 
            ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY + "." + EAFC_ENTRYENTITY_TRADEID + "," + //end eafc_eafc_entryentity
            CURRENCY+ "," +
            CREDITCODE+ "," +
            BIZ_DATE+ "," +
            ARCORG+ "," +
            PERIOD_NEW;
            
    /**
     * Carries the same header keys in the same order as ALLPROPERTY, with every dotted entry path
     * left out, so no entry rows are included. The two lists only stay aligned if a new header key
     * is added to both. Every operand is a String constant, so each list is a compile-time
     * constant copied into the classes that read it. Those classes must be recompiled after an
     * edit.
     */
    public static final String HEADPROPERTY = ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR + "," + MODIFIER + ","
            + AUDITOR + "," + AUDITDATE + "," + MODIFYTIME + "," + CREATETIME + "," + ORG + "," + BATCHNUM + ","
            + ARCHIVENUM + "," + STOCK_STATUS + "," + DATA_STAUTS + "," + FEXPIRE_TIME + "," + TRANSFER_TIME + ","
            + TRANSFER_STATUS + "," + ENTITY_STATUS + "," + UNIQUEID + "," + BOOK_TYPE + "," + ARCHIVE_USER + ","
            + BASEDATAFIELD + "," + CHECK_STATUS + "," + FILE_CODE + "," + FILE_SIGN + "," + PERIOD + "," + ARCHIVE_TIME
            + "," + UPDATE_TIME + "," + BUSINESS + "," + VOLUME + "," + ENCRYPT_TYPE + "," + FILE_WAY + "," + FILECOUNT
            + "," + PAGECOUNT + "," + BOX_NO + "," + DUTY_USER + "," + OPEN_LOG + "," + DESC + "," + STORAGE_PERIOD
            + "," + REGISTER_TIME + "," + REGISTER + "," + RELATION + "," + VOLUME_RELATIONID + "," + VOLUME_SERIAL_NO
            + "," + SUBJECTWORD + "," + BOOK_RELATIONID + "," + VOLUME_TYPE + "," + FILE_STATUS + "," + CHECK_RESULT
            + "," + VOLCHECK_STATUS + "," + VOLCHECK_RESULT + "," + BOX_STATUS + "," + INSPECT_STATUS + ","
            + INSPECT_DETAIL + "," + REMOVE_REASON + "," + REMOVE_SYMBOL+ "," + SOURCE_SYSTEM+ "," + ARC_YEAR+ "," + ARC_MONTH
            + "," + ATTACHMENT_COUNT  + "," + SIGN_STATUS+ "," + BOX+ "," + SHELF_LOCATION_OBJ+ "," + 
            QUERY_DATE + "," + 
            TRADE_TYPE + "," + 
            BANK_ACCOUNT+ "," + 
            ACCOUNT_NAME + "," + 
            TRADE_DATE + "," + 
            DEBIT_AMOUNT+ "," + 
            CREDIT_AMOUNT + "," + 
            DEBIT_NUM +"," + 
            CREDIT_NUM + "," + 
            CURRENCY + "," +
            CREDITCODE + "," +
            BIZ_DATE + "," +
            ARCORG + "," +
            PERIOD_NEW;  
    /**
     * Bill status codes A, B and C. Unlike every other enum in this class, its codes are letters
     * rather than digits, so getEnumByValue("1") returns null here.
     */
    public enum Billstatus {
        /**
         * Each label comes from ResManager.loadKDString with the Chinese text, a resource key and
         * the eafc-base string. The call runs once, while the enum is initialized, so the label
         * keeps the language resolved at that moment rather than following later language changes.
         */
        VAR_A(ResManager.loadKDString("暂存", "EafcBankStatementConstant_0", "eafc-base", new Object[0]), "A"),
        VAR_B(ResManager.loadKDString("已提交", "EafcBankStatementConstant_1", "eafc-base", new Object[0]), "B"),
        VAR_C(ResManager.loadKDString("已审核", "EafcBankStatementConstant_2", "eafc-base", new Object[0]), "C");
        /**
         * Label text returned by getName; assigned only in the constructor.
         */
        private String name;
        /**
         * Code string that getEnumByValue compares against; assigned only in the constructor.
         */
        private String value;

        /**
         * Enum constructors cannot be called from outside the enum. Both parameters are Strings,
         * so each constant must pass the label first and the code second, or the two silently
         * swap.
         */
        private Billstatus(String name, String value) {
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
         * Walks the constants in declaration order and returns the first whose code equals the
         * argument exactly. The comparison is case-sensitive, so "b" finds nothing while "B"
         * returns VAR_B. A null argument yields null, because code.equals(null) is false for every
         * constant.
         */
        public static Billstatus getEnumByValue(String value) {
            // values() hands back a new array on each call, so the lookup allocates on every
            // invocation; for three constants the scan costs at most three comparisons.
            for (Billstatus tmpEnum : Billstatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Reached for null, unknown or differently formatted codes, so callers must check the
            // result before calling getName or getValue.
            return null;
        }
    }

    /**
     * 库存状态 1.未出库 2.已出库
     */
    public enum StockStatus {
        /**
         * Codes 1 and 2; the label and code are spread over interleaved lines, but each constant
         * still passes label then code to the constructor.
         */
        VAR_1(ResManager.loadKDString("未出库", "EafcBankStatementConstant_3", "eafc-base", new Object[0]),
                "1"), VAR_2(
                        ResManager.loadKDString("已出库", "EafcBankStatementConstant_4", "eafc-base", new Object[0]), "2");
        /**
         * Label text for the stock status; assigned only in the constructor.
         */
        private String name;
        /**
         * Code string matched by getEnumByValue.
         */
        private String value;

        /**
         * Takes label then code, the same order as every other enum in this class.
         */
        private StockStatus(String name, String value) {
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
         * Same exact-match scan as Billstatus; "3" or "1 " with a trailing space returns null.
         */
        public static StockStatus getEnumByValue(String value) {
            for (StockStatus tmpEnum : StockStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // No constant matched, including the null-argument case.
            return null;
        }
    }

    /**
     * 数据状态 1.待匹配
     * 2.待组卷
     * 3.待归档
     * 4.归档中
     * 5.已归档
     * 9.被移除
     * 11.异常
     * 12.已接收
     */
    public enum DataStauts {
        /**
         * Codes are not contiguous: after 5 they jump to 9, 11 and 12, so codes 6, 7, 8 and 10
         * have no constant and look up as null.
         */
        VAR_1(ResManager.loadKDString("待匹配", "EafcBankStatementConstant_5", "eafc-base", new Object[0]),
                "1"),
        VAR_2(
                ResManager.loadKDString("待组卷", "EafcBankStatementConstant_6", "eafc-base", new Object[0]),
                "2"),
        VAR_3(ResManager.loadKDString("待归档", "EafcBankStatementConstant_7", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("归档中", "EafcBankStatementConstant_8", "eafc-base", new Object[0]), "4"),
        VAR_5(ResManager.loadKDString("已归档", "EafcBankStatementConstant_9", "eafc-base", new Object[0]), "5"),
        /**
         * Code "9" sits between "5" and "11" in declaration order, which is the order
         * getEnumByValue scans.
         */
        VAR_9(ResManager.loadKDString("被移除", "EafcBankStatementConstant_10", "eafc-base", new Object[0]), "9"),
        /**
         * Codes are compared as strings, so "011" will not match this constant even though it
         * reads as the same number.
         */
        VAR_11(ResManager.loadKDString("异常", "EafcBankStatementConstant_11", "eafc-base", new Object[0]), "11"),
        /**
         * Last constant, so a lookup of "12" compares against all seven earlier codes before
         * returning VAR_12.
         */
        VAR_12(ResManager.loadKDString("已接收", "EafcBankStatementConstant_12", "eafc-base", new Object[0]), "12");
        private String name;
        private String value;

        /**
         * Takes label then code, like every enum here.
         */
        private DataStauts(String name, String value) {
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
         * Scans the eight constants in declaration order. For "11" it passes 1, 2, 3, 4, 5 and 9,
         * then returns VAR_11 at the seventh step.
         */
        public static DataStauts getEnumByValue(String value) {
            for (DataStauts tmpEnum : DataStauts.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Returned for a gap code such as "6", as well as for null or unknown input.
            return null;
        }
    }
    
    /**
     * 转档状态 1.未移交 2.已移交
     */
    public enum TransferStatus {
        /**
         * Codes 1 and 2, each paired with a label loaded once at enum initialization.
         */
        VAR_1(
                ResManager.loadKDString("未移交", "EafcBankStatementConstant_13", "eafc-base", new Object[0]), "1"),
        VAR_2(
                ResManager.loadKDString("已移交", "EafcBankStatementConstant_14", "eafc-base", new Object[0]), "2");
        private String name;
        private String value;

        /**
         * Takes label then code.
         */
        private TransferStatus(String name, String value) {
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
         * Exact string match over the two constants; anything other than "1" or "2" yields null.
         */
        public static TransferStatus getEnumByValue(String value) {
            for (TransferStatus tmpEnum : TransferStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Returned for null or any code outside 1 and 2.
            return null;
        }
    }
    /**
     * 实体状态 1.电子 2.电子+纸质
     */
    public enum EntityStatus {
        /**
         * Two codes, "1" and "2"; the second label combines the electronic and paper forms in a
         * single constant rather than as two flags.
         */
        VAR_1(ResManager.loadKDString("电子", "EafcBankStatementConstant_15", "eafc-base", new Object[0]),
                "1"), VAR_2(
                        ResManager.loadKDString("电子+纸质", "EafcBankStatementConstant_16", "eafc-base", new Object[0]), "2");
        private String name;
        private String value;

        /**
         * Takes label then code.
         */
        private EntityStatus(String name, String value) {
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
         * Exact string match; a numeric value must be converted to "1" or "2" with no padding
         * before calling.
         */
        public static EntityStatus getEnumByValue(String value) {
            for (EntityStatus tmpEnum : EntityStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Returned when no constant's code equals the argument.
            return null;
        }
    }
    
    /**
     * 占用标识 
     * 1.未占用
     * 2.已占用
     * 3.占用超时
     * 4.已占用（不展示数据）
     * 5.占用超时（不展示数据）
     */
    public enum CheckStatus {
        /**
         * Five codes in declaration order 1 through 5, which is also the scan order of
         * getEnumByValue.
         */
        VAR_1(
                ResManager.loadKDString("未占用", "EafcBankStatementConstant_17", "eafc-base", new Object[0]), "1"),
        VAR_2(
                ResManager.loadKDString("已占用", "EafcBankStatementConstant_18", "eafc-base", new Object[0]), "2"),
        VAR_3(
                ResManager.loadKDString("占用超时", "EafcBankStatementConstant_19", "eafc-base", new Object[0]), "3"),
        /**
         * Codes 4 and 5 carry the same occupied and timed-out meanings as 2 and 3, with a label
         * noting that data is not shown. They stay distinct codes, so a check against "2" alone
         * does not cover "4".
         */
        VAR_4(
                ResManager.loadKDString("已占用（不展示数据）", "EafcBankStatementConstant_20", "eafc-base", new Object[0]), "4"),
        VAR_5(
                ResManager.loadKDString("占用超时（不展示数据）", "EafcBankStatementConstant_21", "eafc-base", new Object[0]), "5");
        private String name;
        private String value;

        /**
         * Takes label then code.
         */
        private CheckStatus(String name, String value) {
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
         * Exact string match over five constants; for "5" it passes 1 to 4 and returns VAR_5.
         */
        public static CheckStatus getEnumByValue(String value) {
            for (CheckStatus tmpEnum : CheckStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Returned for null or codes outside 1 to 5, such as "0".
            return null;
        }
    }
    
    /**
     * 密级
     */
    public enum EncryptType {
        /**
         * Four secrecy levels coded 1 to 4; declaration order follows the codes.
         */
        VAR_1(
                ResManager.loadKDString("公开", "EafcBankStatementConstant_22", "eafc-base", new Object[0]), "1"),
        VAR_2(
                ResManager.loadKDString("秘密", "EafcBankStatementConstant_23", "eafc-base", new Object[0]), "2"),
        VAR_3(
                ResManager.loadKDString("机密", "EafcBankStatementConstant_24", "eafc-base", new Object[0]), "3"),
        VAR_4(
                ResManager.loadKDString("绝密", "EafcBankStatementConstant_25", "eafc-base", new Object[0]), "4");
        private String name;
        private String value;

        /**
         * Takes label then code.
         */
        private EncryptType(String name, String value) {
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
         * Exact string match; "0" or "5" returns null.
         */
        public static EncryptType getEnumByValue(String value) {
            for (EncryptType tmpEnum : EncryptType.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Returned when no level matches.
            return null;
        }
    }
    
    /**
     * 文件方式 
     * 1.散文件
     * 2.组合文件
     * 3.复合文件
     */
    public enum FileWay {
        /**
         * Codes 1 to 3, written on interleaved lines; each constant still passes label then code.
         */
        VAR_1(ResManager.loadKDString("散文件", "EafcBankStatementConstant_26", "eafc-base", new Object[0]),
                "1"), VAR_2(
                        ResManager.loadKDString("组合文件", "EafcBankStatementConstant_27", "eafc-base", new Object[0]),
                        "2"), VAR_3(
                                ResManager.loadKDString("复合文件", "EafcBankStatementConstant_28", "eafc-base", new Object[0]),
                                "3");
        private String name;
        private String value;

        /**
         * Takes label then code.
         */
        private FileWay(String name, String value) {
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
         * Exact string match over three constants.
         */
        public static FileWay getEnumByValue(String value) {
            for (FileWay tmpEnum : FileWay.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Returned for null or codes other than 1, 2 and 3.
            return null;
        }
    }
    
    /**
     * 公开日志 
     * 1.开放
     * 2.控制
     * 3.延期开放
     */
    public enum OpenLog {
        /**
         * Codes 1 to 3; the third label marks delayed opening as its own code, not as a variant of
         * code 1.
         */
        VAR_1(ResManager.loadKDString("开放", "EafcBankStatementConstant_29", "eafc-base", new Object[0]),
                "1"), VAR_2(
                        ResManager.loadKDString("控制", "EafcBankStatementConstant_30", "eafc-base", new Object[0]),
                        "2"), VAR_3(
                                ResManager.loadKDString("延期开放", "EafcBankStatementConstant_31", "eafc-base", new Object[0]),
                                "3");
        private String name;
        private String value;

        /**
         * Takes label then code.
         */
        private OpenLog(String name, String value) {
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
         * Exact string match; returns null for anything outside 1 to 3.
         */
        public static OpenLog getEnumByValue(String value) {
            for (OpenLog tmpEnum : OpenLog.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    
    /**
     * 保管期限 
     * 1.10年
     * 2.30年
     * 3.永久
     */
    public enum StoragePeriod {
        /**
         * The label text, not the code, carries the period. Code "1" maps to the 10年 label, "2" to
         * 30年 and "3" to 永久, so a code must never be read as a year count.
         */
        VAR_1(ResManager.loadKDString("10年", "EafcBankStatementConstant_32", "eafc-base", new Object[0]),
                "1"), VAR_2(
                        ResManager.loadKDString("30年", "EafcBankStatementConstant_33", "eafc-base", new Object[0]),
                        "2"), VAR_3(
                                ResManager.loadKDString("永久", "EafcBankStatementConstant_34", "eafc-base", new Object[0]),
                                "3");
        private String name;
        private String value;

        /**
         * Takes label then code.
         */
        private StoragePeriod(String name, String value) {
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
         * Exact string match. For "3" it returns VAR_3, whose label names no year count, so
         * callers computing expiry dates must handle it apart from the other two.
         */
        public static StoragePeriod getEnumByValue(String value) {
            for (StoragePeriod tmpEnum : StoragePeriod.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Returned when the code is not 1, 2 or 3.
            return null;
        }
    }
    
    /**
     * 案卷类型 
     * 1.自动
     * 2.手动
     */
    public enum VolumeType {
        /**
         * Two codes, "1" and "2", declared on one line; the label distinguishes automatic from
         * manual.
         */
        VAR_1(ResManager.loadKDString("自动", "EafcBankStatementConstant_35", "eafc-base", new Object[0]), "1"), VAR_2(
                ResManager.loadKDString("手动", "EafcBankStatementConstant_36", "eafc-base", new Object[0]), "2");
        private String name;
        private String value;

        /**
         * Takes label then code.
         */
        private VolumeType(String name, String value) {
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
         * Exact string match over two constants.
         */
        public static VolumeType getEnumByValue(String value) {
            for (VolumeType tmpEnum : VolumeType.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Returned for null or any other code.
            return null;
        }
    }
    
    /**
     * 档案状态 
     * 1.已装盒
     * 2.虚拟装盒
     * 3.未装盒
     */
    public enum FileStatus {
        /**
         * Codes run opposite to BoxStatus: here "1" is 已装盒 and "3" is 未装盒. Both enums reuse
         * resource keys _37 to _39, so one key yields the same label in each, but under a
         * different code.
         */
        VAR_1(ResManager.loadKDString("已装盒", "EafcBankStatementConstant_37", "eafc-base", new Object[0]),
                "1"), VAR_2(
                        ResManager.loadKDString("虚拟装盒", "EafcBankStatementConstant_38", "eafc-base", new Object[0]),
                        "2"), VAR_3(
                                ResManager.loadKDString("未装盒", "EafcBankStatementConstant_39", "eafc-base", new Object[0]),
                                "3");
        private String name;
        private String value;

        /**
         * Takes label then code.
         */
        private FileStatus(String name, String value) {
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
         * Exact string match. Passing a BoxStatus code here gives the reversed meaning for "1" and
         * "3", e.g. BoxStatus "1" (未装盒) looks up as FileStatus VAR_1 (已装盒).
         */
        public static FileStatus getEnumByValue(String value) {
            for (FileStatus tmpEnum : FileStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Returned when the code is not 1, 2 or 3.
            return null;
        }
    }
    
    /**
     * 案卷验签状态 
     * 1.通过
     * 2.不通过
     */
    public enum VolcheckStatus {
        /**
         * Two codes, "1" and "2", declared across interleaved lines.
         */
        VAR_1(ResManager.loadKDString("通过", "EafcBankStatementConstant_40", "eafc-base", new Object[0]),
                "1"), VAR_2(ResManager.loadKDString("不通过", "EafcBankStatementConstant_41", "eafc-base", new Object[0]),
                        "2");
        private String name;
        private String value;

        /**
         * Takes label then code.
         */
        private VolcheckStatus(String name, String value) {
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
         * Exact string match; "0" returns null because no constant uses it.
         */
        public static VolcheckStatus getEnumByValue(String value) {
            for (VolcheckStatus tmpEnum : VolcheckStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Returned for null or any code other than 1 and 2.
            return null;
        }
    }
    
    /**
     * 装盒状态 
     * 1.未装盒
     * 2.虚拟装盒
     * 3.已装盒
     */
    public enum BoxStatus {
        /**
         * Codes mirror FileStatus in reverse: "1" is 未装盒 and "3" is 已装盒, reusing the same three
         * resource keys. Only "2", 虚拟装盒, has the same code in both enums.
         */
        VAR_1(ResManager.loadKDString("未装盒", "EafcBankStatementConstant_39", "eafc-base", new Object[0]),
                "1"), VAR_2(
                        ResManager.loadKDString("虚拟装盒", "EafcBankStatementConstant_38", "eafc-base", new Object[0]),
                        "2"), VAR_3(
                                ResManager.loadKDString("已装盒", "EafcBankStatementConstant_37", "eafc-base", new Object[0]),
                                "3");
        private String name;
        private String value;

        /**
         * Takes label then code.
         */
        private BoxStatus(String name, String value) {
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
         * Exact string match over three constants; the result belongs to BoxStatus only and must
         * not be fed to FileStatus.getEnumByValue by code.
         */
        public static BoxStatus getEnumByValue(String value) {
            for (BoxStatus tmpEnum : BoxStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Returned when no constant's code equals the argument.
            return null;
        }
    }
    
    /**
     * 检测状态
     * 0.检测不通过
     * 1.检测通过
     * 2.未检测
     * 3.检测中
     */
    public enum InspectStatus {
              
    	/**
    	 * Starts at code "0", so getEnumByValue("0") returns VAR_0 instead of null. The last two
    	 * resource keys use the _is2 and _is3 suffixes rather than the numbered series used
    	 * elsewhere in this class.
    	 */
    	VAR_0(ResManager.loadKDString("检测不通过", "EafcBankStatementConstant_42", "eafc-base", new Object[0]),
                "0"), VAR_1(
                        ResManager.loadKDString("检测通过", "EafcBankStatementConstant_43", "eafc-base", new Object[0]),
                        "1"), VAR_2(
                                ResManager.loadKDString("未检测", "EafcBankStatementConstant_is2", "eafc-base", new Object[0]),
                                "2"),VAR_3(
                                        ResManager.loadKDString("检测中", "EafcBankStatementConstant_is3", "eafc-base", new Object[0]),
                                        "3");
        
        private String name;
        private String value;

        /**
         * Takes label then code.
         */
        private InspectStatus(String name, String value) {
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
         * Exact string match over four constants, scanned from "0" to "3".
         */
        public static InspectStatus getEnumByValue(String value) {
            for (InspectStatus tmpEnum : InspectStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Returned for null or codes outside 0 to 3.
            return null;
        }
    }
    
    /**
     * 档号月份 
     * 1.一月
     * 2.二月
     * 3.三月
     * 4.四月
     * 5.五月
     * 6.六月
     * 7.七月
     * 8.八月
     * 9.九月
     * 10.十月
     * 11.十一月
     * 12.十二月
     */
    public enum ArcMonth {
              
        /**
         * Codes are unpadded month numbers, so "1" returns VAR_1 while "01" finds nothing. A month
         * taken from a date must be formatted without a leading zero before lookup.
         */
        VAR_1(ResManager.loadKDString("1月", "EafcBankStatementConstant_44", "eafc-base", new Object[0]),
                "1"), VAR_2(
                        ResManager.loadKDString("2月", "EafcBankStatementConstant_45", "eafc-base", new Object[0]),
                        "2"), VAR_3(
                                ResManager.loadKDString("3月", "EafcBankStatementConstant_46", "eafc-base", new Object[0]),
                                "3"),
        VAR_4(ResManager.loadKDString("4月", "EafcBankStatementConstant_47", "eafc-base", new Object[0]),
                "4"), VAR_5(
                        ResManager.loadKDString("5月", "EafcBankStatementConstant_48", "eafc-base", new Object[0]),
                        "5"), VAR_6(
                                ResManager.loadKDString("6月", "EafcBankStatementConstant_49", "eafc-base", new Object[0]),
                                "6"),
        VAR_7(ResManager.loadKDString("7月", "EafcBankStatementConstant_50", "eafc-base", new Object[0]),
                "7"), VAR_8(
                        ResManager.loadKDString("8月", "EafcBankStatementConstant_51", "eafc-base", new Object[0]),
                        "8"), VAR_9(
                                ResManager.loadKDString("9月", "EafcBankStatementConstant_52", "eafc-base", new Object[0]),
                                "9"),
        /**
         * Two-character codes follow, so a lookup of "10" matches only this constant and never
         * VAR_1.
         */
        VAR_10(ResManager.loadKDString("10月", "EafcBankStatementConstant_53", "eafc-base", new Object[0]),
                "10"), VAR_11(
                        ResManager.loadKDString("11月", "EafcBankStatementConstant_54", "eafc-base", new Object[0]),
                        "11"), VAR_12(
                                ResManager.loadKDString("12月", "EafcBankStatementConstant_55", "eafc-base", new Object[0]),
                                "12");
        private String name;
        private String value;

        /**
         * Takes label then code.
         */
        private ArcMonth(String name, String value) {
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
         * Scans up to twelve constants in month order; for "12" every earlier month is compared
         * before VAR_12 is returned.
         */
        public static ArcMonth getEnumByValue(String value) {
            for (ArcMonth tmpEnum : ArcMonth.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Returned for "0", "13", zero-padded months or null.
            return null;
        }
    }
    
    /**
     * 签收状态 
     * 0.待签收
     * 1.已签收
     */
    public enum SignStatus {
              
        /**
         * Codes "0" and "1"; like InspectStatus this enum starts at zero, so "0" is a real code
         * here.
         */
        VAR_0(ResManager.loadKDString("待签收", "EafcBankStatementConstant_56", "eafc-base", new Object[0]),
                "0"), VAR_1(
                        ResManager.loadKDString("已签收", "EafcBankStatementConstant_57", "eafc-base", new Object[0]),
                        "1");
        private String name;
        private String value;

        /**
         * Takes label then code.
         */
        private SignStatus(String name, String value) {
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
         * Exact string match over the two constants.
         */
        public static SignStatus getEnumByValue(String value) {
            for (SignStatus tmpEnum : SignStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Returned for null or any code other than "0" and "1", such as "2".
            return null;
        }
    }
}
