// Stand-in of the host API: ConvertServiceHelper.
package kd.bos.servicehelper.botp;

public class ConvertServiceHelper {
}
