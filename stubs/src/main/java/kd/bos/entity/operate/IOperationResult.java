// Stand-in of the host API: the outcome of an operation.
package kd.bos.entity.operate;

public interface IOperationResult {
    boolean isSuccess();
}
