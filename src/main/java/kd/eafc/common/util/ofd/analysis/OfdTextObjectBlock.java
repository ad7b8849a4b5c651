/*
 * Merges a run of text objects into one block. The block's width runs from the first object's left
 * edge to the last object's right edge, so the list order decides which objects count as first and
 * last.
 */
package kd.eafc.common.util.ofd.analysis;

import java.util.List;

/**
 * 相邻文本对象合并成的文本块。构造时即算出全部值，调用方可随后清空并复用传入的集合。
 */
public class OfdTextObjectBlock {

    private final String id;

    /**
     * 各文本对象文本按顺序拼接
     */
    private final String textCodeValue;

    /**
     * 首个文本对象的起点
     */
    private final double starterCoordinateX;
    private final double starterCoordinateY;

    /**
     * 从首个对象起点到最后一个对象右边界的宽度
     */
    private final double totalOffsetX;

    /**
     * The list must hold at least one object, or get(0) throws IndexOutOfBoundsException. A null
     * text is appended as the word null, and a null coordinate or width throws
     * NullPointerException when unboxed. Example: a first x of 10 and a last x of 30 with width 5
     * give totalOffsetX = 30 + 5 - 10 = 25.
     */
    public OfdTextObjectBlock(List<OfdTextObject> textObjects, String id) {
        this.id = id;
        StringBuilder text = new StringBuilder();
        for (OfdTextObject textObject : textObjects) {
            text.append(textObject.getTextCodeValue());
        }
        this.textCodeValue = text.toString();
        OfdTextObject first = textObjects.get(0);
        OfdTextObject last = textObjects.get(textObjects.size() - 1);
        this.starterCoordinateX = first.getCoordinateX();
        this.starterCoordinateY = first.getCoordinateY();
        this.totalOffsetX = last.getCoordinateX() + last.getOffsetX() - first.getCoordinateX();
    }

    public String getId() {
        return id;
    }

    public String getTextCodeValue() {
        return textCodeValue;
    }

    public double getStarterCoordinateX() {
        return starterCoordinateX;
    }

    public double getStarterCoordinateY() {
        return starterCoordinateY;
    }

    public double getTotalOffsetX() {
        return totalOffsetX;
    }
}
