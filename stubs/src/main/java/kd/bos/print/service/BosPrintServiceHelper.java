// Stand-in of the host API: BosPrintServiceHelper.
package kd.bos.print.service;

public class BosPrintServiceHelper {
}
