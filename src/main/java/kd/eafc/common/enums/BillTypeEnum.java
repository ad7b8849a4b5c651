/*
 * Names two bill forms with localized labels; the second field is null for both constants.
 */
package kd.eafc.common.enums;

import kd.bos.dataentity.resource.ResManager;

public enum BillTypeEnum {
    VoucherTidyDyForm(ResManager.loadKDString("整理","BillTypeEnum_0", "eafc-base"),null),
    BoxOnOffForm(ResManager.loadKDString("上下架","BillTypeEnum_1","eafc-base"),null),
    ;
    private String name;
    private Object object;

    BillTypeEnum(String name ,Object object){
        this.name = name;
        this.object = object;
    }

    public String getName() {
        return name;
    }


    public Object getObject() {
        return object;
    }

    /**
     * Matches on the localized label loaded at enum initialization, so a name is found only when
     * it equals that text exactly. Text that matches nothing returns null.
     */
    public static BillTypeEnum getEnumByName(String name) {
        BillTypeEnum[] tmpEnums = BillTypeEnum.values();
        for (BillTypeEnum tmpEnum : tmpEnums) {
            if (tmpEnum.getName().equals(name)) {
                return tmpEnum;
            }
        }
        return null;
    }
}
