package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * 火车票退票凭证，明细表 eafc_inv_train_refund，按流水号与发票主表关联
 */
@DataEntity("eafc_inv_train_refund")
public class TrainRefundInvoice {

    /**
     * 流水号
     */
    @DataEntityProperty("serial_no")
    private String serialNo;
}
