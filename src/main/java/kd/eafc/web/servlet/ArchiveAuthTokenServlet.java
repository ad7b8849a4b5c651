/*
 * Open API endpoint that gets an access token from the ecollect ArchiveAuthTokenService.getToken
 * method for the JSON POST body. The service's result map is serialised as it is, without
 * getRresult, so no 9999 errcode default is applied.
 */
package kd.eafc.web.servlet;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.openapi.common.spi.ICustomApiServlet;
import kd.bos.servicehelper.DispatchServiceHelper;

public class ArchiveAuthTokenServlet extends ArchiveServlet implements ICustomApiServlet {

    private static final Log logger = LogFactory.getLog(ArchiveAuthTokenServlet.class);

    @Override
    public void doAction(HttpServletRequest request, HttpServletResponse response) {
        String reqparam = getPostData(request);
        // Only a marker is logged here, not the body.
        logger.info("requestbody-token received");
        JSONObject requestJson = JSONObject.parseObject(reqparam);
        Map<String,Object> rawResult = (Map<String, Object>) DispatchServiceHelper.invokeBizService("eafc", "ecollect",
                "ArchiveAuthTokenService", "getToken", new Object[]{requestJson});
        writeData(JSONObject.toJSONString(rawResult),response);
    }

    /**
     * writeData calls this before the reply is written. A 180-character reply is logged as "180
     * chars", and null stays null.
     */
    @Override
    protected String logText(String data) {
        // The reply holds the access token, so only its length is logged.
        return data == null ? null : data.length() + " chars";
    }

    @Override
    public String getInputParameter() {
        return null;
    }

    @Override
    public String getOutputParameter() {
        return null;
    }
}
