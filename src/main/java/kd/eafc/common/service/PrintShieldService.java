/*
 * Sends PDF files from the temporary file cache to a print service over HTTP and asks it for a
 * print job's state. The constructor fixes the job ID and cache keys and reads the service URL,
 * action name and printer ID from configuration. print() checks the URL, then upload() posts the
 * files one by one and records the names the service accepted in fileNames; only after that does
 * print() post one JSON print request that lists those names. getStatus() posts a job status query
 * with the same job ID and action. Each call is a blocking HTTP POST, and a JSON reply counts as
 * success only when its status is 1.
 */
package kd.eafc.common.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.TempFileCache;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.util.HttpClientUtil;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.io.FileUtils;

public class PrintShieldService {
    private static final Log logger = LogFactory.getLog(PrintShieldService.class);
    /**
     * Shared by all instances; each entry of filePaths is looked up in this cache rather than
     * opened from disk.
     */
    private static TempFileCache tempFileCache = CacheFactory.getCommonCacheFactory().getTempFileCache();
    /**
     * Value of the request's "type" field: info marks a print request and jobStatus a status
     * query.
     */
    private static final String TYPE_INFO="info";
    private static final String TYPE_JOBSTATUS="jobStatus";
    /**
     * url
     */
    private String url;
    /**
     * 打印任务ID
     */
    private String jobID;
    /**
     * 动作
     */
    private String action;

    /**
     * 打印机ID
     */
    private String printerID;

    /**
     * 文件路径集合
     */
    private List<String> filePaths;

    /**
     * 上传成功的文件名称合集
     */
    private List<String> fileNames = new ArrayList<>();
    
    public PrintShieldService(String jobID,List<String> filePaths) {
        this.jobID = jobID;
        this.filePaths = filePaths;
        this.url = ConfigHelper.getValue("printshield_url");
        // The action falls back to customPrint53 when the setting is empty, while the URL and
        // printer ID may stay empty here.
        this.action = ConfigHelper.getValueIfEmpty("printshield_action","customPrint53");
        this.printerID = ConfigHelper.getValue("printshield_printerid");
    }


    /**
     * 发送打印请求
     */
    public String print(){

        // Checked before any upload, so a missing URL fails without reading the cache.
        if (StringUtil.isBlank(url)){
            throw new KDBizException(ResManager.loadKDString("未配置打印机地址" ,"PrintShieldService_0", "eafc-base"));
        }
        String result = null;
        //上传
        this.upload();

        // If there were no files to upload, no print request is sent and null is returned.
        if (!fileNames.isEmpty()){
            // The request has the shape {Action, type:"info", PrinterID, jobID,
            // fileList:[{file:[...]}]}, with a single fileList entry that holds every file; two
            // uploads give two items, each {name, format:"pdf", copies:"1", paper:"A4"}.
            JSONObject reqObj = new JSONObject();
            reqObj.put("Action",action);
            reqObj.put("type",TYPE_INFO);
            reqObj.put("PrinterID",printerID);
            reqObj.put("jobID",jobID);

            JSONArray fileList = new JSONArray();
            reqObj.put("fileList",fileList);

            JSONObject fileObj = new JSONObject();
            fileList.add(fileObj);

            JSONArray file = new JSONArray();
            fileObj.put("file",file);

            // The names are the temp file names sent in the Filename header during upload, which
            // ties each entry to a file the service already holds. fileNames is never cleared, so
            // a second print() on the same instance lists the earlier names as well.
            file.addAll(fileNames.stream().map(fileName -> {
                JSONObject fileItem = new JSONObject();
                fileItem.put("name",fileName);
                fileItem.put("format","pdf");
                fileItem.put("copies","1");
                fileItem.put("paper","A4");
                return fileItem;
            }).collect(Collectors.toList()));

            logger.info("开始发送打印任务,jobID:{},参数:{}",jobID, reqObj);
            result = HttpClientUtil.doPost(url, reqObj.toJSONString(), "utf-8");
            logger.info("结束发送打印任务,jobID:{},响应:{}",jobID, result);


            // A null reply from doPost is raised as a KDBizException, and any other reply is
            // parsed as JSON.
            if (null == result){
                logger.info("发送打印任务失败,jobID:{}",jobID);
                throw new KDBizException(ResManager.loadKDString("发送打印任务失败返回为空", "PrintShieldService_2", "eafc-base"));
            }

            JSONObject resultObj = JSON.parseObject(result);
            // fastjson's getIntValue gives 0 when status is missing, so a reply without it also
            // counts as failure; the service's message is appended to the error text.
            if (resultObj.getIntValue("status") != 1){
                logger.info("发送打印任务失败,jobID:{}",jobID);
                throw new KDBizException(ResManager.loadKDString("发送打印任务失败返回", "PrintShieldService_1", "eafc-base") + resultObj.getString("message"));
            }

            logger.info("发送打印任务成功,jobID:{}",jobID);
        }

        return result;
    }

    /**
     *获取任务状态
     */
    public String getStatus(){
        // Unlike print(), this method does no blank-URL check, and the query sends only Action,
        // type and jobID.
        JSONObject reqObj = new JSONObject();
        reqObj.put("Action",action);
        reqObj.put("type",TYPE_JOBSTATUS);
        reqObj.put("jobID",jobID);

        logger.info("开始获取任务状态,jobID:{},参数:{}",jobID, reqObj);
        String result = HttpClientUtil.doPost(url, reqObj.toJSONString(), "utf-8");
        logger.info("结束获取任务状态,jobID:{},响应:{}",jobID, result);

        // The message field is returned only when status is 1. A null reply or any other status
        // returns null, so a caller cannot tell a failed query from a successful reply that has no
        // message.
        if (null != result){
            JSONObject resultObj = JSON.parseObject(result);
            if (resultObj.getIntValue("status") == 1){
                logger.info("获取任务状态成功,jobID:{}",jobID);
                return resultObj.getString("message");
            }
            logger.info("获取任务状态失败,jobID:{}",jobID);
        }else{
            logger.info("获取任务状态失败,jobID:{}",jobID);
        }
        return null;

    }

    /**
     * 逐个上传文件
     */
    private void upload(){
        // Each file is handled on its own. A failed upload is logged and stops the print with an
        // error.
        for (String filePath : filePaths) {
            InputStream inputStream = null;
            File tempFile = null;
            try {
                //从缓存加载文件
                tempFile = File.createTempFile("temp", ".pdf");
                inputStream = tempFileCache.getInputStream(filePath);
                FileUtils.copyInputStreamToFile(inputStream, tempFile);


                Map<String,String> header = new HashMap<>();
                header.put("Content-Type","application/pdf");
                header.put("Action",action);
                header.put("JobID",jobID);
                header.put("Filename",tempFile.getName());

                logger.info("开始上传文件,jobID:{},fileName:{}",jobID,tempFile.getName());
                String result = HttpClientUtil.postFile(url, tempFile,header);
                logger.info("结束上传文件,jobID:{},fileName:{},响应:{}",jobID,tempFile.getName(), result);
                // A null reply and a status other than 1 are both thrown as plain Exceptions, so
                // the catch below logs them with the file name and rethrows them.
                if (null == result){
                    throw new Exception(ResManager.loadKDString("上传文件失败返回为空", "PrintShieldService_4", "eafc-base"));
                }

                JSONObject resultObj = JSON.parseObject(result);
                if (resultObj.getIntValue("status") != 1){
                    throw new Exception(ResManager.loadKDString("上传文件失败返回", "PrintShieldService_3", "eafc-base") + resultObj.getString("message"));
                }

                logger.info("上传文件成功,jobID:{},fileName:{}",jobID,tempFile.getName());
                // A name is recorded only after the service accepts the file.
                fileNames.add(tempFile.getName());

            } catch (Exception e) {
                // tempFile is null only when createTempFile itself failed, so a localized
                // unknown-file label is logged in its place.
                String fileName = tempFile != null ? tempFile.getName() : ResManager.loadKDString("未知文件", "PrintShieldService_5", "eafc-base");
                logger.error("上传文件失败,jobID:{}，fileName:{}", jobID, fileName, e);
                // Rethrowing ends the loop: later files are not uploaded and print() sends no
                // request, but names already recorded stay in fileNames.
                throw new KDBizException(e, e.getMessage());

            } finally {
                // Runs on success and on failure: the stream is closed, a close error is only
                // printed, and the local copy is deleted without checking the result of delete.
                if (null != inputStream){
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (null != tempFile){
                    tempFile.delete();
                }

            }

        }


    }
}
