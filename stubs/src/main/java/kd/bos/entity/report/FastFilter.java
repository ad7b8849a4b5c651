// Stand-in of the host API: FastFilter.
package kd.bos.entity.report;

public class FastFilter {
}
