// Stand-in of the host API: a filter column on a reference field, made by a plug-in.
package kd.bos.filter;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;

public class CustomBaseDataFilterColumn extends CommonFilterColumn {
    private LocaleString caption;
    private String baseEntityId;
    private MainEntityType entityType;
    private IDataEntityProperty property;

    public LocaleString getCaption() {
        return caption;
    }

    public void setCaption(LocaleString caption) {
        this.caption = caption;
    }

    public String getBaseEntityId() {
        return baseEntityId;
    }

    public void setBaseEntityId(String baseEntityId) {
        this.baseEntityId = baseEntityId;
    }

    public MainEntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(MainEntityType entityType) {
        this.entityType = entityType;
    }

    /** Binds the column to its field of the entity type. */
    public void addProp() {
        property = entityType.getProperty(getFieldName());
    }

    public IDataEntityProperty getProperty() {
        return property;
    }
}
