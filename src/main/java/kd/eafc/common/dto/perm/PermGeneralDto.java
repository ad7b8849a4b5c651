/*
 * Maps each organization id to the nearest general (全宗) organization on its root-to-self path. The
 * constructor fixes the set of general ids. Each buildGeneral call adds mappings to one shared
 * map, and a later call overwrites an earlier entry for the same organization.
 */
package kd.eafc.common.dto.perm;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 机构与所属全宗的对应：按组织的全路径（自根到自身）找离它最近的全宗
 */
public class PermGeneralDto {

    /**
     * 全宗组织id
     */
    private Set<Long> generalIds;

    /**
     * 机构id -> 所属全宗id，多次 buildGeneral 累加
     */
    private Map<Long, Long> jgRelGeneralMap = new HashMap<>();

    public PermGeneralDto(List<Long> generalIds) {
        // The list is copied into a HashSet so lookups are constant time; a null list throws
        // NullPointerException.
        this.generalIds = new HashSet<>(generalIds);
    }

    /**
     * @param fullIdMap 机构id -> 全路径上的组织id（自根到自身）
     */
    public void buildGeneral(Map<Long, List<Long>> fullIdMap) {
        for (Map.Entry<Long, List<Long>> entry : fullIdMap.entrySet()) {
            List<Long> fullIds = entry.getValue();
            // Scanning from the end finds the nearest general first: path [1, 5, 9] with generals
            // {1, 5} maps to 5, and a path with no general leaves the organization unmapped.
            for (int i = fullIds.size() - 1; i >= 0; i--) {
                if (generalIds.contains(fullIds.get(i))) {
                    jgRelGeneralMap.put(entry.getKey(), fullIds.get(i));
                    break;
                }
            }
        }
    }

    public Map<Long, Long> getJgRelGeneralMap() {
        return jgRelGeneralMap;
    }
}
