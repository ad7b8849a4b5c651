// Stand-in of the host API: ItemClickEvent.
package kd.bos.form.control.events;

public class ItemClickEvent {
}
