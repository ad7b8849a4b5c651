// Stand-in of the host API: AfterOperationArgs.
package kd.bos.entity.plugin.args;

public class AfterOperationArgs {
}
