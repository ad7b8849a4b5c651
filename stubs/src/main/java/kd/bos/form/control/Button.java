// Stand-in of the host API: Button.
package kd.bos.form.control;

public class Button {
}
