package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * 普通发票（电子、纸质、卷票），明细表 eafc_inv_ordinary，按流水号与发票主表关联
 */
@DataEntity("eafc_inv_ordinary")
public class OrdinaryInvoice {

    /**
     * 流水号
     */
    @DataEntityProperty("serial_no")
    private String serialNo;
}
