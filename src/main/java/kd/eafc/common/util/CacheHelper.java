/*
 * Wraps the platform's cache services for this module: two named distributed caches and one
 * process-local memory cache. Each distributed call puts the current request's tenant id and
 * account id in front of the key, so keys of different tenant and account pairs differ in their
 * prefix. The local-cache methods use the key exactly as given. getCache chooses the distributed
 * cache from a CacheDbEnum. The other methods pass strings, maps, sets, lists and counters to that
 * cache. getCustomSerial builds zero-padded serial numbers from a counter increment.
 */
package kd.eafc.common.util;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.cache.CacheConfigInfo;
import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.cache.LocalMemoryCache;
import kd.bos.context.RequestContext;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.enumz.CacheDbEnum;

public class CacheHelper {

    private static Log logger = LogFactory.getLog(CacheHelper.class);

    /**
     * Distributed cache region used only for CacheDbEnum.COLLECT.
     */
    private static DistributeSessionlessCache collectCache = CacheFactory.getCommonCacheFactory()
            .getDistributeSessionlessCache("collect");

    /**
     * Distributed cache region for EAFC and for every other enum value, including null.
     */
    private static DistributeSessionlessCache commonCache = CacheFactory.getCommonCacheFactory()
            .getDistributeSessionlessCache("eafc");

    /**
     * Created lazily by getLocalMemoryCache and null until the first use.
     */
    private static LocalMemoryCache localCache = null;

    /**
     * Once the instance is set, the fast path returns it without locking. Under the class lock the
     * null check repeats, so concurrent first calls create only one cache.
     */
    private static LocalMemoryCache getLocalMemoryCache(){
        if(CacheHelper.localCache != null){
            return CacheHelper.localCache;
        }

        synchronized(CacheHelper.class) {
            if(CacheHelper.localCache == null) {
                CacheConfigInfo localConfig = new CacheConfigInfo();
                localConfig.setMaxItemSize(5000);
                // Holds up to 5000 entries with a timeout of 28800 (8 * 60 * 60) and
                // setTimeToLive(true).
                localConfig.setTimeout(8 * 60 * 60);
                localConfig.setTimeToLive(true);
                CacheHelper.localCache = CacheFactory.getCommonCacheFactory().$getOrCreateLocalMemoryCache("eafc_region", "base", localConfig);
            }
        }

        return CacheHelper.localCache;
    }

    /**
     * 获取本地缓存
     * @param fullCacheKey 包含用户id和区域标记的缓存key
     * @return 缓存对象
     */
    public static Object getLocalVal(String fullCacheKey){
        // Local reads and writes use the key unchanged, so the caller must put any user or region
        // marker into it. getLocalVal and getLocalObjVal read the same cache.
        LocalMemoryCache localCache = getLocalMemoryCache();
        return localCache.get(fullCacheKey);
    }
    public static Object getLocalObjVal(String fullCacheKey){
        LocalMemoryCache localCache = getLocalMemoryCache();
        return localCache.get(fullCacheKey);
    }
    public static void setLocalVal(String fullCacheKey, String content){
        LocalMemoryCache localCache = getLocalMemoryCache();
        localCache.put(fullCacheKey, content);
    }
    public static void setLocalObjVal(String fullCacheKey,Object content){
        LocalMemoryCache localCache = getLocalMemoryCache();
        localCache.put(fullCacheKey, content);
    }

    public static String getCachePrefix() {
        // Takes the form tenantId_accountId_ for the current request, for example t1_100_, so a
        // request context must be bound to the thread.
        String fix = RequestContext.get().getTenantId() + '_' + RequestContext.get().getAccountId() + '_';
        return fix;
    }

    public static DistributeSessionlessCache getCache(CacheDbEnum cacheDbEnum) {
        // COLLECT selects the collect region. EAFC, and any other value, goes to the eafc region.
        if (cacheDbEnum == CacheDbEnum.COLLECT) {
            return collectCache;
        }
        if (cacheDbEnum == CacheDbEnum.EAFC) {
            return commonCache;
        }
        return commonCache;
    }

    /**
     * 设置缓存
     *
     * @param key
     * @param content
     * @param timeOut
     */
    public static void put(CacheDbEnum cacheDbEnum, String key, String content, int timeOut) {
        // timeOut is passed straight to the distributed cache; the overload below leaves it out.
        getCache(cacheDbEnum).put(getCachePrefix() + key, content, timeOut);
    }
    /**
     * 设置缓存
     *
     * @param key
     * @param content
     */
    public static void put(CacheDbEnum cacheDbEnum, String key, String content) {
        getCache(cacheDbEnum).put(getCachePrefix() + key, content);
    }

    /**
     * 设置缓存
     *
     * @param key
     * @param content
     * @param timeOut
     */
    public static void put(CacheDbEnum cacheDbEnum, String key, Map<String,String> content, int timeOut) {
        // Stores the whole map under one key. get with a mapKey reads one of its entries back.
        getCache(cacheDbEnum).put(getCachePrefix() + key, content, timeOut);
    }

    /**
     * 获取key对应的value的其中一个key对应的值
     *
     * @param key
     * @param mapKey
     * @return
     */
    public static String get(CacheDbEnum cacheDbEnum, String key, String mapKey) {
        // The value returned for the map entry is cast to String.
        return (String) getCache(cacheDbEnum).get(getCachePrefix() + key, mapKey);
    }

    /**
     * 获取key对应的值
     *
     * @param key
     * @return
     */
    public static String get(CacheDbEnum cacheDbEnum, String key) {
        String cacheKey = getCachePrefix() + key;
        return (String) getCache(cacheDbEnum).get(cacheKey);
    }

    /**
     * 移除key对应的元素
     *
     * @param key
     */
    public static void remove(CacheDbEnum cacheDbEnum, String key) {
        getCache(cacheDbEnum).remove(getCachePrefix() + key);
    }

    /**
     * 添加元素到set集合
     *
     * @param key
     * @param value
     * @return
     */
    public static int addToSet(CacheDbEnum cacheDbEnum, String key, String value) {
        // Wraps the single value in an array and returns the count the cache reports.
        return addToSet(cacheDbEnum, key, new String[]{value});
    }

    /**
     * 添加元素到set集合
     *
     * @param key
     * @param arr
     * @return
     */
    public static int addToSet(CacheDbEnum cacheDbEnum, String key, String[] arr) {
        return getCache(cacheDbEnum).addToSet(getCachePrefix() + key, arr);
    }

    /**
     * 添加元素到set集合
     *
     * @param key
     * @param arr
     * @param timeOut
     * @return
     */
    public static int addToSet(CacheDbEnum cacheDbEnum, String key, String[] arr, int timeOut) {
        return getCache(cacheDbEnum).addToSet(getCachePrefix() + key, arr, timeOut);
    }

    /**
     * 获取集合
     *
     * @param key
     * @return
     */
    public static String[] getSetValues(CacheDbEnum cacheDbEnum, String key) {
        return getCache(cacheDbEnum).getSetValues(getCachePrefix() + key);
    }

    /**
     * 删除缓存
     *
     * @param key
     * @param value
     */
    public static void removeSetValue(CacheDbEnum cacheDbEnum, String key, String value) {
        removeSetValues(cacheDbEnum, key, new String[]{value});
    }

    /**
     * 删除缓存
     *
     * @param key
     * @param arr
     */
    public static void removeSetValues(CacheDbEnum cacheDbEnum, String key, String[] arr) {
        getCache(cacheDbEnum).removeSetValues(getCachePrefix() + key, arr);
    }

    /**
     * 删除缓存
     *
     * @param key
     */
    public static void removeAllSetValues(CacheDbEnum cacheDbEnum, String key) {
        // Reads the set once to test for emptiness. It then reads the set again and removes the
        // members found in that second read.
        String[] setValues = getCache(cacheDbEnum).getSetValues(getCachePrefix() + key);
        if (setValues != null && setValues.length != 0) {
            getCache(cacheDbEnum).removeSetValues(getCachePrefix() + key, getCache(cacheDbEnum).getSetValues(getCachePrefix() + key));
        }
    }

    /**
     * 值是否在集合中
     *
     * @param key
     * @param value
     * @return
     */
    public static boolean isSetMember(CacheDbEnum cacheDbEnum, String key, String value) {
        String cacheKey = getCachePrefix() + key;
        String[] setValues = getCache(cacheDbEnum).getSetValues(cacheKey);
        // A missing set (null) counts as not a member; otherwise every member is searched in turn.
        return (setValues == null || Arrays.asList(setValues).indexOf(value) == -1) ? false : true;
    }


    /***
     * 流水号生成规则：key （租户id_账号id_参数键:值_），值自增作为流水号
     * @param type          类型
     * @param map           要加入流水号的参数
     * @param digit         获取的流水号长度
     * @return
     */
    public static String getCustomSerial(CacheDbEnum cacheDbEnum, String type, LinkedHashMap<String, String> map, Integer digit) {
        // Builds the counter key from the map in insertion order, writing blank values as null.
        // For example, {org=A, year=""} gives org:A_year:null_, and the tenant prefix goes in
        // front of it.
        StringBuilder sb = new StringBuilder();
        map.entrySet().forEach(item -> {
            String value = "null";
            if (StringUtil.isNotBlank(item.getValue())) {
                value = item.getValue();
            }
            sb.append(item.getKey()).append(":").append(value).append("_");
        });
        // Each call raises the counter for this key by one and uses the new value.
        long fileNo = getCache(cacheDbEnum).incrBy(getCachePrefix() + sb, 1);
        // Left-pads with thirteen zeros and keeps the last digit characters. Counter 42 with digit
        // 4 gives 0042, and counter 12345 with digit 4 gives 2345. If digit is longer than the
        // padded text, substring throws.
        String gen = "0000000000000" + fileNo;
        String billNum = gen.substring(gen.length() - digit);
        return billNum;
    }

    /**
     * 获取key并累加
     *
     * @param key
     * @param timeoutSeconds
     * @return
     */
    public static long inc(CacheDbEnum cacheDbEnum, String key, int timeoutSeconds) {
        String cacheKey = getCachePrefix() + key;
        // inc and decr pass through to the cache's counter operations on the prefixed key.
        return getCache(cacheDbEnum).inc(cacheKey, timeoutSeconds);
    }

    public static long inc(CacheDbEnum cacheDbEnum, String key) {
        String cacheKey = getCachePrefix() + key;
        return getCache(cacheDbEnum).inc(cacheKey);
    }

    /**
     * 获取key并递减
     *
     * @param key
     * @param timeoutSeconds
     * @return
     */
    public static long decr(CacheDbEnum cacheDbEnum, String key, int timeoutSeconds) {
        String cacheKey = getCachePrefix() + key;
        return getCache(cacheDbEnum).decr(cacheKey, timeoutSeconds);
    }

    /**
     * 往缓存列表中放入存储数据
     *
     * @param cacheDbEnum
     * @param key
     * @param value
     * @return
     */
    public static int addList(CacheDbEnum cacheDbEnum, String key, String value) {
        return addList(cacheDbEnum, key, new String[]{value});
    }

    /**
     * 往缓存列表中放入存储数据
     *
     * @param cacheDbEnum
     * @param key
     * @param arr
     * @return
     */
    public static int addList(CacheDbEnum cacheDbEnum, String key, String[] arr) {
        // List methods work on the prefixed key; addList appends the given values.
        String cacheKey = getCachePrefix() + key;
        return getCache(cacheDbEnum).addList(cacheKey, arr);
    }

    /**
     * 获取列表长度
     *
     * @param cacheDbEnum
     * @param key
     * @return
     */
    public static int getListLength(CacheDbEnum cacheDbEnum, String key) {
        String cacheKey = getCachePrefix() + key;
        return getCache(cacheDbEnum).getListLength(cacheKey);
    }

    /**
     * 获取列表中数据
     *
     * @param cacheDbEnum
     * @param key
     * @return
     */
    public static String[] getList(CacheDbEnum cacheDbEnum, String key) {
        String cacheKey = getCachePrefix() + key;
        return getCache(cacheDbEnum).getList(cacheKey);
    }

    /**
     * 根据索引，获取列表中数据
     *
     * @param cacheDbEnum
     * @param key
     * @param index
     * @return
     */
    public static String getListObject(CacheDbEnum cacheDbEnum, String key, int index) {
        String cacheKey = getCachePrefix() + key;
        return getCache(cacheDbEnum).getListObject(cacheKey, index);
    }

    /**
     * 根据索引，移除列表中数据
     *
     * @param cacheDbEnum
     * @param key
     * @param index
     */
    public static void removeListObject(CacheDbEnum cacheDbEnum, String key, int index) {
        String cacheKey = getCachePrefix() + key;
        getCache(cacheDbEnum).removeListObject(cacheKey, index);
    }


    /**
     * 根据数据值，移除列表中数据
     *
     * @param cacheDbEnum
     * @param key
     * @param value
     */
    public static void removeListObject(CacheDbEnum cacheDbEnum, String key, String value) {

        // Fetches the whole list, finds the first element equal to value and removes it by index.
        // Later duplicates stay, and an absent value changes nothing.
        List<String> list = Arrays.asList(getList(cacheDbEnum, key));
        if(list.contains(value)){
            removeListObject(cacheDbEnum,key,list.indexOf(value));
        }
    }

    /**
     * 根据索引范围，移除列表中数据
     *
     * @param cacheDbEnum
     * @param key
     * @param from
     * @param to
     */
    public static void removeListObjects(CacheDbEnum cacheDbEnum, String key, int from, int to) {
        String cacheKey = getCachePrefix() + key;
        getCache(cacheDbEnum).removeListObjects(cacheKey, from, to);
    }

    /**
     * 移除所有列表中数据
     *
     * @param cacheDbEnum
     * @param key
     */
    public static void removeAllListObjects(CacheDbEnum cacheDbEnum, String key) {
        // Removes the index range from 0 to the length read just before, which covers the elements
        // present at that moment.
        removeListObjects(cacheDbEnum, key, 0, getListLength(cacheDbEnum, key));
    }

    /**
     * 值是否在列表中
     *
     * @param key
     * @param value
     * @return
     */
    public static boolean isListMember(CacheDbEnum cacheDbEnum, String key, String value) {
        String[] values = getList(cacheDbEnum, key);
        // Searches the full list fetched from the cache, one element at a time.
        return (Arrays.asList(values).indexOf(value) == -1) ? false : true;
    }

}
