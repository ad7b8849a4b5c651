// Stand-in of the host API: product versions; the host's own version is the setting "host.version", below 8.
package kd.bos.servicehelper.dbversion;

import kd.bos.dbversion.IndustryVersionInfo;
import standin.Host;

public class IndustryVersionServiceHelper {
    public static IndustryVersionInfo getVersion(String product, String vendor) {
        // Product and vendor are ignored, unlike the host.
        return new IndustryVersionInfo(Host.get("host.version", "7.0.0"));
    }
}
