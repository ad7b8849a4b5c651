package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * 专用发票（电子、纸质），明细表 eafc_inv_special，按流水号与发票主表关联
 */
@DataEntity("eafc_inv_special")
public class SpecialInvoice {

    /**
     * 流水号
     */
    @DataEntityProperty("serial_no")
    private String serialNo;
}
