package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * 铁路电子客票，明细表 eafc_inv_railway，按流水号与发票主表关联
 */
@DataEntity("eafc_inv_railway")
public class RailwayInvoice {

    /**
     * 流水号
     */
    @DataEntityProperty("serial_no")
    private String serialNo;
}
