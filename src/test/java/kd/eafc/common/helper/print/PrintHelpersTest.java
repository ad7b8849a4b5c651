/*
 * Tests printing from an eafc_base_bill view in two ways. PrintTaskHelper.createPrintTask shows a
 * tip at once and writes its task rows from a thread pool. PrintHelper.print opens one url per
 * call, pointing at a merged PDF. freshHost sets user 7 and org 100. It gives bill 1 three entry
 * files: a.pdf of type 1 with 3 pages, b.docx of type 1 with no stored file, and c.pdf of type 2
 * with 1 page. Invoice 2 gets a 1-page PDF. pages() counts the pages behind each opened url.
 */
package kd.eafc.common.helper.print;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.FormShowParameter;
import kd.bos.mvc.form.FormView;
import kd.bos.threads.ThreadPools;
import standin.Host;
import standin.Main;

/** Printing from a form: a background print task, or the files printed to PDF at once and opened. */
class PrintHelpersTest {

    @BeforeEach
    void freshHost() throws Exception {
        // Single quotes are turned into double quotes before parsing, so the JSON can be written
        // without escapes; OrderedField keeps its keys in file order.
        Main.run(JSON.parseObject(("{'context': {'userId': 7, 'orgId': 100}, 'config': {'param.eafc_print_limit': '10'}, 'data': {"
                + "'eafc_base_bill': [{'id': 1, 'eafc_file_code': 'F001', 'eafc_file_sign': 'S1', 'eafc_entryfile': ["
                + "  {'id': 11, 'eafc_filename': 'a.pdf', 'eafc_fileurl': '/a/a.pdf', 'eafc_filetype': 1},"
                + "  {'id': 12, 'eafc_filename': 'b.docx', 'eafc_fileurl': '/a/b.docx', 'eafc_filetype': 1},"
                + "  {'id': 13, 'eafc_filename': 'c.pdf', 'eafc_fileurl': '/a/c.pdf', 'eafc_filetype': 2}]}],"
                + "'eafc_invoice': [{'id': 2, 'file_name': 'inv.pdf', 'download_url': '/a/inv.pdf'}]"
                + "}}").replace('\'', '"'), Feature.OrderedField));
        // Only a.pdf, c.pdf and inv.pdf are stored; b.docx has no content in the file service.
        for (String[] file : new String[][]{{"/a/a.pdf", "backend-3pages.pdf"}, {"/a/c.pdf", "backend-1page.pdf"}, {"/a/inv.pdf", "backend-1page.pdf"}}) {
            FileServiceFactory.getAttachmentFileService().upload(new FileItem(file[1], file[0],
                    new ByteArrayInputStream(Files.readAllBytes(Paths.get("scenarios/files", file[1])))));
        }
    }

    private static FormView view() {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId("eafc_base_bill");
        return new FormView(parameter);
    }

    /**
     * One key naming the kind of ids, with its id set; LinkedHashMap keeps the key order of the
     * map.
     */
    private static Map<String, Set<Long>> files(String key, Long... ids) {
        Map<String, Set<Long>> map = new LinkedHashMap<>();
        map.put(key, new HashSet<>(Arrays.asList(ids)));
        return map;
    }

    /** The urls the view opened. */
    private static List<String> opened() {
        return Host.recorded().stream().filter(l -> l.startsWith("openUrl: ")).map(l -> l.substring("openUrl: ".length()))
                .collect(Collectors.toList());
    }

    @Test
    void aPrintTaskIsCreatedAtOnceAndRunsInTheBackground() throws Exception {
        PrintTaskHelper.createPrintTask(files("other", 1L), view(), "print");
        assertTrue(Host.recorded().contains("showTipNotification: 打印任务已创建，请前往打印管理查看进度"), Host.recorded().toString());
        // The task runs in the background, so its rows are read only after the pools finish.
        ThreadPools.awaitTasks();
        List<String> task = rows("select fbillno, ftaskname, fcreatorid, ftaskstatus, fprogress, ftotalcnt, fprintcnt, ffailmsg, fdetailprintprogress"
                + " from tk_eafc_print_management");
        assertEquals(1, task.size());
        // Three files counted, two printed, 100% progress with no failure message, and creator 7.
        // The number and task name carry generated digits and are matched by pattern.
        assertTrue(task.get(0).matches("eafc_print_management-\\d{6},print_\\d{14},7,3,100%,3,2,,0%"), task.get(0));
        // One subtask covers 2 files, a.pdf and c.pdf, with 3 + 1 = 4 pages, so its page range is
        // 1-4.
        assertEquals(Arrays.asList("1,2,1-4"), rows("select count(*), max(frelfilecnt), max(fpagerange) from tk_eafc_print_subtask"));
    }

    @Test
    void printingOpensOnePdfOfThePrintableFiles() throws Exception {
        // Entry files 11 and 12: only a.pdf has content, so this PDF has 3 pages.
        PrintHelper.print(files("entryfile", 11L, 12L), view());
        // Invoice 2 gives a PDF of 1 page.
        PrintHelper.print(files("invoice", 2L), view());
        // Of a bill's files only the archive files (type 1) print.
        PrintHelper.print(files("other", 1L), view());
        List<String> urls = opened();
        assertEquals(3, urls.size(), urls.toString());
        // The third PDF has 3 pages: only a.pdf, since c.pdf is type 2.
        assertEquals(Arrays.asList(3, 1, 3), Arrays.asList(pages(urls.get(0)), pages(urls.get(1)), pages(urls.get(2))));
    }

    /** The page count of the PDF an opened url points at in the file service. */
    private static int pages(String url) throws Exception {
        // The regex keeps only the path query value, which is then URL-decoded into a file-service
        // path.
        String path = URLDecoder.decode(url.replaceAll(".*[?&]path=([^&]*).*", "$1"), "UTF-8");
        // The stream and document both close when the page count is returned.
        try (InputStream in = FileServiceFactory.getAttachmentFileService().getInputStream(path); PDDocument doc = PDDocument.load(in)) {
            return doc.getNumberOfPages();
        }
    }
}
