/*
 * Field keys for the volume operation record entity. It stores archive org, book type, business
 * code, volume number and name, volume mode, operation type, creation date, creator and the
 * creator's org. ALLPROPERTY and HEADPROPERTY list the same fields. Three keys start with eafc_
 * and the rest with fpy_, so select strings must use the keys exactly as written. DT is resolved
 * from EntityMetadataCache at class initialisation. FpyVolumeMode and FpyOperationType convert the
 * stored mode and operation codes to localized labels and back.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
* 档案组卷操作记录
*/
public class FpyVolumeOperateConstant{
	/**
	 * @描述: 基本信息
	 */
	public static final String FORMBILLID = "fpy_volume_operation"; 
	/**
	 * @描述: 元数据缓存
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	/**
	 * @描述: 基础属性
	 */
	public static final String ID = "id" ;
	/**
	 * @描述: 对应表格 tk_fpy_volume_operate
	 */
	public static final String TABLE_NAME = "tk_fpy_volume_operate"; 
	/**
	 * @描述: 档案机构
	 */
	public static final String ARCORG = "eafc_arcorg";
	/**
	 * @描述: 账套
	 */
	public static final String BOOK_TYPE = "eafc_book_type";
	/**
	 * @描述: 业务编码
	 */
	public static final String BUSINESS = "eafc_business";
	/**
	 * @描述: 卷号
	 */
	public static final String FPY_VOLUME = "fpy_volume";
	/**
	 * @描述: 卷名称
	 */
	public static final String FPY_VOLUME_NAME = "fpy_volume_name";
	/**
	 * @描述: 组卷模式
	 */
	public static final String FPY_VOLUME_MODE = "fpy_volume_mode";
	/**
	 * @描述: 操作类型
	 */
	public static final String FPY_OPERATION_TYPE = "fpy_operation_type";
	/**
	 * @描述: 创建日期
	 */
	public static final String FPY_CREATEDATE = "fpy_createdate";
	/**
	 * @描述: 创建人
	 */
	public static final String FPY_CREATER = "fpy_creater";
	/**
	 * @描述: 创建人所属单位
	 */
	public static final String FPY_CREATER_ARCORG = "fpy_creater_arcorg";

	/**
	 * @描述: 所有字段
	 */
	public static final String ALLPROPERTY = "id,eafc_arcorg,eafc_book_type,eafc_business,fpy_volume,fpy_volume_name,fpy_volume_mode,fpy_operation_type,fpy_createdate,fpy_creater,fpy_creater_arcorg";

	/**
	 * @描述: 表头字段
	 */
	public static final String HEADPROPERTY = "id,eafc_arcorg,eafc_book_type,eafc_business,fpy_volume,fpy_volume_name,fpy_volume_mode,fpy_operation_type,fpy_createdate,fpy_creater,fpy_creater_arcorg";
	/**
	 * @描述:组卷模式
	 */
	public enum FpyVolumeMode {
		/**
		 * 自动组卷
		 */
		AUTO(ResManager.loadKDString("自动组卷", "FpyVolumeOperateConstant_0", "eafc-base", new Object[0]), "1"),

		/**
		 * 手动组卷
		 */
		MANUAL(ResManager.loadKDString("手动组卷", "FpyVolumeOperateConstant_1", "eafc-base", new Object[0]), "2"),

		/**
		 * 扫码组卷
		 */
		SCAN(ResManager.loadKDString("扫码组卷", "FpyVolumeOperateConstant_2", "eafc-base", new Object[0]), "3");

		// 定义私有变量
		private String name;
		/**
		 * Mode code is "1" for AUTO, "2" for MANUAL and "3" for SCAN.
		 */
		private String value;

		// 构造函数，枚举类型只能为私有
		FpyVolumeMode(String name, String value) {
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
		public static FpyVolumeMode getEnumByValue(String value) {
			// Scans the three modes in order; getEnumByValue("3") returns SCAN.
			FpyVolumeMode[] tmpEnums = values();
			for(FpyVolumeMode tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			// Unknown or null codes return null rather than a default mode.
			return null;
		}

	}


	/**
	 * @描述:操作类型
	 */
	public enum FpyOperationType {
		/**
		 * 组卷
		 */
		VOLUME(ResManager.loadKDString("组卷", "FpyVolumeOperateConstant_3", "eafc-base", new Object[0]), "1"),

		/**
		 * 拆卷
		 */
		SPLIT(ResManager.loadKDString("拆卷", "FpyVolumeOperateConstant_4", "eafc-base", new Object[0]), "2");

		// 定义私有变量
		private String name;
		/**
		 * Operation code is "1" for VOLUME and "2" for SPLIT.
		 */
		private String value;

		// 构造函数，枚举类型只能为私有
		FpyOperationType(String name, String value) {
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
		public static FpyOperationType getEnumByValue(String value) {
			FpyOperationType[] tmpEnums = values();
			for(FpyOperationType tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			// As with FpyVolumeMode, null and any code other than "1" or "2" produce null.
			return null;
		}

	}
}
