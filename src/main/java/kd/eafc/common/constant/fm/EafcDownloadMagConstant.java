/*
 * Holds the form, table and field keys of the download-management bill, and the coded values that
 * its status, task-state and work-type fields store, so callers can build queries and read records
 * without literal strings. Each field key is a compile-time string constant, while DT is looked up
 * from entity metadata when the class initializes. ALLPROPERTY and HEADPROPERTY hold the same
 * comma-separated list of every key above. Nothing ties those lists to the single constants, so
 * they must be kept in step by hand. Each nested enum pairs a label with the short code stored on
 * the record, and getEnumByValue maps a code back to its constant.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcDownloadMagConstant {
    /**
     * The entity key used to fetch DT below, and by callers that load or save this bill.
     */
    public static final String FORMBILLID = "eafc_download_mag";
    /**
     * Resolved once, during class initialization. Reading only the string keys does not trigger
     * this lookup, because they are compile-time constants, but the first use of DT does. If the
     * lookup fails at that point, the whole class is left uninitialized.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    /**
     * 表名
     */
    public static final String TABLE_NAME = "tk_eafc_download_mag";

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
     * 任务状态
     */
    public static final String TASKSTATUS = "eafc_taskstatus";


    /**
     * 销毁状态
     */
    public static final String DES_STATUS = "eafc_des_status";


    /**
     * 操作时间
     */
    public static final String OPERATION_TIME = "eafc_operation_time";


    /**
     * 操作人
     */
    public static final String OPT_USER = "eafc_opt_user";


    /**
     * 隶属组织
     */
    public static final String AFFIORG = "eafc_affiorg";


    /**
     * 账簿类型
     */
    public static final String BOOKTYPE = "eafc_booktype";


    /**
     * 名称
     */
    public static final String NAME = "eafc_name";


    /**
     * 下载地址
     */
    public static final String DOWNLOADURL = "eafc_downloadurl";


    /**
     * 任务进度%
     */
    public static final String TASKPROCESS = "eafc_taskprocess";


    /**
     * 错误消息
     */
    public static final String ERRMSG = "eafc_errmsg";


    /**
     * 作业类型
     */
    public static final String WORK_TYPE = "eafc_work_type";


    /**
     * 全宗
     */
    public static final String ARCORG = "eafc_arcorg";


    /**
     * 资源树--ALL
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_taskstatus,eafc_des_status,eafc_operation_time,eafc_opt_user,eafc_affiorg,eafc_booktype,eafc_name,eafc_downloadurl,eafc_taskprocess,eafc_errmsg,eafc_work_type,eafc_arcorg";

    /**
     * 卡片表头--ALL
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_taskstatus,eafc_des_status,eafc_operation_time,eafc_opt_user,eafc_affiorg,eafc_booktype,eafc_name,eafc_downloadurl,eafc_taskprocess,eafc_errmsg,eafc_work_type,eafc_arcorg";
    /**
     * Codes stored in BILLSTATUS are "A" (saved), "B" (submitted) and "C" (audited). Each label is
     * fetched through ResManager once, when the enum initializes, not on each getName call.
     */
    public enum Billstatus {
        /**
         * 暂存
         */
        VAR_A(ResManager.loadKDString("暂存","EafcDownloadMagConstant_0", "eafc-base")
                ,"A"),
        /**
         * 已提交
         */
        VAR_B(ResManager.loadKDString("已提交","EafcDownloadMagConstant_1", "eafc-base")
                ,"B"),
        /**
         * 已审核
         */
        VAR_C(ResManager.loadKDString("已审核","EafcDownloadMagConstant_2", "eafc-base")
                ,"C");

        private String name;
        /**
         * The stored code that getEnumByValue compares. If two constants ever shared a code, the
         * lookup would always return the one declared first.
         */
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
         * Scans the constants in declaration order and returns the first whose code equals the
         * argument exactly, case included. For example, "B" gives VAR_B, while "b", "D" or null
         * gives null, so callers must check the result before using it.
         */
        public static Billstatus getEnumByValue(String value)
        {
            Billstatus[] tmpEnums = values();
            for (Billstatus tmpEnum : tmpEnums)
            {
                // getValue() is never null for these constants, so a null argument fails every
                // comparison instead of throwing.
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }
    /**
     * Codes stored in TASKSTATUS are "1" running, "2" succeeded and "3" failed.
     */
    public enum Taskstatus {
        /**
         * 执行中
         */
        VAR_1(ResManager.loadKDString("执行中","EafcDownloadMagConstant_3", "eafc-base")
                ,"1"),
        /**
         * 成功
         */
        VAR_2(ResManager.loadKDString("成功","EafcDownloadMagConstant_4", "eafc-base")
                ,"2"),
        /**
         * 失败
         */
        VAR_3(ResManager.loadKDString("失败","EafcDownloadMagConstant_5", "eafc-base")
                ,"3");

        private String name;
        private String value;
        Taskstatus(String name, String value){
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
         * Same linear, exact-match search as Billstatus. For example, "3" yields VAR_3 and "0"
         * yields null.
         */
        public static Taskstatus getEnumByValue(String value)
        {
            Taskstatus[] tmpEnums = values();
            for (Taskstatus tmpEnum : tmpEnums)
            {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }
    /**
     * Codes stored in WORK_TYPE are "1" for long-term and "2" for temporary storage.
     */
    public enum WorkType {
        /**
         * 长期存储
         */
        VAR_1(ResManager.loadKDString("长期存储","EafcDownloadMagConstant_6", "eafc-base")
                ,"1"),
        /**
         * 临时存储
         */
        VAR_2(ResManager.loadKDString("临时存储","EafcDownloadMagConstant_7", "eafc-base")
                ,"2");

        private String name;
        private String value;
        WorkType(String name, String value){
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
         * Matching compares strings, not numbers, so "01" returns null even though it reads as 1.
         */
        public static WorkType getEnumByValue(String value)
        {
            WorkType[] tmpEnums = values();
            for (WorkType tmpEnum : tmpEnums)
            {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }
}
