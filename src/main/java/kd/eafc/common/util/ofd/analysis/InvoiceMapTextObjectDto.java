/*
 * Groups page text objects by the invoice field they belong to, with one list per field. Each list
 * is created once and never replaced, and each getter hands out the live list. Callers therefore
 * add to and read the lists in place; the class has no setters.
 */
package kd.eafc.common.util.ofd.analysis;

import java.util.ArrayList;
import java.util.List;

/**
 * 按发票字段归类的文本对象集合，每个集合初始为空且可追加
 */
public class InvoiceMapTextObjectDto {

    private final List<OfdTextObject> invoiceNo = new ArrayList<>();
    private final List<OfdTextObject> invoiceCode = new ArrayList<>();
    private final List<OfdTextObject> invoiceDate = new ArrayList<>();
    private final List<OfdTextObject> checkCode = new ArrayList<>();
    private final List<OfdTextObject> buyerTaxNo = new ArrayList<>();
    private final List<OfdTextObject> salerTaxNo = new ArrayList<>();

    public List<OfdTextObject> getInvoiceNo() {
        return invoiceNo;
    }

    public List<OfdTextObject> getInvoiceCode() {
        return invoiceCode;
    }

    public List<OfdTextObject> getInvoiceDate() {
        return invoiceDate;
    }

    public List<OfdTextObject> getCheckCode() {
        return checkCode;
    }

    public List<OfdTextObject> getBuyerTaxNo() {
        return buyerTaxNo;
    }

    public List<OfdTextObject> getSalerTaxNo() {
        return salerTaxNo;
    }
}
