// Stand-in of the host API: the grid of a tree entry (rows with a parent id "pid").
package kd.bos.form.control;

public class TreeEntryGrid extends EntryGrid {
}
