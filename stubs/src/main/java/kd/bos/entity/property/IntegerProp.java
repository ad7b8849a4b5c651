// Stand-in of the host API: an integer field.
package kd.bos.entity.property;

import kd.bos.dataentity.entity.DynamicObject;

public class IntegerProp extends FieldProp {
    @Override
    public Object newValue(DynamicObject owner) {
        return 0;
    }

    @Override
    public Object toValue(DynamicObject owner, Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value == null || value.toString().isEmpty() ? 0 : Integer.parseInt(value.toString().trim());
    }
}
