/*
 * Draws one SVG text element onto a PDF page. setTextValue reads the position, size, colour and
 * transform attributes, picks a font through chooseFont and a matrix through parseTransform, and
 * writes all characters inside one begin/end text block. Y values are subtracted from the page
 * height because PDF's y axis points up.
 */
package kd.eafc.common.util.pdf;

import java.awt.Color;
import java.util.Map;

import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;

/**
 * 把 SVG 的 text 元素写到 PDF 页面上。x、y、font-size 为毫米（可带 mm），x、y 可为逐字坐标列表；
 * transform 为 matrix(a b c d e f) 或 translate(e f)，e、f 为像素。
 */
public class PdfWriteDataUtils {

    /**
     * SVG 缺省字号 16px，即 12pt
     */
    private static final float DEFAULT_FONT_SIZE = 12f;

    /**
     * 写文本
     *
     * @param textElement   text 元素
     * @param fileHeight    页面高度（点）
     * @param under         页面内容
     * @param fonts         {宋体, Courier, 楷体}
     * @param fontFamilyMap font-family 值 -> 字体名，无对应时按 font-family 本身选字体
     */
    public static void setTextValue(Element textElement, float fileHeight, PdfContentByte under, BaseFont[] fonts,
                                    Map<String, Object> fontFamilyMap) {
        String text = textElement.getText();
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // Coordinates are split on spaces and commas, so "1,2 3" gives three values; a missing
        // attribute becomes the single coordinate 0.
        String[] xs = StringUtils.split(textElement.attributeValue(PDFConstants.X_STR, "0"), " ,");
        String[] ys = StringUtils.split(textElement.attributeValue(PDFConstants.Y_STR, "0"), " ,");
        String fontSize = textElement.attributeValue(PDFConstants.FONT_SIZE);
        float size = StringUtils.isBlank(fontSize) ? DEFAULT_FONT_SIZE : PdfUtils.getFloatPxByStr(fontSize);
        String fill = textElement.attributeValue(PDFConstants.FILL_STR);
        String[] ctm = parseTransform(textElement.attributeValue(PDFConstants.TRANSFORM_STR));

        under.beginText();
        under.setFontAndSize(chooseFont(textElement.attributeValue(PDFConstants.FONT_FAMILY), fonts, fontFamilyMap), size);
        // Blank or none means black. Anything else goes through Color.decode, which accepts
        // numeric forms such as #RRGGBB and throws NumberFormatException on a colour name.
        under.setColorFill(StringUtils.isBlank(fill) || "none".equals(fill) ? Color.BLACK : Color.decode(fill));
        // 前 n-1 个坐标各放一个字，最后一个坐标放其余的字
        int[] codePoints = text.codePoints().toArray();
        // Code points are used rather than chars, so a surrogate pair is never split. Example:
        // text ABC with x "1 2" and y "5 5" gives two positions; A is placed at the first and BC
        // at the second.
        int positions = Math.min(Math.min(xs.length, ys.length), codePoints.length);
        for (int i = 0; i < positions; i++) {
            int end = i == positions - 1 ? codePoints.length : i + 1;
            float x = PdfUtils.getFloatPxByStr(xs[i]);
            float y = fileHeight - PdfUtils.getFloatPxByStr(ys[i]);
            if (ctm == null) {
                under.setTextMatrix(x, y);
            } else {
                float[] m = PdfUtils.ctmCalPoint(x, y, fileHeight, ctm);
                // SVG 的 y 轴向下，换到 PDF 时 b、c 变号
                under.setTextMatrix(m[0], -m[1], -m[2], m[3], m[4], m[5]);
            }
            under.showText(new String(codePoints, i, end - i));
        }
        under.endText();
    }

    /**
     * 按字体名选字体：含 kai/楷 用楷体，含 courier 用 Courier，其余用宋体
     */
    private static BaseFont chooseFont(String fontFamily, BaseFont[] fonts, Map<String, Object> fontFamilyMap) {
        // A null family skips the map and becomes the text null, which matches nothing and falls
        // to fonts[0]. The array must hold at least three fonts.
        Object fontName = fontFamily == null ? null : fontFamilyMap.get(fontFamily);
        String name = String.valueOf(fontName != null ? fontName : fontFamily).toLowerCase();
        if (name.contains(PDFConstants.FONT_NAME_KAI) || name.contains("楷")) {
            return fonts[2];
        }
        if (name.contains(PDFConstants.FONT_NAME_COUR)) {
            return fonts[1];
        }
        return fonts[0];
    }

    /**
     * transform 转为 {a, b, c, d, e, f}；无则 null
     */
    private static String[] parseTransform(String transform) {
        if (StringUtils.isBlank(transform)) {
            return null;
        }
        // translate(e f) becomes the identity matrix with that offset, and a one-value translate
        // gets f = 0, so translate(5) gives {1,0,0,1,5,0}. The values of any other function pass
        // through as written.
        String[] values = StringUtils.split(StringUtils.substringBetween(transform, "(", ")"), " ,");
        if (transform.trim().startsWith(PDFConstants.TRANSLATE_STR)) {
            return new String[]{"1", "0", "0", "1", values[0], values.length > 1 ? values[1] : "0"};
        }
        return values;
    }
}
