/*
 * Edit form for a period type record, reacting to platform form events. While the form is in
 * add-new status, each operation sets the primary key to the lowest positive id not yet used in
 * fpy_period_type. After binding, and whenever fpy_adjusttype changes, the options of the
 * fpy_times combo are rebuilt from the adjust type. Binding also disables fpy_generatetype once
 * periods referencing this type exist in fpy_period. A successful save notifies the parent view
 * and closes the form.
 */
package kd.eafc.base.formplugin;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.ISimpleProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.IOperationResult;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.enums.FpyAdjustTypeEnum;

/**
 * description: 期间类型编辑页面
 *
 */
public class FpyPeriodTypeEdit extends AbstractFormPlugin {

    /**
     * 系统参数，系统方案
     */
    private static final String SYSTEM_TYPE = "eafc-base";

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {

        // Runs for every operation triggered while the form was opened in add-new status, so the
        // key is recomputed each time, not only on save.
        OperationStatus status = this.getView().getFormShowParameter().getStatus();
        if (OperationStatus.ADDNEW.equals(status)) {
            DynamicObject value = this.getModel().getDataEntity();
            ISimpleProperty primaryKey = value.getDynamicObjectType().getPrimaryKey();

            //新增时取从1开始第一个未被占用的id作为主键
            DynamicObjectCollection coll = QueryServiceHelper.query("fpy_period_type", "id", (QFilter[]) null, "id");
            // index counts how many consecutive ids starting from 1 are present; because the query
            // sorts by id ascending, the first mismatch marks the lowest gap. Example: ids 1, 2, 4
            // give index 2 and the new key 3; no rows give 1; ids 1, 2, 3 give 4.
            long index = 0;
            for (int i = 0; i < coll.size(); i++) {
                DynamicObject t = coll.get(i);
                long id = t.getLong("id");
                if (index + 1 != id) {
                    break;
                }
                index++;
            }

            // Writes the chosen key directly onto the data entity through its primary key
            // property.
            primaryKey.setValue(value, index + 1);
        }
        return;
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs afterDoOperationEventArgs) {
        String key = afterDoOperationEventArgs.getOperateKey();
        // Only a successful save closes the form; a failed save returns early and leaves the form
        // open with its data.
        if ("save".equals(key)) {
            IOperationResult result = afterDoOperationEventArgs.getOperationResult();
            if (!result.isSuccess()) return;
            // 关闭
            this.getView().getParentView().showSuccessNotification(ResManager.loadKDString("保存成功。",
                    "FpyPeriodTypeEdit_0", SYSTEM_TYPE));
            // The notification is shown on the parent view before this view closes, so the message
            // remains visible after the edit form is gone.
            this.getView().close();
        }
    }

    @Override
    public void afterBindData(EventObject e) {

        IDataModel model = this.getModel();
        // 初始化
        String adjusttype = (String) model.getValue("fpy_adjusttype");
        if (adjusttype != null) {
            if (adjusttype.equals(FpyAdjustTypeEnum.YEAR.getNumber())) {
                List<ComboItem> list = new ArrayList<>(4);
                ComboEdit com = (ComboEdit) this.getControl("fpy_times");
                // Year type offers values 1 to 3, with captions equal to the values.
                for (int i = 1; i < 4; i ++) {
                    ComboItem citem = new ComboItem();
                    LocaleString caption = new LocaleString(String.valueOf(i));
                    citem.setCaption(caption);
                    citem.setValue(String.valueOf(i));
                    list.add(citem);
                }
                com.setComboItems(list);
            } else if (adjusttype.equals(FpyAdjustTypeEnum.QUARTER.getNumber())) {
                List<ComboItem> list = new ArrayList<>(2);
                ComboEdit com = (ComboEdit) this.getControl("fpy_times");
                // Quarter type offers two options whose stored values 1 and 2 carry the localized
                // captions from FpyPeriodTypeEdit_1 and FpyPeriodTypeEdit_2.
                ComboItem citem = new ComboItem();
                LocaleString caption = new LocaleString(ResManager.loadKDString("2季",
                        "FpyPeriodTypeEdit_1", SYSTEM_TYPE));
                citem.setCaption(caption);
                citem.setValue("1");
                list.add(citem);
                ComboItem citem1 = new ComboItem();
                LocaleString caption1 = new LocaleString(ResManager.loadKDString("4季",
                        "FpyPeriodTypeEdit_2", SYSTEM_TYPE));
                citem1.setCaption(caption1);
                citem1.setValue("2");
                list.add(citem1);
                com.setComboItems(list);
            }

            // 期间已经生成，编辑页面上的期间生成方式需要不可编辑
            Long periodTypeId = model.getDataEntity().getLong("id");
            if (QueryServiceHelper.exists("fpy_period",
                    new QFilter("fpy_periodtype", "=", periodTypeId).toArray())) {
                this.getView().setEnable(false, "fpy_generatetype");
            }
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        IDataModel model = this.getModel();
        String adjusttype = e.getProperty().getName();
        // 期间类型变更
        if ("fpy_adjusttype".equals(adjusttype)) {
            // Unlike afterBindData, this handler also covers the NULL type, and it resets
            // fpy_times after rebuilding the options so that the selected value is one of the new
            // items.
            String type = (String) model.getValue(adjusttype);
            if (FpyAdjustTypeEnum.NULL.getNumber().equals(type)) {
                List<ComboItem> list = new ArrayList<>();
                ComboEdit com = (ComboEdit) this.getControl("fpy_times");
                ComboItem citem = new ComboItem();
                LocaleString caption = new LocaleString(ResManager.loadKDString("无",
                        "FpyPeriodTypeEdit_3", SYSTEM_TYPE));
                citem.setCaption(caption);
                citem.setValue("0");
                list.add(citem);
                com.setComboItems(list);
                // NULL type leaves a single option with value 0 and selects it.
                this.getModel().setValue("fpy_times", "0");
            } else if (FpyAdjustTypeEnum.YEAR.getNumber().equals(type)) {
                List<ComboItem> list = new ArrayList<>(4);
                ComboEdit com = (ComboEdit) this.getControl("fpy_times");
                for (int i = 1; i < 4; i ++) {
                    ComboItem citem = new ComboItem();
                    LocaleString caption = new LocaleString(String.valueOf(i));
                    citem.setCaption(caption);
                    citem.setValue(String.valueOf(i));
                    list.add(citem);
                }
                com.setComboItems(list);
                // Year type defaults to 1, the first of its three options.
                this.getModel().setValue("fpy_times", "1");

            } else if (FpyAdjustTypeEnum.QUARTER.getNumber().equals(type)) {
                List<ComboItem> list = new ArrayList<>(2);
                ComboEdit com = (ComboEdit) this.getControl("fpy_times");
                ComboItem citem = new ComboItem();
                LocaleString caption = new LocaleString(ResManager.loadKDString("2季",
                        "FpyPeriodTypeEdit_1", SYSTEM_TYPE));
                citem.setCaption(caption);
                citem.setValue("1");
                list.add(citem);
                ComboItem citem1 = new ComboItem();
                LocaleString caption1 = new LocaleString(ResManager.loadKDString("4季",
                        "FpyPeriodTypeEdit_2", SYSTEM_TYPE));
                citem1.setCaption(caption1);
                citem1.setValue("2");
                list.add(citem1);
                com.setComboItems(list);
                // Quarter defaults to value 1, the first of its two options.
                this.getModel().setValue("fpy_times", "1");
            }
        }
    }
}
