// The example that plays the host: runs one scenario file (see the README) on the stand-in host and prints what happened.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.TypeUtils;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.CacheFactory;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.property.DateProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.dataentity.OperateOption;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.form.MessageBoxResult;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class Main {
    public static void main(String[] args) throws Exception {
        String text = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        for (String line : run(JSON.parseObject(text, Feature.OrderedField))) {
            System.out.println(line);
        }
    }

    /** Runs a scenario on a fresh stand-in host and returns the lines it prints. */
    public static List<String> run(JSONObject scenario) throws Exception {
        List<String> out = new ArrayList<>();
        Database.reset();
        CacheFactory.getCommonCacheFactory().clear();
        Host.clear();
        RequestContext.set(context(scenario.getJSONObject("context")));
        JSONObject config = scenario.getJSONObject("config");
        if (config != null) {
            for (String key : config.keySet()) {
                Host.set(key, config.getString(key));
            }
        }
        JSONArray sql = scenario.getJSONArray("sql");
        if (sql != null) {
            try (Connection c = Database.open()) {
                for (Object statement : sql) {
                    Database.executeScript(c, statement.toString());
                }
            }
        }
        JSONObject files = scenario.getJSONObject("files");
        if (files != null) {
            // Each path of the file service gets the content of a local file.
            for (String path : files.keySet()) {
                try (java.io.InputStream in = Files.newInputStream(Paths.get(files.getString(path)))) {
                    kd.bos.fileservice.FileServiceFactory.getAttachmentFileService().upload(
                            new kd.bos.fileservice.FileItem(Paths.get(path).getFileName().toString(), path, in));
                }
            }
        }
        JSONObject data = scenario.getJSONObject("data");
        if (data != null) {
            for (String entity : data.keySet()) {
                List<DynamicObject> objects = new ArrayList<>();
                for (Object row : data.getJSONArray(entity)) {
                    DynamicObject o = BusinessDataServiceHelper.newDynamicObject(entity);
                    fill(o, (JSONObject) row);
                    objects.add(o);
                }
                SaveServiceHelper.save(objects.toArray(new DynamicObject[0]));
            }
        }
        String start = scenario.getString("start");
        FormRunner form = scenario.getString("form") == null ? null : new FormRunner(scenario.getString("kind") == null
                ? "form" : scenario.getString("kind"), scenario.getString("form"), start, scenario.get("pk"), scenario.getJSONObject("params"));
        if (form != null && scenario.getString("parent") != null) {
            form.parent(scenario.getString("parent"));
        }
        JSONArray events = scenario.getJSONArray("events");
        int shown = showRecorded(out, 0);
        for (int i = 0; events != null && i < events.size(); i++) {
            JSONObject event = events.getJSONObject(i);
            String name = event.keySet().iterator().next();
            try {
                out.add(name + " -> " + show(form != null && FORM_EVENTS.contains(name) ? formEvent(form, name, event) : event(start, name, event)));
            } catch (InvocationTargetException e) {
                out.add(name + " -> threw " + e.getCause());
            } catch (RuntimeException e) {
                out.add(name + " -> threw " + e);
            }
            shown = showRecorded(out, shown);
        }
        ThreadPools.awaitTasks();
        showRecorded(out, shown);
        JSONArray print = scenario.getJSONArray("print");
        for (int i = 0; print != null && i < print.size(); i++) {
            String what = print.getString(i);
            out.add("== " + what);
            if (what.trim().toLowerCase().startsWith("select")) {
                DataSet ds = DB.queryDataSet("print", DBRoute.of("fi.eafc"), what);
                String[] names = ds.getRowMeta().getFieldNames();
                for (Row r : ds) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (int k = 0; k < names.length; k++) {
                        row.put(names[k], r.get(k));
                    }
                    out.add(show(row));
                }
            } else {
                for (DynamicObject row : Orm.query(what, null, null, "id", 0)) {
                    out.add(show(row.values()));
                }
            }
        }
        return out;
    }

    private static final List<String> FORM_EVENTS = java.util.Arrays.asList("preOpenForm", "registerListener",
            "afterCreateNewData", "afterBindData", "itemClick", "click", "propertyChanged", "beforeDoOperation",
            "afterDoOperation", "invokeOperation", "confirmCallBack", "closedCallBack", "selectRows", "entryRowDoubleClick",
            "beforeF7Select", "setSelectedRows", "setFilter", "query", "getValue");

    /** Adds what the host recorded since the given count; returns the new count. */
    private static int showRecorded(List<String> out, int shown) {
        List<String> recorded = Host.recorded();
        for (String line : recorded.subList(shown, recorded.size())) {
            out.add("  host: " + line);
        }
        return recorded.size();
    }

    /** An event a user's action sends to the form's plug-in. */
    private static Object formEvent(FormRunner form, String name, JSONObject event) {
        switch (name) {
            case "preOpenForm": return form.preOpenForm();
            case "registerListener": form.registerListener(); return null;
            case "afterCreateNewData": form.afterCreateNewData(); return null;
            case "afterBindData": form.afterBindData(); return null;
            case "itemClick": form.itemClick(event.getString(name)); return null;
            case "click": form.click(event.getString(name)); return null;
            case "propertyChanged":
                if (event.containsKey("row")) {
                    form.propertyChanged(event.getString(name), event.get("value"), event.getIntValue("row"));
                } else {
                    form.propertyChanged(event.getString(name), event.get("value"));
                }
                return form.getModel().getValue(event.getString(name));
            case "confirmCallBack":
                form.confirmCallBack(event.getString(name), MessageBoxResult.valueOf(event.getString("answer")));
                return null;
            case "closedCallBack": form.closedCallBack(event.getString(name), event.get("data")); return null;
            case "selectRows": form.selectRows(event.getString(name), event.getObject("rows", int[].class)); return null;
            case "entryRowDoubleClick": form.entryRowDoubleClick(event.getString(name), event.getIntValue("row")); return null;
            case "beforeF7Select": return form.beforeF7Select(event.getString(name));
            case "setSelectedRows": form.setSelectedRows(event.getJSONArray(name).toArray()); return null;
            case "setFilter": return form.setFilter();
            case "query": return form.query(new ReportQueryParam());
            // What a field of the form shows now.
            case "getValue": return form.getModel().getValue(event.getString(name));
            default: return form.invokeOperation(event.getString(name));
        }
    }

    private static Object event(String start, String name, JSONObject event) throws Exception {
        JSONArray args = event.getJSONArray("args") == null ? new JSONArray() : event.getJSONArray("args");
        switch (name) {
            case "upgrade": {
                // The host's upgrade framework reaches an upgrade service through its app's service factory.
                String[] path = event.getString("upgrade").split("/");
                return DispatchServiceHelper.invokeBizService(path[0], path[1], path[2], "afterExecuteSqlWithResult",
                        "1.0", "1", "fi.eafc", "standin.sql");
            }
            case "service": {
                String[] path = event.getString("service").split("/");
                return DispatchServiceHelper.invokeBizService(path[0], path[1], path[2], path[3], args.toArray());
            }
            case "call":
                return call(Class.forName(start), event.getString("call"), args,
                        event.getJSONArray("new") == null ? new JSONArray() : event.getJSONArray("new"));
            case "http":
                // A POST to a custom API servlet through the host's web layer.
                return WebHost.post(event.getString("http"), event.get("body"));
            case "operation": {
                // An operation on stored data entities, or on new ones made from the given rows.
                String entity = event.getString("entity");
                DynamicObject[] objects;
                if (event.containsKey("ids")) {
                    objects = BusinessDataServiceHelper.load(event.getJSONArray("ids").toArray(), EntityMetadataCache.getDataEntityType(entity));
                } else {
                    List<DynamicObject> list = new ArrayList<>();
                    for (Object row : event.getJSONArray("rows")) {
                        DynamicObject o = BusinessDataServiceHelper.newDynamicObject(entity);
                        fill(o, (JSONObject) row);
                        list.add(o);
                    }
                    objects = list.toArray(new DynamicObject[0]);
                }
                return OperationServiceHelper.executeOperate(event.getString("operation"), entity, objects, OperateOption.create());
            }
            default:
                throw new IllegalArgumentException("unknown event " + name);
        }
    }

    /**
     * Calls a method of the start class, static or on a new instance (made with the event's "new" arguments, if any);
     * of several methods of that name and arity, the first whose arguments convert is called.
     */
    private static Object call(Class<?> type, String method, JSONArray args, JSONArray newArgs) throws Exception {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.size()) {
                Object[] values;
                try {
                    values = arguments(args, m.getParameterTypes(), m.getGenericParameterTypes());
                } catch (RuntimeException e) {
                    continue;
                }
                return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : instance(type, newArgs), values);
            }
        }
        throw new IllegalArgumentException(type.getName() + " has no method " + method + " that takes " + args);
    }

    private static Object instance(Class<?> type, JSONArray newArgs) throws Exception {
        for (java.lang.reflect.Constructor<?> c : type.getDeclaredConstructors()) {
            if (c.getParameterCount() == newArgs.size()) {
                c.setAccessible(true);
                return c.newInstance(arguments(newArgs, c.getParameterTypes(), c.getGenericParameterTypes()));
            }
        }
        throw new IllegalArgumentException(type.getName() + " has no constructor that takes " + newArgs);
    }

    private static Object[] arguments(JSONArray args, Class<?>[] types, java.lang.reflect.Type[] generics) {
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = argument(args.get(i), types[i], generics[i]);
        }
        return values;
    }

    /**
     * A JSON value as the parameter type; {"entity": e, "ids": [...]} stands for the stored data entities,
     * {"filter": [property, cp, value]} for a QFilter (or a QFilter[] of one).
     */
    private static Object argument(Object value, Class<?> type, java.lang.reflect.Type generic) {
        if ((type == QFilter.class || type == QFilter[].class) && value instanceof JSONObject) {
            JSONArray f = ((JSONObject) value).getJSONArray("filter");
            QFilter filter = new QFilter(f.getString(0), f.getString(1), f.get(2));
            return type == QFilter.class ? filter : filter.toArray();
        }
        if ((type == DynamicObject[].class || type == DynamicObject.class) && value instanceof JSONObject) {
            JSONObject ref = (JSONObject) value;
            DynamicObject[] objects = BusinessDataServiceHelper.load(ref.getJSONArray("ids").toArray(),
                    EntityMetadataCache.getDataEntityType(ref.getString("entity")));
            return type == DynamicObject.class ? objects[0] : objects;
        }
        return TypeUtils.cast(value, generic, ParserConfig.getGlobalInstance());
    }

    private static RequestContext context(JSONObject json) {
        RequestContext c = new RequestContext();
        c.setTenantId("tenant1");
        c.setAccountId("account1");
        c.setUserId(1L);
        c.setOrgId(100000L);
        if (json != null) {
            if (json.containsKey("tenantId")) {
                c.setTenantId(json.getString("tenantId"));
            }
            if (json.containsKey("accountId")) {
                c.setAccountId(json.getString("accountId"));
            }
            if (json.containsKey("userId")) {
                c.setUserId(json.getLongValue("userId"));
            }
            if (json.containsKey("orgId")) {
                c.setOrgId(json.getLongValue("orgId"));
            }
            if (json.containsKey("userName")) {
                c.setUserName(json.getString("userName"));
            }
        }
        return c;
    }

    /** Sets the fields of a row; an entry or multi-basedata field takes an array. */
    static void fill(DynamicObject o, JSONObject row) {
        for (Map.Entry<String, Object> e : row.entrySet()) {
            IDataEntityProperty p = o.getDynamicObjectType().getProperty(e.getKey());
            Object v = e.getValue();
            if (p instanceof EntryProp) {
                for (Object item : (JSONArray) v) {
                    fill(o.getDynamicObjectCollection(e.getKey()).addNew(), (JSONObject) item);
                }
            } else if (p instanceof MulBasedataProp) {
                for (Object id : (JSONArray) v) {
                    o.getDynamicObjectCollection(e.getKey()).addNew().set("fbasedataid", id);
                }
            } else if (p instanceof DateProp && v != null) {
                o.set(e.getKey(), TypeUtils.castToDate(v));
            } else {
                o.set(e.getKey(), v);
            }
        }
    }

    static String show(Object value) {
        if (value instanceof DynamicObject) {
            return show(((DynamicObject) value).values());
        }
        if (value instanceof DynamicObjectCollection) {
            // A collection of data entities shows as the list of its rows' values.
            List<Object> rows = new ArrayList<>();
            for (DynamicObject row : (DynamicObjectCollection) value) {
                rows.add(row.values());
            }
            return show(rows);
        }
        try {
            if (value != null && !(value instanceof Map) && !(value instanceof java.util.Collection) && !value.getClass().isArray()
                    && JSON.toJSON(value) instanceof JSONObject && ((JSONObject) JSON.toJSON(value)).isEmpty()) {
                return value.toString();
            }
            // A reference inside a value shows as its primary key.
            com.alibaba.fastjson.serializer.ValueFilter references = (o, k, v) -> v instanceof DynamicObject ? ((DynamicObject) v).getPkValue() : v;
            return JSON.toJSONString(value, references, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect,
                    SerializerFeature.WriteDateUseDateFormat);
        } catch (com.alibaba.fastjson.JSONException | StackOverflowError e) {
            // A value that JSON cannot render (or that refers back to itself) shows as its text.
            return value.toString();
        }
    }
}
