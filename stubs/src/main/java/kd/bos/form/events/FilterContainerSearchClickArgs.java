// Stand-in of the host API: FilterContainerSearchClickArgs.
package kd.bos.form.events;

public class FilterContainerSearchClickArgs {
}
