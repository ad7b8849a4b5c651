// Stand-in of the host API: BeforeF7SelectListener.
package kd.bos.form.field.events;

public interface BeforeF7SelectListener {
}
