// Stand-in of the host API: a text field; a new object holds "" in it, as the host's empty text.
package kd.bos.entity.property;

import kd.bos.dataentity.entity.DynamicObject;

public class TextProp extends FieldProp {
    @Override
    public Object newValue(DynamicObject owner) {
        return "";
    }
}
