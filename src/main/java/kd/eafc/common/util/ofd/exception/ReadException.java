/*
 * Unchecked exception for read failures; the error type survives only in its errcode:description
 * message.
 */
package kd.eafc.common.util.ofd.exception;

import kd.eafc.common.util.ofd.OfdErrorType;

/**
 * 读取、解析OFD内容失败
 */
public class ReadException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ReadException(OfdErrorType errorType) {
        super(errorType.errcode + ":" + errorType.description);
    }
}
