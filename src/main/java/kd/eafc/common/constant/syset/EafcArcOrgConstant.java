/*
 * Holds the field keys, physical table name and code enums for the archive organization entity
 * named by FORMBILLID, so callers can refer to its properties and stored codes by constant instead
 * of by literal. The two comma-joined field lists are built from the single keys in declaration
 * order. ALLPROPERTY holds every key, and HEADPROPERTY is the same list without PARENT. Each
 * nested enum pairs a stored String code with a label from ResManager, and its getEnumByValue maps
 * a stored code back to the constant. Only reading DT makes the class load entity metadata. The
 * String constants are compile-time constants that get inlined where they are used, and the enums
 * are nested static types, so neither of them forces that load.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcArcOrgConstant {
  //<editor-fold desc="表单属性">
  public final static String FORMBILLID = "eafc_arc_org";

  /**
   * Looked up once, during class initialization, and then shared by every caller; reading ID, NAME
   * or the other String constants does not trigger this, because their values are inlined at the
   * use site.
   */
  public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

  /**
   * 主键
   */
  public static final String ID = "id";

  /**
   * Physical table name, which is a different string from FORMBILLID; use it only where the
   * database table is meant rather than the entity.
   */
  public static final String TABLE_NAME = "tk_eafc_orga";

  /**
   * 编码
   */
  public static final String NUMBER = "number";

  /**
   * 名称
   */
  public static final String NAME = "name";


  /**
   * 单据状态
   */
  public static final String STATUS = "status";

  /**
   * 创建人
   */
  public final static String CREATOR = "creator";

  /**
   * 修改人
   */
  public final static String MODIFIER = "modifier";

  /**
   * 启用
   */
  public static final String ENABLE = "enable";

  /**
   * 创建时间
   */
  public final static String CREATETIME = "createtime";

  /**
   * 修改时间
   */
  public final static String MODIFYTIME = "modifytime";

  /**
   * 主数据ID
   */
  public final static String MASTERID = "masterid";

  /**
   * 档案编号
   */
  public static final String ARCNUMBER = "eafc_arcnumber";

  /**
   * 公司纳税识别号
   */
  public static final String COMPANY_TAX = "eafc_company_tax";

  /**
   * 公共机构
   */
  public static final String TYPE = "eafc_type";
  /**
   * 备注
   */
  public static final String REMARK = "eafc_remark";
  /**
   * 数据来源
   */
  public static final String DATA_SOURCE = "eafc_data_source";
  /**
   * 档案数据
   */
  public static final String ARC_DATA = "eafc_arc_data";
  /**
   * 组织状态
   */
  public static final String ORG_STATUS = "eafc_org_status";

  /**
   * 组织字段
   */
  public static final String ORGFIELD = "eafc_orgfield";

  /**
   * 上级机构
   */
  public static final String PARENT = "eafc_parent";

  /**
   * 变更后上级机构
   */
  public static final String CHANGE_PARENT = "eafc_change_parent";

  /**
   * 是否为根组织
   */
  public static final String IS_ROOT = "eafc_is_root";

  /**
   * 通用组织
   */
  public static final String GENERAL_ORG = "eafc_general_org";

  /**
   * 通用编号
   */
  public static final String GENERAL_NUM = "eafc_general_num";

  /**档案组织 所有属性字段*/
  public static final String ALLPROPERTY = ID + "," + NUMBER + "," +
          NAME + "," + STATUS + "," +
          CREATOR + "," + MODIFIER + "," +
          ENABLE + "," + CREATETIME + "," +
          MODIFYTIME + "," + MASTERID + "," +ARCNUMBER+
          "," + COMPANY_TAX + "," + TYPE + "," +REMARK+","+
          DATA_SOURCE+","+ARC_DATA+","+ORG_STATUS+","+ ORGFIELD+"," + PARENT + "," + CHANGE_PARENT + "," + IS_ROOT + "," + GENERAL_ORG + "," + GENERAL_NUM;

  /**档案组织 头信息字段*/
  public static final String HEADPROPERTY = ID + "," + NUMBER + "," +
          NAME + "," + STATUS + "," +
          CREATOR + "," + MODIFIER + "," +
          ENABLE + "," + CREATETIME + "," +
          MODIFYTIME + "," + MASTERID + "," +ARCNUMBER+
          "," + COMPANY_TAX + "," + TYPE + "," +REMARK+","+
          DATA_SOURCE+","+ARC_DATA+","+ORG_STATUS+","+ ORGFIELD+"," + CHANGE_PARENT + "," + IS_ROOT + "," + GENERAL_ORG + "," + GENERAL_NUM;

  /**
   * 档案组织 状态 枚举类
   */
  public static enum Status {
    /**
     * Stored codes are the single letters A, B and C; each label is resolved through ResManager
     * once, when the enum is first initialized, and getName returns that same stored string
     * afterwards.
     */
    VAR_A(ResManager.loadKDString("暂存", "EafcArcOrgConstant_0", "eafc-base", new Object[0]), "A"),
    VAR_B(ResManager.loadKDString("已提交", "EafcArcOrgConstant_1", "eafc-base", new Object[0]), "B"),
    VAR_C(ResManager.loadKDString("已审核", "EafcArcOrgConstant_2", "eafc-base", new Object[0]), "C");

    /**
     * Assigned only by the constructor; the fields are not final, but no method in this enum
     * changes them.
     */
    private String name;
    private String value;

    Status(String name, String value) {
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
     * Linear scan over values() that returns the first constant whose code equals the argument
     * exactly; an unknown code or null yields null rather than an exception, so callers must
     * check, e.g. "C" gives VAR_C and "D" gives null.
     */
    public static Status getEnumByValue(String value) {
      for (Status tmpEnum : Status.values()) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * 档案组织 启用 枚举类
   */
  public static enum Enable {
    /**
     * Stored codes here are "0" for disabled and "1" for usable, unlike Type, DataSource, ArcData
     * and OrgStatus, whose codes start at "1".
     */
    VAR_0(ResManager.loadKDString("禁用", "EafcArcOrgConstant_3", "eafc-base", new Object[0]), "0"),
    VAR_1(ResManager.loadKDString("可用", "EafcArcOrgConstant_4", "eafc-base", new Object[0]), "1");

    private String name;
    private String value;

    Enable(String name, String value) {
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
     * The argument must be the exact String form of the code, e.g. "1" gives VAR_1, while "01" or
     * " 1" gives null, because equals compares the whole string.
     */
    public static Enable getEnumByValue(String value) {
      for (Enable tmpEnum : Enable.values()) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * 档案组织 公共机构 枚举类
   */
  public static enum Type {

    /**
     * Code "1" carries the label for no and "2" the label for yes, so a yes check must compare
     * against VAR_2 rather than against "1".
     */
    VAR_1(ResManager.loadKDString("否", "EafcArcOrgConstant_5", "eafc-base", new Object[0]), "1"),
    VAR_2(ResManager.loadKDString("是", "EafcArcOrgConstant_6", "eafc-base", new Object[0]), "2");
    private String name;
    private String value;

    Type(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    public static Type getEnumByValue(String value) {
      for (Type tmpEnum : Type.values()) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * 档案组织 数据来源 枚举类
   */
  public static enum DataSource {
    /**
     * Code "1" marks a record that comes from a business unit, and "2" a record added by hand.
     */
    VAR_1(ResManager.loadKDString("业务单元", "EafcArcOrgConstant_7", "eafc-base", new Object[0]), "1"),
    VAR_2(ResManager.loadKDString("手工新增", "EafcArcOrgConstant_8", "eafc-base", new Object[0]), "2");

    private String name;
    private String value;

    DataSource(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    public static DataSource getEnumByValue(String value) {
      for (DataSource tmpEnum : DataSource.values()) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }


  /**
   * 档案组织 档案数据 枚举类
   */
  public static enum ArcData {
    /**
     * Code "1" means the organization has archive data, and "2" means it has none.
     */
    VAR_1(ResManager.loadKDString("有数据", "EafcArcOrgConstant_9", "eafc-base", new Object[0]), "1"),
    VAR_2(ResManager.loadKDString("无数据", "EafcArcOrgConstant_10", "eafc-base", new Object[0]), "2");

    private String name;
    private String value;

    ArcData(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    public static ArcData getEnumByValue(String value) {
      for (ArcData tmpEnum : ArcData.values()) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * 档案组织 组织状态 枚举类
   */
  public static enum OrgStatus {

    VAR_1(ResManager.loadKDString("启用", "EafcArcOrgConstant_11", "eafc-base", new Object[0]), "1"),
    /**
     * Shares the resource key EafcArcOrgConstant_3 with Enable.VAR_0, so editing that resource
     * text changes both labels at once.
     */
    VAR_2(ResManager.loadKDString("禁用", "EafcArcOrgConstant_3", "eafc-base", new Object[0]), "2");
    private String name;
    private String value;

    OrgStatus(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    public static OrgStatus getEnumByValue(String value) {
      for (OrgStatus tmpEnum : OrgStatus.values()) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }
  //</editor-fold>

}
