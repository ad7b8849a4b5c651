/*
 * Returns MD5.md5crypt of UUID.randomUuid() joined with accountId.
 */
package kd.eafc.common.util;

public class EncryptUtil {
	public static String accessMd5(String accountId) {
		String id = UUID.randomUuid();
		return MD5.md5crypt(id + accountId);
	}
}
