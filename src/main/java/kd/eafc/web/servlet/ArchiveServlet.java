/*
 * Base class for the archive Open API servlets. It reads the request body as UTF-8 text, reshapes
 * a service result map into a JSON reply, and writes that reply as UTF-8 JSON. Subclasses call
 * getPostData, then getRresult, then writeData, and may override logText to change what writeData
 * logs.
 */
package kd.eafc.web.servlet;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.openapi.common.constant.ApiErrorCode;
import kd.bos.openapi.common.exception.OpenApiException;
import kd.bos.openapi.common.util.IOUtil;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

public class ArchiveServlet {

    private static final Log logger = LogFactory.getLog(ArchiveServlet.class);

    public String getPostData(HttpServletRequest request) {
        try {
            InputStream inputStream = request.getInputStream();
            String text = IOUtils.toString(inputStream,"UTF-8");
            return text;
        } catch (IOException e) {
            // On a read failure the stack trace is printed and null is returned instead of an
            // exception.
            e.printStackTrace();
        }
        return null;
    }

    public void writeData(String data, HttpServletResponse response){
        logger.info("response-writeData:{}",logText(data));
        OutputStream outputStream = null;
        try {
            // A null or empty reply writes no body and sets the content length to 0.
            if (data != null && data.length() != 0) {
                outputStream = response.getOutputStream();
                response.setContentType("application/json;charset=UTF-8");
                outputStream.write(data.getBytes(StandardCharsets.UTF_8));
                outputStream.flush();
            } else {
                response.setContentLength(0);
            }
        } catch (IOException ex) {
            // Write failures surface as an OpenApiException with the HTTP internal error code.
            throw new OpenApiException(ex, ApiErrorCode.HTTP_INTERNAL_ERROR, ex.getMessage(), new Object[0]);
        } finally {
            IOUtil.closeQuietly(outputStream);
        }
    }

    /**
     * The reply as it is logged; a servlet whose reply holds secrets logs less.
     */
    protected String logText(String data) {
        return data;
    }

    protected JSONObject getRresult(Map<String, Object> rawResult) {
        JSONObject resultJSon = new JSONObject();
        resultJSon.put("errcode",rawResult.get("errcode"));
        resultJSon.put("description",rawResult.get("description"));
        resultJSon.put("data",rawResult.get("data"));
        // getString gives null for a missing errcode, and isEmpty treats null and "" alike. For
        // example, {description: ok} becomes errcode 9999 with that description.
        if (StringUtils.isEmpty(resultJSon.getString("errcode"))) {
            resultJSon.put("errcode", "9999");
        }
        return resultJSon;
    }
}
