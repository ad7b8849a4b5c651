/*
 * Holds the string keys that name the fpy_formal_archive entity, its table, its header fields and
 * its entry-row fields. It also holds three enums that pair a stored code with a localized label:
 * bill status, format and operation type. DT resolves the entity type from the metadata cache by
 * FORMBILLID when the class is initialized. ALLPROPERTY lists the header keys followed by the
 * entryentity-prefixed entry keys as one comma-separated selection, while HEADPROPERTY stops at
 * the header keys. Each enum turns a code back into its constant by a linear search.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 *  立项档案
 */
public class EafcFormalArchiveConstant {
	/**
	 * Entity number used as the metadata-cache key for DT, so changing it changes which entity
	 * type DT resolves to.
	 */
	public static final String FORMBILLID  = "fpy_formal_archive";

	/** 动态实体类型:主表类型 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	/**
	 * Primary-key field name, and the first entry in both ALLPROPERTY and HEADPROPERTY; those
	 * lists are literal strings, so renaming any key in this class also requires editing the
	 * matching entry in them by hand.
	 */
	public static final String ID = "id";
	/** table name */
	public static final String TABLE_NAME  = "tk_fpy_formal_archive";
	/** 单据编号 */
	public static final String BILLNO = "billno";
	/** 单据状态 [A:暂存,B:已提交,C:已审核,] */
	public static final String BILLSTATUS = "billstatus";
	/** 创建人 */
	public static final String CREATOR = "creator";
	/** 修改人 */
	public static final String MODIFIER = "modifier";
	/** 审核人 */
	public static final String AUDITOR = "auditor";
	/** 审核日期 */
	public static final String AUDITDATE = "auditdate";
	/** 修改时间 */
	public static final String MODIFYTIME = "modifytime";
	/** 创建时间 */
	public static final String CREATETIME = "createtime";
	/** 档案组织 */
	public static final String ORG = "eafc_arcorg";
	/** 档号账套类型 */
	public static final String EAFC_BOOK_TYPE = "eafc_book_type";
	/** 业务类型 */
	public static final String EAFC_BUSINESS = "fpy_eafc_business";
	/** 卷/册数 */
	public static final String VOLUME_COUNT = "fpy_eafc_volume_count";
	/** 件/页数 */
	public static final String FILE_COUNT = "fpy_eafc_file_count";
	/** 条线类型 */
	public static final String LINE_TYPE = "fpy_eafc_line_type";
	/** 操作类型 */
	public static final String OPTYPE = "optype";
	/** 档号规则维度 */
	public static final String DIMENSION = "fpy_eafc_dimension";
	/** 归档申请人ID */
	public static final String ARCHIVE_USER = "fpy_eafc_archive_user";
	/** 计划组织[User_Org] */
	public static final String USER_ORG = "fpy_eafc_user_org";
	/** 用户组织 */
	public static final String USER_ORG_NEW = "eafc_user_org";
	/**   业务组织*/
	public static final String CURRENT_ORG = "fpy_eafc_current_org";
	/** 档案组织 */
	public static final String ARCHIVE_ORG = "fpy_eafc_archive_org";
	/** 归档计划日期 */
	public static final String ARCHIVE_DATE = "fpy_eafc_archive_date";
	/** 立项编码 */
	public static final String EAFC_MARK = "fpy_eafc_mark";
	/** 档案组织 */
	public static final String ENTRYENTITY_FPY_EAFC_ARCORG2 = "fpy_eafc_arcorg2";
	/** 卷(册)名称 */
	public static final String ENTRYENTITY_FPY_EAFC_VOLUME_NAME = "fpy_eafc_volume_name";
	/** 卷(册)号 */
	public static final String ENTRYENTITY_FPY_EAFC_VOLUME = "fpy_eafc_volume";
	/** 归档阶段 */
	public static final String ENTRYENTITY_FPY_EAFC_PERIOD = "fpy_eafc_period";
	/** 实体状态 */
	public static final String ENTRYENTITY_FPY_EAFC_ENTITY_STATUS = "fpy_eafc_entity_status";
	/** 是否加密 */
	public static final String ENTRYENTITY_FPY_EAFC_ENCRYPT_TYPE = "fpy_eafc_encrypt_type";
	/** 保管期限 */
	public static final String ENTRYENTITY_FPY_EAFC_STORAGE_PERIOD = "fpy_eafc_storage_period";
	/** 开放日志 */
	public static final String ENTRYENTITY_FPY_EAFC_OPEN_LOG = "fpy_eafc_open_log";
	/** 卷(册)所属位置 */
	public static final String ENTRYENTITY_FPY_EAFC_LOCATION_VOLUME = "fpy_eafc_location_volume";
	/** 卷(册)描述 */
	public static final String ENTRYENTITY_FPY_EAFC_DESC = "fpy_eafc_desc";
	/** 卷(册)ID */
	public static final String ENTRYENTITY_FPY_EAFC_VOLUME_ID = "fpy_eafc_volume_id";
	/** 全属性 */
	public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_arcorg,eafc_book_type,fpy_eafc_business,fpy_eafc_volume_count,fpy_eafc_file_count,fpy_eafc_line_type,fpy_eafc_dimension,fpy_eafc_archive_user,fpy_eafc_user_org,fpy_eafc_current_org,fpy_eafc_archive_org,fpy_eafc_archive_date,fpy_eafc_mark,entryentity.fpy_eafc_arcorg2,entryentity.fpy_eafc_volume_name,entryentity.fpy_eafc_volume,entryentity.fpy_eafc_period,entryentity.fpy_eafc_entity_status,entryentity.fpy_eafc_encrypt_type,entryentity.fpy_eafc_storage_period,entryentity.fpy_eafc_open_log,entryentity.fpy_eafc_location_volume,entryentity.fpy_eafc_desc,entryentity.fpy_eafc_volume_id";
	/** 头属性 */
	public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_arcorg,eafc_book_type,fpy_eafc_business,fpy_eafc_volume_count,fpy_eafc_file_count,fpy_eafc_line_type,fpy_eafc_dimension,fpy_eafc_archive_user,fpy_eafc_user_org,fpy_eafc_current_org,fpy_eafc_archive_org,fpy_eafc_archive_date,fpy_eafc_mark";
	
	/** 单据状态枚举类 */
	public enum Billstatus {
		/**
		 * Each label is fetched once through ResManager.loadKDString when the enum is initialized,
		 * using the given default text, the resource key and the eafc-base project. The second
		 * argument is the code stored in the BILLSTATUS field.
		 */
		VAR_A(ResManager.loadKDString("暂存", "EafcFormalArchiveConstant_0", "eafc-base", new Object[0]), "A"),
		VAR_B(ResManager.loadKDString("已提交", "EafcFormalArchiveConstant_1", "eafc-base", new Object[0]), "B"),
		VAR_C(ResManager.loadKDString("已审核", "EafcFormalArchiveConstant_2", "eafc-base", new Object[0]), "C");
		
		/**
		 * Localized label, set only in the constructor and therefore fixed for the life of the
		 * constant.
		 */
		private String name;

        private String value;

        Billstatus(String name, String value) {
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
         * Maps a stored code back to its constant by scanning values() in declaration order.
         * Because equals is called on the constant's own code, a null or unknown argument such as
         * "D" falls through and returns null instead of throwing, so callers must handle a null
         * result.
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
	
	/** 格式枚举类 */
	public enum Format {
		/**
		 * Format codes are the strings "1" to "3" and are compared as text, so a padded " 1" or
		 * "01" finds no match in getEnumByValue.
		 */
		VAR_1(ResManager.loadKDString("电子", "EafcFormalArchiveConstant_3", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("电子+纸质", "EafcFormalArchiveConstant_4", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("混合", "EafcFormalArchiveConstant_5", "eafc-base", new Object[0]), "3");
		
		private String name;

        private String value;

        Format(String name, String value) {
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
         * Same lookup as in Billstatus: null or unmatched codes return null.
         */
        public static Format getEnumByValue(String value) {
            Format[] tmpEnums = values();
            for (Format tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
	}
	
	/** 操作类型枚举类 */
	public enum OpType {
		/**
		 * Operation codes reuse the letters A and B that Billstatus also uses, so a raw code does
		 * not identify its enum. Resolve it through the enum that belongs to the field it came
		 * from, for example OpType for OPTYPE.
		 */
		VAR_A(ResManager.loadKDString("归档", "EafcFormalArchiveConstant_6", "eafc-base", new Object[0]), "A"),
		VAR_B(ResManager.loadKDString("反归档", "EafcFormalArchiveConstant_7", "eafc-base", new Object[0]), "B");
		
		private String name;

        private String value;

        OpType(String name, String value) {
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
         * Linear lookup over the two operation codes; for example "B" returns VAR_B and "C"
         * returns null.
         */
        public static OpType getEnumByValue(String value) {
            OpType[] tmpEnums = values();
            for (OpType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
	}
}
