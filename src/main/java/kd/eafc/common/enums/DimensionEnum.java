/*
 * Describes the two archive dimensions, each with a one-letter code, an English sign and a Chinese
 * description. The static getDesc and getSign look a dimension up by its code and return one of
 * its fields.
 */
package kd.eafc.common.enums;

public enum DimensionEnum {
    VOLUME("A", "volume", "案卷"),
    FILE("B", "file", "文件");

    /**
     * The empty defaults are always overwritten by the constructor.
     */
    private String code = "";
    private String sign = "";
    private String desc = "";

    /**
     * A null code returns null before any scan, so "A" returns 案卷 and any unknown code also
     * returns null.
     */
    public static String getDesc(String code){
        if(code == null){
            return null;
        }
        DimensionEnum[] dimensionEnumArr = DimensionEnum.values();
        for (DimensionEnum dimensionEnum: dimensionEnumArr){
            if(dimensionEnum.getCode().equals(code)){
                return dimensionEnum.getDesc();
            }
        }
        return null;
    }

    /**
     * Same scan as getDesc but returns the sign, so "B" gives "file".
     */
    public static String getSign(String code){
        if(code == null){
            return null;
        }
        DimensionEnum[] dimensionEnumArr = DimensionEnum.values();
        for (DimensionEnum dimensionEnum: dimensionEnumArr){
            if(dimensionEnum.getCode().equals(code)){
                return dimensionEnum.getSign();
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getSign() {
        return sign;
    }

    DimensionEnum(String code, String sign, String desc) {
        this.code = code;
        this.sign = sign;
        this.desc = desc;
    }
}
