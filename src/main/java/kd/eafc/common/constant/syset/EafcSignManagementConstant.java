/*
 * Defines the keys, table name and coded values of the eafc_sign_management form. DT is fetched
 * from EntityMetadataCache by FORMBILLID when the class is initialized. Four nested enums, Status,
 * Enable, Elementtype and Signclassify, each pair a label with its stored code. Each offers
 * getEnumByValue to turn a stored code back into a constant, and it returns null when nothing
 * matches. ALLPROPERTY and HEADPROPERTY concatenate field keys into comma-separated select lists.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * <h1>标志管理表单常量类</h1>
 * 
 */
public class EafcSignManagementConstant {
	
	//表单标识 
	public static final String FORMBILLID = "eafc_sign_management";
	//动态对象类型
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	
	//id
	public static final String ID = "id";
	//数据库表名
	public static final String TABLE_NAME = "t_eafc_sign_management";
	
    /** number: 标识编号 **/
    public static final String NUMBER = "number";
    
    /** name: 标识名称 **/
    public static final String NAME = "name";

    /** status: 单据状态 **/
    public static enum Status {
    	
    	/**
    	 * Document status codes run "A" saved, "B" submitted and "C" audited, in that declaration
    	 * order.
    	 */
    	VAR_A("暂存", "A"),
		VAR_B("已提交", "B"),
		VAR_C("已审核", "C");
		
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
		 * A linear scan with exact equals: getEnumByValue("B") returns VAR_B, while "b", an
		 * unknown letter or null returns null.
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
    	 * The codes are the strings "0" for disabled and "1" for enabled. getEnumByValue must be
    	 * given the text "1", because it does no conversion from numbers or booleans.
    	 */
    	VAR_0("禁用", "0"),
		VAR_1("可用", "1");
		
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
    
    /** issyspreset: 系统预置
     * CheckB **/
    public static final String ISSYSPRESET = "issyspreset";
    
    /** elementtype: 元素类型
     * ElementType **/
    public static final String ELEMENTTYPE = "elementtype";

    /** elementtype: 元素类型 **/
    public static enum Elementtype {
    	
    	/**
    	 * Element type code "A" is the container type and "B" the simple type.
    	 */
    	VAR_A("容器型", "A"),
		VAR_B("简单型", "B");
		
		private String name;
    	private String value;
		
		private Elementtype(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
		
		public static Elementtype getEnumByValue(String value) {
			Elementtype[] tmpEnums = Elementtype.values();
			for (Elementtype tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
    }
    
    /** businesstype: 业务类型
     * BusinessType **/
    public static final String BUSINESSTYPE = "businesstype";
    
    /** signclassify: 标识分类
     * SignClassify **/
    public static final String SIGNCLASSIFY = "signclassify";

    /** signclassify: 标识分类 **/
    public static enum Signclassify {
    	
    	/**
    	 * Sign classification uses "1" for case file and "2" for document. These are the same
    	 * labels that EafcPackschEntConstant.Dimension codes as "A" and "B", so the two sets of
    	 * codes are not interchangeable.
    	 */
    	VAR_1("案卷", "1"),
		VAR_2("文件", "2");
		
		private String name;
    	private String value;
		
		private Signclassify(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
		
		public static Signclassify getEnumByValue(String value) {
			Signclassify[] tmpEnums = Signclassify.values();
			for (Signclassify tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
    }
    
    /** valtakinglogic: 取值逻辑 **/
    public static final String VALTAKINGLOGIC = "valtakinglogic";
    
    /** attributes: 字段属性
     * DefineParams **/
    public static final String ATTRIBUTES = "attributes";
    
    /** iscycle: 存在生命周期
     * CheckB **/
    public static final String ISCYCLE = "iscycle";
    
    /**
     * Lists the keys from id through attributes and then iscycle; HEADPROPERTY below is the same
     * list without iscycle.
     */
    public static final String ALLPROPERTY = "id," + NUMBER + "," + NAME + "," + CREATOR + "," + MODIFIER + "," + 
			ENABLE + "," + CREATETIME + "," + MODIFYTIME + "," + MASTERID + "," + ISSYSPRESET + "," + ELEMENTTYPE + "," + 
			BUSINESSTYPE + "," + SIGNCLASSIFY + "," + VALTAKINGLOGIC + "," + ATTRIBUTES + ", " +
			ISCYCLE;

    public static final String HEADPROPERTY = "id," + NUMBER + "," + NAME + "," + CREATOR + "," + MODIFIER + "," + 
			ENABLE + "," + CREATETIME + "," + MODIFYTIME + "," + MASTERID + "," + ISSYSPRESET + "," + ELEMENTTYPE + "," + 
			BUSINESSTYPE + "," + SIGNCLASSIFY + "," + VALTAKINGLOGIC + "," + ATTRIBUTES;
}
