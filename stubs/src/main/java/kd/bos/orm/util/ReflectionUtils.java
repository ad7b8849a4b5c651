// Stand-in of the host API: ReflectionUtils.
package kd.bos.orm.util;

public class ReflectionUtils {
}
