// Stand-in of the host API: IFormView.
package kd.bos.form;

public class IFormView {
}
