// Stand-in of the host API: MessageBoxClosedEvent.
package kd.bos.form.events;

public class MessageBoxClosedEvent {
}
