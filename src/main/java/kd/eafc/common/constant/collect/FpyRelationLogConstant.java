/*
 * Field keys for the match-relation log entity. Each record pairs a source archive (id, book type,
 * archive org, business code, file code and file title) with the matching target fields, which
 * carry the _tar suffix. It also holds task number, relation mode, result, operator, creation
 * date, failure description, configuration and rule name. ALLPROPERTY and HEADPROPERTY hold the
 * same comma-separated list because this entity has no entry fields. DT is resolved through
 * EntityMetadataCache when the class initialises. Two enums convert the stored mode and result
 * codes to localized labels, and getEnumByValue converts a code back to its enum.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
* 档号匹配关联日志
*/
public class FpyRelationLogConstant{
	/**
	 * @描述: 基本信息
	 */
	public static final String FORMBILLID = "fpy_relation_log"; 
	/**
	 * @描述: 元数据缓存
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	/**
	 * @描述: 基础属性
	 */
	public static final String ID = "id" ;
	/**
	 * @描述: 对应表格 tk_fpy_relation_log
	 */
	public static final String TABLE_NAME = "tk_fpy_relation_log"; 
	/**
	 * @描述: 源ID
	 */
	public static final String FPY_ID = "fpy_id";
	/**
	 * @描述: 账套
	 */
	public static final String FPY_BOOK_TYPE = "fpy_book_type";
	/**
	 * @描述: 档案机构
	 */
	public static final String ARCORG = "eafc_arcorg";
	/**
	 * @描述: 源业务编码
	 */
	public static final String FPY_BUSINESS = "fpy_business";
	/**
	 * @描述: 源档号
	 */
	public static final String FPY_FILE_CODE = "fpy_file_code";
	/**
	 * @描述: 源文件题名
	 */
	public static final String FPY_FILE_SIGN = "fpy_file_sign";
	/**
	 * @描述: 目标ID
	 */
	public static final String FPY_ID_TAR = "fpy_id_tar";
	/**
	 * @描述: 账套
	 */
	public static final String FPY_BOOK_TYPE_TAR = "fpy_book_type_tar";
	/**
	 * @描述: 档案机构
	 */
	public static final String FPY_ARCORG_TAR = "fpy_arcorg_tar";
	/**
	 * @描述: 目标业务编码
	 */
	public static final String FPY_BUSINESS_TAR = "fpy_business_tar";
	/**
	 * @描述: 目标档号
	 */
	public static final String FPY_FILE_CODE_TAR = "fpy_file_code_tar";
	/**
	 * @描述: 目标文件题名
	 */
	public static final String FPY_FILE_SIGN_TAR = "fpy_file_sign_tar";
	/**
	 * @描述: 任务编号
	 */
	public static final String FPY_TASK_NO = "fpy_task_no";
	/**
	 * @描述: 关联方式
	 */
	public static final String FPY_RELATION_MODE = "fpy_relation_mode";
	/**
	 * @描述: 关联结果
	 */
	public static final String FPY_RELATION_STATUS = "fpy_relation_status";
	/**
	 * @描述: 操作员账号
	 */
	public static final String FPY_OPERATOR = "fpy_operator";
	/**
	 * @描述: 创建日期
	 */
	public static final String FPY_CREATEDATE = "fpy_createdate";
	/**
	 * @描述: 失败原因描述
	 */
	public static final String FPY_DESCRIPTION = "fpy_description";
	/**
	 * @描述: 关联配置
	 */
	public static final String FPY_RELATION_CONF = "fpy_relation_conf";
	/**
	 * @描述: 规则名称
	 */
	public static final String FPY_RULE_NAME = "fpy_rule_name";

	/**
	 * @描述: 所有字段
	 */
	public static final String ALLPROPERTY = "id,fpy_id,fpy_book_type,eafc_arcorg,fpy_business,fpy_file_code,fpy_file_sign,fpy_id_tar,fpy_book_type_tar,fpy_arcorg_tar,fpy_business_tar,fpy_file_code_tar,fpy_file_sign_tar,fpy_task_no,fpy_relation_mode,fpy_relation_status,fpy_operator,fpy_createdate,fpy_description,fpy_relation_conf,fpy_rule_name";

	/**
	 * @描述: 表头字段
	 */
	public static final String HEADPROPERTY = "id,fpy_id,fpy_book_type,eafc_arcorg,fpy_business,fpy_file_code,fpy_file_sign,fpy_id_tar,fpy_book_type_tar,fpy_arcorg_tar,fpy_business_tar,fpy_file_code_tar,fpy_file_sign_tar,fpy_task_no,fpy_relation_mode,fpy_relation_status,fpy_operator,fpy_createdate,fpy_description,fpy_relation_conf,fpy_rule_name";

	/**
	 * @描述:关联方式
	 */
	public enum FpyRelationMode {
		/**
		 * 智能方案组件
		 */
		INTELLIGENT_SCHEME(ResManager.loadKDString("智能方案组件", "FpyRelationLogConstant_0", "eafc-base", new Object[0]), "1"),

		/**
		 * 在线接收组件
		 */
		ONLINE_RECEIVE(ResManager.loadKDString("在线接收组件", "FpyRelationLogConstant_1", "eafc-base", new Object[0]),
				"2"),

		/**
		 * 手动组件
		 */
		MANUAL(ResManager.loadKDString("手动组件", "FpyRelationLogConstant_2", "eafc-base", new Object[0]), "3"),

		/**
		 * 引入组件
		 */
		IMPORT(ResManager.loadKDString("引入组件", "FpyRelationLogConstant_3", "eafc-base", new Object[0]), "4");

		// 定义私有变量
		private String name;
		/**
		 * Mode code stored in fpy_relation_mode runs from "1" to "4" in declaration order.
		 * FpyRelationTaskConstant.eafcType uses the same labels with different codes: IMPORT is
		 * "4" here but "1" there. A code from one enum must not be looked up in the other.
		 */
		private String value;

		// 构造函数，枚举类型只能为私有
		FpyRelationMode(String name, String value) {
			this.name = name;
			this.value = value;
		}

		/**
		 * Localized label, fixed when the enum initialises; use it for display only.
		 */
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		// 根据枚举的值获取枚举
		public static FpyRelationMode getEnumByValue(String value) {
			// Linear scan over the four modes; getEnumByValue("3") returns MANUAL on the third
			// comparison.
			FpyRelationMode[] tmpEnums = values();
			for(FpyRelationMode tmpEnum : tmpEnums) {
				// Because equals is called on the constant's code, a null argument gives no match
				// instead of an exception.
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			// Reached for null or any code outside "1" to "4", so callers need a null check.
			return null;
		}

	}


	/**
	 * @描述:关联结果
	 */
	public enum FpyRelationStatus {
		/**
		 * 关联成功
		 */
		SUCCESS(ResManager.loadKDString("关联成功", "FpyRelationLogConstant_3", "eafc-base", new Object[0]), "1"),

		/**
		 * 关联失败
		 */
		FAIL(ResManager.loadKDString("关联失败", "FpyRelationLogConstant_4", "eafc-base", new Object[0]), "2");

		// 定义私有变量
		private String name;
		/**
		 * Result code stored in fpy_relation_status is "1" for SUCCESS and "2" for FAIL.
		 */
		private String value;

		// 构造函数，枚举类型只能为私有
		FpyRelationStatus(String name, String value) {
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
		public static FpyRelationStatus getEnumByValue(String value) {
			FpyRelationStatus[] tmpEnums = values();
			for(FpyRelationStatus tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			// An empty string or any unknown code returns null, not FAIL, so this lookup does not
			// turn a missing status into a failure.
			return null;
		}

	}
}
