/*
 * Checks OfdAnalysisUtil on packages built by OfdSamples. analysisOfdByCoordinate reads invoice
 * fields from the last page by matching labels with the text right of them on the same line; it
 * returns null when it cannot read the package. analysisOfd reads either the package's custom tags
 * or its original_invoice attachment into a map marked by file_type; a package with neither gives
 * null.
 */
package kd.eafc.common.util.ofd.analysis;

import static kd.eafc.common.util.ofd.OfdSamples.NS;
import static kd.eafc.common.util.ofd.OfdSamples.document;
import static kd.eafc.common.util.ofd.OfdSamples.invoiceLayer;
import static kd.eafc.common.util.ofd.OfdSamples.text;
import static kd.eafc.common.util.ofd.OfdSamples.zip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Invoice fields read from an OFD page by label position, or through its custom tags or attached invoice. */
class OfdAnalysisUtilTest {

    @Test
    void fieldsAreTakenRightOfTheirLabelsOnTheLastPage() {
        // The first page carries a different invoice number to show that only the last page is
        // read.
        String firstPage = text(40, 100, 10, 15, "发票号码:") + text(41, 116, 10, 20, "99999999");
        String lastPage = text(1, 10, 10, 15, "发票代码:") + text(2, 10, 16, 12, "校验码:")
                + text(3, 26, 10, 20, "044001") + text(4, 23, 16, 30, "1234 5678") + invoiceLayer();
        // The check code 1234 5678 comes back as 12345678 with the space removed; of the two name
        // labels the left gives the buyer, the right the seller.
        OfdInvoiceDto dto = OfdAnalysisUtil.analysisOfdByCoordinate(zip(document("", firstPage, lastPage)));
        assertEquals("OfdInvoiceDto{invoiceNo='12345678', invoiceCode='044001', checkCode='12345678', "
                + "invoiceDate='2024年01月02日', buyerName='买方公司', salerName='卖方公司', buyerTaxNo='91110000000000001X', "
                + "salerTaxNo='91110000000000002Y', totalTaxAmount='¥13.00', invoiceAmount='¥100.00', totalAmount='¥113.00'}",
                dto.toString());
    }

    @Test
    void withoutYenSignsTheAmountsAreTheBlocksRightOfTheTotalLabel() {
        // Without yen signs the blocks right of the total label are ordered by x, not by document
        // order: 100.00 at x 60 is the net, 13.00 at x 120 the tax, 113.00 at x 170 the total.
        String layer = text(1, 10, 50, 8, "合计") + text(2, 170, 50, 15, "113.00") + text(3, 60, 50, 15, "100.00")
                + text(4, 120, 50, 12, "13.00") + text(5, 10, 80, 10, "END");
        OfdInvoiceDto dto = OfdAnalysisUtil.analysisOfdByCoordinate(zip(document("", layer)));
        assertTrue(dto.toString().endsWith("totalTaxAmount='13.00', invoiceAmount='100.00', totalAmount='113.00'}"), dto.toString());
    }

    @Test
    void twoAmountsAreTheNetAndTheTotalAmountWithoutTax() {
        // With only two amounts the tax is written as ¥0.0, and the two blocks become the net and
        // the total.
        String yen = text(1, 60, 50, 15, "¥100.00") + text(2, 170, 50, 15, "¥100.00") + text(5, 10, 80, 10, "END");
        OfdInvoiceDto dto = OfdAnalysisUtil.analysisOfdByCoordinate(zip(document("", yen)));
        assertTrue(dto.toString().endsWith("totalTaxAmount='¥0.0', invoiceAmount='¥100.00', totalAmount='¥100.00'}"), dto.toString());
        // the lower-case amount label with nothing right of it adds no amount
        String total = text(1, 10, 50, 8, "合计") + text(2, 170, 50, 15, "100.00") + text(3, 60, 50, 15, "100.00")
                + text(4, 10, 60, 10, "（⼩写）") + text(5, 10, 80, 10, "END");
        // Here the amounts had no sign, yet the result carries ¥ on both, and the full-width label
        // adds no third amount.
        dto = OfdAnalysisUtil.analysisOfdByCoordinate(zip(document("", total)));
        assertTrue(dto.toString().endsWith("totalTaxAmount='¥0.0', invoiceAmount='¥100.00', totalAmount='¥100.00'}"), dto.toString());
    }

    @Test
    void unreadablePackagesGiveNoInvoice() {
        // Removing the page content, or passing bytes that are not a zip, gives null rather than
        // an exception.
        Map<String, Object> noPage = document("", invoiceLayer());
        noPage.remove("Doc_0/Pages/Page_0/Content.xml");
        assertNull(OfdAnalysisUtil.analysisOfdByCoordinate(zip(noPage)));
        assertNull(OfdAnalysisUtil.analysisOfdByCoordinate(new ByteArrayInputStream("not a zip".getBytes())));
        // One name label only: neither party's name is set.
        OfdInvoiceDto dto = OfdAnalysisUtil.analysisOfdByCoordinate(zip(document("",
                text(12, 10, 30, 8, "名称:") + text(22, 20, 30, 20, "买方公司") + text(5, 10, 80, 10, "END"))));
        // A single name label cannot be told as buyer or seller, so both stay null.
        assertTrue(dto.toString().contains("buyerName='null', salerName='null'"), dto.toString());
    }

    @Test
    void customTagsAreReplacedByTheTextsTheyReferTo() {
        Map<String, Object> entries = document("<ofd:CustomTags>Tags/CustomTags.xml</ofd:CustomTags>", invoiceLayer());
        // Each tag's ObjectRef names a text object id in invoiceLayer, e.g. 20 is 12345678, 22 the
        // buyer and 23 the seller.
        entries.put("Doc_0/Tags/CustomTags.xml", "<ofd:CustomTags " + NS + "><ofd:CustomTag NameSpace=\"fp\">"
                + "<ofd:FileLoc>CustomTag.xml</ofd:FileLoc></ofd:CustomTag></ofd:CustomTags>");
        // Nesting in the tag file becomes nested maps, and two refs under one tag become a list in
        // document order.
        entries.put("Doc_0/Tags/CustomTag.xml", "<fp:eInvoice xmlns:fp=\"urn:fp\">"
                + "<fp:InvoiceNo><fp:ObjectRef PageRef=\"1\">20</fp:ObjectRef></fp:InvoiceNo>"
                + "<fp:Buyer><fp:BuyerName><fp:ObjectRef>22</fp:ObjectRef></fp:BuyerName></fp:Buyer>"
                + "<fp:Seller><fp:SellerName><fp:ObjectRef>23</fp:ObjectRef></fp:SellerName></fp:Seller>"
                + "<fp:Amounts><fp:ObjectRef>26</fp:ObjectRef><fp:ObjectRef>27</fp:ObjectRef></fp:Amounts>"
                + "<fp:Note><fp:ObjectRef>404</fp:ObjectRef></fp:Note></fp:eInvoice>");
        Map<String, Object> map = OfdAnalysisUtil.analysisOfd(new ByteArrayInputStream(zip(entries)));
        assertEquals("12345678", map.get("InvoiceNo"));
        assertEquals("买方公司", ((Map<?, ?>) map.get("Buyer")).get("BuyerName"));
        assertEquals("卖方公司", ((Map<?, ?>) map.get("Seller")).get("SellerName"));
        assertEquals(Arrays.asList("￥100.00", "¥13.00"), map.get("Amounts"));
        // Ref 404 matches no text object, so Note is present with a null value.
        assertTrue(map.containsKey("Note") && map.get("Note") == null);
        assertEquals("xml_tag", map.get("file_type"));
    }

    @Test
    void anAttachedInvoiceIsReadAsItIsAndPlainPackagesGiveNothing() {
        Map<String, Object> entries = document("<ofd:Attachments>Attachs/Attachments.xml</ofd:Attachments>", invoiceLayer());
        // The attachment's XML is turned into a map: child elements become nested maps, and the
        // repeated Item becomes a list.
        entries.put("Doc_0/Attachs/Attachments.xml", "<ofd:Attachments " + NS + "><ofd:Attachment ID=\"1\" Name=\"original_invoice\">"
                + "<ofd:FileLoc>original_invoice.xml</ofd:FileLoc></ofd:Attachment></ofd:Attachments>");
        entries.put("Doc_0/Attachs/original_invoice.xml", "<EInvoice><Header><InvoiceNumber>12345678</InvoiceNumber></Header>"
                + "<Item>a</Item><Item>b</Item></EInvoice>");
        Map<String, Object> map = OfdAnalysisUtil.analysisOfd(new ByteArrayInputStream(zip(entries)));
        assertEquals("12345678", ((Map<?, ?>) map.get("Header")).get("InvoiceNumber"));
        assertEquals(Arrays.asList("a", "b"), map.get("Item"));
        assertEquals("xml", map.get("file_type"));

        // A package with neither custom tags nor an attachment gives null from analysisOfd.
        assertNull(OfdAnalysisUtil.analysisOfd(new ByteArrayInputStream(zip(document("", invoiceLayer())))));
    }
}
