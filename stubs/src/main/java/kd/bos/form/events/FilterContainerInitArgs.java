// Stand-in of the host API: FilterContainerInitArgs.
package kd.bos.form.events;

public class FilterContainerInitArgs {
}
