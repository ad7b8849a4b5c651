/*
 * Supplies the keys, table name, entity type, and status and enable codes for the
 * eafc_general_archive_base form. Besides the shared header fields, it adds keys for the
 * responsible organisation, superior organisation, archive type, enterprise tax identifier,
 * effective year and description. No entry-row keys are declared, so ALLPROPERTY and HEADPROPERTY
 * join the same sixteen keys.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcGeneralArchiveBaseConstant {

	public static final String FORMBILLID = "eafc_general_archive_base";

	/**
	 * Resolved in the static initialiser from the form id literal. The table name below ends in _b
	 * rather than repeating the form id, so neither can be derived from the other.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache
			.getDataEntityType("eafc_general_archive_base");

	/**
	 * 主键id(Pk)
	 */
	public static final String ID = "id";
	/**
	 * 数据库表名称
	 */
	public static final String TABLE_NAME = "tk_eafc_general_archive_b";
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
	 * 责任单位
	 */
	public static final String ORG = "eafc_org";

	/**
	 * 上级组织
	 */
	public static final String SUPERIOR_ORG = "eafc_superior_org";

	/**
	 * 档案类型
	 */
	public static final String BOOKTYPE = "eafc_booktype";

	/**
	 * 企业标识
	 */
	public static final String ENTERPRISE_TAX = "eafc_enterprise_tax";

	/**
	 * 生效年度
	 */
	public static final String EFFECTIVE_TIME = "eafc_effective_time";

	/**
	 * 描述
	 */
	public static final String DESC = "eafc_desc";

	/**
	 * 所有属性
	 */
	public static final String ALLPROPERTY = ID + "," + NUMBER + "," + NAME + ","
			+ STATUS + "," + CREATOR + "," + MODIFIER + "," + ENABLE + ","
			+ CREATETIME + "," + MODIFYTIME + "," + MASTERID + "," + ORG + ","
			+ SUPERIOR_ORG + "," + BOOKTYPE + "," + ENTERPRISE_TAX + ","
			+ EFFECTIVE_TIME + "," + DESC;
	/**
	 * 主表属性
	 */
	public static final String HEADPROPERTY = ID + "," + NUMBER + "," + NAME + ","
			+ STATUS + "," + CREATOR + "," + MODIFIER + "," + ENABLE + ","
			+ CREATETIME + "," + MODIFYTIME + "," + MASTERID + "," + ORG + ","
			+ SUPERIOR_ORG + "," + BOOKTYPE + "," + ENTERPRISE_TAX + ","
			+ EFFECTIVE_TIME + "," + DESC;

	/**
	 * 单据状态
	 */
	public static enum Status {
		/** 暂存 */
		VAR_A(ResManager.loadKDString("暂存", "EafcGeneralArchiveBaseConstant_0", "eafc-base"),
				"A"),
		/** 已提交 */
		VAR_B(ResManager.loadKDString("已提交", "EafcGeneralArchiveBaseConstant_1", "eafc-base"),
				"B"),
		/** 已审核 */
		VAR_C(ResManager.loadKDString("已审核", "EafcGeneralArchiveBaseConstant_2", "eafc-base"),
				"C");

		/**
		 * Captured once from ResManager when the enum initialises. The resource ids carry this
		 * class's own prefix, so they are distinct from those of the other forms' Status enums.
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
			// Returns VAR_A for "A". The lookup is case-sensitive, so "a" or null give null.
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
		VAR_0(ResManager.loadKDString("禁用", "EafcGeneralArchiveBaseConstant_3", "eafc-base"), "0"),
		/** 启用 */
		VAR_1(ResManager.loadKDString("启用", "EafcGeneralArchiveBaseConstant_4", "eafc-base"), "1");

		/**
		 * Here code "1" is labelled 启用, while the sibling constants classes label it 可用.
		 */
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
			// Scans VAR_0 and then VAR_1; any code other than "0" or "1" gives null.
			Enable[] tmpEnums = Enable.values();
			for (Enable tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}
	}

}
