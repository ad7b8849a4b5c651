// Stand-in of the host API: CommonFilterColumn.
package kd.bos.filter;

public class CommonFilterColumn {
}
