/*
 * Holds the metadata keys for the eafc_report_month bill: its form id, table name, header and
 * entry field keys, two prebuilt comma-separated field lists, and nested enums that pair a label
 * with the code stored in an option field. Every String constant here is a compile-time constant,
 * so other classes get it inlined, and reading one does not initialize this class. Reading DT for
 * the first time does trigger class initialization, which calls
 * EntityMetadataCache.getDataEntityType with the form id. The nested enums are separate classes
 * and initialize on their own, each calling ResManager.loadKDString once per constant, and each
 * offers getName, getValue and a getEnumByValue lookup from stored code back to constant.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * 业务上常量静态字段类，EafcReportMonthConstant指代业务常量实体
 */
public class EafcReportMonthConstant {

	/**
	 * 表单标识
	 */
	public static final String FORMBILLID = "eafc_report_month";

	/**
	 * 构造动态类型
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

	/**
	 * 属性id
	 */
	public static final String ID = "id";

	/**
	 * 数据库表名
	 */
	public static final String TABLE_NAME = "tk_eafc_report_month";
	
	/**
	 * 报表编号
	 */
	public static final String REPORTCODE = "reportcode";
	
	/**
	 * 单据编号
	 */
	public static final String BILLNO = "billno";

	/**
	 * 单据状态
	 */
	public static final String BILLSTATUS = "billstatus";

	/**
	 * 创建人
	 */
	public static final String CREATOR = "creator";

	/**
	 * 修改人
	 */
	public static final String MODIFIER = "modifier";

	/**
	 * 审核人
	 */
	public static final String AUDITOR = "auditor";

	/**
	 * 审核日期
	 */
	public static final String AUDITDATE = "auditdate";

	/**
	 * 修改时间
	 */
	public static final String MODIFYTIME = "modifytime";

	/**
	 * 创建时间
	 */
	public static final String CREATETIME = "createtime";

	/**
	 * 所属档案组织
	 */
	public static final String ORG = "org";

	/**
	 * 批次号
	 */
	public static final String BATCHNUM = "eafc_batchnum";

	/**
	 * 存档号
	 */
	public static final String ARCHIVENUM = "eafc_archivenum";

	/**
	 * 出库状态
	 */
	public static final String STOCK_STATUS = "eafc_stock_status";

	/**
	 * 档案状态
	 */
	public static final String DATA_STAUTS = "eafc_data_stauts";

	/**
	 * 保管期限到期时间
	 */
	public static final String FEXPIRE_TIME = "eafc_fexpire_time";

	/**
	 * 移交时间
	 */
	public static final String TRANSFER_TIME = "eafc_transfer_time";

	/**
	 * 移交状态
	 */
	public static final String TRANSFER_STATUS = "eafc_transfer_status";

	/**
	 * 实体类型
	 */
	public static final String ENTITY_STATUS = "eafc_entity_status";

	/**
	 * 唯一标识
	 */
	public static final String UNIQUEID = "eafc_uniqueid";

	/**
	 * 账簿类型
	 */
	public static final String BOOK_TYPE = "eafc_book_type";

	/**
	 * 归档人
	 */
	public static final String ARCHIVE_USER = "eafc_archive_user";

	/**
	 * 电子文件
	 */
	public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";

	/**
	 * 文件类型
	 */
	public static final String ENTRYFILE_FILETYPE = "eafc_filetype";

	/**
	 * 文件名称
	 */
	public static final String ENTRYFILE_FILENAME = "eafc_filename";

	/**
	 * 文件url
	 */
	public static final String ENTRYFILE_FILEURL = "eafc_fileurl";

	/**
	 * 文件创建时间
	 */
	public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";

	/**
	 * 文件更新时间
	 */
	public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";

	/**
	 * 电子签名
	 */
	public static final String ENTRYFILE_SIGN = "eafc_sign";

	/**
	 * 文件数值字段
	 */
	public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";

	/**
	 * 文件哈希值
	 */
	public static final String ENTRYFILE_FILEHASH = "eafc_filehash";

	/**
	 * 文件编码
	 */
	public static final String ENTRYFILE_CODE = "eafc_code";

	/**
	 * 文件附件ID
	 */
	public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";

	/**
	 * 基础资料
	 */
	public static final String BASEDATAFIELD = "eafc_basedatafield";

	/**
	 * 占用状态
	 */
	public static final String CHECK_STATUS = "eafc_check_status";

	/**
	 * 文件编码
	 */
	public static final String FILE_CODE = "eafc_file_code";

	/**
	 * 文件标识符
	 */
	public static final String FILE_SIGN = "eafc_file_sign";

	/**
	 * 单据期间
	 */
	public static final String PERIOD = "eafc_period";

	/**
	 * 归档时间
	 */
	public static final String ARCHIVE_TIME = "eafc_archive_time";

	/**
	 * 更新时间
	 */
	public static final String UPDATE_TIME = "eafc_update_time";

	/**
	 * 业务
	 */
	public static final String BUSINESS = "eafc_business";

	/**
	 * 案卷
	 */
	public static final String VOLUME = "eafc_volume";

	/**
	 * 密级
	 */
	public static final String ENCRYPT_TYPE = "eafc_encrypt_type";

	/**
	 * 文件组织方式
	 */
	public static final String FILE_WAY = "eafc_file_way";

	/**
	 * 文件数量
	 */
	public static final String FILECOUNT = "eafc_filecount";

	/**
	 * 页数
	 */
	public static final String PAGECOUNT = "eafc_pagecount";

	/**
	 * 装盒号
	 */
	public static final String BOX_NO = "eafc_box_no";

	/**
	 * 归档责任人
	 */
	public static final String DUTY_USER = "eafc_duty_user";

	/**
	 * 开放状态
	 */
	public static final String OPEN_LOG = "eafc_open_log";

	/**
	 * 备注
	 */
	public static final String DESC = "eafc_desc";

	/**
	 * 保管期限
	 */
	public static final String STORAGE_PERIOD = "eafc_storage_period";

	/**
	 * 登记时间
	 */
	public static final String REGISTER_TIME = "eafc_register_time";

	/**
	 * 登记人
	 */
	public static final String REGISTER = "eafc_register";

	/**
	 * 是否有关联
	 */
	public static final String RELATION = "eafc_relation";

	/**
	 * 关联案卷ID
	 */
	public static final String VOLUME_RELATIONID = "eafc_volume_relationid";

	/**
	 * 案卷目录号
	 */
	public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";

	/**
	 * 主题词
	 */
	public static final String SUBJECTWORD = "eafc_subjectword";

	/**
	 * 关联账簿id
	 */
	public static final String BOOK_RELATIONID = "eafc_book_relationid";

	/**
	 * 案卷类型
	 */
	public static final String VOLUME_TYPE = "eafc_volume_type";

	/**
	 * 文件状态
	 */
	public static final String FILE_STATUS = "eafc_file_status";

	/**
	 * 质检结果
	 */
	public static final String CHECK_RESULT = "eafc_check_result";

	/**
	 * 质检状态
	 */
	public static final String VOLCHECK_STATUS = "eafc_volcheck_status";

	/**
	 * 案卷质检结果
	 */
	public static final String VOLCHECK_RESULT = "eafc_volcheck_result";

	/**
	 * 装盒状态
	 */
	public static final String BOX_STATUS = "eafc_box_status";

	/**
	 * 检测状态
	 */
	public static final String INSPECT_STATUS = "eafc_inspect_status";

	/**
	 * 检测详细信息
	 */
	public static final String INSPECT_DETAIL = "eafc_inspect_detail";

	/**
	 * 移除原因
	 */
	public static final String REMOVE_REASON = "eafc_remove_reason";

	/**
	 * 移除标识
	 */
	public static final String REMOVE_SYMBOL = "eafc_remove_symbol";

	/**
	 * 源系统
	 */
	public static final String SOURCE_SYSTEM = "eafc_source_system";

	/**
	 * 归档年度
	 */
	public static final String ARC_YEAR = "eafc_arc_year";

	/**
	 * 归档月份
	 */
	public static final String ARC_MONTH = "eafc_arc_month";

	/**
	 * 附件数量
	 */
	public static final String ATTACHMENT_COUNT = "eafc_attachment_count";

	/**
	 * 签收状态
	 */
	public static final String SIGN_STATUS = "eafc_sign_status";

	/**
	 * 档案盒
	 */
	public static final String BOX = "eafc_box";

	/**
	 * 档案库位
	 */
	public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";

	/**
	 * 期间
	 */
	public static final String MONTH = "eafc_month";

	/**
	 * 类型
	 */
	public static final String TYPE = "eafc_type";

	/**
	 * 币种
	 */
	public static final String CURRENCY = "eafc_currency";

	/**
	 * 年度
	 */
	public static final String YEAR = "eafc_year";

	/**
	 * 档案形成单位编码
	 */
	public static final String VOUCHERORGNUMBER = "eafc_voucherorgnumber";

	/**
	 * 档案形成单位名称
	 */
	public static final String VOUCHERORGNAME = "eafc_voucherorgname";

	/**
	 * 档案组织
	 */
	public static final String ARCORG = "eafc_arcorg";

	/**
	 * 期间
	 */
	public static final String PERIOD_NEW = "eafc_period_new";

	/**
	 * Comma-separated key list for the whole bill. It starts with header keys, then lists each
	 * field of the eafc_entryfile entry as entry key, dot and field key (for example
	 * "eafc_entryfile.eafc_filetype"), including the entry's own id as "eafc_entryfile.id", then
	 * the remaining header keys, ending with reportcode. The list has no spaces, so splitting on a
	 * comma yields bare keys. A key added above appears in neither list until it is concatenated
	 * here, and into HEADPROPERTY as well if it is a header field.
	 */
	public static final String ALLPROPERTY = ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR + "," + MODIFIER + ","
			+ AUDITOR + "," + AUDITDATE + "," + MODIFYTIME + "," + CREATETIME + "," + ORG + "," + BATCHNUM + ","
			+ ARCHIVENUM + "," + STOCK_STATUS + "," + DATA_STAUTS + "," + FEXPIRE_TIME + "," + TRANSFER_TIME + ","
			+ TRANSFER_STATUS + "," + ENTITY_STATUS + "," + UNIQUEID + "," + BOOK_TYPE + "," + ARCHIVE_USER + ","
			+ ENTRYENTITYID_EAFC_ENTRYFILE + "." + ID + ","
			+ ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILETYPE + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "."
			+ ENTRYFILE_FILENAME + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILEURL + ","
			+ ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_CREATETIME + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "."
			+ ENTRYFILE_FILE_UPDATETIME + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_SIGN + ","
			+ ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_DECIMALFIELD + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "."
			+ ENTRYFILE_FILEHASH + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_CODE + ","
			+ ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_DOC_FILEFD + "," + BASEDATAFIELD + "," + CHECK_STATUS + ","
			+ FILE_CODE + "," + FILE_SIGN + "," + PERIOD + "," + ARCHIVE_TIME + "," + UPDATE_TIME + "," + BUSINESS + ","
			+ VOLUME + "," + ENCRYPT_TYPE + "," + FILE_WAY + "," + FILECOUNT + "," + PAGECOUNT + "," + BOX_NO + ","
			+ DUTY_USER + "," + OPEN_LOG + "," + DESC + "," + STORAGE_PERIOD + "," + REGISTER_TIME + "," + REGISTER
			+ "," + RELATION + "," + VOLUME_RELATIONID + "," + VOLUME_SERIAL_NO + "," + SUBJECTWORD + ","
			+ BOOK_RELATIONID + "," + VOLUME_TYPE + "," + FILE_STATUS + "," + CHECK_RESULT + "," + VOLCHECK_STATUS + ","
			+ VOLCHECK_RESULT + "," + BOX_STATUS + "," + INSPECT_STATUS + "," + INSPECT_DETAIL + "," + REMOVE_REASON
			+ "," + REMOVE_SYMBOL + "," + SOURCE_SYSTEM + "," + ARC_YEAR + "," + ARC_MONTH + "," + ATTACHMENT_COUNT
			+ "," + SIGN_STATUS + "," + BOX + "," + SHELF_LOCATION_OBJ + "," + MONTH + "," + TYPE + "," + CURRENCY
			+ "," + YEAR + "," + VOUCHERORGNUMBER + "," + VOUCHERORGNAME + "," + ARCORG + "," + PERIOD_NEW + ","
			+ REPORTCODE;

	/**
	 * Same header keys in the same order as ALLPROPERTY, with the eleven eafc_entryfile keys (the
	 * entry id plus ten file fields) left out. This makes it eleven items shorter than
	 * ALLPROPERTY. FORMBILLID, TABLE_NAME and DT are in neither list.
	 */
	public static final String HEADPROPERTY = ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR + "," + MODIFIER + ","
			+ AUDITOR + "," + AUDITDATE + "," + MODIFYTIME + "," + CREATETIME + "," + ORG + "," + BATCHNUM + ","
			+ ARCHIVENUM + "," + STOCK_STATUS + "," + DATA_STAUTS + "," + FEXPIRE_TIME + "," + TRANSFER_TIME + ","
			+ TRANSFER_STATUS + "," + ENTITY_STATUS + "," + UNIQUEID + "," + BOOK_TYPE + "," + ARCHIVE_USER + ","
			+ BASEDATAFIELD + "," + CHECK_STATUS + "," + FILE_CODE + "," + FILE_SIGN + "," + PERIOD + ","
			+ ARCHIVE_TIME + "," + UPDATE_TIME + "," + BUSINESS + "," + VOLUME + "," + ENCRYPT_TYPE + "," + FILE_WAY
			+ "," + FILECOUNT + "," + PAGECOUNT + "," + BOX_NO + "," + DUTY_USER + "," + OPEN_LOG + "," + DESC + ","
			+ STORAGE_PERIOD + "," + REGISTER_TIME + "," + REGISTER + "," + RELATION + "," + VOLUME_RELATIONID + ","
			+ VOLUME_SERIAL_NO + "," + SUBJECTWORD + "," + BOOK_RELATIONID + "," + VOLUME_TYPE + "," + FILE_STATUS
			+ "," + CHECK_RESULT + "," + VOLCHECK_STATUS + "," + VOLCHECK_RESULT + "," + BOX_STATUS + ","
			+ INSPECT_STATUS + "," + INSPECT_DETAIL + "," + REMOVE_REASON + "," + REMOVE_SYMBOL + "," + SOURCE_SYSTEM
			+ "," + ARC_YEAR + "," + ARC_MONTH + "," + ATTACHMENT_COUNT + "," + SIGN_STATUS + "," + BOX + ","
			+ SHELF_LOCATION_OBJ + "," + MONTH + "," + TYPE + "," + CURRENCY + "," + YEAR + "," + VOUCHERORGNUMBER
			+ "," + VOUCHERORGNAME + "," + ARCORG + "," + PERIOD_NEW + "," + REPORTCODE;

	/**
	 * Bill status options coded by letter rather than by number: "A" is a saved draft, "B"
	 * submitted and "C" audited. Ordinal order follows that progression.
	 */
	public enum Billstatus {
		/**
		 * Each constant passes its label through ResManager.loadKDString with a resource key in
		 * the eafc-base project. The call runs once, when the enum class initializes, and the
		 * returned string is kept in name from then on.
		 */
		VAR_A(ResManager.loadKDString("暂存", "EafcReportMonthConstant_0", "eafc-base")/** "暂存" */, "A"),
		VAR_B(ResManager.loadKDString("已提交", "EafcReportMonthConstant_1", "eafc-base")/** "已提交" */, "B"),
		VAR_C(ResManager.loadKDString("已审核", "EafcReportMonthConstant_2", "eafc-base")/** "已审核" */, "C");

		/**
		 * Label shown to users, while value holds the code persisted in the bill. Neither field is
		 * reassigned after construction in this enum.
		 */
		private String name;
		private String value;

		Billstatus(String name, String value) {
			this.name = name;
			this.value = value;
		}

		/**
		 * Returns the label resolved at enum initialization. It is not looked up again on each
		 * call.
		 */
		public String getName() {
			return name;
		}

		/**
		 * Code to write into the bill field; compare stored data against this rather than against
		 * the label.
		 */
		public String getValue() {
			return value;
		}

		/**
		 * Linear scan over values(), comparing the given code with equals, so matching is exact
		 * and case-sensitive: "C" gives VAR_C, while "c" or " C" gives null. A null argument also
		 * gives null, because every getValue here is non-null and equals(null) is false. Check the
		 * result before calling getName or getValue on it.
		 */
		public static Billstatus getEnumByValue(String value) {
			Billstatus[] tmpEnums = values();
			for (Billstatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			// Reached when no constant's code matches. Unknown input produces null, not an
			// exception.
			return null;
		}
	}

	/**
	 * Stock-out options: "1" not taken out, "2" taken out. Ordinal plus one equals the numeric
	 * code.
	 */
	public enum StockStatus {

		VAR_1(ResManager.loadKDString("未出库", "EafcReportMonthConstant_3", "eafc-base")/** "未出库" */, "1"),
		VAR_2(ResManager.loadKDString("已出库", "EafcReportMonthConstant_4", "eafc-base")/** "已出库" */, "2");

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
		 * Codes are strings, so "01" or "2.0" finds nothing and returns null, even though they
		 * read as the same numbers.
		 */
		public static StockStatus getEnumByValue(String value) {
			StockStatus[] tmpEnums = values();
			for (StockStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Archive data states. Codes are not contiguous: 1 to 5 run from awaiting match through
	 * awaiting volume assembly, awaiting archiving and archiving to archived, followed by 9
	 * removed, 11 abnormal and 12 received. Codes 6, 7, 8 and 10 have no constant.
	 */
	public enum DataStauts {

		VAR_1(ResManager.loadKDString("待匹配", "EafcReportMonthConstant_5", "eafc-base")/** "待匹配" */, "1"),
		VAR_2(ResManager.loadKDString("待组卷", "EafcReportMonthConstant_6", "eafc-base")/** "待组卷" */, "2"),
		VAR_3(ResManager.loadKDString("待归档", "EafcReportMonthConstant_7", "eafc-base")/** "待归档" */, "3"),
		VAR_4(ResManager.loadKDString("归档中", "EafcReportMonthConstant_8", "eafc-base")/** "归档中" */, "4"),
		VAR_5(ResManager.loadKDString("已归档", "EafcReportMonthConstant_9", "eafc-base")/** "已归档" */, "5"),
		VAR_9(ResManager.loadKDString("被移除", "EafcReportMonthConstant_10", "eafc-base")/** "被移除" */, "9"),
		VAR_11(ResManager.loadKDString("异常", "EafcReportMonthConstant_11", "eafc-base")/** "异常" */, "11"),
		VAR_12(ResManager.loadKDString("已接收", "EafcReportMonthConstant_12", "eafc-base")/** "已接收" */, "12");

		private String name;
		private String value;

		/**
		 * Unlike most enums here, ordinal and code differ after VAR_5, so VAR_9 has ordinal 5 and
		 * VAR_12 has ordinal 7. Use getValue, not ordinal, to get the code.
		 */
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
		 * Scans at most eight constants in declaration order. getEnumByValue("6") or
		 * getEnumByValue("10") returns null, because no state uses those codes.
		 */
		public static DataStauts getEnumByValue(String value) {
			DataStauts[] tmpEnums = values();
			for (DataStauts tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Transfer options: "1" not transferred, "2" transferred. Ordinal plus one equals the code.
	 */
	public enum TransferStatus {

		VAR_1(ResManager.loadKDString("未移交", "EafcReportMonthConstant_13", "eafc-base")/** "未移交" */, "1"),
		VAR_2(ResManager.loadKDString("已移交", "EafcReportMonthConstant_14", "eafc-base")/** "已移交" */, "2");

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

		/**
		 * Same exact-string lookup: "2" gives VAR_2, and anything else, including null or "",
		 * gives null.
		 */
		public static TransferStatus getEnumByValue(String value) {
			TransferStatus[] tmpEnums = values();
			for (TransferStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Physical form of a record: "1" electronic only, "2" electronic plus paper. No code stands
	 * for paper only.
	 */
	public enum EntityStatus {

		VAR_1(ResManager.loadKDString("电子", "EafcReportMonthConstant_15", "eafc-base")/** "电子" */, "1"),
		VAR_2(ResManager.loadKDString("电子+纸质", "EafcReportMonthConstant_16", "eafc-base")/** "电子+纸质" */, "2");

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
			EntityStatus[] tmpEnums = values();
			for (EntityStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Occupation states. Codes 4 and 5 repeat occupied (2) and occupation timed out (3), with
	 * labels adding that the data is not displayed. Matching every occupied record by code
	 * therefore means testing both 2 and 4, and every timed-out record means testing both 3 and 5.
	 */
	public enum CheckStatus {

		VAR_1(ResManager.loadKDString("未占用", "EafcReportMonthConstant_17", "eafc-base")/** "未占用" */, "1"),
		VAR_2(ResManager.loadKDString("已占用", "EafcReportMonthConstant_18", "eafc-base")/** "已占用" */, "2"),
		VAR_3(ResManager.loadKDString("占用超时", "EafcReportMonthConstant_19", "eafc-base")/** "占用超时" */, "3"),
		VAR_4(ResManager.loadKDString("已占用（不展示数据）", "EafcReportMonthConstant_20", "eafc-base")/** "已占用（不展示数据）" */, "4"),
		VAR_5(ResManager.loadKDString("占用超时（不展示数据）", "EafcReportMonthConstant_21", "eafc-base")/** "占用超时（不展示数据）" */,
				"5");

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
		 * Lookup covers all five codes. getEnumByValue("4") returns VAR_4, not VAR_2, so callers
		 * that only compare against VAR_2 miss the hidden-data variant.
		 */
		public static CheckStatus getEnumByValue(String value) {
			CheckStatus[] tmpEnums = values();
			for (CheckStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Security levels in rising order: "1" public, "2" secret, "3" confidential, "4" top secret.
	 * Both ordinal and numeric code grow with the level, so comparing parsed codes orders them by
	 * sensitivity.
	 */
	public enum EncryptType {

		VAR_1(ResManager.loadKDString("公开", "EafcReportMonthConstant_22", "eafc-base")/** "公开" */, "1"),
		VAR_2(ResManager.loadKDString("秘密", "EafcReportMonthConstant_23", "eafc-base")/** "秘密" */, "2"),
		VAR_3(ResManager.loadKDString("机密", "EafcReportMonthConstant_24", "eafc-base")/** "机密" */, "3"),
		VAR_4(ResManager.loadKDString("绝密", "EafcReportMonthConstant_25", "eafc-base")/** "绝密" */, "4");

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
		 * Exact-string lookup. For example, "3" gives VAR_3 and "03" gives null.
		 */
		public static EncryptType getEnumByValue(String value) {
			EncryptType[] tmpEnums = values();
			for (EncryptType tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * How files are grouped: "1" loose files, "2" combined files, "3" composite files.
	 */
	public enum FileWay {

		VAR_1(ResManager.loadKDString("散文件", "EafcReportMonthConstant_26", "eafc-base")/** "散文件" */, "1"),
		VAR_2(ResManager.loadKDString("组合文件", "EafcReportMonthConstant_27", "eafc-base")/** "组合文件" */, "2"),
		VAR_3(ResManager.loadKDString("复合文件", "EafcReportMonthConstant_28", "eafc-base")/** "复合文件" */, "3");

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
			FileWay[] tmpEnums = values();
			for (FileWay tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Openness options: "1" open, "2" controlled, "3" delayed opening. Ordinal plus one equals the
	 * code.
	 */
	public enum OpenLog {

		VAR_1(ResManager.loadKDString("开放", "EafcReportMonthConstant_29", "eafc-base")/** "开放" */, "1"),
		VAR_2(ResManager.loadKDString("控制", "EafcReportMonthConstant_30", "eafc-base")/** "控制" */, "2"),
		VAR_3(ResManager.loadKDString("延期开放", "EafcReportMonthConstant_31", "eafc-base")/** "延期开放" */, "3");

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
			OpenLog[] tmpEnums = values();
			for (OpenLog tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Retention period options. The code is an index, not a number of years: "1" means 10 years,
	 * "2" means 30 years and "3" means permanent. The code therefore cannot be added to a date as
	 * years, and "3" has no year count at all.
	 */
	public enum StoragePeriod {

		VAR_1(ResManager.loadKDString("10年", "EafcReportMonthConstant_32", "eafc-base")/** "10年" */, "1"),
		VAR_2(ResManager.loadKDString("30年", "EafcReportMonthConstant_33", "eafc-base")/** "30年" */, "2"),
		VAR_3(ResManager.loadKDString("永久", "EafcReportMonthConstant_34", "eafc-base")/** "永久" */, "3");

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
		 * A lookup for "10" or "30" returns null, since those are label texts, not codes.
		 */
		public static StoragePeriod getEnumByValue(String value) {
			StoragePeriod[] tmpEnums = values();
			for (StoragePeriod tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * How a volume was formed: "1" automatic, "2" manual.
	 */
	public enum VolumeType {

		VAR_1(ResManager.loadKDString("自动", "EafcReportMonthConstant_35", "eafc-base")/** "自动" */, "1"),
		VAR_2(ResManager.loadKDString("手动", "EafcReportMonthConstant_36", "eafc-base")/** "手动" */, "2");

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
			VolumeType[] tmpEnums = values();
			for (VolumeType tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Boxing states with "1" boxed, "2" virtually boxed and "3" not boxed. BoxStatus below uses
	 * the same three labels and resource keys with codes 1 and 3 swapped. A code taken from one
	 * enum and looked up in the other therefore yields the opposite state.
	 */
	public enum FileStatus {

		VAR_1(ResManager.loadKDString("已装盒", "EafcReportMonthConstant_37", "eafc-base")/** "已装盒" */, "1"),
		VAR_2(ResManager.loadKDString("虚拟装盒", "EafcReportMonthConstant_38", "eafc-base")/** "虚拟装盒" */, "2"),
		VAR_3(ResManager.loadKDString("未装盒", "EafcReportMonthConstant_39", "eafc-base")/** "未装盒" */, "3");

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
		 * For example, getEnumByValue("1") here returns VAR_1, boxed, while
		 * BoxStatus.getEnumByValue("1") returns not boxed.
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
	}

	/**
	 * Quality check outcome: "1" passed, "2" failed. No code means not yet checked, so an empty or
	 * absent value looks up to null.
	 */
	public enum VolcheckStatus {

		VAR_1(ResManager.loadKDString("通过", "EafcReportMonthConstant_40", "eafc-base")/** "通过" */, "1"),
		VAR_2(ResManager.loadKDString("不通过", "EafcReportMonthConstant_41", "eafc-base")/** "不通过" */, "2");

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
			VolcheckStatus[] tmpEnums = values();
			for (VolcheckStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Shares resource keys EafcReportMonthConstant_37 to _39 with FileStatus, so both show
	 * identical labels. Here, however, "1" is not boxed and "3" is boxed. "2", virtual boxing, is
	 * the only code with the same meaning in both enums.
	 */
	public enum BoxStatus {

		VAR_1(ResManager.loadKDString("未装盒", "EafcReportMonthConstant_39", "eafc-base")/** "未装盒" */, "1"),
		VAR_2(ResManager.loadKDString("虚拟装盒", "EafcReportMonthConstant_38", "eafc-base")/** "虚拟装盒" */, "2"),
		VAR_3(ResManager.loadKDString("已装盒", "EafcReportMonthConstant_37", "eafc-base")/** "已装盒" */, "3");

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
		 * Only three codes are recognized. Anything outside "1" to "3", such as "0", returns null.
		 */
		public static BoxStatus getEnumByValue(String value) {
			BoxStatus[] tmpEnums = values();
			for (BoxStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Inspection states: "0" failed, "1" passed, "2" not inspected and "3" inspecting. Ordinal
	 * equals the numeric code for all four. The last two use resource keys ending in is2 and is3
	 * instead of the running numbers, so the numbered keys go from 43 here straight to 44 in
	 * ArcMonth.
	 */
	public enum InspectStatus {

		VAR_0(ResManager.loadKDString("检测不通过", "EafcReportMonthConstant_42", "eafc-base")/** "检测不通过" */, "0"),
		VAR_1(ResManager.loadKDString("检测通过", "EafcReportMonthConstant_43", "eafc-base")/** "检测通过" */, "1"),
		VAR_2(ResManager.loadKDString("未检测", "EafcReportMonthConstant_is2", "eafc-base")/** "未检测" */, "2"),
		VAR_3(ResManager.loadKDString("检测中", "EafcReportMonthConstant_is3", "eafc-base")/** "检测中" */, "3");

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
		 * "0" is a real code here, so an empty string and "0" give different results: null and
		 * VAR_0.
		 */
		public static InspectStatus getEnumByValue(String value) {
			InspectStatus[] tmpEnums = values();
			for (InspectStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Month options with codes "1" to "12" and no leading zeros. String.valueOf of a month number
	 * from 1 to 12 finds its constant, for example 3 gives "3" and VAR_3, but a zero-padded "03"
	 * returns null.
	 */
	public enum ArcMonth {

		VAR_1(ResManager.loadKDString("1月", "EafcReportMonthConstant_44", "eafc-base")/** "1月" */, "1"),
		VAR_2(ResManager.loadKDString("2月", "EafcReportMonthConstant_45", "eafc-base")/** "2月" */, "2"),
		VAR_3(ResManager.loadKDString("3月", "EafcReportMonthConstant_46", "eafc-base")/** "3月" */, "3"),
		VAR_4(ResManager.loadKDString("4月", "EafcReportMonthConstant_47", "eafc-base")/** "4月" */, "4"),
		VAR_5(ResManager.loadKDString("5月", "EafcReportMonthConstant_48", "eafc-base")/** "5月" */, "5"),
		VAR_6(ResManager.loadKDString("6月", "EafcReportMonthConstant_49", "eafc-base")/** "6月" */, "6"),
		VAR_7(ResManager.loadKDString("7月", "EafcReportMonthConstant_50", "eafc-base")/** "7月" */, "7"),
		VAR_8(ResManager.loadKDString("8月", "EafcReportMonthConstant_51", "eafc-base")/** "8月" */, "8"),
		VAR_9(ResManager.loadKDString("9月", "EafcReportMonthConstant_52", "eafc-base")/** "9月" */, "9"),
		VAR_10(ResManager.loadKDString("10月", "EafcReportMonthConstant_53", "eafc-base")/** "10月" */, "10"),
		VAR_11(ResManager.loadKDString("11月", "EafcReportMonthConstant_54", "eafc-base")/** "11月" */, "11"),
		VAR_12(ResManager.loadKDString("12月", "EafcReportMonthConstant_55", "eafc-base")/** "12月" */, "12");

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
		 * At most twelve comparisons. The constant for month n sits at ordinal n minus one, so
		 * values()[n - 1] gives the same result as this lookup for n from 1 to 12.
		 */
		public static ArcMonth getEnumByValue(String value) {
			ArcMonth[] tmpEnums = values();
			for (ArcMonth tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Sign-off options: "0" awaiting sign-off, "1" signed. The waiting state is first, so
	 * values()[0] is VAR_0 and ordinal equals the code.
	 */
	public enum SignStatus {

		VAR_0(ResManager.loadKDString("待签收", "EafcReportMonthConstant_56", "eafc-base")/** "待签收" */, "0"),
		VAR_1(ResManager.loadKDString("已签收", "EafcReportMonthConstant_57", "eafc-base")/** "已签收" */, "1");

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
		 * Exact-string lookup over two codes. For example, "1" gives VAR_1, while "true" or "Y"
		 * gives null.
		 */
		public static SignStatus getEnumByValue(String value) {
			SignStatus[] tmpEnums = values();
			for (SignStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

}
