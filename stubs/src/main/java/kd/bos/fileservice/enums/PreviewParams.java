// Stand-in of the host API: keys and values of a file preview's result.
package kd.bos.fileservice.enums;

public enum PreviewParams {
    RESULT("result"),
    STATUS("status"),
    SUCCESS("success");

    private final String enumName;

    PreviewParams(String enumName) {
        this.enumName = enumName;
    }

    public String getEnumName() {
        return enumName;
    }
}
