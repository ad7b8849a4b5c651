// Stand-in of the host API: a print job of a form's bills with one template.
package kd.bos.print;

import java.util.List;

public class PrintJob {
    private final String formId;
    private List<Object> billIds;
    private String templateId;

    public PrintJob(String pageId, String formId) {
        this.formId = formId;
    }

    public String getFormId() {
        return formId;
    }

    public List<Object> getBillIds() {
        return billIds;
    }

    public void setBillIds(List<Object> billIds) {
        this.billIds = billIds;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
