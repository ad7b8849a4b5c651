// Stand-in of the host API: entity types by name, read once from the metadata folder.
package kd.bos.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.Metadata;

public class EntityMetadataCache {
    private static final Map<String, MainEntityType> TYPES = new ConcurrentHashMap<>();

    public static MainEntityType getDataEntityType(String entity) {
        MainEntityType type = TYPES.get(entity);
        if (type == null) {
            type = Metadata.load(entity);
            TYPES.put(entity, type);
        }
        return type;
    }
}
