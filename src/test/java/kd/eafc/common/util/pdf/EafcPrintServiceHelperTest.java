/*
 * Checks that mergeMultiPdfNew joins the PDFs of a list page by page in list order, passes over
 * null and zero-length entries, and returns an empty array rather than null when nothing can be
 * merged. The pdf helper builds the inputs as blank documents whose page sizes tell the pages
 * apart.
 */
package kd.eafc.common.util.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.jupiter.api.Test;

/** PDFs merged in list order. */
class EafcPrintServiceHelperTest {

    @Test
    void pdfsAreMergedInOrderSkippingEmptyEntries() throws IOException {
        byte[] merged = EafcPrintServiceHelper.mergeMultiPdfNew(Arrays.asList(
                pdf(PDRectangle.A4, PDRectangle.A5), null, new byte[0], pdf(PDRectangle.LETTER)));
        try (PDDocument doc = PDDocument.load(merged)) {
            assertEquals(3, doc.getNumberOfPages());
            // A4, A5 and Letter have different heights (about 842, 595 and 792 pt), so comparing
            // heights within 0.01 pt shows that each page kept its place.
            assertEquals(PDRectangle.A4.getHeight(), doc.getPage(0).getMediaBox().getHeight(), 0.01f);
            assertEquals(PDRectangle.A5.getHeight(), doc.getPage(1).getMediaBox().getHeight(), 0.01f);
            assertEquals(PDRectangle.LETTER.getHeight(), doc.getPage(2).getMediaBox().getHeight(), 0.01f);
        }
    }

    @Test
    void nothingToMergeOrAnUnreadableEntryGivesNoBytes() throws IOException {
        assertEquals(0, EafcPrintServiceHelper.mergeMultiPdfNew(Arrays.asList(null, new byte[0])).length);
        // A single unreadable entry empties the whole result, even though a valid A4 PDF comes
        // before it.
        assertEquals(0, EafcPrintServiceHelper.mergeMultiPdfNew(Arrays.asList(pdf(PDRectangle.A4), "nope".getBytes())).length);
        assertEquals(0, EafcPrintServiceHelper.mergeMultiPdfNew(Collections.emptyList()).length);
    }

    private static byte[] pdf(PDRectangle... sizes) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            for (PDRectangle size : sizes) {
                doc.addPage(new PDPage(size));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }
}
