/*
 * Turns a set of named DynamicPropertyType values into platform property objects, as used in
 * entity metadata. add and addAll fill a name-to-type map, and getEntityProperties converts each
 * entry through createEntityProperty. That method selects a concrete property class for the type,
 * then sets the name, a display name equal to the name, and an alias equal to the name prefixed
 * with "f".
 */
package kd.eafc.common.mock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntryType;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.BigIntProp;
import kd.bos.entity.property.BooleanProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.CurrencyProp;
import kd.bos.entity.property.DateProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.IntegerProp;
import kd.bos.entity.property.LongProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.entity.property.MulComboProp;
import kd.bos.entity.property.MuliLangTextProp;
import kd.bos.entity.property.OrgProp;
import kd.bos.entity.property.TextProp;
import kd.bos.entity.property.UserProp;

public class DynamicObjectPropertyMocker {

    /**
     * A later add with the same key replaces the earlier type.
     */
    private Map<String, DynamicPropertyType> propertyMap = new HashMap<>();

    public DynamicObjectPropertyMocker  add(String key, DynamicPropertyType type){
        propertyMap.put(key, type);
        return this;
    }

    public DynamicObjectPropertyMocker addAll(Map<String, DynamicPropertyType> propMap){
        propertyMap.putAll(propMap);
        return this;
    }

    public List<IDataEntityProperty> getEntityProperties(){
        // The list follows HashMap iteration order, not the order in which the properties were
        // added.
        return propertyMap.entrySet().stream().map(entry -> createEntityProperty(entry.getValue(), entry.getKey())).collect(Collectors.toList());
    }

    public IDataEntityProperty createEntityProperty(DynamicPropertyType type, String name){
        DynamicProperty prop;
        switch (type){
            case TEXT : prop = new TextProp(); break;
            case MULTEXT : prop = new MuliLangTextProp(); break;
            case DATETIME : prop = new DateTimeProp(); break;
            case DATE : prop = new DateProp(); break;
            case DECIMAL : prop = new DecimalProp(); break;
            case AMOUNT : prop = new AmountProp(); break;
            case INTEGER : prop = new IntegerProp(); break;
            case LONG : prop = new LongProp(); break;
            case BIGINT : prop = new BigIntProp(); break;
            case BOOLEAN : prop = new BooleanProp(); break;
            case ENUM : prop = new ComboProp(); break;
            case MULENUM : prop = new MulComboProp(); break;
            case BASEDATA : prop = new BasedataProp(); break;
            case CURRENCY: prop = new CurrencyProp(); break;
            case ORG: prop = new OrgProp(); break;
            case USER: prop = new UserProp(); break;
            case MULBASEDATA : prop = new MulBasedataProp(); break;
            // An entry property is given "id" as its key field and a new EntryType for its rows.
            case ENTRY : prop = new EntryProp();
                ((EntryProp) prop).setKeyFieldId("id");
                ((EntryProp) prop).setItemType(new EntryType());
                break;
            // ATTACHMENT and CUSTOM have no case of their own and become a plain DynamicProperty.
            default : prop = new DynamicProperty(); break;
        }
        prop.setName(name);
        prop.setDisplayName(new LocaleString(name));
        // For example, a property named "amount" gets the alias "famount".
        prop.setAlias("f" + name);
        return prop;
    }
}
