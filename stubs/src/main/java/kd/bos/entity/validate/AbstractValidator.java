// Stand-in of the host API: a validator that an operation plug-in adds; the host runs validate() on the operation's entities.
package kd.bos.entity.validate;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

import kd.bos.dataentity.OperateOption;
import kd.bos.entity.ExtendedDataEntity;

public abstract class AbstractValidator {
    private String operateKey;
    private ExtendedDataEntity[] dataEntities;
    private OperateOption option;
    private final Map<ExtendedDataEntity, List<String>> errors = new LinkedHashMap<>();

    public abstract void validate();

    /** Sets what the host runs the validator on, and clears earlier errors. */
    public void initialize(String operateKey, ExtendedDataEntity[] dataEntities, OperateOption option) {
        this.operateKey = operateKey;
        this.dataEntities = dataEntities;
        this.option = option;
        errors.clear();
    }

    public String getOperateKey() {
        return operateKey;
    }

    public ExtendedDataEntity[] getDataEntities() {
        return dataEntities;
    }

    public OperateOption getOption() {
        return option;
    }

    public void addErrorMessage(ExtendedDataEntity entity, String message) {
        errors.computeIfAbsent(entity, k -> new ArrayList<>()).add(message);
    }

    /** The messages per entity that got an error. */
    public Map<ExtendedDataEntity, List<String>> getErrors() {
        return errors;
    }
}
