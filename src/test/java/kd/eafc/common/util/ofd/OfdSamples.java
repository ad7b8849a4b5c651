/*
 * Builds small OFD packages in memory for tests that read invoices and detect file types. document
 * lays out the package entries as text in a LinkedHashMap, which tests may edit before zip packs
 * them in order. The page content comes from text, invoiceLayer and frameAndPicture. Ids inside
 * the XML tie entries together: font 2 is used by every text object, and image resource 7 points
 * at the red PNG.
 */
package kd.eafc.common.util.ofd;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/** Small OFD packages made for the tests: an invoice page whose labels come before their values. */
public class OfdSamples {

    /**
     * Namespace declaration put on the root element of every OFD part built here.
     */
    public static final String NS = "xmlns:ofd=\"http://www.ofdspec.org/2016\"";

    /** A zip of the given entries, in order. */
    public static byte[] zip(Map<String, ?> entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream must be closed before toByteArray, because closing writes the zip's central
        // directory; reading earlier would give an incomplete archive.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, ?> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                Object v = e.getValue();
                // Byte arrays go in as they are, and any other value is written as its text in
                // UTF-8.
                zip.write(v instanceof byte[] ? (byte[]) v : v.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A text object at x, y (mm) of the given width, 4 mm high. */
    public static String text(int id, double x, double y, double w, String text) {
        // The boundary is x y width 4 in mm, with the baseline 3 mm down; double arguments print
        // with a decimal point, e.g. 100.0.
        return "<ofd:TextObject ID=\"" + id + "\" Boundary=\"" + x + " " + y + " " + w + " 4\" Font=\"2\" Size=\"3.5\">"
                + "<ofd:TextCode X=\"0\" Y=\"3\">" + text + "</ofd:TextCode></ofd:TextObject>";
    }

    /**
     * The entries of an OFD package: OFD.xml, Doc_0/Document.xml (pages 210 x 140 mm, one per layer content, the
     * extra elements after Pages) and Doc_0/Pages/Page_i/Content.xml.
     */
    public static Map<String, Object> document(String documentExtra, String... pageLayers) {
        Map<String, Object> entries = new LinkedHashMap<>();
        entries.put("OFD.xml", "<ofd:OFD " + NS + " Version=\"1.1\" DocType=\"OFD\"><ofd:DocBody><ofd:DocInfo><ofd:DocID>1</ofd:DocID>"
                + "</ofd:DocInfo><ofd:DocRoot>Doc_0/Document.xml</ofd:DocRoot></ofd:DocBody></ofd:OFD>");
        StringBuilder pages = new StringBuilder();
        for (int i = 0; i < pageLayers.length; i++) {
            // Page i gets ID i+1 and a BaseLoc relative to Doc_0, so the first layer is at
            // Doc_0/Pages/Page_0/Content.xml.
            pages.append("<ofd:Page ID=\"").append(i + 1).append("\" BaseLoc=\"Pages/Page_").append(i).append("/Content.xml\"/>");
            entries.put("Doc_0/Pages/Page_" + i + "/Content.xml", "<ofd:Page " + NS + "><ofd:Content><ofd:Layer ID=\"5\">"
                    + pageLayers[i] + "</ofd:Layer></ofd:Content></ofd:Page>");
        }
        // documentExtra goes after Pages; tests use it to add CustomTags or Attachments entries
        // whose paths are resolved from Doc_0.
        entries.put("Doc_0/Document.xml", "<ofd:Document " + NS + "><ofd:CommonData><ofd:MaxUnitID>99</ofd:MaxUnitID>"
                + "<ofd:PageArea><ofd:PhysicalBox>0 0 210 140</ofd:PhysicalBox></ofd:PageArea>"
                + "<ofd:PublicRes>PublicRes.xml</ofd:PublicRes><ofd:DocumentRes>DocumentRes.xml</ofd:DocumentRes></ofd:CommonData>"
                + "<ofd:Pages>" + pages + "</ofd:Pages>" + documentExtra + "</ofd:Document>");
        // Font 2 here is the one every text object names.
        entries.put("Doc_0/PublicRes.xml", "<ofd:Res " + NS + " BaseLoc=\"Res\"><ofd:Fonts>"
                + "<ofd:Font ID=\"2\" FontName=\"楷体\" FamilyName=\"楷体\"/></ofd:Fonts></ofd:Res>");
        entries.put("Doc_0/DocumentRes.xml", "<ofd:Res " + NS + " BaseLoc=\"Res\"><ofd:MultiMedias>"
                + "<ofd:MultiMedia ID=\"7\" Type=\"Image\"><ofd:MediaFile>red.png</ofd:MediaFile></ofd:MultiMedia>"
                + "</ofd:MultiMedias></ofd:Res>");
        // The PNG is stored under Res because DocumentRes.xml sets BaseLoc to Res; it is 20 x 10
        // pixels.
        entries.put("Doc_0/Res/red.png", png(20, 10, Color.RED));
        return entries;
    }

    /**
     * The invoice layer: labels first, then their values to the right on the same line, then the three amounts;
     * the total is the page's last text object.
     */
    public static String invoiceLayer() {
        // Each value shares its label's y and starts right of it, e.g. the number label at x 100,
        // width 15, and 12345678 at x 116, both at y 10. The net amount uses the full-width yen
        // sign, the others the half-width one.
        return text(10, 100, 10, 15, "发票号码:") + text(11, 100, 16, 15, "开票日期:")
                + text(12, 10, 30, 8, "名称:") + text(13, 110, 30, 8, "名称:")
                + text(14, 10, 36, 20, "纳税人识别号:") + text(15, 110, 36, 20, "纳税人识别号:")
                + text(20, 116, 10, 20, "12345678") + text(21, 116, 16, 25, "2024年01月02日")
                + text(22, 20, 30, 20, "买方公司") + text(23, 120, 30, 20, "卖方公司")
                + text(24, 32, 36, 30, "91110000000000001X") + text(25, 132, 36, 30, "91110000000000002Y")
                + text(26, 60, 50, 15, "￥100.00") + text(27, 120, 50, 12, "¥13.00") + text(28, 170, 50, 15, "¥113.00");
    }

    /** A frame drawn in the template colour and a red picture 20 x 10 mm at (150, 100) mm. */
    public static String frameAndPicture() {
        // CTM 20 0 0 10 0 0 stretches the image to its 20 x 10 mm boundary.
        return "<ofd:PathObject ID=\"30\" Boundary=\"5 5 200 130\" LineWidth=\"1\"><ofd:StrokeColor Value=\"156 82 35\"/>"
                + "<ofd:AbbreviatedData>M 0 0 L 200 0 L 200 130 L 0 130 C</ofd:AbbreviatedData></ofd:PathObject>"
                + "<ofd:ImageObject ID=\"31\" ResourceID=\"7\" Boundary=\"150 100 20 10\" CTM=\"20 0 0 10 0 0\"/>";
    }

    /** The one-page invoice with its frame and picture. */
    public static byte[] invoice() {
        return zip(document("", invoiceLayer() + frameAndPicture()));
    }

    public static byte[] png(int w, int h, Color color) {
        // TYPE_INT_RGB has no alpha, so every pixel is set to the solid colour.
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
