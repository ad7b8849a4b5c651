// The host side of a form run: binds a plug-in to a new view and model and sends it the events a user would cause.
package standin;

import java.util.EventObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.form.FormShowParameter;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.AbstractGrid;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.BillList;
import kd.bos.mvc.form.FormModel;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.mvc.report.ReportView;
import kd.bos.orm.query.QFilter;

public class FormRunner {
    private final FormView view;
    private final AbstractFormPlugin plugin;
    private final Object pkId;
    private boolean cancelled;
    private String cancelMessage;

    /**
     * Opens a form of this kind ("form", "bill", "list" or "report") on its form id, with the plug-in class and the
     * custom parameters; a bill or form with a primary key shows that stored object, otherwise a new one.
     */
    public FormRunner(String kind, String formId, String pluginClass, Object pkId, Map<String, Object> customParams)
            throws ReflectiveOperationException {
        this.pkId = pkId;
        FormShowParameter parameter = "bill".equals(kind) ? new BillShowParameter() : new FormShowParameter();
        parameter.setFormId(formId);
        if (parameter instanceof BillShowParameter) {
            ((BillShowParameter) parameter).setPkId(pkId);
        }
        if ("form".equals(kind) || "bill".equals(kind)) {
            parameter.setStatus(pkId == null ? OperationStatus.ADDNEW : OperationStatus.EDIT);
        }
        if (customParams != null) {
            parameter.setCustomParams(customParams);
        }
        if ("list".equals(kind)) {
            view = new ListView(parameter);
        } else if ("report".equals(kind)) {
            view = new ReportView(parameter);
        } else {
            view = new FormView(parameter);
        }
        plugin = (AbstractFormPlugin) Class.forName(pluginClass).getDeclaredConstructor().newInstance();
        view.addPlugin(plugin);
    }

    /** The form was opened from a page of this form id (without plug-ins). */
    public FormRunner parent(String formId) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId(formId);
        view.setParentView(new FormView(parameter));
        return this;
    }

    public FormView getView() {
        return view;
    }

    public FormModel getModel() {
        return view.getModel();
    }

    public AbstractFormPlugin getPlugin() {
        return plugin;
    }

    /** Asks the plug-in before opening; a cancelled form stays closed to every later event. */
    public Map<String, Object> preOpenForm() {
        PreOpenFormEventArgs e = new PreOpenFormEventArgs(view.getFormShowParameter());
        plugin.preOpenForm(e);
        cancelled = e.isCancel();
        cancelMessage = e.getCancelMessage();
        if (cancelled) {
            Host.record("open cancelled: " + view.getEntityId() + " " + cancelMessage);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("cancel", cancelled);
        result.put("message", cancelMessage);
        return result;
    }

    /** The form is open: its data object is there (loaded or new), unless its opening was cancelled. */
    private void open() {
        if (cancelled) {
            throw new IllegalStateException("the form " + view.getEntityId() + " did not open: " + cancelMessage);
        }
        if (getModel().getDataEntity() == null) {
            if (pkId == null) {
                getModel().createNewData();
            } else {
                getModel().load(pkId);
            }
        }
    }

    public void registerListener() {
        open();
        plugin.initialize();
        plugin.registerListener(new EventObject(view));
    }

    public void afterCreateNewData() {
        open();
        plugin.afterCreateNewData(new EventObject(view));
    }

    public void afterBindData() {
        open();
        plugin.beforeBindData(new EventObject(view));
        plugin.afterBindData(new EventObject(view));
    }

    public void itemClick(String itemKey) {
        open();
        view.itemClick(itemKey);
    }

    public void click(String key) {
        open();
        view.click(key);
    }

    /** A user changes a field (of the focused row, for an entry field). */
    public void propertyChanged(String key, Object value) {
        open();
        getModel().setValue(key, value);
    }

    /** A user changes a field of one entry row. */
    public void propertyChanged(String key, Object value, int row) {
        open();
        getModel().setValue(key, value, row);
    }

    /** A user invokes an operation: beforeDoOperation, the host's operation, afterDoOperation. */
    public OperationResult invokeOperation(String operateKey) {
        open();
        return view.invokeOperation(operateKey);
    }

    public void confirmCallBack(String callBackId, MessageBoxResult result) {
        open();
        view.confirmCallBack(callBackId, result);
    }

    public void closedCallBack(String actionId, Object returnData) {
        open();
        view.closedCallBack(actionId, returnData);
    }

    /** A user focuses and selects rows of a grid (an entry's rows also become its current rows). */
    public void selectRows(String gridKey, int... rows) {
        open();
        AbstractGrid grid = view.getControl(gridKey);
        grid.getEntryState().select(rows);
        if (grid instanceof EntryGrid) {
            getModel().setEntryCurrentRowIndex(gridKey, rows.length == 0 ? -1 : rows[0]);
        }
    }

    public void entryRowDoubleClick(String gridKey, int row) {
        selectRows(gridKey, row);
        EntryGrid grid = view.getControl(gridKey);
        for (RowClickEventListener listener : grid.getRowClickListeners()) {
            listener.entryRowDoubleClick(new RowClickEvent(grid, row));
        }
    }

    /** A user opens the selector of a reference field; returns the filters the listeners added. */
    public List<QFilter> beforeF7Select(String key) {
        open();
        BasedataEdit edit = view.getControl(key);
        BeforeF7SelectEvent e = new BeforeF7SelectEvent(edit);
        for (BeforeF7SelectListener listener : edit.getBeforeF7SelectListeners()) {
            listener.beforeF7Select(e);
        }
        Host.record("beforeF7Select: " + key + " " + e.getCustomQFilters());
        return e.getCustomQFilters();
    }

    /** A user selects rows of a list by primary key. */
    public void setSelectedRows(Object... primaryKeys) {
        open();
        ((ListView) view).setSelectedRows(primaryKeys);
    }

    /** A list builds its query filter; returns it. */
    public List<QFilter> setFilter() {
        open();
        ((ListView) view).setFilter();
        return view.<BillList>getControl("billlistap").getQueryFilterParameter().getQFilters();
    }

    /** A user runs a report's query. */
    public ReportQueryParam query(ReportQueryParam param) {
        open();
        return ((ReportView) view).query(param);
    }
}
