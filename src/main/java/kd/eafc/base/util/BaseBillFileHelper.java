/*
 * Counts the files tied to each voucher-type bill in the given list and writes the total into that
 * bill's eafc_filecount field. getFileCount groups the bills by the number of their business type
 * and handles only the "PZ" group. For that group it looks up linked bills and invoices through
 * three link-table queries. Each query method fills the shared cacheEntry map with the rows it
 * fetched, keyed by id, and Bill wrappers built from an id read their head and entry rows back
 * from that map, so such a Bill works only after the query that fetched it has run. Attachment
 * counts come from the attachment service, one call for each linked invoice.
 */
package kd.eafc.base.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.AttachmentServiceHelper;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.util.EafcUtil;

public class BaseBillFileHelper {
    /**
     * The bill heads passed in; getFileCount writes eafc_filecount on these same objects, so
     * callers read the result there and not from a return value.
     */
    private List<DynamicObject> billObjs;
    /**
     * Rows fetched by the query methods, keyed by bill or invoice id, with one row per entry line
     * for bills; all Bill instances of this helper share it, and it only grows, never being
     * cleared.
     */
    private Map<Long, List<DynamicObject>> cacheEntry = new HashMap<>();
    /**
     * Type tag that makes a Bill count its attachments on the invoice form instead of the base
     * bill form.
     */
    public static final String TYPE_FP = "TYPE_FP";

    public BaseBillFileHelper(List<DynamicObject> billObjs) {
        this.billObjs = billObjs;
    }

    /**
     * Sets eafc_filecount on each voucher bill: one for itself, plus its entry files, plus each
     * linked bill with its non-empty entry rows, plus the invoices linked to those bills with
     * their attachments, plus invoices linked straight to the voucher with their attachments.
     * Bills whose business type number is not "PZ", ignoring case, are left untouched.
     */
    public void getFileCount() {
        Map<String,List<Bill>> groupByBill = this.billObjs.stream()
                .collect(Collectors.groupingBy(item -> {
                            // The business field may hold a loaded object or only its key; for a
                            // key, the business type is loaded by it so its number can serve as
                            // the group key.
                            Object businessObj = item.get("eafc_business");
                    DynamicObject dynamicObject;
                    if (businessObj instanceof DynamicObject){
                        dynamicObject = (DynamicObject) businessObj;
                    } else {
                        dynamicObject = BusinessDataServiceHelper.loadSingle(item.get("eafc_business"), "eafc_business_type");
                    }
                            return dynamicObject.getString("number");
                        },
                        Collectors.mapping(item -> {
                            // Wrapping the loaded head means getHead never needs cacheEntry for
                            // these bills.
                            return new Bill(item, "eafc_entryfile");
                        },
                        Collectors.toList()))
        );
        Set<Map.Entry<String, List<Bill>>> billEntrySet = groupByBill.entrySet();
        for (Map.Entry<String, List<Bill>> billEntry : billEntrySet) {
            String busNum = billEntry.getKey();
            List<Bill> billList = billEntry.getValue();
            if (!"PZ".equalsIgnoreCase(busNum)) {
                continue;
            }

            // Both maps are keyed by voucher id, and a voucher with no links has no key, so the
            // lookups below return null rather than an empty list.
            Map<Long, List<Bill>> voucherAndBill = getVoucherAndBill(billList);
            Map<Long, List<Bill>> voucherAndInvoice = getVoucherAndInvoice(billList);


            // 按单据id去重
            List<Bill> billCol = new ArrayList<>(voucherAndBill.values().stream()
                    .flatMap(Collection::stream)
                    .collect(Collectors.toMap(Bill::getId, Function.identity(), (oldValue, newValue) -> oldValue))
                    .values());
            // This runs after the two voucher queries and adds only ids not yet in cacheEntry.
            Map<Long, List<Bill>> billAndInvoice = getBillAndInvoice(billCol);


            for (Bill bill : billList) {
                DynamicObject billDyObj = bill.getHead();
                long billId = billDyObj.getLong("id");
                DynamicObjectCollection entryFiles = billDyObj.getDynamicObjectCollection("eafc_entryfile");
                // The leading 1 counts the voucher itself, and each eafc_entryfile row adds one.
                int fileCount = 1 + entryFiles.size();

                List<Bill> billDtos = voucherAndBill.get(billId);
                List<Bill> invoiceDtos = voucherAndInvoice.get(billId);
                if (billDtos != null) {
                    // Each linked bill adds one for itself; a link row repeated in the
                    // voucher-bill table yields two entries here, so that bill is counted twice.
                    fileCount += billDtos.size();
                    // Example: 2 entry files, one linked bill with 3 cached rows, and one linked
                    // invoice with 2 attachments. That gives 1+2, plus 1+3 for the bill, plus 1+2
                    // for the invoice, which is 10.
                    // A bill without entry files still has one flat row, with entry id 0.
                    fileCount += billDtos.stream().map(billDto -> (int) billDto.getCacheEntrys("eafc_entryfile").stream()
                            .filter(row -> row.getLong("eafc_entryfile.id") != 0).count()).reduce(0, Integer::sum);
                    fileCount += billDtos.stream().map(dto -> {
                        // Looked up by the linked bill's id, which is how getBillAndInvoice keys
                        // its map; a bill with no invoice links adds nothing.
                        List<Bill> biInvDtos = billAndInvoice.get(dto.getId());
                        if (biInvDtos != null) {
                            return biInvDtos.size() +
                                    biInvDtos.stream().map(billDto -> billDto.getAttachmentCount()).reduce(0, Integer::sum);
                        }
                        return 0;
                    }).reduce(0, Integer::sum);
                }
                if (invoiceDtos != null) {
                    // Invoices linked straight to the voucher count one each plus their
                    // attachments; a voucher without such links has no key and adds nothing.
                    fileCount += invoiceDtos.size() + invoiceDtos.stream().map(billDto -> billDto.getAttachmentCount()).reduce(0, Integer::sum);
                }

                // The total is set on the in-memory head only; nothing here saves it.
                billDyObj.set("eafc_filecount", fileCount);
            }
        }
    }


    /**
     * Reads the voucher-to-bill link table for the given voucher ids and returns voucher id to the
     * linked bills, in link-row order. When links exist, it loads every field of the linked bills
     * with their eafc_entryfile entry, groups the flat rows by bill id and puts them into
     * cacheEntry, replacing rows already cached for those ids. With no links it returns an empty
     * map and caches nothing.
     */
    public Map<Long, List<Bill>> getVoucherAndBill(List<Bill> voucherList) {
        Map<Long, List<Bill>> voucherBillMap = new HashMap<>();
        List<Long> voucherBillIds = voucherList.stream().map(item -> item.getId()).collect(Collectors.toList());
        DynamicObjectCollection voucherBills = QueryServiceHelper.query("eafc_voucher_bill",
                "eafc_voucherid,eafc_billid",
                new QFilter("eafc_voucherid", "in", voucherBillIds)
                        .and(new QFilter("eafc_billid", "!=", 0)).toArray());
        // Ids repeat when a bill is linked to several vouchers; the in filter still fetches each
        // bill's rows once.
        List<Long> allBillIds = voucherBills.stream()
                .filter(item -> item.getLong("eafc_billid") != 0)
                .map(item -> item.getLong("eafc_billid"))
                .collect(Collectors.toList());
        if (voucherBills.size() > 0) {
            DynamicObjectCollection queryBills = QueryServiceHelper.query("eafc_bill",
                    EafcUtil.getAllFieldSql("eafc_bill", "eafc_bill", "eafc_entryfile"),
                    new QFilter[]{new QFilter("id", "in", allBillIds)});
            Map<Long, List<DynamicObject>> tmpCacheEntry = queryBills.stream().collect(Collectors.groupingBy(dyobj -> dyobj.getLong("id")));
            cacheEntry.putAll(tmpCacheEntry);
            voucherBillMap = voucherBills.stream().collect(Collectors.groupingBy(vou -> vou.getLong("eafc_voucherid"),
                    Collectors.mapping(item -> {
                        return new Bill(item.getLong("eafc_billid"), "eafc_entryfile");
                    }, Collectors.toList())));
        }
        return voucherBillMap;
    }

    /**
     * Follows the same steps as getVoucherAndBill against the voucher-to-invoice link table.
     * Invoice rows with all their fields go into cacheEntry by invoice id, and the returned Bills
     * carry TYPE_FP and an empty entry key so their attachments are read from the invoice form.
     */
    public Map<Long, List<Bill>> getVoucherAndInvoice(List<Bill> voucherList) {

        Map<Long, List<Bill>> voucherInvoiceMap = new HashMap<>();

        List<Long> voucherBillIds = voucherList.stream().map(item -> item.getId()).collect(Collectors.toList());
        DynamicObjectCollection voucherBills = QueryServiceHelper.query("eafc_voucher_invoice",
                "eafc_voucherid,eafc_invoiceid",
                new QFilter("eafc_voucherid", "in", voucherBillIds)
                        .and(new QFilter("eafc_invoiceid", "!=", 0)).toArray());
        List<Long> allBillIds = voucherBills.stream()
                .filter(item -> item.getLong("eafc_invoiceid") != 0)
                .map(item -> item.getLong("eafc_invoiceid"))
                .collect(Collectors.toList());
        if (voucherBills.size() > 0) {
            DynamicObjectCollection queryBills = QueryServiceHelper.query("eafc_invoice",
                    EafcUtil.getAllFieldSql("eafc_invoice"),
                    new QFilter[]{new QFilter("id", "in", allBillIds)});
            Map<Long, List<DynamicObject>> tmpCacheEntry = queryBills.stream().collect(Collectors.groupingBy(dyobj -> dyobj.getLong("id")));
            cacheEntry.putAll(tmpCacheEntry);
            voucherInvoiceMap = voucherBills.stream().collect(Collectors.groupingBy(vou -> vou.getLong("eafc_voucherid"),
                    Collectors.mapping(item -> {
                        return new Bill(item.getLong("eafc_invoiceid"), "", TYPE_FP);
                    }, Collectors.toList())));
        }

        return voucherInvoiceMap;
    }
    /**
     * Takes linked bills, reads the bill-to-invoice link table and returns bill id to the linked
     * invoices as TYPE_FP Bills. Invoices are loaded with their id field only.
     */
    public Map<Long, List<Bill>> getBillAndInvoice(List<Bill> voucherList) {

        Map<Long, List<Bill>> billInvoiceMap = new HashMap<>();

        List<Long> voucherBillIds = voucherList.stream().map(item -> item.getId()).collect(Collectors.toList());
        DynamicObjectCollection voucherBills = QueryServiceHelper.query("eafc_bill_invoice",
                "eafc_billid,eafc_invoiceid",
                new QFilter("eafc_billid", "in", voucherBillIds)
                        .and(new QFilter("eafc_invoiceid", "!=", 0)).toArray());
        List<Long> allBillIds = voucherBills.stream()
                .filter(item -> item.getLong("eafc_invoiceid") != 0)
                .map(item -> item.getLong("eafc_invoiceid"))
                .collect(Collectors.toList());
        if (voucherBills.size() > 0) {
            DynamicObject[] queryBills = BusinessDataServiceHelper.load("eafc_invoice","id", new QFilter[]{new QFilter("id", "in", allBillIds)});
            // This merges without replacing. The rows cached by the two methods above are
            // kept, and only ids not yet cached are added.
            Arrays.stream(queryBills).collect(Collectors.groupingBy(dyobj -> dyobj.getLong("id"))).forEach(cacheEntry::putIfAbsent);
            billInvoiceMap = voucherBills.stream().collect(Collectors.groupingBy(vou -> vou.getLong("eafc_billid"),
                    Collectors.mapping(item -> {
                        return new Bill(item.getLong("eafc_invoiceid"), "", TYPE_FP);
                    }, Collectors.toList())));
        }

        return billInvoiceMap;
    }


    /**
     * Wraps one bill or invoice, either around a loaded head or around an id whose rows live in
     * cacheEntry. As an inner class it reads the enclosing helper's cache, so a Bill sees only the
     * rows of the helper that created it.
     */
    public class Bill {
        private DynamicObject billObj;
        private String entryKey;
        private Long id;
        private String type;

        public Bill(Long id, String entryKey) {
            this.entryKey = entryKey;
            this.id = id;
        }

        public Bill(Long id, String entryKey, String type) {
            this(id, entryKey);
            this.type = type;
        }

        public Bill(DynamicObject billObj, String entryKey) {
            this.entryKey = entryKey;
            this.billObj = billObj;
            // Assumes the primary key is a Long; any other key type makes this cast throw
            // ClassCastException.
            this.id = (Long) billObj.getPkValue();
        }


        public Long getId() {
            return this.id;
        }


        public DynamicObject getHead() {
            if (billObj != null) {
                return billObj;
            }
            // For id-only Bills the first cached row serves as the head; if nothing was cached for
            // the id, get returns null and this throws NullPointerException.
            return cacheEntry.get(id).get(0);
        }

        public List<DynamicObject> getCacheEntrys(String entryKey) {
            // Returns the cached rows for this id, or null when none were cached; a bill with
            // entry lines has one row per line.
            List<DynamicObject> billEntry = cacheEntry.get(id);
            return billEntry;
        }

        public int getAttachmentCount() {

            String formId = "eafc_base_bill";
            if (TYPE_FP.equals(type)) {
                formId = "eafc_invoice";
            }
            // Makes one attachment service call per invocation, reading the attachment panel of
            // the chosen form for this id, and counts the entries returned.
            List<Map<String, Object>> attachmentpanel = AttachmentServiceHelper.getAttachments(formId, id, "attachmentpanel");
            return attachmentpanel.size();

        }
    }
}
