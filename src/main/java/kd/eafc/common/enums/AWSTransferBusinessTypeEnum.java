/*
 * Describes each AWS business type the transfer handles: its code, display name, XML node name,
 * slash-separated node path, form id, and a supplier that yields the matching business type id.
 * Callers resolve a constant from an incoming code with getByAWSBusinessType and then read its
 * fields. The setters change the constant itself, so any change is seen by every later caller in
 * the same runtime.
 */
package kd.eafc.common.enums;

import java.util.function.Supplier;

import kd.eafc.common.util.VolumeUtil;

/**
 * Maps each AWS business type to its XML node names, form id and business type id. Each id is
 * looked up when getXhBusinessTypeId asks for it, so a business type that is not configured fails
 * only that call.
 */
public enum AWSTransferBusinessTypeEnum {

    /**
     * 对应AWS系统的业务类型
     */
    VOUCHER("PZ", "凭证", "凭证", "凭证信息/文件信息/文件详细信息","eafc_voucher", () -> (Long) VolumeUtil.getBusinessIdByNumber("PZ").get(0)),
    LEDGER("ZB.ZZ", "总账", "总账", "文件信息/文件详细信息","eafc_ledger", () -> (Long) VolumeUtil.getBusinessIdByNumber("ZZ").get(0)),
    SUBLEDGER("ZB.MX", "明细账", "明细账", "文件信息/文件详细信息","eafc_subledger", () -> (Long) VolumeUtil.getBusinessIdByNumber("MXZ").get(0)),
    JOURNALDEPOSIT("ZB.CK", "银行存款日记账", "银行存款日记账", "文件信息/文件详细信息","eafc_journal_deposit", () -> (Long) VolumeUtil.getBusinessIdByNumber("CKRJZ").get(0)),
    JOURNALCASH("ZB.XJ", "现金日记账", "现金日记账", "文件信息/文件详细信息","eafc_journal_cash", () -> (Long) VolumeUtil.getBusinessIdByNumber("XJRJZ").get(0)),
    ASSETSCARD("ZC", "固定资产", "固定资产卡片", "文件信息/文件详细信息","eafc_assetscard", () -> (Long) VolumeUtil.getBusinessIdByNumber("GDZCKP").get(0)),
    REPORTMONTH("BG.YB", "月报", "财务报告", "文件信息/文件详细信息","eafc_report_month", () -> (Long) VolumeUtil.getBusinessIdByNumber("YB").get(0)),
    REPORTQUARTER("BG.JB", "季报", "财务报告", "文件信息/文件详细信息","eafc_report_quarter", () -> (Long) VolumeUtil.getBusinessIdByNumber("JB").get(0)),
    REPORYEAR("BG.NB", "年报", "财务报告", "文件信息/文件详细信息","eafc_report_year", () -> (Long) VolumeUtil.getBusinessIdByNumber("NB").get(0)),
    REPORTHALFYEAR("BG.BN", "半年报", "财务报告", "文件信息/文件详细信息","eafc_report_half_year", () -> (Long) VolumeUtil.getBusinessIdByNumber("BNB").get(0)),
    TAXDECLARATION("QT·NS", "税务资料", "税务资料", "文件信息/文件详细信息","eafc_tax_declaration", () -> (Long) VolumeUtil.getBusinessIdByNumber("SWZL").get(0)),
    BANKRECONCILIATION("QT.YE", "银行存款余额调节表", "银行余额调节表", "文件信息/文件详细信息","eafc_bank_reconciliatio", () -> (Long) VolumeUtil.getBusinessIdByNumber("YETJB").get(0)),
    BANKSTATEMENT("QT.DZ", "银行对账单", "银行对账单", "文件信息/文件详细信息","eafc_bank_statement", () -> (Long) VolumeUtil.getBusinessIdByNumber("DZD").get(0)),
    /**
     * CUSTOMBILL has an empty form id and a supplier that returns 0 without calling VolumeUtil, so
     * its id never depends on configured data.
     */
    CUSTOMBILL("ZDY", "自定义单据", "bill", "appnends", "", () -> 0L),
    ;
    /**
     * AWS系统业务类型
     */
    private String awsBusinessType;
    /**
     * 业务类型名称
     */
    private String businessTypeName;

    /**
     * Node name for the type; the four report constants all share 财务报告, so this value alone does
     * not identify a constant.
     */
    private String xmlPath;

    /**
     * Slash-separated chain of node names; VOUCHER has three levels, while the other types that
     * use this chain have two.
     */
    private String xmlFilePath;

    private String formId;

    /**
     * The number each supplier passes to VolumeUtil differs from the AWS code: LEDGER has AWS code
     * ZB.ZZ but queries ZZ, and SUBLEDGER queries MXZ. The first element of the result is cast to
     * Long.
     */
    private Supplier<Long> xhBusinessTypeId;

    AWSTransferBusinessTypeEnum(String awsBusinessType, String businessTypeName, String xmlPath, String xmlFilePath, String formId, Supplier<Long> xhBusinessTypeId) {
        this.awsBusinessType = awsBusinessType;
        this.businessTypeName = businessTypeName;
        this.xmlPath = xmlPath;
        this.xmlFilePath = xmlFilePath;
        this.formId = formId;
        this.xhBusinessTypeId = xhBusinessTypeId;
    }

    /**
     * Linear scan with exact, case-sensitive equals, so "BG.JB" yields REPORTQUARTER. An unknown
     * code returns null, and a null argument throws NullPointerException because equals is called
     * on it.
     */
    public static AWSTransferBusinessTypeEnum getByAWSBusinessType(String awsBusinessType) {
        for (AWSTransferBusinessTypeEnum businessTypeEnum : values()) {
            if (awsBusinessType.equals(businessTypeEnum.getAwsBusinessType())) {
                return businessTypeEnum;
            }
        }
        return null;
    }

    public String getAwsBusinessType() {
        return awsBusinessType;
    }

    public void setAwsBusinessType(String awsBusinessType) {
        this.awsBusinessType = awsBusinessType;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public String getXmlPath() {
        return xmlPath;
    }

    public void setXmlPath(String xmlPath) {
        this.xmlPath = xmlPath;
    }

    public String getXmlFilePath() {
        return xmlFilePath;
    }

    public void setXmlFilePath(String xmlFilePath) {
        this.xmlFilePath = xmlFilePath;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String xhFormId) {
        this.formId = xhFormId;
    }

    /**
     * Runs the supplier on every call; the Long it returns is unboxed, so a null element from the
     * lookup throws NullPointerException here.
     */
    public long getXhBusinessTypeId() {
        return xhBusinessTypeId.get();
    }

    /**
     * Replaces the lookup with a supplier that returns this fixed value, so later calls on this
     * constant no longer query VolumeUtil.
     */
    public void setXhBusinessTypeId(long xhBusinessTypeId) {
        this.xhBusinessTypeId = () -> xhBusinessTypeId;
    }
}
