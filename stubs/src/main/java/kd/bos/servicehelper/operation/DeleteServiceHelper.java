// Stand-in of the host API: deletes data entities through the stand-in ORM.
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.orm.query.QFilter;
import standin.Orm;

public class DeleteServiceHelper {
    public static int delete(String entity, QFilter[] filters) {
        return Orm.delete(entity, filters);
    }

    public static int delete(IDataEntityType type, Object[] pks) {
        return Orm.delete(type.getName(), new QFilter[]{new QFilter("id", "in", pks)});
    }
}
