package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * 机动车销售发票，明细表 eafc_inv_motor，按流水号与发票主表关联
 */
@DataEntity("eafc_inv_motor")
public class MotorInvoice {

    /**
     * 流水号
     */
    @DataEntityProperty("serial_no")
    private String serialNo;
}
