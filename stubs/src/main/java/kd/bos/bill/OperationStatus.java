// Stand-in of the host API: OperationStatus.
package kd.bos.bill;

public class OperationStatus {
}
