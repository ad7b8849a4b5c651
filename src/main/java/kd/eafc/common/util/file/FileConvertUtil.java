/*
 * Converts OFD documents to PDF or an image, converts XML to indented plain text, and extracts one
 * file from a ZIP, then stores each result through the attachment file service and returns the
 * stored path. Most conversions end in upload(byte[], String), which names the file by the SHA-256
 * hex of its bytes under a tenant/account/date directory built by getInvoiceDir, and skips the
 * upload when that path already exists. The three-argument upload writes to a path the caller
 * gives and, after a fresh upload, records a bos_attachment row in its own transaction through
 * saveBasAttachment. Failures are logged and turned into a null path, or into the original URL for
 * ZIP extraction; xml2txt instead rethrows.
 */
package kd.eafc.common.util.file;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.FileUtils;
import kd.eafc.common.util.ofd.OfdConvertUtil;
import kd.eafc.common.util.ofd.OfdUtil;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.io.FilenameUtils;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.helpers.DefaultHandler;

public class FileConvertUtil {

	private static final Log logger = LogFactory.getLog(FileConvertUtil.class);
	/**
	 * Directory pattern filled by getInvoiceDir with tenant id, account id, a yyyyMM month and a
	 * yyyyMMdd day, e.g. "/t1/a1/<yyyyMM>/eafc/convert/<yyyyMMdd>/"; the next pattern puts the
	 * month after "eafc" instead and is used when EafcUtil.isConfigFileUploadPath() is true.
	 */
	private static final String FMT_ATT_PATH = "/%s/%s/%s/eafc/convert/%s/";
	private static final String FMT_ATT_PATH_1 = "/%s/%s/eafc/%s/convert/%s/";

	/**
	 * Converts with OfdUtil.convertToPdfNew and stores the PDF under its content hash, so
	 * identical PDF bytes produced on the same day map to one path without a second upload.
	 */
	public static String ofd2pdf(byte[] byteArray) {
		byte[] pdfByte = OfdUtil.convertToPdfNew(byteArray);

		return upload(pdfByte, "pdf");
	}

	/**
	 * Renders page pageNo through OfdConvertUtil.convertToImage and stores the bytes with a "jpg"
	 * extension through the hash-named upload; null comes back if the upload fails.
	 */
	public static String ofd2image(byte[] byteArray, int pageNo) {
		byte[] pngByte = OfdConvertUtil.convertToImage(byteArray, 1.0f, 2, pageNo);

		return upload(pngByte, "jpg");
	}


    /**
     * Unlike the two-argument form, this writes to the caller's storePath and records a
     * bos_attachment entry after a new upload; an empty fileName is replaced by the last segment
     * of storePath.
     */
    public static String ofd2pdf(byte[] byteArray, String fileName, String storePath) {
        byte[] pdfByte = OfdUtil.convertToPdfNew(byteArray);
        return upload(pdfByte, fileName, storePath);
    }

    /**
     * XML转TXT，保留标签结构，不加载外部DTD
     * @param fileByte XML文件字节数组
     * @return TXT文件存储路径（已上传）
     */
    public static String xml2txt(byte[] fileByte) {
        try {
            // 使用自定义格式化器提取带标签的结构化文本
            String structuredText = extractStructuredXmlText(fileByte);

            // 字节数组转换为TXT内容
            byte[] txtBytes = structuredText.getBytes(StandardCharsets.UTF_8);

            // 上传
            return upload(txtBytes, "txt");
        } catch (Exception e) {
            // Any parse or encoding failure, including a document that declares a DOCTYPE,
            // surfaces as an unchecked exception; a failed upload instead comes back as null,
            // because upload catches its own errors.
            throw new RuntimeException("XML转TXT（保留结构）失败: " + e.getMessage(), e);
        }
    }

    /**
     * 提取带标签结构的XML文本
     * @param xmlBytes XML字节数组
     * @return 带标签、换行、缩进的文本内容
     */
    private static String extractStructuredXmlText(byte[] xmlBytes) throws Exception {
        // 配置SAX解析器，禁止DOCTYPE及外部实体
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Every feature is set before newSAXParser is called, because parsers take the factory's
        // settings at creation; a parser that rejects any feature aborts the conversion rather
        // than continuing with default settings.
        try {
            // 禁止DOCTYPE声明
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            factory.setXIncludeAware(false);
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException | SAXNotRecognizedException | SAXNotSupportedException e) {
            throw new Exception("XML解析器安全配置失败", e);
        }

        // 创建SAX解析器
        SAXParser saxParser = factory.newSAXParser();

        // 自定义SAX处理器
        XmlStructureExtractor handler = new XmlStructureExtractor();

        // 解析XML（忽略外部DTD，仅解析结构）
        try (InputStream is = new ByteArrayInputStream(xmlBytes)) {
            InputSource inputSource = new InputSource(is);
            // 设置实体解析器，忽略外部DTD资源
            saxParser.getXMLReader().setEntityResolver((publicId, systemId) -> new InputSource(new ByteArrayInputStream(new byte[0])));
            saxParser.parse(inputSource, handler);
        }

        // 拼接结果（用换行分隔，模拟原文件结构）
        return String.join("\n", handler.getStructureLines());
    }

    /**
     * 自定义SAX处理器：提取标签、属性、文本并格式化
     */
    private static class XmlStructureExtractor extends DefaultHandler {
        /**
         * One entry per output line, in document order; getStructureLines hands out this same
         * list.
         */
        private List<String> structureLines = new ArrayList<>();
        private int indentLevel = 0; // 缩进层级
        private static final String INDENT = "  "; // 缩进空格

        // 临时存储当前标签的完整信息（如<cac:InvoicePeriod>含属性）
        private StringBuilder currentTagBuffer = new StringBuilder();
        /**
         * Name of the element whose opening tag is still pending in currentTagBuffer; it is reset
         * to null whenever any element closes, which is how endElement tells a leaf (closed on the
         * same line) from a parent (closed on its own line).
         */
        private String currentTagName;
        private boolean hasChildElement = false; // 当前标签是否有子标签
        private boolean hasText = false; // 当前标签是否有文本内容

        /**
         * Each element start first writes out any pending opening tag as its own line, since a
         * child means the parent cannot close inline. Trace for <a><b>x</b></a>: "<a>" is
         * buffered, then flushed when b starts; "  <b>" is buffered and x appended; the output
         * lines are "<a>", "  <b>x</b>", "</a>".
         */
        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            // 先处理之前的文本/标签（结束上一个标签）
            flushCurrentTag();

            // 记录当前标签信息
            currentTagName = qName;
            String indent = getIndent();

            // 构建标签（含属性，如<cac:InvoicePeriod schemeID="...">）
            currentTagBuffer.append(indent).append("<").append(qName);
            // 添加属性（关键：补充schemeID等信息）
            for (int i = 0; i < attributes.getLength(); i++) {
                String attrName = attributes.getQName(i);
                String attrValue = attributes.getValue(i);
                // Attributes keep the parser's order and qualified names, each written as
                // name="value" on the opening-tag line.
                currentTagBuffer.append(" ").append(attrName).append("=\"").append(attrValue).append("\"");
            }
            currentTagBuffer.append(">");

            // 子标签缩进加一级
            indentLevel++;
        }

        /**
         * characters may be called several times for one text node; each trimmed, non-empty piece
         * is appended directly, so whitespace-only runs such as indentation between tags add
         * nothing.
         */
        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            // 提取文本内容（去除首尾空格，避免空行）
            String text = new String(ch, start, length).trim();
            if (!text.isEmpty()) {
                // 文本追加到当前标签，不单独换行（保持标签+文本同行）
                currentTagBuffer.append(text);
                hasText = true;
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            // Decremented first so that a closing tag on its own line gets the same indent as its
            // opening tag.
            indentLevel--;

            // 处理标签闭合：有文本则同行闭合，有子标签则单独一行闭合
            if (hasText || currentTagName != null) {
                currentTagBuffer.append("</").append(qName).append(">");
                structureLines.add(currentTagBuffer.toString());
            } else if (currentTagName == null) {
                String indent = getIndent();
                structureLines.add(indent + "</" + qName + ">");
            }

            // 重置缓冲区
            currentTagBuffer.setLength(0);
            currentTagName = null;
            hasChildElement = false;
            hasText = false;
        }

        /**
         * 刷新当前标签：确保之前的标签已拼接完成
         */
        private void flushCurrentTag() {
            // An empty buffer means the pending tag was already written, e.g. when a sibling
            // starts right after the previous sibling closed.
            if (currentTagBuffer.length() > 0) {
                structureLines.add(currentTagBuffer.toString());
                hasChildElement = true;
                currentTagBuffer.setLength(0);
            }
        }

        /**
         * 获取当前缩进
         */
        private String getIndent() {
            // Two spaces per level, so level 3 gives six spaces.
            StringBuilder indent = new StringBuilder();
            for (int i = 0; i < indentLevel; i++) {
                indent.append(INDENT);
            }
            return indent.toString();
        }

        public List<String> getStructureLines() {
            return structureLines;
        }
    }

	/**
	 * 解压ZIP文件并获取指定后缀类型的文件地址
	 * @param zipUrl ZIP文件地址（本地存储路径或HTTP URL）
	 * @param targetSuffix 目标文件后缀（如：ofd/pdf/xml/jpg/png等）
	 * @return 解压后找到的目标文件地址（BOS路径），失败返回原地址
	 */
	public static String unzipAndGetFileUrl(String zipUrl, String targetSuffix) {
		// 1. 校验入参
		if (zipUrl == null || !zipUrl.toLowerCase().endsWith(".zip")) {
			// Only a path ending in ".zip", in any letter case, is processed; null or any other
			// path is returned unchanged.
			logger.warn("不是有效的ZIP文件路径：{}", zipUrl);
			return zipUrl; // 非ZIP文件直接返回原地址
		}

		FileService fileService = FileServiceFactory.getAttachmentFileService();
		InputStream zipInputStream = null;

		try {
			// 2. 获取ZIP文件输入流
			if (zipUrl.startsWith("http")) {
				// 远程HTTP文件流读取
				zipInputStream = getHttpInputStream(zipUrl);
			} else {
				// 本地BOS文件服务流读取（对应上传的逻辑）
				zipInputStream = fileService.getInputStream(zipUrl);
			}

			if (zipInputStream == null) {
				logger.error("ZIP文件流读取失败：{}", zipUrl);
				return zipUrl;
			}

			// 3. 解压ZIP并匹配目标后缀文件
			byte[] targetFileBytes = extractTargetFileFromZip(zipInputStream, targetSuffix);
			// The first matching entry is used; an archive without one returns the input path, the
			// same value as the non-ZIP and failure cases.
			if (targetFileBytes == null) {
				logger.warn("ZIP中未找到后缀为{}的文件：{}", targetSuffix, zipUrl);
				return zipUrl;
			}

			// 4. 上传解压后目标文件到BOS
			String targetFileName = System.currentTimeMillis() + "." + targetSuffix;
			// The extracted bytes go through the hash-named upload, so the result lies in the
			// dated convert directory, or is null if that upload fails.
			String uploadUrl = upload(targetFileBytes, targetSuffix);
			logger.info("ZIP解压成功，目标文件URL：{}", uploadUrl);
			return uploadUrl;

		} catch (Exception e) {
			// Any exception, including an HTTP error while opening the stream, also falls back to
			// the original path.
			logger.error("ZIP解压失败：{}", zipUrl, e);
			return zipUrl;
		} finally {
			// 5. 关闭流，释放资源
			if (zipInputStream != null) {
				try {
					zipInputStream.close();
				} catch (IOException e) {
					logger.info("关闭ZIP流失败");
				}
			}
		}
	}

	/**
	 * 从ZIP流中提取目标后缀文件内容
	 * @param zipInputStream ZIP文件输入流
	 * @param targetSuffix 目标文件后缀
	 * @return 目标文件字节数组，无匹配返回null
	 */
	private static byte[] extractTargetFileFromZip(InputStream zipInputStream, String targetSuffix) throws IOException {
		// Closing the ZipInputStream also closes the wrapped source stream.
		try (ZipInputStream zis = new ZipInputStream(zipInputStream)) {
			ZipEntry zipEntry;

			// 遍历ZIP中所有文件
			while ((zipEntry = zis.getNextEntry()) != null) {
				// 跳过文件夹
				if (zipEntry.isDirectory()) {
					zis.closeEntry();
					continue;
				}

				// 获取文件名并判断后缀（忽略大小写）
				String entryName = zipEntry.getName().toLowerCase();
				// The match ignores case and requires the dot, so "pdf" matches "a/B.PDF" but not
				// "xpdf"; entries inside folders count as well.
				if (entryName.endsWith("." + targetSuffix.toLowerCase())) {
					// 读取目标文件内容
					return FileUtils.getByte(zis);
				}
				zis.closeEntry();
			}
			// Also reached for an empty archive or for data that is not a ZIP, since
			// ZipInputStream then finds no entries.
			return null;
		}
	}


	/**
	 * 获取HTTP URL文件的输入流
	 */
	public static InputStream getHttpInputStream(String httpUrl) throws IOException {
		// Connecting may take up to 5 s and each read up to 30 s; an HTTP error status makes
		// getInputStream throw, and the caller must close the returned stream.
		URL url = new URL(httpUrl);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(5000); // 连接超时5秒
		connection.setReadTimeout(30000);   // 读取超时30秒
		connection.setRequestProperty("User-Agent",
			"Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
		return connection.getInputStream();
	}

	public static String upload(byte[] byteArray, String fileType) {
		try (ByteArrayInputStream stream = new ByteArrayInputStream(byteArray)) {
			// The name is the 64-character lowercase hex SHA-256 plus the extension, so identical
			// bytes on the same day map to one path and a repeat call returns that path without
			// uploading.
			String fileHash = getSha256(byteArray);
			String fileName = fileHash + '.' + fileType;
			String storePath = getInvoiceDir() + fileName;
			FileService fileService = FileServiceFactory.getAttachmentFileService();

			if (!fileService.exists(storePath)) {
				FileItem fileItem = new FileItem(fileName, storePath, stream);

				if (fileService.exists(storePath)) {
					fileService.delete(storePath);
				}

				return fileService.upload(fileItem);
			} else {
				return storePath;
			}
		} catch (Exception ex) {
			// null on any failure, including a null byteArray, which the stream constructor
			// rejects.
			logger.error("upload-error", ex);
			return null;
		}
	}





    /**
   * @param path 文件路径
   * @param fileName 文件名
   * @param billtype 单据标识
   */
  private static void saveBasAttachment(
			String path, String fileName, String billtype, String interid, int fileSize) {
		// Runs in a new transaction so a failed save rolls back only this record; errors are
		// logged and swallowed, and upload still returns its path.
		try (TXHandle txHandle = TX.requiresNew()) {
			try {
				// An existing row with the same ffileid is updated in place rather than
				// duplicated; creation time and a millisecond-based finterid are set only for new
				// rows.
				QFilter billIdsFilter = new QFilter("ffileid", "=", path);
				DynamicObject idObject =
						QueryServiceHelper.queryOne("bos_attachment", "id", billIdsFilter.toArray());
				DynamicObject dynamicObject = null;
				// 当前时间
				Date today = new Date();
				if (idObject != null) {
					dynamicObject =
							BusinessDataServiceHelper.loadSingle(idObject.get("id"), "bos_attachment");
				} else {
					dynamicObject = BusinessDataServiceHelper.newDynamicObject("bos_attachment");
					dynamicObject.set("fcreatetime", today);
					dynamicObject.set("finterid", System.currentTimeMillis() + "");
				}
				if (StringUtils.isEmpty(billtype)) {
					billtype = "rim_fpzs_main";
				}

				if (!StringUtils.isEmpty(interid)) {
					dynamicObject.set("finterid", interid);
				}
				dynamicObject.set("fbilltype", "rim_fpzs_main");
				dynamicObject.set("fmodifytime", today);

				// 附件名称别名,包含扩展名.png
				dynamicObject.set("faliasfilename", fileName);
				dynamicObject.set("fattachmentname", fileName);
				dynamicObject.set(
						"fextname", fileName != null ? fileName.substring(fileName.lastIndexOf('.') + 1) : "");
				// 按KB计算文件大小，不足1KB记为1
				int size = fileSize / 1024;
				if (size > 0) {
					dynamicObject.set("fattachmentsize", size);
				} else {
					dynamicObject.set("fattachmentsize", 1);
				}

				dynamicObject.set("fcreatemen", RequestContext.get().getUserId());
				dynamicObject.set("fattachmentpanel", "attachmentpanel");
				// 文件ID
				dynamicObject.set("ffileid", path);
				SaveServiceHelper.save(new DynamicObject[] {dynamicObject});
			} catch (Throwable ex) {
				// markRollback discards the partial save while the outer try-with-resources closes
				// the handle.
				logger.info("保存bos_attachment1失败:{},{},{}", path, fileName, ex.getMessage());
				txHandle.markRollback();
			}
		} catch (Throwable ex) {
			logger.info("保存bos_attachment2失败:{},{}", path, fileName);
		}
	}



  public static String upload(byte[] byteArray, String fileName, String storePath) {
    try (ByteArrayInputStream stream = new ByteArrayInputStream(byteArray)) {
      FileService fileService = FileServiceFactory.getAttachmentFileService();

      if (StringUtils.isEmpty(fileName)) {
        // e.g. "/t/a/x/invoice.pdf" gives "invoice.pdf".
        fileName = FilenameUtils.getName(storePath);
      }

      if (!fileService.exists(storePath)) {
        FileItem fileItem = new FileItem(fileName, storePath, stream);

        if (fileService.exists(storePath)) {
          fileService.delete(storePath);
        }

        String uploadResult = fileService.upload(fileItem);
        // The attachment record is written only for a new upload; when storePath already exists
        // the path is returned with no record added or updated.
        saveBasAttachment(uploadResult, fileName, null, null, byteArray.length);
        return uploadResult;
      } else {
        return storePath;
      }
    } catch (Exception ex) {
      logger.error("upload-error", ex);
      return null;
    }
  }

  /**
   * The result ends with "/", so callers append a bare file name; month and day come from the
   * server clock at call time.
   */
  public static String getInvoiceDir() {
    RequestContext context = RequestContext.get();
    return String.format(
        !EafcUtil.isConfigFileUploadPath() ? FMT_ATT_PATH : FMT_ATT_PATH_1,
        context.getTenantId(),
        context.getAccountId(),
        YYYY_MM.format(new Date()),
        YYYY_M_MDD.format(new Date()));
  }

  private static final SimpleDateFormat YYYY = new SimpleDateFormat("yyyy");
  private static final SimpleDateFormat YYYY_MM = new SimpleDateFormat("yyyyMM");
  private static final SimpleDateFormat YYYY_M_MDD = new SimpleDateFormat("yyyyMMdd");

  /**
   * Falls back to a random id when SHA-256 is unavailable, and identical content then no longer
   * shares a path.
   */
  public static String getSha256(byte[] byteArray) {
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      digest.update(byteArray, 0, byteArray.length);
      // The 32 digest bytes become 64 lowercase hex characters.
      return new String(Hex.encodeHex(digest.digest()));
    } catch (NoSuchAlgorithmException ex) {
      return randomUuid();
    }
  }

  /**
   * 生成去掉连字符并补"0"的随机uuid
   *
   * @return uuid
   */
  private static synchronized String randomUuid() {
    // 32 hex digits remain after the four hyphens are removed, and the appended "0" makes 33
    // characters.
    String uuid = UUID.randomUUID().toString();
    uuid = uuid.replace("-", "") + "0";
    return uuid;
  }

}
