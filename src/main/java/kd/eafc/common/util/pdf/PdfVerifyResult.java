/*
 * Holds a verification outcome as a boolean flag together with the certificate holder's subject
 * text; the constructor sets both and the setters can replace them.
 */
package kd.eafc.common.util.pdf;

public class PdfVerifyResult {

	/**
	 * 校验结果
	 */
	private boolean verify;
	
	/**
	 * 证书持有者信息
	 */
	private String certSubjectInfo;

	public PdfVerifyResult(boolean verify, String certSubjectInfo) {
		this.verify = verify;
		this.certSubjectInfo = certSubjectInfo;
	}

	public boolean isVerify() {
		return verify;
	}

	public void setVerify(boolean verify) {
		this.verify = verify;
	}

	public String getCertSubjectInfo() {
		return certSubjectInfo;
	}

	public void setCertSubjectInfo(String certSubjectInfo) {
		this.certSubjectInfo = certSubjectInfo;
	}
}
