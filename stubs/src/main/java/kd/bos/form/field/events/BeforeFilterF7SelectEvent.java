// Stand-in of the host API: BeforeFilterF7SelectEvent.
package kd.bos.form.field.events;

public class BeforeFilterF7SelectEvent {
}
