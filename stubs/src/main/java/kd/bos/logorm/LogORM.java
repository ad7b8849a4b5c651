// Stand-in of the host API: the ORM of log entities; log rows are saved like other data entities.
package kd.bos.logorm;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class LogORM {
    public static LogORM create() {
        return new LogORM();
    }

    /** Inserts the log rows (each with its id already set). */
    public void insert(List<DynamicObject> rows) {
        SaveServiceHelper.save(rows.toArray(new DynamicObject[0]));
    }
}
