/*
 * Names the form, table and fields of fpy_scan_label_conf. It has a header with number, name,
 * status, audit and organization fields, plus the entry entity fpy_entryentity, whose rows carry a
 * sequence number, an archive name and a label kind. DT is looked up from EntityMetadataCache by
 * FORMBILLID when the class is initialized. Four nested enums, Status, Enable, FpyLabelName and
 * FpyConfigType, map localized labels to stored codes and back. ALLPROPERTY selects header and
 * entry fields together, while HEADPROPERTY selects header fields only.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * <h1>扫码标签配置表单常量类</h1>
 * 
 */
public class FpyScanLabelConfConstant {
	
	//表单标识 
	public static final String FORMBILLID = "fpy_scan_label_conf";
	//动态对象类型
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	
	//id
	public static final String ID = "id";
	//数据库表名
	public static final String TABLE_NAME = "tk_fpy_scan_label";
	
    /** number: 标签代码 **/
    public static final String NUMBER = "number";
    
    /** name: 标签名称 **/
    public static final String NAME = "name";
    
    /** status: 单据状态
     * Status **/
    public static final String STATUS = "status";

    /** status: 单据状态 **/
    public static enum Status {
    	
    	/**
    	 * Labels are localized through ResManager.loadKDString and fixed once the enum
    	 * initializes; the codes "A", "B" and "C" are plain literals.
    	 */
    	VAR_A(ResManager.loadKDString("暂存","FpyScanLabelConfConstant_0", "eafc-base"), "A"),
		VAR_B(ResManager.loadKDString("已提交","FpyScanLabelConfConstant_1", "eafc-base"), "B"),
		VAR_C(ResManager.loadKDString("已审核","FpyScanLabelConfConstant_2", "eafc-base"), "C");
		
		private String name;
    	private String value;
		
		private Status(String name, String value) {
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
		 * Compares the code with equals in declaration order: getEnumByValue("C") yields VAR_C,
		 * and any other text, including null, yields null.
		 */
		public static Status getEnumByValue(String value) {
			Status[] tmpEnums = Status.values();
			for (Status tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
    }

    /** creator: 创建人
     * CreateUser **/
    public static final String CREATOR = "creator";

    /** modifier: 修改人
     * Modifier **/
    public static final String MODIFIER = "modifier";
    
    /** enable: 可用
     * Enable **/
    public static final String ENABLE = "enable";

    /** enable: 可用 **/
    public static enum Enable {
    	
    	/**
    	 * Enable codes are "0" for disabled and "1" for enabled, the same codes as
    	 * EafcSignManagementConstant.Enable. They are a distinct type, though, so constants of the
    	 * two enums are not equal to each other.
    	 */
    	VAR_0(ResManager.loadKDString("禁用","FpyScanLabelConfConstant_3", "eafc-base"), "0"),
		VAR_1(ResManager.loadKDString("可用","FpyScanLabelConfConstant_4", "eafc-base"), "1");
		
		private String name;
    	private String value;
		
		private Enable(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
		
		public static Enable getEnumByValue(String value) {
			Enable[] tmpEnums = Enable.values();
			for (Enable tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
    }

    /** createtime: 创建时间
     * CreateTime **/
    public static final String CREATETIME = "createtime";
    
    /** modifytime: 修改时间
     * ModifyTime **/
    public static final String MODIFYTIME = "modifytime";
    
    /** masterid: 主版本
     * MasterId **/
    public static final String MASTERID = "masterid";
    
    /** entryentity: 序号关联 **/
    public static final String ENTRYENTITYID_FPY_ENTRYENTITY = "fpy_entryentity";
    
    /** fpy_scan_num: 序号
     * Text **/
    public static final String FPY_ENTRYENTITY_FPY_SCAN_NUM = "fpy_scan_num";
    
    /** fpy_scan_name: 档案名称 **/
    public static final String FPY_ENTRYENTITY_FPY_SCAN_NAME = "fpy_scan_name";
    
    /** fpy_label_name: 标签名称
     * fpy_label_name **/
    public static final String FPY_ENTRYENTITY_FPY_LABEL_NAME = "fpy_label_name";

    /** fpy_label_name: 标签名称 **/
    public static enum FpyLabelName {
    	
    	/**
    	 * The label kind of an entry row: "1" is paper and "2" is electronic.
    	 */
    	VAR_1(ResManager.loadKDString("纸质","FpyScanLabelConfConstant_5", "eafc-base"), "1"),
		VAR_2(ResManager.loadKDString("电子","FpyScanLabelConfConstant_6", "eafc-base"), "2");
		
		private String name;
    	private String value;
		
		private FpyLabelName(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
		
		public static FpyLabelName getEnumByValue(String value) {
			FpyLabelName[] tmpEnums = FpyLabelName.values();
			for (FpyLabelName tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
    }
    
    /** eafc_arcorg: 档案机构
     * EafcArcorg **/
    public static final String ARCORG = "eafc_arcorg";
    
    /** fpy_config_type: 配置类型
     * FPYConfigType **/
    public static final String FPY_CONFIG_TYPE = "fpy_config_type";

    /** fpy_config_type: 配置类型 **/
    public static enum FpyConfigType {
    	
    	/**
    	 * Configuration type "1" or "2" selects one of two imaging sources, with each label loaded
    	 * from its own resource key.
    	 */
    	VAR_1(ResManager.loadKDString("星瀚影像","FpyScanLabelConfConstant_7", "eafc-base"), "1"),
		VAR_2(ResManager.loadKDString("AWS影像","FpyScanLabelConfConstant_8", "eafc-base"), "2");
		
		private String name;
    	private String value;
		
		private FpyConfigType(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
		
		public static FpyConfigType getEnumByValue(String value) {
			FpyConfigType[] tmpEnums = FpyConfigType.values();
			for (FpyConfigType tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
    }

    /**
     * Entry fields are addressed as entity.field: for example, ENTRYENTITYID_FPY_ENTRYENTITY + "."
     * + FPY_ENTRYENTITY_FPY_SCAN_NUM gives fpy_entryentity.fpy_scan_num, and fpy_entryentity.id
     * selects the row id. The list ends with eafc_arcorg and fpy_config_type.
     */
    public static final String ALLPROPERTY = "id," + NUMBER + "," + NAME + "," + STATUS + "," + CREATOR + "," + MODIFIER + "," + 
			ENABLE + "," + CREATETIME + "," + MODIFYTIME + "," + MASTERID + "," + ENTRYENTITYID_FPY_ENTRYENTITY + ".id," + 
			ENTRYENTITYID_FPY_ENTRYENTITY + "." + FPY_ENTRYENTITY_FPY_SCAN_NUM + "," + ENTRYENTITYID_FPY_ENTRYENTITY + "." + FPY_ENTRYENTITY_FPY_SCAN_NAME + "," + 
			ENTRYENTITYID_FPY_ENTRYENTITY + "." + FPY_ENTRYENTITY_FPY_LABEL_NAME + "," + ARCORG + "," + FPY_CONFIG_TYPE;

    /**
     * The same header keys in the same order as ALLPROPERTY, with the four fpy_entryentity keys
     * left out.
     */
    public static final String HEADPROPERTY = "id," + NUMBER + "," + NAME + "," + STATUS + "," + CREATOR + "," + MODIFIER + "," + 
			ENABLE + "," + CREATETIME + "," + MODIFYTIME + "," + MASTERID + "," + ARCORG + "," + FPY_CONFIG_TYPE;
}
