/*
 * Open API endpoint that passes the whole JSON POST body to the ecollect
 * FileHandleService.startAnalysis method. It writes the result back through getRresult, so a
 * missing errcode reaches the caller as 9999.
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

public class ArchiveAuthStartServlet extends ArchiveServlet implements ICustomApiServlet {

    private static final Log logger = LogFactory.getLog(ArchiveAuthStartServlet.class);

    @Override
    public void doAction(HttpServletRequest request, HttpServletResponse response) {
        String reqparam = getPostData(request);
        // Unlike the upload endpoints, this one logs the full body with no length cap.
        logger.info("requestbody-start:{}",reqparam);
        JSONObject requestJson = JSONObject.parseObject(reqparam);
        // The body is parsed into a JSONObject and passed as the single service argument.
        Map<String,Object> rawResult = (Map<String, Object>) DispatchServiceHelper.invokeBizService("eafc", "ecollect", "FileHandleService", "startAnalysis", new Object[]{requestJson});
        JSONObject result = getRresult(rawResult);
        writeData(result.toJSONString(),response);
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
