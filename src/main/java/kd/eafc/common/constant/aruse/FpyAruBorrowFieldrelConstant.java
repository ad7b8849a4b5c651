/*
 * Supplies the keys of the field-mapping rule bill: its header fields, the entry-row fields with
 * source and target names and numbers plus a target column, and the business-type field.
 * ALLPROPERTY and HEADPROPERTY join these keys into comma-separated lists. The Billstatus enum
 * maps the stored codes A to C to localized names.
 */
package kd.eafc.common.constant.aruse;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * 预档利用业务类型字段映射规则
 */
public class FpyAruBorrowFieldrelConstant {
    public static final String FORMBILLID ="fpy_aru_borrow_fieldrel";
    /**
     * Resolved through the metadata cache on first access, which initializes the class; reading
     * only the String keys does not trigger that.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType("fpy_aru_borrow_fieldrel");
    public static final String ID ="id";
    public static final String TABLE_NAME ="tk_fpy_aruborrowfieldrel";
    public static final String BILLNO ="billno";
    public static final String BILLSTATUS ="billstatus";
    public static final String CREATOR ="creator";
    public static final String MODIFIER ="modifier";
    public static final String AUDITOR ="auditor";
    public static final String AUDITDATE ="auditdate";
    public static final String MODIFYTIME ="modifytime";
    public static final String CREATETIME ="createtime";
    public static final String ENTRYENTITYID_ENTRYENTITY ="entryentity";
    /**
     * Entry-row keys hold the bare field name; a dotted path needs ENTRYENTITYID_ENTRYENTITY and a
     * dot in front, as ALLPROPERTY spells out.
     */
    public static final String ENTRYENTITY_MODIFIERFIELD ="modifierfield";
    public static final String ENTRYENTITY_MODIFYDATEFIELD ="modifydatefield";
    public static final String ENTRYENTITY_FPY_SRC_FIELDNAME ="fpy_src_fieldname";
    public static final String ENTRYENTITY_FPY_TAR_FIELDNAME ="fpy_tar_fieldname";
    public static final String ENTRYENTITY_FPY_SRC_FIELDNUM ="fpy_src_fieldnum";
    public static final String ENTRYENTITY_FPY_TAR_FIELDNUM ="fpy_tar_fieldnum";
    public static final String ENTRYENTITY_FPY_TAR_COLNAME ="fpy_tar_colname";
    public static final String FPY_BUSINESS_TYPE ="fpy_business_type";

    /**
     * Header keys appear bare and entry keys as entryentity.<field>, with the entry id included
     * and fpy_business_type last; HEADPROPERTY is the same list without any entryentity path.
     */
    public static final String ALLPROPERTY ="id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,entryentity.id,entryentity.modifierfield," +
            "entryentity.modifydatefield,entryentity.fpy_src_fieldname,entryentity.fpy_tar_fieldname,entryentity.fpy_src_fieldnum,"
            + "entryentity.fpy_tar_fieldnum,entryentity.fpy_tar_colname,fpy_business_type";
    public static final String HEADPROPERTY ="id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,fpy_business_type";

    public enum Billstatus {
        /**
         * Arguments are (display name, code); the names come from resource keys
         * FpyAruBorrowFieldrelConstant_0 to _2 and are computed once, at enum initialization.
         */
        VAR_A(ResManager.loadKDString("暂存", "FpyAruBorrowFieldrelConstant_0", "eafc-base"),"A"),
        VAR_B(ResManager.loadKDString("已提交", "FpyAruBorrowFieldrelConstant_1", "eafc-base"),"B"),
        VAR_C(ResManager.loadKDString("已审核", "FpyAruBorrowFieldrelConstant_2", "eafc-base"),"C");

        private String name;
        private String value;

        private Billstatus(String name, String value) {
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
         * Linear scan over values(): "C" returns VAR_C, while "c" or null fall through to null,
         * because equals is exact and case-sensitive.
         */
        public static Billstatus getEnumByValue(String value) {
            Billstatus[] tmpEnums = values();
            Billstatus[] enumArray = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                Billstatus tmpEnum = enumArray[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
}
