// Stand-in of the host API: BillOperationStatus.
package kd.bos.bill;

public class BillOperationStatus {
}
