/*
 * Open API endpoint that asks the ecollect UploadBigFileService to merge previously uploaded
 * chunks. It reads uploadId and fileMd5 from the JSON body, passes them as two separate arguments
 * to mergeFile, and returns the result reshaped by getRresult.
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

public class ArchiveAuthMergeFileServlet extends ArchiveServlet implements ICustomApiServlet {

    private static final Log logger = LogFactory.getLog(ArchiveAuthMergeFileServlet.class);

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
        logger.info("requestbody-upload start");
        String reqparam = getPostData(httpServletRequest);
        // The logged body is capped at 1000 characters, as in the other upload endpoints.
        logger.info("requestbody-upload ,param:{}", reqparam.length()>1000?reqparam.substring(0,1000):reqparam);
        JSONObject requestJson = JSONObject.parseObject(reqparam);
        // getString yields null for an absent key, so a body without uploadId or fileMd5 still
        // reaches mergeFile with null in that slot.
        String uploadId = requestJson.getString("uploadId");
        String fileMd5 = requestJson.getString("fileMd5");
        Map<String,Object> rawResult = (Map<String, Object>) DispatchServiceHelper.invokeBizService("eafc", "ecollect",
                "UploadBigFileService", "mergeFile", new Object[]{uploadId,fileMd5});
        JSONObject result = getRresult(rawResult);
        writeData(result.toJSONString(),httpServletResponse);
    }
}
