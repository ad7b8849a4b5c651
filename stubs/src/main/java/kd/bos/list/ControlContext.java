// Stand-in of the host API: ControlContext.
package kd.bos.list;

public class ControlContext {
}
