/*
 * Holds the form key, table name and field keys of the match-relation configuration entity, plus
 * three enums that pair a stored code with a localized label for its status, enable flag and rule
 * type. ALLPROPERTY lists header fields and entry fields, where entry fields are prefixed with
 * their entry key such as "fpy_entryentity." or "fpy_entryentityorg.". HEADPROPERTY keeps only the
 * header fields. MANUAL_SOURCE comes from Arrays.asList, so it is fixed-size: add and remove throw
 * UnsupportedOperationException. The String constants are compile-time constants and are inlined.
 * Reading DT or MANUAL_SOURCE initialises the class, which runs the EntityMetadataCache lookup for
 * FORMBILLID.
 */
package kd.eafc.common.constant.collect;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.eafc.common.enums.BaseBillSourceSystemEnum;

/**
* 档号匹配关联配置
*/
public class FpyMatchRelateConfConstant{
	/**
	 * @描述: 基本信息
	 */
	public static final String FORMBILLID = "fpy_match_relation_conf"; 
	/**
	 * @描述: 元数据缓存
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	/**
	 * @描述: 基础属性
	 */
	public static final String ID = "id" ;
	/**
	 * @描述: 对应表格 tk_fpy_match_relate_conf
	 */
	public static final String TABLE_NAME = "tk_fpy_match_relate_conf"; 
	/**
	 * @描述: number
	 */
	public static final String NUMBER = "number";
	/**
	 * @描述: name
	 */
	public static final String NAME = "name";
	/**
	 * @描述: status
	 */
	public static final String STATUS = "status";
	/**
	 * @描述: creator
	 */
	public static final String CREATOR = "creator";
	/**
	 * @描述: modifier
	 */
	public static final String MODIFIER = "modifier";
	/**
	 * @描述: enable
	 */
	public static final String ENABLE = "enable";
	/**
	 * @描述: createtime
	 */
	public static final String CREATETIME = "createtime";
	/**
	 * @描述: modifytime
	 */
	public static final String MODIFYTIME = "modifytime";
	/**
	 * @描述: masterid
	 */
	public static final String MASTERID = "masterid";
	/**
	 * @描述: 跨销售组织组件
	 */
	public static final String FPY_INTERORG = "fpy_interorg";
	/**
	 * @描述: 档号匹配关联配置分录
	 */
	public static final String ENTRYENTITYID_FPY_ENTRYENTITY = "fpy_entryentity";
	/**
	 * @描述: 规则名称
	 */
	public static final String FPY_ENTRYENTITY_FPY_RULENAME ="fpy_rulename";
	/**
	 * @描述: 规则配置名称
	 */
	public static final String FPY_ENTRYENTITY_FPY_RULECONFIG ="fpy_ruleconfig";
	/**
	 * @描述: 规则配置名称值
	 */
	public static final String FPY_ENTRYENTITY_FPY_RULECONFIGVAL ="fpy_ruleconfigval";
	/**
	 * @描述: 规则类型
	 */
	public static final String FPY_ENTRYENTITY_FPY_RULETYPE ="fpy_ruletype";
	/**
	 * @描述: 源条件
	 */
	public static final String FPY_ENTRYENTITY_FPY_SRCCONDITION ="fpy_srccondition";
	/**
	 * @描述: 源条件百分比
	 */
	public static final String FPY_ENTRYENTITY_FPY_SRCCONDITION_VAL ="fpy_srccondition_val";
	/**
	 * @描述: 目标条件
	 */
	public static final String FPY_ENTRYENTITY_FPY_TARGETCONDITION ="fpy_targetcondition";
	/**
	 * @描述: 目标条件百分比
	 */
	public static final String FPY_ENTRYENTITY_FPY_TARGETCONDITION_VAL ="fpy_targetcondition_val";
	/**
	 * @描述: 关联组件对应的档案机构
	 */
	public static final String ENTRYENTITYID_FPY_ENTRYENTITYORG = "fpy_entryentityorg";
	/**
	 * @描述: 档案机构
	 */
	public static final String FPY_ENTRYENTITYORG_FPY_ARCORG = "fpy_arcorg";
	/**
	 * @描述: 关联源
	 */
	public static final String FPY_BUSINESS_SOURCE = "fpy_business_source";
	/**
	 * @描述: 关联目标
	 */
	public static final String FPY_BUSINESS_TARGET = "fpy_business_target";
	/**
	 * @描述: 档案机构
	 */
	public static final String ARCORG = "eafc_arcorg";

	/**
	 * @描述: 所有字段
	 */
	public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,fpy_interorg,fpy_entryentity.id,fpy_entryentity.fpy_rulename,fpy_entryentity.fpy_ruleconfig,fpy_entryentity.fpy_ruleconfigval,fpy_entryentity.fpy_ruletype,fpy_entryentity.fpy_srccondition,fpy_entryentity.fpy_srccondition_val,fpy_entryentity.fpy_targetcondition,fpy_entryentity.fpy_targetcondition_val,fpy_entryentityorg.id,fpy_entryentityorg.fpy_arcorg,fpy_business_source,fpy_business_target,eafc_arcorg";

	/**
	 * @描述: 表头字段
	 */
	public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,fpy_interorg,fpy_business_source,fpy_business_target,eafc_arcorg";
	/**
	 * 人工来源档案关联业务编码
	 */
	public static final String SOURCE_AUTO = "auto";
	/**
	 * 人工来源档案关联业务数据集合
	 */
	public static final List<String> MANUAL_SOURCE = Arrays.asList(new String[]{BaseBillSourceSystemEnum.MANUAL.getName(), SOURCE_AUTO});

	/**
	 * @描述: 状态
	 */
	public enum Status {
		/**
		 * 暂存
		 */
		TEMP_SAVE(ResManager.loadKDString("暂存", "FpyMatchRelateConfConstant_0", "eafc-base", new Object[0]), "A"),
		
		/**
		 * 已提交
		 */
		SUBMITTED(ResManager.loadKDString("已提交", "FpyMatchRelateConfConstant_1", "eafc-base", new Object[0]), "B");

		// 定义私有变量
		private String name;
		/**
		 * Stored code for the status field, "A" for TEMP_SAVE and "B" for SUBMITTED;
		 * getEnumByValue matches against this, not against the label.
		 */
		private String value;

		// 构造函数，枚举类型只能为私有
		Status(String name, String value) {
			// The label is loaded through ResManager.loadKDString once, when the enum constant is
			// created, so it stays in the language active at that moment.
			this.name = name;
			this.value = value;
		}

		/**
		 * This is localized display text only; use getValue when saving or comparing.
		 */
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		// 根据枚举的值获取枚举
		public static Status getEnumByValue(String value) {
			// values() returns a fresh array copy on each call, so every lookup allocates and then
			// scans at most two constants.
			Status[] tmpEnums = values();
			for(Status tmpEnum : tmpEnums) {
				// equals is called on the constant's own non-null code, so a null argument fails
				// every comparison instead of throwing. Matching is exact and case-sensitive, so
				// "b" finds nothing.
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			// Reached for null or any unlisted code, for example getEnumByValue("C"), so callers
			// must check for null before calling getName.
			return null;
		}

	}

	/**
	 * @描述:启用
	 */
	public enum Enable {
		/**
		 * 禁用
		 */
		DISABLE(ResManager.loadKDString("禁用", "FpyMatchRelateConfConstant_2", "eafc-base", new Object[0]), "0"),

		/**
		 * 可用
		 */
		AVAILABLE(ResManager.loadKDString("可用", "FpyMatchRelateConfConstant_3", "eafc-base", new Object[0]), "1");

		// 定义私有变量
		private String name;
		/**
		 * Stored enable code is "0" for DISABLE and "1" for AVAILABLE. It is a String, so compare
		 * it with equals and not with a number.
		 */
		private String value;

		// 构造函数，枚举类型只能为私有
		Enable(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		// 根据枚举的值获取枚举
		public static Enable getEnumByValue(String value) {
			// Same linear lookup as Status: null or an unlisted code such as "2" falls through to
			// null.
			Enable[] tmpEnums = values();
			for(Enable tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}

	}

	/**
	 * @描述:规则类型
	 */
	public enum FpyRuletype {
		/**
		 * 1对1
		 */
		ONE_TO_ONE(ResManager.loadKDString("1对1", "FpyMatchRelateConfConstant_4", "eafc-base", new Object[0]), "1"),

		/**
		 * 1对多
		 */
		ONE_TO_MANY(ResManager.loadKDString("1对多", "FpyMatchRelateConfConstant_5", "eafc-base", new Object[0]), "2");

		// 定义私有变量
		private String name;
		/**
		 * Rule-type code is "1" for ONE_TO_ONE and "2" for ONE_TO_MANY.
		 */
		private String value;

		// 构造函数，枚举类型只能为私有
		FpyRuletype(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		// 根据枚举的值获取枚举
		public static FpyRuletype getEnumByValue(String value) {
			// getEnumByValue("2") fails on ONE_TO_ONE and then returns ONE_TO_MANY on the second
			// comparison.
			FpyRuletype[] tmpEnums = values();
			for(FpyRuletype tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			// Any other code, including an empty string or null, yields null rather than a default
			// rule type.
			return null;
		}

	}
}
