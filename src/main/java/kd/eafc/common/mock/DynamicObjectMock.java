/*
 * A DynamicObject whose primary-key value is read from its "id" property, and which returns null
 * when the type has no such property.
 */
package kd.eafc.common.mock;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class DynamicObjectMock extends DynamicObject {

    public DynamicObjectMock(DynamicObjectType type){
        super(type);
    }

    @Override
    public Object getPkValue() {
        return this.containsProperty("id") ? this.get("id") :null ;
    }

}
