/*
 * Wraps Commons Codec to give UTF-8 MD5 digests as lowercase hex; md5crypt returns exactly the
 * same digest as md5Hex.
 */
package kd.eafc.common.util;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 摘要工具
 */
public class MD5 {

    /**
     * 文本（UTF-8）的 MD5，32 位小写十六进制
     */
    public static String md5Hex(String text) {
        return DigestUtils.md5Hex(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 文本（UTF-8）的 MD5，32 位小写十六进制，用于把长文本（如特征码）压成定长的 key
     */
    public static String md5crypt(String text) {
        return md5Hex(text);
    }
}
