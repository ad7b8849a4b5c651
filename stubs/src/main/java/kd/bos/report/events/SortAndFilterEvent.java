// Stand-in of the host API: SortAndFilterEvent.
package kd.bos.report.events;

public class SortAndFilterEvent {
}
