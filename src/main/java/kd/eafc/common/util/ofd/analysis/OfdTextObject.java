/*
 * Carries one text object of a page: its id, its text and the box it occupies. All fields are
 * plain mutable properties with no validation.
 */
package kd.eafc.common.util.ofd.analysis;

/**
 * OFD页面中的一个文本对象（TextObject）：ID、文本与 Boundary 坐标（毫米）
 */
public class OfdTextObject {

    private String id;

    /**
     * 文本内容（已规范化）
     */
    private String textCodeValue;

    /**
     * Boundary 起点x、y
     */
    private Double coordinateX;
    private Double coordinateY;

    /**
     * Boundary 宽、高
     */
    private Double offsetX;
    private Double offsetY;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTextCodeValue() {
        return textCodeValue;
    }

    public void setTextCodeValue(String textCodeValue) {
        this.textCodeValue = textCodeValue;
    }

    /**
     * Returns the boxed value, which is null until it is set. OfdTextObjectBlock unboxes this
     * value, coordinateY and offsetX, so a null in any of them makes that constructor throw
     * NullPointerException.
     */
    public Double getCoordinateX() {
        return coordinateX;
    }

    public void setCoordinateX(Double coordinateX) {
        this.coordinateX = coordinateX;
    }

    public Double getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateY(Double coordinateY) {
        this.coordinateY = coordinateY;
    }

    public Double getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(Double offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(Double offsetY) {
        this.offsetY = offsetY;
    }
}
