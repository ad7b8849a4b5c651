/*
 * Unchecked exception whose message is errcode:description. Unlike the read and verify exceptions,
 * it also keeps the error type for getErrorType.
 */
package kd.eafc.common.util.ofd.exception;

import kd.eafc.common.util.ofd.OfdErrorType;

/**
 * 转换（图片、PDF）失败，携带错误类型
 */
public class ConvertException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final OfdErrorType errorType;

    public ConvertException(OfdErrorType errorType) {
        super(errorType.errcode + ":" + errorType.description);
        this.errorType = errorType;
    }

    public OfdErrorType getErrorType() {
        return errorType;
    }
}
