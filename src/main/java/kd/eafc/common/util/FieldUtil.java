/*
 * Sets field values on a form's data model, either directly or wrapped in beginInit/endInit
 * followed by a view refresh. The isCreateNewData flag picks the path for all calls.
 * setFieldValueWithDefault looks up the field's default from its form control and writes it
 * through the same path.
 */
package kd.eafc.common.util;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.property.FieldProp;
import kd.bos.form.control.Control;
import kd.bos.form.field.FieldEdit;
import kd.bos.form.plugin.AbstractFormPlugin;

public class FieldUtil {
    private AbstractFormPlugin formPlugin;
    private IDataModel dataModel;
    /**
     * When true, values go straight to dataModel.setValue; when false, which is the two-argument
     * constructor's default, they are routed through setFieldValueForSafe.
     */
    private boolean isCreateNewData;

    public FieldUtil(AbstractFormPlugin formPlugin, IDataModel dataModel) {
        this.formPlugin = formPlugin;
        this.dataModel = dataModel;
        this.isCreateNewData = false;
    }

    public FieldUtil(AbstractFormPlugin formPlugin, IDataModel dataModel, boolean isCreateNewData) {
        this.formPlugin = formPlugin;
        this.dataModel = dataModel;
        this.isCreateNewData = isCreateNewData;
    }

    /**
     * 给字段设置默认值
     * @param fieldName 字段名
     * @param row 行号
     */
    public void setFieldValueWithDefault(String fieldName, int row) {
        Object defaultValue = getDefaultValue(fieldName);
        if (defaultValue != null) {
            // The default is written in its toString form; a null default leaves the field
            // unchanged.
            setFieldValue(fieldName, defaultValue.toString(), row);
        }
    }

    /**
     * 获取字段默认值
     * @param fieldName 字段名
     * @return 字段默认值
     */
    private Object getDefaultValue(String fieldName) {
        // A field with no control on the view gives null, so no value is set.
        Control control = formPlugin.getView().getControl(fieldName);
        if (control == null) {
            return null;
        }
        // The control must be a FieldEdit whose property is a FieldProp, or the casts throw
        // ClassCastException.
        FieldEdit fieldEdit = (FieldEdit) control;
        IDataEntityProperty property = fieldEdit.getProperty();
        FieldProp fieldProp = (FieldProp) property;
        return fieldProp.getDefValue();
    }

    /**
     * 给字段赋值
     * @param fieldName 字段名
     * @param fieldValue 字段值
     * @param row 行号
     */
    public void setFieldValue(String fieldName, Object fieldValue, int row) {
        if (isCreateNewData) {
            dataModel.setValue(fieldName, fieldValue, row);
        } else {
            setFieldValueForSafe(fieldName, fieldValue, row);
        }
    }

    /**
     * 给字段赋值（安全版，在beginInit/endInit之间赋值后刷新视图）
     * @param fieldName 字段名
     * @param fieldValue 字段值
     * @param row 行号
     */
    private void setFieldValueForSafe(String fieldName, Object fieldValue, int row) {
        dataModel.beginInit();
        dataModel.setValue(fieldName, fieldValue, row);
        dataModel.endInit();
        // Refreshes only the given field and row, after endInit.
        formPlugin.getView().updateView(fieldName, row);
    }
}
