// Stand-in of the host API: PrintWork.
package kd.bos.print.api;

public class PrintWork {
}
