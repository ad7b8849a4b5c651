// Stand-in of the host API: BeforeF7SelectEvent.
package kd.bos.form.field.events;

public class BeforeF7SelectEvent {
}
