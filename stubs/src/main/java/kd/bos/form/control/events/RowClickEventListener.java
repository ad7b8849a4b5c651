// Stand-in of the host API: RowClickEventListener.
package kd.bos.form.control.events;

public interface RowClickEventListener {
}
