// Stand-in of the host API: kinds of watermark; callers compare their ordinals.
package kd.bos.fileservice.enums;

public enum WatermarkType {
    TEXT,
    IMG,
    UP_IMG_UNDER_TEXT,
    LEFT_IMG_RIGHT_TEXT
}
