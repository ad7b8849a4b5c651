/*
 * Shows a pick list in an entry grid, fills it from a JSON array the opening form passes in, and
 * hands the chosen row back to that form. initialize wires the return button and the grid's row
 * events. afterCreateNewData builds one grid row per array element. A double-click on a row, or
 * the return button with a focused row, ends in returnRowDataToParent. That method reads the
 * focused row's name and number, adds two values echoed from the show parameters, returns the map
 * to the parent and closes the view.
 */
package kd.eafc.base.formplugin.dyui;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.AbstractGrid;
import kd.bos.form.control.Button;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.plugin.AbstractFormPlugin;

public class BaseCodeListDyUiFormPlugin extends AbstractFormPlugin implements RowClickEventListener {
    /**
     * Key of the entry grid that holds the list rows; the same key is also written out literally
     * elsewhere in this class.
     */
    private static final String formatentry = "eafc_formatentry";

    @Override
    public void initialize() {
        super.initialize();

        // Without this registration click() would never receive the return button's events.
        this.addClickListeners("eafc_btnreturndata");
        EntryGrid entrygrid = this.getView().getControl("eafc_formatentry");
        entrygrid.addRowClickListener(this);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        FormShowParameter showParameter = this.getView().getFormShowParameter();

        String cusType = (String) showParameter.getCustomParam("CUS_TYPE");

        JSONArray dataType = (JSONArray) showParameter.getCustomParam("CUS_TYPE_1");

        JSONArray excludedList = (JSONArray) showParameter.getCustomParam("CUS_EXCLUDED_LIST");

        if (dataType != null && dataType.size() > 0) {
            int totalCount = dataType.size();
            // All rows are created in one batch first, so setValue with row index i targets a row
            // that already exists; an array of 3 elements gives rows 0, 1 and 2.
            this.getModel().batchCreateNewEntryRow(formatentry, totalCount);

            for (int i = 0; i < dataType.size(); i++) {
                JSONObject object = dataType.getJSONObject(i);
                // Each array element is read by the keys displayName, number and desc; with
                // fastjson, a missing key gives null for that cell.
                this.getModel().setValue("eafc_name", object.getString("displayName"), i);
                this.getModel().setValue("eafc_number", object.getString("number"), i);
                this.getModel().setValue("eafc_desc", object.getString("desc"), i);

            }
        }
    }

    @Override
    public void entryRowClick(RowClickEvent event) {

    }

    @Override
    public void entryRowDoubleClick(RowClickEvent

                                            event) {

        // A double-click returns the focused row straight away, with no selection tip.
        this.returnRowDataToParent();
    }

    @Override
    public void click(EventObject evt) {
        // The cast holds because eafc_btnreturndata is the only control registered for clicks in
        // initialize.
        Button btn = (Button) evt.getSource();
        if ("eafc_btnreturndata".equalsIgnoreCase(btn.getKey())) {
            AbstractGrid grid = (AbstractGrid) this.getControl("eafc_formatentry");
            int focusRow = grid.getEntryState().getFocusRow();
            // A negative focus row means no row is selected, so the user gets a tip and the form
            // stays open.
            if (focusRow >= 0) {
                this.returnRowDataToParent();
            } else {
                this.getView()
                        .showTipNotification(
                                ResManager.loadKDString("请选择行", "BaseCodeListDyUiFormPlugin_0", "eafc-base", new Object[0]));
            }
        }

    }

    private void returnRowDataToParent() {
        AbstractGrid grid = (AbstractGrid) this.getControl("eafc_formatentry");
        int focusRow = grid.getEntryState().getFocusRow();
        Map<String, Object> map = new HashMap<>();
        // Only name and number are returned; the desc column stays on this form.
        map.put("name", this.getModel().getValue("eafc_name", focusRow));
        map.put("number", this.getModel().getValue("eafc_number", focusRow));
        // CUS_CURRENT_ROW and CUS_TYPE are copied unchanged from the show parameters, so the
        // parent gets back the row and type it opened the list with.
        map.put("CUS_CURRENT_ROW", this.getView().getFormShowParameter().getCustomParam("CUS_CURRENT_ROW"));
        map.put("CUS_TYPE", this.getView().getFormShowParameter().getCustomParam("CUS_TYPE"));
        this.getView().returnDataToParent(map);
        // The view closes only after returnDataToParent, so the map is handed over first.
        this.getView().close();

    }

}
