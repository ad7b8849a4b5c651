// Stand-in of the host API: MetadataServiceHelper.
package kd.bos.servicehelper;

public class MetadataServiceHelper {
}
