// Stand-in of the host API: the watermark settings of forms, read from the settings "watermark.<formId>" (JSON).
package kd.bos.form.watermark;

import com.alibaba.fastjson.JSON;

import standin.Host;

public class WaterMarkCache {
    /** The watermark set on the form; null when it has none. */
    public static WaterMark loadFromCache(String formId) {
        String json = Host.get("watermark." + formId, null);
        return json == null ? null : JSON.parseObject(json, WaterMark.class);
    }
}
