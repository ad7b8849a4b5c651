/*
 * Defines the string keys, field lists and option enums for the eafc_category entity, and keeps
 * its loaded metadata as DT. ALLPROPERTY and HEADPROPERTY hold the same comma-separated list of
 * head fields, because this entity declares no entry fields. The Status and Enable enums pair a
 * localized display name with a stored code. Each enum offers two lookups, one by code and one by
 * display name.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * The String constants are inlined at compile time. Only reading DT initializes the class and
 * triggers the single EntityMetadataCache lookup for FORMBILLID.
 */
public class EafcCategoryConstant {

	  /**
    * 单据编码
    */
    public static final String FORMBILLID = "eafc_category";
	  /**
     * 实体元数据
     */
	  public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(EafcCategoryConstant.FORMBILLID);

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
    * 档案类型
    */
    public static final String ARCHIVETYPE = "eafc_archivetype";


    /**
     * 所有字段
     */
	public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_archivetype";

    
    /**
	 * 单据头字段
     */
    public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_archivetype";

    /**********************枚举定义***************************/

    /**
     * (单据状态)-枚举
     */
    public enum Status {
        /**
         * 暂存
         */
        VAR_A(ResManager.loadKDString("暂存","EafcCategoryConstant_0","eafc-base",new Object[0]),"A"),
        
        /**
         * 已提交
         */
        VAR_B(ResManager.loadKDString("已提交","EafcCategoryConstant_1","eafc-base",new Object[0]),"B"),
        
        /**
         * 已审核
         */
        VAR_C(ResManager.loadKDString("已审核","EafcCategoryConstant_2","eafc-base",new Object[0]),"C");
        
        private String name;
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
        
        public static Status getEnumByValue(String value) {
        	Status[] tmpEnums = Status.values();
        	for(Status tmpEnum : tmpEnums) {
        		if(tmpEnum.getValue().equals(value)) {
        			return tmpEnum;
        		}
        	}
        	return null;
        }

		/**
		 * Matches the localized name captured when the enum was first loaded. It succeeds only for
		 * display text in that language, and it returns null for a code such as "A", because no
		 * name equals a code.
		 */
		public static Status getEnumByName(String name) {
			Status[] tmpEnums = Status.values();
        	for(Status tmpEnum : tmpEnums) {
        		if(tmpEnum.getName().equals(name)) {
        			return tmpEnum;
        		}
        	}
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
        VAR_0(ResManager.loadKDString("禁用","EafcCategoryConstant_3","eafc-base",new Object[0]),"0"),
        
        /**
         * 可用
         */
        VAR_1(ResManager.loadKDString("可用","EafcCategoryConstant_4","eafc-base",new Object[0]),"1");
        
        private String name;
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
         * Looks up an exact stored code: "0" returns VAR_0 and "1" returns VAR_1. Anything else,
         * null included, returns null.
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

		/**
		 * Works like Status.getEnumByName, comparing display text rather than codes. For example,
		 * passing "1" returns null, because "1" is a code and not a name.
		 */
		public static Enable getEnumByName(String name) {
			Enable[] tmpEnums = Enable.values();
        	for(Enable tmpEnum : tmpEnums) {
        		if(tmpEnum.getName().equals(name)) {
        			return tmpEnum;
        		}
        	}
        	return null;
		}
	}

}
