// Stand-in of the host API: the licence service; the stand-in holds no licence, so every group is refused.
package kd.bos.servicehelper.license;

import kd.bos.license.api.LicenseCheckResult;

public class LicenseServiceHelper {
    /** The edition's licence mode; the stand-in is never an edition of mode 4. */
    public static int getModeType() {
        // This is a fixed value here, while the host reports the deployment's mode.
        return 1;
    }

    public static LicenseCheckResult checkPerformGroup(String group) {
        return new LicenseCheckResult(false, "没有许可分组[" + group + "]的许可");
    }
}
