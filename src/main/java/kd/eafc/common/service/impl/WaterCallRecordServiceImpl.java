/*
 * Caches watermarked copies of files per user and watermark. getFileByDbCache first reuses the
 * newest record in eafc_water_call_record whose watermarked file still exists on the file service,
 * matching on user id, the MD5 of the watermark JSON and the source URL. Every remaining URL is
 * read, stamped by PrintWaterMarkHelper, uploaded to a fresh folder and recorded, and all new
 * records are saved in one batch at the end.
 */
package kd.eafc.common.service.impl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.FileUtils;
import kd.eafc.common.util.MD5;
import kd.eafc.common.watermask.PrintWaterMarkHelper;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 水印调用记录：每个用户按同一水印给文件加过的水印文件记录在 eafc_water_call_record，再次请求时直接取用
 */
public class WaterCallRecordServiceImpl {

    private static final Log log = LogFactory.getLog(WaterCallRecordServiceImpl.class);

    private static final String ENTITY = "eafc_water_call_record";

    /**
     * 水印文件在文件服务器上的目录类型
     */
    private static final String WATERMARK_DIR = "WATERMARK_FILE";

    private final FileService fileService = FileServiceFactory.getAttachmentFileService();

    /**
     * 取得文件加水印后的地址：先查该用户同一水印的记录，记录中的水印文件仍在时直接取用；
     * 其余文件加水印后上传并记录
     * @param userId 用户id
     * @param remark 备注，随记录保存
     * @param watermarkJson 水印json数据
     * @param urls 源文件地址（文件服务路径或 http 地址）
     * @return 源文件地址 -> 水印文件地址；读取或加水印失败的文件不在其中
     */
    public Map<String, String> getFileByDbCache(Long userId, String remark, String watermarkJson, Set<String> urls) {
        Map<String, String> fileMap = new HashMap<>();
        // The hash stands in for the full JSON when matching records; the full JSON is still
        // stored on each new record.
        String watermarkMd5 = MD5.md5Hex(watermarkJson);
        QFilter filter = new QFilter("eafc_userid", "=", userId);
        filter.and("eafc_watermark_md5", "=", watermarkMd5);
        filter.and("eafc_srcurl", "in", urls);
        // Sorted newest first, so the first usable record for each source URL wins.
        DynamicObjectCollection records = QueryServiceHelper.query(ENTITY, "eafc_srcurl, eafc_waterurl",
                filter.toArray(), "createtime desc");
        for (DynamicObject record : records) {
            String srcUrl = record.getString("eafc_srcurl");
            String waterUrl = record.getString("eafc_waterurl");
            // A record whose file is gone is skipped. If the newest file was deleted but an older
            // one still exists, the older one is used; if none exists, the URL is watermarked
            // again and a new record is added beside the stale ones.
            if (!fileMap.containsKey(srcUrl) && fileService.exists(waterUrl)) {
                fileMap.put(srcUrl, waterUrl);
            }
        }
        // One helper built from the watermark JSON serves every file in the call.
        PrintWaterMarkHelper markHelper = new PrintWaterMarkHelper(watermarkJson);
        List<DynamicObject> newRecords = new ArrayList<>();
        for (String url : urls) {
            if (fileMap.containsKey(url)) {
                continue;
            }
            String name = FilenameUtils.getName(StringUtils.substringBefore(url, "?"));
            boolean remote = url.startsWith("http:") || url.startsWith("https:");
            try (InputStream in = markHelper.getWaterMarkStream(
                    remote ? FileUtils.getInputStreamByGet(url) : fileService.getInputStream(url), name)) {
                // A random UUID folder per upload keeps files with the same name from overwriting
                // each other.
                String path = EafcUtil.getInvoiceDir(WATERMARK_DIR) + UUID.randomUUID().toString() + "/" + name;
                String waterUrl = fileService.upload(new FileItem(name, path, in));
                fileMap.put(url, waterUrl);
                DynamicObject record = BusinessDataServiceHelper.newDynamicObject(ENTITY);
                record.set("eafc_userid", userId);
                record.set("eafc_remark", remark);
                record.set("eafc_watermark", watermarkJson);
                record.set("eafc_watermark_md5", watermarkMd5);
                record.set("eafc_srcurl", url);
                record.set("eafc_waterurl", waterUrl);
                record.set("createtime", new Date());
                newRecords.add(record);
            } catch (Exception e) {
                // A failure on one file is only logged: that URL stays out of the result, no
                // record is saved for it, and the remaining URLs are still processed.
                log.error("文件加水印失败:" + url, e);
            }
        }
        // Saved together after the loop; nothing is written when every URL was cached or failed.
        if (!newRecords.isEmpty()) {
            SaveServiceHelper.save(newRecords.toArray(new DynamicObject[0]));
        }
        return fileMap;
    }
}
