// Stand-in of the host API: the status a bill is opened in.
package kd.bos.bill;

public enum BillOperationStatus {
    VIEW
}
