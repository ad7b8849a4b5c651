// Stand-in of the host API: ClosedCallBackEvent.
package kd.bos.form.events;

public class ClosedCallBackEvent {
}
