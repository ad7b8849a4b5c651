// Stand-in of the host API: ProgressBar.
package kd.bos.form.control;

public class ProgressBar {
}
