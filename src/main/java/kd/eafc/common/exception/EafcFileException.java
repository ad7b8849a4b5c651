/*
 * Checked exception that carries only a message, so callers must declare or catch it.
 */
package kd.eafc.common.exception;

/**
 * 文件处理异常（临时文件、压缩包生成失败等）。
 * It is a checked exception but not an IOException, so callers can catch both in one multi-catch.
 */
public class EafcFileException extends Exception {

    private static final long serialVersionUID = 1L;

    public EafcFileException(String message) {
        super(message);
    }
}
