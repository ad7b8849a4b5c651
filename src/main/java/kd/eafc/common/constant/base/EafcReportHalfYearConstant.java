/*
 * Supplies the field keys, table name and status-code enums for the half-year report form entity,
 * so that other code can build field lists and turn stored codes into display labels. Most members
 * are compile-time String constants. ALLPROPERTY and HEADPROPERTY join those constants into
 * comma-separated selections. DT is the one value that needs a runtime metadata lookup. Each
 * nested enum pairs a localized label with a short string code, and its getEnumByValue maps a
 * stored code back to a constant or to null.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * 半年报表常量
 *
 */
public class EafcReportHalfYearConstant {

	/**
	 * The form key is used both as the metadata lookup key for DT and on its own. Because this and
	 * the other String fields are compile-time constants, Java inlines them where they are read,
	 * so reading them never initializes this class.
	 */
	public final static String FORMBILLID = "eafc_report_half_year";
	/**
	 * Only reading DT starts the class's static initialization and the lookup by FORMBILLID. If
	 * that lookup throws, the JVM reports an ExceptionInInitializerError on first access, and
	 * later accesses fail with NoClassDefFoundError.
	 */
	public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	public static final String ID = "id";
	/**
	 * This table name is kept separate from FORMBILLID. Code that needs the entity key for
	 * metadata or queries should take FORMBILLID, not this value.
	 */
	public static final String TABLE_NAME = "tk_eafc_report_half_year";

	/**
	 * REPORTCODE comes last in both ALLPROPERTY and HEADPROPERTY, after VOUCHERORGNUMBER. A new
	 * field added after it must keep a comma separator in both lists.
	 */
	public static final String REPORTCODE = "reportcode";
	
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
	 * From here down, the keys carry the eafc_ prefix, while the keys above (id, billno, org and
	 * so on) do not. Every key appears once in ALLPROPERTY and HEADPROPERTY, except the entry
	 * keys, which only ALLPROPERTY uses.
	 */
	public static final String BATCHNUM = "eafc_batchnum";

	public static final String ARCHIVENUM = "eafc_archivenum";

	public static final String STOCK_STATUS = "eafc_stock_status";

	/**
	 * The key keeps the spelling "stauts", and the DataStauts enum below uses the same spelling.
	 * Correcting the string here would change the field name that is selected.
	 */
	public static final String DATA_STAUTS = "eafc_data_stauts";

	public static final String FEXPIRE_TIME = "eafc_fexpire_time";

	public static final String TRANSFER_TIME = "eafc_transfer_time";

	public static final String TRANSFER_STATUS = "eafc_transfer_status";

	public static final String ENTITY_STATUS = "eafc_entity_status";

	public static final String UNIQUEID = "eafc_uniqueid";

	public static final String BOOK_TYPE = "eafc_book_type";

	public static final String ARCHIVE_USER = "eafc_archive_user";

	/**
	 * This is the entry entity key. The ENTRYFILE_* keys below are never selected on their own.
	 * ALLPROPERTY qualifies each one as this key, a dot, then the field key, for example
	 * "eafc_entryfile.eafc_filetype".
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
	 * In ALLPROPERTY this header field follows directly after the block of dotted entry keys. In
	 * HEADPROPERTY it follows directly after ARCHIVE_USER.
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

	public static final String YEAR = "eafc_year";

	public static final String HALF_YEAR = "eafc_half_year";//半年

	public static final String TYPE = "eafc_type";//类型

	public static final String CURRENCY = "eafc_currency";//币别

	public static final String VOUCHERORGNAME = "eafc_voucherorgname";//账簿名称

	public static final String VOUCHERORGNUMBER = "eafc_voucherorgnumber";//账簿编码

	/**
	 * The list runs from the header keys up to ARCHIVE_USER, then eleven dotted entry keys (the
	 * entry id plus the ten ENTRYFILE_* fields), then the rest of the header. The entry block
	 * therefore starts "eafc_entryfile.id,eafc_entryfile.eafc_filetype,". The whole value has no
	 * trailing comma and ends with "reportcode". A missing comma between two parts would merge
	 * them into one unknown name such as "orgeafc_batchnum".
	 */
	public final static String ALLPROPERTY=
			ID+","+BILLNO+","+BILLSTATUS+","+CREATOR+","+MODIFIER+","+AUDITOR+","+AUDITDATE+","+MODIFYTIME+","+CREATETIME+","+
			ORG+","+BATCHNUM+","+ARCHIVENUM+","+STOCK_STATUS+","+DATA_STAUTS+","+FEXPIRE_TIME+","+TRANSFER_TIME+","+TRANSFER_STATUS+","+
			ENTITY_STATUS+","+UNIQUEID+","+BOOK_TYPE+","+ARCHIVE_USER+","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+"id"+","+
			ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FILETYPE+","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FILENAME+","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FILEURL+","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FILE_CREATETIME+","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FILE_UPDATETIME+","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_SIGN+","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_DECIMALFIELD+","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FILEHASH+","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_CODE+","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_DOC_FILEFD+","+BASEDATAFIELD+","+
			CHECK_STATUS+","+FILE_CODE+","+FILE_SIGN+","+PERIOD+","+ARCHIVE_TIME+","+UPDATE_TIME+","+BUSINESS+","+
			VOLUME+","+ENCRYPT_TYPE+","+FILE_WAY+","+FILECOUNT+","+PAGECOUNT+","+BOX_NO+","+DUTY_USER+","+
			OPEN_LOG+","+DESC+","+STORAGE_PERIOD+","+REGISTER_TIME+","+REGISTER+","+RELATION+","+VOLUME_RELATIONID+","+
			VOLUME_SERIAL_NO+","+SUBJECTWORD+","+BOOK_RELATIONID+","+VOLUME_TYPE+","+FILE_STATUS+","+CHECK_RESULT+","+
			VOLCHECK_STATUS+","+VOLCHECK_RESULT+","+BOX_STATUS+","+INSPECT_STATUS+","+INSPECT_DETAIL+","+REMOVE_REASON+","+
			REMOVE_SYMBOL+","+SOURCE_SYSTEM+","+ARC_YEAR+","+ARC_MONTH+","+ATTACHMENT_COUNT+","+SIGN_STATUS + "," +BOX+","+
			SHELF_LOCATION_OBJ+","+YEAR+","+HALF_YEAR+","+TYPE+","+CURRENCY+","+VOUCHERORGNAME+","+VOUCHERORGNUMBER+","+REPORTCODE;

	/**
	 * This list holds the same header keys in the same order as ALLPROPERTY, minus the eleven
	 * eafc_entryfile keys. Any header field added to or removed from one list must also be changed
	 * in the other, or the two selections drift apart.
	 */
	public final static String HEADPROPERTY =
			ID+","+BILLNO+","+BILLSTATUS+","+CREATOR+","+MODIFIER+","+AUDITOR+","+AUDITDATE+","+MODIFYTIME+","+CREATETIME+","+
					ORG+","+BATCHNUM+","+ARCHIVENUM+","+STOCK_STATUS+","+DATA_STAUTS+","+FEXPIRE_TIME+","+TRANSFER_TIME+","+TRANSFER_STATUS+","+
					ENTITY_STATUS+","+UNIQUEID+","+BOOK_TYPE+","+ARCHIVE_USER+","+BASEDATAFIELD+","+CHECK_STATUS+","+FILE_CODE+","+FILE_SIGN+","+PERIOD+","+ARCHIVE_TIME+","+UPDATE_TIME+","+BUSINESS+","+
					VOLUME+","+ENCRYPT_TYPE+","+FILE_WAY+","+FILECOUNT+","+PAGECOUNT+","+BOX_NO+","+DUTY_USER+","+
					OPEN_LOG+","+DESC+","+STORAGE_PERIOD+","+REGISTER_TIME+","+REGISTER+","+RELATION+","+VOLUME_RELATIONID+","+
					VOLUME_SERIAL_NO+","+SUBJECTWORD+","+BOOK_RELATIONID+","+VOLUME_TYPE+","+FILE_STATUS+","+CHECK_RESULT+","+
					VOLCHECK_STATUS+","+VOLCHECK_RESULT+","+BOX_STATUS+","+INSPECT_STATUS+","+INSPECT_DETAIL+","+REMOVE_REASON+","+
					REMOVE_SYMBOL+","+SOURCE_SYSTEM+","+ARC_YEAR+","+ARC_MONTH+","+ATTACHMENT_COUNT+","+SIGN_STATUS + "," +BOX+","+
					SHELF_LOCATION_OBJ+","+YEAR+","+HALF_YEAR+","+TYPE+","+CURRENCY+","+VOUCHERORGNAME+","+VOUCHERORGNUMBER+","+REPORTCODE;

	/**
	 * This enum maps the bill status codes "A", "B" and "C" to labels. Unlike the numeric codes
	 * used by the other enums, these codes are letters, and they are compared case-sensitively.
	 */
	public static enum Billstatus {
		VAR_A(ResManager.loadKDString("暂存","EafcReportHalfYearConstant_0","eafc-base"),"A"),
		VAR_B(ResManager.loadKDString("已提交","EafcReportHalfYearConstant_1","eafc-base"),"B"),
		VAR_C(ResManager.loadKDString("已审核","EafcReportHalfYearConstant_2","eafc-base"),"C");
		 /**
		  * The name and value fields have no setters, so each constant keeps the label and code
		  * passed to its constructor. The label is loaded through the platform's ResManager once,
		  * when the enum class is initialized. Later calls return that same captured text.
		  */
		 private String name;
		 private String value;
		 private Billstatus(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 /**
		  * The method scans values() in declaration order and compares each constant's code with
		  * value.equals semantics. A null or unknown argument matches nothing and yields null
		  * rather than throwing. For example, "a" or "D" returns null, so callers must check for
		  * null before calling getName.
		  */
		 public static Billstatus getEnumByValue(String value){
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
	 * This enum has two stock codes, "1" and "2", with labels from resource keys _3 and _4 in the
	 * eafc-base project.
	 */
	public static enum StockStatus {
		VAR_1(ResManager.loadKDString("未出库","EafcReportHalfYearConstant_3","eafc-base"),"1"),
		VAR_2(ResManager.loadKDString("已出库","EafcReportHalfYearConstant_4","eafc-base"),"2");
		 private String name;
		 private String value;
		 private StockStatus(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 public static StockStatus getEnumByValue(String value){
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
	 * The codes are not contiguous: they run 1 to 5, then 9, 11 and 12. Ordinal positions
	 * therefore differ from the codes; VAR_9 has ordinal 5 and VAR_12 has ordinal 7. Compare on
	 * getValue, never on ordinal().
	 */
	public static enum DataStauts {
		VAR_1(ResManager.loadKDString("待匹配","EafcReportHalfYearConstant_5","eafc-base"),"1"),
		VAR_2(ResManager.loadKDString("待组卷","EafcReportHalfYearConstant_6","eafc-base"),"2"),
		VAR_3(ResManager.loadKDString("待归档","EafcReportHalfYearConstant_7","eafc-base"),"3"),
		VAR_4(ResManager.loadKDString("归档中","EafcReportHalfYearConstant_8","eafc-base"),"4"),
		VAR_5(ResManager.loadKDString("已归档","EafcReportHalfYearConstant_9","eafc-base"),"5"),
		VAR_9(ResManager.loadKDString("被移除","EafcReportHalfYearConstant_10","eafc-base"),"9"),
		VAR_11(ResManager.loadKDString("异常","EafcReportHalfYearConstant_11","eafc-base"),"11"),
		VAR_12(ResManager.loadKDString("已接收","EafcReportHalfYearConstant_12","eafc-base"),"12");
		 private String name;
		 private String value;
		 private DataStauts(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 /**
		  * For example, "11" returns VAR_11 after six earlier constants fail to match. "6" and
		  * "10" fall through the whole loop and return null.
		  */
		 public static DataStauts getEnumByValue(String value){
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
	 * This enum has two transfer codes, "1" and "2". Their labels come from keys _13 and _14.
	 */
	public static enum TransferStatus {
		VAR_1(ResManager.loadKDString("未移交","EafcReportHalfYearConstant_13","eafc-base"),"1"),
		VAR_2(ResManager.loadKDString("已移交","EafcReportHalfYearConstant_14","eafc-base"),"2");
		 private String name;
		 private String value;
		 private TransferStatus(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 public static TransferStatus getEnumByValue(String value){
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
	 * There are two codes, where "2" is labelled with both of the forms named by "1" combined. A
	 * caller testing for a single form must compare against both codes.
	 */
	public static enum EntityStatus {
		VAR_1(ResManager.loadKDString("电子","EafcReportHalfYearConstant_15","eafc-base"),"1"),
		VAR_2(ResManager.loadKDString("电子+纸质","EafcReportHalfYearConstant_16","eafc-base"),"2");
		 private String name;
		 private String value;
		 private EntityStatus(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 public static EntityStatus getEnumByValue(String value){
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
	 * Codes "4" and "5" reuse the wording of "2" and "3" and add a parenthetical suffix. Labels
	 * are close but each is still unique, so matching on getName text is fragile; compare codes
	 * instead.
	 */
	public static enum CheckStatus {
		VAR_1(ResManager.loadKDString("未占用","EafcReportHalfYearConstant_17","eafc-base"),"1"),
		VAR_2(ResManager.loadKDString("已占用","EafcReportHalfYearConstant_18","eafc-base"),"2"),
		VAR_3(ResManager.loadKDString("占用超时","EafcReportHalfYearConstant_19","eafc-base"),"3"),
		VAR_4(ResManager.loadKDString("已占用（不展示数据）","EafcReportHalfYearConstant_20","eafc-base"),"4"),
		VAR_5(ResManager.loadKDString("占用超时（不展示数据）","EafcReportHalfYearConstant_21","eafc-base"),"5");
		 private String name;
		 private String value;
		 private CheckStatus(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 public static CheckStatus getEnumByValue(String value){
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
	 * Four levels, coded "1" to "4" in declaration order, with labels from keys _22 to _25. The
	 * ordinal of each constant is its code minus one.
	 */
	public static enum EncryptType {
		VAR_1(ResManager.loadKDString("公开","EafcReportHalfYearConstant_22","eafc-base"),"1"),
		VAR_2(ResManager.loadKDString("秘密","EafcReportHalfYearConstant_23","eafc-base"),"2"),
		VAR_3(ResManager.loadKDString("机密","EafcReportHalfYearConstant_24","eafc-base"),"3"),
		VAR_4(ResManager.loadKDString("绝密","EafcReportHalfYearConstant_25","eafc-base"),"4");
		 private String name;
		 private String value;
		 private EncryptType(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 public static EncryptType getEnumByValue(String value){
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
	 * Three codes, "1" to "3". An unmatched code such as "0" returns null from getEnumByValue.
	 */
	public static enum FileWay {
		VAR_1(ResManager.loadKDString("散文件","EafcReportHalfYearConstant_26","eafc-base"),"1"),
		VAR_2(ResManager.loadKDString("组合文件","EafcReportHalfYearConstant_27","eafc-base"),"2"),
		VAR_3(ResManager.loadKDString("复合文件","EafcReportHalfYearConstant_28","eafc-base"),"3");
		 private String name;
		 private String value;
		 private FileWay(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 public static FileWay getEnumByValue(String value){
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
	 * Three codes, "1" to "3", with labels from keys _29 to _31.
	 */
	public static enum OpenLog {
		VAR_1(ResManager.loadKDString("开放","EafcReportHalfYearConstant_29","eafc-base"),"1"),
		VAR_2(ResManager.loadKDString("控制","EafcReportHalfYearConstant_30","eafc-base"),"2"),
		VAR_3(ResManager.loadKDString("延期开放","EafcReportHalfYearConstant_31","eafc-base"),"3");
		 private String name;
		 private String value;
		 private OpenLog(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 public static OpenLog getEnumByValue(String value){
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
	 * The code is not the number of years. "1" is labelled 10 years, "2" is labelled 30 years, and
	 * "3" is labelled permanent, so the code must be mapped through this enum and not parsed as a
	 * duration.
	 */
	public static enum StoragePeriod {
		VAR_1(ResManager.loadKDString("10年","EafcReportHalfYearConstant_32","eafc-base"),"1"),
		VAR_2(ResManager.loadKDString("30年","EafcReportHalfYearConstant_33","eafc-base"),"2"),
		VAR_3(ResManager.loadKDString("永久","EafcReportHalfYearConstant_34","eafc-base"),"3");
		 private String name;
		 private String value;
		 private StoragePeriod(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 public static StoragePeriod getEnumByValue(String value){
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
	 * Two codes: "1" is labelled automatic and "2" manual. The labels come from keys _35 and _36.
	 */
	public static enum VolumeType {
		VAR_1(ResManager.loadKDString("自动","EafcReportHalfYearConstant_35","eafc-base"),"1"),
		VAR_2(ResManager.loadKDString("手动","EafcReportHalfYearConstant_36","eafc-base"),"2");
		 private String name;
		 private String value;
		 private VolumeType(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 public static VolumeType getEnumByValue(String value){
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
	 * FileStatus and BoxStatus use the same three resource keys (_37, _38, _39) in reverse order.
	 * Here "1" carries the _37 label and "3" the _39 label, while BoxStatus gives "3" the _37
	 * label. Decoding a value with the wrong one of the two enums shows the opposite label.
	 */
	public static enum FileStatus {
		VAR_1(ResManager.loadKDString("已装盒","EafcReportHalfYearConstant_37","eafc-base"),"1"),
		VAR_2(ResManager.loadKDString("虚拟装盒","EafcReportHalfYearConstant_38","eafc-base"),"2"),
		VAR_3(ResManager.loadKDString("未装盒","EafcReportHalfYearConstant_39","eafc-base"),"3");
		 private String name;
		 private String value;
		 private FileStatus(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 public static FileStatus getEnumByValue(String value){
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
	 * Two codes: "1" is labelled pass and "2" fail. No constant is coded "0", so
	 * getEnumByValue("0") returns null.
	 */
	public static enum VolcheckStatus {
		VAR_1(ResManager.loadKDString("通过","EafcReportHalfYearConstant_40","eafc-base"),"1"),
		VAR_2(ResManager.loadKDString("不通过","EafcReportHalfYearConstant_41","eafc-base"),"2");
		 private String name;
		 private String value;
		 private VolcheckStatus(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 public static VolcheckStatus getEnumByValue(String value){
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
	 * These codes run in the opposite direction to FileStatus: "1" uses the _39 label and "3" uses
	 * _37. Only the shared "2" gets the same label in both enums.
	 */
	public static enum BoxStatus {
		VAR_1(ResManager.loadKDString("未装盒","EafcReportHalfYearConstant_39","eafc-base"),"1"),
		VAR_2(ResManager.loadKDString("虚拟装盒","EafcReportHalfYearConstant_38","eafc-base"),"2"),
		VAR_3(ResManager.loadKDString("已装盒","EafcReportHalfYearConstant_37","eafc-base"),"3");
		 private String name;
		 private String value;
		 private BoxStatus(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 public static BoxStatus getEnumByValue(String value){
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
	 * Codes start at "0", which is labelled failed, and "1" is labelled passed. Codes "2" and "3"
	 * take resource keys _is2 and _is3 instead of the next numbers in the _N series. New constants
	 * here therefore cannot assume the numbering continues.
	 */
	public static enum InspectStatus {
		VAR_0(ResManager.loadKDString("检测不通过","EafcReportHalfYearConstant_42","eafc-base"),"0"),
		VAR_1(ResManager.loadKDString("检测通过","EafcReportHalfYearConstant_43","eafc-base"),"1"),
		VAR_2(ResManager.loadKDString("未检测","EafcReportHalfYearConstant_is2","eafc-base"),"2"),
		VAR_3(ResManager.loadKDString("检测中","EafcReportHalfYearConstant_is3","eafc-base"),"3");
		 private String name;
		 private String value;
		 private InspectStatus(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 public static InspectStatus getEnumByValue(String value){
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
	 * The codes "1" to "12" have no leading zeros, so getEnumByValue("01") returns null while "1"
	 * returns VAR_1. Each label comes from keys _44 to _55 in month order.
	 */
	public static enum ArcMonth {
		VAR_1(ResManager.loadKDString("1月","EafcReportHalfYearConstant_44","eafc-base"),"1"),
		VAR_2(ResManager.loadKDString("2月","EafcReportHalfYearConstant_45","eafc-base"),"2"),
		VAR_3(ResManager.loadKDString("3月","EafcReportHalfYearConstant_46","eafc-base"),"3"),
		VAR_4(ResManager.loadKDString("4月","EafcReportHalfYearConstant_47","eafc-base"),"4"),
		VAR_5(ResManager.loadKDString("5月","EafcReportHalfYearConstant_48","eafc-base"),"5"),
		VAR_6(ResManager.loadKDString("6月","EafcReportHalfYearConstant_49","eafc-base"),"6"),
		VAR_7(ResManager.loadKDString("7月","EafcReportHalfYearConstant_50","eafc-base"),"7"),
		VAR_8(ResManager.loadKDString("8月","EafcReportHalfYearConstant_51","eafc-base"),"8"),
		VAR_9(ResManager.loadKDString("9月","EafcReportHalfYearConstant_52","eafc-base"),"9"),
		VAR_10(ResManager.loadKDString("10月","EafcReportHalfYearConstant_53","eafc-base"),"10"),
		VAR_11(ResManager.loadKDString("11月","EafcReportHalfYearConstant_54","eafc-base"),"11"),
		VAR_12(ResManager.loadKDString("12月","EafcReportHalfYearConstant_55","eafc-base"),"12");
		 private String name;
		 private String value;
		 private ArcMonth(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 public static ArcMonth getEnumByValue(String value){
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
	 * Two codes: "0" is labelled awaiting signature and "1" signed. The labels come from keys _56
	 * and _57, the last numbered keys used in this class.
	 */
	public static enum SignStatus {
		VAR_0(ResManager.loadKDString("待签收","EafcReportHalfYearConstant_56","eafc-base"),"0"),
		VAR_1(ResManager.loadKDString("已签收","EafcReportHalfYearConstant_57","eafc-base"),"1");
		 private String name;
		 private String value;
		 private SignStatus(String name,String value){
			  this.name=name;
			  this.value=value;
		 }
		  public String getName(){
			  return name;
		 }
		 public String getValue(){
			  return value;
		 }
		 public static SignStatus getEnumByValue(String value){
			 SignStatus[] tmpEnums = SignStatus.values();
			        for (SignStatus tmpEnum : tmpEnums) {
			            if (tmpEnum.getValue().equals(value)) {
			                return tmpEnum;
			           }
			        }
			        return null;
			    }
	}

}
