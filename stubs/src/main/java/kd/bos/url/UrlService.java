// Stand-in of the host API: the host's urls, made from the setting "url.domain" (default http://localhost/ierp).
package kd.bos.url;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import standin.Host;

public class UrlService {
    /** The host's address with its context path, without a trailing "/". */
    public static String getDomainContextUrl() {
        return Host.get("url.domain", "http://localhost/ierp");
    }

    /** The download url of a file of the attachment file service. */
    public static String getAttachmentFullUrl(String path) {
        return getDomainContextUrl() + "/attachment/download.do?path=" + encode(path);
    }

    /** The preview url of a file of the attachment file service. */
    public static String getAttachmentPreviewUrl(String path) {
        return getDomainContextUrl() + "/attachment/preview.do?path=" + encode(path);
    }

    private static String encode(String path) {
        try {
            return URLEncoder.encode(path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
