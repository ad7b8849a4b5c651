// Stand-in of the host API: LoadDataEventArgs.
package kd.bos.entity.datamodel.events;

public class LoadDataEventArgs {
}
