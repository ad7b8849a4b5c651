// Stand-in of the host API: AfterDoOperationEventArgs.
package kd.bos.form.events;

public class AfterDoOperationEventArgs {
}
