// Stand-in of the host API: EntryGrid.
package kd.bos.form.control;

public class EntryGrid {
}
