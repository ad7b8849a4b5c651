// Stand-in of the host's own licence micro-service (sys/xkbase); its control model is the setting "host.licenseControlModel".
package kd.sys.xkbase.servicehelper;

import standin.Host;

public class ServiceFactory {
    public static Object getService(String name) {
        if (!"ILicenseService".equals(name)) {
            throw new IllegalArgumentException("[" + name + "] not served by the stand-in");
        }
        return new LicenseService();
    }

    public static class LicenseService {
        public String getLicenseControlModel() {
            return Host.get("host.licenseControlModel", "");
        }
    }
}
