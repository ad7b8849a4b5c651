/*
 * Gives the eafc_custom_numtree form its property keys, table name, data entity type, and status
 * and enable codes with their labels. No entry-row keys are declared, so ALLPROPERTY and
 * HEADPROPERTY join the same eleven header keys in the same order, ending with eafc_arcmeta_type.
 * The enums map a stored code to a label through getName and map it back through getEnumByValue.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcCustomNumtreeConstant {

	public static final String FORMBILLID = "eafc_custom_numtree";

	/**
	 * Looked up once when the class initialises, which reading the inlined String constants alone
	 * does not trigger.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType("eafc_custom_numtree");

	/**
	 * 主键id(Pk)
	 */
	public static final String ID = "id";
	/**
	 * 数据库表名称
	 */
	public static final String TABLE_NAME = "tk_eafc_custom_numtree";
	/**
	 * 单据编码
	 */
	public static final String NUMBER = "number";
	/**
	 * 单据名称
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
	 * 数据状态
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
	 * 主表标识
	 */
	public static final String MASTERID = "masterid";
	/**
	 * 归档元数据类型
	 */
	public static final String ARCMETA_TYPE = "eafc_arcmeta_type";

	/**
	 * 所有属性
	 */
	public static final String ALLPROPERTY = ID + ","
			+ NUMBER + ","
			+ NAME + ","
			+ STATUS + ","
			+ CREATOR + ","
			+ MODIFIER + ","
			+ ENABLE + ","
			+ CREATETIME + ","
			+ MODIFYTIME + ","
			+ MASTERID + ","
			+ ARCMETA_TYPE;
	/**
	 * 主表属性
	 */
	public static final String HEADPROPERTY = ID + ","
			+ NUMBER + ","
			+ NAME + ","
			+ STATUS + ","
			+ CREATOR + ","
			+ MODIFIER + ","
			+ ENABLE + ","
			+ CREATETIME + ","
			+ MODIFYTIME + ","
			+ MASTERID + ","
			+ ARCMETA_TYPE;

	/**
	 * 单据状态
	 */
	public static enum Status {
		/** 暂存 */
		VAR_A(ResManager.loadKDString("暂存", "EafcCustomNumtreeConstant_0", "eafc-base"), "A"),
		/** 已提交 */
		VAR_B(ResManager.loadKDString("已提交", "EafcCustomNumtreeConstant_1", "eafc-base"), "B"),
		/** 已审核 */
		VAR_C(ResManager.loadKDString("已审核", "EafcCustomNumtreeConstant_2", "eafc-base"), "C");

		/**
		 * Label for code A, B or C, fetched from the eafc-base resources once at enum
		 * initialisation and reused by every getName call.
		 */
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
		 * 根据值取枚举
		 * 
		 * @param value
		 * @return
		 */
		public static Status getEnumByValue(String value) {
			// Linear scan in declaration order: getEnumByValue("C") returns VAR_C, while null or
			// any code other than A, B or C returns null.
			Status[] tmpEnums = Status.values();
			for (Status tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}
	}

	/**
	 * 数据状态
	 */
	public static enum Enable {
		/** 禁用 */
		VAR_0(ResManager.loadKDString("禁用", "EafcCustomNumtreeConstant_3", "eafc-base"), "0"),
		/** 可用 */
		VAR_1(ResManager.loadKDString("可用", "EafcCustomNumtreeConstant_4", "eafc-base"), "1");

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
		 * 根据值取枚举
		 * 
		 * @param value
		 * @return
		 */
		public static Enable getEnumByValue(String value) {
			// Only "0" and "1" resolve, and the comparison is exact, so "1" finds VAR_1 while "01"
			// or "true" give null.
			Enable[] tmpEnums = Enable.values();
			for (Enable tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}
	}

}
