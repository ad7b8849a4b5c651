// Stand-in of the host API: AfterBindDataEvent.
package kd.bos.form.events;

public class AfterBindDataEvent {
}
