package kd.eafc.common.service;

import java.util.List;

import kd.bos.mvc.export.ExportProgress;

/**
 * 借阅下载：按档案、发票或案卷把关联文件打成压缩包并上传，返回压缩包地址
 */
public interface VoucherRelationService {

    /**
     * 按档案（eafc_base_bill）id 打包
     * @param userId 用户id
     * @param relationRemark 生成任务备注
     * @param watermaskJson 水印json数据，为空时不加水印
     * @param fileIds 档案id
     * @param exportProgress 进度，可为空
     * @return 上传后的压缩包地址
     */
    String packageFileToZipByFileId(Long userId, String relationRemark, String watermaskJson, List<Long> fileIds, ExportProgress exportProgress) throws Exception;

    /**
     * 按发票流水号打包
     */
    String packageInvoiceToZipByFileId(Long userId, String relationRemark, String watermaskJson, List<String> fileIds, ExportProgress exportProgress) throws Exception;

    /**
     * 按案卷 id 打包，每个案卷一个目录
     */
    String packageVolumeToZipByVolumeId(Long userId, String relationRemark, String watermaskJson, List<Long> volumeIds, ExportProgress exportProgress) throws Exception;
}
