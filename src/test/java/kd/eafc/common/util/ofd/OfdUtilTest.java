package kd.eafc.common.util.ofd;

import static kd.eafc.common.util.ofd.OfdSamples.document;
import static kd.eafc.common.util.ofd.OfdSamples.frameAndPicture;
import static kd.eafc.common.util.ofd.OfdSamples.invoiceLayer;
import static kd.eafc.common.util.ofd.OfdSamples.text;
import static kd.eafc.common.util.ofd.OfdSamples.zip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import kd.eafc.common.util.ofd.exception.ConvertException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/** OFD pages drawn into PDF (with the shipped fonts) and into images. */
class OfdUtilTest {

    /** 144 dpi: 1 mm is 5.67 pixels. */
    private static final float MM = 144 / 25.4f;

    @Test
    void ofdBecomesPdfPagesOfItsPhysicalBoxWithTextPathsAndPictures() throws IOException {
        byte[] pdf = OfdUtil.convertToPdfNew(OfdSamples.invoice());
        try (PDDocument doc = PDDocument.load(pdf)) {
            assertEquals(1, doc.getNumberOfPages());
            PDRectangle box = doc.getPage(0).getMediaBox();
            assertEquals(595.28f, box.getWidth(), 0.01f);
            assertEquals(396.85f, box.getHeight(), 0.01f);
            String text = new PDFTextStripper().getText(doc);
            assertTrue(text.contains("12345678") && text.contains("买方公司") && text.contains("纳税人识别号"), text);
            BufferedImage page = new PDFRenderer(doc).renderImageWithDPI(0, 144);
            // The frame's left edge at x 5 mm and the picture's middle at (160, 105) mm, counted from the top.
            Color frame = new Color(page.getRGB(Math.round(5 * MM), Math.round(70 * MM)));
            assertTrue(frame.getRed() > 120 && frame.getRed() > frame.getGreen() && frame.getGreen() > frame.getBlue(), frame.toString());
            assertEquals(Color.RED.getRGB(), page.getRGB(Math.round(160 * MM), Math.round(105 * MM)));
            assertEquals(Color.WHITE.getRGB(), page.getRGB(Math.round(160 * MM), Math.round(95 * MM)));
        }
    }

    @Test
    void imagesAreOnePageOrAllPagesStacked() throws IOException {
        byte[] twoPages = zip(document("", invoiceLayer() + frameAndPicture(), text(1, 10, 10, 20, "第二页")));
        BufferedImage first = ImageIO.read(new ByteArrayInputStream(
                OfdConvertUtil.convertToImage(twoPages, 1f, OfdConstants.IMAGE_TYPE_PNG, 0)));
        BufferedImage all = ImageIO.read(new ByteArrayInputStream(
                OfdConvertUtil.convertToImage(twoPages, 0.5f, OfdConstants.IMAGE_TYPE_PNG, OfdConstants.PAGE_NO_ALL)));
        // 210 x 140 mm at 96 dpi, drawn at twice the size.
        assertEquals(1587, first.getWidth(), 1);
        assertEquals(1058, first.getHeight(), 1);
        assertEquals(first.getWidth() / 2, all.getWidth(), 1);
        assertEquals(first.getHeight(), all.getHeight(), 2);
        assertEquals(Color.RED.getRGB(), first.getRGB(Math.round(160 * 7.559f), Math.round(105 * 7.559f)));
        byte[] jpeg = OfdConvertUtil.convertToImage(twoPages, 1f, OfdConstants.IMAGE_TYPE_JPEG, 1);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    void badPackagesOrPagesFailWithTheConversionError() {
        assertEquals(OfdErrorType.CONVERT_PDF_ERROR,
                assertThrows(ConvertException.class, () -> OfdUtil.convertToPdfNew("not an ofd".getBytes())).getErrorType());
        assertEquals(OfdErrorType.CONVERT_PNG_ERROR, assertThrows(ConvertException.class,
                () -> OfdConvertUtil.convertToImage(OfdSamples.invoice(), 1f, OfdConstants.IMAGE_TYPE_PNG, 1)).getErrorType());
    }
}
