// Stand-in of the host API: AbstractGrid.
package kd.bos.form.control;

public class AbstractGrid {
}
