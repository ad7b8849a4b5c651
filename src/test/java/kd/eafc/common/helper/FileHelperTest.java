/*
 * Tests FileHelper writing a TreeNode tree to disk as nested folders and zipping the result. Each
 * node's TreeNodeDataDto lists files to fetch from the attachment file service. freshHost points
 * files.root into the temporary directory and uploads one file, /eafc/a.txt, holding 记-1. node()
 * makes every listed file name take that url, so each written file carries the same content under
 * its own name.
 */
package kd.eafc.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alibaba.fastjson.JSON;

import kd.bos.entity.tree.TreeNode;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.eafc.common.dto.tree.NodeFileInfo;
import kd.eafc.common.dto.tree.TreeNodeDataDto;
import kd.eafc.common.exception.EafcFileException;
import standin.Main;

/** A tree of archive folders written to disk with the files of the file service, then zipped. */
class FileHelperTest {

    /**
     * A fresh directory per test, so runs do not see each other's folders or zips.
     */
    @TempDir
    Path tmp;

    private FileService fileService;

    @BeforeEach
    void freshHost() throws Exception {
        // Backslashes become slashes so a Windows path does not break the JSON string.
        Main.run(JSON.parseObject("{\"config\": {\"files.root\": \"" + tmp.resolve("files").toString().replace("\\", "/") + "\"}}"));
        fileService = FileServiceFactory.getAttachmentFileService();
        fileService.upload(new FileItem("a.txt", "/eafc/a.txt", new ByteArrayInputStream("记-1".getBytes(StandardCharsets.UTF_8))));
    }

    private TreeNode node(String text, String... files) {
        TreeNode node = new TreeNode("0", text, text);
        TreeNodeDataDto data = new TreeNodeDataDto();
        for (String file : files) {
            data.getFileInfoList().add(new NodeFileInfo(fileService, "/eafc/a.txt", file));
        }
        node.setData(data);
        return node;
    }

    @Test
    void theTreeBecomesFoldersWithTheirFilesAndOneZip() throws Exception {
        TreeNode root = node("2024");
        TreeNode volume = node("0001", "记-1.txt");
        root.addChild(volume);
        volume.addChild(node("附件", "a.txt"));

        FileHelper helper = new FileHelper(tmp.resolve("work").toString(), tmp.toString());
        helper.createFileByTree(root);
        // The root node's text names the package folder under the work directory, and child texts
        // nest below it.
        File pkg = tmp.resolve("work").resolve("2024").toFile();
        assertEquals("记-1", new String(Files.readAllBytes(new File(pkg, "0001/记-1.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("记-1", new String(Files.readAllBytes(new File(pkg, "0001/附件/a.txt").toPath()), StandardCharsets.UTF_8));

        // The package is zipped as 2024.zip with one entry, 0001.zip: the volume folder is itself
        // zipped inside. The package folder is removed afterwards.
        File zip = helper.createZipByPath(pkg.getPath());
        List<String> entries = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                entries.add(e.getName());
            }
        }
        assertEquals(Collections.singletonList("0001.zip"), entries);
        assertEquals("2024.zip", zip.getName());
        assertFalse(pkg.exists());
    }

    @Test
    void aNameLeavingItsFolderFailsTheTreeAndAMissingUrlHasNoContent() throws Exception {
        TreeNode root = node("2024", "../../evil.txt");
        // The name climbs out of work/2024 to tmp/evil.txt, so building the tree throws
        // EafcFileException.
        assertThrows(EafcFileException.class, () -> new FileHelper(tmp.resolve("work").toString()).createFileByTree(root));
        // The exception comes before anything is written at the path the name climbs to.
        assertFalse(tmp.resolve("evil.txt").toFile().exists());

        // getUrlContent reads the stored file back as text.
        assertEquals("记-1", FileHelper.getUrlContent("/eafc/a.txt"));
        // A url with no stored file throws, with the message 文件不存在.
        EafcFileException e = assertThrows(EafcFileException.class, () -> FileHelper.getUrlContent("/eafc/none.txt"));
        assertEquals("文件不存在", e.getMessage());
    }
}
