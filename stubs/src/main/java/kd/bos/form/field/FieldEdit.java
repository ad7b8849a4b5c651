// Stand-in of the host API: the control of a field; its property comes from the form's entity (or entry).
package kd.bos.form.field;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.EntityType;
import kd.bos.form.control.Control;
import standin.Host;

public class FieldEdit extends Control {
    public IDataEntityProperty getProperty() {
        for (EntityType type : getView().getModel().getDataEntityType().getAllEntities().values()) {
            if (type.getProperty(getKey()) != null) {
                return type.getProperty(getKey());
            }
        }
        return null;
    }

    public void setCaption(LocaleString caption) {
        Host.record("setCaption: " + getKey() + " " + caption);
    }

    /** Shows or hides the field in one part of the form ("s" names the grid). */
    public void setVisible(String type, boolean visible) {
        // The type argument is ignored and the change is only recorded; the host shows or hides
        // the field in the part of the form that type names.
        Host.record("setVisible: " + getKey() + " " + visible);
    }
}
