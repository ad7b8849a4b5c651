// Stand-in of the host API: BillShowParameter.
package kd.bos.bill;

public class BillShowParameter {
}
