/*
 * Lists four options, natural month, month, week and customized, each with a number code from "1"
 * to "4" and a name localized through ResManager. No lookup method is given, so callers compare
 * getNumber themselves.
 */
package kd.eafc.common.enums;

import kd.bos.dataentity.resource.ResManager;

public enum FpyGenerateTypeEnum {
    NATURE_MONTH("1", ResManager.loadKDString("自然月","FpyGenerateTypeEnum_0","eafc-base")),
    MONTH("2", ResManager.loadKDString("月","FpyGenerateTypeEnum_1","eafc-base")),
    WEEK("3", ResManager.loadKDString("周","FpyGenerateTypeEnum_2", "eafc-base")),
    CUSTOMIZED("4", ResManager.loadKDString("自定义","FpyGenerateTypeEnum_3","eafc-base"));
    /**
     * 编码
     */
    private String number;
    /**
     * 名称
     */
    private String name;

    FpyGenerateTypeEnum(String number, String name) {
        this.number = number;
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * These setters change the shared constant, so a new number or name is seen by every caller in
     * the same runtime.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
