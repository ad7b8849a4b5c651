package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * 发票主表 eafc_invoice，发票类型决定明细表，流水号关联明细行
 */
@DataEntity("eafc_invoice")
public class AllInvoice {

    /**
     * 流水号
     */
    @DataEntityProperty("serial_no")
    private String serialNo;

    /**
     * 发票类型
     */
    @DataEntityProperty("invoice_type")
    private Long invoiceType;
}
