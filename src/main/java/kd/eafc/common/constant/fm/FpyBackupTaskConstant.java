/*
 * Holds the form, table and field keys of the backup task bill. The header carries apply number,
 * fonds, book type, business type, start and execution time, reason, and a file size, name and
 * address. An entryentity row set holds archive items with number, code, sign, period, entity
 * status and shelf location. ALLPROPERTY adds every row field prefixed with "entryentity.", while
 * HEADPROPERTY lists only the header keys. DT is read from entity metadata at class
 * initialization. Billstatus codes the backup run, and EntityStatus codes the form of each archive
 * item.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * Row constants carry ENTRYENTITY_ in their Java names, but the stored keys do not. A row field is
 * addressed as "entryentity." plus the key, for example "entryentity.eafc_period", as ALLPROPERTY
 * does. The header fonds key eafc_arcorg and the row key eafc_arcorg_bill are separate fields, as
 * are eafc_book_type and eafc_book_type_bill.
 */
public class FpyBackupTaskConstant {
    public static final String FORMBILLID = "fpy_backup_task";
    /**
     * Resolved once, during class initialization, and shared by every caller.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    /**
     * 表名
     */
    public static final String TABLE_NAME = "tk_fpy_backup_task";

    /**
     * 单据编号
     */
    public static final String BILLNO = "billno";

    /**
     * 单据状态
     */
    public static final String BILLSTATUS = "billstatus";

    /**
     * 创建人
     */
    public static final String CREATOR = "creator";

    /**
     * 修改人
     */
    public static final String MODIFIER = "modifier";

    /**
     * 审核人
     */
    public static final String AUDITOR = "auditor";

    /**
     * 审核日期
     */
    public static final String AUDITDATE = "auditdate";

    /**
     * 修改时间
     */
    public static final String MODIFYTIME = "modifytime";

    /**
     * 创建时间
     */
    public static final String CREATETIME = "createtime";


    /**
     * 实体单据体
     */
    public static final String ENTRYENTITYID_ENTRYENTITY = "entryentity";

    /**
     * 修改人
     */
    public static final String ENTRYENTITY_MODIFIERFIELD = "modifierfield";


    /**
     * 修改日期
     */
    public static final String ENTRYENTITY_MODIFYDATEFIELD = "modifydatefield";


    /**
     * 档案实体id
     */
    public static final String ENTRYENTITY_FPY_RELATION_ID = "fpy_relation_id";


    /**
     * 件号
     */
    public static final String ENTRYENTITY_ARCHIVENUM = "eafc_archivenum";


    /**
     * 文件编号
     */
    public static final String ENTRYENTITY_FILE_CODE = "eafc_file_code";


    /**
     * 文件标识
     */
    public static final String ENTRYENTITY_FILE_SIGN = "eafc_file_sign";


    /**
     * 业务类型
     */
    public static final String ENTRYENTITY_BUSINESS_TYPE = "eafc_business_type";


    /**
     * 全宗
     */
    public static final String ENTRYENTITY_ARCORG_BILL = "eafc_arcorg_bill";


    /**
     * 账簿类型
     */
    public static final String ENTRYENTITY_BOOK_TYPE_BILL = "eafc_book_type_bill";


    /**
     * 期间
     */
    public static final String ENTRYENTITY_PERIOD = "eafc_period";


    /**
     * 实体状态
     */
    public static final String ENTRYENTITY_ENTITY_STATUS = "eafc_entity_status";


    /**
     * 架位
     */
    public static final String ENTRYENTITY_SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";


    /**
     * 申请编号
     */
    public static final String FPY_APPLY_NO = "fpy_apply_no";


    /**
     * 全宗号
     */
    public static final String ARCORG = "eafc_arcorg";


    /**
     * 账簿类型
     */
    public static final String BOOK_TYPE = "eafc_book_type";


    /**
     * 开始时间
     */
    public static final String FPY_START_TIME = "fpy_start_time";


    /**
     * 执行时间
     */
    public static final String FPY_EXECUTION_TIME = "fpy_execution_time";


    /**
     * 原因
     */
    public static final String FPY_REASON = "fpy_reason";


    /**
     * 业务类型
     */
    public static final String BUSINESS = "eafc_business";


    /**
     * 卷id
     */
    public static final String FPY_VOLUME_RELATIONID = "fpy_volume_relationid";


    /**
     * 文件大小
     */
    public static final String FPY_FILE_SIZE = "fpy_file_size";


    /**
     * 文件名
     */
    public static final String FPY_FILE_NAME = "fpy_file_name";


    /**
     * 文件地址
     */
    public static final String FPY_FILE_ADDRESS = "fpy_file_address";


    /**
     * 资源树--ALL
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,entryentity.id,entryentity.modifierfield,entryentity.modifydatefield,entryentity.fpy_relation_id,entryentity.eafc_archivenum,entryentity.eafc_file_code,entryentity.eafc_file_sign,entryentity.eafc_business_type,entryentity.eafc_arcorg_bill,entryentity.eafc_book_type_bill,entryentity.eafc_period,entryentity.eafc_entity_status,entryentity.eafc_shelf_location_obj,fpy_apply_no,eafc_arcorg,eafc_book_type,fpy_start_time,fpy_execution_time,fpy_reason,eafc_business,fpy_volume_relationid,fpy_file_size,fpy_file_name,fpy_file_address";

    /**
     * 卡片表头--ALL
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,fpy_apply_no,eafc_arcorg,eafc_book_type,fpy_start_time,fpy_execution_time,fpy_reason,eafc_business,fpy_volume_relationid,fpy_file_size,fpy_file_name,fpy_file_address";
    /**
     * BILLSTATUS codes follow the backup run: "A" waiting, "B" in progress, "C" succeeded and "D"
     * failed. Here "C" means a successful backup, not an audited bill, so these codes must not be
     * compared with those of other bills' Billstatus enums.
     */
    public enum Billstatus {
        /**
         * 待备份
         */
        VAR_A(ResManager.loadKDString("待备份","FpyBackupTaskConstant_0", "eafc-base")
                ,"A"),
        /**
         * 备份中
         */
        VAR_B(ResManager.loadKDString("备份中","FpyBackupTaskConstant_1", "eafc-base")
                ,"B"),
        /**
         * 备份成功
         */
        VAR_C(ResManager.loadKDString("备份成功","FpyBackupTaskConstant_2", "eafc-base")
                ,"C"),
        /**
         * 备份失败
         */
        VAR_D(ResManager.loadKDString("备份失败","FpyBackupTaskConstant_3", "eafc-base")
                ,"D");

        /**
         * Label fetched through ResManager once, when the enum initializes.
         */
        private String name;
        private String value;
        Billstatus(String name, String value){
            this.name = name;
            this.value = value;
        }
        public String getName() {
            return name;
        }
        public String getValue() {
            return value;
        }
        /**
         * Returns the constant whose code equals the argument exactly. For example, "D" yields
         * VAR_D, while a lowercase, unknown or null input yields null.
         */
        public static Billstatus getEnumByValue(String value)
        {
            Billstatus[] tmpEnums = values();
            for (Billstatus tmpEnum : tmpEnums)
            {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }
    /**
     * Codes stored in ENTRYENTITY_ENTITY_STATUS are "1" electronic only and "2" electronic plus
     * paper.
     */
    public enum EntityStatus {
        /**
         * 电子
         */
        VAR_1(ResManager.loadKDString("电子","FpyBackupTaskConstant_4", "eafc-base")
                ,"1"),
        /**
         * 电子+纸质
         */
        VAR_2(ResManager.loadKDString("电子+纸质","FpyBackupTaskConstant_5", "eafc-base")
                ,"2");

        private String name;
        private String value;
        EntityStatus(String name, String value){
            this.name = name;
            this.value = value;
        }
        public String getName() {
            return name;
        }
        public String getValue() {
            return value;
        }
        /**
         * Same exact-match search as Billstatus. For example, "2" yields VAR_2 and "3" yields
         * null, so callers must handle a null result.
         */
        public static EntityStatus getEnumByValue(String value)
        {
            EntityStatus[] tmpEnums = values();
            for (EntityStatus tmpEnum : tmpEnums)
            {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

}
