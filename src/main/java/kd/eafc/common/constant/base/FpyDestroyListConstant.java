/*
 * Holds the field keys, query field lists and coded option sets for the fpy_destroy_list form, the
 * accounting archive destruction list. String constants name the form's header fields, its
 * eafc_entryfile entry rows and the extra archive fields. ALLPROPERTY and HEADPROPERTY join those
 * names into comma-separated lists: the first includes the entry rows and the second leaves them
 * out. Each nested enum pairs a stored code with a display label fetched through ResManager, and
 * looks a member up by its code, returning null when none matches. Only DT does work at class
 * load, by asking EntityMetadataCache for the form's entity type.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * 会计档案销毁清册-常量
 *
 */
public class FpyDestroyListConstant {
	
	/*基本信息 */
	public static final String FORMBILLID="fpy_destroy_list";//元数据
	/**
	 * Resolved once, when the outer class is first initialized, from the entity type registered
	 * under FORMBILLID. Reading the String constants here does not trigger that, because they are
	 * compile-time constants copied into callers. Using a nested enum does not trigger it either,
	 * because each enum has its own initialization. Any exception thrown here surfaces as an
	 * ExceptionInInitializerError and leaves the class unusable.
	 */
	public static final DynamicObjectType DT=EntityMetadataCache.getDataEntityType(FORMBILLID);
	/**
	 * Primary key field; it leads both ALLPROPERTY and HEADPROPERTY, while entry rows are selected
	 * by their own id as eafc_entryfile.id.
	 */
	public static final String ID="id";
	/**
	 * Physical table name, kept apart from the form key FORMBILLID that DT is resolved by.
	 */
	public static final String TABLE_NAME = "tk_fpy_destroy_list";// 会计档案销毁清册
	public static final String BILLNO = "billno";//编号
	public static final String BILLSTATUS = "billstatus";//单据状态
	public static final String CREATOR = "creator";//创建人
	public static final String MODIFIER = "modifier";//修改人
	public static final String AUDITOR = "auditor";//审核人
	public static final String AUDITDATE = "auditdate";//审核日期
	public static final String MODIFYTIME = "modifytime";//修改时间
	public static final String CREATETIME = "createtime";//创建时间
	public static final String ORG = "org";//组织
	
	/*列表 */
	public static final String BATCHNUM = "eafc_batchnum";// 批次号
	/**
	 * This header block, up to ARCHIVE_USER, is written out again as literals in the same order in
	 * both query lists, so a renamed key must be changed there as well.
	 */
	public static final String ARCHIVENUM = "eafc_archivenum";// 档案编号
	public static final String STOCK_STATUS = "eafc_stock_status";// 出库状态
	/**
	 * The key keeps the spelling stauts, as does the DataStauts enum, and queries must use it
	 * exactly as written.
	 */
	public static final String DATA_STAUTS = "eafc_data_stauts";// 数据状态
	public static final String FEXPIRE_TIME = "eafc_fexpire_time";// 有效期至
	public static final String TRANSFER_TIME = "eafc_transfer_time";// 移交日期
	/**
	 * The TransferStatus enum below shares this name and holds codes 1 and 2.
	 */
	public static final String TRANSFER_STATUS = "eafc_transfer_status";// 移交状态
	public static final String ENTITY_STATUS = "eafc_entity_status";// 载体状态
	public static final String UNIQUEID = "eafc_uniqueid";// uniqueid
	public static final String BOOK_TYPE = "eafc_book_type";// 账簿类型
	public static final String ARCHIVE_USER = "eafc_archive_user";// 归档人
	/* 文件 */
	public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";// 文件明细
	/**
	 * The entry fields below are read through ALLPROPERTY as eafc_entryfile.<key>, written there
	 * as literals. ENTRYENTITYID_EAFC_ENTRYFILE and each of these keys must therefore match those
	 * prefixed names.
	 */
	public static final String ENTRYFILE_FILETYPE = "eafc_filetype";// 文件类型
	public static final String ENTRYFILE_FILENAME = "eafc_filename";// 文件名称
	public static final String ENTRYFILE_FILEURL = "eafc_fileurl";// 文件路径
	public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";// 文件创建时间
	public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";// 文件更新时间
	public static final String ENTRYFILE_SIGN = "eafc_sign";// 标志位
	public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";// 文件大小
	public static final String ENTRYFILE_FILEHASH = "eafc_filehash";// 文件哈希值
	public static final String ENTRYFILE_CODE = "eafc_code";// 编号
	public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";// 文件ofd
	public static final String ENTRYFILE_FILE_ORDER = "eafc_file_order";// 编号1
	public static final String ENTRYFILE_FILE_SOURCE = "eafc_file_source";// 文件来源
	public static final String ENTRYFILE_SCAN_TYPE = "eafc_scan_type";// 扫描类型
	/**
	 * This key and the next three carry the fpy_ prefix rather than eafc_; the FpyCollectType enum
	 * below shares this one's name.
	 */
	public static final String ENTRYFILE_FPY_COLLECT_TYPE = "fpy_collect_type";// 采集类型
	public static final String ENTRYFILE_FPY_FILE_CREATER = "fpy_file_creater";// 文件生成人
	public static final String ENTRYFILE_FPY_ROTATION_ANGLE = "fpy_rotation_angle";// 旋转角度
	public static final String ENTRYFILE_FPY_FILE_LABEL = "fpy_file_label";// 文件标识

	/*主附表*/
	public static final String BASEDATAFIELD = "eafc_basedatafield";// json
	/**
	 * The CheckStatus enum below shares this name and holds five codes; two of them are labelled
	 * as not showing the data.
	 */
	public static final String CHECK_STATUS = "eafc_check_status";//占用状态
	public static final String FILE_CODE = "eafc_file_code";//档号
	public static final String FILE_SIGN = "eafc_file_sign";//文件标识
	public static final String PERIOD = "eafc_period";//期间
	public static final String ARCHIVE_TIME = "eafc_archive_time";//归档时间
	public static final String UPDATE_TIME = "eafc_update_time";//更新时间
	public static final String BUSINESS = "eafc_business";//业务描述
	public static final String VOLUME = "eafc_volume";//卷号
	public static final String ENCRYPT_TYPE = "eafc_encrypt_type";//密级
	public static final String FILE_WAY = "eafc_file_way";//组合方式
	public static final String FILECOUNT = "eafc_filecount";//件
	public static final String PAGECOUNT = "eafc_pagecount";//页
	public static final String BOX_NO = "eafc_box_no";//盒号
	public static final String DUTY_USER = "eafc_duty_user";//经办人
	public static final String OPEN_LOG = "eafc_open_log";//开放日志
	public static final String DESC = "eafc_desc";//描述
	public static final String STORAGE_PERIOD = "eafc_storage_period";//保管期限
	public static final String REGISTER_TIME = "eafc_register_time";//接收时间
	public static final String REGISTER = "eafc_register";//接收人
	public static final String RELATION = "eafc_relation";// 卷-件-文件
	public static final String VOLUME_RELATIONID = "eafc_volume_relationid";// 卷档关系id
	public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";// 全宗内序号
	public static final String SUBJECTWORD = "eafc_subjectword";// 题名
	public static final String BOOK_RELATIONID = "eafc_book_relationid";// 账卷关系id
	public static final String VOLUME_TYPE = "eafc_volume_type";// 卷档类型
	/**
	 * The FileStatus enum shares this name, but its codes run in the opposite order to BoxStatus,
	 * which is named after BOX_STATUS.
	 */
	public static final String FILE_STATUS = "eafc_file_status";//文件状态
	public static final String CHECK_RESULT = "eafc_check_result";//检测结果
	public static final String VOLCHECK_STATUS = "eafc_volcheck_status";//检测状态
	public static final String VOLCHECK_RESULT = "eafc_volcheck_result";//检测结果(卷)
	public static final String BOX_STATUS = "eafc_box_status";//装盒状态
	public static final String INSPECT_STATUS = "eafc_inspect_status";//检测状态
	public static final String INSPECT_DETAIL = "eafc_inspect_detail";//检测详情
	public static final String REMOVE_REASON = "eafc_remove_reason";//移除原因说明
	public static final String REMOVE_SYMBOL = "eafc_remove_symbol";//移出标志
	public static final String SOURCE_SYSTEM = "eafc_source_system";// 来源系统
	public static final String ARC_YEAR = "eafc_arc_year";// 归档年份
	public static final String ARC_MONTH = "eafc_arc_month";// 归档月份
	public static final String ATTACHMENT_COUNT = "eafc_attachment_count";// 附件数
	public static final String SIGN_STATUS = "eafc_sign_status";// 签收状态
	public static final String BOX = "eafc_box";//档盒
	public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";// 上架库区对象
	public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";// 卷档生成唯一值
	/**
	 * This key and the next four appear at the end of both query lists as literals, not through
	 * these constants, so a rename must be made in both places.
	 */
	public static final String ARCORG = "eafc_arcorg";//档案机构
	public static final String PERIOD_NEW = "eafc_period_new";//期间
	public static final String GENERAL_ORG = "eafc_general_org";//总部
	
	public static final String FPY_STORAGE_STATUS = "fpy_storage_status";// 在库状态
	/**
	 * Last key in both query lists; neither list has a trailing comma after it.
	 */
	public static final String FPY_BILL_NO = "fpy_bill_no";// 单据编号

	/*列表查询*/
	public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,"+
			//表头
			"eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,"+
			//表体
			"eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_entryfile.eafc_file_order,eafc_entryfile.eafc_file_source,eafc_entryfile.eafc_scan_type,eafc_entryfile.fpy_collect_type,eafc_entryfile.fpy_file_creater,eafc_entryfile.fpy_rotation_angle,eafc_entryfile.fpy_file_label,"+
			//上架传输新增
			BASEDATAFIELD+","+CHECK_STATUS+","+FILE_CODE+","+FILE_SIGN+","+PERIOD+","+ARCHIVE_TIME+","+UPDATE_TIME+","+
			BUSINESS+","+VOLUME+","+ENCRYPT_TYPE+","+FILE_WAY+","+FILECOUNT+","+PAGECOUNT+","+
			BOX_NO+","+DUTY_USER+","+OPEN_LOG+","+DESC+","+STORAGE_PERIOD+","+REGISTER_TIME+","+
			REGISTER+","+RELATION+","+VOLUME_RELATIONID+","+VOLUME_SERIAL_NO+","+SUBJECTWORD+","+BOOK_RELATIONID+","+
			VOLUME_TYPE+","+FILE_STATUS+","+CHECK_RESULT+","+VOLCHECK_STATUS+","+VOLCHECK_RESULT+","+
			BOX_STATUS+","+INSPECT_STATUS+","+INSPECT_DETAIL+","+REMOVE_REASON+","+REMOVE_SYMBOL+","+
			//档盒管理
			SOURCE_SYSTEM+","+ARC_YEAR+","+ARC_MONTH+","+ATTACHMENT_COUNT+","+SIGN_STATUS+","+BOX+","+
			SHELF_LOCATION_OBJ+","+VOLUME_OLDRELID+",eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,fpy_bill_no";


	/**
	 * Same contents and order as ALLPROPERTY above, except that the eafc_entryfile block is left
	 * out, so it selects header and archive fields only. A header field added to one list must be
	 * added to the other. Both strings are joined only from literals and constants, so each is
	 * itself a compile-time constant, with no spaces after the commas.
	 */
	public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,"
			+
			//表头
			"eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,"
			+
			//上架传输新增
			BASEDATAFIELD+","+CHECK_STATUS+","+FILE_CODE+","+FILE_SIGN+","+PERIOD+","+ARCHIVE_TIME+","+UPDATE_TIME+","+
			BUSINESS+","+VOLUME+","+ENCRYPT_TYPE+","+FILE_WAY+","+FILECOUNT+","+PAGECOUNT+","+
			BOX_NO+","+DUTY_USER+","+OPEN_LOG+","+DESC+","+STORAGE_PERIOD+","+REGISTER_TIME+","+
			REGISTER+","+RELATION+","+VOLUME_RELATIONID+","+VOLUME_SERIAL_NO+","+SUBJECTWORD+","+BOOK_RELATIONID+","+
			VOLUME_TYPE+","+FILE_STATUS+","+CHECK_RESULT+","+VOLCHECK_STATUS+","+VOLCHECK_RESULT+","+
			BOX_STATUS+","+INSPECT_STATUS+","+INSPECT_DETAIL+","+REMOVE_REASON+","+REMOVE_SYMBOL+","+
			//档盒管理
			SOURCE_SYSTEM+","+ARC_YEAR+","+ARC_MONTH+","+ATTACHMENT_COUNT+","+SIGN_STATUS+","+BOX+","+
			SHELF_LOCATION_OBJ+","+VOLUME_OLDRELID+",eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,fpy_bill_no";

	/**
	 * A plain literal, unlike the enum labels, so it is not passed through ResManager for
	 * localization.
	 */
	public static final String BUSINESS_NAME = "会计档案销毁清册";


	/*枚举*/
	
	public enum Billstatus {

		/**
		 * Each label is fetched by ResManager.loadKDString from the default text and resource key
		 * given, with no format arguments. It is read once when the enum initializes and then
		 * kept. The codes A, B and C are letters, unlike the numeric codes of every other enum
		 * here.
		 */
		VAR_A(ResManager.loadKDString("暂存","FpyDestroyListConstant_0","eafc-base",new Object[0]), "A"),
		VAR_B(ResManager.loadKDString("已提交","FpyDestroyListConstant_1","eafc-base",new Object[0]), "B"),
		VAR_C(ResManager.loadKDString("已审核","FpyDestroyListConstant_2","eafc-base",new Object[0]), "C");


		/**
		 * Non-final, but set only by the constructor in the shown code, as is value.
		 */
		private String name;

		private String value;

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
		 * Scans values() in declaration order and returns the first member whose code equals the
		 * argument exactly. Matching is case-sensitive, so "a" finds nothing. A null or unknown
		 * code returns null instead of throwing, because the stored codes are never null and
		 * equals(null) is false, so callers must check the result.
		 */
		public static Billstatus getEnumByValue(String value) {
			Billstatus[] tmpEnums = Billstatus.values();
			for (Billstatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Two outbound states: code 1 for not out of stock and 2 for out of stock. FpyStorageStatus at
	 * the end reuses the same codes and resource keys.
	 */
	public enum StockStatus {

		VAR_1(ResManager.loadKDString("未出库","FpyDestroyListConstant_3","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("已出库","FpyDestroyListConstant_4","eafc-base",new Object[0]), "2");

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
		 * Same lookup as in Billstatus: getEnumByValue("2") returns VAR_2, while "02" or " 2"
		 * returns null, because no trimming or number parsing is done.
		 */
		public static StockStatus getEnumByValue(String value) {
			StockStatus[] tmpEnums = StockStatus.values();
			for (StockStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Codes run from 1 to 5 and then 9, 11 and 12, so the gaps are not members and a lookup of "6"
	 * returns null. The codes are strings, so sorting them as text puts 11 and 12 before 2.
	 */
	public enum DataStauts {

		VAR_1(ResManager.loadKDString("待匹配","FpyDestroyListConstant_5","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("待组卷","FpyDestroyListConstant_6","eafc-base",new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("待归档","FpyDestroyListConstant_7","eafc-base",new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("归档中","FpyDestroyListConstant_8","eafc-base",new Object[0]), "4"),
		VAR_5(ResManager.loadKDString("已归档","FpyDestroyListConstant_9","eafc-base",new Object[0]), "5"),
		VAR_9(ResManager.loadKDString("被移除","FpyDestroyListConstant_10","eafc-base",new Object[0]), "9"),
		VAR_11(ResManager.loadKDString("异常","FpyDestroyListConstant_11","eafc-base",new Object[0]), "11"),
		VAR_12(ResManager.loadKDString("已接收","FpyDestroyListConstant_12","eafc-base",new Object[0]), "12");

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
		 * Compares strings, so a numeric code must be converted first; for example,
		 * String.valueOf(11) gives "11" and finds VAR_11.
		 */
		public static DataStauts getEnumByValue(String value) {
			DataStauts[] tmpEnums = DataStauts.values();
			for (DataStauts tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Two transfer states: 1 not transferred and 2 transferred.
	 */
	public enum TransferStatus {

		VAR_1(ResManager.loadKDString("未移交","FpyDestroyListConstant_13","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("已移交","FpyDestroyListConstant_14","eafc-base",new Object[0]), "2");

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
			for (TransferStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Carrier kinds: 1 electronic only, 2 electronic plus paper.
	 */
	public enum EntityStatus {

		VAR_1(ResManager.loadKDString("电子","FpyDestroyListConstant_15","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("电子+纸质","FpyDestroyListConstant_16","eafc-base",new Object[0]), "2");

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
			for (EntityStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Two image sources, coded 1 and 2, with each label naming the source.
	 */
	public enum FileSource {

		VAR_1(ResManager.loadKDString("星瀚影像","FpyDestroyListConstant_17","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("aws影像","FpyDestroyListConstant_18","eafc-base",new Object[0]), "2");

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
			for (FileSource tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Scan kinds start at code 0 for the cover, then 1 for an invoice and 2 for an attachment, so
	 * zero is a valid member here.
	 */
	public enum ScanType {

		VAR_0(ResManager.loadKDString("封面","FpyDestroyListConstant_19","eafc-base",new Object[0]), "0"),
		VAR_1(ResManager.loadKDString("发票","FpyDestroyListConstant_20","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("附件","FpyDestroyListConstant_21","eafc-base",new Object[0]), "2");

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

		/**
		 * getEnumByValue("0") returns VAR_0, the cover.
		 */
		public static ScanType getEnumByValue(String value) {
			ScanType[] tmpEnums = ScanType.values();
			for (ScanType tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Collection modes: 1 online and 2 manual.
	 */
	public enum FpyCollectType {
		
		VAR_1(ResManager.loadKDString("在线","FpyDestroyListConstant_22","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("手工","FpyDestroyListConstant_23","eafc-base",new Object[0]), "2");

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
			for (FpyCollectType tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Occupancy states 1 to 5; codes 4 and 5 repeat 2 and 3 with labels adding that the data is
	 * not shown.
	 */
	public enum CheckStatus {

		VAR_1(ResManager.loadKDString("未占用","FpyDestroyListConstant_24","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("已占用","FpyDestroyListConstant_25","eafc-base",new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("占用超时","FpyDestroyListConstant_26","eafc-base",new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("已占用（不展示数据）","FpyDestroyListConstant_27","eafc-base",new Object[0]), "4"),
		VAR_5(ResManager.loadKDString("占用超时（不展示数据）","FpyDestroyListConstant_28","eafc-base",new Object[0]), "5");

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
			for (CheckStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Secrecy levels rising from 1 public to 4 top secret; the codes are strings, so comparing
	 * levels needs a numeric parse.
	 */
	public enum EncryptType {

		VAR_1(ResManager.loadKDString("公开","FpyDestroyListConstant_29","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("秘密","FpyDestroyListConstant_30","eafc-base",new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("机密","FpyDestroyListConstant_31","eafc-base",new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("绝密","FpyDestroyListConstant_32","eafc-base",new Object[0]), "4");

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
			for (EncryptType tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Three combination modes: 1 loose file, 2 combined file, 3 compound file.
	 */
	public enum FileWay {

		VAR_1(ResManager.loadKDString("散文件","FpyDestroyListConstant_33","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("组合文件","FpyDestroyListConstant_34","eafc-base",new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("复合文件","FpyDestroyListConstant_35","eafc-base",new Object[0]), "3");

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
			for (FileWay tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Access states: 1 open, 2 controlled, 3 open after a delay.
	 */
	public enum OpenLog {

		VAR_1(ResManager.loadKDString("开放","FpyDestroyListConstant_36","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("控制","FpyDestroyListConstant_37","eafc-base",new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("延期开放","FpyDestroyListConstant_38","eafc-base",new Object[0]), "3");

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
			for (OpenLog tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Retention codes do not carry the year count: code 1 means 10 years, 2 means 30 years and 3
	 * permanent. The number of years must come from the label or a separate mapping, never from
	 * the code itself.
	 */
	public enum StoragePeriod {

		VAR_1(ResManager.loadKDString("10年","FpyDestroyListConstant_39","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("30年","FpyDestroyListConstant_40","eafc-base",new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("永久","FpyDestroyListConstant_41","eafc-base",new Object[0]), "3");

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
			for (StoragePeriod tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Volume building: 1 automatic and 2 manual.
	 */
	public enum VolumeType {

		VAR_1(ResManager.loadKDString("自动","FpyDestroyListConstant_42","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("手动","FpyDestroyListConstant_43","eafc-base",new Object[0]), "2");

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
			for (VolumeType tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Code 1 is boxed, 2 virtually boxed and 3 not boxed. This is the reverse of BoxStatus below,
	 * which shares the same three labels and resource keys, so a code must be decoded with the
	 * enum that belongs to the field it was read from.
	 */
	public enum FileStatus {

		VAR_1(ResManager.loadKDString("已装盒","FpyDestroyListConstant_44","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("虚拟装盒","FpyDestroyListConstant_45","eafc-base",new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("未装盒","FpyDestroyListConstant_46","eafc-base",new Object[0]), "3");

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
			for (FileStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Check result for a volume: 1 pass and 2 fail.
	 */
	public enum VolcheckStatus {

		VAR_1(ResManager.loadKDString("通过","FpyDestroyListConstant_47","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("不通过","FpyDestroyListConstant_48","eafc-base",new Object[0]), "2");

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
			for (VolcheckStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Here 1 is not boxed and 3 is boxed, so the code "1" reads as not boxed through BoxStatus but
	 * as boxed through FileStatus.
	 */
	public enum BoxStatus {

		VAR_1(ResManager.loadKDString("未装盒","FpyDestroyListConstant_46","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("虚拟装盒","FpyDestroyListConstant_45","eafc-base",new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("已装盒","FpyDestroyListConstant_44","eafc-base",new Object[0]), "3");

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
			for (BoxStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Code 0 is a failed check, 1 a passed one, 2 not yet checked and 3 checking, whereas
	 * VolcheckStatus uses 2 for a fail.
	 */
	public enum InspectStatus {

		VAR_0(ResManager.loadKDString("检测不通过","FpyDestroyListConstant_49","eafc-base",new Object[0]), "0"),
		VAR_1(ResManager.loadKDString("检测通过","FpyDestroyListConstant_50","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("未检测","FpyDestroyListConstant_is2","eafc-base",new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("检测中","FpyDestroyListConstant_is3","eafc-base",new Object[0]), "3");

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
			for (InspectStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Month codes are "1" to "12" without a leading zero, so a value formatted as "03" finds
	 * nothing, while String.valueOf(3) gives "3" and returns VAR_3.
	 */
	public enum ArcMonth {

		VAR_1(ResManager.loadKDString("1月","FpyDestroyListConstant_51","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("2月","FpyDestroyListConstant_52","eafc-base",new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("3月","FpyDestroyListConstant_53","eafc-base",new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("4月","FpyDestroyListConstant_54","eafc-base",new Object[0]), "4"),
		VAR_5(ResManager.loadKDString("5月","FpyDestroyListConstant_55","eafc-base",new Object[0]), "5"),
		VAR_6(ResManager.loadKDString("6月","FpyDestroyListConstant_56","eafc-base",new Object[0]), "6"),
		VAR_7(ResManager.loadKDString("7月","FpyDestroyListConstant_57","eafc-base",new Object[0]), "7"),
		VAR_8(ResManager.loadKDString("8月","FpyDestroyListConstant_58","eafc-base",new Object[0]), "8"),
		VAR_9(ResManager.loadKDString("9月","FpyDestroyListConstant_59","eafc-base",new Object[0]), "9"),
		VAR_10(ResManager.loadKDString("10月","FpyDestroyListConstant_60","eafc-base",new Object[0]), "10"),
		VAR_11(ResManager.loadKDString("11月","FpyDestroyListConstant_61","eafc-base",new Object[0]), "11"),
		VAR_12(ResManager.loadKDString("12月","FpyDestroyListConstant_62","eafc-base",new Object[0]), "12");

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

		public static ArcMonth getEnumByValue(String value) {
			ArcMonth[] tmpEnums = ArcMonth.values();
			for (ArcMonth tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Sign-off states: 0 awaiting sign-off, 1 signed, 2 no sign-off needed.
	 */
	public enum SignStatus {

		VAR_0(ResManager.loadKDString("待签收","FpyDestroyListConstant_63","eafc-base",new Object[0]), "0"),
		VAR_1(ResManager.loadKDString("已签收","FpyDestroyListConstant_64","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("无需签收","FpyDestroyListConstant_65","eafc-base",new Object[0]), "2");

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
			for (SignStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	
	/**
	 * Mirrors StockStatus with the same codes 1 and 2 and the same resource keys, so both show the
	 * same label for the same code.
	 */
	public enum FpyStorageStatus {
		
		VAR_1(ResManager.loadKDString("未出库","FpyDestroyListConstant_3","eafc-base",new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("已出库","FpyDestroyListConstant_4","eafc-base",new Object[0]), "2");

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

		/**
		 * Scans only two members; any code other than "1" or "2", null included, returns null.
		 */
		public static FpyStorageStatus getEnumByValue(String value) {
			FpyStorageStatus[] tmpEnums = FpyStorageStatus.values();
			for (FpyStorageStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	

}
