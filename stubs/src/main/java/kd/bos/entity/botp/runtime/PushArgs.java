// Stand-in of the host API: PushArgs.
package kd.bos.entity.botp.runtime;

public class PushArgs {
}
