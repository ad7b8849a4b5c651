package kd.eafc.common.enumz;

/**
 * 分布式缓存库。CacheHelper 按枚举选取缓存：COLLECT 对应 "collect" 缓存，EAFC 对应 "eafc" 缓存。
 */
public enum CacheDbEnum {
    // 档案缓存
    EAFC,
    // 采集缓存
    COLLECT
}
