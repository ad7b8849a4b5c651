// Stand-in of the host API: IOperateInfo.
package kd.bos.entity.operate.result;

public class IOperateInfo {
}
