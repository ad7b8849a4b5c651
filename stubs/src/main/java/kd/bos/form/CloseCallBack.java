// Stand-in of the host API: CloseCallBack.
package kd.bos.form;

public class CloseCallBack {
}
