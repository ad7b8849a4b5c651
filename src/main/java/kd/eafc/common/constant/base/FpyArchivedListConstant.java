/*
 * Holds the string keys that name the fpy_archived_list entity, its header fields and its file
 * entry fields, plus coded-value enums for its status and choice fields. DT looks up the entity's
 * metadata in EntityMetadataCache once, when this class is initialized. ALLPROPERTY and
 * HEADPROPERTY join the keys into comma-separated field lists; the first also carries the entry
 * fields, each with an eafc_entryfile. prefix. Each nested enum pairs a display name loaded
 * through ResManager with the code that is stored for the field. Its getEnumByValue maps a stored
 * code back to its constant by a linear scan and returns null when nothing matches.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * @className FpyArchivedListConstant  基础单据 会计档案保管清册-fpy_archived_list 实体 
 */
public class FpyArchivedListConstant {

    /**
     * Entity key handed to the metadata cache for DT. It is a compile-time constant, so it already
     * holds its value when DT's initializer runs.
     */
    public static final String FORMBILLID = "fpy_archived_list";  // 单据标识
    /**
     * Other classes inline the String constants in this class, so reading them does not initialize
     * it. Reading DT does, and the metadata lookup runs at that moment. If the lookup throws,
     * initialization fails with ExceptionInInitializerError, and later uses raise
     * NoClassDefFoundError.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);  // 动态对象类型
    public static final String ID = "id";  // 主键
    /**
     * Physical table name, distinct from the entity key in FORMBILLID. Use it only where a table
     * name is expected, and use FORMBILLID where an entity key is expected.
     */
    public static final String TABLE_NAME = "tk_fpy_archived_list";  // 表名
    public static final String BILLNO = "billno";  // 单据编码
    public static final String BILLSTATUS = "billstatus";  // 单据状态
    public static final String CREATOR = "creator";  // 创建人
    public static final String MODIFIER = "modifier";  // 修改人
    public static final String AUDITOR = "auditor";  // 审核人
    public static final String AUDITDATE = "auditdate";  // 审核日期
    public static final String MODIFYTIME = "modifytime";  // 修改时间
    public static final String CREATETIME = "createtime";  // 创建时间
    public static final String ORG = "org";  // 组织
    /**
     * From here on, the header field keys carry the eafc_ prefix. The keys above it have no
     * prefix.
     */
    public static final String BATCHNUM = "eafc_batchnum";  // 档案批次号
    public static final String ARCHIVENUM = "eafc_archivenum";  // 档案号
    public static final String STOCK_STATUS = "eafc_stock_status";  // 档案出入库状态
    public static final String DATA_STAUTS = "eafc_data_stauts";  // 数据状态
    public static final String FEXPIRE_TIME = "eafc_fexpire_time";  // 计划提交归档到期时间
    public static final String TRANSFER_TIME = "eafc_transfer_time";  // 计划移交到期日期
    public static final String TRANSFER_STATUS = "eafc_transfer_status";  // 移交状态
    public static final String ENTITY_STATUS = "eafc_entity_status";  // 实体状态
    public static final String UNIQUEID = "eafc_uniqueid";  // 档案唯一标识号
    public static final String BOOK_TYPE = "eafc_book_type";  // 账簿类型
    public static final String ARCHIVE_USER = "eafc_archive_user";  // 档案保管人
    /**
     * Key of the file entry. The ENTRYFILE_* constants that follow name fields inside this entry,
     * so in path form they are written as eafc_entryfile.<field>, as ALLPROPERTY shows.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";  // 文件
    public static final String ENTRYFILE_FILETYPE = "eafc_filetype";  // 文件类型
    public static final String ENTRYFILE_FILENAME = "eafc_filename";  // 文件名称
    public static final String ENTRYFILE_FILEURL = "eafc_fileurl";  // 文件路径
    public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";  // 文件创建日期(时间)
    public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";  // 更新日期(时间)
    /**
     * This entry-level field and the header-level ENCRYPT_TYPE share the same label but are
     * separate keys on different levels.
     */
    public static final String ENTRYFILE_SIGN = "eafc_sign";  // 密级
    public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";  // 文件大小(M)
    public static final String ENTRYFILE_FILEHASH = "eafc_filehash";  // 文件哈希
    public static final String ENTRYFILE_CODE = "eafc_code";  // 编码
    public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";  // 附件ID
    public static final String ENTRYFILE_FILE_ORDER = "eafc_file_order";  // 文件排序
    public static final String ENTRYFILE_FILE_SOURCE = "eafc_file_source";  // 文件来源
    public static final String ENTRYFILE_SCAN_TYPE = "eafc_scan_type";  // 扫描类型
    /**
     * The keys from here through ENTRYFILE_FPY_FILE_LABEL use the fpy_ prefix instead of eafc_.
     * They still sit in the same entry and appear in ALLPROPERTY under eafc_entryfile.
     */
    public static final String ENTRYFILE_FPY_COLLECT_TYPE = "fpy_collect_type";  // 采集方式
    public static final String ENTRYFILE_FPY_FILE_CREATER = "fpy_file_creater";  // 文件责任者
    public static final String ENTRYFILE_FPY_ROTATION_ANGLE = "fpy_rotation_angle";  // 旋转角度
    public static final String ENTRYFILE_FPY_FILE_LABEL = "fpy_file_label";  // 档案标签
    /**
     * Header fields resume here. Every key from this point to FPY_BILL_NO appears in HEADPROPERTY,
     * and none of them belongs to the file entry.
     */
    public static final String BASEDATAFIELD = "eafc_basedatafield";  // 档案基础数据
    public static final String CHECK_STATUS = "eafc_check_status";  // 期间占用状态
    public static final String FILE_CODE = "eafc_file_code";  // 文件流水号
    public static final String FILE_SIGN = "eafc_file_sign";  // 文件标识
    public static final String PERIOD = "eafc_period";  // 期间
    public static final String ARCHIVE_TIME = "eafc_archive_time";  // 入库时间
    public static final String UPDATE_TIME = "eafc_update_time";  // 更新时间
    public static final String BUSINESS = "eafc_business";  // 业务名称
    public static final String VOLUME = "eafc_volume";  // 案卷号
    /**
     * Header-level secrecy field; its codes are listed by EncryptType. ENTRYFILE_SIGN carries the
     * same label on the file entry.
     */
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";  // 密级
    public static final String FILE_WAY = "eafc_file_way";  // 文件形式
    public static final String FILECOUNT = "eafc_filecount";  // 文件数量
    public static final String PAGECOUNT = "eafc_pagecount";  // 页数
    public static final String BOX_NO = "eafc_box_no";  // 箱号
    public static final String DUTY_USER = "eafc_duty_user";  // 责任者
    public static final String OPEN_LOG = "eafc_open_log";  // 开放控制
    public static final String DESC = "eafc_desc";  // 描述
    public static final String STORAGE_PERIOD = "eafc_storage_period";  // 保管期限
    public static final String REGISTER_TIME = "eafc_register_time";  // 登记时间
    public static final String REGISTER = "eafc_register";  // 登记人
    public static final String RELATION = "eafc_relation";  // 是否有关联卷
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid";  // 案卷关联id
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";  // 案卷流水号
    public static final String SUBJECTWORD = "eafc_subjectword";  // 主题词
    public static final String BOOK_RELATIONID = "eafc_book_relationid";  // 账簿关联id
    public static final String VOLUME_TYPE = "eafc_volume_type";  // 案卷类型
    public static final String FILE_STATUS = "eafc_file_status";  // 装盒状态
    public static final String CHECK_RESULT = "eafc_check_result";  // 期间占用结果
    public static final String VOLCHECK_STATUS = "eafc_volcheck_status";  // 组卷检测状态
    public static final String VOLCHECK_RESULT = "eafc_volcheck_result";  // 组卷检测结果
    public static final String BOX_STATUS = "eafc_box_status";  // 装盒检测状态
    public static final String INSPECT_STATUS = "eafc_inspect_status";  // 归档检测状态
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";  // 归档检测结果
    public static final String REMOVE_REASON = "eafc_remove_reason";  // 移除原因
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";  // 移除标志
    public static final String SOURCE_SYSTEM = "eafc_source_system";  // 来源系统标识
    public static final String ARC_YEAR = "eafc_arc_year";  // 归档年度
    public static final String ARC_MONTH = "eafc_arc_month";  // 归档月度
    public static final String ATTACHMENT_COUNT = "eafc_attachment_count";  // 附件数量
    public static final String SIGN_STATUS = "eafc_sign_status";  // 签收状态
    public static final String BOX = "eafc_box";  // 档案盒号
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";  // 存储位置
    public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";  // 原案卷关联id
    public static final String ARCORG = "eafc_arcorg";  // 归档机构
    public static final String PERIOD_NEW = "eafc_period_new";  // 对应会计期间
    public static final String GENERAL_ORG = "eafc_general_org";  // 核算组织
    /**
     * STOCK_STATUS and this key are separate fields. Their enums, StockStatus and
     * FpyStorageStatus, share the codes 1 and 2 and the same resource keys.
     */
    public static final String FPY_STORAGE_STATUS = "fpy_storage_status";  // 出入库状态
    public static final String FPY_ARCHIVED_STATUS = "fpy_archived_status";  // 入库状态
    public static final String FPY_BILL_NO = "fpy_bill_no";  // 实体单据编码

    /**
     * Comma-separated with no spaces. It holds the header keys in HEADPROPERTY's order, with the
     * entry's id and its 17 field keys inserted after eafc_archive_user, each prefixed with
     * eafc_entryfile. Adding or renaming a field constant does not change this literal, so the
     * literal has to be edited by hand to match.
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_entryfile.eafc_file_order,eafc_entryfile.eafc_file_source,eafc_entryfile.eafc_scan_type,eafc_entryfile.fpy_collect_type,eafc_entryfile.fpy_file_creater,eafc_entryfile.fpy_rotation_angle,eafc_entryfile.fpy_file_label,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,fpy_archived_status,fpy_bill_no";  // 所有字段
    
    /**
     * The same sequence as ALLPROPERTY with every eafc_entryfile.* item removed, so it names only
     * header fields.
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,fpy_archived_status,fpy_bill_no";  // 所有表头字段

    // 业务解释  
    public static final String BUSINESS_NAME = "会计档案保管清册";  // 业务名称

    // 单据状态 billstatus
    public static enum Billstatus {
    	/**
    	 * The stored codes here are the letters A, B and C rather than digits. getEnumByValue
    	 * matches them case-sensitively, so "a" returns null.
    	 */
    	VAR_A(ResManager.loadKDString("暂存", "FpyArchivedListConstant_0", "eafc-base")  /* 暂存 */ , "A"), 
		VAR_B(ResManager.loadKDString("已提交", "FpyArchivedListConstant_1", "eafc-base")  /* 已提交 */ , "B"), 
		VAR_C(ResManager.loadKDString("已审核", "FpyArchivedListConstant_2", "eafc-base")  /* 已审核 */ , "C");

    	/**
    	 * Holds the string that ResManager.loadKDString returned when this constant was built. The
    	 * lookup runs once per enum class initialization, not on each getName call. The same holds
    	 * for the name field of every enum in this class.
    	 */
    	private String name;		
    	
    	private String value;
    	
    	/**
    	 * Runs once for each constant, in declaration order, while the enum initializes. In the
    	 * code shown, both fields are set only here and are never reassigned.
    	 */
    	Billstatus(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	/**
    	 * Returns the stored label without calling ResManager again.
    	 */
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
    		return value;
    	}
    	
    	 /**
    	  * Scans values() in declaration order and returns the first constant whose code equals
    	  * value. The codes are distinct within this enum, so at most one constant can match. For
    	  * example, "B" returns VAR_B, while "D" falls through the loop and returns null.
    	  */
    	 public static Billstatus getEnumByValue(String value) {
        	Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
            	// The constant's own code is the receiver of equals, so a null argument compares
            	// false instead of throwing, and the method then returns null.
            	if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    	 
     } 
    
    // 档案出入库状态 stock_status
    public static enum StockStatus {
    	/**
    	 * Codes 1 and 2. FpyStorageStatus repeats both codes and both resource keys,
    	 * FpyArchivedListConstant_3 and _4.
    	 */
    	VAR_1(ResManager.loadKDString("未出库", "FpyArchivedListConstant_3", "eafc-base")  /* 未出库 */ , "1"), 
		VAR_2(ResManager.loadKDString("已出库", "FpyArchivedListConstant_4", "eafc-base")  /* 已出库 */ , "2");

    	private String name;		
    	
    	private String value;
    	
    	StockStatus(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
    		return value;
    	}
    	
    	 /**
    	  * Same scan as Billstatus.getEnumByValue: "2" gives VAR_2, while "3" or null gives null,
    	  * so callers must handle a null result.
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
    
    // 数据状态 data_stauts
    public static enum DataStauts {
    	/**
    	 * The codes are not contiguous: 1 to 5, then 9, 11 and 12. Looking up "6", "7", "8" or
    	 * "10" returns null.
    	 */
    	VAR_1(ResManager.loadKDString("待匹配", "FpyArchivedListConstant_5", "eafc-base")  /* 待匹配 */ , "1"), 
		VAR_2(ResManager.loadKDString("待组卷", "FpyArchivedListConstant_6", "eafc-base")  /* 待组卷 */ , "2"), 
		VAR_3(ResManager.loadKDString("待归档", "FpyArchivedListConstant_7", "eafc-base")  /* 待归档 */ , "3"), 
		VAR_4(ResManager.loadKDString("归档中", "FpyArchivedListConstant_8", "eafc-base")  /* 归档中 */ , "4"), 
		VAR_5(ResManager.loadKDString("已归档", "FpyArchivedListConstant_9", "eafc-base")  /* 已归档 */ , "5"), 
		VAR_9(ResManager.loadKDString("被移除", "FpyArchivedListConstant_10", "eafc-base")  /* 被移除 */ , "9"), 
		VAR_11(ResManager.loadKDString("异常", "FpyArchivedListConstant_11", "eafc-base")  /* 异常 */ , "11"), 
		VAR_12(ResManager.loadKDString("已接收", "FpyArchivedListConstant_12", "eafc-base")  /* 已接收 */ , "12");

    	private String name;		
    	
    	private String value;
    	
    	DataStauts(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
    		return value;
    	}
    	
    	 /**
    	  * The whole strings are compared, so "1" matches only VAR_1 and never VAR_11 or VAR_12,
    	  * even though they start with the same digit.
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
    
    // 移交状态 transfer_status
    public static enum TransferStatus {
    	/**
    	 * Two codes, 1 and 2. Any other stored text has no constant.
    	 */
    	VAR_1(ResManager.loadKDString("未移交", "FpyArchivedListConstant_13", "eafc-base")  /* 未移交 */ , "1"), 
		VAR_2(ResManager.loadKDString("已移交", "FpyArchivedListConstant_14", "eafc-base")  /* 已移交 */ , "2");

    	private String name;		
    	
    	private String value;
    	
    	TransferStatus(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
    		return value;
    	}
    	
    	 /**
    	  * Input is not trimmed or normalized, so "01" or "1 " returns null rather than VAR_1.
    	  */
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
    
    // 实体状态 entity_status
    public static enum EntityStatus {
    	/**
    	 * Code 1 means electronic only and code 2 means electronic plus paper. No other code has a
    	 * constant.
    	 */
    	VAR_1(ResManager.loadKDString("电子", "FpyArchivedListConstant_15", "eafc-base")  /* 电子 */ , "1"), 
		VAR_2(ResManager.loadKDString("电子+纸质", "FpyArchivedListConstant_16", "eafc-base")  /* 电子+纸质 */ , "2");

    	private String name;		
    	
    	private String value;
    	
    	EntityStatus(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
    		return value;
    	}
    	
    	 /**
    	  * A null result here means the stored code was neither "1" nor "2".
    	  */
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
    
    // 文件来源 file_source
    public static enum FileSource {
    	/**
    	 * Codes for the file entry's ENTRYFILE_FILE_SOURCE field, not for a header field.
    	 */
    	VAR_1(ResManager.loadKDString("星瀚影像", "FpyArchivedListConstant_17", "eafc-base")  /* 星瀚影像 */ , "1"), 
		VAR_2(ResManager.loadKDString("aws影像", "FpyArchivedListConstant_18", "eafc-base")  /* aws影像 */ , "2");

    	private String name;		
    	
    	private String value;
    	
    	FileSource(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
    		return value;
    	}
    	
    	 /**
    	  * Returns null for any code other than "1" or "2", including an empty string.
    	  */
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
    
    // 扫描类型 scan_type
    public static enum ScanType {
    	/**
    	 * Codes start at 0 here, so "0" is a real code that maps to VAR_0 (the cover), not an
    	 * unset value.
    	 */
    	VAR_0(ResManager.loadKDString("封面", "FpyArchivedListConstant_19", "eafc-base")  /* 封面 */ , "0"), 
		VAR_1(ResManager.loadKDString("发票", "FpyArchivedListConstant_20", "eafc-base")  /* 发票 */ , "1"), 
		VAR_2(ResManager.loadKDString("附件", "FpyArchivedListConstant_21", "eafc-base")  /* 附件 */ , "2");

    	private String name;		
    	
    	private String value;
    	
    	ScanType(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
    		return value;
    	}
    	
    	 /**
    	  * Declaration order runs 0, 1, 2, so index i of values() holds code i. getEnumByValue
    	  * still compares the strings rather than relying on that order.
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
    
    // 采集方式 fpy_collect_type
    public static enum FpyCollectType {
    	/**
    	 * Codes for the file entry's ENTRYFILE_FPY_COLLECT_TYPE field: 1 for online and 2 for
    	 * manual.
    	 */
    	VAR_1(ResManager.loadKDString("在线", "FpyArchivedListConstant_22", "eafc-base")  /* 在线 */ , "1"), 
		VAR_2(ResManager.loadKDString("手工", "FpyArchivedListConstant_23", "eafc-base")  /* 手工 */ , "2");

    	private String name;		
    	
    	private String value;
    	
    	FpyCollectType(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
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
    
    // 期间占用状态 check_status
    public static enum CheckStatus {
    	/**
    	 * Codes 4 and 5 repeat the occupied and timed-out states of codes 2 and 3, with a
    	 * qualifier in the label. They are separate constants, so a test against VAR_2 alone does
    	 * not match code 4.
    	 */
    	VAR_1(ResManager.loadKDString("未占用", "FpyArchivedListConstant_24", "eafc-base")  /* 未占用 */ , "1"), 
		VAR_2(ResManager.loadKDString("已占用", "FpyArchivedListConstant_25", "eafc-base")  /* 已占用 */ , "2"), 
		VAR_3(ResManager.loadKDString("占用超时", "FpyArchivedListConstant_26", "eafc-base")  /* 占用超时 */ , "3"), 
		VAR_4(ResManager.loadKDString("已占用（不展示数据）", "FpyArchivedListConstant_27", "eafc-base")  /* 已占用（不展示数据） */ , "4"), 
		VAR_5(ResManager.loadKDString("占用超时（不展示数据）", "FpyArchivedListConstant_28", "eafc-base")  /* 占用超时（不展示数据） */ , "5");

    	private String name;		
    	
    	private String value;
    	
    	CheckStatus(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
    		return value;
    	}
    	
    	 /**
    	  * Each of the five codes maps to its own constant, so "4" returns VAR_4, not VAR_2.
    	  */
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
    
    // 密级 encrypt_type
    public static enum EncryptType {
    	/**
    	 * Codes 1 to 4 run from public to top secret in declaration order, so ordinal() equals the
    	 * code minus one. For example, VAR_3 has ordinal 2.
    	 */
    	VAR_1(ResManager.loadKDString("公开", "FpyArchivedListConstant_29", "eafc-base")  /* 公开 */ , "1"), 
		VAR_2(ResManager.loadKDString("秘密", "FpyArchivedListConstant_30", "eafc-base")  /* 秘密 */ , "2"), 
		VAR_3(ResManager.loadKDString("机密", "FpyArchivedListConstant_31", "eafc-base")  /* 机密 */ , "3"), 
		VAR_4(ResManager.loadKDString("绝密", "FpyArchivedListConstant_32", "eafc-base")  /* 绝密 */ , "4");

    	private String name;		
    	
    	private String value;
    	
    	EncryptType(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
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
    
    // 文件形式 file_way
    public static enum FileWay {
    	/**
    	 * Three codes for the header FILE_WAY field: 1, 2 and 3.
    	 */
    	VAR_1(ResManager.loadKDString("散文件", "FpyArchivedListConstant_33", "eafc-base")  /* 散文件 */ , "1"), 
		VAR_2(ResManager.loadKDString("组合文件", "FpyArchivedListConstant_34", "eafc-base")  /* 组合文件 */ , "2"), 
		VAR_3(ResManager.loadKDString("复合文件", "FpyArchivedListConstant_35", "eafc-base")  /* 复合文件 */ , "3");

    	private String name;		
    	
    	private String value;
    	
    	FileWay(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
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
    
    // 开放控制 open_log
    public static enum OpenLog {
    	/**
    	 * Codes 1 to 3 for the header OPEN_LOG field: open, controlled and deferred opening.
    	 */
    	VAR_1(ResManager.loadKDString("开放", "FpyArchivedListConstant_36", "eafc-base")  /* 开放 */ , "1"), 
		VAR_2(ResManager.loadKDString("控制", "FpyArchivedListConstant_37", "eafc-base")  /* 控制 */ , "2"), 
		VAR_3(ResManager.loadKDString("延期开放", "FpyArchivedListConstant_38", "eafc-base")  /* 延期开放 */ , "3");

    	private String name;		
    	
    	private String value;
    	
    	OpenLog(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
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
    
    // 保管期限 storage_period
    public static enum StoragePeriod {
    	/**
    	 * The codes are not year counts: 1 means 10 years, 2 means 30 years and 3 means permanent.
    	 * A retention length therefore has to come from this mapping, not from parsing the code.
    	 */
    	VAR_1(ResManager.loadKDString("10年", "FpyArchivedListConstant_39", "eafc-base")  /* 10年 */ , "1"), 
		VAR_2(ResManager.loadKDString("30年", "FpyArchivedListConstant_40", "eafc-base")  /* 30年 */ , "2"), 
		VAR_3(ResManager.loadKDString("永久", "FpyArchivedListConstant_41", "eafc-base")  /* 永久 */ , "3");

    	private String name;		
    	
    	private String value;
    	
    	StoragePeriod(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
    		return value;
    	}
    	
    	 /**
    	  * For example, "2" returns VAR_2, whose label reads 30 years. Parsing "2" as a number
    	  * would give the wrong length.
    	  */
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
    
    // 案卷类型 volume_type
    public static enum VolumeType {
    	/**
    	 * Code 1 means automatic and code 2 means manual, for the header VOLUME_TYPE field.
    	 */
    	VAR_1(ResManager.loadKDString("自动", "FpyArchivedListConstant_42", "eafc-base") /* 自动 */  , "1"), 
		VAR_2(ResManager.loadKDString("手动", "FpyArchivedListConstant_43", "eafc-base") /* 手动 */  , "2");

    	private String name;		
    	
    	private String value;
    	
    	VolumeType(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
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
    
    // 装盒状态 file_status
    public static enum FileStatus {
    	/**
    	 * Here code 1 means boxed and code 3 means unboxed. BoxStatus uses the same labels and
    	 * resource keys with 1 and 3 swapped, so a stored code must be decoded with the enum that
    	 * belongs to its field.
    	 */
    	VAR_1(ResManager.loadKDString("已装盒", "FpyArchivedListConstant_44", "eafc-base")  /* 已装盒 */ , "1"), 
		VAR_2(ResManager.loadKDString("虚拟装盒", "FpyArchivedListConstant_45", "eafc-base")  /* 虚拟装盒 */ , "2"), 
		VAR_3(ResManager.loadKDString("未装盒", "FpyArchivedListConstant_46", "eafc-base")  /* 未装盒 */ , "3");

    	private String name;		
    	
    	private String value;
    	
    	FileStatus(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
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
    
    // 组卷检测状态 volcheck_status
    public static enum VolcheckStatus {
    	/**
    	 * Code 1 means passed and code 2 means failed. The separate VOLCHECK_RESULT key holds the
    	 * detail.
    	 */
    	VAR_1(ResManager.loadKDString("通过", "FpyArchivedListConstant_47", "eafc-base")  /* 通过 */ , "1"), 
		VAR_2(ResManager.loadKDString("不通过", "FpyArchivedListConstant_48", "eafc-base")  /* 不通过 */ , "2");

    	private String name;		
    	
    	private String value;
    	
    	VolcheckStatus(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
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
    
    // 装盒检测状态 box_status
    public static enum BoxStatus {
    	/**
    	 * FileStatus with codes 1 and 3 reversed: 1 is unboxed, 3 is boxed, and 2 is virtual
    	 * boxing in both enums. For example, "1" returns the unboxed constant here but the boxed
    	 * one in FileStatus.
    	 */
    	VAR_1(ResManager.loadKDString("未装盒", "FpyArchivedListConstant_46", "eafc-base")  /* 未装盒 */ , "1"), 
		VAR_2(ResManager.loadKDString("虚拟装盒", "FpyArchivedListConstant_45", "eafc-base")  /* 虚拟装盒 */ , "2"), 
		VAR_3(ResManager.loadKDString("已装盒", "FpyArchivedListConstant_44", "eafc-base")  /* 已装盒 */ , "3");

    	private String name;		
    	
    	private String value;
    	
    	BoxStatus(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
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
    
    // 归档检测状态 inspect_status
    public static enum InspectStatus {
    	/**
    	 * Code 0 means failed and 1 means passed, while 2 (not checked) and 3 (checking) carry no
    	 * result yet. The last two load their labels with resource keys
    	 * FpyArchivedListConstant_is2 and _is3.
    	 */
    	VAR_0(ResManager.loadKDString("检测不通过", "FpyArchivedListConstant_49", "eafc-base")  /* 检测不通过 */ , "0"), 
		VAR_1(ResManager.loadKDString("检测通过", "FpyArchivedListConstant_50", "eafc-base")  /* 检测通过 */ , "1"), 
        VAR_2(ResManager.loadKDString("未检测", "FpyArchivedListConstant_is2", "eafc-base")  /* 未检测 */ , "2"),
        VAR_3(ResManager.loadKDString("检测中", "FpyArchivedListConstant_is3", "eafc-base")  /* 检测中 */ , "3");

    	private String name;		
    	
    	private String value;
    	
    	InspectStatus(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
    		return value;
    	}
    	
    	 /**
    	  * "0" is matched like any other code and returns VAR_0, so a failed check is not confused
    	  * with a missing value.
    	  */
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
    
    // 归档月度 arc_month
    public static enum ArcMonth {
    	/**
    	 * Each code is the month number as a string, from 1 to 12 with no leading zero. "03"
    	 * returns null, while String.valueOf(3) gives "3", which matches VAR_3.
    	 */
    	VAR_1(ResManager.loadKDString("1月", "FpyArchivedListConstant_51", "eafc-base")  /* 1月 */ , "1"), 
		VAR_2(ResManager.loadKDString("2月", "FpyArchivedListConstant_52", "eafc-base")  /* 2月 */ , "2"), 
		VAR_3(ResManager.loadKDString("3月", "FpyArchivedListConstant_53", "eafc-base")  /* 3月 */ , "3"), 
		VAR_4(ResManager.loadKDString("4月", "FpyArchivedListConstant_54", "eafc-base")  /* 4月 */ , "4"), 
		VAR_5(ResManager.loadKDString("5月", "FpyArchivedListConstant_55", "eafc-base")  /* 5月 */ , "5"), 
		VAR_6(ResManager.loadKDString("6月", "FpyArchivedListConstant_56", "eafc-base")  /* 6月 */ , "6"), 
		VAR_7(ResManager.loadKDString("7月", "FpyArchivedListConstant_57", "eafc-base")  /* 7月 */ , "7"), 
		VAR_8(ResManager.loadKDString("8月", "FpyArchivedListConstant_58", "eafc-base")  /* 8月 */ , "8"), 
		VAR_9(ResManager.loadKDString("9月", "FpyArchivedListConstant_59", "eafc-base")  /* 9月 */ , "9"), 
		VAR_10(ResManager.loadKDString("10月", "FpyArchivedListConstant_60", "eafc-base")  /* 10月 */ , "10"), 
		VAR_11(ResManager.loadKDString("11月", "FpyArchivedListConstant_61", "eafc-base")  /* 11月 */ , "11"), 
		VAR_12(ResManager.loadKDString("12月", "FpyArchivedListConstant_62", "eafc-base")  /* 12月 */ , "12");

    	private String name;		
    	
    	private String value;
    	
    	ArcMonth(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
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
    
    // 签收状态 sign_status
    public static enum SignStatus {
    	/**
    	 * Code 0 means pending sign-off, 1 means signed and 2 means no sign-off needed.
    	 */
    	VAR_0(ResManager.loadKDString("待签收", "FpyArchivedListConstant_63", "eafc-base")  /* 待签收 */ , "0"), 
		VAR_1(ResManager.loadKDString("已签收", "FpyArchivedListConstant_64", "eafc-base")  /* 已签收 */ , "1"), 
		VAR_2(ResManager.loadKDString("无需签收", "FpyArchivedListConstant_65", "eafc-base")  /* 无需签收 */ , "2");

    	private String name;		
    	
    	private String value;
    	
    	SignStatus(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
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
    
    // 出入库状态 fpy_storage_status
    public static enum FpyStorageStatus {
    	/**
    	 * Same codes and resource keys as StockStatus, but this enum belongs to the separate
    	 * FPY_STORAGE_STATUS field.
    	 */
    	VAR_1(ResManager.loadKDString("未出库", "FpyArchivedListConstant_3", "eafc-base")  /* 未出库 */ , "1"), 
		VAR_2(ResManager.loadKDString("已出库", "FpyArchivedListConstant_4", "eafc-base")  /* 已出库 */ , "2");

    	private String name;		
    	
    	private String value;
    	
    	FpyStorageStatus(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
    		return value;
    	}
    	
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
    
    // 入库状态 fpy_archived_status
    public static enum FpyArchivedStatus {
    	/**
    	 * Code 1 means effective and code 2 means invalidated, for the FPY_ARCHIVED_STATUS field.
    	 */
    	VAR_1(ResManager.loadKDString("生效", "FpyArchivedListConstant_66", "eafc-base")  /* 生效 */ , "1"), 
		VAR_2(ResManager.loadKDString("已失效", "FpyArchivedListConstant_67", "eafc-base")  /* 已失效 */ , "2");

    	private String name;		
    	
    	private String value;
    	
    	FpyArchivedStatus(String name, String value){
    		this.name = name;
    	    this.value = value;
    	}
    	
    	public String getName(){
    		return name;
    	}
    	
    	public String getValue(){
    		return value;
    	}
    	
    	 /**
    	  * Any code other than "1" or "2" returns null, so callers must handle a null result.
    	  */
    	 public static FpyArchivedStatus getEnumByValue(String value) {
        	FpyArchivedStatus[] tmpEnums = FpyArchivedStatus.values();
            for (FpyArchivedStatus tmpEnum : tmpEnums) {
            	if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    	 
     } 
    
}
