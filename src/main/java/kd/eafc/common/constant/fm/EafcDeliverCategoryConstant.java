/*
 * Names the keys of the eafc_deliver_category form so other code can refer to its fields by
 * constant. It resolves the form's entity type once, when the class initializes. ContainEntity
 * pairs each stored code of the contain-entity field with a localized label, and finds a constant
 * again from its code.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcDeliverCategoryConstant {

	public static final String FORMBILLID = "eafc_deliver_category";
	/**
	 * Runs during static initialization, so the metadata for FORMBILLID must be resolvable when
	 * this class first loads; if the lookup throws, class initialization fails.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	public static final String ID = "id";
	public static final String TABLE_NAME = "tk_eafc_deliver_category";
	
	public static final String CATEGORY_NAME = "eafc_category_name";
	public static final String CATEGORY_NO = "eafc_category_no";
	public static final String FILE_NUM = "eafc_file_num";
	public static final String VOLUME_NUM = "eafc_volume_num";
	public static final String CONTAIN_ENTITY = "eafc_contain_entity";
	public static final String APPLY_NO = "eafc_apply_no";
	
	/**
	 * The keys are copied by hand from the constants above, so a changed key must also be edited
	 * here; HEADPROPERTY currently holds the same list.
	 */
	public static final String ALLPROPERTY = "id,eafc_category_name,eafc_category_no,eafc_file_num,"
			+ "eafc_volume_num,eafc_contain_entity,eafc_apply_no";
	
	public static final String HEADPROPERTY = "id,eafc_category_name,eafc_category_no,eafc_file_num,"
			+ "eafc_volume_num,eafc_contain_entity,eafc_apply_no";

	public static enum ContainEntity{
		
		/**
		 * Code "1" carries the "No" label and "2" the "Yes" label, so the codes are not 0/1 flags.
		 */
		VAR_1(ResManager.loadKDString("否", "EafcDeliverCategoryConstant_0", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("是", "EafcDeliverCategoryConstant_1", "eafc-base", new Object[0]), "2");


		private String name;
		private String value;

		private ContainEntity(String name, String value)
		{

			this.name = name;
			this.value = value;

		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
		}

		/**
		 * Returns null for an unknown code or for null, since equals(null) is false.
		 */
		public static ContainEntity getEnumByValue(String value) {
			ContainEntity[] tmpEnums = values();
			for (ContainEntity tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
}
