package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * 公路汽车票、轮船票，明细表 eafc_inv_transport，按流水号与发票主表关联
 */
@DataEntity("eafc_inv_transport")
public class TransportInvoice {

    /**
     * 流水号
     */
    @DataEntityProperty("serial_no")
    private String serialNo;
}
