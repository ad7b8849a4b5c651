/*
 * Holds the field keys, form and table identifiers and option codes of the eafc_deliver_apply
 * bill. DT is looked up from EntityMetadataCache by FORMBILLID when the class is initialized.
 * Unlike EafcAppraiseInfoConstant, most header keys here carry the eafc_ prefix, such as
 * eafc_creator and eafc_billno, while id and org do not. ALLPROPERTY and HEADPROPERTY join the
 * keys into comma-separated field lists. Each of the four nested enums pairs a label loaded
 * through ResManager with a stored code and maps a code back through getEnumByValue, which returns
 * null when nothing matches.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * 移交申请
 */
public class EafcDeliverApplyConstant {
    public static final String FORMBILLID = "eafc_deliver_apply";
    /**
     * Fetched on first initialization of this class. The String keys are compile-time constants,
     * so reading only them does not run this lookup.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_eafc_deliver_apply";
    /**
     * A separate key from BILLNO (eafc_billno), even though both carry the same Chinese comment.
     * Both appear in ALLPROPERTY and HEADPROPERTY.
     */
    public static final String APPLY_NO = "eafc_apply_no";// 申请编号
    public static final String AUDITOR = "eafc_auditor";
    public static final String AUDIT_RESULT = "eafc_audit_result";
    public static final String ORG = "org";
    public static final String CREATOR = "eafc_creator";
    public static final String ARCORG = "eafc_arcorg";
    public static final String AUDITDATE = "eafc_auditdate";
    public static final String CREATETIME = "eafc_createtime";
    public static final String MODIFYTIME = "eafc_modifytime";
    public static final String MODIFIER = "eafc_modifier";
    /**
     * Distinct from AUDITOR (eafc_auditor); both keys are selected by the lists below.
     */
    public static final String AUDITOR1 = "eafc_auditor1";// 审核人
    /**
     * Key of the detail entry, which ALLPROPERTY joins with a dot to each ENTRYENTITY_ key, as in
     * eafc_entryentity.eafc_file_num.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = "eafc_entryentity"; //档案单据体Id
    public static final String ENTRYENTITY_CATEGORY_NO = "eafc_category_no";
    public static final String ENTRYENTITY_CATEGORY_NAME = "eafc_category_name"; //档案类型
    public static final String ENTRYENTITY_BOX_ADDRESS = "eafc_box_address"; //盒区段号
    public static final String ENTRYENTITY_FILE_NUM = "eafc_file_num"; //文件（件）数
    public static final String ENTRYENTITY_VOLUME_NUM = "eafc_volume_num"; //卷（盒）数
    public static final String APPLY_REASON = "eafc_apply_reason";// 申请理由
    public static final String DELIVER_TYPE = "eafc_deliver_type";// 移交类型
    public static final String DELIVER_MODE = "eafc_deliver_mode";// 移交方式
    public static final String RECEIVER = "eafc_receiver";
    public static final String GENERAL_ARCHIVE = "eafc_general_archive";
    public static final String START_TIME = "eafc_start_time";// 期望开始时间
    public static final String END_TIME = "eafc_end_time";// 期望完成时间
    public static final String CONTAIN_ENTITY = "eafc_contain_entity";
    public static final String DELIVER_USER = "eafc_deliver_user";// 移交人
    public static final String DELIVER_PHONE = "eafc_deliver_phone";// 移交人电话
    public static final String SUPERINTENDENT = "eafc_superintendent";// 监交人
    public static final String DESCRIPTION = "eafc_description";
    public static final String STATUS = "eafc_status";// 申请状态
    public static final String BILLNO = "eafc_billno";// 申请编号
    public static final String MUL_BOOK_TYPE = "eafc_mul_book_type";// 案卷类型
    /**
     * The entry fields sit in the middle of this list, after eafc_auditor1 and before
     * eafc_apply_reason, rather than at the end. The list has no spaces or trailing comma and ends
     * with eafc_mul_book_type. A new key takes part only once it is appended here.
     */
    public static final String ALLPROPERTY = ID + ","
            + APPLY_NO + ","
            + AUDITOR + ","
            + AUDIT_RESULT + ","
            + ORG + ","
            + CREATOR + ","
            + ARCORG + ","
            + AUDITDATE + ","
            + CREATETIME + ","
            + MODIFYTIME + ","
            + MODIFIER + ","
            + AUDITOR1 + ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ID + ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_CATEGORY_NO + ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_CATEGORY_NAME + ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_BOX_ADDRESS + ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_FILE_NUM + ","
            + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_VOLUME_NUM + ","
            + APPLY_REASON + ","
            + DELIVER_TYPE + ","
            + DELIVER_MODE + ","
            + RECEIVER + ","
            + GENERAL_ARCHIVE + ","
            + START_TIME + ","
            + END_TIME + ","
            + CONTAIN_ENTITY + ","
            + DELIVER_USER + ","
            + DELIVER_PHONE + ","
            + SUPERINTENDENT + ","
            + DESCRIPTION + ","
            + STATUS + ","
            + BILLNO + ","
            + MUL_BOOK_TYPE;
    /**
     * ALLPROPERTY with the six eafc_entryentity entries (id, category number and name, box
     * address, file and volume counts) removed, and the header order kept. Update both lists
     * together when a header key changes.
     */
    public static final String HEADPROPERTY = ID + ","
            + APPLY_NO + ","
            + AUDITOR + ","
            + AUDIT_RESULT + ","
            + ORG + ","
            + CREATOR + ","
            + ARCORG + ","
            + AUDITDATE + ","
            + CREATETIME + ","
            + MODIFYTIME + ","
            + MODIFIER + ","
            + AUDITOR1 + ","
            + APPLY_REASON + ","
            + DELIVER_TYPE + ","
            + DELIVER_MODE + ","
            + RECEIVER + ","
            + GENERAL_ARCHIVE + ","
            + START_TIME + ","
            + END_TIME + ","
            + CONTAIN_ENTITY + ","
            + DELIVER_USER + ","
            + DELIVER_PHONE + ","
            + SUPERINTENDENT + ","
            + DESCRIPTION + ","
            + STATUS + ","
            + BILLNO + ","
            + MUL_BOOK_TYPE;
    /**
     * A single fixed string with no organization or bill id in it, so every piece of code that
     * uses this constant uses the same key.
     */
    public static final String REDIS_APPLY_KEY = "apply:no";
    /**
     * 移交类型
     */
    public enum DeliverType {
        /**
         * 移交类型
         */

        VAR_1(ResManager.loadKDString("对内移交-第三方档案", "EafcDeliverApplyConstant_0", "eafc-base", new Object[0]), "1"),// 对内移交-第三方档案

        /**
         * Codes 1 and 2; getEnumByValue("2") returns VAR_2 and any other value returns null.
         */
        VAR_2(ResManager.loadKDString("对内移交-系统内部", "EafcDeliverApplyConstant_1", "eafc-base", new Object[0]), "2");// 对内移交-系统内部

        private String name;
        private String value;

        private DeliverType(String name, String value) {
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
         * Linear scan in declaration order with exact, case-sensitive string equality.
         */
        public static DeliverType getEnumByValue(String value) {
            DeliverType[] tmpEnums = values();
            for (DeliverType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * 移交方式
     */
    public enum DeliverMode {
        /**
         * 移交方式
         */

        VAR_1(ResManager.loadKDString("在线移交", "EafcDeliverApplyConstant_2", "eafc-base", new Object[0]), "1"),// 在线移交

        /**
         * Codes 1 and 2, the same codes as DeliverType. Choose the enum by the field the code was
         * read from.
         */
        VAR_2(ResManager.loadKDString("手动下载", "EafcDeliverApplyConstant_3", "eafc-base", new Object[0]), "2");// 手动下载

        private String name;
        private String value;

        private DeliverMode(String name, String value) {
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
         * "1" returns VAR_1; null or an unknown code returns null without throwing, because equals
         * runs on the constant's non-null code.
         */
        public static DeliverMode getEnumByValue(String value) {
            DeliverMode[] tmpEnums = values();
            for (DeliverMode tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * 是否包含实体
     */
    public enum ContainEntity{
        /**
         * 是否包含实体
         */

        YES(ResManager.loadKDString("是", "EafcDeliverApplyConstant_4", "eafc-base", new Object[0]), "2"),// 是

        /**
         * Declared after YES yet holding code 1, so codes do not follow declaration order:
         * getEnumByValue("1") returns NO and "2" returns YES. For the same reason, ordinal()
         * cannot stand in for the code.
         */
        NO(ResManager.loadKDString("否", "EafcDeliverApplyConstant_5", "eafc-base", new Object[0]), "1");// 否

        private String name;
        private String value;

        private ContainEntity(String name, String value) {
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
         * Matches on the code only, so the order of YES and NO here has no effect on the result.
         */
        public static ContainEntity getEnumByValue(String value) {
            ContainEntity[] tmpEnums = values();
            for (ContainEntity tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * 申请状态
     */
    public enum Status {
        /**
         * 申请状态
         */

        VAR_1(ResManager.loadKDString("待提交", "EafcDeliverApplyConstant_6", "eafc-base", new Object[0]), "1"),// 待提交

        VAR_2(ResManager.loadKDString("审批中", "EafcDeliverApplyConstant_7", "eafc-base", new Object[0]), "2"),// 审批中

        /**
         * Codes run from 1 to 3. getEnumByValue("3") returns VAR_3, whose single label covers both
         * the approved and the handing-over states.
         */
        VAR_3(ResManager.loadKDString("已审批/移交中", "EafcDeliverApplyConstant_8", "eafc-base", new Object[0]), "3");// 已审批/移交中
        private String name;
        private String value;

        private Status(String name, String value) {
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
         * Codes outside 1 to 3, such as "4", and null return null, so callers must check the
         * result before using it.
         */
        public static Status getEnumByValue(String value) {
            Status[] tmpEnums = values();
            for (Status tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
}
