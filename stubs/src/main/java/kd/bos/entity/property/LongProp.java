// Stand-in of the host API: a long integer field.
package kd.bos.entity.property;

import kd.bos.dataentity.entity.DynamicObject;

public class LongProp extends FieldProp {
    @Override
    public Object newValue(DynamicObject owner) {
        return 0L;
    }

    @Override
    public Object toValue(DynamicObject owner, Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value == null || value.toString().isEmpty() ? 0L : Long.parseLong(value.toString().trim());
    }
}
