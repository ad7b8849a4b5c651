// Replacement of an outside service: the eafc/ecollect file service behind ArchiveAuthUploadServlet and ArchiveAuthStartServlet.
package kd.eafc.ecollect.service;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.codec.digest.DigestUtils;

import kd.bos.context.RequestContext;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.id.ID;
import standin.Host;

/**
 * upload stores one whole file ({"fileName", "content": Base64}) in the attachment file service; startAnalysis takes
 * the stored paths ({"files": [...]}) of one batch for archiving and answers its batch number.
 */
public class FileHandleService {

    public Map<String, Object> upload(JSONObject body) {
        if (body == null || body.getString("fileName") == null || body.getString("content") == null) {
            return Replies.error(Replies.EMPTY_BODY, "fileName 和 content 不能为空");
        }
        byte[] content = Base64.getDecoder().decode(body.getString("content"));
        String path = "/ecollect/" + RequestContext.get().getTenantId() + "/" + String.valueOf(ID.genLongId())
                + "/" + body.getString("fileName");
        return Replies.ok(stored(path, body.getString("fileName"), content));
    }

    public Map<String, Object> startAnalysis(JSONObject body) {
        JSONArray files = body == null ? null : body.getJSONArray("files");
        if (files == null || files.isEmpty()) {
            return Replies.error(Replies.EMPTY_BODY, "files 不能为空");
        }
        List<String> paths = files.toJavaList(String.class);
        for (String path : paths) {
            if (!FileServiceFactory.getAttachmentFileService().exists(path)) {
                return Replies.error(Replies.NO_FILE, "文件不存在：" + path);
            }
        }
        String batchNo = String.valueOf(ID.genLongId());
        Host.record("ecollect: 批次 " + batchNo + " 开始解析 " + paths.size() + " 个文件 " + paths);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("batchNo", batchNo);
        data.put("count", paths.size());
        return Replies.ok(data);
    }

    /** Stores the content at the path; the reply data of a stored file. */
    static Map<String, Object> stored(String path, String fileName, byte[] content) {
        FileService files = FileServiceFactory.getAttachmentFileService();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("filePath", files.upload(new FileItem(fileName, path, new ByteArrayInputStream(content))));
        data.put("fileName", fileName);
        data.put("size", content.length);
        data.put("md5", DigestUtils.md5Hex(content));
        return data;
    }
}
