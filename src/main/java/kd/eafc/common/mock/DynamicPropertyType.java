/*
 * Property kinds that DynamicObjectPropertyMocker maps to platform property classes, each with a
 * lowercase code returned by getType. The code mostly matches the constant name, but INTEGER has
 * the code "int".
 */
package kd.eafc.common.mock;

public enum DynamicPropertyType {
    TEXT("text"),
    MULTEXT("multext"),
    DECIMAL("decimal"),
    AMOUNT("amount"),
    DATE("date"),
    DATETIME("datetime"),
    BIGINT("bigint"),
    LONG("long"),
    INTEGER("int"),
    BOOLEAN("boolean"),
    ENUM("enum"),
    MULENUM("mulenum"),
    BASEDATA("basedata"),
    MULBASEDATA("mulbasedata"),
    ENTRY("entry"),
    USER("user"),
    ORG("org"),
    CURRENCY("currency"),
    ATTACHMENT("attachment"),
    CUSTOM("custom");

    private String type;

    public String getType(){
        return type;
    }

    DynamicPropertyType(String type){
        this.type = type;
    }
}
