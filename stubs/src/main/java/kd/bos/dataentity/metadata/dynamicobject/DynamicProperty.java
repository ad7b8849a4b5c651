// Stand-in of the host API: a property of a dynamic type; the alias is its column.
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;

public class DynamicProperty implements IDataEntityProperty {
    private String _name;
    private String _alias;
    private Class<?> _propertyType = Object.class;
    private Object _defaultValue;
    private Boolean _hasDefaultValue = Boolean.FALSE;
    private LocaleString displayName;
    private IDataEntityType parent;

    public DynamicProperty() {
    }

    public DynamicProperty(String name, Class<?> propertyType, Object defaultValue) {
        this._name = name;
        this._propertyType = propertyType;
        this._defaultValue = defaultValue;
        this._hasDefaultValue = defaultValue != null;
    }

    @Override
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        this._name = name;
    }

    @Override
    public String getAlias() {
        return _alias;
    }

    public void setAlias(String alias) {
        this._alias = alias;
    }

    @Override
    public LocaleString getDisplayName() {
        return displayName == null ? new LocaleString(_name) : displayName;
    }

    public void setDisplayName(LocaleString displayName) {
        this.displayName = displayName;
    }

    @Override
    public IDataEntityType getParent() {
        return parent;
    }

    public void setParent(IDataEntityType parent) {
        this.parent = parent;
    }

    @Override
    public Class<?> getPropertyType() {
        return _propertyType;
    }

    public Object getDefaultValue() {
        return _defaultValue;
    }

    @Override
    public Object getValue(Object dataEntity) {
        return ((DynamicObject) dataEntity).get(_name);
    }

    @Override
    public void setValue(Object dataEntity, Object value) {
        ((DynamicObject) dataEntity).set(_name, value);
    }

    public void setValueFast(Object dataEntity, Object value) {
        ((DynamicObject) dataEntity).values().put(_name, value);
    }

    /** The value a new object starts with. */
    public Object newValue(DynamicObject owner) {
        return _defaultValue;
    }

    /** Turns a value given to DynamicObject.set into the value this property holds. */
    public Object toValue(DynamicObject owner, Object value) {
        return value;
    }
}
