/*
 * Defines the property keys, entity and table names, field-selection lists and coded option sets
 * for a storage-manage bill. The bill has header fields for request and store details, and entry
 * rows that describe boxes, volumes or files. Callers use the String constants as property names
 * and the two comma-separated lists to choose which fields to read. Each nested enum maps a stored
 * code string such as "1" to a label through its getEnumByValue. FpyStoreTypeForm repeats the
 * FpyStoreType codes and adds an entity name and a search field for each type.
 */
package kd.eafc.common.constant.store;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * DT is the only member that does work when the class loads: it asks EntityMetadataCache for the
 * type of FORMBILLID when the class is initialized. The String fields are compile-time constants
 * that Java copies into calling code, so reading only them does not trigger that lookup.
 * ALLPROPERTY and HEADPROPERTY are typed out literally rather than built from the constants, so
 * renaming any key means editing them too. ALLPROPERTY prefixes each row field with "entryentity."
 * and adds entryentity.id. HEADPROPERTY holds the same header fields without any row fields.
 */
public class FpyStorageManageConstant {

  /**
   * 实体标识
   */
  public static final String FORMBILLID = "fpy_storage_manage";

  /**
   * 动态实体
   */
  public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

  /**ID*/
  public static final String ID = "id";


  /**存储对象的表名*/
  public static final String TABLE_NAME = "tk_fpy_storage_manage";
  /**单据编号*/
  public static final String BILLNO = "billno";
  /**单据状态*/
  public static final String BILLSTATUS = "billstatus";
  /**创建人*/
  public static final String CREATOR = "creator";
  /**修改人*/
  public static final String MODIFIER = "modifier";
  /**审核人*/
  public static final String AUDITOR = "auditor";
  /**审核日期*/
  public static final String AUDITDATE = "auditdate";
  /**修改时间*/
  public static final String MODIFYTIME = "modifytime";
  /**创建时间*/
  public static final String CREATETIME = "createtime";
  /**创建组织*/
  public static final String ORG = "org";


  /**明细入口*/
  public static final String ENTRYENTITYID_ENTRYENTITY = "entryentity";
  /**修改人*/
  public static final String ENTRYENTITY_MODIFIERFIELD = "modifierfield";
  /**修改时间*/
  public static final String ENTRYENTITY_MODIFYDATEFIELD = "modifydatefield";
  /**档案盒编号*/
  public static final String ENTRYENTITY_FPY_BOX_NO = "fpy_box_no";
  /**档案盒名称*/
  public static final String ENTRYENTITY_FPY_BOX_NAME = "fpy_box_name";
  /**档号*/
  public static final String ENTRYENTITY_FPY_ARCHIVENUM = "fpy_archivenum";
  /**案卷名称*/
  public static final String ENTRYENTITY_FPY_VOLUME_NAME = "fpy_volume_name";
  /**文件标识*/
  public static final String ENTRYENTITY_FPY_FILE_SIGN = "fpy_file_sign";
  /**案卷内档案数量*/
  public static final String ENTRYENTITY_FPY_VOLUME_AMOUNT = "fpy_volume_amount";
  /**单据额*/
  public static final String ENTRYENTITY_FPY_BILL_AMOUNT = "fpy_bill_amount";
  /**档案位置*/
  public static final String ENTRYENTITY_FPY_SHELF_LOCATION_OBJ = "fpy_shelf_location_obj";
  /**关联单据id*/
  public static final String ENTRYENTITY_FPY_RELATED_ID = "fpy_related_id";
  /**出库标记*/
  public static final String ENTRYENTITY_FPY_STORAGE_OUT_FLAG = "fpy_storage_out_flag";


  /**批次号*/
  public static final String FPY_BATCH_NO = "fpy_batch_no";
  /**入库类型*/
  public static final String FPY_STORE_TYPE = "fpy_store_type";
  /**出/入库原因*/
  public static final String FPY_STORE_REASON = "fpy_store_reason";
  /**载体类型*/
  public static final String FPY_CARRIER_TYPE = "fpy_carrier_type";
  /**文稿*/
  public static final String FPY_MANUSCRIPT = "fpy_manuscript";
  /**归还*/
  public static final String FPY_GIVEBACK = "fpy_giveback";
  /**归还时间*/
  public static final String FPY_GIVEBACK_DATE = "fpy_giveback_date";
  /**申请人*/
  public static final String FPY_APPLICANT = "fpy_applicant";
  /**所属部门*/
  public static final String ARCORG = "eafc_arcorg";
  /**申请日期*/
  public static final String FPY_APPLY_TIME = "fpy_apply_time";
  /**库房保管员*/
  public static final String FPY_STORE_USER = "fpy_store_user";
  /**入库日期*/
  public static final String FPY_STORE_TIME = "fpy_store_time";
  /**备注*/
  public static final String FPY_REMARK = "fpy_remark";
  /**作废原因*/
  public static final String FPY_INVALID_REASON = "fpy_invalid_reason";
  /**总单据额*/
  public static final String FPY_TOTAL_AMOUNT = "fpy_total_amount";
  /**出库单据总额*/
  public static final String FPY_STORAGE_OUT_AMOUNT = "fpy_storage_out_amount";
  /**申请单编号*/
  public static final String FPY_APPLY_NO = "fpy_apply_no";



  /**全字段查询*/
  public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org," +
          "entryentity.id,entryentity.modifierfield,entryentity.modifydatefield,entryentity.fpy_box_no,entryentity.fpy_box_name," +
          "entryentity.fpy_archivenum,entryentity.fpy_volume_name,entryentity.fpy_file_sign,entryentity.fpy_volume_amount," +
          "entryentity.fpy_bill_amount,entryentity.fpy_shelf_location_obj,entryentity.fpy_related_id,entryentity.fpy_storage_out_flag" +
          ",fpy_batch_no,fpy_store_type,fpy_store_reason,fpy_carrier_type,fpy_manuscript,fpy_giveback,fpy_giveback_date," +
          "fpy_applicant,eafc_arcorg,fpy_apply_time,fpy_store_user,fpy_store_time,fpy_remark,fpy_invalid_reason,fpy_total_amount," +
          "fpy_storage_out_amount,fpy_apply_no";

  /**表头字段查询*/
  public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org," +
          "fpy_batch_no,fpy_store_type,fpy_store_reason," +
          "fpy_carrier_type,fpy_manuscript,fpy_giveback,fpy_giveback_date," +
          "fpy_applicant,eafc_arcorg,fpy_apply_time,fpy_store_user,fpy_store_time,fpy_remark,fpy_invalid_reason," +
          "fpy_total_amount,fpy_storage_out_amount,fpy_apply_no";

  /**库房出库申请单redis自增*/
  public static final String REDIS_APPLY_KEY = "storeout:manage:no";

  /**
   * Bill status codes "1" to "3". Each label is fetched through ResManager.loadKDString once, when
   * the enum is initialized, and kept in name, so getName does not reload it. OUTED uses the same
   * resource key as FpyStorageStatus.OUTED, so both show the same text.
   */
  public enum Billstatus{
    WAIT_OUT(ResManager.loadKDString("待出库","FpyStorageManageConstant_0","eafc-base",new Object[0]),"1"),
    OUTED(ResManager.loadKDString("已出库","FpyStorageManageConstant_1","eafc-base",new Object[0]),"2"),
    CANCELLED(ResManager.loadKDString("已作废","FpyStorageManageConstant_2","eafc-base",new Object[0]),"3");
    private String name;
    private String value;

    private Billstatus(String name,String value){
      this.name = name;
      this.value = value;
    }

    /**
     * Scans values() in declaration order and compares codes with String.equals, so the match is
     * exact: "2" finds OUTED, while " 2", "02" or null find nothing. A miss returns null rather
     * than throwing, so callers must check the result before calling getName or getValue.
     */
    public static Billstatus getEnumByValue(String value){
      for(Billstatus tmpEnum : Billstatus.values()){
        if(tmpEnum.getValue().equals(value)){
          return tmpEnum;
        }
      }
      return null;
    }

    public String getName(){
      return this.name;
    }

    public String getValue(){
      return this.value;
    }
  }

  /**
   * Row-level out flag with codes "1" for yes and "2" for no. It shares resource keys _3 and _4
   * with FpyGiveback, so both display identical labels. Any code other than these two, including
   * null, maps to null in getEnumByValue.
   */
  public enum FpyStorageOutFlag{
    YES(ResManager.loadKDString("是","FpyStorageManageConstant_3","eafc-base",new Object[0]),"1"),
    NO(ResManager.loadKDString("否","FpyStorageManageConstant_4","eafc-base",new Object[0]),"2");
    private String name;
    private String value;

    private FpyStorageOutFlag(String name,String value){
      this.name = name;
      this.value = value;
    }

    /**
     * Uses the same exact-match scan as Billstatus.getEnumByValue: "1" returns YES, "3" returns
     * null.
     */
    public static FpyStorageOutFlag getEnumByValue(String value){
      for(FpyStorageOutFlag tmpEnum : FpyStorageOutFlag.values()){
        if(tmpEnum.getValue().equals(value))
        {
          return tmpEnum;
        }
      }
      return null;
    }
    public String getName(){return this.name;}
    public String getValue(){return this.value;}
  }

  /**
   * Store reason type codes "1" to "7". FpyStoreTypeForm repeats the same codes and resource keys
   * as a separate definition. Adding or renumbering a type here therefore needs the matching
   * change there, or lookups through the two enums will disagree.
   */
  public enum FpyStoreType{
    STORE(ResManager.loadKDString("库房移交","FpyStorageManageConstant_5","eafc-base",new Object[0]),"1"),
    CHECK(ResManager.loadKDString("档案盘点","FpyStorageManageConstant_6","eafc-base",new Object[0]),"2"),
    OTHER(ResManager.loadKDString("其他","FpyStorageManageConstant_7","eafc-base",new Object[0]),"3"),
    BORROW(ResManager.loadKDString("档案借阅","FpyStorageManageConstant_8","eafc-base",new Object[0]),"4"),
    AUTHENTICATE(ResManager.loadKDString("档案鉴定","FpyStorageManageConstant_9","eafc-base",new Object[0]),"5"),
    DESTROY(ResManager.loadKDString("档案销毁","FpyStorageManageConstant_10","eafc-base",new Object[0]),"6"),
    DELIVER(ResManager.loadKDString("档案移交","FpyStorageManageConstant_11","eafc-base",new Object[0]),"7");
    private String name;
    private String value;

    private FpyStoreType(String name,String value){
      this.name = name;
      this.value = value;
    }
    /**
     * Walks the seven constants in order; for example "4" returns BORROW and "8" returns null.
     */
    public static FpyStoreType getEnumByValue(String value){
      for(FpyStoreType tmpEnum : FpyStoreType.values()){
        if(tmpEnum.getValue().equals(value))
        {
          return tmpEnum;
        }
      }
      return null;
    }
    public String getName(){return this.name;}
    public String getValue(){return this.value;}
  }

  /**
   * Carrier codes: "1" box, "2" volume, "3" file. As in the other enums, the labels are resolved
   * once, at enum initialization.
   */
  public enum FpyCarrierType{
    BOX(ResManager.loadKDString("档案盒","FpyStorageManageConstant_12","eafc-base",new Object[0]),"1"),
    VOLUME(ResManager.loadKDString("案卷","FpyStorageManageConstant_13","eafc-base",new Object[0]),"2"),
    FILE(ResManager.loadKDString("文件","FpyStorageManageConstant_14","eafc-base",new Object[0]),"3");
    private String name;
    private String value;

    private FpyCarrierType(String name,String value){
      this.name = name;
      this.value = value;
    }
    /**
     * "3" returns FILE. Matching is case-sensitive String equality on the code, so a numeric value
     * must be turned into its plain decimal string first.
     */
    public static FpyCarrierType getEnumByValue(String value){
      for(FpyCarrierType tmpEnum : FpyCarrierType.values()){
        if(tmpEnum.getValue().equals(value))
        {
          return tmpEnum;
        }
      }
      return null;
    }
    public String getName(){return this.name;}
    public String getValue(){return this.value;}
  }

  /**
   * Manuscript codes "1" for the original and "2" for a printed copy; getEnumByValue returns null
   * for anything else.
   */
  public enum FpyManuscript{
    ORIGINAL(ResManager.loadKDString("原件","FpyStorageManageConstant_15","eafc-base",new Object[0]),"1"),
    PRINT_COPY(ResManager.loadKDString("打印副本","FpyStorageManageConstant_16","eafc-base",new Object[0]),"2");
    private String name;
    private String value;

    private FpyManuscript(String name,String value){
      this.name = name;
      this.value = value;
    }
    public static FpyManuscript getEnumByValue(String value){
      for(FpyManuscript tmpEnum : FpyManuscript.values()){
        if(tmpEnum.getValue().equals(value))
        {
          return tmpEnum;
        }
      }
      return null;
    }
    public String getName(){return this.name;}
    public String getValue(){return this.value;}
  }

  /**
   * Give-back flag with "1" for yes and "2" for no. It is a distinct type from FpyStorageOutFlag
   * even though both carry the same codes and resource keys. A FpyGiveback.YES is therefore never
   * equal to a FpyStorageOutFlag.YES, and code is shared between them only through getValue.
   */
  public enum FpyGiveback{
    YES(ResManager.loadKDString("是","FpyStorageManageConstant_3","eafc-base",new Object[0]),"1"),
    NO(ResManager.loadKDString("否","FpyStorageManageConstant_4","eafc-base",new Object[0]),"2");
    private String name;
    private String value;

    private FpyGiveback(String name,String value){
      this.name = name;
      this.value = value;
    }
    public static FpyGiveback getEnumByValue(String value){
      for(FpyGiveback tmpEnum : FpyGiveback.values()){
        if(tmpEnum.getValue().equals(value))
        {
          return tmpEnum;
        }
      }
      return null;
    }
    public String getName(){return this.name;}
    public String getValue(){return this.value;}
  }

  /**
   * Storage status with "1" for not out and "2" for out. The OUTED label shares resource key _1
   * with Billstatus.OUTED, while NOT_OUT has its own key _17.
   */
  public enum FpyStorageStatus{
    NOT_OUT(ResManager.loadKDString("未出库","FpyStorageManageConstant_17","eafc-base",new Object[0]),"1"),
    OUTED(ResManager.loadKDString("已出库","FpyStorageManageConstant_1","eafc-base",new Object[0]),"2");
    private String name;
    private String value;

    private FpyStorageStatus(String name,String value){
      this.name = name;
      this.value = value;
    }
    public static FpyStorageStatus getEnumByValue(String value){
      for(FpyStorageStatus tmpEnum : FpyStorageStatus.values()){
        if(tmpEnum.getValue().equals(value))
        {
          return tmpEnum;
        }
      }
      return null;
    }
    public String getName(){return this.name;}
    public String getValue(){return this.value;}
  }

  /**
   * Pairs each store type code with an entity name and the field on that entity to search by.
   * STORE, CHECK and OTHER all point at "fpy_storage_out" with "billno", and BORROW and
   * AUTHENTICATE point at their own entities, also with "billno". DESTROY and DELIVER use
   * "eafc_batchnum" and "eafc_apply_no" instead of "billno".
   */
  public enum FpyStoreTypeForm{
    STORE(ResManager.loadKDString("库房移交","FpyStorageManageConstant_5","eafc-base",new Object[0]),"1","fpy_storage_out","billno"),
    CHECK(ResManager.loadKDString("档案盘点","FpyStorageManageConstant_6","eafc-base",new Object[0]),"2","fpy_storage_out","billno"),
    OTHER(ResManager.loadKDString("其他","FpyStorageManageConstant_7","eafc-base",new Object[0]),"3","fpy_storage_out","billno"),
    BORROW(ResManager.loadKDString("档案借阅","FpyStorageManageConstant_8","eafc-base",new Object[0]),"4","eafc_aruse_borrow_apply","billno"),
    AUTHENTICATE(ResManager.loadKDString("档案鉴定","FpyStorageManageConstant_9","eafc-base",new Object[0]),"5","eafc_appraise_info","billno"),
    DESTROY(ResManager.loadKDString("档案销毁","FpyStorageManageConstant_10","eafc-base",new Object[0]),"6","eafc_destruction_info","eafc_batchnum"),
    DELIVER(ResManager.loadKDString("档案移交","FpyStorageManageConstant_11","eafc-base",new Object[0]),"7","eafc_deliver_apply","eafc_apply_no");
    private String name;
    private String value;
    private String entityName;
    private String searchField;

    /**
     * The four fields are set only here and have no setters, so each constant's values stay fixed
     * after the enum is initialized.
     */
    private FpyStoreTypeForm(String name,String value,String entityName,String searchField){
      this.name = name;
      this.value = value;
      this.entityName = entityName;
      this.searchField = searchField;
    }
    /**
     * Example: getEnumByValue("6") returns DESTROY, whose getEntityName() is
     * "eafc_destruction_info" and whose getSearchField() is "eafc_batchnum". An unknown code gives
     * null, so check the result before calling either getter.
     */
    public static FpyStoreTypeForm getEnumByValue(String value){
      for(FpyStoreTypeForm tmpEnum : FpyStoreTypeForm.values()){
        if(tmpEnum.getValue().equals(value))
        {
          return tmpEnum;
        }
      }
      return null;
    }
    public String getName(){return this.name;}
    public String getValue(){return this.value;}
    public String getEntityName(){return this.entityName;}
    public String getSearchField(){return this.searchField;}
  }
}
