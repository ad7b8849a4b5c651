package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * 海关缴款书，明细表 eafc_inv_custom，按流水号与发票主表关联
 */
@DataEntity("eafc_inv_custom")
public class CustomInvoice {

    /**
     * 流水号
     */
    @DataEntityProperty("serial_no")
    private String serialNo;
}
