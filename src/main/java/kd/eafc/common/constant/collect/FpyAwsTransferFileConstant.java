package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * @Description: AWS文件传输明细文件
 */
public class FpyAwsTransferFileConstant {

    /**
     * 单据标识
     */
    public static final String FORMBILLID = "fpy_aws_transfer_file";
    /**
     * 实体
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FpyAwsTransferFileConstant.FORMBILLID);
    /**
     * 主键
     */
    public static final String ID = "id";
    /**
     * 表名
     */
    public static final String TABLE_NAME = "t_" + FpyAwsTransferFileConstant.FORMBILLID;
    /**
     * 批次号
     */
    public static final String FPY_BATCHNUM = "fpy_batchnum";
    /**
     * zip压缩包文件
     */
    public static final String FPY_ZIPFILEPATH = "fpy_zipfilepath";
    /**
     * 数据文件
     */
    public static final String FPY_FILEPATH = "fpy_filepath";
    /**
     * 文件类型
     */
    public static final String FPY_FILETYPE = "fpy_filetype";
    /**
     * 全属性
     */
    public static final String ALLPROPERTY = "id,fpy_batchnum,fpy_zipfilepath,fpy_filepath,fpy_filetype";
    /**
     * 主表属性
     */
    public static final String HEADPROPERTY = "id,fpy_batchnum,fpy_zipfilepath,fpy_filepath,fpy_filetype";

}
