/*
 * Checks PdfUtils. convertToPdf turns each svg element inside the root into one PDF page, sized
 * from its millimetre width and height, and draws px-based paths, base64 pictures and text on it.
 * getPageCount reports the pages of a file, or throws with a message that names the failure. The
 * svg helper supplies the root with the SVG and xlink namespaces so that the image hrefs resolve.
 */
package kd.eafc.common.util.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import kd.eafc.common.util.ofd.OfdSamples;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SVG pages (mm sizes, px paths) drawn into PDF pages with the song, Courier and kai fonts of the class path. */
class PdfUtilsTest {

    /**
     * A 20 by 10 px red PNG, base64-encoded for the data URLs of the image elements.
     */
    private static final String RED = Base64.getEncoder().encodeToString(OfdSamples.png(20, 10, Color.RED));

    private static String svg(String... pages) {
        return "<root xmlns='http://www.w3.org/2000/svg' xmlns:xlink='http://www.w3.org/1999/xlink'>" + String.join("", pages) + "</root>";
    }

    @Test
    void eachSvgPageBecomesAPdfPageOfItsSizeWithPathsPicturesAndText() throws Exception {
        String first = "<svg width='100mm' height='50mm'>"
                + "<path d='M 0 0 L 378 0 L 378 76 L 0 76 Z' fill='#0000FF'/>"
                + "<image x='60mm' y='30mm' width='20mm' height='10mm' xlink:href='data:image/png;base64," + RED + "'/>"
                + "<text x='10mm' y='40mm' font-size='5mm' font-family='宋体, SimSun, simsun'>你好</text>"
                + "<text x='50mm' y='40mm' font-family='楷体, KaiTi'>甲乙</text>"
                + "<text x='10mm' y='48mm' font-family='Courier New'>Hello</text></svg>";
        byte[] pdf = PdfUtils.convertToPdf(svg(first, "<svg width='50mm' height='80mm'/>"), new HashMap<>());
        try (PDDocument doc = PDDocument.load(pdf)) {
            assertEquals(2, doc.getNumberOfPages());
            // 100 mm is 100 / 25.4 × 72 = 283.46 pt, 50 mm is 141.73 pt and 80 mm is 226.77 pt.
            assertEquals(283.46f, doc.getPage(0).getMediaBox().getWidth(), 0.01f);
            assertEquals(141.73f, doc.getPage(0).getMediaBox().getHeight(), 0.01f);
            assertEquals(226.77f, doc.getPage(1).getMediaBox().getHeight(), 0.01f);
            String text = new PDFTextStripper().getText(doc);
            assertTrue(text.contains("你好") && text.contains("甲乙") && text.contains("Hello"), text);
            // 72 dpi: one pixel per point. The path covers the top 20 mm, the picture 60..80 mm by 30..40 mm.
            BufferedImage page = new PDFRenderer(doc).renderImageWithDPI(0, 72);
            // The path is 378 by 76 px. At 96 px per inch, 76 px is 57 pt, so pixel (140, 20) lies
            // inside it, while (198, 80) lies between its bottom and the top of the picture at 30
            // mm = 85 pt.
            assertEquals(Color.BLUE.getRGB(), page.getRGB(140, 20));
            // The picture spans 170..227 pt across and 85..113 pt down, so (198, 99) falls inside
            // it.
            assertEquals(Color.RED.getRGB(), page.getRGB(198, 99));
            assertEquals(Color.WHITE.getRGB(), page.getRGB(198, 80));
        }
    }

    @Test
    void textStandsAtItsMmPositionsMovedByItsTransform() throws Exception {
        String page = "<svg width='100mm' height='50mm'>"
                + "<text x='10mm 20mm' y='20mm 20mm' font-family='Courier New'>AB</text>"
                + "<text x='10mm' y='40mm' font-family='Courier New' transform='matrix(1 0 0 1 96 0)'>C</text></svg>";
        List<TextPosition> positions = new ArrayList<>();
        try (PDDocument doc = PDDocument.load(PdfUtils.convertToPdf(svg(page), new HashMap<>()))) {
            PDFTextStripper stripper = new PDFTextStripper() {
                @Override
                protected void processTextPosition(TextPosition text) {
                    // The blank page under the drawing holds one space.
                    if (!text.getUnicode().trim().isEmpty()) {
                        positions.add(text);
                    }
                }
            };
            stripper.getText(doc);
        }
        assertEquals(3, positions.size());
        // 10 mm is 28.35 pt; 96 px of translation are 72 pt.
        assertEquals(28.35f, positions.get(0).getXDirAdj(), 0.05f);
        assertEquals(56.69f, positions.get(0).getYDirAdj(), 0.05f);
        assertEquals(56.69f, positions.get(1).getXDirAdj(), 0.05f);
        // C lands at 28.35 + 72 = 100.35 pt, and 40 mm = 113.39 pt down. getYDirAdj counts from
        // the top of the page, so the y values match millimetres measured from the top, as in SVG.
        assertEquals(100.35f, positions.get(2).getXDirAdj(), 0.05f);
        assertEquals(113.39f, positions.get(2).getYDirAdj(), 0.05f);
    }

    @Test
    void pageCountOfAFileOrWhyItCannotBeRead(@TempDir Path dir) throws Exception {
        assertEquals(2, PdfUtils.getPageCount(new File("src/test/resources/docs/two-pages.pdf").getAbsolutePath()));
        // A blank path is rejected before any file lookup. A missing file gets a message ending in
        // its path, and a file that exists but is not a PDF gets a message starting with the
        // read-error prefix.
        assertEquals("文件路径不能为空", assertThrows(Exception.class, () -> PdfUtils.getPageCount(" ")).getMessage());
        String missing = dir.resolve("none.pdf").toString();
        assertEquals("文件不存在: " + missing, assertThrows(Exception.class, () -> PdfUtils.getPageCount(missing)).getMessage());
        Path text = Files.write(dir.resolve("a.pdf"), "hello".getBytes());
        assertTrue(assertThrows(Exception.class, () -> PdfUtils.getPageCount(text.toString())).getMessage()
                .startsWith("读取 PDF 文件时出错: "));
    }
}
