/*
 * Declares the property keys and coded-value enums for the bank reconciliation bill, so that other
 * code reads and writes its fields by name instead of with literal strings. Bare keys address
 * header fields. The keys grouped under the three entry ids are row columns, which queries qualify
 * as entry id, a dot, then the key, as ALLPROPERTY does. HEADPROPERTY carries only the unqualified
 * header keys. DT resolves the form's entity type from FORMBILLID when the class initializes. Each
 * nested enum pairs a stored code string with a localized label and looks a code up with a linear
 * scan.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * Every String member is a literal compile-time constant, so reading one does not initialize the
 * class. The metadata lookup behind DT runs only when the class is actually initialized, such as
 * on first access to DT. The nested enums are separate classes, and using them does not initialize
 * this one either.
 */
public class EafcBankReconciliatioConstant {
	/**
	 * 表单id
	 */
	public static final String FORMBILLID               = "eafc_bank_reconciliatio";
	/**
	 * 表单动态对象
	 */
	public static final DynamicObjectType DT            = EntityMetadataCache.getDataEntityType(FORMBILLID);
	/**
	 * 主键
	 */
	public static final String ID                       = "id";
	/**
	 * 表名
	 */
	public static final String TABLE_NAME               = "tk_eafc_bank_reconciliati";
	/**
	 * 单据编号
	 */
	public static final String BILLNO                   = "billno";
	/**
	 * 业务状态
	 */
	public static final String BILLSTATUS               = "billstatus";
	/**
	 * 创建人
	 */
	public static final String CREATOR                  = "creator";
	/**
	 * 修改人
	 */
	public static final String MODIFIER                 = "modifier";
	/**
	 * 审核人
	 */
	public static final String AUDITOR                  = "auditor";
	/**
	 * 审核日期
	 */
	public static final String AUDITDATE                = "auditdate";
	/**
	 * 修改时间
	 */
	public static final String MODIFYTIME               = "modifytime";
	/**
	 * 创建时间
	 */
	public static final String CREATETIME               = "createtime";
	/**
	 * 组织
	 */
	public static final String ORG                      = "org";
	/**
	 * 批号
	 */
	public static final String BATCHNUM                 = "eafc_batchnum";
	/**
	 * 归档号
	 */
	public static final String ARCHIVENUM               = "eafc_archivenum";
	/**
	 * 出库状态
	 */
	public static final String STOCK_STATUS             = "eafc_stock_status";
	/**
	 * 数据状态
	 */
	public static final String DATA_STAUTS              = "eafc_data_stauts";
	/**
	 * 失效时间
	 */
	public static final String FEXPIRE_TIME             = "eafc_fexpire_time";
	/**
	 * 移交时间
	 */
	public static final String TRANSFER_TIME            = "eafc_transfer_time";
	/**
	 * 移交状态
	 */
	public static final String TRANSFER_STATUS          = "eafc_transfer_status";
	/**
	 * 实体状态
	 */
	public static final String ENTITY_STATUS            = "eafc_entity_status";
	/**
	 * 唯一标识
	 */
	public static final String UNIQUEID                 = "eafc_uniqueid";
	/**
	 * 档案类型
	 */
	public static final String BOOK_TYPE                = "eafc_book_type";
	/**
	 * 归档人员
	 */
	public static final String ARCHIVE_USER             = "eafc_archive_user";
	/**
	 * 档案字段
	 */
	public static final String BASEDATAFIELD            = "eafc_basedatafield";
	/**
	 * 占用状态
	 */
	public static final String CHECK_STATUS             = "eafc_check_status";
	/**
	 * 文件编码
	 */
	public static final String FILE_CODE                = "eafc_file_code";
	/**
	 * 文件签名
	 */
	public static final String FILE_SIGN                = "eafc_file_sign";
	/**
	 * 会计期间
	 */
	public static final String PERIOD                   = "eafc_period";
	/**
	 * 归档时间
	 */
	public static final String ARCHIVE_TIME             = "eafc_archive_time";
	/**
	 * 更新时间
	 */
	public static final String UPDATE_TIME              = "eafc_update_time";
	/**
	 * 所属业务
	 */
	public static final String BUSINESS                 = "eafc_business";
	/**
	 * 所属案卷
	 */
	public static final String VOLUME                   = "eafc_volume";
	/**
	 * 加密类型
	 */
	public static final String ENCRYPT_TYPE             = "eafc_encrypt_type";
	/**
	 * 归档方式
	 */
	public static final String FILE_WAY                 = "eafc_file_way";
	/**
	 * 卷内件数
	 */
	public static final String FILECOUNT                = "eafc_filecount";
	/**
	 * 卷内页数
	 */
	public static final String PAGECOUNT                = "eafc_pagecount";
	/**
	 * 档案盒号
	 */
	public static final String BOX_NO                   = "eafc_box_no";
	/**
	 * 负责人
	 */
	public static final String 	DUTY_USER               = "eafc_duty_user";
	/**
	 * 开放状态
	 */
	public static final String OPEN_LOG                 = "eafc_open_log";
	/**
	 * 备注
	 */
	public static final String DESC                     = "eafc_desc";
	/**
	 * 保管期限
	 */
	public static final String STORAGE_PERIOD           = "eafc_storage_period";
	/**
	 * 登记时间
	 */
	public static final String REGISTER_TIME            = "eafc_register_time";
	/**
	 * 登记人
	 */
	public static final String REGISTER                 = "eafc_register";
	/**
	 * 加密码
	 */
	public static final String RELATION                 = "eafc_relation";
	/**
	 * 案卷关联id
	 */
	public static final String VOLUME_RELATIONID        = "eafc_volume_relationid";
	/**
	 * 案卷序号
	 */
	public static final String VOLUME_SERIAL_NO         = "eafc_volume_serial_no";
	/**
	 * 主题词
	 */
	public static final String SUBJECTWORD              = "eafc_subjectword";
	/**
	 * 账簿关联id
	 */
	public static final String BOOK_RELATIONID          = "eafc_book_relationid";
	/**
	 * 案卷分类
	 */
	public static final String VOLUME_TYPE              = "eafc_volume_type";
	/**
	 * 文件装盒状态
	 */
	public static final String FILE_STATUS              = "eafc_file_status";
	/**
	 * 空缺项检测
	 */
	public static final String CHECK_RESULT             = "eafc_check_result";
	/**
	 * 案卷检测状态
	 */
	public static final String VOLCHECK_STATUS          = "eafc_volcheck_status";
	/**
	 * 案卷检测结果
	 */
	public static final String VOLCHECK_RESULT          = "eafc_volcheck_result";
	/**
	 * 档案盒状态
	 */
	public static final String BOX_STATUS               = "eafc_box_status";
	/**
	 * 档案检测状态
	 */
	public static final String INSPECT_STATUS           = "eafc_inspect_status";
	/**
	 * 档案检测详情
	 */
	public static final String INSPECT_DETAIL           = "eafc_inspect_detail";
	/**
	 * 剔除原因
	 */
	public static final String REMOVE_REASON            = "eafc_remove_reason";
	/**
	 * 剔除标识
	 */
	public static final String REMOVE_SYMBOL            = "eafc_remove_symbol";
	/**
	 * 来源系统
	 */
	public static final String SOURCE_SYSTEM            = "eafc_source_system";
	/**
	 * 会计年度
	 */
	public static final String ARC_YEAR                 = "eafc_arc_year";
	/**
	 * 归档月份
	 */
	public static final String ARC_MONTH                = "eafc_arc_month";
	/**
	 * 附件数
	 */
	public static final String ATTACHMENT_COUNT         = "eafc_attachment_count";
	/**
	 * 签收状态
	 */
	public static final String SIGN_STATUS              = "eafc_sign_status";
	/**
	 * 所在盒
	 */
	public static final String BOX                      = "eafc_box";
	/**
	 * 货架位置
	 */
	public static final String SHELF_LOCATION_OBJ       = "eafc_shelf_location_obj";
	/**
	 * 原档案id
	 */
	public static final String VOLUME_OLDRELID          = "eafc_volume_oldrelid";
	/**
	 * 核算组织
	 */
	public static final String ARCORG                   = "eafc_arcorg";
	/**
	 * 会计期间
	 */
	public static final String PERIOD_NEW               = "eafc_period_new";
	/**
	 * 开户银行
	 */
	public static final String OPENING_BANK             = "eafc_opening_bank";
	/**
	 * 币别
	 */
	public static final String CURRENCY                 = "eafc_currency";
	/**
	 * 银行账号
	 */
	public static final String BANK_ACCOUNT             = "eafc_bank_account";
	/**
	 * 日记账余额
	 */
	public static final String JOURNAL_BALANCE          = "eafc_journal_balance";
	/**
	 * 银行对账单余额
	 */
	public static final String STATEMENT_BALANCE        = "eafc_statement_balance";
	/**
	 * 加：银行已收企业未收
	 */
	public static final String ADD_BANK_RECEIVE         = "eafc_add_bank_receive";
	/**
	 * 加：企业已收银行未收
	 */
	public static final String ADD_BUSINESS_RECEIVE     = "eafc_add_business_receive";
	/**
	 * 减：银行已付企业未付
	 */
	public static final String SUB_BANK_PAY            = "eafc_sub_bank_pay";
	/**
	 * 减：企业已付银行未付
	 */
	public static final String SUB_BUSINESS_PAY         = "eafc_sub_business_pay";
	/**
	 * 调节后银行存款余额
	 */
	public static final String BANK_BALANCE             = "eafc_bank_balance";
	/**
	 * 调节后企业存款余额
	 */
	public static final String BUSINESS_BALANCE         = "eafc_business_balance";
	/**
	 * 打印时间
	 */
	public static final String PRINT_TIME               = "eafc_print_time";
	/**
	 * 打印人
	 */
	public static final String PRINTER                  = "eafc_printer";
	/**
	 * 审阅时间
	 */
	public static final String AUDIT_TIME               = "eafc_audit_time";
	/**
	 * 审阅人
	 */
	public static final String REVIEWER                 = "eafc_reviewer";
	/**
	 * 未达账项-公司
	 */
	public static final String ENTRYENTITYID_EAFC_ENTRYENTITY_BUS = "eafc_entryentity_bus";
	/**
	 * Bare row key of the company-side entry. A query reaches it as
	 * "eafc_entryentity_bus.eafc_business_date", the entry id, a dot, then this name. That is the
	 * form ALLPROPERTY uses and the form HEADPROPERTY leaves out.
	 */
	public static final String ENTRYENTITY_BUS_BUSINESS_DATE  = "eafc_business_date";
	/**
	 * The bank-side entry's matching column is "eafc_abstract1", not this key. Code that handles
	 * both entries needs each entry's own constant.
	 */
	public static final String ENTRYENTITY_BUS_ABSTRACT     = "eafc_abstract";
	/**
	 * Differs from the header key SUB_BANK_PAY ("eafc_sub_bank_pay") only by the trailing 1.
	 * Passing the header constant while working on a row would address the header amount instead
	 * of this row column.
	 */
	public static final String ENTRYENTITY_BUS_SUB_BANK_PAY1   = "eafc_sub_bank_pay1";
	/**
	 * Row counterpart of header ADD_BANK_RECEIVE ("eafc_add_bank_receive"), again distinguished
	 * only by the trailing 1. A typo in the suffix silently switches between header and row.
	 */
	public static final String ENTRYENTITY_BUS_ADD_BANK_RECEIVE1 = "eafc_add_bank_receive1";
	/**
	 * The bank-side entry holds the same kind of column under "eafc_outstanding_reason1", so the
	 * two keys cannot be swapped between entries.
	 */
	public static final String ENTRYENTITY_BUS_OUTSTANDING_REASON = "eafc_outstanding_reason";
	/**
	 * 未达账项-银行
	 */
	public static final String ENTRYENTITYID_EAFC_ENTRYENTITY_BANK = "eafc_entryentity_bank";
	/**
	 * Bank-side row keys mostly append 1 to the company-side names, for example
	 * "eafc_business_date" becomes "eafc_business_date1". This keeps every column key distinct
	 * across the two entries.
	 */
	public static final String ENTRYENTITY_BANK_BUSINESS_DATE1  = "eafc_business_date1";
	/**
	 * Paired with ENTRYENTITY_BUS_ABSTRACT ("eafc_abstract") on the company-side entry.
	 */
	public static final String ENTRYENTITY_BANK_ABSTRACT1       = "eafc_abstract1";
	/**
	 * The key is "eafc_add_busi_receive", not the header key ADD_BUSINESS_RECEIVE plus 1
	 * ("eafc_add_business_receive1"). Row keys therefore cannot be built by appending a suffix to
	 * header keys; use this constant.
	 */
	public static final String ENTRYENTITY_BANK_ADD_BUSI_RECEIVE = "eafc_add_busi_receive";
	/**
	 * Unlike the column above, this one does follow the header-plus-1 pattern: header
	 * SUB_BUSINESS_PAY "eafc_sub_business_pay" becomes "eafc_sub_business_pay1".
	 */
	public static final String ENTRYENTITY_BANK_SUB_BUSINESS_PAY1 = "eafc_sub_business_pay1";
	/**
	 * Bank-side counterpart of ENTRYENTITY_BUS_OUTSTANDING_REASON.
	 */
	public static final String ENTRYENTITY_BANK_OUTSTANDING_REASON1 = "eafc_outstanding_reason1";
	/**
	 * Only the bank-side entry declares a posting-date column. No company-side constant matches
	 * it, so code treating both entries alike must handle this key on its own.
	 */
	public static final String ENTRYENTITY_BANK_POSTING_DATE   = "eafc_posting_date";
	/**
	 * 账户名称
	 */
	public static final String BANK_ACCOUNT_NAME        = "eafc_bank_account_name";
	/**
	 * 差额
	 */
	public static final String DIFF_BALANCE             = "eafc_diff_balance";
	/**
	 * 日期
	 */
	public static final String BIZ_DATE                 = "eafc_biz_date";
	
	/**实体附件图*/
	public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
	/**
	 * Bare row keys of the "eafc_entryfile" entry. ALLPROPERTY lists each one qualified as
	 * "eafc_entryfile.<key>", together with "eafc_entryfile.id". HEADPROPERTY omits all of them,
	 * so a load with HEADPROPERTY leaves these row columns out of the selected fields.
	 */
	public static final String ENTRYFILE_FILETYPE       = "eafc_filetype";
	/**
	 * Qualified in queries as "eafc_entryfile.eafc_filename".
	 */
	public static final String ENTRYFILE_FILENAME       = "eafc_filename";
	/**
	 * Qualified in queries as "eafc_entryfile.eafc_fileurl".
	 */
	public static final String ENTRYFILE_FILEURL        = "eafc_fileurl";
	/**
	 * A row-level time, separate from the header keys CREATETIME ("createtime") and UPDATE_TIME
	 * ("eafc_update_time"). Changing one does not touch the other.
	 */
	public static final String ENTRYFILE_FILE_CREATETIME= "eafc_file_createtime";
	/**
	 * Row-level, distinct from the header MODIFYTIME and UPDATE_TIME keys.
	 */
	public static final String ENTRYFILE_FILE_UPDATETIME= "eafc_file_updatetime";
	/**
	 * The key is "eafc_sign", not the header FILE_SIGN key "eafc_file_sign". The two address
	 * different fields.
	 */
	public static final String ENTRYFILE_SIGN           = "eafc_sign";
	/**
	 * Appears in ALLPROPERTY as "eafc_entryfile.eafc_decimalfield".
	 */
	public static final String ENTRYFILE_DECIMALFIELD   = "eafc_decimalfield";
	/**
	 * Qualified in queries as "eafc_entryfile.eafc_filehash".
	 */
	public static final String ENTRYFILE_FILEHASH       = "eafc_filehash";
	/**
	 * The key is "eafc_code", which differs from the header FILE_CODE key "eafc_file_code". The
	 * row and header values live in separate fields.
	 */
	public static final String ENTRYFILE_CODE           = "eafc_code";
	/**
	 * Last attachment-entry column. ALLPROPERTY lists it as "eafc_entryfile.eafc_doc_filefd".
	 */
	public static final String ENTRYFILE_DOC_FILEFD     = "eafc_doc_filefd";
	
	/**
	 * 全属性字段
	 */
	public final static String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_opening_bank,eafc_currency,eafc_bank_account,eafc_journal_balance,eafc_statement_balance,eafc_add_bank_receive,eafc_add_business_receive,eafc_sub_bank_pay,eafc_sub_business_pay,eafc_bank_balance,eafc_business_balance,eafc_print_time,eafc_printer,eafc_audit_time,eafc_reviewer,eafc_entryentity_bus.id,eafc_entryentity_bus.eafc_business_date,eafc_entryentity_bus.eafc_abstract,eafc_entryentity_bus.eafc_sub_bank_pay1,eafc_entryentity_bus.eafc_add_bank_receive1,eafc_entryentity_bus.eafc_outstanding_reason,eafc_entryentity_bank.id,eafc_entryentity_bank.eafc_business_date1,eafc_entryentity_bank.eafc_abstract1,eafc_entryentity_bank.eafc_add_busi_receive,eafc_entryentity_bank.eafc_sub_business_pay1,eafc_entryentity_bank.eafc_outstanding_reason1,eafc_entryentity_bank.eafc_posting_date,eafc_bank_account_name,eafc_diff_balance,eafc_biz_date";
	/**
	 * 单据头字段 
	 */
	public final static String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_opening_bank,eafc_currency,eafc_bank_account,eafc_journal_balance,eafc_statement_balance,eafc_add_bank_receive,eafc_add_business_receive,eafc_sub_bank_pay,eafc_sub_business_pay,eafc_bank_balance,eafc_business_balance,eafc_print_time,eafc_printer,eafc_audit_time,eafc_reviewer,eafc_bank_account_name,eafc_diff_balance,eafc_biz_date";
	
	/**
	 * 业务状态
	 */
	public enum Billstatus {
		/**
		 * 暂存
		 */
		VAR_A(ResManager.loadKDString("暂存", "EafcBankReconciliatioConstant_0", "eafc-base", new Object[0]), "A"),
		/**
		 * 已提交
		 */
		VAR_B(ResManager.loadKDString("已提交", "EafcBankReconciliatioConstant_1", "eafc-base", new Object[0]), "B"),
		/**
		 * 已审核
		 */
		VAR_C(ResManager.loadKDString("已审核", "EafcBankReconciliatioConstant_2", "eafc-base", new Object[0]), "C");
		/**
		 * Holds the label ResManager.loadKDString returned when this enum class initialized. Enum
		 * constructor arguments run once, so this text stays fixed for the life of the class, even
		 * if the locale in effect changes later.
		 */
		private String name;
		/**
		 * The code actually stored in the bill's status field: "A", "B" or "C". getEnumByValue
		 * matches on this string, not on the constant's Java name.
		 */
		private String value;
		/**
		 * Called once per constant during class initialization. The private fields are assigned
		 * only here, so each constant's name and value never change afterwards.
		 */
		Billstatus(String name, String value) {
			this.name = name;
			this.value = value;
		}
		/**
		 * Returns the cached label; no resource lookup happens on this call.
		 */
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		/**
		 * Walks the constants in declaration order and returns the first whose code equals the
		 * argument exactly, case included. "B" gives VAR_B, while "b", " B" or "VAR_B" give null.
		 * A null argument also gives null without throwing, because the stored code is the
		 * receiver of equals.
		 */
		public static Billstatus getEnumByValue(String value) {
			for (Billstatus tmpEnum : Billstatus.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			// Unknown codes come back as null rather than as an exception, so callers must check
			// for null before calling getName or getValue.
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
		VAR_1(ResManager.loadKDString("未出库", "EafcBankReconciliatioConstant_3", "eafc-base", new Object[0]), "1"),
		/**
		 * 已出库
		 */
		VAR_2(ResManager.loadKDString("已出库", "EafcBankReconciliatioConstant_4", "eafc-base", new Object[0]), "2");
		/**
		 * Same label caching as Billstatus: the text is fixed once when StockStatus initializes.
		 */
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
			// Codes are numeric strings "1" and "2", compared as text.
			return value;
		}
		/**
		 * "1" maps to VAR_1 and "2" to VAR_2. "01", "0", an empty string or null matches neither
		 * code and yields null.
		 */
		public static StockStatus getEnumByValue(String value) {
			for (StockStatus tmpEnum : StockStatus.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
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
		VAR_1(ResManager.loadKDString("待匹配", "EafcBankReconciliatioConstant_5", "eafc-base", new Object[0]), "1"),
		/**
		 * 待组卷
		 */
		VAR_2(ResManager.loadKDString("待组卷", "EafcBankReconciliatioConstant_6", "eafc-base", new Object[0]), "2"),
		/**
		 * 待归档
		 */
		VAR_3(ResManager.loadKDString("待归档", "EafcBankReconciliatioConstant_7", "eafc-base", new Object[0]), "3"),
		/**
		 * 归档中
		 */
		VAR_4(ResManager.loadKDString("归档中", "EafcBankReconciliatioConstant_8", "eafc-base", new Object[0]), "4"),
		/**
		 * 已归档
		 */
		VAR_5(ResManager.loadKDString("已归档", "EafcBankReconciliatioConstant_9", "eafc-base", new Object[0]), "5"),
		/**
		 * 被移除
		 */
		VAR_9(ResManager.loadKDString("被移除", "EafcBankReconciliatioConstant_10", "eafc-base", new Object[0]), "9"),
		/**
		 * 异常
		 */
		VAR_11(ResManager.loadKDString("异常", "EafcBankReconciliatioConstant_11", "eafc-base", new Object[0]), "11"),
		/**
		 * 已接收
		 */
		VAR_12(ResManager.loadKDString("已接收", "EafcBankReconciliatioConstant_12", "eafc-base", new Object[0]), "12");
		/**
		 * Each of the eight constants keeps the label resolved when DataStauts initialized.
		 */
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
		 * The codes are not contiguous: "1" to "5", then "9", "11" and "12". A lookup of "6", "7",
		 * "8" or "10" finds nothing and returns null, while "11" matches VAR_11 exactly and not
		 * VAR_1.
		 */
		public static DataStauts getEnumByValue(String value) {
			for (DataStauts tmpEnum : DataStauts.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			// Reached when no code matched, for example after the scan tries all eight codes for
			// "10".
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
		VAR_1(ResManager.loadKDString("未移交", "EafcBankReconciliatioConstant_13", "eafc-base", new Object[0]), "1"),
		/**
		 * 已移交
		 */
		VAR_2(ResManager.loadKDString("已移交", "EafcBankReconciliatioConstant_14", "eafc-base", new Object[0]), "2");
		private String name;
		private String value;
		TransferStatus(String name, String value) {
			this.name = name;
			this.value = value;
		}
		/**
		 * Returns the cached label for the untransferred or transferred state.
		 */
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		/**
		 * Only "1" and "2" match. Any other string or null returns null.
		 */
		public static TransferStatus getEnumByValue(String value) {
			for (TransferStatus tmpEnum : TransferStatus.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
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
		VAR_1(ResManager.loadKDString("电子", "EafcBankReconciliatioConstant_15", "eafc-base", new Object[0]), "1"),
		/**
		 * 电子+纸质
		 */
		VAR_2(ResManager.loadKDString("电子+纸质", "EafcBankReconciliatioConstant_16", "eafc-base", new Object[0]), "2");
		private String name;
		private String value;
		EntityStatus(String name, String value) {
			this.name = name;
			this.value = value;
		}
		/**
		 * The label was resolved once at class initialization and is returned as stored.
		 */
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		/**
		 * "1" gives the electronic-only constant and "2" the electronic-plus-paper one. Every
		 * other input yields null.
		 */
		public static EntityStatus getEnumByValue(String value) {
			for (EntityStatus tmpEnum : EntityStatus.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

    /**
	 * 占用状态
	 */
	public enum CheckStatus {
		/**
		 * 未占用
		 */
		VAR_1(ResManager.loadKDString("未占用", "EafcBankReconciliatioConstant_17", "eafc-base", new Object[0]), "1"),
		/**
		 * 已占用
		 */
		VAR_2(ResManager.loadKDString("已占用", "EafcBankReconciliatioConstant_18", "eafc-base", new Object[0]), "2"),
		/**
		 * 占用超时
		 */
		VAR_3(ResManager.loadKDString("占用超时", "EafcBankReconciliatioConstant_19", "eafc-base", new Object[0]), "3"),
		/**
		 * 已占用（不展示数据）
		 */
		VAR_4(ResManager.loadKDString("已占用（不展示数据）", "EafcBankReconciliatioConstant_20", "eafc-base", new Object[0]), "4"),
		/**
		 * 占用超时（不展示数据）
		 */
		VAR_5(ResManager.loadKDString("占用超时（不展示数据）", "EafcBankReconciliatioConstant_21", "eafc-base", new Object[0]), "5");
		/**
		 * Label cached at initialization. VAR_4 and VAR_5 carry the texts of VAR_2 and VAR_3 with
		 * an added do-not-display note.
		 */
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
		/**
		 * Each code maps to one constant with no grouping. A caller testing for VAR_2 does not
		 * match a row whose stored code is "4", even though both labels describe an occupied
		 * state; "4" returns VAR_4.
		 */
		public static CheckStatus getEnumByValue(String value) {
			for (CheckStatus tmpEnum : CheckStatus.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			// Returned for codes outside "1" to "5", for example "6" or "0".
			return null;
		}
	}

    /**
	 * 加密类型
	 */
	public enum EncryptType {
		/**
		 * 公开
		 */
		VAR_1(ResManager.loadKDString("公开", "EafcBankReconciliatioConstant_22", "eafc-base", new Object[0]), "1"),
		/**
		 * 秘密
		 */
		VAR_2(ResManager.loadKDString("秘密", "EafcBankReconciliatioConstant_23", "eafc-base", new Object[0]), "2"),
		/**
		 * 机密
		 */
		VAR_3(ResManager.loadKDString("机密", "EafcBankReconciliatioConstant_24", "eafc-base", new Object[0]), "3"),
		/**
		 * 绝密
		 */
		VAR_4(ResManager.loadKDString("绝密", "EafcBankReconciliatioConstant_25", "eafc-base", new Object[0]), "4");
		private String name;
		private String value;
		EncryptType(String name, String value) {
			this.name = name;
			this.value = value;
		}
		/**
		 * Returns the label resolved when EncryptType initialized.
		 */
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		/**
		 * Codes run "1" to "4" in declaration order. The scan compares strings, so "4" matches
		 * VAR_4 while "04" and null return null.
		 */
		public static EncryptType getEnumByValue(String value) {
			for (EncryptType tmpEnum : EncryptType.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

    /**
	 * 归档方式
	 */
	public enum FileWay {
		/**
		 * 散文件
		 */
		VAR_1(ResManager.loadKDString("散文件", "EafcBankReconciliatioConstant_26", "eafc-base", new Object[0]), "1"),
		/**
		 * 组合文件
		 */
		VAR_2(ResManager.loadKDString("组合文件", "EafcBankReconciliatioConstant_27", "eafc-base", new Object[0]), "2"),
		/**
		 * 复合文件
		 */
		VAR_3(ResManager.loadKDString("复合文件", "EafcBankReconciliatioConstant_28", "eafc-base", new Object[0]), "3");
		private String name;
		private String value;
		FileWay(String name, String value) {
			this.name = name;
			this.value = value;
		}
		/**
		 * Returns the cached label for the archiving-method code.
		 */
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		/**
		 * "1", "2" and "3" each map to one constant, and other input returns null. The scan is
		 * linear, which is cheap for three entries.
		 */
		public static FileWay getEnumByValue(String value) {
			for (FileWay tmpEnum : FileWay.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

    /**
	 * 开放状态
	 */
	public enum OpenLog {
		/**
		 * 开放
		 */
		VAR_1(ResManager.loadKDString("开放", "EafcBankReconciliatioConstant_29", "eafc-base", new Object[0]), "1"),
		/**
		 * 控制
		 */
		VAR_2(ResManager.loadKDString("控制", "EafcBankReconciliatioConstant_30", "eafc-base", new Object[0]), "2"),
		/**
		 * 延期开放
		 */
		VAR_3(ResManager.loadKDString("延期开放", "EafcBankReconciliatioConstant_31", "eafc-base", new Object[0]), "3");
		private String name;
		private String value;
		OpenLog(String name, String value) {
			this.name = name;
			this.value = value;
		}
		/**
		 * Returns the cached label for the open-state code.
		 */
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		/**
		 * "3" matches VAR_3, the deferred-open label. Codes outside "1" to "3" return null.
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
	 */
	public enum StoragePeriod {
		/**
		 * 10年
		 */
		VAR_1(ResManager.loadKDString("10年", "EafcBankReconciliatioConstant_32", "eafc-base", new Object[0]), "1"),
		/**
		 * 30年
		 */
		VAR_2(ResManager.loadKDString("30年", "EafcBankReconciliatioConstant_33", "eafc-base", new Object[0]), "2"),
		/**
		 * 永久
		 */
		VAR_3(ResManager.loadKDString("永久", "EafcBankReconciliatioConstant_34", "eafc-base", new Object[0]), "3");
		/**
		 * The label holds the retention text, for example the ten-year label for VAR_1. The code
		 * field holds only the ordinal string.
		 */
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
		/**
		 * The code is an index, not a number of years. getEnumByValue("1") returns the ten-year
		 * constant, while getEnumByValue("10") or ("30") returns null.
		 */
		public static StoragePeriod getEnumByValue(String value) {
			for (StoragePeriod tmpEnum : StoragePeriod.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

    /**
	 * 案卷分类
	 */
	public enum VolumeType {
		/**
		 * 自动
		 */
		VAR_1(ResManager.loadKDString("自动", "EafcBankReconciliatioConstant_35", "eafc-base", new Object[0]), "1"),
		/**
		 * 手动
		 */
		VAR_2(ResManager.loadKDString("手动", "EafcBankReconciliatioConstant_36", "eafc-base", new Object[0]), "2");
		private String name;
		private String value;
		VolumeType(String name, String value) {
			this.name = name;
			this.value = value;
		}
		/**
		 * Returns the cached label for automatic or manual volume classification.
		 */
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		/**
		 * Only "1" and "2" resolve. Other strings and null return null.
		 */
		public static VolumeType getEnumByValue(String value) {
			for (VolumeType tmpEnum : VolumeType.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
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
		VAR_1(ResManager.loadKDString("已装盒", "EafcBankReconciliatioConstant_37", "eafc-base", new Object[0]), "1"),
		/**
		 * 虚拟装盒
		 */
		VAR_2(ResManager.loadKDString("虚拟装盒", "EafcBankReconciliatioConstant_38", "eafc-base", new Object[0]), "2"),
		/**
		 * 未装盒
		 */
		VAR_3(ResManager.loadKDString("未装盒", "EafcBankReconciliatioConstant_39", "eafc-base", new Object[0]), "3");
		/**
		 * Label cached at initialization. It uses the same resource keys (_37, _38, _39) as
		 * BoxStatus.
		 */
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
		/**
		 * In this enum "1" means boxed and "3" means not boxed, the reverse of BoxStatus, which
		 * shares the same labels. Reading a FILE_STATUS code with BoxStatus.getEnumByValue would
		 * therefore invert the meaning.
		 */
		public static FileStatus getEnumByValue(String value) {
			for (FileStatus tmpEnum : FileStatus.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

    /**
	 * 案卷检测状态
	 */
	public enum VolcheckStatus {
		/**
		 * 通过
		 */
		VAR_1(ResManager.loadKDString("通过", "EafcBankReconciliatioConstant_40", "eafc-base", new Object[0]), "1"),
		/**
		 * 不通过
		 */
		VAR_2(ResManager.loadKDString("不通过", "EafcBankReconciliatioConstant_41", "eafc-base", new Object[0]), "2");
		private String name;
		private String value;
		VolcheckStatus(String name, String value) {
			this.name = name;
			this.value = value;
		}
		/**
		 * Returns the cached pass or fail label.
		 */
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		/**
		 * "1" gives the pass constant and "2" the fail constant. An empty or null value returns
		 * null rather than either result.
		 */
		public static VolcheckStatus getEnumByValue(String value) {
			for (VolcheckStatus tmpEnum : VolcheckStatus.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

    /**
	 * 档案盒状态
	 */
	public enum BoxStatus {
		/**
		 * 未装盒
		 */
		VAR_1(ResManager.loadKDString("未装盒", "EafcBankReconciliatioConstant_39", "eafc-base", new Object[0]), "1"),
		/**
		 * 虚拟装盒
		 */
		VAR_2(ResManager.loadKDString("虚拟装盒", "EafcBankReconciliatioConstant_38", "eafc-base", new Object[0]), "2"),
		/**
		 * 已装盒
		 */
		VAR_3(ResManager.loadKDString("已装盒", "EafcBankReconciliatioConstant_37", "eafc-base", new Object[0]), "3");
		/**
		 * Resource keys match FileStatus, so the label texts are the same, but the code order is
		 * reversed.
		 */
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
		/**
		 * Here "1" is not boxed, "2" is virtually boxed and "3" is boxed. The same code "1" means
		 * boxed under FileStatus, so use the enum that belongs to the field being read.
		 */
		public static BoxStatus getEnumByValue(String value) {
			for (BoxStatus tmpEnum : BoxStatus.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

    /**
	 * 档案检测状态
	 */
	public enum InspectStatus {
		/**
		 * 检测不通过
		 */
		VAR_0(ResManager.loadKDString("检测不通过", "EafcBankReconciliatioConstant_42", "eafc-base", new Object[0]), "0"),
		/**
		 * 检测通过
		 */
		VAR_1(ResManager.loadKDString("检测通过", "EafcBankReconciliatioConstant_43", "eafc-base", new Object[0]), "1"),
		/**
		 * 未检测
		 */
		VAR_2(ResManager.loadKDString("未检测", "EafcBankReconciliatioConstant_is2", "eafc-base", new Object[0]), "2"),
		/**
		 * 检测中
		 */
		VAR_3(ResManager.loadKDString("检测中", "EafcBankReconciliatioConstant_is3", "eafc-base", new Object[0]), "3");
		/**
		 * Label cached at initialization, like every enum in this class.
		 */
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
		/**
		 * Codes start at "0": "0" is the failed check, "1" passed, "2" not yet checked and "3" in
		 * progress. getEnumByValue("0") returns VAR_0; "4" or null returns null.
		 */
		public static InspectStatus getEnumByValue(String value) {
			for (InspectStatus tmpEnum : InspectStatus.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

    /**
	 * 归档月份
	 */
	public enum ArcMonth {
		/**
		 * 1月
		 */
		VAR_1(ResManager.loadKDString("1月", "EafcBankReconciliatioConstant_44", "eafc-base", new Object[0]), "1"),
		/**
		 * 2月
		 */
		VAR_2(ResManager.loadKDString("2月", "EafcBankReconciliatioConstant_45", "eafc-base", new Object[0]), "2"),
		/**
		 * 3月
		 */
		VAR_3(ResManager.loadKDString("3月", "EafcBankReconciliatioConstant_46", "eafc-base", new Object[0]), "3"),
		/**
		 * 4月
		 */
		VAR_4(ResManager.loadKDString("4月", "EafcBankReconciliatioConstant_47", "eafc-base", new Object[0]), "4"),
		/**
		 * 5月
		 */
		VAR_5(ResManager.loadKDString("5月", "EafcBankReconciliatioConstant_48", "eafc-base", new Object[0]), "5"),
		/**
		 * 6月
		 */
		VAR_6(ResManager.loadKDString("6月", "EafcBankReconciliatioConstant_49", "eafc-base", new Object[0]), "6"),
		/**
		 * 7月
		 */
		VAR_7(ResManager.loadKDString("7月", "EafcBankReconciliatioConstant_50", "eafc-base", new Object[0]), "7"),
		/**
		 * 8月
		 */
		VAR_8(ResManager.loadKDString("8月", "EafcBankReconciliatioConstant_51", "eafc-base", new Object[0]), "8"),
		/**
		 * 9月
		 */
		VAR_9(ResManager.loadKDString("9月", "EafcBankReconciliatioConstant_52", "eafc-base", new Object[0]), "9"),
		/**
		 * 10月
		 */
		VAR_10(ResManager.loadKDString("10月", "EafcBankReconciliatioConstant_53", "eafc-base", new Object[0]), "10"),
		/**
		 * 11月
		 */
		VAR_11(ResManager.loadKDString("11月", "EafcBankReconciliatioConstant_54", "eafc-base", new Object[0]), "11"),
		/**
		 * 12月
		 */
		VAR_12(ResManager.loadKDString("12月", "EafcBankReconciliatioConstant_55", "eafc-base", new Object[0]), "12");
		private String name;
		private String value;
		ArcMonth(String name, String value) {
			this.name = name;
			this.value = value;
		}
		/**
		 * Returns the cached month label.
		 */
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		/**
		 * Month codes are unpadded, "1" to "12". getEnumByValue("3") returns VAR_3, while "03" and
		 * "0" return null. "12" matches only VAR_12, because equals compares the whole string.
		 */
		public static ArcMonth getEnumByValue(String value) {
			for (ArcMonth tmpEnum : ArcMonth.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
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
		VAR_0(ResManager.loadKDString("待签收", "EafcBankReconciliatioConstant_56", "eafc-base", new Object[0]), "0"),
		/**
		 * 已签收
		 */
		VAR_1(ResManager.loadKDString("已签收", "EafcBankReconciliatioConstant_57", "eafc-base", new Object[0]), "1"),
		/**
		 * 无需签收
		 */
		VAR_2(ResManager.loadKDString("无需签收", "EafcBankReconciliatioConstant_58", "eafc-base", new Object[0]), "2");
		private String name;
		private String value;
		SignStatus(String name, String value) {
			this.name = name;
			this.value = value;
		}
		/**
		 * Returns the cached label for the sign-off state.
		 */
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		/**
		 * Codes start at "0", which is the pending sign-off constant. "1" is signed, "2" is no
		 * sign-off needed, and any other code or null returns null.
		 */
		public static SignStatus getEnumByValue(String value) {
			for (SignStatus tmpEnum : SignStatus.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

}
