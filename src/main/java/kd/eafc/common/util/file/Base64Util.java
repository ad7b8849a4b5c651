/*
 * Encodes a byte array with the JDK Base64 encoder; OfdConvertUtil uses it to build PNG data URIs.
 */
package kd.eafc.common.util.file;

import java.util.Base64;

/**
 * Base64工具类
 */
public class Base64Util {

    /**
     * 字节数组编码为标准Base64字符串（不换行）
     */
    public static String base64encoder(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
