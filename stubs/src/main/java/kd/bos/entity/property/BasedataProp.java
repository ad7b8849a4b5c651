// Stand-in of the host API: a reference to another entity; an id set on it loads the referenced row.
package kd.bos.entity.property;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class BasedataProp extends FieldProp {
    private String baseEntityId;
    private String typeField;

    public String getBaseEntityId() {
        return baseEntityId;
    }

    public void setBaseEntityId(String baseEntityId) {
        this.baseEntityId = baseEntityId;
    }

    /** The field whose value names the target entity, for a reference to several kinds. */
    public String getTypeField() {
        return typeField;
    }

    public void setTypeField(String typeField) {
        this.typeField = typeField;
    }

    /** The target entity of this reference on the given object. */
    public String targetEntity(DynamicObject owner) {
        if (typeField != null && owner != null && owner.containsProperty(typeField)) {
            String kind = owner.getString(typeField);
            if (kind != null && !kind.isEmpty()) {
                return kind;
            }
        }
        return baseEntityId;
    }

    @Override
    public Object toValue(DynamicObject owner, Object value) {
        if (value == null || value instanceof DynamicObject) {
            return value;
        }
        String text = value.toString();
        if (text.isEmpty() || "0".equals(text)) {
            return null;
        }
        String target = targetEntity(owner);
        Object id = value instanceof String && !text.chars().allMatch(Character::isDigit) ? text : Long.valueOf(text);
        DynamicObject ref = BusinessDataServiceHelper.loadSingle(id, target);
        if (ref == null) {
            ref = new DynamicObject(EntityMetadataCache.getDataEntityType(target));
            ref.set("id", id);
        }
        return ref;
    }
}
