// Stand-in of the host API: the outcome of an operation: the saved primary keys and the error or validation messages.
package kd.bos.entity.operate.result;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.entity.operate.IOperationResult;

public class OperationResult implements IOperationResult {
    private final List<Object> successPkIds = new ArrayList<>();
    private final List<IOperateInfo> infos = new ArrayList<>();

    /** Succeeds when no entity got an error. */
    @Override
    public boolean isSuccess() {
        return infos.isEmpty();
    }

    public List<Object> getSuccessPkIds() {
        return successPkIds;
    }

    public List<IOperateInfo> getAllErrorOrValidateInfo() {
        return infos;
    }

    /** The messages, joined. */
    public String getMessage() {
        return infos.stream().map(IOperateInfo::getMessage).collect(Collectors.joining(", "));
    }

    public void addErrorInfo(String message) {
        infos.add(() -> message);
    }
}
