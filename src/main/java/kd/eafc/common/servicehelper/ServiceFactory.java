/*
 * Maps a service name to an implementation class name and returns a singleton instance of that
 * class from TypesContainer. The map is rebuilt on every call. An unknown name throws a
 * KDBizException with a localized message.
 */
package kd.eafc.common.servicehelper;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.eafc.common.service.impl.VoucherRelationServiceImpl;
import kd.eafc.common.service.impl.WaterCallRecordServiceImpl;

public class ServiceFactory {
	
	private static Map<String, String> getEafcServiceMap(){
		Map<String, String> map = new HashMap<>();
        map.put("WaterCallRecordService", WaterCallRecordServiceImpl.class.getName());
        //记录关系服务
    	map.put("VoucherRelationService", VoucherRelationServiceImpl.class.getName());
        return map;
    }
	
	public static <T> T getService(Class<T> clazz){		
		 // The key is the class's simple name, so the requested class must be named exactly like a
		 // map key, for example "VoucherRelationService".
		 return (T) getService(clazz.getSimpleName());
	}
	
	public static Object getService(String serviceName){
		String className = getEafcServiceMap().get(serviceName);		
		if (className == null) {
			throw new KDBizException(String.format(ResManager.loadKDString("[%s]对应的服务实现未找到", "ServiceFactory_0", "eafc-base", new Object[0]), serviceName));
		}
		return TypesContainer.getOrRegisterSingletonInstance(className);
	}

}
