/*
 * Lists the three category levels, pairing each localized display name with the entity key stored
 * in a record's eafc_category_type field, and looks a level up by either one.
 */
package kd.eafc.common.category;

import kd.bos.dataentity.resource.ResManager;

/**
 * 类别类型枚举
 *
 */
public enum CategoryTypeEnum {

    ARCHIVE_TYPE(ResManager.loadKDString("门类(一级类别)", "CategoryTypeEnum_0", "eafc-base"), "eafc_archive_type"),

    CATEGORY(ResManager.loadKDString("类别(二级门类)", "CategoryTypeEnum_1", "eafc-base"), "eafc_category"),

    BUSINESS_TYPE(ResManager.loadKDString("类型(三级门类)", "CategoryTypeEnum_2", "eafc-base"), "eafc_business_type");

    private String name;

    private String value;

    private CategoryTypeEnum(String name, String value) {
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
     * Linear scan over the constants; an unknown or null value returns null rather than throwing.
     */
    public static CategoryTypeEnum getEnumByValue(String value) {
        for (CategoryTypeEnum e : CategoryTypeEnum.values()) {
            if (e.getValue().equals(value))
                return e;
        }
        return null;
    }

    /**
     * Compares against names loaded once when the enum was initialized, so whether a name matches
     * depends on the language active at that time.
     */
    public static CategoryTypeEnum getEnumByName(String name) {
        for (CategoryTypeEnum e : CategoryTypeEnum.values()) {
            if (e.getName().equals(name))
                return e;
        }
        return null;
    }

}
