/*
 * Maps a date pattern stored on a numbering-rule entry to the pattern used when a number is
 * generated, through a single static method.
 */
package kd.eafc.common.constant.custom.arcnumber;

import java.util.HashMap;
import java.util.Map;

/**
 * 档号规则树（编号规则配置）常量类
 */
public class ArcNumberTreeConstant {

    /**
     * 日期格式转换：编号规则分录中保存的日期格式（eafc_format） -> 生成编号时使用的日期格式。
     * 旧格式按大写书写（YYYY、MM、DD），转为 yyyy、MM、dd；已是新格式的原样返回。
     * 每次调用返回新的 Map，不在表中的格式取到 null。
     */
    public static Map<String, String> getDateFormatMap() {
        // Ten entries are added: five upper-case patterns map to their lower-case form and five
        // lower-case patterns map to themselves, so YYYY-MM-DD and yyyy-MM-dd both yield
        // yyyy-MM-dd.
        Map<String, String> dateFormatMap = new HashMap<>(16);
        dateFormatMap.put("YYYY", "yyyy");
        dateFormatMap.put("YYYYMM", "yyyyMM");
        dateFormatMap.put("YYYYMMDD", "yyyyMMdd");
        dateFormatMap.put("YYYY-MM", "yyyy-MM");
        dateFormatMap.put("YYYY-MM-DD", "yyyy-MM-dd");
        dateFormatMap.put("yyyy", "yyyy");
        dateFormatMap.put("yyyyMM", "yyyyMM");
        dateFormatMap.put("yyyyMMdd", "yyyyMMdd");
        dateFormatMap.put("yyyy-MM", "yyyy-MM");
        dateFormatMap.put("yyyy-MM-dd", "yyyy-MM-dd");
        return dateFormatMap;
    }
}
