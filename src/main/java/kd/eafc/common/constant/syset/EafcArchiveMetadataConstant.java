/*
 * Holds the field keys, physical table name and code enums for the archive metadata entity named
 * by FORMBILLID, so callers can compare stored codes without literals. ALLPROPERTY and
 * HEADPROPERTY are identical comma-joined lists of every key declared here, in declaration order.
 * Each enum maps a stored numeric String code to a label resolved through ResManager when the enum
 * initializes, and its getEnumByValue maps the code back, returning null when nothing matches. DT
 * is resolved from entity metadata during class initialization, but the inlined String constants
 * and the nested enums can be used without triggering that lookup.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcArchiveMetadataConstant {
  //<editor-fold desc="表单属性">
  public final static String FORMBILLID = "eafc_archive_metadata";

  /**
   * Resolved once during class initialization and reused by every caller afterwards.
   */
  public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

  /**
   * 主键
   */
  public static final String ID = "id";

  /**
   * Physical table name, which is not the same string as FORMBILLID.
   */
  public static final String TABLE_NAME = "tk_eafc_archive_metadata";

  /**
   * 代码
   */
  public static final String CODE = "eafc_code";

  /**
   * 档号标识
   */
  public static final String SIGN = "eafc_sign";

  /**
   * 名称
   */
  public static final String NAME = "eafc_name";

  /**
   * 字段类型
   */
  public static final String FIELD_TPYE = "eafc_field_tpye";

  /**
   * 字段长度
   */
  public static final String FILED_LEN = "eafc_filed_len";

  /**
   * 必要字段
   */
  public static final String IS_NEED = "eafc_is_need";

  /**
   * 创建人字段名
   */
  public static final String CREATERFIELD = "eafc_createrfield";

  /**
   * 创建日期字段名
   */
  public static final String CREATEDATEFIELD = "eafc_createdatefield";

  /**
   * 数据类型
   */
  public static final String DATA_TYPE = "eafc_data_type";

  /**
   * 状态
   */
  public static final String STATUS = "eafc_status";

  /**
   * 业务类型
   */
  public static final String BUSINESS_TYPE = "eafc_business_type";

  public static final String AUTO_VOLUME_SEL = "eafc_auto_volume_sel";

  /**元数据 所有属性字段*/
  public static final String ALLPROPERTY = ID + "," + CODE + "," + SIGN + "," + NAME + "," +
          FIELD_TPYE + "," + FILED_LEN + "," + IS_NEED + "," + CREATERFIELD + "," + CREATEDATEFIELD +
          "," + DATA_TYPE + "," + STATUS + "," + BUSINESS_TYPE + "," + AUTO_VOLUME_SEL;

  /**元数据 头信息字段*/
  public static final String HEADPROPERTY = ID + "," + CODE + "," + SIGN + "," + NAME + "," +
          FIELD_TPYE + "," + FILED_LEN + "," + IS_NEED + "," + CREATERFIELD + "," + CREATEDATEFIELD +
          "," + DATA_TYPE + "," + STATUS + "," + BUSINESS_TYPE + "," + AUTO_VOLUME_SEL;

  /**
   * 元数据 字段类型 枚举类
   */
  public static enum FieldTpye {

    /**
     * Six codes, "1" to "6", for text, number, date, basic data, amount and decimal; declaration
     * order matches code order, so values() also lists them by ascending code.
     */
    VAR_1(ResManager.loadKDString("文本", "EafcArchiveMetadataConstant_0", "eafc-base", new Object[0]), "1"),
    VAR_2(ResManager.loadKDString("数字", "EafcArchiveMetadataConstant_1", "eafc-base", new Object[0]), "2"),
    VAR_3(ResManager.loadKDString("日期", "EafcArchiveMetadataConstant_2", "eafc-base", new Object[0]), "3"),
    VAR_4(ResManager.loadKDString("基础资料", "EafcArchiveMetadataConstant_3", "eafc-base", new Object[0]), "4"),
    VAR_5(ResManager.loadKDString("金额", "EafcArchiveMetadataConstant_4", "eafc-base", new Object[0]), "5"),
    VAR_6(ResManager.loadKDString("小数", "EafcArchiveMetadataConstant_5", "eafc-base", new Object[0]), "6");

    private String name;
    private String value;

    FieldTpye(String name, String value) {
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
     * Scans values() in declaration order and returns the constant whose code equals the argument
     * exactly; null, or an unlisted code such as "7", gives null.
     */
    public static FieldTpye getEnumByValue(String value) {
      for (FieldTpye tmpEnum : FieldTpye.values()) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * 元数据 必要字段 枚举类
   */
  public static enum IsNeed {
    /**
     * Here "1" is yes and "2" is no, the reverse of EafcArcOrgConstant.Type, so compare against
     * the constant rather than assuming what a code means.
     */
    VAR_1(ResManager.loadKDString("是", "EafcArchiveMetadataConstant_6", "eafc-base", new Object[0]), "1"),
    VAR_2(ResManager.loadKDString("否", "EafcArchiveMetadataConstant_7", "eafc-base", new Object[0]), "2");
    private String name;
    private String value;

    IsNeed(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    public static IsNeed getEnumByValue(String value) {
      for (IsNeed tmpEnum : IsNeed.values()) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }


  /**
   * 元数据 数据类型 枚举类
   */
  public static enum DataType {
    /**
     * Code "1" marks business metadata, and "2" marks archive metadata.
     */
    VAR_1(ResManager.loadKDString("业务元数据", "EafcArchiveMetadataConstant_8", "eafc-base", new Object[0]), "1"),
    VAR_2(ResManager.loadKDString("档案元数据", "EafcArchiveMetadataConstant_9", "eafc-base", new Object[0]), "2");

    private String name;
    private String value;

    DataType(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    public static DataType getEnumByValue(String value) {
      for (DataType tmpEnum : DataType.values()) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }

  /**
   * 元数据 状态 枚举类
   */
  public static enum Status {
    /**
     * Uses numeric codes, "1" for enabled and "2" for disabled, unlike the letter codes A to C of
     * EafcArcOrgConstant.Status, which has the same simple name; import the intended one
     * explicitly.
     */
    VAR_1(ResManager.loadKDString("启用", "EafcArchiveMetadataConstant_10", "eafc-base", new Object[0]), "1"),
    VAR_2(ResManager.loadKDString("禁用", "EafcArchiveMetadataConstant_11", "eafc-base", new Object[0]), "2");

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

    public static Status getEnumByValue(String value) {
      for (Status tmpEnum : Status.values()) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }
  //</editor-fold>

}
