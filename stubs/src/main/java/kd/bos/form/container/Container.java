// Stand-in of the host API: a control holding other controls.
package kd.bos.form.container;

import java.util.ArrayList;
import java.util.List;

import kd.bos.form.control.Control;

public class Container extends Control {
    private final List<Control> items = new ArrayList<>();

    /** The controls inside; the stand-in has no layout, so only those placed here. */
    public List<Control> getItems() {
        return items;
    }
}
