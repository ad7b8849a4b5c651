/*
 * Builds and records serial numbers for archive documents and boxes, keyed by a feature code
 * derived from the numbering items and hashed with MD5.md5crypt. getSerial composes a prefix from
 * CustomArcNumDto items and looks for earlier numbers with the same hash, form type and serial
 * field in eafc_common_serial, or uses a cache counter when the archive type is "ZD". It then pads
 * the next number to the requested width. saveSerial and saveSerialByBox write the used number
 * back under the same hash, and the lookup branches only see numbers that have been saved. Box
 * numbers go through getBoxFeatrueSdMap, getFeatureCodeBoxSd and getCommonSerial, and the
 * delSerial variants remove records by data pk.
 */
package kd.eafc.common.helper;

import com.google.common.collect.Sets;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.bos.CommonConst;
import kd.eafc.common.constant.syset.EafcCustomArcnumberConstant;
import kd.eafc.common.dto.arcnumber.CustomArcNumDto;
import kd.eafc.common.enums.customarc.CustomArcMetaEnums;
import kd.eafc.common.enumz.CacheDbEnum;
import kd.eafc.common.util.CacheHelper;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.MD5;
import kd.eafc.common.util.PageUtils;
import kd.eafc.common.util.StringUtil;

//业务流水号统一生成处理
public class SerialHelper {

    /**
     * Shared collaborator that supplies the archive type choosing the counter branch in getSerial,
     * the batch-save switch and list used by saveSerial, and the cached lookups used for box
     * numbers.
     */
    private BaseDataHelper dataHelper;

    public SerialHelper(BaseDataHelper dataHelper) {
        this.dataHelper = dataHelper;
    }

    /**
     * 获取批次号所用：获取流水号方法
     * <p>
     * 结构： 编码规则（√） 安排顺序（√） 分隔符号（√）属性值（×）
     * <p>
     * 例如：十位随组。 无需安排顺序和分隔符号
     * <p>
     * 获取流水号 获取规则 【流水所属】等于 受理编号流水 组织编号序列 需要校验  2022年12月20日0020_0001_00 唯一性
     *
     */
    public String getSerial(List<CustomArcNumDto> arcNumDtoList, String type, String serialField, Integer initial, Integer digit){
        //1.生成编码
        StringBuilder dexNumber = createNumber(arcNumDtoList);
        // The feature code names the numbering group. Its hash, with type and serialField, is the
        // key for every lookup below, so two item lists that yield the same feature code share one
        // sequence.
        String featureCode = getFeatureCode(arcNumDtoList);
        // 获取md5 值，可能存在几百个汉字的特征码
        String featureMd5 = MD5.md5crypt(featureCode);
        //序列检查的码不需要区分来源序列的符号。
        StringBuilder numberDealSerial = createNumberDealSerial(arcNumDtoList);
        //查找是否存在基于来源序列的业务序列
        boolean isHavNoRel = arcNumDtoList.stream().anyMatch(item -> EafcCustomArcnumberConstant.Serialbasis.VAR_4.getValue().equals(item.getSerialbasis()));
        //1同一个年份同一个类型为一组，根据md5生成相同的流水号。查找 md5 一样
        String fileNo = "";
        // When any item has serial basis VAR_4, stored numbers carry a per-record source prefix,
        // so that prefix is stripped before the numbers are compared. Otherwise stored numbers are
        // used as they are.
        if(isHavNoRel){
            // Loads billno and the stored source code, which saveSerial wrote from
            // createNumberDealSerial, for every record in the same group.
            DynamicObjectCollection query = QueryServiceHelper.query("eafc_common_serial", "billno,fpy_source_code", new QFilter("eafc_feature_md5", "=", featureMd5).and("eafc_form_type", "=", type).and("eafc_serial_field", "=", serialField).toArray());
            Set<String> billnoNums = query.stream().map(item -> {
                String tmpBillno = item.getString("billno");
                String tmpSourceCode = item.getString("fpy_source_code");
                //带出来的序列编号例如是：[来源序列：2022年12月20日0020]
                String codeYj =extractContentBeforeDelimiter(tmpSourceCode,CommonConst.SERIAL_DEX_ZW_VALUE);
                String replaceNo = tmpBillno.replace(codeYj, "");
                // If the record's own prefix does not occur in its billno, the prefix computed
                // from the current items is tried instead. If that also fails, billno is kept
                // whole.
                if(StringUtil.equals(replaceNo,tmpBillno)){
                    //假如符号不为 [替换一下]
                    String codeYj2 =extractContentBeforeDelimiter(numberDealSerial.toString(),CommonConst.SERIAL_DEX_ZW_VALUE);
                    replaceNo = tmpBillno.replace(codeYj2, "");
                }
                return replaceNo ;
            }).collect(Collectors.toSet());
            // The stripped numbers, the current prefix, initial and digit go to
            // EafcUtil.complementNumNoRelStr, and its result is padded below.
            fileNo = EafcUtil.complementNumNoRelStr(billnoNums, dexNumber.toString(), initial, digit);
        }else{
            // 非 ZD 类型查库，ZD 类型使用缓存计数
            if(!"ZD".equals( dataHelper.getArchiveType() )){

                // Reads stored numbers with direct SQL on the DT route. The distinct clause
                // removes duplicates before they reach the set.
                Set<String> billnoNums = Sets.newHashSetWithExpectedSize(16);
                DB.query(new DBRoute(EafcBaseBillConstant.DT.getDBRouteKey()), "select distinct fbillno from tk_eafc_common_serial where fk_eafc_feature_md5 = ? and fk_eafc_form_type = ? and fk_eafc_serial_field = ?", new Object[]{featureMd5, type,serialField},rs->{
                    while(rs.next()){
                        billnoNums.add(rs.getString("fbillno"));
                    }
                    return true;
                });
                //2.生成编码的流水号部分
                fileNo = EafcUtil.complementNumStr(billnoNums, dexNumber.toString(), initial, digit);
            }else{

                // The cache key joins hash, form type and serial field with underscores, the same
                // three values that key the database branch, so each group has its own counter.
                // Nothing is read from eafc_common_serial on this path.
                String key = String.format("%s_%s_%s", featureMd5, type,serialField);

                long serial = CacheHelper.inc(CacheDbEnum.EAFC, key);
                // A start value below 1 is added as an offset to the count, so the first number
                // returned equals initial. Otherwise a result of 1 is taken as the first use of the
                // key. The key is then stored as initial and initial is used, so the first number
                // returned equals initial.
                if(initial < 1){
                    serial = serial + initial - 1;
                } else if(serial==1){
                    CacheHelper.put(CacheDbEnum.EAFC, key,initial+"");
                    serial = initial;
                }

                // The counter is zero-padded to digit and placed after the prefix. For example,
                // prefix "2022-", serial 7 and digit 4 give "2022-0007", which the cut below
                // reduces to "0007". A counter wider than digit is not padded and keeps all its
                // digits here.
                fileNo = String.format("%s%0"+digit+"d",dexNumber,serial);
            }
        }

        //3.填充前置0操作
        String gen = "0000000000000" + fileNo;
        // Thirteen zeros are prepended and the last digit characters kept, so "12" with digit 4
        // becomes "0012", and anything longer than digit loses its leading characters. digit must
        // not exceed the padded length, or substring gets a negative start and throws
        // StringIndexOutOfBoundsException.
        String billNum = gen.substring(gen.length() - digit);


        return billNum;
    }


    /**
     * 截取指定字符之前之前的字符
     * @param input
     * @param delimiter
     * @return
     */
    public static String extractContentBeforeDelimiter(String input, String delimiter) {
        // Cuts at the first occurrence only; for example, "ab|cd|ef" with delimiter "|" gives
        // "ab". Input without the delimiter is returned unchanged, and a null input or delimiter
        // throws NullPointerException.
        if (input.contains(delimiter)) {
            return  input.substring(0, input.indexOf(delimiter));
        } else {
            return input;
        }
    }

    /**
     * 生成序列生成的编号 （不包含）序列类型
     *
     * @param arcNumDtoList
     * @return
     */
    public static StringBuilder createNumber(List<CustomArcNumDto> arcNumDtoList) {
        // Concatenates each item's value followed by its separator, in list order, skipping items
        // with serial basis VAR_3. Values "A" and "B" with separators "-" and "" give "A-B", and
        // an empty list gives an empty builder.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arcNumDtoList.size(); i++) {
            CustomArcNumDto dto = arcNumDtoList.get(i);
            if (EafcCustomArcnumberConstant.Serialbasis.VAR_3.getValue().equals(dto.getSerialbasis())) {
                continue;
            }
            sb.append(dto.getValue()).append(dto.getSplitsignDex());
        }
        return sb;
    }

    /**
     * 生成序列生成的编号 （处理来源序列的问题）
     *
     * @param arcNumDtoList
     * @return
     */
    public static StringBuilder createNumberDealSerial(List<CustomArcNumDto> arcNumDtoList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arcNumDtoList.size(); i++) {
            CustomArcNumDto dto = arcNumDtoList.get(i);
            //假如是序列的过滤掉
            String value = dto.getValue();
            //检查来源序列有没有符号
            if(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue().equals(dto.getAttributeType())){
                // Items of attribute type VAR_4 contribute CommonConst.SERIAL_DEX_ZW_VALUE instead
                // of their value, marking where the prefix ends. getSerial splits stored source
                // codes at this mark.
                value = CommonConst.SERIAL_DEX_ZW_VALUE;
            }
            // The replacement above runs before this check, so a VAR_3 item is dropped even when
            // its attribute type is VAR_4.
            if (EafcCustomArcnumberConstant.Serialbasis.VAR_3.getValue().equals(dto.getSerialbasis())) {
                continue;
            }
            sb.append(value).append(dto.getSplitsignDex());
        }
        return sb;
    }

    /**
     * 去掉流水号之后的单据号，为了避免与流水号冲突.
     *
     * @param arcNumDtoList
     * @return
     */
    public static String cutNumber(List<CustomArcNumDto> arcNumDtoList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arcNumDtoList.size(); i++) {
            CustomArcNumDto dto = arcNumDtoList.get(i);
            // Unlike createNumber, items with serial basis VAR_4 are also left out, so the result
            // holds only items with neither basis.
            if (EafcCustomArcnumberConstant.Serialbasis.VAR_3.getValue().equals(dto.getSerialbasis())) {
                continue;
            } else if (EafcCustomArcnumberConstant.Serialbasis.VAR_4.getValue().equals(dto.getSerialbasis())) {
                continue;
            }
            sb.append(dto.getValue()).append(dto.getSplitsignDex());
        }
        return sb.toString();
    }

    /**
     * 保存序列组装特征码
     *
     * @param serial
     */
    public void saveSerial(String type, String serialField, String serial, Long pkId, List<CustomArcNumDto> arcNumDtoList) {
        String featureCode = getFeatureCode(arcNumDtoList);
        //2.保存一条流水数据
        DynamicObject serialDyObj = null;
        // pkId is unboxed here and must not be null. A pk of 0 writes nothing.
        if (pkId != 0) {

            QFilter[] filters = new QFilter[]{
                    new QFilter("eafc_data_pk", "=", pkId).and("eafc_form_type", "=", type).and("eafc_serial_field", "=", serialField)
            };
            //已存在则更新，否则新建
            boolean existsBill = QueryServiceHelper.exists("eafc_common_serial", filters);
            // Each data pk, form type and serial field has one record. An existing record is
            // updated with the new number; otherwise a new one is created with status A.
            if (existsBill) {
                // If the filter matches several records, only the first one loaded is changed.
                serialDyObj = BusinessDataServiceHelper.load("eafc_common_serial", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_feature_code,eafc_data_pk,eafc_form_type,eafc_feature_md5,eafc_serial_field,fpy_source_code", filters)[0];
            } else {
                serialDyObj = BusinessDataServiceHelper.newDynamicObject("eafc_common_serial");
                serialDyObj.set("eafc_data_pk", pkId);
                serialDyObj.set("eafc_form_type", type);
                serialDyObj.set("eafc_serial_field", serialField);
                serialDyObj.set("billstatus", "A");
                serialDyObj.set("createtime", new Date());
            }
            serialDyObj.set("billno", serial);
            serialDyObj.set("eafc_feature_code", featureCode);

            // Only groups with a VAR_4 item store the source code with its mark, which getSerial
            // later cuts the prefix from. In other groups fpy_source_code is not set here, so an
            // updated record keeps its earlier value.
            boolean isHavNoRel = arcNumDtoList.stream().anyMatch(item -> EafcCustomArcnumberConstant.Serialbasis.VAR_4.getValue().equals(item.getSerialbasis()));
            if(isHavNoRel){
                //保存来源序列 例如：2022年19月19日[来源序列：202219190001]0002
                StringBuilder featNumber = createNumberDealSerial(arcNumDtoList);
                serialDyObj.set("fpy_source_code", featNumber);
            }

            // The stored hash must match the one getSerial computes from the same items, because
            // lookups use only the hash, type and field.
            String md5 = MD5.md5crypt(featureCode);
            serialDyObj.set("eafc_feature_md5", md5);
            serialDyObj.set("modifytime", new Date());


            // In batch mode the record is only queued on dataHelper. Until that list is saved, the
            // database branches of getSerial do not see the number.
            if (dataHelper.isBatchSave()) {
                dataHelper.addToBatchList(serialDyObj);
            } else {
                SaveServiceHelper.save(new DynamicObject[]{serialDyObj});
            }

        }
    }

    /**
     * 更加盒的信息来处理
     *
     * @param boxDyObj
     * @return
     */
    public String getSerialSdByBox(DynamicObject boxDyObj) {
        LinkedHashMap<String, String> cacheMap = getBoxFeatrueSdMap(boxDyObj);
        // Box numbers start at 1 and are four digits wide.
        String commonSerial = getCommonSerial(cacheMap, 1, 4);
        return commonSerial;
    }

    /**
     * 得到盒子sd编号所需的缓存集合与事项特征码
     *
     * @param boxDyObj
     * @return
     */
    private LinkedHashMap<String, String> getBoxFeatrueSdMap(DynamicObject boxDyObj) {
        DynamicObject arcOrg = boxDyObj.getDynamicObject("eafc_arcorg");
        // Checks the arcorg, business and year fields through PageUtils.checkValue before they are
        // used. The earlier read of arcOrg does not dereference it.
        PageUtils.checkValue(boxDyObj, "eafc_arcorg", "eafc_business", "eafc_year");
        DynamicObject arcOrgFull = dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));
        // 全宗编号
        String generalNumber = arcOrgFull.getString("eafc_arcnumber");
        DynamicObject businessType = boxDyObj.getDynamicObject("eafc_business");
        // The loader resolves the general org from arcOrgFull. A null result is allowed and leaves
        // the general number empty below.
        DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrg.getLong("id"), k -> EafcOrgUtil.queryGeneralOrg(arcOrgFull));
        //事项想要 机构编号，事项编号，事项分类编号 归档年度 档号类型
        DynamicObject businessFull = dataHelper.getDyObjMimMap("eafc_business_type", businessType.getLong("id"));

        // The loader passes its argument k to the default scheme as the business id. The result
        // must not be null, because eafc_category_code is read from it below.
        DynamicObject categoryColObj = dataHelper.getDyObjMimMap("categoryColObj", businessType.getLong("id"), k -> {
            //数据以事项为维度缓存
            CategoryManagerHelper helper = new CategoryManagerHelper(arcOrg.getLong("id"), businessType.getLong("id"));
            CategoryScheme categoryScheme = helper.defaultScheme();
            DynamicObject orgOrCat = categoryScheme.getCategoryDyObjByBusId(k);
            return orgOrCat;
        });
        //这个为空。视为合法数据。
        Date year = boxDyObj.getDate("eafc_year");
        // Only the first four characters of this text are used, as the NUM_8 part.
        String period = DateUtils.format(year, "yyyy-MM");

        //为空，也不影响
        String generalNum = "";
        if (generalOrg != null) {
            //全宗编号
            generalNum = generalOrg.getString("eafc_arcnumber");
        }
        String categoryNumber = categoryColObj.getString("eafc_category_code");
        StringBuilder sdNumSb = new StringBuilder(generalNum);
        //检查这个事项类型
        String businessNum = businessFull.getString("number");
        String categoryNum = businessFull.getString("eafc_category.number");
        String year02 = period.substring(0, 4);
        String archiveTypeNum = businessFull.getString("eafc_category.eafc_archivetype.number");

        // Insertion order follows the order in which getFeatureCodeBoxSd writes the parts. That
        // method reads by key, though, so the order does not change the feature code.
        LinkedHashMap<String, String> cacheMap = new LinkedHashMap<>();
        cacheMap.put(CustomArcMetaEnums.VAR_BOX_SD_NUM_1.getNumber(), generalNum);
        cacheMap.put(CustomArcMetaEnums.VAR_BOX_SD_NUM_3.getNumber(), archiveTypeNum);
        cacheMap.put(CustomArcMetaEnums.VAR_BOX_SD_NUM_8.getNumber(), year02);
        cacheMap.put(CustomArcMetaEnums.VAR_BOX_SD_NUM_2.getNumber(), arcOrg.getString("number"));
        cacheMap.put(CustomArcMetaEnums.VAR_BOX_SD_NUM_4.getNumber(), categoryNum);
        cacheMap.put(CustomArcMetaEnums.VAR_BOX_SD_NUM_5.getNumber(), businessNum);
        return cacheMap;
    }

    /**
     * 判断流水号重复
     *
     * @param featureCode
     * @param boxDyObj
     */
    public boolean checkSerialRepeatByBox(String featureCode, DynamicObject boxDyObj) {
        //获取特征码的md5
        String featureMd5 = MD5.md5crypt(featureCode);
        String boxNum = boxDyObj.getString("eafc_box_num");
        // Looks for a record with the same box number and feature hash under the box form type; a
        // saved box adds a data pk condition below.
        QFilter filter = new QFilter("billno", "=", boxNum).and("eafc_feature_md5", "=", featureMd5).and("eafc_form_type", "=", "eafc_voucher_soft_box");
        long boxId = boxDyObj.getLong("id");
        if (boxId != 0) {
            filter.and("eafc_data_pk", "!=", boxId);
        }
        return QueryServiceHelper.exists("eafc_common_serial", new QFilter[]{filter});
    }

    /**
     * Records a box's number under the feature code built from its current organisation, business
     * and year. Nothing is written for an unsaved box with id 0.
     */
    public void saveSerialByBox(DynamicObject boxDyObj) {

        //1.获取特征码
        LinkedHashMap<String, String> cacheMap = getBoxFeatrueSdMap(boxDyObj);
        String featureCode = getFeatureCodeBoxSd(cacheMap);
        String boxNum = boxDyObj.getString("eafc_box_num");
        //2.保存一条流水数据
        long pkId = boxDyObj.getLong("id");
        DynamicObject serialDyObj = null;
        if (pkId != 0) {
            // This check matches the plain feature code, not its hash, together with pk and the
            // box form type.
            boolean existsFeature = QueryServiceHelper.exists("eafc_common_serial", new QFilter[]{
                    new QFilter("eafc_data_pk", "=", pkId).and("eafc_feature_code", "=", featureCode).and("eafc_form_type", "=", "eafc_voucher_soft_box")
            });
            //特征码不能重复存在。这边先做校验。
            if (existsFeature) {
                // A record with this pk and feature code already exists, so nothing is written. A
                // record under a different feature code for the same pk is not removed, and a new
                // one is added next to it.
                return;
            }
            //不存在那么创建一个流水保存。
            serialDyObj = BusinessDataServiceHelper.newDynamicObject("eafc_common_serial");
            serialDyObj.set("billno", boxNum);
            serialDyObj.set("eafc_feature_code", featureCode);
            String md5 = MD5.md5crypt(featureCode);
            serialDyObj.set("eafc_feature_md5", md5);
            serialDyObj.set("eafc_data_pk", pkId);
            serialDyObj.set("eafc_form_type", "eafc_voucher_soft_box");
            serialDyObj.set("billstatus", "A");
            // Saved at once, regardless of dataHelper's batch mode.
            SaveServiceHelper.save(new DynamicObject[]{serialDyObj});

        }
    }

    /**
     * 删除所有该单据的记录（但因数据为物理删除。因此这里也这样操作。）
     *
     * @param type
     * @param ids
     */
    public void delSerial(String type, List<Long> ids) {
        // Removes records of every serial field for the given pks and type; the three-argument
        // form limits the removal to one serial field.
        DeleteServiceHelper.delete("eafc_common_serial", new QFilter("eafc_data_pk", "in", ids).and("eafc_form_type", "=", type).toArray());
    }

    public void delSerial(String type, String serialField, List<Long> ids) {
        DeleteServiceHelper.delete("eafc_common_serial", new QFilter("eafc_data_pk", "in", ids).and("eafc_form_type", "=", type).and("eafc_serial_field", "=", serialField).toArray());
    }

    public void delSerialByBox(List<Long> ids) {
        // Same removal for box records, always with the box form type.
        DeleteServiceHelper.delete("eafc_common_serial", new QFilter("eafc_data_pk", "in", ids).and("eafc_form_type", "=", "eafc_voucher_soft_box").toArray());
    }

    /**
     * 盒sd编号所需的特征码
     *
     * @param map
     * @return
     */
    public String getFeatureCodeBoxSd(LinkedHashMap<String, String> map) {

        StringBuilder sb = new StringBuilder();
        // Writes each part as key:value with fixed separators, in the order NUM_1, NUM_3, NUM_8,
        // NUM_2, NUM_4, NUM_5. A missing key or null value is written as the text "null", so the
        // code still forms.
        sb.append(CustomArcMetaEnums.VAR_BOX_SD_NUM_1.getNumber()).append(":").append(map.get(CustomArcMetaEnums.VAR_BOX_SD_NUM_1.getNumber()))
                .append("-").append(CustomArcMetaEnums.VAR_BOX_SD_NUM_3.getNumber()).append(":").append(map.get(CustomArcMetaEnums.VAR_BOX_SD_NUM_3.getNumber()))
                .append("·").append(CustomArcMetaEnums.VAR_BOX_SD_NUM_8.getNumber()).append(":").append(map.get(CustomArcMetaEnums.VAR_BOX_SD_NUM_8.getNumber()))
                .append("·").append(CustomArcMetaEnums.VAR_BOX_SD_NUM_2.getNumber()).append(":").append(map.get(CustomArcMetaEnums.VAR_BOX_SD_NUM_2.getNumber()))
                .append("·").append(CustomArcMetaEnums.VAR_BOX_SD_NUM_4.getNumber()).append(":").append(map.get(CustomArcMetaEnums.VAR_BOX_SD_NUM_4.getNumber()))
                .append("-").append(CustomArcMetaEnums.VAR_BOX_SD_NUM_5.getNumber()).append(":").append(map.get(CustomArcMetaEnums.VAR_BOX_SD_NUM_5.getNumber()));
        return sb.toString();
    }

    /**
     * Builds the feature code that names a numbering group: each kept item is written as bracketed
     * text chosen by its attribute type, and items that produce no text are dropped.
     */
    public String getFeatureCode(List<CustomArcNumDto> list) {

        StringBuilder featureCodeSb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            CustomArcNumDto item = list.get(i);
            String fixval = item.getFixval();
            String value = item.getValue();
            String serialbasis = item.getSerialbasis();
            String attributeType = item.getAttributeType();
            // 分隔符
            String splitsignDex = item.getSplitsignDex();
            // 基于来源序列的项，只保留流水号属性或来源序列属性
            if (EafcCustomArcnumberConstant.Serialbasis.VAR_4.getValue().equals(serialbasis)) {
                // For serial basis VAR_4, an item with attribute type VAR_1 stays only if isSerial
                // is true. Any other item stays only if its attribute type is VAR_4 and not VAR_7.
                if (EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue().equals(attributeType)) {
                    if (!item.isSerial()) {
                        continue;
                    }
                } else if (EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue().equals(attributeType)
                        || !EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue().equals(attributeType)){
                    continue;
                }
            }
            // For VAR_1 items marked as serial, and for attribute types that match none of the
            // branches below, ret stays empty and nothing is appended.
            String ret = "";
            if (EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue().equals(attributeType)) {
                if (!item.isSerial()) {//过滤 不需要考虑流水号的
                    ret = fixval + ":" + value + splitsignDex;
                }
            } else if (EafcCustomArcnumberConstant.Attributetype.VAR_3.getValue().equals(attributeType)) {
                ret = "sysDate=" + fixval + ":" + value + splitsignDex;
            } else if (EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue().equals(attributeType)) {
                // VAR_5 entries carry their own brackets inside the outer ones. Fixval "F", value
                // "V" and separator "-" give "[[biz=F:V-]]", while VAR_3 with the same inputs
                // gives "[sysDate=F:V-]".
                ret = "[biz=" + fixval + ":" + value + splitsignDex + "]";
            } else if (EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue().equals(attributeType)) {
                ret = "bizDate=" + fixval + ":" + value + splitsignDex;
            } else if (EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue().equals(attributeType)) {
                ret = "finalVal=" + fixval + ":" + value + splitsignDex;
            }
            if (StringUtil.isNotBlank(ret)) {
                featureCodeSb.append("[").append(ret).append("]");
            }
        }
        return featureCodeSb.toString();
    }

    /**
     * 获取批次号所用：获取流水号方法
     * <p>
     * 结构： 编码规则（√） 安排顺序（√） 分隔符号（√）属性值（×）
     * <p>
     * 例如：十位随组。 无需安排顺序和分隔符号
     * <p>
     * 获取流水号 获取规则 【流水所属】等于 业务编号流水 会计年度流水 会计年度 会计期间流水 会计期间 需要校验 2022-12 唯一性
     *
     */
    private String getCommonSerial(LinkedHashMap<String, String> map, Integer initial, Integer digit ) {

        String featureCode = getFeatureCodeBoxSd(map);
        String featureMd5 = MD5.md5crypt(featureCode);
        //1同一个年份同一个类型为一组，根据md5生成相同的流水号。查找 md5 一样
        DynamicObjectCollection query = QueryServiceHelper.query("eafc_common_serial", "billno", new QFilter("eafc_feature_md5", "=", featureMd5).toArray());
        // Unlike getSerial, this lookup uses the hash alone, with no form type or serial field
        // filter, and complementNumStr gets an empty prefix.
        Set<String> billnoNums = query.stream().map(item -> item.getString("billno")).collect(Collectors.toSet());
        //2.生成编码的流水号部分
        String fileNo = EafcUtil.complementNumStr(billnoNums, "", initial, digit);
        //3.填充前置0操作
        String gen = "0000000000000" + fileNo;
        // Same padding as in getSerial: "7" with digit 4 becomes "0007".
        String billNum = gen.substring(gen.length() - digit);
        return billNum;
    }
}
