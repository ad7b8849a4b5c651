// Stand-in of the host API: the button a user pressed on a message box; OK reports Yes.
package kd.bos.form;

public enum MessageBoxResult {
    Yes,
    No,
    Cancel;

    public int getValue() {
        return ordinal();
    }
}
