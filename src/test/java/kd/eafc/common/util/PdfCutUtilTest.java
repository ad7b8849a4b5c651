/*
 * Cuts a PDF page or an image into one PNG per OCR box. Each test starts a host whose file root is
 * a fresh temporary directory. `splitSingleFileByOcr` writes the pictures under today's
 * `BANK_RECEIPT_CUT_IMG` directory and writes `itemUrl`, `itemFileName` and `itemFileSize` back
 * into each entry of the OCR `data` array it was given. The tests read those fields, then read the
 * stored files back from the root.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.exception.KDBizException;
import standin.Main;

/** A page holding several bank receipts cut into one picture per receipt along the OCR boxes. */
class PdfCutUtilTest {

    @TempDir
    Path root;

    private String dir;

    @BeforeEach
    void freshHost() throws Exception {
        Main.run(JSON.parseObject("{\"config\": {\"files.root\": " + JSON.toJSONString(root.toString()) + "}}"));
        // This is the folder every cut picture should land in. It is built per test from today's
        // date, the same way the code under test builds it.
        dir = "/tenant1/account1/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/eafc/BANK_RECEIPT_CUT_IMG/";
    }

    /**
     * Coordinates are in OCR pixels of a 1654 by 2339 image. For a PDF these sizes set the scale
     * at which the page is drawn; a picture is cut in its own pixels.
     */
    private static String box(int xmin, int ymin, int xmax, int ymax) {
        return "{\"bbox\": {\"xmin\": " + xmin + ", \"ymin\": " + ymin + ", \"xmax\": " + xmax + ", \"ymax\": " + ymax
                + ", \"imageWidth\": 1654, \"imageHeight\": 2339}}";
    }

    private BufferedImage stored(Object path) throws IOException {
        // The leading "/" of a stored URL is dropped so the path resolves under the temporary
        // root.
        return ImageIO.read(root.resolve(path.toString().substring(1)).toFile());
    }

    @Test
    void eachBoxOfAOnePagePdfBecomesAnUploadedPicture() throws Exception {
        // An A4 page, black in its top 72 points; 1654 OCR pixels across make 200 dpi, so the black band is 200 pixels high.
        File pdf = root.resolve("r.pdf").toFile();
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                // PDF coordinates start at the bottom left, so a rectangle that starts 72 points
                // below the page height fills the top band.
                content.addRect(0, PDRectangle.A4.getHeight() - 72, PDRectangle.A4.getWidth(), 72);
                content.fill();
            }
            doc.save(pdf);
        }
        // The third box starts at x 5000, past the 1654-pixel width, so it is cut to nothing and
        // gets no `itemUrl`. Pictures are named after the PDF, "r", and numbered in box order.
        JSONObject ocr = JSON.parseObject("{\"data\": [" + box(0, 0, 800, 500) + ", " + box(100, 600, 900, 1100) + ", "
                + box(5000, 0, 6000, 100) + "], \"itemUrl\": \"/page.pdf\"}");
        PdfCutUtil.splitSingleFileByOcr(pdf, ocr);

        JSONObject first = ocr.getJSONArray("data").getJSONObject(0);
        assertEquals(dir + "r_1.png", first.get("itemUrl"));
        assertEquals("r_1.png", first.get("itemFileName"));
        BufferedImage cut = stored(first.get("itemUrl"));
        assertEquals(800, cut.getWidth());
        assertEquals(500, cut.getHeight());
        // Row 190 lies inside the 200-pixel black band and row 210 just below it.
        assertEquals(Color.BLACK.getRGB(), cut.getRGB(400, 190));
        assertEquals(Color.WHITE.getRGB(), cut.getRGB(400, 210));
        // `itemFileSize` is the byte size of the stored picture.
        assertEquals(Files.size(root.resolve(first.getString("itemUrl").substring(1))), first.getLongValue("itemFileSize"));
        assertEquals(dir + "r_2.png", ocr.getJSONArray("data").getJSONObject(1).get("itemUrl"));
        assertFalse(ocr.getJSONArray("data").getJSONObject(2).containsKey("itemUrl"));
    }

    @Test
    void picturesAreCutAtTheirOwnSizeAndASingleReceiptKeepsThePage() throws Exception {
        File png = root.resolve("scan.png").toFile();
        BufferedImage scan = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(scan, "png", png);
        // The image is 300 by 200 pixels. The second box, 250 to 400 across and 150 to 400 down,
        // is clipped to the image: 300 - 250 = 50 wide and 200 - 150 = 50 high.
        JSONObject ocr = JSON.parseObject("{\"data\": [" + box(0, 0, 100, 50) + ", " + box(250, 150, 400, 400) + "]}");
        PdfCutUtil.splitSingleFileByOcr(png, ocr);
        BufferedImage clipped = stored(ocr.getJSONArray("data").getJSONObject(1).get("itemUrl"));
        assertEquals(50, clipped.getWidth());
        assertEquals(50, clipped.getHeight());

        // With a single box the page is not cut, and the entry keeps the URL, name and size it
        // already had.
        JSONObject single = JSON.parseObject("{\"data\": [" + box(0, 0, 10, 10) + "], \"itemUrl\": \"/page.pdf\","
                + " \"itemFileName\": \"page.pdf\", \"itemFileSize\": 12}");
        PdfCutUtil.splitSingleFileByOcr(png, single);
        JSONObject kept = single.getJSONArray("data").getJSONObject(0);
        assertEquals("/page.pdf", kept.get("itemUrl"));
        assertEquals("page.pdf", kept.get("itemFileName"));
        assertEquals(12, kept.get("itemFileSize"));
    }

    @Test
    void missingFilesResultsOrSizesAndLongerPdfsAreRefused() throws Exception {
        File png = root.resolve("scan.png").toFile();
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        String two = "{\"data\": [" + box(0, 0, 10, 10) + ", " + box(0, 0, 10, 10) + "]}";
        // A missing file, an empty box list, and boxes without coordinates are each refused with
        // `KDBizException`. Two boxes are passed so the single-box path is not taken.
        assertThrows(KDBizException.class, () -> PdfCutUtil.splitSingleFileByOcr(root.resolve("none.png").toFile(), JSON.parseObject(two)));
        assertThrows(KDBizException.class, () -> PdfCutUtil.splitSingleFileByOcr(png, JSON.parseObject("{\"data\": []}")));
        assertThrows(KDBizException.class, () -> PdfCutUtil.splitSingleFileByOcr(png,
                JSON.parseObject("{\"data\": [{\"bbox\": {}}, {\"bbox\": {}}]}")));
        File pdf = new File("src/test/resources/docs/two-pages.pdf");
        // A PDF with more than one page is refused with `IllegalArgumentException`, not with
        // `KDBizException`.
        assertThrows(IllegalArgumentException.class, () -> PdfCutUtil.splitSingleFileByOcr(pdf, JSON.parseObject(two)));
    }
}
