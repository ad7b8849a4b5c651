// Stand-in of the host API: a field of a form; its alias is its column.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;

public class FieldProp extends DynamicSimpleProperty {
    public Object getDefValue() {
        return getDefaultValue();
    }
}
