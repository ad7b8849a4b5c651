/*
 * Bill node with three child sets: invoices, bank receipts and upstream bills.
 */
package kd.eafc.common.dto.archive;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 归档组合体中的单据（DY），下挂发票、回单和上游单据
 */
public class ArcBillDto extends ArcBaseDto {

    /**
     * 是否存在单据关系（eafc_bill_relation）
     */
    private boolean relation;

    /**
     * Each instance gets its own empty set, and the getters return that live set, so callers add
     * children directly into it.
     */
    private Set<ArcInvoiceDto> billInvoices = new HashSet<>();

    private Set<ArcBankDto> billBanks = new HashSet<>();

    private Set<ArcUpperBillDto> upperBills = new HashSet<>();

    public ArcBillDto(Long pid, Long id, DynamicObject queryObj) {
        super(pid, id, queryObj);
    }

    public void setRelation(boolean relation) {
        this.relation = relation;
    }

    public Set<ArcInvoiceDto> getBillInvoices() {
        return billInvoices;
    }

    public Set<ArcBankDto> getBillBanks() {
        return billBanks;
    }

    public Set<ArcUpperBillDto> getUpperBills() {
        return upperBills;
    }
}
