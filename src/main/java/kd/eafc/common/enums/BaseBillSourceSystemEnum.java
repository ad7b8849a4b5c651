/*
 * Lists where a base bill came from, each with a display name and a stored value from "1" to "3".
 * getEnumByValue converts a stored value back to a constant. Only ERP has a fixed name; the other
 * two are localized through ResManager.
 */
package kd.eafc.common.enums;

import kd.bos.dataentity.resource.ResManager;

public enum BaseBillSourceSystemEnum {
    ERP("ERP", "1"),
    ABNORMAL(ResManager.loadKDString("异构", "BaseBillSourceSystemEnum_0",
            "eafc-base"), "2"),
    MANUAL(ResManager.loadKDString("手工", "BaseBillSourceSystemEnum_1",
            "eafc-base"), "3");

    private String name;
    private String value;

    BaseBillSourceSystemEnum(String name, String value){
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Exact match on value, so "2" returns ABNORMAL. A null or unknown value returns null.
     */
    public static BaseBillSourceSystemEnum getEnumByValue(String value) {
        BaseBillSourceSystemEnum[] tmpEnums = BaseBillSourceSystemEnum.values();
        for (BaseBillSourceSystemEnum tmpEnum : tmpEnums) {
            if (tmpEnum.getValue().equals(value)) {
                return tmpEnum;
            }
        }
        return null;
    }

}
