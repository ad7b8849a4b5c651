// Stand-in of the host API: prints jobs into one PDF and returns its download url.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.List;

import kd.bos.print.PrintJob;
import kd.bos.print.PrintPdf;
import kd.bos.url.UrlService;
import standin.Host;

public class PrintServiceHelper {
    /** Prints every bill of the jobs, each with its job's template, into one PDF. */
    public static String createPdfUrl(List<PrintJob> jobs) {
        List<String> pages = new ArrayList<>();
        for (PrintJob job : jobs) {
            for (Object billId : job.getBillIds()) {
                // Each bill becomes one text line; the host renders the template's layout instead.
                pages.add("template " + job.getTemplateId() + ", " + job.getFormId() + " " + billId);
            }
        }
        String url = UrlService.getAttachmentFullUrl(PrintPdf.write(pages));
        for (PrintJob job : jobs) {
            Host.record("print " + job.getFormId() + " template " + job.getTemplateId() + " of " + job.getBillIds() + " -> " + url);
        }
        return url;
    }
}
