/*
 * Holds the field keys, the table name and the coded values of the volume-assembly detail log
 * entity. Its property lists hold the same comma-separated keys in declaration order and must be
 * extended together. Note that ORG maps to the unprefixed key "org", and that both CREATOR
 * ("creator") and EAFC_CREATOR ("eafc_creator") exist as distinct fields. The nested enums turn
 * stored status and type codes into labels and back; each is its own class.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * 组卷明细日志
 */
public class EafcArchiveDetailLogConstant
{

	/**
	 * This is a constant, so using it does not initialize the class. DT is read from the metadata
	 * cache when the class is first initialized. If that read throws, DT is unusable for the life
	 * of the class loader.
	 */
	public final static String FORMBILLID = "eafc_archive_detail_log";
	//动态对象类型
	public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	
	//单据标识
	public final static String ID = "id";
	//数据库表名
	public final static String TABLE_NAME = "tk_eafc_archive_detaillog";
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
	//组织
	public final static String ORG = "org";
	//批次号    eafc_batch_num
	public final static String BATCH_NUM = "eafc_batch_num";
	//档案编号
	public final static String FILE_CODE = "eafc_file_code";
	//文件标识
	public final static String FILE_SIGN = "eafc_file_sign";
	//描述
	public final static String DESC = "eafc_desc";
	//状态
	public final static String STATUS = "eafc_status";
	//类型
	public final static String TYPE = "eafc_type";
	//账簿类型
	public final static String BOOK_TYPE = "eafc_book_type";
	//会计期间
	public final static String PERIOD = "eafc_period";
	//创建人
	public final static String EAFC_CREATOR = "eafc_creator";
	//业务单ID
	public final static String BILLID = "eafc_billid";
	//业务摘要
	public final static String BUSINESS = "eafc_business";
	//差异凭证
	public final static String APPEND_DIFFER = "eafc_append_differ";
	//差异原始凭证
	public final static String REFBILL_DIFFER = "eafc_refbill_differ";

	//所有字段
	public final static String ALLPROPERTY =
			"id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batch_num,eafc_file_code,eafc_file_sign,eafc_desc,eafc_status,eafc_type,eafc_book_type,eafc_period,eafc_creator,eafc_billid,eafc_business,eafc_append_differ,eafc_refbill_differ";
	//主表所有字段
	public final static String HEADPROPERTY =
			"id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batch_num,eafc_file_code,eafc_file_sign,eafc_desc,eafc_status,eafc_type,eafc_book_type,eafc_period,eafc_creator,eafc_billid,eafc_business,eafc_append_differ,eafc_refbill_differ";

	
	//单据状态billstatus
	public enum Billstatus
	{
		/**
		 * The bill status codes "A", "B" and "C" each carry a label loaded once under this class's
		 * resource keys.
		 */
		VAR_A(ResManager.loadKDString("暂存", "EafcArchiveDetailLogConstant_0", "eafc-base", new Object[0]),
				"A"), //暂存
		VAR_B(ResManager.loadKDString("已提交", "EafcArchiveDetailLogConstant_1", "eafc-base", new Object[0]),
				"B"), //已提交
		VAR_C(ResManager.loadKDString("已审核", "EafcArchiveDetailLogConstant_2", "eafc-base", new Object[0]),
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
		 * There are nine codes, "1" to "9". "1" to "3" are receive in progress, succeeded and
		 * failed; "4" to "6" are return in progress, succeeded and failed. "7" is receive
		 * checking, "8" is automatic volume assembly and "9" is done. These differ from the
		 * archive status sets, so a code such as "3" means receive failed here but archive failed
		 * in the record logs.
		 */
		VAR_1(ResManager.loadKDString("接收中", "EafcArchiveDetailLogConstant_3", "eafc-base", new Object[0]),
				"1"), //接收中
		VAR_2(ResManager.loadKDString("接收成功", "EafcArchiveDetailLogConstant_4", "eafc-base", new Object[0]),
				"2"), //接收成功
		VAR_3(ResManager.loadKDString("接收失败", "EafcArchiveDetailLogConstant_5", "eafc-base", new Object[0]),
				"3"), //接收失败
		VAR_4(ResManager.loadKDString("退回中", "EafcArchiveDetailLogConstant_6", "eafc-base", new Object[0]),
				"4"), //退回中
		VAR_5(ResManager.loadKDString("退回成功", "EafcArchiveDetailLogConstant_7", "eafc-base", new Object[0]),
				"5"), //退回成功
		VAR_6(ResManager.loadKDString("退回失败", "EafcArchiveDetailLogConstant_8", "eafc-base", new Object[0]),
				"6"),//退回失败
		VAR_7(ResManager.loadKDString("接收检测中", "EafcArchiveDetailLogConstant_9", "eafc-base", new Object[0]),
				"7"),//接收检测中
		VAR_8(ResManager.loadKDString("自动组卷中", "EafcArchiveDetailLogConstant_10", "eafc-base", new Object[0]),
				"8"),//自动组卷中
		VAR_9(ResManager.loadKDString("已完成", "EafcArchiveDetailLogConstant_11", "eafc-base", new Object[0]),
				"9");//已完成
		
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
		 * Returns null for "10" or "0", since only the single-digit codes "1" to "9" exist.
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
	
	//类型 eafc_type
	public enum Type
	{
		/**
		 * The change-type codes are "1" for add, "2" for modify and "3" for delete. Each equals
		 * its constant's ordinal plus one, but stored values rely only on the string code.
		 */
		VAR_1(ResManager.loadKDString("新增", "EafcArchiveDetailLogConstant_12", "eafc-base", new Object[0]),
				"1"), //新增
		VAR_2(ResManager.loadKDString("修改", "EafcArchiveDetailLogConstant_13", "eafc-base", new Object[0]),
				"2"), //修改
		VAR_3(ResManager.loadKDString("删除", "EafcArchiveDetailLogConstant_14", "eafc-base", new Object[0]),
				"3");//删除
		
		// 名称
		private String name;
		// 值
		private String value;
		
		Type(String name, String value)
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
		 * Scans all three constants. A missing or null type code gives null, not a default.
		 */
		public static Type getEnumByValue(String value)
		{
			Type[] tmpEnums = Type.values();
			for (Type tmpEnum : tmpEnums)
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
