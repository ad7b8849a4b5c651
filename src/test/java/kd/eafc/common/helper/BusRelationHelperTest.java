/*
 * Tests BusRelationHelper in both directions: from bills, receipts, invoices and custom records up
 * to their vouchers, and from voucher ids down into an ArcCollectionDataDto tree. It also tests
 * that tree's own merging of repeated links. freshHost loads scenarios/core-relations.json and
 * adds a second chain: voucher 5, bill 6, invoice 7 reached only through bill 6, and custom record
 * 8 under a new business type. Then it reloads the business-type cache so the added type is seen.
 */
package kd.eafc.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.eafc.common.dto.archive.ArcBaseDto;
import kd.eafc.common.dto.archive.ArcBillDto;
import kd.eafc.common.dto.archive.ArcCollectionDataDto;
import kd.eafc.common.dto.archive.ArcInvoiceDto;
import kd.eafc.common.dto.archive.ArcVoucherDto;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import standin.Main;

/** Links between vouchers and their bills, bank receipts, invoices and custom records, read both ways. */
class BusRelationHelperTest {

    /**
     * Voucher 1 links bill 2, receipt 3 and invoice 4 (bill 2 also holds invoice 4); voucher 5 reaches invoice 7 only
     * through its bill 6, and owns the custom record 8.
     */
    @BeforeEach
    void freshHost() throws Exception {
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(Paths.get("scenarios", "core-relations.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        s.remove("events");
        JSONObject data = s.getJSONObject("data");
        // Base bill 5 serves as the second voucher, with status 3; base bill 6 is the bill it
        // links.
        data.getJSONArray("eafc_base_bill").addAll(JSON.parseArray("[{\"id\": 5, \"eafc_business\": 30, \"eafc_file_code\": \"记-2\", \"eafc_data_stauts\": \"3\"},"
                + " {\"id\": 6, \"eafc_business\": 32, \"eafc_file_code\": \"DJ-2\"}]"));
        data.getJSONArray("eafc_invoice").add(JSON.parseObject("{\"id\": 7, \"eafc_business\": 34, \"invoice_no\": \"0002\"}"));
        // The voucher-bill link 5→6 and the bill-invoice link 6→7 give invoice 7 a route to
        // voucher 5 only through bill 6.
        data.getJSONArray("eafc_voucher_bill").add(JSON.parseObject("{\"eafc_voucherid\": 5, \"eafc_billid\": 6}"));
        data.getJSONArray("eafc_bill_invoice").add(JSON.parseObject("{\"eafc_billid\": 6, \"eafc_invoiceid\": 7}"));
        // Business type 35, numbered CUS1, names fpy_custom_catebus as its entity, and that
        // entity's table receives record 8.
        data.getJSONArray("eafc_business_type").add(JSON.parseObject("{\"id\": 35, \"number\": \"CUS1\", \"eafc_billid\": \"fpy_custom_catebus\"}"));
        data.put("fpy_custom_catebus", JSON.parseArray("[{\"id\": 8, \"eafc_business\": 35}]"));
        // The relation row makes record 8 a child of voucher 5, with parent business number PZ.
        data.put("fpy_business_relation", JSON.parseArray("[{\"fpy_parent_pk\": 5, \"fpy_child_pk\": 8, \"fpy_parent_busnum\": \"PZ\"}]"));
        Main.run(s);
        // the business types of this host, not those a former host cached in this JVM
        BusinessTypeConfig.updateCache();
    }

    @Test
    void relatedRecordsLeadBackToTheirVouchers() {
        // The four lists are bills, receipts, invoices and custom records; bill 2 alone leads to
        // voucher 1.
        assertEquals(new HashSet<>(Arrays.asList(1L)), BusRelationHelper.getArchiveRelVoucherIds(Arrays.asList(2L),
                Collections.<Long>emptyList(), Collections.<Long>emptyList(), Collections.<Long>emptyList()));
        // Receipt 3 gives 1, invoice 7 gives 5 through bill 6, and record 8 gives 5; the result is
        // a set, so 5 appears once.
        assertEquals(new HashSet<>(Arrays.asList(1L, 5L)), BusRelationHelper.getArchiveRelVoucherIds(Collections.<Long>emptyList(),
                Arrays.asList(3L), Arrays.asList(7L), Arrays.asList(8L)));

        Map<String, Map<Long, Long>> maps = BusRelationHelper.getArchiveRelVoucherMaps(Collections.<Long>emptyList(),
                Collections.<Long>emptyList(), Arrays.asList(4L, 7L));
        // Only invoice 4 has a direct voucher link (to 1); invoice 7 is absent from this map
        // because it reaches a voucher only through a bill.
        assertEquals("{4=1}", maps.get("凭证-发票").toString());
        // The bill-invoice map gives 4→2 and 7→6, and the voucher-bill map gives 2→1 and 6→5.
        // Chained, they lead both invoices to a voucher.
        assertEquals(new HashSet<>(Arrays.asList("4=2", "7=6")), maps.get("单据-发票").entrySet().stream().map(Object::toString).collect(Collectors.toSet()));
        assertEquals(new HashSet<>(Arrays.asList("2=1", "6=5")), maps.get("凭证-单据").entrySet().stream().map(Object::toString).collect(Collectors.toSet()));
    }

    @Test
    void aVouchersCollectionHoldsItsRecordsAndTheRecordsOfItsBills() {
        // Id 2 is a bill, not a voucher, and does not appear among the vouchers returned.
        ArcCollectionDataDto data = BusRelationHelper.getArcCollectionData(Arrays.asList(1L, 5L, 2L), "PZ", true, false);

        List<ArcVoucherDto> vouchers = data.getVoucherDtoList();
        assertEquals(new HashSet<>(Arrays.asList(1L, 5L)), vouchers.stream().map(ArcBaseDto::getId).collect(Collectors.toSet()));
        ArcVoucherDto first = vouchers.stream().filter(v -> v.getId() == 1L).findFirst().get();
        ArcBillDto bill = first.getVoucherBills().iterator().next();
        // Voucher 1 holds bill 2, receipt 3 and invoice 4, and invoice 4 also sits under bill 2:
        // one record is kept at both levels.
        assertEquals(Arrays.asList(2L, 3L, 4L, 4L), Arrays.asList(bill.getId(), first.getVoucherBanks().iterator().next().getId(),
                first.getVoucherInvoices().iterator().next().getId(), bill.getBillInvoices().iterator().next().getId()));
        ArcVoucherDto second = vouchers.stream().filter(v -> v.getId() == 5L).findFirst().get();
        // Voucher 5 holds bill 6 and custom record 8 with business type CUS1. The ids are turned
        // into strings so they compare in one list with the type.
        assertEquals(Arrays.asList("6", "8", "CUS1"), Arrays.asList(second.getVoucherBills().iterator().next().getId() + "",
                second.getCustomBuss().iterator().next().getId() + "", second.getCustomBuss().iterator().next().getBusinessType()));
    }

    @Test
    void aBillUnderTwoVouchersHoldsEachOfItsInvoicesOnceUnderBoth() {
        // Built directly on the DTO, with no host data involved.
        ArcCollectionDataDto data = new ArcCollectionDataDto("PZ");
        data.addVoucher(new ArcVoucherDto(1L, null));
        data.addVoucher(new ArcVoucherDto(5L, null));
        data.addBillInVoucher(new ArcBillDto(1L, 2L, null));
        // Bill 2 is added once under voucher 1 and twice under voucher 5. Invoices are then added
        // by bill id alone.
        data.addBillInVoucher(new ArcBillDto(5L, 2L, null));
        data.addBillInVoucher(new ArcBillDto(5L, 2L, null));
        data.addInvoiceInBill(new ArcInvoiceDto(2L, 4L, null));
        data.addInvoiceInBill(new ArcInvoiceDto(2L, 7L, null));

        // Each voucher ends with one bill 2 that holds invoices 4 and 7 once each. The repeated
        // add is merged, and invoices added by bill id reach that bill under every voucher.
        for (ArcVoucherDto voucher : data.getVoucherDtoList()) {
            assertEquals(1, voucher.getVoucherBills().size());
            assertEquals(Arrays.asList(4L, 7L), voucher.getVoucherBills().iterator().next().getBillInvoices().stream()
                    .map(ArcBaseDto::getId).sorted().collect(Collectors.toList()));
        }
    }
}
