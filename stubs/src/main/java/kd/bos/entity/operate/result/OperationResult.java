// Stand-in of the host API: OperationResult.
package kd.bos.entity.operate.result;

public class OperationResult {
}
