/*
 * Holds the string keys of the eafc_subledger entity: its header fields, two entry collections
 * with their row fields, and the physical table name. It also holds two comma-separated select
 * lists built from those keys, and one nested enum for each coded field. Each enum pairs a short
 * string code with a label loaded through ResManager, and offers a linear lookup from code back to
 * constant. DT is the only member that does work when the class loads: it fetches the entity's
 * metadata once. Every other member is a literal.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * The String fields are compile-time constants, so Java copies their values into any class that
 * reads them, and reading one does not initialize this class. Changing a value therefore means
 * recompiling all users. Only a read of DT, or use of a nested enum, runs initialization code.
 */
public class EafcSubledgerConstant {

	/**
	 * Entity key for metadata and form lookups. The DT lookup below repeats this literal instead
	 * of referencing this field, so renaming the entity means editing both.
	 */
	public static final String FORMBILLID = "eafc_subledger";

	/**
	 * Resolved once when the class is initialized and shared from then on. If the metadata lookup
	 * throws, the JVM marks the class as failed, and every later use of it fails too, not just the
	 * first.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType("eafc_subledger");

	public static final String ID = "id";

	/**
	 * Physical table name, which differs from FORMBILLID by its tk_ prefix. Passing one where the
	 * other is expected names a different object.
	 */
	public static final String TABLE_NAME = "tk_eafc_subledger";

	/**
	 * The keys from ID through ORG carry no eafc_ prefix and appear unprefixed at the start of
	 * both select lists. The keys from BATCHNUM on are prefixed.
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
	 * From here the header keys are all eafc_-prefixed. They are listed in the same order they
	 * take in ALLPROPERTY and HEADPROPERTY, which makes it easier to keep the lists and fields in
	 * step.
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
	 * Key of the first entry collection. The ENTRYFILE_ keys that follow are fields of its rows,
	 * not of the header. In a select list they must be written as eafc_entryfile.<field>, as
	 * ALLPROPERTY does, and the row id is selected as eafc_entryfile.id.
	 */
	public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";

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
	 * Back to header fields. This and the keys down to SUBJNAME appear without an entry prefix in
	 * both select lists.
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

	public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";

	public static final String VOUCHERORGNUMBER = "eafc_voucherorgnumber";

	public static final String VOUCHERORGNAME = "eafc_voucherorgname";

	public static final String SUBJCODE = "eafc_subjcode";

	public static final String SUBJNAME = "eafc_subjname";

	/**
	 * Key of the second entry collection. The ENTRYENTITY_ keys that follow are its row fields and
	 * are selected as eafc_entryentity.<field>, with eafc_entryentity.id for the row id.
	 */
	public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = "eafc_entryentity";

	public static final String ENTRYENTITY_DATE = "eafc_date";

	public static final String ENTRYENTITY_DEBIT = "eafc_debit";

	public static final String ENTRYENTITY_CREDIT = "eafc_credit";

	public static final String ENTRYENTITY_TRADETYPE = "eafc_tradetype";

	public static final String ENTRYENTITY_AMOUNT = "eafc_amount";

	public static final String ENTRYENTITY_VOUCHERNUM = "eafc_vouchernum";

	public static final String ENTRYENTITY_VOUCHERTYPE = "eafc_vouchertype";

	public static final String ENTRYENTITY_ABSTRACT = "eafc_abstract";

	/**
	 * Despite its position after the entry keys, this is a header field. It is selected unprefixed
	 * in both lists, as are ARCORG and PERIOD_NEW.
	 */
	public static final String CURRENCY = "eafc_currency";

	public static final String ARCORG = "eafc_arcorg";

	public static final String PERIOD_NEW = "eafc_period_new";

	/**
	 * Full select list: the header fields, then eafc_entryfile.id and its ten row fields, then
	 * eafc_entryentity.id and its eight row fields, then the last three header keys. The string
	 * repeats the literal values of the constants above rather than joining them. Adding or
	 * renaming a field constant therefore changes no query until this text is edited too.
	 */
	public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_voucherorgnumber,eafc_voucherorgname,eafc_subjcode,eafc_subjname,eafc_entryentity.id,eafc_entryentity.eafc_date,eafc_entryentity.eafc_debit,eafc_entryentity.eafc_credit,eafc_entryentity.eafc_tradetype,eafc_entryentity.eafc_amount,eafc_entryentity.eafc_vouchernum,eafc_entryentity.eafc_vouchertype,eafc_entryentity.eafc_abstract,eafc_currency,eafc_arcorg,eafc_period_new";

	/**
	 * ALLPROPERTY with every eafc_entryfile.* and eafc_entryentity.* item removed, leaving header
	 * columns only. A load using it returns no entry rows.
	 */
	public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_voucherorgnumber,eafc_voucherorgname,eafc_subjcode,eafc_subjname,eafc_currency,eafc_arcorg,eafc_period_new";


	/**
	 * Codes are the letters A, B and C, not digits like the other enums here. The labels read
	 * saved draft, submitted and audited.
	 */
	public enum Billstatus {

		VAR_A(ResManager.loadKDString("暂存", "EafcSubledgerConstant_0", "eafc-base", new Object[0]), "A"),
		VAR_B(ResManager.loadKDString("已提交", "EafcSubledgerConstant_1", "eafc-base", new Object[0]), "B"),
		VAR_C(ResManager.loadKDString("已审核", "EafcSubledgerConstant_2", "eafc-base", new Object[0]), "C");

		/**
		 * The label is resolved by ResManager.loadKDString when the enum class is first
		 * initialized and is stored here. Later calls to getName return that stored text and do
		 * not look it up again.
		 */
		private String name;

		private String value;

		/**
		 * Enum constructors run once per constant during enum initialization, so the resource
		 * loads above happen at that point.
		 */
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
		 * Walks the constants in declaration order and returns the first whose code equals the
		 * argument exactly. For example, "B" yields VAR_B, while "b" or " B" yield null. A null
		 * argument also yields null without an exception, because the comparison is made on the
		 * constant's own non-null code. Callers must check for null before calling getName or
		 * getValue on the result.
		 */
		public static Billstatus getEnumByValue(String value) {
			// values() hands back a new array on each call, so scanning it cannot disturb other
			// callers. The second variable is only another reference to the same array.
			Billstatus[] tmpEnums = values();
			Billstatus[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				Billstatus tmpEnum = enums[i];
				// String.equals is case-sensitive and does no trimming or numeric parsing.
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			// Reached for any code not declared in this enum. This includes the empty string and
			// codes belonging to a different enum.
			return null;
		}

	}

	/**
	 * Codes "1" and "2", labelled not out of stock and out of stock. Its lookup behaves like the
	 * one in Billstatus.
	 */
	public enum StockStatus {

		VAR_1(ResManager.loadKDString("未出库", "EafcSubledgerConstant_3", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("已出库", "EafcSubledgerConstant_4", "eafc-base", new Object[0]), "2");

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

		public static StockStatus getEnumByValue(String value) {
			StockStatus[] tmpEnums = values();
			StockStatus[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				StockStatus tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

	/**
	 * Codes are not contiguous: 1 to 5, then 9, 11 and 12. Nothing is declared for 6, 7, 8 or 10.
	 */
	public enum DataStauts {

		VAR_1(ResManager.loadKDString("待匹配", "EafcSubledgerConstant_5", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("待组卷", "EafcSubledgerConstant_6", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("待归档", "EafcSubledgerConstant_7", "eafc-base", new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("归档中", "EafcSubledgerConstant_8", "eafc-base", new Object[0]), "4"),
		VAR_5(ResManager.loadKDString("已归档", "EafcSubledgerConstant_9", "eafc-base", new Object[0]), "5"),
		VAR_9(ResManager.loadKDString("被移除", "EafcSubledgerConstant_10", "eafc-base", new Object[0]), "9"),
		VAR_11(ResManager.loadKDString("异常", "EafcSubledgerConstant_11", "eafc-base", new Object[0]), "11"),
		VAR_12(ResManager.loadKDString("已接收", "EafcSubledgerConstant_12", "eafc-base", new Object[0]), "12");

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
		 * Same exact-match scan. For example, "11" returns VAR_11, while "6" or "011" return null
		 * because no constant carries that text.
		 */
		public static DataStauts getEnumByValue(String value) {
			DataStauts[] tmpEnums = values();
			DataStauts[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				DataStauts tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

	/**
	 * Two codes, "1" not transferred and "2" transferred.
	 */
	public enum TransferStatus {

		VAR_1(ResManager.loadKDString("未移交", "EafcSubledgerConstant_13", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("已移交", "EafcSubledgerConstant_14", "eafc-base", new Object[0]), "2");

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

		public static TransferStatus getEnumByValue(String value) {
			TransferStatus[] tmpEnums = values();
			TransferStatus[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				TransferStatus tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

	/**
	 * "1" is labelled electronic, "2" electronic plus paper.
	 */
	public enum EntityStatus {

		VAR_1(ResManager.loadKDString("电子", "EafcSubledgerConstant_15", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("电子+纸质", "EafcSubledgerConstant_16", "eafc-base", new Object[0]), "2");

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

			for (int i = 0; i < length; ++i) {
				EntityStatus tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

	/**
	 * Five occupancy codes. Codes 4 and 5 repeat the labels of 2 and 3 with a suffix saying the
	 * data is not shown, so they are separate values, not aliases.
	 */
	public enum CheckStatus {

		VAR_1(ResManager.loadKDString("未占用", "EafcSubledgerConstant_17", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("已占用", "EafcSubledgerConstant_18", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("占用超时", "EafcSubledgerConstant_19", "eafc-base", new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("已占用（不展示数据）", "EafcSubledgerConstant_20", "eafc-base", new Object[0]), "4"),
		VAR_5(ResManager.loadKDString("占用超时（不展示数据）", "EafcSubledgerConstant_21", "eafc-base", new Object[0]), "5");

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

		public static CheckStatus getEnumByValue(String value) {
			CheckStatus[] tmpEnums = values();
			CheckStatus[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				CheckStatus tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

	/**
	 * Four levels, declared from public ("1") to top secret ("4"). Because the codes are strings,
	 * any ordering should use ordinal() or a parsed number, not string comparison.
	 */
	public enum EncryptType {

		VAR_1(ResManager.loadKDString("公开", "EafcSubledgerConstant_22", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("秘密", "EafcSubledgerConstant_23", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("机密", "EafcSubledgerConstant_24", "eafc-base", new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("绝密", "EafcSubledgerConstant_25", "eafc-base", new Object[0]), "4");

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

		public static EncryptType getEnumByValue(String value) {
			EncryptType[] tmpEnums = values();
			EncryptType[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				EncryptType tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

	/**
	 * Three codes for the file arrangement: loose, combined and compound files.
	 */
	public enum FileWay {

		VAR_1(ResManager.loadKDString("散文件", "EafcSubledgerConstant_26", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("组合文件", "EafcSubledgerConstant_27", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("复合文件", "EafcSubledgerConstant_28", "eafc-base", new Object[0]), "3");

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

		public static FileWay getEnumByValue(String value) {
			FileWay[] tmpEnums = values();
			FileWay[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				FileWay tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

	/**
	 * Codes for open, controlled and delayed opening.
	 */
	public enum OpenLog {

		VAR_1(ResManager.loadKDString("开放", "EafcSubledgerConstant_29", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("控制", "EafcSubledgerConstant_30", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("延期开放", "EafcSubledgerConstant_31", "eafc-base", new Object[0]), "3");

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

		public static OpenLog getEnumByValue(String value) {
			OpenLog[] tmpEnums = values();
			OpenLog[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				OpenLog tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

	/**
	 * The code is not the number of years. "1" is labelled 10 years, "2" is 30 years, and "3" is
	 * permanent. Parsing the code as a duration gives wrong results.
	 */
	public enum StoragePeriod {

		VAR_1(ResManager.loadKDString("10年", "EafcSubledgerConstant_32", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("30年", "EafcSubledgerConstant_33", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("永久", "EafcSubledgerConstant_34", "eafc-base", new Object[0]), "3");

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

		public static StoragePeriod getEnumByValue(String value) {
			StoragePeriod[] tmpEnums = values();
			StoragePeriod[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				StoragePeriod tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

	/**
	 * "1" is labelled automatic, "2" manual.
	 */
	public enum VolumeType {

		VAR_1(ResManager.loadKDString("自动", "EafcSubledgerConstant_35", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("手动", "EafcSubledgerConstant_36", "eafc-base", new Object[0]), "2");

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

		public static VolumeType getEnumByValue(String value) {
			VolumeType[] tmpEnums = values();
			VolumeType[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				VolumeType tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

	/**
	 * Here "1" means boxed and "3" means not boxed, with "2" for virtual boxing in between.
	 */
	public enum FileStatus {

		VAR_1(ResManager.loadKDString("已装盒", "EafcSubledgerConstant_37", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("虚拟装盒", "EafcSubledgerConstant_38", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("未装盒", "EafcSubledgerConstant_39", "eafc-base", new Object[0]), "3");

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

		public static FileStatus getEnumByValue(String value) {
			FileStatus[] tmpEnums = values();
			FileStatus[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				FileStatus tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

	/**
	 * Two codes, "1" pass and "2" fail. There is no not-yet-checked value.
	 */
	public enum VolcheckStatus {

		VAR_1(ResManager.loadKDString("通过", "EafcSubledgerConstant_40", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("不通过", "EafcSubledgerConstant_41", "eafc-base", new Object[0]), "2");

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

		public static VolcheckStatus getEnumByValue(String value) {
			VolcheckStatus[] tmpEnums = values();
			VolcheckStatus[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				VolcheckStatus tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

	/**
	 * Uses the same three resource keys as FileStatus but in reverse order. So "1" here is
	 * labelled not boxed while "1" in FileStatus is boxed, and only "2" means the same in both.
	 * Converting between the two must go through the constants, not by copying the raw code.
	 */
	public enum BoxStatus {

		/**
		 * Shares resource key EafcSubledgerConstant_39 with FileStatus.VAR_3, so both show the
		 * same translated text.
		 */
		VAR_1(ResManager.loadKDString("未装盒", "EafcSubledgerConstant_39", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("虚拟装盒", "EafcSubledgerConstant_38", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("已装盒", "EafcSubledgerConstant_37", "eafc-base", new Object[0]), "3");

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

		public static BoxStatus getEnumByValue(String value) {
			BoxStatus[] tmpEnums = values();
			BoxStatus[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				BoxStatus tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

	/**
	 * Codes start at "0" (failed inspection), then "1" passed, "2" not inspected, "3" inspecting.
	 * The last two resource keys use an _is suffix instead of continuing the numeric key sequence,
	 * which resumes in ArcMonth.
	 */
	public enum InspectStatus {

		VAR_0(ResManager.loadKDString("检测不通过", "EafcSubledgerConstant_42", "eafc-base", new Object[0]), "0"),
		VAR_1(ResManager.loadKDString("检测通过", "EafcSubledgerConstant_43", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("未检测", "EafcSubledgerConstant_is2", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("检测中", "EafcSubledgerConstant_is3", "eafc-base", new Object[0]), "3");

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
		 * Same exact-match scan. "0" is a valid code here and returns VAR_0.
		 */
		public static InspectStatus getEnumByValue(String value) {
			InspectStatus[] tmpEnums = values();
			InspectStatus[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				InspectStatus tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

	/**
	 * Month codes are "1" to "12" without padding.
	 */
	public enum ArcMonth {

		VAR_1(ResManager.loadKDString("1月", "EafcSubledgerConstant_44", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("2月", "EafcSubledgerConstant_45", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("3月", "EafcSubledgerConstant_46", "eafc-base", new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("4月", "EafcSubledgerConstant_47", "eafc-base", new Object[0]), "4"),
		VAR_5(ResManager.loadKDString("5月", "EafcSubledgerConstant_48", "eafc-base", new Object[0]), "5"),
		VAR_6(ResManager.loadKDString("6月", "EafcSubledgerConstant_49", "eafc-base", new Object[0]), "6"),
		VAR_7(ResManager.loadKDString("7月", "EafcSubledgerConstant_50", "eafc-base", new Object[0]), "7"),
		VAR_8(ResManager.loadKDString("8月", "EafcSubledgerConstant_51", "eafc-base", new Object[0]), "8"),
		VAR_9(ResManager.loadKDString("9月", "EafcSubledgerConstant_52", "eafc-base", new Object[0]), "9"),
		VAR_10(ResManager.loadKDString("10月", "EafcSubledgerConstant_53", "eafc-base", new Object[0]), "10"),
		VAR_11(ResManager.loadKDString("11月", "EafcSubledgerConstant_54", "eafc-base", new Object[0]), "11"),
		VAR_12(ResManager.loadKDString("12月", "EafcSubledgerConstant_55", "eafc-base", new Object[0]), "12");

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
		 * For example, "10" returns VAR_10, while "01" or "1月" return null. Values taken from
		 * padded or labelled month text must be normalized before lookup.
		 */
		public static ArcMonth getEnumByValue(String value) {
			ArcMonth[] tmpEnums = values();
			ArcMonth[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				ArcMonth tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

	/**
	 * Codes start at "0": awaiting sign-off, then "1" signed, then "2" no sign-off needed.
	 */
	public enum SignStatus {

		VAR_0(ResManager.loadKDString("待签收", "EafcSubledgerConstant_56", "eafc-base", new Object[0]), "0"),
		VAR_1(ResManager.loadKDString("已签收", "EafcSubledgerConstant_57", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("无需签收", "EafcSubledgerConstant_58", "eafc-base", new Object[0]), "2");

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
		 * Same exact-match scan as the other enums. An unknown or null code returns null.
		 */
		public static SignStatus getEnumByValue(String value) {
			SignStatus[] tmpEnums = values();
			SignStatus[] enums = tmpEnums;
			int length = tmpEnums.length;

			for (int i = 0; i < length; ++i) {
				SignStatus tmpEnum = enums[i];
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}

	}

}
