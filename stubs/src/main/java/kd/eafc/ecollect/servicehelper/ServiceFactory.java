// Replacement of an outside service: the service factory of the eafc/ecollect micro-services that the archive servlets dispatch to.
package kd.eafc.ecollect.servicehelper;

import java.util.HashMap;
import java.util.Map;

import kd.eafc.ecollect.service.ArchiveAuthTokenService;
import kd.eafc.ecollect.service.FileHandleService;
import kd.eafc.ecollect.service.UploadBigFileService;

/**
 * The ecollect app is not part of this project and no registry serves it; these replacements do the work its
 * callers (kd.eafc.web.servlet) expect, on the stand-in host.
 */
public class ServiceFactory {
    private static final Map<String, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put("ArchiveAuthTokenService", new ArchiveAuthTokenService());
        SERVICES.put("FileHandleService", new FileHandleService());
        SERVICES.put("UploadBigFileService", new UploadBigFileService());
    }

    public static Object getService(String name) {
        Object service = SERVICES.get(name);
        if (service == null) {
            throw new IllegalArgumentException("[" + name + "] not served by the ecollect replacement");
        }
        return service;
    }
}
