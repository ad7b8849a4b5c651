/*
 * Runs the archive servlets in the host's web container and posts JSON bodies to them. Token
 * issues an access token for a configured client, Upload stores a base64 file and reports its path
 * and MD5, Start opens a batch for stored paths, and GetFileId, UploadChunk and MergeFile assemble
 * a file from numbered chunks. All tests share one host and one file root, set up once, so stored
 * files and recorded lines build up across tests.
 */
package kd.eafc.web.servlet;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.fileservice.FileServiceFactory;
import standin.Host;
import standin.Main;
import standin.WebHost;

/** The archive API servlets in the servlet container, dispatching to the ecollect services. */
class ArchiveServletsTest {
    @TempDir
    static Path files;

    @BeforeAll
    static void freshHost() throws Exception {
        JSONObject config = new JSONObject();
        // Files go under the temporary folder and client erp01 gets its secret. Each
        // api./kapi/eafc/<name> key routes that path to the servlet class
        // ArchiveAuth<name>Servlet.
        config.put("files.root", files.toString());
        config.put("ecollect.app.erp01", "s3cret");
        for (String name : new String[]{"Token", "Upload", "Start", "GetFileId", "UploadChunk", "MergeFile"}) {
            config.put("api./kapi/eafc/" + name, "kd.eafc.web.servlet.ArchiveAuth" + name + "Servlet");
        }
        JSONObject scenario = new JSONObject();
        scenario.put("config", config);
        Main.run(scenario);
    }

    private static JSONObject post(String api, String body) throws Exception {
        return (JSONObject) WebHost.post("/kapi/eafc/" + api, body);
    }

    private static byte[] stored(String path) throws Exception {
        // Reads the file back through the attachment file service, using the path the servlet
        // returned.
        try (InputStream in = FileServiceFactory.getAttachmentFileService().getInputStream(path)) {
            return IOUtils.toByteArray(in);
        }
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void tokenIsIssuedForTheClientOfTheBody() throws Exception {
        JSONObject reply = post("Token", "{\"appId\": \"erp01\", \"appSecret\": \"s3cret\"}");
        assertEquals("0000", reply.getString("errcode"));
        assertEquals(32, reply.getJSONObject("data").getString("access_token").length());
    }

    @Test
    void anUploadedFileIsStoredAndItsBatchStarted() throws Exception {
        JSONObject data = post("Upload", "{\"fileName\": \"v1.txt\", \"content\": \"" + base64("凭证 1") + "\"}").getJSONObject("data");
        assertArrayEquals("凭证 1".getBytes(StandardCharsets.UTF_8), stored(data.getString("filePath")));
        assertEquals(DigestUtils.md5Hex("凭证 1".getBytes(StandardCharsets.UTF_8)), data.getString("md5"));
        JSONObject started = post("Start", "{\"files\": [\"" + data.getString("filePath") + "\"]}");
        assertEquals("0000", started.getString("errcode"));
        String batch = started.getJSONObject("data").getString("batchNo");
        // Start is expected to record a host line that names both the new batch number and the
        // file path.
        assertTrue(Host.recorded().stream().anyMatch(line -> line.contains(batch) && line.contains(data.getString("filePath"))));
    }

    @Test
    void chunksOfAnUploadAreMergedIntoOneFile() throws Exception {
        String uploadId = post("GetFileId", "{\"fileName\": \"ledger.txt\"}").getJSONObject("data").getString("uploadId");
        // Chunk 1 is sent before chunk 0, so the result shows that MergeFile joins chunks by
        // chunkIndex rather than by arrival order. The whole file is then checked against a
        // fileMd5 of abcdef.
        post("UploadChunk", "{\"uploadId\": \"" + uploadId + "\", \"chunkIndex\": 1, \"content\": \"" + base64("def") + "\"}");
        post("UploadChunk", "{\"uploadId\": \"" + uploadId + "\", \"chunkIndex\": 0, \"content\": \"" + base64("abc") + "\"}");
        JSONObject merged = post("MergeFile", "{\"uploadId\": \"" + uploadId + "\", \"fileMd5\": \"" + DigestUtils.md5Hex("abcdef") + "\"}");
        assertEquals("0000", merged.getString("errcode"));
        assertArrayEquals("abcdef".getBytes(StandardCharsets.UTF_8), stored(merged.getJSONObject("data").getString("filePath")));
    }

    @Test
    void repliesKeepOnlyTheResultKeysAndAlwaysAnErrcode() {
        Map<String, Object> raw = new HashMap<>();
        raw.put("errcode", "");
        raw.put("description", "d");
        raw.put("data", 1);
        raw.put("trace", "x");
        // getRresult keeps only errcode, description and data, and drops other keys such as trace.
        // It turns an empty errcode into 9999, while a set code such as 0000 is kept.
        JSONObject result = new ArchiveAuthStartServlet().getRresult(raw);
        assertEquals("9999", result.getString("errcode"));
        // A TreeSet sorts the keys, so the string does not depend on the map's iteration order.
        assertEquals("[data, description, errcode]", new java.util.TreeSet<>(result.keySet()).toString());
        raw.put("errcode", "0000");
        assertEquals("0000", new ArchiveAuthStartServlet().getRresult(raw).getString("errcode"));
    }
}
