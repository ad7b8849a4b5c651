/*
 * Root node of the archive tree with four child sets: bills, bank receipts, invoices and custom
 * business data. Each set is created empty per instance and the getters return the live set, so
 * tree builders fill it through the getter.
 */
package kd.eafc.common.dto.archive;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 归档组合体的根节点：凭证（或按凭证方式组织的其他主记录），下挂单据、回单、发票和自定义业务数据
 */
public class ArcVoucherDto extends ArcBaseDto {

    /**
     * 是否存在单据关系（eafc_bill_relation）
     */
    private boolean relation;

    private Set<ArcBillDto> voucherBills = new HashSet<>();

    private Set<ArcBankDto> voucherBanks = new HashSet<>();

    private Set<ArcInvoiceDto> voucherInvoices = new HashSet<>();

    private Set<ArcCustomBusDto> customBuss = new HashSet<>();

    /**
     * Uses the parentless ArcBaseDto constructor, so pid stays null for a root node.
     */
    public ArcVoucherDto(Long id, DynamicObject queryObj) {
        super(id, queryObj);
    }

    public void setRelation(boolean relation) {
        this.relation = relation;
    }

    public Set<ArcBillDto> getVoucherBills() {
        return voucherBills;
    }

    public Set<ArcBankDto> getVoucherBanks() {
        return voucherBanks;
    }

    public Set<ArcInvoiceDto> getVoucherInvoices() {
        return voucherInvoices;
    }

    public Set<ArcCustomBusDto> getCustomBuss() {
        return customBuss;
    }
}
