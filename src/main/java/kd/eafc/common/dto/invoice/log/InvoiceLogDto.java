/*
 * Mutable carrier for one interface call's log entry: every field starts null and is filled
 * through setters before the batch save reads it through getters. Apart from success, all fields,
 * including statusCode, are held as text.
 */
package kd.eafc.common.dto.invoice.log;

/**
 * 发票接口日志，InvoiceLogService.batchSave 写入 eafc_invoice_log
 */
public class InvoiceLogDto {

    /**
     * 档案类型编码，如 invInner、invoice-list、invAwsData
     */
    private String archiveType;

    /**
     * 请求参数
     */
    private String requestParams;

    /**
     * 是否成功
     */
    private Boolean success;

    /**
     * 失败详细信息
     */
    private String errorMsg;

    /**
     * 批次号
     */
    private String batchNum;

    /**
     * 扫描组织名称
     */
    private String arcOrgName;

    /**
     * 来源系统
     */
    private String sourceSystem;

    /**
     * 请求地址
     */
    private String requestUrl;

    /**
     * 响应状态码
     */
    private String statusCode;

    /**
     * 请求结果
     */
    private String result;

    public String getArchiveType() {
        return archiveType;
    }

    public void setArchiveType(String archiveType) {
        this.archiveType = archiveType;
    }

    public String getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * success is boxed, so an entry that never had it set carries null rather than false; unboxing
     * that null into a boolean throws a NullPointerException.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public String getArcOrgName() {
        return arcOrgName;
    }

    public void setArcOrgName(String arcOrgName) {
        this.arcOrgName = arcOrgName;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
