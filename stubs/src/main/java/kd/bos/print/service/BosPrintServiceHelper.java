// Stand-in of the host API: prints bills with a template; templates are the settings "print.template.<number>" (their id).
package kd.bos.print.service;

import java.util.ArrayList;
import java.util.List;

import kd.bos.print.PrintPdf;
import kd.bos.print.api.PrintTask;
import kd.bos.print.api.PrintWork;
import kd.bos.print.core.service.PrtAttach;
import standin.Host;

public class BosPrintServiceHelper {
    /** The id of the template with this number; "" when there is none. */
    public static String getTplIdByNum(String number) {
        return Host.get("print.template." + number, "");
    }

    /** Prints each task of the work into one file per task. */
    public static PrtAttach execPrint(PrintWork work) {
        PrtAttach attach = new PrtAttach();
        for (PrintTask task : work.getTaskList()) {
            List<String> pages = new ArrayList<>();
            for (Object pk : task.getPkIds()) {
                pages.add("template " + task.getTplId() + ", bill " + pk);
            }
            String path = PrintPdf.write(pages);
            Host.record("print template " + task.getTplId() + " (" + work.getPrintLang() + ", " + work.getExpType()
                    + ") of " + task.getPkIds() + " -> " + path);
            attach.getAttachDetail().add(new PrtAttach.AttachDetail(path, task.getTplId() + ".pdf"));
        }
        return attach;
    }

    public static PrtAttach doPrint(PrintWork work) {
        return execPrint(work);
    }
}
