// Stand-in of the host API: temporary files by url; a download url of the stand-in's printing serves the file it names.
package kd.bos.cache;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.fileservice.FileServiceFactory;

public class TempFileCache {
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public InputStream getInputStream(String url) {
        byte[] content = files.get(url);
        if (content == null && url != null && url.contains("tempfile/download.do?")) {
            return FileServiceFactory.getAttachmentFileService().getInputStream("/" + url.substring(url.indexOf('?') + 1));
        }
        return content == null ? null : new ByteArrayInputStream(content);
    }
}
