// Stand-in of the host API: FormShowParameter.
package kd.bos.form;

public class FormShowParameter {
}
