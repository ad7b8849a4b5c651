/*
 * Maintains the archive organisation structure and the numbering of general organisations.
 * Structure rows, each linking an archive organisation to a parent, become a TreeNode map. Full
 * id, number and name paths and leaf flags are then computed from that map and saved back onto the
 * rows. updateEafcOrgStructRequire runs the whole repair in a fixed order: save refreshed or
 * missing rows, rebuild the tree including disabled rows, recompute the paths, then refresh the
 * cached general-organisation ids. queryGeneralOrgById resolves the general organisation of an
 * archive organisation, and getEafcOrgNum hands out unused numbers from a cache counter.
 */
package kd.eafc.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.tree.TreeNode;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.syset.EafcArcOrgConstant;
import kd.eafc.common.constant.syset.EafcOrgStructureConstant;
import kd.eafc.common.enumz.CacheDbEnum;

/**
 * 档案组织工具类：所属全宗、组织结构（eafc_org_structure）与全宗号。
 * 组织结构每个归档组织一行，上级关系取自结构中的 eafc_arcorg_parent，
 * 全路径字段以 "!" 分隔、自根到自身，如 eafc_fullfid "1!20!300"。
 */
public class EafcOrgUtil {

    /**
     * 全部全宗组织id（逗号分隔）的缓存key
     */
    public static final String GENERAL_ORG_CACHE_KEY = "eafc_all_general_org_cache_new";

    /**
     * 全宗号流水的缓存key
     */
    private static final String ORG_NUM_CACHE_KEY = "eafc_arc_org_general_num";

    /**
     * 全路径分隔符
     */
    private static final String FULL_SPLIT = "!";

    /**
     * 取所属全宗时加载的字段
     */
    private static final String GENERAL_ORG_FIELDS = "id,number,name,eafc_type,eafc_arcnumber,eafc_general_num,eafc_general_org";

    /**
     * 取归档组织的所属全宗：公共机构（eafc_type = "2"）即为全宗本身，否则为其所属全宗 eafc_general_org；未设置时为 null
     *
     * @param arcOrg 归档组织（可只带主键）
     * @return 全宗组织（含 number,name,eafc_arcnumber,eafc_general_num）
     */
    public static DynamicObject queryGeneralOrg(DynamicObject arcOrg) {
        // Only the primary key of the passed object is read, so a reference carrying just its id
        // is enough, and the organisation is always loaded again.
        return queryGeneralOrgById(arcOrg.getLong(EafcArcOrgConstant.ID));
    }

    /**
     * 按归档组织id取所属全宗，规则同 queryGeneralOrg
     */
    public static DynamicObject queryGeneralOrgById(Long arcOrgId) {
        DynamicObject arcOrg = BusinessDataServiceHelper.loadSingle(arcOrgId, EafcArcOrgConstant.FORMBILLID, GENERAL_ORG_FIELDS);
        // When the type equals Type.VAR_2, the loaded row itself is the result and
        // eafc_general_org is never consulted.
        if (EafcArcOrgConstant.Type.VAR_2.getValue().equals(arcOrg.getString(EafcArcOrgConstant.TYPE))) {
            return arcOrg;
        }
        DynamicObject generalOrg = arcOrg.getDynamicObject(EafcArcOrgConstant.GENERAL_ORG);
        if (generalOrg == null) {
            return null;
        }
        // The reference on eafc_general_org is loaded again by its key, so the caller gets the
        // same GENERAL_ORG_FIELDS as in the self case.
        return BusinessDataServiceHelper.loadSingle(generalOrg.getPkValue(), EafcArcOrgConstant.FORMBILLID, GENERAL_ORG_FIELDS);
    }

    /**
     * 取归档组织的上级归档组织
     *
     * @param arcOrgIds 归档组织id
     * @return 归档组织id -> 上级归档组织id（根组织为 0），组织结构中没有的组织不在结果中
     */
    public static Map<Long, Long> getParentIdMap(List<Long> arcOrgIds) {
        DynamicObjectCollection rows = QueryServiceHelper.query(EafcOrgStructureConstant.FORMBILLID,
                "eafc_arcorg.id,eafc_arcorg_parent.id",
                new QFilter[]{new QFilter("eafc_arcorg.id", "in", arcOrgIds)});
        Map<Long, Long> parentIdMap = new HashMap<>(rows.size());
        for (DynamicObject row : rows) {
            // If an organisation has several structure rows, the row read last decides its parent.
            parentIdMap.put(row.getLong("eafc_arcorg.id"), row.getLong("eafc_arcorg_parent.id"));
        }
        return parentIdMap;
    }

    /**
     * 按组织结构构建归档组织树
     *
     * @param containDisable 是否包含禁用的结构行
     * @return 归档组织id（字符串） -> 树节点（文本为组织名称，已挂好下级节点）
     */
    public static Map<String, TreeNode> queryEafcOrgStruct(boolean containDisable) {
        // updateEafcOrgStructRequire passes true, so disabled rows also get their paths
        // recomputed.
        QFilter[] filters = containDisable ? new QFilter[0]
                : new QFilter[]{new QFilter(EafcOrgStructureConstant.ENABLE, "=", EafcOrgStructureConstant.Enable.VAR_1.getValue())};
        DynamicObjectCollection rows = QueryServiceHelper.query(EafcOrgStructureConstant.FORMBILLID,
                "eafc_arcorg.id,eafc_arcorg.name,eafc_arcorg_parent.id", filters);
        // All nodes are created in a first pass and linked in a second, because a child's row may
        // come before its parent's row. A later row for the same organisation replaces the earlier
        // node.
        Map<String, TreeNode> treeMap = new LinkedHashMap<>(rows.size());
        Map<String, String> parentMap = new HashMap<>(rows.size());
        for (DynamicObject row : rows) {
            long arcOrgId = row.getLong("eafc_arcorg.id");
            // 归档组织已不存在的结构行不进树
            if (arcOrgId == 0L) {
                continue;
            }
            long parentId = row.getLong("eafc_arcorg_parent.id");
            String id = String.valueOf(arcOrgId);
            // A parent id of 0 becomes a null parent, so the node is never linked under anything.
            String parent = parentId == 0L ? null : String.valueOf(parentId);
            treeMap.put(id, new TreeNode(parent, id, row.getString("eafc_arcorg.name")));
            parentMap.put(id, parent);
        }
        parentMap.forEach((id, parent) -> {
            // A parent missing from treeMap, for example a disabled parent that was filtered out,
            // leaves the node unattached, and updateStructFullIds then handles it as a root.
            TreeNode parentNode = parent == null ? null : treeMap.get(parent);
            if (parentNode != null) {
                parentNode.addChild(treeMap.get(id));
            }
        });
        return treeMap;
    }

    /**
     * 按组织树重算组织结构的全路径（eafc_fullfid、eafc_fullnumber、eafc_fullname）与是否叶子节点
     *
     * @param treeMap queryEafcOrgStruct 的结果
     */
    public static void updateStructFullIds(Map<String, TreeNode> treeMap) {
        // 不是任何节点下级的节点为根
        Set<String> childIds = new HashSet<>();
        for (TreeNode node : treeMap.values()) {
            for (TreeNode child : getChildren(node)) {
                childIds.add(child.getId());
            }
        }
        Map<String, List<String>> fullIdMap = new HashMap<>(treeMap.size());
        for (TreeNode node : treeMap.values()) {
            if (!childIds.contains(node.getId())) {
                // Each root is walked downwards. For a chain 5 -> 8 this records [5] and [5,8],
                // which are later joined into 5!8.
                fillFullIds(node, new ArrayList<>(), fullIdMap);
            }
        }
        // Returning here means no loads run with an empty id set when the tree has no nodes.
        if (fullIdMap.isEmpty()) {
            return;
        }
        // Path numbers and names come from one bulk load of every organisation in the tree.
        // Structure rows are then loaded only for the organisations that this load found.
        Map<Long, DynamicObject> arcOrgMap = QueryUtil.loadToMapById(
                fullIdMap.keySet().stream().map(Long::valueOf).toArray(), EafcArcOrgConstant.FORMBILLID, "id,number,name");
        DynamicObject[] structs = BusinessDataServiceHelper.load(EafcOrgStructureConstant.FORMBILLID,
                "id,eafc_arcorg,eafc_isleaf,eafc_fullfid,eafc_fullnumber,eafc_fullname",
                new QFilter[]{new QFilter("eafc_arcorg.id", "in", arcOrgMap.keySet())});
        for (DynamicObject struct : structs) {
            String arcOrgId = String.valueOf(struct.getLong("eafc_arcorg.id"));
            List<String> fullIds = fullIdMap.get(arcOrgId);
            if (fullIds == null) {
                continue;
            }
            List<DynamicObject> pathOrgs = fullIds.stream().map(id -> arcOrgMap.get(Long.valueOf(id))).collect(Collectors.toList());
            struct.set(EafcOrgStructureConstant.FULLFID, String.join(FULL_SPLIT, fullIds));
            // A path member missing from arcOrgMap contributes an empty segment. For path 5!8 with
            // 8 missing, the full number ends with a bare separator after 5's number.
            struct.set(EafcOrgStructureConstant.FULLNUMBER, pathOrgs.stream()
                    .map(org -> org == null ? "" : org.getString("number")).collect(Collectors.joining(FULL_SPLIT)));
            struct.set(EafcOrgStructureConstant.FULLNAME, pathOrgs.stream()
                    .map(org -> org == null ? "" : org.getString("name")).collect(Collectors.joining(FULL_SPLIT)));
            // A node counts as a leaf only when no child was linked under it in treeMap.
            struct.set(EafcOrgStructureConstant.ISLEAF, getChildren(treeMap.get(arcOrgId)).isEmpty());
        }
        if (structs.length > 0) {
            SaveServiceHelper.save(structs);
        }
    }

    /**
     * 刷新组织相关缓存（全部全宗组织id）
     */
    public static void updateOrgCache() {
        getGeneralOrgAndUpdateCache();
    }

    /**
     * 取全部全宗组织（eafc_type = "2"）的id，逗号分隔，并写入缓存 eafc_all_general_org_cache_new
     */
    public static String getGeneralOrgAndUpdateCache() {
        List<Object> generalIds = QueryUtil.queryId(EafcArcOrgConstant.FORMBILLID, EafcArcOrgConstant.ID,
                new QFilter[]{new QFilter(EafcArcOrgConstant.TYPE, "=", EafcArcOrgConstant.Type.VAR_2.getValue())});
        // Ids are joined in query order, so 11 and 12 give "11,12". The cache entry is overwritten
        // on every call, so it reflects the latest query.
        String generalStr = generalIds.stream().map(String::valueOf).collect(Collectors.joining(","));
        CacheHelper.put(CacheDbEnum.EAFC, GENERAL_ORG_CACHE_KEY, generalStr);
        return generalStr;
    }

    /**
     * 修复组织结构：为没有结构行的归档组织补一行根节点，按归档组织刷新结构行的编码、名称和业务组织，
     * 再重算全路径并刷新缓存
     */
    public static void updateEafcOrgStructRequire() {
        DynamicObject[] arcOrgs = BusinessDataServiceHelper.load(EafcArcOrgConstant.FORMBILLID,
                "id,number,name,eafc_orgfield", new QFilter[0]);
        Map<Long, DynamicObject> arcOrgMap = new HashMap<>(arcOrgs.length);
        for (DynamicObject arcOrg : arcOrgs) {
            arcOrgMap.put(arcOrg.getLong(EafcArcOrgConstant.ID), arcOrg);
        }
        DynamicObject[] structs = BusinessDataServiceHelper.load(EafcOrgStructureConstant.FORMBILLID,
                "id,number,name,status,enable,eafc_org,eafc_org_parent,eafc_arcorg,eafc_arcorg_parent", new QFilter[0]);
        List<DynamicObject> saveList = new ArrayList<>(arcOrgs.length);
        Set<Long> structArcOrgIds = new HashSet<>();
        for (DynamicObject struct : structs) {
            // Structure rows whose archive organisation was not loaded are skipped. They are
            // neither refreshed nor saved, and they do not count as covering any organisation.
            DynamicObject arcOrg = arcOrgMap.get(struct.getLong("eafc_arcorg.id"));
            if (arcOrg == null) {
                continue;
            }
            structArcOrgIds.add(arcOrg.getLong(EafcArcOrgConstant.ID));
            // The parent is looked up in the same map. A parent key of 0, or one pointing to an
            // organisation that was not loaded, gives null, and that clears the row's parent
            // business organisation.
            DynamicObject parentArcOrg = arcOrgMap.get(struct.getLong("eafc_arcorg_parent.id"));
            fillStruct(struct, arcOrg, parentArcOrg);
            saveList.add(struct);
        }
        for (DynamicObject arcOrg : arcOrgs) {
            if (structArcOrgIds.contains(arcOrg.getLong(EafcArcOrgConstant.ID))) {
                continue;
            }
            // An organisation with no structure row gets a new row with status VAR_C, enable VAR_1
            // and no parent, so the rebuilt tree treats it as a root.
            DynamicObject struct = BusinessDataServiceHelper.newDynamicObject(EafcOrgStructureConstant.FORMBILLID);
            struct.set(EafcOrgStructureConstant.ARCORG, arcOrg);
            struct.set(EafcOrgStructureConstant.STATUS, EafcOrgStructureConstant.Status.VAR_C.getValue());
            struct.set(EafcOrgStructureConstant.ENABLE, EafcOrgStructureConstant.Enable.VAR_1.getValue());
            fillStruct(struct, arcOrg, null);
            saveList.add(struct);
        }
        // Saving must come before the tree is rebuilt so that new rows take part in it. The cache
        // refresh runs last, after the paths are written.
        if (!saveList.isEmpty()) {
            SaveServiceHelper.save(saveList.toArray(new DynamicObject[0]));
        }
        updateStructFullIds(queryEafcOrgStruct(true));
        updateOrgCache();
    }

    /**
     * 生成新的全宗号：字母加三位流水，如 A001…A999、B001，跳过已被归档组织使用的和 usedNums 中的号，
     * 生成的号加入 usedNums。流水取自缓存计数，连续调用得到不同的号
     *
     * @param usedNums 调用方已占用（尚未保存）的全宗号
     */
    public static String getEafcOrgNum(Set<String> usedNums) {
        // Existing numbers are read once, before the loop, and compared as strings. Callers
        // creating several numbers before saving must pass the same usedNums set, since each
        // returned number is added to it.
        Set<String> existNums = QueryUtil.queryId(EafcArcOrgConstant.FORMBILLID, EafcArcOrgConstant.ARCNUMBER, new QFilter[0])
                .stream().map(String::valueOf).collect(Collectors.toSet());
        while (true) {
            long seq = CacheHelper.inc(CacheDbEnum.EAFC, ORG_NUM_CACHE_KEY);
            // (seq-1)/999 picks the letter offset and (seq-1)%999+1 the serial from 1 to 999. So
            // seq 1 gives A001, seq 999 gives A999 and seq 1000 gives B001.
            String orgNum = (char) ('A' + (seq - 1) / 999) + String.format("%03d", (seq - 1) % 999 + 1);
            // A taken number still uses up its counter value, and the loop draws the next one.
            if (!existNums.contains(orgNum) && !usedNums.contains(orgNum)) {
                usedNums.add(orgNum);
                return orgNum;
            }
        }
    }

    /**
     * 结构行的编码、名称、业务组织与上级取自归档组织
     */
    private static void fillStruct(DynamicObject struct, DynamicObject arcOrg, DynamicObject parentArcOrg) {
        struct.set(EafcOrgStructureConstant.NUMBER, arcOrg.getString("number"));
        struct.set(EafcOrgStructureConstant.NAME, arcOrg.get("name"));
        struct.set(EafcOrgStructureConstant.ORG, arcOrg.getDynamicObject(EafcArcOrgConstant.ORGFIELD));
        // A null parentArcOrg writes null here, which is how new rows and rows without a loaded
        // parent end up with no parent business organisation.
        struct.set(EafcOrgStructureConstant.ORG_PARENT,
                parentArcOrg == null ? null : parentArcOrg.getDynamicObject(EafcArcOrgConstant.ORGFIELD));
    }

    /**
     * 自根向下记录每个节点的全路径id
     */
    private static void fillFullIds(TreeNode node, List<String> parentIds, Map<String, List<String>> fullIdMap) {
        // Each node gets its own copy of its parent's path, so siblings never share or extend one
        // list.
        List<String> fullIds = new ArrayList<>(parentIds);
        fullIds.add(node.getId());
        fullIdMap.put(node.getId(), fullIds);
        for (TreeNode child : getChildren(node)) {
            fillFullIds(child, fullIds, fullIdMap);
        }
    }

    private static Collection<TreeNode> getChildren(TreeNode node) {
        List<TreeNode> children = node.getChildren();
        // A null child list is replaced by an empty one, so callers can loop over it and test
        // isEmpty directly.
        return children == null ? new ArrayList<>() : children;
    }
}
