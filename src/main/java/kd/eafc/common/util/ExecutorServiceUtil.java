/*
 * Keeps one named executor per pool name for the life of the process, creating it on first request
 * with a thread count read from configuration.
 */
package kd.eafc.common.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.threads.ThreadPools;
import kd.eafc.common.helper.ConfigHelper;

public class ExecutorServiceUtil {

    private static Log logger = LogFactory.getLog(ExecutorServiceUtil.class);

    // 使用ConcurrentHashMap保证并发安全
    private static final ConcurrentHashMap<String, ExecutorService> executorMap = new ConcurrentHashMap<>();

    /**
     * 获取或创建线程池
     * @param poolName 线程池名称
     * @param configKey 线程数配置的Key
     * @param defaultSize 线程数默认值
     * @return 线程池实例
     */
    public static ExecutorService getOrCreateExecutor(String poolName, String configKey, String defaultSize) {
        // configKey and defaultSize only take effect on the first call for a pool name; later
        // calls return the stored executor. If creation throws, computeIfAbsent stores nothing, so
        // the next call tries again.
        return executorMap.computeIfAbsent(poolName, k -> {
            try {
                String threadCountStr = ConfigHelper.getValueIfEmpty(configKey,defaultSize);
                // A non-numeric value, whether from config or the default, throws
                // NumberFormatException, which is wrapped in RuntimeException below.
                int threadCount = Integer.parseInt(threadCountStr);
                ExecutorService executor = ThreadPools.newExecutorService(poolName, threadCount);
                logger.info("Created executor service: {}, threads={}", poolName, threadCount);
                return executor;
            } catch (Exception e) {
                logger.error("Failed to create executor service: {}", poolName, e);
                throw new RuntimeException("Failed to create executor service: " + poolName, e);
            }
        });
    }
}
