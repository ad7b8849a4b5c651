/*
 * Checks WatermarkService and PrintWaterMarkHelper. WatermarkService picks a watermark by the
 * ordinal of WatermarkType and lays it over every page of a PDF or over a picture, draws it alone
 * with drawImage, or registers it with a spreadsheet preview. PrintWaterMarkHelper reads its
 * settings from JSON and chooses what to do by file extension. Inputs are built in memory as blank
 * A5 PDFs and a 40 by 20 px blue PNG. Every case where nothing can be drawn is expected to give
 * null rather than throw.
 */
package kd.eafc.common.watermask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.exception.KDBizException;
import kd.bos.fileservice.enums.WatermarkType;
import kd.eafc.common.util.ofd.OfdSamples;
import standin.Host;
import standin.Main;

/** Watermarks chosen by WatermarkType ordinal and laid over PDFs and pictures, or drawn alone. */
class WatermarkServiceTest {

    /**
     * Types are passed as ordinals, so this keeps the int for the text kind.
     */
    private static final int TEXT = WatermarkType.TEXT.ordinal();

    private final WatermarkService service = new WatermarkService();

    @BeforeEach
    void freshHost() throws Exception {
        Main.run(JSON.parseObject("{}"));
    }

    private static InputStream pdf(int pages) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                doc.addPage(new PDPage(PDRectangle.A5));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return new ByteArrayInputStream(out.toByteArray());
        }
    }

    private static InputStream picture() {
        return new ByteArrayInputStream(OfdSamples.png(40, 20, Color.BLUE));
    }

    @Test
    void textIsRepeatedOverEveryPdfPage() throws Exception {
        // The arguments are the PDF, the picture, the text, the type ordinal, the password and the
        // style. Picture, password and style may all be null for the text kind.
        InputStream watered = service.addWatermarkPdf(pdf(2), null, "CONFIDENTIAL", TEXT, null, null);
        try (PDDocument doc = PDDocument.load(watered)) {
            assertEquals(2, doc.getNumberOfPages());
            PDFTextStripper stripper = new PDFTextStripper();
            // Reading only page 2 shows that the text reaches pages past the first.
            stripper.setStartPage(2);
            stripper.setEndPage(2);
            assertTrue(stripper.getText(doc).contains("CONFIDENTIAL"));
            assertFalse(doc.isEncrypted());
        }
        // A password makes the result read-only; text the standard font cannot show is laid as a picture.
        try (PDDocument doc = PDDocument.load(service.addWatermarkPdf(pdf(1), null, "机密", TEXT, "owner", null))) {
            assertTrue(doc.isEncrypted());
            assertFalse(doc.getCurrentAccessPermission().canModify());
            assertTrue(doc.getPage(0).getResources().getXObjectNames().iterator().hasNext());
        }
    }

    @Test
    void picturesAreLaidOverPdfPagesForTheImageKinds() throws Exception {
        for (WatermarkType type : new WatermarkType[]{WatermarkType.IMG, WatermarkType.UP_IMG_UNDER_TEXT, WatermarkType.LEFT_IMG_RIGHT_TEXT}) {
            try (PDDocument doc = PDDocument.load(service.addWatermarkPdf(pdf(1), picture(), "OK", type.ordinal(), null, null))) {
                // Only the first XObject of the page is checked, and it must be an image for each
                // of the three picture kinds.
                COSName name = doc.getPage(0).getResources().getXObjectNames().iterator().next();
                assertTrue(doc.getPage(0).getResources().isImageXObject(name), type.name());
            }
        }
    }

    @Test
    void picturesKeepTheirSizeAndFormatWithTheStampAtItsPosition() throws Exception {
        byte[] white = OfdSamples.png(300, 200, Color.WHITE);
        BufferedImage centred = ImageIO.read(service.addWatermarkImg(new ByteArrayInputStream(white), null, "X", TEXT, "center", null));
        assertEquals(300, centred.getWidth());
        assertEquals(200, centred.getHeight());
        // In the 300 by 200 picture, the centred stamp must touch the middle square 100..200 by
        // 50..150 and leave the 60 by 40 top-left corner white.
        assertTrue(changed(centred, 100, 50, 200, 150));
        assertFalse(changed(centred, 0, 0, 60, 40));

        WaterMarkExtInfo style = new WaterMarkExtInfo();
        // Full opacity makes the stamped pixels pure blue rather than a blend with the white
        // below, so getRGB can be compared exactly.
        style.setOpacity(1f);
        BufferedImage topLeft = ImageIO.read(service.addWatermarkImg(new ByteArrayInputStream(white), picture(), null,
                WatermarkType.IMG.ordinal(), "top_left", style));
        // The test expects the 40 by 20 blue picture placed at top_left to cover (20, 15), while
        // the centre point (150, 100) stays white.
        assertEquals(Color.BLUE.getRGB(), topLeft.getRGB(20, 15));
        assertEquals(Color.WHITE.getRGB(), topLeft.getRGB(150, 100));

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "jpeg", jpeg);
        byte[] tiled = IOUtils.toByteArray(service.addWatermarkImg(new ByteArrayInputStream(jpeg.toByteArray()), null, "X", TEXT, null, null));
        // With no position given, a JPEG input comes back as a JPEG: FF D8 is the JPEG
        // start-of-image marker.
        assertEquals((byte) 0xFF, tiled[0]);
        assertEquals((byte) 0xD8, tiled[1]);
    }

    @Test
    void nothingToLayOrAnUnknownKindGivesNoResult() throws Exception {
        // Null is expected in each of these cases: an unknown type 99, empty text for the text
        // kind, a null PDF, the picture kind without a picture, and input that is not an image.
        // drawImage is likewise expected to return null with no picture or with an unknown type.
        assertNull(service.addWatermarkPdf(pdf(1), null, "X", 99, null, null));
        assertNull(service.addWatermarkPdf(pdf(1), null, "", TEXT, null, null));
        assertNull(service.addWatermarkPdf(null, null, "X", TEXT, null, null));
        assertNull(service.addWatermarkPdf(pdf(1), null, "X", WatermarkType.IMG.ordinal(), null, null));
        assertNull(service.addWatermarkImg(new ByteArrayInputStream("no picture".getBytes()), null, "X", TEXT, null, null));
        assertNull(service.drawImage(null, null, WatermarkType.IMG.ordinal()));
        assertNull(service.drawImage(null, "X", 99));
    }

    @Test
    void drawnWatermarksAreRegisteredWithTheExcelPreview() throws Exception {
        // For the left-picture, right-text kind, drawImage returns an encoded image that ImageIO
        // can read.
        BufferedImage stamp = ImageIO.read(service.drawImage(picture(), "OK", WatermarkType.LEFT_IMG_RIGHT_TEXT.ordinal()));
        assertNotNull(stamp);

        Map<String, Object> result = new HashMap<>();
        Map<String, Object> preview = new HashMap<>();
        preview.put("status", "success");
        preview.put("url", "http://host/excelpreview/abc/sheet.html");
        result.put("result", preview);
        service.addWatermarkExcel(result, null, "X", TEXT);
        // The preview id abc is the path segment after excelpreview in the url, and a successful
        // preview records a line for that id.
        assertTrue(Host.recorded().get(Host.recorded().size() - 1).startsWith("excel preview abc: watermark image of "));

        int recorded = Host.recorded().size();
        preview.put("status", "fail");
        // A status other than success records nothing, so the count stays the same.
        service.addWatermarkExcel(result, null, "X", TEXT);
        assertEquals(recorded, Host.recorded().size());
        preview.put("status", "success");
        // With the status set back to success, the text kind with null text throws KDBizException.
        assertThrows(KDBizException.class, () -> service.addWatermarkExcel(result, null, null, TEXT));
    }

    @Test
    void downloadsGetTheJsonTextOnPdfsAndPicturesOnly() throws Exception {
        PrintWaterMarkHelper helper = new PrintWaterMarkHelper("{\"text\": \"CONFIDENTIAL\", \"fontSize\": 30}");
        // The helper decides by file name extension regardless of case, so a.PDF gets the JSON
        // text.
        try (PDDocument doc = PDDocument.load(helper.getWaterMarkStream(pdf(1), "a.PDF"))) {
            assertTrue(new PDFTextStripper().getText(doc).contains("CONFIDENTIAL"));
        }
        BufferedImage picture = ImageIO.read(helper.getWaterMarkStream(new ByteArrayInputStream(OfdSamples.png(300, 200, Color.WHITE)), "b.png"));
        assertTrue(changed(picture, 0, 0, 300, 200));
        // Other extensions come back byte for byte. A .pdf name is also passed through when the
        // JSON has no text, even though its bytes are not a PDF at all.
        assertEquals("plain", IOUtils.toString(helper.getWaterMarkStream(new ByteArrayInputStream("plain".getBytes()), "c.txt"), "UTF-8"));
        assertEquals("plain", IOUtils.toString(new PrintWaterMarkHelper("{\"fontSize\": 30}")
                .getWaterMarkStream(new ByteArrayInputStream("plain".getBytes()), "d.pdf"), "UTF-8"));
    }

    /** Whether any pixel of the area is not white. */
    private static boolean changed(BufferedImage image, int x0, int y0, int x1, int y1) {
        // x1 and y1 are exclusive, and the scan stops at the first non-white pixel.
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                if (image.getRGB(x, y) != Color.WHITE.getRGB()) {
                    return true;
                }
            }
        }
        return false;
    }
}
