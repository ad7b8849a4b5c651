/*
 * Lists six relation types, each pairing a localized label loaded through ResManager with a type
 * number from 1 to 6, and finds a constant by its label.
 */
package kd.eafc.common.enumz;

import java.io.Serializable;

import kd.bos.dataentity.resource.ResManager;

/**
 * 关联类型枚举
 */
public enum ArcBaseRelTypeEnum implements Serializable {
    PZ_FP(ResManager.loadKDString("凭证-发票", "ArcBaseRelTypeEnum_0", "eafc-base", new Object[0]), 1),
    PZ_HD(ResManager.loadKDString("凭证-回单", "ArcBaseRelTypeEnum_1", "eafc-base", new Object[0]), 2),
    PZ_DY(ResManager.loadKDString("凭证-单据", "ArcBaseRelTypeEnum_2", "eafc-base", new Object[0]), 3),
    DY_FP(ResManager.loadKDString("单据-发票", "ArcBaseRelTypeEnum_3", "eafc-base", new Object[0]), 4),
    DY_HD(ResManager.loadKDString("单据-回单", "ArcBaseRelTypeEnum_4", "eafc-base", new Object[0]), 5),
    PZ_CUS(ResManager.loadKDString("凭证-自定义分类", "ArcBaseRelTypeEnum_5", "eafc-base", new Object[0]), 6);

    /**
     * The type number is autoboxed to Integer but held and returned as Object, so callers cast it,
     * for example to Integer to get PZ_FP's 1.
     */
    ArcBaseRelTypeEnum(String name, Object object) {
        this.name = name;
        this.object = object;
    }

    private String name; // 名称
    private Object object; // 类型编号

    public String getName() {
        return this.name;
    }

    public Object getObject() {
        return this.object;
    }

    /**
     * 根据名称获取枚举
     */
    public static ArcBaseRelTypeEnum getEnumByName(String name) {
        // Matches against the label text ResManager gave when the enum was initialised, so callers
        // must pass that same text; an unmatched name gives null.
        ArcBaseRelTypeEnum[] tmpEnums = ArcBaseRelTypeEnum.values();
        for (ArcBaseRelTypeEnum tmpEnum : tmpEnums) {
            if (tmpEnum.getName().equals(name)) {
                return tmpEnum;
            }
        }
        return null;
    }

}
