// Stand-in of the host API: a date field.
package kd.bos.entity.property;

import java.util.Calendar;

import kd.bos.dataentity.entity.DynamicObject;

public class DateProp extends FieldProp {
    @Override
    public Object toValue(DynamicObject owner, Object value) {
        return value instanceof Calendar ? ((Calendar) value).getTime() : value;
    }
}
