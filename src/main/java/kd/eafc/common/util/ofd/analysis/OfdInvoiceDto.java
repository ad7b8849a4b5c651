/*
 * Holds the invoice fields read from an OFD page as plain strings, set one at a time through
 * setters. Nothing checks, trims or converts a value, so a field that is never set stays null. The
 * class declares no getters; toString prints every field in declaration order.
 */
package kd.eafc.common.util.ofd.analysis;

/**
 * 按坐标从OFD版面识别出的发票字段，金额带¥前缀
 */
public class OfdInvoiceDto {

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 校验码
     */
    private String checkCode;

    /**
     * 开票日期
     */
    private String invoiceDate;

    /**
     * 购买方名称
     */
    private String buyerName;

    /**
     * 销售方名称
     */
    private String salerName;

    /**
     * 购买方纳税人识别号
     */
    private String buyerTaxNo;

    /**
     * 销售方纳税人识别号
     */
    private String salerTaxNo;

    /**
     * 税额
     */
    private String totalTaxAmount;

    /**
     * 金额
     */
    private String invoiceAmount;

    /**
     * 价税合计
     */
    private String totalAmount;

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public void setBuyerTaxNo(String buyerTaxNo) {
        this.buyerTaxNo = buyerTaxNo;
    }

    public void setSalerTaxNo(String salerTaxNo) {
        this.salerTaxNo = salerTaxNo;
    }

    public void setTotalTaxAmount(String totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Joins every field as name='value'. A null field prints as the text null inside the quotes:
     * with only invoiceNo set to 123, the result starts OfdInvoiceDto{invoiceNo='123',
     * invoiceCode='null', checkCode='null' and continues the same way through totalAmount.
     */
    @Override
    public String toString() {
        return "OfdInvoiceDto{" +
                "invoiceNo='" + invoiceNo + '\'' +
                ", invoiceCode='" + invoiceCode + '\'' +
                ", checkCode='" + checkCode + '\'' +
                ", invoiceDate='" + invoiceDate + '\'' +
                ", buyerName='" + buyerName + '\'' +
                ", salerName='" + salerName + '\'' +
                ", buyerTaxNo='" + buyerTaxNo + '\'' +
                ", salerTaxNo='" + salerTaxNo + '\'' +
                ", totalTaxAmount='" + totalTaxAmount + '\'' +
                ", invoiceAmount='" + invoiceAmount + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                '}';
    }
}
