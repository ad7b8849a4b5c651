/*
 * Builds three InvoiceLogDto records, saves them with InvoiceLogService.batchSave, waits for the
 * pool and reads t_eafc_invoice_archive back ordered by the stored type code, so the expected rows
 * show how each input field is mapped.
 */
package kd.eafc.common.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.threads.ThreadPools;
import kd.eafc.common.dto.invoice.log.InvoiceLogDto;
import standin.Main;

/** Invoice interface logs saved in a batch on a pool thread. */
class InvoiceLogServiceTest {

    /**
     * Batch number and archive org name are fixed; only type, success and result vary.
     */
    private static InvoiceLogDto log(String archiveType, boolean success, String result) {
        InvoiceLogDto dto = new InvoiceLogDto();
        dto.setArchiveType(archiveType);
        dto.setSuccess(success);
        dto.setBatchNum("B1");
        dto.setArcOrgName("甲");
        dto.setResult(result);
        return dto;
    }

    @Test
    void logsBecomeRowsWithMappedTypeStatusAndShortResult() throws Exception {
        Main.run(new JSONObject());
        char[] longResult = new char[300];
        Arrays.fill(longResult, 'x');
        // As the expected rows show, invoice-list maps to type 1, issOuterData to 2 and unknown to
        // 0; success true stores status 0 and false stores 1; the 300-character result is cut to
        // 255 in fk_eafc_request_result while fk_eafc_request_result_tag keeps all 300, and the
        // empty and null results both store length 0.
        new InvoiceLogService().batchSave(Arrays.asList(log("invoice-list", true, new String(longResult)),
                log("issOuterData", false, ""), log("unknown", true, null)));
        // batchSave writes on a pool thread, so the query waits for its tasks first.
        ThreadPools.awaitTasks();
        List<String> rows = DB.query(DBRoute.of("fi.eafc"), "select fk_eafc_archive_type, fk_eafc_status, fk_eafc_arcorg,"
                + " length(fk_eafc_request_result), length(fk_eafc_request_result_tag) from t_eafc_invoice_archive"
                + " order by fk_eafc_archive_type", rs -> {
            List<String> list = new ArrayList<>();
            while (rs.next()) {
                list.add(rs.getString(1) + "," + rs.getString(2) + "," + rs.getString(3) + "," + rs.getString(4) + "," + rs.getString(5));
            }
            return list;
        });
        assertEquals(Arrays.asList("0,0,甲,0,0", "1,0,甲,255,300", "2,1,甲,0,0"), rows);
    }
}
