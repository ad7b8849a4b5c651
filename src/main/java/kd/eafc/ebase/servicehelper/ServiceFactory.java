/*
 * Resolves a short service name to a shared instance of the implementing class. The name-to-class
 * table is filled once in the static block and only read afterwards. getService looks the name up
 * and asks TypesContainer for the registered singleton of that class name.
 */
package kd.eafc.ebase.servicehelper;

import com.google.common.collect.Maps;

import java.util.Map;

import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;

public class ServiceFactory {
    private static final Map<String,String> serviceMap = Maps.newHashMapWithExpectedSize(4);

    static {
        serviceMap.put("EafcLicenseService","kd.eafc.common.service.impl.EafcLicenseServiceImpl");

        //后台服务类
        serviceMap.put("PermissionUpgradeService","kd.eafc.base.upgrade.service.PermissionUpgradeService");
        serviceMap.put("BoxRelationUpgradeService","kd.eafc.base.upgrade.service.BoxRelationUpgradeService");
        serviceMap.put("LicenseUpgradeService","kd.eafc.base.upgrade.service.LicenseUpgradeService");
        serviceMap.put("DataStautsUpgradeService","kd.eafc.base.upgrade.service.DataStautsUpgradeService");
    }

    public static Object getService(String serviceName){
        String className = serviceMap.get(serviceName);
        // An unknown name, such as a misspelt key, raises a KDBizException with a localised
        // message naming it, instead of returning null.
        if (className == null) {
            throw new KDBizException(String.format(ResManager.loadKDString("[%s]对应的服务实现未找到", "ServiceFactory_0", "eafc-base", new Object[0]), serviceName));
        }
        return TypesContainer.getOrRegisterSingletonInstance(className);
    }
}
