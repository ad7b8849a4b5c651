/*
 * Reads invoice and bank receipt records by ID and flattens each into a JSONObject keyed by
 * property name. getProperty builds an entity's comma-separated select list from its metadata, and
 * both query methods pass that list to QueryServiceHelper.queryOne with an id filter. For an
 * invoice, the main eafc_invoice row supplies invoice_type and serial_no. The type code picks the
 * detail entity through InputInvoiceTypeEnum, and the detail row is found by the same serial_no. A
 * null ID or a missing row returns an empty JSONObject rather than null.
 */
package kd.eafc.common.service;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IMetadata;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.enums.InputInvoiceTypeEnum;
import kd.eafc.common.util.ConvertFieldUtil;
import kd.eafc.common.util.EafcUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 识别引擎查询服务
 */
public class RecognitionQueryService {
    private static final Log logger = LogFactory.getLog(RecognitionQueryService.class);

    /**
     * 根据发票主表id查询发票
     *
     * @param invoiceId 发票的id
     * @return 发票信息
     */
    public JSONObject queryInvoiceById(Long invoiceId) {
        if (invoiceId == null) {
            return new JSONObject();
        }
        logger.info("查询发票主表id:{}", invoiceId);
        String invoiceMainEntity = "eafc_invoice";
        String property = getProperty(invoiceMainEntity);
        QFilter[] bankFileFilter = {new QFilter("id", "=", invoiceId)};
        DynamicObject invoiceMainObj = QueryServiceHelper.queryOne(invoiceMainEntity, property, bankFileFilter);
        // Both invoice_type and serial_no are needed to reach the detail row, so a row lacking
        // either is treated like a missing one.
        if (invoiceMainObj == null || invoiceMainObj.get("invoice_type") == null || invoiceMainObj.get("serial_no") == null) {
            logger.info("查询发票主表为空");
            return new JSONObject();
        }
        Long invoiceType = invoiceMainObj.getLong("invoice_type");
        InputInvoiceTypeEnum invoiceTypeEnum = InputInvoiceTypeEnum.getByCode(invoiceType);
        //获取发票辅助表
        String entityName = ConvertFieldUtil.getDataEntity(invoiceTypeEnum.getEntityClazz());
        JSONObject result = new JSONObject();
        String childProperty = getProperty(entityName);
        QFilter qFilter = new QFilter("serial_no", "=", invoiceMainObj.get("serial_no"));
        DynamicObject invoiceChildObj = QueryServiceHelper.queryOne(entityName, childProperty, new QFilter[]{qFilter});
        // A missing detail row is not an error; the result then holds only main-table fields.
        if (invoiceChildObj != null) {
            DataEntityPropertyCollection properties = invoiceChildObj.getDynamicObjectType().getProperties();
            for (IDataEntityProperty prop : properties) {
                result.put(prop.getName(), invoiceChildObj.get(prop));
            }
        }
        //主表
        DataEntityPropertyCollection properties1 = invoiceMainObj.getDynamicObjectType().getProperties();
        // Main fields are put after detail fields, so a property name present in both ends with
        // the main row's value.
        properties1.forEach(prop -> result.put(prop.getName(), invoiceMainObj.get(prop)));
        return result;
    }

    /**
     * 根据回单id查询回单
     *
     * @param bankReceiptId 回单id
     * @return 回单信息
     */
    public JSONObject queryBankReceiptIdById(Long bankReceiptId) {
        if (bankReceiptId == null) {
            return new JSONObject();
        }
        //获取银行回单
        String entityName = "eafc_bank_receipt";
        String property = getProperty(entityName);
        QFilter[] bankFileFilter = {new QFilter("id", "=", bankReceiptId)};
        DynamicObject dynamicObject = QueryServiceHelper.queryOne(entityName, property, bankFileFilter);
        if (dynamicObject == null) {
            logger.info("回单查询结果为空");
            return new JSONObject();
        }
        DataEntityPropertyCollection properties1 = dynamicObject.getDynamicObjectType().getProperties();
        JSONObject result = new JSONObject();
        // Every selected property is copied under its own name, and null values are included as
        // they are.
        properties1.forEach(prop -> result.put(prop.getName(), dynamicObject.get(prop)));
        return result;
    }

    //获取查询属性
    private String getProperty(String entityName) {
        // The new empty object serves only to read the entity type's property list.
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(entityName);
        ArrayList<Object> objects = new ArrayList<>();
        DataEntityPropertyCollection properties = dynamicObject.getDynamicObjectType().getProperties();
        //过滤掉不查询的基础资料
        List<String> noAliasBaseDataIds = EafcUtil.getNoAliasBaseDataIds(properties);
        for (IMetadata metadata : properties) {
            // Properties with an empty alias are left out of the select list.
            if (StringUtils.isEmpty(metadata.getAlias())) {
                continue;
            }
            String propertyName = metadata.getName();
            // For a name like org_id, the text before the first "_id" is org, and the property is
            // dropped when org is among the IDs returned by EafcUtil.getNoAliasBaseDataIds. A name
            // that starts with "_id" gives an empty prefix and is kept.
            if (propertyName.contains("_id")) {
                String target = propertyName.split("_id")[0];
                if (!StringUtils.isEmpty(target) && noAliasBaseDataIds.contains(target)) {
                    continue;
                }
            }
            objects.add(metadata.getName());
        }
        // If the kept names are id, serial_no and invoice_type, this returns
        // "id,serial_no,invoice_type", in the order of the entity's properties.
        return StringUtils.join(objects, ",");
    }
}
