/*
 * Open API endpoint that passes the JSON POST body to the ecollect FileHandleService.upload method
 * and writes the result back reshaped by getRresult.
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

public class ArchiveAuthUploadServlet extends ArchiveServlet implements ICustomApiServlet {

    private static final Log logger = LogFactory.getLog(ArchiveAuthUploadServlet.class);

    @Override
    public void doAction(HttpServletRequest request, HttpServletResponse response) {
        // Only a fixed marker is logged; the body itself is not.
        logger.info("requestbody-upload");
        // Parses the body and passes it as the single service argument; getRresult then copies
        // errcode, description and data from the result.
        JSONObject requestJson = JSONObject.parseObject(getPostData(request));
        Map<String,Object> rawResult = (Map<String, Object>) DispatchServiceHelper.invokeBizService("eafc", "ecollect",
                "FileHandleService", "upload", new Object[]{requestJson});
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
