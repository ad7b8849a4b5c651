/*
 * Paging callback typed by element T. count defaults to 0 and pageDataSet to a no-op, so an
 * implementation need only provide pageProvideList. List paging hands each slice together with its
 * start and end bounds in the original list. SQL/ORM paging relies on count and pageDataSet being
 * overridden.
 */
package kd.eafc.common.interfaces;

import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;

/**
 * 分页执行器，由 DataPagerExecHelper 按页回调。
 * 按列表分页时只需实现 pageProvideList；按 SQL/ORM 分页时还需覆盖 count 与 pageDataSet。
 */
public interface IDataPagerExec<T> {

    /**
     * 数据总条数，SQL/ORM 分页据此计算页数。默认 0，即没有可分页的数据。
     *
     * @param params 供使用的参数
     */
    default int count(Map<String, Object> params) {
        return 0;
    }

    /**
     * 处理 SQL/ORM 分页查询出的一页数据。默认不处理。
     *
     * @param dataSet 当前页数据，由调用方关闭
     * @param params  供使用的参数
     */
    default void pageDataSet(DataSet dataSet, Map<String, Object> params) {
    }

    /**
     * 处理列表的一页数据
     *
     * @param pageList 当前页数据（原列表的视图）
     * @param params   供使用的参数
     * @param start    当前页在原列表中的起始下标（含）
     * @param end      当前页在原列表中的结束下标（不含）
     */
    void pageProvideList(List<T> pageList, Map<String, Object> params, int start, int end);
}
