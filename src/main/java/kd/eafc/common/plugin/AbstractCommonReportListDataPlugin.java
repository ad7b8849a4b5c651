/*
 * Serves as the base class for report list data plugins and turns report filter settings into
 * conditions on a DataSet. query moves period lower bounds to the first day of their month.
 * getOtherQfs gathers filter items, fast-filter entries and head filters into QFilters and applies
 * them to a DataSet as one AND-joined expression with named parameters. getReportColumns restores
 * column definitions from the custom param, and getFilter, getDataFilter and getQueryList use them
 * to map suffixed keys (_c, _m) onto real properties. Every filter helper changes the QFilter
 * objects it receives in place, so any later code that reads the same filter lists sees the
 * rewritten properties and values.
 */
package kd.eafc.common.plugin;

import com.alibaba.fastjson.JSONArray;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.report.AbstractReportListDataPlugin;
import kd.bos.entity.report.FastFilter;
import kd.bos.entity.report.FilterItemInfo;
import kd.bos.entity.report.ReportColumn;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.orm.query.QFilter;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * @description：自定义报表父类 <br />
 */
public abstract class AbstractCommonReportListDataPlugin extends AbstractReportListDataPlugin {

    /**
     * Changes period filter values in place in two places: the plugin's own query param filter
     * items and the QFilters of reportParam. It builds no data and always returns null.
     */
    @Override
    public DataSet query(ReportQueryParam reportParam, Object o) throws Throwable {

        reportParam.getCustomParam();
        List<FilterItemInfo> filterItems = this.getQueryParam().getFilter().getFilterItems();

        // Only eafc_period items with the ">=" operator are picked, which is the lower bound of a
        // period range; items with other operators keep their values.
        List<FilterItemInfo> periodFilterItems = filterItems.stream().filter(k -> StringUtils.equals(k.getPropName(), "eafc_period")
                && StringUtils.equals(k.getCompareType(), ">=")).collect(Collectors.toList());
        if(CollectionUtils.isNotEmpty(periodFilterItems)){
            // 报表账期查询条件从报表传递过来就是账期，头过滤要处理为时点即可
            for(FilterItemInfo filterItem : periodFilterItems){
                // The cast assumes the filter value is already a Date. Setting DATE to 1 moves,
                // for example, day 17 of a month to day 1 of the same month and keeps the
                // time-of-day fields.
                Date date = (Date) filterItem.getValue();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.DATE, 1);  // 将日期调整为当月的1号
                Date firstDayOfMonth = calendar.getTime();
                filterItem.setValue(firstDayOfMonth);
            }
        }

        List<QFilter> filters = reportParam.getFilter().getQFilters();
        // Only the first QFilter on eafc_period is adjusted, whatever its operator; its nested
        // filters are not touched.
        List<QFilter> periodFilters = filters.stream().filter(k -> StringUtils.equals("eafc_period", k.getProperty())).collect(Collectors.toList());
        if(CollectionUtils.isNotEmpty(periodFilters)){
            // 报表账期查询条件从报表传递过来就是账期，头过滤要处理为时点即可
            QFilter filterItem = periodFilters.get(0);
            Date date = (Date) filterItem.getValue();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.DATE, 1);  // 将日期调整为当月的1号
            Date firstDayOfMonth = calendar.getTime();
            // The QFilter in reportParam's list is modified directly, so every later reader of
            // reportParam sees the first-of-month value.
            filterItem.__setValue(firstDayOfMonth);
        }

        return null;
    }

    /**
     * Combines three sources into one QFilter list: plain filter items, fast-filter entries and
     * head filters. It strips the fast_, com_ and sch_ prefixes, then renders the list as a single
     * expression for DataSet.filter. The four date-like properties are passed as named parameters,
     * and all other properties are written as literal text. When the list is empty, resultDataSet
     * is returned unchanged.
     */
    public DataSet getOtherQfs(ReportQueryParam queryParam, DataSet resultDataSet) {
        List<QFilter> otherQfs = new ArrayList<>(10);
        List<FilterItemInfo> filterItems = queryParam.getFilter().getFilterItems();
        List<ReportColumn> reportColumns = getReportColumns(queryParam);

        for (FilterItemInfo item : filterItems) {
            String propName = item.getPropName();
            // Each filter item becomes a QFilter with its own property, compare type and value; no
            // item is skipped or converted.
            QFilter qFilter = new QFilter(propName, item.getCompareType(), item.getValue());
            otherQfs.add(qFilter);
        }

        FastFilter fast = queryParam.getFilter().getFastFilter();
        if(fast != null){
            // 快速过滤
            List<Map<String, List<Object>>> fastFilter = fast.getFastFilter();
            // Each fast-filter entry pairs a list of field names with a list of search values, and
            // every field-value pair is ORed as a like '%value%' test. For example, fields a and b
            // with value x give "a like %x% or b like %x%". One combined QFilter is added per
            // entry.
            for(Map<String, List<Object>> fNameValue : fastFilter){
                List<Object> listFieldName = fNameValue.get("FieldName");
                List<Object> listValue = fNameValue.get("Value");
                QFilter qf = null;
                for(Object fName : listFieldName) {
                    String fKey = fName.toString();
                    for(Object o : listValue){
                        QFilter qf1 = new QFilter(fKey, "like", "%" + o + "%");
                        if(qf != null){
                            qf.or(qf1);
                        }else{
                            qf = qf1;
                        }
                    }
                }
                otherQfs.add(qf);
            }
        }

        List<QFilter> headFilters = queryParam.getFilter().getHeadFilters();
        // 单据日期、联系人、特征、备注、日期范围、货币、基础资料、数值
        for(QFilter qf : headFilters){
            // Only head filters whose key ends in _c or _m are used, and all others are dropped.
            // _c keys go through getFilter with date parsing enabled, while _m keys are added
            // exactly as they are.
            String fKey = qf.getProperty();
            if(fKey.endsWith("_c")){
                otherQfs.add(getFilter(reportColumns, qf, "_c", true));
            }else if(fKey.endsWith("_m")){
                otherQfs.add(qf);
            }
        }
        // Prefix stripping runs after all three sources are merged and also covers nested filters,
        // so the property checks below compare names without prefixes.
        this.clearExtFilterKey(otherQfs);

        if(otherQfs.size() > 0){
            // 处理其他过滤
            StringBuilder sb = new StringBuilder();
            // Holds the named values that the expression in sb refers to by the same names, such
            // as periodStart and periodEnd.
            Map<String, Object> params = new HashMap<>(8);
            for (QFilter qFilter : otherQfs) {
                String filterKey = qFilter.getProperty();
                if("eafc_period".equals(filterKey)){
                    // A nested filter marks a range. The outer value becomes the start and the
                    // value of the first nest becomes the end, which gives a half-open interval:
                    // start inclusive, end exclusive. Any further nests are ignored.
                    if(qFilter.getNests(false).size() != 0){
                        // period是区间，形成二个条件
                        params.put("periodStart", qFilter.getValue());
                        params.put("periodEnd", qFilter.getNests(false).get(0).getFilter().getValue());
                        sb.append("eafc_period >= periodStart and eafc_period < periodEnd");
                    }else if(">=".equals(qFilter.getCP())){
                        params.put("periodStart", qFilter.getValue());
                        sb.append("eafc_period >= periodStart");
                    }else if("<".equals(qFilter.getCP())){
                        params.put("periodEnd", qFilter.getValue());
                        sb.append("eafc_period < periodEnd");
                    }else if("=".equals(qFilter.getCP())){
                        // For "=", the value goes through DateUtils.parseDate before it is stored,
                        // while the range operators store the raw value.
                        params.put("period", DateUtils.parseDate(qFilter.getValue()));
                        sb.append("eafc_period = period");
                    }
                }else if("eafc_biz_date".equals(filterKey)){
                    if(qFilter.getNests(false).size() != 0){
                        // bizDate是区间，形成二个条件
                        params.put("bizDateStart", qFilter.getValue());
                        params.put("bizDateEnd", qFilter.getNests(false).get(0).getFilter().getValue());
                        sb.append("eafc_biz_date >= bizDateStart and eafc_biz_date < bizDateEnd");
                    }else if(">=".equals(qFilter.getCP())){
                        params.put("bizDateStart", qFilter.getValue());
                        sb.append("eafc_biz_date >= bizDateStart");
                    }else if("<".equals(qFilter.getCP())){
                        params.put("bizDateEnd", qFilter.getValue());
                        sb.append("eafc_biz_date < bizDateEnd");
                    }else if("=".equals(qFilter.getCP())){
                        params.put("bizDate", DateUtils.parseDate(qFilter.getValue()));
                        sb.append("eafc_biz_date = bizDate");
                    }
                }else if("eafc_register_time".equals(filterKey)){
                    if(qFilter.getNests(false).size() != 0){
                        // registerTime是区间，形成二个条件
                        params.put("registerTimeStart", qFilter.getValue());
                        params.put("registerTimeEnd", qFilter.getNests(false).get(0).getFilter().getValue());
                        sb.append("eafc_register_time >= registerTimeStart and eafc_register_time < registerTimeEnd");
                    }else if(">=".equals(qFilter.getCP())){
                        params.put("registerTimeStart", qFilter.getValue());
                        sb.append("eafc_register_time >= registerTimeStart");
                    }else if("<".equals(qFilter.getCP())){
                        params.put("registerTimeEnd", qFilter.getValue());
                        sb.append("eafc_register_time < registerTimeEnd");
                    }else if("=".equals(qFilter.getCP())){
                        params.put("registerTime", DateUtils.parseDate(qFilter.getValue()));
                        sb.append("eafc_register_time = registerTime");
                    }
                }else if("eafc_business_date".equals(filterKey)){
                    if(qFilter.getNests(false).size() != 0){
                        // businessDate是区间，形成二个条件
                        params.put("businessDateStart", qFilter.getValue());
                        params.put("businessDateEnd", qFilter.getNests(false).get(0).getFilter().getValue());
                        sb.append("eafc_business_date >= businessDateStart and eafc_business_date < businessDateEnd");
                    }else if(">=".equals(qFilter.getCP())){
                        params.put("businessDateStart", qFilter.getValue());
                        sb.append("eafc_business_date >= businessDateStart");
                    }else if("<".equals(qFilter.getCP())){
                        params.put("businessDateEnd", qFilter.getValue());
                        sb.append("eafc_business_date < businessDateEnd");
                    }else if("=".equals(qFilter.getCP())){
                        params.put("businessDate", DateUtils.parseDate(qFilter.getValue()));
                        sb.append("eafc_business_date = businessDate");
                    }
                }else{
                    // Any other property is written into the expression as text rather than as a
                    // named parameter.
                    StringBuilder filterSb = new StringBuilder();
                    // 非区间直接就用过滤条件里的值
                    if("is not null".equals(qFilter.getCP())){
                        // isNotNull返回的是is not null
                        filterSb.append(qFilter.getProperty() + " " + qFilter.getCP());
                        // For null checks, the text is the property plus the operator, followed by
                        // each nest's own string form after a space.
                        List<QFilter.QFilterNest> nests = qFilter.getNests(false);
                        for(QFilter.QFilterNest nest : nests){
                            filterSb.append(" " + nest.toString());
                        }
                    }else if("is null".equals(qFilter.getCP())){
                        // isNull返回的is null
                        filterSb.append(qFilter.getProperty() + " " + qFilter.getCP());
                        List<QFilter.QFilterNest> nests = qFilter.getNests(false);
                        for(QFilter.QFilterNest nest : nests){
                            filterSb.append(" " + nest.toString());
                        }
                    }else{
                        // For all remaining operators, QFilter.toString supplies the whole
                        // condition text, nests included.
                        filterSb.append(qFilter.toString());
                    }
                    sb.append(filterSb);
                }
                // Every condition is followed by " AND ", which is five characters long.
                sb.append(" AND ");
            }
            // Deleting the last four characters of the final " AND " leaves a single trailing
            // space, which does not affect the expression.
            sb = sb.delete(sb.length() - 4, sb.length());   // 去掉最后的AND
            // DataSet.filter returns a new DataSet, so the result must be reassigned.
            resultDataSet = resultDataSet.filter(sb.toString(), params);
        }
        return resultDataSet;
    }

    /**
     * Removes at most one leading prefix of each kind, checked in the fixed order fast_, com_,
     * sch_. For example, "fast_com_x" becomes "x", but "sch_fast_x" only becomes "fast_x" because
     * the fast_ check has already run. The anchors leave prefixes in the middle of a key
     * untouched.
     */
    public String clearExtFilterKey(String key) {
        key = key.replaceAll("^fast_", "");
        key = key.replaceAll("^com_", "");
        key = key.replaceAll("^sch_", "");
        return key;
    }

    /**
     * Renames each filter and its nested filters in place; the list itself is neither copied nor
     * reordered.
     */
    public void clearExtFilterKey(List<QFilter> qFs) {
        for(QFilter qf : qFs){
            qf.__setProperty(this.clearExtFilterKey(qf.getProperty()));
            List<QFilter.QFilterNest> nests = qf.getNests(false);
            for(QFilter.QFilterNest qfn : nests){
                qfn.getFilter().__setProperty(this.clearExtFilterKey(qfn.getFilter().getProperty()));
            }
        }
    }

    /**
     * 获取报表头列表配置
     * @param queryParam
     * @return
     */
    public List<ReportColumn> getReportColumns(ReportQueryParam queryParam){
        // The custom param EAFC_REPORT_COLUMNS must be a JSON array string whose items are
        // Base64-serialized ReportColumn objects. When the param is missing, an empty list is
        // returned, never null.
        Map<String, Object> customParam = queryParam.getCustomParam();
        if(customParam != null && customParam.get("EAFC_REPORT_COLUMNS") != null){
            String reportJsonStr = (String) customParam.get("EAFC_REPORT_COLUMNS");
            JSONArray reportJson = JSONArray.parseArray(reportJsonStr);
            List<ReportColumn> reportColumnList = new ArrayList<>();
            reportJson.stream().forEach(item -> {
                reportColumnList.add((ReportColumn) SerializationUtils.deSerializeFromBase64((String) item));
            });
            return reportColumnList;
        }else{
            return new ArrayList<>();
        }
    }

    /**
     * 列表获取当前查询sql语句中的字段列表，校验表字段使用
     */
    public List<String> getQueryList(List<ReportColumn> reportColumns, List<String> blackList, String exp, boolean isBase){
        // 取基本列
        List<ReportColumn> billCol = reportColumns.stream().filter(item1 -> !blackList.contains(item1.getFieldKey()) &&
                item1.getFieldKey().endsWith(exp)).collect(Collectors.toList());
        // Keeps only the columns that are not in blackList and whose fieldKey ends with exp. The
        // query name is dateIndex when set, otherwise fieldKey minus the suffix. For example,
        // "org_c" with exp "_c" and no dateIndex gives "org"; if it is basedata and isBase is
        // true, it gives "org", "org.name" and "org.id".
        List<String> queryList = new ArrayList<>();
        for(ReportColumn item : billCol){
            String fieldKey = StringUtil.isBlank(item.getDateIndex())? item.getFieldKey().substring(0, item.getFieldKey().length() - exp.length()) : item.getDateIndex();
            if("basedata".equals(item.getFieldType()) && isBase){
                queryList.add(fieldKey);
                queryList.add(fieldKey + ".name");
                queryList.add(fieldKey + ".id");
            }else {
                queryList.add(fieldKey);
            }
        }
        return queryList;
    }

    /**
     * 列表获取当前查询sql语句中的字段列表
     */
    public List<String> getQueryList(List<ReportColumn> reportColumns, String exp){
        // Calls the full overload with an empty blacklist and with basedata expansion enabled.
        return getQueryList(reportColumns, new ArrayList<>(), exp, true);
    }

    /**
     * 原字段过滤处理，_c、_m的属性值根据dateIndex替换属性名称
     * @param reportColumns 报表字段定义集合
     * @param qf 需要进行处理的过滤条件
     * @param endTip 头字段处理尾，如_c，_m等
     * @param isFilterDate 头过滤是否执行日期过滤
     */
    public static QFilter getFilter(List<ReportColumn> reportColumns, QFilter qf, String endTip, boolean isFilterDate) {
        // Looks up the first column whose fieldKey equals the filter property. When no column
        // matches, qf is returned untouched. In every case, the same object that was passed in is
        // returned.
        String fKey = qf.getProperty();
        ReportColumn reportColumn = reportColumns.stream().filter(item -> fKey.equals(item.getFieldKey())).findFirst().orElse(null);
        if(reportColumn != null){
            String newfKey = null;
            // For basedata, the property becomes dateIndex.displayProp, or else the key minus
            // endTip plus .displayProp. For example, "org_c" with endTip "_c", no dateIndex and
            // displayProp "name" gives "org.name". All nests receive the same property.
            if("basedata".equals(reportColumn.getFieldType())){
                // 基础资料字段
                String dateIndex = reportColumn.getDateIndex();
                String displayProp = reportColumn.getDisplayProp();
                if(StringUtil.isNotBlank(dateIndex)){
                    newfKey = dateIndex + "." + displayProp;
                }else{
                    // 没有dateIndex时用去掉头字段处理尾的原字段
                    String baseKey = StringUtil.isNotBlank(endTip) && fKey.endsWith(endTip)
                            ? fKey.substring(0, fKey.length() - endTip.length()) : fKey;
                    newfKey = baseKey + "." + displayProp;
                }
                qf.__setProperty(newfKey);
                List<QFilter.QFilterNest> nests = qf.getNests(false);
                for(QFilter.QFilterNest qfn : nests){
                    qfn.getFilter().__setProperty(newfKey);
                }
            }else if(isFilterDate && "date".equals(reportColumn.getFieldType())){
                String dateIndex = reportColumn.getDateIndex();
                List<QFilter.QFilterNest> nests = qf.getNests(false);
                if(StringUtil.isNotBlank(dateIndex)){
                    qf.__setProperty(dateIndex);
                }
                Object qfVal = qf.getValue();
                if(qfVal instanceof String){
                    Date tmpVal = null;
                    if(StringUtil.isNotBlank((String) qfVal)){
                        qf.__setValue(DateUtils.parseDateTime((String) qfVal, "yyyy-MM-dd"));
                    }else{
                        qf.__setValue(tmpVal);
                    }
                }
                for(QFilter.QFilterNest qfn : nests){
                    QFilter qfnFilter = qfn.getFilter();
                    if(StringUtil.isNotBlank(dateIndex)){
                        qfnFilter.__setProperty(dateIndex);
                    }
                    Object qfnVal = qfnFilter.getValue();
                    if(qfnVal instanceof String){
                        Date tmpVal = null;
                        if(StringUtil.isNotBlank((String) qfnVal)){
                            qfnFilter.__setValue(DateUtils.parseDateTime((String) qfnVal, "yyyy-MM-dd"));
                        }else{
                            qfnFilter.__setValue(tmpVal);
                        }
                    }
                }
            }else if(StringUtil.isNotBlank(endTip) && fKey.endsWith(endTip)){
                // 去掉末端_c，_m
                newfKey = fKey.substring(0, fKey.length() - 2);
                qf.__setProperty(newfKey);
                List<QFilter.QFilterNest> nests = qf.getNests(false);
                for(QFilter.QFilterNest qfn : nests){
                    qfn.getFilter().__setProperty(newfKey);
                }
            }
        }
        return qf;
    }

    /**
     * 分组字段过滤处理，按字段类型替换属性名称并转换过滤值
     * @param reportColumns 报表字段定义集合
     * @param qf 需要进行处理的过滤条件
     * @param endTip 头字段处理尾，如_c，_m等
     * @param isFilterDate 头过滤是否执行日期过滤
     */
    public static QFilter getDataFilter(List<ReportColumn> reportColumns, QFilter qf, String endTip, boolean isFilterDate) {
        // Unlike getFilter, newfKey is always computed first by cutting endTip.length() characters
        // from the key, so a null endTip throws an exception here once a column matches.
        String fKey = qf.getProperty();
        ReportColumn reportColumn = reportColumns.stream().filter(item -> fKey.equals(item.getFieldKey())).findFirst().orElse(null);
        if(reportColumn != null){
            String newfKey = fKey.substring(0, fKey.length() - endTip.length());
            // Choice of property by field type: basedata and currency become dateIndex or the cut
            // key plus .displayProp, while amount and all other types switch to dateIndex only
            // when it is set.
            if("basedata".equals(reportColumn.getFieldType())){
                // 基础资料字段
                String dateIndex = reportColumn.getDateIndex();
                String displayProp = reportColumn.getDisplayProp();
                if(StringUtil.isNotBlank(dateIndex)){
                    newfKey = dateIndex + "." + displayProp;
                }else{
                    newfKey = newfKey + "." + displayProp;
                }
            }else if("amount".equals(reportColumn.getFieldType())) {
                String dateIndex = reportColumn.getDateIndex();
                if(StringUtil.isNotBlank(dateIndex)){
                    newfKey = dateIndex;
                }
            } else if("currency".equals(reportColumn.getFieldType())) {
                String dateIndex = reportColumn.getDateIndex();
                String displayProp = reportColumn.getDisplayProp();
                if(StringUtil.isNotBlank(dateIndex)){
                    newfKey = dateIndex + "." + displayProp;
                } else{
                    newfKey = newfKey + "." + displayProp;
                }
            }else{
                String dateIndex = reportColumn.getDateIndex();
                if(StringUtil.isNotBlank(dateIndex)){
                    newfKey = dateIndex;
                }
            }

            // For numeric types, values are converted through their string form, so 12.5 becomes
            // BigDecimal 12.5. A null value or non-numeric text throws NumberFormatException.
            if("amount".equals(reportColumn.getFieldType()) || "decimal".equals(reportColumn.getFieldType())) {
                // 找到对应的属性及值，如果是数值则处理成BigDecimal类型
                Object value = qf.getValue();
                qf.__setProperty(newfKey);
                qf.__setValue(new BigDecimal(value + ""));
                List<QFilter.QFilterNest> nests = qf.getNests(false);
                for (QFilter.QFilterNest qfn : nests) {
                    Object tmpValue = qfn.getFilter().getValue();
                    qfn.getFilter().__setProperty(newfKey);
                    qfn.getFilter().__setValue(new BigDecimal(tmpValue + ""));
                }
            } else if("integer".equals(reportColumn.getFieldType())) {
                // For integer, the outer value is converted with Integer.valueOf, while nest
                // values are converted to BigDecimal.
                Object value = qf.getValue();
                qf.__setProperty(newfKey);
                qf.__setValue(Integer.valueOf(value + ""));
                List<QFilter.QFilterNest> nests = qf.getNests(false);
                for (QFilter.QFilterNest qfn : nests) {
                    Object tmpValue = qfn.getFilter().getValue();
                    qfn.getFilter().__setProperty(newfKey);
                    qfn.getFilter().__setValue(new BigDecimal(tmpValue + ""));
                }
            }else if(isFilterDate && "date".equals(reportColumn.getFieldType())) {
                List<QFilter.QFilterNest> nests = qf.getNests(false);
                qf.__setProperty(newfKey);
                Object qfVal = qf.getValue();
                if(qfVal instanceof String){
                    Date tmpVal = null;
                    if(StringUtil.isNotBlank((String) qfVal)){
                        qf.__setValue(DateUtils.parseDateTime((String) qfVal, "yyyy-MM-dd"));
                    }else{
                        qf.__setValue(tmpVal);
                    }
                }
                for(QFilter.QFilterNest qfn : nests){
                    QFilter qfnFilter = qfn.getFilter();
                    qfnFilter.__setProperty(newfKey);
                    Object qfnVal = qfnFilter.getValue();
                    if(qfnVal instanceof String){
                        Date tmpVal = null;
                        if(StringUtil.isNotBlank((String) qfnVal)){
                            qfnFilter.__setValue(DateUtils.parseDateTime((String) qfnVal, "yyyy-MM-dd"));
                        }else{
                            qfnFilter.__setValue(tmpVal);
                        }
                    }
                }
            }else{
                // For any other type, only the property is renamed, on the outer filter and on
                // every nest; values are left as they are.
                qf.__setProperty(newfKey);
                List<QFilter.QFilterNest> nests = qf.getNests(false);
                for(QFilter.QFilterNest qfn : nests){
                    qfn.getFilter().__setProperty(newfKey);
                }
            }
        }
        return qf;
    }

    /**
     * Renders a QFilter as expression text. A null check is written as the property and operator.
     * Any other condition is written as property, operator and a single-quoted value, so amount >
     * 5 gives "amount > '5' ". Nested null checks are joined with an explicit AND, and other nests
     * use their own string form.
     */
    public String getExpFilter(QFilter qFilter){
        StringBuilder filterSb = new StringBuilder();
        List<QFilter.QFilterNest> nests = qFilter.getNests(false);
        if("is not null".equals(qFilter.getCP())){
            // isNotNull返回的是is not null
            filterSb.append(qFilter.getProperty() + " " + qFilter.getCP());
        }else if("is null".equals(qFilter.getCP())){
            // isNull返回的is null
            filterSb.append(qFilter.getProperty() + " " + qFilter.getCP());
        }else{
            filterSb.append(qFilter.getProperty() + " " + qFilter.getCP() + " '" + qFilter.getValue() + "' ");
        }

        for(QFilter.QFilterNest nest : nests){
            QFilter nestFilter = nest.getFilter();
            if("is not null".equals(nestFilter.getCP())){
                // isNotNull返回的是is not null
                filterSb.append(" AND " + nestFilter.getProperty() + " " + nestFilter.getCP());
            }else if("is null".equals(nestFilter.getCP())){
                // isNull返回的is null
                filterSb.append(" AND " + nestFilter.getProperty() + " " + nestFilter.getCP());
            }else{
                filterSb.append(" " + nest.toString());
            }
        }
        return filterSb.toString();
    }

    /**
     * 排序处理，可以在此方法中重写实现加工排序、扩展字段的排序
     * @param queryParam
     * @param dataSet
     * @return
     */
    public DataSet sortDataSet(ReportQueryParam queryParam, DataSet dataSet) {
        // sortInfo is expected to be "key direction"; a key ending in _c loses that suffix, so
        // "org_c desc" becomes "org desc". Only the first key and direction are used. When
        // sortInfo is blank, orderBy receives an empty array.
        List<String> orderList = new ArrayList<>();
        String sortInfo = queryParam.getSortInfo();
        if (StringUtils.isNotBlank(sortInfo)) {
            String[] split = StringUtils.split(sortInfo, " ");
            String key = split[0];
            if (StringUtils.endsWith(key, "_c")) {
                orderList.add(StringUtils.substringBeforeLast(key, "_c") + " " + split[1]);
            } else {
                orderList.add(key + " " + split[1]);
            }
        }
        dataSet = dataSet.orderBy(orderList.toArray(new String[] {}));
        return dataSet;
    }
}
