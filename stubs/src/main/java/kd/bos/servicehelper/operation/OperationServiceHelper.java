// Stand-in of the host API: runs an operation on data entities through the plug-ins bound to it in the entity's metadata.
package kd.bos.servicehelper.operation;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.AfterOperationArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import standin.Host;

public class OperationServiceHelper {
    private static final Log LOG = LogFactory.getLog(OperationServiceHelper.class);

    /** The operation keys that save the entities. */
    private static final List<String> SAVE_KEYS = Arrays.asList("save", "submit");

    public static OperationResult executeOperate(String operationKey, String entityNumber, DynamicObject[] dataEntities) {
        return executeOperate(operationKey, entityNumber, dataEntities, OperateOption.create());
    }

    /**
     * Runs the operation: onPreparePropertys, onAddValidators, each validator (an entity with an error leaves the
     * operation), then in one transaction beginOperationTransaction, the save (save-like keys) or the delete,
     * endOperationTransaction; after the commit afterExecuteOperationTransaction.
     */
    public static OperationResult executeOperate(String operationKey, String entityNumber, DynamicObject[] dataEntities, OperateOption option) {
        MainEntityType type = EntityMetadataCache.getDataEntityType(entityNumber);
        List<AbstractOperationServicePlugIn> plugIns = plugIns(entityNumber, operationKey);
        PreparePropertysEventArgs prepare = new PreparePropertysEventArgs();
        for (AbstractOperationServicePlugIn plugIn : plugIns) {
            plugIn.setBillEntityType(type);
            plugIn.onPreparePropertys(prepare);
        }
        AddValidatorsEventArgs addValidators = new AddValidatorsEventArgs();
        for (AbstractOperationServicePlugIn plugIn : plugIns) {
            plugIn.onAddValidators(addValidators);
        }

        OperationResult result = new OperationResult();
        List<ExtendedDataEntity> passed = new ArrayList<>();
        for (DynamicObject o : dataEntities) {
            passed.add(new ExtendedDataEntity(o));
        }
        for (AbstractValidator validator : addValidators.getValidators()) {
            validator.initialize(operationKey, passed.toArray(new ExtendedDataEntity[0]), option);
            validator.validate();
            validator.getErrors().forEach((entity, messages) -> {
                messages.forEach(result::addErrorInfo);
                passed.remove(entity);
            });
        }

        DynamicObject[] entities = passed.stream().map(ExtendedDataEntity::getDataEntity).toArray(DynamicObject[]::new);
        if (entities.length > 0 && runTransaction(operationKey, entityNumber, entities, plugIns, result)) {
            for (DynamicObject o : entities) {
                result.getSuccessPkIds().add(o.getPkValue());
            }
            AfterOperationArgs after = new AfterOperationArgs(operationKey, entities);
            for (AbstractOperationServicePlugIn plugIn : plugIns) {
                plugIn.afterExecuteOperationTransaction(after);
            }
        }
        Host.record("operation " + operationKey + " on " + entityNumber + ": "
                + (result.isSuccess() ? "success " + result.getSuccessPkIds()
                : "failed: " + result.getMessage() + (result.getSuccessPkIds().isEmpty() ? "" : "; done " + result.getSuccessPkIds())));
        return result;
    }

    /** The transactional part; on an error it marks the rollback, notes the message and returns false. */
    private static boolean runTransaction(String operationKey, String entityNumber, DynamicObject[] entities,
            List<AbstractOperationServicePlugIn> plugIns, OperationResult result) {
        try (TXHandle tx = TX.required()) {
            try {
                BeginOperationTransactionArgs begin = new BeginOperationTransactionArgs(operationKey, entities);
                for (AbstractOperationServicePlugIn plugIn : plugIns) {
                    plugIn.beginOperationTransaction(begin);
                }
                // Only save, submit and delete change the store in this stub; any other key runs
                // the plug-ins' events and nothing else.
                if (SAVE_KEYS.contains(operationKey)) {
                    SaveServiceHelper.save(entities);
                } else if ("delete".equals(operationKey)) {
                    Object[] pks = Arrays.stream(entities).map(DynamicObject::getPkValue).toArray();
                    DeleteServiceHelper.delete(entityNumber, new QFilter("id", "in", pks).toArray());
                }
                EndOperationTransactionArgs end = new EndOperationTransactionArgs(operationKey, entities);
                for (AbstractOperationServicePlugIn plugIn : plugIns) {
                    plugIn.endOperationTransaction(end);
                }
                return true;
            } catch (RuntimeException e) {
                tx.markRollback();
                LOG.error("operation {} on {} failed", operationKey, entityNumber, e);
                result.addErrorInfo(e.getMessage() != null ? e.getMessage() : e.toString());
                return false;
            }
        }
    }

    /** The plug-ins bound to the operation: key "operations" of metadata/&lt;entity&gt;.json, {"opkey": [class, ...]}. */
    private static List<AbstractOperationServicePlugIn> plugIns(String entityNumber, String operationKey) {
        List<AbstractOperationServicePlugIn> plugIns = new ArrayList<>();
        try (InputStream in = OperationServiceHelper.class.getClassLoader().getResourceAsStream("metadata/" + entityNumber + ".json")) {
            if (in == null) {
                return plugIns;
            }
            JSONObject operations = JSON.<JSONObject>parseObject(in, StandardCharsets.UTF_8, JSONObject.class).getJSONObject("operations");
            JSONArray classNames = operations == null ? null : operations.getJSONArray(operationKey);
            if (classNames != null) {
                for (Object className : classNames) {
                    plugIns.add(TypesContainer.createInstance((String) className));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return plugIns;
    }
}
