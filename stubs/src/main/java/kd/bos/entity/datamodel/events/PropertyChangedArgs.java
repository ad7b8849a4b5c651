// Stand-in of the host API: PropertyChangedArgs.
package kd.bos.entity.datamodel.events;

public class PropertyChangedArgs {
}
