/*
 * Holds the entity key, table name and field keys of the fpy_behavior_log form, plus two enums
 * that each pair a localized label with a string code, one for behaviors and one for data
 * statuses. Callers read or write fields by these keys, use ALLPROPERTY when they need every field
 * in one string, and call getEnumByValue to turn a stored code back into its constant. The entity
 * metadata in DT is looked up once, when the class is initialized. Each enum's labels are likewise
 * resolved once, when that enum is initialized, and are then shared by all callers.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class FpyBehaviorLogConstant {
  public static final String FORMBILLID = "fpy_behavior_log";
  /**
   * Looked up through EntityMetadataCache during class initialization, not on each read. The
   * String fields here are compile-time constants that Java inlines into callers, so reading only
   * them does not trigger that lookup; the first read of DT does.
   */
  public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
  public static final String ID = "id";
  public static final String TABLE_NAME = "tk_fpy_behavior_log";
  public static final String BILLNO = "billno";
  public static final String BILLSTATUS = "billstatus";
  public static final String CREATOR = "creator";
  public static final String MODIFIER = "modifier";
  public static final String AUDITOR = "auditor";
  public static final String AUDITDATE = "auditdate";
  public static final String MODIFYTIME = "modifytime";
  public static final String CREATETIME = "createtime";
  public static final String ARCORG = "eafc_arcorg";
  public static final String BOOK_TYPE = "eafc_book_type";
  public static final String BUSINESS = "eafc_business";
  public static final String UNIQUEID = "eafc_bill_uniqueid";
  public static final String RELATIONID = "eafc_bill_relationid";
  public static final String FILE_CODE = "eafc_file_code";
  public static final String FILE_SIGN = "eafc_file_sign";
  public static final String DATA_STAUTS = "eafc_data_stauts";
  public static final String BEHAVIOR = "eafc_behavior";
  public static final String BEHAVIOR_TIME = "eafc_behavior_time";
  public static final String EXECUTOR_USER = "eafc_executor_user";
  public static final String EXECUTOR_ARCORG = "eafc_executor_arcorg";
  public static final String BEHAVIOR_SOURCE = "eafc_behavior_source";
  public static final String USERID = "eafc_userid";
  public static final String USER_NAME = "eafc_user_name";
  public static final String USER_ORG = "eafc_user_org";
  public static final String USER_TYPE = "eafc_user_type";
  public static final String DESCRIPTION = "description";
  public static final String BSIDENTIFIER = "bsidentifier";
  public static final String BEHAVIORBASIS = "behaviorbasis";
  public static final String USERPOSITION = "userposition";
  /**
   * Lists every field key declared above, from ID through USERPOSITION, in declaration order as
   * one comma-separated string; the form key, table name and DT are not in it. The last four names
   * each follow a comma and a space, so splitting on commas alone gives those four with a leading
   * blank.
   */
  public static final String ALLPROPERTY
  = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_arcorg,eafc_book_type,eafc_business,eafc_bill_uniqueid,eafc_bill_relationid,eafc_file_code,eafc_file_sign,eafc_data_stauts,eafc_behavior,eafc_behavior_time,eafc_executor_user,eafc_executor_arcorg,eafc_behavior_source,eafc_userid,eafc_user_name,eafc_user_org,eafc_user_type,"
      + " description, bsidentifier, behaviorbasis, userposition";

  /**
   * Each constant pairs a label with a code string, and VAR_n always carries code n, from 0 to 24
   * with no gaps, so every code is unique and maps to exactly one constant.
   */
  public static enum Behavior {
    /**
     * 反归档
     */
    VAR_0(ResManager.loadKDString("反归档", "FpyBehaviorLogConstant_8", "eafc-base", new Object[] {}), "0"),
    /**
     * 签收/形成
     */
    VAR_1(ResManager.loadKDString("签收/形成", "FpyBehaviorLogConstant_9", "eafc-base", new Object[] {}), "1"),
    /**
     * 接收检查
     */
    VAR_2(ResManager.loadKDString("接收检查", "FpyBehaviorLogConstant_10", "eafc-base", new Object[] {}), "2"),
    /**
     * 归档文件调整
     */
    VAR_3(ResManager.loadKDString("归档文件调整", "FpyBehaviorLogConstant_11", "eafc-base", new Object[] {}), "3"),
    /**
     * 立卷
     */
    VAR_4(ResManager.loadKDString("立卷", "FpyBehaviorLogConstant_12", "eafc-base", new Object[] {}), "4"),
    /**
     * 归档检查
     */
    VAR_5(ResManager.loadKDString("归档检查", "FpyBehaviorLogConstant_13", "eafc-base", new Object[] {}), "5"),
    /**
     * 归档
     */
    VAR_6(ResManager.loadKDString("归档", "FpyBehaviorLogConstant_14", "eafc-base", new Object[] {}), "6"),
    /**
     * 存储
     */
    VAR_7(ResManager.loadKDString("存储", "FpyBehaviorLogConstant_15", "eafc-base", new Object[] {}), "7"),
    /**
     * 编制
     */
    VAR_8(ResManager.loadKDString("编制", "FpyBehaviorLogConstant_16", "eafc-base", new Object[] {}), "8"),
    /**
     * 修订
     */
    VAR_9(ResManager.loadKDString("修订", "FpyBehaviorLogConstant_17", "eafc-base", new Object[] {}), "9"),
    /**
     * 审核
     */
    VAR_10(ResManager.loadKDString("审核", "FpyBehaviorLogConstant_18", "eafc-base", new Object[] {}), "10"),
    /**
     * 过账
     */
    VAR_11(ResManager.loadKDString("过账", "FpyBehaviorLogConstant_19", "eafc-base", new Object[] {}), "11"),
    /**
     * 采集
     */
    VAR_12(ResManager.loadKDString("采集", "FpyBehaviorLogConstant_20", "eafc-base", new Object[] {}), "12"),
    /**
     * 创建
     */
    VAR_13(ResManager.loadKDString("创建", "FpyBehaviorLogConstant_21", "eafc-base", new Object[] {}), "13"),
    /**
     * 修改
     */
    VAR_14(ResManager.loadKDString("修改", "FpyBehaviorLogConstant_22", "eafc-base", new Object[] {}), "14"),
    /**
     * 制单
     */
    VAR_15(ResManager.loadKDString("制单", "FpyBehaviorLogConstant_23", "eafc-base", new Object[] {}), "15"),
    /**
     * 记账
     */
    VAR_16(ResManager.loadKDString("记账", "FpyBehaviorLogConstant_24", "eafc-base", new Object[] {}), "16"),
    /**
     * 出纳
     */
    VAR_17(ResManager.loadKDString("出纳", "FpyBehaviorLogConstant_25", "eafc-base", new Object[] {}), "17"),
    /**
     * 复核
     */
    VAR_18(ResManager.loadKDString("复核", "FpyBehaviorLogConstant_26", "eafc-base", new Object[] {}), "18"),
    /**
     * 会签
     */
    VAR_19(ResManager.loadKDString("会签", "FpyBehaviorLogConstant_27", "eafc-base", new Object[] {}), "19"),
    /**
     * 鉴定
     */
    VAR_20(ResManager.loadKDString("鉴定", "FpyBehaviorLogConstant_28", "eafc-base", new Object[] {}), "20"),
    /**
     * 移交
     */
    VAR_21(ResManager.loadKDString("移交", "FpyBehaviorLogConstant_29", "eafc-base", new Object[] {}), "21"),
    /**
     * 备份
     */
    VAR_22(ResManager.loadKDString("备份", "FpyBehaviorLogConstant_30", "eafc-base", new Object[] {}), "22"),
    /**
     * 销毁
     */
    VAR_23(ResManager.loadKDString("销毁", "FpyBehaviorLogConstant_31", "eafc-base", new Object[] {}), "23"),
    /**
     * 借阅
     */
    VAR_24(ResManager.loadKDString("借阅", "FpyBehaviorLogConstant_32", "eafc-base", new Object[] {}), "24");
    /**
     * Set once when the constants are built during enum initialization; getName returns this
     * stored string instead of calling ResManager again.
     */
    private String name;

    private String value;

    private Behavior(String name, String value) {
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
     * Scans the constants in declaration order and returns the first whose code matches by
     * String.equals, so matching is on exact text: "10" gives VAR_10, while "010" or " 10" give
     * null. A null or unknown argument also yields null instead of an exception, so callers must
     * check the result.
     */
    public static Behavior getEnumByValue(String value) {
      // values() returns a new copy of the constant array on every call, so each lookup allocates
      // and then walks at most 25 entries.
      Behavior[] tmpEnums = values();
      for (Behavior tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * Pairs a label with a data-status code. The codes are 1 to 5, 9 and 11 to 14, and VAR_n always
   * carries code n, so the unused numbers 6, 7, 8 and 10 have no constant.
   */
  public static enum DataStauts {
    /**
     * 已采集
     */
    VAR_1(ResManager.loadKDString("已采集", "FpyBehaviorLogConstant_0", "eafc-base", new Object[] {}), "1"),
    /**
     * 待组卷
     */
    VAR_2(ResManager.loadKDString("待组卷", "FpyBehaviorLogConstant_1", "eafc-base", new Object[] {}), "2"),
    /**
     * 待归档
     */
    VAR_3(ResManager.loadKDString("待归档", "FpyBehaviorLogConstant_2", "eafc-base", new Object[] {}), "3"),
    /**
     * 归档中
     */
    VAR_4(ResManager.loadKDString("归档中", "FpyBehaviorLogConstant_3", "eafc-base", new Object[] {}), "4"),
    /**
     * 已归档
     */
    VAR_5(ResManager.loadKDString("已归档", "FpyBehaviorLogConstant_4", "eafc-base", new Object[] {}), "5"),
    /**
     * 被移除
     */
    VAR_9(ResManager.loadKDString("被移除", "FpyBehaviorLogConstant_5", "eafc-base", new Object[] {}), "9"),
    /**
     * 异常
     */
    VAR_11(ResManager.loadKDString("异常", "FpyBehaviorLogConstant_6", "eafc-base", new Object[] {}), "11"),
    /**
     * 已接收
     */
    VAR_12(ResManager.loadKDString("已接收", "FpyBehaviorLogConstant_7", "eafc-base", new Object[] {}), "12"),
    /**
     * 历史行为
     */
    VAR_13(ResManager.loadKDString("历史行为", "FpyBehaviorLogConstant_013", "eafc-base", new Object[] {}), "13"),
    /**
     * 计划任务
     */
    VAR_14(ResManager.loadKDString("计划任务", "FpyBehaviorLogConstant_014", "eafc-base", new Object[] {}), "14");
    /**
     * Fixed at enum initialization from ResManager.loadKDString; getName hands back this stored
     * label.
     */
    private String name;

    private String value;

    private DataStauts(String name, String value) {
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
     * Same exact-text lookup as Behavior.getEnumByValue: "9" gives VAR_9, but "6" falls into a gap
     * in the codes and, like null, returns null.
     */
    public static DataStauts getEnumByValue(String value) {
      DataStauts[] tmpEnums = values();
      for (DataStauts tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }
}
