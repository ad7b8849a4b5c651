/*
 * Names the fields of fpy_aws_transfer_cusrela, a configuration entity whose entry rows pair an xh
 * field (星痕字段) with an AWS field, plus the value types such a field may take. Its TABLE_NAME is
 * the literal t_fpy_aws_transfer_cusrel, not derived from FORMBILLID as in the sibling classes.
 * ALLPROPERTY reaches into the entry rows with fpy_entryentity. prefixes and into the business
 * type reference with fpy_businesstype.eafc_billid. HEADPROPERTY names only id, fpy_billtypecode
 * and fpy_businesstype and no entry field.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * @Description: AWS文件传输自定义关系配置
 */
public class FpyAwsTransferCusrelaConstant {

    /**
     * Value type of the mapped xh field: codes string, decimal and date, labelled in Chinese as
     * character, number and date. The codes are lowercase English words.
     */
    public enum FpyXhfieldtype {
        VAR_string("字符", "string"),
        VAR_decimal("数字", "decimal"),
        VAR_date("日期", "date");

        private String name;
        private String value;

        private FpyXhfieldtype(String name, String value) {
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
         * Case-sensitive exact match on the code: "date" gives VAR_date, while "Date" or null
         * gives null.
         */
        public static FpyXhfieldtype getEnumByValue(String value) {
            for (FpyXhfieldtype tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * 单据标识
     */
    public static final String FORMBILLID = "fpy_aws_transfer_cusrela";
    /**
     * 实体
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FpyAwsTransferCusrelaConstant.FORMBILLID);
    /**
     * 主键
     */
    public static final String ID = "id";
    /**
     * 表名
     */
    public static final String TABLE_NAME = "t_fpy_aws_transfer_cusrel";
    /**
     * 单据类型编码
     */
    public static final String FPY_BILLTYPECODE = "fpy_billtypecode";
    /**
     * 业务类型
     */
    public static final String FPY_BUSINESSTYPE = "fpy_businesstype";
    /**
     * 业务类型.单据标识
     */
    public static final String FPY_BUSINESSTYPE_BILLID = "fpy_businesstype.eafc_billid";
    /**
     * 单据要素表体
     */
    public static final String ENTRYENTITYID_FPY_ENTRYENTITY = "fpy_entryentity";
    /**
     * 星痕字段
     */
    public static final String FPY_ENTRYENTITY_FPY_XHFIELD = "fpy_xhfield";
    /**
     * AWS字段
     */
    public static final String FPY_ENTRYENTITY_FPY_AWSFIELD = "fpy_awsfield";
    /**
     * 星痕字段名称描述
     */
    public static final String FPY_ENTRYENTITY_FPY_XHFIELDDESC = "fpy_xhfielddesc";
    /**
     * 星痕字段类型
     */
    public static final String FPY_ENTRYENTITY_FPY_XHFIELDTYPE = "fpy_xhfieldtype";
    /**
     * 全属性
     */
    public static final String ALLPROPERTY = "id,fpy_billtypecode,fpy_businesstype,fpy_businesstype.eafc_billid,fpy_entryentity.id,fpy_entryentity.fpy_xhfield,fpy_entryentity.fpy_awsfield,fpy_entryentity.fpy_xhfielddesc,fpy_entryentity.fpy_xhfieldtype";
    /**
     * 主表属性
     */
    public static final String HEADPROPERTY = "id,fpy_billtypecode,fpy_businesstype";

}
