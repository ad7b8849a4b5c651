// Stand-in of the host API: IOUtil.
package kd.bos.openapi.common.util;

public class IOUtil {
}
