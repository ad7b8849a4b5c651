package kd.eafc.common.model.invoice.type;

/**
 * 海外收据。项目中没有该类型的明细实体，故不标注 DataEntity，ConvertFieldUtil.getDataEntity 返回 null
 */
public class OverseasReceipt {
}
