/*
 * Adds watermarks to Excel, Word docx, PDF and image files, and attaches a rendered watermark
 * picture to an existing Excel preview. Each public method picks a WatermarkUtil routine by
 * comparing the int watermarkType with the ordinal of a WatermarkType constant, so the order of
 * that enum's constants is part of the calling contract. The file methods write into an in-memory
 * buffer and return a ByteArrayInputStream over it, or null when nothing was written. The preview
 * path first renders the watermark with drawImage, then registers it under the preview id taken
 * from the preview URL.
 */
package kd.eafc.common.watermask;

import com.lowagie.text.DocumentException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import kd.bos.exception.KDBizException;
import kd.bos.fileservice.enums.PreviewParams;
import kd.bos.fileservice.enums.WatermarkType;
import kd.bos.fileservice.excelpreview.ExcelPreviewFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

import org.apache.commons.lang3.StringUtils;

public class WatermarkService {

	private static Log logger = LogFactory.getLog(WatermarkService.class);

	private static final String EXCELPREVIEWROOTPATH = "/excelpreview/";

	private static final String IMGEXT = "bmp,gif,jpg,png,jpeg,dib,emf,jfif,jpe,rle,wmf,tif,pcx,tga,exif,fpx,svg,psd,cdr,pcd,dxf,ufo,eps,ai,raw,webp,avif";

	/**
	 * Takes the preview result map, whose RESULT entry is itself a map with STATUS and url keys.
	 * When the status is not SUCCESS, or the url lacks the preview root path, the method returns
	 * without doing anything.
	 */
	public void addWatermarkExcel(Map<String, Object> result, InputStream imgWatermark, String textWatermark,
			int watermarkType) throws IOException {
		Map<String, Object> mapResult = (Map<String, Object>) result.get(PreviewParams.RESULT.getEnumName());
		if (PreviewParams.SUCCESS.getEnumName().equals(mapResult.get(PreviewParams.STATUS.getEnumName()))) {
			String url = (String) mapResult.get("url");
			if (StringUtils.isNotEmpty(url) && url.contains(EXCELPREVIEWROOTPATH)) {
				String[] tempStrArr = url.split(EXCELPREVIEWROOTPATH);
				// The id is the path segment right after the root path. For example, a url of
				// /app/excelpreview/a1b2/index.html splits into [/app, a1b2/index.html] and yields
				// a1b2. A '/' must follow the id, or indexOf returns -1 and substring throws.
				String id = tempStrArr[1].substring(0, tempStrArr[1].indexOf('/'));
				InputStream icon = drawImage(imgWatermark, textWatermark, watermarkType);
				// drawImage returns null when nothing was rendered, for instance when
				// watermarkType matches none of the four known types. That case is reported as a
				// business exception, so no empty image is registered.
				if (icon == null) {
					throw new KDBizException("add watermark drawImage fail");
				}
				ExcelPreviewFactory.getExcelPreview().addWartermarkData(id, icon);
			}
		}
	}

	/**
	 * excel添加水印
	 */
	public InputStream addWatermarkExcel(InputStream src, InputStream imgWatermark, String textWatermark,
			int watermarkType, String password, WaterMarkExtInfo maskExtInfo, String fileDex) throws IOException, DocumentException {
		InputStream watered = null;

		// Needs a source stream and at least one of an image or a non-empty text watermark;
		// otherwise the method returns null without reading src.
		if (null != src && (imgWatermark != null || !StringUtils.isEmpty(textWatermark))) {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			if (WatermarkType.TEXT.ordinal() == watermarkType) {
				WatermarkUtil.execlWatermarkImgTxt(outputStream, src, WatermarkType.TEXT, textWatermark, null, password, maskExtInfo, fileDex);
			} else if (WatermarkType.IMG.ordinal() == watermarkType) {
				WatermarkUtil.execlWatermarkImgTxt(outputStream, src, WatermarkType.IMG, null, imgWatermark, password, maskExtInfo, fileDex);
			} else if (WatermarkType.UP_IMG_UNDER_TEXT.ordinal() == watermarkType) {
				WatermarkUtil.execlWatermarkImgTxt(outputStream, src, WatermarkType.UP_IMG_UNDER_TEXT, textWatermark,
						imgWatermark, password, maskExtInfo, fileDex);
			} else if (WatermarkType.LEFT_IMG_RIGHT_TEXT.ordinal() == watermarkType) {
				WatermarkUtil.execlWatermarkImgTxt(outputStream, src, WatermarkType.LEFT_IMG_RIGHT_TEXT, textWatermark,
						imgWatermark, password, maskExtInfo, fileDex);
			}
			// An empty buffer, as with an unknown watermarkType, gives null rather than an empty
			// stream, so callers must check for null.
			if (outputStream.size() != 0) {
				watered = new ByteArrayInputStream(outputStream.toByteArray());
			}
		}
		return watered;
	}

	/**
	 * word docx添加水印
	 */
	public InputStream addWatermarkWordDocx(InputStream src, InputStream imgWatermark, String textWatermark,
			int watermarkType, String password, WaterMarkExtInfo maskExtInfo) throws IOException, DocumentException {
		InputStream watered = null;
		// Has the same preconditions as the Excel variant; every recognised type goes to the same
		// docx routine with the text watermark, password and extra info.
		if (null != src && (imgWatermark != null || !StringUtils.isEmpty(textWatermark))) {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			if (WatermarkType.TEXT.ordinal() == watermarkType) {
				WatermarkUtil.wordDocxWatermarkTxt(outputStream, src, textWatermark, password, maskExtInfo);
			} else if (WatermarkType.IMG.ordinal() == watermarkType) {
				WatermarkUtil.wordDocxWatermarkTxt(outputStream, src, textWatermark, password, maskExtInfo);
			} else if (WatermarkType.UP_IMG_UNDER_TEXT.ordinal() == watermarkType) {
				WatermarkUtil.wordDocxWatermarkTxt(outputStream, src, textWatermark, password, maskExtInfo);
			} else if (WatermarkType.LEFT_IMG_RIGHT_TEXT.ordinal() == watermarkType) {
				WatermarkUtil.wordDocxWatermarkTxt(outputStream, src, textWatermark, password, maskExtInfo);
			}
			if (outputStream.size() != 0) {
				watered = new ByteArrayInputStream(outputStream.toByteArray());
			}
		}
		return watered;
	}

	/**
	 * 添加pdf水印
	 */
	public InputStream addWatermarkPdf(InputStream src, InputStream imgWatermark, String textWatermark,
			int watermarkType, String password, WaterMarkExtInfo maskExtInfo) throws IOException, DocumentException {
		InputStream watered = null;
		// Returns null under the same conditions as the other file methods: no src, no watermark
		// content, an unknown type, or an empty result.
		if (null != src && (imgWatermark != null || !StringUtils.isEmpty(textWatermark))) {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			if (WatermarkType.TEXT.ordinal() == watermarkType) {
				WatermarkUtil.pdfWatermarkTxt(outputStream, src, textWatermark, password, maskExtInfo);
			} else if (WatermarkType.IMG.ordinal() == watermarkType) {
				WatermarkUtil.pdfWatermarkImg(outputStream, src, imgWatermark, 10, password, maskExtInfo);
			} else if (WatermarkType.UP_IMG_UNDER_TEXT.ordinal() == watermarkType) {
				WatermarkUtil.pdfWatermarkUpImgUnderTxt(outputStream, src, imgWatermark, textWatermark, password,
						maskExtInfo);
			} else if (WatermarkType.LEFT_IMG_RIGHT_TEXT.ordinal() == watermarkType) {
				WatermarkUtil.pdfWatermarkLeftImgRightTxt(outputStream, src, imgWatermark, textWatermark, password,
						maskExtInfo);
			}
			if (outputStream.size() != 0) {
				watered = new ByteArrayInputStream(outputStream.toByteArray());
			}
		}
		return watered;
	}

	/**
	 * 添加图片水印
	 */
	public InputStream addWatermarkImg(InputStream src, InputStream imgWatermark, String textWatermark,
			int watermarkType, String position, WaterMarkExtInfo maskExtInfo) throws IOException {
		InputStream watered = null;
		// Unlike the document methods, this one takes no password. It takes a position string that
		// is passed unchanged to whichever image routine is chosen.
		if (null != src && (imgWatermark != null || !StringUtils.isEmpty(textWatermark))) {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			if (WatermarkType.TEXT.ordinal() == watermarkType) {
				WatermarkUtil.imgWatermarkTxt(outputStream, src, textWatermark, position, maskExtInfo);
			} else if (WatermarkType.IMG.ordinal() == watermarkType) {
				WatermarkUtil.imgWatermarkImg(outputStream, src, imgWatermark, position, maskExtInfo);
			} else if (WatermarkType.UP_IMG_UNDER_TEXT.ordinal() == watermarkType) {
				WatermarkUtil.imgWatermarkUpImgUnderTxt(outputStream, src, imgWatermark, textWatermark, position,
						maskExtInfo);
			} else if (WatermarkType.LEFT_IMG_RIGHT_TEXT.ordinal() == watermarkType) {
				WatermarkUtil.imgWatermarkLeftImgRightTxt(outputStream, src, imgWatermark, textWatermark, position,
						maskExtInfo);
			}
			if (outputStream.size() != 0) {
				watered = new ByteArrayInputStream(outputStream.toByteArray());
			}
		}
		return watered;
	}
	
	/**
	 * Renders the watermark on its own, with no source file, into a picture stream used by the
	 * preview path above. It does not check that imgWatermark or textWatermark is present, and it
	 * returns null when the chosen routine writes nothing or the type is unknown.
	 */
	public InputStream drawImage(InputStream imgWatermark, String textWatermark,
			int watermarkType) throws IOException {
		ByteArrayInputStream in = null;
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		if (WatermarkType.TEXT.ordinal() == watermarkType) {
			WatermarkUtil.drawImageTxt(outputStream, textWatermark);
		} else if (WatermarkType.IMG.ordinal() == watermarkType) {
			WatermarkUtil.drawImageImg(outputStream, imgWatermark);
		} else if (WatermarkType.UP_IMG_UNDER_TEXT.ordinal() == watermarkType) {
			WatermarkUtil.drawImageUpImgUnderTxt(outputStream, imgWatermark, textWatermark);
		} else if (WatermarkType.LEFT_IMG_RIGHT_TEXT.ordinal() == watermarkType) {
			WatermarkUtil.drawImageLeftImgRightTxt(outputStream, imgWatermark, textWatermark);
		}
		if (outputStream.size() != 0) {
			in = new ByteArrayInputStream(outputStream.toByteArray());
		}
		return in; 
	}
}
