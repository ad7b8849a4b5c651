/*
 * Computes SM3 digests with Bouncy Castle and returns them as a lowercase hex string, as raw
 * bytes, or as Base64 text. The file and string methods feed data into a new SM3Digest on each
 * call and hex-encode the 32-byte result. The byte-array path instead uses a JCA MessageDigest
 * built from a new BouncyCastleProvider. No digest object is kept between calls, so the logger is
 * the only shared state.
 */
package kd.eafc.common.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.ofd.OfdErrorType;
import kd.eafc.common.util.ofd.exception.VerifyException;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;

/**
 * SM3
 *
 */
public class SM3Util {

    /**
     * Used only by the JCA path, to record a failure before it is wrapped in a VerifyException.
     */
    private static Log LOGGER = LogFactory.getLog(SM3Util.class);

    /**
     * JCA algorithm name passed to MessageDigest.getInstance.
     */
    private static final String ALGORITHM_NAME = "SM3";

    /**
     * 加密文件
     *
     * @param file
     * @return
     * @throws IOException
     */
    public static String encryptFile(File file) throws IOException {
        // Reads in 4096-byte chunks, so memory use stays flat for large files. Try-with-resources
        // closes the stream even when a read fails.
        try (InputStream in = new FileInputStream(file)) {
            SM3Digest sm3Digest = new SM3Digest();
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 at end of stream. Only the first len bytes are hashed, so a short
            // last chunk does not pick up stale bytes left from the previous chunk.
            while ((len = in.read(buffer)) != -1) {
                sm3Digest.update(buffer, 0, len);
            }
            byte[] result = new byte[sm3Digest.getDigestSize()];
            sm3Digest.doFinal(result, 0);
            return Hex.toHexString(result);
        } catch (IOException e) {
            // Rethrows any read or open failure as a new IOException that keeps the original as
            // its cause.
            throw new IOException("文件加密过程中发生异常", e);
        }
    }


    /**
     * Hashes the UTF-8 bytes of the input. A null input fails in getBytes with a
     * NullPointerException.
     */
    public static String hash(String input) {
        // 将输入字符串转换为字节数组
        byte[] inputBytes = input.getBytes(StandardCharsets.UTF_8);

        // 使用 SM3 摘要算法计算 hash 值
        SM3Digest digest = new SM3Digest();
        digest.update(inputBytes, 0, inputBytes.length);
        byte[] hashBytes = new byte[digest.getDigestSize()];
        digest.doFinal(hashBytes, 0);

        // 将 hash 值转换为十六进制字符串并返回
        return Hex.toHexString(hashBytes);
    }

    public static String sm3Hash(String text) {
        // Null is rejected up front. An empty string still hashes zero bytes and yields 64 hex
        // characters.
        if (text == null) {
            throw new IllegalArgumentException("input text is null!");
        }
        byte[] input = text.getBytes(StandardCharsets.UTF_8);
        SM3Digest sm3 = new SM3Digest();
        sm3.update(input, 0, input.length);
        byte[] result = new byte[sm3.getDigestSize()];
        sm3.doFinal(result, 0);
        return Hex.toHexString(result);
    }

    /**
     * 对给定的字节数组进行摘要计算，并返回Base64编码的摘要值。
     *
     * @param bytes 字节数组
     * @return Base64编码的摘要值
     */
    public static String doDigestToBase64Str(byte[] bytes) {
        // Runs doDigest first, so a null array is hashed as empty, and then Base64-encodes the raw
        // bytes.
        return Base64Util.base64encoder(doDigest(bytes));
    }



    /**
     * 创建MessageDigest对象
     *
     * @return MessageDigest对象
     * @throws VerifyException 如果发生哈希标识错误
     */
    private static MessageDigest createMessageDigest(){
        // The provider object is passed straight to getInstance, so it does not need to be
        // registered with java.security.Security.
        BouncyCastleProvider bouncyCastleProvider = new BouncyCastleProvider();

        try {
            MessageDigest messageDigest = null == bouncyCastleProvider ? MessageDigest.getInstance(ALGORITHM_NAME) :
                    MessageDigest.getInstance(ALGORITHM_NAME, bouncyCastleProvider);
            return messageDigest;
        } catch (NoSuchAlgorithmException e) {
            // Logs the cause, then throws VerifyException carrying HASH_IDENTIFIES_ERROR.
            LOGGER.error(OfdErrorType.HASH_IDENTIFIES_ERROR.description, e);
            throw new VerifyException(OfdErrorType.HASH_IDENTIFIES_ERROR);
        }
    }
    /**
     * 对给定的字节数组进行哈希计算
     *
     * @param bytes 要计算哈希的字节数组
     * @return 经过哈希计算后的字节数组
     * @throws VerifyException 如果发生哈希计算错误
     */
    public static byte[] doDigest(byte[] bytes){
        MessageDigest messageDigest = createMessageDigest();
        try {
            // A null input is treated as empty: the result is the digest of zero bytes.
            if (null != bytes) {
                messageDigest.update(bytes);
            }
            return messageDigest.digest();
        } catch (Exception e) {
            // 捕获异常，并记录日志
            LOGGER.error(OfdErrorType.HASH_ERROR.description, e);
            // 抛出自定义异常，通知调用者发生了哈希错误
            throw new VerifyException(OfdErrorType.HASH_ERROR);
        }
    }

}
