/*
 * Holds the field keys, a resolved DynamicObjectType and comma-joined field lists for the entity
 * keyed "eafc_org_structure". Its Status and Enable enums map stored codes to display texts. DT is
 * looked up in EntityMetadataCache when the class first initializes, which reading the
 * compile-time String constants does not trigger. Each enum's getEnumByValue scans its constants
 * and returns null for an unknown code.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcOrgStructureConstant {

	/**FormBillId & DT*/
	public static final String FORMBILLID = "eafc_org_structure";
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

//	基础属性
	public static final String ID = "id";
	public static final String TABLE_NAME = "tk_eafc_org_structure";
	public static final String NUMBER = "number";
	public static final String NAME = "name";
	public static final String STATUS = "status";
	public static final String CREATOR = "creator";
	public static final String MODIFIER = "modifier";
	public static final String ENABLE = "enable";
	public static final String CREATETIME = "createtime";
	public static final String MODIFYTIME = "modifytime";
	public static final String MASTERID = "masterid";

	// 单据属性
	public static final String ISLEAF = "eafc_isleaf";
	/**
	 * Holds the same string as EafcOrgConstant.FORMBILLID, so a search for that literal finds both
	 * this field key and that entity key.
	 */
	public static final String ORG = "eafc_org";
	public static final String ORG_PARENT = "eafc_org_parent";
	public static final String ARCORG = "eafc_arcorg";
	public static final String ARCORG_PARENT = "eafc_arcorg_parent";
	public static final String FULLNUMBER = "eafc_fullnumber";
	public static final String FULLNAME = "eafc_fullname";
	/**
	 * ALLPROPERTY and HEADPROPERTY below spell these keys out again as identical literals, so a
	 * key added here has to be appended to both by hand.
	 */
	public static final String FULLFID = "eafc_fullfid";


	/** 所有单据属性*/
	public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_isleaf,eafc_org,eafc_org_parent,eafc_arcorg,eafc_arcorg_parent,eafc_fullnumber,eafc_fullname,eafc_fullfid";

	/** 基础属性*/
	public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_isleaf,eafc_org,eafc_org_parent,eafc_arcorg,eafc_arcorg_parent,eafc_fullnumber,eafc_fullname,eafc_fullfid";

	/**
	 * Uses its own resource keys, EafcOrgStructureConstant_0 to _2, but the same codes A, B and C
	 * as EafcOrgConstant.Status. The two enums are distinct types, so a constant of one never
	 * equals a constant of the other.
	 */
	public enum Status {
		/**
		 * 暂存
		 */
		VAR_A(ResManager.loadKDString("暂存", "EafcOrgStructureConstant_0", "eafc-base", new Object[0]), "A"),
		/**
		 * 已提交
		 */
		VAR_B(ResManager.loadKDString("已提交", "EafcOrgStructureConstant_1", "eafc-base", new Object[0]), "B"),
		/**
		 * 已审核
		 */
		VAR_C(ResManager.loadKDString("已审核", "EafcOrgStructureConstant_2", "eafc-base", new Object[0]), "C");

		private String name;
		private String value;

		Status(String name, String value){
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		public static Status getEnumByValue(String value){
			for(Status tmpEnum : Status.values()){
				if(tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	public enum Enable {
		VAR_0(ResManager.loadKDString("禁用", "EafcOrgStructureConstant_3", "eafc-base", new Object[0]), "0"),
		VAR_1(ResManager.loadKDString("可用", "EafcOrgStructureConstant_4", "eafc-base", new Object[0]), "1");

		private String name;
		private String value;

		Enable(String name, String value){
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
		 * Returns VAR_0 for "0", VAR_1 for "1", and null for anything else, including null and
		 * padded input such as " 1".
		 */
		public static Enable getEnumByValue(String value){
			for(Enable tmpEnum : Enable.values()){
				if(tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}

}
