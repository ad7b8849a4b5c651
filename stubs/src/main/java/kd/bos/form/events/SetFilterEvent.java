// Stand-in of the host API: SetFilterEvent.
package kd.bos.form.events;

public class SetFilterEvent {
}
