/*
 * Names the fields of the AWS transfer directory entity fpy_aws_transfer_dir. Its records carry a
 * batch number, a parse status, archive metadata such as secrecy level and retention period, and a
 * data field with its tag. Its only nested enum, FpyBillstatus, maps status codes to labels and
 * looks them up with getEnumByValue. DT is loaded from EntityMetadataCache when the class
 * initializes, TABLE_NAME is t_fpy_aws_transfer_dir, and ALLPROPERTY and HEADPROPERTY list the
 * same twenty fields.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * @Description: AWS文件传输目录
 */
public class FpyAwsTransferDirConstant {

    /**
     * Parse state of a directory record: code A is labelled not yet parsed (未解析), B success and C
     * failure. The codes match those of FpyAwsTransferConstant.FpyBillstatus, but A has a
     * different label there, so a code read from one entity must not be interpreted with the other
     * enum.
     */
    public enum FpyBillstatus {
        VAR_A("未解析", "A"),
        VAR_B("成功", "B"),
        VAR_C("失败", "C");

        private String name;
        private String value;

        private FpyBillstatus(String name, String value) {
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
         * Exact match; returns null for any code other than A, B or C, including lowercase letters
         * and null.
         */
        public static FpyBillstatus getEnumByValue(String value) {
            for (FpyBillstatus tmpEnum : values()) {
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
    public static final String FORMBILLID = "fpy_aws_transfer_dir";
    /**
     * 实体
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FpyAwsTransferDirConstant.FORMBILLID);
    /**
     * 主键
     */
    public static final String ID = "id";
    /**
     * 表名
     */
    public static final String TABLE_NAME = "t_" + FpyAwsTransferDirConstant.FORMBILLID;
    /**
     * 批次号
     */
    public static final String FPY_BATCHNUM = "fpy_batchnum";
    /**
     * 单据状态
     */
    public static final String FPY_BILLSTATUS = "fpy_billstatus";
    /**
     * 备注
     */
    public static final String FPY_DESC = "fpy_desc";
    /**
     * 档号
     */
    public static final String FPY_ARCHIVENUM = "fpy_archivenum";
    /**
     * 单位名称
     */
    public static final String FPY_COMPANYNAME = "fpy_companyname";
    /**
     * 责任人
     */
    public static final String FPY_DUTYUSER = "fpy_dutyuser";
    /**
     * 业务类型
     */
    public static final String FPY_BUSINESSTYPE = "fpy_businesstype";
    /**
     * 业务类型描述
     */
    public static final String FPY_BUSINESSTYPEDESC = "fpy_businesstypedesc";
    /**
     * 文件标志
     */
    public static final String FPY_FILESIGN = "fpy_filesign";
    /**
     * 文件代码
     */
    public static final String FPY_FILECODE = "fpy_filecode";
    /**
     * 密级
     */
    public static final String FPY_ENCRYPTTYPE = "fpy_encrypttype";
    /**
     * 保管期
     */
    public static final String FPY_STORAGEPERIOD = "fpy_storageperiod";
    /**
     * 数据
     */
    public static final String FPY_DATA = "fpy_data";
    /**
     * 数据标签
     */
    public static final String FPY_DATA_TAG = "fpy_data_tag";
    /**
     * 归档文件生成日期
     */
    public static final String FPY_GENERATIONTIME = "fpy_generationtime";
    /**
     * 月份
     */
    public static final String FPY_MONTH = "fpy_month";
    /**
     * 年度
     */
    public static final String FPY_YEAR = "fpy_year";
    /**
     * 页数小计
     */
    public static final String FPY_PAGECOUNT = "fpy_pagecount";
    /**
     * 业务单据类型
     */
    public static final String FPY_CUSBILLTYPECODE = "fpy_cusbilltypecode";
    /**
     * 全属性
     */
    public static final String ALLPROPERTY = "id,fpy_batchnum,fpy_billstatus,fpy_desc,fpy_archivenum,fpy_companyname,fpy_dutyuser,fpy_businesstype,fpy_businesstypedesc,fpy_filesign,fpy_filecode,fpy_encrypttype,fpy_storageperiod,fpy_data,fpy_data_tag,fpy_generationtime,fpy_month,fpy_year,fpy_pagecount,fpy_cusbilltypecode";
    /**
     * 主表属性
     */
    public static final String HEADPROPERTY = "id,fpy_batchnum,fpy_billstatus,fpy_desc,fpy_archivenum,fpy_companyname,fpy_dutyuser,fpy_businesstype,fpy_businesstypedesc,fpy_filesign,fpy_filecode,fpy_encrypttype,fpy_storageperiod,fpy_data,fpy_data_tag,fpy_generationtime,fpy_month,fpy_year,fpy_pagecount,fpy_cusbilltypecode";

}
