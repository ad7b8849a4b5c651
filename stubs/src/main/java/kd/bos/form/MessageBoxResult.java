// Stand-in of the host API: MessageBoxResult.
package kd.bos.form;

public class MessageBoxResult {
}
