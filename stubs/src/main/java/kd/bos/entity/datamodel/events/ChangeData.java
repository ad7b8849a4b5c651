// Stand-in of the host API: ChangeData.
package kd.bos.entity.datamodel.events;

public class ChangeData {
}
