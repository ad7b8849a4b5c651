// Stand-in of the host API: PreparePropertysEventArgs.
package kd.bos.entity.plugin;

public class PreparePropertysEventArgs {
}
