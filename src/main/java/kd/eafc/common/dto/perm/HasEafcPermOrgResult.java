/*
 * Holds whether the user may see all organizations, plus the list of explicitly permitted ids.
 * getHasPermOrgDyObjs first orders the ids to show, then loads id and name in one query, and
 * finally restores that order.
 */
package kd.eafc.common.dto.perm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 当前用户在档案维度（归档组织 eafc_arc_org）上的授权范围
 */
public class HasEafcPermOrgResult {

    /**
     * 是否拥有全部组织权限
     */
    private boolean allOrgPerm;

    /**
     * 有权限的归档组织id
     */
    private List<Long> hasPermOrgs;

    public HasEafcPermOrgResult(boolean allOrgPerm, List<Long> hasPermOrgs) {
        this.allOrgPerm = allOrgPerm;
        this.hasPermOrgs = hasPermOrgs;
    }

    public boolean hasAllOrgPerm() {
        return allOrgPerm;
    }

    public List<Long> getHasPermOrgs() {
        return hasPermOrgs;
    }

    /**
     * 取有权限的归档组织（id,name），按顺序：当前已选且有权限的组织在前，再补足其余有权限的组织，直到 limit 个
     *
     * @param limit         最多返回的组织数（已选组织都会保留）
     * @param currentOrgIds 当前已选的组织id
     */
    public List<DynamicObject> getHasPermOrgDyObjs(int limit, List<Object> currentOrgIds) {
        List<Long> orgIds = new ArrayList<>();
        if (currentOrgIds != null) {
            for (Object currentOrgId : currentOrgIds) {
                // Each id is parsed from its string form, so Long, Integer and numeric String
                // inputs all work; a non-numeric value throws NumberFormatException.
                Long orgId = Long.valueOf(currentOrgId.toString());
                // With all-org permission every selected id is kept; otherwise only ids in the
                // permitted list are kept. A repeated selection is added once.
                if ((allOrgPerm || hasPermOrgs.contains(orgId)) && !orgIds.contains(orgId)) {
                    orgIds.add(orgId);
                }
            }
        }
        for (Long orgId : hasPermOrgs) {
            // The limit is checked before each addition, so the selected ids may already exceed it
            // and then nothing more is added. Example: limit 3, selected [7] and permitted [2, 7,
            // 9, 4] give [7, 2, 9].
            if (orgIds.size() >= limit) {
                break;
            }
            if (!orgIds.contains(orgId)) {
                orgIds.add(orgId);
            }
        }
        Map<Long, DynamicObject> orgMap = new HashMap<>(orgIds.size());
        // The IN query gives no guaranteed row order, so the rows are first keyed by id.
        for (DynamicObject org : QueryServiceHelper.query("eafc_arc_org", "id,name", new QFilter("id", "in", orgIds).toArray())) {
            orgMap.put(org.getLong("id"), org);
        }
        List<DynamicObject> orgList = new ArrayList<>(orgIds.size());
        for (Long orgId : orgIds) {
            DynamicObject org = orgMap.get(orgId);
            // An id with no organization row is dropped, so the result can be shorter than the id
            // list.
            if (org != null) {
                orgList.add(org);
            }
        }
        return orgList;
    }
}
