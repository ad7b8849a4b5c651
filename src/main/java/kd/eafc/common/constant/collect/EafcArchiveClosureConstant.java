/*
 * Holds the field keys and the table name of the archive closure entity, which records an
 * operation, its times and its operator for an organization, book type and period. Its one enum
 * maps the closure status codes. The two property lists hold identical key strings.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * 封档
 */
public class EafcArchiveClosureConstant
{
	
	/**
	 * Reading this constant does not initialize the class. Touching DT triggers the metadata
	 * lookup once.
	 */
	public final static String FORMBILLID = "eafc_archive_closure";
	//动态对象类型
	public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	
	//单据标识
	public final static String ID = "id";
	//数据库表名
	public final static String TABLE_NAME = "t_eafc_archive_closure";
	//归档组织
	public final static String ARCORG = "eafc_arcorg";
	//账簿类型
	public final static String BOOK_TYPE = "eafc_book_type";
	//会计期间
	public final static String PERIOD = "eafc_period";
	//操作类型
	public final static String OPERATE_TYPE = "eafc_operate_type";
	//归档时间
	public final static String ARCHIVE_TIME = "eafc_archive_time";
	//封档状态
	public final static String ARCHIVED_STATUS = "eafc_archived_status";
	//操作时间
	public final static String OPERATE_TIME = "eafc_operate_time";
	//操作人
	public final static String OPERATOR = "eafc_operator";
	
	//所有字段
	public final static String ALLPROPERTY = "id,eafc_arcorg,eafc_book_type,eafc_period,eafc_operate_type,eafc_archive_time,eafc_archived_status,eafc_operate_time,eafc_operator";
	//主表所有字段
	public final static String HEADPROPERTY = "id,eafc_arcorg,eafc_book_type,eafc_period,eafc_operate_type,eafc_archive_time,eafc_archived_status,eafc_operate_time,eafc_operator";
	
	//封档状态
	public enum ArchivedStatus{
		/**
		 * The labels here are plain literals and are not loaded through ResManager, so they do not
		 * change with the resource language. The codes are "0" for not closed and "1" for closed.
		 */
		VAR_0("未封档","0"),//未封档
		VAR_1("已封档","1");//已封档
		
		// 名称
		private String name;
		// 值
		private String value;
		
		ArchivedStatus(String name, String value)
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
		 * Matches by exact code. "1" gives VAR_1, while anything else, null included, gives null.
		 */
		public static ArchivedStatus getEnumByValue(String value)
		{
			ArchivedStatus[] tmpEnums = ArchivedStatus.values();
			for (ArchivedStatus tmpEnum : tmpEnums)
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
