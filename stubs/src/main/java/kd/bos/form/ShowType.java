// Stand-in of the host API: where a form opens.
package kd.bos.form;

public enum ShowType {
    Modal,
    MainNewTabPage
}
