// Stand-in of the host API: OpenApiException.
package kd.bos.openapi.common.exception;

public class OpenApiException {
}
