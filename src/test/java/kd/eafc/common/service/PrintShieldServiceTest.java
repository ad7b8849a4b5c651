/*
 * Starts a print server peer, seeds the host with a files root and printer id P-7, and uploads two
 * PDFs to the attachment service so PrintShieldService can read them through their tempfile
 * download urls. print uploads each file to the configured printshield_url, then posts one job
 * listing them; getStatus asks the same url for the job's status. The peer tells uploads apart by
 * Content-Type application/pdf and otherwise echoes type and jobID. printerConfigured resets the
 * url row, the cache, the request list and refuse before each test.
 */
package kd.eafc.common.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.bos.cache.CacheFactory;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.exception.KDBizException;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileServiceFactory;
import kd.eafc.common.util.HttpPeer;
import standin.Main;

/** PrintShieldService against a print server peer on 127.0.0.1: upload of the cached PDFs, the print job, its status. */
class PrintShieldServiceTest {
    /**
     * The query after download.do? is the path the file was uploaded under, minus its leading
     * slash; the first upload's body proves the service reads the bytes from there.
     */
    private static final String A = "http://localhost/ierp/tempfile/download.do?print/a.pdf";
    private static final String B = "http://localhost/ierp/tempfile/download.do?print/b.pdf";

    @TempDir
    static Path files;
    private static HttpPeer printer;
    /**
     * Null, "upload" or "info"; the peer reads it on each request to decide which call to fail.
     */
    private static String refuse;

    @BeforeAll
    static void freshHostAndPrinter() throws Exception {
        printer = new HttpPeer(request -> {
            if ("application/pdf".equals(request.headers.getFirst("Content-Type"))) {
                // An empty body is answered as a failed upload too.
                return request.body.length > 0 && !"upload".equals(refuse) ? "{\"status\": 1}" : "{\"status\": 0, \"message\": \"no file\"}";
            }
            JSONObject body = JSON.parseObject(request.text());
            if ("info".equals(refuse) && "info".equals(body.getString("type"))) {
                return "{\"status\": 0, \"message\": \"printer offline\"}";
            }
            return "{\"status\": 1, \"message\": \"" + body.getString("type") + ":" + body.getString("jobID") + "\"}";
        });
        Main.run(JSON.parseObject("{\"config\": {\"files.root\": " + JSON.toJSONString(files.toString()) + "},"
                + " \"data\": {\"eafc_global_params\": ["
                + "{\"eafc_configkey\": \"printshield_printerid\", \"eafc_configvalue\": \"P-7\"}]}}"));
        FileServiceFactory.getAttachmentFileService().upload(new FileItem("a.pdf", "/print/a.pdf",
                new ByteArrayInputStream("%PDF-a".getBytes(StandardCharsets.UTF_8))));
        FileServiceFactory.getAttachmentFileService().upload(new FileItem("b.pdf", "/print/b.pdf",
                new ByteArrayInputStream("%PDF-b".getBytes(StandardCharsets.UTF_8))));
    }

    @BeforeEach
    void printerConfigured() {
        // Delete then insert, so the row exists exactly once even after a test that removed it;
        // the url points at the peer's /print path.
        DB.execute(DBRoute.of("fi.eafc"), "delete from tk_eafc_global_params where fk_eafc_configkey = ?", new Object[]{"printshield_url"});
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_global_params (fid, fk_eafc_configkey, fk_eafc_configvalue) values (?, ?, ?)",
                new Object[]{1L, "printshield_url", printer.url() + "/print"});
        // Cleared so the url and printer id are read again, not taken from an earlier test's
        // cache.
        CacheFactory.getCommonCacheFactory().clear();
        printer.requests.clear();
        refuse = null;
    }

    @AfterAll
    static void stopPrinter() {
        printer.stop();
    }

    @Test
    void uploadedFilesMakeOnePrintJobWhoseStatusIsAsked() {
        PrintShieldService service = new PrintShieldService("job-1", Arrays.asList(A, B));
        // Three requests: one upload per file, then the job post, whose reply message is info plus
        // the job id.
        assertEquals("info:job-1", JSON.parseObject(service.print()).getString("message"));
        assertEquals(3, printer.requests.size());
        assertArrayEquals("%PDF-a".getBytes(StandardCharsets.UTF_8), printer.requests.get(0).body);
        // Each upload carries Action customPrint53, the JobID and a Filename header; the job's
        // fileList names the files by those Filename values in upload order, each with format pdf.
        assertEquals("customPrint53", printer.requests.get(0).headers.getFirst("Action"));
        assertEquals("job-1", printer.requests.get(1).headers.getFirst("JobID"));
        JSONObject job = JSON.parseObject(printer.requests.get(2).text());
        assertEquals("P-7", job.getString("PrinterID"));
        JSONArray listed = job.getJSONArray("fileList").getJSONObject(0).getJSONArray("file");
        assertEquals(printer.requests.get(0).headers.getFirst("Filename"), listed.getJSONObject(0).getString("name"));
        assertEquals(printer.requests.get(1).headers.getFirst("Filename"), listed.getJSONObject(1).getString("name"));
        assertEquals("pdf", listed.getJSONObject(1).getString("format"));
        // getStatus sends a jobStatus request and returns the reply's message.
        assertEquals("jobStatus:job-1", service.getStatus());
    }

    @Test
    void refusedUploadsSendNoJobAndARefusedJobOrNoServerIsAnError() {
        List<String> one = Collections.singletonList(A);
        refuse = "upload";
        KDBizException e = assertThrows(KDBizException.class, () -> new PrintShieldService("job-2", one).print());
        // A refused upload raises with a fixed prefix followed by the peer's message, and no job
        // is posted, so only the one upload is recorded.
        assertEquals("上传文件失败返回no file", e.getMessage());
        assertEquals(1, printer.requests.size());
        refuse = "info";
        e = assertThrows(KDBizException.class, () -> new PrintShieldService("job-3", one).print());
        // Uploads now pass but the info post is refused, and the error carries the peer's message.
        assertTrue(e.getMessage().contains("printer offline"), e.getMessage());
        DB.execute(DBRoute.of("fi.eafc"), "delete from tk_eafc_global_params where fk_eafc_configkey = ?", new Object[]{"printshield_url"});
        // Without clearing the cache the deleted printshield_url would not be noticed; with it,
        // print fails for want of a printer address.
        CacheFactory.getCommonCacheFactory().clear();
        e = assertThrows(KDBizException.class, () -> new PrintShieldService("job-4", one).print());
        assertEquals("未配置打印机地址", e.getMessage());
    }
}
