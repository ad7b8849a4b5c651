// Stand-in of the host API: FieldEdit.
package kd.bos.form.field;

public class FieldEdit {
}
