/*
 * Asks the sys/xkbase ILicenseService for the licence suite control mode.
 */
package kd.eafc.common.helper;

import java.util.Objects;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.DispatchServiceHelper;

/**
 * <p>获取许可</p>
 *
 */
public class ILicenseHelper {
    private final static Log logger = LogFactory.getLog(ILicenseHelper.class);

    /***
     * 获取许可套件模式
     */
    public static String getLicenseControlModel() {
        // Invoked with no arguments.
        Object licenseControlModel = DispatchServiceHelper.invokeBizService("sys", "xkbase", "ILicenseService", "getLicenseControlModel", new Object[0]);
        // A null result is returned as an empty string. Otherwise the value is logged and its
        // toString is returned.
        if (Objects.nonNull(licenseControlModel)) {
            logger.info("获取到的许可套件模式：{}", licenseControlModel);
            return licenseControlModel.toString();
        } else {
            return "";
        }
    }

}
