// Stand-in of the host API: ControlTypes.
package kd.bos.form;

public class ControlTypes {
}
