/*
 * Opens platform forms from a caller's view: file previews, voucher and invoice details,
 * inspection results, and storage or volume locations. Each method fills a FormShowParameter with
 * a form id, a show type and custom parameters, then hands it to the view. Some methods first
 * query records to fill those values: an invoice's download URL, a base bill's id or fields, or a
 * global switch. The showSingleFile* helpers all end in showSingleFile, which opens
 * eafc_single_preview modally. The voucher and invoice detail methods read the unified access
 * switch on every call to pick the form id.
 */
package kd.eafc.common.util.formshow;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.service.OpenCommonFormService;
import kd.eafc.common.service.impl.OpenCommonFormServiceImpl;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.lang.StringUtils;

public class FormShowUtil {

    /**
     * 预览
     * @param rowId
     */
    public static FormShowParameter formShowUtils(String rowId) {
        // Only builds the parameter; the caller must pass it to showForm itself. The preview opens
        // read-only in a fixed 1000 by 800 modal, with the row id as its only custom parameter.
        FormShowParameter billShowParameter = new FormShowParameter();
        billShowParameter.setFormId("eafc_single_preview");
        billShowParameter.getOpenStyle().setShowType(ShowType.Modal);
        billShowParameter.setStatus(OperationStatus.VIEW);
        billShowParameter.setCustomParam("rowId", rowId);
        StyleCss styleCss = new StyleCss();
        styleCss.setHeight("800");
        styleCss.setWidth("1000");
        billShowParameter.getOpenStyle().setInlineStyleCss(styleCss);
        return billShowParameter;
    }

    /**
     * The map becomes the form's custom parameters as given. If a title entry exists, it must be a
     * String, because it is cast and used as the caption. Without a title entry, the form keeps
     * its default caption.
     */
    public static void showSingleFile(Map<String,Object> params, IFormView view) {
        FormShowParameter fsp = new FormShowParameter();
        fsp.setFormId("eafc_single_preview");
        fsp.getOpenStyle().setShowType(ShowType.Modal);
        fsp.setCustomParams(params);
        if (params.get("title") != null) {
            fsp.setCaption((String)params.get("title"));
        }
        view.showForm(fsp);
    }


    /**
     * 预览
     *
     * @param title
     * @param baseBillId
     */
    public static void showSingleFileOfBaseBillId(String title, Long baseBillId, IFormView view) {
        // Delegates with no extra parameters.
        showSingleFileOfBaseBillId(title, baseBillId, view, null);

    }

    public static void showSingleFileOfBaseBillId(String title, Long baseBillId, IFormView view, Map<String, Object> extParams) {
        // The size hint only affects initial capacity, and the map grows as needed. extParams are
        // copied first, so the rowId and title written next override any entries with the same
        // keys.
        Map<String, Object> params = Maps.newHashMapWithExpectedSize(1);

        if (extParams!= null) {
            params.putAll(extParams);
        }

        // Example: extParams {title:"a", mode:1}, title "Bill" and id 7 give {title:"Bill",
        // mode:1, rowId:7}.
        params.put("rowId", baseBillId);
        params.put("title", title);
        showSingleFile(params, view);
    }

    /**
     * 预览
     *
     * @param title
     * @param invoiceId
     * @return
     */
    public static boolean showSingleFileOfInvoiceId(String title, Long invoiceId, IFormView view) {
        return showSingleFileOfInvoiceId(title, invoiceId, view, null);
    }

    /**
     * 预览
     * @param title
     * @param invoiceId
     * @param view
     * @param extParams
     * @return
     */
    public static boolean showSingleFileOfInvoiceId(String title, Long invoiceId, IFormView view,Map<String, Object> extParams) {
        // Reads only the download_url column of the invoice. When no row matches, nothing is shown
        // and false is returned, leaving the caller to report it.
        QFilter filter = new QFilter("id", "=", invoiceId);
        DynamicObject mianInvoice = QueryServiceHelper.queryOne("eafc_invoice", "download_url", new QFilter[]{filter});
        if (mianInvoice != null) {
            String url = mianInvoice.getString("download_url");
            // The URL is passed on as stored, even if it is empty.
            showSingleFileOfFileUrl(title, url, view, extParams);
            return true;
        }
        return false;
    }

    /**
     * 预览
     *
     * @param title
     * @param uuid
     */
    public static void showSingleFileOfUuid(String title, String uuid, IFormView view) {
        // Previews by uuid; this overload has no extra-parameter variant.
        Map<String, Object> params = Maps.newHashMapWithExpectedSize(1);
        params.put("uuid", uuid);
        params.put("title", title);
        showSingleFile(params, view);
    }

    /**
     * 预览
     *
     * @param title
     * @param fileUrl
     */
    public static void showSingleFileOfFileUrl(String title, String fileUrl, IFormView view,Map<String, Object> extParams) {
        Map<String, Object> params = Maps.newHashMapWithExpectedSize(1);

        if (extParams!= null) {
            params.putAll(extParams);
        }

        // Written after extParams, so these two keys always take the caller's arguments.
        params.put("file", fileUrl);
        params.put("title", title);
        showSingleFile(params, view);
    }

    /**
     * 凭证详情
     *
     * @param id
     */
    public static void showVoucherOfId(String id,IFormView view) {
        FormShowParameter billShowParameter = new FormShowParameter();
        // A switch value of "1" selects eafc_voucher_view. Any other value, including the default
        // "2" used when no config row exists, selects eafc_voucher_details. The id is wrapped in a
        // single-element list.
        billShowParameter.setFormId(StringUtils.equals(getUnifiedAccessSwitch(),"1")?"eafc_voucher_view":"eafc_voucher_details");
        billShowParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        billShowParameter.setCustomParam("voucherId", Collections.singletonList(id));
        view.showForm(billShowParameter);
    }

    /**
     * 凭证详情
     *
     * @param uuid
     */
    public static void showVoucherOfUuid(String uuid,IFormView view) {
        QFilter qFilter = new QFilter("eafc_uniqueid", "=", uuid);
        // Resolves the uuid to the base bill's id, loading only the id field.
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle("eafc_base_bill", "id", qFilter.toArray());
        FormShowParameter billShowParameter = new FormShowParameter();
        billShowParameter.setFormId(StringUtils.equals(getUnifiedAccessSwitch(),"1")?"eafc_voucher_view":"eafc_voucher_details");
        billShowParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        billShowParameter.setCustomParam("voucherId", Collections.singletonList(dynamicObject.getString("id")));
        view.showForm(billShowParameter);
    }

    /**
     * 发票详情
     *
     * @param id
     */
    public static void showInvoiceOfId(String id,IFormView view) {
        FormShowParameter billShowParameter = new FormShowParameter();
        // Uses the same switch and form ids as the voucher methods; only the extra sourceType
        // parameter differs.
        billShowParameter.setFormId(StringUtils.equals(getUnifiedAccessSwitch(),"1")?"eafc_voucher_view":"eafc_voucher_details");
        billShowParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        billShowParameter.setCustomParam("voucherId", Collections.singletonList(id));
        billShowParameter.setCustomParam("sourceType", 3);//和凭证打开的详情页区分开
        view.showForm(billShowParameter);
    }

    /**
     * 获取EAFC挂载开关
     */
    private static String getUnifiedAccessSwitch() {
        QFilter qFilter = new QFilter("eafc_configkey", "=", "unified_access_switch");
        // Reads from the cached global parameters by config key. When no row exists, "2" is
        // returned, which the callers treat as "not 1".
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingleFromCache("eafc_global_params", qFilter.toArray());
        if (null != dynamicObject) {
            return dynamicObject.getString("eafc_configvalue");
        }
        return "2";
    }


    /**
     * 检测详情提示页面
     *
     * @param view 父窗口
     * @param entityId 实体ID
     * @param pkValue 主键值
     */
    public static void showInspectDetailTips(IFormView view, String entityId, Object pkValue) {
        final DynamicObject baseBill;
        // Only eafc_invoice is loaded from its own entity; any other entityId falls back to
        // eafc_base_bill with the same key.
        if ("eafc_invoice".equals(entityId)) {
            baseBill = BusinessDataServiceHelper.loadSingle(pkValue, entityId);
        } else {
            baseBill = BusinessDataServiceHelper.loadSingle(pkValue, "eafc_base_bill");
        }
        if (baseBill == null) {
            view.showTipNotification(ResManager.loadKDString("找不到当前单据信息", "FormShowUtil_0", "eafc-base"));
            return;
        }
        String inspectResult = baseBill.getString("eafc_check_result");
        // The stored result is compared with the localized resource text, so it matches only when
        // it equals that text in the current language.
        if (StringUtil.isNotEmpty(inspectResult) && ResManager.loadKDString("检测失败", "FormShowUtil_1", "eafc-base")
                .equals(inspectResult)) {
            view.showTipNotification(ResManager.loadKDString("检测失败单据无详情展示", "FormShowUtil_2", "eafc-base"));
            return;
        }
        final Long detailPkValue = baseBill.getLong("eafc_inspect_detail");
        // A zero detail id means no inspection detail is linked, so a success notification is
        // shown instead of a form.
        if (detailPkValue == 0L) {
            view.showSuccessNotification(ResManager.loadKDString("检测通过单据无详情展示", "FormShowUtil_3", "eafc-base"));
            return;
        }
        final FormShowParameter formShowParameter = new FormShowParameter();
        formShowParameter.setFormId("eafc_inspect_detail_tips");
        // Passes the detail id, the source system, the original key and the caller's page id under
        // preListPage.
        formShowParameter.setCustomParam("detailId", detailPkValue);
        formShowParameter.setCustomParam("source_system", baseBill.get("eafc_source_system"));
        formShowParameter.setCustomParam("rowId", pkValue);
        formShowParameter.setCustomParam("preListPage", view.getPageId());
        formShowParameter.getOpenStyle().setShowType(ShowType.Modal);
        view.showForm(formShowParameter);
    }

    /**
     * 库存管理
     *
     * @param view 父窗口
     * @param pkId 单据ID
     */
    public static void showStoreManageByBillId(AbstractFormPlugin view, String pkId) {
        // The bill must have a shelf location object; if it does not, a message is shown and
        // nothing opens. Otherwise opening is handed to OpenCommonFormService with the whole
        // loaded bill.
        DynamicObject eafcArchiveBill = BusinessDataServiceHelper.loadSingle(pkId,"eafc_base_bill");
        DynamicObject eafcShelfLocationObj = eafcArchiveBill.getDynamicObject("eafc_shelf_location_obj");
        if (eafcShelfLocationObj == null) {
            view.getView().showMessage(ResManager.loadKDString("数据原因,跳转失败!", "FormShowUtil_4", "eafc-base"));
            return;
        }
        OpenCommonFormService openCommonFormService = new OpenCommonFormServiceImpl();
        openCommonFormService.openShelfLocationForm(view,eafcArchiveBill);
    }

    /**
     * 批次管理
     */
    public static void showBatchViewByBillId(AbstractFormPlugin View, String pkId) {
        FormShowParameter billShowParameter = new FormShowParameter();
        // Opens eafc_voucher_details directly, without reading the unified access switch.
        billShowParameter.setFormId("eafc_voucher_details");
        billShowParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        billShowParameter.setCustomParam("voucherId", Collections.singletonList(pkId));
        View.getView().showForm(billShowParameter);
    }

    /**
     * 文件位置
     */
    public static void showFileLocation(AbstractFormPlugin view, String pkId) {
        FormShowParameter showParameter = new FormShowParameter();
        // Opens a fixed 1500 by 700 modal, keyed by the bill id.
        showParameter.setFormId("eafc_store_info");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        showParameter.setCustomParam("billId", pkId);
        StyleCss styleCss = new StyleCss();
        styleCss.setHeight("700");
        styleCss.setWidth("1500");
        showParameter.getOpenStyle().setInlineStyleCss(styleCss);
        view.getView().showForm(showParameter);
    }

    /**
     * 案卷信息
     */
    public static void showVolumeLocation(AbstractFormPlugin view, String volumeId) {
        FormShowParameter showParameter = new FormShowParameter();
        // Uses the same modal layout as showFileLocation, keyed by the volume id instead.
        showParameter.setFormId("eafc_store_volume_info");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        showParameter.setCustomParam("volumeId", volumeId);
        StyleCss styleCss = new StyleCss();
        styleCss.setHeight("700");
        styleCss.setWidth("1500");
        showParameter.getOpenStyle().setInlineStyleCss(styleCss);
        view.getView().showForm(showParameter);
    }
}
