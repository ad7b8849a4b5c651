/*
 * Every public entry point follows one path. A null style is replaced by defaults, stamp composes
 * the text image and/or picture on a transparent canvas, and rotate turns the result. Then
 * imgStamp draws it onto a raster image, or stampPdfImage tiles it over the PDF pages before save
 * writes the file. pdfWatermarkTxt alone can skip the raster stamp, drawing real PDF text when
 * Helvetica can encode every line. All methods are static and share no state beyond the logger.
 */
package kd.eafc.common.watermask;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import kd.bos.fileservice.enums.WatermarkType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.util.Matrix;

/**
 * 水印工具：给 pdf、图片加文字/图片水印，或单独画出水印图片。结果写入 out，什么都没写时 out 为空。
 * A watermark is a stamp (text, image, image above text, or image left of text) drawn with the style of
 * WaterMarkExtInfo (a null style means the defaults). PDFs and images without a position get the stamp
 * repeated over the whole page; a PDF password becomes the owner password of the result, so it opens
 * without a password but cannot be edited.
 */
public class WatermarkUtil {

    private static final Log log = LogFactory.getLog(WatermarkUtil.class);

    /**
     * 图片水印距边缘的距离（像素）
     */
    private static final int EDGE = 10;

    /**
     * excel添加水印
     */
    public static void execlWatermarkImgTxt(ByteArrayOutputStream out, InputStream src, WatermarkType type, String text,
            InputStream imgWatermark, String password, WaterMarkExtInfo ext, String fileDex) {
        throw new UnsupportedOperationException("excel watermark needs Apache POI (org.apache.poi:poi-ooxml), which is not on the classpath");
    }

    /**
     * word docx添加文字水印
     */
    public static void wordDocxWatermarkTxt(ByteArrayOutputStream out, InputStream src, String text, String password,
            WaterMarkExtInfo ext) {
        throw new UnsupportedOperationException("docx watermark needs Apache POI (org.apache.poi:poi-ooxml), which is not on the classpath");
    }

    /**
     * pdf添加文字水印
     */
    public static void pdfWatermarkTxt(ByteArrayOutputStream out, InputStream src, String text, String password,
            WaterMarkExtInfo ext) throws IOException {
        // A blank text returns at once, so out stays empty and src is not read.
        if (StringUtils.isBlank(text)) {
            return;
        }
        WaterMarkExtInfo style = style(ext);
        try (PDDocument doc = PDDocument.load(src)) {
            // Helvetica is a standard font that needs no embedding but covers only a Western
            // character set, which is why the encode test follows.
            PDFont font = PDType1Font.HELVETICA;
            String[] lines = lines(text);
            if (canEncode(font, lines)) {
                // One graphics state carries the opacity for all pages, because PDF text here is
                // painted with that alpha rather than baked into an image.
                PDExtendedGraphicsState gs = new PDExtendedGraphicsState();
                gs.setNonStrokingAlphaConstant(style.getOpacity());
                for (PDPage page : doc.getPages()) {
                    stampPdfText(doc, page, font, lines, style, gs);
                }
            } else {
                // The standard font has no glyphs for this text (e.g. Chinese): the text is drawn as an image.
                BufferedImage stamp = rotate(stamp(WatermarkType.TEXT, null, text, style), style.getRotation());
                // Here the opacity is already baked in by stamp. The tile gap is twice the font
                // size, 48 for the default size of 24.
                stampPdfImage(doc, stamp, style.getFontSize() * 2);
            }
            save(doc, password, out);
        }
    }

    /**
     * pdf添加图片水印
     * @param margin 相邻两个水印之间的距离（磅）
     */
    public static void pdfWatermarkImg(ByteArrayOutputStream out, InputStream src, InputStream imgWatermark, int margin,
            String password, WaterMarkExtInfo ext) throws IOException {
        WaterMarkExtInfo style = style(ext);
        // stamp ignores text for IMG. If imgWatermark is null or unreadable, the stamp is null and
        // pdfStampImage writes nothing.
        BufferedImage stamp = rotate(stamp(WatermarkType.IMG, read(imgWatermark), null, style), style.getRotation());
        // margin becomes both the gap between tiles and, halved, the offset from the crop box's
        // lower-left corner.
        pdfStampImage(out, src, stamp, margin, password);
    }

    /**
     * pdf添加上图下文水印
     */
    public static void pdfWatermarkUpImgUnderTxt(ByteArrayOutputStream out, InputStream src, InputStream imgWatermark,
            String text, String password, WaterMarkExtInfo ext) throws IOException {
        WaterMarkExtInfo style = style(ext);
        // With no readable image and blank text, the stamp is null and nothing is written; with
        // only one of the two, the stamp shows that part alone.
        BufferedImage stamp = rotate(stamp(WatermarkType.UP_IMG_UNDER_TEXT, read(imgWatermark), text, style),
                style.getRotation());
        pdfStampImage(out, src, stamp, style.getFontSize() * 2, password);
    }

    /**
     * pdf添加左图右文水印
     */
    public static void pdfWatermarkLeftImgRightTxt(ByteArrayOutputStream out, InputStream src, InputStream imgWatermark,
            String text, String password, WaterMarkExtInfo ext) throws IOException {
        WaterMarkExtInfo style = style(ext);
        BufferedImage stamp = rotate(stamp(WatermarkType.LEFT_IMG_RIGHT_TEXT, read(imgWatermark), text, style),
                style.getRotation());
        pdfStampImage(out, src, stamp, style.getFontSize() * 2, password);
    }

    /**
     * 图片添加文字水印
     * @param position 位置：空时铺满整张图片，否则按 top/bottom、left/right 定位，其余居中（如 "center"、"bottom_right"）
     */
    public static void imgWatermarkTxt(ByteArrayOutputStream out, InputStream src, String text, String position,
            WaterMarkExtInfo ext) throws IOException {
        WaterMarkExtInfo style = style(ext);
        // The stamp is passed unrotated; imgStamp turns it only when tiling, so a positioned stamp
        // stays level.
        imgStamp(out, src, stamp(WatermarkType.TEXT, null, text, style), position, style);
    }

    /**
     * 图片添加图片水印
     */
    public static void imgWatermarkImg(ByteArrayOutputStream out, InputStream src, InputStream imgWatermark,
            String position, WaterMarkExtInfo ext) throws IOException {
        WaterMarkExtInfo style = style(ext);
        imgStamp(out, src, stamp(WatermarkType.IMG, read(imgWatermark), null, style), position, style);
    }

    /**
     * 图片添加上图下文水印
     */
    public static void imgWatermarkUpImgUnderTxt(ByteArrayOutputStream out, InputStream src, InputStream imgWatermark,
            String text, String position, WaterMarkExtInfo ext) throws IOException {
        WaterMarkExtInfo style = style(ext);
        imgStamp(out, src, stamp(WatermarkType.UP_IMG_UNDER_TEXT, read(imgWatermark), text, style), position, style);
    }

    /**
     * 图片添加左图右文水印
     */
    public static void imgWatermarkLeftImgRightTxt(ByteArrayOutputStream out, InputStream src, InputStream imgWatermark,
            String text, String position, WaterMarkExtInfo ext) throws IOException {
        WaterMarkExtInfo style = style(ext);
        imgStamp(out, src, stamp(WatermarkType.LEFT_IMG_RIGHT_TEXT, read(imgWatermark), text, style), position, style);
    }

    /**
     * 画文字水印图片（png）
     */
    public static void drawImageTxt(ByteArrayOutputStream out, String text) throws IOException {
        drawImage(out, WatermarkType.TEXT, null, text);
    }

    /**
     * 画图片水印图片（png）
     */
    public static void drawImageImg(ByteArrayOutputStream out, InputStream imgWatermark) throws IOException {
        drawImage(out, WatermarkType.IMG, imgWatermark, null);
    }

    /**
     * 画上图下文水印图片（png）
     */
    public static void drawImageUpImgUnderTxt(ByteArrayOutputStream out, InputStream imgWatermark, String text) throws IOException {
        drawImage(out, WatermarkType.UP_IMG_UNDER_TEXT, imgWatermark, text);
    }

    /**
     * 画左图右文水印图片（png）
     */
    public static void drawImageLeftImgRightTxt(ByteArrayOutputStream out, InputStream imgWatermark, String text) throws IOException {
        drawImage(out, WatermarkType.LEFT_IMG_RIGHT_TEXT, imgWatermark, text);
    }

    /**
     * The stamp alone, rotated, with the default style; nothing is written when there is nothing to draw.
     */
    private static void drawImage(ByteArrayOutputStream out, WatermarkType type, InputStream imgWatermark, String text)
            throws IOException {
        // A fresh default style is always used here, so any style the caller has elsewhere plays
        // no part.
        WaterMarkExtInfo style = new WaterMarkExtInfo();
        BufferedImage stamp = stamp(type, read(imgWatermark), text, style);
        if (stamp != null) {
            ImageIO.write(rotate(stamp, style.getRotation()), "png", out);
        }
    }

    private static WaterMarkExtInfo style(WaterMarkExtInfo ext) {
        // A given style is used as is, not copied.
        return ext == null ? new WaterMarkExtInfo() : ext;
    }

    /**
     * The watermark image; null when none is given.
     */
    private static BufferedImage read(InputStream imgWatermark) throws IOException {
        // ImageIO.read gives null when no installed reader recognises the data, and callers treat
        // that the same as no image.
        return imgWatermark == null ? null : ImageIO.read(imgWatermark);
    }

    private static String[] lines(String text) {
        // Lines are split on LF or CRLF. A null text becomes one empty line, and split drops
        // trailing empty lines, so "A\r\nB\n" gives [A, B].
        return StringUtils.defaultString(text).split("\r?\n");
    }

    /**
     * The unrotated stamp with the style's colour and opacity on a transparent ground; null when it has nothing to
     * show (no image and blank text).
     */
    private static BufferedImage stamp(WatermarkType type, BufferedImage img, String text, WaterMarkExtInfo style) {
        // TEXT drops the picture and IMG drops the text, so the type decides which parts count;
        // the combined types use whichever parts exist.
        BufferedImage txt = StringUtils.isBlank(text) ? null : textImage(text, style);
        BufferedImage pic = type == WatermarkType.TEXT ? null : img;
        if (type == WatermarkType.IMG) {
            txt = null;
        }
        if (txt == null && pic == null) {
            return null;
        }
        int w;
        int h;
        // One part alone keeps its own size. Image-above-text stacks the heights and takes the
        // wider width; image-left-of-text adds the widths and takes the taller height. Example: a
        // 100x40 picture and 60x30 text give 100x70 stacked or 160x40 side by side.
        if (txt == null || pic == null) {
            BufferedImage one = txt != null ? txt : pic;
            w = one.getWidth();
            h = one.getHeight();
        } else if (type == WatermarkType.UP_IMG_UNDER_TEXT) {
            w = Math.max(pic.getWidth(), txt.getWidth());
            h = pic.getHeight() + txt.getHeight();
        } else {
            w = pic.getWidth() + txt.getWidth();
            h = Math.max(pic.getHeight(), txt.getHeight());
        }
        BufferedImage stamp = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = stamp.createGraphics();
        // Drawing the parts through a SRC_OVER alpha composite fades the whole stamp by the
        // style's opacity, so later steps draw it without any alpha.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, style.getOpacity()));
        if (txt == null || pic == null) {
            g.drawImage(txt != null ? txt : pic, 0, 0, null);
        } else if (type == WatermarkType.UP_IMG_UNDER_TEXT) {
            // Each part is centred across the other: in the 100x70 example the text starts at (20,
            // 40), and side by side it starts at (100, 5).
            g.drawImage(pic, (w - pic.getWidth()) / 2, 0, null);
            g.drawImage(txt, (w - txt.getWidth()) / 2, pic.getHeight(), null);
        } else {
            g.drawImage(pic, 0, (h - pic.getHeight()) / 2, null);
            g.drawImage(txt, pic.getWidth(), (h - txt.getHeight()) / 2, null);
        }
        g.dispose();
        return stamp;
    }

    /**
     * The text, line by line and centred, in the style's font size and colour.
     */
    private static BufferedImage textImage(String text, WaterMarkExtInfo style) {
        String[] lines = lines(text);
        Font font = new Font(Font.DIALOG, Font.PLAIN, style.getFontSize());
        // A 1x1 scratch image only supplies a graphics context for measuring the font before the
        // real canvas size is known.
        BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        Graphics2D pg = probe.createGraphics();
        FontMetrics fm = pg.getFontMetrics(font);
        pg.dispose();
        int lineHeight = fm.getHeight();
        // Width starts at 1 so that text measuring zero still gives a valid image, since
        // BufferedImage rejects a zero width.
        int w = 1;
        for (String line : lines) {
            w = Math.max(w, fm.stringWidth(line));
        }
        // Padding is a quarter of the font size in whole pixels, 6 for size 24, on all four sides.
        int pad = style.getFontSize() / 4;
        BufferedImage img = new BufferedImage(w + pad * 2, lineHeight * lines.length + pad * 2, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(font);
        g.setColor(Color.decode(style.getColor()));
        for (int i = 0; i < lines.length; i++) {
            // Each line is centred within the widest one, and its baseline sits one ascent below
            // the top of its row, so lines stack one font height apart.
            g.drawString(lines[i], pad + (w - fm.stringWidth(lines[i])) / 2, pad + i * lineHeight + fm.getAscent());
        }
        g.dispose();
        return img;
    }

    /**
     * The stamp turned counter-clockwise by the given degrees, on a canvas just large enough to hold it.
     */
    private static BufferedImage rotate(BufferedImage stamp, int degrees) {
        // With nothing to turn, a null stamp or a whole number of turns returns the same image
        // object.
        if (stamp == null || degrees % 360 == 0) {
            return stamp;
        }
        // Java2D's y axis points down, so a negative angle turns the picture counter-clockwise as
        // seen.
        double rad = Math.toRadians(-degrees);
        double sin = Math.abs(Math.sin(rad));
        double cos = Math.abs(Math.cos(rad));
        int w = stamp.getWidth();
        int h = stamp.getHeight();
        // The new canvas is the bounding box of the turned rectangle: 100x50 at 30 degrees needs
        // ceil(86.6 + 25) = 112 by ceil(50 + 43.3) = 94.
        int nw = (int) Math.ceil(w * cos + h * sin);
        int nh = (int) Math.ceil(w * sin + h * cos);
        BufferedImage rotated = new BufferedImage(nw, nh, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = rotated.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.translate(nw / 2.0, nh / 2.0);
        g.rotate(rad);
        g.drawImage(stamp, -w / 2, -h / 2, null);
        g.dispose();
        return rotated;
    }

    /**
     * Draws the stamp on the source image and writes it in the source's format; writes nothing when the source
     * is no image this JVM reads or the stamp is empty.
     */
    private static void imgStamp(ByteArrayOutputStream out, InputStream src, BufferedImage stamp, String position,
            WaterMarkExtInfo style) throws IOException {
        // The bytes are buffered because they are read twice, once to detect the format and once
        // to decode the picture.
        byte[] bytes = IOUtils.toByteArray(src);
        String format = formatName(bytes);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null || format == null || stamp == null) {
            log.warn("图片水印未处理, format:" + format);
            return;
        }
        // A JPEG, or an image without alpha, is redrawn as plain RGB; other images keep an alpha
        // channel.
        boolean alpha = image.getColorModel().hasAlpha() && !"jpeg".equalsIgnoreCase(format);
        BufferedImage target = new BufferedImage(image.getWidth(), image.getHeight(),
                alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = target.createGraphics();
        g.drawImage(image, 0, 0, null);
        int w = image.getWidth();
        int h = image.getHeight();
        // Without a position, the rotated stamp is tiled from half a gap in, stepping by its size
        // plus a gap of twice the font size. Example: a 300x200 image, a 112x94 stamp and size 24
        // (gap 48) place copies at x 24 and 184 and at y 24 and 166, four in all.
        if (StringUtils.isBlank(position)) {
            BufferedImage rotated = rotate(stamp, style.getRotation());
            int gap = style.getFontSize() * 2;
            for (int y = gap / 2; y < h; y += rotated.getHeight() + gap) {
                for (int x = gap / 2; x < w; x += rotated.getWidth() + gap) {
                    g.drawImage(rotated, x, y, null);
                }
            }
        } else {
            String pos = position.toLowerCase();
            // left wins over right and top over bottom, and a word matching neither centres the
            // stamp on that axis. A stamp larger than the image gets a negative offset and is
            // clipped.
            int x = pos.contains("left") ? EDGE : pos.contains("right") ? w - stamp.getWidth() - EDGE : (w - stamp.getWidth()) / 2;
            int y = pos.contains("top") ? EDGE : pos.contains("bottom") ? h - stamp.getHeight() - EDGE : (h - stamp.getHeight()) / 2;
            g.drawImage(stamp, x, y, null);
        }
        g.dispose();
        // The output is written in the detected format name. ImageIO.write writes nothing and
        // returns false when no writer exists for that format.
        ImageIO.write(target, format, out);
    }

    private static String formatName(byte[] bytes) throws IOException {
        // Returns the first matching reader's format name, such as png, or null when no reader
        // knows the bytes.
        try (ImageInputStream iis = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(iis);
            return readers.hasNext() ? readers.next().getFormatName() : null;
        }
    }

    private static boolean canEncode(PDFont font, String[] lines) throws IOException {
        try {
            for (String line : lines) {
                // PDFont.encode throws IllegalArgumentException for a character the font cannot
                // encode, and that becomes false; any other failure propagates.
                font.encode(line);
            }
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Repeats the text lines, turned by the style's rotation, over the page's crop box.
     */
    private static void stampPdfText(PDDocument doc, PDPage page, PDFont font, String[] lines, WaterMarkExtInfo style,
            PDExtendedGraphicsState gs) throws IOException {
        float size = style.getFontSize();
        float leading = size * 1.2f;
        float w = 0;
        for (String line : lines) {
            w = Math.max(w, font.getStringWidth(line) / 1000 * size);
        }
        float h = leading * lines.length;
        double rad = Math.toRadians(style.getRotation());
        // Corners of the text block in text space (the first baseline at 0), turned by the rotation.
        double[][] corners = {{0, size}, {w, size}, {0, size - h}, {w, size - h}};
        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;
        for (double[] c : corners) {
            Point2D p = AffineTransform.getRotateInstance(rad).transform(new Point2D.Double(c[0], c[1]), null);
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, p.getY());
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }
        // Tiles step by the box plus a gap of twice the font size, which is 148 by 76.8 in that
        // example.
        float gap = size * 2;
        float stepX = (float) (maxX - minX) + gap;
        float stepY = (float) (maxY - minY) + gap;
        PDRectangle box = page.getCropBox();
        Color color = Color.decode(style.getColor());
        // APPEND keeps the page's own content beneath the stamp. The final true resets the
        // graphics state first, so transforms left by the page's content do not shift the stamp.
        try (PDPageContentStream cs = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.APPEND, true, true)) {
            cs.setGraphicsStateParameters(gs);
            cs.setNonStrokingColor(color);
            // Rows and columns start half a gap inside the crop box's lower-left corner and stop
            // once a start passes the top or right edge, so the last tile may run off the page.
            for (float y = box.getLowerLeftY() + gap / 2; y < box.getUpperRightY(); y += stepY) {
                for (float x = box.getLowerLeftX() + gap / 2; x < box.getUpperRightX(); x += stepX) {
                    cs.beginText();
                    cs.setFont(font, size);
                    cs.setLeading(leading);
                    // PDF's y axis points up, so a positive angle turns counter-clockwise here
                    // without the sign change that rotate needs. Subtracting minX and minY puts
                    // the turned box's lower-left corner at (x, y).
                    cs.setTextMatrix(Matrix.getRotateInstance(rad, (float) (x - minX), (float) (y - minY)));
                    for (int i = 0; i < lines.length; i++) {
                        if (i > 0) {
                            cs.newLine();
                        }
                        cs.showText(lines[i]);
                    }
                    cs.endText();
                }
            }
        }
    }

    private static void pdfStampImage(ByteArrayOutputStream out, InputStream src, BufferedImage stamp, float gap,
            String password) throws IOException {
        try (PDDocument doc = PDDocument.load(src)) {
            // The document is loaded first, so a src that is not a PDF fails even when there is no
            // stamp; with no stamp nothing is saved and out stays empty.
            if (stamp == null) {
                return;
            }
            stampPdfImage(doc, stamp, gap);
            save(doc, password, out);
        }
    }

    /**
     * Repeats the (already turned and faded) stamp over every page's crop box, one image pixel to one point.
     */
    private static void stampPdfImage(PDDocument doc, BufferedImage stamp, float gap) throws IOException {
        // One image object is created and drawn on every page, so its data is stored once in the
        // file.
        PDImageXObject image = LosslessFactory.createFromImage(doc, stamp);
        float w = stamp.getWidth();
        float h = stamp.getHeight();
        for (PDPage page : doc.getPages()) {
            PDRectangle box = page.getCropBox();
            try (PDPageContentStream cs = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.APPEND, true, true)) {
                for (float y = box.getLowerLeftY() + gap / 2; y < box.getUpperRightY(); y += h + gap) {
                    for (float x = box.getLowerLeftX() + gap / 2; x < box.getUpperRightX(); x += w + gap) {
                        cs.drawImage(image, x, y, w, h);
                    }
                }
            }
        }
    }

    /**
     * Saves the document; with a password the result may be opened by anyone but edited only with that password.
     */
    private static void save(PDDocument doc, String password, ByteArrayOutputStream out) throws IOException {
        // A source that PDFBox could open was readable with an empty user password. Its encryption
        // is dropped, so the file saves unprotected unless a password is applied next.
        if (doc.isEncrypted()) {
            doc.setAllSecurityToBeRemoved(true);
        }
        if (StringUtils.isNotEmpty(password)) {
            AccessPermission permission = new AccessPermission();
            permission.setCanModify(false);
            permission.setCanModifyAnnotations(false);
            permission.setCanAssembleDocument(false);
            // The password becomes the owner password and the user password is empty. Modifying,
            // annotating and assembling are denied, and all other rights keep AccessPermission's
            // defaults.
            StandardProtectionPolicy policy = new StandardProtectionPolicy(password, "", permission);
            policy.setEncryptionKeyLength(128);
            doc.protect(policy);
        }
        doc.save(out);
    }
}
