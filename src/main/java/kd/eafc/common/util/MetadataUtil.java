/*
 * Helpers over the BOS entity metadata model. They read combo item display names, show or hide a
 * container's child controls, load an entity type from a form number, and print a type's parent
 * chain. They also check whether a dynamic object's type has a property, read a field's display
 * name from a form control, and resolve one- or two-part field keys to properties.
 * getFormEntityType queries the form meta table first and then reads the type from
 * EntityMetadataCache. setContainerVisible is the one method that changes the view.
 */
package kd.eafc.common.util;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.ValueMapItem;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.form.container.Container;
import kd.bos.form.control.Control;
import kd.bos.form.field.FieldEdit;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 元数据工具类.
 * 
 */
public class MetadataUtil {
    private static final Log logger = LogFactory.getLog(MetadataUtil.class);
    /**
     * Form metadata entity queried by getFormEntityType to map a form number to its entity number.
     */
    public static final String BOS_FORM_META = "bos_formmeta";

    /**
     * 获取combo值的子项显示名称。
     * 
     * @param metaType
     *            元数据
     * @param fieldKey
     *            字段编码
     * @param value
     *            要获取的子项值
     * @return 值
     */
    public static String getComboProperty(IDataEntityType metaType, String fieldKey, String value) {
        // The first property named fieldKey is used. A missing field, a non-combo field or a value
        // matching no item all give "". A matching item's name is returned in the current locale.
        // value must not be null when the combo has items, because value.equals is called on it.
        Optional<IDataEntityProperty> firstOpt =
            metaType.getProperties().stream().filter(item -> fieldKey.equals(item.getName())).findFirst();
        String ret = "";
        if (firstOpt.isPresent()) {
            IDataEntityProperty property = firstOpt.get();
            if (property instanceof ComboProp) {
                List<ValueMapItem> comboItems = ((ComboProp)property).getComboItems();
                Optional<String> valueFirstOpt = comboItems.stream().filter(item -> value.equals(item.getValue()))
                    .map(item -> item.getName().getLocaleValue()).findFirst();
                if (valueFirstOpt.isPresent()) {
                    ret = valueFirstOpt.get();
                }
            } else {
                ret = "";
            }
        }
        return ret;
    }

    /**
     * 获取combo值的子项显示名称。
     * 
     * @param property
     *            属性
     * @param value
     *            要获取的子项值
     * @return 值
     */
    public static String getComboProperty(IDataEntityProperty property, String value) {
        // Same item lookup as above for a property already in hand; a null property also gives "".
        String ret = "";
        if (property != null) {
            if (property instanceof ComboProp) {
                List<ValueMapItem> comboItems = ((ComboProp)property).getComboItems();
                Optional<String> valueFirstOpt = comboItems.stream().filter(item -> value.equals(item.getValue()))
                    .map(item -> item.getName().getLocaleValue()).findFirst();
                if (valueFirstOpt.isPresent()) {
                    ret = valueFirstOpt.get();
                }
            } else {
                ret = "";
            }
        }
        return ret;
    }

    /**
     * 设置容器分组控件动态的显示和隐藏
     *
     * @param container
     *            容器
     * @param isVisible
     *            可见
     */
    public static void setContainerVisible(Container container, boolean isVisible) {
        // 获取容器组内控件的 key
        List<String> itemKeyList = container.getItems().stream().map(Control::getKey).collect(Collectors.toList());
        // 设置Container下控件的显示隐藏
        for (String key : itemKeyList) {
            // Only the container's direct items are affected, and each key is set on the
            // container's view in turn.
            container.getView().setVisible(isVisible, key);
        }
    }

    /**
     * 获取单据orm实体的元数据
     * 
     * @param formId
     *            单据id
     * @return 实体类型
     */
    public static MainEntityType getFormEntityType(String formId) {
        // The form's meta row stores the entity number in basedatafield.number, and that number,
        // not formId, is what EntityMetadataCache loads. A form without a row is logged and gives
        // null, so callers must check.
        DynamicObject queryOne = QueryServiceHelper.queryOne(BOS_FORM_META, "basedatafield.number",
            new QFilter("number", QCP.equals, formId).toArray());
        if (queryOne == null) {
            logger.error("表单实体数据不存在，formId:" + formId);
            return null;
        }
        String entityNumber = queryOne.getString("basedatafield.number");
        MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(entityNumber);
        return dataEntityType;
    }

    /**
     * 获取类型的继承树
     * 
     * @param dataEntityType
     *            实体类型
     * @return 继承树字符串
     */
    public static String getParentTree(IDataEntityType dataEntityType) {
        // The method recurses up getParent and joins names with " -> ", e.g. "child -> base ->
        // root". "not parent" appears only when the top call receives null, because recursion
        // continues only on a non-null parent.
        if (dataEntityType == null) {
            return "not parent";
        }
        String ret = dataEntityType.getName();

        IDataEntityType parent = dataEntityType.getParent();
        if (parent != null) {
            ret = ret + " -> " + getParentTree(parent);
        }

        return ret;
    }

    /**
     * 动态对象判断属性存不存在
     *
     * @param billObj
     *            动态对象
     * @param key
     *            要判断的字段key
     * @return 是否存在
     */
    public static boolean existProperty(DynamicObject billObj, String key) {
        // Only the top-level property names of the object's type are compared, using
        // StringUtil.equals.
        DataEntityPropertyCollection properties = billObj.getDynamicObjectType().getProperties();
        return properties.stream().anyMatch(item -> StringUtil.equals(key, item.getName()));
    }

    /**
     * 根据控件key获取表单字段名称
     *
     * @param plugin
     *            实例
     * @param fieldKey
     *            字段key
     * @return 名称
     */
    public static String getFormFieldName(AbstractFormPlugin plugin, String fieldKey) {
        // The generic getControl returns the control for fieldKey as a FieldEdit. With no
        // property, the localized unknown-name text is returned, while a property with no display
        // name gives "", so the two cases stay distinct.
        FieldEdit control = plugin.getView().getControl(fieldKey);
        IDataEntityProperty property = control.getProperty();
        if (property != null) {
            LocaleString displayName = property.getDisplayName();
            if (displayName != null) {
                return displayName.getLocaleValue();
            } else {
                return "";
            }
        }
        return ResManager.loadKDString("未知名称", "MetadataUtil_0", "eafc-base");
    }

    /**
     * 获取动态属性.
     *
     * @param billType
     *            单据元属性
     * @param fieldKey
     *            字段名
     * @return 动态属性
     */
    public static DynamicProperty getDynamicPropertyByField(MainEntityType billType, String fieldKey) {
        // A one-segment key such as "billno" is read from the main entity. With two segments, the
        // first is tried as an entity name, as in "entryentity.qty". If no entity has that name
        // and the main field is base data, as in "customer.name", the second segment is read from
        // the referenced base data type. Segments after the second are ignored, and null is
        // returned when the first segment is neither an entity nor a base data field.
        Map<String, EntityType> allEntities = billType.getAllEntities();
        String[] splitArr = fieldKey.split("\\.");
        String firstKey = splitArr[0];
        if (splitArr.length == 1) {
            return billType.getProperty(firstKey);
        }
        String secKey = splitArr[1];
        EntityType entityType = allEntities.get(firstKey);
        if (entityType == null) {
            DynamicProperty firstProperty = billType.getProperty(firstKey);
            if (firstProperty instanceof BasedataProp) {
                MainEntityType baseProp =
                    EntityMetadataCache.getDataEntityType(((BasedataProp)firstProperty).getBaseEntityId());
                return baseProp.getProperty(secKey);
            }
            return null;
        }
        return entityType.getProperty(secKey);
    }
}
