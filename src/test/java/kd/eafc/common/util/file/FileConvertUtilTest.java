/*
 * Covers `FileConvertUtil`'s conversions and uploads, each stored in a host whose file root is a
 * fresh temporary directory. Converted files are stored under the tenant and account, then a dated
 * folder, then the SHA-256 hex of their content. Stored files are read back from the root to
 * compare bytes. Uploads to a given path also create one attachment row, read back with
 * `QueryServiceHelper`. Unzipping stores the first entry with a matching suffix. The XML
 * conversion writes indented text.
 */
package kd.eafc.common.util.file;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.util.ofd.OfdSamples;
import standin.Main;

/** Converted and uploaded files stored in the host's file service under their content hash. */
class FileConvertUtilTest {

    @TempDir
    Path root;

    private String today;

    @BeforeEach
    void freshHost() throws Exception {
        Main.run(JSON.parseObject("{\"config\": {\"files.root\": " + JSON.toJSONString(root.toString()) + "}}"));
        Date now = new Date();
        // This is the folder path after "/tenant1/account1/". For example, on 15 March 2024 it is
        // "202403/eafc/convert/20240315/", whose day folder starts at index 20 and whose month
        // takes the first 6 characters.
        today = new SimpleDateFormat("yyyyMM").format(now) + "/eafc/convert/" + new SimpleDateFormat("yyyyMMdd").format(now) + "/";
    }

    private byte[] stored(String path) throws Exception {
        // The leading "/" of a stored path is dropped so it resolves under the temporary root.
        return Files.readAllBytes(root.resolve(path.substring(1)));
    }

    @Test
    void ofdIsStoredAsPdfAndAsJpegUnderTheirHashes() throws Exception {
        String pdfPath = FileConvertUtil.ofd2pdf(OfdSamples.invoice());
        byte[] pdf = stored(pdfPath);
        assertEquals("/tenant1/account1/" + today + DigestUtils.sha256Hex(pdf) + ".pdf", pdfPath);
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));

        // Page 0 is drawn as a JPEG, whose bytes always begin with 0xFF.
        String jpgPath = FileConvertUtil.ofd2image(OfdSamples.invoice(), 0);
        assertTrue(jpgPath.endsWith(DigestUtils.sha256Hex(stored(jpgPath)) + ".jpg"), jpgPath);
        assertEquals((byte) 0xFF, stored(jpgPath)[0]);
    }

    @Test
    void sameContentIsStoredOnceAndTheConfiguredLayoutMovesTheMonth() throws Exception {
        String path = FileConvertUtil.upload("x".getBytes(), "pdf");
        assertEquals("/tenant1/account1/" + today + DigestUtils.sha256Hex("x") + ".pdf", path);
        // The stored file is overwritten behind the utility's back to show that a second upload of
        // the same content reuses the path and does not write again.
        Files.write(root.resolve(path.substring(1)), "changed".getBytes());
        assertEquals(path, FileConvertUtil.upload("x".getBytes(), "pdf"));
        assertArrayEquals("changed".getBytes(), stored(path));
        assertNull(FileConvertUtil.upload(null, "pdf"));

        // Restarting with `file_upload_path_config` set to "1" moves the month ahead of "convert".
        // The same example gives "/tenant1/account1/eafc/202403/convert/20240315/".
        Main.run(JSON.parseObject("{\"config\": {\"files.root\": " + JSON.toJSONString(root.toString()) + "},"
                + "\"data\": {\"eafc_global_params\": [{\"eafc_configkey\": \"file_upload_path_config\", \"eafc_configvalue\": \"1\"}]}}"));
        String month = today.substring(0, 6);
        assertEquals("/tenant1/account1/eafc/" + month + "/convert/" + today.substring(20), FileConvertUtil.getInvoiceDir());
    }

    @Test
    void uploadToAPathRecordsTheAttachmentOnce() throws Exception {
        byte[] bytes = new byte[3000];
        // The name, "in.zip", and the extension, "zip", come from the path, since an empty name is
        // passed. The size column holds 2 for the 3000 bytes.
        assertEquals("/docs/a/in.zip", FileConvertUtil.upload(bytes, "", "/docs/a/in.zip"));
        // A second upload to the same path keeps the first bytes and adds no second attachment
        // row.
        assertEquals("/docs/a/in.zip", FileConvertUtil.upload("other".getBytes(), "x.zip", "/docs/a/in.zip"));
        assertArrayEquals(bytes, stored("/docs/a/in.zip"));
        DynamicObjectCollection rows = QueryServiceHelper.query("bos_attachment",
                "ffileid, fattachmentname, faliasfilename, fextname, fattachmentsize, fbilltype", new QFilter[0]);
        assertEquals(1, rows.size());
        DynamicObject row = rows.get(0);
        assertEquals("/docs/a/in.zip", row.getString("ffileid"));
        assertEquals("in.zip", row.getString("fattachmentname"));
        assertEquals("zip", row.getString("fextname"));
        assertEquals(2, row.getInt("fattachmentsize"));
        assertEquals("rim_fpzs_main", row.getString("fbilltype"));
    }

    @Test
    void theFirstEntryWithTheSuffixIsTakenOutOfAZip() throws Exception {
        // A `LinkedHashMap` keeps the entries in this order, so "inv/A.PDF" is the first entry
        // ending in "pdf". The suffix match ignores case, and the ".ZIP" path is still treated as
        // a zip.
        Map<String, Object> entries = new LinkedHashMap<>();
        entries.put("doc.xml", "<a/>");
        entries.put("inv/", "");
        entries.put("inv/A.PDF", "first pdf");
        entries.put("inv/B.pdf", "second pdf");
        FileConvertUtil.upload(OfdSamples.zip(entries), "in.zip", "/in/files.ZIP");
        String path = FileConvertUtil.unzipAndGetFileUrl("/in/files.ZIP", "pdf");
        assertEquals("/tenant1/account1/" + today + DigestUtils.sha256Hex("first pdf") + ".pdf", path);
        assertEquals("first pdf", new String(stored(path), StandardCharsets.UTF_8));
        // With no entry matching the suffix, no file at the path, or a path that is not a zip, the
        // given path comes back unchanged.
        assertEquals("/in/files.ZIP", FileConvertUtil.unzipAndGetFileUrl("/in/files.ZIP", "ofd"));
        assertEquals("/in/none.zip", FileConvertUtil.unzipAndGetFileUrl("/in/none.zip", "pdf"));
        assertEquals("/in/files.txt", FileConvertUtil.unzipAndGetFileUrl("/in/files.txt", "pdf"));
    }

    @Test
    void xmlIsWrittenAsIndentedTextWithItsTagsClosed() throws Exception {
        String path = FileConvertUtil.xml2txt(("<Invoice id=\"1\"><Head><No>1</No><Empty/><Date> 2024 </Date></Head>"
                + "<Items><Item><Name>A</Name></Item></Items></Invoice>").getBytes(StandardCharsets.UTF_8));
        // Each level is indented by two spaces, and text is trimmed, so " 2024 " becomes "2024".
        // An empty element is written with an open and a close tag. A leaf element stays on one
        // line, and attributes are kept.
        assertTrue(path.endsWith(".txt"));
        assertEquals("<Invoice id=\"1\">\n  <Head>\n    <No>1</No>\n    <Empty></Empty>\n    <Date>2024</Date>\n  </Head>\n  <Items>\n    <Item>\n"
                + "      <Name>A</Name>\n    </Item>\n  </Items>\n</Invoice>", new String(stored(path), StandardCharsets.UTF_8));
        // Document type declarations are refused, so no external entity is ever read.
        assertThrows(RuntimeException.class, () -> FileConvertUtil.xml2txt(
                "<!DOCTYPE a [<!ENTITY x SYSTEM \"file:///etc/hostname\">]><a>&x;</a>".getBytes(StandardCharsets.UTF_8)));
    }
}
