// Stand-in of the host API: ShowType.
package kd.bos.form;

public class ShowType {
}
