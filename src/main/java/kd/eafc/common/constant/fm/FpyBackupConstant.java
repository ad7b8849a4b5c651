/*
 * Holds the form, table and field keys of the offline backup bill. Its header carries
 * organization, fonds, archive, book type, date range, timing and size totals, and its
 * fpy_entryentity rows list volumes by category and volume number. ALLPROPERTY includes those row
 * fields, each prefixed with "fpy_entryentity.", while HEADPROPERTY lists only the header keys. DT
 * comes from entity metadata at class initialization. The two enums map the stored status and
 * backup-type codes to labels.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class FpyBackupConstant {
    /**
     * This entity key differs from the stem of TABLE_NAME ("fpy_backup"). DT and any load by form
     * must use this key, not a value derived from the table name.
     */
    public static final String FORMBILLID = "fpy_offline_backup";
    /**
     * Looked up once, when the class initializes. Referring only to the string keys does not
     * trigger that lookup.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    /**
     * 表名
     */
    public static final String TABLE_NAME = "tk_fpy_backup";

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
     * 法人
     */
    public static final String ORG = "org";


    /**
     * 全宗
     */
    public static final String ARCORG = "eafc_arcorg";


    /**
     * 档案一般卷
     */
    public static final String FPY_GENERAL_ARCHIVE = "fpy_general_archive";


    /**
     * 多账簿类型
     */
    public static final String FPY_MUL_BOOK_TYPE = "fpy_mul_book_type";


    /**
     * 描述
     */
    public static final String FPY_DESCRIPTION = "fpy_description";


    /**
     * 实体单据体
     */
    public static final String ENTRYENTITYID_FPY_ENTRYENTITY = "fpy_entryentity";
    
    /**
     * 分类号
     */
    public static final String FPY_ENTRYENTITY_FPY_CATEGORY_NO = "fpy_category_no";


    /**
     * 分类名称
     */
    public static final String FPY_ENTRYENTITY_FPY_CATEGORY_NAME = "fpy_category_name";


    /**
     * 卷号
     */
    public static final String FPY_ENTRYENTITY_FPY_VOLUME_NUM = "fpy_volume_num";


    /**
     * 卷标识
     */
    public static final String FPY_ENTRYENTITY_FPY_VOLUME_SIGN = "fpy_volume_sign";


    /**
     * 备份开始日期
     */
    public static final String FPY_DATESTART = "fpy_datestart";


    /**
     * 备份结束日期
     */
    public static final String FPY_DATEEND = "fpy_dateend";


    /**
     * 备份类型
     */
    public static final String FPY_BACKUP_TYPE = "fpy_backup_type";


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
     * 文件总大小
     */
    public static final String FPY_TOTAL_SIZE = "fpy_total_size";


    /**
     * 电子文件数量
     */
    public static final String FPY_FILE_COUNT = "fpy_file_count";

    /**
     * 备份单号缓存键
     */
    public static final String REDIS_KEY = "backup:billno";

    /**
     * 资源树--ALL
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_arcorg,fpy_general_archive,fpy_mul_book_type,fpy_description,fpy_entryentity.id,fpy_entryentity.fpy_category_no,fpy_entryentity.fpy_category_name,fpy_entryentity.fpy_volume_num,fpy_entryentity.fpy_volume_sign,fpy_datestart,fpy_dateend,fpy_backup_type,fpy_start_time,fpy_execution_time,fpy_reason,fpy_total_size,fpy_file_count";

    /**
     * 卡片表头--ALL
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_arcorg,fpy_general_archive,fpy_mul_book_type,fpy_description,fpy_datestart,fpy_dateend,fpy_backup_type,fpy_start_time,fpy_execution_time,fpy_reason,fpy_total_size,fpy_file_count";

    /**
     * BILLSTATUS codes here are only "A" (saved) and "B" (submitted), with no audited state. A "C"
     * read from a record therefore maps to null.
     */
    public enum Billstatus {
        VAR_A(ResManager.loadKDString("暂存", "FpyBackupConstant_0", "eafc-base"), "A"),
        VAR_B(ResManager.loadKDString("已提交", "FpyBackupConstant_1", "eafc-base"), "B");
        private String name;
        private String value;

        Billstatus(String name, String value) {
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
         * Scans both constants in order and returns the exact, case-sensitive match. For example,
         * "B" gives VAR_B and "b" gives null.
         */
        public static Billstatus getEnumByValue(String value) {
            Billstatus[] tmpEnums = values();
            for (Billstatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

    /**
     * FPY_BACKUP_TYPE has a single code, "1", for case file.
     */
    public enum FpyBackupType {
        VAR_1(ResManager.loadKDString("案卷", "FpyBackupConstant_2", "eafc-base"), "1");
        private String name;
        private String value;

        FpyBackupType(String name, String value) {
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
         * With one constant, this returns VAR_1 only for "1"; any other input, null included,
         * yields null.
         */
        public static FpyBackupType getEnumByValue(String value) {
            FpyBackupType[] tmpEnums = values();
            for (FpyBackupType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

}
