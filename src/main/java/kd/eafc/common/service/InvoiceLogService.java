/*
 * Turns invoice interface call records into rows of the eafc_invoice_log entity and inserts them
 * in the background. batchSave hands the whole list to a one-off pooled task that carries the
 * caller's request context. Inside that task, buildInvoiceLog copies each InvoiceLogDto into a
 * fresh DynamicObject, using getArchiveType to map the archive type code, and one LogORM insert
 * writes all the rows. The caller returns at once and never learns whether the save worked,
 * because failures only reach the error log.
 */
package kd.eafc.common.service;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.id.ID;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.logorm.LogORM;
import kd.bos.threads.ThreadPools;
import kd.eafc.common.constant.syset.EafcInvoiceLogConstant;
import kd.eafc.common.dto.invoice.log.InvoiceLogDto;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.UUID;

/**
 * @Description 发票接口日志
 */
public class InvoiceLogService {
    private static final Log logger = LogFactory.getLog(InvoiceLogService.class);

    /**
     * 批量保存
     *
     */
    public void batchSave(List<InvoiceLogDto> logDtoList){
        // 启动业务线程
        ThreadPools.executeOnceIncludeRequestContext(InvoiceLogService.class.getSimpleName(), () -> {
            // An exception while building any record stops the loop before the insert, so none of
            // that batch is written and only a log entry remains.
            try {
                List<DynamicObject> objects=new ArrayList<>();
                for (InvoiceLogDto logDto : logDtoList) {
                    // Each DTO gets its own object built from the cached entity type, so every
                    // list entry is a separate row.
                    DynamicObject invoiceLog = new DynamicObject(EntityMetadataCache.getDataEntityType("eafc_invoice_log"));
                    buildInvoiceLog(logDto, invoiceLog);
                    objects.add(invoiceLog);
                }
                // All rows go in one insert after the loop, and an empty logDtoList still reaches
                // this call with no rows.
                LogORM logORM = LogORM.create();
                logORM.insert(objects);
            } catch (Exception e) {
                logger.error("发票接口日志保存失败", e);
            }
        });

    }

    /**
     * 映射档案类型
     */
    private String getArchiveType(String archiveType) {
        String archiveTypeValue;
        // A switch on a String throws NullPointerException when archiveType is null, so every DTO
        // must carry a type; that exception ends in the catch of batchSave.
        switch (archiveType){
            case "invInner":
                archiveTypeValue = EafcInvoiceLogConstant.ArchiveType.VAR_0.getValue();
                break;
            case "invOuter":
                archiveTypeValue = EafcInvoiceLogConstant.ArchiveType.VAR_0.getValue();
                break;
            case "issOuter":
                archiveTypeValue = EafcInvoiceLogConstant.ArchiveType.VAR_0.getValue();
                break;
            case "invoice-list":
                archiveTypeValue = EafcInvoiceLogConstant.ArchiveType.VAR_1.getValue();
                break;
            case "invAws":
                archiveTypeValue = EafcInvoiceLogConstant.ArchiveType.VAR_1.getValue();
                break;
            case "issAws":
                archiveTypeValue = EafcInvoiceLogConstant.ArchiveType.VAR_1.getValue();
                break;
            case "invAwsBill":
                archiveTypeValue = EafcInvoiceLogConstant.ArchiveType.VAR_0.getValue();
                break;
            case "invAwsData":
                archiveTypeValue = EafcInvoiceLogConstant.ArchiveType.VAR_2.getValue();
                break;
            case "issAwsData":
                archiveTypeValue = EafcInvoiceLogConstant.ArchiveType.VAR_2.getValue();
                break;
            case "issOuterData":
                archiveTypeValue = EafcInvoiceLogConstant.ArchiveType.VAR_2.getValue();
                break;
            case "invOuterData":
                archiveTypeValue = EafcInvoiceLogConstant.ArchiveType.VAR_2.getValue();
                break;
            case "invInnerData":
                archiveTypeValue = EafcInvoiceLogConstant.ArchiveType.VAR_2.getValue();
                break;
            // Any code not listed, including a misspelt one, falls back to VAR_0, the same value
            // used for invInner, invOuter, issOuter and invAwsBill.
            default:
                archiveTypeValue = EafcInvoiceLogConstant.ArchiveType.VAR_0.getValue();
        }
        return archiveTypeValue;
    }

    /**
     * 构建日志
     * */
    private void buildInvoiceLog(InvoiceLogDto logDto, DynamicObject invoiceLog){
        // The primary key is set straight through the entity type's key property with a new long
        // ID, so each row has its key before the insert; the separate request number comes from
        // UUID.snowFlakeId.
        invoiceLog.getDataEntityType().getPrimaryKey().setValueFast(invoiceLog, ID.genLongId());
        invoiceLog.set("eafc_request_no", UUID.snowFlakeId());
        // 档案类型
        invoiceLog.set("eafc_archive_type", getArchiveType(logDto.getArchiveType()));
        // 请求参数
        invoiceLog.set("eafc_params", logDto.getRequestParams());
        // 成功失败状态
        invoiceLog.set("eafc_status", logDto.getSuccess() ? EafcInvoiceLogConstant.Status.VAR_0.getValue() : EafcInvoiceLogConstant.Status.VAR_1.getValue());
        // 失败详细信息
        invoiceLog.set("eafc_error_info", logDto.getErrorMsg());
        //用于列表显示的批次
        invoiceLog.set("eafc_batch_num", logDto.getBatchNum());
        // 扫描组织
        invoiceLog.set("eafc_arcorg", logDto.getArcOrgName());
        // 来源系统
        invoiceLog.set("eafc_source_system", logDto.getSourceSystem());

        invoiceLog.set("eafc_request_url", logDto.getRequestUrl());
        invoiceLog.set("eafc_status_code", logDto.getStatusCode());
        // 结果
        String result = logDto.getResult();
        // Nothing is set when the result is null, empty or blank. Otherwise eafc_request_result
        // keeps at most 255 characters and eafc_request_result_tag keeps the whole text: a
        // 300-character result stores characters 0 to 254 in the first and all 300 in the second.
        if (StringUtil.isNotBlank(result)) {
            invoiceLog.set("eafc_request_result", result.length() > 255 ? result.substring(0, 255) : result);
            invoiceLog.set("eafc_request_result_tag", result);
        }
    }
}
