// Stand-in of the host API: BeginOperationTransactionArgs.
package kd.bos.entity.plugin.args;

public class BeginOperationTransactionArgs {
}
