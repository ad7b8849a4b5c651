/*
 * Immutable value holding one receipt's box and the size of the image it was measured on. The
 * fields are public finals read directly, and toString prints all six.
 */
package kd.eafc.common.dto.pdf;

/**
 * OCR 识别出的一张回单在页面图像上的坐标（像素），以及识别时的图像尺寸
 */
public class ReceiptCoordinate {

    public final int xmin;

    public final int ymin;

    public final int xmax;

    public final int ymax;

    public final int imageWidth;

    public final int imageHeight;

    /**
     * No check is made that xmin is below xmax or that the values lie inside the image; they are
     * stored exactly as given.
     */
    public ReceiptCoordinate(int xmin, int ymin, int xmax, int ymax, int imageWidth, int imageHeight) {
        this.xmin = xmin;
        this.ymin = ymin;
        this.xmax = xmax;
        this.ymax = ymax;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public String toString() {
        return "ReceiptCoordinate{xmin=" + xmin + ", ymin=" + ymin + ", xmax=" + xmax + ", ymax=" + ymax
                + ", imageWidth=" + imageWidth + ", imageHeight=" + imageHeight + "}";
    }
}
