// Stand-in of the host API: reaches a micro-service through kd.<cloud>.<app>.servicehelper.ServiceFactory.
package kd.bos.servicehelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

public class DispatchServiceHelper {
    public static Object invokeBizService(String cloud, String app, String service, String method, Object... args) {
        try {
            Class<?> factory = Class.forName("kd." + cloud + "." + app + ".servicehelper.ServiceFactory");
            Object target = factory.getMethod("getService", String.class).invoke(null, service);
            // The stub calls the service in this process by reflection, not through the platform's
            // remote dispatch, and takes the first public method whose name and argument count
            // match.
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    // Arguments cross the service boundary as data: each becomes the parameter's type.
                    Object[] values = new Object[args.length];
                    for (int i = 0; i < args.length; i++) {
                        values[i] = TypeUtils.cast(args[i], m.getGenericParameterTypes()[i], ParserConfig.getGlobalInstance());
                    }
                    return m.invoke(target, values);
                }
            }
            throw new IllegalArgumentException(service + " 没有方法 " + method);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("没有微服务 " + cloud + "/" + app + "/" + service, e);
        }
    }
}
