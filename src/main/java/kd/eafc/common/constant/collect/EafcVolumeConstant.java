/*
 * Field keys, two property lists and a set of coded enums describe the "eafc_volume" form and its
 * entry "eafc_entryentity2". The string constants are bare property keys. ALLPROPERTY and
 * HEADPROPERTY are hand-written comma lists of those keys. Each nested enum pairs a label, loaded
 * once through ResManager.loadKDString, with the short code string that the enum stores. Every
 * enum's getEnumByValue turns a stored code back into its constant by scanning values(), and
 * returns null when no code matches. Nothing here holds mutable state, so no call order is
 * required beyond class initialization.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcVolumeConstant {
	public static final String FORMBILLID = "eafc_volume";
	/**
	 * DT is looked up once, during static initialization, using the same literal as FORMBILLID, so
	 * changing the form id means editing both. The String constants are compile-time constants
	 * that Java inlines into callers, so reading them never triggers this lookup; only touching DT
	 * does. If the metadata lookup throws, the class fails to initialize and every later access to
	 * DT fails too.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType("eafc_volume");// 取对象的类型，通常这样就可以了

	/**
	 * The same key "id" names both the header primary key and the entry row key; ALLPROPERTY lists
	 * it bare and again as "eafc_entryentity2.id".
	 */
	public static final String ID = "id";/* 单据分录/基础资料id */
	/**
	 * This is a physical table name, not a property key, and for that reason it appears in neither
	 * property list below.
	 */
	public static final String TABLE_NAME = "tk_eafc_volume";/* 表名 */
	public static final String BILLNO = "billno";/* 单据编号 */
	public static final String BILLSTATUS = "billstatus";/* 单据状态 */
	public static final String CREATOR = "creator";/* 创建人 */
	public static final String MODIFIER = "modifier";/* 修改人 */
	public static final String AUDITOR = "auditor";/* 审核人 */
	public static final String AUDITDATE = "auditdate";/* 审核日期 */
	public static final String MODIFYTIME = "modifytime";/* 修改日期 */
	public static final String CREATETIME = "createtime";/* 创建时间 */
	/**
	 * The keys from here on must match the form metadata character for character. Doubled prefixes
	 * such as "eafc_eafc_" and spellings such as "stauts" are part of the stored key, so they must
	 * not be tidied.
	 */
	public static final String ORG = "eafc_org";/* 组织 */
	public static final String EAFC_BOOK_TYPE = "eafc_eafc_book_type";/* 账套类型 */
	public static final String VOLUME_NAME = "eafc_volume_name";/* 组卷归档名称 */
	public static final String EAFC_PERIOD = "eafc_eafc_period";/* 期间 */
	public static final String EAFC_BASEDATAFIELD = "eafc_eafc_basedatafield";/* 会计要素 */
	public static final String EAFC_BUSINESS = "eafc_eafc_business";/* 业务模块 */
	public static final String VOLUME_USER = "eafc_volume_user";/* 归档人员 */
	public static final String VOLUME_TIME = "eafc_volume_time";/* 归档时间 */
	public static final String EAFC_UPDATE_TIME = "eafc_eafc_update_time";/* 电子化更新时间 */
	public static final String ARCHIVENUM = "eafc_archivenum";/* 单位档案号 */
	/**
	 * The values held in this field are not bound to the EafcDataStauts enum by any code in this
	 * class; the link is only by name.
	 */
	public static final String EAFC_DATA_STAUTS = "eafc_eafc_data_stauts";/* 数据状态 */
	public static final String EAFC_STORAGE_PERIOD = "eafc_eafc_storage_period";/* 保存期限 */
	public static final String EAFC_EAFC_ENTITY_STATUS = "eafc_eafc_eafc_entity_status";/* 会计档案形态 */
	public static final String SOURCE_SYSTEM = "eafc_source_system";/* 归档来源系统 */
	public static final String EAFC_CHECK_STATUS = "eafc_eafc_check_status";/* 四性检测状态 */
	/**
	 * EAFC_VOLUME ("eafc_eafc_volume") and FORMBILLID ("eafc_volume") are different strings; one
	 * is a field key and the other is the form id, so they cannot be swapped.
	 */
	public static final String EAFC_VOLUME = "eafc_eafc_volume";/* 卷内目录 */
	public static final String EAFC_ENCRYPT_TYPE = "eafc_eafc_encrypt_type";/* 密级 */
	public static final String CATALOGUE = "eafc_catalogue";/* 案卷目录 */
	public static final String BOXCOUNT = "eafc_boxcount";/* 盒数 */
	public static final String EAFC_OPEN_LOG = "eafc_eafc_open_log";/* 开放日志 */
	public static final String EAFC_DESC = "eafc_eafc_desc";/* 备注 */
	public static final String FILECOUNT = "eafc_filecount";/* 文件数量 */
	public static final String PAGECOUNT = "eafc_pagecount";/* 页数 */
	public static final String DUTY_USER = "eafc_duty_user";/* 责任人 */
	public static final String SAVE_LOCATION = "eafc_save_location";/* 存放位置 */
	public static final String REVIEWER = "eafc_reviewer";/* 复核人 */
	public static final String REGISTER = "eafc_register";/* 登记人 */
	public static final String REGISTER_TIME = "eafc_register_time";/* 登记时间 */
	public static final String YEAR = "eafc_year";/* 年度 */
	public static final String MONTH = "eafc_month";/* 月 */
	public static final String BILLDATESTART = "eafc_billdatestart";/* 最早单据日期 */
	public static final String BILLDATEEND = "eafc_billdateend";/* 最晚单据日期 */
	public static final String BILLNUMRANGE = "eafc_billnumrange";/* 单据号段 */
	public static final String ATTACHMENTCOUNT = "eafc_attachmentcount";/* 附件 */
	public static final String MASKMSG = "eafc_maskmsg";/* 脱敏标记 */
	public static final String BOXNUMBER = "eafc_boxnumber";/* 盒号 */
	/**
	 * The unit (mm) in the existing comment is the only statement of scale; the key itself carries
	 * no unit.
	 */
	public static final String BOXWIDTH = "eafc_boxwidth";/* 盒厚（mm） */
	public static final String BOXCAPACITY = "eafc_boxcapacity";/* 容量（cm^3） */
	public static final String VOLUME_STAUTS = "eafc_volume_stauts";/* 归档状态 */
	/**
	 * This is the key of the entry collection, not of a field. The ENTRYENTITY2_ constants below
	 * hold bare field keys inside that entry, and ALLPROPERTY writes them as the entry key, a dot,
	 * and the field key, for example "eafc_entryentity2.eafc_ent_book".
	 */
	public static final String ENTRYENTITYID_EAFC_ENTRYENTITY2 =  "eafc_entryentity2";/* 案卷分录 */
	public static final String ENTRYENTITY2_ENT_BOOK =  "eafc_ent_book";/* 隶属案卷 */
	public static final String ENTRYENTITY2_ENT_BILLCOUNT =  "eafc_ent_billcount";/* 单据张数 */
	public static final String ENTRYENTITY2_ENT_ATTACHMENT =  "eafc_ent_attachment";/* 附件数量 */
	public static final String ENTRYENTITY2_ENT_PAGECOUNT =  "eafc_ent_pagecount";/* 页数 */
	public static final String ENTRYENTITY2_ENT_BOXNUM =  "eafc_ent_boxnum";/* 盒号 */
	public static final String ENTRYENTITY2_ENT_BILLNUMRANGE =  "eafc_ent_billnumrange";/* 单据号段 */
	/**
	 * ENTRYENTITY2_ENT_BOXNUM and ENTRYENTITY2_ENT_BOX_PK are separate keys even though both
	 * describe a box; they are two distinct fields.
	 */
	public static final String ENTRYENTITY2_ENT_BOX_PK =  "eafc_ent_box_pk";/* 所在盒号 */
	public static final String ENTRYENTITY2_ENT_DATERANGE_S =  "eafc_ent_daterange_s";/* 日期范围从 */
	public static final String ENTRYENTITY2_ENT_DATERANGE_E =  "eafc_ent_daterange_e";/* 日期范围至 */
	public static final String ENTRYENTITY2_ENT_MASKMSG =  "eafc_ent_maskmsg";/* 脱敏标记 */
	public static final String ENTRYENTITY2_ENT_PICTURETYPE =  "eafc_ent_picturetype";/* 案卷图标 */
	public static final String ERRMSG = "eafc_errmsg";/* 错误信息 */
	public static final String HALFYEAR = "eafc_halfyear";/* 半年 */
	public static final String QUARTER = "eafc_quarter";/* 季度 */
	/**
	 * SHOWPERIOD and EAFC_PERIOD carry the same label but are different keys, and both appear in
	 * the property lists.
	 */
	public static final String SHOWPERIOD = "eafc_showperiod";/* 期间 */
	public static final String RECORD_PK = "eafc_record_pk";/* 抽取单号 */
	public static final String BOOK_SHOW = "eafc_book_show";/* 当前案卷数量 */
	public static final String BOOK_TOTAL_SHOW = "eafc_book_total_show";/* 案卷总数量 */
	public static final String BOOK = "eafc_book";/* 当前案卷 */
	/**
	 * BOOK_TOTAL and BOOK_TOTAL_SHOW share a label yet are separate keys, like BOOK and BOOK_SHOW;
	 * both members of each pair are listed in ALLPROPERTY and HEADPROPERTY.
	 */
	public static final String BOOK_TOTAL = "eafc_book_total";/* 案卷总数量 */
	public static final String BOX = "eafc_box";/* 存储盒状 */
	public static final String RECORD_PERSON = "eafc_record_person";/* 记录人 */
	public static final String RECORD_TIME = "eafc_record_time";/* 记录时间 */
	public static final String RECORD_NO = "eafc_record_no";/* 单据可操作数量 */
	/**
	 * EXPIRE_TIME shares its label with EAFC_STORAGE_PERIOD but is a distinct key;
	 * EafcStoragePeriod below holds category codes, and nothing here ties it to this field.
	 */
	public static final String EXPIRE_TIME = "eafc_expire_time";/* 保存期限 */
	public static final String CHECK_RESULT = "eafc_check_result";/* 四性检测结果 */
	public static final String INSPECT_DETAIL = "eafc_inspect_detail";/* 检测详情 */
	public static final String VOUCHER_TYPE = "eafc_voucher_type";/* 凭证类型 */
	public static final String ARCH_DETAIL = "eafc_arch_detail";/* 归档详情 */
	public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";/* 上架位置 */
	public static final String ARCORG = "eafc_arcorg";/* 归档审计组织 */
	
	/**
	 * The header keys appear in the same order as the constants above. The entry fields, each
	 * prefixed with "eafc_entryentity2.", are placed right after eafc_volume_stauts, and the
	 * remaining header keys follow. Because this is a literal rather than a list built from the
	 * constants, adding or renaming a field means editing this string by hand as well.
	 */
	public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_entryentity2.id,eafc_entryentity2.eafc_ent_book,eafc_entryentity2.eafc_ent_billcount,eafc_entryentity2.eafc_ent_attachment,eafc_entryentity2.eafc_ent_pagecount,eafc_entryentity2.eafc_ent_boxnum,eafc_entryentity2.eafc_ent_billnumrange,eafc_entryentity2.eafc_ent_box_pk,eafc_entryentity2.eafc_ent_daterange_s,eafc_entryentity2.eafc_ent_daterange_e,eafc_entryentity2.eafc_ent_maskmsg,eafc_entryentity2.eafc_ent_picturetype,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg";
	/**
	 * Holds header keys only, with no "eafc_entryentity2." paths. It adds eafc_general_org and
	 * fpy_volume_mode, which have no constant in this class and do not appear in ALLPROPERTY, so
	 * the two lists are not a subset and superset of each other.
	 */
	public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode";
	
	/**
	 * Nested enums are static types that initialize separately from the outer class, so using
	 * Billstatus does not run the DT lookup. The codes are the letters "A", "B" and "C", not
	 * digits.
	 */
	public enum Billstatus{
		VAR_A(ResManager.loadKDString("暂存", "EafcVolumeConstant_0", "eafc-base", new Object[0]), "A"),
  		VAR_B(ResManager.loadKDString("已提交", "EafcVolumeConstant_1", "eafc-base", new Object[0]), "B"),
		VAR_C(ResManager.loadKDString("已审核", "EafcVolumeConstant_2", "eafc-base", new Object[0]), "C");
		
		private String name;
		private String value;
		
		/**
		 * The label is resolved once, when the enum initializes, and then kept in name; getName
		 * returns that stored text instead of loading the resource again.
		 */
		Billstatus(String name,String value){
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
		 * Matching is exact and case-sensitive: "B" returns VAR_B, while "b" or "D" returns null.
		 * A null argument also returns null rather than throwing, because equals(null) is false.
		 * Each call scans a fresh copy of values(), and since codes are unique the first hit is
		 * the only hit.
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
	 * The codes are "1" to "6" plus "9", with no "7" or "8", so getEnumByValue("7") returns null.
	 * Ordinal and code differ; VAR_9 has ordinal 6. Compare by getValue(), not by ordinal().
	 */
	public enum EafcDataStauts{
		/**
		 * The labels in this enum and the others are fixed at enum initialization and shared by
		 * every caller afterwards.
		 */
		VAR_1(ResManager.loadKDString("预归档", "EafcVolumeConstant_3", "eafc-base", new Object[0]), "1"),
  		VAR_2(ResManager.loadKDString("待整理", "EafcVolumeConstant_4", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("已组件", "EafcVolumeConstant_5", "eafc-base", new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("已组卷", "EafcVolumeConstant_6", "eafc-base", new Object[0]), "4"),
		VAR_5(ResManager.loadKDString("待编目", "EafcVolumeConstant_7", "eafc-base", new Object[0]), "5"),
		VAR_6(ResManager.loadKDString("已入库", "EafcVolumeConstant_8", "eafc-base", new Object[0]), "6"),
		VAR_9(ResManager.loadKDString("已删除", "EafcVolumeConstant_9", "eafc-base", new Object[0]), "9");
		
		private String name;
		private String value;
		
		EafcDataStauts(String name, String value){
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
		 * Same lookup as Billstatus.getEnumByValue: an exact string match over values(), returning
		 * null for null or unknown codes such as "0".
		 */
		public static EafcDataStauts getEnumByValue(String value) {
			EafcDataStauts[] tmpEnums = EafcDataStauts.values();
			for (EafcDataStauts tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * The code names a retention category, not a number of years: "2" maps to the 30-year label
	 * and "3" to the permanent one, so no arithmetic on the code gives a period length.
	 */
	public enum EafcStoragePeriod{
		VAR_1(ResManager.loadKDString("10年", "EafcVolumeConstant_10", "eafc-base", new Object[0]), "1"),
  		VAR_2(ResManager.loadKDString("30年", "EafcVolumeConstant_11", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("永久", "EafcVolumeConstant_12", "eafc-base", new Object[0]), "3");
		
		private String name;
		private String value;
		
		EafcStoragePeriod(String name, String value){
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
		 * Returns null for any code outside "1" to "3", including a padded "01".
		 */
		public static EafcStoragePeriod getEnumByValue(String value) {
			EafcStoragePeriod[] tmpEnums = EafcStoragePeriod.values();
			for (EafcStoragePeriod tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * The codes "1" to "3" stand for the three labelled forms; anything else, such as "4", yields
	 * null from getEnumByValue.
	 */
	public enum EafcEafcEntityStatus{
		VAR_1(ResManager.loadKDString("电子", "EafcVolumeConstant_13", "eafc-base", new Object[0]), "1"),
  		VAR_2(ResManager.loadKDString("实物", "EafcVolumeConstant_14", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("混合", "EafcVolumeConstant_15", "eafc-base", new Object[0]), "3");
		
		private String name;
		private String value;
		
		EafcEafcEntityStatus(String name, String value){
			this.name=name;
			this.value=value;
		}
		
		public String getName() {
			return name;
		}
		
		public String getValue() {
			return value;
		}
		
		public static EafcEafcEntityStatus getEnumByValue(String value) {
			EafcEafcEntityStatus[] tmpEnums = EafcEafcEntityStatus.values();
			for (EafcEafcEntityStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * Only "1" and "2" exist, so a missing or blank check status passed to getEnumByValue gives
	 * null, not a default.
	 */
	public enum EafcCheckStatus{
		VAR_1(ResManager.loadKDString("通过", "EafcVolumeConstant_16", "eafc-base", new Object[0]), "1"),
  		VAR_2(ResManager.loadKDString("不通过", "EafcVolumeConstant_17", "eafc-base", new Object[0]), "2");
		
		private String name;
		private String value;
		
		EafcCheckStatus(String name, String value){
			this.name=name;
			this.value=value;
		}
		
		public String getName() {
			return name;
		}
		
		public String getValue() {
			return value;
		}
		
		public static EafcCheckStatus getEnumByValue(String value) {
			EafcCheckStatus[] tmpEnums = EafcCheckStatus.values();
			for (EafcCheckStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * The four codes "1" to "4" follow the label order; getEnumByValue("5") returns null.
	 */
	public enum EafcEncryptType{
		VAR_1(ResManager.loadKDString("公开", "EafcVolumeConstant_18", "eafc-base", new Object[0]), "1"),
  		VAR_2(ResManager.loadKDString("秘密", "EafcVolumeConstant_19", "eafc-base", new Object[0]), "2"),
  		VAR_3(ResManager.loadKDString("机密", "EafcVolumeConstant_20", "eafc-base", new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("绝密", "EafcVolumeConstant_21", "eafc-base", new Object[0]), "4");
		
		private String name;
		private String value;
		
		EafcEncryptType(String name, String value){
			this.name=name;
			this.value=value;
		}
		
		public String getName() {
			return name;
		}
		
		public String getValue() {
			return value;
		}
		
		public static EafcEncryptType getEnumByValue(String value) {
			EafcEncryptType[] tmpEnums = EafcEncryptType.values();
			for (EafcEncryptType tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * Codes "1" to "3"; like the other enums, its lookup returns null rather than throwing for
	 * unknown input.
	 */
	public enum EafcOpenLog{
		VAR_1(ResManager.loadKDString("开放", "EafcVolumeConstant_22", "eafc-base", new Object[0]), "1"),
  		VAR_2(ResManager.loadKDString("控制", "EafcVolumeConstant_23", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("延期开放", "EafcVolumeConstant_24", "eafc-base", new Object[0]), "3");
		
		private String name;
		private String value;
		
		EafcOpenLog(String name, String value){
			this.name=name;
			this.value=value;
		}
		
		public String getName() {
			return name;
		}
		
		public String getValue() {
			return value;
		}
		
		public static EafcOpenLog getEnumByValue(String value) {
			EafcOpenLog[] tmpEnums = EafcOpenLog.values();
			for (EafcOpenLog tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * The codes are unpadded month numbers as strings. String.valueOf(3) gives "3", which matches
	 * VAR_3, while "03" returns null. The ordinal is one less than the month, so VAR_12 has
	 * ordinal 11.
	 */
	public enum Month{
		VAR_1(ResManager.loadKDString("1月", "EafcVolumeConstant_25", "eafc-base", new Object[0]), "1"),
  		VAR_2(ResManager.loadKDString("2月", "EafcVolumeConstant_26", "eafc-base", new Object[0]), "2"),
  		VAR_3(ResManager.loadKDString("3月", "EafcVolumeConstant_27", "eafc-base", new Object[0]), "3"),
  		VAR_4(ResManager.loadKDString("4月", "EafcVolumeConstant_28", "eafc-base", new Object[0]), "4"),
  		VAR_5(ResManager.loadKDString("5月", "EafcVolumeConstant_29", "eafc-base", new Object[0]), "5"),
  		VAR_6(ResManager.loadKDString("6月", "EafcVolumeConstant_30", "eafc-base", new Object[0]), "6"),
  		VAR_7(ResManager.loadKDString("7月", "EafcVolumeConstant_31", "eafc-base", new Object[0]), "7"),
  		VAR_8(ResManager.loadKDString("8月", "EafcVolumeConstant_32", "eafc-base", new Object[0]), "8"),
  		VAR_9(ResManager.loadKDString("9月", "EafcVolumeConstant_33", "eafc-base", new Object[0]), "9"),
  		VAR_10(ResManager.loadKDString("10月", "EafcVolumeConstant_34", "eafc-base", new Object[0]), "10"),
  		VAR_11(ResManager.loadKDString("11月", "EafcVolumeConstant_35", "eafc-base", new Object[0]), "11"),
		VAR_12(ResManager.loadKDString("12月", "EafcVolumeConstant_36", "eafc-base", new Object[0]), "12");
		
		private String name;
		private String value;
		
		Month(String name, String value){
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
		 * A linear scan over twelve entries; callers holding an int must convert it without
		 * leading zeros before calling.
		 */
		public static Month getEnumByValue(String value) {
			Month[] tmpEnums = Month.values();
			for (Month tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	* 1:保存  2：待归档  3：归档中  10：反归档中  4：检测异常 5：归档失败  6：已标记 7：存在异常 8：已归档 9:删除
	*/
	public enum VolumeStauts{
		/**
		 * VAR_10 is declared between VAR_3 and VAR_4, so values() and ordinal order do not follow
		 * numeric code order; VAR_4 has ordinal 4, not 3. Code "10" is a two-character string, and
		 * comparing codes as strings would put "10" before "2".
		 */
		VAR_1(ResManager.loadKDString("保存", "EafcVolumeConstant_37", "eafc-base", new Object[0]), "1"),
  		VAR_2(ResManager.loadKDString("待归档", "EafcVolumeConstant_38", "eafc-base", new Object[0]), "2"),
  		VAR_3(ResManager.loadKDString("归档中", "EafcVolumeConstant_39", "eafc-base", new Object[0]), "3"),
  		VAR_10(ResManager.loadKDString("反归档中", "EafcVolumeConstant_40", "eafc-base", new Object[0]), "10"),
  		VAR_4(ResManager.loadKDString("检测异常", "EafcVolumeConstant_41", "eafc-base", new Object[0]), "4"),
  		VAR_5(ResManager.loadKDString("归档失败", "EafcVolumeConstant_42", "eafc-base", new Object[0]), "5"),
  		VAR_6(ResManager.loadKDString("已标记", "EafcVolumeConstant_43", "eafc-base", new Object[0]), "6"),
  		VAR_7(ResManager.loadKDString("存在异常", "EafcVolumeConstant_44", "eafc-base", new Object[0]), "7"),
  		VAR_8(ResManager.loadKDString("已归档", "EafcVolumeConstant_45", "eafc-base", new Object[0]), "8"),
		VAR_9(ResManager.loadKDString("删除", "EafcVolumeConstant_46", "eafc-base", new Object[0]), "9");
		
		private String name;
		private String value;
		
		VolumeStauts(String name, String value){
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
		 * An exact string match: "10" returns VAR_10, but "010" or a number converted with padding
		 * returns null.
		 */
		public static VolumeStauts getEnumByValue(String value) {
			VolumeStauts[] tmpEnums = VolumeStauts.values();
			for (VolumeStauts tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	* 案卷图标 type1:保存 type2:归档中 type3:可归档 type4:已标记 type5:检测异常 type6:归档失败
	*/
	public enum EntPicturetype{
		/**
		 * These labels reuse the resource keys EafcVolumeConstant_37, _39, _41, _42 and _43 from
		 * VolumeStauts, so those entries share localized text; changing one of those resources
		 * changes both enums. The codes are the literal strings "type1" to "type6", so
		 * getEnumByValue("1") returns null.
		 */
		VAR_type1(ResManager.loadKDString("保存", "EafcVolumeConstant_37", "eafc-base", new Object[0]), "type1"),
  		VAR_type2(ResManager.loadKDString("归档中", "EafcVolumeConstant_39", "eafc-base", new Object[0]), "type2"),
  		VAR_type3(ResManager.loadKDString("可归档", "EafcVolumeConstant_47", "eafc-base", new Object[0]), "type3"),
  		VAR_type4(ResManager.loadKDString("已标记", "EafcVolumeConstant_43", "eafc-base", new Object[0]), "type4"),
  		VAR_type5(ResManager.loadKDString("检测异常", "EafcVolumeConstant_41", "eafc-base", new Object[0]), "type5"),
		VAR_type6(ResManager.loadKDString("归档失败", "EafcVolumeConstant_42", "eafc-base", new Object[0]), "type6");
		
		private String name;
		private String value;
		
		EntPicturetype(String name, String value){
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
		 * No code maps an EntPicturetype to a VolumeStauts; the shared labels are the only
		 * connection between the two enums.
		 */
		public static EntPicturetype getEnumByValue(String value) {
			EntPicturetype[] tmpEnums = EntPicturetype.values();
			for (EntPicturetype tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	public enum Halfyear{
		/**
		 * Codes "1" and "2"; this enum is independent of Month, and no method here derives a
		 * half-year from a month.
		 */
		VAR_1(ResManager.loadKDString("上半年", "EafcVolumeConstant_48", "eafc-base", new Object[0]), "1"),
  		VAR_2(ResManager.loadKDString("下半年", "EafcVolumeConstant_49", "eafc-base", new Object[0]), "2");
		
		private String name;
		private String value;
		
		Halfyear(String name, String value){
			this.name=name;
			this.value=value;
		}
		
		public String getName() {
			return name;
		}
		
		public String getValue() {
			return value;
		}
		
		public static Halfyear getEnumByValue(String value) {
			Halfyear[] tmpEnums = Halfyear.values();
			for (Halfyear tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	public enum Quarter{
		/**
		 * Codes "1" to "4"; nothing in this class computes a quarter from a Month value, so
		 * callers must choose the code themselves.
		 */
		VAR_1(ResManager.loadKDString("第一季度", "EafcVolumeConstant_50", "eafc-base", new Object[0]), "1"),
  		VAR_2(ResManager.loadKDString("第二季度", "EafcVolumeConstant_51", "eafc-base", new Object[0]), "2"),
  		VAR_3(ResManager.loadKDString("第三季度", "EafcVolumeConstant_52", "eafc-base", new Object[0]), "3"),
  		VAR_4(ResManager.loadKDString("第四季度", "EafcVolumeConstant_53", "eafc-base", new Object[0]), "4");
		
		private String name;
		private String value;
		
		Quarter(String name, String value){
			this.name=name;
			this.value=value;
		}
		
		public String getName() {
			return name;
		}
		
		public String getValue() {
			return value;
		}
		
		public static Quarter getEnumByValue(String value) {
			Quarter[] tmpEnums = Quarter.values();
			for (Quarter tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	// 组卷方式  1：自动组卷 2：手动组卷 3:扫码组卷
	public enum VolumeMode{
		/**
		 * Codes "1" to "3"; this class holds no field constant for the mode, and its lookup
		 * returns null for unknown codes.
		 */
		VAR_1(ResManager.loadKDString("自动组卷", "EafcVolumeConstant_54", "eafc-base", new Object[0]), "1"),
  		VAR_2(ResManager.loadKDString("手动组卷", "EafcVolumeConstant_55", "eafc-base", new Object[0]), "2"),
  		VAR_3(ResManager.loadKDString("扫码组卷", "EafcVolumeConstant_56", "eafc-base", new Object[0]), "3");
		
		private String name;
		private String value;
		
		VolumeMode(String name, String value){
			this.name=name;
			this.value=value;
		}
		
		public String getName() {
			return name;
		}
		
		public String getValue() {
			return value;
		}
		
		public static VolumeMode getEnumByValue(String value) {
			VolumeMode[] tmpEnums = VolumeMode.values();
			for (VolumeMode tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	public enum StockStatus{
		/**
		 * Only "1" and "2" are defined; like every enum here, the code string rather than the
		 * ordinal is what getEnumByValue matches.
		 */
		VAR_1(ResManager.loadKDString("未出库", "EafcVolumeConstant_57", "eafc-base", new Object[0]), "1"),
  		VAR_2(ResManager.loadKDString("已出库", "EafcVolumeConstant_58", "eafc-base", new Object[0]), "2");
		
		private String name;
		private String value;
		
		StockStatus(String name, String value){
			this.name=name;
			this.value=value;
		}
		
		public String getName() {
			return name;
		}
		
		public String getValue() {
			return value;
		}
		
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

}
