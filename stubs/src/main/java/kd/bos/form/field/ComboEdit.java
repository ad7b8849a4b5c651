// Stand-in of the host API: the control of a drop-down field.
package kd.bos.form.field;

import java.util.List;
import java.util.stream.Collectors;

import standin.Host;

public class ComboEdit extends FieldEdit {
    /**
     * Only records the items here; the host's control replaces the options the user sees in the
     * drop-down.
     */
    public void setComboItems(List<ComboItem> comboItems) {
        Host.record("setComboItems: " + getKey() + " " + comboItems.stream()
                .map(item -> item.getValue() + "=" + item.getCaption()).collect(Collectors.toList()));
    }
}
