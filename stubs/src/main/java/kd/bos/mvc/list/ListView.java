// Stand-in of the host API: an open list: the rows a user selected and the filter of its query.
package kd.bos.mvc.list;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.filter.FilterParameter;
import kd.bos.form.ControlTypes;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.BillList;
import kd.bos.list.IListView;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.mvc.form.FormView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class ListView extends FormView implements IListView {
    private final ListSelectedRowCollection selectedRows = new ListSelectedRowCollection();

    public ListView(FormShowParameter parameter) {
        super(parameter);
    }

    @Override
    public ListSelectedRowCollection getSelectedRows() {
        return selectedRows;
    }

    /** A user selects the rows with these primary keys. */
    public void setSelectedRows(Object... primaryKeys) {
        selectedRows.clear();
        for (Object pk : primaryKeys) {
            selectedRows.add(new ListSelectedRow(pk));
        }
        record("selectedRows", selectedRows.size());
    }

    /**
     * The list builds its query filter: the plug-ins add to it, then the list keeps it (the custom part also in the
     * page cache, "billlistap_cqfp").
     */
    public SetFilterEvent setFilter() {
        SetFilterEvent e = new SetFilterEvent(this);
        for (AbstractFormPlugin plugin : getPlugins()) {
            if (plugin instanceof AbstractListPlugin) {
                ((AbstractListPlugin) plugin).setFilter(e);
            }
        }
        BillList list = getControl("billlistap");
        list.getQueryFilterParameter().getQFilters().clear();
        list.getQueryFilterParameter().getQFilters().addAll(e.getQFilters());
        list.getQueryFilterParameter().getQFilters().addAll(e.getCustomQFilters());
        FilterParameter custom = new FilterParameter();
        custom.getQFilters().addAll(e.getCustomQFilters());
        getPageCache().put("billlistap_cqfp", ControlTypes.toJsonString(custom));
        List<String> shown = new ArrayList<>();
        for (QFilter filter : list.getQueryFilterParameter().getQFilters()) {
            shown.add(filter.toString());
        }
        record("setFilter", shown);
        return e;
    }

    /** An operation of a list runs on its selected rows. */
    @Override
    protected DynamicObject[] operationData() {
        if (selectedRows.isEmpty()) {
            return new DynamicObject[0];
        }
        return BusinessDataServiceHelper.load(selectedRows.getPrimaryKeyValues(), getModel().getDataEntityType());
    }
}
