/*
 * Collects the ids of the archive data in one volume and of the files tied to them, with one
 * LinkedHashSet per kind. The getters return the live sets, so callers add ids directly. Insertion
 * order is kept and a repeated id is ignored; for example, adding 5, 3, 5 leaves [5, 3].
 */
package kd.eafc.common.dto.archive;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 案卷内的档案数据及其关联文件的id，按类型分组，同一id只记一次
 */
public class ArchiveRelationFileDto {

    /**
     * 卷内的凭证及其他档案数据id
     */
    private Set<Long> voucherOrOtherIds = new LinkedHashSet<>();

    /**
     * 凭证关联的单据id
     */
    private Set<Long> billIds = new LinkedHashSet<>();

    /**
     * 凭证关联的发票id
     */
    private Set<Long> invoiceIds = new LinkedHashSet<>();

    /**
     * 凭证关联的银行回单id
     */
    private Set<Long> bankIds = new LinkedHashSet<>();

    /**
     * 凭证关联的自定义业务数据id
     */
    private Set<Long> cusBusIds = new LinkedHashSet<>();

    public Set<Long> getVoucherOrOtherIds() {
        return voucherOrOtherIds;
    }

    public Set<Long> getBillIds() {
        return billIds;
    }

    public Set<Long> getInvoiceIds() {
        return invoiceIds;
    }

    public Set<Long> getBankIds() {
        return bankIds;
    }

    public Set<Long> getCusBusIds() {
        return cusBusIds;
    }
}
