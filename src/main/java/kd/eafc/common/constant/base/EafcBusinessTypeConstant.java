/*
 * Defines the string keys, field lists and option enums for the eafc_business_type entity, so that
 * callers can read and write its fields without spelling the keys out each time. The loaded entity
 * metadata is also kept here as DT. ALLPROPERTY lists every field and includes the three
 * fpy_rel_entryentity entry fields in dotted form. HEADPROPERTY is the same comma-separated list
 * without those entry fields. Each nested enum pairs a localized display name with the code stored
 * in one option field, and each has a getEnumByValue lookup that turns a stored code back into its
 * constant. StoragePeriod also has a lookup by display name.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * The String constants are compile-time constants, TABLE_NAME included because it joins two
 * literals, so Java inlines them at each use and reading them does not initialize this class.
 * Reading DT does initialize it, and that initialization calls EntityMetadataCache for FORMBILLID
 * once and shares the result across all callers.
 */
public class EafcBusinessTypeConstant {

	  /**
    * 单据编码
    */
    public static final String FORMBILLID = "eafc_business_type";
	  /**
     * 实体元数据
     */
	  public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(EafcBusinessTypeConstant.FORMBILLID);

    /**
    * id
    */
    public static final String ID = "id";

    /**
    * 表名
    */
    public static final String TABLE_NAME = "tk_"+FORMBILLID;

    /**
    * 编码
    */
    public static final String NUMBER = "number";

    /**
    * 名称
    */
    public static final String NAME = "name";

    /**
    * 单据状态
    */
    public static final String STATUS = "status";

    /**
    * 创建人
    */
    public static final String CREATOR = "creator";

    /**
    * 修改人
    */
    public static final String MODIFIER = "modifier";

    /**
    * 使用状态
    */
    public static final String ENABLE = "enable";

    /**
    * 创建时间
    */
    public static final String CREATETIME = "createtime";

    /**
    * 修改时间
    */
    public static final String MODIFYTIME = "modifytime";

    /**
    * 主数据id
    */
    public static final String MASTERID = "masterid";

    /**
    * 业务类型
    */
    public static final String CATEGORY = "eafc_category";

    /**
    * 关联档案门类编码
    */
    public static final String FCATEGORY_CODE = "eafc_fcategory_code";

    /**
    * 档案门类名称
    */
    public static final String BUSINESSNAME = "eafc_businessname";

    /**
    * 存储期限
    */
    public static final String STORAGE_PERIOD = "eafc_storage_period";

    /**
    * 关联档案门类分类号
    */
    public static final String FRECORDS_CODE = "eafc_frecords_code";

    /**
    * 是否合并整理
    */
    public static final String FUSEING = "eafc_fuseing";

    /**
    * 是否系统采集
    */
    public static final String FIS_SYSTEM = "eafc_fis_system";

    /**
    * 输入单据标识
    */
    public static final String BILLID = "eafc_billid";

    /**
    * 输入单据名称
    */
    public static final String BUSINESSTYPE = "eafc_businesstype";

    /**
    * 输入单据级别
    */
    public static final String IDENTIFICATION = "eafc_identification";

    /**
    * 输入单据编码
    */
    public static final String BUSINESSCODE = "eafc_businesscode";

    /**
    * 整理方式
    */
    public static final String RADIOGROUPFIELD = "eafc_radiogroupfield";

    /**
    * 档案卷
    */
    public static final String ARCHIVE = "eafc_archive";

    /**
    * 关联档案类目等级
    */
    public static final String ENTRYENTITYID_FPY_REL_ENTRYENTITY = "fpy_rel_entryentity";

    /**
    * 下级类目
    */
    public static final String FPY_REL_ENTRYENTITY_FPY_CATEGORY_SON = "fpy_category_son";

    /**
    * 整理方式
    */
    public static final String FPY_REL_ENTRYENTITY_FPY_REL_COMBO = "fpy_rel_combo";

    /**
    * GUID:前置模板
    */
    public static final String FPY_LAYOUT_PRE = "fpy_layout_pre";

    /**
    * GUID:预归类表格模板
    */
    public static final String FPY_LAYOUT_FILE = "fpy_layout_file";

    /**
    * GUID:预归类表格选项
    */
    public static final String FPY_LAYOUT_REPORT = "fpy_layout_report";

    /**
    * GUID:预归类表格条目
    */
    public static final String FPY_LAYOUT_CATEVIEW = "fpy_layout_cateview";

    /**
    * GUID:成品预览显示模版
    */
    public static final String FPY_IM_TEMPLATE = "fpy_im_template";

    /**
    * 卷模板
    */
    public static final String FPY_LAYOUT_VOLUME = "fpy_layout_volume";


    /**
     * 所有字段
     */
	public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_category,eafc_fcategory_code,eafc_businessname,eafc_storage_period,eafc_frecords_code,eafc_fuseing,eafc_fis_system,eafc_billid,eafc_businesstype,eafc_identification,eafc_businesscode,eafc_radiogroupfield,eafc_archive,fpy_rel_entryentity.id,fpy_rel_entryentity.fpy_category_son,fpy_rel_entryentity.fpy_rel_combo,fpy_layout_pre,fpy_layout_file,fpy_layout_report,fpy_layout_cateview,fpy_im_template,fpy_layout_volume";

    
    /**
	 * 单据头字段
     */
    public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_category,eafc_fcategory_code,eafc_businessname,eafc_storage_period,eafc_frecords_code,eafc_fuseing,eafc_fis_system,eafc_billid,eafc_businesstype,eafc_identification,eafc_businesscode,eafc_radiogroupfield,eafc_archive,fpy_layout_pre,fpy_layout_file,fpy_layout_report,fpy_layout_cateview,fpy_im_template,fpy_layout_volume";

    /**********************枚举定义***************************/

    /**
     * (单据状态)-枚举
     */
    public enum Status {
        /**
         * 暂存
         */
        VAR_A(ResManager.loadKDString("暂存","EafcBusinessTypeConstant_0","eafc-base",new Object[0]),"A"),
        
        /**
         * 已提交
         */
        VAR_B(ResManager.loadKDString("已提交","EafcBusinessTypeConstant_1","eafc-base",new Object[0]),"B"),
        
        /**
         * 已审核
         */
        VAR_C(ResManager.loadKDString("已审核","EafcBusinessTypeConstant_2","eafc-base",new Object[0]),"C");
        
        /**
         * Holds the text returned by ResManager.loadKDString for the Chinese default and its
         * resource key. An enum constant is built only once, so this text is fixed in whatever
         * language was active when the enum was first loaded.
         */
        private String name;
        /**
         * Holds the code stored in the status field: "A", "B" or "C". getEnumByValue matches
         * against this field only.
         */
        private String value;
        
        private Status(String name,String value) {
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
         * Scans the constants in declaration order and compares each code with equals, so the
         * match is case-sensitive. For example, "B" returns VAR_B, but "b", "D", an empty string
         * or null all fall through to null.
         */
        public static Status getEnumByValue(String value) {
        	Status[] tmpEnums = Status.values();
        	for(Status tmpEnum : tmpEnums) {
        		if(tmpEnum.getValue().equals(value)) {
        			return tmpEnum;
        		}
        	}
        	// Returns null when no code matches, so callers must check the result before calling
        	// getName or getValue on it.
        	return null;
        }
	}
    
    /**
     * (使用状态)-枚举
     */
    public enum Enable {
        /**
         * 禁用
         */
        VAR_0(ResManager.loadKDString("禁用","EafcBusinessTypeConstant_3","eafc-base",new Object[0]),"0"),
        
        /**
         * 可用
         */
        VAR_1(ResManager.loadKDString("可用","EafcBusinessTypeConstant_4","eafc-base",new Object[0]),"1");
        
        /**
         * Holds the localized display text, which is resolved once when the enum is first loaded,
         * in the same way as Status.
         */
        private String name;
        /**
         * Holds the code stored in the enable field. Here the disabled option is "0" and the
         * usable option is "1".
         */
        private String value;
        
        private Enable(String name,String value) {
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
         * Works the same way as Status.getEnumByValue. For example, "1" returns VAR_1, and "true"
         * or the integer-like " 1" with a space returns null, because the comparison is exact.
         */
        public static Enable getEnumByValue(String value) {
        	Enable[] tmpEnums = Enable.values();
        	for(Enable tmpEnum : tmpEnums) {
        		if(tmpEnum.getValue().equals(value)) {
        			return tmpEnum;
        		}
        	}
        	return null;
        }
	}
    
    /**
     * (存储期限)-枚举
     */
    public enum StoragePeriod {
        /**
         * 10年
         */
        VAR_1(ResManager.loadKDString("10年","EafcBusinessTypeConstant_5","eafc-base",new Object[0]),"1"),
        
        /**
         * 30年
         */
        VAR_2(ResManager.loadKDString("30年","EafcBusinessTypeConstant_6","eafc-base",new Object[0]),"2"),
        
        /**
         * 永久
         */
        VAR_3(ResManager.loadKDString("永久","EafcBusinessTypeConstant_7","eafc-base",new Object[0]),"3");
        
        private String name;
        private String value;
        
        private StoragePeriod(String name,String value) {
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
         * Compares the input against the localized name captured when the enum was first loaded,
         * not against the stored code. The lookup therefore only succeeds if the caller passes
         * display text in that same language. A code such as "3" never matches here, because no
         * name equals "3", so the method returns null for it.
         */
        public static StoragePeriod getEnumByName(String name) {
        	StoragePeriod[] tmpEnums = StoragePeriod.values();
        	for(StoragePeriod tmpEnum : tmpEnums) {
        		if(tmpEnum.getName().equals(name)) {
        			return tmpEnum;
        		}
        	}
        	return null;
        }

		/**
		 * Maps a stored code back to its constant: "1", "2" and "3" return VAR_1, VAR_2 and VAR_3.
		 * Any other input, null included, returns null.
		 */
		public static StoragePeriod getEnumByValue(String value) {
			StoragePeriod[] tmpEnums = StoragePeriod.values();
        	for(StoragePeriod tmpEnum : tmpEnums) {
        		if(tmpEnum.getValue().equals(value)) {
        			return tmpEnum;
        		}
        	}
        	return null;
		}
	}
    
    /**
     * (关联档案门类分类号)-枚举
     */
    public enum FrecordsCode {
        /**
         * 万位
         */
        VAR_1(ResManager.loadKDString("万位","EafcBusinessTypeConstant_8","eafc-base",new Object[0]),"1"),
        
        /**
         * 十万位
         */
        VAR_2(ResManager.loadKDString("十万位","EafcBusinessTypeConstant_9","eafc-base",new Object[0]),"2"),
        
        /**
         * 百万位
         */
        VAR_3(ResManager.loadKDString("百万位","EafcBusinessTypeConstant_10","eafc-base",new Object[0]),"3"),
        
        /**
         * 千万位
         */
        VAR_4(ResManager.loadKDString("千万位","EafcBusinessTypeConstant_11","eafc-base",new Object[0]),"4"),
        
        /**
         * 亿位
         */
        VAR_5(ResManager.loadKDString("亿位","EafcBusinessTypeConstant_12","eafc-base",new Object[0]),"5");
        
        /**
         * Holds the localized label for one of the five position options. The matching stored
         * codes run from "1" to "5" in declaration order.
         */
        private String name;
        private String value;
        
        private FrecordsCode(String name,String value) {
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
         * Works as an exact code lookup, so "4" returns VAR_4. A code outside "1" to "5", such as
         * "0" or "6", returns null.
         */
        public static FrecordsCode getEnumByValue(String value) {
        	FrecordsCode[] tmpEnums = FrecordsCode.values();
        	for(FrecordsCode tmpEnum : tmpEnums) {
        		if(tmpEnum.getValue().equals(value)) {
        			return tmpEnum;
        		}
        	}
        	return null;
        }
	}
    
    /**
     * (是否合并整理)-枚举
     */
    public enum Fuseing {
        /**
         * 是
         */
        VAR_1(ResManager.loadKDString("是","EafcBusinessTypeConstant_13","eafc-base",new Object[0]),"1"),
        
        /**
         * 否
         */
        VAR_2(ResManager.loadKDString("否","EafcBusinessTypeConstant_14","eafc-base",new Object[0]),"2");
        
        /**
         * Holds the localized label loaded from resource keys EafcBusinessTypeConstant_13 and
         * EafcBusinessTypeConstant_14. FisSystem below uses the same two keys, so the two enums
         * always show identical text.
         */
        private String name;
        /**
         * Holds the code stored in the field. The second option is "2" rather than "0", so this
         * code cannot be read as a boolean flag.
         */
        private String value;
        
        private Fuseing(String name,String value) {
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
         * Works as an exact code lookup: "1" returns VAR_1 and "2" returns VAR_2. Any other input
         * returns null, "0" included.
         */
        public static Fuseing getEnumByValue(String value) {
        	Fuseing[] tmpEnums = Fuseing.values();
        	for(Fuseing tmpEnum : tmpEnums) {
        		if(tmpEnum.getValue().equals(value)) {
        			return tmpEnum;
        		}
        	}
        	return null;
        }
	}
    
    /**
     * (是否系统采集)-枚举
     */
    public enum FisSystem {
        /**
         * 是
         */
        VAR_1(ResManager.loadKDString("是","EafcBusinessTypeConstant_13","eafc-base",new Object[0]),"1"),
        
        /**
         * 否
         */
        VAR_2(ResManager.loadKDString("否","EafcBusinessTypeConstant_14","eafc-base",new Object[0]),"2");
        
        private String name;
        private String value;
        
        private FisSystem(String name,String value) {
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
         * Uses the same codes as Fuseing, "1" and "2", and resolves them in the same way. The two
         * enums stay separate types, so a Fuseing constant cannot be passed where a FisSystem
         * constant is expected.
         */
        public static FisSystem getEnumByValue(String value) {
        	FisSystem[] tmpEnums = FisSystem.values();
        	for(FisSystem tmpEnum : tmpEnums) {
        		if(tmpEnum.getValue().equals(value)) {
        			return tmpEnum;
        		}
        	}
        	return null;
        }
	}
    
    /**
     * (整理方式)-枚举
     */
    public enum Radiogroupfield {
        /**
         * 按卷整理
         */
        VAR_1(ResManager.loadKDString("按卷整理","EafcBusinessTypeConstant_15","eafc-base",new Object[0]),"1"),
        
        /**
         * 按件整理
         */
        VAR_2(ResManager.loadKDString("按件整理","EafcBusinessTypeConstant_16","eafc-base",new Object[0]),"2");
        
        private String name;
        private String value;
        
        private Radiogroupfield(String name,String value) {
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
         * Looks up the stored organising-mode code: "1" returns VAR_1 and "2" returns VAR_2.
         * Anything else returns null.
         */
        public static Radiogroupfield getEnumByValue(String value) {
        	Radiogroupfield[] tmpEnums = Radiogroupfield.values();
        	for(Radiogroupfield tmpEnum : tmpEnums) {
        		if(tmpEnum.getValue().equals(value)) {
        			return tmpEnum;
        		}
        	}
        	return null;
        }
	}
    
    /**
	 * (整理方式)-枚举
	 */
    public enum FpyRelCombo {

	  /**
	   * 直接关系
	   */
	  VAR_1(ResManager.loadKDString("直接关系","EafcBusinessTypeConstant_17","eafc-base",new Object[0]),"1");

	  /**
	   * Holds the label for the only constant in this enum. It is the one option that the entry
	   * field fpy_rel_combo can map back to.
	   */
	  private String name;
	  private String value;

	  private FpyRelCombo(String name,String value) {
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
	   * Only "1" resolves, to VAR_1. Every other code returns null, because the loop has just one
	   * constant to compare.
	   */
	  public static FpyRelCombo getEnumByValue(String value) {
	    FpyRelCombo[] tmpEnums = FpyRelCombo.values();
	    for(FpyRelCombo tmpEnum : tmpEnums) {
	      if(tmpEnum.getValue().equals(value)) {
	        return tmpEnum;
	      }
	    }
	    return null;
	  }
	}

}
