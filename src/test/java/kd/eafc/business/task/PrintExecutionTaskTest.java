/*
 * PrintExecutionTask.execute takes a task id and a map from file kind to ids. It writes one
 * tk_eafc_file_summary row per file and groups the printable files into tk_eafc_print_subtask rows
 * named 打印子任务_n. Each group is filled up to the page limit read from the param.eafc_print_limit
 * setting. It then closes management row 99 with status, progress, total count, printed count and
 * any failure message. The "other" kind takes all entry files of a base bill, "invoice" treats an
 * invoice as a single file, and "entryfile" selects entry rows by their own ids.
 */
package kd.eafc.business.task;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileServiceFactory;
import standin.Host;
import standin.Main;

/** A print task: a summary row per file and sub-tasks of printable files cut by the page limit. */
class PrintExecutionTaskTest {

    @BeforeEach
    void freshHost() throws Exception {
        // Sizes in eafc_decimalfield appear divided by 1024 as ffilesize, so 2048 becomes 2.00 and
        // 512 becomes 0.50. Entries with no size get 0.00. The invoice carries a stored page count
        // of 2.
        Main.run(JSON.parseObject(("{'config': {'param.eafc_print_limit': '10'}, 'data': {"
                + "'eafc_base_bill': [{'id': 1, 'eafc_file_code': 'F001', 'eafc_file_sign': 'S1', 'eafc_entryfile': ["
                + "  {'id': 11, 'eafc_filename': 'a.pdf', 'eafc_sign': 'a1', 'eafc_fileurl': '/a/a.pdf', 'eafc_decimalfield': 2048},"
                + "  {'id': 12, 'eafc_filename': 'b.docx', 'eafc_sign': 'b1', 'eafc_fileurl': '/a/b.docx', 'eafc_decimalfield': 1024},"
                + "  {'id': 13, 'eafc_filename': 'c.PNG', 'eafc_sign': 'c1', 'eafc_fileurl': '/a/c.png', 'eafc_decimalfield': 512},"
                + "  {'id': 14, 'eafc_filename': 'd.jpg', 'eafc_fileurl': '/a/d.jpg'}, {'id': 15, 'eafc_filename': 'e.ofd', 'eafc_fileurl': '/a/e.ofd'}]}],"
                + "'eafc_invoice': [{'id': 2, 'eafc_file_code': 'F002', 'eafc_file_sign': 'S2', 'file_name': 'inv.pdf', 'eafc_pagecount': 2}],"
                + "'eafc_print_management': [{'id': 99, 'billno': 'P-1', 'taskname': 'print_1', 'taskstatus': '1', 'progress': '0%'}]"
                + "}}").replace('\'', '"'), Feature.OrderedField));
        // Only a.pdf gets real content, and its page count of 3 is read from the uploaded file.
        // The image and ofd files count one page each.
        FileServiceFactory.getAttachmentFileService().upload(new FileItem("a.pdf", "/a/a.pdf",
                new ByteArrayInputStream(Files.readAllBytes(Paths.get("scenarios/files/backend-3pages.pdf")))));
    }

    /**
     * Arguments alternate between a kind key and a Long array of ids. The LinkedHashMap keeps the
     * kinds in the order they are given.
     */
    private static Map<String, Set<Long>> files(Object... keysAndIds) {
        Map<String, Set<Long>> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndIds.length; i += 2) {
            map.put((String) keysAndIds[i], new HashSet<>(Arrays.asList((Long[]) keysAndIds[i + 1])));
        }
        return map;
    }

    @Test
    void everyFileGetsASummaryRowAndPrintableOnesOneSubTask() {
        // Trace: five bill files plus one invoice give a total of 6. The docx is not printable, so
        // 5 are printed. Those 5 add up to 3+1+1+1+2 = 8 pages, which fits the limit of 10 in one
        // sub-task. The docx row gets page count 0 and no sub-task. The office type is the
        // lower-cased extension, so c.PNG gives png. Files without eafc_sign have an empty file
        // sign.
        PrintExecutionTask.execute(99L, files("other", new Long[]{1L}, "invoice", new Long[]{2L}), 100000L);
        assertEquals(Arrays.asList("3,100%,6,5,"), rows("select ftaskstatus, fprogress, ftotalcnt, fprintcnt, ffailmsg from tk_eafc_print_management"));
        String inSubTask = "fsubtaskid = (select max(fid) from tk_eafc_print_subtask)";
        assertEquals(Arrays.asList("a.pdf,1,3,2.00,pdf,11,1,F001,S1,a1,TRUE", "b.docx,0,0,1.00,docx,12,1,F001,S1,b1,FALSE",
                "c.PNG,1,1,0.50,png,13,1,F001,S1,c1,TRUE", "d.jpg,1,1,0.00,jpg,14,1,F001,S1,,TRUE", "e.ofd,1,1,0.00,ofd,15,1,F001,S1,,TRUE"),
                rows("select ffilename, fisprint, fpagecnt, cast(ffilesize as decimal(10,2)), fofficetype, ffileid, fattachedfileid,"
                        + " fattachedfilenum, fattachedfilesign, ffilesign, " + inSubTask + " from tk_eafc_file_summary where fattachedfileid = 1 order by ffilename"));
        // An invoice is its own file.
        assertEquals(Arrays.asList("inv.pdf,1,pdf,2,F002,S2,S2,TRUE"), rows("select ffilename, fisprint, fofficetype, ffileid,"
                + " fattachedfilenum, fattachedfilesign, ffilesign, " + inSubTask + " from tk_eafc_file_summary where fattachedfileid = 2"));
        assertEquals(Arrays.asList("打印子任务_1,5,1,99"), rows("select fname, frelfilecnt, fexecutestatus, ftaskid from tk_eafc_print_subtask"));
    }

    @Test
    void anInvoiceKeepsItsStoredPageCount() {
        // The page range is 1-2 because the invoice keeps its stored page count of 2 instead of a
        // count read from a file.
        PrintExecutionTask.execute(99L, files("invoice", new Long[]{2L}), 100000L);
        assertEquals(Arrays.asList("inv.pdf,2,1-2"), rows("select f.ffilename, f.fpagecnt, s.fpagerange"
                + " from tk_eafc_file_summary f join tk_eafc_print_subtask s on s.fid = f.fsubtaskid"));
    }

    @Test
    void thePageLimitCutsSubTasksAndALargerFileStandsAlone() {
        // With a limit of 2, a.pdf has 3 pages and sits alone in sub-task 1 with range 1-3. c and
        // d, one page each, fill sub-task 2, and both show that sub-task's range 1-2. e starts
        // sub-task 3 with range 1-1, so the range belongs to the sub-task, not the file.
        Host.set("param.eafc_print_limit", "2");
        PrintExecutionTask.execute(99L, files("entryfile", new Long[]{11L, 13L, 14L, 15L}), 100000L);
        assertEquals(Arrays.asList("a.pdf,1-3", "c.PNG,1-2", "d.jpg,1-2", "e.ofd,1-1"), rows("select f.ffilename, s.fpagerange"
                + " from tk_eafc_file_summary f join tk_eafc_print_subtask s on s.fid = f.fsubtaskid order by f.ffilename"));
        assertEquals(Arrays.asList("打印子任务_1,1", "打印子任务_2,2", "打印子任务_3,1"),
                rows("select fname, frelfilecnt from tk_eafc_print_subtask order by fname"));
        assertEquals(Arrays.asList("3,100%,4,4"), rows("select ftaskstatus, fprogress, ftotalcnt, fprintcnt from tk_eafc_print_management"));
    }

    @Test
    void aMissingPageLimitEndsTheTaskWithItsMessage() {
        // An empty limit fails to parse, and the parse message is stored as ffailmsg. The five
        // summary rows were already written and 4 were counted as printable, but no sub-task was
        // created. The task still ends with status 3 and 100%.
        Host.set("param.eafc_print_limit", "");
        PrintExecutionTask.execute(99L, files("other", new Long[]{1L}), 100000L);
        assertEquals(Arrays.asList("3,100%,5,4,For input string: \"\""),
                rows("select ftaskstatus, fprogress, ftotalcnt, fprintcnt, ffailmsg from tk_eafc_print_management"));
        assertEquals(Arrays.asList("5"), rows("select count(*) from tk_eafc_file_summary"));
        assertEquals(Arrays.asList("0"), rows("select count(*) from tk_eafc_print_subtask"));

        // A bill id with no record still leaves the task at status 3 and 100%, and the total of 5
        // from the previous run is unchanged.
        PrintExecutionTask.execute(99L, Collections.singletonMap("other", Collections.singleton(7L)), 100000L);
        assertEquals(Arrays.asList("3,100%,5"), rows("select ftaskstatus, fprogress, ftotalcnt from tk_eafc_print_management"));
    }
}
