// Stand-in of the host API: PrintServiceHelper.
package kd.bos.servicehelper;

public class PrintServiceHelper {
}
