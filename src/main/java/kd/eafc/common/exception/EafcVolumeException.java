/*
 * Checked exception holding just a message; callers must declare or catch it.
 */
package kd.eafc.common.exception;

/**
 * 案卷处理异常：案卷保存或组卷失败时抛出，调用方据此回滚事务。
 */
public class EafcVolumeException extends Exception {

    private static final long serialVersionUID = 1L;

    public EafcVolumeException(String message) {
        super(message);
    }
}
