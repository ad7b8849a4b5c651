// Stand-in of the host API: AddValidatorsEventArgs.
package kd.bos.entity.plugin;

public class AddValidatorsEventArgs {
}
