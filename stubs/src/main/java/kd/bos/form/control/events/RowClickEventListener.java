// Stand-in of the host API: hears clicks and double clicks on grid rows.
package kd.bos.form.control.events;

public interface RowClickEventListener {
    default void entryRowClick(RowClickEvent event) {
    }

    default void entryRowDoubleClick(RowClickEvent event) {
    }
}
