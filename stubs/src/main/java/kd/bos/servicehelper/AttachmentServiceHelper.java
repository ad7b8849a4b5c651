// Stand-in of the host API: the attachments of a bill, kept as rows of bos_attachment.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class AttachmentServiceHelper {
    /** The attachments in the panel of the bill (form and primary key), each as name, url, type and size. */
    public static List<Map<String, Object>> getAttachments(String formId, Long pk, String panelKey) {
        QFilter filter = new QFilter("fbilltype", "=", formId);
        filter.and("finterid", "=", String.valueOf(pk));
        filter.and("fattachmentpanel", "=", panelKey);
        List<Map<String, Object>> attachments = new ArrayList<>();
        for (DynamicObject row : QueryServiceHelper.query("bos_attachment",
                "fattachmentname,ffileid,fextname,fattachmentsize", filter.toArray(), "id")) {
            Map<String, Object> attachment = new HashMap<>();
            attachment.put("name", row.get("fattachmentname"));
            attachment.put("url", row.get("ffileid"));
            attachment.put("type", row.get("fextname"));
            attachment.put("size", row.get("fattachmentsize"));
            attachments.add(attachment);
        }
        return attachments;
    }
}
