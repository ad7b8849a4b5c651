/*
 * Functional interface that maps a Long key to an arbitrary object.
 */
package kd.eafc.common.interfaces.query;

/**
 * 按主键取对象的加载函数，供 BaseDataHelper 缓存使用
 */
@FunctionalInterface
public interface IObjectSimpleFunction {

    Object getObject(Long key);
}
