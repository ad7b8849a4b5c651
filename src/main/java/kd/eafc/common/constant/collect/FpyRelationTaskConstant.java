/*
 * Field keys for the relation task entity, which records a task number, source and target data
 * counts, progress, start and end time and a result description. ALLPROPERTY and HEADPROPERTY list
 * the same fields. DT is resolved from EntityMetadataCache when the class initialises. FpyStatus
 * maps task state codes to localized labels and back. eafcType lists the component kinds with
 * their own codes.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
* 档号匹配关联任务
*/
public class FpyRelationTaskConstant{
	/**
	 * @描述: 基本信息
	 */
	public static final String FORMBILLID = "fpy_relation_task"; 
	/**
	 * @描述: 元数据缓存
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	/**
	 * @描述: 基础属性
	 */
	public static final String ID = "id" ;
	/**
	 * @描述: 对应表格 tk_fpy_relation_task
	 */
	public static final String TABLE_NAME = "tk_fpy_relation_task"; 
	/**
	 * @描述: 任务编号
	 */
	public static final String FPY_TASK_NO = "fpy_task_no";
	/**
	 * @描述: 源数据数量
	 */
	public static final String FPY_SOURCE = "fpy_source";
	/**
	 * @描述: 目标数据数量
	 */
	public static final String FPY_TARGETS = "fpy_targets";
	/**
	 * @描述: 进度
	 */
	public static final String FPY_PROGRESS = "fpy_progress";
	/**
	 * @描述: 开始时间
	 */
	public static final String FPY_START_TIME = "fpy_start_time";
	/**
	 * @描述: 结束时间
	 */
	public static final String FPY_END_TIME = "fpy_end_time";
	/**
	 * @描述: 结果描述
	 */
	public static final String FPY_RESULT_DESC = "fpy_result_desc";

	/**
	 * @描述: 所有字段
	 */
	public static final String ALLPROPERTY = "id,fpy_task_no,fpy_source,fpy_targets,fpy_progress,fpy_start_time,fpy_end_time,fpy_result_desc";

	/**
	 * @描述: 表头字段
	 */
	public static final String HEADPROPERTY = "id,fpy_task_no,fpy_source,fpy_targets,fpy_progress,fpy_start_time,fpy_end_time,fpy_result_desc";

	/**
	 * Task state code is "1" for relating, "2" for completed and "3" for exception. getEnumByValue
	 * returns null for any other code, including null.
	 */
	public enum FpyStatus {
		/**
		 * 关联中
		 */
		RELATING(ResManager.loadKDString("关联中", "FpyRelationTaskConstant_0", "eafc-base", new Object[0]), "1"),

		/**
		 * 关联完成
		 */
		COMPLETED(ResManager.loadKDString("关联完成", "FpyRelationTaskConstant_1", "eafc-base", new Object[0]), "2"),

		/**
		 * 关联异常
		 */
		EXCEPTION(ResManager.loadKDString("关联异常", "FpyRelationTaskConstant_2", "eafc-base", new Object[0]), "3");

		// 定义私有变量
		private String name;
		private String value;

		// 构造函数，枚举类型只能为私有
		FpyStatus(String name, String value) {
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
		public static FpyStatus getEnumByValue(String value) {
			// Fresh copy of the three states, scanned in declaration order until a code matches.
			FpyStatus[] tmpEnums = values();
			for(FpyStatus tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}

	}


	/**
	 * eafc组件类型
	 */
	public enum eafcType {
		/**
		 * 引入组件
		 */
		IMPORT(ResManager.loadKDString("引入组件", "FpyRelationTaskConstant_3", "eafc-base", new Object[0]), "1"),
		/**
		 * 手工组件
		 */
		MANUAL(ResManager.loadKDString("手工组件", "FpyRelationTaskConstant_4", "eafc-base", new Object[0]), "2"),
		/**
		 * 智能方案组件
		 */
		INTELLIGENT_SCHEME(ResManager.loadKDString("智能方案组件", "FpyRelationTaskConstant_5", "eafc-base", new Object[0]), "3"),
		/**
		 * 在线接收组件
		 */
		ONLINE_RECEIVE(ResManager.loadKDString("在线接收组件", "FpyRelationTaskConstant_6", "eafc-base", new Object[0]), "4"),
		/**
		 * Closes the constant list. The comma after ONLINE_RECEIVE is legal before this semicolon,
		 * so a new constant can be added above it without editing the previous line.
		 */
		;

		private String name;

		private String value;

		/**
		 * Unlike the other enums in these classes, eafcType has no getEnumByValue. To find a
		 * constant by code, iterate values() and compare getValue().
		 */
		eafcType(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		/**
		 * Codes are "1" import, "2" manual, "3" intelligent scheme and "4" online receive. These
		 * differ from FpyRelationLogConstant.FpyRelationMode for the same labels.
		 */
		public String getValue() {
			return value;
		}
	}
}
