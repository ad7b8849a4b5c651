/*
 * Defines the three shelf configuration states, each with a code from "1" to "3", a label loaded
 * through ResManager and a color name, with lookups from a code to a label or to a constant.
 */
package kd.eafc.common.constant.store;

import java.util.Arrays;
import java.util.Optional;

import kd.bos.dataentity.resource.ResManager;

/**
 * @Description 货架配置状态枚举
 */
public enum ShelfConfigStatusEnum {
    /**
     * 可用
     */
    ENABLE("1", ResManager.loadKDString("可用", "ShelfConfigStatusEnum_0", "eafc-base", new Object[0]), "green"),
    /**
     * 禁用
     */
    DISABLE("2", ResManager.loadKDString("禁用", "ShelfConfigStatusEnum_1", "eafc-base", new Object[0]), "grey"),
    /**
     * 已满
     */
    FULL("3", ResManager.loadKDString("已满", "ShelfConfigStatusEnum_2", "eafc-base", new Object[0]), "red");


    private final String code;
    private final String value;
    private final String color;

    ShelfConfigStatusEnum(String code, String value, String color) {
        this.code = code;
        this.value = value;
        this.color = color;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }

    /**
     * Returns the label for a code; for example, "3" gives the FULL label, and unknown or null
     * codes give null. The codes are distinct, so findAny on this stream can only pick one
     * constant.
     */
    public static String getValueByCode(String code) {
        Optional<ShelfConfigStatusEnum> any = Arrays.stream(values()).filter(item -> item.getCode().equals(code)).findAny();
        return any.map(ShelfConfigStatusEnum::getValue).orElse(null);
    }


    /**
     * Uses the same filter but returns the constant, so the caller can also read its color; gives
     * null when no code matches.
     */
    public static ShelfConfigStatusEnum getEnumByCode(String code) {
        Optional<ShelfConfigStatusEnum> any = Arrays.stream(values()).filter(item -> item.getCode().equals(code)).findAny();
        return any.orElse(null);
    }
}
