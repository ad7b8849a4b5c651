// Stand-in of the host API: FilterItemInfo.
package kd.bos.entity.report;

public class FilterItemInfo {
}
