// Stand-in of the host API: the focused and selected rows of a grid, with the rest of its client state.
package kd.bos.form.control;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntryState {
    private int focusRow = -1;
    private int[] selectedRows = new int[0];
    private final Map<String, Object> state = new HashMap<>();

    public int getFocusRow() {
        return focusRow;
    }

    public int[] getSelectedRows() {
        return selectedRows;
    }

    /** The client state by name; "selRows" holds the selected rows. */
    public Object get(String key) {
        return state.get(key);
    }

    /** A user selects rows; the first becomes the focused row. */
    public void select(int... rows) {
        selectedRows = rows;
        focusRow = rows.length == 0 ? -1 : rows[0];
        List<Integer> list = new ArrayList<>();
        for (int row : rows) {
            list.add(row);
        }
        state.put("selRows", list);
    }
}
