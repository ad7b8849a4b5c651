// Stand-in of the host API: PrintTask.
package kd.bos.print.api;

public class PrintTask {
}
