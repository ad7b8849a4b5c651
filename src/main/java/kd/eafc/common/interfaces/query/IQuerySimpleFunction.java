/*
 * Functional interface that maps a Long key to a DynamicObject, usable as a lambda.
 */
package kd.eafc.common.interfaces.query;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 按主键取数据对象的加载函数，供 BaseDataHelper 缓存使用
 */
@FunctionalInterface
public interface IQuerySimpleFunction {

    DynamicObject getDynamicObject(Long key);
}
