/*
 * Names the fields of the AWS file transfer entity fpy_aws_transfer and the codes of its coded
 * fields. The three nested enums map a stored value to a label, and each offers getEnumByValue, a
 * linear exact-match scan that returns null when nothing matches. The labels here are fixed
 * Chinese literals, not loaded through ResManager. DT is fetched from EntityMetadataCache when the
 * class initializes, TABLE_NAME is t_fpy_aws_transfer, and ALLPROPERTY and HEADPROPERTY hold the
 * same list, which starts with id.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * @Description: AWS文件传输对象
 */
public class FpyAwsTransferConstant {

    /**
     * Transfer state: code A is labelled in transfer (移交中), B success and C failure.
     * FpyAwsTransferDirConstant has an enum with the same simple name and a different label for A,
     * so references must name the outer class explicitly.
     */
    public enum FpyBillstatus {
        VAR_A("移交中", "A"),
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
         * Returns the constant whose code equals the argument exactly, so "B" gives VAR_B, and "b"
         * or null gives null.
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
     * Single electronic archive type whose name and code are the same Chinese text, 电子档案, which
     * also appears in the constant identifier. Stored data must contain exactly that text to
     * match.
     */
    public enum FpyType {
        VAR_电子档案("电子档案", "电子档案");

        private String name;
        private String value;

        private FpyType(String name, String value) {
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
         * With one constant, the scan returns either VAR_电子档案 or null.
         */
        public static FpyType getEnumByValue(String value) {
            for (FpyType tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Single archive type whose name and code are both 文件, meaning file.
     */
    public enum FpyArchivetype {
        VAR_文件("文件", "文件");

        private String name;
        private String value;

        private FpyArchivetype(String name, String value) {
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
         * Returns VAR_文件 only for the exact string 文件; any other input, including null, gives
         * null.
         */
        public static FpyArchivetype getEnumByValue(String value) {
            for (FpyArchivetype tmpEnum : values()) {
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
    public static final String FORMBILLID = "fpy_aws_transfer";
    /**
     * 实体
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FpyAwsTransferConstant.FORMBILLID);
    /**
     * 主键
     */
    public static final String ID = "id";
    /**
     * 表名
     */
    public static final String TABLE_NAME = "t_" + FpyAwsTransferConstant.FORMBILLID;
    /**
     * 批次号
     */
    public static final String FPY_BATCHNUM = "fpy_batchnum";
    /**
     * 创建日期
     */
    public static final String FPY_CREATEDATE = "fpy_createdate";
    /**
     * 单据状态
     */
    public static final String FPY_BILLSTATUS = "fpy_billstatus";
    /**
     * 创建人
     */
    public static final String FPY_CREATER = "fpy_creater";
    /**
     * 修改日期
     */
    public static final String FPY_MODIFYDATE = "fpy_modifydate";
    /**
     * 编号
     */
    public static final String FPY_NUMBER = "fpy_number";
    /**
     * 电子档案类型
     */
    public static final String FPY_TYPE = "fpy_type";
    /**
     * 归档文件生成日期
     */
    public static final String FPY_GENERATIONTIME = "fpy_generationtime";
    /**
     * 归档文件大小
     */
    public static final String FPY_FILESIZE = "fpy_filesize";
    /**
     * 单位名称
     */
    public static final String FPY_COMPANYNAME = "fpy_companyname";
    /**
     * 年度
     */
    public static final String FPY_YEAR = "fpy_year";
    /**
     * 文件数量
     */
    public static final String FPY_FILECOUNT = "fpy_filecount";
    /**
     * 归档类型
     */
    public static final String FPY_ARCHIVETYPE = "fpy_archivetype";
    /**
     * 归档文件起始序号
     */
    public static final String FPY_STARTSEQ = "fpy_startseq";
    /**
     * 归档文件终止序号
     */
    public static final String FPY_ENDSEQ = "fpy_endseq";
    /**
     * 系统名称
     */
    public static final String FPY_SYSTEMNAME = "fpy_systemname";
    /**
     * 归档文件路径
     */
    public static final String FPY_FILEURL = "fpy_fileurl";
    /**
     * 备注
     */
    public static final String FPY_DESC = "fpy_desc";
    /**
     * 全属性
     */
    public static final String ALLPROPERTY = "id,fpy_batchnum,fpy_createdate,fpy_billstatus,fpy_creater,fpy_modifydate,fpy_number,fpy_type,fpy_generationtime,fpy_filesize,fpy_companyname,fpy_year,fpy_filecount,fpy_archivetype,fpy_startseq,fpy_endseq,fpy_systemname,fpy_fileurl,fpy_desc";
    /**
     * 主表属性
     */
    public static final String HEADPROPERTY = "id,fpy_batchnum,fpy_createdate,fpy_billstatus,fpy_creater,fpy_modifydate,fpy_number,fpy_type,fpy_generationtime,fpy_filesize,fpy_companyname,fpy_year,fpy_filecount,fpy_archivetype,fpy_startseq,fpy_endseq,fpy_systemname,fpy_fileurl,fpy_desc";

}
