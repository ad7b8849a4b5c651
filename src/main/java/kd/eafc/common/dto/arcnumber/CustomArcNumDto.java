/*
 * One part of a numbering rule. The type and fixed value are set at construction, and the rule
 * attributes and finally the filled value are set through setters. Callers clone a template part
 * before filling it. The clone is shallow and copies every field, so a clone starts with whatever
 * value the template holds. Concatenation reads getValue and getSplitsignDex part by part.
 */
package kd.eafc.common.dto.arcnumber;

import kd.eafc.common.constant.syset.EafcCustomArcnumberConstant;

/**
 * 编号规则的一个组成部分（eafc_custom_arcnumber 分录的一行或默认规则的一项）。
 * 生成编号时按规则复制（clone）后填值，再按顺序拼接值和分隔符。
 */
public class CustomArcNumDto implements Cloneable {

    /**
     * 属性类型，见 EafcCustomArcnumberConstant.Attributetype
     */
    private String attributeType;

    /**
     * 固定值：预置字段编码、业务字段标识或常量文本
     */
    private String fixval;

    /**
     * 分隔符编码，见 EafcCustomArcnumberConstant.Splitsign
     */
    private String splitsign;

    /**
     * 日期格式
     */
    private String format;

    /**
     * 补位规则，见 EafcCustomArcnumberConstant.FpyNumFix
     */
    private String numFix;

    /**
     * 长度
     */
    private int length;

    /**
     * 起始值
     */
    private int initial;

    /**
     * 流水依据，见 EafcCustomArcnumberConstant.Serialbasis
     */
    private String serialbasis;

    /**
     * 是否作为流水号
     */
    private boolean serial = false;

    /**
     * 填入的值
     */
    private String value;

    public CustomArcNumDto(String attributeType, String fixval) {
        this.attributeType = attributeType;
        this.fixval = fixval;
    }

    /**
     * Constructor for parts that carry a separator; the two-argument constructor leaves splitsign
     * null.
     */
    public CustomArcNumDto(String attributeType, String fixval, String splitsign) {
        this.attributeType = attributeType;
        this.fixval = fixval;
        this.splitsign = splitsign;
    }

    /**
     * The covariant return spares callers a cast. Because the class implements Cloneable,
     * super.clone does not throw here, though the checked exception stays in the signature. A
     * shallow copy is enough because every field is a String, an int or a boolean.
     */
    @Override
    public CustomArcNumDto clone() throws CloneNotSupportedException {
        return (CustomArcNumDto) super.clone();
    }

    public String getAttributeType() {
        return attributeType;
    }

    public String getFixval() {
        return fixval;
    }

    public void setSplitsign(String splitsign) {
        this.splitsign = splitsign;
    }

    /**
     * 分隔符本身，如 "-"、"·"；没有分隔符时为空串
     */
    public String getSplitsignDex() {
        // Looks up the separator enum by the stored code and returns its name; when the lookup
        // returns null, the result is an empty string and concatenation adds nothing.
        EafcCustomArcnumberConstant.Splitsign splitsignEnum = EafcCustomArcnumberConstant.Splitsign.getEnumByValue(splitsign);
        return splitsignEnum == null ? "" : splitsignEnum.getName();
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getNumFix() {
        return numFix;
    }

    public void setNumFix(String numFix) {
        this.numFix = numFix;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getInitial() {
        return initial;
    }

    public void setInitial(int initial) {
        this.initial = initial;
    }

    public String getSerialbasis() {
        return serialbasis;
    }

    public void setSerialbasis(String serialbasis) {
        this.serialbasis = serialbasis;
    }

    public boolean isSerial() {
        return serial;
    }

    public void setSerial(boolean serial) {
        this.serial = serial;
    }

    /**
     * 填入的值；未填值时常量取固定值，其他为空串，拼接编号时不会出现 "null"
     */
    public String getValue() {
        // Example: a VAR_7 part with fixval "A" and no value set returns "A", and any other type
        // with no value set returns "". Once a non-null value is set, that value is returned for
        // every type.
        if (value == null) {
            return EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue().equals(attributeType) ? fixval : "";
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
