// Stand-in of the host API: an entry of a form; its rows are stored in the entry table.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.entity.EntryType;

public class EntryProp extends DynamicCollectionProperty {
    private String keyFieldId = "id";

    public void setKeyFieldId(String keyFieldId) {
        this.keyFieldId = keyFieldId;
    }

    public EntryType getItemType() {
        return (EntryType) getDynamicCollectionItemPropertyType();
    }
}
