// Replacement of an outside service: the eafc/ecollect chunked upload behind the GetFileId, UploadChunk and MergeFile servlets.
package kd.eafc.ecollect.service;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;

import kd.bos.context.RequestContext;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.id.ID;

/**
 * uploadBigFile opens an upload ({"fileName"}) and answers its uploadId; uploadChunk stores one chunk
 * ({"uploadId", "chunkIndex" from 0, "content": Base64}) in the attachment file service; mergeFile joins chunks
 * 0..n-1, checks the MD5 of the whole file and stores it.
 */
public class UploadBigFileService {
    private static final Map<String, Upload> UPLOADS = new ConcurrentHashMap<>();

    public Map<String, Object> uploadBigFile(JSONObject body) {
        if (body == null || body.getString("fileName") == null) {
            return Replies.error(Replies.EMPTY_BODY, "fileName 不能为空");
        }
        String uploadId = String.valueOf(ID.genLongId());
        UPLOADS.put(uploadId, new Upload(body.getString("fileName"), RequestContext.get().getTenantId()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uploadId", uploadId);
        return Replies.ok(data);
    }

    public Map<String, Object> uploadChunk(JSONObject body) {
        if (body == null || body.getInteger("chunkIndex") == null || body.getString("content") == null) {
            return Replies.error(Replies.EMPTY_BODY, "uploadId、chunkIndex 和 content 不能为空");
        }
        Upload upload = body.getString("uploadId") == null ? null : UPLOADS.get(body.getString("uploadId"));
        if (upload == null) {
            return Replies.error(Replies.NO_UPLOAD, "上传任务不存在：" + body.getString("uploadId"));
        }
        int index = body.getIntValue("chunkIndex");
        byte[] content = Base64.getDecoder().decode(body.getString("content"));
        String path = "/ecollect/chunks/" + body.getString("uploadId") + "/" + index;
        upload.chunks.put(index, FileServiceFactory.getAttachmentFileService()
                .upload(new FileItem(String.valueOf(index), path, new ByteArrayInputStream(content))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uploadId", body.getString("uploadId"));
        data.put("chunkIndex", index);
        data.put("size", content.length);
        return Replies.ok(data);
    }

    public Map<String, Object> mergeFile(String uploadId, String fileMd5) {
        Upload upload = uploadId == null ? null : UPLOADS.get(uploadId);
        if (upload == null) {
            return Replies.error(Replies.NO_UPLOAD, "上传任务不存在：" + uploadId);
        }
        if (upload.chunks.isEmpty() || upload.chunks.lastKey() != upload.chunks.size() - 1) {
            return Replies.error(Replies.BAD_CHUNKS, "分片不完整：已收到 " + upload.chunks.keySet());
        }
        FileService files = FileServiceFactory.getAttachmentFileService();
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        for (String chunk : upload.chunks.values()) {
            try (InputStream in = files.getInputStream(chunk)) {
                IOUtils.copy(in, whole);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        byte[] content = whole.toByteArray();
        if (!DigestUtils.md5Hex(content).equalsIgnoreCase(String.valueOf(fileMd5))) {
            return Replies.error(Replies.BAD_MD5, "文件 MD5 不一致");
        }
        Map<String, Object> data = FileHandleService.stored("/ecollect/" + upload.tenantId + "/" + uploadId + "/" + upload.fileName,
                upload.fileName, content);
        for (String chunk : upload.chunks.values()) {
            files.delete(chunk);
        }
        UPLOADS.remove(uploadId);
        return Replies.ok(data);
    }

    /** An open upload: the file's name, the tenant, and the stored path of each chunk by index. */
    private static class Upload {
        private final String fileName;
        private final String tenantId;
        private final TreeMap<Integer, String> chunks = new TreeMap<>();

        Upload(String fileName, String tenantId) {
            this.fileName = fileName;
            this.tenantId = tenantId;
        }
    }
}
