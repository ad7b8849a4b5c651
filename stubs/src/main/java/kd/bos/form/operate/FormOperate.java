// Stand-in of the host API: FormOperate.
package kd.bos.form.operate;

public class FormOperate {
}
