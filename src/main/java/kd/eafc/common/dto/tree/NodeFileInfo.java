/*
 * Describes one remote file attached to a tree node and copies it to a local file on demand.
 * downloadFile takes the stored url and first passes http or https addresses through
 * UrlServiceUtils. It then reads the file from the FileService, wraps the stream with a watermark
 * when a mark helper was given, and writes the bytes out; only a finished copy is kept as
 * localFile. The extension is derived from the name in each constructor and again in setName.
 */
package kd.eafc.common.dto.tree;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.fileservice.FileService;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.service.UrlServiceUtils;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.watermask.PrintWaterMarkHelper;

/**
 * 方案文件
 */
public class NodeFileInfo {

	/**
	 *文件地址
	 */
	private String url;
	/**
	 * 文件名称
	 */
	private String name;
	/**
	 * 扩展名
	 */
	private String ext;
	/**
	 * 本地文件
	 */
	private File localFile;
	/**
	 * 缓存地址
	 */
	private String cacheUrl;

	/**
	 * 数字签名
	 */
	private String fileSign;

	private FileService fileService;

	private static final int FILE_SIZE = 8192;

	private PrintWaterMarkHelper markHelper;

	private static Log log = LogFactory.getLog(NodeFileInfo.class);

	/**
	 * @param fileService 文件服务接口
	 * @param markHelper 水印help
	 * @param url 远程文件url地址
	 * @param name 文件名称
	 * @param fileSign 文件数字签名
	 */
	public NodeFileInfo(FileService fileService, PrintWaterMarkHelper markHelper, String url, String name, String fileSign) {
		this.url = url;
		this.name = name;
		this.fileSign = fileSign;
		this.fileService = fileService;
		this.markHelper = markHelper;
		this.ext = StringUtil.getFileExt(name);
	}

	/**
	 * @param fileService 文件服务接口
	 * @param markHelper 水印help
	 * @param url 远程文件url地址
	 * @param name 文件名称
	 */
	public NodeFileInfo(FileService fileService, PrintWaterMarkHelper markHelper, String url, String name) {
		this.url = url;
		this.name = name;
		this.fileService = fileService;
		this.markHelper = markHelper;
		this.ext = StringUtil.getFileExt(name);
	}

	/**
	 * @param fileService 文件服务接口
	 * @param url 远程文件url地址
	 * @param name 文件名称
	 */
	public NodeFileInfo(FileService fileService, String url, String name) {
		// Leaves markHelper null, so downloadFile copies the stream without a watermark.
		this.url = url;
		this.name = name;
		this.fileService = fileService;
		this.ext = StringUtil.getFileExt(name);
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		// Re-derives ext so it stays in step with the new name.
		this.ext = StringUtil.getFileExt(name);
	}


	public String getExt() {
		return ext;
	}

	/**
	 * 文件下载
	 * @param file
	 * @param isConvert
	 */
	public void downloadFile(File file, boolean isConvert) {
		BufferedInputStream bin = null;
		boolean downloaded = false;
		try {
			String fileName = file.getName();
			if (StringUtils.isNotBlank(url)) {
				// An external web address is replaced by the result of uploadOutterUrl, and the
				// field itself is overwritten, so later calls and getUrl see the new value.
				if (url.startsWith("http:") || url.startsWith("https:")) {
					String path = EafcUtil.getInvoiceDir("invoice");
					url = UrlServiceUtils.uploadOutterUrl(url, fileName, path + fileName);
				}
			}
			log.info("downloadFile 文件导出, 文件路径:{},url:{},name:{}", file.getAbsolutePath(), url, name);
			if (markHelper == null) {
				log.info("无水印, 文件名:" + fileName);
				bin = new BufferedInputStream(fileService.getInputStream(url));
			} else {
				log.info("有水印, 文件名:" + fileName);
				// The watermark helper receives the raw service stream plus this object's name,
				// not the target file's name.
				bin = new BufferedInputStream(markHelper.getWaterMarkStream(fileService.getInputStream(url), name));
			}
			try (BufferedOutputStream bout = new BufferedOutputStream(Files.newOutputStream(file.toPath()))) {
				byte[] buffer = new byte[FILE_SIZE];
				int len = 0;
				// Copies in chunks of FILE_SIZE bytes until read returns -1; the output stream is
				// closed by try-with-resources and the input stream in finally.
				while ((len = bin.read(buffer)) != -1) {
					bout.write(buffer, 0, len);
				}
			}
			downloaded = true;
		} catch (Exception e) {
			// Failures are only logged, so callers detect them by localFile staying null or
			// unchanged.
			log.error("文件下载失败", e);
		} finally {
			try {
				if (bin != null) {
					bin.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A failed or partial copy never updates what getLocalFile returns.
			if (downloaded && file.exists()) {
				this.localFile = file;
			}
		}
	}

	public File getLocalFile() {
		return localFile;
	}

	public String getCacheUrl() {
		return cacheUrl;
	}

	public void setCacheUrl(String cacheUrl) {
		this.cacheUrl = cacheUrl;
	}

	public String getFileSign() {
		return fileSign;
	}

	public void setFileSign(String fileSign) {
		this.fileSign = fileSign;
	}
}
