package kd.eafc.common.service;

import java.util.Map;

/**
 * 许可证服务类
 */
public interface EafcLicenseService {

    /**
     * 查询许可情况
     */
    Map<String,Object> hasEafcLicense();

}
