// Stand-in of the host API: saves data entities through the stand-in ORM, in one transaction.
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.operate.result.OperationResult;
import standin.Orm;

public class SaveServiceHelper {
    /** Saves the objects; a new object gets its id in place. Returns the objects. */
    public static Object[] save(DynamicObject[] objects) {
        return save(objects, false);
    }

    /** With update, an object made by newDynamicObject writes only the fields set on it. */
    private static Object[] save(DynamicObject[] objects, boolean update) {
        try (TXHandle tx = TX.required()) {
            try {
                Orm.save(objects, update);
            } catch (RuntimeException e) {
                tx.markRollback();
                throw e;
            }
        }
        return objects;
    }

    public static OperationResult saveOperate(String entity, DynamicObject[] objects) {
        return OperationServiceHelper.executeOperate("save", entity, objects);
    }

    public static OperationResult saveOperate(String entity, DynamicObject[] objects, OperateOption option) {
        return OperationServiceHelper.executeOperate("save", entity, objects, option);
    }

    public static void update(DynamicObject[] objects) {
        save(objects, true);
    }

    public static void update(DynamicObject object) {
        save(new DynamicObject[]{object}, true);
    }
}
