/*
 * Holds the field keys of the archive-registration form eafc_archive_log as string constants, and
 * the stored codes of its enum fields. DT is looked up through EntityMetadataCache during class
 * initialization. The String constants alone do not trigger that lookup, because the compiler
 * inlines them. Each nested enum pairs a display name with the code stored in the field, and its
 * getEnumByValue maps a stored code back to its constant. Status also has two helpers that return
 * stored codes grouped as waiting or running. ALLPROPERTY and HEADPROPERTY hold the same
 * comma-joined field list.
 */
package kd.eafc.common.constant.collect;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * @Description 归档登记常量
 * 
 */
public class EafcArchiveLogConstant {


 /**
  * 表单标识
  */
 public static final String FORMBILLID = "eafc_archive_log";
 
 /**
  * 实体类型
  */
 public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

 /**
  * 主键
  */
 public static final String ID = "id";
 
 /**
  * 表名tk_eafc_archive_log
  */
 public static final String TABLE_NAME = "tk_eafc_archive_log";
 

 /**
  * BILLNO类型:string，单据编号
  */
 public static final String BILLNO = "billno";

 /**
  * BILLSTATUS类型:enum，审核状态
  */
 public static final String BILLSTATUS = "billstatus";

 /**
  * CREATOR类型:string，创建人
  */
 public static final String CREATOR = "creator";

 /**
  * MODIFIER类型:string，修改人
  */
 public static final String MODIFIER = "modifier";

 /**
  * AUDITOR类型:string，审核人员
  */
 public static final String AUDITOR = "auditor";

 /**
  * AUDITDATE类型:datetime,审核日期
  */
 public static final String AUDITDATE = "auditdate";

 /**
  * MODIFYTIME类型:datetime,维护日期
  */
 public static final String MODIFYTIME = "modifytime";

 /**
  * CREATETIME类型:datetime,创建日期
  */
 public static final String CREATETIME = "createtime";

 /**
  * ORG类型:string，组织
  */
 public static final String ORG = "org";

 /**
  * BATCH_NUM类型:string，批次号
  */
 public static final String BATCH_NUM = "eafc_batch_num";

 /**
  * STATUS类型:enum，状态
  */
 public static final String STATUS = "eafc_status";

 /**
  * PROGRESS类型:string，进度
  */
 public static final String PROGRESS = "eafc_progress";

 /**
  * TOTAL类型:string，共
  */
 public static final String TOTAL = "eafc_total";

 /**
  * FAIL类型:string，失败
  */
 public static final String FAIL = "eafc_fail";

 /**
  * BOOK_TYPE类型:string，账簿类型
  */
 public static final String BOOK_TYPE = "eafc_book_type";

 /**
  * PERIOD类型:string，期间
  */
 public static final String PERIOD = "eafc_period";

 /**
  * EAFC_CREATOR类型:string，创建人
  */
 public static final String EAFC_CREATOR = "eafc_creator";

 /**
  * SOURCE_SYSTEM类型:enum，来源系统
  */
 public static final String SOURCE_SYSTEM = "eafc_source_system";

 /**
  * MAIN_COUNT类型:string，收集总数
  */
 public static final String MAIN_COUNT = "eafc_main_count";

 /**
  * MAIN_OK_COUNT类型:string，收集成功数
  */
 public static final String MAIN_OK_COUNT = "eafc_main_ok_count";

 /**
  * MAIN_FAIL_COUNT类型:string，收集失败数
  */
 public static final String MAIN_FAIL_COUNT = "eafc_main_fail_count";

 /**
  * APPEND_COUNT类型:string，附件总数
  */
 public static final String APPEND_COUNT = "eafc_append_count";

 /**
  * APPEND_OK_COUNT类型:string，附件成功数
  */
 public static final String APPEND_OK_COUNT = "eafc_append_ok_count";

 /**
  * APPEND_FAIL_COUNT类型:string，附件失败数
  */
 public static final String APPEND_FAIL_COUNT = "eafc_append_fail_count";

 /**
  * REFBILL_COUNT，关联单据总数
  */
 public static final String REFBILL_COUNT = "eafc_refbill_count";

 /**
  * REF_OK_COUNT，关联单据收集成功数
  */
 public static final String REF_OK_COUNT = "eafc_ref_ok_count";

 /**
  * REF_FAIL_COUNT，关联单据收集失败数
  */
 public static final String REF_FAIL_COUNT = "eafc_ref_fail_count";

 /**
  * BYTEDIFFER_COUNT类型:string，字节差异数
  */
 public static final String BYTEDIFFER_COUNT = "eafc_bytediffer_count";

 /**
  * DESC类型:string，描述
  */
 public static final String DESC = "eafc_desc";

 /**
  * ARCORG类型:string，存储档案侧组织
  */
 public static final String ARCORG = "eafc_arcorg";

 /**
  * GENERAL_ORG类型:string，归档组织
  */
 public static final String GENERAL_ORG = "eafc_general_org";

 /**
  * FPY_REQUEST_TYPE类型:string，智能排岗请求类型
  */
 public static final String FPY_REQUEST_TYPE = "fpy_request_type";

 /**
  * FPY_REQUEST_PARAM类型:string，智能排岗归档/反归档-请求包
  */
 public static final String FPY_REQUEST_PARAM = "fpy_request_param";

 /**
  * FPY_REQUEST_PARAM_TAG类型:string，智能排岗批量归档/反归档-请求包
  */
 public static final String FPY_REQUEST_PARAM_TAG = "fpy_request_param_tag";

	/**全部字段*/
 public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batch_num,eafc_status,eafc_progress,eafc_total,eafc_fail,eafc_book_type,eafc_period,eafc_creator,eafc_source_system,eafc_main_count,eafc_main_ok_count,eafc_main_fail_count,eafc_append_count,eafc_append_ok_count,eafc_append_fail_count,eafc_refbill_count,eafc_ref_ok_count,eafc_ref_fail_count,eafc_bytediffer_count,eafc_desc,eafc_arcorg,eafc_general_org,fpy_request_type,fpy_request_param,fpy_request_param_tag";
	/**表头字段*/
 public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batch_num,eafc_status,eafc_progress,eafc_total,eafc_fail,eafc_book_type,eafc_period,eafc_creator,eafc_source_system,eafc_main_count,eafc_main_ok_count,eafc_main_fail_count,eafc_append_count,eafc_append_ok_count,eafc_append_fail_count,eafc_refbill_count,eafc_ref_ok_count,eafc_ref_fail_count,eafc_bytediffer_count,eafc_desc,eafc_arcorg,eafc_general_org,fpy_request_type,fpy_request_param,fpy_request_param_tag";

/**
 * 审核状态
 *
 */
//节点流程状态-审核状态 {A-暂存, B-已提交, C-已审核}
public enum Billstatus {
	
	/**
	 * Each Chinese text goes to ResManager.loadKDString as the default, together with a resource
	 * key and the eafc-base project, so the shown name can be localized. A, B and C are the stored
	 * codes that getEnumByValue matches.
	 */
	VAR_A(ResManager.loadKDString("暂存", "EafcArchiveLogConstant_0", "eafc-base", new Object[0]), "A"),
	VAR_B(ResManager.loadKDString("已提交", "EafcArchiveLogConstant_1", "eafc-base", new Object[0]), "B"),
	VAR_C(ResManager.loadKDString("已审核", "EafcArchiveLogConstant_2", "eafc-base", new Object[0]), "C");
 	
 	/**
 	 * Both fields are set once here and no setter exists, so each constant's name and code stay
 	 * fixed once the enum is loaded.
 	 */
 	private Billstatus(String name, String value){
 		this.name = name;
 		this.value = value;
 	}
 	
 	private String name;   //枚举显示名称
 	/**
 	 * The code, not the name, is what getEnumByValue compares, so two constants must never share a
 	 * code or the later one could never be found.
 	 */
 	private String value;  //枚举存储值
 	
 	public String getName(){
 		return name;
 	}
 	
 	public String getValue(){
 		return value;
 	}
 	
 	//根据枚举存储值获取枚举实例
 	public static Billstatus getEnumByValue(String value){
 		// values() returns a new copy of the constant array on each call, and the loop checks
 		// codes in declaration order, so a lookup here costs at most three comparisons.
 		Billstatus[] tmpEnums = Billstatus.values();
 		for(Billstatus tmpEnum : tmpEnums){
 			// equals runs on the constant's code rather than on the argument, so a null argument
 			// matches nothing and yields null instead of a NullPointerException. Matching is exact
 			// and case-sensitive: "C" returns VAR_C, while "c" or " C" return null.
 			if(tmpEnum.getValue().equals(value)){
 				return tmpEnum;
 			}
 		}
 		// Unknown codes such as "D" also end here, so callers must check for null before calling
 		// getName or getValue on the result.
 		return null;
 	}
 	
 }
/**
 * 状态
 *
 */
//业务状态-状态
public enum Status {
	
	/**
	 * Codes 1, 2, 3, 7, 10, 11 and 12 take plain literals as names, so unlike the loadKDString
	 * entries their names skip resource lookup and always show the Chinese text.
	 */
	VAR_1("入库中", "1"),
	VAR_2("入库成功", "2"),
	VAR_3("入库失败", "3"),
	VAR_4(ResManager.loadKDString("退回中", "EafcArchiveLogConstant_6", "eafc-base", new Object[0]), "4"),
	VAR_5(ResManager.loadKDString("退回成功", "EafcArchiveLogConstant_7", "eafc-base", new Object[0]), "5"),
	VAR_6(ResManager.loadKDString("退回失败", "EafcArchiveLogConstant_8", "eafc-base", new Object[0]), "6"),
	VAR_7("检测中", "7"),
	VAR_8(ResManager.loadKDString("自动组卷中", "EafcArchiveLogConstant_10", "eafc-base", new Object[0]), "8"),
	VAR_9(ResManager.loadKDString("已完成", "EafcArchiveLogConstant_11", "eafc-base", new Object[0]), "9"),
	/**
	 * Codes are strings compared with equals, so getEnumByValue("10") finds VAR_10 while "010"
	 * returns null, even though both read as ten.
	 */
	VAR_10("待入库", "10"),
	VAR_11("已终止", "11"),
	VAR_12("待退回", "12");
 	
	private Status(String name, String value){
 		this.name = name;
 		this.value = value;
 	}
 	
 	private String name;   //枚举显示名称
 	private String value;  //枚举存储值
 	
 	public String getName(){
 		return name;
 	}
 	
 	public String getValue(){
 		return value;
 	}
 	
 	//根据枚举存储值获取枚举实例
 	public static Status getEnumByValue(String value){
 		// Same linear scan over the twelve constants; codes are unique, so at most one constant
 		// can match and the first match is returned.
 		Status[] tmpEnums = Status.values();
 		for(Status tmpEnum : tmpEnums){
 			if(tmpEnum.getValue().equals(value)){
 				return tmpEnum;
 			}
 		}
 		return null;
 	}
 	
 	/**
     * 获取待处理枚举值，即【待入库】、【待退回】
     *
     * @return List<String>
     */
    public static List<String> getWaitingEnumValues() {
        // Arrays.asList returns a fixed-size list, here ["10", "12"]. Calling add or remove on it
        // throws UnsupportedOperationException, so copy it before changing it.
        return Arrays.asList(VAR_10.getValue(), VAR_12.getValue());
    }

    /**
     * 获取进行中枚举值，即【入库中】、【入库成功】、【检测中】、【自动组卷中】、【退回中】
     *
     * @return List<String>
     */
    public static List<String> getRunningEnumValues() {
        // Returns ["1", "2", "7", "8", "4"] in that order. Codes 3, 5, 6, 9 and 11 appear in
        // neither this list nor the waiting list, so filtering by both lists together still leaves
        // those states out.
        return Arrays.asList(VAR_1.getValue(), VAR_2.getValue(), VAR_7.getValue(),
                VAR_8.getValue(), VAR_4.getValue());
    }
}
/**
 * 来源系统
 *
 */
//存储档案侧-来源系统
public enum SourceSystem {
	
	/**
	 * Only codes 2 and 3 get names through loadKDString; the ERP name is a plain literal.
	 */
	VAR_1("ERP", "1"),
	VAR_2(ResManager.loadKDString("异构", "EafcArchiveLogConstant_14", "eafc-base", new Object[0]), "2"),
	VAR_3(ResManager.loadKDString("手工", "EafcArchiveLogConstant_15", "eafc-base", new Object[0]), "3");
 	
 	private SourceSystem(String name, String value){
 		this.name = name;
 		this.value = value;
 	}
 	
 	private String name;   //枚举显示名称
 	private String value;  //枚举存储值
 	
 	public String getName(){
 		return name;
 	}
 	
 	public String getValue(){
 		return value;
 	}
 	
 	//根据枚举存储值获取枚举实例
 	public static SourceSystem getEnumByValue(String value){
 		// Scans three constants; a null or unknown code such as "4" returns null.
 		SourceSystem[] tmpEnums = SourceSystem.values();
 		for(SourceSystem tmpEnum : tmpEnums){
 			if(tmpEnum.getValue().equals(value)){
 				return tmpEnum;
 			}
 		}
 		return null;
 	}
 	
 }
/**
 * 智能排岗请求类型
 *
 */
//智能排岗请求类型
public enum FpyRequestType {
	
	/**
	 * Both names are plain literals; getEnumByValue("2") returns VAR_2 and any other text except
	 * "1" returns null.
	 */
	VAR_1("归档", "1"),
	VAR_2("反归档", "2");
 	
 	private FpyRequestType(String name, String value){
 		this.name = name;
 		this.value = value;
 	}
 	
 	private String name;   //枚举显示名称
 	private String value;  //枚举存储值
 	
 	public String getName(){
 		return name;
 	}
 	
 	public String getValue(){
 		return value;
 	}
 	
 	//根据枚举存储值获取枚举实例
 	public static FpyRequestType getEnumByValue(String value){
 		// Same exact, case-sensitive scan, here over two constants.
 		FpyRequestType[] tmpEnums = FpyRequestType.values();
 		for(FpyRequestType tmpEnum : tmpEnums){
 			if(tmpEnum.getValue().equals(value)){
 				return tmpEnum;
 			}
 		}
 		return null;
 	}
 	
 }

}
