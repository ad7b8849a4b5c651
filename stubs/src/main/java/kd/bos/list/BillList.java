// Stand-in of the host API: BillList.
package kd.bos.list;

public class BillList {
}
