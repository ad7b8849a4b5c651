/*
 * Names the digit places of a shelf serial number, from units to ten-thousands, each with a key
 * and a label loaded through ResManager.
 */
package kd.eafc.common.constant.store;

import kd.bos.dataentity.resource.ResManager;

/**
 * @Description 货架流水位枚举
 */
public enum ShelfSerialBitEnum {

    /**
     * Keys rise with the place, so key "3" is HUNDREDS. The enum offers no lookup by key, so
     * callers compare getKey themselves.
     */
    UNITS("1", ResManager.loadKDString("个位", "ShelfSerialBitEnum_0", "eafc-base", new Object[0])),
    TENS("2", ResManager.loadKDString("十位", "ShelfSerialBitEnum_1", "eafc-base", new Object[0])),
    HUNDREDS("3", ResManager.loadKDString("百位", "ShelfSerialBitEnum_2", "eafc-base", new Object[0])),
    THOUSANDS("4", ResManager.loadKDString("千位", "ShelfSerialBitEnum_3", "eafc-base", new Object[0])),
    TEN_THOUSANDS("5", ResManager.loadKDString("万位", "ShelfSerialBitEnum_4", "eafc-base", new Object[0]));

    private final String key;
    private final String desc;

    ShelfSerialBitEnum(String key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }

}
