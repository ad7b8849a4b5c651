// Stand-in of the host API: WaterMarkCache.
package kd.bos.form.watermark;

public class WaterMarkCache {
}
