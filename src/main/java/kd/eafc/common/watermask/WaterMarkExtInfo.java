/*
 * A plain style holder whose field initialisers (size 24, grey, opacity 0.3, a 30 degree turn) are
 * what WatermarkUtil uses when it gets no style. Values go straight into drawing: color must parse
 * with Color.decode, and opacity must stay within 0 to 1 or AlphaComposite throws
 * IllegalArgumentException. The font size also sets spacing, with tiles twice that far apart and
 * text padding a quarter of it.
 */
package kd.eafc.common.watermask;

/**
 * 水印样式：字号、颜色、透明度、旋转角度。
 * Read with fastjson from the same keys of the watermark json ("fontSize", "color", "opacity", "rotation");
 * a key that is absent keeps its default.
 */
public class WaterMarkExtInfo {

    /**
     * 字号（磅）
     */
    private int fontSize = 24;

    /**
     * 颜色，如 "#808080"
     */
    private String color = "#808080";

    /**
     * 透明度，0 全透明，1 不透明
     */
    private float opacity = 0.3f;

    /**
     * 旋转角度（度，逆时针）
     */
    private int rotation = 30;

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
