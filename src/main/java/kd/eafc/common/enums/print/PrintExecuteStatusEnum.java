/*
 * Maps the two print-execution states to the string codes "1" and "2", each with a localized
 * description from ResManager, and turns a stored code back into its constant.
 */
package kd.eafc.common.enums.print;

import kd.bos.dataentity.resource.ResManager;

public enum PrintExecuteStatusEnum {
    PENDING("1",ResManager.loadKDString("待执行", "PrintExecuteStatusEnum_0", "eafc-base", new Object[0])),
    EXECUTED("2",ResManager.loadKDString("已执行", "PrintExecuteStatusEnum_1", "eafc-base", new Object[0]));


    private final String code;
    private final String desc;

    PrintExecuteStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Null, empty or unmatched codes give null; the comparison is on the exact string, so "01"
     * finds nothing.
     */
    public static PrintExecuteStatusEnum getByCode(String code) {
        if(code == null || code.isEmpty()) return null;
        for (PrintExecuteStatusEnum e : values()) {
            if (e.getCode().equals(code)) return e;
        }
        return null;
    }
}
