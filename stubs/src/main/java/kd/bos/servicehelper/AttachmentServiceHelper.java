// Stand-in of the host API: AttachmentServiceHelper.
package kd.bos.servicehelper;

public class AttachmentServiceHelper {
}
