// Stand-in of the host API: a check-box field.
package kd.bos.entity.property;

import kd.bos.dataentity.entity.DynamicObject;

public class BooleanProp extends FieldProp {
    @Override
    public Object newValue(DynamicObject owner) {
        return Boolean.FALSE;
    }

    @Override
    public Object toValue(DynamicObject owner, Object value) {
        if (value == null || value instanceof Boolean) {
            return value == null ? Boolean.FALSE : value;
        }
        return "1".equals(value.toString()) || "true".equalsIgnoreCase(value.toString());
    }
}
