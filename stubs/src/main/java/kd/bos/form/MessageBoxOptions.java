// Stand-in of the host API: the buttons of a confirmation box.
package kd.bos.form;

public enum MessageBoxOptions {
    OKCancel,
    YesNo
}
