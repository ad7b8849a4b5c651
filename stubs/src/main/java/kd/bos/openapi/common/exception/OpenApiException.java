// Stand-in of the host API: an open-API failure; the message's "{0}", "{1}", ... take the arguments.
package kd.bos.openapi.common.exception;

import java.text.MessageFormat;

import kd.bos.openapi.common.constant.ApiErrorCode;

public class OpenApiException extends RuntimeException {
    public OpenApiException(Throwable cause, ApiErrorCode errorCode, String message, Object... args) {
        super(errorCode + ": " + (args.length == 0 ? message : MessageFormat.format(message, args)), cause);
    }
}
