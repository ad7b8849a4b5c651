/*
 * Turns bytes into lowercase hex through commons-codec, so 3 bytes give a 6-character string.
 */
package kd.eafc.common.util.file;

import org.apache.commons.codec.binary.Hex;

/**
 * 十六进制工具类
 */
public class HexUtil {

    /**
     * 字节数组转为小写十六进制字符串，每字节两位
     */
    public static String encodeHexStr(byte[] bytes) {
        return Hex.encodeHexString(bytes);
    }
}
