// Stand-in of the host API: the progress of an export as the user sees it.
package kd.bos.mvc.export;

import java.util.Map;

import com.alibaba.fastjson.JSON;

import standin.Host;

public class ExportProgress {
    public void feedbackCustData(Map<String, Object> data) {
        Host.record("export progress: " + JSON.toJSONString(data));
    }
}
