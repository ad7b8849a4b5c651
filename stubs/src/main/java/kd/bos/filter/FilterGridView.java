// Stand-in of the host API: the grid of filter columns inside a filter area.
package kd.bos.filter;

import java.util.ArrayList;
import java.util.List;

import kd.bos.form.control.Control;

public class FilterGridView extends Control {
    private final List<FilterColumn> items = new ArrayList<>();

    public List<FilterColumn> getItems() {
        return items;
    }
}
