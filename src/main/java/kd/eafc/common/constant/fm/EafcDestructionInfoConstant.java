/*
 * Declares the keys of the eafc_destruction_info bill: standard bill header fields, the
 * eafc_-prefixed header fields, and the fields of one entry collection, plus two comma-separated
 * key lists built from them. The bill's entity type is resolved once, when the class initializes.
 * Seven nested enums each pair a stored string code with a label loaded through ResManager. Each
 * enum offers getEnumByValue to map a code back to a constant. EncryptType and Combofield also
 * offer getEnumByName to map a displayed label back.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcDestructionInfoConstant {

	public static final String FORMBILLID = "eafc_destruction_info";
	/**
	 * Looked up in the static initializer, so the bill's metadata must be resolvable when this
	 * class first loads; a failure here fails class initialization.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

	public static final String ID = "id";
	public static final String TABLE_NAME = "tk_eafc_destruction_info";
	public static final String BILLNO = "billno";
	public static final String BILLSTATUS = "billstatus";
	public static final String CREATOR = "creator";
	public static final String MODIFIER = "modifier";
	public static final String AUDITOR = "auditor";
	public static final String AUDITDATE = "auditdate";
	public static final String MODIFYTIME = "modifytime";
	public static final String CREATETIME = "createtime";
	public static final String ORG = "org";
	/**
	 * Key of the entry collection; every ENTRYENTITY_ constant below is a field of it and appears
	 * in ALLPROPERTY prefixed with eafc_entryentity.
	 */
	public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = ("eafc_entryentity");
	public static final String ENTRYENTITY_ARCHIVE_NUM = "eafc_archive_num";
	public static final String ENTRYENTITY_FILE_SIGN = "eafc_file_sign";
	public static final String ENTRYENTITY_ITEM_ORG = "eafc_item_org";
	public static final String ENTRYENTITY_PERIOD = "eafc_period";
	public static final String ENTRYENTITY_BOOK_TYPE = "eafc_book_type";
	public static final String ENTRYENTITY_ENCRYPT_TYPE = "eafc_encrypt_type";
	public static final String ENTRYENTITY_ENTITY_STATUS = "eafc_entity_status";
	public static final String ENTRYENTITY_ITEM_DIMENSION = "eafc_item_dimension";
	public static final String ENTRYENTITY_FILE_PAGE = "eafc_file_page";
	public static final String ENTRYENTITY_FILE_COUNT = "eafc_file_count";
	public static final String ENTRYENTITY_COMBOFIELD = "eafc_combofield";
	public static final String ENTRYENTITY_STORAGE_PERIOD = "eafc_storage_period";
	public static final String ENTRYENTITY_FEXPIRE_TIME = "eafc_fexpire_time";
	public static final String ENTRYENTITY_ARCHIVETIME = "eafc_archivetime";
	public static final String ENTRYENTITY_ITEM_APPRAISE_BATCH = "eafc_item_appraise_batch";
	public static final String ENTRYENTITY_RELATION_FID = "eafc_relation_fid";
	public static final String DESTRUCTION_NAME = "eafc_destruction_name";
	public static final String BATCHNUM = "eafc_batchnum";
	public static final String DIMENSION = "eafc_dimension";
	public static final String OPERATOR = "eafc_operator";
	public static final String OPERATOR_ORG = "eafc_operator_org";
	public static final String REASON = "eafc_reason";
	public static final String ONLINE_DESC = "eafc_online_desc";
	public static final String OFFLINE_DESC = "eafc_offline_desc";
	public static final String BACKUP_DESC = "eafc_backup_desc";
	public static final String STATUS = "eafc_status";
	public static final String APPRAISE_BATCHNUM = "eafc_appraise_batchnum";
	public static final String DESTRUCTION_TIME = "eafc_destruction_time";
	public static final String ITEM_COUNT = "eafc_item_count";
	/**
	 * Header keys plus every entry field in dotted entry.field form, including the entry's own id.
	 * The string is written out literally, so it does not follow a change to any constant above
	 * and must be edited along with it.
	 */
	public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_entryentity.id,eafc_entryentity.eafc_archive_num,eafc_entryentity.eafc_file_sign,eafc_entryentity.eafc_item_org,eafc_entryentity.eafc_period,eafc_entryentity.eafc_book_type,eafc_entryentity.eafc_encrypt_type,eafc_entryentity.eafc_entity_status,eafc_entryentity.eafc_item_dimension,eafc_entryentity.eafc_file_page,eafc_entryentity.eafc_file_count,eafc_entryentity.eafc_combofield,eafc_entryentity.eafc_storage_period,eafc_entryentity.eafc_fexpire_time,eafc_entryentity.eafc_archivetime,eafc_entryentity.eafc_item_appraise_batch,eafc_entryentity.eafc_relation_fid,eafc_destruction_name,eafc_batchnum,eafc_dimension,eafc_operator,eafc_operator_org,eafc_reason,eafc_online_desc,eafc_offline_desc,eafc_backup_desc,eafc_status,eafc_appraise_batchnum,eafc_destruction_time,eafc_item_count";
	/**
	 * The same header keys as ALLPROPERTY with every eafc_entryentity field left out.
	 */
	public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_destruction_name,eafc_batchnum,eafc_dimension,eafc_operator,eafc_operator_org,eafc_reason,eafc_online_desc,eafc_offline_desc,eafc_backup_desc,eafc_status,eafc_appraise_batchnum,eafc_destruction_time,eafc_item_count";

	/**
	 * Bill status codes are letters rather than digits: "A" is saved as draft, "B" submitted, "C"
	 * audited.
	 */
	public static enum Billstatus{
		
		/**
		 * The label is loaded once, when the enum initializes; getName returns that stored string
		 * afterwards.
		 */
		VAR_A(ResManager.loadKDString("暂存", "EafcDestructionInfoConstant_0", "eafc-base", new Object[0]), "A"),
		VAR_B(ResManager.loadKDString("已提交", "EafcDestructionInfoConstant_1", "eafc-base", new Object[0]), "B"),
		VAR_C(ResManager.loadKDString("已审核", "EafcDestructionInfoConstant_2", "eafc-base", new Object[0]), "C");


		private String name;
		private String value;

		private Billstatus(String name, String value)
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
		 * The comparison is exact and case-sensitive, so "a" returns null rather than VAR_A; null
		 * or an unknown code also returns null.
		 */
		public static Billstatus getEnumByValue(String value) {
			Billstatus[] tmpEnums = values();
			for (Billstatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * Codes "1" to "4" run from public through secret and confidential to top secret.
	 */
	public static enum EncryptType{
		
		VAR_1(ResManager.loadKDString("公开", "EafcDestructionInfoConstant_3", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("秘密", "EafcDestructionInfoConstant_4", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("机密", "EafcDestructionInfoConstant_5", "eafc-base", new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("绝密", "EafcDestructionInfoConstant_6", "eafc-base", new Object[0]), "4");

		private String name;
		private String value;

		private EncryptType(String name, String value)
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
		 * Compares against the label loaded at enum initialization, so only that exact text
		 * matches; a label in another language, or null, returns null. Example: passing getName()
		 * of VAR_3 returns VAR_3.
		 */
		public static EncryptType getEnumByName(String name) {
			EncryptType[] tmpEnums = values();
			for (EncryptType tmpEnum : tmpEnums) {
				if (tmpEnum.getName().equals(name)) {
					return tmpEnum;
				}
			}
			return null;
		}
		
		/**
		 * Linear scan over the four constants; an unknown code or null returns null.
		 */
		public static EncryptType getEnumByValue(String value) {
			EncryptType[] tmpEnums = values();
			for (EncryptType tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * "1" is physical, "2" electronic and "3" mixed.
	 */
	public static enum EntityStatus{
		
		VAR_1(ResManager.loadKDString("实物", "EafcDestructionInfoConstant_7", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("电子", "EafcDestructionInfoConstant_8", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("混合", "EafcDestructionInfoConstant_9", "eafc-base", new Object[0]), "3");

		private String name;
		private String value;

		private EntityStatus(String name, String value)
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

		public static EntityStatus getEnumByValue(String value) {
			EntityStatus[] tmpEnums = values();
			for (EntityStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * "1" is open, "2" controlled and "3" deferred opening.
	 */
	public static enum Combofield{
		
		VAR_1(ResManager.loadKDString("开放", "EafcDestructionInfoConstant_10", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("控制", "EafcDestructionInfoConstant_11", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("延期开放", "EafcDestructionInfoConstant_12", "eafc-base", new Object[0]), "3");


		private String name;
		private String value;

		private Combofield(String name, String value)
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
		 * Matches the stored label exactly, as in EncryptType.getEnumByName, and returns null when
		 * no label equals the argument.
		 */
		public static Combofield getEnumByName(String name) {
			Combofield[] tmpEnums = values();
			for (Combofield tmpEnum : tmpEnums) {
				if (tmpEnum.getName().equals(name)) {
					return tmpEnum;
				}
			}
			return null;
		}
		
		/**
		 * An unknown code or null returns null.
		 */
		public static Combofield getEnumByValue(String value) {
			Combofield[] tmpEnums = values();
			for (Combofield tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * The codes are plain codes, not year counts: "1" stands for 10 years, "2" for 30 years and
	 * "3" for permanent, so the value cannot be used as a number of years.
	 */
	public static enum StoragePeriod{
		
		VAR_1(ResManager.loadKDString("10年", "EafcDestructionInfoConstant_13", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("30年", "EafcDestructionInfoConstant_14", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("永久", "EafcDestructionInfoConstant_15", "eafc-base", new Object[0]), "3");


		private String name;
		private String value;

		private StoragePeriod(String name, String value)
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

		public static StoragePeriod getEnumByValue(String value) {
			StoragePeriod[] tmpEnums = values();
			for (StoragePeriod tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * "1" is volume level and "2" is file level.
	 */
	public static enum Dimension{
		
		VAR_1(ResManager.loadKDString("案卷级", "EafcDestructionInfoConstant_16", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("文件级", "EafcDestructionInfoConstant_17", "eafc-base", new Object[0]), "2");


		private String name;
		private String value;

		private Dimension(String name, String value)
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
		 * Returns null for a code other than "1" or "2".
		 */
		public static Dimension getEnumByValue(String value) {
			Dimension[] tmpEnums = values();
			for (Dimension tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * Codes run from "1" to "3": awaiting disposal, disposal in progress, disposed. This enum has
	 * no "0" code, unlike EafcDeliverTaskConstant.Status, which shares its simple name. Referring
	 * to the wrong outer class changes which codes resolve.
	 */
	public static enum Status{
		
		VAR_1(ResManager.loadKDString("待处置", "EafcDestructionInfoConstant_18", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("处置中", "EafcDestructionInfoConstant_19", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("已处置", "EafcDestructionInfoConstant_20", "eafc-base", new Object[0]), "3");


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
		 * Scans values() in order and returns the single constant with an equal code. Example: "3"
		 * gives VAR_3, while "0" gives null.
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
}
