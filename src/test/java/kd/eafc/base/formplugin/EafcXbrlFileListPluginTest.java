package kd.eafc.base.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import standin.FormRunner;
import standin.Host;
import standin.Main;

/** The XBRL file list: preview through a text copy of the file, and download. */
class EafcXbrlFileListPluginTest {

    @Test
    void previewShowsATextCopyAndDownloadGivesTheFileLink() throws Exception {
        String root = Files.createTempDirectory("forms-xbrl").toString();
        // Slashes replace backslashes so the temp path survives inside the JSON string.
        Main.run(JSON.parseObject("{'config': {'files.root': '" + root.replace("\\", "/") + "'},"
                + " 'data': {'eafc_xbrlfile': [{'id': 1, 'xbrlurl': '/t/a.xml', 'srcfilename': 'a.xml', 'eafc_file_size': 12}]}}"));
        FileService files = FileServiceFactory.getAttachmentFileService();
        files.upload(new FileItem("a.xml", "/t/a.xml", new ByteArrayInputStream("<xbrl/>".getBytes(StandardCharsets.UTF_8))));
        FormRunner runner = new FormRunner("list", "eafc_xbrlfile", EafcXbrlFileListPlugin.class.getName(), null, null);
        runner.registerListener();
        // Selects record 1 for both operations below.
        runner.setSelectedRows(1L);

        runner.invokeOperation("openview");
        List<String> seen = Host.recorded();
        String preview = seen.get(seen.size() - 1);
        assertTrue(preview.startsWith("previewAttachment: "), preview);
        // The recorded text after the prefix is JSON describing the attachment shown.
        JSONObject shown = JSON.parseObject(preview.substring("previewAttachment: ".length()));
        assertEquals("/t/a.xml", shown.getString("uid"));
        assertEquals("txt", shown.getString("type"));
        // Size comes from eafc_file_size, 12, not from the 7 bytes uploaded.
        assertEquals(12, shown.getIntValue("size"));
        // The preview url names the copy /t/a.txt in URL-encoded form, and the copy exists in file
        // storage afterwards.
        assertTrue(shown.getString("previewurl").contains("path=%2Ft%2Fa.txt"), shown.toString());
        assertTrue(files.exists("/t/a.txt"));

        runner.invokeOperation("downloadxbrl");
        seen = Host.recorded();
        // Download links the original .xml path, not the text copy.
        assertTrue(seen.get(seen.size() - 1).startsWith("download: ") && seen.get(seen.size() - 1).contains("path=%2Ft%2Fa.xml"), seen.toString());
    }
}
