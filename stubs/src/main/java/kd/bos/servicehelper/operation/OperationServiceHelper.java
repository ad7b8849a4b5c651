// Stand-in of the host API: OperationServiceHelper.
package kd.bos.servicehelper.operation;

public class OperationServiceHelper {
}
