/*
 * Field keys for the uploaded XML data entity: a unique id, the data and its tag, an execution
 * status, the template id and name, business type and batch number. ALLPROPERTY and HEADPROPERTY
 * name the same fields. DT is resolved from EntityMetadataCache when the class initialises.
 * FpyStatus maps the four execution status codes described on FPY_STATUS to labels and back.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
* 上传xml文件数据信息
*/
public class FpyUploadXmlDataConstant{
	/**
	 * @描述: 基本信息
	 */
	public static final String FORMBILLID = "fpy_upload_xml_data"; 
	/**
	 * @描述: 元数据缓存
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	/**
	 * @描述: 基础属性
	 */
	public static final String ID = "id" ;
	/**
	 * @描述: 对应表格 t_fpy_upload_xml_data
	 */
	public static final String TABLE_NAME = "t_fpy_upload_xml_data"; 
	/**
	 * @描述: unitno _ dangkuhao _ challengeno
	 */
	public static final String FPY_UNIQUEID = "fpy_uniqueid";
	/**
	 * @描述: FPY_DATA
	 */
	public static final String FPY_DATA = "fpy_data";
	/**
	 * @描述: FPY_DATA_TAG
	 */
	public static final String FPY_DATA_TAG = "fpy_data_tag";
	/**
	 * @描述: 1-未执行；2-已执行（包含失败情况）；3-重新执行；4-执行失败
	 */
	public static final String FPY_STATUS = "fpy_status";
	/**
	 * @描述: 模板ID
	 */
	public static final String FPY_XMLID = "fpy_xmlid";
	/**
	 * @描述: 模板名称
	 */
	public static final String FPY_XMLNAME = "fpy_xmlname";
	/**
	 * @描述: 业务类型
	 */
	public static final String FPY_BUSINESSTYPE = "fpy_businesstype";
	/**
	 * @描述: 数据批次号
	 */
	public static final String FPY_BATCH_NUM = "fpy_batch_num";

	/**
	 * @描述: 所有字段
	 */
	public static final String ALLPROPERTY = "id,fpy_uniqueid,fpy_data,fpy_data_tag,fpy_status,fpy_xmlid,fpy_xmlname,fpy_businesstype,fpy_batch_num";

	/**
	 * @描述: 表头字段
	 */
	public static final String HEADPROPERTY = "id,fpy_uniqueid,fpy_data,fpy_data_tag,fpy_status,fpy_xmlid,fpy_xmlname,fpy_businesstype,fpy_batch_num";

	/**
	 * @描述:执行状态
	 */
	public enum FpyStatus {
		/**
		 * 未执行
		 */
		NOT_EXECUTED("未执行", "1"),

		/**
		 * 已执行
		 */
		EXECUTED("已执行", "2"),

		/**
		 * 重新执行
		 */
		RE_EXECUTE("重新执行", "3"),

		/**
		 * 执行失败
		 */
		EXECUTE_FAILED("执行失败", "4");

		// 定义私有变量
		private String name;
		/**
		 * Stored code runs from "1" to "4" in declaration order, matching the list on FPY_STATUS.
		 */
		private String value;

		// 构造函数，枚举类型只能为私有
		FpyStatus(String name, String value) {
			// These labels are literal Chinese strings passed straight in, not loaded through
			// ResManager, so getName returns the same text in every language.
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
			// getEnumByValue("4") returns EXECUTE_FAILED after three failed comparisons. Null or
			// an unknown code returns null.
			FpyStatus[] tmpEnums = values();
			for(FpyStatus tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}

	}
}
