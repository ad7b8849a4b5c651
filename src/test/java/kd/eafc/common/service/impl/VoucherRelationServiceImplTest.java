/*
 * Tests of the borrowing download service. Each test starts a host with a voucher 1 that links a
 * bill 2 and an invoice 3, a spreadsheet ledger 4 linked to the same invoice, and volume 5 holding
 * the voucher. It also uploads one PDF per file URL. The service from ServiceFactory packs the
 * chosen records into a zip, uploads it and returns its path. The zip helper reads that path back
 * through the same attachment file service and strips the root folder. Assertions compare the
 * folder tree, whose folders are named business type name, file sign and file code joined by
 * underscores. Other checks read recorded export progress lines, count watermark call records and
 * check the upload size limit.
 */
package kd.eafc.common.service.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.exception.KDBizException;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.mvc.export.ExportProgress;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.exception.EafcFileException;
import kd.eafc.common.service.VoucherRelationService;
import kd.eafc.common.servicehelper.ServiceFactory;
import standin.Host;
import standin.Main;

/** The borrowing download: archive records, their linked records and files packed into a zip tree and uploaded. */
class VoucherRelationServiceImplTest {

    /**
     * One folder for the whole class, used as the host's files.root, so every test's uploads land
     * below it.
     */
    @TempDir
    static Path files;

    /**
     * Content of each uploaded PDF by its file URL, so zip entries can be compared byte for byte.
     * JUnit makes a new instance per test, so it starts empty each time.
     */
    private final Map<String, byte[]> sources = new LinkedHashMap<>();

    @BeforeEach
    void freshHost() throws Exception {
        // Backslashes become slashes because a backslash in a JSON string would be read as an
        // escape. Single quotes are turned into double quotes only after the whole text is built.
        Main.run(JSON.parseObject(("{'config': {'files.root': '" + files.toString().replace("\\", "/") + "'}, 'data': {"
                + "'eafc_business_type': [{'id': 30, 'number': 'PZ', 'name': '记账凭证'}, {'id': 31, 'number': 'DJ', 'name': '业务单据'},"
                + "  {'id': 32, 'number': 'DY', 'name': '电子表格总账'}, {'id': 33, 'number': 'FP', 'name': '发票'}],"
                + "'eafc_volume': [{'id': 5, 'eafc_volume_name': '案卷5'}],"
                + "'eafc_base_bill': [{'id': 1, 'eafc_business': 30, 'eafc_file_sign': 'S1', 'eafc_file_code': 'C1', 'eafc_volume_relationid': 5,"
                + "   'eafc_entryfile': [{'eafc_fileurl': '/a/1.pdf', 'eafc_filename': '1.pdf'}]},"
                + "  {'id': 4, 'eafc_business': 32, 'eafc_file_sign': 'S4', 'eafc_file_code': 'C4',"
                + "   'eafc_entryfile': [{'eafc_fileurl': '/a/4.pdf', 'eafc_filename': '4.pdf'}]}],"
                + "'eafc_bill': [{'id': 2, 'eafc_business': 31, 'eafc_file_sign': 'S2', 'eafc_file_code': 'C2',"
                + "   'eafc_entryfile': [{'eafc_fileurl': '/a/2.pdf', 'eafc_filename': '2.pdf'}]}],"
                + "'eafc_invoice': [{'id': 3, 'serial_no': 'N3', 'eafc_business': 33, 'eafc_file_sign': 'S3', 'eafc_file_code': 'C3',"
                + "   'download_url': '/a/3.pdf', 'file_name': '3.pdf'}],"
                + "'eafc_voucher_bill': [{'eafc_voucherid': 1, 'eafc_billid': 2}],"
                + "'eafc_voucher_invoice': [{'eafc_voucherid': 1, 'eafc_invoiceid': 3}],"
                + "'eafc_bill_invoice': [{'eafc_billid': 4, 'eafc_invoiceid': 3}]"
                + "}}").replace('\'', '"'), Feature.OrderedField));
        FileService fileService = FileServiceFactory.getAttachmentFileService();
        // The ids 1 to 4 match the file URLs /a/1.pdf to /a/4.pdf in the data. Only file 2 uses
        // the three-page PDF.
        for (int i = 1; i <= 4; i++) {
            byte[] pdf = Files.readAllBytes(Paths.get("scenarios/files", i == 2 ? "backend-3pages.pdf" : "backend-1page.pdf"));
            sources.put("/a/" + i + ".pdf", pdf);
            fileService.upload(new FileItem(i + ".pdf", "/a/" + i + ".pdf", new ByteArrayInputStream(pdf)));
        }
    }

    private static VoucherRelationService service() {
        return ServiceFactory.getService(VoucherRelationService.class);
    }

    /** The zip's files, by path below the root folder (named like the zip), with their content. */
    private static Map<String, byte[]> zip(String path) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        // The root folder is the zip's file name without its folder and without .zip, plus a
        // slash. For example, x/pkg.zip gives pkg/.
        String root = path.substring(path.lastIndexOf('/') + 1, path.length() - ".zip".length()) + "/";
        try (ZipInputStream in = new ZipInputStream(FileServiceFactory.getAttachmentFileService().getInputStream(path))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                // Directory entries carry no content and are skipped; every file entry must lie
                // below the root folder.
                if (!e.isDirectory()) {
                    assertTrue(e.getName().startsWith(root), e.getName());
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    IOUtils.copy(in, out);
                    entries.put(e.getName().substring(root.length()), out.toByteArray());
                }
            }
        }
        return entries;
    }

    /**
     * Sorting makes the assertions independent of the order the service writes entries in.
     */
    private static List<String> sorted(Map<String, byte[]> zip) {
        List<String> names = new ArrayList<>(zip.keySet());
        Collections.sort(names);
        return names;
    }

    @Test
    void aVoucherIsPackedWithItsBillAndInvoiceBelowIt() throws Exception {
        // No watermark is given. An ExportProgress is passed so the progress reports are recorded
        // by the host.
        String path = service().packageFileToZipByFileId(1L, "r", null, Collections.singletonList(1L), new ExportProgress());
        // The zip is named 下载借阅_, then a four-two-two digit date, then a number.
        assertTrue(path.matches(".*/下载借阅_\\d{4}-\\d{2}-\\d{2}_\\d+\\.zip"), path);
        Map<String, byte[]> zip = zip(path);
        // The bill and invoice linked to voucher 1 through eafc_voucher_bill and
        // eafc_voucher_invoice get their own folders nested below the voucher's folder.
        assertEquals(Arrays.asList("记账凭证_S1_C1/1.pdf", "记账凭证_S1_C1/业务单据_S2_C2/2.pdf", "记账凭证_S1_C1/发票_S3_C3/3.pdf"), sorted(zip));
        assertArrayEquals(sources.get("/a/2.pdf"), zip.get("记账凭证_S1_C1/业务单据_S2_C2/2.pdf"));
        // Each progress line holds a JSON object after its first brace, and only its complete
        // value is kept.
        List<String> progress = Host.recorded().stream().filter(l -> l.startsWith("export progress"))
                .map(l -> JSON.parseObject(l.substring(l.indexOf('{'))).getString("complete")).collect(Collectors.toList());
        // The reported complete values must appear in exactly this order, ending at 10.
        assertEquals(Arrays.asList("0", "1", "4", "6", "10"), progress);
    }

    @Test
    void volumesAndInvoicesArePackedTheirOwnWay() throws Exception {
        // Packing by volume adds a folder named after the volume, 案卷5, above the same voucher
        // tree.
        assertEquals(Arrays.asList("案卷5/记账凭证_S1_C1/1.pdf", "案卷5/记账凭证_S1_C1/业务单据_S2_C2/2.pdf", "案卷5/记账凭证_S1_C1/发票_S3_C3/3.pdf"),
                sorted(zip(service().packageVolumeToZipByVolumeId(1L, "r", null, Collections.singletonList(5L), null))));
        // Invoices are chosen by their serial_no N3, not by id, and are packed alone at the top
        // level.
        assertEquals(Arrays.asList("发票_S3_C3/3.pdf"),
                sorted(zip(service().packageInvoiceToZipByFileId(1L, "r", null, Collections.singletonList("N3"), null))));
        // A spreadsheet ledger takes the invoices linked to it as a bill.
        assertEquals(Arrays.asList("电子表格总账_S4_C4/4.pdf", "电子表格总账_S4_C4/发票_S3_C3/3.pdf"),
                sorted(zip(service().packageFileToZipByFileId(1L, "r", null, Collections.singletonList(4L), null))));
    }

    @Test
    void aWatermarkedPackageTakesWatermarkedCopiesOnceAUser() throws Exception {
        String watermark = "{\"text\":\"CONFIDENTIAL\"}";
        // Borrower 7 with borrowing form 借阅单1 and a text watermark.
        Map<String, byte[]> zip = zip(service().packageFileToZipByFileId(7L, "借阅单1", watermark, Collections.singletonList(1L), null));
        assertEquals(3, zip.size());
        // The packed file is a watermarked copy, so its bytes differ from the uploaded source.
        assertFalse(Arrays.equals(sources.get("/a/1.pdf"), zip.get("记账凭证_S1_C1/1.pdf")));
        // One watermark call record is written per packed file, three in all.
        assertEquals(3, QueryServiceHelper.query("eafc_water_call_record", "id", null).size());
        service().packageFileToZipByFileId(7L, "借阅单1", watermark, Collections.singletonList(1L), null);
        // Repeating the package for the same borrower and form adds no records, so the earlier
        // copies are taken again.
        assertEquals(3, QueryServiceHelper.query("eafc_water_call_record", "id", null).size());
        service().packageFileToZipByFileId(8L, "借阅单2", watermark, Collections.singletonList(1L), null);
        // Another borrower and form cause three new records.
        assertEquals(6, QueryServiceHelper.query("eafc_water_call_record", "id", null).size());
    }

    @Test
    void aPackageTooLargeToUploadIsAnError() throws Exception {
        // A 100 byte upload limit is smaller than the zip, so the upload step must refuse it.
        Host.set("files.maxUploadSize", "100");
        EafcFileException e = assertThrows(EafcFileException.class,
                () -> service().packageFileToZipByFileId(1L, "r", null, Collections.singletonList(1L), null));
        // The error message names the limit that was exceeded.
        assertTrue(e.getMessage().contains("100"), e.getMessage());
    }

    @Test
    void theFactoryKnowsItsTwoServicesOnly() {
        // Asking by interface and by name gives the same instance.
        assertSame(service(), ServiceFactory.getService("VoucherRelationService"));
        assertTrue(ServiceFactory.getService("WaterCallRecordService") instanceof WaterCallRecordServiceImpl);
        // A name the factory does not know raises KDBizException with the name in brackets in its
        // message.
        KDBizException unknown = assertThrows(KDBizException.class, () -> ServiceFactory.getService("PrintService"));
        assertEquals("[PrintService]对应的服务实现未找到", unknown.getMessage());
    }
}
