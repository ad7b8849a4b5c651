/*
 * Collects, for the data entity keyed "eafc_org", the field keys that other code passes to the
 * platform, a resolved DynamicObjectType, comma-joined field lists, and enums that map stored
 * codes to display texts. DT is looked up in EntityMetadataCache once, when the class initializes.
 * Reading DT triggers that lookup, but reading the String constants does not, because they are
 * compile-time constants. Each enum pairs a display name, loaded through ResManager.loadKDString
 * from a resource key and a default text, with a short code string. Its getEnumByValue turns a
 * stored code back into that enum's constant.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcOrgConstant {

	/**FormBillId & DT*/
	public static final String FORMBILLID = "eafc_org";
	/**
	 * Computed once during class initialization; if the metadata lookup throws, the class fails to
	 * initialize and every later use of DT fails as well.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

//	基础属性
	public static final String ID = "id";
	/**
	 * Unlike the field keys around it, this value is not part of ALLPROPERTY or HEADPROPERTY.
	 */
	public static final String TABLE_NAME = "tk_eafc_orga";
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
	public static final String ARCNUMBER = "eafc_arcnumber";
	public static final String COMPANY_TAX = "eafc_company_tax";
	public static final String TYPE = "eafc_type";
	public static final String REMARK = "eafc_remark";
	public static final String DATA_SOURCE = "eafc_data_source";
	public static final String ARC_DATA = "eafc_arc_data";
	public static final String ORG_STATUS = "eafc_org_status";
	public static final String ORGFIELD = "eafc_orgfield";
	public static final String PARENT = "eafc_parent";
	public static final String CHANGE_PARENT = "eafc_change_parent";
	/**
	 * The two comma-joined lists below repeat these keys as literals, so a key added here must
	 * also be appended to both by hand.
	 */
	public static final String IS_ROOT = "eafc_is_root";



	/** 所有单据属性*/
	public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_arcnumber,eafc_company_tax,eafc_type,eafc_remark,eafc_data_source,eafc_arc_data,eafc_org_status,eafc_orgfield,eafc_parent,eafc_change_parent,eafc_is_root";

	/** 基础属性*/
	public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_arcnumber,eafc_company_tax,eafc_type,eafc_remark,eafc_data_source,eafc_arc_data,eafc_org_status,eafc_orgfield,eafc_parent,eafc_change_parent,eafc_is_root";


	/**
	 * Codes A, B and C, each paired with a display text. For example getEnumByValue("B") returns
	 * VAR_B, while a lowercase "b" returns null because matching uses case-sensitive
	 * String.equals.
	 */
	public enum Status {
		/**
		 * 暂存
		 */
		VAR_A(ResManager.loadKDString("暂存", "EafcOrgConstant_0", "eafc-base", new Object[0]), "A"),
		/**
		 * 已提交
		 */
		VAR_B(ResManager.loadKDString("已提交", "EafcOrgConstant_1", "eafc-base", new Object[0]), "B"),
		/**
		 * 已审核
		 */
		VAR_C(ResManager.loadKDString("已审核", "EafcOrgConstant_2", "eafc-base", new Object[0]), "C");

		/**
		 * Holds the text that ResManager returned when the enum initialized; it is not reloaded
		 * afterwards.
		 */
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
		/**
		 * Scans values() in declaration order and returns the first constant whose code equals the
		 * argument. An unknown code or null yields null rather than an exception, because
		 * equals(null) is false, so callers must null-check the result.
		 */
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
	/**
	 * Codes "0" and "1", unlike OrgStatus below, which uses "1" and "2"; getEnumByValue("2") on
	 * this enum returns null.
	 */
	public enum Enable {
		VAR_0(ResManager.loadKDString("禁用", "EafcOrgConstant_3", "eafc-base", new Object[0]), "0"),
		VAR_1(ResManager.loadKDString("可用", "EafcOrgConstant_4", "eafc-base", new Object[0]), "1");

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

	/**
	 * Codes "1" and "2"; DataSource, ArcData and OrgStatus reuse the same codes, so a code only
	 * has meaning when read against the enum for its own field.
	 */
	public enum Type {
		/**
		 * 机构
		 */
		VAR_1(ResManager.loadKDString("机构", "EafcOrgConstant_5", "eafc-base", new Object[0]), "1"),
		/**
		 * 全宗
		 */
		VAR_2(ResManager.loadKDString("全宗", "EafcOrgConstant_6", "eafc-base", new Object[0]), "2");

		private String name;
		private String value;

		Type(String name, String value){
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		public static Type getEnumByValue(String value){
			for(Type tmpEnum : Type.values()){
				if(tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	/**
	 * 数据来源
	 */
	public enum DataSource {
		/**
		 * 业务单元
		 */
		VAR_1(ResManager.loadKDString("业务单元", "EafcOrgConstant_7", "eafc-base", new Object[0]), "1"),
		/**
		 * 手工新增
		 */
		VAR_2(ResManager.loadKDString("手工新增", "EafcOrgConstant_8", "eafc-base", new Object[0]), "2");

		private String name;
		private String value;

		DataSource(String name, String value){
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		public static DataSource getEnumByValue(String value){
			for(DataSource tmpEnum : DataSource.values()){
				if(tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	/**
	 * 是否有数据（档案数据）
	 */
	public enum ArcData {
		/**
		 * 有数据
		 */
		VAR_1(ResManager.loadKDString("有数据", "EafcOrgConstant_9", "eafc-base", new Object[0]), "1"),
		/**
		 * 无数据
		 */
		VAR_2(ResManager.loadKDString("无数据", "EafcOrgConstant_10", "eafc-base", new Object[0]), "2");

		private String name;
		private String value;

		ArcData(String name, String value){
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		public static ArcData getEnumByValue(String value){
			for(ArcData tmpEnum : ArcData.values()){
				if(tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	/**
	 * 机构状态
	 */
	public enum OrgStatus {
		/**
		 * 启用
		 */
		VAR_1(ResManager.loadKDString("启用", "EafcOrgConstant_11", "eafc-base", new Object[0]), "1"),
		/**
		 * 禁用
		 */
		VAR_2(ResManager.loadKDString("禁用", "EafcOrgConstant_3", "eafc-base", new Object[0]), "2");

		/**
		 * VAR_2 above reuses resource key EafcOrgConstant_3, the same key as Enable.VAR_0, so both
		 * constants read the same text entry.
		 */
		private String name;
		private String value;

		OrgStatus(String name, String value){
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
		 * Same exact-match scan as the other enums: getEnumByValue("1") gives VAR_1, while the
		 * Enable code "0" matches nothing here and yields null.
		 */
		public static OrgStatus getEnumByValue(String value){
			for(OrgStatus tmpEnum : OrgStatus.values()){
				if(tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
}
