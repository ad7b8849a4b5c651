package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * 通用机打发票、过路桥费发票，明细表 eafc_inv_general，按流水号与发票主表关联
 */
@DataEntity("eafc_inv_general")
public class GeneralInvoice {

    /**
     * 流水号
     */
    @DataEntityProperty("serial_no")
    private String serialNo;
}
