/*
 * Holds the keys of the auto-volume scheme form eafc_autovolume_scheme. These cover header fields,
 * a condition entry eafc_entryentity whose rows carry a nested subentry eafc_subentryentity, a
 * sort entry, and an org-allocation entry key. ALLPROPERTY reaches row fields through dotted paths
 * such as eafc_entryentity.eafc_subentryentity.eafc_auto_int, while HEADPROPERTY lists only the
 * eighteen header fields. Neither list names a field of allo_arcorg_entryentity. DT is resolved
 * through EntityMetadataCache during class initialization, which the inlined String constants do
 * not trigger. Each nested enum pairs a display name with a stored code and maps codes back
 * through getEnumByValue.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * @Description 归档方案常量
 * 
 */
public class EafcAutovolumeSchemeConstant {
	
 /**
  * 表单标识
  */
 public static final String FORMBILLID = "eafc_autovolume_scheme";
 
 /**
  * 实体类型
  */
 public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

 /**
  * 主键
  */
 public static final String ID = "id";
 
 /**
  * 表名tk_eafc_autovolume_scheme
  */
 public static final String TABLE_NAME = "tk_eafc_autovolume_scheme";
 

 /**
  * NUMBER类型:string，编码
  */
 public static final String NUMBER = "number";

 /**
  * NAME类型:string，名称
  */
 public static final String NAME = "name";

 /**
  * STATUS类型:enum，数据状态
  */
 public static final String STATUS = "status";

 /**
  * CREATOR类型:string，创建人
  */
 public static final String CREATOR = "creator";

 /**
  * MODIFIER类型:string，修改人
  */
 public static final String MODIFIER = "modifier";

 /**
  * ENABLE类型:enum，使用状态
  */
 public static final String ENABLE = "enable";

 /**
  * CREATETIME类型:datetime,创建日期
  */
 public static final String CREATETIME = "createtime";

 /**
  * MODIFYTIME类型:datetime,维护日期
  */
 public static final String MODIFYTIME = "modifytime";

 /**
  * MASTERID类型:string，主数据Id
  */
 public static final String MASTERID = "masterid";

 /**
  * CREATEORG类型:string，创建组织
  */
 public static final String CREATEORG = "createorg";

 /**
  * ORG类型:string，使用组织
  */
 public static final String ORG = "org";

 /**
  * USEORG类型:string，可使用组织
  */
 public static final String USEORG = "useorg";

 /**
  * CTRLSTRATEGY类型:enum，控制策略
  */
 public static final String CTRLSTRATEGY = "ctrlstrategy";

 /**
  * BUSINESS_TYPE类型:string，业务事项
  */
 public static final String BUSINESS_TYPE = "eafc_business_type";

 /**
  * IS_PACK_BOX_VOL类型:boolean，按装箱数组卷
  */
 public static final String IS_PACK_BOX_VOL = "eafc_is_pack_box_vol";

 /**
  * 分录标识
  */
 public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = "eafc_entryentity";
	
 /**
  * ENTRYENTITY_ARCH_TYPE类型:enum，条件类型
  */
 public static final String ENTRYENTITY_ARCH_TYPE = "eafc_arch_type";

 /**
  * ENTRYENTITY_ARCH_CONDITION类型:string，条件
  */
 public static final String ENTRYENTITY_ARCH_CONDITION = "eafc_arch_condition";

 /**
  * ENTRYENTITY_ARCH_DETAIL类型:string，明细凭证类型
  */
 public static final String ENTRYENTITY_ARCH_DETAIL = "eafc_arch_detail";

 /**
  * ENTRYENTITY_ARCH_FIELD类型:string，主档案字段
  */
 public static final String ENTRYENTITY_ARCH_FIELD = "eafc_arch_field";

 /**
  * 子分录标识
  */
 public static final String SUBENTRYENTITYID_EAFC_SUBENTRYENTITY = "eafc_subentryentity";
	
 /**
  * SUBENTRYENTITY_ARCH_FIELD_DET类型:string，明细字段
  */
 public static final String SUBENTRYENTITY_ARCH_FIELD_DET = "eafc_arch_field_det";

 /**
  * SUBENTRYENTITY_AUTO_TEXT类型:string，文本
  */
 public static final String SUBENTRYENTITY_AUTO_TEXT = "eafc_auto_text";

 /**
  * SUBENTRYENTITY_AUTO_INT类型:string，整数
  */
 public static final String SUBENTRYENTITY_AUTO_INT = "eafc_auto_int";

 /**
  * SUBENTRYENTITY_AUTO_DECIMAL类型:string，小数
  */
 public static final String SUBENTRYENTITY_AUTO_DECIMAL = "eafc_auto_decimal";

 /**
  * SUBENTRYENTITY_AUTO_COMBO类型:string，下拉
  */
 public static final String SUBENTRYENTITY_AUTO_COMBO = "eafc_auto_combo";

 /**
  * SUBENTRYENTITY_AUTO_YEARDATE类型:string，年度
  */
 public static final String SUBENTRYENTITY_AUTO_YEARDATE = "eafc_auto_yeardate";

 /**
  * SUBENTRYENTITY_AUTO_DATE类型:string，日期(年月日)
  */
 public static final String SUBENTRYENTITY_AUTO_DATE = "eafc_auto_date";

 /**
  * SUBENTRYENTITY_AUTO_DATETIME类型:string，日期(年月日时分秒)
  */
 public static final String SUBENTRYENTITY_AUTO_DATETIME = "eafc_auto_datetime";

 /**
  * SUBENTRYENTITY_AUTO_USE_FIELD类型:string，自动字段
  */
 public static final String SUBENTRYENTITY_AUTO_USE_FIELD = "eafc_auto_use_field";

 /**
  * 排序分录标识
  */
 public static final String ENTRYENTITYID_EAFC_SORT_ENTRYENTITY = "eafc_sort_entryentity";

 /**
  * 档案组织分录标识
  */
 public static final String ENTRYENTITYID_ALLO_ARCORG_ENTRYENTITY = "allo_arcorg_entryentity";

 /**
  * SORT_ENTRYENTITY_SO_PRIORITY，排序优先级
  */
 public static final String SORT_ENTRYENTITY_SO_PRIORITY = "eafc_so_priority";

 /**
  * SORT_ENTRYENTITY_SO_FIELD，排序字段
  */
 public static final String SORT_ENTRYENTITY_SO_FIELD = "eafc_so_field";

 /**
  * SORT_ENTRYENTITY_SO_SORT_RULE，排序规则
  */
 public static final String SORT_ENTRYENTITY_SO_SORT_RULE = "eafc_so_sort_rule";

 /**
  * BOOK_TYPE，账簿类型
  */
 public static final String BOOK_TYPE = "eafc_book_type";

 /**
  * IS_AUTO_PACK_VOL，是否自动组卷
  */
 public static final String IS_AUTO_PACK_VOL = "eafc_is_auto_pack_vol";

	/**全部字段*/
 public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,createorg,org,useorg,ctrlstrategy,eafc_business_type,eafc_is_pack_box_vol,eafc_entryentity.id,eafc_entryentity.eafc_arch_type,eafc_entryentity.eafc_arch_condition,eafc_entryentity.eafc_arch_detail,eafc_entryentity.eafc_arch_field,eafc_entryentity.eafc_subentryentity.id,eafc_entryentity.eafc_subentryentity.eafc_arch_field_det,eafc_entryentity.eafc_subentryentity.eafc_auto_text,eafc_entryentity.eafc_subentryentity.eafc_auto_int,eafc_entryentity.eafc_subentryentity.eafc_auto_decimal,eafc_entryentity.eafc_subentryentity.eafc_auto_combo,eafc_entryentity.eafc_subentryentity.eafc_auto_yeardate,eafc_entryentity.eafc_subentryentity.eafc_auto_date,eafc_entryentity.eafc_subentryentity.eafc_auto_datetime,eafc_entryentity.eafc_subentryentity.eafc_auto_use_field,eafc_sort_entryentity.id,eafc_sort_entryentity.eafc_so_priority,eafc_sort_entryentity.eafc_so_field,eafc_sort_entryentity.eafc_so_sort_rule,eafc_book_type,eafc_is_auto_pack_vol";
	/**表头字段*/
 public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,createorg,org,useorg,ctrlstrategy,eafc_business_type,eafc_is_pack_box_vol,eafc_book_type,eafc_is_auto_pack_vol";

	/**
 * 数据状态
 *
 */
//节点流程状态-审核状态 {A-暂存, B-已提交, C-已审核}
public enum Status {
	
	/**
	 * Codes A, B and C match those of EafcArchiveLogConstant.Billstatus but use this form's own
	 * resource keys. The two enums are separate types, so compare their getValue strings, not the
	 * constants.
	 */
	VAR_A(ResManager.loadKDString("暂存", "EafcAutovolumeSchemeConstant_0", "eafc-base", new Object[0]), "A"),
	VAR_B(ResManager.loadKDString("已提交", "EafcAutovolumeSchemeConstant_1", "eafc-base", new Object[0]), "B"),
	VAR_C(ResManager.loadKDString("已审核", "EafcAutovolumeSchemeConstant_2", "eafc-base", new Object[0]), "C");
 	
 	/**
 	 * Both fields are set once here and nothing shown changes them later, so a constant's name and
 	 * code stay fixed.
 	 */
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
 		// values() copies the array on each call; the loop returns the first constant whose code
 		// equals the argument.
 		Status[] tmpEnums = Status.values();
 		for(Status tmpEnum : tmpEnums){
 			// equals runs on the constant's code, so a null argument never matches and never
 			// throws; "B" yields VAR_B, while "b" yields null.
 			if(tmpEnum.getValue().equals(value)){
 				return tmpEnum;
 			}
 		}
 		// Null means the code is unknown, so callers must test the result before using it.
 		return null;
 	}
 	
 }
/**
 * 使用状态
 *
 */
//业务状态-启用状态{0-未启用;1-已启用}
public enum Enable {
	
	/**
	 * Code "0" is shown as no and "1" as yes. They are strings, so getEnumByValue("1") returns
	 * VAR_1, while "true" or "01" return null.
	 */
	VAR_0(ResManager.loadKDString("否", "EafcAutovolumeSchemeConstant_3", "eafc-base", new Object[0]), "0"),
	VAR_1(ResManager.loadKDString("是", "EafcAutovolumeSchemeConstant_4", "eafc-base", new Object[0]), "1");
 	
 	/**
 	 * Both fields are assigned once here, so each constant always reports the same name and code.
 	 */
 	private Enable(String name, String value){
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
 	public static Enable getEnumByValue(String value){
 		// Scans the two constants in order and returns null when neither code matches.
 		Enable[] tmpEnums = Enable.values();
 		for(Enable tmpEnum : tmpEnums){
 			if(tmpEnum.getValue().equals(value)){
 				return tmpEnum;
 			}
 		}
 		return null;
 	}
 	
 }
/**
 * 控制策略
 *
 */
//档案属性-控制策略{1-逐级分配，2-自由分配，5-全局共享，6-管控范围内共享，7-私有，8-按分配组织}
//业务状态-控制策略
public enum Ctrlstrategy {
	
	/**
	 * The codes are not contiguous: 3 and 4 have no constant, so getEnumByValue("3") returns null
	 * even though it lies between the defined codes 2 and 5.
	 */
	VAR_1(ResManager.loadKDString("逐级分配", "EafcAutovolumeSchemeConstant_5", "eafc-base", new Object[0]), "1"),
	VAR_2(ResManager.loadKDString("自由分配", "EafcAutovolumeSchemeConstant_6", "eafc-base", new Object[0]), "2"),
	VAR_5(ResManager.loadKDString("全局共享", "EafcAutovolumeSchemeConstant_7", "eafc-base", new Object[0]), "5"),
	VAR_6(ResManager.loadKDString("管控范围内共享", "EafcAutovolumeSchemeConstant_8", "eafc-base", new Object[0]), "6"),
	VAR_7(ResManager.loadKDString("私有", "EafcAutovolumeSchemeConstant_9", "eafc-base", new Object[0]), "7"),
	VAR_8(ResManager.loadKDString("按分配组织", "EafcAutovolumeSchemeConstant_10", "eafc-base", new Object[0]), "8");
 	
 	/**
 	 * Both fields are fixed at construction; the gap in codes does not matter here, since each
 	 * constant stores its own code text.
 	 */
 	private Ctrlstrategy(String name, String value){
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
 	public static Ctrlstrategy getEnumByValue(String value){
 		// Checks the six codes in declaration order and returns the first exact match, or null for
 		// gaps such as "4".
 		Ctrlstrategy[] tmpEnums = Ctrlstrategy.values();
 		for(Ctrlstrategy tmpEnum : tmpEnums){
 			if(tmpEnum.getValue().equals(value)){
 				return tmpEnum;
 			}
 		}
 		return null;
 	}
 	
 }
/**
 * 条件类型
 *
 */
//存储档案侧-条件类型
public enum ArchType {
	
	/**
	 * Two codes, "1" and "2"; any other value, including null, makes getEnumByValue return null.
	 */
	VAR_1(ResManager.loadKDString("业务", "EafcAutovolumeSchemeConstant_11", "eafc-base", new Object[0]), "1"),
	VAR_2(ResManager.loadKDString("档案", "EafcAutovolumeSchemeConstant_12", "eafc-base", new Object[0]), "2");
 	
 	private ArchType(String name, String value){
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
 	public static ArchType getEnumByValue(String value){
 		// Linear scan over two constants with exact string matching.
 		ArchType[] tmpEnums = ArchType.values();
 		for(ArchType tmpEnum : tmpEnums){
 			if(tmpEnum.getValue().equals(value)){
 				return tmpEnum;
 			}
 		}
 		return null;
 	}
 	
 }
/**
 * 条件
 *
 */
//存储档案侧-条件
public enum ArchCondition {
	
	/**
	 * Three codes from "1" to "3"; getEnumByValue("3") returns VAR_3 and "4" returns null.
	 */
	VAR_1(ResManager.loadKDString("任一", "EafcAutovolumeSchemeConstant_13", "eafc-base", new Object[0]), "1"),
	VAR_2(ResManager.loadKDString("等于", "EafcAutovolumeSchemeConstant_14", "eafc-base", new Object[0]), "2"),
	VAR_3(ResManager.loadKDString("不等于", "EafcAutovolumeSchemeConstant_15", "eafc-base", new Object[0]), "3");
 	
 	private ArchCondition(String name, String value){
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
 	public static ArchCondition getEnumByValue(String value){
 		// Same exact, case-sensitive scan, here over three constants.
 		ArchCondition[] tmpEnums = ArchCondition.values();
 		for(ArchCondition tmpEnum : tmpEnums){
 			if(tmpEnum.getValue().equals(value)){
 				return tmpEnum;
 			}
 		}
 		return null;
 	}
 	
 }
 /**
  * sort优先级
  *
  */
// 排序-优先级
 public enum SoPriority {

 	/**
 	 * Name and code are the same digit, so getName and getValue return equal strings. Lookup
 	 * matches text, so "01" returns null even though it reads as 1, and "5" has no constant.
 	 */
 	VAR_1("1", "1"),
 	VAR_2("2", "2"),
 	VAR_3("3","3"),
 	VAR_4("4", "4");

 	/**
 	 * Assigns the same digit to both fields, so the displayed priority is the stored one.
 	 */
 	private SoPriority(String name, String value){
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
 	public static SoPriority getEnumByValue(String value){
 		// Scans four constants; the first exact code match is returned.
 		SoPriority[] tmpEnums = SoPriority.values();
 		for(SoPriority tmpEnum : tmpEnums){
 			if(tmpEnum.getValue().equals(value)){
 				return tmpEnum;
 			}
 		}
 		return null;
 	}

 }
/**
 * 排序规则
 *
 */
//排序-排序规则
public enum SoSortRule {
	
	/**
	 * The codes are lowercase "asc" and "desc", and lookup is case-sensitive, so
	 * getEnumByValue("ASC") returns null.
	 */
	VAR_asc(ResManager.loadKDString("升序", "EafcAutovolumeSchemeConstant_16", "eafc-base", new Object[0]), "asc"),
	VAR_desc(ResManager.loadKDString("降序", "EafcAutovolumeSchemeConstant_17", "eafc-base", new Object[0]), "desc");
 	
 	private SoSortRule(String name, String value){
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
 	public static SoSortRule getEnumByValue(String value){
 		// Scans both constants in order; a null argument falls through to null because equals runs
 		// on the stored code.
 		SoSortRule[] tmpEnums = SoSortRule.values();
 		for(SoSortRule tmpEnum : tmpEnums){
 			if(tmpEnum.getValue().equals(value)){
 				return tmpEnum;
 			}
 		}
 		return null;
 	}
 	
 }

}
