// Stand-in of the host API: ExportProgress.
package kd.bos.mvc.export;

public class ExportProgress {
}
