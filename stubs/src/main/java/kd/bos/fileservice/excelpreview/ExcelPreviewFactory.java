// Stand-in of the host API: ExcelPreviewFactory.
package kd.bos.fileservice.excelpreview;

public class ExcelPreviewFactory {
}
