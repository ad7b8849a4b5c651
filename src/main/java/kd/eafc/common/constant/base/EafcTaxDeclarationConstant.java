/*
 * Collects the keys that code uses to read and write the tax declaration archive entity: its form
 * key, its table name, the key of every header field and of the file entry's fields, and two
 * comma-separated field lists built from those keys. DT resolves the entity's runtime type from
 * the metadata cache once, when the class is initialized. Nested enums pair each stored status or
 * code value, held as a string, with a display label loaded through ResManager. Each enum offers
 * getName, getValue and a getEnumByValue lookup that returns null for any code it does not list.
 * Every lookup scans only its own constants, so a code must be decoded with the enum that matches
 * the field it came from.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * Holds only static members and nested types, and nothing here creates an instance. The String
 * constants are initialized from literals or constant expressions, so they are compile-time
 * constants. Classes that read them get the values inlined and do not trigger initialization of
 * this class. Among the fields, only a read of DT does, and that runs the metadata lookup; using a
 * nested enum does not initialize this outer class either.
 */
public class EafcTaxDeclarationConstant {
	/**
	 * Same literal as the argument passed for DT. DT does not reuse this constant, so if the
	 * entity key changes, both places must change together.
	 */
	public final static String FORMBILLID = "eafc_tax_declaration";
	/**
	 * Resolved once in the static initializer through EntityMetadataCache.getDataEntityType, and
	 * the result is shared by every caller for the life of the class. If that lookup throws during
	 * initialization, Java reports ExceptionInInitializerError. Later attempts in the same class
	 * loader then fail with NoClassDefFoundError.
	 */
	public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType("eafc_tax_declaration");
	/** ID-ID */
	public final static String ID = "id";
	/** 数据库表 */
	public final static String TABLE_NAME = "tk_eafc_tax_declaration";
	/** 单据编号-billno */
	public final static String BILLNO  = "billno";
	/** 单据状态-billstatus */
	public final static String BILLSTATUS    = "billstatus";
	/** 创建人-creator */
	public final static String CREATOR    = "creator";
	/** 修改人-modifier */
	public final static String MODIFIER    = "modifier";
	/** 审核人-auditor */
	public final static String AUDITOR    = "auditor";
	/** 审核日期-auditdate */
	public final static String AUDITDATE    = "auditdate";
	/** 修改时间-modifytime */
	public final static String MODIFYTIME    = "modifytime";
	/** 创建时间-createtime */
	public final static String CREATETIME    = "createtime";
	/** 使用组织-org */
	public final static String ORG="org";
	/** 批次号-eafc_batchnum */
	public final static String BATCHNUM = "eafc_batchnum";
	/** 档号-eafc_archivenum */
	public final static String ARCHIVENUM = "eafc_archivenum";
	/** 出库状态-eafc_stock_status */
	public final static String STOCK_STATUS = "eafc_stock_status";
	/** 数据状态-eafc_data_stauts */
	public final static String DATA_STAUTS = "eafc_data_stauts";
	/** 失效时间-eafc_fexpire_time */
	public final static String FEXPIRE_TIME = "eafc_fexpire_time";
	/** 移交时间-eafc_transfer_time */
	public final static String TRANSFER_TIME = "eafc_transfer_time";
	/** 移交状态-eafc_transfer_status */
	public final static String TRANSFER_STATUS = "eafc_transfer_status";
	/** 实体状态-eafc_entity_status */
	public final static String ENTITY_STATUS = "eafc_entity_status";
	/** 唯一标识-eafc_uniqueid */
	public final static String UNIQUEID = "eafc_uniqueid";
	/** 账簿类型-eafc_book_type */
	public final static String BOOK_TYPE = "eafc_book_type";
	/** 归档人-eafc_archive_user */
	public final static String ARCHIVE_USER = "eafc_archive_user";
	/** 单据分录-eafc_entryfile */
	public static final String ENTRYENTITYID_EAFC_ENTRYFILE="eafc_entryfile";
	/** 文件类型-eafc_filetype */
	public final static String ENTRYFILE_FILETYPE="eafc_filetype";
	/** 文件名称-eafc_filename */
	public final static String ENTRYFILE_FILENAME="eafc_filename";
	/** 文件地址-eafc_fileurl */
	public final static String ENTRYFILE_FILEURL="eafc_fileurl";
	/** 文件生成时间-eafc_file_createtime */
	public final static String ENTRYFILE_FILE_CREATETIME="eafc_file_createtime";
	/** 文件更新时间-eafc_file_updatetime */
	public final static String ENTRYFILE_FILE_UPDATETIME="eafc_file_updatetime";
	/** 签名-eafc_sign */
	public final static String ENTRYFILE_SIGN="eafc_sign";
	/** 小数字段-eafc_decimalfield */
	public final static String ENTRYFILE_DECIMALFIELD="eafc_decimalfield";
	/** 文件HASH-eafc_filehash */
	public final static String ENTRYFILE_FILEHASH="eafc_filehash";
	/** 条码-eafc_code */
	public final static String ENTRYFILE_CODE="eafc_code";
	/** 文件路劲id-eafc_doc_filefd */
	public final static String ENTRYFILE_DOC_FILEFD="eafc_doc_filefd";
	/** 基础资料字段-eafc_basedatafield */
	public final static String BASEDATAFIELD="eafc_basedatafield";
	/** 占用状态-eafc_check_status */
	public final static String CHECK_STATUS = "eafc_check_status";
	/** 文件编码-eafc_file_code */
	public final static String FILE_CODE = "eafc_file_code";
	/** 文件签名-eafc_file_sign */
	public final static String FILE_SIGN = "eafc_file_sign";
	/** 凭证期间（自然月）-eafc_period */
	public final static String PERIOD = "eafc_period";
	/** 归档时间-eafc_archive_time */
	public final static String ARCHIVE_TIME = "eafc_archive_time";
	/** 更新时间-eafc_update_time */
	public final static String UPDATE_TIME = "eafc_update_time";
	/** 业务属性-eafc_business */
	public final static String BUSINESS = "eafc_business";
	/** 卷号-eafc_volume */
	public final static String VOLUME = "eafc_volume";
	/** 密级-eafc_encrypt_type */
	public final static String ENCRYPT_TYPE = "eafc_encrypt_type";
	/** 存在方式-eafc_file_way */
	public final static String FILE_WAY = "eafc_file_way";
	/** 件数-eafc_filecount */
	public final static String FILECOUNT = "eafc_filecount";
	/** 页数-eafc_pagecount */
	public final static String PAGECOUNT = "eafc_pagecount";
	/** 箱号-eafc_box_no */
	public final static String BOX_NO = "eafc_box_no";
	/** 责任人-eafc_duty_user */
	public final static String DUTY_USER = "eafc_duty_user";
	/** 开放记录-eafc_open_log */
	public final static String OPEN_LOG = "eafc_open_log";
	/** 附注-eafc_desc */
	public final static String DESC = "eafc_desc";
	/** 保管期限-eafc_storage_period */
	public final static String STORAGE_PERIOD = "eafc_storage_period";
	/** 登记时间-eafc_register_time */
	public final static String REGISTER_TIME = "eafc_register_time";
	/** 登记人-eafc_register */
	public final static String REGISTER = "eafc_register";
	/** 是否有关联卷-eafc_relation */
	public final static String RELATION = "eafc_relation";
	/** 关联卷ID-eafc_volume_relationid */
	public final static String VOLUME_RELATIONID = "eafc_volume_relationid";
	/** 同卷案卷顺序号-eafc_volume_serial_no */
	public final static String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
	/** 主题词-eafc_subjectword */
	public final static String SUBJECTWORD = "eafc_subjectword";
	/** 卷内文件ID-eafc_book_relationid */
	public final static String BOOK_RELATIONID = "eafc_book_relationid";
	/** 卷类型-eafc_volume_type */
	public final static String VOLUME_TYPE = "eafc_volume_type";
	/** 状态-eafc_file_status */
	public final static String FILE_STATUS = "eafc_file_status";
	/** 校验消息-eafc_check_result */
	public final static String CHECK_RESULT = "eafc_check_result";
	/** 组卷校验状态-eafc_volcheck_status */
	public final static String VOLCHECK_STATUS = "eafc_volcheck_status";
	/** 组卷校验消息-eafc_volcheck_result */
	public final static String VOLCHECK_RESULT = "eafc_volcheck_result";
	/** 装盒状态-eafc_box_status */
	public final static String BOX_STATUS = "eafc_box_status";
	/**
	 * 检测状态-eafc_inspect_status
	 */
	public final static String INSPECT_STATUS = "eafc_inspect_status";
	/**
	 * 检测单-eafc_inspect_detail
	 */
	public final static String INSPECT_DETAIL = "eafc_inspect_detail";

	/** 移除原因-eafc_remove_reason */
	public final static String REMOVE_REASON = "eafc_remove_reason";

	/** 移除标识-eafc_remove_symbol */
	public final static String REMOVE_SYMBOL = "eafc_remove_symbol";
	/** 来源系统-eafc_source_system */
	public final static String SOURCE_SYSTEM = "eafc_source_system";
	/** 归档年度-eafc_arc_year */
	public final static String ARC_YEAR = "eafc_arc_year";
	/** 归档月份-eafc_arc_month */
	public final static String ARC_MONTH = "eafc_arc_month";
	/** 文件数量-eafc_attachment_count */
	public final static String ATTACHMENT_COUNT = "eafc_attachment_count";
	/** 签收状态-eafc_sign_status */
	public final static String SIGN_STATUS = "eafc_sign_status";
	/** 箱-eafc_box */
	public final static String BOX = "eafc_box";
	/** 库区库位对象-eafc_shelf_location_obj */
	public final static String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
	/** 类型-eafc_type */
	public final static String TYPE = "eafc_type";
	/** 税务案卷字段 */
	/** 单位当期期限-eafc_eafc_tax_limit */
	public final static String EAFC_TAX_LIMIT = "eafc_eafc_tax_limit";
	/** 税款所属期-eafc_tax_period */
	public final static String TAX_PERIOD = "eafc_tax_period";
	/** 税种-eafc_tax_type */
	public final static String TAX_TYPE = "eafc_tax_type";
	/** 已缴税额-eafc_paid_amount */
	public final static String PAID_AMOUNT = "eafc_paid_amount";
	/** 应缴税额-eafc_payable_amount */
	public final static String PAYABLE_AMOUNT = "eafc_payable_amount";
	/** 欠税-eafc_owed_amount */
	public final static String OWED_AMOUNT = "eafc_owed_amount";
	/** 应缴总税额-eafc_total_payable_amount */
	public final static String TOTAL_PAYABLE_AMOUNT = "eafc_total_payable_amount";
	/** 录入人-eafc_creator */
	public final static String EAFC_CREATOR = "eafc_creator";
	/** 申报人-eafc_declarer */
	public final static String DECLARER = "eafc_declarer";
	/** 申报状态-eafc_declare_status */
	public final static String DECLARE_STATUS = "eafc_declare_status";
	/** 申报日期-eafc_declare_date */
	public final static String DECLARE_DATE = "eafc_declare_date";
	/** 缴款人-eafc_payer */
	public final static String PAYER = "eafc_payer";
	/** 缴款状态-eafc_pay_status */
	public final static String PAY_STATUS = "eafc_pay_status";
	/** 缴款时间-eafc_pay_date */
	public final static String PAY_DATE = "eafc_pay_date";
	/** 缓缴申请-eafc_defer_pay_apply */
	public final static String DEFER_PAY_APPLY = "eafc_defer_pay_apply";
	/** 税种编码-eafc_tax_code */
	public final static String TAX_CODE = "eafc_tax_code";
	/** 税种名称-eafc_tax_name */
	public final static String TAX_NAME = "eafc_tax_name";
	/** 业务发生日期-eafc_business_date */
	public final static String BUSINESS_DATE = "eafc_business_date";
	/** 归属的账簿编码-eafc_voucherorgnumber */
	public final static String VOUCHERORGNUMBER = "eafc_voucherorgnumber";
	/** 归属的账簿名称-eafc_voucherorgname */
	public final static String VOUCHERORGNAME = "eafc_voucherorgname";
	/** 归档机构-eafc_arcorg */
	public final static String ARCORG = "eafc_arcorg";
	/** 凭证期间（自然月）_New-eafc_period_new */
	public final static String PERIOD_NEW = "eafc_period_new";
	/**
	 * Field list for loading a whole record. It holds the header keys in the same order as
	 * HEADPROPERTY, with the eleven file-entry keys (the entry id plus ten fields) inserted after
	 * eafc_archive_user, each prefixed with eafc_entryfile and a dot. It is written as literal
	 * text rather than built from the constants above. A field added, renamed or removed above
	 * must therefore be edited here by hand as well as in HEADPROPERTY. Keys are joined by commas
	 * with no spaces and no trailing comma.
	 */
	public final static String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,"+
	"eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,"+
    "eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd," +
	"eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_type,"
			+ "eafc_eafc_tax_limit,eafc_tax_period,eafc_tax_type,eafc_paid_amount,eafc_payable_amount,eafc_owed_amount,eafc_total_payable_amount,eafc_creator,eafc_declarer,eafc_declare_status,eafc_declare_date,eafc_payer,eafc_pay_status,eafc_pay_date,eafc_defer_pay_apply,"
			+ "eafc_tax_code,eafc_tax_name,eafc_business_date,eafc_voucherorgnumber,eafc_voucherorgname,eafc_arcorg,eafc_period_new";
	/**
	 * Header-only field list built by concatenating the constants. It follows any change to an
	 * existing constant's value, but a new field must be added here by hand. It carries no
	 * eafc_entryfile keys, so selecting with it leaves out every file-entry field. As a constant
	 * expression, the whole string is fixed at compile time, and classes compiled against an older
	 * value keep that value until they are rebuilt.
	 */
	public final static String HEADPROPERTY = ID + "," +BILLNO + "," + BILLSTATUS + "," + CREATOR + ","+ MODIFIER + ","+ AUDITOR + ","+ AUDITDATE + "," + MODIFYTIME + "," + CREATETIME + "," + ORG + "," +
	BATCHNUM + ","+ ARCHIVENUM + ","+ STOCK_STATUS + ","+ DATA_STAUTS + "," + FEXPIRE_TIME + "," + TRANSFER_TIME + "," + TRANSFER_STATUS + "," + ENTITY_STATUS + "," + UNIQUEID + "," +
	BOOK_TYPE+ ","+ ARCHIVE_USER+ ","+
	BASEDATAFIELD+","+ CHECK_STATUS+","+ FILE_CODE+ ","+ FILE_SIGN+ ","+ PERIOD+ ","+ ARCHIVE_TIME+ ","+ UPDATE_TIME+ ","+ BUSINESS+ ","+ VOLUME+ ","+ ENCRYPT_TYPE+ ","+ FILE_WAY+ ","+ FILECOUNT+ ","+ PAGECOUNT+ ","+
	BOX_NO+","+ DUTY_USER+","+ OPEN_LOG+","+ DESC+","+ STORAGE_PERIOD+","+ REGISTER_TIME+","+ REGISTER+","+ RELATION+","+ VOLUME_RELATIONID+","+ VOLUME_SERIAL_NO+","+ SUBJECTWORD+","+
	BOOK_RELATIONID+","+ VOLUME_TYPE+","+ FILE_STATUS+","+ CHECK_RESULT+","+ VOLCHECK_STATUS+","+ VOLCHECK_RESULT+","+ BOX_STATUS+","+
	INSPECT_STATUS+","+ INSPECT_DETAIL+","+ REMOVE_REASON+","+REMOVE_SYMBOL+","+ SOURCE_SYSTEM+","+ ARC_YEAR+","+
	ARC_MONTH+","+ ATTACHMENT_COUNT+","+ SIGN_STATUS + "," + BOX + "," + SHELF_LOCATION_OBJ + "," + TYPE + "," +
	EAFC_TAX_LIMIT + "," + TAX_PERIOD + "," + TAX_TYPE + "," +
	PAID_AMOUNT + "," + PAYABLE_AMOUNT + "," + OWED_AMOUNT + "," + TOTAL_PAYABLE_AMOUNT + "," +
	EAFC_CREATOR + "," + DECLARER + "," + DECLARE_STATUS + "," + DECLARE_DATE + "," +
	PAYER + "," + PAY_STATUS + "," + PAY_DATE +"," + DEFER_PAY_APPLY + "," + TAX_CODE +
	"," + TAX_NAME + "," + BUSINESS_DATE + "," + VOUCHERORGNUMBER + "," + VOUCHERORGNAME + "," + ARCORG + "," + PERIOD_NEW;

	/**
	 * Codes for BILLSTATUS, stored as the letters A, B and C; every other enum in this class uses
	 * numeric strings.
	 */
	public enum Billstatus {
		/**
		 * Each label comes from ResManager.loadKDString, which is given the Chinese default text,
		 * a resource key and the eafc-base project. The call runs once, when the enum is
		 * initialized, so getName keeps returning that first result afterwards.
		 */
		VAR_A(ResManager.loadKDString("暂存", "EafcTaxDeclarationConstant_0", "eafc-base", new Object[0]), "A"),
		VAR_B(ResManager.loadKDString("已提交", "EafcTaxDeclarationConstant_1", "eafc-base", new Object[0]), "B"),
		VAR_C(ResManager.loadKDString("已审核", "EafcTaxDeclarationConstant_2", "eafc-base", new Object[0]), "C");
		/**
		 * Assigned only in the constructor and exposed without setters, so each constant's label
		 * and code stay as first set even though the fields are not final.
		 */
		private String name;
		private String value;
		/**
		 * Enum constructors are private whether or not the modifier is written, as in the later
		 * enums that omit it. Each constant passes its label first and its code second.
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
		 * Linear scan of values(), which returns a fresh copy of the constants array on each call.
		 * The match is exact and case-sensitive, so an empty string, a lowercase a or an unlisted
		 * code such as D all yield null. Callers must handle that null before calling getName or
		 * getValue. Example: A returns VAR_A and C returns VAR_C.
		 */
		public static Billstatus getEnumByValue(String value) {
			Billstatus[] tmpEnums = Billstatus.values();
			for(Billstatus tmpEnum : tmpEnums) {
				// Calls equals on the constant's own code, which is set from a literal and so is
				// never null; a null argument therefore returns false here instead of throwing.
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			// Reached only when no constant matched; unknown codes raise no exception.
			return null;
		}
	}

	/**
	 * Codes for STOCK_STATUS, 1 and 2, looked up the same way as Billstatus.
	 */
	public enum StockStatus {
		VAR_1(ResManager.loadKDString("未出库", "EafcTaxDeclarationConstant_3", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("已出库", "EafcTaxDeclarationConstant_4", "eafc-base", new Object[0]), "2");
		private String name;
		private String value;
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
		 * Example: 2 returns VAR_2, while 0, 3 or null returns null.
		 */
		public static StockStatus getEnumByValue(String value) {
			StockStatus[] tmpEnums = StockStatus.values();
			for(StockStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}
	}

	/**
	 * Codes for DATA_STAUTS. The codes are not contiguous: 1 to 5, then 9, 11 and 12.
	 * getEnumByValue therefore returns null for 6, 7, 8, 10 or any other value. Each constant name
	 * carries its code as a suffix, so VAR_9 holds 9.
	 */
	public enum DataStauts {
		VAR_1(ResManager.loadKDString("待匹配", "EafcTaxDeclarationConstant_5", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("待组卷", "EafcTaxDeclarationConstant_6", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("待归档", "EafcTaxDeclarationConstant_7", "eafc-base", new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("归档中", "EafcTaxDeclarationConstant_8", "eafc-base", new Object[0]), "4"),
		VAR_5(ResManager.loadKDString("已归档", "EafcTaxDeclarationConstant_9", "eafc-base", new Object[0]), "5"),
		VAR_9(ResManager.loadKDString("被移除", "EafcTaxDeclarationConstant_10", "eafc-base", new Object[0]), "9"),
		VAR_11(ResManager.loadKDString("异常", "EafcTaxDeclarationConstant_11", "eafc-base", new Object[0]), "11"),
		VAR_12(ResManager.loadKDString("已接收", "EafcTaxDeclarationConstant_12", "eafc-base", new Object[0]), "12");
		private String name;
		private String value;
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
		 * Compares whole strings, so 11 matches VAR_11 and never VAR_1. A zero-padded 01 or a code
		 * with surrounding spaces matches nothing and returns null.
		 */
		public static DataStauts getEnumByValue(String value) {
			DataStauts[] tmpEnums = DataStauts.values();
			for(DataStauts tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}
	}

	/**
	 * Codes for TRANSFER_STATUS, 1 and 2; any other string, including null, returns null from the
	 * lookup.
	 */
	public enum TransferStatus {
		VAR_1(ResManager.loadKDString("未移交", "EafcTaxDeclarationConstant_13", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("已移交", "EafcTaxDeclarationConstant_14", "eafc-base", new Object[0]), "2");
		private String name;
		private String value;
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
		public static TransferStatus getEnumByValue(String value) {
			TransferStatus[] tmpEnums = TransferStatus.values();
			for(TransferStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}
	}

	/**
	 * Codes for ENTITY_STATUS. Going by the labels, 1 is electronic only and 2 is electronic plus
	 * paper.
	 */
	public enum  EntityStatus{
		VAR_1(ResManager.loadKDString("电子", "EafcTaxDeclarationConstant_15", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("电子+纸质", "EafcTaxDeclarationConstant_16", "eafc-base", new Object[0]), "2");
		private String name;
		private String value;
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
		public static EntityStatus getEnumByValue(String value) {
			EntityStatus[] tmpEnums = EntityStatus.values();
			for(EntityStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}
	}

	/**
	 * Codes for CHECK_STATUS, 1 to 5. Codes 4 and 5 carry the labels of 2 and 3 with an added
	 * parenthetical. A lookup treats them as separate constants, so 4 returns VAR_4, not VAR_2.
	 */
	public enum  CheckStatus{
		VAR_1(ResManager.loadKDString("未占用", "EafcTaxDeclarationConstant_17", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("已占用", "EafcTaxDeclarationConstant_18", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("占用超时", "EafcTaxDeclarationConstant_19", "eafc-base", new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("已占用（不展示数据）", "EafcTaxDeclarationConstant_20", "eafc-base", new Object[0]), "4"),
		VAR_5(ResManager.loadKDString("占用超时（不展示数据）", "EafcTaxDeclarationConstant_21", "eafc-base", new Object[0]), "5");
		private String name;
		private String value;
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
		public static CheckStatus getEnumByValue(String value) {
			CheckStatus[] tmpEnums = CheckStatus.values();
			for(CheckStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}
	}

	/**
	 * Codes for ENCRYPT_TYPE, 1 to 4. Going by the labels (public, secret, confidential, top
	 * secret), each higher code is more restricted.
	 */
	public enum EncryptType {
		VAR_1(ResManager.loadKDString("公开", "EafcTaxDeclarationConstant_22", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("秘密", "EafcTaxDeclarationConstant_23", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("机密", "EafcTaxDeclarationConstant_24", "eafc-base", new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("绝密", "EafcTaxDeclarationConstant_25", "eafc-base", new Object[0]), "4");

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

		/**
		 * Loops over values() directly instead of through a local array, with the same exact-match
		 * and null-on-miss behaviour as the lookups above.
		 */
		public static EncryptType getEnumByValue(String value) {
			for (EncryptType type : values()) {
				if (type.getValue().equals(value)) {
					return type;
				}
			}
			return null;
		}
	}
	/**
	 * Codes for FILE_WAY, 1 to 3; the lookup returns null for anything else.
	 */
	public enum FileWay {
		VAR_1(ResManager.loadKDString("散文件", "EafcTaxDeclarationConstant_26", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("组合文件", "EafcTaxDeclarationConstant_27", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("复合文件", "EafcTaxDeclarationConstant_28", "eafc-base", new Object[0]), "3");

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
			for (FileWay way : values()) {
				if (way.getValue().equals(value)) {
					return way;
				}
			}
			return null;
		}
	}
	/**
	 * Codes for OPEN_LOG, 1 to 3; the lookup returns null for anything else.
	 */
	public enum OpenLog {
		VAR_1(ResManager.loadKDString("开放", "EafcTaxDeclarationConstant_29", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("控制", "EafcTaxDeclarationConstant_30", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("延期开放", "EafcTaxDeclarationConstant_31", "eafc-base", new Object[0]), "3");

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
			for (OpenLog log : values()) {
				if (log.getValue().equals(value)) {
					return log;
				}
			}
			return null;
		}
	}
	/**
	 * Codes for STORAGE_PERIOD. The code is an index, not a number of years: 1 is labelled ten
	 * years, 2 thirty years, and 3 permanent with no number at all. Any retention arithmetic has
	 * to map from the constant rather than parse the code.
	 */
	public enum StoragePeriod {
		VAR_1(ResManager.loadKDString("10年", "EafcTaxDeclarationConstant_32", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("30年", "EafcTaxDeclarationConstant_33", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("永久", "EafcTaxDeclarationConstant_34", "eafc-base", new Object[0]), "3");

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
			for (StoragePeriod period : values()) {
				if (period.getValue().equals(value)) {
					return period;
				}
			}
			return null;
		}
	}
	/**
	 * Codes for VOLUME_TYPE; going by the labels, 1 is automatic and 2 is manual.
	 */
	public enum VolumeType {
		VAR_1(ResManager.loadKDString("自动", "EafcTaxDeclarationConstant_35", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("手动", "EafcTaxDeclarationConstant_36", "eafc-base", new Object[0]), "2");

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
			for (VolumeType type : values()) {
				if (type.getValue().equals(value)) {
					return type;
				}
			}
			return null;
		}
	}
	/**
	 * Codes for FILE_STATUS. BoxStatus uses the same three labels, but the codes at the ends are
	 * swapped. Here 1 is boxed and 3 is not boxed, while in BoxStatus 1 is not boxed and 3 is
	 * boxed; only 2, virtual boxing, agrees. A stored 1 therefore decodes to opposite labels
	 * depending on which enum reads it.
	 */
	public enum FileStatus {
		VAR_1(ResManager.loadKDString("已装盒", "EafcTaxDeclarationConstant_37", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("虚拟装盒", "EafcTaxDeclarationConstant_38", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("未装盒", "EafcTaxDeclarationConstant_39", "eafc-base", new Object[0]), "3");
			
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
			for (FileStatus type : values()) {
				if (type.getValue().equals(value)) {
					return type;
				}
			}
			return null;
		}
	}
	
	/**
	 * Codes for VOLCHECK_STATUS: 1 passed and 2 failed. Any other value, including an unset one,
	 * returns null from the lookup.
	 */
	public enum VolcheckStatus {
		VAR_1(ResManager.loadKDString("通过", "EafcTaxDeclarationConstant_40", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("不通过", "EafcTaxDeclarationConstant_41", "eafc-base", new Object[0]), "2");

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
			for (VolcheckStatus type : values()) {
				if (type.getValue().equals(value)) {
					return type;
				}
			}
			return null;
		}
	}
	
	/**
	 * Codes for BOX_STATUS; see FileStatus for how the same labels map to different codes there.
	 */
	public enum BoxStatus {
		/**
		 * Reuses the resource keys of FileStatus, so both enums load the same text for each key.
		 * Changing the translation under one of these keys changes it in both enums.
		 */
		VAR_1(ResManager.loadKDString("未装盒", "EafcTaxDeclarationConstant_39", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("虚拟装盒", "EafcTaxDeclarationConstant_38", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("已装盒", "EafcTaxDeclarationConstant_37", "eafc-base", new Object[0]), "3");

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
			for (BoxStatus type : values()) {
				if (type.getValue().equals(value)) {
					return type;
				}
			}
			return null;
		}
	}
	
	/**
	 * Codes for INSPECT_STATUS, starting at 0 for a failed inspection; 1 is passed, 2 not
	 * inspected and 3 inspecting.
	 */
	public enum InspectStatus{
		VAR_0(ResManager.loadKDString("检测不通过", "EafcTaxDeclarationConstant_42", "eafc-base", new Object[0]), "0"),
		VAR_1(ResManager.loadKDString("检测通过", "EafcTaxDeclarationConstant_43", "eafc-base", new Object[0]), "1"),
		/**
		 * These two resource keys break the numbered pattern used elsewhere. Across this class,
		 * the numbered keys run from 0 to 58, with 37 to 39 shared by FileStatus and BoxStatus.
		 */
		VAR_2(ResManager.loadKDString("未检测","EafcTaxDeclarationConstant_is2","eafc-base",new Object[0]),"2"),
		VAR_3(ResManager.loadKDString("检测中","EafcTaxDeclarationConstant_is3","eafc-base",new Object[0]),"3");

		private String name;
		private String value;

		InspectStatus(String name, String value){
			this.name=name;
			this.value=value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		/**
		 * Matches 0 like any other code, so a missing value is not read as a failure: null returns
		 * null, while the string 0 returns VAR_0.
		 */
		public static InspectStatus getEnumByValue(String value) {
			for (InspectStatus type : values()) {
				if (type.getValue().equals(value)) {
					return type;
				}
			}
			return null;
		}
	}

	/**
	 * Codes for ARC_MONTH, the month numbers 1 to 12 as strings with no leading zero.
	 */
	public enum ArcMonth {
		VAR_1(ResManager.loadKDString("1月", "EafcTaxDeclarationConstant_44", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("2月", "EafcTaxDeclarationConstant_45", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("3月", "EafcTaxDeclarationConstant_46", "eafc-base", new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("4月", "EafcTaxDeclarationConstant_47", "eafc-base", new Object[0]), "4"),
		VAR_5(ResManager.loadKDString("5月", "EafcTaxDeclarationConstant_48", "eafc-base", new Object[0]), "5"),
		VAR_6(ResManager.loadKDString("6月", "EafcTaxDeclarationConstant_49", "eafc-base", new Object[0]), "6"),
		VAR_7(ResManager.loadKDString("7月", "EafcTaxDeclarationConstant_50", "eafc-base", new Object[0]), "7"),
		VAR_8(ResManager.loadKDString("8月", "EafcTaxDeclarationConstant_51", "eafc-base", new Object[0]), "8"),
		VAR_9(ResManager.loadKDString("9月", "EafcTaxDeclarationConstant_52", "eafc-base", new Object[0]), "9"),
		VAR_10(ResManager.loadKDString("10月", "EafcTaxDeclarationConstant_53", "eafc-base", new Object[0]), "10"),
		VAR_11(ResManager.loadKDString("11月", "EafcTaxDeclarationConstant_54", "eafc-base", new Object[0]), "11"),
		VAR_12(ResManager.loadKDString("12月", "EafcTaxDeclarationConstant_55", "eafc-base", new Object[0]), "12");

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
		 * Because the match is exact, a month taken from a date must be converted without padding.
		 * String.valueOf(3) gives 3 and finds VAR_3, while a formatted 03 returns null.
		 */
		public static ArcMonth getEnumByValue(String value) {
			for (ArcMonth month : values()) {
				if (month.getValue().equals(value)) {
					return month;
				}
			}
			return null;
		}
	}

	/**
	 * Codes for SIGN_STATUS: 0 awaiting sign-off, 1 signed, 2 no sign-off needed.
	 */
	public enum SignStatus {
		VAR_0(ResManager.loadKDString("待签收", "EafcTaxDeclarationConstant_56", "eafc-base", new Object[0]), "0"),
		VAR_1(ResManager.loadKDString("已签收", "EafcTaxDeclarationConstant_57", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("无需签收", "EafcTaxDeclarationConstant_58", "eafc-base", new Object[0]), "2");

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

		/**
		 * Same exact-match scan. Here 0 is a real state, awaiting sign-off, so a null result for
		 * an unknown code and VAR_0 mean different things.
		 */
		public static SignStatus getEnumByValue(String value) {
			for (SignStatus status : values()) {
				if (status.getValue().equals(value)) {
					return status;
				}
			}
			return null;
		}
	}

}
