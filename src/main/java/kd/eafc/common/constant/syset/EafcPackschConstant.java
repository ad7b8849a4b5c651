/*
 * Supplies the entity key "eafc_packsch", its resolved DynamicObjectType, the treeentryentity
 * entry key and short field lists. Its Signtype and Elementtype enums map stored codes to display
 * names. DT is looked up once when the class initializes, while reading the compile-time String
 * constants does not trigger that lookup.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcPackschConstant {

	/**FormBillId & DT*/
	public static final String FORMBILLID = "eafc_packsch";
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

//	基础属性
	public static final String ID = "id";
	public static final String TABLE_NAME = "t_eafc_packsch";

	// 单据属性
	public static final String PACKID = "packid";
	// 分录
	public static final String ENTRYENTITYID_TREEENTRYENTITY = "treeentryentity";

	/** 所有单据属性*/
	public static final String ALLPROPERTY = "id,treeentryentity.id";

	/** 基础属性*/
	public static final String HEADPROPERTY = "id, packid";

	/**
	 * Codes "1" and "2"; any other code, or null, makes getEnumByValue return null.
	 */
	public enum Signtype {
		VAR_1("预置", "1"),
		VAR_2("自定义", "2"),
		;

		private String name;
		private String value;
		Signtype(String name, String value){
			this.name = name;
			this.value = value;
		}
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		public static Signtype getEnumByValue(String value){
			for(Signtype tmpEnum : Signtype.values()){
				if(tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	/**
	 * Codes A and B; the lookup is exact, so getEnumByValue("A") gives VAR_A and "a" gives null.
	 */
	public enum Elementtype {
		VAR_A("容器型", "A"),
		VAR_B("简单型", "B"),
		;

		private String name;
		private String value;
		Elementtype(String name, String value){
			this.name = name;
			this.value = value;
		}
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		public static Elementtype getEnumByValue(String value){
			for(Elementtype tmpEnum : Elementtype.values()){
				if(tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
}
