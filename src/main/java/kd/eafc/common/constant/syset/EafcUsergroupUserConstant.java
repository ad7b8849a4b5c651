package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * <h1>用户组成员表单常量类</h1>
 * 
 */
public class EafcUsergroupUserConstant {
	
	//表单标识 
	public static final String FORMBILLID = "eafc_usergroup_user";
	//动态对象类型
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	//id
	public static final String ID = "id";
	//数据库表名
	public static final String TABLE_NAME = "tk_eafc_usergroup_user";
	
    /** number: 用户代码 **/
    public static final String NUMBER = "eafc_number";
    
    /** name: 姓名 **/
    public static final String NAME = "eafc_name";
    
    /** username: 用户名 **/
    public static final String USERNAME = "eafc_username";
    
    /** phone: 电话 **/
    public static final String PHONE = "eafc_phone";
    
    /** usertypes: 用户类型
     * UserTypes **/
    public static final String USERTYPES = "eafc_usertypes";
   
    /** email: 电邮 **/
    public static final String EMAIL = "eafc_email";
    
    /** useenddate: 使用截止日期
     * UseEndDate **/
    public static final String USEENDDATE = "eafc_useenddate";
    
    /** gender: 性别
     * Gender **/
    public static final String GENDER = "eafc_gender";
    
    /** usergroup: 基用户组 **/
	public static final String USERGROUP = "eafc_usergroup";
	
	/** pswstrategy: 密码策略用户组 **/
	public static final String PSWSTRATEGY = "eafc_pswstrategy";
	
	/** user_groupbase: 用户组成员基础资料 **/
	public static final String USER_GROUPBASE = "eafc_user_groupbase";

    /** gender: 性别 **/
    public static enum Gender {
    	
    	/**
    	 * Each label is resolved through ResManager once, when the enum class is initialised, and
    	 * kept for the life of the class. The resource keys must stay distinct within eafc-base.
    	 */
    	VAR_1(ResManager.loadKDString("男","EafcUsergroupUserConstant_0", "eafc-base")  , "1"),
    	VAR_2(ResManager.loadKDString("女","EafcUsergroupUserConstant_1", "eafc-base"), "2"),
    	/**
    	 * VAR_0 is declared last, so values() and ordinal() follow the order 1, 2, 0, not code
    	 * order.
    	 */
    	VAR_0(ResManager.loadKDString("保密","EafcUsergroupUserConstant_2", "eafc-base"), "0");
		
		private String name;
    	private String value;
		
		private Gender(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
		
		public static Gender getEnumByValue(String value) {
			Gender[] tmpEnums = Gender.values();
			for (Gender tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
    }

    /**
     * The second entry is the literal eafc_number, not a reference to NUMBER, so editing NUMBER
     * changes neither list. HEADPROPERTY has identical text but is built separately.
     */
    public static final String ALLPROPERTY = "id,eafc_number," + EafcUsergroupUserConstant.NAME + "," + USERNAME + "," + PHONE + "," + USERTYPES + "," + 
			EMAIL + "," + USEENDDATE + "," + GENDER + "," + USERGROUP + "," + PSWSTRATEGY + "," + USER_GROUPBASE;

    public static final String HEADPROPERTY = "id,eafc_number," + EafcUsergroupUserConstant.NAME + "," + USERNAME + "," + PHONE + "," + USERTYPES + "," + 
			EMAIL + "," + USEENDDATE + "," + GENDER + "," + USERGROUP + "," + PSWSTRATEGY + "," + USER_GROUPBASE;
}
