/*
 * Holds the three inspection strictness codes as strings, and builds a map from four field keys to
 * their localized labels.
 */
package kd.eafc.common.constant.collect;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;

/**
 * 质检常量类
 */
public class InspectCommonConstant {
    /**
     * 质检严格程度 - 严格
     */
    public static final String INSPECT_LEVEL_STRICT = "1";

    /**
     * 质检严格程度 - 较为严格
     */
    public static final String INSPECT_LEVEL_SERIOUS = "2";

    /**
     * 质检严格程度 - 较为宽松
     */
    public static final String INSPECT_LEVEL_MILD = "3";

    /**
     * 获取鉴定基本字段信息
     */
    public static Map<String, String> getInspectField() {
        // A new map is built on every call, so a caller may change it without affecting later
        // calls. HashMap keeps no fixed iteration order.
        Map<String, String> inspectField = new HashMap<>(4);
        // Keys are field keys and values are labels loaded through ResManager.loadKDString at call
        // time.
        inspectField.put("eafc_file_code", ResManager.loadKDString("文件编号", "InspectCommonConstant_0", "eafc-base", new Object[0]));
        inspectField.put("eafc_file_sign", ResManager.loadKDString("文件题名", "InspectCommonConstant_1", "eafc-base", new Object[0]));
        inspectField.put("eafc_period", ResManager.loadKDString("年度", "InspectCommonConstant_2", "eafc-base", new Object[0]));
        inspectField.put("eafc_filecount", ResManager.loadKDString("附件数", "InspectCommonConstant_3", "eafc-base", new Object[0]));
        return inspectField;
    }
}
