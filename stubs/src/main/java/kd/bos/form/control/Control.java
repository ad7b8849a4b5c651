// Stand-in of the host API: Control.
package kd.bos.form.control;

public class Control {
}
