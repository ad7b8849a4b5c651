package kd.eafc.common.model.invoice.type;

/**
 * 数电发票（二手车销售统一发票）。项目中没有该类型的明细实体，故不标注 DataEntity，ConvertFieldUtil.getDataEntity 返回 null
 */
public class UsedVehicleDSEIInvoice {
}
