package kd.eafc.common.model.invoice.type;

/**
 * 数电发票（通行费发票）。项目中没有该类型的明细实体，故不标注 DataEntity，ConvertFieldUtil.getDataEntity 返回 null
 */
public class TollDSEIInvoice {
}
