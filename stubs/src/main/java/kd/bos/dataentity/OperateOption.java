// Stand-in of the host API: OperateOption.
package kd.bos.dataentity;

public class OperateOption {
}
