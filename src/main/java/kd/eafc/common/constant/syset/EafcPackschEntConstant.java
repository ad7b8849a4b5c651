/*
 * Holds the field keys, table name and value codes of the eafc_packsch_ent form, so callers read
 * and query it with the same strings. DT is looked up from EntityMetadataCache by FORMBILLID when
 * the class is initialized. The two nested enums each pair a display label with the code that is
 * stored, and each getEnumByValue maps a stored code back to its constant. ALLPROPERTY and
 * HEADPROPERTY join the keys into comma-separated select lists.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * <h1>子元字段属性表单常量类</h1>
 * 
 */
public class EafcPackschEntConstant {
	
	//表单标识 
	public static final String FORMBILLID = "eafc_packsch_ent";
	//动态对象类型
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	
	//id
	public static final String ID = "id";
	//数据库表名
	public static final String TABLE_NAME = "t_eafc_packsch_ent";
	
    /** sign: 子元字段标识 **/
    public static final String SIGN = "sign";
    
    /** signname: 子元字段名称 **/
    public static final String SIGNNAME = "signname";
    
    /** signtype: 子元字段类型
     * SignType **/
    public static final String SIGNTYPE = "signtype";

    /** signtype: 子元字段类型 **/
    public static enum Signtype {
    	
    	/**
    	 * The second argument is the stored code and the first is the label: code "1" means preset
    	 * and "2" means custom.
    	 */
    	VAR_1("预置", "1"),
		VAR_2("自定义", "2");
		
		private String name;
    	private String value;
		
		private Signtype(String name, String value) {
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
		 * Scans values() in declaration order and returns the first constant whose code equals the
		 * argument exactly. A code such as "3", or null, matches nothing, so the method returns
		 * null and callers must handle that.
		 */
		public static Signtype getEnumByValue(String value) {
			Signtype[] tmpEnums = Signtype.values();
			for (Signtype tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
    }
    
    /** ispack: 是否外包
     * CheckB **/
    public static final String ISPACK = "ispack";
    
    /** mapping: 自定义子元值映射
     * Text **/
    public static final String MAPPING = "mapping";
    
    /** islist: 枚举化
     * CheckB **/
    public static final String ISLIST = "islist";
    
    /** valtakinglogic: 取值逻辑 **/
    public static final String VALTAKINGLOGIC = "valtakinglogic";
    
    /** parententryid: 父分录id **/
    public static final String PARENTENTRYID = "parententryid";
    
    /** packentryid: 外包逻辑 **/
    public static final String PACKENTRYID = "packentryid";
    
    /** elementtype: 元素子元类型
     * ElementType **/
    public static final String ELEMENTTYPE = "elementtype";

    /** dimension: 维度
     * Dimension **/
    public static final String DIMENSION = "dimension";

    /** dimension: 维度 **/
    public static enum Dimension {
    	
    	/**
    	 * Codes here are letters, "A" for case file and "B" for document; the match is
    	 * case-sensitive, so getEnumByValue("a") returns null.
    	 */
    	VAR_A("案卷", "A"),
		VAR_B("文件", "B");
		
		private String name;
    	private String value;
		
		private Dimension(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
		
		public static Dimension getEnumByValue(String value) {
			Dimension[] tmpEnums = Dimension.values();
			for (Dimension tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
    }
    
    /** istemplate: 是否模板档案
     * CheckB **/
    public static final String ISTEMPLATE = "istemplate";
    
    /** ismodify: 账套中修改过来
     * CheckB **/
    public static final String ISMODIFY = "ismodify";

    /**
     * Yields "id,parententryid,sign,signname,..." ending with istemplate, and ismodify is not
     * included. HEADPROPERTY below has the same text but is built on its own, so editing one list
     * leaves the other unchanged.
     */
    public static final String ALLPROPERTY = "id," + PARENTENTRYID + "," + SIGN + "," + SIGNNAME + "," + 
			SIGNTYPE + "," + ISPACK + "," + MAPPING + "," + ISLIST + "," + VALTAKINGLOGIC + "," + PACKENTRYID + "," + 
			ELEMENTTYPE + "," + DIMENSION + "," + ISTEMPLATE;

    public static final String HEADPROPERTY = "id," + PARENTENTRYID + "," + SIGN + "," + SIGNNAME + "," + 
			SIGNTYPE + "," + ISPACK + "," + MAPPING + "," + ISLIST + "," + VALTAKINGLOGIC + "," + PACKENTRYID + "," + 
			ELEMENTTYPE + "," + DIMENSION + "," + ISTEMPLATE;
}
