// Stand-in of the host API: a column of a list or report filter.
package kd.bos.filter;

import java.util.ArrayList;
import java.util.List;

import kd.bos.list.ControlContext;

public class FilterColumn {
    private String fieldName;
    private ControlContext context;
    private final List<Object> defaultValues = new ArrayList<>();

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public ControlContext getContext() {
        return context;
    }

    public void setContext(ControlContext context) {
        this.context = context;
    }

    public List<Object> getDefaultValues() {
        return defaultValues;
    }

    public void setDefaultValue(Object value) {
        defaultValues.clear();
        defaultValues.add(value);
    }
}
