/*
 * Seeds two invoices whose invoice_type values lead to different detail entities, a detail row
 * sharing serial number S1 with invoice 500, one detail row matching no invoice, and a bank
 * receipt, then reads them into JSONObjects through RecognitionQueryService.
 */
package kd.eafc.common.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import standin.Main;

/** Invoices and bank receipts read into JSON; the detail entity is chosen by the invoice type. */
class RecognitionQueryServiceTest {
    private final RecognitionQueryService service = new RecognitionQueryService();

    @BeforeEach
    void freshHost() throws Exception {
        Main.run(JSON.parseObject("{\"data\": {"
                + "\"eafc_arc_org\": [{\"id\": 10, \"number\": \"A001\", \"name\": \"甲\"}],"
                + "\"eafc_invoice\": [{\"id\": 500, \"invoice_type\": 961639304377984000, \"serial_no\": \"S1\", \"invoice_no\": \"N1\"},"
                + "  {\"id\": 502, \"invoice_type\": 961634333825754112, \"serial_no\": \"S2\", \"invoice_no\": \"N2\"}],"
                + "\"eafc_inv_special\": [{\"id\": 501, \"serial_no\": \"S1\", \"eafc_arcorg\": 10}],"
                + "\"eafc_inv_ordinary\": [{\"id\": 504, \"serial_no\": \"S9\", \"eafc_arcorg\": 10}],"
                + "\"eafc_bank_receipt\": [{\"id\": 600, \"eafc_uniqueid\": \"R-600\"}]}}"));
    }

    @Test
    void invoiceJoinsItsDetailRowWithTheMainFieldsWinning() {
        // Invoice 500's detail row matches by serial_no S1, but the main invoice's fields win: id
        // stays 500 rather than 501, and eafc_arcorg reads 0 rather than the detail row's 10.
        JSONObject json = service.queryInvoiceById(500L);
        assertEquals("N1", json.get("invoice_no"));
        assertEquals(500L, json.get("id"));
        assertEquals(0L, json.get("eafc_arcorg"));
        // No detail row has serial S2, yet the invoice's own fields are still returned.
        assertEquals("N2", service.queryInvoiceById(502L).get("invoice_no"));
    }

    @Test
    void missingInvoiceGivesAnEmptyObject() {
        // An unknown or null id gives an empty object rather than null.
        assertTrue(service.queryInvoiceById(999L).isEmpty());
        assertTrue(service.queryInvoiceById(null).isEmpty());
    }

    @Test
    void bankReceiptIsReadWithItsFields() {
        JSONObject json = service.queryBankReceiptIdById(600L);
        assertEquals("R-600", json.get("eafc_uniqueid"));
        // A missing receipt gives an object with no id key.
        assertFalse(service.queryBankReceiptIdById(601L).containsKey("id"));
    }
}
