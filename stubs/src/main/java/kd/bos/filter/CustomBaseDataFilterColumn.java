// Stand-in of the host API: CustomBaseDataFilterColumn.
package kd.bos.filter;

public class CustomBaseDataFilterColumn {
}
