// Stand-in of the host API: turns the control state a page cache keeps as JSON back into objects.
package kd.bos.form;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.bos.entity.filter.FilterParameter;
import kd.bos.orm.query.QFilter;

public class ControlTypes {
    /** The JSON kept for a filter parameter: {"_Type_":"FilterParameter","QFilters":[serialized filters]}. */
    public static String toJsonString(FilterParameter parameter) {
        JSONObject json = new JSONObject(true);
        json.put("_Type_", "FilterParameter");
        JSONArray filters = new JSONArray();
        for (QFilter filter : parameter.getQFilters()) {
            filters.add(filter.toSerializedString());
        }
        json.put("QFilters", filters);
        return json.toJSONString();
    }

    public static Object fromJsonStringToObj(String text) {
        JSONObject json = JSONObject.parseObject(text);
        if (!"FilterParameter".equals(json.getString("_Type_"))) {
            throw new IllegalArgumentException("unknown control type " + json.getString("_Type_"));
        }
        List<QFilter> filters = new ArrayList<>();
        for (Object filter : json.getJSONArray("QFilters")) {
            filters.add(QFilter.fromSerializedString(filter.toString()));
        }
        FilterParameter parameter = new FilterParameter();
        parameter.getQFilters().addAll(filters);
        return parameter;
    }
}
