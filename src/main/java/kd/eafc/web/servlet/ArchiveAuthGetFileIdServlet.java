/*
 * Open API endpoint that forwards a JSON POST body to the ecollect
 * UploadBigFileService.uploadBigFile method. It writes back the result in the
 * errcode/description/data shape built by getRresult.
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

public class ArchiveAuthGetFileIdServlet extends ArchiveServlet implements ICustomApiServlet {

    private static final Log logger = LogFactory.getLog(ArchiveAuthGetFileIdServlet.class);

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
        // Logs at most the first 1000 characters, so a 50,000-character body produces a bounded
        // log line.
        logger.info("requestbody-upload ,param:{}", reqparam.length()>1000?reqparam.substring(0,1000):reqparam);
        JSONObject requestJson = JSONObject.parseObject(reqparam);
        // The service result is cast to a map; getRresult reads only its errcode, description and
        // data entries.
        Map<String,Object> rawResult = (Map<String, Object>) DispatchServiceHelper.invokeBizService("eafc", "ecollect",
                "UploadBigFileService", "uploadBigFile", new Object[]{requestJson});
        JSONObject result = getRresult(rawResult);
        writeData(result.toJSONString(),httpServletResponse);
    }
}
