// Stand-in of the host API: FilterInfo.
package kd.bos.entity.report;

public class FilterInfo {
}
