// Stand-in of the host API: SerializationUtils.
package kd.bos.dataentity.serialization;

public class SerializationUtils {
}
