// Stand-in of the host API: AbstractBillPlugIn.
package kd.bos.bill;

public class AbstractBillPlugIn {
}
