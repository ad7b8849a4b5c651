/*
 * Static helpers for the eafc code, with no instance state: serial-number generation and range
 * expansion, field-key lists read from entity metadata for select strings, save and update batches
 * through SaveServiceHelper, SQL-style string building, directory paths built from the
 * RequestContext, and small lookups such as combo-item names and platform version rows.
 * getAllFieldKey feeds addFields and getAllFieldSql with a map from entity name to field names.
 * getInvoiceDir and getArchiveDir pick one of two templates through isConfigFileUploadPath, and
 * isArchiveDir recognises their output by the shared "/eafc/" segment. The only shared static
 * state is the logger, the compiled digit pattern and the constant templates.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.ValueMapItem;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.form.watermark.WaterMark;
import kd.bos.form.watermark.WaterMarkCache;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.helper.ConfigHelper;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class EafcUtil {

    /**
     * Invoice path used when no file_upload_path_config value exists: tenant, account, yyyyMMdd
     * date, the fixed eafc segment, then type; the variant below puts the eafc segment before the
     * date instead.
     */
    private static final String FMT_ATT_PATH = "/%s/%s/%s/eafc/%s/" ; //租户/账号/日期/type/
    private static final String FMT_ATT_PATH_1 = "/%s/%s/eafc/%s/%s/" ; //租户/账号/日期/type/
    public static final String BOS_FORM_META = "bos_formmeta" ; //表单元数据Id
    private static final String NUM_REGEX = "(\\d+)" ; //数字匹配规则
    /**
     * Compiled once and reused by getNum; each match is one maximal run of digits.
     */
    private static final Pattern NUM_PATTERN = Pattern.compile(NUM_REGEX) ; //数字匹配表达式
    private static final Log log = LogFactory.getLog(EafcUtil.class);
    /**
     * Archive path used when no upload-path config exists: tenant, account, date, eafc, org,
     * batch, business path; the variant with suffix 1 moves eafc ahead of the date.
     */
    private static final String ARCHIVE_ATT_PATH = "/%s/%s/%s/eafc/%s/%s/%s/" ; //租户/账号/日期/组织/批次/业务路径/
    private static final String ARCHIVE_ATT_PATH_1 = "/%s/%s/eafc/%s/%s/%s/%s/" ; //租户/账号/日期/组织/批次/业务路径/
    /**
     * 以下符号需替换为下划线
     */
    public static final String[] SPECIAL_SYMBOLS = {"%","=","+","#"};
    /**
     * Every path the templates above produce contains this segment, which is what isArchiveDir
     * tests for.
     */
    public static final String EAFC_SYMBOLS = "/eafc/";

    /**
     * Renders the full stack trace, including causes, into a string; a failure while closing the
     * writer is only printed and the captured text is still returned.
     */
    public static String collectExceptionStackMsg(Throwable e){
        // 这个是java打印信息到字符串里，常用方法
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw, true));
        String strs = sw.toString();
        try {
            sw.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return strs;
    }

    /**
     * Sends the message both to standard output and to the given logger at info level.
     */
    public static void printLog(Log logger , String msg){
        System.out.println(msg);
        logger.info(msg);
    }

    /**
     * 生成按照一定规则(数字)自增长的 下一个序列号
     * @param formName :要处理的单据id
     * @param numberfield : 编号字段
     * @param filters : 条件
     * @param digit : 生成数字位数
     */
    public static String generatorNumber(String formName, String numberfield, QFilter[] filters, Integer digit) {
        // "0" is the fallback kept when the query returns no rows; count stays 0 in that case, so
        // the first number is all zeros.
        String queryVolume = "0";
        String volume ;
        int count = 0;
        try(DataSet dataSet = QueryServiceHelper.queryDataSet(
                EafcUtil.class.getName(), formName, "id,"+numberfield,
                filters, numberfield + " desc")){
            int prevCount = 0;
            // Scans every row rather than only the first, keeping the largest stored value plus
            // one; e.g. stored 0007 and 0012 give 13. Values are parsed as int, so a non-numeric
            // number field throws NumberFormatException.
            while(dataSet.hasNext()){
                Row row = dataSet.next();
                queryVolume = row.getString(numberfield);
                int tmpCount = Integer.parseInt(queryVolume) + 1;
                count = Math.max(tmpCount, prevCount);
                prevCount = count;
            }
        }

        Double pow = Math.pow(10, digit);
        int initNum = pow.intValue(); // 可生成的最大单据号
        // Wraps around once the range is used up: with digit 3 and a stored 999, count becomes
        // 1000 % 1000 = 0 and the result is "000".
        count = count % initNum;
        char[] countArr = Integer.toString(count).toCharArray();
        //位
        StringBuilder bitZero = new StringBuilder();
        // Left-pads with zeros up to digit characters; 13 with digit 4 gets two zeros and becomes
        // "0013".
        for (int i = digit; i > countArr.length; i--) {
            bitZero.append(0);
        }
        volume = bitZero.toString() + count;//0000+1
        return volume;
    }

    /**
     * 传入开始和结束的数字，生成区间内所有数字字符串
     * @param noStart 流水号开始
     * @param noEnd 流水号结束
     * @return List<String>
     */
    public static List<String> generatorNumber(String noStart,String noEnd){
        // A blank end yields a one-element list with the start unchanged, even if the start has no
        // digits.
        List<String> retList = new ArrayList<>();
        if(StringUtils.isBlank(noEnd)){
            retList.add(noStart);
            return retList;
        }

        // Only the start supplies the prefix; from the end, only its last digit run is used, as
        // the upper bound.
        String beforeDex = StringUtil.getTextBeforeLastNumber(noStart);
        String startLastNumber = StringUtil.getLastNumber(noStart);

        // The width of the start's digit run sets the padding for every number; e.g. digits "008"
        // to "011" give 008, 009, 010, 011 after the prefix, and an end below the start gives an
        // empty list.
        long length = startLastNumber.length();
        long startNumber = Long.parseLong(startLastNumber);
        long endNumber = Long.parseLong(StringUtil.getLastNumber(noEnd));

        for(long i=startNumber; i<=endNumber; i++){
            String formattedNumber = String.format("%0" + length + "d", i);
            retList.add(beforeDex+formattedNumber);
        }
        return retList;
    }

    /**
     * Pushes all aliased field keys of the bill into the load event so they are read with the
     * entity.
     */
    public static void addFields(PreparePropertysEventArgs e, MainEntityType billEntityType) {
        String name = billEntityType.getName();
        Map<String, List<String>> allFieldKey = EafcUtil.getAllFieldKey(name);
        for (Map.Entry<String, List<String>> entry: allFieldKey.entrySet()){
            String key = entry.getKey();
            // Fields of the bill's own entity are added bare, while entry fields are qualified,
            // e.g. entity entryentity with field amount becomes "entryentity.amount".
            if (name.equals(key)) {
                e.getFieldKeys().addAll(entry.getValue());
                continue;
            }
            entry.getValue().forEach(fieldName->{
                e.getFieldKeys().add(key + "." + fieldName);
            });
        }
    }

    /**
     * 返回查询所有字段的SQL片段
     * @param formId
     * @return
     */
    public static String getAllFieldSql(String formId, String... entityNames){
        // Returns a comma-separated select list: fields of formId appear bare and fields of other
        // entities as entity.field, e.g. "billno,entryentity.amount".
        StringBuilder ret = new StringBuilder();
        List<String> entityList = new ArrayList<>();
        // With a null vararg array no filter is applied; with names given, formId is added so that
        // the header fields are always kept.
        if (entityNames != null) {
            entityList.addAll(Arrays.asList(entityNames));
            if (!entityList.contains(formId)) {
                entityList.add(formId);
            }
        }
        Map<String, List<String>> fieldKeyMap = EafcUtil.getAllFieldKey(formId);
        // A mutable holder is needed because the flag is set inside a lambda; it records whether
        // any comma was written.
        AtomicBoolean havingValue = new AtomicBoolean(false);
        fieldKeyMap.entrySet().stream().forEach(item -> {
            String key = item.getKey();
            // An empty vararg array also disables filtering, because the length check fails, so
            // every entity is included.
            if (entityNames != null && entityNames.length != 0 && !entityList.contains(key)) {
                return;
            }
            List<String> values = item.getValue();
            values.stream().forEach(value -> {
                if (formId.equals(key)) {
                    ret.append(value).append(",");
                } else {
                    ret.append(key).append(".").append(value).append(",");
                }
            });
            if (values.size() > 0) {
                havingValue.set(true);
            }
        });
        // Drops only the single trailing comma, and only when something was written; otherwise the
        // result is "".
        if (havingValue.get()) {
            ret.delete(ret.length() - 1, ret.length());
        }
        return ret.toString();
    }

    /**
     * Builds the same entity-to-fields map as getAllFieldKey, but from a runtime type by walking
     * its properties recursively.
     */
    public static Map<String, List<String>> getEntityFieldKey(DynamicObjectType entityType){
        if(entityType==null)
            return Collections.emptyMap();

        final DataEntityPropertyCollection properties = entityType.getProperties();
        if(properties==null)
            return Collections.emptyMap();

        Map<String, List<String>> allFieldKey = new HashMap<>();
        for(IDataEntityProperty property : properties)
            createFieldToMap(allFieldKey, property, 0);

        return allFieldKey;
    }

    /**
     * Recursion stops after five nested levels of entries, and properties with no parent entity
     * are ignored.
     */
    private static void createFieldToMap(Map<String, List<String>> allFieldKey, IDataEntityProperty property, int deep){
        if(deep>5)
            return;
        if(property==null)
            return;

        IDataEntityType parent = property.getParent();
        if(parent==null)
            return;

        // An entry property contributes no key itself; its item type's properties are walked one
        // level deeper and grouped under that item type's name.
        if(property instanceof EntryProp){
            EntryProp entryProp = (EntryProp) property;
            DynamicObjectType dynamicCollectionItemPropertyType = entryProp.getDynamicCollectionItemPropertyType();
            if(dynamicCollectionItemPropertyType==null)
                return;

            DataEntityPropertyCollection sonProperties = dynamicCollectionItemPropertyType.getProperties();
            if(sonProperties.isEmpty())
                return;
            for(IDataEntityProperty sonProperty : sonProperties){
                createFieldToMap(allFieldKey, sonProperty, deep+1);
            }

        }else{
            String formName = parent.getName();
            // Each parent entity gets its list on first use, so entities whose properties are all
            // skipped still appear with an empty list.
            List<String> fieldList = allFieldKey.computeIfAbsent(formName, k-> new ArrayList<>());
            String name = property.getName();
            String alias = property.getAlias();
            if(StringUtils.isNotBlank(alias)){
                // A name containing "_id" is skipped when the name with its last three characters
                // removed is already listed; e.g. material_id is skipped after material, but both
                // appear if material_id comes first.
                if(!name.contains("_id"))
                    fieldList.add(name);
                if(name.contains("_id") )
                    if( !fieldList.contains(name.substring(0, name.length() - 3)))
                        fieldList.add(name);
            }
        }
    }

    /**
     * Returns an empty map for a blank id, a form id not found in bos_formmeta, or missing
     * metadata; otherwise every entity of the form gets an entry, possibly with an empty list.
     */
    public static Map<String,List<String>> getAllFieldKey(String formId){
        if (StringUtils.isBlank(formId)) {
            return Collections.emptyMap();
        }
        QFilter filter = new QFilter("number", "=", formId);
        boolean isExist = QueryServiceHelper.exists(BOS_FORM_META, new QFilter[]{filter});
        if (!isExist) {
            return Collections.emptyMap();
        }
        final MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(formId);
        if(dataEntityType == null){
            return Collections.emptyMap();
        }
        final Map<String, EntityType> allEntities = dataEntityType.getAllEntities();
        if(allEntities == null){
            return Collections.emptyMap();
        }

        Map<String,List<String>> allFieldKey = new HashMap<>(allEntities.size());
        // Entity names are used to drop properties that share an entity's name, which keeps entry
        // properties out of the field lists.
        final Set<String> keySet = allEntities.keySet();
        for(Map.Entry<String,EntityType> map : allEntities.entrySet()){
            List<String> keys = new ArrayList<>();
            EntityType entityType = map.getValue();
            DataEntityPropertyCollection properties = entityType.getProperties();
            final List<String> noAliasBaseDataIds = getNoAliasBaseDataIds(properties);
            for(IDataEntityProperty property : properties){
                String name = property.getName();
                String alias = property.getAlias();
                // Properties without an alias are left out of the lists.
                if(StringUtils.isBlank(alias)){
                    continue;
                }
                if (!name.contains("_id")) {
                    if(!keySet.contains(name))
                        keys.add(name);
                }else {
                    // For names containing "_id", the last three characters are removed to find
                    // the base field, which is skipped if already listed or if it is a basedata
                    // field with no alias.
                    String baseFieldName = name.substring(0, name.length() - 3);
                    if( !keys.contains(baseFieldName) && !noAliasBaseDataIds.contains(baseFieldName))
                        keys.add(name);
                }
            }
            allFieldKey.put(map.getKey(),keys);
        }
        return allFieldKey;
    }
    /**
     * Collects names of basedata properties whose alias is empty; null or empty input returns a
     * new empty mutable list.
     */
    public static List<String > getNoAliasBaseDataIds(DataEntityPropertyCollection properties){
        if(properties == null || properties.isEmpty()){
            return Lists.newArrayList();
        }
        List<String > noAliasBaseDataIds = Lists.newArrayList();
        for(IDataEntityProperty property : properties) {
            if(StringUtils.isEmpty(property.getAlias()) && property instanceof BasedataProp){
                noAliasBaseDataIds.add(property.getName());
            }
        }
        return noAliasBaseDataIds;
    }



    /**
     * Builds arguments for a push from source to target bill that build a conversion report, skip
     * the rights check and save the target automatically.
     */
    public static PushArgs getPushArgs(List<ListSelectedRow> selectedRows , String scrEntryName , String targetEntryName , String ruleId) {
        PushArgs pushArgs = new PushArgs();

        //源单标识
        pushArgs.setSourceEntityNumber(scrEntryName);
        //目标单标识 pur_receivebill
        pushArgs.setTargetEntityNumber(targetEntryName);
        //是否生成下推报告--审计跟踪是否记录不支持下推数据
        pushArgs.setBuildConvReport(true);
        //参数设置是否有下推权限-- 校验是否有目标单的新增权限才能下推成功
        pushArgs.setHasRight(false);
        //转换规则 参数的话直接看相同服务端插件的转换规则配置
        pushArgs.setRuleId(ruleId);
        //生成目标单数据包后是否直接保存
        pushArgs.setAutoSave(true);
        // The selected rows decide which source bills and entries are pushed.
        pushArgs.setSelectedRows(selectedRows);
        return pushArgs;
    }


    /**
     * 小写名称转换为首字母大写
     * @param entityid
     * @return
     */
    public static String convertStringName(String entityid){
        // Turns an underscore-separated id into joined capitalised segments, e.g. "bd_material"
        // gives "BdMaterial". Every segment between underscores must be non-empty, since its first
        // character is always taken; trailing underscores are dropped by split.
        String[] spiltStrArr = entityid.split("_");
        StringBuilder infoname = new StringBuilder();
        String spiltStr;
        String firstStr;
        for(int i = 0; i < spiltStrArr.length; i++){
            spiltStr = spiltStrArr[i];
            firstStr = spiltStr.substring(0, 1).toUpperCase();
            if(spiltStr.length()>1){
                firstStr += spiltStr.substring(1);
            }
            infoname.append(firstStr);
        }
        return infoname.toString();
    }

    /**
     * 判断一个集合是否为另一个集合的字集
     * @param parent    父集合
     * @param children  子集合
     * @return  true 是父集合的字集
     */
    public static <E> boolean isSubList(List<E> parent, List<E> children){
        // Works on de-duplicated copies, so neither input is changed and repeated elements count
        // once.
        List<E> parent1 = new ArrayList<>();
        parent1.addAll(parent.stream().distinct().collect(Collectors.toList()));
        List<E> children1 = new ArrayList<>();
        children1.addAll(children.stream().distinct().collect(Collectors.toList()));
        // The result is true only when every distinct child was found in the parent and the parent
        // has more distinct elements: parent [a,b,c] with children [a,b] gives differ 1 and one
        // remaining element, so true; children [a,d] leave two, so false; equal sets give differ
        // 0, so false; empty children with a non-empty parent give true.
        int differ = parent1.size() - children1.size();
        parent1.removeAll(children1);
        return differ>0 && differ == parent1.size();
    }

    /**
     * 获取字符串中的所有数字
     *
     * @param str
     * @return
     */
    public static List<String> getNum(String str){
        // Returns every digit run in order as strings, keeping leading zeros; "ab012cd34" gives
        // ["012","34"]. A string with no digits gives an empty list.
        List<String> nums = new LinkedList<>();
        Matcher m = NUM_PATTERN.matcher(str);
        while(m.find())
            nums.add(m.group());
        return nums;
    }

    /**
     * 集合转换为带单引号、逗号分隔的字符串
     *
     * @param strSet
     * @return
     */
    public static <T> String convertCollectionToString(Collection<T> strSet){
        // Wraps each element's string form in single quotes and joins them with commas, e.g. [a,b]
        // gives "'a','b'"; null or empty input gives "".
        StringBuilder sb = new StringBuilder();
        int i = 0;
        if(CollectionUtils.isNotEmpty(strSet)){
            for(T code:strSet){
                if(i == 0){
                    sb.append("'").append(code).append("'");
                }else{
                    sb.append(",").append("'").append(code).append("'");
                }
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * 集合转换为逗号分隔的字符串(不带引号)
     *
     * @param strSet
     * @return
     */
    public static <T> String convertSetToStringNoDex(Collection<T> strSet){
        // Same join as above without quotes, e.g. [1,2] gives "1,2"; also used by convertSqlField
        // to join aliased fields.
        StringBuilder sb = new StringBuilder();
        int i = 0;
        if(CollectionUtils.isNotEmpty(strSet)){
            for(T code:strSet){
                if(i == 0){
                    sb.append(code);
                }else{
                    sb.append(",").append(code);
                }
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * Reads the remaining rows from the cursor's current position into JSON objects keyed by
     * lower-cased column name; the caller keeps ownership of the ResultSet and must close it.
     */
    public static List<JSONObject> parseSqlToList(ResultSet rs) throws SQLException {
        ResultSetMetaData metaData = rs.getMetaData();
        List<JSONObject> ret = new ArrayList<>(metaData.getColumnCount());
        List<String> listHead = new ArrayList<>(metaData.getColumnCount());
        for(int i=1 ; i<=metaData.getColumnCount() ; i++) {
            // Lower-casing uses Locale.ROOT so keys are the same whatever the default locale;
            // columns with the same name map to one key, and the last value read wins.
            String string = metaData.getColumnName(i).toLowerCase(Locale.ROOT);
            listHead.add(string);
        }
        while (rs.next()) {
            JSONObject listRs = new JSONObject();
            for (int i=1; i<=listHead.size(); i++) {
                listRs.put(listHead.get(i-1), rs.getObject(i));
            }
            ret.add(listRs);
        }
        return ret;
    }

    /**
     * 将字段的转换为数据库sql查询字段形式,重新给字段命名别名
     *  例: bd_material.number => bd_material.number as bd_material_number
     * @param fieldSql   例:bd_material.number,bd_material.name
     * @return   例:bd_material.number as bd_material_number,bd_material.name as bd_material_name
     */
    public static String convertSqlFieldByStr(String fieldSql){
        // Splits only on commas and does not trim, so spaces after commas stay part of the field
        // names.
        return convertSqlField(fieldSql.split(","));
    }

    /**
     * 将字段的转换为数据库sql查询字段形式,重新给字段命名别名
     * 例: bd_material.number => bd_material.number as bd_material_number
     * @param fieldNames   例:bd_material.number,bd_material.name
     * @return   例:bd_material.number as bd_material_number,bd_material.name as bd_material_name
     */
    public static String convertSqlField(String... fieldNames){
        return convertSetToStringNoDex(Arrays.stream(fieldNames).map(item -> {
            String fieldStr = item ;
            // The split length is zero only for an item made up of dots alone; any other item gets
            // an alias, including one with no dot, so "billno" becomes "billno as billno".
            String[] split = item.split("\\.");
            if(split.length > 0){
                fieldStr = fieldStr + " as " ;
                fieldStr = fieldStr + item.replaceAll("\\.", "_");
                return fieldStr;
            }
            return fieldStr;
        }).collect(Collectors.toList()));
    }

    /**
     * 获取月份的第一天和最后一天
     * @param period
     * @return 大小是2的数组,0是月份的第一天，1是月份的最后一天
     */
    public static Date[] getStartAndEndDateByMonth(Date period){
        // Both bounds use the default time zone and the year and month of period; the start is day
        // 1 at 00:00:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(period);
        Calendar startCal = Calendar.getInstance();
        startCal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                1, 0, 0, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        Calendar endCal = Calendar.getInstance();
        // The last day comes from the period's own month, so February of a leap year ends on day
        // 29; only the milliseconds of the start bound are reset to zero.
        endCal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.getActualMaximum(Calendar.DATE), 23, 59, 59);
        Date[] dates = {startCal.getTime(), endCal.getTime()};
        return dates;
    }
    
    /**
     * 根据下拉字段的值获取描述 name
     * @param dt
     * @param fieldKey
     * @param value
     * @return
     */
    public static String getComboItemProp(DynamicObjectType dt, String fieldKey, String value) {
        // Finds the first property with the given name; a missing or non-combo property gives "".
        DataEntityPropertyCollection propertys = dt.getProperties();
        Optional<IDataEntityProperty> opt = propertys.stream().filter(item -> fieldKey.equals(item.getName())).findFirst();
        if(opt.isPresent()) {
            IDataEntityProperty property = opt.get();
            if(property instanceof ComboProp) {
                ComboProp prop = (ComboProp) property;
                return getComboItemProp(prop, value);
            }
            return "";
        }else {
            return "";
        }
    }
    
    /**
     * 获取下拉项的值对应描述
     * @param prop
     * @param value 
     * @return
     */
    public static String getComboItemProp(ComboProp prop, String value) {
        List<ValueMapItem> comboItems = prop.getComboItems();
        // Matches the stored value with null-safe equality and returns the item's name in the
        // current locale, or "" when no item matches.
        Optional<ValueMapItem> itemOpt = comboItems.stream().filter(item -> StringUtils.equals(value, item.getValue())).findFirst();
        if(itemOpt.isPresent()) {
            return itemOpt.get().getName().getLocaleValue();
        }else {
            return "";
        }
    }

    /**
     * 获取单据快速访问路径
     * @param clientPath
     * @param formId
     * @param pkId
     * @return
     */
    public static String getGuestUrl(String clientPath, String formId, String pkId){
        // A blank clientPath falls back to the client context path of the current request; the id
        // and account are put into the query string exactly as given.
        RequestContext context = RequestContext.get();
        if(StringUtils.isBlank(clientPath)){
            clientPath = context.getClientFullContextPath();
        }
        String accountId = context.getAccountId();
        return String.format("%s?formId=%s&accountId=%s&userId=Guest&pkId=%s", clientPath, formId, accountId, pkId);
    }

    /**
     * 获取单据快速访问路径(含密文信息)
     * @param clientPath
     * @param formId
     * @param encrypt
     * @return
     */
    public static String getGuestUrlEncrypt(String clientPath, String formId, String encrypt){
        // Same as getGuestUrl, but sends the encrypt value as the last query parameter in place of
        // pkId.
        RequestContext context = RequestContext.get();
        if(StringUtils.isBlank(clientPath)){
            clientPath = context.getClientFullContextPath();
        }
        String accountId = context.getAccountId();
        return String.format("%s?formId=%s&accountId=%s&userId=Guest&encrypt=%s", clientPath, formId, accountId, encrypt);
    }


    /**
     * The date segment is the current server date in yyyyMMdd form; the template depends on
     * whether the upload-path config is set.
     */
    public static String getInvoiceDir(String type){
        RequestContext context = RequestContext.get();
        return String.format( !EafcUtil.isConfigFileUploadPath() ? FMT_ATT_PATH : FMT_ATT_PATH_1
                , context.getTenantId(), context.getAccountId(),
                DateUtils.formatDate(new Date(), "yyyyMMdd"), type);
    }

    public static String getArchiveDir(Object batchNum,Object period,Object orgNo, Object businessPath){
        RequestContext context = RequestContext.get();
        // The path segments go in the order org, batch, business path, not in the order of the
        // parameters.
        return String.format( !EafcUtil.isConfigFileUploadPath() ? ARCHIVE_ATT_PATH :ARCHIVE_ATT_PATH_1 , context.getTenantId(), context.getAccountId(),
                DateUtils.formatDate(new Date(), "yyyyMMdd"), orgNo, batchNum,businessPath);

    }

    /**
     * True for any non-blank path containing the eafc segment; null or blank gives false.
     */
    public static boolean isArchiveDir(String path){
        if(StringUtil.isNotBlank(path)){
            return path.contains(EAFC_SYMBOLS);
        }
        return false;
    }

    /**
     * Null, a blank string or any type other than String, Long, Integer or Short (e.g. BigDecimal)
     * gives 0; a non-numeric string throws NumberFormatException.
     */
    public static Long parseLong(Object objId) {
        if(objId==null)
            return 0L;
        else if(objId instanceof String){
            String idStr = (String) objId;
            if(StringUtils.isBlank(idStr))
                return 0L;
            return Long.parseLong(idStr);
        }
        else if(objId instanceof Long)
            return (Long) objId;
        else if(objId instanceof Integer)
            return Long.parseLong(objId.toString());
        else if(objId instanceof Short)
            return Long.parseLong(objId.toString());
        return 0L;
    }

    /**
     * Returns null for the form designer id and for an empty id; otherwise the watermark cached
     * for that form.
     */
    public static WaterMark getWaterMarkInfoFromSetting(String formPkId) {
        return !("ide_formdesigner".equals(formPkId)) && !kd.bos.dataentity.utils.StringUtils.isEmpty(formPkId)
                ? WaterMarkCache.loadFromCache(formPkId) : null;
    }

    /**
     * A null object returns null rather than an empty list; otherwise the saved objects are
     * returned.
     */
    public static List<DynamicObject> save(DynamicObject saveObj){
        if(saveObj == null){
            return null;
        }
        return privateSave(Collections.singletonList(saveObj));
    }

    public static void save(List<DynamicObject> saveObjs){
        if(saveObjs == null || saveObjs.isEmpty()){
            return;
        }
        // Groups by entity type name so that each SaveServiceHelper call receives objects of a
        // single type; the order of the groups is not defined, and the saved objects are not
        // returned.
        Map<String, List<DynamicObject>> groupingByObjs = saveObjs.stream().collect(Collectors.groupingBy(item -> item
                .getDynamicObjectType().getName()));
        groupingByObjs.forEach((key , dynamicObjects) ->{
            privateSave(dynamicObjects);
        });
    }

    public static void save(DynamicObject[] saveObjs){
        if(saveObjs == null || saveObjs.length == 0){
            return;
        }
        save(Arrays.asList(saveObjs));
    }

    private static List<DynamicObject> privateSave(List<DynamicObject> saveObjs){
        // Each returned element is cast to DynamicObject in the order the save service returns
        // them.
        Object[] retObjs = SaveServiceHelper.save(saveObjs.toArray(new DynamicObject[0]));
        List<DynamicObject> retDyObjs = new ArrayList<>();
        Arrays.stream(retObjs).forEach( item ->{
            retDyObjs.add((DynamicObject) item);
        });
        return retDyObjs;
    }


    /**
     * Null input is ignored; updates go through SaveServiceHelper.update, which is not the save
     * path used above.
     */
    public static void update(DynamicObject updateObj){
        if(updateObj == null){
            return;
        }
        privateUpdate(Collections.singletonList(updateObj));
    }

    public static void update(List<DynamicObject> updateObjs){
        if(updateObjs == null || updateObjs.isEmpty()){
            return;
        }

        // Groups by entity type name for the same reason as save, one update call per type.
        Map<String, List<DynamicObject>> groupingByObjs = updateObjs.stream().collect(Collectors.groupingBy(item -> item
                .getDynamicObjectType().getName()));
        groupingByObjs.forEach((key , dynamicObjects) ->{
            privateUpdate(dynamicObjects);
        });
    }

    public static void update(DynamicObject[] updateObjs){
        if(updateObjs == null || updateObjs.length == 0){
            return;
        }
        update(Arrays.asList(updateObjs));
    }

    private static void privateUpdate(List<DynamicObject> updateObjs){
        SaveServiceHelper.update(updateObjs.toArray(new DynamicObject[0]));
    }

    public static List<Version> getVersionInfos(){
        // 查询平台发布版本信息
        String sql = "select fid, fproductnumber, fversion, fupgradetime from t_bas_industry_version where fproductnumber in (?, ?);";
        Object[] params = {"cosmic_bos", "cosmic_biz"}; // 产品标识
        List<Version> versions = Collections.emptyList();
        try {
            // Any query failure is logged and the immutable empty list is returned, so callers
            // must not add to the result.
            versions = DB.query(DBRoute.meta, sql, params, resultSet -> {
                List<Version> result = new ArrayList<>(resultSet.getRow());
                while(resultSet.next()){
                    Version version = new Version();
                    version.setId(resultSet.getString("fid"));
                    version.setVersion(resultSet.getString("fversion"));
                    version.setProductNumber(resultSet.getString("fproductnumber"));
                    version.setUpgradeTime(resultSet.getDate("fupgradetime"));
                    result.add(version);
                }
                return result;
            });
        }catch(Exception ex){
            log.error("查询发布版本信息异常...", ex);
        }
        return versions;
    }

    /**
     * Prints max, total and free heap in MB; integer division truncates, e.g. 1536.9 MB prints as
     * 1536.
     */
    public static void readMemory(){
        Runtime runtime = Runtime.getRuntime();
        long maxMemory = runtime.maxMemory()/1024/1024;
        long freeMemory = runtime.freeMemory()/1024/1024;
        long totalMemory = runtime.totalMemory()/1024/1024;
        System.out.printf(ResManager.loadKDString("最大内存:%d mb,总内存:%d mb,可用内存:%d mb\n","EafcUtil_0","eafc-base"), maxMemory, totalMemory, freeMemory);
    }

    /**
     * msg is a format string whose placeholders take the display names of the given field keys, in
     * order; with no keys msg is returned without formatting.
     */
    public static String outTipMessage(AbstractFormPlugin plugin, String msg,String... fieldKeys){
        if(fieldKeys == null || fieldKeys.length == 0)
            return msg;
        return String.format(msg,
                Arrays.stream(fieldKeys)
                        .map(key-> MetadataUtil.getFormFieldName(plugin, key))
                        .toArray());
    }

    /**
     * 流水号补齐位数，并且避免重复
     * @param havNums 已生成的流水号
     * @param dexNum 流水号前缀
     * @param initial 流水号初始值
     * @param digit 流水号位数
     * @return 新流水号
     */
    public static String complementNumStr(Set<String> havNums,String dexNum,int initial, int digit){
        if(dexNum == null)
            dexNum = "";
        // total is the count of distinct serials that fit in digit places; digit 3 gives 1000.
        long total = new Double(Math.pow(10, digit)).longValue();	//生成流水号的最大数量
        String format = "%0" + digit + "d";
        // When the set already holds at least total entries, the padded initial value is returned
        // without the prefix.
        if(havNums.size() >= total){	//已有流水号已超出现有号段长度
            log.error("已有流水号已超出现有号段长度{}",digit);
            return String.format(format, initial);
        }
        for(int i = initial; i < total; i++){
            String volume = dexNum + String.format(format,i);
            // Adds the prefixed candidate to the caller's set, so the set is changed and repeated
            // calls never return the same value; e.g. set {A001,A002}, prefix A, initial 1, digit
            // 3 gives A003.
            if(havNums.add(volume)){
                return volume;
            }
        }
        return String.format(format, initial);
    }

    /**
     * 流水号补齐位数，并且避免重复(查重时不含前缀)
     * @param havNums 已生成的流水号
     * @param dexNum 流水号前缀
     * @param initial 流水号初始值
     * @param digit 流水号位数
     * @return 新流水号
     */
    public static String complementNumNoRelStr(Set<String> havNums,String dexNum,int initial, int digit){
        if(dexNum == null)
            dexNum = "";
        long total = new Double(Math.pow(10, digit)).longValue();	//生成流水号的最大数量
        String format = "%0" + digit + "d";
        // Duplicates are checked on the serial alone: the set stores bare serials, so A001 and
        // B001 clash, and {001} with prefix B gives B002.
        for(int i = initial; i < total; i++){
            String serial = String.format(format,i);
            if(havNums.add(serial)){	//流水号未重复
                return dexNum + serial;
            }
        }
        // When every serial from initial upward is taken, the padded initial value is returned
        // without the prefix.
        return String.format(format, initial);
    }

    public static void useMemory(){
        Runtime runtime = Runtime.getRuntime();
        long maxMemory = runtime.maxMemory()/1024/1024;
        long freeMemory = runtime.freeMemory()/1024/1024;
        long totalMemory = runtime.totalMemory()/1024/1024;
        // Used memory is total minus free heap, in whole MB.
        System.out.printf(ResManager.loadKDString("最大内存:%d mb,使用内存:%d mb\n","EafcUtil_1","eafc-base"), maxMemory, totalMemory - freeMemory);
    }

    public static boolean isConfigFileUploadPath(){
        // Any non-empty file_upload_path_config value selects the templates with suffix 1.
        return  StringUtil.isNotEmpty(ConfigHelper.getValue("file_upload_path_config"));
    }

    public static String replaceSpeSymbol(String str){

        // Replaces each of the four symbols with an underscore, e.g. "a=b+c#" gives "a_b_c_"; str
        // must not be null.
        for(int i=0;i<EafcUtil.SPECIAL_SYMBOLS.length;i++){
            if(str.contains(EafcUtil.SPECIAL_SYMBOLS[i])){
                str = str.replace(EafcUtil.SPECIAL_SYMBOLS[i],"_");
            }
        }
        return str;
    }

    /**
     * Holds one version row read by getVersionInfos; the constructor is package-private, so it is
     * created only from inside this package.
     */
    public static class Version{
        private String id;
        /**
         * Backs getVersion and setVersion and receives the fversion column.
         */
        private String ownVersion;
        private String productNumber;
        private Date upgradeTime;

        Version(){
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVersion() {
            return ownVersion;
        }

        public void setVersion(String ownVersion) {
            this.ownVersion = ownVersion;
        }

        public String getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(String productNumber) {
            this.productNumber = productNumber;
        }

        public Date getUpgradeTime() {
            return upgradeTime;
        }

        public void setUpgradeTime(Date upgradeTime) {
            this.upgradeTime = upgradeTime;
        }
    }

}
