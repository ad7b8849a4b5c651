/*
 * Holds the string keys of the eafc_invoice entity's properties, that entity's metadata type, two
 * comma-joined property lists built from those keys, and thirty nested enums that turn a stored
 * code string into a display label. Callers read or query properties by the key constants and pass
 * a raw property value, such as "C", to an enum's getEnumByValue to get its label. Every enum has
 * the same shape: a label fetched once through ResManager.loadKDString when the enum class
 * initializes, a code string, and a linear lookup that returns null when no code matches. The only
 * state is static, namely the metadata type and the enum constants, each built once when its class
 * loads.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * All members are static and are reached through the class name. The nested enums are separate
 * classes, so using one of them does not initialize this outer class and does not run the DT
 * lookup.
 */
public class EafcInvoiceConstant {
    /**
     * This entity number is the key DT is loaded by. It is a literal, so javac inlines it into
     * callers, and reading it never loads this class.
     */
    public static final String FORMBILLID = "eafc_invoice";
    /**
     * Resolved through EntityMetadataCache during this class's static initialization, which the
     * first access to DT triggers. The String constants are compile-time constants and do not
     * trigger it. If the lookup throws, Java reports ExceptionInInitializerError on that first
     * access, and later accesses in the same class loader fail with NoClassDefFoundError.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    /**
     * This primary-key property is the first entry of both ALLPROPERTY and HEADPROPERTY.
     */
    public static final String ID = "id";
    /**
     * This table name is the one String constant, besides FORMBILLID, that neither ALLPROPERTY nor
     * HEADPROPERTY contains, so neither joined list selects it.
     */
    public static final String TABLE_NAME = "t_eafc_invoice";
    /**
     * Only the constant names are checked by the compiler, not the string values. A changed value
     * reaches callers only after they are recompiled, because every one of these constants is
     * inlined into the code that uses it.
     */
    public static final String BILLNO = "billno";
    public static final String BILLSTATUS = "billstatus";
    public static final String CREATOR = "creator";
    public static final String MODIFIER = "modifier";
    public static final String AUDITOR = "auditor";
    public static final String AUDITDATE = "auditdate";
    public static final String MODIFYTIME = "modifytime";
    public static final String CREATETIME = "createtime";
    public static final String SERIAL_NO = "serial_no";
    public static final String INVOICE_CODE = "invoice_code";
    public static final String INVOICE_NO = "invoice_no";
    public static final String INVOICE_DATE = "invoice_date";
    public static final String INVOICE_STATUS = "invoice_status";
    public static final String INVOICE_AMOUNT = "invoice_amount";
    public static final String TOTAL_TAX_AMOUNT = "total_tax_amount";
    public static final String TOTAL_AMOUNT = "total_amount";
    public static final String SALER_NAME = "saler_name";
    public static final String SALER_TAX_NO = "saler_tax_no";
    public static final String BUYER_NAME = "buyer_name";
    public static final String BUYER_TAX_NO = "buyer_tax_no";
    public static final String AUTHENTICATE_FLAG = "authenticate_flag";
    public static final String AUTHENTICATE_TIME = "authenticate_time";
    public static final String SELECT_TIME = "select_time";
    public static final String TAX_PERIOD = "tax_period";
    public static final String EFFECTIVE_TAX_AMOUNT = "effective_tax_amount";
    public static final String DEDUCTION_PURPOSE = "deduction_purpose";
    public static final String TRANSPORT_DEDUCTION = "transport_deduction";
    public static final String DEDUCTION_FLAG = "deduction_flag";
    public static final String MANAGE_STATUS = "manage_status";
    public static final String CHECK_STATUS = "check_status";
    public static final String CHECK_TIME = "check_time";
    public static final String CHECK_RESULT = "check_result";
    /**
     * CHECK_TIMES and CHECK_TIME differ by one letter but are separate properties. Both sit next
     * to each other in the joined lists.
     */
    public static final String CHECK_TIMES = "check_times";
    public static final String EXPENSE_STATUS = "expense_status";
    public static final String EXPENSE_NUM = "expense_num";
    public static final String VOUCH_NO = "vouch_no";
    public static final String ORIGINAL_STATE = "original_state";
    public static final String ORIGINAL_TIME = "original_time";
    public static final String TENANT_NO = "tenant_no";
    public static final String RESOURCE = "resource";
    public static final String INVOICE_INFO = "invoice_info";
    public static final String INVOICE_TYPE = "invoice_type";
    public static final String TAX_ORG = "tax_org";
    public static final String ORG = "org";
    public static final String MAIN_GOODS_NAME = "main_goods_name";
    public static final String COMPANY_SEAL = "company_seal";
    public static final String SOURCE_AREA = "source_area";
    public static final String DEST_AREA = "dest_area";
    public static final String REMARK = "remark";
    public static final String PRESET_DEDUCTION_PURPOSE = "preset_deduction_purpose";
    public static final String RECEIVER = "receiver";
    public static final String PROJECT = "project";
    public static final String CANCEL_SELECT_TYPE = "cancel_select_type";
    public static final String NOT_DEDUCTIBLE_TYPE = "not_deductible_type";
    public static final String INTERNATIONAL_FLAG = "international_flag";
    public static final String AUDIT_RESULT = "audit_result";
    public static final String FILE_NAME = "file_name";
    public static final String DOWNLOAD_URL = "download_url";
    public static final String SNAPSHOT_URL = "snapshot_url";
    /**
     * From here on, most keys carry the eafc_ prefix while their constant names drop it. For
     * example, BOOK_TYPE holds eafc_book_type. EAFC_ORG keeps the prefix in its name, and
     * OPEN_XBRL and RECEIVE_XBRL have none in their value.
     */
    public static final String EAFC_ORG = "eafc_org";
    public static final String BOOK_TYPE = "eafc_book_type";
    public static final String FILE_SIGN = "eafc_file_sign";
    public static final String FILE_CODE = "eafc_file_code";
    public static final String DOC_FILEFD = "eafc_doc_filefd";
    public static final String OPEN_XBRL = "open_xbrl";
    public static final String RECEIVE_XBRL = "receive_xbrl";
    public static final String BASEDATAFIELD = "eafc_basedatafield";
    public static final String BUSINESS = "eafc_business";
    public static final String DELETE = "eafc_delete";
    public static final String OPEN_LOG = "eafc_open_log";
    public static final String STORAGE_PERIOD = "eafc_storage_period";
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
    public static final String ENTITY_STATUS = "eafc_entity_status";
    public static final String PAGECOUNT = "eafc_pagecount";
    public static final String SUBJECTWORD = "eafc_subjectword";
    public static final String DUTY_USER = "eafc_duty_user";
    public static final String ROTATION_ANGLE = "eafc_rotation_angle";
    public static final String REGION = "eafc_region";
    public static final String PIXEL = "eafc_pixel";
    public static final String IMPORT_FORMAT = "eafc_import_format";
    public static final String ARCHIVE_USER = "eafc_archive_user";
    public static final String ARCHIVE_TIME = "eafc_archive_time";
    public static final String REGISTER_TIME = "eafc_register_time";
    public static final String REGISTER = "eafc_register";
    /**
     * The value must match the entity's property name character for character, spelling included.
     * The DataStauts enum below shares the name, but nothing in this class ties this key to that
     * enum; the pairing exists only by name.
     */
    public static final String DATA_STAUTS = "eafc_data_stauts";
    /**
     * EAFC_CHECK_RESULT and EAFC_CHECK_STATUS are not aliases of CHECK_RESULT and CHECK_STATUS.
     * Their values are eafc_check_result and eafc_check_status, so they address different
     * properties, and both pairs appear in the joined lists.
     */
    public static final String EAFC_CHECK_RESULT = "eafc_check_result";
    public static final String EAFC_CHECK_STATUS = "eafc_check_status";
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";
    public static final String INSPECT_STATUS = "eafc_inspect_status";
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";
    public static final String REMOVE_REASON = "eafc_remove_reason";
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    public static final String SIGN_STATUS = "eafc_sign_status";
    public static final String BOX = "eafc_box";
    public static final String BOX_NO = "eafc_box_no";
    public static final String BOX_STATUS = "eafc_box_status";
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
    public static final String ARCORG = "eafc_arcorg";
    public static final String GENERAL_ORG = "eafc_general_org";
    public static final String SOURCE_IN_OUT = "eafc_source_in_out";
    public static final String TAX_PDF_URL = "eafc_tax_pdf_url";
    public static final String TAX_OFD_URL = "eafc_tax_ofd_url";
    public static final String TAX_XML_URL = "eafc_tax_xml_url";
    public static final String ISREL_VOUCHER = "eafc_isrel_voucher";
    public static final String FILE_SOURCE = "eafc_file_source";
    /**
     * These two fpy_ keys and the two PDF keys at the end are the later keys without the eafc_
     * prefix.
     */
    public static final String FPY_FILE_LABEL = "fpy_file_label";
    public static final String FPY_REL_ARCHIVEENT = "fpy_rel_archiveent";
    public static final String ARCHIVENUM = "eafc_archivenum";
    public static final String PDF_FILE_NAME = "pdf_file_name";
    public static final String PDF_DOWNLOAD_URL = "pdf_download_url";
    /**
     * This list holds every property key above except FORMBILLID and TABLE_NAME, in declaration
     * order, separated by commas without spaces. It is built only from literals, so it is itself a
     * compile-time constant that callers hold as an inlined copy. Declaring a new key constant
     * does not add it here; it has to be appended by hand, and callers recompiled.
     */
    public static final String ALLPROPERTY = ID + ","
        + BILLNO + ","
        + BILLSTATUS + ","
        + CREATOR + ","
        + MODIFIER + ","
        + AUDITOR + ","
        + AUDITDATE + ","
        + MODIFYTIME + ","
        + CREATETIME + ","
        + SERIAL_NO + ","
        + INVOICE_CODE + ","
        + INVOICE_NO + ","
        + INVOICE_DATE + ","
        + INVOICE_STATUS + ","
        + INVOICE_AMOUNT + ","
        + TOTAL_TAX_AMOUNT + ","
        + TOTAL_AMOUNT + ","
        + SALER_NAME + ","
        + SALER_TAX_NO + ","
        + BUYER_NAME + ","
        + BUYER_TAX_NO + ","
        + AUTHENTICATE_FLAG + ","
        + AUTHENTICATE_TIME + ","
        + SELECT_TIME + ","
        + TAX_PERIOD + ","
        + EFFECTIVE_TAX_AMOUNT + ","
        + DEDUCTION_PURPOSE + ","
        + TRANSPORT_DEDUCTION + ","
        + DEDUCTION_FLAG + ","
        + MANAGE_STATUS + ","
        + CHECK_STATUS + ","
        + CHECK_TIME + ","
        + CHECK_RESULT + ","
        + CHECK_TIMES + ","
        + EXPENSE_STATUS + ","
        + EXPENSE_NUM + ","
        + VOUCH_NO + ","
        + ORIGINAL_STATE + ","
        + ORIGINAL_TIME + ","
        + TENANT_NO + ","
        + RESOURCE + ","
        + INVOICE_INFO + ","
        + INVOICE_TYPE + ","
        + TAX_ORG + ","
        + ORG + ","
        + MAIN_GOODS_NAME + ","
        + COMPANY_SEAL + ","
        + SOURCE_AREA + ","
        + DEST_AREA + ","
        + REMARK + ","
        + PRESET_DEDUCTION_PURPOSE + ","
        + RECEIVER + ","
        + PROJECT + ","
        + CANCEL_SELECT_TYPE + ","
        + NOT_DEDUCTIBLE_TYPE + ","
        + INTERNATIONAL_FLAG + ","
        + AUDIT_RESULT + ","
        + FILE_NAME + ","
        + DOWNLOAD_URL + ","
        + SNAPSHOT_URL + ","
        + EAFC_ORG + ","
        + BOOK_TYPE + ","
        + FILE_SIGN + ","
        + FILE_CODE + ","
        + DOC_FILEFD + ","
        + OPEN_XBRL + ","
        + RECEIVE_XBRL + ","
        + BASEDATAFIELD + ","
        + BUSINESS + ","
        + DELETE + ","
        + OPEN_LOG + ","
        + STORAGE_PERIOD + ","
        + ENCRYPT_TYPE + ","
        + ENTITY_STATUS + ","
        + PAGECOUNT + ","
        + SUBJECTWORD + ","
        + DUTY_USER + ","
        + ROTATION_ANGLE + ","
        + REGION + ","
        + PIXEL + ","
        + IMPORT_FORMAT + ","
        + ARCHIVE_USER + ","
        + ARCHIVE_TIME + ","
        + REGISTER_TIME + ","
        + REGISTER + ","
        + DATA_STAUTS + ","
        + EAFC_CHECK_RESULT + ","
        + EAFC_CHECK_STATUS + ","
        + INSPECT_DETAIL + ","
        + INSPECT_STATUS + ","
        + REMOVE_SYMBOL + ","
        + REMOVE_REASON + ","
        + SOURCE_SYSTEM + ","
        + SIGN_STATUS + ","
        + BOX + ","
        + BOX_NO + ","
        + BOX_STATUS + ","
        + SHELF_LOCATION_OBJ + ","
        + ARCORG + ","
        + GENERAL_ORG + ","
        + SOURCE_IN_OUT + ","
        + TAX_PDF_URL + ","
        + TAX_OFD_URL + ","
        + TAX_XML_URL + ","
        + ISREL_VOUCHER + ","
        + FILE_SOURCE + ","
        + FPY_FILE_LABEL + ","
        + FPY_REL_ARCHIVEENT + ","
        + ARCHIVENUM + ","
        + PDF_FILE_NAME + ","
        + PDF_DOWNLOAD_URL;
    /**
     * This list has the same sequence as ALLPROPERTY but stops at ARCHIVENUM, so it leaves out
     * PDF_FILE_NAME and PDF_DOWNLOAD_URL. Put another way, ALLPROPERTY equals HEADPROPERTY
     * followed by ",pdf_file_name,pdf_download_url". A key added to one list must be added to the
     * other separately.
     */
    public static final String HEADPROPERTY = ID + ","
        + BILLNO + ","
        + BILLSTATUS + ","
        + CREATOR + ","
        + MODIFIER + ","
        + AUDITOR + ","
        + AUDITDATE + ","
        + MODIFYTIME + ","
        + CREATETIME + ","
        + SERIAL_NO + ","
        + INVOICE_CODE + ","
        + INVOICE_NO + ","
        + INVOICE_DATE + ","
        + INVOICE_STATUS + ","
        + INVOICE_AMOUNT + ","
        + TOTAL_TAX_AMOUNT + ","
        + TOTAL_AMOUNT + ","
        + SALER_NAME + ","
        + SALER_TAX_NO + ","
        + BUYER_NAME + ","
        + BUYER_TAX_NO + ","
        + AUTHENTICATE_FLAG + ","
        + AUTHENTICATE_TIME + ","
        + SELECT_TIME + ","
        + TAX_PERIOD + ","
        + EFFECTIVE_TAX_AMOUNT + ","
        + DEDUCTION_PURPOSE + ","
        + TRANSPORT_DEDUCTION + ","
        + DEDUCTION_FLAG + ","
        + MANAGE_STATUS + ","
        + CHECK_STATUS + ","
        + CHECK_TIME + ","
        + CHECK_RESULT + ","
        + CHECK_TIMES + ","
        + EXPENSE_STATUS + ","
        + EXPENSE_NUM + ","
        + VOUCH_NO + ","
        + ORIGINAL_STATE + ","
        + ORIGINAL_TIME + ","
        + TENANT_NO + ","
        + RESOURCE + ","
        + INVOICE_INFO + ","
        + INVOICE_TYPE + ","
        + TAX_ORG + ","
        + ORG + ","
        + MAIN_GOODS_NAME + ","
        + COMPANY_SEAL + ","
        + SOURCE_AREA + ","
        + DEST_AREA + ","
        + REMARK + ","
        + PRESET_DEDUCTION_PURPOSE + ","
        + RECEIVER + ","
        + PROJECT + ","
        + CANCEL_SELECT_TYPE + ","
        + NOT_DEDUCTIBLE_TYPE + ","
        + INTERNATIONAL_FLAG + ","
        + AUDIT_RESULT + ","
        + FILE_NAME + ","
        + DOWNLOAD_URL + ","
        + SNAPSHOT_URL + ","
        + EAFC_ORG + ","
        + BOOK_TYPE + ","
        + FILE_SIGN + ","
        + FILE_CODE + ","
        + DOC_FILEFD + ","
        + OPEN_XBRL + ","
        + RECEIVE_XBRL + ","
        + BASEDATAFIELD + ","
        + BUSINESS + ","
        + DELETE + ","
        + OPEN_LOG + ","
        + STORAGE_PERIOD + ","
        + ENCRYPT_TYPE + ","
        + ENTITY_STATUS + ","
        + PAGECOUNT + ","
        + SUBJECTWORD + ","
        + DUTY_USER + ","
        + ROTATION_ANGLE + ","
        + REGION + ","
        + PIXEL + ","
        + IMPORT_FORMAT + ","
        + ARCHIVE_USER + ","
        + ARCHIVE_TIME + ","
        + REGISTER_TIME + ","
        + REGISTER + ","
        + DATA_STAUTS + ","
        + EAFC_CHECK_RESULT + ","
        + EAFC_CHECK_STATUS + ","
        + INSPECT_DETAIL + ","
        + INSPECT_STATUS + ","
        + REMOVE_SYMBOL + ","
        + REMOVE_REASON + ","
        + SOURCE_SYSTEM + ","
        + SIGN_STATUS + ","
        + BOX + ","
        + BOX_NO + ","
        + BOX_STATUS + ","
        + SHELF_LOCATION_OBJ + ","
        + ARCORG + ","
        + GENERAL_ORG + ","
        + SOURCE_IN_OUT + ","
        + TAX_PDF_URL + ","
        + TAX_OFD_URL + ","
        + TAX_XML_URL + ","
        + ISREL_VOUCHER + ","
        + FILE_SOURCE + ","
        + FPY_FILE_LABEL + ","
        + FPY_REL_ARCHIVEENT + ","
        + ARCHIVENUM;

    /**
     * 单据状态
     */
    public enum Billstatus {
        /**
         * Bill status has three codes: "A" labelled as staged, "B" as submitted and "C" as
         * audited. Each label is resolved by ResManager.loadKDString from the text, a resource key
         * and the eafc-base project when the enum class initializes. The result is stored in name,
         * so getName keeps returning whatever the lookup produced at that moment.
         */
        VAR_A(ResManager.loadKDString("暂存", "EafcInvoiceConstant_0", "eafc-base")
            , "A"),
        VAR_B(ResManager.loadKDString("已提交", "EafcInvoiceConstant_1", "eafc-base")
            , "B"),
        VAR_C(ResManager.loadKDString("已审核", "EafcInvoiceConstant_2", "eafc-base")
            , "C");
        /**
         * Neither field is final, but no member writes them after the constructor, so each
         * constant's label and code stay as built.
         */
        private String name;
        private String value;

        /**
         * Arguments come label first, code second, matching each constant's form of
         * loadKDString(...) followed by "A". Swapping them would make getEnumByValue compare
         * against labels instead of codes.
         */
        Billstatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * This returns the label cached at construction and performs no new resource lookup.
         */
        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * This scans values() in declaration order and returns the first constant whose code
         * equals the argument exactly. The match is case-sensitive and untrimmed, so "a" or " A"
         * return null. A null argument also returns null, because each step evaluates
         * code.equals(null), which is false. values() hands back a fresh array copy on every call,
         * so each lookup allocates and compares up to three codes here.
         */
        public static Billstatus getEnumByValue(String value) {
            Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    };


    /**
     * Invoice status has codes "0" through "4" plus "7", labelled normal, out of control, voided,
     * red-reversed, abnormal and partially red-reversed. There is no "5" or "6", so
     * getEnumByValue("5") returns null.
     */
    public enum InvoiceStatus {
        VAR_0(ResManager.loadKDString("正常", "EafcInvoiceConstant_3", "eafc-base")
            , "0"),
        VAR_1(ResManager.loadKDString("失控", "EafcInvoiceConstant_4", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("作废", "EafcInvoiceConstant_5", "eafc-base")
            , "2"),
        /**
         * The st_ entries of InvoiceInfo reuse this resource key and code. For example, st_3 and
         * VAR_3 both resolve EafcInvoiceConstant_6, so editing that resource changes both labels.
         */
        VAR_3(ResManager.loadKDString("红冲", "EafcInvoiceConstant_6", "eafc-base")
            , "3"),
        VAR_4(ResManager.loadKDString("异常", "EafcInvoiceConstant_7", "eafc-base")
            , "4"),
        VAR_7(ResManager.loadKDString("部分红冲", "EafcInvoiceConstant_8", "eafc-base")
            , "7");

        private String name;
        private String value;

        InvoiceStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static InvoiceStatus getEnumByValue(String value) {
            InvoiceStatus[] tmpEnums = InvoiceStatus.values();
            for (InvoiceStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * This enum has six contiguous codes, "0" to "5". InvoiceInfo's au_ entries carry the same
     * digits but use keys _55 and _56 where this enum uses _10, _11 and _12 for codes 1 to 3. The
     * label shown for one flag therefore depends on which enum formats it.
     */
    public enum AuthenticateFlag {

        VAR_0(ResManager.loadKDString("未勾选", "EafcInvoiceConstant_9", "eafc-base")
            , "0"),
        VAR_1(ResManager.loadKDString("勾选", "EafcInvoiceConstant_10", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("勾选认证", "EafcInvoiceConstant_11", "eafc-base")
            , "2"),
        VAR_3(ResManager.loadKDString("扫描认证", "EafcInvoiceConstant_12", "eafc-base")
            , "3"),
        VAR_4(ResManager.loadKDString("预勾选", "EafcInvoiceConstant_13", "eafc-base")
            , "4"),
        VAR_5(ResManager.loadKDString("勾选中", "EafcInvoiceConstant_14", "eafc-base")
            , "5");


        private String name;
        private String value;

        AuthenticateFlag(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static AuthenticateFlag getEnumByValue(String value) {
            AuthenticateFlag[] tmpEnums = AuthenticateFlag.values();
            for (AuthenticateFlag tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The codes are "1" to "3", with no "0", so "0" or an empty string yields null.
     * PresetDeductionPurpose repeats these codes and resource keys _15 to _17 but is a separate
     * type. One cannot be passed where the other is expected; convert through getValue and the
     * other enum's getEnumByValue.
     */
    public enum DeductionPurpose {

        VAR_1(ResManager.loadKDString("抵扣", "EafcInvoiceConstant_15", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("不抵扣", "EafcInvoiceConstant_16", "eafc-base")
            , "2"),
        VAR_3(ResManager.loadKDString("退税", "EafcInvoiceConstant_17", "eafc-base")
            , "3");


        private String name;
        private String value;

        DeductionPurpose(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static DeductionPurpose getEnumByValue(String value) {
            DeductionPurpose[] tmpEnums = DeductionPurpose.values();
            for (DeductionPurpose tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The codes are "0" to "2", labelled not deducted, deducted and pre-deducted. InvoiceInfo has
     * a single td_1 entry whose key _57 differs from VAR_1's key _19.
     */
    public enum TransportDeduction {

        VAR_0(ResManager.loadKDString("未抵扣", "EafcInvoiceConstant_18", "eafc-base")
            , "0"),
        VAR_1(ResManager.loadKDString("已抵扣", "EafcInvoiceConstant_19", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("预抵扣", "EafcInvoiceConstant_20", "eafc-base")
            , "2");


        private String name;
        private String value;

        TransportDeduction(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static TransportDeduction getEnumByValue(String value) {
            TransportDeduction[] tmpEnums = TransportDeduction.values();
            for (TransportDeduction tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * VAR_1 is declared before VAR_0, so ordinal() and the order of values() run "1" then "0".
     * Code that uses ordinal, or values()[0], gets the constant whose code is "1", not "0".
     */
    public enum DeductionFlag {

        VAR_1(ResManager.loadKDString("可抵扣", "EafcInvoiceConstant_21", "eafc-base")
            , "1"),
        VAR_0(ResManager.loadKDString("不可抵扣", "EafcInvoiceConstant_22", "eafc-base")
            , "0");


        private String name;
        private String value;

        DeductionFlag(String name, String value) {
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
         * Declaration order matters only for iteration. Each code is unique, so
         * getEnumByValue("0") still finds VAR_0 on its second comparison.
         */
        public static DeductionFlag getEnumByValue(String value) {
            DeductionFlag[] tmpEnums = DeductionFlag.values();
            for (DeductionFlag tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * VAR_0 reuses resource key EafcInvoiceConstant_3, the same key as InvoiceStatus.VAR_0 and
     * AuditResult.VAR_0. Changing that resource text relabels all three.
     */
    public enum ManageStatus {

        VAR_0(ResManager.loadKDString("正常", "EafcInvoiceConstant_3", "eafc-base")
            , "0"),
        VAR_1(ResManager.loadKDString("非正常", "EafcInvoiceConstant_23", "eafc-base")
            , "1");


        private String name;
        private String value;

        ManageStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static ManageStatus getEnumByValue(String value) {
            ManageStatus[] tmpEnums = ManageStatus.values();
            for (ManageStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The codes are "1" to "4", with no "0". InvoiceInfo's ch_ entries use the same digits with
     * other keys: ch_2 and ch_3 both resolve _54, while here VAR_2 and VAR_3 have separate keys
     * _25 and _26. Only ch_4 shares key _27 with VAR_4.
     */
    public enum CheckStatus {
        VAR_1(ResManager.loadKDString("通过", "EafcInvoiceConstant_24", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("不通过", "EafcInvoiceConstant_25", "eafc-base")
            , "2"),
        VAR_3(ResManager.loadKDString("未查验", "EafcInvoiceConstant_26", "eafc-base")
            , "3"),
        VAR_4(ResManager.loadKDString("不查验", "EafcInvoiceConstant_27", "eafc-base")
            , "4");


        private String name;
        private String value;

        CheckStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static CheckStatus getEnumByValue(String value) {
            CheckStatus[] tmpEnums = CheckStatus.values();
            for (CheckStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The codes are the sparse strings "1", "30", "60" and "65", compared as text, so "030" or
     * "30.0" return null. InvoiceInfo's ex_ entries reuse these keys and put the code after the
     * prefix. For example, ex_60 and VAR_60 both resolve EafcInvoiceConstant_30.
     */
    public enum ExpenseStatus {
        VAR_1(ResManager.loadKDString("未用", "EafcInvoiceConstant_28", "eafc-base")
            , "1"),
        VAR_30(ResManager.loadKDString("在用", "EafcInvoiceConstant_29", "eafc-base")
            , "30"),
        VAR_60(ResManager.loadKDString("已用", "EafcInvoiceConstant_30", "eafc-base")
            , "60"),
        VAR_65(ResManager.loadKDString("已入账", "EafcInvoiceConstant_31", "eafc-base")
            , "65");


        private String name;
        private String value;

        ExpenseStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static ExpenseStatus getEnumByValue(String value) {
            ExpenseStatus[] tmpEnums = ExpenseStatus.values();
            for (ExpenseStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * This enum has two codes, "0" not signed and "1" signed. InvoiceInfo's or_0 and or_1 reuse
     * keys _32 and _33, and SignStatus.VAR_1 also uses _33, while SignStatus.VAR_0 has its own key
     * _104.
     */
    public enum OriginalState {
        VAR_0(ResManager.loadKDString("未签收", "EafcInvoiceConstant_32", "eafc-base")
            , "0"),
        VAR_1(ResManager.loadKDString("已签收", "EafcInvoiceConstant_33", "eafc-base")
            , "1");

        private String name;
        private String value;

        OriginalState(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static OriginalState getEnumByValue(String value) {
            OriginalState[] tmpEnums = OriginalState.values();
            for (OriginalState tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }


    /**
     * This enum mixes several code families, told apart by the text before the underscore: ty_,
     * st_, ex_, ch_, or_, au_, td_ and mo_. Lookup needs the full prefixed string, so
     * getEnumByValue("1") returns null here even though "1" is valid in ExpenseStatus. Declaration
     * order is not grouped by prefix: ty_21 and ty_24 to ty_27 follow mo_1, and st_7, st_8 and
     * st_4 close the list. This affects values() and ordinal but not lookup.
     */
    public enum InvoiceInfo {
        /**
         * The ty_ codes skip 6, 18 and 22, so "ty_6", "ty_18" and "ty_22" return null.
         */
        VAR_ty_1(ResManager.loadKDString("电子普通发票", "EafcInvoiceConstant_34", "eafc-base")
            , "ty_1"),
        VAR_ty_2(ResManager.loadKDString("电子专用发票", "EafcInvoiceConstant_35", "eafc-base")
            , "ty_2"),
        VAR_ty_3(ResManager.loadKDString("增值税普通发票", "EafcInvoiceConstant_36", "eafc-base")
            , "ty_3"),
        VAR_ty_4(ResManager.loadKDString("增值税专用发票", "EafcInvoiceConstant_37", "eafc-base")
            , "ty_4"),
        VAR_ty_5(ResManager.loadKDString("普通纸质卷票", "EafcInvoiceConstant_38", "eafc-base")
            , "ty_5"),
        VAR_ty_7(ResManager.loadKDString("通用机打发票", "EafcInvoiceConstant_39", "eafc-base")
            , "ty_7"),
        VAR_ty_8(ResManager.loadKDString("出租车票", "EafcInvoiceConstant_40", "eafc-base")
            , "ty_8"),
        VAR_ty_9(ResManager.loadKDString("火车票", "EafcInvoiceConstant_41", "eafc-base")
            , "ty_9"),
        VAR_ty_10(ResManager.loadKDString("飞机行程单", "EafcInvoiceConstant_42", "eafc-base")
            , "ty_10"),
        VAR_ty_11(ResManager.loadKDString("其它票", "EafcInvoiceConstant_43", "eafc-base")
            , "ty_11"),
        VAR_ty_12(ResManager.loadKDString("机动车销售发票", "EafcInvoiceConstant_44", "eafc-base")
            , "ty_12"),
        VAR_ty_13(ResManager.loadKDString("二手车销售发票", "EafcInvoiceConstant_45", "eafc-base")
            , "ty_13"),
        VAR_ty_14(ResManager.loadKDString("定额发票", "EafcInvoiceConstant_46", "eafc-base")
            , "ty_14"),
        VAR_ty_15(ResManager.loadKDString("通行费电子发票", "EafcInvoiceConstant_47", "eafc-base")
            , "ty_15"),
        VAR_ty_16(ResManager.loadKDString("公路汽车票", "EafcInvoiceConstant_48", "eafc-base")
            , "ty_16"),
        VAR_ty_17(ResManager.loadKDString("过路桥费发票", "EafcInvoiceConstant_49", "eafc-base")
            , "ty_17"),
        VAR_ty_19(ResManager.loadKDString("完税证明", "EafcInvoiceConstant_50", "eafc-base")
            , "ty_19"),
        VAR_ty_20(ResManager.loadKDString("轮船票", "EafcInvoiceConstant_51", "eafc-base")
            , "ty_20"),
        VAR_ty_23(ResManager.loadKDString("通用机打电子发票", "EafcInvoiceConstant_52", "eafc-base")
            , "ty_23"),
        /**
         * InvoiceStatus codes 2, 3, 4 and 7 reappear under the st_ prefix with the same resource
         * keys. st_8 has its own key _64 with no InvoiceStatus counterpart, and InvoiceStatus
         * codes 0 and 1 have no st_ entry.
         */
        VAR_st_3(ResManager.loadKDString("红冲", "EafcInvoiceConstant_6", "eafc-base")
            , "st_3"),
        VAR_st_2(ResManager.loadKDString("作废", "EafcInvoiceConstant_5", "eafc-base")
            , "st_2"),
        VAR_ex_1(ResManager.loadKDString("未用", "EafcInvoiceConstant_28", "eafc-base")
            , "ex_1"),
        VAR_ex_30(ResManager.loadKDString("在用", "EafcInvoiceConstant_29", "eafc-base")
            , "ex_30"),
        VAR_ex_60(ResManager.loadKDString("已用", "EafcInvoiceConstant_30", "eafc-base")
            , "ex_60"),
        VAR_ex_65(ResManager.loadKDString("已入账", "EafcInvoiceConstant_31", "eafc-base")
            , "ex_65"),
        /**
         * ch_2 and ch_3 resolve the same key _54, so they show the same label. A label cannot be
         * mapped back to one code here; only the code string is unique.
         */
        VAR_ch_1(ResManager.loadKDString("已验", "EafcInvoiceConstant_53", "eafc-base")
            , "ch_1"),
        VAR_ch_2(ResManager.loadKDString("未验", "EafcInvoiceConstant_54", "eafc-base")
            , "ch_2"),
        VAR_ch_3(ResManager.loadKDString("未验", "EafcInvoiceConstant_54", "eafc-base")
            , "ch_3"),
        VAR_ch_4(ResManager.loadKDString("不查验", "EafcInvoiceConstant_27", "eafc-base")
            , "ch_4"),
        VAR_or_0(ResManager.loadKDString("未签收", "EafcInvoiceConstant_32", "eafc-base")
            , "or_0"),
        VAR_or_1(ResManager.loadKDString("已签收", "EafcInvoiceConstant_33", "eafc-base")
            , "or_1"),
        /**
         * au_2 and au_3 both resolve key _56 and show one label, as ch_2 and ch_3 do. au_1 uses
         * _55, unlike AuthenticateFlag.VAR_1's _10.
         */
        VAR_au_0(ResManager.loadKDString("未勾选", "EafcInvoiceConstant_9", "eafc-base")
            , "au_0"),
        VAR_au_1(ResManager.loadKDString("已勾选", "EafcInvoiceConstant_55", "eafc-base")
            , "au_1"),
        VAR_au_2(ResManager.loadKDString("已认证", "EafcInvoiceConstant_56", "eafc-base")
            , "au_2"),
        VAR_au_3(ResManager.loadKDString("已认证", "EafcInvoiceConstant_56", "eafc-base")
            , "au_3"),
        VAR_au_4(ResManager.loadKDString("预勾选", "EafcInvoiceConstant_13", "eafc-base")
            , "au_4"),
        VAR_au_5(ResManager.loadKDString("勾选中", "EafcInvoiceConstant_14", "eafc-base")
            , "au_5"),
        VAR_td_1(ResManager.loadKDString("旅客运输抵扣", "EafcInvoiceConstant_57", "eafc-base")
            , "td_1"),
        /**
         * mo_1 is the only entry with its prefix, and its key _58 is used nowhere else in this
         * class.
         */
        VAR_mo_1(ResManager.loadKDString("已改", "EafcInvoiceConstant_58", "eafc-base")
            , "mo_1"),
        VAR_ty_21(ResManager.loadKDString("海关缴款书", "EafcInvoiceConstant_59", "eafc-base")
            , "ty_21"),
        VAR_ty_24(ResManager.loadKDString("火车票退票凭证", "EafcInvoiceConstant_60", "eafc-base")
            , "ty_24"),
        VAR_ty_25(ResManager.loadKDString("财政电子票据", "EafcInvoiceConstant_61", "eafc-base")
            , "ty_25"),
        VAR_ty_26(ResManager.loadKDString("全电普票", "EafcInvoiceConstant_62", "eafc-base")
            , "ty_26"),
        VAR_ty_27(ResManager.loadKDString("全电专票", "EafcInvoiceConstant_63", "eafc-base")
            , "ty_27"),
        VAR_st_7(ResManager.loadKDString("部分红冲", "EafcInvoiceConstant_8", "eafc-base")
            , "st_7"),
        VAR_st_8(ResManager.loadKDString("全额红冲", "EafcInvoiceConstant_64", "eafc-base")
            , "st_8"),
        VAR_st_4(ResManager.loadKDString("异常", "EafcInvoiceConstant_7", "eafc-base")
            , "st_4");


        private String name;
        private String value;

        InvoiceInfo(String name, String value) {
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
         * This is the longest scan in the class: each call copies values() and compares against up
         * to 47 prefixed codes. Like every other enum's lookup, it returns null on no match or a
         * null argument.
         */
        public static InvoiceInfo getEnumByValue(String value) {
            InvoiceInfo[] tmpEnums = InvoiceInfo.values();
            for (InvoiceInfo tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * This enum has two codes, "0" labelled none and "1" labelled present. Any other string,
     * including "true" or "Y", gives null.
     */
    public enum CompanySeal {

        VAR_0(ResManager.loadKDString("没有", "EafcInvoiceConstant_65", "eafc-base")
            , "0"),
        VAR_1(ResManager.loadKDString("有", "EafcInvoiceConstant_66", "eafc-base")
            , "1");


        private String name;
        private String value;

        CompanySeal(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static CompanySeal getEnumByValue(String value) {
            CompanySeal[] tmpEnums = CompanySeal.values();
            for (CompanySeal tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * This mirrors DeductionPurpose constant for constant, with the same codes "1" to "3" and the
     * same keys _15 to _17. The two lists must be kept in step by hand if either gains a code.
     */
    public enum PresetDeductionPurpose {

        VAR_1(ResManager.loadKDString("抵扣", "EafcInvoiceConstant_15", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("不抵扣", "EafcInvoiceConstant_16", "eafc-base")
            , "2"),
        VAR_3(ResManager.loadKDString("退税", "EafcInvoiceConstant_17", "eafc-base")
            , "3");


        private String name;
        private String value;

        PresetDeductionPurpose(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static PresetDeductionPurpose getEnumByValue(String value) {
            PresetDeductionPurpose[] tmpEnums = PresetDeductionPurpose.values();
            for (PresetDeductionPurpose tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The codes are "1" for manual and "2" for automatic cancellation, with no "0", so a blank or
     * zero value resolves to null.
     */
    public enum CancelSelectType {
        VAR_1(ResManager.loadKDString("手工撤销", "EafcInvoiceConstant_67", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("自动撤销", "EafcInvoiceConstant_68", "eafc-base")
            , "2");


        private String name;
        private String value;

        CancelSelectType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static CancelSelectType getEnumByValue(String value) {
            CancelSelectType[] tmpEnums = CancelSelectType.values();
            for (CancelSelectType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The codes are "1" to "5"; the first four name specific uses or losses, and "5" is the
     * catch-all labelled other. Key _71 carries the longest label in the enum.
     */
    public enum NotDeductibleType {
        VAR_1(ResManager.loadKDString("用于非应税项目", "EafcInvoiceConstant_69", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("用于免税项目", "EafcInvoiceConstant_70", "eafc-base")
            , "2"),
        VAR_3(ResManager.loadKDString("用于集体福利或者个人消费", "EafcInvoiceConstant_71", "eafc-base")
            , "3"),
        VAR_4(ResManager.loadKDString("遭受非正常损失", "EafcInvoiceConstant_72", "eafc-base")
            , "4"),
        VAR_5(ResManager.loadKDString("其他", "EafcInvoiceConstant_73", "eafc-base")
            , "5");


        private String name;
        private String value;

        NotDeductibleType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static NotDeductibleType getEnumByValue(String value) {
            NotDeductibleType[] tmpEnums = NotDeductibleType.values();
            for (NotDeductibleType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The codes are "1" domestic and "2" international, with no "0". Unlike most two-way enums
     * here, the pair does not start at zero.
     */
    public enum InternationalFlag {

        VAR_1(ResManager.loadKDString("国内", "EafcInvoiceConstant_74", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("国际", "EafcInvoiceConstant_75", "eafc-base")
            , "2");


        private String name;
        private String value;

        InternationalFlag(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static InternationalFlag getEnumByValue(String value) {
            InternationalFlag[] tmpEnums = InternationalFlag.values();
            for (InternationalFlag tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The codes are "0" normal, "1" unhandled and "2" handled. Code "0" shares key _3 with
     * InvoiceStatus.VAR_0 and ManageStatus.VAR_0.
     */
    public enum AuditResult {
        VAR_0(ResManager.loadKDString("正常", "EafcInvoiceConstant_3", "eafc-base")
            , "0"),
        VAR_1(ResManager.loadKDString("未处理", "EafcInvoiceConstant_76", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("已处理", "EafcInvoiceConstant_77", "eafc-base")
            , "2");


        private String name;
        private String value;

        AuditResult(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static AuditResult getEnumByValue(String value) {
            AuditResult[] tmpEnums = AuditResult.values();
            for (AuditResult tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Going by the labels, "0" is unavailable, "1" available and "2" pending submission. The code
     * labelled available is "1", not "0".
     */
    public enum Delete {
        VAR_0(ResManager.loadKDString("不可用", "EafcInvoiceConstant_78", "eafc-base")
            , "0"),
        VAR_1(ResManager.loadKDString("可用", "EafcInvoiceConstant_79", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("待提交", "EafcInvoiceConstant_80", "eafc-base")
            , "2");


        private String name;
        private String value;

        Delete(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static Delete getEnumByValue(String value) {
            Delete[] tmpEnums = Delete.values();
            for (Delete tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The codes are "1" open, "2" controlled and "3" open after a delay, with no "0".
     */
    public enum OpenLog {

        VAR_1(ResManager.loadKDString("开放", "EafcInvoiceConstant_81", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("控制", "EafcInvoiceConstant_82", "eafc-base")
            , "2"),
        VAR_3(ResManager.loadKDString("延期开放", "EafcInvoiceConstant_83", "eafc-base")
            , "3");


        private String name;
        private String value;

        OpenLog(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static OpenLog getEnumByValue(String value) {
            OpenLog[] tmpEnums = OpenLog.values();
            for (OpenLog tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The code is an index, not a year count: "1" labels 10 years, "2" labels 30 years and "3"
     * permanent. Arithmetic on the code does not give a retention length.
     */
    public enum StoragePeriod {
        VAR_1(ResManager.loadKDString("10年", "EafcInvoiceConstant_84", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("30年", "EafcInvoiceConstant_85", "eafc-base")
            , "2"),
        VAR_3(ResManager.loadKDString("永久", "EafcInvoiceConstant_86", "eafc-base")
            , "3");


        private String name;
        private String value;

        StoragePeriod(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static StoragePeriod getEnumByValue(String value) {
            StoragePeriod[] tmpEnums = StoragePeriod.values();
            for (StoragePeriod tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }


    /**
     * The codes are "1" to "4", labelled public, secret, confidential and top secret in that
     * order. Numeric order of the codes matches the order of the labels, but the code compares
     * only as a string.
     */
    public enum EncryptType {
        VAR_1(ResManager.loadKDString("公开", "EafcInvoiceConstant_87", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("秘密", "EafcInvoiceConstant_88", "eafc-base")
            , "2"),
        VAR_3(ResManager.loadKDString("机密", "EafcInvoiceConstant_89", "eafc-base")
            , "3"),
        VAR_4(ResManager.loadKDString("绝密", "EafcInvoiceConstant_90", "eafc-base")
            , "4");

        private String name;
        private String value;

        EncryptType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static EncryptType getEnumByValue(String value) {
            EncryptType[] tmpEnums = EncryptType.values();
            for (EncryptType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The codes are "1" electronic and "2" electronic plus paper; there is no paper-only code.
     */
    public enum EntityStatus {

        VAR_1(ResManager.loadKDString("电子", "EafcInvoiceConstant_91", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("电子+纸质", "EafcInvoiceConstant_92", "eafc-base")
            , "2");


        private String name;
        private String value;

        EntityStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static EntityStatus getEnumByValue(String value) {
            EntityStatus[] tmpEnums = EntityStatus.values();
            for (EntityStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The codes are "1" single-page PDF import and "2" multi-page PDF import.
     */
    public enum ImportFormat {

        VAR_1(ResManager.loadKDString("单页PDF文件导入", "EafcInvoiceConstant_93", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("多页PDF文件导入", "EafcInvoiceConstant_94", "eafc-base")
            , "2");


        private String name;
        private String value;

        ImportFormat(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static ImportFormat getEnumByValue(String value) {
            ImportFormat[] tmpEnums = ImportFormat.values();
            for (ImportFormat tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The codes are "1" to "5", then "9", "11" and "12", labelled pending match, pending volume,
     * pending archive, archiving, archived, removed, abnormal and received. Codes 6 to 8 and 10
     * return null. Because the comparison covers the whole string, getEnumByValue("1") returns
     * VAR_1 and never VAR_11.
     */
    public enum DataStauts {
        VAR_1(ResManager.loadKDString("待匹配", "EafcInvoiceConstant_95", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("待组卷", "EafcInvoiceConstant_96", "eafc-base")
            , "2"),
        VAR_3(ResManager.loadKDString("待归档", "EafcInvoiceConstant_97", "eafc-base")
            , "3"),
        VAR_4(ResManager.loadKDString("归档中", "EafcInvoiceConstant_98", "eafc-base")
            , "4"),
        VAR_5(ResManager.loadKDString("已归档", "EafcInvoiceConstant_99", "eafc-base")
            , "5"),
        VAR_9(ResManager.loadKDString("被移除", "EafcInvoiceConstant_100", "eafc-base")
            , "9"),
        /**
         * This reuses key _7, shared with InvoiceStatus.VAR_4 and InvoiceInfo's st_4.
         */
        VAR_11(ResManager.loadKDString("异常", "EafcInvoiceConstant_7", "eafc-base")
            , "11"),
        VAR_12(ResManager.loadKDString("已接收", "EafcInvoiceConstant_101", "eafc-base")
            , "12");


        private String name;
        private String value;

        DataStauts(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static DataStauts getEnumByValue(String value) {
            DataStauts[] tmpEnums = DataStauts.values();
            for (DataStauts tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * This holds only codes "1" and "2" from CheckStatus, with the same keys _24 and _25. A "3" or
     * "4" that CheckStatus accepts returns null here.
     */
    public enum EafcCheckStatus {
        VAR_1(ResManager.loadKDString("通过", "EafcInvoiceConstant_24", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("不通过", "EafcInvoiceConstant_25", "eafc-base")
            , "2");


        private String name;
        private String value;

        EafcCheckStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static EafcCheckStatus getEnumByValue(String value) {
            EafcCheckStatus[] tmpEnums = EafcCheckStatus.values();
            for (EafcCheckStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }


    /**
     * Here "0" means failed and "1" passed, whereas in CheckStatus "1" passes and "2" fails. Codes
     * "2" and "3" mean not yet inspected and inspecting, and their resource keys end in is2 and
     * is3 instead of a number.
     */
    public enum InspectStatus {
        VAR_0(ResManager.loadKDString("检测不通过", "EafcInvoiceConstant_102", "eafc-base")
            , "0"),

        VAR_1(ResManager.loadKDString("检测通过", "EafcInvoiceConstant_103", "eafc-base")
            , "1"),

        VAR_2(ResManager.loadKDString("未检测", "EafcInvoiceConstant_is2", "eafc-base")
            , "2"),

        VAR_3(ResManager.loadKDString("检测中", "EafcInvoiceConstant_is3", "eafc-base")
            , "3");

        private String name;
        private String value;

        InspectStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static InspectStatus getEnumByValue(String value) {
            InspectStatus[] tmpEnums = InspectStatus.values();
            for (InspectStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The codes are "0" pending sign-off, "1" signed and "2" no sign-off needed. Code "1" shares
     * key _33 with OriginalState.VAR_1 and InvoiceInfo's or_1, so those three show one text.
     */
    public enum SignStatus {
        VAR_0(ResManager.loadKDString("待签收", "EafcInvoiceConstant_104", "eafc-base")
            , "0"),
        VAR_1(ResManager.loadKDString("已签收", "EafcInvoiceConstant_33", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("无需签收", "EafcInvoiceConstant_105", "eafc-base")
            , "2");

        private String name;
        private String value;

        SignStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static SignStatus getEnumByValue(String value) {
            SignStatus[] tmpEnums = SignStatus.values();
            for (SignStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The codes are "1" not boxed, "2" boxed virtually and "3" boxed, with no "0".
     */
    public enum BoxStatus {
        VAR_1(ResManager.loadKDString("未装盒", "EafcInvoiceConstant_106", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("虚拟装盒", "EafcInvoiceConstant_107", "eafc-base")
            , "2"),
        VAR_3(ResManager.loadKDString("已装盒", "EafcInvoiceConstant_108", "eafc-base")
            , "3");

        private String name;
        private String value;

        BoxStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static BoxStatus getEnumByValue(String value) {
            BoxStatus[] tmpEnums = BoxStatus.values();
            for (BoxStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * The codes are "1" buyer side and "2" seller side. A value outside these two resolves to
     * null, like every lookup in this class.
     */
    public enum SourceInOut {
        VAR_1(ResManager.loadKDString("购方", "EafcInvoiceConstant_109", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("销方", "EafcInvoiceConstant_110", "eafc-base")
            , "2");

        private String name;
        private String value;

        SourceInOut(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static SourceInOut getEnumByValue(String value) {
            SourceInOut[] tmpEnums = SourceInOut.values();
            for (SourceInOut tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes "1" and "2" each label an image source. As everywhere else, only the code string is
     * matched, and a label passed to getEnumByValue returns null.
     */
    public enum FileSource {
        VAR_1(ResManager.loadKDString("星瀚影像", "EafcInvoiceConstant_111", "eafc-base")
            , "1"),
        VAR_2(ResManager.loadKDString("aws影像", "EafcInvoiceConstant_112", "eafc-base")
            , "2");

        private String name;
        private String value;

        FileSource(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static FileSource getEnumByValue(String value) {
            FileSource[] tmpEnums = FileSource.values();
            for (FileSource tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
}
