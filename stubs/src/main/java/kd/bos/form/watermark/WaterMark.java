// Stand-in of the host API: WaterMark.
package kd.bos.form.watermark;

public class WaterMark {
}
