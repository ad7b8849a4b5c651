// Stand-in of the host API: AbstractOperationServicePlugIn.
package kd.bos.entity.plugin;

public class AbstractOperationServicePlugIn {
}
