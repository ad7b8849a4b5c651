/*
 * Checks BaseBillFileHelper.getFileCount, which writes eafc_filecount onto base bills already
 * loaded in memory. Each test seeds its own host with vouchers of business PZ, linked bills and
 * invoices, their file rows and invoice attachments in bos_attachment. Then it loads the base
 * bills, runs the helper on them and reads the counts back from the same objects, without saving.
 */
package kd.eafc.base.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import standin.Main;

/** The file count of vouchers: the voucher, its files, its linked bills and invoices with their files. */
class BaseBillFileHelperTest {

    @Test
    void aVoucherCountsItsOwnLinkedBillAndInvoiceFiles() throws Exception {
        // The linked bill 2 has one file row as a base bill but three as an eafc_bill; the
        // expected 10 counts the three.
        Main.run(JSON.parseObject(("{'data': {"
                + "'eafc_business_type': [{'id': 30, 'number': 'PZ', 'name': '记账凭证'}, {'id': 31, 'number': 'DJ', 'name': '业务单据'}],"
                + "'eafc_base_bill': [{'id': 1, 'eafc_business': 30, 'eafc_filecount': 0, 'eafc_entryfile': [{'eafc_filename': 'v1.pdf'}, {'eafc_filename': 'v2.pdf'}]},"
                + "  {'id': 5, 'eafc_business': 30, 'eafc_filecount': 0},"
                + "  {'id': 2, 'eafc_business': 31, 'eafc_filecount': 9, 'eafc_entryfile': [{'eafc_filename': 'b1.pdf'}]}],"
                + "'eafc_bill': [{'id': 2, 'eafc_business': 31, 'eafc_entryfile': [{'eafc_filename': 'b1.pdf'}, {'eafc_filename': 'b2.pdf'}, {'eafc_filename': 'b3.pdf'}]}],"
                + "'eafc_invoice': [{'id': 3, 'file_name': 'i.pdf'}],"
                + "'eafc_voucher_bill': [{'eafc_voucherid': 1, 'eafc_billid': 2}],"
                + "'eafc_voucher_invoice': [{'eafc_voucherid': 1, 'eafc_invoiceid': 3}],"
                + "'bos_attachment': [{'fbilltype': 'eafc_invoice', 'finterid': '3', 'fattachmentpanel': 'attachmentpanel', 'fattachmentname': 'a1.jpg'},"
                + "  {'fbilltype': 'eafc_invoice', 'finterid': '3', 'fattachmentpanel': 'attachmentpanel', 'fattachmentname': 'a2.jpg'}]"
                + "}}").replace('\'', '"'), Feature.OrderedField));
        // Loaded in the order 1, 5, 2, so bills[0], bills[1] and bills[2] follow that order.
        DynamicObject[] bills = BusinessDataServiceHelper.load(new Object[]{1L, 5L, 2L}, EntityMetadataCache.getDataEntityType("eafc_base_bill"));
        // The counts are only set on the loaded objects; nothing is written back to the store.
        new BaseBillFileHelper(Arrays.asList(bills)).getFileCount();
        // 1 + 2 files, the bill 1 + 3 rows, the invoice 1 + 2 attachments; a voucher without links counts itself; other kinds keep theirs.
        assertEquals(Arrays.asList(10, 1, 9), Arrays.asList(bills[0].getInt("eafc_filecount"), bills[1].getInt("eafc_filecount"),
                bills[2].getInt("eafc_filecount")));
    }

    @Test
    void aLinkedBillCountsItsOwnFilesAndInvoicesWithTheirAttachments() throws Exception {
        // The invoice reaches voucher 1 only through bill 2, by eafc_bill_invoice; no
        // eafc_voucher_invoice link exists.
        Main.run(JSON.parseObject(("{'data': {"
                + "'eafc_business_type': [{'id': 30, 'number': 'PZ', 'name': '记账凭证'}],"
                + "'eafc_base_bill': [{'id': 1, 'eafc_business': 30, 'eafc_filecount': 0}, {'id': 6, 'eafc_business': 30, 'eafc_filecount': 0}],"
                + "'eafc_bill': [{'id': 2, 'eafc_entryfile': [{'eafc_filename': 'b1.pdf'}, {'eafc_filename': 'b2.pdf'}]}, {'id': 7}],"
                + "'eafc_invoice': [{'id': 4, 'file_name': 'i.pdf'}],"
                + "'eafc_voucher_bill': [{'eafc_voucherid': 1, 'eafc_billid': 2}, {'eafc_voucherid': 6, 'eafc_billid': 7}],"
                + "'eafc_bill_invoice': [{'eafc_billid': 2, 'eafc_invoiceid': 4}],"
                + "'bos_attachment': [{'fbilltype': 'eafc_invoice', 'finterid': '4', 'fattachmentpanel': 'attachmentpanel', 'fattachmentname': 'a1.jpg'}]"
                + "}}").replace('\'', '"'), Feature.OrderedField));
        // Voucher 6 is linked to bill 7, which has no file rows; the bill still adds 1 for itself.
        DynamicObject[] bills = BusinessDataServiceHelper.load(new Object[]{1L, 6L}, EntityMetadataCache.getDataEntityType("eafc_base_bill"));
        new BaseBillFileHelper(Arrays.asList(bills)).getFileCount();
        // The voucher 1, the bill 1 + 2 rows, the bill's invoice 1 + 1 attachment; a bill without files counts itself.
        assertEquals(Arrays.asList(6, 2), Arrays.asList(bills[0].getInt("eafc_filecount"), bills[1].getInt("eafc_filecount")));
    }
}
