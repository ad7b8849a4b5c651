/*
 * Open API endpoint that hands one uploaded chunk, given as a JSON POST body, to the ecollect
 * UploadBigFileService.uploadChunk method. It returns the result in the errcode/description/data
 * shape of getRresult.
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

public class ArchiveAuthUploadChunkServlet extends ArchiveServlet implements ICustomApiServlet {

    private static final Log logger = LogFactory.getLog(ArchiveAuthUploadChunkServlet.class);

    @Override
    public String getInputParameter() {
        return null;
    }

    @Override
    public String getOutputParameter() {
        return null;
    }

    @Override
    public void doAction(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) {
        // The start marker is logged before the body is read, so it appears whatever getPostData
        // returns.
        logger.info("requestbody-upload start");
        String reqparam = getPostData(httpServletRequest);
        // Logs at most 1000 characters of the body; for a 3000-character chunk, only the first
        // 1000 are logged.
        logger.info("requestbody-upload ,param:{}", reqparam.length()>1000?reqparam.substring(0,1000):reqparam);
        JSONObject requestJson = JSONObject.parseObject(reqparam);
        Map<String,Object> rawResult = (Map<String, Object>) DispatchServiceHelper.invokeBizService("eafc", "ecollect",
                "UploadBigFileService", "uploadChunk", new Object[]{requestJson});
        JSONObject result = getRresult(rawResult);
        writeData(result.toJSONString(),httpServletResponse);
    }
}
