package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * 完税证明，明细表 eafc_inv_tax_proof，按流水号与发票主表关联
 */
@DataEntity("eafc_inv_tax_proof")
public class TaxProofInvoice {

    /**
     * 流水号
     */
    @DataEntityProperty("serial_no")
    private String serialNo;
}
