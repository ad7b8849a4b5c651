/*
 * Starts a web peer whose url plus /ierp is set as url.domain, stores CSRF token csrf-1 for
 * session S1 and previewtype 1, then exercises UrlServiceUtils. signedIn puts session S1 on the
 * request context before each test, which is what ties the urls to csrf-1. The peer answers
 * preview.do with a viewer url and serves bytes only for /ext/scan.pdf, returning null for any
 * other path, so tests can tell a fetch that found a file from one that did not.
 */
package kd.eafc.common.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alibaba.fastjson.JSON;

import kd.bos.context.RequestContext;
import kd.bos.fileservice.FileServiceFactory;
import kd.eafc.common.util.HttpPeer;
import standin.Main;

/** Download and preview urls of attachments, and external files copied into the file service; the host's web side is a peer on 127.0.0.1. */
class UrlServiceUtilsTest {
    @TempDir
    static Path files;
    private static HttpPeer web;
    private static String domain;

    @BeforeAll
    static void freshHostAndWeb() throws Exception {
        // The viewer url ends with the query length, so a test can tie the answer to the exact
        // request sent.
        web = new HttpPeer(request -> {
            if (request.path.equals("/ierp/attachment/preview.do")) {
                return "{\"url\": \"http://127.0.0.1/viewer?f=" + request.query.length() + "\"}";
            }
            return request.path.equals("/ext/scan.pdf") ? "%PDF-scan" : null;
        });
        domain = web.url() + "/ierp";
        Main.run(JSON.parseObject("{\"config\": {\"url.domain\": \"" + domain + "\", \"session.S1.kdCsrfToken\": \"csrf-1\","
                + " \"files.root\": " + JSON.toJSONString(files.toString()) + "},"
                + " \"data\": {\"eafc_global_params\": [{\"eafc_configkey\": \"previewtype\", \"eafc_configvalue\": \"1\"}]}}"));
    }

    @BeforeEach
    void signedIn() {
        RequestContext.get().setGlobalSessionId("S1");
        web.requests.clear();
    }

    @AfterAll
    static void stopWeb() {
        web.stop();
    }

    @Test
    void downloadAndPreviewUrlsCarryTheSessionTokenAndTheCsrfTicket() throws Exception {
        // The path is URL-encoded into path=, followed by kdedcba= and the session's kd_cs_ticket;
        // building it makes no request.
        String download = UrlServiceUtils.getDownloadUrl("/t1/2024/b.pdf");
        String prefix = domain + "/attachment/download.do?path=%2Ft1%2F2024%2Fb.pdf&kdedcba=";
        assertTrue(download.startsWith(prefix), download);
        assertTrue(download.endsWith("&kd_cs_ticket=csrf-1"), download);
        // The kdedcba value is URL-decoded and then Base64-decoded, and starts with the session id
        // and "~~".
        String token = URLDecoder.decode(download.substring(prefix.length(), download.indexOf("&kd_cs_ticket")), "UTF-8");
        assertTrue(new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8).startsWith("S1~~"));
        // A preview url has the same form on preview.do, with the form id appended as fId after
        // the ticket.
        String preview = UrlServiceUtils.getPreviewUrl("/t1/2024/b.pdf", "eafc_xbrl");
        assertTrue(preview.startsWith(domain + "/attachment/preview.do?path=%2Ft1%2F2024%2Fb.pdf&kdedcba="), preview);
        assertTrue(preview.endsWith("&kd_cs_ticket=csrf-1&fId=eafc_xbrl"), preview);
        // An absolute url only gains the ticket query, and one that already carries it comes back
        // unchanged.
        assertEquals("http://127.0.0.1/x.pdf?kd_cs_ticket=csrf-1", UrlServiceUtils.getDownloadUrl("http://127.0.0.1/x.pdf"));
        assertEquals("http://127.0.0.1/x.pdf?kd_cs_ticket=csrf-1", UrlServiceUtils.getDownloadUrl("http://127.0.0.1/x.pdf?kd_cs_ticket=csrf-1"));
        assertEquals(0, web.requests.size());
    }

    @Test
    void externalFilesAreCopiedIntoTheFileServiceAndOthersKeepTheirUrl() throws Exception {
        // The http url is fetched and its bytes stored at the target path, which is returned.
        String stored = UrlServiceUtils.uploadOutterUrl(web.url() + "/ext/scan.pdf", "scan.pdf", "/t1/inv/scan.pdf");
        assertEquals("/t1/inv/scan.pdf", stored);
        try (InputStream in = FileServiceFactory.getAttachmentFileService().getInputStream(stored)) {
            assertArrayEquals("%PDF-scan".getBytes(StandardCharsets.UTF_8), IOUtils.toByteArray(in));
        }
        // When the peer serves nothing, the source url is returned; a relative path is returned as
        // is without a fetch, so only two requests reach the peer.
        assertEquals(web.url() + "/ext/none.pdf", UrlServiceUtils.uploadOutterUrl(web.url() + "/ext/none.pdf", "none.pdf", "/t1/inv/none.pdf"));
        assertEquals("/t1/inv/local.pdf", UrlServiceUtils.uploadOutterUrl("/t1/inv/local.pdf", "local.pdf", "/t1/x.pdf"));
        assertEquals(2, web.requests.size());
    }

    @Test
    void anOtherPreviewTypeAsksTheHostForTheViewerUrl() {
        // This asks the host's preview.do with the same kdedcba and ticket query and returns the
        // viewer url from the reply.
        String url = UrlServiceUtils.getAttachmentPreviewUrl("/t1/2024/b.pdf");
        String query = web.requests.get(0).query;
        assertEquals("http://127.0.0.1/viewer?f=" + query.length(), url);
        assertTrue(query.contains("kdedcba=") && query.endsWith("kd_cs_ticket=csrf-1"), query);
        // With preview type "1" and name b.pdf, the map gives fileType pdf, fileDocumentType word,
        // and a fileName made of fileKey plus .pdf.
        Map<String, String> map = UrlServiceUtils.getAttachmentPreviewUrlAndType("/t1/2024/b.pdf", "1", "b.pdf", null);
        assertEquals("1", map.get("previewType"));
        assertEquals("pdf", map.get("fileType"));
        assertEquals("word", map.get("fileDocumentType"));
        assertEquals(map.get("fileKey") + ".pdf", map.get("fileName"));
    }
}
