// Stand-in of the host API: Toolbar.
package kd.bos.form.control;

public class Toolbar {
}
