// Stand-in of the host API: BasedataEdit.
package kd.bos.form.field;

public class BasedataEdit {
}
