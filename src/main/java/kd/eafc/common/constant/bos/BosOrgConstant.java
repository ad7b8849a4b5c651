/*
 * Describes the bos_org organization entity: its key, its data-entity type resolved from that key,
 * its table name, and field names for the header and two entry entities. Two comma-joined field
 * lists are built from those names. ALLPROPERTY adds dotted entry paths to the header fields in
 * HEADPROPERTY. Five nested enums each pair a stored code with a localized display name and offer
 * the same linear reverse lookup from code to constant.
 */
package kd.eafc.common.constant.bos;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * 组织架构
 * 
 *
 */

public class BosOrgConstant {
	
	/**
	 * Entity key used to resolve DT below.
	 */
	public final static String FORMBILLID = "bos_org";
	
	/**
	 * Runs once, during class initialization. Reading the inlined String constants does not
	 * trigger it; accessing DT does. Any exception from the lookup surfaces as
	 * ExceptionInInitializerError on that first access.
	 */
	public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	
	// ID
	
	public static final String ID = "id";
	
	// 主表名
	public static final String TABLE_NAME = "t_ORG_ORG";
	
	// 编码
	public static final String NUMBER = "number";
	
	// 组织名称
	public static final String NAME = "name";
	
	// 审核状态
	public static final String STATUS = "status";
	
	// 启用状态
	public static final String ENABLE = "enable";
	
	// 创建时间
	public static final String CREATETIME = "createtime";
	
	// 修改时间
	public static final String MODIFYTIME = "modifytime";
	
	// ID(母版)
	public static final String MASTERID = "masterid";
	
	// 禁用人
	public static final String DISABLER = "disabler";
	
	// 禁用日期
	public static final String DISABLEDATE = "disabledate";
	
	// 是否行政组织
	public static final String FISADMINISTRATIVE = "fisadministrative";
	
	// 是否财务核算单元
	public static final String FISCONTROLUNIT = "fiscontrolunit";
	
	// 是否预算管理单元
	public static final String FISBUDGET = "fisbudget";
	
	// 是否共享中心
	public static final String FISSCC = "fisscc";
	
	// 是否人力资源
	public static final String FISHR = "fishr";
	
	// 是否会计核算
	public static final String FISACCOUNTING = "fisaccounting";
	
	// 是否资产管理核算
	public static final String FISASSET = "fisasset";
	
	// 是否资金核算
	public static final String FISBANKROLL = "fisbankroll";
	
	// 是否结算功能
	public static final String FISSETTLEMENT = "fissettlement";
	
	// 是否质量管理
	public static final String FISQC = "fisqc";
	
	// 是否存货核算
	public static final String FISINVENTORY = "fisinventory";
	
	// 是否生产制造
	public static final String FISPRODUCE = "fisproduce";
	
	// 是否销售管理
	public static final String FISSALE = "fissale";
	
	// 是否采购管理
	public static final String FISPURCHASE = "fispurchase";
	
	// 描述
	public static final String FCOMMENT = "fcomment";
	
	// 云之家组织id
	public static final String FYZJORGID = "fyzjorgid";
	
	// 云之家是否同步
	public static final String FYZJIMORTED = "fyzjimorted";
	
	// 简称
	public static final String SIMPLENAME = "simplename";
	
	// 组织形态
	public static final String ORGPATTERN = "orgpattern";
	
	// 创建人
	public static final String CREATOR = "creator";
	
	// 修改人
	public static final String MODIFIER = "modifier";
	
	// 业务生效日期
	public static final String STARTDATE = "startdate";
	
	// 业务失效日期
	public static final String ENDDATE = "enddate";
	
	// 统一社会信用代码
	public static final String UNIFORMSOCIALCREDITCODE = "uniformsocialcreditcode";
	
	// 法人公司名称
	public static final String FFIRMNAME = "ffirmname";
	
	// 组织类型
	public static final String FFIRMTYPE = "ffirmtype";
	
	// 法定代表人
	public static final String FREPRESENTATIVE = "frepresentative";
	
	// 法定地址
	public static final String FADDRESS = "faddress";
	
	// 注册资本
	public static final String REGISTEREDCAPITAL = "registeredcapital";
	
	// 成立日期
	public static final String ESTABLISHMENTDATE = "establishmentdate";
	
	// 营业期限
	public static final String BUSINESSTERM = "businessterm";
	
	// 经营范围
	public static final String FBIZSCOPE = "fbizscope";
	
	// 纳税人识别号
	public static final String FTAXREGNUM = "ftaxregnum";
	
	// 电话
	public static final String PHONE = "phone";
	
	// 开户银行
	public static final String DEPOSITBANK = "depositbank";
	
	// 银行账号
	public static final String BANKACCOUNT = "bankaccount";
	
	// 国家
	public static final String COUNTRY = "country";
	
	// 城市
	public static final String CITY = "city";
	
	// 时区
	public static final String TIMEZONE = "timezone";
	
	// 邮政编码
	public static final String POSTCODE = "postcode";
	
	// 联系电话
	public static final String CONTACTPHONE = "contactphone";
	
	// 联系地址
	public static final String CONTACTADDRESS = "contactaddress";
	
	// 是否计划组织
	public static final String FISPLAN = "fisplan";
	
	// 是否项目
	public static final String FISPROJECT = "fisproject";
	
	// 预置业务组织字段1
	public static final String FISPRESETBIZ1 = "fispresetbiz1";
	
	// 预置业务组织字段2
	public static final String FISPRESETBIZ2 = "fispresetbiz2";
	
	// 预置业务组织字段3
	public static final String FISPRESETBIZ3 = "fispresetbiz3";
	
	// 预置业务组织字段4
	public static final String FISPRESETBIZ4 = "fispresetbiz4";
	
	// 预置业务组织字段5
	public static final String FISPRESETBIZ5 = "fispresetbiz5";
	
	// 预置业务组织字段6
	public static final String FISPRESETBIZ6 = "fispresetbiz6";
	
	// 预置业务组织字段7
	public static final String FISPRESETBIZ7 = "fispresetbiz7";
	
	// 预置业务组织字段8
	public static final String FISPRESETBIZ8 = "fispresetbiz8";
	
	// 预置业务组织字段9
	public static final String FISPRESETBIZ9 = "fispresetbiz9";
	
	// 预置业务组织字段10
	public static final String FISPRESETBIZ10 = "fispresetbiz10";
	
	// 是否业务组织
	public static final String ISBIZORG = "isbizorg";
	
	// 是否人力资源组织
	public static final String FISHROD = "fishrod";
	
	// 是否标准岗位
	public static final String FISHROP = "fishrop";
	
	// 是否人员族群
	public static final String FISHRBG = "fishrbg";
	
	// 是否培训核算组织
	public static final String FISHRTR = "fishrtr";
	
	// 是否薪酬福利
	public static final String FISHRPA = "fishrpa";
	
	// 是否计件计量
	public static final String FISHRWT = "fishrwt";
	
	// 是否考核与授权
	public static final String FISHRCMP = "fishrcmp";
	
	// 是否薪资核算组织
	public static final String FISHRBS = "fishrbs";
	
	// 是否薪资福利组织
	public static final String FISHRPAY = "fishrpay";
	
	// 是否个税核算组织
	public static final String FISHRTAX = "fishrtax";
	
	// 是否社保核算组织
	public static final String FISHRSI = "fishrsi";
	
	// 是否长期激励
	public static final String FISHRLTI = "fishrlti";
	
	// 是否社会保险业务组织
	public static final String FISHRBM = "fishrbm";
	
	// 是否薪酬总额激励
	public static final String FISHRTD = "fishrtd";
	
	// 是否标准人力信息集组织
	public static final String FISHRTL = "fishrtl";
	
	// 是否人力信息集决策策略组织
	public static final String FISHRIP = "fishrip";
	
	// 是否共享服务中心
	public static final String FISHRSSC = "fishrssc";
	
	// 组织功能
	public static final String ORGBIZFUNCTION = "orgbizfunction";
		
	/**
	 * Entry name, not a header field: ALLPROPERTY joins it with "." to another name to form a path
	 * such as "structure.id".
	 */
	public static final String ENTRYENTITYID_STRUCTURE = "structure";
	
	/**
	 * Field inside the structure entry; ALLPROPERTY uses it only in the path "structure.fullname".
	 */
	public static final String STRUCTURE_FULLNAME = "fullname";
	
	// 上级组织 
	public static final String PARENT = "parent";
	
	// 是否薪酬核算
	public static final String FISHRLC = "fishrlc";
	
	// 是否人力资源核算组织
	public static final String FISHRAB = "fishrab";
	
	// 是否纳税核算组织 
	public static final String FISTAX = "fistax";
	
	// 纳税人类型 
	public static final String TAXPAYERTYPE = "taxpayertype";
	
	/**
	 * Entry name containing '$', used as-is in the path prefix "name$version.".
	 */
	public static final String ENTRYENTITYID_NAME$VERSION = "name$version";
	
	/**
	 * Field inside the name$version entry, giving the path "name$version.name$version$name" in
	 * ALLPROPERTY.
	 */
	public static final String NAME$VERSION_NAME$VERSION$NAME = "name$version$name";
		
	/**
	 * HEADPROPERTY plus four dotted entry paths. "structure.id,structure.fullname" sits between
	 * orgbizfunction and parent, and "name$version.id,name$version.name$version$name" closes the
	 * string after taxpayertype. Some joins have no space before +, but every name is still
	 * separated by exactly one comma. TABLE_NAME is not included.
	 */
	public static final String ALLPROPERTY = ID + "," + NUMBER + "," + NAME
			+ "," + STATUS + "," + ENABLE + "," + CREATETIME
			+ "," + MODIFYTIME + "," + MASTERID + "," + DISABLER
			+ "," + DISABLEDATE + "," + FISADMINISTRATIVE + "," + FISCONTROLUNIT
			+ "," + FISBUDGET + "," + FISSCC + "," + FISHR
			+ "," + FISACCOUNTING+ "," + FISASSET + "," + FISBANKROLL
			+ "," + FISSETTLEMENT+ "," + FISQC + "," + FISINVENTORY
			+ "," + FISPRODUCE+ "," + FISSALE + "," + FISPURCHASE
			+ "," + FCOMMENT+ "," + FYZJORGID + "," + FYZJIMORTED
			+ "," + SIMPLENAME+ "," + ORGPATTERN + "," + CREATOR
			+ "," + MODIFIER+ "," + STARTDATE + "," + ENDDATE
			+ "," + UNIFORMSOCIALCREDITCODE+ "," + FFIRMNAME + "," + FFIRMTYPE
			+ "," + FREPRESENTATIVE+ "," + FADDRESS + "," + REGISTEREDCAPITAL
			+ "," + ESTABLISHMENTDATE+ "," + BUSINESSTERM + "," + FBIZSCOPE
			+ "," + FTAXREGNUM+ "," + PHONE + "," + DEPOSITBANK
			+ "," + BANKACCOUNT+ "," + COUNTRY + "," + CITY
			+ "," + TIMEZONE+ "," + POSTCODE + "," + CONTACTPHONE
			+ "," + CONTACTADDRESS+ "," + FISPLAN + "," + FISPROJECT
			+ "," + FISPRESETBIZ1+ "," + FISPRESETBIZ2 + "," + FISPRESETBIZ3
			+ "," + FISPRESETBIZ4+ "," + FISPRESETBIZ5 + "," + FISPRESETBIZ6
			+ "," + FISPRESETBIZ7+ "," + FISPRESETBIZ8 + "," + FISPRESETBIZ9
			+ "," + FISPRESETBIZ10+ "," + ISBIZORG
			+ "," + FISHROD
			+ "," + FISHROP
			+ "," + FISHRBG
			+ "," + FISHRTR
			+ "," + FISHRPA
			+ "," + FISHRWT
			+ "," + FISHRCMP
			+ "," + FISHRBS
			+ "," + FISHRPAY
			+ "," + FISHRTAX
			+ "," + FISHRSI
			+ "," + FISHRLTI
			+ "," + FISHRBM
			+ "," + FISHRTD
			+ "," + FISHRTL
			+ "," + FISHRIP
			+ "," + FISHRSSC
			+ "," + ORGBIZFUNCTION
			+ "," + ENTRYENTITYID_STRUCTURE + "." + ID + "," + ENTRYENTITYID_STRUCTURE + "." + STRUCTURE_FULLNAME
			+ "," + PARENT
			+ "," + FISHRLC
			+ "," + FISHRAB
			+ "," + FISTAX
			+ "," + TAXPAYERTYPE
			+ "," + ENTRYENTITYID_NAME$VERSION + "." + ID + "," + ENTRYENTITYID_NAME$VERSION + "." + NAME$VERSION_NAME$VERSION$NAME;
	
	/**
	 * Header field names only, in the same order as ALLPROPERTY but without its four entry paths.
	 * It starts "id,number,name,status" and ends "...,fistax,taxpayertype".
	 */
	public static final String HEADPROPERTY = ID + "," + NUMBER + "," + NAME
			+ "," + STATUS + "," + ENABLE + "," + CREATETIME
			+ "," + MODIFYTIME + "," + MASTERID + "," + DISABLER
			+ "," + DISABLEDATE + "," + FISADMINISTRATIVE + "," + FISCONTROLUNIT
			+ "," + FISBUDGET + "," + FISSCC + "," + FISHR
			+ "," + FISACCOUNTING+ "," + FISASSET + "," + FISBANKROLL
			+ "," + FISSETTLEMENT+ "," + FISQC + "," + FISINVENTORY
			+ "," + FISPRODUCE+ "," + FISSALE + "," + FISPURCHASE
			+ "," + FCOMMENT+ "," + FYZJORGID + "," + FYZJIMORTED
			+ "," + SIMPLENAME+ "," + ORGPATTERN + "," + CREATOR
			+ "," + MODIFIER+ "," + STARTDATE + "," + ENDDATE
			+ "," + UNIFORMSOCIALCREDITCODE+ "," + FFIRMNAME + "," + FFIRMTYPE
			+ "," + FREPRESENTATIVE+ "," + FADDRESS + "," + REGISTEREDCAPITAL
			+ "," + ESTABLISHMENTDATE+ "," + BUSINESSTERM + "," + FBIZSCOPE
			+ "," + FTAXREGNUM+ "," + PHONE + "," + DEPOSITBANK
			+ "," + BANKACCOUNT+ "," + COUNTRY + "," + CITY
			+ "," + TIMEZONE+ "," + POSTCODE + "," + CONTACTPHONE
			+ "," + CONTACTADDRESS+ "," + FISPLAN + "," + FISPROJECT
			+ "," + FISPRESETBIZ1+ "," + FISPRESETBIZ2 + "," + FISPRESETBIZ3
			+ "," + FISPRESETBIZ4+ "," + FISPRESETBIZ5 + "," + FISPRESETBIZ6
			+ "," + FISPRESETBIZ7+ "," + FISPRESETBIZ8 + "," + FISPRESETBIZ9
			+ "," + FISPRESETBIZ10+ "," + ISBIZORG
			+ "," + FISHROD
			+ "," + FISHROP
			+ "," + FISHRBG
			+ "," + FISHRTR
			+ "," + FISHRPA
			+ "," + FISHRWT
			+ "," + FISHRCMP
			+ "," + FISHRBS
			+ "," + FISHRPAY
			+ "," + FISHRTAX
			+ "," + FISHRSI
			+ "," + FISHRLTI
			+ "," + FISHRBM
			+ "," + FISHRTD
			+ "," + FISHRTL
			+ "," + FISHRIP
			+ "," + FISHRSSC
			+ "," + ORGBIZFUNCTION
			+ "," + PARENT
			+ "," + FISHRLC
			+ "," + FISHRAB
			+ "," + FISTAX
			+ "," + TAXPAYERTYPE;
	
	/**
	 * Codes for the STATUS field. The display texts come from resource keys BosOrgConstant_0 to
	 * BosOrgConstant_2.
	 */
	public enum Status {
		
		/**
		 * Each code is a single uppercase letter, and lookup is case-sensitive: "A" finds VAR_A,
		 * while "a" finds nothing.
		 */
		VAR_A(ResManager.loadKDString("暂存", "BosOrgConstant_0", "eafc-base", new Object[0]), "A"),
		
		VAR_B(ResManager.loadKDString("已提交", "BosOrgConstant_1", "eafc-base", new Object[0]), "B"),
		
		VAR_C(ResManager.loadKDString("已审核", "BosOrgConstant_2", "eafc-base", new Object[0]), "C");
		
		/**
		 * Localized text fixed when the constant is created, through ResManager.loadKDString.
		 */
		private String name;
		
		private String value;
		
		/**
		 * The only place name and value are assigned in the shown code.
		 */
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
		 * Returns the constant whose code equals the argument. A null or unknown code returns
		 * null, because String.equals(null) is false and the loop falls through.
		 */
		public static Status getEnumByValue(String value) {
			// values() hands back a fresh copy of the constant array on each call.
			Status tmpEnums[] = values();
			for (Status tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * Codes for the ENABLE field, held as strings rather than numbers: "1" finds VAR_1, while "01"
	 * or " 1" returns null.
	 */
	public enum Enable {
		
		/**
		 * Uses resource key BosOrgConstant_3; Viewenable below reuses the same key and code.
		 */
		VAR_0(ResManager.loadKDString("禁用", "BosOrgConstant_3", "eafc-base", new Object[0]), "0"),
		
		VAR_1(ResManager.loadKDString("可用", "BosOrgConstant_4", "eafc-base", new Object[0]), "1");
		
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
		
		/**
		 * Same exact-match scan as Status.getEnumByValue, over the two codes "0" and "1".
		 */
		public static Enable getEnumByValue(String value) {
			Enable tmpEnums[] = values();
			for (Enable tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * Same codes and resource keys as Status, so the display texts are equal. It is still a
	 * separate type, so a Status constant is never equal to a Viewstatus constant, and code passes
	 * between them only through getValue.
	 */
	public enum Viewstatus {
		
		/**
		 * Codes A, B and C in the same order as Status, so ordinal() also lines up between the two
		 * enums.
		 */
		VAR_A(ResManager.loadKDString("暂存", "BosOrgConstant_0", "eafc-base", new Object[0]), "A"),
		
		VAR_B(ResManager.loadKDString("已提交", "BosOrgConstant_1", "eafc-base", new Object[0]), "B"),
		
		VAR_C(ResManager.loadKDString("已审核", "BosOrgConstant_2", "eafc-base", new Object[0]), "C");
		
		private String name;
		
		private String value;
		
		private Viewstatus(String name, String value) {
			this.name = name;
			this.value = value;
		}
		
		public String getName() {
			return name;
		}
		
		public String getValue() {
			return value;
		}
		
		public static Viewstatus getEnumByValue(String value) {
			Viewstatus tmpEnums[] = values();
			for (Viewstatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * Mirrors Enable, with the codes "0" and "1" and resource keys BosOrgConstant_3 and
	 * BosOrgConstant_4. It is a distinct type, so the two are matched only by code.
	 */
	public enum Viewenable {
		
		/**
		 * Declared before VAR_1, so values() lists "0" first, and ordinal() equals the numeric
		 * value of the code.
		 */
		VAR_0(ResManager.loadKDString("禁用", "BosOrgConstant_3", "eafc-base", new Object[0]), "0"),
		
		VAR_1(ResManager.loadKDString("可用", "BosOrgConstant_4", "eafc-base", new Object[0]), "1");
		
		private String name;
		
		private String value;
		
		private Viewenable(String name, String value) {
			this.name = name;
			this.value = value;
		}
		
		public String getName() {
			return name;
		}
		
		public String getValue() {
			return value;
		}
		
		public static Viewenable getEnumByValue(String value) {
			Viewenable tmpEnums[] = values();
			for (Viewenable tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * Codes for TAXPAYERTYPE, the last header field in both property lists. The display texts come
	 * from resource keys BosOrgConstant_5 and BosOrgConstant_6.
	 */
	public enum Taxpayertype {
		
		/**
		 * The codes start at "1", so there is no "0" constant; "0" returns null from
		 * getEnumByValue.
		 */
		VAR_1(ResManager.loadKDString("一般纳税人", "BosOrgConstant_5", "eafc-base", new Object[0]), "1"),
		
		VAR_2(ResManager.loadKDString("小规模纳税人", "BosOrgConstant_6", "eafc-base", new Object[0]), "2");
		
		private String name;
		
		private String value;
		
		private Taxpayertype(String name, String value) {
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
		 * Linear exact-match search over the two codes, returning the first equal one.
		 */
		public static Taxpayertype getEnumByValue(String value) {
			Taxpayertype tmpEnums[] = values();
			for (Taxpayertype tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			// Result for null, "0" or any other unknown code; callers must check for it.
			return null;
		}
	}

}
