/*
 * Groups unbound bills of one business type, archive org and book type into volumes according to
 * an auto-volume scheme, and orders the bills inside a volume. The constructor resolves the bill
 * form and the matching scheme once, and every instance method reads that shared state. autoVolume
 * queries candidate bills, groups them by the scheme's control fields into DetailDto keys and
 * drops groups that fail the equal or not-equal conditions. saveGroupMap then creates or reuses a
 * volume per group, binds the bills to it page by page, saves it and may box it. The sortInVolume
 * methods load a volume's bills and order them by scheme sort rows, scan time or default rules.
 */
package kd.eafc.common.helper;

import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.dlock.DLock;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.DateProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.IntegerProp;
import kd.bos.entity.property.TextProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.category.CategorySchemeRow;
import kd.eafc.common.category.ManagementStandard;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.collect.EafcAutovolumeSchemeConstant;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.constant.fm.FpyBehaviorLogConstant;
import kd.eafc.common.dto.category.SchemeBookDto;
import kd.eafc.common.interfaces.IDataPagerExec;
import kd.eafc.common.service.BehaviorSaveService;
import kd.eafc.common.service.ICustomArcMetaGen;
import kd.eafc.common.service.IVolumeService;
import kd.eafc.common.service.IVoucherVolumeBoxService;
import kd.eafc.common.service.impl.CustomArcMetaGenImpl;
import kd.eafc.common.service.impl.VolumeServiceImpl;
import kd.eafc.common.service.impl.VoucherVolumeBoxServiceImpl;
import kd.eafc.common.util.DataPagerExecHelper;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.MetadataUtil;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.VolumeUtil;

import org.apache.commons.collections.CollectionUtils;

/**
 * An instance is tied to one org, book type and business type; the constructor fills these fields
 * and the scheme, and the grouping, naming and sorting methods all read them.
 */
public class AutoVolumeHelper {

    private static final Log logger = LogFactory.getLog(AutoVolumeHelper.class);

    private Long arcOrgId;

    private Long bookTypeId;

    private String businessType;

    /**
     * Form id taken from the business type's eafc_billid; every bill query in this class runs
     * against this form.
     */
    private String businessFormId;

    /**
     * Primary key of the business type row whose number equals businessType; used to select the
     * scheme and as the category row key when a volume is created.
     */
    private Long businessId;

    /**
     * Only written into log messages.
     */
    private String batchNumber;

    /**
     * 归档范围
     */
    private DynamicObject scheme;

    /**
     * Metadata of businessFormId, used by getVolumeName to find each field's property type.
     */
    private MainEntityType busDt;

    /**
     * Compared with VolumeMode.VAR_1 in checkAutoVolumeScheme and written to saved volumes as
     * fpy_volume_mode.
     */
    private String volumeMode;

    /**
     * Type codes for SortDto.type; a new SortDto starts as SORT_TYPE_TEXT, and
     * SORT_TYPE_VOUCHER_TYPE_NUM makes the loaders also fetch eafc_vouchernum.
     */
    public static final Integer SORT_TYPE_TEXT = 1;
    public static final Integer SORT_TYPE_DATE = 2;
    public static final Integer SORT_TYPE_COMBO = 3;
    public static final Integer SORT_TYPE_TEXT_NUM = 4;
    public static final Integer SORT_TYPE_NUM = 5;
    public static final Integer SORT_TYPE_VOUCHER_TYPE_NUM = 6;



    /**
     * The constructor does database work: it resolves the business type, then the scheme and
     * entity metadata from it, so businessId and businessFormId are set before getSchemes and the
     * metadata lookup run.
     */
    public AutoVolumeHelper(Long arcOrgId,Long bookTypeId,String businessType,String batchNumber,String volumeMode) {
        this.arcOrgId = arcOrgId;
        this.bookTypeId = bookTypeId;
        this.businessType = businessType;
        // The business type is found by number; its eafc_billid names the form that holds the
        // bills.
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle("eafc_business_type", "id,eafc_billid",
                new QFilter("number","=",businessType).toArray());
        this.businessFormId = dynamicObject.getString("eafc_billid");
        this.businessId = dynamicObject.getLong("id");
        this.batchNumber = batchNumber;
        // May be null; autoVolume and getVolumeName pass it through checkAutoVolumeScheme, and
        // sortInVolumeFile tests it directly before reading entries.
        this.scheme = getSchemes(arcOrgId, businessId);
        this.busDt = EntityMetadataCache.getDataEntityType(businessFormId);
        this.volumeMode = volumeMode;
    }



    /**
     * 获取凭证字段排序
     * @param billIds 为空获取是字段为条件进行的查询
     * @param inputSql
     * @param volumeId
     */
    public DynamicObject[] sortInVolumeFile(Long volumeId, List<Object> billIds,String inputSql){
        // Returns the volume's bills ordered by the scheme's sort rows when there are any,
        // otherwise by VolumeUtil's file serial order. Bills come from billIds when that list is
        // non-empty, otherwise from every bill whose eafc_volume_relationid equals volumeId.
        DynamicObject[] billObjs = null;
        // Fields every result carries; sort fields are appended while sortList is built, and the
        // comma-separated inputSql fields are merged in afterward with duplicates dropped.
        List<String> needSql = new ArrayList<>(Arrays.asList(
                "id","eafc_volume","eafc_file_code","createtime"
        ));
        // Scheme sort rows drive the ordering only when a scheme exists and has at least one sort
        // row.
        if (scheme != null && !scheme.getDynamicObjectCollection("eafc_sort_entryentity").isEmpty()){
            // Holds sortable field definitions keyed by the upper-cased business type number.
            Map<String, List<SortDto>> autoVolumeSortMap = EafcCollectConstant.getAutoVolumeSortMap();
            String businessType = this.businessType.toUpperCase(Locale.ROOT);
            List<SortDto> sortDtos = autoVolumeSortMap.get(businessType);
            DynamicObjectCollection sortEntrys = scheme.getDynamicObjectCollection("eafc_sort_entryentity");
            // Indexes the definitions by field; when two share a field, the first one is kept.
            Map<String, SortDto> sortDtoMap = sortDtos.stream()
                    .collect(Collectors.toMap(SortDto::getField, dto -> dto, (a, b) -> a));
            // Keeps only scheme rows whose field has a definition and orders them by numeric
            // priority, a blank priority counting as 1. Example: rows with priority 2, blank and 1
            // give keys 2, 1, 1 and come out as blank, 1, 2, since the sort keeps encounter order
            // for equal keys.
            List<AutoVolumeHelper.SortDto> sortList = sortEntrys.stream()
                    .filter(row -> row != null && sortDtoMap.containsKey(row.getString("eafc_so_field")))
                    .sorted(Comparator.comparingInt(o ->
                            Integer.parseInt(StringUtil.isBlank(o.getString("eafc_so_priority")) ? "1" : o.getString("eafc_so_priority")))
                    ).map(row -> {
                        String field = row.getString("eafc_so_field");
                        String priority = row.getString("eafc_so_priority");
                        String rule = row.getString("eafc_so_sort_rule");
                        // copy() leaves the shared definition in the constant map untouched while
                        // this row's priority and rule are set on the copy.
                        SortDto dto = sortDtoMap.get(field).copy();
                        dto.setPriority(priority);
                        dto.setRule(rule);
                        // needSql grows inside the map step, so the select string has to be built
                        // after collect has run, as it is below.
                        needSql.add(field);
                        // Voucher-type ordering also needs the voucher number loaded.
                        if (SORT_TYPE_VOUCHER_TYPE_NUM.equals(dto.getType())) {
                            needSql.add("eafc_vouchernum");
                        }
                        return dto;
                    }).collect(Collectors.toList());
            DynamicObject[] volumeRelObjs = null;
            // Example: needSql of id, eafc_volume, eafc_file_code, createtime, eafc_period with
            // inputSql "id,billno" gives
            // "id,eafc_volume,eafc_file_code,createtime,eafc_period,billno".
            String sql = Stream.concat(needSql.stream(), Arrays.stream(inputSql.split(",")))
                    .distinct()
                    .collect(Collectors.joining(","));
            // Selection by id list takes priority over selection by volume.
            if (billIds != null && !billIds.isEmpty()) {
                volumeRelObjs = BusinessDataServiceHelper.load(businessFormId, sql, new QFilter("id","in",billIds).toArray());
            }else {
                volumeRelObjs = BusinessDataServiceHelper.load(businessFormId, sql, new QFilter("eafc_volume_relationid","=",volumeId).toArray());
            }
            // The comparator receives sortList already in priority order; how each type is
            // compared is up to VolumeUtil.VolumeSortComparator.
            DynamicObject[] sortArray = Arrays.stream(volumeRelObjs)
                    .sorted(new VolumeUtil.VolumeSortComparator(sortList))
                    .toArray(DynamicObject[]::new);

            return sortArray;

        }else {
            // Without sort rows the same field merge is used, ids are loaded through QueryUtil,
            // and the order comes from VolumeUtil.getSortFileVolumeSerialNo.
            String sql = Stream.concat(needSql.stream(), Arrays.stream(inputSql.split(",")))
                    .distinct()
                    .collect(Collectors.joining(","));
            if (billIds != null && !billIds.isEmpty()) {
                billObjs = QueryUtil.loadDynamicObjectListById(businessFormId, sql, billIds).toArray(new DynamicObject[0]);
            }else {
                billObjs = BusinessDataServiceHelper.load(businessFormId, sql, new QFilter("eafc_volume_relationid","=",volumeId).toArray());
            }
            return VolumeUtil.getSortFileVolumeSerialNo(billObjs).toArray(new DynamicObject[0]);
        }
    }

    /**
     自定义扫描时间排序
     **/
    public DynamicObject[] sortInVolumeTime(Long volumeId, List<Object> billIds, String inputSql){
        // Orders bills by their scan records: the bills are loaded, their eafc_scan_voucher rows
        // are sorted by eafc_time_millis, and each scan row is mapped back to its bill.
        String sql;
        // A non-empty inputSql is merged with the four base fields in insertion order without
        // duplicates; otherwise every field of the form is selected.
        if (inputSql != null && !inputSql.isEmpty()) {
            Set<String> needFields = new LinkedHashSet<>(Arrays.asList(
                    "id","eafc_volume","eafc_file_code","createtime"));
            needFields.addAll(Arrays.asList(inputSql.split(",")));
            sql = String.join(",", needFields);
        } else {
            sql = EafcUtil.getAllFieldSql(businessFormId);
        }

        DynamicObject[] volumeRelObjs = (billIds != null && !billIds.isEmpty()) ?
                BusinessDataServiceHelper.load(businessFormId, sql, new QFilter("id", "in", billIds).toArray()) :
                BusinessDataServiceHelper.load(businessFormId, sql, new QFilter("eafc_volume_relationid", "=", volumeId).toArray());

        // No bills means no scan lookup and an empty array rather than null.
        if (volumeRelObjs == null || volumeRelObjs.length == 0) {
            return new DynamicObject[0];
        }

        // Keyed by id so each scan row can be matched back to its bill in a single lookup.
        Map<Long, DynamicObject> idToVolumeRelObjMap = Arrays.stream(volumeRelObjs)
                .collect(Collectors.toMap(obj -> obj.getLong("id"), obj -> obj));

        // Ids go into the scan filter as strings, while the map above is keyed by long and the
        // lookup below reads eafc_voucher_id as a long.
        List<String> baseIds = Arrays.stream(volumeRelObjs)
                .map(obj -> obj.getString("id"))
                .collect(Collectors.toList());

        DynamicObject[] scanVoucher = BusinessDataServiceHelper.load("eafc_scan_voucher",
                "eafc_voucher_id,currenttime,eafc_time_millis",
                new QFilter("eafc_voucher_id", "in", baseIds).toArray()
        );

        // Ascending by millisecond scan time, so the earliest scan comes first.
        DynamicObject[] sortedScanVoucher = Arrays.stream(scanVoucher)
                .sorted(Comparator.comparing(o -> o.getLong("eafc_time_millis")))
                .toArray(DynamicObject[]::new);

        // Bills come out in scan order; scan rows without a matching bill are dropped, bills
        // without any scan row do not appear, and a bill with two scan rows appears twice.
        List<DynamicObject> sortDynamicObject = Arrays.stream(sortedScanVoucher)
                .map(o -> idToVolumeRelObjMap.get(o.getLong("eafc_voucher_id")))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        return sortDynamicObject.toArray(new DynamicObject[0]);
    }


    /**
     * 没有关联归档范围获取凭证字段排序
     * @param volumeId
     * @param inputSql
     */
    public DynamicObject[] sortInVolumeFileDefault(Long volumeId, String inputSql){
        // For a volume without scheme sort rows: business type PZ, in any case, is ordered by
        // voucher type ascending with SORT_TYPE_VOUCHER_TYPE_NUM, which needs eafc_voucher_type
        // and eafc_vouchernum loaded; other types use VolumeUtil's serial order.
        List<String> needSql = new ArrayList<>(Arrays.asList(
                "id","eafc_volume","eafc_file_code","createtime"
        ));
        if ("PZ".equalsIgnoreCase(businessType)) {
            needSql.add("eafc_voucher_type");
            needSql.add("eafc_vouchernum");
        }
        String sql = Stream.concat(needSql.stream(), Arrays.stream(inputSql.split(",")))
                .distinct()
                .collect(Collectors.joining(","));
        DynamicObject[] billObjs = BusinessDataServiceHelper.load(businessFormId, sql, new QFilter("eafc_volume_relationid","=",volumeId).toArray());
        // A null or empty load returns an empty array rather than null.
        if (billObjs != null && billObjs.length != 0) {
            if ("PZ".equalsIgnoreCase(businessType)) {
                // A one-rule comparator built in code rather than read from the scheme.
                SortDto voucherSort = new SortDto("eafc_voucher_type");
                voucherSort.setType(SORT_TYPE_VOUCHER_TYPE_NUM);
                voucherSort.setRule("asc");
                return Arrays.stream(billObjs)
                        .sorted(new VolumeUtil.VolumeSortComparator(Arrays.asList(voucherSort)))
                        .toArray(DynamicObject[]::new);
            }else {
                return VolumeUtil.getSortFileVolumeSerialNo(billObjs).toArray(new DynamicObject[0]);
            }
        } else {
            return new DynamicObject[0];
        }
    }

    /**
     * 必须有手调规则才需要调用此方法
     * @param scheme
     * @return
     */
    public static boolean hasManualRule(DynamicObject scheme){
        // True when at least one grouping row of the scheme has set_manual_rule; a null scheme or
        // a scheme without grouping rows gives false.
        if (scheme == null){
            return false;
        }
        DynamicObjectCollection entrys = scheme.getDynamicObjectCollection("eafc_entryentity");
        if (entrys == null || entrys.isEmpty()) {
            return false;
        }
        return entrys.stream().anyMatch(entry -> entry.getBoolean("set_manual_rule"));
    }


    /**
     * Decides whether the scheme may drive auto grouping: it must exist, must have
     * eafc_is_auto_pack_vol set when the mode equals VolumeMode.VAR_1, and must have at least one
     * grouping row. volumeMode must not be null, since equals is called on it.
     */
    public static boolean checkAutoVolumeScheme(DynamicObject scheme,String volumeMode){
        // 没有归档范围
        if (scheme == null){
            return false;
        }
        // 设置了手动装订时不生效
        if (volumeMode.equals(EafcVolumeConstant.VolumeMode.VAR_1.getValue()) && !scheme.getBoolean("eafc_is_auto_pack_vol")){
            return false;
        }

        // 没有设置分组规则不生效
        DynamicObjectCollection schemeEntrys = scheme.getDynamicObjectCollection("eafc_entryentity");
        if (schemeEntrys.isEmpty()) {
            return false;
        }
        return true;
    }




    /**
     * 自动装订方法入口
     */
    public void autoVolume(QFilter beforeFilter) {
        // Works on a copy so the conditions added below are not added to the caller's filter
        // object.
        QFilter copyFilter = beforeFilter.copy();
        // 根据数据状态，范围，组织，归档类型 查询单据(eafc_base_bill)
        List<String> dataStatusList = Arrays.asList(
                EafcBaseBillConstant.DataStauts.VAR_2.getValue(),
                EafcBaseBillConstant.DataStauts.VAR_12.getValue()
        );
        // Candidate bills have this business type, org and book type, one of the two listed data
        // statuses, and no volume yet (relation id 0 or null).
        QFilter fileFilter = copyFilter.and("eafc_business", "is not null",null)
                .and("eafc_business.number", "=", businessType)
                .and("eafc_arcorg.id", "=", arcOrgId)
                .and("eafc_data_stauts","in",dataStatusList)
                .and("eafc_book_type.id","=",bookTypeId)
                .and(new QFilter("eafc_volume_relationid","=",0L).or("eafc_volume_relationid","is null",0L))
                ;

        // 判断scheme 的有效性
        if (! checkAutoVolumeScheme(scheme,volumeMode)) {
            return;
        }

        // Each grouping row with set_control_rule becomes a group field; rows whose condition is
        // equal or not-equal also record their allowed or banned values from the sub-entries.
        DynamicObjectCollection schemeEntrys = scheme.getDynamicObjectCollection("eafc_entryentity");

        // 获取到设置条件
        MainEntityType entityType = EntityMetadataCache.getDataEntityType(businessFormId);
        // Field name to the values a group's value must match (equal map) or must not match
        // (not-equal map); a later row for the same field replaces the earlier list.
        Map<String,List<Object>> equalKeyMap = new HashMap<>();
        Map<String,List<Object>> noEqualKeyMap = new HashMap<>();
        List<String[]> fieldList;
        if (CollectionUtils.isNotEmpty(schemeEntrys)) {
            fieldList = new ArrayList<>(schemeEntrys.size());
            for (int i = 0; i < schemeEntrys.size(); i++) {
                DynamicObject entry = schemeEntrys.get(i);
                // Rows without the control flag add neither a group field nor a condition.
                if (entry.getBoolean("set_control_rule")) {
                    String archField = entry.getString("eafc_arch_field");
                    DynamicProperty property = MetadataUtil.getDynamicPropertyByField(entityType, archField);
                    // A field whose property class has no FieldRelationEnum match is not grouped
                    // on, though its condition values are still recorded below.
                    FieldRelationEnum findEnum = FieldRelationEnum.findType(property);
                    if (findEnum != null) {
                        fieldList.add(new String[]{archField, findEnum.getKey()});
                    }
                    String archCondition = entry.getString("eafc_arch_condition");
                    DynamicObjectCollection subEntitys = entry.getDynamicObjectCollection("eafc_subentryentity");
                    // Each sub-entry names its own value column in eafc_auto_use_field, so the
                    // value is read from whichever typed column that row uses.
                    List<Object> detailList = subEntitys.stream()
                            .map(item -> item.get(item.getString("eafc_auto_use_field")))
                            .collect(Collectors.toList());
                    // 所有字段
                    if (!EafcAutovolumeSchemeConstant.ArchCondition.VAR_1.getValue().equals(archCondition)){
                        // 等于
                        if (EafcAutovolumeSchemeConstant.ArchCondition.VAR_2.getValue().equals(archCondition)) {
                            equalKeyMap.put(archField,detailList);
                        }else if (EafcAutovolumeSchemeConstant.ArchCondition.VAR_3.getValue().equals(archCondition)){
                            // 不等于
                            noEqualKeyMap.put(archField,detailList);
                        }
                    }
                }
            }
        }else {
            fieldList = new ArrayList<>();
        }
        // Without any usable group field nothing is grouped or bound.
        if (fieldList.isEmpty()) {
            return;
        }
        // Keeps fieldList's order; the names become the select list and the entry-key source.
        List<String> fieldKeyList = fieldList.stream().map(item -> item[0]).collect(Collectors.toList());
        // 组装收集字段 所有字段
        String fieldQuerySql = String.join(",", fieldKeyList);
        // 获取所有分录字段
        List<String> entryKeys = getEntryKeysByFieldList(fieldKeyList);
        // Fields written with a dot belong to an entry; its seq is selected too, because a query
        // over entry fields returns one row per entry line.
        String seqQuerySql = "";
        if (!entryKeys.isEmpty()) {
            // 拼接一下seq
            seqQuerySql = "," + String.join(",",entryKeys.stream().map(item -> item + ".seq").toArray(String[]::new));
        }
        //  根据范围，组织，归档类型,联查fileFilter 查询所需要的单据并申请 组(id,  eafc_period, eafc_business.id, eafc_data_stauts)
        List<DynamicObject> periodList = QueryServiceHelper.query(businessFormId, "id,eafc_period,eafc_business.id,eafc_data_stauts,"
                        + fieldQuerySql + seqQuerySql
                , fileFilter.toArray());
        if (periodList.isEmpty()) {
            return;
        }

        // Collapses per-entry-line rows: with entry fields, only rows whose seq under the first
        // entry key reads 0 are kept, and repeatSet admits each bill id once. Example: a bill
        // returned as rows with seq 0, 1 and 2 keeps only the seq 0 row.
        List<DynamicObject> dealPeriodList = new ArrayList<>();
        Set<Long> repeatSet = new HashSet<>();
        periodList.forEach(item -> {
            long id = item.getLong("id");
            if (entryKeys.isEmpty()) {
                dealPeriodList.add(item);
            }else {
                // 判断分录
                String entryKey = entryKeys.get(0);
                String entrySeq = entryKey + ".seq";
                if (item.getInt(entrySeq) == 0 && repeatSet.add(id)) {
                    dealPeriodList.add(item);
                }
            }
        });

        // 查询凭证档案业务类型
        DynamicObject[] businessTypes =
                BusinessDataServiceHelper.load("eafc_business_type", "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_category,eafc_fcategory_code,eafc_businessname,eafc_storage_period,eafc_frecords_code,eafc_fuseing,eafc_fis_system,eafc_billid,eafc_businesstype,eafc_identification,eafc_businesscode,eafc_radiogroupfield,eafc_archive,fpy_layout_pre,fpy_layout_file,fpy_layout_report,fpy_layout_cateview,fpy_im_template,fpy_layout_volume", new QFilter("number", "=", "PZ").toArray());
        Long busId = (Long) businessTypes[0].getPkValue();

        // 根据设置条件分组 此处取出不等于的条件
        Map<DetailDto, List<DynamicObject>> groupTypeMap =
                dealPeriodList.stream().collect(Collectors.groupingBy(item ->
                        getGroupKey(entityType, fieldList, item)
                ));
        // Iterates over a copy of the keys because groups are removed from groupTypeMap inside the
        // loop.
        Set<DetailDto> detailDtos = new HashSet<>(groupTypeMap.keySet());
        for (DetailDto dto : detailDtos) {
            Map<String[], Object> detMap = dto.getMap();
            // A group survives only if each key field passes: its converted value must equal at
            // least one value of the field's equal list and none of its not-equal list. Fields
            // with neither list pass. Example: equal list A, B and value C drops the group.
            boolean compareRet =
            detMap.keySet().stream().allMatch(fieldArr -> {
                boolean ret = true;
                String archField = fieldArr[0];
                String useField = fieldArr[1];
                Object value = detMap.get(fieldArr);
                // 判断是否是等于跟不等于
                List<Object> equalList = equalKeyMap.get(archField);
                if (equalList != null && !equalList.isEmpty()) {
                    // 只要有一个不为真就为假
                    if (equalList.stream().noneMatch(obj ->
                            StringUtil.equals(convertValue(entityType,useField,archField,value), convertValue(entityType,useField,archField,obj)))) {
                        ret = false;
                    }
                }
                List<Object> noEqualList = noEqualKeyMap.get(archField);
                if (noEqualList != null && !noEqualList.isEmpty()) {
                    // 只要有一个为真就为false
                    if (noEqualList.stream().anyMatch(obj ->
                            StringUtil.equals(convertValue(entityType,useField,archField,value), convertValue(entityType,useField,archField,obj)))) {
                        ret = false;
                    }
                }
                return ret;
            });
            if (!compareRet) {
                groupTypeMap.remove(dto);
            }
        }
        // Only groups that passed the conditions reach volume creation.
        saveGroupMap(groupTypeMap);
    }

    /**
     * Returns the distinct entry names of dotted fields in first-seen order. Example: eafc_period,
     * en.a, en.b gives en.
     */
    private static List<String> getEntryKeysByFieldList(List<String> fieldList) {
        return fieldList.stream()
                .filter(item -> item.split("\\.").length > 1)
                .map(item -> item.split("\\.")[0])
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * For each group, picks year and month from its latest-period bill, creates or reuses a
     * volume, binds the bills in pages of 1000, then saves the volume. A failed save unbinds the
     * bills again; a successful one may box the volume. Saved volumes get their book info updated
     * in one pass at the end.
     */
    private void saveGroupMap(Map<DetailDto, List<DynamicObject>> groupTypeMap) {
        ICustomArcMetaGen metaGen = new CustomArcMetaGenImpl();
        // Set once any group reaches volume creation; it decides whether the final book-info pass
        // runs.
        AtomicBoolean havAutoVolume = new AtomicBoolean(false);
        // 统计自动组卷信息
        Set<Long> autoVolumeIds = new HashSet<>();

        for (Map.Entry<DetailDto, List<DynamicObject>> entry : groupTypeMap.entrySet()) {
            DetailDto typeDto = entry.getKey();
            List<DynamicObject> groupList = entry.getValue();
            // The maximum under BillPeriodComparator supplies the period that dates the volume; a
            // group with no such bill is skipped.
            DynamicObject periodDyObj = groupList.stream().max(new VolumeUtil.BillPeriodComparator()).orElse(null);
            if (periodDyObj == null) {
                continue;
            }
            Date period = periodDyObj.getDate("eafc_period");
            // 取最晚会计期间的期间年月
            // 财年和期间
            String year = DateUtils.getYear(period) + "";
            // One is added to DateUtils.getMonth here, and createVolume subtracts one again before
            // setting the Calendar month.
            String month = DateUtils.getMonth(period) + 1 + "";
            String[] splitDate = new String[]{year, month};
            Map<String , Object> paramsMap = new HashMap<>();
            // 直接产生卷
            CategoryManagerHelper helper = new CategoryManagerHelper(arcOrgId, bookTypeId);
            CategoryScheme categoryScheme = helper.defaultScheme();
            // 生成卷
            DynamicObject firstBillDyObj = groupList.get(0);
            DynamicObject volumeObj = createVolume(splitDate,categoryScheme, businessId, arcOrgId, bookTypeId,typeDto,metaGen,firstBillDyObj);
            havAutoVolume.set(true);
            // A volume without an id ends the whole method here, so the remaining groups and the
            // final book-info pass do not run.
            if (volumeObj.getLong("id") == 0) {
                return;
            }
            // 拆分成1000条分页循环组卷
            DataPagerExecHelper<DynamicObject> dataHelper = new DataPagerExecHelper<>(groupList, 1000,paramsMap);
            // 单据分组 进行遍历
            dataHelper.execProvidePager(new IDataPagerExec<DynamicObject>(){
                @Override
                public void pageProvideList(List<DynamicObject> pageList, Map<String, Object> params, int start, int end) {
                    // The page's bill ids are used directly as eafc_base_bill ids.
                    List<Long> businessIds = pageList.stream().map(item -> item.getLong("id")).collect(Collectors.toList());
                    // 查询单据，并修改 组卷id
                    DynamicObject[] baseBillArr = BusinessDataServiceHelper.load("eafc_base_bill",
                            "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_entryfile.eafc_file_order,eafc_entryfile.eafc_file_source,eafc_entryfile.eafc_scan_type,eafc_entryfile.fpy_collect_type,eafc_entryfile.fpy_file_creater,eafc_entryfile.fpy_rotation_angle,eafc_entryfile.fpy_file_label,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status",
                            new QFilter("id", "in",businessIds ).toArray());
                    // Each bill gets the volume's pk, the volume number and status
                    // DataStauts.VAR_3. When auto sign is on or signing is off, entity status 2
                    // sets sign status 1, and entity status 1 with an empty sign status gets 2.
                    Arrays.stream(baseBillArr).forEach(item -> {
                        item.set("eafc_volume_relationid", volumeObj.getPkValue());
                        item.set("eafc_volume", volumeObj.getString("eafc_eafc_volume"));
                        item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
                        // Both config flags are read again for every bill inside the loop.
                        boolean autoSign = ConfigHelper.getSysConfig("eafc_auto_sign");
                        boolean openSign = ConfigHelper.getSysConfig("eafc_open_sign");
                        if (autoSign || !openSign){
                            // 子卷 父卷的签章状态跟着变化
                            if ("2".equals(item.getString("eafc_entity_status"))) {
                                item.set("eafc_sign_status", "1");
                            }
                            if ("1".equals(item.getString("eafc_entity_status")) && StringUtils.isEmpty(item.getString("eafc_sign_status"))) {
                                item.set("eafc_sign_status", "2");
                            }
                        }
                    });
                    // 文件版本其他相关状态修改
                    VolumeUtil.syncBaseBillData(baseBillArr);
                    // 行为日志
                    BehaviorSaveService.saveBehavior(baseBillArr, FpyBehaviorLogConstant.Behavior.VAR_4.getValue());
                }
            });

            // Status and mode are set only after all pages of the group have been bound.
            volumeObj.set("eafc_volume_stauts", EafcVolumeConstant.VolumeStauts.VAR_2.getValue());
            volumeObj.set("fpy_volume_mode", volumeMode);
            OperateOption operateOption = OperateOption.create();
            //控制 不在执行保存时更新案卷状态及对应卷册详情状态（已出库案卷、已销毁同步修改卷册状态成已归档）
            operateOption.setVariableValue("NO_UPDATE_BOOK_NUM", Boolean.TRUE.toString());
            //真正在归档立卷的时候需要执行校验流程
            operateOption.setVariableValue("EAFC_IS_INIT_SAVE", Boolean.TRUE.toString());
            OperationResult volumeOpResult = OperationServiceHelper.executeOperate("save", "eafc_volume", new DynamicObject[]{volumeObj}, operateOption);
            // On failure the error messages are joined with commas and logged, then each bill of
            // the group is reset: relation id 0, no volume number, status VAR_2 and a blank sign
            // status.
            if (!volumeOpResult.isSuccess()) {
                List<IOperateInfo> validateInfos = volumeOpResult.getAllErrorOrValidateInfo();
                String errMsg = "";
                if (validateInfos.size() > 0) {
                    List<String> collect = validateInfos.stream().map(item -> item.getMessage()).collect(Collectors.toList());
                    errMsg = StringUtil.join(collect, ",");
                }
                // 执行回滚
                logger.warn("调用案卷保存操作失败,开始回滚文件状态! 原因:" + errMsg);
                // A fresh pager with an empty params map walks the same group again in pages of
                // 1000.
                dataHelper = new DataPagerExecHelper<>(groupList, 1000,new HashMap<>());
                dataHelper.execProvidePager(new IDataPagerExec<DynamicObject>(){
                    @Override
                    public void pageProvideList(List<DynamicObject> pageList, Map<String, Object> params, int start, int end) {
                        List<Long> businessIds = pageList.stream().map(item -> item.getLong("id")).collect(Collectors.toList());
                        // 查询单据，并清除 组卷id
                        DynamicObject[] baseBillArr = BusinessDataServiceHelper.load("eafc_base_bill", "id,eafc_data_stauts,eafc_file_status," +
                                "eafc_file_code,eafc_check_result,eafc_inspect_status,eafc_business,eafc_volume_relationid,eafc_volume,eafc_remove_symbol,eafc_remove_reason,eafc_sign_status,eafc_entity_status", new QFilter("id", "in",businessIds ).toArray());
                        Arrays.stream(baseBillArr).forEach(item -> {
                            item.set("eafc_volume_relationid", 0L);
                            item.set("eafc_volume",null);
                            item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_2.getValue());
                            item.set("eafc_sign_status", "");
                        });
                        // 文件版本其他相关状态修改
                        VolumeUtil.syncBaseBillData(baseBillArr);
                    }
                });
                logger.warn("回滚文件状态成功! 批次号:{}",batchNumber);

            }else {
                // Only successfully saved volumes are collected for the final book-info pass.
                autoVolumeIds.add(volumeObj.getLong("id"));
                // 组盒
                if (scheme.getBoolean("eafc_is_pack_box_vol") && volumeObj.getLong("eafc_box") == 0) {
                    DynamicObject boxDyObj = BusinessDataServiceHelper.newDynamicObject("eafc_voucher_soft_box");
                    boxDyObj.set("eafc_arcorg", volumeObj.getDynamicObject("eafc_arcorg"));
                    boxDyObj.set("eafc_book_type", volumeObj.getDynamicObject("eafc_eafc_book_type"));
                    boxDyObj.set("eafc_business", volumeObj.getDynamicObject("eafc_eafc_business"));
                    // 档案盒号
                    boxDyObj.set("eafc_box_num",metaGen.generateArchiveBoxNum(boxDyObj,volumeObj));
                    boxDyObj.set("eafc_box_name", volumeObj.getString("eafc_volume_name"));
                    boxDyObj.set("eafc_boxwidth", "1");
                    boxDyObj.set("eafc_year", volumeObj.getDate("eafc_year"));
                    boxDyObj.set("eafc_month", volumeObj.getString("eafc_month"));
                    boxDyObj.set("fpy_storage_status", "1");
                    OperationResult operationResult = OperationServiceHelper.executeOperate("save", "eafc_voucher_soft_box",
                            new DynamicObject[]{boxDyObj}, OperateOption.create());
                    // The volume is loaded into the box only when the box save reports a pk.
                    if (operationResult.isSuccess() && !operationResult.getSuccessPkIds().isEmpty()) {
                        IVoucherVolumeBoxService boxService = new VoucherVolumeBoxServiceImpl();
                        boxService.loadVolumeIntoBox(operationResult.getSuccessPkIds().get(0),new Object[]{volumeObj.getPkValue()});
                    }
                }
                logger.info("成功组卷 批次号:{},卷号:{}",batchNumber,volumeObj.getString("eafc_eafc_volume"));
            }
        }
        // Reloads the collected volumes with all header fields, updates their book info in one
        // batch, then saves them.
        if (havAutoVolume.get()) {
            IVolumeService volumeService = new VolumeServiceImpl();
            // 表头需要的所有字段
            String elementSql = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode";
            DynamicObject[] volumeObjs = BusinessDataServiceHelper.load("eafc_volume", elementSql,
                    new QFilter("id","in",autoVolumeIds).toArray());
            volumeService.updateVolumesBookInfo(volumeObjs,true);
            SaveServiceHelper.save(volumeObjs);
            logger.warn("组卷结束,有进入组卷方法! 批次号:{}",batchNumber);
        }else {
            logger.warn("组卷结束,没有进入组卷方法! 批次号:{}",batchNumber);
        }
    }

    /**
     * 获取案卷名称
     *
     * @param volume
     * @return
     */
    public String getVolumeName(ICustomArcMetaGen metaGen,DynamicObject volume,Long billId) {
        // Builds the volume name: business numbers ZZ, MXZ, XJRJZ and CKRJZ use the metadata
        // generator; otherwise a valid scheme joins the bill's org, book type and grouping field
        // values with underscores; without one, the default org, year, period and business name is
        // used.
        StringBuilder volumeName = new StringBuilder();
        // 这几类业务类别组卷名称的拼写规则固定 不受智能组卷影响
        String businessNum = volume.getDynamicObject("eafc_eafc_business").getString("number");
        if("ZZ".equals(businessNum) || "MXZ".equals(businessNum) || "XJRJZ".equals(businessNum) || "CKRJZ".equals(businessNum)){
            volumeName = volumeName.append(metaGen.generateVolumeName(volume, billId));
        }else {
            if (checkAutoVolumeScheme(scheme,volumeMode)) {
                // 获取类别
                DynamicObject businessObj = QueryUtil.getDynamicObjectOrId("eafc_business_type", volume.get("eafc_eafc_business"));

                // 获取组织
                DynamicObject orgObj = QueryUtil.getDynamicObjectOrId("eafc_arc_org", volume.get("eafc_arcorg"));
                DynamicObject category = businessObj.getDynamicObject("eafc_category");
                String orgName = orgObj.get("name") != null ? orgObj.getString("name") : "";
                String busNum = businessObj.get("number") != null ? businessObj.getString("number") : "";
                DynamicObjectCollection schemeEntrys = scheme.getDynamicObjectCollection("eafc_entryentity");
                // List order sets name order: org, book type, then the scheme's grouping rows in
                // their order.
                List<String> fieldList = new ArrayList<>();
                fieldList.add("eafc_arcorg");
                fieldList.add("eafc_book_type");
                // Every grouping row is included, not only those with set_control_rule.
                schemeEntrys.forEach(item -> {fieldList.add(item.getString("eafc_arch_field"));});
                String sql = String.join(",", fieldList);
                // 查询所有需要字段
                DynamicObject[] billDyObjs = BusinessDataServiceHelper.load(businessFormId, sql,
                        new QFilter[]{new QFilter("id", "=", billId)});
                getEntryKeysByFieldList(fieldList);
                // A bill that cannot be loaded gives an empty name.
                if (billDyObjs == null || billDyObjs.length == 0){
                    return "";
                }
                DynamicObject billDyObj = billDyObjs[0];
                for (String field : fieldList) {
                    DynamicObject dataObj = billDyObj;
                    // 判断字段是不是分录字段
                    String[] splitArr = field.split("\\.");
                    String valField = "";
                    // 查询字段属性
                    DynamicProperty property = MetadataUtil.getDynamicPropertyByField(busDt, field);
                    // A plain field is read from the bill; an entry field from its first entry
                    // line, and the field is skipped when that entry is empty.
                    if (splitArr.length == 1) {
                        valField = field;
                    }else {
                        DynamicObjectCollection dyCol = billDyObj.getDynamicObjectCollection(splitArr[0]);
                        if (dyCol.isEmpty()) {
                            continue;
                        }
                        // 默认取一条
                        dataObj = dyCol.get(0);
                        valField = splitArr[1];
                    }
                    String ret = "";
                    // eafc_arc_year becomes the year plus the localized year suffix, basedata
                    // fields give their name, combo fields the item caption from MetadataUtil, and
                    // blank text adds nothing; every other part ends in an underscore.
                    if ("eafc_arc_year".equals(valField)){
                        ret = (dataObj.getDate(valField) == null)? "" : DateUtils.getYear(dataObj.getDate(valField)) + ResManager.loadKDString("年", "AutoVolumeHelper_0", "eafc-base") + "_";
                    }
                    else if (property instanceof BasedataProp) {
                        ret = dataObj.getString(valField + ".name") + "_";
                    }
                    else if (property instanceof ComboProp) {
                        ret = MetadataUtil.getComboProperty(property, dataObj.getString(valField)) + "_";
                    }
                    else{
                        ret = StringUtil.isBlank(dataObj.getString(valField))? "" : dataObj.getString(valField) + "_";
                    }
                    volumeName.append(ret);
                }
                // Drops the trailing underscore. Example: parts Org_, Book_, 2023年_ give
                // Org_Book_2023年.
                if (volumeName.length() > 0) {
                    volumeName = new StringBuilder(volumeName.substring(0, volumeName.length() - 1));
                }
            }else {
                // The volume entity's type constant is used to look up combo captions.
                DynamicObjectType dt = EafcVolumeConstant.DT;
                volumeName.append(getDefaultVolumeName(volume, dt));
            }
        }
        return volumeName.toString();
    }

    /**
     * The name is org name, year with the localized suffix, the period caption from
     * getMonthString, a hyphen, then the business name. Example: Org, 2023 and month caption M
     * with business B give Org2023年M-B.
     */
    private static String getDefaultVolumeName(DynamicObject volume, DynamicObjectType dt) {
        // 获取类别
        DynamicObject businessObj = QueryUtil.getDynamicObjectOrId("eafc_business_type", volume.get("eafc_eafc_business"));

        // 获取组织
        DynamicObject orgObj = QueryUtil.getDynamicObjectOrId("eafc_arc_org", volume.get("eafc_arcorg"));

        DynamicObject category = businessObj.getDynamicObject("eafc_category");
        String orgName = orgObj.get("name") != null ? orgObj.getString("name") : "";
        String busNum = businessObj.get("number") != null ? businessObj.getString("number") : "";

        String businessName = businessObj.get("name") != null ? businessObj.getString("name") : "";
        String volumeName = "";
        // 获取年份
        Date yearDate = volume.getDate("eafc_year");
        // A null year leaves only the year suffix in the name.
        String weekYear = (yearDate == null) ? "" : DateUtils.format(yearDate, "yyyy");
        String showPeriodStr = "";
        // 获取月份
        String monthStr = getMonthString(volume, category, busNum, dt);

        // 获取实际的年份
        String yearStr = weekYear + ResManager.loadKDString("年", "AutoVolumeHelper_0", "eafc-base");

        // 现在使用的卷名称
        String name = volume.getString("eafc_volume_name");
        // 组织名称,年份,月份和业务类别名称拼成名称
        volumeName = orgName + yearStr + monthStr + "-" + businessName;

        return volumeName;
    }

    /**
     * Chooses the caption that stands for the period: under category BB, YB uses the month, JB the
     * quarter and BNB the half-year, while other BB business numbers keep the raw eafc_month
     * value; outside BB the month caption is used. category must not be null.
     */
    private static String getMonthString(DynamicObject volume, DynamicObject category, String busNum, DynamicObjectType dt) {
        String monthStr = volume.getString("eafc_month");
        // 在所属类别是 报告类型下检查
        if ("BB".equals(category.getString("number"))) {
            //业务类别是月报，卷的AutoVolume月的值为期间字段的值
            if ("YB".equals(busNum)) {
                monthStr = EafcUtil.getComboItemProp(dt, "eafc_month", monthStr);
            } else if ("JB".equals(busNum)) { // 业务类别是季报，卷的AutoVolume季度的值为期间字段的值
                String quarter = volume.getString("eafc_quarter");
                monthStr = EafcUtil.getComboItemProp(dt, "eafc_quarter", quarter);
            } else if ("BNB".equals(busNum)) {
                // 业务类别是半年报，卷的AutoVolume半月的值为期间字段的值
                String halfyear = volume.getString("eafc_halfyear");
                monthStr = EafcUtil.getComboItemProp(dt, "eafc_halfyear", halfyear);
            }
        } else {//不是报告类型，卷的月份显示为月份的值
            monthStr = EafcUtil.getComboItemProp(dt, "eafc_month", monthStr);
        }
        return monthStr;
    }

    /**
     * @param date          期间 年月
     * @param busId         所属类别ID
     * @param arcOrgId      组织id
     * @param bookTypeId    档案库id
     * @return
     */
    private DynamicObject createVolume(String[] date, CategoryScheme scheme, Long busId,
                                       Long arcOrgId,
                                       Long bookTypeId,
                                       DetailDto typeDto,
                                       ICustomArcMetaGen metaGen,
                                       DynamicObject firstBillDyObj) {
        // 生成卷
        CategorySchemeRow schemeRow = scheme.getCategorySchemeRowByBusId(busId);
        // The category row supplies the business object, book numbering and encrypt type; the
        // management standard supplies the catalogue number.
        ManagementStandard manager = scheme.getManagementStandard(busId);

        DynamicObject busDyObj = schemeRow.getBusDyObj();
        // 月份
        int month = 0;
        // A missing or blank month stays 0.
        if (date.length > 1 && StringUtil.isNotBlank(date[1])) {
            month = Integer.parseInt(date[1]);
        }

        // 构建一个Date
        Calendar yearCal = DateUtils.getCalendar(new Date());
        // Example: date 2023 and 5 gives May 1, 2023 at 01:00; seconds and milliseconds keep the
        // current time's values.
        yearCal.set(Integer.parseInt(date[0]), month - 1, 1, 1, 0);
        Date year = yearCal.getTime();

        String categoryNumber = busDyObj.getString("eafc_category.number");
        long categoryId = busDyObj.getLong("eafc_category.id");
        String busNumber = busDyObj.getString("number");
        // The cycle value is used both to find existing volumes and to fill the new volume's
        // month, quarter or half-year field.
        String cycleVal = VolumeUtil.getCycleStr(categoryNumber, busNumber, month);
        // The book number is read from the stored volumes, so finding or numbering a volume and
        // saving it hold one lock per org, book type and category across nodes.
        try (DLock lock = DLock.create("eafc_book_num" + schemeRow.getCurrentCacheBookKey())) {
        lock.lock();
        // Looks for existing volumes in the same cycle that match this group's key; if any exist
        // the last one is reused and only its org fields are refreshed, so no new number or book
        // range is assigned.
        List<DynamicObject> categoryVolumes = VolumeUtil.getSystemInputVolumes(new ArrayList<>(),
                VolumeUtil.getCycleFilter(busNumber, year, cycleVal), arcOrgId, bookTypeId, busId, typeDto);
        DynamicObject volumeObject = null;
        if (!categoryVolumes.isEmpty()) {
            volumeObject = categoryVolumes.get(categoryVolumes.size() - 1);
            // 获取组织
            DynamicObject arcOrg = QueryUtil.getDynamicObjectOrId("eafc_arc_org", arcOrgId, true);
            // The reused volume's org fields change only when the org loads.
            if (arcOrg != null) {
                volumeObject.set("eafc_arcorg", arcOrg);
                volumeObject.set("eafc_org", arcOrg.getDynamicObject("eafc_orgfield"));
                DynamicObject generalOrg = EafcOrgUtil.queryGeneralOrg(arcOrg);
                volumeObject.set("eafc_general_org", generalOrg);
            }
        } else {
            // 系统组卷
            String archDetailString = typeDto.getArchDetailString();
            // Book numbering for a new volume is taken while the lock is held.
            SchemeBookDto bookNum = schemeRow.getBookNum(year, cycleVal, null);
            // 新卷
            volumeObject = BusinessDataServiceHelper.newDynamicObject("eafc_volume");
            // 默认赋值
            // 组织
            DynamicObject arcOrg = QueryUtil.getDynamicObjectOrId("eafc_arc_org", arcOrgId, true);
            // 档案库
            DynamicObject BookType = QueryUtil.getDynamicObjectOrId("eafc_book_type", bookTypeId);
            volumeObject.set("eafc_arcorg", arcOrg);
            DynamicObject generalOrg = EafcOrgUtil.queryGeneralOrg(arcOrg);
            volumeObject.set("eafc_general_org", generalOrg);
            volumeObject.set("eafc_org", arcOrg.getDynamicObject("eafc_orgfield"));
            volumeObject.set("eafc_eafc_book_type", BookType);
            // 所属类别
            volumeObject.set("eafc_eafc_business", busDyObj);
            volumeObject.set("eafc_arch_detail", archDetailString);


            // 期间
            Calendar periodCal = Calendar.getInstance();
            periodCal.setTime(year);
            if (month != 0) {
                periodCal.set(Calendar.MONTH, month - 1);
            }
            volumeObject.set("eafc_eafc_period", periodCal);
            // 卷历年和月
            volumeObject.set("eafc_year", year);
            // eafc_month first gets the month number; JB then stores the cycle as quarter and BNB
            // as half-year, while other types overwrite eafc_month with the cycle value.
            volumeObject.set("eafc_month", month);
            if ("JB".equals(busNumber)) {
                volumeObject.set("eafc_quarter", cycleVal);
            } else if ("BNB".equals(busNumber)) {
                volumeObject.set("eafc_halfyear", cycleVal);
            } else {
                volumeObject.set("eafc_month", cycleVal);
            }
            // 所属归档类别
            volumeObject.set("eafc_eafc_basedatafield", categoryId);
            // 案卷状态 初始化
            volumeObject.set("eafc_volume_stauts", "1");
            volumeObject.set("eafc_volume_time", new Date());
            volumeObject.set("eafc_volume_user", RequestContext.get().getUserName());
            // 起始保管层次
            volumeObject.set("eafc_eafc_encrypt_type", schemeRow.getEncryptType());
            // 是否有电子数据
            volumeObject.set("eafc_eafc_eafc_entity_status", 1);
            // 是否开通电子档案
            volumeObject.set("eafc_eafc_open_log", 1);
            volumeObject.set("eafc_eafc_storage_period", busDyObj.get("eafc_storage_period"));
            volumeObject.set("billstatus", "A");
            // 目录编号
            volumeObject.set("eafc_catalogue", manager.getCatalogueNum());
            // 卷号
            String volumeNo = VolumeUtil.getVolumeNo(metaGen, volumeObject);
            volumeObject.set("eafc_eafc_volume", volumeNo);

            // 起始件号
            volumeObject.set("eafc_book", bookNum.getBookNum());
            // 终止件号
            volumeObject.set("eafc_book_total", bookNum.getBookTotal());

            volumeObject.set("createtime", new Date());

            // 卷名
            String volumeName = metaGen.generateVolumeName(volumeObject,firstBillDyObj.getLong("id"));
            volumeObject.set("eafc_volume_name",volumeName);
            // The new volume is stored before the lock is released, so a concurrent run for the
            // same book key finds it in getSystemInputVolumes.
            EafcUtil.save(volumeObject);
        }
        return volumeObject;
        }
    }

    /**
     * 构建分组字段对象
     *
     * @param dyObj
     */
    private DetailDto getGroupKey(MainEntityType entityType, List<String[]> fieldList, DynamicObject dyObj) {
        // The org id always comes first, typed intNum, followed by each group field with its value
        // read from the bill row. The arrays from fieldList are reused as keys, and the
        // LinkedHashMap keeps this order, which the string form used for equality depends on.
        LinkedHashMap<String[], Object> map = new LinkedHashMap<>();
        // int组织
        map.put(new String[]{"eafc_arcorg", FieldRelationEnum.intNum.getKey()}, arcOrgId);
        fieldList.stream().forEach(key -> {
            map.put(key, dyObj.get(key[0]));
        });
        DetailDto dto = new DetailDto(entityType, map);
        return dto;
    }

    public DynamicObject getScheme() {
        return scheme;
    }

    /**
     * Returns the approved, enabled auto-volume scheme for the business type, or null. A category
     * setting with aggregation level 2 disables it. Among VAR_8 schemes the first whose org
     * entries include arcOrgId wins; otherwise the first VAR_5 scheme is used.
     */
    public static DynamicObject getSchemes(Long arcOrgId,Long businessTypeId) {
        // 查询归档设置范围
        QFilter qFilter = new QFilter("eafc_category", "=", businessTypeId);
        // Only the first category setting row is consulted.
        DynamicObject[] categoryDynObjArray = BusinessDataServiceHelper.load("eafc_category_edit","eafc_aggregation_level_g",qFilter.toArray());
        if (Objects.isNull(categoryDynObjArray) || categoryDynObjArray.length == 0) {
            logger.warn("查询不到归档设置范围：{}", businessTypeId);
            return null;
        }
        if ("2".equals(categoryDynObjArray[0].getString("eafc_aggregation_level_g"))) {
            logger.warn("聚合层次是文件时，智能组卷不生效");
            return null;
        }

        // 只查询全局共享或者指定组织的两种方案,在代码中进行过滤
        Set<String> ctrlStrategySet = Sets.newHashSetWithExpectedSize(4);
        ctrlStrategySet.add(EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_5.getValue());
        ctrlStrategySet.add(EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_8.getValue());
        QFilter ctrlStrategyFilter = new QFilter("ctrlstrategy", "in", ctrlStrategySet);
        QFilter businessTypeFilter = new QFilter("eafc_business_type", "=", businessTypeId);
        // 状态需要是已通过
        QFilter statusFilter = new QFilter("status", "=", EafcAutovolumeSchemeConstant.Status.VAR_C.getValue());
        QFilter enableFilter = new QFilter("enable", "=", EafcAutovolumeSchemeConstant.Enable.VAR_1.getValue());
        List<QFilter> filterList = new ArrayList<>();
        filterList.add(ctrlStrategyFilter);
        filterList.add(businessTypeFilter);
        filterList.add(statusFilter);
        filterList.add(enableFilter);
        // Loaded through the cache with all header fields and the four entries, so later entry
        // reads need no further load.
        Map<Object, DynamicObject> map = BusinessDataServiceHelper.loadFromCache("eafc_autovolume_scheme",
                EafcUtil.getAllFieldSql("eafc_autovolume_scheme", "eafc_entryentity",
                        "eafc_subentryentity", "eafc_sort_entryentity", "allo_arcorg_entryentity"),
                filterList.toArray(new QFilter[0]));
        Collection<DynamicObject> dynamicObjects = map.values();
        if (dynamicObjects.size() == 0) {
            return null;
        }
        List<DynamicObject> allocationArcOrgVolumeSchemeDynList = dynamicObjects.stream()
                .filter(dynamicObject -> EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_8.getValue().equals(dynamicObject.getString("ctrlstrategy")))
                .collect(Collectors.toList());
        // 如果有指定组织的方案，优先取指定的
        for (DynamicObject dynamicObject : allocationArcOrgVolumeSchemeDynList) {
            DynamicObjectCollection allocationArcOrgEntryEntity = dynamicObject.getDynamicObjectCollection("allo_arcorg_entryentity");
            for (DynamicObject dyn : allocationArcOrgEntryEntity) {
                DynamicObject arcOrg = dyn.getDynamicObject("arc_org");
                // arcOrgId is unboxed here and compared numerically with the entry's org id.
                if (Objects.nonNull(arcOrg) && arcOrgId == arcOrg.getLong("id")) {
                    return dynamicObject;
                }
            }
        }
        // 取出全局的方案 如果有多个取第一个
        List<DynamicObject> globalShareVolumeSchemeDynList = dynamicObjects.stream()
                .filter(dynamicObject -> EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_5.getValue().equals(dynamicObject.getString("ctrlstrategy")))
                .collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(globalShareVolumeSchemeDynList)) {
            return globalShareVolumeSchemeDynList.get(0);
        } else {
            return null;
        }
    }

    /**
     * 排序规则
     */
    public static class SortDto {

        /**
         * 排序规则
         */
        private String rule;
        /**
         * 优先级
         */
        private String priority;

        /**
         * 字段名
         */
        private String field;
        /**
         * 1文本 2日期/日期时间 3选单 4数字中含文本 5数字
         */
        private Integer type;

        /**
         * 排序映射
         * key 值
         * value 真实值
         */
        private Map<String, String> mapping;

        /**
         * A new definition sorts as text; rule, priority and mapping stay null until set.
         */
        public SortDto(String field) {
            this.field = field;
            this.type = SORT_TYPE_TEXT;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Map<String, String> getMapping() {
            return mapping;
        }

        public void setMapping(Map<String, String> mapping) {
            this.mapping = mapping;
        }

        public String getPriority() {
            return priority;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Copies each field; the mapping gets its own HashMap so edits on the copy leave the
         * source alone, and a null mapping stays null.
         */
        public SortDto copy() {
            SortDto copyDto = new SortDto(this.field);
            copyDto.setType(this.type);
            copyDto.setRule(this.rule);
            copyDto.setPriority(this.priority);
            if (this.mapping != null) {
                copyDto.setMapping(new HashMap<>(this.mapping));
            }
            return copyDto;
        }
    }

    /**
     * 分组类别明细的对象
     */
    public static class DetailDto {

        /**
         * 使用map的key:字段和类型 value:值
         */
        private LinkedHashMap<String[], Object> map = new LinkedHashMap<>();

        /**
         * 参考元数据
         */
        private MainEntityType entityType;

        /**
         * Keeps the given map itself, not a copy; changing it afterward changes this key's
         * equality and hash.
         */
        public DetailDto(MainEntityType entityType, LinkedHashMap<String[], Object> map) {
            this.map = map;
            this.entityType = entityType;
        }

        public LinkedHashMap<String[], Object> getMap() {
            return map;
        }

        public void setMap(LinkedHashMap<String[], Object> map) {
            this.map = map;
        }

        public MainEntityType getEntityType() {
            return entityType;
        }

        public void setEntityType(MainEntityType entityType) {
            this.entityType = entityType;
        }

        /**
         * Compares string forms rather than the String[] keys, which as arrays would only match by
         * identity. Two keys are equal when field names, type keys and converted values line up in
         * the same order; entityType is not compared.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DetailDto detailDto = (DetailDto) o;
            return com.google.common.base.Objects.equal(convertToStr(this.map),convertToStr(detailDto.map));
        }

        @Override
        public int hashCode() {
            // Uses the same string form as equals, so equal keys hash alike.
            return com.google.common.base.Objects.hashCode(convertToStr(this.map));
        }

        /**
         * Converts with a null entity type, so combo values stay raw codes. Example: org 100 and
         * combo field f with value A give
         * {key=eafc_arcorg,type=eafc_auto_int,value=100},{key=f,type=eafc_auto_combo,value=A},.
         */
        private static String convertToStr(Map<String[], Object> map) {
            StringBuilder sb = new StringBuilder();
            Set<String[]> keySet = map.keySet();
            for (String[] key : keySet) {
                String archField = key[0];
                String useField = key[1];
                Object value = map.get(key);
                sb.append("{key=").append(archField).append(",type=").append(useField).append(",value=").append(convertValue(null,useField,archField,value)).append("},");
            }
            return sb.toString();
        }

        /**
         * The same text is stored on new volumes as eafc_arch_detail.
         */
        public String getArchDetailString(){
            return convertToStr(this.map);
        }

        /**
         * Each field's condition, including the last, is followed by " and ". Example: an int
         * field with alias FA and value 3 gives "FA = 3 and ".
         */
        public String getFilterSql(){
            StringBuilder ret = new StringBuilder();
            Set<String[]> keySet = map.keySet();
            for (String[] key : keySet) {
                String archField = key[0];
                String useField = key[1];
                Object value = map.get(key);
                String whereSql = convertValueToVolumeFilterSql(entityType, useField, archField, value);
                ret.append(whereSql).append(" and ");

            }
            return ret.toString();
        }


    }

    /**
     * Turns a field value into the text used for grouping and condition matching, chosen by the
     * type key in useField. Combo codes become captions only when archField and entityType are
     * given; dates use day, second or year precision; other types use plain string conversion.
     * Example: a yearDate value in 2023 gives "2023".
     */
    public static String convertValue(MainEntityType entityType,String useField,String archField,Object value){
        StringBuilder ret = new StringBuilder();
        String val = null;
        if (FieldRelationEnum.combo.getKey().equals(useField)) {
            if (!StringUtil.isBlank(archField) && entityType != null) {
                val = EafcUtil.getComboItemProp(entityType, archField, (String) value);
            }else {
                val = (String) value;
            }
            ret.append(val);
        }else if (FieldRelationEnum.date.getKey().equals(useField)) {
            val = DateUtils.format(((Date) value));
            ret.append(val);
        }else if (FieldRelationEnum.datetime.getKey().equals(useField)) {
            val = DateUtils.format(((Date) value),"yyyy-MM-dd HH:mm:ss");
            ret.append(val);
        }else if (FieldRelationEnum.yearDate.getKey().equals(useField)) {
            // 只取年份
            val = DateUtils.format(((Date) value),"yyyy");
            ret.append(val);
        }else if (FieldRelationEnum.intNum.getKey().equals(useField)) {
            // A null int value becomes the text null.
            val = (value) + "";
            ret.append(val);
        }else if (FieldRelationEnum.decimal.getKey().equals(useField)) {
            val = value.toString();
            ret.append(val);
        }else {
            ret.append(value);
        }
        return ret.toString();
    }

    /**
     * Builds a SQL condition on the column alias of archField. Text and combo values are quoted
     * with embedded single quotes doubled; numbers go in bare; date and datetime values become an
     * inclusive range over the value's day, and year dates over its year.
     */
    public static String convertValueToVolumeFilterSql(MainEntityType entityType,String useField,String archField,Object value){
        StringBuilder ret = new StringBuilder();
        String val = null;
        DynamicProperty property = entityType.getProperty(archField);
        String alias = property.getAlias();
        if (FieldRelationEnum.combo.getKey().equals(useField)) {
            val = (String) value;
            ret.append(alias).append(" = ").append(toSqlStringLiteral(val));
        }else if (FieldRelationEnum.date.getKey().equals(useField)) {
            // 时间
            Date[] startAndEndDay = DateUtils.getStartAndEndDay(((Date) value));
            String start = DateUtils.format(startAndEndDay[0],"yyyy-MM-dd HH:mm:ss");
            String end = DateUtils.format(startAndEndDay[1],"yyyy-MM-dd HH:mm:ss");
            ret.append(alias).append(" >= ").append("'").append(start).append("'").append(" and ").append(alias).append(" <= ").append("'").append(end).append("'");
        }else if (FieldRelationEnum.datetime.getKey().equals(useField)) {
            // 时间
            Date[] startAndEndDay = DateUtils.getStartAndEndDay(((Date) value));
            String start = DateUtils.format(startAndEndDay[0],"yyyy-MM-dd HH:mm:ss");
            String end = DateUtils.format(startAndEndDay[1],"yyyy-MM-dd HH:mm:ss");
            ret.append(alias).append(" >= ").append("'").append(start).append("'").append(" and ").append(alias).append(" <= ").append("'").append(end).append("'");
        }else if (FieldRelationEnum.yearDate.getKey().equals(useField)) {
            // 只取年份
            Date[] startAndEndYear = DateUtils.getStartAndEndDateYear(((Date) value));
            String start = DateUtils.format(startAndEndYear[0],"yyyy-MM-dd HH:mm:ss");
            String end = DateUtils.format(startAndEndYear[1],"yyyy-MM-dd HH:mm:ss");
            ret.append(alias).append(" >= ").append("'").append(start).append("'").append(" and ").append(alias).append(" <= ").append("'").append(end).append("'");
        }else if (FieldRelationEnum.intNum.getKey().equals(useField)) {
            val = (value) + "";
            ret.append(alias).append(" = ").append(val);
        }else if (FieldRelationEnum.decimal.getKey().equals(useField)) {
            val = value.toString();
            ret.append(alias).append(" = ").append(val);
        }else {
            ret.append(alias).append(" = ").append(toSqlStringLiteral(value));
        }
        return ret.toString();
    }

    /**
     * Example: a'b becomes 'a''b', and a null value becomes 'null'.
     */
    private static String toSqlStringLiteral(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }



    /**
     * Links a property class to the sub-entry column holding condition values; that key is also
     * the type tag stored in group keys and read by convertValue.
     */
    public enum FieldRelationEnum {
        /**
         * 字段属性类型 关联 组卷条件值字段
         */

        // text的字段统一用 string
        text("eafc_auto_text", TextProp.class),
        intNum("eafc_auto_int", IntegerProp.class),
        decimal("eafc_auto_decimal", DecimalProp.class),
        combo("eafc_auto_combo", ComboProp.class),
        /**
         * date and yearDate share DateProp; findType chooses between them by the property name.
         */
        date("eafc_auto_date", DateProp.class),
        // 年
        yearDate("eafc_auto_yeardate", DateProp.class),
        datetime("eafc_auto_datetime", DateTimeProp.class),
        ;


        private String key;

        private Class<?> clazz;


        FieldRelationEnum(String key, Class<?> clazz) {
            this.key = key;
            this.clazz = clazz;
        }

        public String getKey() {
            return key;
        }

        public Class<?> getClazz() {
            return clazz;
        }

        /**
         * Collects each constant whose class is assignable from the property's class, takes the
         * first in declaration order, and switches to yearDate when more than one matched and the
         * name contains year. Example: a DateProp named eafc_arc_year matches date and yearDate
         * and yields yearDate; a property of no listed class gives null.
         */
        public static FieldRelationEnum findType(DynamicProperty prop) {
            List<FieldRelationEnum> relationEnums = new ArrayList<>();
            String propName = prop.getName();
            for (FieldRelationEnum rel : FieldRelationEnum.values()) {
                // isAssignableFrom also accepts subclasses of the listed property classes.
                if (rel.clazz.isAssignableFrom(prop.getClass())) {
                    relationEnums.add(rel);
                }
            }
            FieldRelationEnum ret = null;
            if (!relationEnums.isEmpty()){
                ret = relationEnums.get(0);
                // 字段名含year时取年份类型
                if (relationEnums.size() > 1 && propName.contains("year")) {
                    ret = relationEnums.stream().filter(item -> FieldRelationEnum.yearDate.key.equals(item.key)).findFirst().orElse(ret);
                }
            }
            return ret;

        }
    }



}
