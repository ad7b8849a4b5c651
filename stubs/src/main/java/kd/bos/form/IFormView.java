// Stand-in of the host API: the view of an open form; what it shows a user is recorded.
package kd.bos.form;

import java.util.Map;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.control.Control;

public interface IFormView {
    String getPageId();

    String getEntityId();

    FormShowParameter getFormShowParameter();

    IDataModel getModel();

    IPageCache getPageCache();

    IFormView getParentView();

    /** An open view by its page id, or null. */
    IFormView getView(String pageId);

    boolean existView(String pageId);

    /** The control with this key, made on first use. */
    <T extends Control> T getControl(String key);

    void setVisible(Boolean visible, String... keys);

    void setEnable(Boolean enable, String... keys);

    void updateView(String key, int row);

    void showMessage(String message);

    void showTipNotification(String message);

    void showSuccessNotification(String message);

    void showConfirm(String message, MessageBoxOptions options, ConfirmCallBackListener listener);

    void showForm(FormShowParameter parameter);

    void returnDataToParent(Object data);

    void close();

    /** Runs an operation through the plug-ins and the host's operation pipeline. */
    OperationResult invokeOperation(String operateKey);

    void openUrl(String url);

    void download(String url);

    void previewAttachment(Map<String, Object> attachment);

    void sendFormAction(IFormView view);
}
