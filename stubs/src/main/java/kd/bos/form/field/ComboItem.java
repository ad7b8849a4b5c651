// Stand-in of the host API: ComboItem.
package kd.bos.form.field;

public class ComboItem {
}
