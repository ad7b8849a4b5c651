/*
 * Declares the keys of the eafc_deliver_task form: header fields, an entry collection with its own
 * id and relation field, and comma-separated key lists built from them. The form's entity type is
 * resolved once, when the class initializes. Three nested enums pair each stored string code of a
 * combo field with a label loaded through ResManager. Each enum offers getEnumByValue to map a
 * stored code back to its constant.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcDeliverTaskConstant {

	public static final String FORMBILLID = "eafc_deliver_task";
	/**
	 * Evaluated in the static initializer, so the form's metadata must be available on first use
	 * of this class; an exception here fails class initialization.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	public static final String ID = "id";
	public static final String TABLE_NAME = "tk_eafc_deliver_task";

	public static final String BATCH_NO = "eafc_batch_no";
	public static final String APPLY_NO = "eafc_apply_no";
	public static final String STATUS = "eafc_status";
	public static final String DELIVER_TYPE = "eafc_deliver_type";
	public static final String DELIVER_MODE = "eafc_deliver_mode";
	public static final String GENERAL_ARCHIVE = "eafc_arcorg";
	public static final String DESCRIPTION = "eafc_description";
	public static final String TEST_DESC = "eafc_test_desc";
	public static final String FILE_SIZE = "eafc_file_size";
	public static final String CREATEDATE = "eafc_createdate";
	public static final String EXECUTION_TIME = "eafc_execution_time";
	public static final String REASON = "eafc_reason";
	public static final String RESPONSE = "eafc_response";
	public static final String RESPONSE_TAG = "eafc_response_tag";
	/**
	 * Key of the entry collection; ENTRYENTITY_RELATION_ID belongs to it and appears as
	 * eafc_entryentity.eafc_relation_id in ALLPROPERTY.
	 */
	public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = ("eafc_entryentity");
	public static final String ENTRYENTITY_RELATION_ID = "eafc_relation_id";
	/**
	 * Although declared after the entry constants, BUSINESS and VOLUME_RELATIONID are header
	 * fields: both key lists name them without the eafc_entryentity prefix.
	 */
	public static final String BUSINESS = "eafc_business";
	public static final String VOLUME_RELATIONID = "eafc_volume_relationid";
	
	/**
	 * Header keys plus the entry's id and relation id in dotted entry.field form; HEADPROPERTY is
	 * the same list without those two. Both are literal copies of the constants, so renaming a key
	 * means editing these strings as well.
	 */
	public static final String ALLPROPERTY = "id,eafc_batch_no,eafc_apply_no,eafc_status,eafc_deliver_type,eafc_deliver_mode,"
			+ "eafc_arcorg,eafc_description,eafc_test_desc,eafc_file_size,eafc_createdate,eafc_execution_time,eafc_reason,eafc_response,"
			+ "eafc_response_tag,eafc_entryentity.id,eafc_entryentity.eafc_relation_id,eafc_business,eafc_volume_relationid";
	
	public static final String HEADPROPERTY = "id,eafc_batch_no,eafc_apply_no,eafc_status,eafc_deliver_type,eafc_deliver_mode,"
			+ "eafc_arcorg,eafc_description,eafc_test_desc,eafc_file_size,eafc_createdate,eafc_execution_time,eafc_reason,eafc_response,"
			+ "eafc_response_tag,eafc_business,eafc_volume_relationid";

	
	/**
	 * Codes run from "0" to "3": waiting for handover, handover in progress, handover succeeded,
	 * handover failed.
	 */
	public static enum Status{
		
		/**
		 * The label is loaded once, when the enum initializes, and getName returns that stored
		 * string from then on.
		 */
		VAR_0(ResManager.loadKDString("待移交", "EafcDeliverTaskConstant_0", "eafc-base", new Object[0]), "0"),
		VAR_1(ResManager.loadKDString("移交中", "EafcDeliverTaskConstant_1", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("移交成功", "EafcDeliverTaskConstant_2", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("移交失败", "EafcDeliverTaskConstant_3", "eafc-base", new Object[0]), "3");


		private String name;
		private String value;

		private Status(String name, String value)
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
		 * Scans values() in declaration order and returns the constant whose code equals the
		 * argument; the codes are distinct, so at most one matches. An unknown code or null yields
		 * null, so callers must check the result. Example: "2" gives VAR_2, "4" gives null.
		 */
		public static Status getEnumByValue(String value) {
			Status[] tmpEnums = values();
			for (Status tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	
	/**
	 * Same code-to-label pattern as Status, with "1" for internal handover to a third-party
	 * archive and "2" for handover within the system.
	 */
	public static enum DeliverType{
		
		VAR_1(ResManager.loadKDString("对内移交-第三方档案", "EafcDeliverTaskConstant_4", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("对内移交-系统内部", "EafcDeliverTaskConstant_5", "eafc-base", new Object[0]), "2");

		private String name;
		private String value;

		private DeliverType(String name, String value)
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

		public static DeliverType getEnumByValue(String value) {
			DeliverType[] tmpEnums = values();
			for (DeliverType tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	
	/**
	 * "1" is online handover and "2" is manual download; getEnumByValue behaves as in Status.
	 */
	public static enum DeliverMode{
		
		VAR_1(ResManager.loadKDString("在线移交", "EafcDeliverTaskConstant_6", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("手动下载", "EafcDeliverTaskConstant_7", "eafc-base", new Object[0]), "2");

		private String name;
		private String value;

		private DeliverMode(String name, String value)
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

		public static DeliverMode getEnumByValue(String value) {
			DeliverMode[] tmpEnums = values();
			for (DeliverMode tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
}
