/*
 * Helpers around book types and the eafc_allocate_org entry that assigns them to archive
 * organisations. addAllocateOrg appends an organisation to a book type in memory.
 * getPermBookTypeIds turns the page's permission result and the selected organisations into the
 * ids of book types allocated to them. filterBookType uses that list to rebuild the dropdown items
 * of book type filter columns.
 */
package kd.eafc.common.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.filter.FilterColumn;
import kd.bos.form.field.ComboItem;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.constant.base.EafcBookTypeConstant;
import kd.eafc.common.dto.perm.HasEafcPermOrgResult;
import kd.eafc.common.dto.perm.PermCollection;

/**
 * 账簿类型工具类：账簿通过分录 eafc_allocate_org 分配给归档组织
 */
public class BookTypeUtil {

    /**
     * 主办组织的类型编码
     */
    private static final String MAIN_ORG_TYPE = "1";

    /**
     * 把归档组织加入账簿的分配组织分录；已在分录中的组织不重复添加。账簿由调用方保存
     *
     * @param bookType 账簿（含分录 eafc_allocate_org）
     * @param arcOrg   归档组织
     * @param orgType  组织类型："1" 主办组织，"2" 分办组织
     */
    public static void addAllocateOrg(DynamicObject bookType, DynamicObject arcOrg, String orgType) {
        DynamicObjectCollection allocateOrgs = bookType.getDynamicObjectCollection(EafcBookTypeConstant.ENTRYENTITYID_EAFC_ALLOCATE_ORG);
        long arcOrgId = arcOrg.getLong("id");
        // Matching is by organisation id; entries with no organisation are ignored, and a match
        // returns without touching the existing main-organisation flag.
        for (DynamicObject allocateOrg : allocateOrgs) {
            DynamicObject tmpArcOrg = allocateOrg.getDynamicObject(EafcBookTypeConstant.ALLOCATE_ORG_ARCORG);
            if (tmpArcOrg != null && tmpArcOrg.getLong("id") == arcOrgId) {
                return;
            }
        }
        DynamicObject allocateOrg = allocateOrgs.addNew();
        allocateOrg.set(EafcBookTypeConstant.ALLOCATE_ORG_ARCORG, arcOrg);
        // The flag is true only for "1"; "2", null or any other value gives false.
        allocateOrg.set(EafcBookTypeConstant.ALLOCATE_ORG_MAIN_ORG, MAIN_ORG_TYPE.equals(orgType));
    }

    /**
     * 有权限的账簿id：分配给（当前选择且有权限的）归档组织的账簿
     *
     * @param permCollection 页面的权限集合
     * @param arcOrgIds      当前选择的归档组织id，为空时取全部有权限的组织
     * @param limit          最多返回的个数，-1 不限
     */
    public static List<Long> getPermBookTypeIds(PermCollection permCollection, List<Object> arcOrgIds, int limit) {
        HasEafcPermOrgResult permOrgResult = permCollection.getPermOrgResult();
        List<Long> orgIds = new ArrayList<>();
        if (arcOrgIds != null && !arcOrgIds.isEmpty()) {
            for (Object arcOrgId : arcOrgIds) {
                // Each selected id is parsed from its string form, so a non-numeric value throws;
                // ids without permission are dropped silently.
                Long orgId = Long.valueOf(arcOrgId.toString());
                if (permOrgResult.hasAllOrgPerm() || permOrgResult.getHasPermOrgs().contains(orgId)) {
                    orgIds.add(orgId);
                }
            }
        } else if (permOrgResult.hasAllOrgPerm()) {
            // 全部组织权限且未选择组织时不按组织过滤
            orgIds = null;
        } else {
            orgIds.addAll(permOrgResult.getHasPermOrgs());
        }
        QFilter[] filters = orgIds == null ? new QFilter[0]
                : new QFilter[]{new QFilter(EafcBookTypeConstant.ENTRYENTITYID_EAFC_ALLOCATE_ORG + "."
                + EafcBookTypeConstant.ALLOCATE_ORG_ARCORG + ".id", "in", orgIds)};
        // 按分录过滤时同一账簿可能出现多次，去重后再截取
        Set<Long> bookTypeIds = new LinkedHashSet<>();
        for (Object pk : QueryServiceHelper.queryPrimaryKeys(EafcBookTypeConstant.FORMBILLID, filters, "id", -1)) {
            // The limit is checked before adding, and duplicates add nothing; e.g. limit 2 over
            // keys 5,5,7,9 gives [5,7]. Limit 0 gives an empty list, and any negative limit means
            // no limit.
            if (limit >= 0 && bookTypeIds.size() >= limit) {
                break;
            }
            bookTypeIds.add(Long.valueOf(pk.toString()));
        }
        return new ArrayList<>(bookTypeIds);
    }

    /**
     * 账簿过滤列的下拉项只保留有权限的账簿
     *
     * @param filterColumns 常用过滤列
     * @param arcOrgIds     当前选择的归档组织id
     * @param permCollection 页面的权限集合
     */
    public static void filterBookType(List<FilterColumn> filterColumns, List<Object> arcOrgIds, PermCollection permCollection) {
        for (FilterColumn filterColumn : filterColumns) {
            if (!(filterColumn instanceof CommonFilterColumn)
                    || !filterColumn.getFieldName().startsWith(EafcBookTypeConstant.FORMBILLID)) {
                continue;
            }
            // The permitted ids are worked out again for each matching column.
            List<Long> bookTypeIds = getPermBookTypeIds(permCollection, arcOrgIds, -1);
            List<ComboItem> comboItems = new ArrayList<>(bookTypeIds.size());
            for (DynamicObject bookType : QueryServiceHelper.query(EafcBookTypeConstant.FORMBILLID, "id,name",
                    new QFilter[]{new QFilter("id", "in", bookTypeIds)}, "id")) {
                // Item values are the ids as strings, listed in id order.
                comboItems.add(new ComboItem(new LocaleString(bookType.getString("name")), bookType.getString("id")));
            }
            ((CommonFilterColumn) filterColumn).setComboItems(comboItems);
        }
    }
}
