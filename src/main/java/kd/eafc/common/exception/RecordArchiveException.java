/*
 * Checked exception that keeps both a message and an underlying cause, taking the cause as its
 * first argument.
 */
package kd.eafc.common.exception;

/**
 * 归档/反归档记录异常。
 */
public class RecordArchiveException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param cause   引起异常的原因，可为 null
     * @param message 异常信息
     */
    public RecordArchiveException(Throwable cause, String message) {
        super(message, cause);
    }
}
