/*
 * Defines the keys of the book-type base data: form and table names, header fields, the
 * eafc_allocate_org entry with its two org fields, and two property lists. Five enums map stored
 * codes to localized names. Each enum keeps (name, code) pairs and a reverse lookup by code that
 * returns null when nothing matches. DT is resolved from the metadata cache when the class
 * initializes.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcBookTypeConstant {
    public static final String FORMBILLID ="eafc_book_type";
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType("eafc_book_type");
    public static final String ID ="id";
    public static final String TABLE_NAME ="tk_eafc_book_type";
    public static final String NUMBER ="number";
    public static final String NAME ="name";
    public static final String STATUS ="status";
    /**
     * creator and createtime are distinct from EAFC_CREATOR and EAFC_CREATETIME further down; the
     * two pairs name separate fields.
     */
    public static final String CREATOR ="creator";
    public static final String MODIFIER ="modifier";
    public static final String ENABLE ="enable";
    public static final String CREATETIME ="createtime";
    public static final String MODIFYTIME ="modifytime";
    public static final String MASTERID ="masterid";
    public static final String BOOK_DESC ="eafc_book_desc";
    public static final String REMARK ="eafc_remark";
    public static final String UNIQUE_CODE ="eafc_unique_code";
    /**
     * Key of the entry whose fields are ALLOCATE_ORG_ARCORG and ALLOCATE_ORG_MAIN_ORG; ALLPROPERTY
     * addresses them as eafc_allocate_org.<field>.
     */
    public static final String ENTRYENTITYID_EAFC_ALLOCATE_ORG ="eafc_allocate_org";
    public static final String ALLOCATE_ORG_ARCORG ="eafc_arcorg";
    public static final String ALLOCATE_ORG_MAIN_ORG ="eafc_main_org";
    public static final String BOOK_TYPR ="eafc_book_typr";
    public static final String RESOURCE ="eafc_resource";
    public static final String EAFC_CREATOR ="eafc_creator";
    public static final String EAFC_CREATETIME ="eafc_createtime";
    public static final String INSTITUTION_NUM ="eafc_institution_num";
    /**
     * Lists every field key, with the three allocate-org entry fields as dotted paths;
     * HEADPROPERTY is the same list minus those three paths.
     */
    public static final String ALLPROPERTY ="id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_book_desc,"
            + "eafc_remark,eafc_unique_code,eafc_allocate_org.id,eafc_allocate_org.eafc_arcorg,eafc_allocate_org.eafc_main_org,eafc_book_typr,"
            + "eafc_resource,eafc_creator,eafc_createtime,eafc_institution_num";
    public static final String HEADPROPERTY ="id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_book_desc,"
            + "eafc_remark,eafc_unique_code,eafc_book_typr,eafc_resource,eafc_creator,eafc_createtime,eafc_institution_num";

    public enum Status {
        /**
         * Each constant passes (display name, code); the name text is loaded once, when the enum
         * class initializes, from the resource key shown.
         */
        VAR_A(ResManager.loadKDString("暂存", "EafcBookTypeConstant_0", "eafc-base"),"A"),
        VAR_B(ResManager.loadKDString("已提交", "EafcBookTypeConstant_1", "eafc-base"),"B"),
        VAR_C(ResManager.loadKDString("已审核", "EafcBookTypeConstant_2", "eafc-base"),"C");

        private String name;
        private String value;

        private Status(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Walks values() in order and returns the first constant whose code equals value: "A"
         * gives VAR_A, while null or an unknown code gives null.
         */
        public static Status getEnumByValue(String value) {
            Status[] tmpEnums = values();
            Status[] enumArray = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                Status tmpEnum = enumArray[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    public enum Enable {
        /**
         * Codes are the strings "0" and "1", so a lookup needs that string form rather than a
         * number or boolean text.
         */
        VAR_0(ResManager.loadKDString("禁用", "EafcBookTypeConstant_3", "eafc-base"),"0"),
        VAR_1(ResManager.loadKDString("可用", "EafcBookTypeConstant_4", "eafc-base"),"1");

        private String name;
        private String value;

        private Enable(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * getEnumByValue("1") returns VAR_1 and getEnumByValue("0") returns VAR_0; because
         * matching uses String.equals, inputs such as "true" or "01" give null.
         */
        public static Enable getEnumByValue(String value) {
            Enable[] tmpEnums = values();
            Enable[] enumArray = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                Enable tmpEnum = enumArray[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    public enum BookDesc {
        /**
         * Name and code both come from the same resource key, so the stored code is the loaded
         * text itself rather than the short fixed code the other enums use.
         */
        VAR_主账簿(ResManager.loadKDString("主账簿", "EafcBookTypeConstant_5", "eafc-base"),ResManager.loadKDString("主账簿", "EafcBookTypeConstant_5", "eafc-base")),
        VAR_管理账簿(ResManager.loadKDString("管理账簿", "EafcBookTypeConstant_6", "eafc-base"),ResManager.loadKDString("管理账簿", "EafcBookTypeConstant_6", "eafc-base"));

        private String name;
        private String value;

        private BookDesc(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Matches against that loaded text, so a stored value resolves only if it equals the
         * string the resource key produced when this enum initialized; otherwise the result is
         * null.
         */
        public static BookDesc getEnumByValue(String value) {
            BookDesc[] tmpEnums = values();
            BookDesc[] enumArray = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                BookDesc tmpEnum = enumArray[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    public enum BookTypr {
        VAR_1(ResManager.loadKDString("账簿类型", "EafcBookTypeConstant_7", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("账簿", "EafcBookTypeConstant_8", "eafc-base"),"2");

        private String name;
        private String value;

        private BookTypr(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Same exact-string scan: "1" gives VAR_1, "2" gives VAR_2, and anything else, or null,
         * gives null.
         */
        public static BookTypr getEnumByValue(String value) {
            BookTypr[] tmpEnums = values();
            BookTypr[] enumArray = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                BookTypr tmpEnum = enumArray[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    public enum Resource {
        /**
         * Three codes, "1" to "3", each with its own resource key, _9 to _11.
         */
        VAR_1(ResManager.loadKDString("手工新增", "EafcBookTypeConstant_9", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("自动绑定", "EafcBookTypeConstant_10", "eafc-base"),"2"),
        VAR_3(ResManager.loadKDString("初始化", "EafcBookTypeConstant_11", "eafc-base"),"3");

        private String name;
        private String value;

        private Resource(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * "3" resolves to VAR_3; because the scan stops at the first match, a new constant that
         * reused an existing code could never be returned by this lookup.
         */
        public static Resource getEnumByValue(String value) {
            Resource[] tmpEnums = values();
            Resource[] enumArray = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                Resource tmpEnum = enumArray[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
}
