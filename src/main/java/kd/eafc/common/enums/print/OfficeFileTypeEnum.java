/*
 * Lists the file extensions the print code works with. Each constant carries its lower-case
 * extension text without a dot, a sequence number and a localized description. Callers turn a
 * stored extension string back into a constant with getByValue, which scans the constants in
 * declaration order.
 */
package kd.eafc.common.enums.print;

import kd.bos.dataentity.resource.ResManager;

public enum OfficeFileTypeEnum {

    /**
     * Each desc is loaded through ResManager under key OfficeFileTypeEnum_n in eafc-base, with the
     * extension itself as the default text. seq runs from 0 to 15 and equals each constant's
     * ordinal, with PPTX (14) declared before PPT (15).
     */
    PDF("pdf",0, ResManager.loadKDString("pdf", "OfficeFileTypeEnum_0", "eafc-base", new Object[0])),
    PNG("png",1, ResManager.loadKDString("png", "OfficeFileTypeEnum_1", "eafc-base", new Object[0])),
    JPG("jpg",2, ResManager.loadKDString("jpg", "OfficeFileTypeEnum_2", "eafc-base", new Object[0])),
    JPEG("jpeg",3, ResManager.loadKDString("jpeg", "OfficeFileTypeEnum_3", "eafc-base", new Object[0])),
    OFD("ofd",4, ResManager.loadKDString("ofd", "OfficeFileTypeEnum_4", "eafc-base", new Object[0])),
    TXT("txt",5, ResManager.loadKDString("txt", "OfficeFileTypeEnum_5", "eafc-base", new Object[0])),
    XML("xml",6, ResManager.loadKDString("xml", "OfficeFileTypeEnum_6", "eafc-base", new Object[0])),
    ZIP("zip",7, ResManager.loadKDString("zip", "OfficeFileTypeEnum_7", "eafc-base", new Object[0])),
    HTM("htm",8, ResManager.loadKDString("htm", "OfficeFileTypeEnum_8", "eafc-base", new Object[0])),
    HTML("html",9, ResManager.loadKDString("html", "OfficeFileTypeEnum_9", "eafc-base", new Object[0])),
    XLS("xls",10, ResManager.loadKDString("xls", "OfficeFileTypeEnum_10", "eafc-base", new Object[0])),
    XLSX("xlsx",11, ResManager.loadKDString("xlsx", "OfficeFileTypeEnum_11", "eafc-base", new Object[0])),
    DOC("doc",12, ResManager.loadKDString("doc", "OfficeFileTypeEnum_12", "eafc-base", new Object[0])),
    DOCX("docx",13, ResManager.loadKDString("docx", "OfficeFileTypeEnum_13", "eafc-base", new Object[0])),
    PPTX("pptx",14, ResManager.loadKDString("pptx", "OfficeFileTypeEnum_14", "eafc-base", new Object[0])),
    PPT("ppt",15, ResManager.loadKDString("ppt", "OfficeFileTypeEnum_15", "eafc-base", new Object[0]));

    private final String value;
    private final int seq;
    private final String desc;

    OfficeFileTypeEnum(String value, int seq,String desc) {
        this.value = value;
        this.seq = seq;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public int getSeq() {
        return seq;
    }

    public String getDesc() {
        return desc;
    }
    /**
     * Matching against value is exact and case-sensitive: "pdf" gives PDF, while "PDF" or ".pdf"
     * give null. Null and the empty string also give null.
     */
    public static OfficeFileTypeEnum getByValue(String value) {
        if(value == null || value.isEmpty()) return null;
        for (OfficeFileTypeEnum e : values()) {
            if (e.getValue().equals(value)) return e;
        }
        return null;
    }
}
