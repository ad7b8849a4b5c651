package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * 飞机行程单，明细表 eafc_inv_air，按流水号与发票主表关联
 */
@DataEntity("eafc_inv_air")
public class AirInvoice {

    /**
     * 流水号
     */
    @DataEntityProperty("serial_no")
    private String serialNo;
}
