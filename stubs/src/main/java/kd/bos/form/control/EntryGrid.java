// Stand-in of the host API: the grid of an entry; its columns are the entry's fields.
package kd.bos.form.control;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.EntityType;
import kd.bos.form.control.events.RowClickEventListener;

public class EntryGrid extends AbstractGrid {
    private final List<RowClickEventListener> rowClickListeners = new ArrayList<>();

    public void addRowClickListener(RowClickEventListener listener) {
        rowClickListeners.add(listener);
    }

    public List<RowClickEventListener> getRowClickListeners() {
        return rowClickListeners;
    }

    /** One field control for each field of the entry. */
    public List<Control> getItems() {
        List<Control> items = new ArrayList<>();
        EntityType entry = getView().getModel().getDataEntityType().getAllEntities().get(getKey());
        for (IDataEntityProperty property : entry.getProperties()) {
            if (!property.getName().equals("id")) {
                items.add(getView().getControl(property.getName()));
            }
        }
        return items;
    }
}
