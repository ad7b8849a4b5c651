// Stand-in of the host API: ProgressEvent.
package kd.bos.form.control.events;

public class ProgressEvent {
}
