// Stand-in of the host API: an open form: its model, page cache and controls, its plug-ins, and a record of what a user sees.
package kd.bos.mvc.form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.fastjson.JSON;

import kd.bos.bill.BillShowParameter;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.ext.form.control.CountDown;
import kd.bos.filter.FilterContainer;
import kd.bos.form.CloseCallBack;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.Button;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.TreeEntryGrid;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.ItemClickListener;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.FieldEdit;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.BillList;
import kd.bos.report.ReportList;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import standin.Host;

public class FormView implements IFormView {
    private static final Map<String, FormView> OPEN_VIEWS = new ConcurrentHashMap<>();
    private static final AtomicLong PAGES = new AtomicLong();

    private final String pageId = "page" + PAGES.incrementAndGet();
    private final FormShowParameter parameter;
    private final FormModel model;
    private final PageCache pageCache = new PageCache();
    private final Map<String, Control> controls = new HashMap<>();
    private final List<AbstractFormPlugin> plugins = new ArrayList<>();
    private final Map<ItemClickListener, Control> itemClickListeners = new LinkedHashMap<>();
    private final Map<String, List<AbstractFormPlugin>> clickListeners = new HashMap<>();
    private final Map<String, ConfirmCallBackListener> confirmations = new HashMap<>();
    private final Map<String, CloseCallBack> closeCallBacks = new HashMap<>();
    private FormView parentView;
    private String recordPrefix = "";

    public FormView(FormShowParameter parameter) {
        this.parameter = parameter;
        this.model = new FormModel(this, EntityMetadataCache.getDataEntityType(parameter.getFormId()));
        OPEN_VIEWS.put(pageId, this);
    }

    public void addPlugin(AbstractFormPlugin plugin) {
        plugin.setView(this);
        plugins.add(plugin);
    }

    public List<AbstractFormPlugin> getPlugins() {
        return plugins;
    }

    public void setParentView(FormView parentView) {
        this.parentView = parentView;
        parentView.recordPrefix = "parent " + parentView.getEntityId() + " ";
    }

    /** Notes what the user of this form sees; a parent form's notes say so. */
    protected void record(String what, Object details) {
        Host.record(recordPrefix + what + ": " + details);
    }

    @Override
    public String getPageId() {
        return pageId;
    }

    @Override
    public String getEntityId() {
        return parameter.getFormId();
    }

    @Override
    public FormShowParameter getFormShowParameter() {
        return parameter;
    }

    @Override
    public FormModel getModel() {
        return model;
    }

    @Override
    public IPageCache getPageCache() {
        return pageCache;
    }

    @Override
    public IFormView getParentView() {
        return parentView;
    }

    @Override
    public IFormView getView(String pageId) {
        return pageId == null ? null : OPEN_VIEWS.get(pageId);
    }

    @Override
    public boolean existView(String pageId) {
        return pageId != null && OPEN_VIEWS.containsKey(pageId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Control> T getControl(String key) {
        return (T) controls.computeIfAbsent(key, this::newControl);
    }

    /**
     * The kind of control a key names: an entry of the form is a grid (a tree grid when its rows have "pid"), a
     * field is an edit of its kind, and the host's standard keys name lists, toolbars, count-downs, filters and
     * progress bars.
     */
    private Control newControl(String key) {
        MainEntityType type = model.getDataEntityType();
        EntityType entry = type.getAllEntities().get(key);
        IDataEntityProperty field = null;
        for (EntityType t : type.getAllEntities().values()) {
            if (field == null) {
                field = t.getProperty(key);
            }
        }
        Control control;
        if (entry != null && entry != type) {
            control = entry.getProperty("pid") != null ? new TreeEntryGrid() : new EntryGrid();
        } else if (field instanceof BasedataProp) {
            control = new BasedataEdit();
        } else if (field instanceof ComboProp) {
            control = new ComboEdit();
        } else if (field != null) {
            control = new FieldEdit();
        } else if (key.equals("billlistap")) {
            control = new BillList();
        } else if (key.equals("reportlistap")) {
            control = new ReportList();
        } else if (key.contains("toolbar")) {
            control = new Toolbar();
        } else if (key.contains("countdown")) {
            control = new CountDown();
        } else if (key.contains("filtercontainer")) {
            control = new FilterContainer();
        } else if (key.contains("progressbar")) {
            control = new ProgressBar();
        } else {
            control = new Control();
        }
        control.setKey(key);
        control.setView(this);
        return control;
    }

    public void addItemClickListener(Control source, ItemClickListener listener) {
        // Listeners are keyed by plug-in, so a plug-in added for several toolbars keeps only the
        // first toolbar as its source, and itemClick passes that control whichever toolbar was
        // clicked; the host raises the click on the toolbar that was clicked.
        itemClickListeners.putIfAbsent(listener, source);
    }

    public void addClickListener(String key, AbstractFormPlugin plugin) {
        clickListeners.computeIfAbsent(key, k -> new ArrayList<>()).add(plugin);
    }

    /** A user clicks a toolbar item: each listener hears it once. */
    public void itemClick(String itemKey) {
        if (itemClickListeners.isEmpty()) {
            record("itemClick", itemKey + " (no listener)");
        }
        for (Map.Entry<ItemClickListener, Control> e : new ArrayList<>(itemClickListeners.entrySet())) {
            e.getKey().itemClick(new ItemClickEvent(e.getValue(), itemKey));
        }
    }

    /** A user clicks the button with this key. */
    public void click(String key) {
        if (!controls.containsKey(key)) {
            Button button = new Button();
            button.setKey(key);
            button.setView(this);
            controls.put(key, button);
        }
        List<AbstractFormPlugin> listeners = clickListeners.getOrDefault(key, new ArrayList<>());
        if (listeners.isEmpty()) {
            record("click", key + " (no listener)");
        }
        for (AbstractFormPlugin plugin : listeners) {
            plugin.click(new EventObject(controls.get(key)));
        }
    }

    /** A user answers the confirmation shown with this id. */
    public void confirmCallBack(String callBackId, MessageBoxResult result) {
        ConfirmCallBackListener listener = confirmations.remove(callBackId);
        MessageBoxClosedEvent evt = new MessageBoxClosedEvent(this, callBackId, result);
        for (AbstractFormPlugin plugin : listener == null ? plugins : Arrays.asList(listener.getPlugin())) {
            plugin.confirmCallBack(evt);
        }
    }

    /** A form shown with this close action id has closed with this data. */
    public void closedCallBack(String actionId, Object returnData) {
        CloseCallBack callBack = closeCallBacks.remove(actionId);
        ClosedCallBackEvent evt = new ClosedCallBackEvent(this, actionId, returnData);
        for (AbstractFormPlugin plugin : callBack == null ? plugins : Arrays.asList(callBack.getPlugin())) {
            plugin.closedCallBack(evt);
        }
    }

    @Override
    public void setVisible(Boolean visible, String... keys) {
        record("setVisible", visible + " " + Arrays.toString(keys));
    }

    @Override
    public void setEnable(Boolean enable, String... keys) {
        record("setEnable", enable + " " + Arrays.toString(keys));
    }

    @Override
    public void updateView(String key, int row) {
    }

    @Override
    public void showMessage(String message) {
        record("showMessage", message);
    }

    @Override
    public void showTipNotification(String message) {
        record("showTipNotification", message);
    }

    @Override
    public void showSuccessNotification(String message) {
        record("showSuccessNotification", message);
    }

    @Override
    public void showConfirm(String message, MessageBoxOptions options, ConfirmCallBackListener listener) {
        confirmations.put(listener.getCallBackId(), listener);
        record("showConfirm", message + " (" + options + ", " + listener.getCallBackId() + ")");
    }

    @Override
    public void showForm(FormShowParameter shown) {
        if (shown.getCloseCallBack() != null) {
            closeCallBacks.put(shown.getCloseCallBack().getActionId(), shown.getCloseCallBack());
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("showType", shown.getOpenStyle().getShowType());
        details.put("status", shown.getStatus());
        if (shown instanceof BillShowParameter) {
            details.put("pkId", ((BillShowParameter) shown).getPkId());
            details.put("billStatus", ((BillShowParameter) shown).getBillStatus());
        }
        details.put("caption", shown.getCaption());
        details.put("size", shown.getOpenStyle().getInlineStyleCss());
        details.put("customParams", shown.getCustomParams());
        details.put("closeCallBack", shown.getCloseCallBack() == null ? null : shown.getCloseCallBack().getActionId());
        record("showForm", shown.getFormId() + " " + JSON.toJSONString(details));
    }

    @Override
    public void returnDataToParent(Object data) {
        // Only recorded here; in the host the data reaches the parent's closedCallBack when this
        // form closes.
        record("returnDataToParent", JSON.toJSONString(data));
    }

    @Override
    public void close() {
        BeforeClosedEvent evt = new BeforeClosedEvent(this);
        for (AbstractFormPlugin plugin : plugins) {
            plugin.beforeClosed(evt);
        }
        record("close", getEntityId());
        OPEN_VIEWS.remove(pageId);
    }

    @Override
    public OperationResult invokeOperation(String operateKey) {
        record("invokeOperation", operateKey);
        FormOperate operate = new FormOperate(operateKey);
        BeforeDoOperationEventArgs before = new BeforeDoOperationEventArgs(operate);
        for (AbstractFormPlugin plugin : plugins) {
            plugin.beforeDoOperation(before);
        }
        if (before.isCancel()) {
            record("operation cancelled", operateKey);
            return null;
        }
        OperationResult result = OperationServiceHelper.executeOperate(operateKey, getEntityId(), operationData(),
                OperateOption.create());
        AfterDoOperationEventArgs after = new AfterDoOperationEventArgs(operate, result);
        for (AbstractFormPlugin plugin : plugins) {
            plugin.afterDoOperation(after);
        }
        return result;
    }

    /** The data an operation of this form runs on: the form's data object. */
    protected DynamicObject[] operationData() {
        return new DynamicObject[]{model.getDataEntity()};
    }

    @Override
    public void openUrl(String url) {
        // Only recorded, as are download and previewAttachment below; the host sends these to the
        // user's browser.
        record("openUrl", url);
    }

    @Override
    public void download(String url) {
        record("download", url);
    }

    @Override
    public void previewAttachment(Map<String, Object> attachment) {
        record("previewAttachment", JSON.toJSONString(attachment));
    }

    @Override
    public void sendFormAction(IFormView view) {
    }
}
