// Stand-in of the host API: PreviewParams.
package kd.bos.fileservice.enums;

public class PreviewParams {
}
