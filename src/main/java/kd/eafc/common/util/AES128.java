/*
 * Encrypts and decrypts UTF-8 text with AES/CBC under a key derived from arbitrary key text,
 * producing and reading hex strings in which the random IV comes before the ciphertext; both calls
 * must be given the same key text.
 */
package kd.eafc.common.util;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * AES-128 加解密（CBC/PKCS5Padding）。密钥文本经 MD5 得到 16 字节密钥；
 * 密文为 随机 IV(16 字节) + 密文 的十六进制串，可直接放在 URL 参数中。
 */
public class AES128 {

    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    /**
     * 加密
     *
     * @param content 明文
     * @param key     密钥文本
     * @return 十六进制密文
     */
    public static String encrypt(String content, String key) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh IV per call makes repeated encryption of the same text give different output;
        // e.g. "hello" (5 bytes) pads to one 16-byte block, so the result is 32 bytes or 64 hex
        // characters, and an empty string gives the same length.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getKey(key), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        return Hex.encodeHexString(out);
    }

    /**
     * 解密
     *
     * @param content 十六进制密文
     * @param key     密钥文本
     * @return 明文
     */
    public static String decrypt(String content, String key) throws Exception {
        byte[] data = Hex.decodeHex(content);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The first 16 bytes are the IV and the rest is ciphertext, so the decoded input must hold
        // at least those 16 bytes; odd-length or non-hex text already fails in decodeHex.
        cipher.init(Cipher.DECRYPT_MODE, getKey(key), new IvParameterSpec(Arrays.copyOfRange(data, 0, IV_LENGTH)));
        byte[] decrypted = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec getKey(String key) {
        // MD5 always yields 16 bytes, so key text of any length becomes an AES-128 key.
        return new SecretKeySpec(DigestUtils.md5(key.getBytes(StandardCharsets.UTF_8)), ALGORITHM);
    }
}
