// Replacement of an outside service: the eafc/ecollect token service behind ArchiveAuthTokenServlet.
package kd.eafc.ecollect.service;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.alibaba.fastjson.JSONObject;

import standin.Host;

/** Issues an access token to a client whose appId and appSecret match the host setting "ecollect.app.&lt;appId&gt;". */
public class ArchiveAuthTokenService {
    private static final int EXPIRES_IN = 7200;

    public Map<String, Object> getToken(JSONObject body) {
        if (body == null) {
            return Replies.error(Replies.EMPTY_BODY, "请求体为空");
        }
        String appId = body.getString("appId");
        String secret = appId == null ? null : Host.get("ecollect.app." + appId, null);
        if (secret == null || !secret.equals(body.getString("appSecret"))) {
            return Replies.error(Replies.DENIED, "appId 或 appSecret 错误");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        data.put("expires_in", EXPIRES_IN);
        return Replies.ok(data);
    }
}
