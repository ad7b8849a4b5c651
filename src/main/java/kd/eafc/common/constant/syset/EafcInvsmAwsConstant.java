/*
 * Holds the eafc_invsm_aws form id, its entity type and two code sets: which AWS systems apply,
 * and an enabled or disabled status. Each enum pairs a resource-loaded label with a string code
 * and maps codes back through getEnumByValue.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcInvsmAwsConstant {

	public static final String FORMBILLID = "eafc_invsm_aws";
	
	/**
	 * Built from FORMBILLID, so the id and the metadata lookup cannot drift apart.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	public final static String ID = "id";
	
	public enum AwsSys{
		
		AWS_YX(ResManager.loadKDString("AWS影像", "EafcInvsmAwsConstant_0", "eafc-base"),"1"),
		
		AWS_INPUT(ResManager.loadKDString("AWS发票", "EafcInvsmAwsConstant_1", "eafc-base"),"2"),
		
		/**
		 * Code "3" covers the combined choice named in its label.
		 */
		AWS_ALL(ResManager.loadKDString("AWS影像+AWS发票", "EafcInvsmAwsConstant_2", "eafc-base"),"3");

		
		private String name;
		private String value;
		
		private AwsSys(String name, String value) {
			this.name=name;
			this.value=value;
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
		public static AwsSys getEnumByValue(String value) {
			AwsSys[] tmpEnums = AwsSys.values();
			for (AwsSys tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}
	}
	
	public enum AwsStatus{
		
		ACTIVE(ResManager.loadKDString("启用", "EafcInvsmAwsConstant_3", "eafc-base"),"1"),
		
		/**
		 * ACTIVE is declared first, so ordinal 0 belongs to ACTIVE while code "0" belongs to STOP;
		 * convert through getValue, not ordinal().
		 */
		STOP(ResManager.loadKDString("禁用", "EafcInvsmAwsConstant_4", "eafc-base"),"0");
		
		private String name;
		private String value;
		
		private AwsStatus(String name, String value) {
			this.name=name;
			this.value=value;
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
		public static AwsStatus getEnumByValue(String value) {
			AwsStatus[] tmpEnums = AwsStatus.values();
			for (AwsStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}
	}
}
