/*
 * Unchecked exception for verification failures; the error type survives only in its
 * errcode:description message.
 */
package kd.eafc.common.util.ofd.exception;

import kd.eafc.common.util.ofd.OfdErrorType;

/**
 * 摘要、验签失败
 */
public class VerifyException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public VerifyException(OfdErrorType errorType) {
        super(errorType.errcode + ":" + errorType.description);
    }
}
