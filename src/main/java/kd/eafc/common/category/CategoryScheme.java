/*
 * Wraps one category scheme record with an archive org and book type, and answers lookups over its
 * eafc_treeentryentity rows, found by entry key or by the business type in eafc_category.
 * getSortDynamicObjectCollection orders visible rows in three steps: buildTree maps each pid to
 * its children, dfs walks that map in preorder, and the rows are then grouped by the numbers QT,
 * BB, ZB and PZ. getManagementStandard finds the row holding the management standard, using the PZ
 * row for business types linked to vouchers, and caches one ManagementStandard per requested
 * business id. Static helpers follow id and pid links up to parents or down to children.
 */
package kd.eafc.common.category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.util.StringUtil;

/**
 * 分类方案
 *
 */
public class CategoryScheme {
    /**
     * Package-private so CategoryManagerHelper can serialize the record directly.
     */
    DynamicObject scheme;      // 当前方案对象
    private Long orgId;
    private Long bookTypeId;
    private static final String TREE_ENTRY_KEY = "eafc_treeentryentity";

    // 标准对象缓存
    private Map<Long, ManagementStandard> standardMap = new HashMap<>();
    /**
     * Group order used by getSortDynamicObjectCollection; after the final reversal the groups come
     * out as PZ, ZB, BB, QT, following the root.
     */
    private static final String[] SORT_BUS_NUM_ARR = {"QT", "BB", "ZB", "PZ"};

    public CategoryScheme(DynamicObject scheme,Long orgId,Long bookTypeId) {
        this.scheme = scheme;
        this.orgId = orgId;
        this.bookTypeId = bookTypeId;
    }

    /**
     * 根据分录id 获取分录对象
     * @param entryId   分类id
     * @return  分类对应的分录对象
     */
    public DynamicObject getCatgegoryDyObjByEntryId(Long entryId){
        // Linear scan comparing each entry's primary key with equals, so entryId must have the
        // same boxed type as the key; returns null when nothing matches.
        DynamicObjectCollection treeEntrys = scheme.getDynamicObjectCollection(TREE_ENTRY_KEY);
        Optional<DynamicObject> firstOpt = treeEntrys.stream().filter(item -> entryId.equals(item.getPkValue())).findFirst();
        return firstOpt.orElse(null);
    }

    public DynamicObjectCollection getDynamicObjectCollection(){
        DynamicObjectCollection srcDyCollection = scheme.getDynamicObjectCollection(TREE_ENTRY_KEY);
        return srcDyCollection;
    }

    /**
     * 定制排序
     * @return  排序之后的结果
     */
    public DynamicObjectCollection getSortDynamicObjectCollection(){
        DynamicObjectCollection queryCol = getDynamicObjectCollection();
        List<DynamicObject> queryCollection = queryCol.stream()
                .filter(item -> item.getBoolean("eafc_cata_show"))
                .collect(Collectors.toList());
        // Only rows with eafc_cata_show set take part; if none do, an empty collection is
        // returned.
        if(queryCollection.isEmpty()){
            return new DynamicObjectCollection();
        }

        Map<Long, List<DynamicObject>> tree = buildTree(queryCollection);
        List<DynamicObject> sortedList = new ArrayList<>();

        // Each row with pid 0 starts a preorder walk, so sortedList holds every visible row
        // reachable from a root, with parents before children.
        for (DynamicObject node : queryCollection) {
            long parentId = node.getLong("pid");
            if (parentId == 0) {
                dfs(tree, node, sortedList);
            }
        }
        // 去掉根阶层数据
        DynamicObject rootDyObj = sortedList.remove(0);
        // The first root was just taken off the front of sortedList and is held back, to be placed
        // first in the result.
        DynamicObjectCollection categoryCollection = new DynamicObjectCollection();
        Collections.reverse(sortedList);
        // Maps each remaining row id to its eafc_category; children of the removed root find no
        // parent here and are matched by their own number.
        Map<Long, DynamicObject> queryBusMap = sortedList.stream().collect(Collectors.toMap(item -> item.getLong("id"), dynamicObject -> dynamicObject.getDynamicObject("eafc_category")));
        // For each number in order, rows from the reversed list are collected: a row joins when
        // its parent's category number matches, or, if its parent is not in the map, when its own
        // does. With root R, children A (QT) and P (PZ), and A's child a1, the preorder R, A, a1,
        // P reverses to P, a1, A. The loop then gives a1, A, P, and after R is added and the list
        // reversed, the result is R, P, A, a1.
        for (int i = 0; i < SORT_BUS_NUM_ARR.length; i++) {
            String busNumArr = SORT_BUS_NUM_ARR[i];
            sortedList.stream().forEach(item -> {
                DynamicObject parentCategory = queryBusMap.get(item.getLong("pid"));
                DynamicObject category = item.getDynamicObject("eafc_category");
                if(parentCategory != null){
                    String parentCategoryNum = parentCategory.getString("number");
                    if(StringUtil.isNotBlank(parentCategoryNum) && busNumArr.equals(parentCategoryNum) ){
                        categoryCollection.add(item);
                    }
                }else{
                    String categoryNum = category.getString("number");
                    if(StringUtil.isNotBlank(categoryNum) && busNumArr.equals(categoryNum) ){
                        categoryCollection.add(item);
                    }
                }
            });
        }
        categoryCollection.add(rootDyObj);
        Collections.reverse(categoryCollection);
        // Rows that joined no group are appended after the groups, still in reversed preorder.
        sortedList.removeAll(categoryCollection);
        sortedList.stream().forEach(categoryCollection::add);

        return categoryCollection;
    }

    /**
     * 通过业务id获取分类信息
     * @param busId 业务id
     * @return  分类信息对象
     */
    public DynamicObject getCategoryDyObjByBusId(Long busId) {
        // busId is unboxed for a numeric comparison, so it must not be null; returns the first
        // matching row or null.
        DynamicObjectCollection treeEntrys = scheme.getDynamicObjectCollection(TREE_ENTRY_KEY);
        Optional<DynamicObject> firstOpt = treeEntrys.stream().filter(item -> busId == item.getLong("eafc_category.id")).findFirst();
        return firstOpt.orElse(null);
    }

    /**
     * 根据业务类型id获取对应方案分类行对象
     * @param busId 业务ID
     * @return 返回方案分类对象
     */
    public CategorySchemeRow getCategorySchemeRowByBusId(Long busId) {
        // Same lookup as getCategoryDyObjByBusId, but the row is wrapped in a CategorySchemeRow
        // tied to this scheme, and a missing row raises a business error.
        DynamicObjectCollection treeEntrys = scheme.getDynamicObjectCollection(TREE_ENTRY_KEY);
        Optional<DynamicObject> firstOpt = treeEntrys.stream().filter(item -> busId == item.getLong("eafc_category.id")).findFirst();
        DynamicObject firstDyObj = firstOpt.orElse(null);
        if(firstDyObj != null){
            CategorySchemeRow categorySchemeRow = new CategorySchemeRow(this, firstDyObj);
            return categorySchemeRow;
        }
        throw new KDBizException(ResManager.loadKDString("没有存在该分类", "CategoryScheme_0", "eafc-base", new Object[0]));
    }

    /**
     * 顺藤摸瓜获取管控标准
     * 如果是关联凭证的单据，则获取凭证分类的标准
     * @param busId 业务id
     * @return  管控标准
     */
    public ManagementStandard getManagementStandard(Long busId) {
        // Returns null when no row belongs to busId. The cache key is the requested busId, not the
        // resolved row, so two voucher-linked ids that both resolve to the PZ row get separate
        // ManagementStandard objects, each built on first request.
        DynamicObject managerDyObj = getManagerByBusId(busId);
        if(managerDyObj == null){
            return null;
        }
        // 从缓存中获取
        ManagementStandard cacheStandard = standardMap.computeIfAbsent(busId, key -> new ManagementStandard(this, managerDyObj));
        return cacheStandard;
    }

    /**
     * 通过业务id获取管控标准所在的分类行
     * @param busId 业务id
     * @return 管控标准所在的分类行
     */
    private DynamicObject getManagerByBusId(Long busId) {
        DynamicObjectCollection treeEntrys = scheme.getDynamicObjectCollection(TREE_ENTRY_KEY);
        Optional<DynamicObject> firstOpt = treeEntrys.stream()
                .filter(item -> busId.equals(item.getDynamicObject("eafc_category").getLong("id")))
                .findFirst();
        if(firstOpt.isPresent()){
            DynamicObject firstDyObj = firstOpt.get();
            // When the row's business type is linked to vouchers, the row whose category id equals
            // the PZ business type id is returned instead; the row itself is kept if the scheme
            // has no PZ row.
            BusinessTypeDto businessTypeDto = BusinessTypeConfig.getBusinessObjCacheByBusId(firstDyObj.getString("eafc_category.id"));
            if(businessTypeDto != null && businessTypeDto.isRelVoucher()) {
                // 如果是关联凭证的单据 则获取凭证(PZ)分类行 不是 则获取自身
                BusinessTypeDto pzBusinessDto = BusinessTypeConfig.getBusinessObjCacheByBusNum("PZ");
                Optional<DynamicObject> pzDyOpt = treeEntrys.stream()
                        .filter(item -> pzBusinessDto.getId().equals(item.getDynamicObject("eafc_category")
                                .getString("id")))
                        .findFirst();
                if(pzDyOpt.isPresent()){
                    return pzDyOpt.get();
                }
            }
            return firstDyObj;
        }
        return null;
    }

    /**
     * 递归找到所属分类的父级是管控类的管控方案
     * @param dataList  管控标准集合
     * @param id        当前分类id
     * @return  DynamicObject 是管控类的父级
     */
    public static DynamicObject findDadManagerById(List<DynamicObject> dataList, long id) {
        // Finds the row with this id and, if it is not a manager (eafc_is_manager 1), repeats with
        // its pid. With rows 3 (pid 2) and 2 (pid 1, manager), id 3 returns row 2; an id with no
        // row ends the search with null.
        for (DynamicObject dyObj : dataList) {
            if (dyObj.getLong("id") == id) {
                if("1".equals(dyObj.getString("eafc_is_manager"))){
                    return dyObj;
                } else {
                    long pid = dyObj.getLong("pid");
                    return findDadManagerById(dataList, pid);
                }
            }
        }
        return null;
    }

    /**
     * 递归收集当前分类及其所有父级的id
     * @param dataList  分类数据集合
     * @param treeIdList  返回的父级id信息
     * @param id   当前分类id
     */
    private  static void eachParentIdList(List<DynamicObject> dataList,List<Long> treeIdList , long id) {
        // Records the matching row's id, then follows its pid until a row whose pid is 0; an id
        // with no row adds nothing.
        for (DynamicObject dyObj : dataList) {
            if (dyObj.getLong("id") == id) {
                long pid = dyObj.getLong("pid") ;
                treeIdList.add(id);
                if(pid == 0L){
                    return ;
                }
                eachParentIdList(dataList, treeIdList,pid);
            }
        }
    }

    /**
     * 递归找到所有的父级信息
     * @param dataList  分类数据集合
     * @param id:当前id
     * @return  当前id及其所有父级id
     */
    public static List<Long> getParentIdList(List<DynamicObject> dataList, long id) {
        // Runs from the given id up to the root: with rows 3 (pid 2), 2 (pid 1) and 1 (pid 0), id
        // 3 gives [3, 2, 1].
        List<Long> treeIdList = new ArrayList<>();
        eachParentIdList(dataList,treeIdList, id);
        return treeIdList;
    }


    /**
     * 递归找到所属分类的子级是管控类的管控方案
     * @param dataList  管控标准集合
     * @param id        当前分类id
     * @return  DynamicObject 是管控类的子级
     */
    public static DynamicObject findSonManagerById(List<DynamicObject> dataList , long id){
        // Searches children depth-first in list order and returns the first manager found; a
        // managing child is returned without looking below it.
        for(DynamicObject dyObj : dataList){
            if(dyObj.getLong("pid") == id){
                if("1".equals(dyObj.getString("eafc_is_manager"))){
                    return dyObj;
                }else{
                    long childId = dyObj.getLong("id");
                    DynamicObject result = findSonManagerById(dataList , childId);
                    if(result != null){
                        return result;
                    }
                }
            }
        }
        return null;
    }


    public Long getOrgId() {
        return orgId;
    }

    public Long getBookTypeId() {
        return bookTypeId;
    }

    /**
     * 树形 数据的构建 用于 排序规则中 使得三级排序的任意的顺序
     * @param list  分类数据集合
     * @return  父级id到子节点列表的映射
     */
    private static Map<Long, List<DynamicObject>> buildTree(List<DynamicObject> list) {
        // Groups rows by pid in input order, so each children list keeps the entry order, and
        // roots sit under key 0.
        Map<Long, List<DynamicObject>> tree = new HashMap<>();

        for (DynamicObject node : list) {
            Long parentId = node.getLong("pid");

            if (!tree.containsKey(parentId)) {
                tree.put(parentId, new ArrayList<>());
            }
            tree.get(parentId).add(node);
        }

        return tree;
    }

    /**
     * 树形数据的深度优先搜索 深度遍历
     * @param tree  父级id到子节点列表的映射
     * @param node  当前节点
     * @param sortedList    遍历结果
     */
    private static void dfs(Map<Long, List<DynamicObject>> tree, DynamicObject node, List<DynamicObject> sortedList) {
        // 前序遍历 从根节点到叶子节点  (根---子---孙)
        sortedList.add(node);
        // Children are visited in the order buildTree stored them, and each subtree is finished
        // before the next sibling.
        long nodeId = node.getLong("id");
        if (tree.containsKey(nodeId)) {
            for (DynamicObject child : tree.get(nodeId)) {
                dfs(tree, child, sortedList);
            }
        }
    }
}
