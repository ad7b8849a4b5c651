// Stand-in of the host API: MessageBoxOptions.
package kd.bos.form;

public class MessageBoxOptions {
}
