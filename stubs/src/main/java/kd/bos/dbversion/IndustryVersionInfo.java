// Stand-in of the host API: a product version.
package kd.bos.dbversion;

public class IndustryVersionInfo {
    private final String version;

    public IndustryVersionInfo(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
