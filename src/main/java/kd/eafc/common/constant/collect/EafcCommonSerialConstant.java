/*
 * Names the fields and table of the eafc_common_serial entity and resolves its metadata type once,
 * when the class initializes. Billstatus pairs each localized label with a one-letter stored value
 * and maps a stored value back to its constant.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcCommonSerialConstant {

    public static final String FORMBILLID = "eafc_common_serial";
    /**
     * Resolved during class initialization. If loading metadata for FORMBILLID throws, the class
     * fails to initialize and later uses of DT fail too.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_eafc_common_serial";
    public static final String BILLNO = "billno";
    public static final String BILLSTATUS = "billstatus";
    public static final String CREATOR = "creator";
    public static final String MODIFIER = "modifier";
    public static final String AUDITOR = "auditor";
    public static final String AUDITDATE = "auditdate";
    public static final String MODIFYTIME = "modifytime";
    public static final String CREATETIME = "createtime";
    public static final String FEATURE_CODE = "eafc_feature_code";
    public static final String DATA_PK = "eafc_data_pk";
    public static final String FORM_TYPE = "eafc_form_type";
    public static final String FEATURE_MD5 = "eafc_feature_md5";
    public static final String SERIAL_FIELD = "eafc_serial_field";
    /**
     * Comma-separated with no spaces, the same 14 names as HEADPROPERTY.
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_feature_code,eafc_data_pk,eafc_form_type,eafc_feature_md5,eafc_serial_field";
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_feature_code,eafc_data_pk,eafc_form_type,eafc_feature_md5,eafc_serial_field";

    /**
     * The labels are loaded once, when the enum initializes. Only value ("A", "B" or "C") is meant
     * for stored data.
     */
    public enum Billstatus {
        VAR_A(ResManager.loadKDString("暂存", "EafcCommonSerialConstant_0", "eafc-base"), "A"),
        VAR_B(ResManager.loadKDString("已提交", "EafcCommonSerialConstant_1", "eafc-base"), "B"),
        VAR_C(ResManager.loadKDString("已审核", "EafcCommonSerialConstant_2", "eafc-base"), "C");

        private String name;

        private String value;

        private Billstatus(String name, String value) {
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
         * Linear, case-sensitive search: "B" gives VAR_B, while "b", null or unknown values give
         * null.
         */
        public static Billstatus getEnumByValue(String value) {
            EafcCommonSerialConstant.Billstatus[] tmpEnums = EafcCommonSerialConstant.Billstatus.values();

            for (EafcCommonSerialConstant.Billstatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
}
