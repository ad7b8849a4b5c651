// Stand-in of the host API: error codes of the open API.
package kd.bos.openapi.common.constant;

public enum ApiErrorCode {
    HTTP_INTERNAL_ERROR
}
