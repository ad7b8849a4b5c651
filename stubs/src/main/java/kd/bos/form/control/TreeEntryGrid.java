// Stand-in of the host API: TreeEntryGrid.
package kd.bos.form.control;

public class TreeEntryGrid {
}
