// Stand-in of the host API: a multi-language text field; it holds an OrmLocaleValue.
package kd.bos.entity.property;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.OrmLocaleValue;

public class MuliLangTextProp extends TextProp {
    @Override
    public Object newValue(DynamicObject owner) {
        return new OrmLocaleValue();
    }

    @Override
    public Object toValue(DynamicObject owner, Object value) {
        return value == null || value instanceof OrmLocaleValue ? value : new OrmLocaleValue(value.toString());
    }
}
