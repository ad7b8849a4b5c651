/*
 * Copies archive data into the custom columns of a borrow-application entry grid, controls which
 * of those columns show, and builds or reads borrow links and IP allow-lists. Both fill methods
 * start from a field-mapping bill for the business type. They load the selected archive records
 * with a fixed set of system fields plus the mapped source fields, then write one entry row per
 * record, resolving each mapped field by the kind of property it names. The static variant writes
 * into a bill object and skips records already linked, while the instance variant adds rows
 * through the form model and view given to the constructor. The static IP helpers check
 * comma-separated addresses or ranges and test a login address against them by packing each
 * address into an int.
 */
package kd.eafc.common.util.formshow;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.TextProp;
import kd.bos.exception.KDBizException;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.field.FieldEdit;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.util.AES128;
import kd.eafc.common.util.CollectionUtil;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.lang3.StringUtils;

public class BorrowApplyViewUtil {
    private static final Log logger = LogFactory.getLog(BorrowApplyViewUtil.class);
    /**
     * Checks only the shape: four dot-separated digit runs, anchored at both ends; the 0 to 255
     * limit is checked later in isValidIPStrict.
     */
    private static final String IP_REGEX =
            "^\\d+\\.\\d+\\.\\d+\\.\\d+$";
    /**
     * Form model and view of the bill being edited; every instance method reads or writes through
     * these two.
     */
    private IDataModel model;
    private IFormView view;
    /**
     * Key for encrypting and decrypting borrow-link parameters, read once when the class loads;
     * when it is blank, links are built unencrypted and decryptBorrowInfo returns null.
     */
    private static String borrowUrlKey = ConfigHelper.getValue("eafc_borrowurl_key");

    public BorrowApplyViewUtil(IDataModel model, IFormView view) {
        this.model = model;
        this.view = view;
    }


    /**
     * Appends one eafc_entry_cb row to billObj for each record in pkList that no existing row
     * already references through eafc_relation_fid_cb, so calling it twice with the same keys adds
     * nothing the second time. Unlike fullCusEntryDataById it sets values on the bill object
     * directly, does not copy the shelf location, reads entry amounts unrounded and reads base
     * data inside an entry as its raw value.
     */
    public static void fullCusDyObjEntryDataById(BusinessTypeDto businessDto, DynamicObject billObj, List<Object> pkList) {
        String formId = businessDto.getFormId();
        String number = businessDto.getNumber();

        // 1. 加载借阅字段关联表数据
        DynamicObject[] aruBorrowDyObjs = BusinessDataServiceHelper.load("fpy_aru_borrow_fieldrel", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,entryentity.id,entryentity.modifierfield,entryentity.modifydatefield,entryentity.fpy_src_fieldname,entryentity.fpy_tar_fieldname,entryentity.fpy_src_fieldnum,entryentity.fpy_tar_fieldnum,entryentity.fpy_tar_colname,fpy_business_type", new QFilter[]{new QFilter("fpy_business_type.id", "=", Long.parseLong(businessDto.getId()))});
        // Takes the first mapping bill for the business type id; its entryentity rows pair a
        // source field path on the archive form with a target column on the borrow entry.
        DynamicObject aruBorrowDyObj = aruBorrowDyObjs[0];
        DynamicObjectCollection objectCollection = aruBorrowDyObj.getDynamicObjectCollection("entryentity");
        String sysCustomSql = null;
        // The FP business type selects no period or archive number fields, and those columns are
        // not filled for it below.
        if ("FP".equals(number)) {
            sysCustomSql = "id,eafc_entity_status,eafc_file_code,eafc_arcorg.id,org.id,eafc_book_type.id,eafc_register,eafc_register_time,eafc_shelf_location_obj.number,";
        } else {
            //期次、档案号
            sysCustomSql = "id,eafc_entity_status,eafc_file_code,eafc_arcorg.id,org.id,eafc_book_type.id,eafc_period_new,eafc_register,eafc_register_time,eafc_archivenum,eafc_shelf_location_obj.number,";
        }
        // Mapped source fields are appended to the fixed list, e.g. fixed fields ending in a comma
        // plus "a,b.name" gives "...,eafc_shelf_location_obj.number,a,b.name"; with no mappings
        // the trailing comma is cut off instead so the select list stays well formed.
        String srcFieldSql = objectCollection.stream().map(item -> item.getString("fpy_src_fieldnum")).collect(Collectors.joining(","));
        String querySql = "";
        if (StringUtil.isNotBlank(srcFieldSql)) {
            querySql = sysCustomSql + srcFieldSql;
        } else {
            querySql = sysCustomSql.substring(0, sysCustomSql.length() - 1);
        }
        //查询业务档案数据
        DynamicObject[] queryDyObjs = BusinessDataServiceHelper.load(formId, querySql, new QFilter("id", "in", CollectionUtil.convertToLongList(pkList)).toArray());

        // Property metadata of the archive form; the first segment of each source path is matched
        // against these property names to choose how the value is read.
        MainEntityType entityType = EntityMetadataCache.getDataEntityType(formId);
        DataEntityPropertyCollection properties = entityType.getProperties();

        DynamicObjectCollection entryCb = billObj.getDynamicObjectCollection("eafc_entry_cb");

        for (int i = 0; i < queryDyObjs.length; i++) {
            DynamicObject dynamicObject = queryDyObjs[i];
            String baseIdStr = dynamicObject.getString("id");
            // The record id is compared as a string with the id stored in each existing row.
            if (entryCb.isEmpty() || !entryCb.stream().anyMatch(item -> baseIdStr.equals(item.getString("eafc_relation_fid_cb")))) {
                DynamicObject entryCbNew = entryCb.addNew();
                //档案机构
                long arcOrgId = dynamicObject.getLong("eafc_arcorg.id");
                long orgId = dynamicObject.getLong("org.id");
                long bookTypeId = dynamicObject.getLong("eafc_book_type.id");
                if (!"FP".equals(number)) {
                    String periodNew = dynamicObject.getString("eafc_period_new");
                    entryCbNew.set("eafc_period_new_cb", periodNew);
                    String archiveNum = dynamicObject.getString("eafc_archivenum");
                    String register = dynamicObject.getString("eafc_register");
                    Date registerTime = dynamicObject.getDate("eafc_register_time");
                    entryCbNew.set("eafc_archivenum_cb", archiveNum);
                    entryCbNew.set("eafc_register_cb", register);
                    entryCbNew.set("eafc_register_time_cb", registerTime);
                }
                //档号
                String fileCode = dynamicObject.getString("eafc_file_code");
                entryCbNew.set("eafc_file_code_cb", fileCode);
                String baseBillId = dynamicObject.getString("id");
                entryCbNew.set("eafc_arcorg_cb", arcOrgId);
                entryCbNew.set("eafc_org_cb", orgId);
                entryCbNew.set("eafc_book_type_cb", bookTypeId);
                entryCbNew.set("eafc_relation_fid_cb", baseBillId);
                entryCbNew.set("eafc_entity_status_cb", dynamicObject.get("eafc_entity_status"));

                // Every mapping writes a value into its target column; when the first path segment
                // matches no property, null is written.
                for (DynamicObject objectDyObj : objectCollection) {
                    String srcFieldNum = objectDyObj.getString("fpy_src_fieldnum");
                    String tarFieldNum = objectDyObj.getString("fpy_tar_fieldnum");
                    String format = "";
                    if (StringUtil.isBlank(format)) {
                        format = "yyyy-MM-dd";
                    }
                    // Source paths are dot-separated: "entry.field" reads a field of an entry,
                    // "basedata.field" reads a field of the referenced base data, and a single key
                    // reads the field itself.
                    String[] fieldKeys = srcFieldNum.split("\\.");
                    String fieldKey = fieldKeys[0];  //获取第一层级的key
                    Optional<IDataEntityProperty> anyOpt = properties.stream().filter(item -> fieldKey.equals(item.getName())).findAny();
                    Object outVal = null;
                    if (anyOpt.isPresent()) {
                        IDataEntityProperty entityProperty = anyOpt.get();
                        if (entityProperty instanceof EntryProp) {
                            DynamicObjectCollection collection = dynamicObject.getDynamicObjectCollection(fieldKey);
                            // Only the first entry row is read; with no rows the target receives
                            // null.
                            if (!collection.isEmpty()) {    //从分录中带出第一条数据
                                String secondField = fieldKeys[1];  //获取第2层级的key
                                DynamicObject entryFirstDyObj = collection.get(0);
                                DynamicProperty property = ((EntryProp) entityProperty).getDynamicCollectionItemPropertyType().getProperty(secondField);
                                if (property instanceof TextProp) {
                                    outVal = entryFirstDyObj.getString(secondField);
                                } else if (property instanceof AmountProp) {
                                    outVal = entryFirstDyObj.getBigDecimal(secondField);
                                } else {
                                    outVal = entryFirstDyObj.get(secondField);
                                }
                            }
                        } else if (entityProperty instanceof BasedataProp) {
                            //基础资料属性
                            String secondField = fieldKeys[1];  //获取第2层级的key
                            // An id of 0 means no base data is referenced and yields an empty
                            // string.
                            Long tmpId = QueryUtil.getDyObjId(dynamicObject.get(fieldKey));
                            if (tmpId == 0) {
                                outVal = "";
                            } else {
                                String baseEntityId = ((BasedataProp) entityProperty).getBaseEntityId();
                                // Queries only the field named by the second segment, for that
                                // single id, and turns it into text through convertObjectToString.
                                DynamicObject tmpDyObj = QueryServiceHelper.queryOne(baseEntityId, secondField, new QFilter("id", "in", tmpId).toArray());
                                Object tmpObj = tmpDyObj.get(secondField);
                                outVal = convertObjectToString(tmpObj);
                            }
                        } else if (entityProperty instanceof ComboProp) {
                            //下拉框属性
                            String tmpVal = dynamicObject.getString(fieldKey);
                            // The stored combo value and its property are passed to
                            // EafcUtil.getComboItemProp, whose result is written as returned.
                            outVal = EafcUtil.getComboItemProp((ComboProp) entityProperty, tmpVal);
                        } else {
                            //其它普通字段属性
                            Object tmpVal = dynamicObject.get(fieldKey);
                            outVal = tmpVal;
                        }
                    }
                    entryCbNew.set(tarFieldNum, outVal);
                }
            }
        }
    }


    /**
     * 根据选择的档案新增行，带出档案业务数据，默认带出基础字段 + 选择字段
     *
     * @param pkList 选择的档案主键
     */
    public void fullCusEntryDataById(List<Object> pkList) {
        // The business type comes from the borrow way field of the current bill, so that field
        // must hold a value before this is called.
        BusinessTypeDto businessDto = getBusinessDto();
        String formId = businessDto.getFormId();
        String number = businessDto.getNumber();

        // 1. 加载借阅字段关联表数据
        DynamicObject[] aruBorrowDyObjs = BusinessDataServiceHelper.load("fpy_aru_borrow_fieldrel", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,entryentity.id,entryentity.modifierfield,entryentity.modifydatefield,entryentity.fpy_src_fieldname,entryentity.fpy_tar_fieldname,entryentity.fpy_src_fieldnum,entryentity.fpy_tar_fieldnum,entryentity.fpy_tar_colname,fpy_business_type", new QFilter[]{new QFilter("fpy_business_type.id", "=", Long.parseLong(businessDto.getId()))});
        DynamicObject aruBorrowDyObj = aruBorrowDyObjs[0];
        DynamicObjectCollection objectCollection = aruBorrowDyObj.getDynamicObjectCollection("entryentity");
        String sysCustomSql = null;
        if ("FP".equals(number)) {
            sysCustomSql = "id,eafc_entity_status,eafc_file_code,eafc_arcorg.id,org.id,eafc_book_type.id,eafc_register,eafc_register_time,eafc_shelf_location_obj.number,";
        } else {
            //期次、档案号
            sysCustomSql = "id,eafc_entity_status,eafc_file_code,eafc_arcorg.id,org.id,eafc_book_type.id,eafc_period_new,eafc_register,eafc_register_time,eafc_archivenum,eafc_shelf_location_obj.number,";
        }
        String srcFieldSql = objectCollection.stream().map(item -> item.getString("fpy_src_fieldnum")).collect(Collectors.joining(","));
        String querySql = "";
        if (StringUtil.isNotBlank(srcFieldSql)) {
            querySql = sysCustomSql + srcFieldSql;
        } else {
            querySql = sysCustomSql.substring(0, sysCustomSql.length() - 1);
        }
        //查询业务档案数据
        DynamicObject[] queryDyObjs = BusinessDataServiceHelper.load(formId, querySql, new QFilter("id", "in", CollectionUtil.convertToLongList(pkList)).toArray());

        MainEntityType entityType = EntityMetadataCache.getDataEntityType(formId);
        DataEntityPropertyCollection properties = entityType.getProperties();
        //批量新增行
        int[] rowIndexs = this.model.batchCreateNewEntryRow("eafc_entry_cb", queryDyObjs.length);
        for (int i = 0; i < queryDyObjs.length; i++) {
            DynamicObject dynamicObject = queryDyObjs[i];
            int rowIndex = rowIndexs[i];
            //档案机构
            long arcOrgId = dynamicObject.getLong("eafc_arcorg.id");
            long orgId = dynamicObject.getLong("org.id");
            long bookTypeId = dynamicObject.getLong("eafc_book_type.id");
            if (!"FP".equals(number)) {
                String periodNew = dynamicObject.getString("eafc_period_new");
                this.model.setValue("eafc_period_new_cb", periodNew, rowIndex);
                String archiveNum = dynamicObject.getString("eafc_archivenum");
                String register = dynamicObject.getString("eafc_register");
                Date registerTime = dynamicObject.getDate("eafc_register_time");
                this.model.setValue("eafc_archivenum_cb", archiveNum, rowIndex);
                this.model.setValue("eafc_register_cb", register, rowIndex);
                this.model.setValue("eafc_register_time_cb", registerTime, rowIndex);
            }
            //档号
            String fileCode = dynamicObject.getString("eafc_file_code");
            this.model.setValue("eafc_file_code_cb", fileCode, rowIndex);
            String baseBillId = dynamicObject.getString("id");
            // The shelf location number is copied only by this instance variant.
            String locationObjNum = dynamicObject.getString("eafc_shelf_location_obj.number");
            this.model.setValue("eafc_arcorg_cb", arcOrgId, rowIndex);
            this.model.setValue("eafc_org_cb", orgId, rowIndex);
            this.model.setValue("eafc_book_type_cb", bookTypeId, rowIndex);
            this.model.setValue("eafc_location_cb", locationObjNum, rowIndex);
            this.model.setValue("eafc_relation_fid_cb", baseBillId, rowIndex);
            this.model.setValue("eafc_entity_status_cb", dynamicObject.get("eafc_entity_status"), rowIndex);

            // Values are set row by row through the model, so each setValue targets the row index
            // created for this record.
            for (DynamicObject objectDyObj : objectCollection) {
                String srcFieldNum = objectDyObj.getString("fpy_src_fieldnum");
                String tarFieldNum = objectDyObj.getString("fpy_tar_fieldnum");
                String format = "";
                if (StringUtil.isBlank(format)) {
                    format = "yyyy-MM-dd";
                }
                String[] fieldKeys = srcFieldNum.split("\\.");
                String fieldKey = fieldKeys[0];  //获取第一层级的key
                Optional<IDataEntityProperty> anyOpt = properties.stream().filter(item -> fieldKey.equals(item.getName())).findAny();
                Object outVal = null;
                if (anyOpt.isPresent()) {
                    IDataEntityProperty entityProperty = anyOpt.get();
                    if (entityProperty instanceof EntryProp) {
                        DynamicObjectCollection collection = dynamicObject.getDynamicObjectCollection(fieldKey);
                        if (!collection.isEmpty()) {    //从分录中带出第一条数据
                            String secondField = fieldKeys[1];  //获取第2层级的key
                            DynamicObject entryFirstDyObj = collection.get(0);
                            DynamicProperty property = ((EntryProp) entityProperty).getDynamicCollectionItemPropertyType().getProperty(secondField);
                            if (property instanceof TextProp) {
                                outVal = entryFirstDyObj.getString(secondField);
                            } else if (property instanceof AmountProp) {
                                // Amounts are rounded to two places half up, e.g. 12.345 becomes
                                // 12.35; a null amount leaves the target null.
                                BigDecimal bigDecimal = entryFirstDyObj.getBigDecimal(secondField);
                                if (bigDecimal != null) {
                                    outVal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
                                }
                            } else if (property instanceof BasedataProp) {
                                //分录内的基础资料属性
                                String thirdField = fieldKeys[2];  //获取第3层级的key
                                Long tmpId = QueryUtil.getDyObjId(entryFirstDyObj.get(secondField));
                                if (tmpId == 0) {
                                    outVal = "";
                                } else {
                                    String baseEntityId = ((BasedataProp) property).getBaseEntityId();
                                    DynamicObject tmpDyObj = QueryServiceHelper.queryOne(baseEntityId, thirdField, new QFilter("id", "in", tmpId).toArray());
                                    Object tmpObj = tmpDyObj.get(thirdField);
                                    outVal = convertObjectToString(tmpObj);
                                }
                            } else {
                                outVal = entryFirstDyObj.get(secondField);
                            }
                        }
                    } else if (entityProperty instanceof BasedataProp) {
                        //基础资料属性
                        String secondField = fieldKeys[1];  //获取第2层级的key
                        // Same lookup as for base data inside an entry, one level up: the second
                        // segment names the field read from the referenced record.
                        Long tmpId = QueryUtil.getDyObjId(dynamicObject.get(fieldKey));
                        if (tmpId == 0) {
                            outVal = "";
                        } else {
                            String baseEntityId = ((BasedataProp) entityProperty).getBaseEntityId();
                            DynamicObject tmpDyObj = QueryServiceHelper.queryOne(baseEntityId, secondField, new QFilter("id", "in", tmpId).toArray());
                            Object tmpObj = tmpDyObj.get(secondField);
                            outVal = convertObjectToString(tmpObj);
                        }
                    } else if (entityProperty instanceof ComboProp) {
                        //下拉框属性
                        String tmpVal = dynamicObject.getString(fieldKey);
                        outVal = EafcUtil.getComboItemProp((ComboProp) entityProperty, tmpVal);
                    } else {
                        //其它普通字段属性
                        Object tmpVal = dynamicObject.get(fieldKey);
                        outVal = tmpVal;
                    }
                }
                // A mapping whose first segment matches no archive property sets null on its
                // target column.
                this.model.setValue(tarFieldNum, outVal, rowIndex);
            }
        }
    }

    /**
     * Null becomes an empty string and dates are formatted by DateUtils.format; any other value
     * uses its toString.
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
     * 校验控件字段与后台表定义字段是否匹配
     */
    public void checkControlRelHt() {
        // Cuts the last three characters from back-table keys and grid keys, whatever they are,
        // and lists grid columns with no back-table partner, e.g. eafc_cus_x_cb pairs with
        // eafc_cus_x_bk.
        List<Control> cbFields = getCustomEntryFields();
        List<Control> backFields = getBackCustomEntryFields();
        List<String> backFieldStrList = backFields.stream()
                .map(item -> item.getKey().substring(0, item.getKey().length() - "_bk".length()))
                .collect(Collectors.toList());
        List<Control> noMatchCbList = cbFields.stream().filter(item -> !backFieldStrList.contains(item.getKey()
                .substring(0, item.getKey().length() - "_cb".length()))).collect(Collectors.toList());
        if (!noMatchCbList.isEmpty()) {
            //不匹配的字段
            List<String> stringList = noMatchCbList.stream().map(item -> item.getKey()).collect(Collectors.toList());
            // Mismatched keys appear in one tip, printed in list form such as [eafc_cus_a_cb].
            view.showTipNotification(stringList + ResManager.loadKDString(" 界面字段与后台表字段不匹配", "BorrowApplyViewUtil_0", "eafc-base", new Object[0]));
        }
    }

    /**
     * 根据表结构关联数据配置隐藏 字段
     *
     * @param objectCollection 字段关联配置分录
     */
    public void customFieldVisible(DynamicObjectCollection objectCollection) {
        // Hides every custom column first, so columns without a mapping row stay hidden after this
        // runs.
        List<Control> customEntryFields = getCustomEntryFields();
        customEntryFields.forEach(item -> {
            FieldEdit feItem = (FieldEdit) item;
            feItem.setVisible("s", false);
        });
        getBusinessDto();
        List<String> tarFieldNums = objectCollection.stream().map(item -> item.getString("fpy_tar_fieldnum")).collect(Collectors.toList());
        // A column is shown when its key equals a fpy_tar_fieldnum, and takes its caption from the
        // fpy_tar_colname of the first mapping row with that key.
        customEntryFields.stream().filter(item -> tarFieldNums.contains(item.getKey())).forEach(item -> {
            FieldEdit feItem = (FieldEdit) item;
            feItem.setVisible("s", true);
            objectCollection.stream().filter(sonItem -> sonItem.getString("fpy_tar_fieldnum").equals(item.getKey())).findFirst().ifPresent(sonItem -> {
                LocaleString localeString = new LocaleString(sonItem.getString("fpy_tar_colname"));
                feItem.setCaption(localeString);
            });
        });
    }


    /**
     * 根据当前单据 获取借阅 dto 对像
     */
    private BusinessTypeDto getBusinessDto() {
        // The borrow way is base data on eafc_aruse_borrow_apply, giving its number, and a plain
        // string on fpy_borrow_manage; on any other form the number stays empty.
        String entityId = this.view.getEntityId();
        String busNum = "";
        if ("eafc_aruse_borrow_apply".equals(entityId)) {
            DynamicObject borrowWayDyObj = (DynamicObject) this.model.getValue("eafc_borrow_way_type");
            busNum = borrowWayDyObj.getString("number");
        } else if ("fpy_borrow_manage".equals(entityId)) {
            busNum = (String) this.model.getValue("eafc_borrow_way_type");
        }

        // The business type is looked up by that number through BusinessTypeConfig.
        BusinessTypeDto businessTypeDto = BusinessTypeConfig.getBusinessObjCacheByBusNum(busNum);
        return businessTypeDto;
    }

    /**
     * 获取动态创建的 分录字段
     */
    private List<Control> getCustomEntryFields() {
        // Only grid items whose key starts with eafc_cus_ count as custom columns; fixed columns
        // are left out.
        EntryGrid entryGrid = (EntryGrid) this.view.getControl("eafc_entry_cb");
        List<Control> egFields = entryGrid.getItems();
        List<Control> visList = new ArrayList<>();
        for (Control egField : egFields) {
            String key = egField.getKey();
            if (key != null && key.startsWith("eafc_cus_")) {
                visList.add(egField);
            }
        }
        return visList;
    }

    /**
     * Null and empty input are rejected before matching; numbers above 255 still pass here.
     */
    private static boolean isValidIPFormat(String ip) {
        if (ip == null || ip.isEmpty()) {
            return false;
        }
        Pattern pattern = Pattern.compile(IP_REGEX);
        Matcher matcher = pattern.matcher(ip);
        return matcher.matches();
    }

    public static boolean isValidIPStrict(String ip) {
        if (!isValidIPFormat(ip)) {
            return false;
        }

        String[] parts = ip.split("\\.");
        if (parts.length != 4) {
            return false;
        }

        for (String part : parts) {
            try {
                int num = Integer.parseInt(part);
                if (num < 0 || num > 255) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    private static boolean isValidIPRange(String ipRange) {
        // 检查是否包含区间分隔符
        if (!ipRange.contains("-")) {
            // 单个IP
            return isValidIPStrict(ipRange);
        }

        // 区间IP
        String[] rangeParts = ipRange.split("-");
        if (rangeParts.length != 2) {
            return false;
        }

        String startIP = rangeParts[0].trim();
        String endIP = rangeParts[1].trim();

        // 验证起始和结束IP
        if (!isValidIPStrict(startIP) || !isValidIPStrict(endIP)) {
            return false;
        }

        // 确保起始IP <= 结束IP
        return compareIPs(startIP, endIP) <= 0;
    }

    private static int compareIPs(String ip1, String ip2) {
        String[] parts1 = ip1.split("\\.");
        String[] parts2 = ip2.split("\\.");

        for (int i = 0; i < 4; i++) {
            int num1 = Integer.parseInt(parts1[i]);
            int num2 = Integer.parseInt(parts2[i]);
            if (num1 < num2) return -1;
            if (num1 > num2) return 1;
        }
        return 0;
    }

    public static boolean isValidInput(String input) {
        if (input == null || input.isEmpty()) {
            return false;
        }

        // 分割多个IP或区间
        String[] parts = input.split(",");
        for (String part : parts) {
            part = part.trim();
            if (!isValidIPRange(part)) {
                return false;
            }
        }
        return true;
    }


    /**
     * 获取借阅链接（启用借阅限制且配置了密钥时为加密链接）
     * @param borrowApplyObj 借阅申请单
     * @return 借阅链接
     */
    public static String getBorrowUrl(DynamicObject borrowApplyObj) {
        // With no entry, no borrow phone is added to the link.
        return getBorrowUrl(borrowApplyObj, null);
    }
    public static String getBorrowUrl(DynamicObject borrowApplyObj,DynamicObject entry) {
        // An encrypted link is built only when the bill has fpy_isborrowlimit set and a key is
        // configured; otherwise a guest URL opening eafc_aruse_borrow_apply by id is returned.
        boolean isBorrowLimit = borrowApplyObj.getBoolean("fpy_isborrowlimit");
        String clientFullContextPath = RequestContext.get().getClientFullContextPath();
        if (isBorrowLimit && StringUtils.isNotBlank(borrowUrlKey)) {
            String aseStr = "";
            // The plaintext is a JSON object holding formId, pkid and, when the entry has one,
            // borrowphone; decryptBorrowInfo parses the same object back.
            JSONObject jsonObject = new JSONObject();
            long id = borrowApplyObj.getLong("id");
            jsonObject.put("formId", "eafc_aruse_borrow_apply");
            jsonObject.put("pkid", id);
            if (entry != null) {
                String borrowPhone = entry.getString("eafc_borrowphone");
                if (StringUtils.isNotBlank(borrowPhone)) {
                    jsonObject.put("borrowphone", borrowPhone);
                }
            }
            try {
                aseStr = AES128.encrypt(jsonObject.toJSONString(), borrowUrlKey);
            } catch (Exception e) {
                // Encryption failures are rethrown unchecked so callers need not declare a checked
                // exception.
                throw new RuntimeException(e);
            }
            // The encrypted string is passed to the guest URL builder for fpy_borrow_jump_form
            // instead of the bill id.
            String borrowAddress = EafcUtil.getGuestUrlEncrypt(clientFullContextPath, "fpy_borrow_jump_form", aseStr);
            return borrowAddress;
        }
        long id = borrowApplyObj.getLong("id");
        String baseUrl = EafcUtil.getGuestUrl(clientFullContextPath, "eafc_aruse_borrow_apply", id + "");
        if (entry != null) {
            String borrowPhone = entry.getString("eafc_borrowphone");
            if (StringUtils.isNotBlank(borrowPhone)) {
                // The phone is added as a query parameter, using & when the URL already has a
                // query, e.g. ".../x?id=5" becomes ".../x?id=5&borrowphone=..."; otherwise ?
                // starts the query.
                String separator = baseUrl.contains("?") ? "&" : "?";
                baseUrl = baseUrl + separator + "borrowphone=" + borrowPhone;
            }
        }
        return baseUrl;
    }

    /**
     * 解密借阅链接中的加密参数
     */
    public static JSONObject decryptBorrowInfo(String encryptStr) throws KDBizException {
        try {
            // Returns null instead of throwing when no key is configured, when decryption gives
            // blank text, or when decryption or JSON parsing fails; failures are logged at info
            // level with their message.
            if (!StringUtils.isNotBlank(borrowUrlKey)) {
                return null;
            }
            String decrypt = AES128.decrypt(encryptStr, borrowUrlKey);
            if (!StringUtil.isNotBlank(decrypt)) {
                return null;
            }
            return JSONObject.parseObject(decrypt);
        } catch (Exception e) {
            logger.info(e.getMessage());
            return null;
        }

    }

    /**
     * 获取动态创建的 后台表分录字段
     */
    private List<Control> getBackCustomEntryFields() {
        // Same filter as getCustomEntryFields, applied to the back-table grid eafc_entry_back_cb.
        EntryGrid entryGrid = (EntryGrid) this.view.getControl("eafc_entry_back_cb");
        List<Control> egFields = entryGrid.getItems();
        List<Control> visList = new ArrayList<>();
        for (Control egField : egFields) {
            String key = egField.getKey();
            if (key != null && key.startsWith("eafc_cus_")) {
                visList.add(egField);
            }
        }
        return visList;
    }

    /**
     * 校验iP是否在允许范围内
     *
     * @param loginIp 登录IP
     * @param ipStr   校验IP字符串
     * @return 为空或在范围内时返回 true
     */
    public static boolean checkIpStr(String loginIp, String ipStr) {
        // A blank allow-list lets every login address through.
        if (StringUtil.isBlank(ipStr)) {
            return true;
        }
        // An invalid item makes isInRange throw IllegalArgumentException unless an earlier item
        // already matched, because anyMatch stops at the first match.
        String[] validIpArr = ipStr.split(",");
        // Items are trimmed here, as in isValidInput. Any item that matches is enough.
        return Arrays.stream(validIpArr).anyMatch(validIp -> isInRange(loginIp, validIp.trim()));
    }


    /**
     * 判断目标IP是否在指定范围内
     *
     * @param targetIp 要验证的IP（如 "192.168.1.20"）
     * @param rangeStr IP范围（单IP如 "192.168.1.10" 或范围如 "192.168.1.10-192.168.1.30"）
     */
    public static boolean isInRange(String targetIp, String rangeStr) {
        try {
            if (rangeStr.contains("-")) {
                // 处理区间格式（如 "192.168.1.10-192.168.1.30"）
                String[] parts = rangeStr.split("-");
                // A range string that does not split into exactly two parts is rejected through
                // the same catch as a bad address.
                if (parts.length != 2) throw new IllegalArgumentException();

                int start = ipToInt(parts[0].trim());
                int end = ipToInt(parts[1].trim());
                int target = ipToInt(targetIp);

                return Integer.compareUnsigned(target, start) >= 0 && Integer.compareUnsigned(target, end) <= 0;
            } else {
                // 处理单IP格式（如 "192.168.1.10"）
                return ipToInt(targetIp) == ipToInt(rangeStr);
            }
        } catch (IllegalArgumentException e) {
            // Every parse failure leaves as IllegalArgumentException; the message shows the range
            // string for ranges and the target address for single items.
            throw new IllegalArgumentException("Invalid IP format: " + (rangeStr.contains("-") ? rangeStr : targetIp));
        }
    }

    /**
     * 将IP字符串转换为整数
     *
     * @param ip 输入IP（如 "192.168.1.10"）
     * @return 转换后的整数
     */
    private static int ipToInt(String ip) {
        String[] octets = ip.split("\\.");
        if (octets.length != 4) throw new IllegalArgumentException();

        try {
            int a = Integer.parseInt(octets[0]);
            int b = Integer.parseInt(octets[1]);
            int c = Integer.parseInt(octets[2]);
            int d = Integer.parseInt(octets[3]);

            // 验证每个部分是否在0-255范围内
            if (a < 0 || a > 255 || b < 0 || b > 255 ||
                    c < 0 || c > 255 || d < 0 || d > 255) {
                throw new IllegalArgumentException();
            }

            return (a << 24) | (b << 16) | (c << 8) | d;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException();
        }
    }
}
