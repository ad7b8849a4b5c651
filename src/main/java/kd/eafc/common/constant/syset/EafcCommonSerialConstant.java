/*
 * Holds the field keys, table name and bill status enum for the common trace code entity named by
 * FORMBILLID. ALLPROPERTY and HEADPROPERTY are the same comma-joined list of every key declared
 * here, in declaration order. Billstatus converts between stored letter codes and labels. DT is
 * resolved from metadata during class initialization, while the inlined String constants and the
 * nested enum can be used without that lookup.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcCommonSerialConstant {
  //<editor-fold desc="表单属性">
  public final static String FORMBILLID = "eafc_common_serial";

  /**
   * Looked up once at class initialization and shared by every caller afterwards.
   */
  public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

  /**
   * 主键
   */
  public static final String ID = "id";

  /**
   * Physical table name; EafcCommonSerialBackConstant uses another table for the same keys plus
   * two more.
   */
  public static final String TABLE_NAME = "tk_eafc_common_serial";

  /**
   * 编码
   */
  public static final String BILLNO = "billno";

  /**
   * 单据状态
   */
  public static final String BILLSTATUS = "billstatus";

  /**
   * 创建人
   */
  public final static String CREATOR = "creator";

  /**
   * 修改人
   */
  public final static String MODIFIER = "modifier";

  /**
   * 审核人
   */
  public static final String AUDITOR = "auditor";

  /**
   * 审核时间
   */
  public static final String AUDITDATE = "auditdate";

  /**
   * 修改时间
   */
  public final static String MODIFYTIME = "modifytime";

  /**
   * 创建时间
   */
  public final static String CREATETIME = "createtime";

  /**
   * 业务功能编码
   */
  public static final String FEATURE_CODE = "eafc_feature_code";

  /**
   * 业务数据主键
   */
  public static final String DATA_PK = "eafc_data_pk";

  /**
   * 单据类型
   */
  public static final String FORM_TYPE = "eafc_form_type";

  /**
   * 特征码MD5值
   */
  public static final String FEATURE_MD5 = "eafc_feature_md5";

  /**
   * 当前追溯流值
   */
  public static final String SERIAL_FIELD = "eafc_serial_field";

  /**
   * 源头追溯码
   */
  public static final String FPY_SOURCE_CODE = "fpy_source_code";

  /**通用追溯码 所有属性字段*/
  public static final String ALLPROPERTY = ID + "," + BILLNO + "," +
          BILLSTATUS + "," + CREATOR + "," +
          MODIFIER + "," + AUDITOR + "," +
          AUDITDATE + "," + MODIFYTIME + "," +
          CREATETIME + "," + FEATURE_CODE + "," +DATA_PK+","+
          FORM_TYPE + "," + FEATURE_MD5+","+
          SERIAL_FIELD+","+ FPY_SOURCE_CODE;

  /**通用追溯码 头信息字段*/
  public static final String HEADPROPERTY = ID + "," + BILLNO + "," +
          BILLSTATUS + "," + CREATOR + "," +
          MODIFIER + "," + AUDITOR + "," +
          AUDITDATE + "," + MODIFYTIME + "," +
          CREATETIME + "," + FEATURE_CODE + "," +DATA_PK+","+
          FORM_TYPE + "," + FEATURE_MD5+","+
          SERIAL_FIELD+","+ FPY_SOURCE_CODE;

  /**
   * 通用追溯码 状态 枚举类
   */
  public static enum Billstatus {
    /**
     * Letter codes A, B and C; each label is fixed when the enum is first initialized, and getName
     * returns that stored string.
     */
    VAR_A(ResManager.loadKDString("暂存", "EafcCommonSerialConstant_0", "eafc-base", new Object[0]), "A"),
    VAR_B(ResManager.loadKDString("已提交", "EafcCommonSerialConstant_1", "eafc-base", new Object[0]), "B"),
    VAR_C(ResManager.loadKDString("已审核", "EafcCommonSerialConstant_2", "eafc-base", new Object[0]), "C");

    /**
     * Assigned only in the constructor; nothing in this enum changes them afterwards.
     */
    private String name;
    private String value;

    Billstatus(String name, String value) {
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
     * Returns the first constant whose code equals the argument, e.g. "B" gives VAR_B, while a
     * lower-case "b", null or any other string gives null.
     */
    public static Billstatus getEnumByValue(String value) {
      for (Billstatus tmpEnum : Billstatus.values()) {
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      return null;
    }
  }
  //</editor-fold>

}
