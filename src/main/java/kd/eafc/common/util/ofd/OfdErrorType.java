/*
 * Lists result codes for OFD loading, data extraction, signature checks and conversion. Each pairs
 * a four-digit code with a message from ResManager.loadKDString, given a Chinese default text, a
 * resource key and the eafc-base project.
 */
package kd.eafc.common.util.ofd;

import kd.bos.dataentity.resource.ResManager;

public enum OfdErrorType {

	/**
	 * Codes group by their first digit: 0000 success and 9999 generic failure, 1xxx loading and
	 * extraction, 2xxx digest and signature checks, 3xxx image and PDF output.
	 */
	SUCCESS("0000", ResManager.loadKDString("成功","OfdErrorType_0", "eafc-base")),
	FAIL("9999", ResManager.loadKDString("失败","OfdErrorType_1", "eafc-base")),
	LOAD_ERROR("1001", ResManager.loadKDString("文件格式不正确，加载失败","OfdErrorType_2", "eafc-base")),
	EXTRACT_ERROR("1002", ResManager.loadKDString("文件内容格式不正确，获取数据失败","OfdErrorType_3", "eafc-base")),
	LOAD_MEDIA_ERROR("1003", ResManager.loadKDString("获取图片文件失败","OfdErrorType_4", "eafc-base")),
	LOAD_ATTACHMENT_ERROR("1004", ResManager.loadKDString("获取附件失败","OfdErrorType_5", "eafc-base")),
	EXTRACT_ALL_ELECTRIC_ERROR("1005", ResManager.loadKDString("文件内容非全电票","OfdErrorType_6", "eafc-base")),
	HASH_IDENTIFIES_ERROR("2001", ResManager.loadKDString("摘要算法标识不正确，验证失败","OfdErrorType_7", "eafc-base")),
	HASH_ERROR("2002", ResManager.loadKDString("摘要加密出现错误","OfdErrorType_8", "eafc-base")),
	HASH_NOT_CORRECT("2003", ResManager.loadKDString("文件内容已被修改","OfdErrorType_9", "eafc-base")),
	PUBLIC_KEY_ERROR("2004", ResManager.loadKDString("获取签名公钥出现错误","OfdErrorType_10", "eafc-base")),
	CHECK_SIGN_ERROR("2005", ResManager.loadKDString("签章验证出现错误","OfdErrorType_11", "eafc-base")),
	SIGN_NOT_CORRECT("2006", ResManager.loadKDString("签章值不匹配","OfdErrorType_12", "eafc-base")),
	SIGN_CERT_NOT_CORRECT("2007", ResManager.loadKDString("签章不合法","OfdErrorType_13", "eafc-base")),
	SIGN_READ_CERT_ERROR("2008", ResManager.loadKDString("读取签章证书出现错误","OfdErrorType_14", "eafc-base")),
	CREATE_QR_CODE_ERROR("3001", ResManager.loadKDString("生成二维码图片出现错误","OfdErrorType_15", "eafc-base")),
	READ_SIGN_PIC_ERROR("3002", ResManager.loadKDString("获取签章图片出现错误","OfdErrorType_16", "eafc-base")),
	CONVERT_PNG_ERROR("3003", ResManager.loadKDString("转换图片出现错误","OfdErrorType_17", "eafc-base")),
	CONVERT_PDF_ERROR("3004", ResManager.loadKDString("转换PDF出现错误","OfdErrorType_18", "eafc-base")),
	CONVERT_PNG_TOO_LARGE("3005", ResManager.loadKDString("转换图片倍数过大","OfdErrorType_19", "eafc-base")),
	;
	
	/**
	 * Public and non-final, so these fields can be changed directly as well as through the
	 * setters.
	 */
	public String errcode;
	public String description;
	
	/**
	 * Runs once per constant when the enum class initialises, so each description keeps the text
	 * loadKDString returned at that moment.
	 */
	OfdErrorType(String errcode, String description) {
		this.errcode = errcode;
		this.description = description;
	}

	public String getErrcode() {
		return errcode;
	}

	/**
	 * Enum constants are single shared instances, so any setter call changes the code or text for
	 * every user of that constant in the JVM.
	 */
	public void setErrcode(String errcode) {
		this.errcode = errcode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
