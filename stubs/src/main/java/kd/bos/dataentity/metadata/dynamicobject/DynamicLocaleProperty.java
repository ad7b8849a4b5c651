// Stand-in of the host API: a multi-language text property.
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.OrmLocaleValue;

public class DynamicLocaleProperty extends DynamicSimpleProperty {
    @Override
    public Object newValue(DynamicObject owner) {
        return new OrmLocaleValue();
    }
}
