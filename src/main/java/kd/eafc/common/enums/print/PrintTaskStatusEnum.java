/*
 * Maps the four print-task states, from pending through executing and completed to invalid, to the
 * string codes "1" to "4" with localized descriptions, and resolves a stored code back to its
 * constant.
 */
package kd.eafc.common.enums.print;

import kd.bos.dataentity.resource.ResManager;

public enum PrintTaskStatusEnum {
    PENDING("1",ResManager.loadKDString("待执行", "PrintTaskStatusEnum_0", "eafc-base", new Object[0])),
    EXECUTING("2",ResManager.loadKDString("执行中", "PrintTaskStatusEnum_1", "eafc-base", new Object[0])),
    COMPLETED("3",ResManager.loadKDString("已完成", "PrintTaskStatusEnum_2", "eafc-base", new Object[0])),
    INVALID("4",ResManager.loadKDString("失效", "PrintTaskStatusEnum_3", "eafc-base", new Object[0]));


    private final String code;
    private final String desc;

    PrintTaskStatusEnum(String code, String desc) {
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
     * Returns null for a null, empty or unknown code; for example "3" gives COMPLETED and "5"
     * gives null. Codes are compared as exact strings.
     */
    public static PrintTaskStatusEnum getByCode(String code) {
        if(code == null || code.isEmpty()) return null;
        for (PrintTaskStatusEnum e : values()) {
            if (e.getCode().equals(code)) return e;
        }
        return null;
    }
}
