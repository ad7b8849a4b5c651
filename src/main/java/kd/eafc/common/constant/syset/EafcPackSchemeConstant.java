/*
 * Gathers the keys, a resolved DynamicObjectType and field lists for the entity keyed
 * "eafc_pack_scheme", whose head fields sit alongside an entry named treeentryentity. Enums
 * translate the stored codes of its selection fields. ALLPROPERTY reaches entry fields through the
 * treeentryentity. prefix, while HEADPROPERTY lists only head fields. Unlike the organization
 * constant classes, these enums take their display names from plain literals rather than
 * ResManager lookups. Each getEnumByValue does an exact, case-sensitive match on the code and
 * returns null when nothing matches.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcPackSchemeConstant {

	/**FormBillId & DT*/
	public static final String FORMBILLID = "eafc_pack_scheme";
	/**
	 * Resolved when the class initializes; if the lookup throws, the class cannot be initialized
	 * and later uses of DT fail too.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

//	基础属性
	public static final String ID = "id";
	public static final String TABLE_NAME = "t_eafc_pack_scheme";
	public static final String NUMBER = "number";
	public static final String NAME = "name";
	public static final String CREATOR = "creator";
	public static final String MODIFIER = "modifier";
	public static final String ENABLE = "enable";
	public static final String CREATETIME = "createtime";
	public static final String MODIFYTIME = "modifytime";
	public static final String MASTERID = "masterid";

	// 单据属性
	public static final String DIMENSION = "dimension";
	// 分录
	public static final String ENTRYENTITYID_TREEENTRYENTITY = "treeentryentity";
	/**
	 * PID, TYPE and EXTENSION are read as entry fields: ALLPROPERTY carries them only as
	 * treeentryentity.pid, treeentryentity.type and treeentryentity.extension.
	 */
	public static final String PID = "pid";
	/**
	 * Although listed under the entry comment, this key appears in both HEADPROPERTY and
	 * ALLPROPERTY without a prefix, as a head field.
	 */
	public static final String ISSYSPRESET = "issyspreset";
	public static final String TYPE = "type";
	public static final String SIGNMETHOD = "signmethod";
	public static final String ISPACKBYBSTYPE = "ispackbybstype";
	public static final String BUSINESSTYPE = "businesstype";
	public static final String EXTENSION = "extension";
	public static final String PACKPURPOSE = "packpurpose";
	public static final String ISDESTROYED = "isdestroyed";
	public static final String CREATORORG = "creatororg";
	public static final String PACKTYPE = "packtype";
	public static final String GENBYPIECE = "genbypiece";



	/** 所有单据属性*/
	public static final String ALLPROPERTY = "id,number,name,creator,modifier,enable,createtime,modifytime,masterid,dimension,issyspreset,signmethod,ispackbybstype,businesstype,packpurpose,isdestroyed,creatororg,packtype,genbypiece,treeentryentity.id,treeentryentity.pid,treeentryentity.type,treeentryentity.namingmethod,treeentryentity.packname,treeentryentity.extension,treeentryentity.iscycle,treeentryentity.tpl,treeentryentity.naminglogic, treeentryentity.associatedbstype, treeentryentity.iswritemetadata";

	/** 基础属性*/
	public static final String HEADPROPERTY = "id,number,name,creator,modifier,enable,createtime,modifytime,masterid,dimension,issyspreset,signmethod,ispackbybstype,businesstype,packpurpose,isdestroyed,creatororg,packtype,genbypiece";

	// 分录
	public static final String ASSOCIATEDBSTYPE = "associatedbstype";
	/**
	 * Like ASSOCIATEDBSTYPE above, this key appears in ALLPROPERTY only with the treeentryentity.
	 * prefix. ALLPROPERTY also names entry fields such as namingmethod, packname, iscycle, tpl and
	 * naminglogic that have no constant here.
	 */
	public static final String ISWRITEMETADATA = "iswritemetadata";

	public enum Status {
		/**
		 * 暂存
		 */
		VAR_A("暂存", "A"),
		/**
		 * 已提交
		 */
		VAR_B("已提交", "B"),
		/**
		 * 已审核
		 */
		VAR_C("已审核", "C");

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
		VAR_0("禁用", "0"),
		VAR_1("可用", "1");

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
	 * Codes A and B, the same letters Namingmethod uses, so the enum must be chosen by the field a
	 * code came from.
	 */
	public enum Dimension {
		VAR_A("案卷", "A"),
		VAR_B("文件", "B")
		;

		private String name;
		private String value;
		Dimension(String name, String value){
			this.name = name;
			this.value = value;
		}
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		public static Dimension getEnumByValue(String value){
			for(Dimension tmpEnum : Dimension.values()){
				if(tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	/**
	 * Codes "1" to "4"; getEnumByValue("5") or any other code outside that range returns null.
	 */
	public enum Type {
		VAR_1("文件夹", "1"),
		VAR_2("结构文件", "2"),
		VAR_3("文件元数据文件", "3"),
		VAR_4("案卷元数据文件", "4")
		;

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
	 * Here the display name is the file suffix itself, dot included: getEnumByValue("5").getName()
	 * returns ".docx", and a code outside "1" to "8" yields null.
	 */
	public enum Extension {

		VAR_1(".txt", "1"),
		VAR_2(".eep", "2"),
		VAR_3(".xml", "3"),
		VAR_4(".doc", "4"),
		VAR_5(".docx", "5"),
		VAR_6(".xls", "6"),
		VAR_7(".xlsx", "7"),
		VAR_8(".pdf", "8")
		;

		private String name;
		private String value;
		Extension(String name, String value){
			this.name = name;
			this.value = value;
		}
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		public static Extension getEnumByValue(String value){
			for(Extension tmpEnum : Extension.values()){
				if(tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
		/**
		 * Returns values(), which Java defines to produce a new array on every call, so a caller
		 * may reorder or overwrite the result without affecting the enum or other callers.
		 */
		public static Extension[] getExtensionEnum(){
			Extension[] v = Extension.values();
			return v;
		}
	}
	public enum Namingmethod {

		VAR_A("逻辑", "A"),
		VAR_B("固定", "B")
		;

		private String name;
		private String value;
		Namingmethod(String name, String value){
			this.name = name;
			this.value = value;
		}
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		public static Namingmethod getEnumByValue(String value){
			for(Namingmethod tmpEnum : Namingmethod.values()){
				if(tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	/**
	 * Twelve codes, "1" to "12". Because the lookup compares whole strings, getEnumByValue("1")
	 * returns VAR_1 and never VAR_10, VAR_11 or VAR_12.
	 */
	public enum Naminglogic {
		VAR_1("年度", "1"),
		VAR_2("月度", "2"),
		VAR_3("分类", "3"),
		VAR_4("案卷ID", "4"),
		VAR_5("文件ID", "5"),
		VAR_6("固定生成逻辑", "6"),
		VAR_7("一级分类", "7"),
		VAR_8("二级分类", "8"),
		VAR_9("三级分类", "9"),
		VAR_10("案卷档号", "10"),
		VAR_11("文件档号", "11"),
		VAR_12("归档组织+年+一级分类名称", "12");

		private String name;
		private String value;
		Naminglogic(String name, String value){
			this.name = name;
			this.value = value;
		}
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		public static Naminglogic getEnumByValue(String value){
			for(Naminglogic tmpEnum : Naminglogic.values()){
				if(tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	/**
	 * The names are the literals "MD5" and "SM3", plus a literal meaning no signing, held under
	 * code "3".
	 */
	public enum Signmethod {
		VAR_1("MD5", "1"),
		VAR_2("SM3", "2"),
		VAR_3("不加签", "3");
		;

		private String name;
		private String value;
		Signmethod(String name, String value){
			this.name = name;
			this.value = value;
		}
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		public static Signmethod getEnumByValue(String value){
			for(Signmethod tmpEnum : Signmethod.values()){
				if(tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	/**
	 * Codes "1" and "2"; any other code, such as "3", makes getEnumByValue return null, so callers
	 * must handle that case.
	 */
	public enum Packpurpose {
		VAR_1("移交", "1"),
		VAR_2("备份", "2"),
		;

		private String name;
		private String value;
		Packpurpose(String name, String value){
			this.name = name;
			this.value = value;
		}
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		public static Packpurpose getEnumByValue(String value){
			for(Packpurpose tmpEnum : Packpurpose.values()){
				if(tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	/**
	 * Code "1" maps to the name "ZIP" and "2" to "ASIP"; the trailing comma after VAR_2 is legal
	 * and adds no constant.
	 */
	public enum Packtype {
		VAR_1("ZIP", "1"),
		VAR_2("ASIP", "2"),
		;

		private String name;
		private String value;
		Packtype(String name, String value){
			this.name = name;
			this.value = value;
		}
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		public static Packtype getEnumByValue(String value){
			for(Packtype tmpEnum : Packtype.values()){
				if(tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
}
