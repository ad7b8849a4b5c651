/*
 * Defines the field keys of the "eafc_record_save" bill, two comma-joined field lists built from
 * those keys, and code-to-label enums for its coded fields. Most keys name header fields on the
 * bill itself. The keys under ENTRYENTITYID_EAFC_FILE name fields of that entry's rows and appear
 * only in ALLPROPERTY, qualified with the entry key. Each enum pairs a stored code with a display
 * label and maps a code back to its constant through getEnumByValue, which returns null for any
 * code it does not know. The class holds no runtime state apart from DT and the enum constants.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * Serves only as a holder of constants: besides DT, every field is a compile-time String and every
 * nested type is an enum.
 */
public class EafcRecordSaveConstant {

    /**
     * Entity key of the bill; TABLE_NAME and DT are both derived from it, so changing it moves
     * both.
     */
    public static final String FORMBILLID = "eafc_record_save";
    /**
     * Resolved through EntityMetadataCache once, when this class is initialized. The String fields
     * here are constant expressions that javac inlines into callers, so reading them does not
     * trigger that initialization, but reading DT does. If the lookup throws, the error surfaces
     * at that first access as a class initialization failure.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    public static final String ID = "id";
    /**
     * Constant expression that evaluates to "tk_eafc_record_save" at compile time.
     */
    public static final String TABLE_NAME = "tk_" + FORMBILLID;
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
     * 生效人
     */
    public static final String AUDITOR = "auditor";
    /**
     * 生效日期
     */
    public static final String AUDITDATE = "auditdate";
    /**
     * 修改日期
     */
    public static final String MODIFYTIME = "modifytime";
    /**
     * 创建日期
     */
    public static final String CREATETIME = "createtime";
    /**
     * 文件形成人
     */
    public static final String RECORD_USER = "eafc_record_user";
    /**
     * 文件形成机构
     */
    public static final String RECORD_ORG = "eafc_record_org";
    /**
     * 件（卷）/盒
     */
    public static final String COUNT = "eafc_count";
    /**
     * 归档电子文件格式
     */
    public static final String FORMAT = "eafc_format";
    /**
     * 归档电子文件名称
     */
    public static final String RECORD_NAME = "eafc_record_name";
    /**
     * 归档电子文件形成日期
     */
    public static final String RECORD_DATE = "eafc_record_date";
    /**
     * 归档电子文件标识
     */
    public static final String MARK = "eafc_mark";
    /**
     * 是否成功打标
     */
    public static final String MARK_TAG = "eafc_mark_tag";
    /**
     * 影像文件信息登记
     */
    public static final String ENTRYENTITYID_EAFC_FILE   = "eafc_file";
    /**
     * PKID
     */
    public static final String FILE_FILE_PKID            = "eafc_file_pkid";
    /**
     * 文件编号
     */
    public static final String FILE_FILE_CODE            = "eafc_file_code";
    /**
     * 文件哈希值
     */
    public static final String FILE_FILE_SIGN            = "eafc_file_sign";
    /**
     * 文件唯一标识
     */
    public static final String FILE_FILE_UNIQUEID        = "eafc_file_uniqueid";
    /**
     * 所属业务
     */
    public static final String FILE_FILE_BUSINESS        = "eafc_file_business";
    /**
     * 归档电子凭证类型
     */
    public static final String ARCHIVE_TYPE              = "eafc_archive_type";
    /**
     * 案卷数
     */
    public static final String VOLUME_COUNT              = "eafc_volume_count";
    /**
     * 电子文件数量
     */
    public static final String FILE_COUNT                = "eafc_file_count";
    /**
     * 页数
     */
    public static final String PAGECOUNT                 = "eafc_pagecount";
    /**
     * 可信验证
     */
    public static final String INSPECT_TRUST             = "eafc_inspect_trust";
    /**
     * 完整性检测
     */
    public static final String INSPECT_COMPLETENESS      = "eafc_inspect_completeness";
    /**
     * 安全性检测
     */
    public static final String INSPECT_SAFETY            = "eafc_inspect_safety";
    /**
     * 可用性检测
     */
    public static final String INSPECT_USABILITY         = "eafc_inspect_usability";
    /**
     * 病毒检测
     */
    public static final String INSPECT_VIRUS             = "eafc_inspect_virus";
    /**
     * 格式一致性检测
     */
    public static final String INSPECT_FORM              = "eafc_inspect_form";
    /**
     * 计算技术检测
     */
    public static final String INSPECT_TECH              = "eafc_inspect_tech";
    /**
     * 是否在线归档
     */
    public static final String ONLINE                    = "eafc_online";
    /**
     * 是否离线归档
     */
    public static final String OUTLINE                   = "eafc_outline";
    /**
     * 归档状态
     */
    public static final String STATUS                    = "eafc_status";
    /**
     * 归档通道
     */
    public static final String LINE_TYPE                 = "eafc_line_type";
    /**
     * 归档检测
     */
    public static final String INSPECT                   = "eafc_inspect";
    /**
     * 检测时间
     */
    public static final String CHECKTIME                 = "eafc_checktime";
    /**
     * 单位id
     */
    public static final String ORG                       = "eafc_org";

    /**
     * These seven keys are header fields, and each appears in both ALLPROPERTY and HEADPROPERTY.
     */
    public static final String BOOK_TYPE = "eafc_book_type";
    public static final String BUSINESS = "eafc_business";
    public static final String DIMENSION = "eafc_dimension";
    public static final String STEP = "eafc_step";
    public static final String INSPECT_TYPE = "eafc_inspect_type";
    public static final String ARCHIVETIME = "eafc_archivetime";
    public static final String RECORDTAB_URL = "eafc_recordtab_url";

    /**
     * Comma-separated list of 48 keys with no spaces and no trailing comma, beginning
     * "id,billno,billstatus". It holds 42 header keys plus six entry keys written as
     * entryKey.field, for example "eafc_file.eafc_file_code". "eafc_file.id" is the entry row's
     * own id and is distinct from the bill's plain "id". The entry field "eafc_file_business" and
     * the header field "eafc_business" are also separate keys.
     */
    public static final String ALLPROPERTY =
            ID +
                    "," + BILLNO +
                    "," + BILLSTATUS +
                    "," + CREATOR +
                    "," + MODIFIER +
                    "," + AUDITOR +
                    "," + AUDITDATE +
                    "," + MODIFYTIME +
                    "," + CREATETIME +
                    "," + RECORD_USER +
                    "," + RECORD_ORG +
                    "," + COUNT +
                    "," + FORMAT +
                    "," + RECORD_NAME +
                    "," + RECORD_DATE +
                    "," + MARK +
                    "," + MARK_TAG +
                    "," + ENTRYENTITYID_EAFC_FILE + "." + ID +
                    "," + ENTRYENTITYID_EAFC_FILE + "." + FILE_FILE_PKID +
                    "," + ENTRYENTITYID_EAFC_FILE + "." + FILE_FILE_CODE +
                    "," + ENTRYENTITYID_EAFC_FILE + "." + FILE_FILE_SIGN +
                    "," + ENTRYENTITYID_EAFC_FILE + "." + FILE_FILE_UNIQUEID +
                    "," + ENTRYENTITYID_EAFC_FILE + "." + FILE_FILE_BUSINESS +
                    "," + ARCHIVE_TYPE +
                    "," + VOLUME_COUNT +
                    "," + FILE_COUNT +
                    "," + PAGECOUNT +
                    "," + INSPECT_TRUST +
                    "," + INSPECT_COMPLETENESS +
                    "," + INSPECT_SAFETY +
                    "," + INSPECT_USABILITY +
                    "," + INSPECT_VIRUS +
                    "," + INSPECT_FORM +
                    "," + INSPECT_TECH +
                    "," + ONLINE +
                    "," + OUTLINE +
                    "," + STATUS +
                    "," + LINE_TYPE +
                    "," + INSPECT +
                    "," + CHECKTIME +
                    "," + ORG +
                    "," + BOOK_TYPE +
                    "," + BUSINESS +
                    "," + DIMENSION +
                    "," + STEP +
                    "," + INSPECT_TYPE +
                    "," + ARCHIVETIME +
                    "," + RECORDTAB_URL;

    /**
     * Same order as ALLPROPERTY with the six eafc_file.* items removed, leaving 42 header keys. To
     * keep the two lists in step, add a new header field to both, and add an entry field only to
     * ALLPROPERTY with its entry prefix.
     */
    public static final String HEADPROPERTY =
            ID +
                    "," + BILLNO +
                    "," + BILLSTATUS +
                    "," + CREATOR +
                    "," + MODIFIER +
                    "," + AUDITOR +
                    "," + AUDITDATE +
                    "," + MODIFYTIME +
                    "," + CREATETIME +
                    "," + RECORD_USER +
                    "," + RECORD_ORG +
                    "," + COUNT +
                    "," + FORMAT +
                    "," + RECORD_NAME +
                    "," + RECORD_DATE +
                    "," + MARK +
                    "," + MARK_TAG +
                    "," + ARCHIVE_TYPE +
                    "," + VOLUME_COUNT +
                    "," + FILE_COUNT +
                    "," + PAGECOUNT +
                    "," + INSPECT_TRUST +
                    "," + INSPECT_COMPLETENESS +
                    "," + INSPECT_SAFETY +
                    "," + INSPECT_USABILITY +
                    "," + INSPECT_VIRUS +
                    "," + INSPECT_FORM +
                    "," + INSPECT_TECH +
                    "," + ONLINE +
                    "," + OUTLINE +
                    "," + STATUS +
                    "," + LINE_TYPE +
                    "," + INSPECT +
                    "," + CHECKTIME +
                    "," + ORG +
                    "," + BOOK_TYPE +
                    "," + BUSINESS +
                    "," + DIMENSION +
                    "," + STEP +
                    "," + INSPECT_TYPE +
                    "," + ARCHIVETIME +
                    "," + RECORDTAB_URL;

    /**
     * Codes for BILLSTATUS are the letters "A", "B" and "C", unlike the digit codes of every other
     * enum here. Each label comes from ResManager.loadKDString, called with the default text, a
     * resource key and the "eafc-base" project. The label is fetched once, when the enum
     * initializes, and is then held in the name field.
     */
    public enum Billstatus {
        VAR_A(ResManager.loadKDString("暂存", "EafcRecordSaveConstant_0", "eafc-base", new Object[0]), "A"),
        VAR_B(ResManager.loadKDString("已提交", "EafcRecordSaveConstant_1", "eafc-base", new Object[0]), "B"),
        VAR_C(ResManager.loadKDString("已审核", "EafcRecordSaveConstant_2", "eafc-base", new Object[0]), "C");

        /**
         * Label and stored code. They are not declared final, but only the constructor assigns
         * them.
         */
        private String name;
        private String value;

        /**
         * Enum constructors are implicitly private, so the three declared constants are the only
         * instances.
         */
        private Billstatus(String name, String value) {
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
         * Scans values() in declaration order and compares each code using equals, so matching is
         * exact and case-sensitive. For example, "B" gives VAR_B, while "b", " B" and null each
         * give null. Callers need to check the result for null before calling getName or getValue
         * on it.
         */
        public static Billstatus getEnumByValue(String value) {
            // values() hands back a new array on every call, so each lookup allocates one; with at
            // most six constants per enum, the scan stays short.
            Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
                // getValue() is the receiver of equals and is never null for these constants, so a
                // null argument does not throw; it fails every comparison and leads to the null
                // return.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes "1" to "3" for the FORMAT field, with labels from keys EafcRecordSaveConstant_3 to _5.
     * Lookup works like Billstatus: "3" gives VAR_3, and "4" gives null.
     */
    public enum Format {
        VAR_1(ResManager.loadKDString("电子", "EafcRecordSaveConstant_3", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("电子+纸质", "EafcRecordSaveConstant_4", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("混合", "EafcRecordSaveConstant_5", "eafc-base", new Object[0]), "3");

        private String name;
        private String value;

        private Format(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static Format getEnumByValue(String value) {
            Format[] tmpEnums = Format.values();
            for (Format tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * InspectTrust, InspectCompleteness, InspectSafety, InspectUsability, InspectVirus,
     * InspectForm, InspectTech and Inspect all use code "1" for the pass label and "2" for the
     * fail label. All eight load those labels from the shared keys EafcRecordSaveConstant_6 and
     * _7, so editing those two resources changes the labels of all eight enums.
     */
    public enum InspectTrust {
        VAR_1(ResManager.loadKDString("通过", "EafcRecordSaveConstant_6", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("不通过", "EafcRecordSaveConstant_7", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private InspectTrust(String name, String value) {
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
         * A code such as "0", "3" or "" matches neither constant, so the lookup returns null.
         */
        public static InspectTrust getEnumByValue(String value) {
            InspectTrust[] tmpEnums = InspectTrust.values();
            for (InspectTrust tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes for INSPECT_COMPLETENESS, with the same two codes and shared labels as InspectTrust.
     */
    public enum InspectCompleteness {
        VAR_1(ResManager.loadKDString("通过", "EafcRecordSaveConstant_6", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("不通过", "EafcRecordSaveConstant_7", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private InspectCompleteness(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static InspectCompleteness getEnumByValue(String value) {
            InspectCompleteness[] tmpEnums = InspectCompleteness.values();
            for (InspectCompleteness tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes for INSPECT_SAFETY; "1" maps to VAR_1 and "2" to VAR_2.
     */
    public enum InspectSafety {
        VAR_1(ResManager.loadKDString("通过", "EafcRecordSaveConstant_6", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("不通过", "EafcRecordSaveConstant_7", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private InspectSafety(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static InspectSafety getEnumByValue(String value) {
            InspectSafety[] tmpEnums = InspectSafety.values();
            for (InspectSafety tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes for INSPECT_USABILITY, with the same pair of codes and keys as the other check enums.
     */
    public enum InspectUsability {
        VAR_1(ResManager.loadKDString("通过", "EafcRecordSaveConstant_6", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("不通过", "EafcRecordSaveConstant_7", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private InspectUsability(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static InspectUsability getEnumByValue(String value) {
            InspectUsability[] tmpEnums = InspectUsability.values();
            for (InspectUsability tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes for INSPECT_VIRUS, with the pass/fail pair loaded from keys _6 and _7.
     */
    public enum InspectVirus {
        VAR_1(ResManager.loadKDString("通过", "EafcRecordSaveConstant_6", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("不通过", "EafcRecordSaveConstant_7", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private InspectVirus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static InspectVirus getEnumByValue(String value) {
            InspectVirus[] tmpEnums = InspectVirus.values();
            for (InspectVirus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes for INSPECT_FORM; any code other than "1" or "2" looks up to null.
     */
    public enum InspectForm {
        VAR_1(ResManager.loadKDString("通过", "EafcRecordSaveConstant_6", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("不通过", "EafcRecordSaveConstant_7", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private InspectForm(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static InspectForm getEnumByValue(String value) {
            InspectForm[] tmpEnums = InspectForm.values();
            for (InspectForm tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes for INSPECT_TECH, the last of the seven per-check fields, using the same codes as the
     * rest.
     */
    public enum InspectTech {
        VAR_1(ResManager.loadKDString("通过", "EafcRecordSaveConstant_6", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("不通过", "EafcRecordSaveConstant_7", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private InspectTech(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static InspectTech getEnumByValue(String value) {
            InspectTech[] tmpEnums = InspectTech.values();
            for (InspectTech tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Labels are the literal marks "√" and "×", which are not loaded through ResManager, so no
     * resource entry changes them.
     */
    public enum Online {
        VAR_1("√", "1"),
        VAR_2("×", "2");

        private String name;
        private String value;

        private Online(String name, String value) {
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
         * For example, "1" gives VAR_1 with label "√", "2" gives VAR_2 with label "×", and any
         * other code gives null.
         */
        public static Online getEnumByValue(String value) {
            Online[] tmpEnums = Online.values();
            for (Online tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Uses the same codes and marks as Online but is its own type for OUTLINE, so a value of one
     * enum cannot be passed where the other is expected.
     */
    public enum Outline {
        VAR_1("√", "1"),
        VAR_2("×", "2");

        private String name;
        private String value;

        private Outline(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static Outline getEnumByValue(String value) {
            Outline[] tmpEnums = Outline.values();
            for (Outline tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Six codes, "1" to "6", for the STATUS field, with labels from keys EafcRecordSaveConstant_8
     * to _13. Codes "1" to "3" label archiving in progress, done and failed, and codes "4" to "6"
     * label the same three stages for reversing an archive.
     */
    public enum Status {
        VAR_1(ResManager.loadKDString("归档中", "EafcRecordSaveConstant_8", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("已归档", "EafcRecordSaveConstant_9", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("归档失败", "EafcRecordSaveConstant_10", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("反归档中", "EafcRecordSaveConstant_11", "eafc-base", new Object[0]), "4"),
        VAR_5(ResManager.loadKDString("反归档", "EafcRecordSaveConstant_12", "eafc-base", new Object[0]), "5"),
        VAR_6(ResManager.loadKDString("反归档失败", "EafcRecordSaveConstant_13", "eafc-base", new Object[0]), "6");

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
         * For example, getEnumByValue("6") walks all six constants and returns VAR_6, while "7"
         * also walks all six and returns null.
         */
        public static Status getEnumByValue(String value) {
            Status[] tmpEnums = Status.values();
            for (Status tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes for LINE_TYPE: "1" is online, "2" is offline and "3" is both, with labels from keys
     * _14 to _16.
     */
    public enum LineType {
        VAR_1(ResManager.loadKDString("在线", "EafcRecordSaveConstant_14", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("离线", "EafcRecordSaveConstant_15", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("在线+离线", "EafcRecordSaveConstant_16", "eafc-base", new Object[0]), "3");

        private String name;
        private String value;

        private LineType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static LineType getEnumByValue(String value) {
            LineType[] tmpEnums = LineType.values();
            for (LineType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes for the overall INSPECT result, with the same codes and shared keys as the per-check
     * enums above.
     */
    public enum Inspect {
        VAR_1(ResManager.loadKDString("通过", "EafcRecordSaveConstant_6", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("不通过", "EafcRecordSaveConstant_7", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private Inspect(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static Inspect getEnumByValue(String value) {
            Inspect[] tmpEnums = Inspect.values();
            for (Inspect tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes for DIMENSION: "1" is the volume level and "2" is the file level, with labels from
     * keys _17 and _18.
     */
    public enum Dimension {
        VAR_1(ResManager.loadKDString("案卷级", "EafcRecordSaveConstant_17", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("文件级", "EafcRecordSaveConstant_18", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private Dimension(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static Dimension getEnumByValue(String value) {
            Dimension[] tmpEnums = Dimension.values();
            for (Dimension tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes for INSPECT_TYPE: "1" is a system check and "2" is a manual check, with labels from
     * keys _19 and _20, the highest resource keys used in this class.
     */
    public enum InspectType {
        VAR_1(ResManager.loadKDString("系统检测", "EafcRecordSaveConstant_19", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("人工检测", "EafcRecordSaveConstant_20", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        private InspectType(String name, String value) {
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
         * As in every enum here, a code outside "1" and "2" returns null rather than throwing.
         */
        public static InspectType getEnumByValue(String value) {
            InspectType[] tmpEnums = InspectType.values();
            for (InspectType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
}
