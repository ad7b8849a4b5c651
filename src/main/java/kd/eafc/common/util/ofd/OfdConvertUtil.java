/*
 * Renders an OFD package to SVG markup and then to images. convertToSvg unzips the package,
 * follows the entry file to the document XML, loads the shared resource files into one
 * OfdResource, then emits one svg per selected page, drawing template content first and page
 * content on top. OfdResource is the state shared across one conversion: the unzipped file map,
 * font, media and draw-parameter lookups by ID, and the caller's fontFamilyMap, which appendText
 * fills as fonts are used. convertToImage passes the SVG to SVGConversionUtil and, when more than
 * one page image comes back, stacks them with mergeImages.
 */
package kd.eafc.common.util.ofd;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.file.Base64Util;
import kd.eafc.common.util.file.CompressHelper;
import kd.eafc.common.util.ofd.exception.ConvertException;
import kd.eafc.common.util.ofd.exception.ReadException;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;

/**
 * OFD转换工具类：OFD页面先转为SVG（文本、线条、图片），再由 SVGConversionUtil 转图片、由 PdfUtils 转PDF。
 * <p>
 * SVG约定：外层 root 下每页一个 svg（宽高为毫米）；text、image 的 x、y、width、height、font-size 带 mm 单位，
 * 文本对象有 CTM 时以 transform='matrix(a b c d e f)' 给出（e、f 为像素），x、y 为对象内坐标；
 * path 的 d 与 stroke-width 为像素；图片一律转为 PNG 的 data URI。
 */
public class OfdConvertUtil {

    private static final Log LOGGER = LogFactory.getLog(OfdConvertUtil.class);

    /**
     * 图片字节（jpg、png、bmp、gif、jb2等ImageIO可读格式）转为PNG字节
     */
    public static byte[] imageToPng(byte[] imageBytes) throws IOException {
        // ImageIO.read returns null when no registered reader recognises the bytes; that case is
        // raised as IOException so appendImage treats unknown formats and corrupt data alike.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(imageBytes));
        if (image == null) {
            throw new IOException(OfdErrorType.LOAD_MEDIA_ERROR.description);
        }
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        }
    }

    /**
     * OFD转图片
     *
     * @param ofdBytes  OFD文件字节
     * @param zoom      缩放倍数（1为按96dpi的原始大小）
     * @param imageType 1 PNG、2 JPEG、3 TIFF，见 OfdConstants.IMAGE_TYPE_*
     * @param pageNo    页序号，从0开始；OfdConstants.PAGE_NO_ALL 为全部页，自上而下拼成一张长图
     * @return 图片字节
     */
    public static byte[] convertToImage(byte[] ofdBytes, float zoom, int imageType, int pageNo) {
        String svg;
        try {
            // Every failure while building the SVG, including the ReadException for an
            // out-of-range pageNo, is reported to the caller as ConvertException with
            // CONVERT_PNG_ERROR.
            svg = convertToSvg(ofdBytes, pageNo, new HashMap<>());
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString(), e);
            throw new ConvertException(OfdErrorType.CONVERT_PNG_ERROR);
        }
        // Each list element is cast to byte[] below, one image per page; a single image is
        // returned as is, without being decoded and encoded again.
        List<Object> images = SVGConversionUtil.convertSvgBytes2MulImage(svg, zoom, false, imageType);
        if (images.size() == 1) {
            return (byte[]) images.get(0);
        }
        try {
            return mergeImages(images, imageType);
        } catch (IOException e) {
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString(), e);
            throw new ConvertException(OfdErrorType.CONVERT_PNG_ERROR);
        }
    }

    /**
     * 多页图片自上而下拼接，白底
     */
    private static byte[] mergeImages(List<Object> images, int imageType) throws IOException {
        // The canvas is as wide as the widest page and as tall as all pages together: pages of
        // 800x1100 and 820x1000 give 820x2100, with narrower pages left-aligned on white.
        List<BufferedImage> pages = new ArrayList<>(images.size());
        int width = 0;
        int height = 0;
        for (Object bytes : images) {
            BufferedImage page = ImageIO.read(new ByteArrayInputStream((byte[]) bytes));
            pages.add(page);
            width = Math.max(width, page.getWidth());
            height += page.getHeight();
        }
        // TYPE_INT_RGB has no alpha, so the white fill shows through any transparent areas of a
        // page and the result can be written as JPEG.
        BufferedImage merged = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = merged.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, width, height);
        int y = 0;
        for (BufferedImage page : pages) {
            graphics.drawImage(page, 0, y, null);
            y += page.getHeight();
        }
        graphics.dispose();
        // Any imageType other than the JPEG and TIFF constants is written as PNG.
        String format = imageType == OfdConstants.IMAGE_TYPE_JPEG ? "jpeg"
                : imageType == OfdConstants.IMAGE_TYPE_TIFF ? "tiff" : "png";
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ImageIO.write(merged, format, out);
            return out.toByteArray();
        }
    }

    /**
     * OFD转SVG：外层 root 包含所选各页的 svg。模板页内容先画，页面内容在上。
     *
     * @param pageNo         页序号，从0开始，或 OfdConstants.PAGE_NO_ALL
     * @param fontFamilyMap  输出：SVG 中的 font-family 值 -> OFD 字体名（FontName），供写PDF时选字体
     */
    static String convertToSvg(byte[] ofdBytes, int pageNo, Map<String, Object> fontFamilyMap) {
        // The whole package is held in memory; every later lookup uses paths relative to the
        // package root as keys into this map.
        Map<String, byte[]> files = CompressHelper.decompress(ofdBytes);
        // The document path is read from the entry file; a base of "" only strips a leading '/',
        // so "/Doc_0/Document.xml" becomes "Doc_0/Document.xml" and docDir becomes "Doc_0/".
        String docRoot = resolvePath("", OfdReadUtil.getTextByPath(files.get(OfdConstants.NOTE_ROOT), OfdConstants.NOTE_DOC_ROOT));
        String docDir = OfdReadUtil.getLastDirPath(docRoot);
        Element document = OfdReadUtil.getElementByByte(files.get(docRoot));
        Element commonData = document.element(OfdConstants.NOTE_DOC_COMMON);

        OfdResource res = new OfdResource(files, fontFamilyMap);
        // Only public and document resource files are loaded, each resolved against docDir; if
        // both define the same ID, the file loaded later wins in OfdResource's maps.
        for (Element resElement : commonData.elements()) {
            String name = resElement.getName();
            if (OfdConstants.NOTE_DOC_PUBLIC_RES.equals(name) || OfdConstants.NOTE_DOC_DOCUMENT_RES.equals(name)) {
                res.load(resolvePath(docDir, resElement.getTextTrim()));
            }
        }
        // Maps template ID to its package path, so that pages can refer to templates by TemplateID
        // below.
        Map<String, String> templatePaths = new HashMap<>();
        for (Element template : commonData.elements(OfdConstants.NOTE_TEMPLATE_PAGE)) {
            templatePaths.put(template.attributeValue(OfdConstants.NOTE_ATTRIBUTE_ID),
                    resolvePath(docDir, template.attributeValue(OfdConstants.NOTE_ATTRIBUTE_BASE_LOC)));
        }
        // Document-wide box, used only when a page has no box of its own; it may be null.
        float[] docBox = physicalBox(commonData);

        StringBuilder svg = new StringBuilder("<root").append(OfdConstants.SVG_XMLNS).append(">");
        List<Element> pages = document.element(OfdConstants.NOTE_PAGES).elements(OfdConstants.NOTE_PAGE);
        // pageNo is checked before any output is built, so an invalid index produces no partial
        // SVG.
        if (pageNo != OfdConstants.PAGE_NO_ALL && (pageNo < 0 || pageNo >= pages.size())) {
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
        for (int i = 0; i < pages.size(); i++) {
            if (pageNo != OfdConstants.PAGE_NO_ALL && pageNo != i) {
                continue;
            }
            String pagePath = resolvePath(docDir, pages.get(i).attributeValue(OfdConstants.NOTE_ATTRIBUTE_BASE_LOC));
            Element page = OfdReadUtil.getElementByByte(files.get(pagePath));
            float[] box = physicalBox(page);
            // Fallback order: the page's own box, then the document box, then defaults where the
            // first page has a different default height from later pages.
            if (box == null) {
                box = docBox != null ? docBox : new float[]{0, 0, OfdConstants.OFD_DEFAULT_WIDTH,
                        i == 0 ? OfdConstants.OFD_DEFAULT_FIRST_HEIGHT : OfdConstants.OFD_DEFAULT_OTHER_HEIGHT};
            }
            // Only the width and height of the box (indexes 2 and 3) size the page; its x and y
            // offsets are not used.
            svg.append("<svg width='").append(num(box[2])).append("mm' height='").append(num(box[3])).append("mm'")
                    .append(OfdConstants.SVG_VERSION).append(">");
            // Templates are drawn before the page's own objects so that page content paints over
            // them; a TemplateID with no matching template is skipped.
            for (Element template : page.elements("Template")) {
                String templatePath = templatePaths.get(template.attributeValue("TemplateID"));
                if (templatePath != null) {
                    appendContent(svg, OfdReadUtil.getElementByByte(files.get(templatePath)), res);
                }
            }
            appendContent(svg, page, res);
            svg.append("</svg>");
        }
        svg.append("</root>");
        return svg.toString();
    }

    /**
     * 页面的 Area/PhysicalBox（x y w h，毫米），无则null
     */
    private static float[] physicalBox(Element parent) {
        // The first of the two area element names found is used; a missing area or a missing
        // PhysicalBox gives null, which convertToSvg replaces with a fallback.
        Element area = parent.element(OfdConstants.NOTE_PAGE_PAGE_AREA);
        if (area == null) {
            area = parent.element(OfdConstants.NOTE_AREA);
        }
        if (area == null || area.element(OfdConstants.NOTE_PAGE_PHYSICAL_BOX) == null) {
            return null;
        }
        return floats(area.element(OfdConstants.NOTE_PAGE_PHYSICAL_BOX).getTextTrim());
    }

    private static void appendContent(StringBuilder svg, Element page, OfdResource res) {
        // Templates and pages without Content add nothing; layers are emitted in document order,
        // so later layers paint over earlier ones.
        Element content = page.element(OfdConstants.NOTE_CONTENT);
        if (content == null) {
            return;
        }
        for (Element layer : content.elements(OfdConstants.NOTE_LAYER)) {
            appendObjects(svg, layer, res);
        }
    }

    /**
     * 依文档顺序输出图元，PageBlock 递归展开
     */
    private static void appendObjects(StringBuilder svg, Element parent, OfdResource res) {
        // Child elements other than the three object types and PageBlock are skipped; nested
        // PageBlocks are flattened in order through recursion.
        for (Element object : parent.elements()) {
            String name = object.getName();
            if (OfdConstants.NOTE_TEXT_OBJECT.equals(name)) {
                appendText(svg, object, res);
            } else if (OfdConstants.NOTE_PATH_OBJECT.equals(name)) {
                appendPath(svg, object, res);
            } else if (OfdConstants.NOTE_IMAGE_OBJECT.equals(name)) {
                appendImage(svg, object, res);
            } else if (OfdConstants.NOTE_PAGE_BLOCK.equals(name)) {
                appendObjects(svg, object, res);
            }
        }
    }

    private static void appendText(StringBuilder svg, Element textObject, OfdResource res) {
        // Boundary is read as x y w h in millimetres; only x and y are used here, as the origin
        // for the text.
        float[] boundary = floats(textObject.attributeValue(OfdConstants.NOTE_STAMP_BOUNDARY));
        float[] ctm = ctm(textObject);
        String fontName = res.fontNames.get(textObject.attributeValue(OfdConstants.NOTE_FONT));
        String fontFamily = fontFamily(fontName);
        if (fontName != null) {
            // The family-to-font entry is recorded only when the font ID resolved; two fonts that
            // map to the same family leave the last one in fontFamilyMap.
            res.fontFamilyMap.put(fontFamily, fontName);
        }
        // Colour precedence: the object's own FillColor, then the FillColor of its DrawParam, then
        // black.
        String fill = color(textObject.element("FillColor"), res.drawParamValue(textObject, "FillColor"),
                OfdConstants.BLACK_COLOR_HEX);
        float size = Float.parseFloat(textObject.attributeValue(OfdConstants.NOTE_ATTRIBUTE_SIZE));
        // x and y are kept across TextCode elements, so a TextCode without X or Y continues from
        // the previous position.
        float x = 0;
        float y = 0;
        for (Element textCode : textObject.elements(OfdConstants.NOTE_TEXT_CODE)) {
            String text = textCode.getText();
            // An empty TextCode is skipped before its X and Y are read, so it does not move the
            // carried position.
            if (text.isEmpty()) {
                continue;
            }
            x = textCode.attributeValue("X") == null ? x : Float.parseFloat(textCode.attributeValue("X"));
            y = textCode.attributeValue("Y") == null ? y : Float.parseFloat(textCode.attributeValue("Y"));
            List<Float> deltaX = deltas(textCode.attributeValue("DeltaX"));
            List<Float> deltaY = deltas(textCode.attributeValue("DeltaY"));
            // Counting code points keeps a surrogate pair as one character, so each character gets
            // one coordinate.
            int chars = text.codePointCount(0, text.length());
            StringBuilder xs = new StringBuilder();
            StringBuilder ys = new StringBuilder();
            float cx = x;
            float cy = y;
            // 每个字一个坐标；DeltaX/DeltaY 不足时后续字顺排
            for (int i = 0; i < chars && (i == 0 || i <= deltaX.size() || i <= deltaY.size()); i++) {
                if (i > 0) {
                    cx += i <= deltaX.size() ? deltaX.get(i - 1) : 0;
                    cy += i <= deltaY.size() ? deltaY.get(i - 1) : 0;
                }
                // Without a CTM, positions are absolute page millimetres (Boundary plus offset);
                // with a CTM, they stay object-local and the Boundary origin moves into the matrix
                // translation.
                float px = ctm == null ? boundary[0] + cx : cx;
                float py = ctm == null ? boundary[1] + cy : cy;
                xs.append(i == 0 ? "" : " ").append(num(px)).append("mm");
                ys.append(i == 0 ? "" : " ").append(num(py)).append("mm");
            }
            svg.append("<text x='").append(xs).append("' y='").append(ys)
                    .append("' font-size='").append(num(size)).append("mm' font-family='").append(escape(fontFamily))
                    .append("' fill='").append(fill).append("' xml:space='preserve'");
            // a to d are copied unchanged, while e and f become Boundary origin plus CTM
            // translation converted to pixels, as the class comment requires.
            if (ctm != null) {
                svg.append(" transform='matrix(").append(num(ctm[0])).append(' ').append(num(ctm[1])).append(' ')
                        .append(num(ctm[2])).append(' ').append(num(ctm[3])).append(' ')
                        .append(num(SvgUtil.getPxByMM(boundary[0] + ctm[4]))).append(' ')
                        .append(num(SvgUtil.getPxByMM(boundary[1] + ctm[5]))).append(")'");
            }
            // xml:space='preserve' keeps runs of spaces in the text, which are otherwise
            // collapsed.
            svg.append('>').append(escape(text)).append("</text>");
        }
    }

    private static void appendPath(StringBuilder svg, Element pathObject, OfdResource res) {
        Element data = pathObject.element("AbbreviatedData");
        if (data == null) {
            return;
        }
        // Boundary x and y are added after the CTM is applied (see appendPoints), so the CTM works
        // in object space.
        float[] boundary = floats(pathObject.attributeValue(OfdConstants.NOTE_STAMP_BOUNDARY));
        float[] ctm = ctm(pathObject);
        // 圆弧半径按CTM的缩放比例换算
        float scale = ctm == null ? 1 : (float) Math.sqrt(Math.abs(ctm[0] * ctm[3] - ctm[1] * ctm[2]));
        String[] tokens = StringUtils.split(data.getTextTrim());
        StringBuilder d = new StringBuilder();
        // The index is advanced by each command's handler; a token that matches no case is
        // consumed and ignored on its own.
        for (int i = 0; i < tokens.length; ) {
            String command = tokens[i++];
            switch (command) {
                case "S":
                case "M":
                    i = appendPoints(d, "M", tokens, i, 1, boundary, ctm);
                    break;
                case "L":
                    i = appendPoints(d, "L", tokens, i, 1, boundary, ctm);
                    break;
                case "Q":
                    i = appendPoints(d, "Q", tokens, i, 2, boundary, ctm);
                    break;
                // OFD B is a cubic Bézier with three points, written as SVG C; OFD C closes the
                // subpath and is written as Z.
                case "B":
                    i = appendPoints(d, "C", tokens, i, 3, boundary, ctm);
                    break;
                case "A":
                    // Radii are scaled and converted to pixels; rotation, large-arc and sweep
                    // flags are copied verbatim, and the endpoint is transformed like any other
                    // point.
                    d.append(" A ").append(num(SvgUtil.getPxByMM(Float.parseFloat(tokens[i]) * scale))).append(' ')
                            .append(num(SvgUtil.getPxByMM(Float.parseFloat(tokens[i + 1]) * scale))).append(' ')
                            .append(tokens[i + 2]).append(' ').append(tokens[i + 3]).append(' ').append(tokens[i + 4]);
                    i = appendPoints(d, "", tokens, i + 5, 1, boundary, ctm);
                    break;
                case "C":
                    d.append(" Z");
                    break;
                default:
                    break;
            }
        }
        // A path with no recognised commands is not emitted, which avoids an empty d attribute.
        if (d.length() == 0) {
            return;
        }
        // Stroke defaults to on and fill to off, unless the attributes say otherwise.
        boolean stroke = !"false".equals(pathObject.attributeValue("Stroke"));
        boolean fill = "true".equals(pathObject.attributeValue("Fill"));
        // Line width precedence: the object's LineWidth, then its DrawParam's, then STROKE_WIDTH;
        // all values are in millimetres and are converted to pixels below.
        String lineWidth = pathObject.attributeValue("LineWidth");
        if (lineWidth == null) {
            lineWidth = res.drawParamAttr(pathObject, "LineWidth");
        }
        float width = lineWidth == null ? OfdConstants.STROKE_WIDTH : Float.parseFloat(lineWidth);
        svg.append("<path d='").append(d.toString().trim()).append("' fill='")
                .append(fill ? color(pathObject.element("FillColor"), res.drawParamValue(pathObject, "FillColor"),
                        OfdConstants.BLACK_COLOR_HEX) : "none")
                .append("'");
        if ("Even-Odd".equals(pathObject.attributeValue("Rule"))) {
            svg.append(" fill-rule='evenodd'");
        }
        if (stroke) {
            svg.append(" stroke='").append(color(pathObject.element("StrokeColor"),
                    res.drawParamValue(pathObject, "StrokeColor"), OfdConstants.BLACK_COLOR_HEX))
                    .append("' stroke-width='").append(num(SvgUtil.getPxByMM(width))).append("'");
        }
        svg.append("/>");
    }

    /**
     * 读取 count 个点（对象内坐标，毫米），经CTM与Boundary换算为页面像素坐标追加到 d
     */
    private static int appendPoints(StringBuilder d, String command, String[] tokens, int index, int count,
                                    float[] boundary, float[] ctm) {
        // An empty command appends only the points; the arc case uses this after writing its own
        // parameters.
        d.append(command.isEmpty() ? "" : " " + command);
        for (int k = 0; k < count; k++, index += 2) {
            float x = Float.parseFloat(tokens[index]);
            float y = Float.parseFloat(tokens[index + 1]);
            // Applies the affine map x' = a·x + c·y + e, y' = b·x + d·y + f: CTM 1 0 0 1 5 0 on
            // point (2,3) with Boundary origin (10,20) gives (17,23) mm before pixel conversion.
            if (ctm != null) {
                float tx = ctm[0] * x + ctm[2] * y + ctm[4];
                y = ctm[1] * x + ctm[3] * y + ctm[5];
                x = tx;
            }
            d.append(' ').append(num(SvgUtil.getPxByMM(boundary[0] + x)))
                    .append(' ').append(num(SvgUtil.getPxByMM(boundary[1] + y)));
        }
        // The returned index is index plus 2×count, the first unread token, and the caller's
        // command loop continues from it.
        return index;
    }

    private static void appendImage(StringBuilder svg, Element imageObject, OfdResource res) {
        String mediaPath = res.mediaPaths.get(imageObject.attributeValue(OfdConstants.NOTE_ATTRIBUTE_RESOURCE_ID));
        byte[] media = mediaPath == null ? null : res.files.get(mediaPath);
        // A missing resource or missing file only logs a warning and skips the image, so the rest
        // of the page still renders.
        if (media == null) {
            LOGGER.warn("{} {}", OfdErrorType.LOAD_MEDIA_ERROR.description, mediaPath);
            return;
        }
        byte[] png;
        try {
            png = imageToPng(media);
        } catch (IOException e) {
            LOGGER.warn("{} {}", OfdErrorType.LOAD_MEDIA_ERROR.description, mediaPath);
            return;
        }
        float[] boundary = floats(imageObject.attributeValue(OfdConstants.NOTE_STAMP_BOUNDARY));
        // The image fills the Boundary rectangle, stretched with preserveAspectRatio='none'; the
        // object's CTM is not read here.
        svg.append("<image x='").append(num(boundary[0])).append("mm' y='").append(num(boundary[1]))
                .append("mm' width='").append(num(boundary[2])).append("mm' height='").append(num(boundary[3]))
                .append("mm' preserveAspectRatio='none' xlink:href='data:image/png;base64,")
                .append(Base64Util.base64encoder(png)).append("'/>");
    }

    /**
     * OFD字体名对应的SVG字体族：楷体、宋体用带备选名的字体族，其他原样
     */
    private static String fontFamily(String fontName) {
        if (fontName == null) {
            // With no resolved font name, text falls back to the Songti family.
            return OfdConstants.FONT_FAMILY_SONGTI;
        }
        String lower = fontName.toLowerCase();
        // Kai is checked before Song, so a name containing both maps to Kaiti; "KaiTi_GB2312"
        // matches through the lowercased "kai".
        if (lower.contains("kai") || fontName.contains("楷")) {
            return OfdConstants.FONT_FAMILY_KAITI;
        }
        if (lower.contains(OfdConstants.FONT_FAMILY_SIMSUN_PY) || fontName.contains("宋")) {
            return OfdConstants.FONT_FAMILY_SONGTI;
        }
        return fontName;
    }

    private static float[] ctm(Element object) {
        String ctm = object.attributeValue("CTM");
        // A null result means there is no transform, and callers then add the Boundary origin
        // themselves.
        return StringUtils.isBlank(ctm) ? null : floats(ctm);
    }

    /**
     * 颜色元素的 Value（"r g b"）转为 #RRGGBB；元素无 Value 时用绘制参数中的颜色，再无则用默认色
     */
    private static String color(Element colorElement, String drawParamValue, String defaultHex) {
        String value = colorElement != null ? colorElement.attributeValue("Value") : null;
        if (value == null) {
            value = drawParamValue;
        }
        if (StringUtils.isBlank(value)) {
            return defaultHex;
        }
        StringBuilder hex = new StringBuilder("#");
        // Each channel is decimal or '#'-prefixed hex: "255 0 128" and "#FF #00 #80" both give
        // #FF0080, and a single value is repeated for all three channels, so "128" gives #808080.
        String[] parts = StringUtils.split(value);
        for (int i = 0; i < 3; i++) {
            String part = parts[Math.min(i, parts.length - 1)];
            int channel = part.startsWith("#") ? Integer.parseInt(part.substring(1), 16) : Integer.parseInt(part);
            hex.append(String.format("%02X", channel));
        }
        return hex.toString();
    }

    /**
     * DeltaX/DeltaY：空格分隔的间距，"g 3 2.5" 表示3个2.5
     */
    private static List<Float> deltas(String value) {
        List<Float> result = new ArrayList<>();
        if (StringUtils.isBlank(value)) {
            return result;
        }
        String[] tokens = StringUtils.split(value);
        for (int i = 0; i < tokens.length; i++) {
            if ("g".equals(tokens[i])) {
                // Token "g" takes the next two tokens as a count and a value: "1 g 3 2.5 4" gives
                // [1, 2.5, 2.5, 2.5, 4], and i += 2 skips the consumed pair.
                int repeat = Integer.parseInt(tokens[i + 1]);
                float delta = Float.parseFloat(tokens[i + 2]);
                for (int k = 0; k < repeat; k++) {
                    result.add(delta);
                }
                i += 2;
            } else {
                result.add(Float.parseFloat(tokens[i]));
            }
        }
        return result;
    }

    private static float[] floats(String value) {
        // Splits on whitespace, so "10 20 30 40" gives a four-element array.
        String[] parts = StringUtils.split(value);
        float[] result = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Float.parseFloat(parts[i]);
        }
        return result;
    }

    /**
     * 包内路径：以"/"开头为包根路径，否则相对 baseDir
     */
    private static String resolvePath(String baseDir, String loc) {
        // baseDir must end with '/': "Pages/Page_0/Content.xml" under "Doc_0/" gives
        // "Doc_0/Pages/Page_0/Content.xml", while "/Res/a.png" gives "Res/a.png" whatever the
        // base.
        return loc.startsWith("/") ? loc.substring(1) : baseDir + loc;
    }

    private static String num(float value) {
        // Going through Float.toString avoids the binary expansion of the float; results are
        // rounded to four places half-up with no exponent, so 210.0 gives "210", 0.123456 gives
        // "0.1235" and 1.0E-5 gives "0".
        return new BigDecimal(Float.toString(value)).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String escape(String text) {
        // '&' is replaced first so the ampersands of later entities are not escaped again; the
        // apostrophe is escaped because every attribute here is single-quoted.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;");
    }

    /**
     * 文档资源：字体名、多媒体文件路径、绘制参数
     */
    private static class OfdResource {
        /**
         * Same map instance as in convertToSvg; appendImage reads media bytes from it.
         */
        private final Map<String, byte[]> files;
        /**
         * Map owned by the caller, filled by appendText and read when a PDF is written.
         */
        private final Map<String, Object> fontFamilyMap;
        /**
         * These three maps are keyed by resource ID and filled only by load, which must run before
         * any page is rendered.
         */
        private final Map<String, String> fontNames = new HashMap<>();
        private final Map<String, String> mediaPaths = new HashMap<>();
        private final Map<String, Element> drawParams = new HashMap<>();

        OfdResource(Map<String, byte[]> files, Map<String, Object> fontFamilyMap) {
            this.files = files;
            this.fontFamilyMap = fontFamilyMap;
        }

        /**
         * 读取一个资源文件（PublicRes.xml、DocumentRes.xml），文件路径相对其 BaseLoc 目录
         */
        void load(String resPath) {
            byte[] bytes = files.get(resPath);
            // A resource file that is named but absent from the package is ignored.
            if (bytes == null) {
                return;
            }
            Element res = OfdReadUtil.getElementByByte(bytes);
            // Media paths are relative to BaseLoc, which is itself relative to the resource file's
            // directory: "Doc_0/DocumentRes.xml" with BaseLoc "Res" gives "Doc_0/Res/", so
            // "image_1.png" becomes "Doc_0/Res/image_1.png".
            String resDir = OfdReadUtil.getLastDirPath(resPath);
            String baseLoc = res.attributeValue(OfdConstants.NOTE_ATTRIBUTE_BASE_LOC);
            if (StringUtils.isNotBlank(baseLoc)) {
                resDir = resolvePath(resDir, baseLoc.endsWith("/") ? baseLoc : baseLoc + "/");
            }
            // Resources sit two levels down, items inside group elements; items are told apart by
            // element name only, whatever group holds them.
            for (Element group : res.elements()) {
                for (Element item : group.elements()) {
                    String id = item.attributeValue(OfdConstants.NOTE_ATTRIBUTE_ID);
                    if (OfdConstants.NOTE_FONT.equals(item.getName())) {
                        String name = item.attributeValue(OfdConstants.NOTE_ATTRIBUTE_FONT_NAME);
                        // FontName is preferred; a blank FontName falls back to FamilyName, which
                        // may itself be null.
                        fontNames.put(id, StringUtils.isNotBlank(name) ? name
                                : item.attributeValue(OfdConstants.NOTE_ATTRIBUTE_FAMILY_NAME));
                    } else if (OfdConstants.NOTE_MULTI_MEDIA.equals(item.getName())
                            && item.element(OfdConstants.NOTE_MEDIA_FILE) != null) {
                        mediaPaths.put(id, resolvePath(resDir, item.element(OfdConstants.NOTE_MEDIA_FILE).getTextTrim()));
                    } else if (OfdConstants.NOTE_DRAWPARAM.equals(item.getName())) {
                        drawParams.put(id, item);
                    }
                }
            }
        }

        /**
         * 图元引用的绘制参数的属性
         */
        String drawParamAttr(Element object, String attr) {
            // The object's DrawParam attribute holds a resource ID; an object without one, or with
            // an unknown ID, gives null so callers use their own defaults.
            Element drawParam = drawParams.get(object.attributeValue(OfdConstants.NOTE_DRAWPARAM));
            return drawParam == null ? null : drawParam.attributeValue(attr);
        }

        /**
         * 图元引用的绘制参数中颜色元素的 Value
         */
        String drawParamValue(Element object, String colorElement) {
            Element drawParam = drawParams.get(object.attributeValue(OfdConstants.NOTE_DRAWPARAM));
            Element color = drawParam == null ? null : drawParam.element(colorElement);
            return color == null ? null : color.attributeValue("Value");
        }
    }
}
