// Stand-in of the host API: BeforeClosedEvent.
package kd.bos.form.events;

public class BeforeClosedEvent {
}
