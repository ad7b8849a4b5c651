/*
 * Holds the names the category manager form uses for its form id, table and fields, plus the code
 * lists its fields draw on. Each nested enum pairs a display name with a short string code, and
 * getEnumByValue maps a stored code back to its constant. The static DT field resolves the entity
 * type for FORMBILLID when this class is initialized. The String constants are compile-time
 * constants, so reading only them does not trigger that lookup. ALLPROPERTY and HEADPROPERTY join
 * the field names as comma-separated lists, the first adding the tree entry's id, so they must be
 * edited together with the field constants they repeat.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * Only static members; the nested enums are separate classes, so using one of them does not
 * initialize this class or resolve DT.
 */
public class EafcCategoryManagerConstant {




    // 表单ID
    public static final String FORMBILLID = "eafc_category_manager";

    //数据实体
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    // 主键
    public static final String ID = "id";

    //数据库表名
    public static final String TABLE_NAME = "tk_eafc_category_manager";

    // 类别编码
    public static final String NUMBER = "number";

    // 类别名称
    public static final String NAME = "name";

    // 数据状态
    public static final String STATUS = "status";

    // 创建人
    public static final String CREATOR = "creator";

    // 修改人
    public static final String MODIFIER = "modifier";

    // 启用标识
    public static final String ENABLE = "enable";

    // 创建日期
    public static final String CREATETIME = "createtime";

    // 修改时间
    public static final String MODIFYTIME = "modifytime";

    // 主版本
    public static final String MASTERID = "masterid";

    // 创建组织
    public static final String CREATEORG = "createorg";

    // 组织
    public static final String ORG = "org";

    // 使用组织
    public static final String USEORG = "useorg";

    // 管控策略
    public static final String CTRLSTRATEGY = "ctrlstrategy";

    // 树形分录
    public static final String ENTRYENTITYID_EAFC_TREEENTRYENTITY = "eafc_treeentryentity";

    // 单据全部字段属性
    public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,createorg,org,useorg,ctrlstrategy,eafc_treeentryentity.id";
    // 单据标头字段属性
    public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,createorg,org,useorg,ctrlstrategy";


  /**
   * Codes A, B and C in declaration order; getEnumByValue("B") returns VAR_B, while "b" returns
   * null because the match is case-sensitive.
   */
  public enum Status {

    /**
     * The name is computed by one ResManager.loadKDString call per constant when the enum is
     * initialized, so getName returns that same string for the life of the class.
     */
    VAR_A(ResManager.loadKDString("暂存", "EafcCategoryManagerConstant_0", "eafc-base", new Object[0]),"A"),
    VAR_B(ResManager.loadKDString("已提交", "EafcCategoryManagerConstant_1", "eafc-base", new Object[0]),"B"),
    VAR_C(ResManager.loadKDString("已审核", "EafcCategoryManagerConstant_2", "eafc-base", new Object[0]),"C");
    /**
     * name keeps the loaded text and value the code that getEnumByValue matches; the fields are
     * not final, but nothing here assigns them after construction.
     */
    private String name;
    private String value;

    Status(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName()  {
      return name;
    }
    public String getValue()  {
      return value;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose code equals the
     * argument. Every code is a non-null literal, so a null argument never matches and yields
     * null, as does any unknown code; callers must check for null.
     */
    public static Status getEnumByValue(String value) {
      Status[] tmpEnums = Status.values();
      for (Status tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
     }
      return null;
    }
  }

  /**
   * Code "0" is disabled and "1" usable; the match is exact, so "01" or " 1" return null.
   */
  public enum Enable {

    VAR_0(ResManager.loadKDString("禁用","EafcCategoryManagerConstant_3",  "eafc-base", new Object[0]),"0"),
    VAR_1(ResManager.loadKDString("可用","EafcCategoryManagerConstant_4",  "eafc-base", new Object[0]),"1");
    private String name;
    private String value;

    Enable(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName()  {
      return name;
    }
    public String getValue()  {
      return value;
    }

    /**
     * Same linear search as Status: exact string equality, null for no match.
     */
    public static Enable getEnumByValue(String value) {
      Enable[] tmpEnums = Enable.values();
      for (Enable tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * Codes are not contiguous: 1, 2, 5, 6 and 7 exist, so getEnumByValue("3") or ("4") returns
   * null.
   */
  public enum Ctrlstrategy {

    VAR_1(ResManager.loadKDString("逐级分配","EafcCategoryManagerConstant_5",  "eafc-base", new Object[0]),"1"),
    VAR_2(ResManager.loadKDString("自由分配","EafcCategoryManagerConstant_6",  "eafc-base", new Object[0]),"2"),
    VAR_5(ResManager.loadKDString("全局共享","EafcCategoryManagerConstant_7",  "eafc-base", new Object[0]),"5"),
    VAR_6(ResManager.loadKDString("管控范围内共享","EafcCategoryManagerConstant_8",  "eafc-base", new Object[0]),"6"),
    VAR_7(ResManager.loadKDString("私有","EafcCategoryManagerConstant_9",  "eafc-base", new Object[0]),"7");
    private String name;
    private String value;

    Ctrlstrategy(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName()  {
      return name;
    }
    public String getValue()  {
      return value;
    }

    /**
     * Linear search over the five constants; for "5" the third comparison matches and returns
     * VAR_5.
     */
    public static Ctrlstrategy getEnumByValue(String value) {
      Ctrlstrategy[] tmpEnums = Ctrlstrategy.values();
      for (Ctrlstrategy tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * Levels one to three; their display texts use the same resource keys as CategoryType, so
   * changing that text changes both lists.
   */
  public enum CategoryLevel {

    VAR_1(ResManager.loadKDString("一级类别","EafcCategoryManagerConstant_10",  "eafc-base", new Object[0]),"1"),
    VAR_2(ResManager.loadKDString("二级类别","EafcCategoryManagerConstant_11",  "eafc-base", new Object[0]),"2"),
    VAR_3(ResManager.loadKDString("三级类别","EafcCategoryManagerConstant_12",  "eafc-base", new Object[0]),"3");
    private String name;
    private String value;

    CategoryLevel(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName()  {
      return name;
    }
    public String getValue()  {
      return value;
    }

    /**
     * Returns null for any code outside "1" to "3".
     */
    public static CategoryLevel getEnumByValue(String value) {
      CategoryLevel[] tmpEnums = CategoryLevel.values();
      for (CategoryLevel tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * The code is a position, not a count of years: "1" is the ten-year entry, "2" thirty years, "3"
   * permanent, so getEnumByValue("10") returns null.
   */
  public enum StoragePeriod {

    VAR_1(ResManager.loadKDString("10年","EafcCategoryManagerConstant_13",  "eafc-base", new Object[0]),"1"),
    VAR_2(ResManager.loadKDString("30年","EafcCategoryManagerConstant_14",  "eafc-base", new Object[0]),"2"),
    VAR_3(ResManager.loadKDString("永久","EafcCategoryManagerConstant_15",  "eafc-base", new Object[0]),"3");
    private String name;
    private String value;

    StoragePeriod(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName()  {
      return name;
    }
    public String getValue()  {
      return value;
    }

    /**
     * Exact match over the three codes, else null.
     */
    public static StoragePeriod getEnumByValue(String value) {
      StoragePeriod[] tmpEnums = StoragePeriod.values();
      for (StoragePeriod tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * Yes is "1" and no is "2", not "0", so a "0" passed in gives null rather than VAR_2.
   */
  public enum IsManager {

    VAR_1(ResManager.loadKDString("是","EafcCategoryManagerConstant_16",  "eafc-base", new Object[0]),"1"),
    VAR_2(ResManager.loadKDString("否","EafcCategoryManagerConstant_17",  "eafc-base", new Object[0]),"2");
    private String name;
    private String value;

    IsManager(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName()  {
      return name;
    }
    public String getValue()  {
      return value;
    }

    /**
     * Exact match over "1" and "2", else null.
     */
    public static IsManager getEnumByValue(String value) {
      IsManager[] tmpEnums = IsManager.values();
      for (IsManager tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * A single constant whose text reuses the resource key of Ctrlstrategy.VAR_5, so both show the
   * same text while their codes differ: "1" here, "5" there.
   */
  public enum ManagerDime {

    VAR_1(ResManager.loadKDString("全局共享","EafcCategoryManagerConstant_7",  "eafc-base", new Object[0]),"1");
    private String name;
    private String value;

    ManagerDime(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName()  {
      return name;
    }
    public String getValue()  {
      return value;
    }

    /**
     * Only "1" matches; anything else, including "5", gives null.
     */
    public static ManagerDime getEnumByValue(String value) {
      ManagerDime[] tmpEnums = ManagerDime.values();
      for (ManagerDime tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * Code "1" is in use and "2" not in use.
   */
  public enum Usestatus {

    VAR_1(ResManager.loadKDString("在用","EafcCategoryManagerConstant_18",  "eafc-base", new Object[0]),"1"),
    VAR_2(ResManager.loadKDString("未用","EafcCategoryManagerConstant_19",  "eafc-base", new Object[0]),"2");
    private String name;
    private String value;

    Usestatus(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName()  {
      return name;
    }
    public String getValue()  {
      return value;
    }

    /**
     * Exact match over "1" and "2", else null.
     */
    public static Usestatus getEnumByValue(String value) {
      Usestatus[] tmpEnums = Usestatus.values();
      for (Usestatus tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * Codes are entity identifier strings rather than digits, and the names reuse the keys of
   * CategoryLevel, so VAR_eafc_category shows the same text as CategoryLevel.VAR_2.
   */
  public enum CategoryType {

    VAR_eafc_archive_type(ResManager.loadKDString("一级类别","EafcCategoryManagerConstant_10",  "eafc-base", new Object[0]),"eafc_archive_type"),
    VAR_eafc_category(ResManager.loadKDString("二级类别","EafcCategoryManagerConstant_11",  "eafc-base", new Object[0]),"eafc_category"),
    VAR_eafc_business_type(ResManager.loadKDString("三级类别","EafcCategoryManagerConstant_12",  "eafc-base", new Object[0]),"eafc_business_type");
    private String name;
    private String value;

    CategoryType(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName()  {
      return name;
    }
    public String getValue()  {
      return value;
    }

    /**
     * Matches the whole identifier, so "eafc_category" returns VAR_eafc_category and "category"
     * returns null.
     */
    public static CategoryType getEnumByValue(String value) {
      CategoryType[] tmpEnums = CategoryType.values();
      for (CategoryType tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * Code "1" is the volume level and "2" the file level.
   */
  public enum AggregationLevel {

    VAR_1(ResManager.loadKDString("案卷","EafcCategoryManagerConstant_20",  "eafc-base", new Object[0]),"1"),
    VAR_2(ResManager.loadKDString("文件","EafcCategoryManagerConstant_21",  "eafc-base", new Object[0]),"2");
    private String name;
    private String value;

    AggregationLevel(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName()  {
      return name;
    }
    public String getValue()  {
      return value;
    }

    /**
     * Exact match over "1" and "2", else null.
     */
    public static AggregationLevel getEnumByValue(String value) {
      AggregationLevel[] tmpEnums = AggregationLevel.values();
      for (AggregationLevel tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * Codes "4" to "7" pair with the thousands through millions place names; FileDigit reuses the
   * keys for "5" to "7", so those texts are shared.
   */
  public enum VolumeDigit {

    VAR_4(ResManager.loadKDString("千位","EafcCategoryManagerConstant_22",  "eafc-base", new Object[0]),"4"),
    VAR_5(ResManager.loadKDString("万位","EafcCategoryManagerConstant_23",  "eafc-base", new Object[0]),"5"),
    VAR_6(ResManager.loadKDString("十万位","EafcCategoryManagerConstant_24",  "eafc-base", new Object[0]),"6"),
    VAR_7(ResManager.loadKDString("百万位","EafcCategoryManagerConstant_25",  "eafc-base", new Object[0]),"7");
    private String name;
    private String value;

    VolumeDigit(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName()  {
      return name;
    }
    public String getValue()  {
      return value;
    }

    /**
     * getEnumByValue("4") returns VAR_4 here, whereas FileDigit has no "4" and returns null for
     * it.
     */
    public static VolumeDigit getEnumByValue(String value) {
      VolumeDigit[] tmpEnums = VolumeDigit.values();
      for (VolumeDigit tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * Codes "5" to "9", from the ten-thousands place up to the hundred-millions place.
   */
  public enum FileDigit {

    VAR_5(ResManager.loadKDString("万位","EafcCategoryManagerConstant_23",  "eafc-base", new Object[0]),"5"),
    VAR_6(ResManager.loadKDString("十万位","EafcCategoryManagerConstant_24",  "eafc-base", new Object[0]),"6"),
    VAR_7(ResManager.loadKDString("百万位","EafcCategoryManagerConstant_25",  "eafc-base", new Object[0]),"7"),
    VAR_8(ResManager.loadKDString("千万位","EafcCategoryManagerConstant_26",  "eafc-base", new Object[0]),"8"),
    VAR_9(ResManager.loadKDString("亿位","EafcCategoryManagerConstant_27",  "eafc-base", new Object[0]),"9");
    private String name;
    private String value;

    FileDigit(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName()  {
      return name;
    }
    public String getValue()  {
      return value;
    }

    /**
     * Exact match over "5" to "9", else null.
     */
    public static FileDigit getEnumByValue(String value) {
      FileDigit[] tmpEnums = FileDigit.values();
      for (FileDigit tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * Codes "1" to "4" run from public to top secret in declaration order.
   */
  public enum EncryptType {

    VAR_1(ResManager.loadKDString("公开","EafcCategoryManagerConstant_28",  "eafc-base", new Object[0]),"1"),
    VAR_2(ResManager.loadKDString("秘密","EafcCategoryManagerConstant_29",  "eafc-base", new Object[0]),"2"),
    VAR_3(ResManager.loadKDString("机密","EafcCategoryManagerConstant_30",  "eafc-base", new Object[0]),"3"),
    VAR_4(ResManager.loadKDString("绝密","EafcCategoryManagerConstant_31",  "eafc-base", new Object[0]),"4");
    private String name;
    private String value;

    EncryptType(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName()  {
      return name;
    }
    public String getValue()  {
      return value;
    }

    /**
     * Exact match over the four codes, else null.
     */
    public static EncryptType getEnumByValue(String value) {
      EncryptType[] tmpEnums = EncryptType.values();
      for (EncryptType tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * Codes "1" to "4" are month, quarter, half year and year.
   */
  public enum Cycle {

    VAR_1(ResManager.loadKDString("一个月","EafcCategoryManagerConstant_32",  "eafc-base", new Object[0]),"1"),
    VAR_2(ResManager.loadKDString("一季度","EafcCategoryManagerConstant_33",  "eafc-base", new Object[0]),"2"),
    VAR_3(ResManager.loadKDString("半年","EafcCategoryManagerConstant_34",  "eafc-base", new Object[0]),"3"),
    VAR_4(ResManager.loadKDString("年","EafcCategoryManagerConstant_35",  "eafc-base", new Object[0]),"4");
    private String name;
    private String value;

    Cycle(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName()  {
      return name;
    }
    public String getValue()  {
      return value;
    }

    /**
     * Exact match over the four codes, else null.
     */
    public static Cycle getEnumByValue(String value) {
      Cycle[] tmpEnums = Cycle.values();
      for (Cycle tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * Code "1" boxes paper by volume and "2" by item.
   */
  public enum PaperManageMode {

    VAR_1(ResManager.loadKDString("按卷装盒模式","EafcCategoryManagerConstant_36",  "eafc-base", new Object[0]),"1"),
    VAR_2(ResManager.loadKDString("按件装盒模式","EafcCategoryManagerConstant_37",  "eafc-base", new Object[0]),"2");
    private String name;
    private String value;

    PaperManageMode(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName()  {
      return name;
    }
    public String getValue()  {
      return value;
    }

    /**
     * Exact match over "1" and "2", else null.
     */
    public static PaperManageMode getEnumByValue(String value) {
      PaperManageMode[] tmpEnums = PaperManageMode.values();
      for (PaperManageMode tmpEnum : tmpEnums) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }
}
