/*
 * Detects a file's type from a URL: first from the Content-Type of a HEAD request, and if that is
 * missing, non-200 or generic, by downloading the file and matching its first bytes against a
 * signature table. Files with the ZIP signature are opened further to tell Word, Excel and
 * PowerPoint packages apart. The result is a MIME string from the header or the table, a bare
 * extension ("docx", "xlsx", "pptx", "zip") for ZIP files, or "" when nothing matches or an error
 * occurs.
 */
package kd.eafc.common.util.file;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileTypeDetector {

	// 文件头魔数映射表
	private static final Map<String, String> MAGIC_NUMBERS = new HashMap<>();

	static {
		// 常用文件类型的魔数
		MAGIC_NUMBERS.put("FFD8FF", "image/jpeg");        // JPEG 图片
		MAGIC_NUMBERS.put("89504E47", "image/png");       // PNG 图片
		MAGIC_NUMBERS.put("47494638", "image/gif");       // GIF 图片
		MAGIC_NUMBERS.put("52494646", "image/webp");      // WEBP 图片
		MAGIC_NUMBERS.put("504B0304", "application/zip-family");          // ZIP/Office 文档
		MAGIC_NUMBERS.put("25504446", "application/pdf"); // PDF 文档
		MAGIC_NUMBERS.put("D0CF11E0", "application/msword"); // Office 文档
		MAGIC_NUMBERS.put("494433", "audio/mpeg");        // MP3 音频
		MAGIC_NUMBERS.put("52494646", "audio/wav");       // WAV 音频（与WEBP同魔数，覆盖上面的映射）
	}

	/**
	 * 通过URL获取文件类型
	 * @param urlString 文件URL
	 * @return 文件类型（MIME类型）
	 */
	public static String getFileTypeFromUrl(String urlString) {
		try {
			// 方法1：通过HTTP响应头获取
			String contentType = getContentTypeFromHeader(urlString);
			// A missing or empty value, or exactly "application/octet-stream", falls through to content sniffing.
			if (contentType != null && !contentType.isEmpty() && !contentType.equals("application/octet-stream")) {
				return contentType;
			}

			// 方法2：通过文件头魔数检测
			return getFileTypeFromContent(urlString);

		} catch (Exception e) {
			// Any URL or network error gives "", the same as an unknown type.
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 通过HTTP响应头获取Content-Type
	 */
	private static String getContentTypeFromHeader(String urlString) throws IOException {
		URL url = new URL(urlString);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		// HEAD fetches headers only; any status other than 200 sends detection on to the full
		// download.
		connection.setRequestMethod("HEAD");
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);

		try {
			int responseCode = connection.getResponseCode();
			if (responseCode != HttpURLConnection.HTTP_OK) {
				return "";
			}

			return connection.getContentType();
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * 通过文件内容（文件头）检测文件类型
	 */
	private static String getFileTypeFromContent(String urlString) throws IOException {
		URL url = new URL(urlString);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(10000);

		try {
			try (InputStream inputStream = connection.getInputStream()) {
				// 读取前8个字节检测文件头
				byte[] buffer = new byte[8];
				// A single read may return fewer than 8 bytes; only the bytes actually returned
				// are hex-encoded and compared.
				int bytesRead = inputStream.read(buffer);

				if (bytesRead <= 0) {
					return "";
				}

				// 转换为十六进制字符串
				StringBuilder hexString = new StringBuilder();
				for (int i = 0; i < bytesRead; i++) {
					// Masking with 0xFF avoids sign extension; e.g. byte 0x0A gives "a", which is
					// padded to "0A".
					String hex = Integer.toHexString(0xFF & buffer[i]);
					if (hex.length() == 1) {
						hexString.append('0');
					}
					hexString.append(hex);
				}
				String magicHex = hexString.toString().toUpperCase();

				// 与魔数表比对
				for (Map.Entry<String, String> entry : MAGIC_NUMBERS.entrySet()) {
					String magic = entry.getKey();
					if (magicHex.startsWith(magic)) {
						String mimeType = entry.getValue();
						// 如果是ZIP/Office类型，需要进一步区分具体类型
						if ("application/zip-family".equals(mimeType)) {
							// 把已读取的字节和流拼接起来，重新解析ZIP
							InputStream combinedStream = new SequenceInputStream(
								new ByteArrayInputStream(buffer, 0, bytesRead), inputStream
							);
							return detectZipFamilyType(combinedStream);
						}
						return mimeType;
					}
				}

				return "";
			}
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * 检测ZIP系文件的具体类型（docx/xlsx/pptx）
	 */
	private static String detectZipFamilyType(InputStream inputStream) throws IOException {
		// The first entry under word/, xl/ or ppt/ decides the result; an archive with none of
		// these yields "zip".
		try (ZipInputStream zis = new ZipInputStream(inputStream)) {
			ZipEntry entry;
			while ((entry = zis.getNextEntry()) != null) {
				String name = entry.getName();
				if (name.startsWith("word/")) {
					return "docx";
				} else if (name.startsWith("xl/")) {
					return "xlsx";
				} else if (name.startsWith("ppt/")) {
					return "pptx";
				}
				zis.closeEntry();
			}
			return "zip";
		}
	}


}
