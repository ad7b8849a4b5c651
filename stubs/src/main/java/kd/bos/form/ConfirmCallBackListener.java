// Stand-in of the host API: ConfirmCallBackListener.
package kd.bos.form;

public class ConfirmCallBackListener {
}
