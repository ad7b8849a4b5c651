// Stand-in of the host API: PrintJob.
package kd.bos.print;

public class PrintJob {
}
