// Stand-in of the host API: PreOpenFormEventArgs.
package kd.bos.form.events;

public class PreOpenFormEventArgs {
}
