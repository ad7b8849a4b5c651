// Stand-in of the host API: WatermarkType.
package kd.bos.fileservice.enums;

public class WatermarkType {
}
