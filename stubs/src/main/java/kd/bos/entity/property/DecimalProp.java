// Stand-in of the host API: a decimal field.
package kd.bos.entity.property;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;

public class DecimalProp extends FieldProp {
    @Override
    public Object newValue(DynamicObject owner) {
        return BigDecimal.ZERO;
    }

    @Override
    public Object toValue(DynamicObject owner, Object value) {
        if (value == null || value instanceof BigDecimal) {
            return value;
        }
        return new BigDecimal(value.toString());
    }
}
