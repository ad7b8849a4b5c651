// Stand-in of the host API: ComboEdit.
package kd.bos.form.field;

public class ComboEdit {
}
