// Stand-in of the host API: BeforeDoOperationEventArgs.
package kd.bos.form.events;

public class BeforeDoOperationEventArgs {
}
