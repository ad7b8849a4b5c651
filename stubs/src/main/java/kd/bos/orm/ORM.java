// Stand-in of the host API: the ORM's query entry.
package kd.bos.orm;

import kd.bos.algo.DataSet;
import kd.bos.orm.query.QFilter;
import standin.Orm;

public class ORM {
    public static ORM create() {
        return new ORM();
    }

    public DataSet queryDataSet(String algoKey, String entity, String fields, QFilter[] filters, String orderBy) {
        return Orm.queryDataSet(entity, fields, filters, orderBy, 0, 0);
    }

    public DataSet queryDataSet(String algoKey, String entity, String fields, QFilter[] filters, String orderBy, int start, int size) {
        return Orm.queryDataSet(entity, fields, filters, orderBy, start, size);
    }

    public int count(String algoKey, String entity, QFilter[] filters) {
        return Orm.queryPrimaryKeys(entity, filters, null, 0).size();
    }

    public boolean exists(String entity, QFilter[] filters) {
        return !Orm.queryPrimaryKeys(entity, filters, null, 1).isEmpty();
    }
}
