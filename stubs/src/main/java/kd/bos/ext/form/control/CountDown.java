// Stand-in of the host API: CountDown.
package kd.bos.ext.form.control;

public class CountDown {
}
