/*
 * Converts millimetres to pixels by handing the value to OfdGlyphUtils.mmToPx.
 */
package kd.eafc.common.util.ofd;

/**
 * SVG单位换算工具类
 */
public class SvgUtil {

    /**
     * 毫米转像素（96dpi：1mm = 3.7795277px）
     */
    public static float getPxByMM(float mm) {
        return OfdGlyphUtils.mmToPx(mm);
    }
}
