// Stand-in of the host API: RowClickEvent.
package kd.bos.form.control.events;

public class RowClickEvent {
}
