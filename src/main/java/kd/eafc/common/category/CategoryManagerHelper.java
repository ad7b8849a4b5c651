/*
 * Loads category scheme records of the eafc_category_manager form, either by primary key or as the
 * preset default, and wraps each in a CategoryScheme that carries the archive org and book type
 * given to the constructor. Static helpers turn a scheme into JSON text and back. Others collect
 * the volume numbers and bill archive numbers already in use, so that complementNumStr or
 * complementNumNoCover can pick the first free number. The rest map category and business numbers
 * to a cycle key and work out the paper management mode from the default scheme.
 */
package kd.eafc.common.category;

import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.MainEntityType;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.util.DynamicObjectSerializeUtil;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.util.EafcUtil;

/**
 * 立卷分类管理的处理类
 */
public class CategoryManagerHelper {
    private static final String FORM_ID = "eafc_category_manager";
    /**
     * Entity metadata resolved once when the class loads; both serialization methods pass it, so a
     * scheme is written and read against the same form type.
     */
    private static final MainEntityType FORM_TYPE = MetadataServiceHelper.getDataEntityType(FORM_ID);
    private Long orgId;
    private Long bookTypeId;
    private static final Long DefalutDataId = 1729141710514044928L;

    /**
     * Both ids are only handed on to each CategoryScheme built here; getPaperManageMode passes
     * null for both.
     */
    public CategoryManagerHelper(Long orgId,Long bookTypeId){
        this.orgId = orgId;
        this.bookTypeId = bookTypeId;
    }

    /**
     * 通过主键获取分类方案
     * @param pk    分类方案主键
     * @return CategoryScheme
     */
    public CategoryScheme getSchemeById(Long pk){
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle(pk, FORM_ID);
        return new CategoryScheme(dynamicObject,orgId,bookTypeId);
    }

    /**
     * 获取默认配置信息
     * @return  CategoryScheme
     */
    public CategoryScheme defaultScheme(){
        // Selects the record whose number equals this preset literal, loading the field list
        // returned by EafcUtil.getAllFieldSql.
        QFilter qFilter = new QFilter("number","=","系统预置");
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle(FORM_ID, EafcUtil.getAllFieldSql(FORM_ID), qFilter.toArray());
        // A missing preset record raises a business error, so callers such as getPaperManageMode
        // never get a scheme without a record behind it.
        if(dynamicObject == null){
            throw new KDBizException(ResManager.loadKDString("找不到默认方案!", "CategoryManagerHelper_1", "eafc-base", new Object[0]));
        }
        return new CategoryScheme(dynamicObject,orgId,bookTypeId);
    }

    /**
     * 序列化为JSON字符串
     * @param scheme    分类方案对象
     * @return  序列化后的字符串
     */
    public static String serializeToBase64Scheme(CategoryScheme scheme){
        DynamicObject schemeDyObj = scheme.scheme;
        // The record is serialized as a one-element array; deserializeToBase64Scheme reads element
        // 0, so the two methods must change together.
        String formSerialize = DynamicObjectSerializeUtil.serialize(new Object[]{schemeDyObj}, FORM_TYPE);
        JSONObject store = new JSONObject();
        store.put("formSerialize", formSerialize);
        store.put("org",scheme.getOrgId());
        store.put("bookType",scheme.getBookTypeId());
        // The result is plain JSON text with the keys formSerialize, org and bookType, which the
        // deserializer reads back by the same names; no Base64 step is applied.
        String storeStr = JSONObject.toJSONString(store);
        return storeStr;
    }

    /**
     * 反序列化为方案对象
     * @param storeStr  序列化的字符串
     * @return CategoryScheme
     */
    public static CategoryScheme deserializeToBase64Scheme(String storeStr){
        JSONObject storeObj = JSONObject.parseObject(storeStr, JSONObject.class);
        Object[] formDyObjs = DynamicObjectSerializeUtil.deserialize(storeObj.getString("formSerialize"), FORM_TYPE);
        Long orgId = storeObj.getLong("org");
        Long bookTypeId = storeObj.getLong("bookType");
        DynamicObject formDyObj = (DynamicObject) formDyObjs[0];
        return new CategoryScheme(formDyObj,orgId,bookTypeId);
    }

    /**
     * 获取已存在案卷的set集合
     * @param orgId         档案组织
     * @param bookTypeId    档案类型
     * @param categoryId    分类id
     * @param typeEnum      分类级次
     * @return  分类集合
     */
    public static Set<String> getExistVolumeSet(Long orgId, Long bookTypeId, Long categoryId, CategoryTypeEnum typeEnum) {
        // Passing 0L as the excluded id means the id != 0 condition drops no volume with a real
        // id, so every matching volume counts.
        return getExistVolumeSet(orgId,bookTypeId,categoryId,typeEnum,0L);
    }

    /**
     * 获取已存在案卷的set集合
     * @param arcOrgId         档案组织
     * @param bookTypeId    档案类型
     * @param categoryId    分类id
     * @param typeEnum      分类级次
     * @param blankVolumeId 需排除的案卷id
     * @return  分类集合
     */
    public static Set<String> getExistVolumeSet(Long arcOrgId, Long bookTypeId, Long categoryId, CategoryTypeEnum typeEnum,Long blankVolumeId) {

        // Volumes are always limited to the archive org and book type; a category condition is
        // added only for the three enum levels below, and a null typeEnum adds none.
        QFilter typeFilter = new QFilter("eafc_arcorg.id", "=", arcOrgId)
                .and("eafc_eafc_book_type.id", "=", bookTypeId);
        // ARCHIVE_TYPE matches through the category's archive type, CATEGORY through the category
        // itself and BUSINESS_TYPE through the business type, each compared with categoryId.
        if(typeEnum != null){
            if (typeEnum == CategoryTypeEnum.ARCHIVE_TYPE) {
                typeFilter.and("eafc_eafc_basedatafield.eafc_archivetype.id", "=", categoryId);
            }else if(typeEnum == CategoryTypeEnum.CATEGORY){
                typeFilter.and("eafc_eafc_basedatafield.id", "=", categoryId);
            } else if (typeEnum == CategoryTypeEnum.BUSINESS_TYPE) {
                typeFilter.and("eafc_eafc_business.id", "=", categoryId);
            }
        }
        // Leaves out blankVolumeId, so that volume's own number is not reported as taken.
        typeFilter.and("id","!=",blankVolumeId);
        DynamicObjectCollection queryVolumes = QueryServiceHelper.query("eafc_volume", "eafc_eafc_volume,eafc_volume_name", new QFilter[]{typeFilter});
        Set<String> volumeNums = null;
        // With no rows a fresh empty HashSet is returned instead of null.
        if(queryVolumes.size() > 0){
            volumeNums = queryVolumes.stream().map(item -> {
                return item.getString("eafc_eafc_volume");
            }).collect(Collectors.toSet());
        }else{
            volumeNums = new HashSet<>();
        }
        return volumeNums;
    }


    /**
     * 获取已存在单据档案号的set集合
     * @param orgId         档案组织
     * @param bookTypeId    档案类型
     * @param categoryId    分类id
     * @param typeEnum      分类级次
     * @return  档案号集合
     */
    public static Set<String> getExistBillSet(Long orgId, Long bookTypeId, Long categoryId, CategoryTypeEnum typeEnum) {

        // Only bills that already have an archive number count; CATEGORY and BUSINESS_TYPE add a
        // category condition, while ARCHIVE_TYPE or null keep the query at org and book type.
        QFilter typeFilter = new QFilter("org.id", "=", orgId)
                .and("eafc_book_type.id", "=", bookTypeId)
                .and("eafc_archivenum","is not null",null);
        if (typeEnum == CategoryTypeEnum.CATEGORY) {
            typeFilter.and("eafc_basedatafield.id", "=", categoryId);
        } else if (typeEnum == CategoryTypeEnum.BUSINESS_TYPE) {
            typeFilter.and("eafc_business.id", "=", categoryId);
        }
        DynamicObjectCollection queryVolumes = QueryServiceHelper.query("eafc_base_bill", "eafc_archivenum", new QFilter[]{typeFilter});
        Set<String> billNums = queryVolumes.stream().map(item -> {
            return item.getString("eafc_archivenum");
        }).collect(Collectors.toSet());
        return billNums;
    }

    /**
     * 根据表单id 获取对应的三级分类对象
     * @param formId    表单id
     * @return  三级分类对象
     */
    public static DynamicObject getBusinessByEntityId(String formId) {
        // The form id is matched against eafc_billid with an in condition; no match raises a
        // business error that names the form id.
        DynamicObject businessTypeOne = BusinessDataServiceHelper.loadSingle("eafc_business_type", EafcUtil.getAllFieldSql("eafc_business_type"), new QFilter[]{new QFilter("eafc_billid", "in", formId)});
        if (businessTypeOne == null) {
            throw new KDBizException(String.format(ResManager.loadKDString("无法找到表单%s对应的三级类别", "CategoryManagerHelper_2", "eafc-base", new Object[0]), formId));
        }
        return businessTypeOne;
    }

    public static String getCycleKey(DynamicObject category, DynamicObject bus) {
        return getCycle(category.getString("number"), bus.getString("number"));
    }

    /**
     * Category BB with business JB gives eafc_quarter and BB with BNB gives eafc_halfyear; every
     * other pair, including BB with YB or NB and any non-BB category, gives eafc_month, e.g. (PZ,
     * JB) returns eafc_month.
     */
    public static String getCycle(String categoryNum, String busNum) {
        String ret = "";
        if ("BB".equals(categoryNum) && !"YB".equals(busNum) && !"NB".equals(busNum)) {
            if ("JB".equals(busNum)) {
                ret = "eafc_quarter";
            } else if ("BNB".equals(busNum)) {
                ret = "eafc_halfyear";
            } else {
                // 月
                ret = "eafc_month" ;
            }
        } else {
            ret = "eafc_month";
        }
        return ret;
    }

    /**
     * 根据数字长度补全字符串   补全除外案卷号是数字的情况
     * @param havNums   已存在的编号集合
     * @param digit     数字长度
     * @return  补全后的编号
     */
    public static String complementNumStr(Set<String> havNums,int digit) {
        // Tries 1 up to 10^digit - 1, zero-padded to digit places, and returns the first one
        // Set.add accepts; the add also records it in havNums, so reusing the set yields the next
        // number on each call. With digit 3 and {001, 002} the result is 003. If all are taken,
        // 001 is returned although it already exists.
        Long total = (long) Math.pow(10, digit);
        String format = "%0"+digit+"d";
        for (int i = 1; i < total; i++) {
            String volume = String.format(format, i);
            if(havNums.add(volume)){
                return volume;
            }
        }
        return String.format(format, 1);
    }

    /**
     * 根据数字长度补全字符串   补除外的数字字符串 且无需补0
     * @param havNums   已存在的编号集合
     * @param digit     数字长度
     * @return  补全后的编号
     */
    public static String complementNumNoCover(Set<String> havNums,int digit) {
        // Same search without padding: with digit 2 and {1, 2} it returns 3 and adds it to
        // havNums. A padded entry such as 01 does not block 1, and when 1 to 99 are all taken, 1
        // is returned.
        Long total = (long) Math.pow(10, digit);
        for (int i = 1; i < total; i++) {
            String volume = String.valueOf(i);
            if(havNums.add(volume)){
                return volume;
            }
        }
        return String.valueOf(1);
    }


    /**
     * 获取纸质档案管理模式
     * @param busNum    业务编码
     * @return  纸质档案管理模式
     */
    public static String getPaperManageMode(String busNum) {
        // A business number with no cached business type, or one without an id, gets mode 1 at
        // once, without loading any scheme.
        BusinessTypeDto businessTypeDto = BusinessTypeConfig.getBusinessObjCacheByBusNum(busNum);
        Long businessId = (businessTypeDto == null || businessTypeDto.getId() == null || businessTypeDto.getId().isEmpty())
                ? null : Long.parseLong(businessTypeDto.getId());
        String paperManageMode = "1";
        if(businessId == null){
            return  paperManageMode;
        }
        // The default scheme is used with no org or book type; defaultScheme throws if the preset
        // record is absent.
        CategoryManagerHelper cateHelper = new CategoryManagerHelper(null, null);
        CategoryScheme categoryScheme = cateHelper.defaultScheme();
        return getPaperManageMode(categoryScheme,businessId);
    }

    /**
     * 获取纸质档案管理模式
     * @param categoryScheme    分类方案
     * @param businessId        业务id
     * @return  纸质档案管理模式
     */
    private static String getPaperManageMode(CategoryScheme categoryScheme, Long businessId) {
        DynamicObject cateDetail = categoryScheme.getCategoryDyObjByBusId(businessId);
        boolean isAloneBox = cateDetail.getBoolean("eafc_is_alone_box");
        // A row marked to be boxed alone supplies its own eafc_paper_manage_mode; otherwise the
        // management standard decides, giving 1 when its aggregation level is 1 and 2 for any
        // other level.
        if (isAloneBox) {
            return cateDetail.getString("eafc_paper_manage_mode");
        } else {
            ManagementStandard managementStandard = categoryScheme.getManagementStandard(businessId);
            if (1 == managementStandard.getAggregLevel()) {
                return "1";
            }
        }
        return "2";
    }


    /**
     * 判断父级是否是管控类并且独立装盒
     * @param parentId  父级id
     * @param cateIdMap  分类信息map
     * @return  父级均为管控类且独立装盒时返回true
     */
    private static boolean isParentAloneBox(Long parentId, Map<Long, DynamicObject> cateIdMap) {
        if (parentId == null || parentId == 0L) {
            // 不存在父级
            return true;
        } else {
            DynamicObject parentCateObj = cateIdMap.get(parentId);
            // 如果父元素不是管控类或不是独立装盒 子元素就不会是独立装盒
            if (parentCateObj != null && (!parentCateObj.getBoolean("eafc_is_alone_box") || !"1".equals(parentCateObj.getString("eafc_is_manager")))) {
                return false;
            }
            else if (parentCateObj != null && "1".equals(parentCateObj.getString("eafc_is_manager")) && parentCateObj.getBoolean("eafc_is_alone_box")) {
                // 父类存在 且是管控类可独立
                return isParentAloneBox(parentCateObj.getLong("eafc_pid"), cateIdMap);
            }
        }
        return true;
    }

}
