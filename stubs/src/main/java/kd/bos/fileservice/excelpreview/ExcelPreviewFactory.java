// Stand-in of the host API: the factory of the Excel preview service.
package kd.bos.fileservice.excelpreview;

public class ExcelPreviewFactory {
    private static final ExcelPreview PREVIEW = new ExcelPreview();

    public static ExcelPreview getExcelPreview() {
        return PREVIEW;
    }
}
