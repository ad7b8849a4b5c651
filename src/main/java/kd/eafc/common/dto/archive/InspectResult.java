package kd.eafc.common.dto.archive;

/**
 * 四性检测明细的一项结果，由检测明细 JSON（eafc_*_detail_tag）转换而来。
 * 项目中没有代码读取它的属性，也看不到写入这些 JSON 的代码，故不声明属性。
 */
public class InspectResult {
}
