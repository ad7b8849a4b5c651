/*
 * Loads every business-type record with two queries and keeps the result as one CacheData snapshot
 * behind a volatile static field. The static lookups read the latest snapshot on every call. Each
 * instance keeps the snapshot that existed when it was constructed, so its methods stay consistent
 * with each other even if updateCache swaps the snapshot meanwhile. The instance methods build
 * name and form maps, the voucher-related types, and tab descriptors for the custom (non-system)
 * types from the stored raw rows.
 */
package kd.eafc.common.dto.archive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.constant.base.EafcBusinessTypeConstant;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.dto.tree.TidyMenuTreeCategoryDto;

import org.apache.commons.lang3.StringUtils;

/**
 * 档案业务类型配置：从业务类型实体（eafc_business_type）读取全部业务类型，静态缓存在本节点内。
 * 业务类型保存后调用 updateCache() 重新读取；新建的实例取当时的缓存。
 */
public class BusinessTypeConfig {

    private static final Log logger = LogFactory.getLog(BusinessTypeConfig.class);

    /**
     * Columns read in load(): id, number, name and form id feed BusinessTypeDto, while the four
     * layout columns stay on the raw rows and are read later by the tab methods.
     */
    private static final String SELECT_FIELDS = EafcBusinessTypeConstant.ID + ","
            + EafcBusinessTypeConstant.NUMBER + ","
            + EafcBusinessTypeConstant.NAME + ","
            + EafcBusinessTypeConstant.BILLID + ","
            + EafcBusinessTypeConstant.FPY_LAYOUT_PRE + ","
            + EafcBusinessTypeConstant.FPY_LAYOUT_FILE + ","
            + EafcBusinessTypeConstant.FPY_LAYOUT_VOLUME + ","
            + EafcBusinessTypeConstant.FPY_LAYOUT_REPORT;

    /**
     * 凭证关联的下级类目，取自 PZ 业务类型的关联档案类目分录
     */
    private static final String PZ_REL_SON = EafcBusinessTypeConstant.ENTRYENTITYID_FPY_REL_ENTRYENTITY + "."
            + EafcBusinessTypeConstant.FPY_REL_ENTRYENTITY_FPY_CATEGORY_SON;

    /**
     * Shared snapshot. It is volatile so that a snapshot assigned under the class lock is fully
     * visible to threads that read it without locking in getCache.
     */
    private static volatile CacheData cache;

    /**
     * Snapshot fixed by the constructor; every instance method reads this field, never the static
     * one.
     */
    private final CacheData current;

    /**
     * Triggers the first load when no snapshot exists yet, so constructing an instance may run
     * both queries.
     */
    public BusinessTypeConfig() {
        this.current = getCache();
    }

    /**
     * 重新读取业务类型，替换缓存
     */
    public static synchronized void updateCache() {
        // Holds the same class lock as getCache, so a first load and a reload never run at the
        // same time. Readers keep using the old snapshot until this assignment.
        cache = load();
    }

    /**
     * 按编码取缓存中的业务类型，不存在时返回 null
     */
    public static BusinessTypeDto getBusinessObjCacheByBusNum(String busNum) {
        // Reads the current snapshot on each call, unlike getBusinessObjByBusNum, which uses the
        // snapshot held by the instance.
        return getCache().numMap.get(busNum);
    }

    /**
     * 按id取缓存中的业务类型，不存在时返回 null
     */
    public static BusinessTypeDto getBusinessObjCacheByBusId(String busId) {
        // The key is the record id in the string form read by getString in load, so callers must
        // pass the id as a string.
        return getCache().idMap.get(busId);
    }

    /**
     * Sees only the snapshot captured at construction; a reload after that is not reflected here.
     */
    public BusinessTypeDto getBusinessObjByBusNum(String busNum) {
        return current.numMap.get(busNum);
    }

    /**
     * 关联凭证的业务类型（DY、HD 及挂在 PZ 下的类目）
     */
    public List<BusinessTypeDto> getPzRelBusinessDto() {
        // The flag was fixed in load(): it is true when the number is a voucher-relation number or
        // the id is a child category of the PZ type. The result follows numMap order, which is
        // query order.
        return current.numMap.values().stream().filter(BusinessTypeDto::isRelVoucher).collect(Collectors.toList());
    }

    /**
     * 业务类型编码 -> 名称
     */
    public Map<String, String> getNameMap() {
        // A new map is built from the snapshot on each call, so callers may change it without
        // affecting the cache.
        Map<String, String> nameMap = new HashMap<>(current.numMap.size());
        current.numMap.values().forEach(item -> nameMap.put(item.getNumber(), item.getName()));
        return nameMap;
    }

    /**
     * 业务类型编码 -> 输入单据标识（eafc_billid）
     */
    public Map<String, String> getEntityMap() {
        Map<String, String> entityMap = new HashMap<>(current.numMap.size());
        // Built fresh on each call like getNameMap, with the form id stored in each DTO as the
        // value.
        current.numMap.values().forEach(item -> entityMap.put(item.getNumber(), item.getFormId()));
        return entityMap;
    }

    /**
     * 自定义业务类型的预归档页签，单据取其预归档布局（fpy_layout_pre），页签与系统类型相同
     */
    public List<TidyMenuTreeCategoryDto> getPreArchiveReceptTipDtos() {
        List<TidyMenuTreeCategoryDto> dtoList = new ArrayList<>();
        // customRows holds only non-system types, so system types get no tabs from this method.
        for (DynamicObject row : current.customRows) {
            String number = row.getString(EafcBusinessTypeConstant.NUMBER);
            String layoutPre = row.getString(EafcBusinessTypeConstant.FPY_LAYOUT_PRE);
            // A custom type without a pre-archive layout contributes no tabs at all.
            if (StringUtils.isBlank(layoutPre)) {
                continue;
            }
            // Three tabs per custom type, all on the same layout, each filtering eafc_data_stauts:
            // TAB1 on 1 and 11, TAB2 on 2 and 3, TAB6 on 2, 3 and 12. For example, type ABC with
            // layout L yields ABC_TAB1, ABC_TAB2 and ABC_TAB6.
            dtoList.add(new TidyMenuTreeCategoryDto(number + "_TAB1", "eafc_tabpageap1", number, layoutPre,
                    new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}));
            dtoList.add(new TidyMenuTreeCategoryDto(number + "_TAB2", "eafc_tabpageap2", number, layoutPre,
                    new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}));
            dtoList.add(new TidyMenuTreeCategoryDto(number + "_TAB6", "eafc_tabpageap6", number, layoutPre,
                    new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}));
        }
        return dtoList;
    }

    /**
     * 自定义业务类型的整理页签：文件页签取整理布局（fpy_layout_file），案卷页签取案卷布局（fpy_layout_volume）
     */
    public List<TidyMenuTreeCategoryDto> getTidyMenuTreeTipDtos() {
        List<TidyMenuTreeCategoryDto> dtoList = new ArrayList<>();
        for (DynamicObject row : current.customRows) {
            String number = row.getString(EafcBusinessTypeConstant.NUMBER);
            String layoutFile = row.getString(EafcBusinessTypeConstant.FPY_LAYOUT_FILE);
            String layoutVolume = row.getString(EafcBusinessTypeConstant.FPY_LAYOUT_VOLUME);
            // The file and volume layouts are checked separately, so a type that has only one of
            // them gets only that layout's tabs. The order per type is TAB1, TAB2, TAB3, TAB4,
            // TAB5.
            if (StringUtils.isNotBlank(layoutFile)) {
                dtoList.add(tidyDto(number + "_TAB1", "eafc_tabpageap1", number, layoutFile,
                        new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})}, 1, "eafc_f_tabpageap"));
            }
            if (StringUtils.isNotBlank(layoutVolume)) {
                // Volume tabs filter eafc_volume_stauts and also restrict rows to this business
                // number, while file tabs filter only eafc_data_stauts.
                dtoList.add(tidyDto(number + "_TAB2", "eafc_tabpageap2", number, layoutVolume,
                        new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3", "7"}),
                                new QFilter("eafc_eafc_business.number", "=", number)}, 1, "eafc_v_tabpageap"));
                dtoList.add(tidyDto(number + "_TAB3", "eafc_tabpageap3", number, layoutVolume,
                        new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{
                                EafcVolumeConstant.VolumeStauts.VAR_8.getValue(), EafcVolumeConstant.VolumeStauts.VAR_10.getValue()}),
                                new QFilter("eafc_eafc_business.number", "=", number)}, 1, "eafc_v_tabpageap"));
            }
            if (StringUtils.isNotBlank(layoutFile)) {
                // TAB4 and TAB5 reuse the file layout with stanType 2 instead of 1; TAB4 covers
                // data statuses 2 to 4 and TAB5 covers status 5.
                dtoList.add(tidyDto(number + "_TAB4", "eafc_tabpageap4", number, layoutFile,
                        new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})}, 2, "eafc_f_tabpageap"));
                dtoList.add(tidyDto(number + "_TAB5", "eafc_tabpageap5", number, layoutFile,
                        new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})}, 2, "eafc_f_tabpageap"));
            }
        }
        return dtoList;
    }

    /**
     * 上下架页签。业务类型上没有上下架的布局，自定义业务类型不追加页签
     */
    public List<TidyMenuTreeCategoryDto> getShelfOnOffTipDtos() {
        // Always returns a new empty list, so callers may add to it.
        return new ArrayList<>();
    }

    /**
     * 自定义业务类型的报表页签，单据取其报表布局（fpy_layout_report）
     */
    public List<TidyMenuTreeCategoryDto> getFrReportDyFormDtos() {
        List<TidyMenuTreeCategoryDto> dtoList = new ArrayList<>();
        for (DynamicObject row : current.customRows) {
            String number = row.getString(EafcBusinessTypeConstant.NUMBER);
            String layoutReport = row.getString(EafcBusinessTypeConstant.FPY_LAYOUT_REPORT);
            if (StringUtils.isNotBlank(layoutReport)) {
                // An empty filter array means the report tab has no status restriction.
                dtoList.add(new TidyMenuTreeCategoryDto(number + "_TAB1", "eafc_tabpageap1", number, layoutReport, new QFilter[0]));
            }
        }
        return dtoList;
    }

    /**
     * Builds the base descriptor and then sets stanType and filterTab, which the pre-archive and
     * report tabs leave unset.
     */
    private static TidyMenuTreeCategoryDto tidyDto(String name, String tabKey, String busNum, String billEntityId,
                                                   QFilter[] qFilters, Integer stanType, String filterTab) {
        TidyMenuTreeCategoryDto dto = new TidyMenuTreeCategoryDto(name, tabKey, busNum, billEntityId, qFilters);
        dto.setStanType(stanType);
        dto.setFilterTab(filterTab);
        return dto;
    }

    private static CacheData getCache() {
        // Double-checked loading: the volatile field is read once into a local. Only when it is
        // null is the class lock taken, the field checked again and the data loaded, so concurrent
        // first callers run the queries once.
        CacheData data = cache;
        if (data == null) {
            synchronized (BusinessTypeConfig.class) {
                if (cache == null) {
                    cache = load();
                }
                // Re-reads inside the lock so the local holds the current snapshot, including one
                // that another thread has just loaded.
                data = cache;
            }
        }
        return data;
    }

    private static CacheData load() {
        // First query: the child-category ids listed in the PZ type's related-category entries,
        // one row per entry. They are matched against the ids from the second query to mark
        // voucher-related types.
        DynamicObjectCollection pzRelRows = QueryServiceHelper.query(EafcBusinessTypeConstant.FORMBILLID, PZ_REL_SON,
                new QFilter(EafcBusinessTypeConstant.NUMBER, "=", EafcCollectConstant.BUSINESS_TYPE_PZ).toArray());
        Set<String> pzRelIds = new HashSet<>();
        for (DynamicObject pzRelRow : pzRelRows) {
            // Kept as strings so they compare with the string ids read below; duplicate entries
            // collapse in the set.
            pzRelIds.add(pzRelRow.getString(PZ_REL_SON));
        }

        // Second query: every business type, with no filter.
        DynamicObjectCollection rows = QueryServiceHelper.query(EafcBusinessTypeConstant.FORMBILLID, SELECT_FIELDS, new QFilter[0]);
        CacheData data = new CacheData();
        for (DynamicObject row : rows) {
            String id = row.getString(EafcBusinessTypeConstant.ID);
            String number = row.getString(EafcBusinessTypeConstant.NUMBER);
            // The version is always 1.0.0 here.
            BusinessTypeDto dto = new BusinessTypeDto("1.0.0", row.getString(EafcBusinessTypeConstant.NAME), number,
                    row.getString(EafcBusinessTypeConstant.BILLID));
            dto.setId(id);
            // Example: a custom type whose id is listed as a child category of PZ is marked as
            // voucher-related even when its number is not a voucher-relation number.
            dto.setRelVoucher(EafcCollectConstant.isVoucherRelation(number) || pzRelIds.contains(id));
            // If two rows share a number or an id, the later row replaces the earlier one in that
            // map, while a custom row still goes into customRows each time.
            data.numMap.put(number, dto);
            data.idMap.put(id, dto);
            // System status is judged by number; only custom types keep their raw row, which the
            // tab methods read for the layout columns.
            if (!dto.isSystem()) {
                data.customRows.add(row);
            }
        }
        logger.info("业务类型缓存已加载，共{}个，自定义{}个", data.numMap.size(), data.customRows.size());
        return data;
    }

    /**
     * 一次读取的业务类型
     */
    private static class CacheData {

        /**
         * LinkedHashMap keeps query order, so getPzRelBusinessDto returns types in that order.
         */
        private final Map<String, BusinessTypeDto> numMap = new LinkedHashMap<>();

        private final Map<String, BusinessTypeDto> idMap = new HashMap<>();

        /**
         * Rows in query order; the tab methods emit tabs for the types in this order.
         */
        private final List<DynamicObject> customRows = new ArrayList<>();
    }
}
