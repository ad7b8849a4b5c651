/*
 * Adjustment-period types, each carrying the string code stored in the fpy_adjusttype dropdown,
 * which getNumber returns.
 */
package kd.eafc.common.enums;

/**
 * 期间类型的调整期类型，编码对应 fpy_adjusttype 下拉项的值。
 */
public enum FpyAdjustTypeEnum {
    // 无调整期
    NULL("0"),
    // 按年调整
    YEAR("1"),
    // 按季调整
    QUARTER("2");

    /**
     * 编码
     */
    private String number;

    FpyAdjustTypeEnum(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
