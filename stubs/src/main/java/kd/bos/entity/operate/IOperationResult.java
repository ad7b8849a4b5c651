// Stand-in of the host API: IOperationResult.
package kd.bos.entity.operate;

public class IOperationResult {
}
