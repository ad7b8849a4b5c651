// Stand-in of the host API: EndOperationTransactionArgs.
package kd.bos.entity.plugin.args;

public class EndOperationTransactionArgs {
}
