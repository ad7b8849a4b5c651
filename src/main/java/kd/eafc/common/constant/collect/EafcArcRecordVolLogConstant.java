/*
 * Holds the field keys, the table name and the status codes of the archive-record volume log
 * entity. Its property lists give the keys comma-separated, in the order the constants are
 * declared. ALLPROPERTY and HEADPROPERTY hold the same text, so a new field has to be appended to
 * both. Its Billstatus and Status enums are separate types from the same-named enums of the bill
 * log constants, even though their codes match. Code that imports both must qualify them.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * 归档卷日志
 */
public class EafcArcRecordVolLogConstant
{

	/**
	 * This is a constant, so reading it does not initialize the class. DT is resolved from the
	 * metadata cache on first initialization. Note that EAFC_BASEDATAFIELD below holds
	 * "eafc_eafc_basedatafield", which differs from the bill log's "eafc_basedatafield". Use each
	 * constant as written.
	 */
	public final static String FORMBILLID = "eafc_arc_record_vol_log";
	//动态对象类型
	public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	
	//单据标识
	public final static String ID = "id";
	//数据库表名
	public final static String TABLE_NAME = "tk_eafc_arc_record_vollog";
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
	//档案登记号
	public final static String ARCHIVENUM = "eafc_archivenum";
	//档案卷名称
	public final static String VOLUME_NAME = "eafc_volume_name";
	//组卷目录
	public final static String VOLUME = "eafc_volume";
	//会计期间
	public final static String SHOWPERIOD = "eafc_showperiod";
	//卷内目录模板
	public final static String CATALOGUE = "eafc_catalogue";
	//核算组织
	public final static String ORG = "eafc_org";
	//账簿类型
	public final static String BOOK_TYPE = "eafc_book_type";
	//状态
	public final static String STATUS = "eafc_status";
	//状态描述
	public final static String STATUS_DESC = "eafc_status_desc";
	//凭证ID
	public final static String PKID = "eafc_pkid";
	//基础数据
	public final static String EAFC_BASEDATAFIELD = "eafc_eafc_basedatafield";
	//业务摘要
	public final static String BUSINESS = "eafc_business";

	//归档组织
	public final static String ARCORG = "eafc_arcorg";
	
	//所有字段
	public final static String ALLPROPERTY = 
			"id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_volume_name,eafc_volume,eafc_showperiod,eafc_catalogue,eafc_org,eafc_book_type,eafc_status,eafc_status_desc,eafc_pkid,eafc_eafc_basedatafield,eafc_business,eafc_arcorg";
	//主表所有字段
	public final static String HEADPROPERTY = 
			"id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_volume_name,eafc_volume,eafc_showperiod,eafc_catalogue,eafc_org,eafc_book_type,eafc_status,eafc_status_desc,eafc_pkid,eafc_eafc_basedatafield,eafc_business,eafc_arcorg";
	
	//单据状态billstatus
	public enum Billstatus
	{
		/**
		 * The codes "A", "B" and "C" are the same as in the bill log. The labels come from this
		 * class's own resource keys and are loaded once when the enum is initialized.
		 */
		VAR_A(ResManager.loadKDString("暂存", "EafcArcRecordVolLogConstant_0", "eafc-base", new Object[0]),
				"A"), //暂存
		VAR_B(ResManager.loadKDString("已提交", "EafcArcRecordVolLogConstant_1", "eafc-base", new Object[0]),
				"B"), //已提交
		VAR_C(ResManager.loadKDString("已审核", "EafcArcRecordVolLogConstant_2", "eafc-base", new Object[0]),
				"C"); //已审核
		
		// 名称
		private String name;
		// 值
		private String value;
		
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
		 * Returns the constant whose code equals the argument. It returns null for any other
		 * string and for null itself, so callers must guard before dereferencing the result.
		 */
		public static Billstatus getEnumByValue(String value)
		{
			Billstatus[] tmpEnums = Billstatus.values();
			for (Billstatus tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value))
				{
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	//状态 eafc_status
	public enum Status
	{
		/**
		 * This set reuses the six archive and reverse-archive codes "1" to "6" of the bill log
		 * status, with identical labels under separate keys. Each code equals its ordinal plus
		 * one.
		 */
		VAR_1(ResManager.loadKDString("归档中", "EafcArcRecordVolLogConstant_3", "eafc-base", new Object[0]),
				"1"), //归档中
		VAR_2(ResManager.loadKDString("已归档", "EafcArcRecordVolLogConstant_4", "eafc-base", new Object[0]),
				"2"), //已归档
		VAR_3(ResManager.loadKDString("归档失败", "EafcArcRecordVolLogConstant_5", "eafc-base", new Object[0]),
				"3"), //归档失败
		VAR_4(ResManager.loadKDString("反归档中", "EafcArcRecordVolLogConstant_6", "eafc-base", new Object[0]),
				"4"), //反归档中
		VAR_5(ResManager.loadKDString("反归档", "EafcArcRecordVolLogConstant_7", "eafc-base", new Object[0]),
				"5"), //反归档
		VAR_6(ResManager.loadKDString("反归档失败", "EafcArcRecordVolLogConstant_8", "eafc-base", new Object[0]),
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
		 * The match is exact, so "7" or "" give null.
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
	
}
