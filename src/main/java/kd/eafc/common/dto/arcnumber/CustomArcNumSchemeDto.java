/*
 * Builds the segment values of a configurable archive number or name and turns them into text with
 * a serial counter. The rule list comes from a rule record's entry rows or from the caller, and
 * each public method clones it through fillRuleDtos, which picks a fill routine by the scheme
 * string. The fill routines take each segment's value from the bill, its archive organization,
 * business type, book type and category scheme, read through the shared dataHelper. generateNum
 * and generateBoxName then ask serialHelper for the counter segment and join all segments, while
 * saveNum and getFeatureCode hand the filled list to serialHelper.
 */
package kd.eafc.common.dto.arcnumber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.TextProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.constant.collect.EafcVoucherSoftBoxConstant;
import kd.eafc.common.constant.custom.arcnumber.ArcNumberTreeConstant;
import kd.eafc.common.constant.syset.EafcCustomArcnumberConstant;
import kd.eafc.common.enums.customarc.CustomArcMetaEnums;
import kd.eafc.common.helper.BaseDataHelper;
import kd.eafc.common.helper.SerialHelper;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;

/**
 * An instance keeps one rule list and one scheme for its lifetime; values are written only into
 * per-call clones, so repeated calls on one instance start again from the same stored rules.
 */
public class CustomArcNumSchemeDto {

    private final static Log log = LogFactory.getLog(CustomArcNumSchemeDto.class);

    /**
     * Ordered segment rules, in the order the produced number is joined; stays null when the rule
     * record has no entry rows, and fillRuleDtos then returns an empty list.
     */
    private List<CustomArcNumDto> defaultRule;

    /**
     * Expected to be one of the FILL_SCHEME_ constants; text that matches none of the branches in
     * fillRuleDtos makes it return an empty list.
     */
    private String scheme;
    /**
     * Lookup helper shared by every fill routine for archive organizations, business types,
     * general organizations and category schemes; it is also the source of serialHelper.
     */
    private BaseDataHelper dataHelper;
    /**
     * Built from dataHelper in both constructors; it computes serial values and feature codes and
     * saves used serials.
     */
    private SerialHelper serialHelper;

    private Map<String, MainEntityType> entityDtMap;


    /**
     * Volume number scheme: keeps the rules up to and including the volume sequence segment, makes
     * that segment the counter with an empty split sign, and returns an empty list when no such
     * segment exists.
     */
    public static final String FILL_SCHEME_VOLUMENUM = "FILL_SCHEME_VOLUMENUM";

    /**
     * Volume archive scheme: keeps the same leading rules as FILL_SCHEME_VOLUMENUM with a null
     * split sign on the sequence segment, but marks no counter and keeps every rule when the
     * sequence segment is missing.
     */
    public static final String FILL_SCHEME_ARCHIVE = "FILL_SCHEME_ARCHIVE";

    /**
     * File number scheme inside a volume: the bill argument is the file and the related object is
     * its volume.
     */
    public static final String FILL_SCHEME_ARCHIVE_FILE = "FILL_SCHEME_ARCHIVE_FILE";
    /**
     * File number scheme built from the file alone; each fixed file-serial rule is flagged as a
     * counter with an empty split sign.
     */
    public static final String FILL_SCHEME_ARCHIVE_SINPLE_FILE = "FILL_SCHEME_ARCHIVE_SINPLE_FILE";

    public static final String FILL_SCHEME_FILE_VOLUME = "FILL_SCHEME_FILE_VOLUME";

    /**
     * Box number scheme; the related object is the first volume in the box and may be null.
     */
    public static final String FILL_SCHEME_BOX_VOLUME = "FILL_SCHEME_BOX_VOLUME";

    /**
     * File name scheme, filled by fillFileScheme in the same way as FILL_SCHEME_FILE_NUM.
     */
    public static final String FILL_SCHEME_FILE_NAME = "FILL_SCHEME_FILE_NAME";

    /**
     * File sign name scheme, filled by fillFileSignScheme.
     */
    public static final String FILL_SCHEME_FILE_SIGN_NAME = "FILL_SCHEME_FILE_SIGN_NAME";

    public static final String FILL_SCHEME_FILE_NUM = "FILL_SCHEME_FILE_NUM";

    /**
     * Volume name scheme; the related object is a file whose subject code, subject name and
     * voucher type feed the subject segments.
     */
    public static final String FILL_SCHEME_VOLUME_NAME = "FILL_SCHEME_VOLUME_NAME";

    /**
     * Box name scheme; the related object is the bill whose fields supply the name segments.
     */
    public static final String FILL_SCHEME_BOX_VOLUME_NAME = "FILL_SCHEME_BOX_VOLUME_NAME";

    /**
     * Turns each row of the rule record's eafc_entryentity into a CustomArcNumDto in row order,
     * which becomes the segment order of the produced number. Each row supplies attribute type,
     * fixed value, split sign, date format, numFix setting, length, initial value and serial
     * basis.
     */
    public CustomArcNumSchemeDto(BaseDataHelper dataHelper, DynamicObject customRule, String scheme) {
        this.serialHelper = new SerialHelper(dataHelper);
        this.dataHelper = dataHelper;
        this.scheme = scheme;

        //分录中获取规则具体
        DynamicObjectCollection entryDyCol = customRule.getDynamicObjectCollection("eafc_entryentity");

        List<CustomArcNumDto> customRules = new ArrayList<CustomArcNumDto>();
        // With no rows, defaultRule is left null rather than set to an empty list; fillRuleDtos
        // treats both the same way.
        if (!entryDyCol.isEmpty()) {
            for (DynamicObject entry : entryDyCol) {
                String attributeType = entry.getString("eafc_attributetype");

                String fixVal = entry.getString("eafc_fixval");

                String format = entry.getString("eafc_format");

                String numFix = entry.getString("fpy_num_fix");
                //旧格式转成新格式
                String convertFormat = (String) ArcNumberTreeConstant.getDateFormatMap().get(format);

                String spiltSign = entry.getString("eafc_splitsign");

                CustomArcNumDto tempD = new CustomArcNumDto(attributeType, fixVal, spiltSign);
                // A legacy format code that the date format map does not hold leaves the format
                // null here.
                tempD.setFormat(convertFormat);
                tempD.setNumFix(numFix);
                tempD.setLength(entry.getInt("eafc_length"));
                tempD.setInitial(entry.getInt("eafc_initial"));
                tempD.setSerialbasis(entry.getString("eafc_serialbasis"));

                customRules.add(tempD);
            }
            this.defaultRule = customRules;
        }

    }


    /**
     * Takes the caller's list as given; fillRuleDtos clones its items before filling, so filled
     * values, split signs and serial flags are written to the clones, not to these items.
     */
    public CustomArcNumSchemeDto(BaseDataHelper dataHelper, List<CustomArcNumDto> defaultRule, String scheme) {
        this.defaultRule = defaultRule;
        this.scheme = scheme;
        this.dataHelper = dataHelper;
        this.serialHelper = new SerialHelper(dataHelper);
    }

    /**
     * 案卷中填充数据
     *
     * @param volume 案卷
     * @param file   传入的目录
     */
    private void fillVolumeFile(DynamicObject volume, DynamicObject file, List<CustomArcNumDto> needRule) {
        //案卷中数据
        fillVolume(volume, needRule);

        // Runs after fillVolume has set the volume-level segments, so only the file serial segment
        // is still to be set from the file.
        for (int i = 0; i < needRule.size(); i++) {
            CustomArcNumDto needDto = needRule.get(i);
            String fixVal = needDto.getFixval();
            if (CustomArcMetaEnums.VAR_ARC_VOLUME_13.getNumber().equals(fixVal)) {
                //目录中数据
                String serialNo = file.getString("eafc_volume_serial_no");
                // Left-pads the file's serial with zeros to the rule length: serial 7 with length
                // 4 gives 00000000000007 and then the last four characters, 0007. The rule length
                // must not exceed thirteen plus the serial's length, since the cut starts that
                // many characters from the end.
                String gen = "0000000000000" + serialNo;
                String billNum = gen.substring(gen.length() - needDto.getLength());
                needDto.setValue(billNum);
            }

        }
    }


    /**
     * 目录中填充数据
     */
    private void fillFile(DynamicObject file, List<CustomArcNumDto> needRule) {

        // The file must carry an archive organization and a business type, because their ids are
        // read directly; the full records come from dataHelper by id.
        DynamicObject arcOrg = file.getDynamicObject("eafc_arcorg");
        DynamicObject arcOrgFull = (DynamicObject) dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));

        DynamicObject businessType = file.getDynamicObject("eafc_business");
        DynamicObject business = (DynamicObject) dataHelper.getDyObjMimMap("eafc_business_type", businessType.getLong("id"));

        DynamicObject bookType = file.getDynamicObject("eafc_book_type");

        // Here the category scheme is looked up by the business type id, and its loader builds the
        // scheme from a helper given no organization or book type.
        final CategoryScheme categoryScheme = (CategoryScheme) dataHelper.getObjMimMap("categorySchemeByBusId", business.getLong("id"), k -> {
            CategoryManagerHelper helper = new CategoryManagerHelper(null, null);
            CategoryScheme tmp = helper.defaultScheme();
            return tmp;
        });

        // The book type is optional for files; with none, bookTypeQuery stays null and the two
        // book type segments below are skipped.
        DynamicObject bookTypeQuery = null;
        if (bookType != null) {
            // Only the first query row is used, so a book type id with no matching row makes
            // get(0) throw.
            bookTypeQuery = (DynamicObject) QueryServiceHelper.query("eafc_book_type",
                    "number,eafc_unique_code,eafc_institution_num",
                    new QFilter("id", "=", bookType.getLong("id")).toArray()).get(0);
        }

        // Each rule's fixed value is compared with the segment codes; a rule that matches none
        // keeps its cloned value, and since no bill-property or system-time fill runs here, only
        // fixed segments get values.
        for (int i = 0; i < needRule.size(); i++) {
            CustomArcNumDto needDto = needRule.get(i);
            String fixVal = needDto.getFixval();

            if (CustomArcMetaEnums.VAR_ARC_VOLUME_1.getNumber().equals(fixVal)) {
                //归档机构代码
                // 取总部公司组织的编码
                DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrgFull.getLong("id"), k -> {
                    return EafcOrgUtil.queryGeneralOrg(arcOrgFull);
                });
                // Uses eafc_general_num of the general organization found for the archive
                // organization, not a field of the archive organization itself.
                needDto.setValue(generalOrg.getString("eafc_general_num"));
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_2.getNumber().equals(fixVal)) {
                // The archive organization's own arcnumber field, read without the
                // general-organization lookup.
                String orgArcNumber = arcOrgFull.getString("eafc_arcnumber");
                needDto.setValue(orgArcNumber);
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_3.getNumber().equals(fixVal)) {
                // Category levels are picked by id path: the archive type above the business
                // type's category for the first level, the category itself for the second, and the
                // business type id for the m level; each id is resolved in the scheme to its
                // eafc_category_code.
                Long tmpId = business.getLong("eafc_category.eafc_archivetype.id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_4.getNumber().equals(fixVal)) {
                // 分类代码（二级）
                Long tmpId = business.getLong("eafc_category.id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_5.getNumber().equals(fixVal)) {
                // 分类代码（m级）
                Long tmpId = business.getLong("id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (CustomArcMetaEnums.VAR_ARC_FILE_6.getNumber().equals(fixVal)) {
                // 文件级别
                String fcategortCode = business.getString("eafc_fcategory_code");
                // File level comes from the category edit record whose code equals the business
                // type's fcategory code, or 0 when there is none.
                int catalogue = getFileCatalogue(fcategortCode);
                needDto.setValue(catalogue + "");
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_7.getNumber().equals(fixVal) && bookTypeQuery != null) {
                // A blank unique code leaves the segment with its cloned value instead of
                // overwriting it.
                String unique = bookTypeQuery.getString("eafc_unique_code");
                if (!StringUtil.isEmpty(unique)) {
                    needDto.setValue(unique);
                }
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_8.getNumber().equals(fixVal) && bookTypeQuery != null) {
                String tmpStr = bookTypeQuery.getString("number");
                needDto.setValue(tmpStr);
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_9.getNumber().equals(fixVal)) {
                // 年度
                String year = DateUtils.format(file.getDate("eafc_period"), "yyyy");
                // Written as the four-digit year of the file's eafc_period date.
                needDto.setValue(year);
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_10.getNumber().equals(fixVal)) {
                //保管期限
                String storagePeriod = file.getString("eafc_storage_period");
                // The storage period value is turned into a short code by setStoragePeriodArcNum.
                setStoragePeriodArcNum(storagePeriod, needDto);
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_13.getNumber().equals(fixVal)) {
                //目录流水号在 fillVolumeFile 中填充
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_11.getNumber().equals(fixVal)) {
                //月份
                String month = file.getString("eafc_arc_month");
                if (month != null) {
                    // The month is normalized by padMonth, so 3 becomes 03 while 11 or non-numeric
                    // text stays as it is; a null month leaves the segment untouched.
                    String padMonth = padMonth(month);
                    needDto.setValue(padMonth);
                }
            }
        }
    }

    /**
     * 盒子中数据填充
     */
    private void fillBoxVolume(DynamicObject box, DynamicObject firstVolume, List<CustomArcNumDto> needRule) {
        // The box must carry archive organization, business type and book type; the book type is
        // required here, since its id is read without a null check.
        DynamicObject arcOrg = box.getDynamicObject("eafc_arcorg");
        DynamicObject arcOrgFull = (DynamicObject) dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));

        DynamicObject businessType = box.getDynamicObject("eafc_business");
        DynamicObject business = (DynamicObject) dataHelper.getDyObjMimMap("eafc_business_type", businessType.getLong("id"));

        DynamicObject bookType = box.getDynamicObject("eafc_book_type");

        // The category scheme is looked up by book type id, and its loader builds it from the
        // archive organization and book type.
        final CategoryScheme categoryScheme = (CategoryScheme) dataHelper.getObjMimMap("categorySchemeByBusId", bookType.getLong("id"), k -> {
            CategoryManagerHelper helper = new CategoryManagerHelper(arcOrg.getLong("id"), bookType.getLong("id"));
            CategoryScheme tmp = helper.defaultScheme();
            return tmp;
        });

        DynamicObject bookTypeQuery = (DynamicObject) QueryServiceHelper.query("eafc_book_type",
                "number,eafc_unique_code,eafc_institution_num",
                new QFilter("id", "=", bookType.getLong("id")).toArray()).get(0);

        for (int i = 0; i < needRule.size(); i++) {
            CustomArcNumDto needDto	= needRule.get(i);
            String fixVal = needDto.getFixval();
            // numFix is read only by the month segment below.
            String numFix = needDto.getNumFix();
            //盒编号值填充
            if (CustomArcMetaEnums.VAR_BOX_NUM_1.getNumber().equals(fixVal)) {
                // 归档机构代码
                final DynamicObject  tmpArcOrgFull = arcOrgFull;
                // Segment 1 takes the general organization's number and segment 2 its
                // eafc_general_num; both find the general organization through the same dataHelper
                // key and loader.
                DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrgFull.getLong("id"), k -> {
                    return EafcOrgUtil.queryGeneralOrg(tmpArcOrgFull);
                });
                needDto.setValue(generalOrg.getString("number"));
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_2.getNumber().equals(fixVal)) {
                // 归档机构简称
                final DynamicObject  tmpArcOrgFull = arcOrgFull;
                DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrgFull.getLong("id"), k -> {
                    return EafcOrgUtil.queryGeneralOrg(tmpArcOrgFull);
                });
                needDto.setValue(generalOrg.getString("eafc_general_num"));
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_3.getNumber().equals(fixVal)) {
                //归档机构编号
                String arcOrgNum = arcOrgFull.getString("number");
                // Segments 3 and 4 read the archive organization's own number and arcnumber, while
                // segments 5 and 10 both give the book type number.
                needDto.setValue(arcOrgNum);
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_4.getNumber().equals(fixVal)) {
                //归档机构简称
                String arcNumber = arcOrgFull.getString("eafc_arcnumber");
                needDto.setValue(arcNumber);
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_5.getNumber().equals(fixVal)) {
                //帐簿代码
                String bookTypeNum = bookTypeQuery.getString("number");
                needDto.setValue(bookTypeNum);
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_6.getNumber().equals(fixVal)) {
                //帐簿标识
                String unique = bookTypeQuery.getString("eafc_unique_code");
                needDto.setValue(unique);
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_7.getNumber().equals(fixVal)) {
                // 分类代码（一级)
                Long tmpId = business.getLong("eafc_category.eafc_archivetype.id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_8.getNumber().equals(fixVal)) {
                // 分类代码（二级）
                Long tmpId = business.getLong("eafc_category.id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_9.getNumber().equals(fixVal)) {
                // 分类代码（m级）
                Long tmpId = business.getLong("id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_10.getNumber().equals(fixVal)) {
                //帐套代码
                String bookTypeNum = bookTypeQuery.getString("number");
                needDto.setValue(bookTypeNum);
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_11.getNumber().equals(fixVal)) {
                //盒包含凭证的年度
                Date tmpVal = box.getDate("eafc_year");
                if (tmpVal != null) {
                    // The box year is written only when the box has an eafc_year date; otherwise
                    // the cloned value stays.
                    needDto.setValue(DateUtils.format(tmpVal, "yyyy"));
                }
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_12.getNumber().equals(fixVal)) {
                //盒包含凭证的月份，按补位规则补足两位
                String tmpVal = box.getString("eafc_month");
                // A one-character month gets a leading zero only when the rule's numFix equals
                // FpyNumFix.VAR_2: 5 becomes 05, while 12 or a blank month is written as read.
                if (EafcCustomArcnumberConstant.FpyNumFix.VAR_2.getValue().equals(numFix)) {
                    if (!StringUtil.isBlank(tmpVal) && tmpVal.length() == 1) {
                        tmpVal = "0" + tmpVal;
                    }
                }
                needDto.setValue(tmpVal);
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_13.getNumber().equals(fixVal)) {
                String tmpVal = box.getString("eafc_storage_period");
                //保管期限
                setStoragePeriodArcNum(tmpVal, needDto);
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_14.getNumber().equals(fixVal)) {
                String tmpVal = box.getString("eafc_encrypt_type");
                //加密类型
                EafcVoucherSoftBoxConstant.EncryptType enumByValue = EafcVoucherSoftBoxConstant.EncryptType.getEnumByValue(tmpVal);
                // The encrypt type is shown by its enum name; a value with no matching enum leaves
                // the segment unchanged.
                if (enumByValue != null) {
                    needDto.setValue(enumByValue.getName());
                }
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_15.getNumber().equals(fixVal)) {
                // Segments 15, 16 and 19 need the first volume; with a null firstVolume they keep
                // their cloned values.
                if (firstVolume != null) {
                    //类别
                    Integer tmpVal = firstVolume.getInt("eafc_catalogue");
                    needDto.setValue(tmpVal + "");
                }
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_16.getNumber().equals(fixVal)) {
                if (firstVolume != null) {
                    //册件号
                    String tmpVal = firstVolume.getString("eafc_eafc_volume");
                    needDto.setValue(tmpVal + "");
                }
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_17.getNumber().equals(fixVal)) {
                //归档机构名称
                needDto.setValue(arcOrg.getString("name") + "");
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_18.getNumber().equals(fixVal)) {
                //归档机构编码
                needDto.setValue(arcOrg.getString("number") + "");
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_19.getNumber().equals(fixVal)) {
                //首个案卷的期间
                if (firstVolume != null) {
                    needDto.setValue(firstVolume.getString("eafc_period_new") + "");
                }
            }
        }
        // System-time segments are filled last from the current date; bill-property segments get
        // no fill in the box number routine.
        fillSysValue(needRule);
    }

    //案卷中数据

    private void fillVolume(DynamicObject volume, List<CustomArcNumDto> needRule) {
        // Volume fields carry the doubled eafc_eafc_ prefix for business type, book type, storage
        // period and sequence, while the archive organization is read from eafc_arcorg.
        DynamicObject arcOrg = volume.getDynamicObject("eafc_arcorg");
        DynamicObject arcOrgFull = (DynamicObject) dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));

        DynamicObject businessType = volume.getDynamicObject("eafc_eafc_business");
        DynamicObject business = (DynamicObject) dataHelper.getDyObjMimMap("eafc_business_type", businessType.getLong("id"));

        DynamicObject bookType = volume.getDynamicObject("eafc_eafc_book_type");

        final CategoryScheme categoryScheme = (CategoryScheme) dataHelper.getObjMimMap("categorySchemeByBusId", bookType.getLong("id"), k -> {
            CategoryManagerHelper helper = new CategoryManagerHelper(arcOrg.getLong("id"), bookType.getLong("id"));
            CategoryScheme tmp = helper.defaultScheme();
            return tmp;
        });

        DynamicObject bookTypeQuery = (DynamicObject) QueryServiceHelper.query("eafc_book_type",
                "number,eafc_unique_code,eafc_institution_num",
                new QFilter("id", "=", bookType.getLong("id")).toArray()).get(0);

        // Fills only fixed segments; the volume branches of fillRuleDtos run no bill-property or
        // system-time fill, so rules of other types keep their cloned values.
        for (int i = 0; i < needRule.size(); i++) {
            CustomArcNumDto needDto = needRule.get(i);
            String fixVal = needDto.getFixval();
            if (CustomArcMetaEnums.VAR_ARC_VOLUME_1.getNumber().equals(fixVal)) {
                // 归档机构代码
                final DynamicObject  tmpArcOrgFull = arcOrgFull;
                DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrgFull.getLong("id"), k -> {
                    return EafcOrgUtil.queryGeneralOrg(tmpArcOrgFull);
                });
                needDto.setValue(generalOrg.getString("eafc_general_num"));
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_2.getNumber().equals(fixVal)) {
                // 归档机构简称
                String orgArcNumber = arcOrgFull.getString("eafc_arcnumber");
                needDto.setValue(orgArcNumber);
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_3.getNumber().equals(fixVal)) {
                // 分类代码（一级）  eafc_category
                Long tmpId = business.getLong("eafc_category.eafc_archivetype.id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_4.getNumber().equals(fixVal)) {
                // 分类代码（二级）
                Long tmpId = business.getLong("eafc_category.id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_5.getNumber().equals(fixVal)) {
                // 分类代码（m级）
                Long tmpId = business.getLong("id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_6.getNumber().equals(fixVal)) {
                // 文件级别
                int catalogue = volume.getInt("eafc_catalogue");
                // The file level here is the volume's own eafc_catalogue number, not a lookup by
                // category code as in fillFile.
                needDto.setValue(catalogue + "");
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_7.getNumber().equals(fixVal)) {
                // Unlike fillFile, the unique code is written even when blank, and the book type
                // is required.
                String unique = bookTypeQuery.getString("eafc_unique_code");
                needDto.setValue(unique);
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_8.getNumber().equals(fixVal)) {
                String tmpStr = bookTypeQuery.getString("number");
                needDto.setValue(tmpStr);
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_9.getNumber().equals(fixVal)) {
                // 年度
                String year = DateUtils.format(volume.getDate("eafc_year"), "yyyy");
                // Written as the four-digit year of the volume's eafc_year date.
                needDto.setValue(year);
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_10.getNumber().equals(fixVal)) {
                //保管期限
                String storagePeriod = volume.getString("eafc_eafc_storage_period");
                setStoragePeriodArcNum(storagePeriod, needDto);
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_11.getNumber().equals(fixVal)) {
                //月份
                String month = volume.getString("eafc_month");
                // The volume month is written as stored, without padMonth.
                needDto.setValue(month);
            } else if (CustomArcMetaEnums.VAR_ARC_VOLUME_12.getNumber().equals(fixVal)) {
                //案卷序号
                String volumeNum = volume.getString("eafc_eafc_volume");
                // The volume sequence segment; for FILL_SCHEME_VOLUMENUM it is flagged as serial,
                // and generateNum overwrites the value of the first counter it finds.
                needDto.setValue(volumeNum);
            }
        }
    }

    /**
     * Maps the three known storage period values to the codes D10, D30 and Y; any other value,
     * null included, writes an empty string, so an earlier value is always replaced.
     */
    private static void setStoragePeriodArcNum(String storagePeriod, CustomArcNumDto needDto) {
        String tmp = "";
        if (EafcVolumeConstant.EafcStoragePeriod.VAR_1.getValue().equals(storagePeriod)) {
            tmp = "D10";
        } else if (EafcVolumeConstant.EafcStoragePeriod.VAR_2.getValue().equals(storagePeriod)) {

            tmp = "D30";
        } else if (EafcVolumeConstant.EafcStoragePeriod.VAR_3.getValue().equals(storagePeriod)) {

            tmp = "Y";
        }
        needDto.setValue(tmp);
    }

    /**
     * Returns clones of the stored rules filled for the bill according to the scheme; relatedObj
     * is the volume, first volume, file or bill depending on the scheme. The result may be a
     * trimmed list, the full list or an empty list.
     */
    public List<CustomArcNumDto> fillRuleDtos(DynamicObject bill, DynamicObject relatedObj) throws CloneNotSupportedException {
        if (defaultRule == null || defaultRule.isEmpty()) {
            return new ArrayList<CustomArcNumDto>(0);
        }

        // Clones keep the stored rules free of filled values and of the split sign, serial flag
        // and serial basis changes made below; if cloning fails midway, only the rules cloned so
        // far are used.
        List<CustomArcNumDto> dealRule = new ArrayList<CustomArcNumDto>();
        try {
            for (CustomArcNumDto dto : defaultRule) {
                dealRule.add((CustomArcNumDto) dto.clone());
            }
        } catch (CloneNotSupportedException e) {
            log.warn(e);
        }
        // An empty list at this point means the first clone failed.
        if (dealRule.isEmpty()) {
            return dealRule;
        }

        // Each branch fills the clones for one scheme and returns the list the number or name is
        // built from.
        if (FILL_SCHEME_VOLUMENUM.equals(scheme)) {
            boolean isFlag = true;
            //案卷序号及其之前的规则
            List<CustomArcNumDto> needRule = new ArrayList<CustomArcNumDto>();
            // Scans in order and stops at the first fixed volume-sequence rule; the rules before
            // it are kept, except that a serial basis of VAR_2 is switched to VAR_3.
            for (int i = 0; i < dealRule.size(); i++) {
                CustomArcNumDto cusD = dealRule.get(i);

                if (EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue().equals(cusD.getAttributeType()) &&
                        CustomArcMetaEnums.VAR_ARC_VOLUME_12.getNumber().equals(cusD.getFixval())) {
                    isFlag = false;
                    needRule.add(cusD);
                    // The sequence segment ends the kept list, so its split sign is cleared and
                    // setSerial marks it as the counter for generateNum.
                    cusD.setSplitsign("");
                    cusD.setSerial(true);
                    break;
                } else {
                    String oldSerialbasis = cusD.getSerialbasis();
                    if (EafcCustomArcnumberConstant.Serialbasis.VAR_2.getValue().equals(oldSerialbasis)) {
                        cusD.setSerialbasis(EafcCustomArcnumberConstant.Serialbasis.VAR_3.getValue());
                    }
                    needRule.add(cusD);
                }
            }
            // No volume-sequence rule was found, so an empty list is returned and the collected
            // rules are dropped.
            if (isFlag) {
                return new ArrayList<CustomArcNumDto>();
            }
            fillVolume(bill, needRule);

            return needRule;
        } else if (FILL_SCHEME_ARCHIVE.equals(scheme)) {
            // The same cut as the volume number scheme, but with no serial basis change or counter
            // flag; if the sequence rule is missing, the loop keeps every rule.
            List<CustomArcNumDto> needRule = new ArrayList<CustomArcNumDto>(dealRule.size());
            for (int i = 0; i < dealRule.size(); i++) {
                CustomArcNumDto cusD = dealRule.get(i);
                needRule.add(cusD);
                if (EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue().equals(cusD.getAttributeType()) &&
                        CustomArcMetaEnums.VAR_ARC_VOLUME_12.getNumber().equals(cusD.getFixval())) {
                    // The split sign becomes null here, not empty as in the counter schemes.
                    cusD.setSplitsign(null);
                    break;
                }
            }
            fillVolume(bill, needRule);
            return needRule;
        } else if (FILL_SCHEME_ARCHIVE_FILE.equals(scheme)) {
            // Arguments swap places: fillVolumeFile takes the volume first, which is relatedObj
            // here, and the file second.
            fillVolumeFile(relatedObj, bill, dealRule);
            return dealRule;
        } else if (FILL_SCHEME_ARCHIVE_SINPLE_FILE.equals(scheme)) {
            boolean isFlag = true;
            for (int i = 0; i < dealRule.size(); i++) {
                CustomArcNumDto cusD = dealRule.get(i);

                // Unlike the volume number scheme, the whole list is kept and each fixed
                // file-serial rule is flagged, not just the first one.
                if (EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue().equals(cusD.getAttributeType()) &&
                        CustomArcMetaEnums.VAR_ARC_VOLUME_13.getNumber().equals(cusD.getFixval())) {
                    isFlag = false;
                    cusD.setSplitsign("");
                    cusD.setSerial(true);
                }
            }
            // fillFile leaves the file-serial segment unset, so its value comes only from the
            // counter in generateNum.
            fillFile(bill, dealRule);
            return dealRule;
        } else if (FILL_SCHEME_BOX_VOLUME.equals(scheme)) {
            // relatedObj may be null here; fillBoxVolume checks it only for the first-volume
            // segments.
            fillBoxVolume(bill, relatedObj, dealRule);
            return dealRule;
        } else if (FILL_SCHEME_FILE_NUM.equals(scheme)) {
            fillFileScheme(bill, dealRule);
            return dealRule;
        } else if (FILL_SCHEME_FILE_NAME.equals(scheme)) {
            fillFileScheme(bill, dealRule);
            return dealRule;
        } else if (FILL_SCHEME_FILE_SIGN_NAME.equals(scheme)) {
            fillFileSignScheme(bill, dealRule);
            return dealRule;
        } else if (FILL_SCHEME_VOLUME_NAME.equals(scheme)) {
            fillVolumeName(bill, relatedObj, dealRule);
            return dealRule;
        } else if (FILL_SCHEME_BOX_VOLUME_NAME.equals(scheme)) {
            fillBoxName(bill, relatedObj, dealRule);
            return dealRule;
        } else {
            // Any other scheme, null included, gives an empty list.
            return new ArrayList<CustomArcNumDto>();
        }

    }


    /**
     * Fills a box name from the bill: bill properties and system time first, then the fixed-value
     * codes, which are matched without checking the attribute type.
     */
    private void fillBoxName(DynamicObject boxDyObj, DynamicObject billObj, List<CustomArcNumDto> dealRule) {
        fillBizValue(billObj, dealRule);
        fillSysValue(dealRule);

        // Organization, business type and book type are read from the bill; the book type is
        // required, since its id is read without a null check.
        DynamicObject arcOrg = billObj.getDynamicObject("eafc_arcorg");
        DynamicObject arcOrgFull = (DynamicObject) dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));

        DynamicObject businessType = billObj.getDynamicObject("eafc_business");
        DynamicObject business = (DynamicObject) dataHelper.getDyObjMimMap("eafc_business_type", businessType.getLong("id"));

        DynamicObject bookType = billObj.getDynamicObject("eafc_book_type");

        DynamicObject bookTypeQuery = (DynamicObject) QueryServiceHelper.query("eafc_book_type",
                "number,eafc_unique_code,eafc_institution_num",
                new QFilter("id", "=", bookType.getLong("id")).toArray()).get(0);

        final CategoryScheme categoryScheme = (CategoryScheme) dataHelper.getObjMimMap("categorySchemeByBusId", bookType.getLong("id"), k -> {
            CategoryManagerHelper helper = new CategoryManagerHelper(arcOrg.getLong("id"), bookType.getLong("id"));
            CategoryScheme tmp = helper.defaultScheme();
            return tmp;
        });

        for (int i = 0; i < dealRule.size(); i++) {
            CustomArcNumDto arcNumDto = dealRule.get(i);
            String attributeType = arcNumDto.getAttributeType();
            String format = arcNumDto.getFormat();
            String fixval = arcNumDto.getFixval();
            // Name segments reuse the box number codes but mostly give readable text, such as
            // category descriptions and a year or month with a localized suffix.
            if (CustomArcMetaEnums.VAR_BOX_NUM_1.getNumber().equals(fixval)) {
                //归档机构简码 取总部公司组织的简码
                final DynamicObject  tmpArcOrgFull = arcOrgFull;
                DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrgFull.getLong("id"), k -> {
                    return EafcOrgUtil.queryGeneralOrg(tmpArcOrgFull);
                });
                // Segment 1 gives the general organization's arcnumber, while segment 2 reads
                // eafc_general_num from the archive organization record itself.
                arcNumDto.setValue(generalOrg.getString("eafc_arcnumber"));
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_2.getNumber().equals(fixval)) {
                //归档机构简称
                arcNumDto.setValue(arcOrgFull.getString("eafc_general_num"));
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_3.getNumber().equals(fixval)) {
                //帐簿标识
                arcNumDto.setValue(bookTypeQuery.getString("eafc_unique_code"));
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_4.getNumber().equals(fixval)) {
                //归档机构简称
                arcNumDto.setValue(arcOrgFull.getString("eafc_arcnumber"));
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_5.getNumber().equals(fixval)) {
                //帐簿代号
                arcNumDto.setValue(bookTypeQuery.getString("number"));
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_6.getNumber().equals(fixval)) {
                //帐簿标识
                arcNumDto.setValue(bookTypeQuery.getString("eafc_unique_code"));
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_7.getNumber().equals(fixval)) {
                // 分类说明（一级）  eafc_category
                Long tmpId = business.getLong("eafc_category.eafc_archivetype.id");
                // Category levels use the same id paths as the number routines, but resolve to
                // descriptions through getCategoryDescription.
                arcNumDto.setValue(getCategoryDescription(categoryScheme, tmpId));
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_8.getNumber().equals(fixval)) {
                // 分类说明（二级）
                Long tmpId = business.getLong("eafc_category.id");
                arcNumDto.setValue(getCategoryDescription(categoryScheme, tmpId));
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_9.getNumber().equals(fixval)) {
                // 分类说明（m级）
                Long tmpId = business.getLong("id");
                arcNumDto.setValue(getCategoryDescription(categoryScheme, tmpId));
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_10.getNumber().equals(fixval)) {
                //帐簿代号
                arcNumDto.setValue(bookTypeQuery.getString("number"));
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_11.getNumber().equals(fixval)) {
                //盒包含凭证年度
                String year = DateUtils.format(billObj.getDate("eafc_arc_year"), "yyyy");
                // The localized year suffix is loaded through ResManager by resource key, so the
                // text follows the current language.
                year = year + ResManager.loadKDString("年", "CustomArcNumSchemeDto_0", "eafc-base");
                arcNumDto.setValue(year);
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_12.getNumber().equals(fixval)) {
                //盒包含凭证月份
                String month = billObj.getString("eafc_arc_month");
                // The month is appended as stored, without zero padding.
                month = month + ResManager.loadKDString("月", "CustomArcNumSchemeDto_1", "eafc-base");
                arcNumDto.setValue(month);
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_13.getNumber().equals(fixval)) {
                //保管期限
                String storagePeriod = billObj.getString("eafc_storage_period");
                setStoragePeriodArcNum(storagePeriod, arcNumDto);
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_14.getNumber().equals(fixval)) {
                // 加密标识
                String encryptType = billObj.getString("eafc_encrypt_type");
                EafcBaseBillConstant.EncryptType enumByValue = EafcBaseBillConstant.EncryptType.getEnumByValue(encryptType);
                if (enumByValue != null) {
                    arcNumDto.setValue(enumByValue.getName());
                }
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_15.getNumber().equals(fixval)) {
                //此项不在盒名称中填充
            } else if (CustomArcMetaEnums.VAR_BOX_NUM_16.getNumber().equals(fixval)) {
                // Segment 16 takes the bill's eafc_volume text as is.
                String volumeNo = billObj.getString("eafc_volume");
                arcNumDto.setValue(volumeNo);
            }
        }
    }

    /**
     * Prefers the category's description and falls back to its category name when the description
     * is empty; the category is looked up a second time for the fallback.
     */
    private String getCategoryDescription(CategoryScheme categoryScheme, Long tmpId) {
        String description = categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_description");
        if (StringUtil.isNotEmpty(description)) {
            return description;
        } else {
            return categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category.name");
        }
    }

    /**
     * Fills a volume name: bill properties and system time from the volume first, then fixed
     * codes, while the optional file supplies the subject and voucher segments.
     */
    private void fillVolumeName(DynamicObject volume, DynamicObject fileDyObject, List<CustomArcNumDto> dealRule) {
        fillBizValue(volume, dealRule);
        fillSysValue(dealRule);

        DynamicObject arcOrg = volume.getDynamicObject("eafc_arcorg");
        DynamicObject arcOrgFull = (DynamicObject) dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));

        DynamicObject businessType = volume.getDynamicObject("eafc_eafc_business");
        DynamicObject business = (DynamicObject) dataHelper.getDyObjMimMap("eafc_business_type", businessType.getLong("id"));

        DynamicObject bookType = volume.getDynamicObject("eafc_eafc_book_type");

        final CategoryScheme categoryScheme = (CategoryScheme) dataHelper.getObjMimMap("categorySchemeByBusId", bookType.getLong("id"), k -> {
            CategoryManagerHelper helper = new CategoryManagerHelper(arcOrg.getLong("id"), bookType.getLong("id"));
            CategoryScheme tmp = helper.defaultScheme();
            return tmp;
        });

        // Unlike the other book type queries, this one also reads name, which the book name
        // segment needs.
        DynamicObject bookTypeQuery = (DynamicObject) QueryServiceHelper.query("eafc_book_type",
                "number,name,eafc_unique_code,eafc_institution_num",
                new QFilter("id", "=", bookType.getLong("id")).toArray()).get(0);

        for (int i = 0; i < dealRule.size(); i++) {
            CustomArcNumDto needDto = dealRule.get(i);

            String attributeType = needDto.getAttributeType();
            String fixval = needDto.getFixval();
            // Segment 1 uses the general organization's name, segment 2 the archive organization's
            // own name.
            if (CustomArcMetaEnums.VOLUME_NAME_1.getNumber().equals(fixval)) {
                //归档机构简名
                final DynamicObject  tmpArcOrgFull = arcOrgFull;
                DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrgFull.getLong("id"), k -> {
                    return EafcOrgUtil.queryGeneralOrg(tmpArcOrgFull);
                });
                needDto.setValue(generalOrg.getString("name"));
            } else if (CustomArcMetaEnums.VOLUME_NAME_2.getNumber().equals(fixval)) {
                //归档机构简名
                needDto.setValue(arcOrgFull.getString("name"));
            } else if (CustomArcMetaEnums.VOLUME_NAME_3.getNumber().equals(fixval)) { // 档案门类
                // 分类说明（一级）  eafc_category
                Long tmpId = business.getLong("eafc_category.eafc_archivetype.id");
                needDto.setValue(getCategoryDescription(categoryScheme, tmpId));
            } else if (CustomArcMetaEnums.VOLUME_NAME_4.getNumber().equals(fixval)) { // 一级分类
                // 分类说明（二级）
                Long tmpId = business.getLong("eafc_category.id");
                needDto.setValue(getCategoryDescription(categoryScheme, tmpId));
            } else if (CustomArcMetaEnums.VOLUME_NAME_5.getNumber().equals(fixval)) { // 二级分类
                // 分类说明（m级）
                Long tmpId = business.getLong("id");
                needDto.setValue(getCategoryDescription(categoryScheme, tmpId));
            } else if (CustomArcMetaEnums.VOLUME_NAME_7.getNumber().equals(fixval)) { // 账簿标识
                needDto.setValue(bookTypeQuery.getString("eafc_unique_code"));
            } else if (CustomArcMetaEnums.VOLUME_NAME_8.getNumber().equals(fixval)) { // 账簿名称
                needDto.setValue(bookTypeQuery.getString("name"));
            } else if (CustomArcMetaEnums.VOLUME_NAME_9.getNumber().equals(fixval)) { // 年度
                // Year and month get localized suffixes; the month is appended as stored, with no
                // padding.
                String year = DateUtils.format(volume.getDate("eafc_year"), "yyyy");
                year = year + ResManager.loadKDString("年", "CustomArcNumSchemeDto_0", "eafc-base");
                needDto.setValue(year);
            } else if (CustomArcMetaEnums.VOLUME_NAME_10.getNumber().equals(fixval)) { // 月份
                String month = volume.getString("eafc_month");
                month = month + ResManager.loadKDString("月", "CustomArcNumSchemeDto_1", "eafc-base");
                needDto.setValue(month);
            } else if (CustomArcMetaEnums.VOLUME_NAME_11.getNumber().equals(fixval)) { // 保管期限
                String storagePeriod = volume.getString("eafc_eafc_storage_period");
                setStoragePeriodArcNum(storagePeriod, needDto);
            } else if (CustomArcMetaEnums.VOLUME_NAME_12.getNumber().equals(fixval)) { // 加密标识
                String tmpVal = volume.getString("eafc_eafc_encrypt_type");
                // The encrypt type text comes from the volume constant enum; an unknown value
                // leaves the segment with its cloned value.
                EafcVolumeConstant.EafcEncryptType enumByValue = EafcVolumeConstant.EafcEncryptType.getEnumByValue(tmpVal);
                if (enumByValue != null) {
                    needDto.setValue(enumByValue.getName());
                }
            } else if (CustomArcMetaEnums.VOLUME_NAME_SP_VOUCHER_KM.getNumber().equals(fixval)) {
                // Subject segments start from an empty string, so with no file or no entry rows
                // they are cleared rather than left as cloned. Voucher variants read the first row
                // of eafc_entryentity, ledger variants the first row of eafc_eafc_entryentity, and
                // detail variants read fields on the file itself.
                String subjName = "";
                if (fileDyObject != null) {
                    DynamicObjectCollection entry = fileDyObject.getDynamicObjectCollection("eafc_entryentity");
                    if (!entry.isEmpty()) {
                        subjName = entry.get(0).getString("eafc_account_name");
                    }
                }
                needDto.setValue(subjName);
            } else if (CustomArcMetaEnums.VOLUME_NAME_SP_LEDGER_KM.getNumber().equals(fixval)) {
                String subjName = "";
                if (fileDyObject != null) {
                    DynamicObjectCollection entry = fileDyObject.getDynamicObjectCollection("eafc_eafc_entryentity");
                    if (!entry.isEmpty()) {
                        subjName = entry.get(0).getString("eafc_subjname");
                    }
                }
                needDto.setValue(subjName);
            } else if (CustomArcMetaEnums.VOLUME_NAME_SP_DETAIL_KM.getNumber().equals(fixval)) {
                String subjName = "";
                if (fileDyObject != null) {
                    subjName = fileDyObject.getString("eafc_subjname");
                }
                needDto.setValue(subjName);
            } else if (CustomArcMetaEnums.VOLUME_NAME_SP_VOUCHER_KC.getNumber().equals(fixval)) {
                String subjCode = "";
                if (fileDyObject != null) {
                    DynamicObjectCollection entry = fileDyObject.getDynamicObjectCollection("eafc_entryentity");
                    if (!entry.isEmpty()) {
                        subjCode = entry.get(0).getString("eafc_account_code");
                    }
                }
                needDto.setValue(subjCode);
            } else if (CustomArcMetaEnums.VOLUME_NAME_SP_DETAIL_KC.getNumber().equals(fixval)) {
                String subjCode = "";
                if (fileDyObject != null) {
                    subjCode = fileDyObject.getString("eafc_subjcode");
                }
                needDto.setValue(subjCode);
            } else if (CustomArcMetaEnums.VOLUME_NAME_SP_LEDGER_KC.getNumber().equals(fixval)) {
                String subjCode = "";
                if (fileDyObject != null) {
                    DynamicObjectCollection entry = fileDyObject.getDynamicObjectCollection("eafc_eafc_entryentity");
                    if (!entry.isEmpty()) {
                        subjCode = entry.get(0).getString("eafc_subjcode");
                    }
                }
                needDto.setValue(subjCode);
            } else if (CustomArcMetaEnums.VOLUME_NAME_SP_VOUCHER_PZZ.getNumber().equals(fixval)) {
                // The voucher variant reads the voucher type from a field of the file, while the
                // detail variant below reads eafc_vouchertype from the first entry row.
                String voucherType = "";
                if (fileDyObject != null) {
                    voucherType = fileDyObject.getString("eafc_voucher_type");
                }
                needDto.setValue(voucherType);
            } else if (CustomArcMetaEnums.VOLUME_NAME_SP_DETAIL_PZZ.getNumber().equals(fixval)) {
                String subjCode = "";
                if (fileDyObject != null) {
                    DynamicObjectCollection entry = fileDyObject.getDynamicObjectCollection("eafc_entryentity");
                    if (!entry.isEmpty()) {
                        subjCode = entry.get(0).getString("eafc_vouchertype");
                    }
                }
                needDto.setValue(subjCode);
            }
        }
    }

    /**
     * Shared by the file number and file name schemes: bill properties and system time first, then
     * fixed period segments, matched only for the fixed attribute type.
     */
    private void fillFileScheme(DynamicObject file, List<CustomArcNumDto> needRule) {
        fillBizValue(file, needRule);
        fillSysValue(needRule);

        for (int i = 0; i < needRule.size(); i++) {
            CustomArcNumDto numDto = needRule.get(i);
            String attributeType = numDto.getAttributeType();
            String fixval = numDto.getFixval();

            if (EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue().equals(attributeType)) {
                //固定值
                if (CustomArcMetaEnums.FILE_NAME_YB_NUM_1.getNumber().equals(fixval)) {
                    //月份
                    String month = file.getString("eafc_month");
                    if (!StringUtil.isBlank(month)) {
                        // A month below 10 gets a leading zero, so 3 becomes 03. Text that is not
                        // a number makes parseInt throw, which ends the fill and reaches the catch
                        // of the public method that called fillRuleDtos.
                        if (Integer.parseInt(month) < 10) {
                            numDto.setValue("0" + month);
                        } else {
                            numDto.setValue(month);
                        }
                    }
                } else if (CustomArcMetaEnums.FILE_NAME_JB_NUM_1.getNumber().equals(fixval)) {
                    String quarter = file.getString("eafc_quarter");
                    // Quarter values 1 to 4 map to a localized quarter label; any other value
                    // leaves the segment as cloned.
                    if ("1".equals(quarter)) {
                        numDto.setValue(ResManager.loadKDString("第一季度", "CustomArcNumSchemeDto_2", "eafc-base"));
                    } else if ("2".equals(quarter)) {
                        numDto.setValue(ResManager.loadKDString("第二季度", "CustomArcNumSchemeDto_3", "eafc-base"));
                    } else if ("3".equals(quarter)) {
                        numDto.setValue(ResManager.loadKDString("第三季度", "CustomArcNumSchemeDto_4", "eafc-base"));
                    } else if ("4".equals(quarter)) {
                        numDto.setValue(ResManager.loadKDString("第四季度", "CustomArcNumSchemeDto_5", "eafc-base"));
                    }
                } else if (CustomArcMetaEnums.FILE_NAME_BNB_NUM_1.getNumber().equals(fixval)) {
                    String haltYear = file.getString("eafc_half_year");
                    // Half-year values 1 and 2 map to the localized first- or second-half label;
                    // other values leave the segment unchanged.
                    if ("1".equals(haltYear)) {
                        numDto.setValue(ResManager.loadKDString("上半年", "CustomArcNumSchemeDto_6", "eafc-base"));
                    } else if ("2".equals(haltYear)) {
                        numDto.setValue(ResManager.loadKDString("下半年", "CustomArcNumSchemeDto_7", "eafc-base"));
                    }
                } else if (CustomArcMetaEnums.FILE_NAME_BB_NUM_1.getNumber().equals(fixval)) {
                    // The year text is followed by the localized year suffix.
                    String year = file.getString("eafc_year");
                    numDto.setValue(year + ResManager.loadKDString("年", "CustomArcNumSchemeDto_0", "eafc-base"));
                }
            }
        }
    }

    /**
     * Fills the file sign name the same way fillFileScheme fills file numbers and names.
     */
    private void fillFileSignScheme(DynamicObject file, List<CustomArcNumDto> needRule) {
        fillBizValue(file, needRule);
        fillSysValue(needRule);

        for (int i = 0; i < needRule.size(); i++) {
            CustomArcNumDto numDto = needRule.get(i);
            String attributeType = numDto.getAttributeType();
            String fixval = numDto.getFixval();

            if (EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue().equals(attributeType)) {
                //固定值
                if (CustomArcMetaEnums.FILE_NAME_YB_NUM_1.getNumber().equals(fixval)) {
                    String month = file.getString("eafc_month");
                    if (!StringUtil.isBlank(month)) {
                        // Months below 10 are zero-padded; other months are written as is.
                        if (Integer.parseInt(month) < 10) {
                            numDto.setValue("0" + month);
                        } else {
                            numDto.setValue(month);
                        }
                    }
                } else if (CustomArcMetaEnums.FILE_NAME_JB_NUM_1.getNumber().equals(fixval)) {
                    String quarter = file.getString("eafc_quarter");
                    if ("1".equals(quarter)) {
                        numDto.setValue(ResManager.loadKDString("第一季度", "CustomArcNumSchemeDto_2", "eafc-base"));
                    } else if ("2".equals(quarter)) {
                        numDto.setValue(ResManager.loadKDString("第二季度", "CustomArcNumSchemeDto_3", "eafc-base"));
                    } else if ("3".equals(quarter)) {
                        numDto.setValue(ResManager.loadKDString("第三季度", "CustomArcNumSchemeDto_4", "eafc-base"));
                    } else if ("4".equals(quarter)) {
                        numDto.setValue(ResManager.loadKDString("第四季度", "CustomArcNumSchemeDto_5", "eafc-base"));
                    }
                } else if (CustomArcMetaEnums.FILE_NAME_BNB_NUM_1.getNumber().equals(fixval)) {
                    String haltYear = file.getString("eafc_half_year");
                    if ("1".equals(haltYear)) {
                        numDto.setValue(ResManager.loadKDString("上半年", "CustomArcNumSchemeDto_6", "eafc-base"));
                    } else if ("2".equals(haltYear)) {
                        numDto.setValue(ResManager.loadKDString("下半年", "CustomArcNumSchemeDto_7", "eafc-base"));
                    }
                } else if (CustomArcMetaEnums.FILE_NAME_BB_NUM_1.getNumber().equals(fixval)) {
                    String year = file.getString("eafc_year");
                    numDto.setValue(year + ResManager.loadKDString("年", "CustomArcNumSchemeDto_0", "eafc-base"));
                }
            }
        }
    }


    /**
     * 填充日期数据
     */
    private void fillSysValue(List<CustomArcNumDto> needRule) {
        // 系统时间直接取当前时间
        for (CustomArcNumDto dto : needRule) {
            String attributeType = dto.getAttributeType();
            String format = dto.getFormat();
            // Only system-time rules are filled, each with the current date in its own format;
            // rules of other types are not touched.
            if (EafcCustomArcnumberConstant.Attributetype.VAR_3.getValue().equals(attributeType)) {  //系统时间
                String outVal = DateUtils.format(new Date(), format);
                dto.setValue(outVal);
            }
        }
    }

    /**
     * 填充单据属性及单据日期数据
     */
    private static void fillBizValue(DynamicObject bill, List<CustomArcNumDto> needRule) {
        // Property metadata of the bill's type, used to find the first part of each rule's fixed
        // value by name.
        final DataEntityPropertyCollection properties = bill.getDynamicObjectType().getProperties();

        for (int i = 0; i < needRule.size(); i++) {
            CustomArcNumDto arcNumDto = needRule.get(i);

            String attributeType = arcNumDto.getAttributeType();
            String format = arcNumDto.getFormat();

            // Bill-property and bill-date rules share one lookup; rules of other types are
            // skipped.
            if (EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue().equals(attributeType) //单据属性
                    || EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue().equals(attributeType)) {//单据日期
                String outVal = "";
                // A blank format falls back to yyyy-MM-dd, which only the date branch reads.
                if (StringUtil.isBlank(format)) {
                    format = "yyyy-MM-dd";
                }
                String fixVal = arcNumDto.getFixval();
                // The fixed value is a field path split on dots, e.g.
                // eafc_entryentity.eafc_subjname gives the field key eafc_entryentity and the
                // second part eafc_subjname.
                final String[] fieldKeys = fixVal.split("\\.");
                String fieldKey = fieldKeys[0];

                final Optional<IDataEntityProperty> anyOpt = properties.stream().filter(item -> fieldKey.equals(item.getName())).findAny();

                // A field not found on the bill type leaves the rule's value as cloned.
                if (anyOpt.isPresent()) {
                    final IDataEntityProperty entityProperty = anyOpt.get();
                    // Entry fields read only the first row, and the path must then have a second
                    // part, or reading fieldKeys[1] throws.
                    if (entityProperty instanceof EntryProp) {
                        // 分录字段取第一行的值
                        DynamicObjectCollection collection = bill.getDynamicObjectCollection(fieldKey);
                        if (!collection.isEmpty()) {
                            String secondField = fieldKeys[1];
                            DynamicObject entryFirstDyObj = collection.get(0);
                            final DynamicProperty property = ((EntryProp) entityProperty).getDynamicCollectionItemPropertyType().getProperty(secondField);
                            // Only text and amount columns produce output; any other column type
                            // gives an empty string.
                            if (property instanceof TextProp) {
                                outVal = entryFirstDyObj.getString(secondField);
                            } else if (property instanceof AmountProp) {
                                BigDecimal bigDecimal = entryFirstDyObj.getBigDecimal(secondField);
                                if (bigDecimal != null) {
                                    // Amounts are rounded to two decimals, half up: 12.345 becomes
                                    // 12.35 and 5 becomes 5.00.
                                    BigDecimal scaled = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                                    outVal = scaled.toString();
                                }
                            }
                        }
                        // An entry with no rows also writes an empty string.
                        arcNumDto.setValue(outVal);
                    } else {

                        if (EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue().equals(attributeType)) {  //单据属性
                            if (entityProperty instanceof BasedataProp) {
                                String secondField = fieldKeys[1];
                                // Base data fields also need a second path part, which names the
                                // column read from the referenced record.
                                Long tmpId = QueryUtil.getDyObjId(bill.get(fieldKey));
                                // An id of 0 gives an empty string without a query.
                                if (tmpId == 0) {
                                    outVal = "";
                                } else {
                                    String baseEntityId = ((BasedataProp) entityProperty).getBaseEntityId();

                                    // Queries the base data entity by id for that one column only.
                                    DynamicObject tmpDyObj = QueryServiceHelper.queryOne(baseEntityId, secondField, new QFilter("id", "in", tmpId).toArray());

                                    Object tmpObj = tmpDyObj.get(secondField);
                                    outVal = convertObjectToString(tmpObj);
                                }
                            } else if (entityProperty instanceof ComboProp) {
                                // Combo values are shown through EafcUtil.getComboItemProp instead
                                // of as the stored value.
                                String tmpVal = bill.getString(fieldKey);
                                outVal = EafcUtil.getComboItemProp((ComboProp) entityProperty, tmpVal);
                            } else {
                                // Other property types are turned into text by
                                // convertObjectToString.
                                Object tmpVal = bill.get(fieldKey);
                                outVal = convertObjectToString(tmpVal);
                            }
                        } else {//单据日期
                            // Date rules format the field with the rule's format; a null date
                            // gives an empty string.
                            Date date = bill.getDate(fieldKey);
                            if (date != null) {
                                outVal = DateUtils.format(date, format);
                            }
                        }
                        arcNumDto.setValue(outVal);

                    }

                }

            }
        }
    }

    /**
     * null gives an empty string, dates use the default pattern of DateUtils.format, and anything
     * else uses toString.
     */
    private static String convertObjectToString(Object tmpObj) {
        if (tmpObj == null) {
            return "";
        }
        if (tmpObj instanceof Date) {
            return DateUtils.format((Date) tmpObj);
        }
        return tmpObj.toString();
    }


    /**
     * 生成编号
     *
     * @param type        单据类型
     * @param serialField 生成编号字段
     * @param bill        单据
     * @return 生成的编号，失败时为空字符串
     */
    public String generateNum(String type, String serialField, DynamicObject bill, DynamicObject relatedObj) {
        // Stays empty if filling or serial generation throws before the number is built, so
        // callers get an empty string on failure.
        StringBuilder sb = new StringBuilder();
        try {
            List<CustomArcNumDto> arcNumDtoList = fillRuleDtos(bill, relatedObj);

            // The counter is the first rule whose attribute type is VAR_4 or that fillRuleDtos
            // flagged as serial; with neither, no serial is requested.
            arcNumDtoList.stream().filter(item -> EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue().equals(item.getAttributeType()) || item.isSerial()).findFirst()
                    .ifPresent(item -> {
                        int serialIndex = arcNumDtoList.indexOf(item);
                        // The segments before the counter are passed to serialHelper together with
                        // the counter's initial value and length.
                        final List<CustomArcNumDto> arcNumDtos = arcNumDtoList.subList(0, serialIndex);
                        String serial = this.serialHelper.getSerial(arcNumDtos, type, serialField, item.getInitial(), item.getLength());
                        item.setValue(serial);

                    });
            // 生成当前单据编号
            sb = SerialHelper.createNumber(arcNumDtoList);

        } catch (Exception e) {
            // Exceptions are logged at warn level and not rethrown.
            log.warn(e);
        }
        return sb.toString();
    }

    /**
     * 保存编号
     *
     * @param type        单据类型
     * @param serialField 生成编号字段
     * @param bill        保存编号数据
     */
    public void saveNum(String type, String serialField, DynamicObject bill, DynamicObject relatedObj) {
        try {
            // Refills fresh clones, so no counter value is set in this list; the number saved with
            // it is taken from the bill.
            List<CustomArcNumDto> arcNumDtoList = fillRuleDtos(bill, relatedObj);
            long billId = bill.getLong("id");
            // Expects the bill to already hold its generated number in serialField.
            String billNum = bill.getString(serialField);
            serialHelper.saveSerial(type, serialField, billNum, billId, arcNumDtoList);

        } catch (Exception e) {
            log.warn(e);
        }

    }

    /**
     * 获取写到表中数据，为查询固定字段数据库表字段
     *
     * @param bill
     * @return
     */
    public String getFeatureCode(DynamicObject bill, DynamicObject relatedObj) {
        // Stays empty when filling or feature code building throws.
        String featureCode = "";
        try {
            List<CustomArcNumDto> arcNumDtoList = fillRuleDtos(bill, relatedObj);
            featureCode = serialHelper.getFeatureCode(arcNumDtoList);
        } catch (Exception e) {
            log.warn(e);
        }
        return featureCode;
    }

    /**
     * Only the voucher soft box type has a serial key field; any other type gives an empty string.
     */
    public String getSerialKey(String type) {

        if ("eafc_voucher_soft_box".equals(type)) {
            return "eafc_box_num";
        }
        return "";
    }


    /**
     * Same flow as generateNum, with the box as the bill and billObj as the related object, which
     * is what the box name scheme reads its fields from.
     */
    public String generateBoxName(String type, String serialField, DynamicObject boxObj, DynamicObject billObj) {
        StringBuilder sb = new StringBuilder();
        try {
            List<CustomArcNumDto> arcNumDtoList = fillRuleDtos(boxObj, billObj);

            arcNumDtoList.stream().filter(item -> EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue().equals(item.getAttributeType()) || item.isSerial()).findFirst()
                    .ifPresent(item -> {
                        int serialIndex = arcNumDtoList.indexOf(item);
                        final List<CustomArcNumDto> arcNumDtos = arcNumDtoList.subList(0, serialIndex);
                        String serial = this.serialHelper.getSerial(arcNumDtos, type, serialField, item.getInitial(), item.getLength());
                        item.setValue(serial);

                    });
            // 生成当前单据编号
            sb = SerialHelper.createNumber(arcNumDtoList);
        } catch (Exception e) {
            log.warn(e);
        }
        return sb.toString();
    }


    /**
     * 获取文件级别
     *
     * @param cateGoryCode
     * @return
     */
    private int getFileCatalogue(String cateGoryCode) {
        QFilter qFilter = new QFilter("eafc_category_code", "=", cateGoryCode);

        // Loads category edit records by code and reads eafc_catalogue from the first match only;
        // with no match it returns 0.
        DynamicObject[] load = BusinessDataServiceHelper.load("eafc_category_edit", "eafc_catalogue", qFilter.toArray());
        if (load != null && load.length > 0) {
            return load[0].getInt("eafc_catalogue");
        }
        return 0;
    }


    /**
     * Pads a month to two digits: 1 to 9 become 01 to 09, 10 to 12 come back as the parsed number,
     * other numbers come back as given, and null gives null.
     */
    public static String padMonth(String monthStr) {
        if (monthStr == null) {
            return null;
        }
        try {
            // Parsing drops leading zeros, so 03 and 3 both give 03.
            int m = Integer.parseInt(monthStr);
            if (m >= 1 && m <= 9) {
                return "0" + m;
            } else if (m >= 10 && m <= 12) {
                return String.valueOf(m);
            } else {
                // Out-of-range numbers such as 0 or 13 are returned unchanged.
                return monthStr;
            }
        } catch (NumberFormatException e) {
            // Text that is not an integer, such as a blank, is returned as given.
            return monthStr;
        }
    }
}
