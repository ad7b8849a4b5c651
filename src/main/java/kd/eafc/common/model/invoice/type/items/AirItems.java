package kd.eafc.common.model.invoice.type.items;

/**
 * 飞机行程单明细。项目中没有明细分录的实体标识，也没有代码读取它的字段
 */
public class AirItems {
}
