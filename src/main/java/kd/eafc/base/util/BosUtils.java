/*
 * Static checks on the platform license mode and on the base platform's major version, each
 * queried anew on every call.
 */
package kd.eafc.base.util;

import kd.bos.dbversion.IndustryVersionInfo;
import kd.bos.servicehelper.dbversion.IndustryVersionServiceHelper;
import kd.bos.servicehelper.license.LicenseServiceHelper;

public class BosUtils {
	
    public static boolean isXk(){
        return LicenseServiceHelper.getModeType() == 4 ;
    }

    public static boolean isNotXk(){
        return !isXk();
    }

    public static boolean isVersionGreaterOrEqual8() {
        IndustryVersionInfo version = IndustryVersionServiceHelper.getVersion("cosmic_bos", "kingdee");
        // The major version is the text before the first dot, so "8.1.0" gives 8; a non-numeric
        // part makes parseInt throw NumberFormatException.
        return Integer.parseInt(version.getVersion().split("\\.")[0]) >= 8;
    }

    public static boolean isVersionLessThan8() {
        IndustryVersionInfo version = IndustryVersionServiceHelper.getVersion("cosmic_bos", "kingdee");
        return Integer.parseInt(version.getVersion().split("\\.")[0]) < 8;
    }


}
