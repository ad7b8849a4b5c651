// Stand-in of the host API: ApiErrorCode.
package kd.bos.openapi.common.constant;

public class ApiErrorCode {
}
