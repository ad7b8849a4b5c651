// Stand-in of the host API: system and app parameters, read from the settings "param.<key>" ("true"/"false" read as booleans).
package kd.bos.servicehelper.parameter;

import kd.bos.entity.param.AppParam;
import standin.Host;

public class SystemParamServiceHelper {
    public static Object loadAppParameterFromCache(AppParam appParam, String key) {
        // appParam is ignored here, while in the host it selects the app and organisation.
        return loadPublicParameterFromCache(key);
    }

    public static Object loadPublicParameterFromCache(String key) {
        String value = Host.get("param." + key, null);
        if ("true".equals(value) || "false".equals(value)) {
            return Boolean.valueOf(value);
        }
        return value;
    }
}
