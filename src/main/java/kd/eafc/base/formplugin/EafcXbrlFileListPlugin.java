/*
 * List plugin for XBRL file records that acts after the openview and downloadxbrl operations. It
 * takes the first successfully processed primary key, loads that eafc_xbrlfile record, and then
 * either builds an attachment-preview map or starts a download. Both paths resolve stored file ids
 * to real paths through one attachment FileService shared by all instances.
 */
package kd.eafc.base.formplugin;

import com.google.common.collect.Maps;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.license.LicenseListPlugin;
import kd.eafc.common.service.UrlServiceUtils;
import kd.eafc.common.util.FileUtils;
import kd.eafc.common.util.StringUtil;

/**
 * @description: xbrl文件列表
 */
public class EafcXbrlFileListPlugin extends LicenseListPlugin {

    private static final Log logger = LogFactory.getLog(EafcXbrlFileListPlugin.class);

    private static final String OP_VIEW = "openview";

    private static final String OP_DOWNLOAD = "downloadxbrl";

    private static final FileService fileService = FileServiceFactory.getAttachmentFileService();

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        String operateKey = args.getOperateKey();
        if (OP_VIEW.equals(operateKey)) {
            // Only the first successful key is used; if no key succeeded, nothing happens.
            if (args.getOperationResult().getSuccessPkIds().isEmpty()) {
                return;
            }
            Object pkValue = args.getOperationResult().getSuccessPkIds().get(0);
            if (pkValue == null) {
                return;
            }
            DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle(pkValue, "eafc_xbrlfile");
            preView(dynamicObject);
        } else if(OP_DOWNLOAD.equals(operateKey)) {
            if (args.getOperationResult().getSuccessPkIds().isEmpty()) {
                return;
            }
            Object pkValue = args.getOperationResult().getSuccessPkIds().get(0);
            if (pkValue == null) {
                return;
            }
            DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle(pkValue, "eafc_xbrlfile");
            downLoad(dynamicObject);
        }
    }

    private void preView(DynamicObject dynamicObject) {
        // A missing record or a missing xbrlurl skips the preview.
        if (dynamicObject == null || dynamicObject.getString("xbrlurl") == null) {
            return;
        }
        // The map gathers uid, name, type, size, previewurl, status and url for previewAttachment.
        Map<String, Object> map = Maps.newLinkedHashMapWithExpectedSize(6);
        String xbrlUrl = dynamicObject.getString("xbrlurl");
        map.put("uid", xbrlUrl);
        map.put("name", dynamicObject.getString("srcfilename"));

        // 转成txt进行文件预览
        String changeUrl = FileUtils.getXmlToTxtUrl(xbrlUrl);
        // The type is the text after the last dot of the converted file's real path, so it comes
        // from the converted file rather than from xbrlurl.
        String realPath = fileService.getFileServiceExt().getRealPath(changeUrl);
        String fileType = StringUtil.substringAfterLast(realPath, ".");
        logger.info("xbrl文件预览类型是：{}", fileType);
        map.put("type", fileType);
        map.put("size", dynamicObject.getBigDecimal("eafc_file_size"));

        // 预览地址
        String previewUrl = UrlServiceUtils.getPreviewUrl(realPath, null);
        // previewurl comes from the converted file's real path, while url below is built from the
        // unconverted xbrlurl.
        map.put("previewurl", previewUrl);
        map.put("status", "success");
        // 下载地址
        String downloadUrl = UrlServiceUtils.getDownloadUrl(xbrlUrl);
        map.put("url", downloadUrl);
        getView().previewAttachment(map);
    }

    private void downLoad(DynamicObject dynamicObject) {
        if (dynamicObject == null) {
            return;
        }
        String fileId = dynamicObject.getString("xbrlurl");
        // Unlike the preview, the download first resolves the stored file id to a real path and
        // builds the download URL from that path.
        String realPath = fileService.getFileServiceExt().getRealPath(fileId);
        String downloadUrl = UrlServiceUtils.getDownloadUrl(realPath);
        getView().download(downloadUrl);
    }

}
