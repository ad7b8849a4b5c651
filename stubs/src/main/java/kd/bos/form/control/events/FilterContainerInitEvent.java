// Stand-in of the host API: FilterContainerInitEvent.
package kd.bos.form.control.events;

public class FilterContainerInitEvent {
}
