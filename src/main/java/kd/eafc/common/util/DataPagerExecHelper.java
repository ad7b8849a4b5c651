/*
 * Splits work into pages and hands each page to an IDataPagerExec callback. A page is rows from a
 * SQL query, rows from an ORM query, or a slice of a list given to the constructor. For the two
 * query paths the total comes from exec.count(params); a DataPager built from that total and
 * splitSize yields each page's start and size. The same params map is passed to every callback.
 */
package kd.eafc.common.util;

import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.eafc.common.dto.query.DataPager;
import kd.eafc.common.interfaces.IDataPagerExec;

public class DataPagerExecHelper<T> {

    /**
     * 分页大小
     * */
    private int splitSize;

    /**
     * 供使用的参数
     * */
    private Map<String, Object> params;

    /**
     * Set only by the three-argument constructor; execProvidePager needs it non-null.
     */
    private List<T> inputList;

    public DataPagerExecHelper(int splitSize, Map<String, Object> params) {
        this.splitSize = splitSize;
        this.params = params;
    }


    public DataPagerExecHelper(List<T> inputList, int splitSize, Map<String, Object> params) {
        this.inputList = inputList;
        this.params = params;
        this.splitSize = splitSize;
    }

    public void execSqlPager(IDataPagerExec<T> exec, DBRoute dbRoute, String sql, Object[] sqlParams) {
        StringBuilder querySql = new StringBuilder();
        DataPager dataPager = new DataPager(splitSize, exec.count(params));
        // Page indexes run from 0 through getPages() inclusive, and the loop ends at the first
        // page whose size is 0.
        for (int i = 0; i <= dataPager.getPages(); i++) {
            dataPager.setCurrentPages(i);
            if (!(dataPager.getCurrSize() == 0)) {
                querySql.append(sql);
                // The page is fetched by appending a "limit start,size" clause, so sql must end
                // where a LIMIT clause may follow.
                querySql.append(" limit ").append(dataPager.getCurrStart()).append(",").append(dataPager.getCurrSize()).append(" ");
            }else{
                return;
            }
            
            // The DataSet is closed as soon as pageDataSet returns, so the callback must consume
            // it within that call.
            try(DataSet dataSet = DB.queryDataSet(this.getClass().getName(), dbRoute, querySql.toString(), sqlParams);){
                exec.pageDataSet(dataSet, params);
            }
            // Clears the builder so the next page's SQL does not carry this page's text.
            querySql.setLength(0);
        }
    }

    public void execSqlPager(IDataPagerExec<T> exec, DBRoute dbRoute, String sql) {
        execSqlPager(exec, dbRoute, sql, null);
    }

    public void execOrmPager(IDataPagerExec<T> exec, String entityName, String selectFields, QFilter[] filters, String orderBys) {
        DataPager dataPager = new DataPager(splitSize, exec.count(params));
        for (int i = 0; i <= dataPager.getPages(); i++) {
            dataPager.setCurrentPages(i);
            if (dataPager.getCurrSize() == 0) {
                return;
            }
            try(DataSet dataSet = ORM.create().queryDataSet(this.getClass().getName(), entityName, selectFields, filters, orderBys, dataPager.getCurrStart(), dataPager.getCurrSize());){
                exec.pageDataSet(dataSet, params);
            }
        }
    }

    public void execProvidePager(IDataPagerExec<T> exec) {
        DataPager dataPager = new DataPager(splitSize, inputList.size());
        for (int i = 0; i <= dataPager.getPages(); i++) {
            dataPager.setCurrentPages(i);
            if (dataPager.getCurrSize() == 0) {
                return;
            }
            int currStart = dataPager.getCurrStart();
            // currEnd is exclusive, so start 200 and size 100 give subList(200, 300). The slice is
            // a view of inputList.
            int currEnd = dataPager.getCurrStart()+dataPager.getCurrSize();
            List<T> pageList = inputList.subList(currStart,currEnd);
            exec.pageProvideList(pageList, params, currStart, currEnd);
        }
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    private void validation() {

    }


}
