/*
 * Holds the field keys, the table name and the coded value sets of the archive-record bill log
 * entity, so that other code can read and write its rows without hard-coded strings. ALLPROPERTY
 * and HEADPROPERTY carry the same comma-separated keys, with no spaces, in the order the key
 * constants are declared. Adding a field therefore means adding a constant and appending its key
 * to both lists. Each nested enum pairs a stored code with a label and maps a code back to its
 * constant. The enums are separate classes, so loading one does not run this class's metadata
 * lookup.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * 归档明细日志
 */
public class EafcArcRecordBilLogConstant
{

	/**
	 * This is a compile-time constant, so reading it does not initialize the class. DT below is
	 * looked up from the metadata cache once, when the class is first initialized. If that lookup
	 * throws, the class fails to initialize, and every later use of DT fails as well.
	 */
	public final static String FORMBILLID = "eafc_arc_record_bil_log";
	//动态对象类型
	public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	
	//单据标识
	public final static String ID = "id";
	//数据库表名
	public final static String TABLE_NAME = "tk_eafc_arc_record_billog";
	//单据编号
	public final static String BILLNO = "billno";
	//单据状态
	public final static String BILLSTATUS = "billstatus";
	//创建人
	public final static String CREATOR = "creator";
	//修改人
	public final static String MODIFIER = "modifier";
	//审核人
	public final static String AUDITOR = "auditor";
	//审核日期
	public final static String AUDITDATE = "auditdate";
	//修改日期
	public final static String MODIFYTIME = "modifytime";
	//创建日期
	public final static String CREATETIME = "createtime";
	//档案登记编号
	public final static String ARCHIVENUM = "eafc_archivenum";
	//目录
	public final static String CATALOGUE = "eafc_catalogue";
	//组织
	public final static String ORG = "eafc_org";
	//账簿类型
	public final static String BOOK_TYPE = "eafc_book_type";
	//状态描述
	public final static String STATUS_DESC = "eafc_status_desc";
	//档案编号
	public final static String CODE = "eafc_code";
	//文件标识
	public final static String FILE_SIGN = "eafc_file_sign";
	//状态
	public final static String STATUS = "eafc_status";
	//凭证id
	public final static String PKID = "eafc_pkid";
	//关联卷id
	public final static String REL_VOLUME_ID = "eafc_rel_volume_id";
	//卷内顺序号
	public final static String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
	//基础数据
	public final static String BASEDATAFIELD = "eafc_basedatafield";
	//业务摘要
	public final static String BUSINESS = "eafc_business";
	//会计期间
	public final static String PERIOD = "eafc_period";
	//保管期限
	public final static String STORAGE_PERIOD = "eafc_storage_period";
	//实体状态
	public final static String ENTITY_STATUS = "eafc_entity_status";
	//密级
	public final static String ENCRYPT_TYPE = "eafc_encrypt_type";
	//附件数
	public final static String FILECOUNT = "eafc_filecount";
	//页数
	public final static String PAGECOUNT = "eafc_pagecount";
	//责任人
	public final static String DUTY_USER = "eafc_duty_user";
	//来源系统
	public final static String SOURCE_SYSTEM = "eafc_source_system";
	//开放日志
	public final static String OPEN_LOG = "eafc_open_log";
	//归档组织
	public final static String ARCORG = "eafc_arcorg";
	
	//所有字段
	public final static String ALLPROPERTY =
		"id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_catalogue,eafc_org,eafc_book_type,eafc_status_desc,eafc_code,eafc_file_sign,eafc_status,eafc_pkid,eafc_rel_volume_id,eafc_volume_serial_no,eafc_basedatafield,eafc_business,eafc_period,eafc_storage_period,eafc_entity_status,eafc_encrypt_type,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_source_system,eafc_open_log,eafc_arcorg";
	//主表所有字段
	public final static String HEADPROPERTY =
		"id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_catalogue,eafc_org,eafc_book_type,eafc_status_desc,eafc_code,eafc_file_sign,eafc_status,eafc_pkid,eafc_rel_volume_id,eafc_volume_serial_no,eafc_basedatafield,eafc_business,eafc_period,eafc_storage_period,eafc_entity_status,eafc_encrypt_type,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_source_system,eafc_open_log,eafc_arcorg";
	
	//单据状态 billstatus
	public enum Billstatus
	{
		/**
		 * The bill status codes are "A", "B" and "C". Each label is fetched through ResManager
		 * under its own key when the enum is first initialized. It is then kept in the field, so
		 * getName returns that first result every time.
		 */
		VAR_A(ResManager.loadKDString("暂存", "EafcArcRecordBilLogConstant_0", "eafc-base", new Object[0]),
				"A"), //暂存
		VAR_B(ResManager.loadKDString("已提交", "EafcArcRecordBilLogConstant_1", "eafc-base", new Object[0]),
				"B"), //已提交
		VAR_C(ResManager.loadKDString("已审核", "EafcArcRecordBilLogConstant_2", "eafc-base", new Object[0]),
				"C"); //已审核
		
		// 名称
		private String name;
		// 值
		private String value;
		
		/**
		 * Runs once per constant during enum initialization, storing the loaded label and the
		 * stored code.
		 */
		Billstatus(String name, String value)
		{
			this.name = name;
			this.value = value;
		}
		
		public String getName()
		{
			return name;
		}
		
		public String getValue()
		{
			return value;
		}
		
		/**
		 * Scans the constants in declaration order and returns the first whose code equals the
		 * argument exactly. For example, "B" gives VAR_B, while "b" or " B" give null.
		 */
		public static Billstatus getEnumByValue(String value)
		{
			Billstatus[] tmpEnums = Billstatus.values();
			for (Billstatus tmpEnum : tmpEnums)
			{
				// The call is made on the constant's non-null code, so a null argument simply
				// fails to match and throws nothing.
				if (tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			// Reached for any unknown or null code, so callers must check for null before calling
			// getName or getValue.
			return null;
		}
	}
	
	//状态 eafc_status
	public enum Status
	{
		/**
		 * The codes "1" to "6" are stored as strings. "1" to "3" cover archiving in progress, done
		 * and failed; "4" to "6" cover the same three states for reverse archiving. Each code is
		 * one more than its constant's ordinal, so VAR_4 has ordinal 3. Stored data relies on the
		 * code, not the ordinal.
		 */
		VAR_1(ResManager.loadKDString("归档中", "EafcArcRecordBilLogConstant_3", "eafc-base", new Object[0]),
				"1"), //归档中
		VAR_2(ResManager.loadKDString("已归档", "EafcArcRecordBilLogConstant_4", "eafc-base", new Object[0]),
				"2"), //已归档
		VAR_3(ResManager.loadKDString("归档失败", "EafcArcRecordBilLogConstant_5", "eafc-base", new Object[0]),
				"3"), //归档失败
		VAR_4(ResManager.loadKDString("反归档中", "EafcArcRecordBilLogConstant_6", "eafc-base", new Object[0]),
				"4"), //反归档中
		VAR_5(ResManager.loadKDString("反归档", "EafcArcRecordBilLogConstant_7", "eafc-base", new Object[0]),
				"5"), //反归档
		VAR_6(ResManager.loadKDString("反归档失败", "EafcArcRecordBilLogConstant_8", "eafc-base", new Object[0]),
				"6");//反归档失败
		
		// 名称
		private String name;
		// 值
		private String value;
		
		Status(String name, String value)
		{
			this.name = name;
			this.value = value;
		}
		
		public String getName()
		{
			return name;
		}
		
		public String getValue()
		{
			return value;
		}
		
		/**
		 * Does the same exact string match as the other lookups: "01" or 1 passed as text "1.0" do
		 * not match VAR_1 and give null.
		 */
		public static Status getEnumByValue(String value)
		{
			Status[] tmpEnums = Status.values();
			for (Status tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	//保管期限 eafc_storage_period
	public enum StoragePeriod
	{
		/**
		 * These codes are not year counts. "1" means 10 years, "2" means 30 years and "3" means
		 * permanent, so the code must not be parsed as a number of years.
		 */
		VAR_1(ResManager.loadKDString("10年", "EafcArcRecordBilLogConstant_9", "eafc-base", new Object[0]),
				"1"), //10年
		VAR_2(ResManager.loadKDString("30年", "EafcArcRecordBilLogConstant_10", "eafc-base", new Object[0]),
				"2"), //30年
		VAR_3(ResManager.loadKDString("永久", "EafcArcRecordBilLogConstant_11", "eafc-base", new Object[0]),
				"3"); //永久
		
		// 名称
		private String name;
		// 值
		private String value;
		
		StoragePeriod(String name, String value)
		{
			this.name = name;
			this.value = value;
		}
		
		public String getName()
		{
			return name;
		}
		
		public String getValue()
		{
			return value;
		}
		
		public static StoragePeriod getEnumByValue(String value)
		{
			StoragePeriod[] tmpEnums = StoragePeriod.values();
			for (StoragePeriod tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	//实体状态 eafc_entity_status
	public enum EntityStatus
	{
		/**
		 * There are only two codes: "1" for electronic only, and "2" for electronic plus paper.
		 */
		VAR_1(ResManager.loadKDString("电子", "EafcArcRecordBilLogConstant_12", "eafc-base", new Object[0]),
				"1"), //电子
		VAR_2(ResManager.loadKDString("电子+纸质", "EafcArcRecordBilLogConstant_13", "eafc-base", new Object[0]),
				"2");  //电子+纸质
		
		// 名称
		private String name;
		// 值
		private String value;
		
		EntityStatus(String name, String value)
		{
			this.name = name;
			this.value = value;
		}
		
		public String getName()
		{
			return name;
		}
		
		public String getValue()
		{
			return value;
		}
		
		public static EntityStatus getEnumByValue(String value)
		{
			EntityStatus[] tmpEnums = EntityStatus.values();
			for (EntityStatus tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	//密级 eafc_encrypt_type
	public enum EncryptType{
		/**
		 * The four secrecy levels take codes "1" to "4". These rise in the same order as the
		 * labels, from public to top secret.
		 */
		VAR_1(ResManager.loadKDString("公开", "EafcArcRecordBilLogConstant_14", "eafc-base", new Object[0]),
				"1"),//公开
		VAR_2(ResManager.loadKDString("秘密", "EafcArcRecordBilLogConstant_15", "eafc-base", new Object[0]),
				"2"),//秘密
		VAR_3(ResManager.loadKDString("机密", "EafcArcRecordBilLogConstant_16", "eafc-base", new Object[0]),
				"3"),//机密
		VAR_4(ResManager.loadKDString("绝密", "EafcArcRecordBilLogConstant_17", "eafc-base", new Object[0]),
				"4");//绝密
		
		// 名称
		private String name;
		// 值
		private String value;
		
		EncryptType(String name, String value)
		{
			this.name = name;
			this.value = value;
		}
		
		public String getName()
		{
			return name;
		}
		
		public String getValue()
		{
			return value;
		}
		
		/**
		 * An unknown level code, such as "5", gives null rather than a default level.
		 */
		public static EncryptType getEnumByValue(String value)
		{
			EncryptType[] tmpEnums = EncryptType.values();
			for (EncryptType tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	//开放日志 eafc_open_log
	public enum OpenLog
	{
		/**
		 * The open-log codes are "1" for open, "2" for controlled and "3" for delayed opening.
		 */
		VAR_1(ResManager.loadKDString("开放", "EafcArcRecordBilLogConstant_18", "eafc-base", new Object[0]),
				"1"), //开放
		VAR_2(ResManager.loadKDString("控制", "EafcArcRecordBilLogConstant_19", "eafc-base", new Object[0]),
				"2"), //控制
		VAR_3(ResManager.loadKDString("延期开放", "EafcArcRecordBilLogConstant_20", "eafc-base", new Object[0]),
				"3");//延期开放
		
		// 名称
		private String name;
		// 值
		private String value;
		
		OpenLog(String name, String value)
		{
			this.name = name;
			this.value = value;
		}
		
		public String getName()
		{
			return name;
		}
		
		public String getValue()
		{
			return value;
		}
		
		/**
		 * Uses the same linear scan as the other enums. The code is compared with equals, so the
		 * match is case- and whitespace-sensitive.
		 */
		public static OpenLog getEnumByValue(String value)
		{
			OpenLog[] tmpEnums = OpenLog.values();
			for (OpenLog tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	
}
