/*
 * Turns a raw JSON response into a list of flat records driven by a tree of configuration rows,
 * where each row names a source path, an output field and a type, and points to its parent row.
 * doTransformByTreeMapping indexes the rows by id and by parent id, finds the row flagged as main
 * body, and resolves that row's dotted ancestor path in the response to an array. For each array
 * element it applies the main body's child rows: plain fields directly, rows with children through
 * mapArrayBridge, and untitled object rows flattened by resolveLeafChildren. It then adds sibling
 * and unrelated root rows through processNonMainBodyFields. Values are read with getByPath,
 * adjusted by applyConvertRule and written with putDottedPath, and any exception makes the entry
 * point return the input unchanged.
 */
package kd.eafc.base.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 树形映射转换器（TreeMappingTransformer）
 *
 * <p>数据源字段按父节点的全路径读取，映射到主体数据行下的目标字段。</p>
 *
 * <p>字段配置（可在接口配置中覆盖，以下为默认值）：</p>
 * <ul>
 *   <li>dsNameField → eafc_res_ds_param_name（数据源字段）</li>
 *   <li>resNameField → eafc_res_param_name（输出字段）</li>
 *   <li>typeField → eafc_res_param_type（输出字段类型）</li>
 *   <li>parentField → parententryid（父节点关系键）</li>
 * </ul>
 *
 * <p>转换流程：</p>
 * <ol>
 *   <li>从配置读取四个字段名</li>
 *   <li>构建配置树（Map<id, row> + Map<parentId, children>）</li>
 *   <li>找到主体数据行（arc_cfg_out_main_body 为 1 或 true）</li>
 *   <li>按主体数据路径读取源数据数组，逐条映射主体数据行的子节点</li>
 *   <li>处理主体数据行的非主体数据兄弟节点</li>
 *   <li>处理不是主体数据行祖先的根级节点</li>
 *   <li>保留 infoJson 中 data 之外的其他键（totalElements、total 等）</li>
 * </ol>
 */
public class TreeMappingTransformer {

    private static final Logger LOGGER = LoggerFactory.getLogger(TreeMappingTransformer.class);

    /**
     * Name of the system parameter read by isLogEnabled; only the string "true" (any case) turns
     * verbose logging on.
     */
    private static final String SYS_PARAM_TREE_MAPPING_LOG = "eafc_enable_tree_mapping_log";

    /**
     * 从接口配置中获取字段映射配置的内部类
     */
    private static class FieldConfig {
        /**
         * Column names used to read each configuration row, resolved once per transform call and
         * passed down to every helper so all of them read the same columns.
         */
        final String dsNameField;
        final String resNameField;
        final String typeField;
        final String parentField;

        /**
         * Each key falls back to its default when interfaceJson is null, lacks the key, or holds a
         * blank string there, so a partial configuration only overrides the columns it names.
         */
        FieldConfig(JSONObject interfaceJson) {
            this.dsNameField = getConfigField(interfaceJson, "dsNameField", "eafc_res_ds_param_name");
            this.resNameField = getConfigField(interfaceJson, "resNameField", "eafc_res_param_name");
            this.typeField = getConfigField(interfaceJson, "typeField", "eafc_res_param_type");
            this.parentField = getConfigField(interfaceJson, "parentField", "parententryid");
        }

        /**
         * 从配置中获取字段配置，如果未配置则返回默认值
         */
        private static String getConfigField(JSONObject interfaceJson, String key, String defaultValue) {
            if (interfaceJson != null && interfaceJson.containsKey(key)) {
                String value = interfaceJson.getString(key);
                if (StringUtil.isNotBlank(value)) {
                    return value;
                }
            }
            return defaultValue;
        }
    }

    /**
     * 判断是否启用树形映射日志（通过系统参数控制）
     *
     * @return true表示启用详细日志，false表示仅输出关键日志
     */
    private static boolean isLogEnabled() {
        // Read on every call rather than cached, so the parameter can change between calls; any
        // failure reading it, or any value other than "true", yields false.
        try {
            String logEnabled = ConfigHelper.getValueIfEmpty(SYS_PARAM_TREE_MAPPING_LOG, "false");
            return Boolean.parseBoolean(logEnabled);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 树形映射转换入口
     *
     * <p>使用 arc_cfg_out_main_body 配置的数据行进行转换，发生异常时返回原始 infoJson。</p>
     *
     * @param infoJson 原始响应 JSONObject
     * @param interfaceJson 接口配置 JSONObject，含 entryEntities（树形配置）
     * @return 统一视图返回结果（result JSONObject）{"data": [...], ...}
     */
    public static JSONObject transformByTreeMapping(JSONObject infoJson, JSONObject interfaceJson) {
        try {
            // Every exception, including a bad cast of entryEntities or of a nested context
            // object, lands here, so callers always get either a mapped result or the untouched
            // infoJson.
            return doTransformByTreeMapping(infoJson, interfaceJson);
        } catch (Exception e) {
            LOGGER.error("transformByTreeMapping: 树形映射发生异常,回退老逻辑", e);
            return infoJson; // 异常时回退老逻辑
        }
    }

    /**
     * 使用 arc_cfg_out_main_body 配置的数据行进行树形映射转换
     *
     * @param infoJson 原始响应 JSONObject
     * @param interfaceJson 接口配置 JSONObject
     * @return 转换后的结果
     */
    private static JSONObject doTransformByTreeMapping(JSONObject infoJson, JSONObject interfaceJson) {
        // 1. 获取树形配置
        DynamicObjectCollection entryEntities = (DynamicObjectCollection) interfaceJson.get("entryEntities");
        // A null collection counts as empty here; a value that is not a DynamicObjectCollection
        // fails the cast above and ends in the entry point's catch.
        if (CollectionUtils.isEmpty(entryEntities)) {
            if (isLogEnabled()) LOGGER.info("transformByTreeMapping: entryEntities 为空,无需映射");
            return infoJson;
        }

        // 2. 从配置中获取字段映射
        FieldConfig fieldConfig = new FieldConfig(interfaceJson);

        if (isLogEnabled()) {
            LOGGER.info("transformByTreeMapping: 字段配置 dsNameField={}, resNameField={}, typeField={}, parentField={}",
                fieldConfig.dsNameField, fieldConfig.resNameField, fieldConfig.typeField, fieldConfig.parentField);
            logLargeJson("transformByTreeMapping: 转换前 infoJson", infoJson);
        }

        // 3. 构建配置树（Map<id, row> + Map<parentId, children>）
        Map<Long, DynamicObject> rowMap = new LinkedHashMap<>();
        // rowMap resolves a parent id to its row, childrenMap lists the rows under each parent id
        // in configuration order, and rootRows holds rows whose parent key is null or 0.
        Map<Long, List<DynamicObject>> childrenMap = new LinkedHashMap<>();
        List<DynamicObject> rootRows = new ArrayList<>();
        DynamicObject mainBodyRow = null;

        // One pass builds all three indexes; a row with a repeated id replaces the earlier one in
        // rowMap but both still appear in their parent's child list.
        for (DynamicObject row : entryEntities) {
            Long rowId = row.getLong("id");
            if (rowId == null || rowId == 0L) {
                // Rows without a usable id get a key from their object identity so they still
                // occupy a distinct map entry; every later lookup repeats this fallback so the
                // same row object always maps to the same key.
                rowId = (long) System.identityHashCode(row);
            }
            rowMap.put(rowId, row);

            Long parentId = row.getLong(fieldConfig.parentField);
            if (parentId == null || parentId == 0L) {
                rootRows.add(row);
            } else {
                childrenMap.computeIfAbsent(parentId, k -> new ArrayList<>()).add(row);
            }

            // 找到主体数据行
            if (isMainBodyRow(row)) {
                // If several rows carry the main body flag, the last one in iteration order is
                // used.
                mainBodyRow = row;
            }
        }

        if (mainBodyRow == null) {
            if (isLogEnabled()) LOGGER.warn("transformByTreeMapping: 未找到主体数据行,rootRows={}, childrenMap size={},回退老逻辑",
                rootRows.size(), childrenMap.size());
            return infoJson;
        }

        if (isLogEnabled()) LOGGER.info("transformByTreeMapping: 树形结构 rowCount={}, rootRows={}, mainBody dsName={}",
            entryEntities.size(), rootRows.size(), mainBodyRow.getString(fieldConfig.dsNameField));

        // 4. 计算主体数据行的路径
        String mainBodyPath = buildAncestorPath(fieldConfig, mainBodyRow, rowMap);
        String mainBodyDsName = mainBodyRow.getString(fieldConfig.dsNameField);
        // The main body's own source field is appended to its ancestors' path; for example
        // ancestors "result" and main body "list" give "result.list", while a root main body gives
        // just "list".
        String fullPath = StringUtil.isNotBlank(mainBodyPath) ? mainBodyPath + "." + mainBodyDsName : mainBodyDsName;

        if (isLogEnabled()) LOGGER.info("transformByTreeMapping: 主体数据路径 mainBodyPath={}, mainBodyDsName={}, fullPath={}",
            mainBodyPath, mainBodyDsName, fullPath);

        // 5. 获取主体数据数组（处理数据源字段路径没有data节点的情况）
        Object obj = getByPath(infoJson, fullPath);
        JSONArray sourceRecords;
        // Only a JSONArray is accepted as the record source; an object, scalar or missing value at
        // fullPath leads to the fallback or early returns below.
        if (obj instanceof JSONArray) {
            sourceRecords = (JSONArray) obj;
        } else if (StringUtil.isBlank(mainBodyPath) && infoJson.containsKey("data")) {
            // 主体数据行是根级节点且路径未指向数组时，回退使用 data 数组
            Object dataObj = infoJson.get("data");
            // This fallback applies only to a root-level main body, letting a configuration whose
            // path does not resolve still map the response's top-level data array.
            if (dataObj instanceof JSONArray) {
                sourceRecords = (JSONArray) dataObj;
            } else {
                if (isLogEnabled()) LOGGER.warn("transformByTreeMapping: 主体数据路径 {} 未指向数组", fullPath);
                return infoJson;
            }
        } else {
            if (isLogEnabled()) LOGGER.warn("transformByTreeMapping: 主体数据路径 {} 未指向数组", fullPath);
            return infoJson;
        }

        // An empty array returns the original infoJson rather than a result with an empty data
        // list.
        if (CollectionUtils.isEmpty(sourceRecords)) {
            if (isLogEnabled()) LOGGER.info("transformByTreeMapping: 主体数据数组为空,无需映射");
            return infoJson;
        }

        if (isLogEnabled()) LOGGER.info("transformByTreeMapping: 源主体数据记录数 sourceRecords={}", sourceRecords.size());

        // 6. 获取主体数据行的子节点
        Long mainBodyRowId = mainBodyRow.getLong("id");
        if (mainBodyRowId == null || mainBodyRowId == 0L) {
            mainBodyRowId = (long) System.identityHashCode(mainBodyRow);
        }
        // Children are looked up with the same id-or-identity key used when childrenMap was built,
        // so a main body without a stored id still finds its children.
        List<DynamicObject> mainBodyChildren = childrenMap.getOrDefault(mainBodyRowId, Collections.emptyList());

        // 7. 对每条源记录进行树映射
        JSONArray mappedData = new JSONArray();
        // The flattened list is built here only so its size can appear in the log line below; the
        // loop rebuilds it for each record.
        int resolvedChildCount = resolveLeafChildren(fieldConfig, mainBodyChildren, childrenMap).size();
        if (isLogEnabled()) LOGGER.info("transformByTreeMapping: 开始映射,mainBodyChildren={}, 展开后叶子数={}",
            mainBodyChildren.size(), resolvedChildCount);
        // Each source element produces exactly one target record, so data keeps the size and order
        // of sourceRecords.
        for (int i = 0; i < sourceRecords.size(); i++) {
            JSONObject sourceRecord = sourceRecords.getJSONObject(i);
            JSONObject targetRecord = new JSONObject();

            // 处理主体数据行的子节点（映射到 targetRecord 根级）
            // 展开穿透字段的子节点，让孙子级配置行直接作为映射规则处理
            List<DynamicObject> resolvedChildren = resolveLeafChildren(fieldConfig, mainBodyChildren, childrenMap);
            for (DynamicObject childRow : resolvedChildren) {
                String dsName = childRow.getString(fieldConfig.dsNameField);
                String resName = childRow.getString(fieldConfig.resNameField);

                // Rows with no source field cannot be read and are skipped before any child
                // lookup.
                if (StringUtil.isBlank(dsName)) {
                    continue; // 数据源字段为空，跳过
                }

                Long childRowId = childRow.getLong("id");
                if (childRowId == null || childRowId == 0L) {
                    childRowId = (long) System.identityHashCode(childRow);
                }
                // 获取子节点下所有叶子（递归展开穿透字段）
                List<DynamicObject> rawGrandChildren = childrenMap.getOrDefault(childRowId, Collections.emptyList());
                // The child's own descendants decide the branch: any remaining row under it makes
                // it an array bridge, none makes it a plain field.
                List<DynamicObject> grandChildren = resolveLeafChildren(fieldConfig, rawGrandChildren, childrenMap);

                // A bridge row's source field must point to an array inside the current record;
                // mapArrayBridge writes nothing if it does not.
                if (!grandChildren.isEmpty()) {
                    // array_obj 桥梁统一处理多对多和多对一
                    mapArrayBridge(fieldConfig, sourceRecord, childRow, grandChildren, dsName, resName, targetRecord, childrenMap);
                } else if (StringUtil.isNotBlank(resName)) {
                    // 普通字段：有输出字段但无子节点
                    Object value = getByPath(sourceRecord, dsName);
                    if (value != null) {
                        value = applyConvertRule(childRow, value);
                        // 处理 alias.field 格式
                        if (resName.contains(".")) {
                            // A dotted output name adds one element to an array, so "attr.sn" with
                            // value "A1" yields attr: [{sn: A1}] rather than a nested object.
                            putDottedPath(targetRecord, resName, value);
                        } else {
                            targetRecord.put(resName, value);
                        }
                    }
                }
            }

            // 处理非主体数据兄弟节点（映射到本嵌套层）
            processNonMainBodyFields(fieldConfig, infoJson, mainBodyRow, rowMap, childrenMap, rootRows, targetRecord);

            mappedData.add(targetRecord);
        }

        // 8. 构建返回结果（不包含 data 中原有数据），保留其他响应信息(如totalElements、total等)
        JSONObject result = new JSONObject();
        // The original data array is not copied; only the mapped records are returned under data.
        result.put("data", mappedData);
        if (isLogEnabled()) LOGGER.info("transformByTreeMapping: 映射完成,mappedData size={}", mappedData.size());

        // infoJson 中有 totalElements 或 total 时赋值到 totalElements
        if (infoJson.containsKey("totalElements")) {
            // An existing totalElements is copied unchanged, while a total value is converted with
            // getIntValue, so total "25" becomes the number 25 under totalElements.
            result.put("totalElements", infoJson.get("totalElements"));
        } else if (infoJson.containsKey("total")) {
            result.put("totalElements", infoJson.getIntValue("total"));
        }

        // 其他字段直接返回
        for (String key : infoJson.keySet()) {
            // Every other top-level key is copied once, and keys already set in result are never
            // overwritten.
            if (!"data".equals(key) && !"total".equals(key) && !"totalElements".equals(key) && !result.containsKey(key)) {
                result.put(key, infoJson.get(key));
            }
        }

        if (isLogEnabled()) logLargeJson("transformByTreeMapping: 转换后 result", result);
        return result;
    }

    /**
     * array_obj 桥梁映射：统一处理多对多（1:N）和多对一（N:1）映射。
     *
     * <p>核心规则：</p>
     * <ul>
     *   <li>多对多（1:N）：输出字段以 bridgeTargetName 为前缀（如 attr.xxx），<br>
     *       映射结果放在 bridgeTargetName 下（值为数组，每个源元素对应一个目标元素）</li>
     *   <li>多对一（N:1）：输出字段含"."但不以 bridgeTargetName 为前缀时，<br>
     *       遍历源数组每个元素，按点路径追加到 targetRecord 中</li>
     *   <li>输出字段不含"."时，取源数组第一个元素的值直接填到 targetRecord</li>
     * </ul>
     *
     * @param fieldConfig 字段映射配置
     * @param sourceRecord 源记录
     * @param bridgeRow 桥梁行
     * @param grandChildren 桥梁行的子节点（孙子级映射配置行）
     * @param dsName 桥梁行的数据源字段
     * @param bridgeTargetName 桥梁行的输出字段
     * @param targetRecord 目标记录（将结果填入此处）
     * @param childrenMap 配置行子节点映射（parentId -> children）
     */
    public static void mapArrayBridge(FieldConfig fieldConfig, JSONObject sourceRecord,
                                      DynamicObject bridgeRow, List<DynamicObject> grandChildren,
                                      String dsName, String bridgeTargetName,
                                      JSONObject targetRecord, Map<Long, List<DynamicObject>> childrenMap) {
        // Splits the bridge row's children into three groups by their output name and writes each
        // group differently; rows with a blank output name are dropped before grouping.
        if (isLogEnabled()) LOGGER.info("mapArrayBridge: dsName={}, bridgeTargetName={}, grandChildren={}",
            dsName, bridgeTargetName, grandChildren.size());

        // 获取源数组
        Object sourceArrObj = getByPath(sourceRecord, dsName);
        // A missing path or a non-array value ends the bridge silently; a present but empty array
        // also writes nothing.
        if (!(sourceArrObj instanceof JSONArray)) {
            if (isLogEnabled()) LOGGER.warn("mapArrayBridge: 数据源字段 {} 未指向数组,sourceRecord keys={}",
                dsName, sourceRecord != null ? sourceRecord.keySet() : null);
            return;
        }
        JSONArray sourceArray = (JSONArray) sourceArrObj;
        if (sourceArray.isEmpty()) {
            return;
        }

        // 分类孙子级配置行
        // 多对多：resName 以 bridgeTargetName + "." 开头（如 attr.deviceName）
        // 其余：resName 无"."（如 deviceSN）或 resName 含"."但不以 bridgeTargetName 前缀开头
        List<DynamicObject> manyToManyRows = new ArrayList<>();
        List<DynamicObject> firstOfRows = new ArrayList<>();

        for (DynamicObject gc : grandChildren) {
            String gcResName = gc.getString(fieldConfig.resNameField);
            if (StringUtil.isBlank(gcResName)) continue;

            // With a blank bridge output name nothing can match the prefix, so every child falls
            // into firstOfRows.
            if (StringUtil.isNotBlank(bridgeTargetName) && gcResName.startsWith(bridgeTargetName + ".")) {
                manyToManyRows.add(gc);
            } else {
                firstOfRows.add(gc);
            }
        }

        // 处理多对多映射（1:N）：输出字段已有 alias 前缀
        if (!manyToManyRows.isEmpty()) {
            // One target item per source item, keeping order: with bridge "attr", child
            // "attr.deviceName" reading "name", and source [{name: x}, {name: y}], the result is
            // attr: [{deviceName: x}, {deviceName: y}].
            JSONArray targetArray = new JSONArray();
            for (int i = 0; i < sourceArray.size(); i++) {
                JSONObject sourceItem = sourceArray.getJSONObject(i);
                JSONObject targetItem = new JSONObject();

                for (DynamicObject gc : manyToManyRows) {
                    String gcDsName = gc.getString(fieldConfig.dsNameField);
                    String gcResName = gc.getString(fieldConfig.resNameField);

                    // 去掉 alias 前缀（如 attr.deviceName → deviceName）
                    String targetFieldName = gcResName.startsWith(bridgeTargetName + ".")
                        ? gcResName.substring(bridgeTargetName.length() + 1) : gcResName;

                    Object value = getByPath(sourceItem, gcDsName);
                    if (value != null) {
                        value = applyConvertRule(gc, value);
                        // A null value leaves the key absent from that item, but the item itself
                        // is still added, so the array length always equals the source length.
                        targetItem.put(targetFieldName, value);
                    }
                }

                targetArray.add(targetItem);
            }
            // 写入目标路径
            targetRecord.put(bridgeTargetName, targetArray);
        }

        // 处理其余配置行：含"."的遍历所有元素，不含"."的只取第一个元素
        if (!firstOfRows.isEmpty() && !sourceArray.isEmpty()) {
            // 区分：resName 含"."的是多对一映射到 target 子节点，不含"."的是纯无父关联字段
            List<DynamicObject> manyToOneRows = new ArrayList<>();  // resName 含 "."
            List<DynamicObject> pureFirstRows = new ArrayList<>();  // resName 不含 "."
            for (DynamicObject gc : firstOfRows) {
                String gcResName = gc.getString(fieldConfig.resNameField);
                // Dotted names go to the many-to-one list and appear once per source element;
                // undotted names take only the first element.
                if (gcResName != null && gcResName.contains(".")) {
                    manyToOneRows.add(gc);
                } else {
                    pureFirstRows.add(gc);
                }
            }

            // 多对一：遍历源数组每个元素，将对应字段值按点路径填到 targetRecord
            if (!manyToOneRows.isEmpty()) {
                // Each putDottedPath call appends a new element, so two source items and rows
                // "x.a" and "x.b" give x: [{a}, {b}, {a}, {b}], four separate elements rather than
                // two merged ones.
                for (int i = 0; i < sourceArray.size(); i++) {
                    JSONObject sourceItem = sourceArray.getJSONObject(i);
                    for (DynamicObject gc : manyToOneRows) {
                        String gcDsName = gc.getString(fieldConfig.dsNameField);
                        String gcResName = gc.getString(fieldConfig.resNameField);
                        Object value = getByPath(sourceItem, gcDsName);
                        if (value != null) {
                            value = applyConvertRule(gc, value);
                            putDottedPath(targetRecord, gcResName, value);
                        }
                    }
                }
            }

            // 纯无父关联字段：取数组第一个元素值，直接填到 targetRecord
            if (!pureFirstRows.isEmpty()) {
                // Only index 0 is read; values in later elements are ignored for these rows.
                JSONObject firstSourceItem = sourceArray.getJSONObject(0);
                for (DynamicObject gc : pureFirstRows) {
                    String gcDsName = gc.getString(fieldConfig.dsNameField);
                    String gcResName = gc.getString(fieldConfig.resNameField);
                    Object value = getByPath(firstSourceItem, gcDsName);
                    if (value != null) {
                        value = applyConvertRule(gc, value);
                        targetRecord.put(gcResName, value);
                    }
                }
            }
        }
    }

    /**
     * 处理主体数据行的非主体数据兄弟节点字段及不是主体数据行祖先的根级节点，直接映射到 targetRecord
     */
    public static void processNonMainBodyFields(FieldConfig fieldConfig, JSONObject infoJson,
                                                DynamicObject mainBodyRow,
                                                Map<Long, DynamicObject> rowMap,
                                                Map<Long, List<DynamicObject>> childrenMap,
                                                List<DynamicObject> rootRows,
                                                JSONObject targetRecord) {
        // Maps rows that sit outside the main body's subtree: first the main body's siblings under
        // its parent, read from the parent's place in the response, then root rows that are not
        // above the main body, read from the top of infoJson.
        if (isLogEnabled()) LOGGER.info("processNonMainBodyFields: rootRows={}", rootRows.size());

        Long mainBodyRowId = mainBodyRow.getLong("id");
        if (mainBodyRowId == null || mainBodyRowId == 0L) {
            mainBodyRowId = (long) System.identityHashCode(mainBodyRow);
        }

        // 获取主体数据行的父节点
        Long mainBodyParentId = mainBodyRow.getLong(fieldConfig.parentField);
        // A root-level main body has no siblings under a parent, so only the root-row loop below
        // applies to it.
        if (mainBodyParentId != null && mainBodyParentId != 0L) {
            // 主体数据行有父节点，处理父节点的其他子节点（兄弟节点）
            DynamicObject parentRow = rowMap.get(mainBodyParentId);
            if (parentRow != null) {
                // 获取父节点的完整路径
                String parentPath = buildAncestorPath(fieldConfig, mainBodyRow, rowMap);
                JSONObject parentContext = StringUtil.isNotBlank(parentPath)
                        ? (JSONObject) getByPath(infoJson, parentPath)
                        : infoJson;
                // An unresolved parent path falls back to the whole response, so sibling source
                // fields are then read from the top level.
                if (parentContext == null) {
                    parentContext = infoJson;
                }

                // 获取父节点的所有子节点
                List<DynamicObject> siblings = childrenMap.getOrDefault(mainBodyParentId, Collections.emptyList());

                for (DynamicObject sibling : siblings) {
                    Long siblingId = sibling.getLong("id");
                    if (siblingId == null || siblingId == 0L) {
                        siblingId = (long) System.identityHashCode(sibling);
                    }
                    // The main body is compared by the same id-or-identity key, so it is never
                    // mapped again as its own sibling.
                    if (siblingId.equals(mainBodyRowId)) {
                        continue; // 跳过主体数据行本身
                    }

                    String dsName = sibling.getString(fieldConfig.dsNameField);
                    String resName = sibling.getString(fieldConfig.resNameField);
                    // Siblings need both a source and an output name; unlike main body children,
                    // one without an output name is not mapped.
                    if (StringUtil.isBlank(dsName) || StringUtil.isBlank(resName)) {
                        continue;
                    }

                    Object value = getByPath(parentContext, dsName);
                    if (value != null) {
                        value = applyConvertRule(sibling, value);
                        if (resName.contains(".")) {
                            putDottedPath(targetRecord, resName, value);
                        } else {
                            targetRecord.put(resName, value);
                        }
                    }
                }
            }
        }

        // 处理根级兄弟节点（不是主体数据行的祖先）
        for (DynamicObject rootRow : rootRows) {
            Long rootId = rootRow.getLong("id");
            if (rootId == null || rootId == 0L) {
                rootId = (long) System.identityHashCode(rootRow);
            }
            // Root rows on the main body's ancestor chain are skipped because their data is the
            // container already traversed to reach the records.
            if (isAncestorOf(fieldConfig, rootId, mainBodyRow, rowMap)) {
                continue; // 跳过主体数据行的祖先节点
            }

            String dsName = rootRow.getString(fieldConfig.dsNameField);
            String resName = rootRow.getString(fieldConfig.resNameField);
            if (StringUtil.isBlank(dsName) || StringUtil.isBlank(resName)) {
                continue;
            }

            // Root row source fields are absolute paths from the top of the response.
            Object value = getByPath(infoJson, dsName);
            if (value != null) {
                value = applyConvertRule(rootRow, value);
                if (resName.contains(".")) {
                    putDottedPath(targetRecord, resName, value);
                } else {
                    targetRecord.put(resName, value);
                }
            }
        }
    }

    /**
     * 处理 resName 含点格式（如 attr.deviceSN）的字段，将值映射到 target 的正确路径
     *
     * <p>resName 格式为 xxx.yyy，表示 target 中 xxx 是一个 JSONArray，<br>
     * 每次调用都会向 xxx 追加一个新元素 {yyy: value}。</p>
     */
    public static void putDottedPath(JSONObject target, String dottedPath, Object value) {
        // Only the first segment names the array; for "a.b.c" the element written is {"b.c":
        // value}, a single key that contains a dot, not a nested object.
        String[] parts = dottedPath.split("\\.");
        if (parts.length == 2) {
            // xxx.yyy 格式：xxx 是数组路径，yyy 是字段名
            String arrayName = parts[0];
            String fieldName = parts[1];
            // 检查 target 中是否已有 arrayName 数组
            JSONArray arr = target.getJSONArray(arrayName);
            // The array is created on first use, and later calls with the same first segment
            // append to it, so repeated calls accumulate elements.
            if (arr == null) {
                arr = new JSONArray();
                target.put(arrayName, arr);
            }
            // 创建新元素并追加
            JSONObject item = new JSONObject();
            item.put(fieldName, value);
            arr.add(item);
        } else if (parts.length > 2) {
            // xxx.yyy.zzz 多级格式：xxx 是数组路径，后面是嵌套字段
            String arrayName = parts[0];
            // 检查 target 中是否已有 arrayName 数组
            JSONArray arr = target.getJSONArray(arrayName);
            if (arr == null) {
                arr = new JSONArray();
                target.put(arrayName, arr);
            }
            // 创建新元素
            JSONObject item = new JSONObject();
            // 拼接剩余路径：parts[1...] 用点连接
            StringBuilder remainingPath = new StringBuilder();
            for (int i = 1; i < parts.length; i++) {
                if (i > 1) remainingPath.append(".");
                remainingPath.append(parts[i]);
            }
            // 剩余路径整体作为字段名写入
            item.put(remainingPath.toString(), value);
            arr.add(item);
        }
        // parts.length == 1 的情况不需要处理（不含点，应走普通字段逻辑）
    }

    /**
     * 穿透中间节点：object 类型且无输出字段名的行被其子节点（递归展开）替代，其余行原样保留。
     *
     * @param fieldConfig 字段映射配置
     * @param rows 当前层的行列表
     * @param childrenMap 配置行子节点映射（parentId -> children）
     * @return 穿透处理后的行列表（中间节点被叶子展开替代）
     */
    public static List<DynamicObject> resolveLeafChildren(FieldConfig fieldConfig,
            List<DynamicObject> rows, Map<Long, List<DynamicObject>> childrenMap) {
        // Depth-first and order-preserving: a row of type "object" with a blank output name is
        // replaced in place by its resolved children, and every other row is kept as it is.
        List<DynamicObject> result = new ArrayList<>();
        for (DynamicObject row : rows) {
            String fieldType = row.getString(fieldConfig.typeField);
            String resName = row.getString(fieldConfig.resNameField);
            // 只穿透 object 类型且无输出字段名的节点
            // 输出字段有名字的 object 节点（如 alias=attr）是真实映射，不穿透
            if ("object".equals(fieldType) && StringUtil.isBlank(resName)) {
                Long rowId = row.getLong("id");
                if (rowId == null || rowId == 0L) {
                    rowId = (long) System.identityHashCode(row);
                }
                List<DynamicObject> children = childrenMap.getOrDefault(rowId, Collections.emptyList());
                result.addAll(resolveLeafChildren(fieldConfig, children, childrenMap));
            } else {
                result.add(row);
            }
        }
        return result;
    }

    /**
     * 构建从根到当前节点的祖先路径（不含自身）
     */
    public static String buildAncestorPath(FieldConfig fieldConfig, DynamicObject row, Map<Long, DynamicObject> rowMap) {
        // Walks parent links upward and prepends each ancestor's source field; for C under B under
        // A with source fields "result" for A and "page" for B, the result is "result.page", and
        // the row's own field is never included.
        List<String> pathParts = new ArrayList<>();
        DynamicObject current = row;
        Set<Long> visited = new HashSet<>(); // 防止循环

        while (current != null) {
            Long currentId = current.getLong("id");
            if (currentId == null || currentId == 0L) {
                currentId = (long) System.identityHashCode(current);
            }
            // The visited set stops the walk if parent links form a cycle, returning the parts
            // gathered so far.
            if (visited.contains(currentId)) {
                break; // 防止循环
            }
            visited.add(currentId);

            Long parentId = current.getLong(fieldConfig.parentField);
            if (parentId == null || parentId == 0L) {
                break; // 到达根节点
            }

            DynamicObject parent = rowMap.get(parentId);
            // A parent id with no matching row ends the walk, so the path covers only the
            // resolvable ancestors.
            if (parent == null) {
                break;
            }

            String dsName = parent.getString(fieldConfig.dsNameField);
            // Ancestors with a blank source field add no segment, so untitled grouping rows do not
            // break the path.
            if (StringUtil.isNotBlank(dsName)) {
                pathParts.add(0, dsName); // 插入到头部，构建祖先路径
            }

            current = parent;
        }

        return String.join(".", pathParts);
    }

    /**
     * 沿点路径从 JSONObject 取值
     */
    public static Object getByPath(JSONObject json, String path) {
        // A null object or blank path returns null, which callers treat as nothing to map.
        if (json == null || StringUtil.isBlank(path)) {
            return null;
        }

        String[] parts = path.split("\\.");
        Object current = json;

        for (String part : parts) {
            // Traversal stops with null as soon as a segment lands on a non-object; for {"a":
            // {"b": [1]}}, "a.b" returns [1] but "a.b.c" returns null.
            if (!(current instanceof JSONObject)) {
                return null;
            }
            current = ((JSONObject) current).get(part);
            if (current == null) {
                return null;
            }
        }

        return current;
    }

    /**
     * 检查 ancestorId 是否是 target 的祖先
     */
    public static boolean isAncestorOf(FieldConfig fieldConfig, Long ancestorId, DynamicObject target,
                                       Map<Long, DynamicObject> rowMap) {
        // Walks upward from target and returns true as soon as any parent id equals ancestorId;
        // target itself is never matched against ancestorId.
        DynamicObject current = target;
        Set<Long> visited = new HashSet<>();

        while (current != null) {
            Long currentId = current.getLong("id");
            if (currentId == null || currentId == 0L) {
                currentId = (long) System.identityHashCode(current);
            }
            // Uses the same cycle guard as buildAncestorPath, returning false if the chain loops.
            if (visited.contains(currentId)) {
                break;
            }
            visited.add(currentId);

            Long parentId = current.getLong(fieldConfig.parentField);
            if (parentId == null || parentId == 0L) {
                break;
            }
            if (parentId.equals(ancestorId)) {
                return true;
            }

            current = rowMap.get(parentId);
        }
        return false;
    }

    /**
     * 判断是否为主体数据行（arc_cfg_out_main_body 为 true、"1" 或 "true"）
     */
    public static boolean isMainBodyRow(DynamicObject row) {
        if (row == null) return false;
        // The flag column has a fixed name and is not taken from FieldConfig.
        Object value = row.get("arc_cfg_out_main_body");
        if (value == null) return false;
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Non-boolean values are compared by text, so an Integer 1, the string "1" and "TRUE" all
        // count, while 0, "yes" and other values do not.
        String str = value.toString();
        return "1".equals(str) || "true".equalsIgnoreCase(str);
    }

    /**
     * 应用转换规则（日期格式转换、值映射等）
     */
    public static Object applyConvertRule(DynamicObject row, Object value) {
        if (value == null || row == null) {
            return value;
        }

        // Rule and parameter columns have fixed names; without both, the value passes through
        // unchanged.
        String rule = row.getString("arc_cfg_out_conver_rule");
        String para = row.getString("arc_cfg_out_conver_para");

        if (StringUtil.isBlank(rule) || StringUtil.isBlank(para)) {
            return value;
        }

        try {
            // The parameter is parsed as a JSON object whose keys and values drive both rules; a
            // parse failure ends in the outer catch and returns the original value.
            JSONObject mapping = JSONObject.parseObject(para);

            if ("date_transformation".equals(rule)) {
                // 日期格式转换
                String strValue = value.toString();
                // Source patterns are tried in the object's key order with lenient parsing off;
                // the first pattern that parses determines the output format, and if none parses
                // the value is returned unchanged.
                for (Map.Entry<String, Object> entry : mapping.entrySet()) {
                    String srcPattern = entry.getKey();
                    String tgtPattern = entry.getValue().toString();
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat(srcPattern);
                        sdf.setLenient(false);
                        Date date = sdf.parse(strValue);
                        return new SimpleDateFormat(tgtPattern).format(date);
                    } catch (Exception ignore) {
                        // continue to next pattern
                    }
                }
                return value;
            } else if ("value_transformation".equals(rule)) {
                // 值映射
                String strValue = value.toString();
                // The value's text is the lookup key, so a para of {"1": "Yes"} turns 1 into "Yes"
                // while 2 stays 2.
                Object mapped = mapping.get(strValue);
                return mapped != null ? mapped : value;
            }

            // An unrecognised rule name leaves the value unchanged.
            return value;
        } catch (Exception e) {
            // Logged at warn level regardless of the verbose-log switch.
            LOGGER.warn("applyConvertRule 转换失败, rule={}, para={}, value={}", rule, para, value, e);
            return value;
        }
    }

    /**
     * 将大JSON分段输出到日志，避免日志截断
     *
     * @param prefix 日志前缀
     * @param json 待输出的JSONObject
     */
    private static void logLargeJson(String prefix, JSONObject json) {
        if (json == null) {
            LOGGER.info("{}=null", prefix);
            return;
        }
        String jsonStr = JSON.toJSONString(json, SerializerFeature.PrettyFormat);
        // Output is split into 3000-character pieces; a 7001-character string gives (7001 + 2999)
        // / 3000 = 3 chunks, the last covering characters 6000 to 7001.
        int chunkSize = 3000;
        int length = jsonStr.length();
        if (length <= chunkSize) {
            LOGGER.info("{}={}", prefix, jsonStr);
            return;
        }
        int chunkCount = (length + chunkSize - 1) / chunkSize;
        LOGGER.info("{}: 开始输出(共{}字符,分{}段)", prefix, length, chunkCount);
        for (int i = 0; i < chunkCount; i++) {
            int start = i * chunkSize;
            int end = Math.min(start + chunkSize, length);
            LOGGER.info("{} [段 {}/{}]: {}", prefix, i + 1, chunkCount, jsonStr.substring(start, end));
        }
        LOGGER.info("{}: 输出结束", prefix);
    }
}
