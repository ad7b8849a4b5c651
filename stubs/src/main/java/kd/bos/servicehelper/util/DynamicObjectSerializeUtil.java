// Stand-in of the host API: DynamicObjectSerializeUtil.
package kd.bos.servicehelper.util;

public class DynamicObjectSerializeUtil {
}
