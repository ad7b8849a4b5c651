/*
 * Names the fields of the cash journal form entity so that queries and field reads can refer to
 * them by constant rather than by hand-typed key. It holds the entity's key, its table name and
 * its metadata type, which is loaded once when the class is first initialised. It also holds one
 * key per header field and per field of its two entries. Two prebuilt comma-separated field lists
 * are for selecting either the header alone or the header plus both entries. Each nested enum
 * pairs a stored code string with a Chinese display label, and its static lookup turns a stored
 * code back into a constant.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * 现金日记账
 */
public class EafcJournalCashConstant {
    /**
     * Same literal as the one passed to the metadata lookup on the next line, but written out
     * separately. If the form key ever changes, both strings must be edited together or DT will
     * describe a different entity than FORMBILLID names.
     */
    public final static String FORMBILLID = "eafc_journal_cash";
    /**
     * Evaluated in the class's static initialiser, so the metadata is fetched once on first use of
     * any member of this class and shared afterwards.
     */
    public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType("eafc_journal_cash");
    /**
     * Primary key property; it is also the first item in both field lists below.
     */
    public final static String ID = "id";
    /**
     * Physical table name, distinct from the form key above by its prefix. Use it where raw table
     * access is needed and FORMBILLID where the entity key is needed.
     */
    public final static String TABLE_NAME = "tk_eafc_journal_cash";
    public final static String BILLNO = "billno";//单据编号
    public final static String BILLSTATUS = "billstatus";//单据状态
    public final static String CREATOR = "creator";//创建人
    public final static String MODIFIER = "modifier";//修改人
    public final static String AUDITOR = "auditor";//审核人
    public final static String AUDITDATE = "auditdate";//审核时间
    public final static String MODIFYTIME = "modifytime";//修改时间
    public final static String CREATETIME = "createtime";//创建时间
    public final static String ORG = "org";//组织
    public final static String BATCHNUM = "eafc_batchnum";//批次号
    public final static String ARCHIVENUM = "eafc_archivenum";//批量造册号
    public final static String STOCK_STATUS = "eafc_stock_status";//档案出库标识
    /**
     * The key is spelled exactly as shown and must match the entity metadata, so keep the spelling
     * when referring to this field elsewhere.
     */
    public final static String DATA_STAUTS = "eafc_data_stauts";//数据状态
    public final static String FEXPIRE_TIME = "eafc_fexpire_time";//保管期限
    public final static String TRANSFER_TIME = "eafc_transfer_time";//移交时间
    public final static String TRANSFER_STATUS = "eafc_transfer_status";//移交状态
    public final static String ENTITY_STATUS = "eafc_entity_status";//实体状态
    public final static String UNIQUEID = "eafc_uniqueid";//档号
    public final static String BOOK_TYPE = "eafc_book_type";//账簿类型
    public final static String ARCHIVE_USER = "eafc_archive_user";//归档人
    /**
     * Key of the file entry. Its field keys below are bare names; ALLPROPERTY qualifies each of
     * them as "eafc_entryfile.<key>", for example "eafc_entryfile.eafc_filename".
     */
    public final static String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";//电子文件
    public final static String ENTRYFILE_FILETYPE = "eafc_filetype";//文件格式
    public final static String ENTRYFILE_FILENAME = "eafc_filename";//文件名称
    public final static String ENTRYFILE_FILEURL = "eafc_fileurl";//文件路径
    public final static String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";//创建时间(jpg)
    public final static String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";//修改时间(jpg)
    public final static String ENTRYFILE_SIGN = "eafc_sign";//是否签收
    public final static String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";//文件页数
    public final static String ENTRYFILE_FILEHASH = "eafc_filehash";//哈希获取
    public final static String ENTRYFILE_CODE = "eafc_code";//介质编号
    public final static String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";//业务单据主键fd
    public final static String ENTRYFILE_FILE_ORDER = "eafc_file_order";//顺序
    public final static String ENTRYFILE_FILE_SOURCE = "eafc_file_source";//来源系统
    public final static String ENTRYFILE_SCAN_TYPE = "eafc_scan_type";//扫描类型（封面、发票、附件）
    /**
     * These four entry keys use the fpy_ prefix rather than eafc_, so entry field keys cannot be
     * built by adding a fixed prefix to a short name.
     */
    public final static String ENTRYFILE_FPY_COLLECT_TYPE = "fpy_collect_type";//采集方式
    public final static String ENTRYFILE_FPY_FILE_CREATER = "fpy_file_creater";//申请人
    public final static String ENTRYFILE_FPY_ROTATION_ANGLE = "fpy_rotation_angle";//旋转角度
    public final static String ENTRYFILE_FPY_FILE_LABEL = "fpy_file_label";//标签
    public final static String ENTRYFILE_PDF_FILENAME = "eafc_pdf_filename";//文件名称(pdf)
    public final static String ENTRYFILE_PDF_FILEURL = "eafc_pdf_fileurl";//文件路径(pdf)
    public final static String BASEDATAFIELD = "eafc_basedatafield";//公司主体
    public final static String CHECK_STATUS = "eafc_check_status";//检查占用
    public final static String FILE_CODE = "eafc_file_code";//对象标引
    public final static String FILE_SIGN = "eafc_file_sign";//简化标识
    public final static String PERIOD = "eafc_period";//期间
    public final static String ARCHIVE_TIME = "eafc_archive_time";//入档时间
    public final static String UPDATE_TIME = "eafc_update_time";//更新时间
    public final static String BUSINESS = "eafc_business";//业务归口
    public final static String VOLUME = "eafc_volume";//卷内数
    public final static String ENCRYPT_TYPE = "eafc_encrypt_type";//密级
    public final static String FILE_WAY = "eafc_file_way";//文件组合方式
    public final static String FILECOUNT = "eafc_filecount";//文件数量
    public final static String PAGECOUNT = "eafc_pagecount";//页数
    public final static String BOX_NO = "eafc_box_no";//盒内件数
    public final static String DUTY_USER = "eafc_duty_user";//责任者
    public final static String OPEN_LOG = "eafc_open_log";//是否开放
    public final static String DESC = "eafc_desc";//内容摘要
    public final static String STORAGE_PERIOD = "eafc_storage_period";//保存年限
    public final static String REGISTER_TIME = "eafc_register_time";//登记时间
    public final static String REGISTER = "eafc_register";//登记人
    public final static String RELATION = "eafc_relation";//附件与正文的关系
    public final static String VOLUME_RELATIONID = "eafc_volume_relationid";//卷内号
    public final static String VOLUME_SERIAL_NO = "eafc_volume_serial_no";//卷内顺序号
    public final static String SUBJECTWORD = "eafc_subjectword";//主题词
    public final static String BOOK_RELATIONID = "eafc_book_relationid";//账簿档号
    public final static String VOLUME_TYPE = "eafc_volume_type";//组卷方式
    public final static String FILE_STATUS = "eafc_file_status";//文件状态
    public final static String CHECK_RESULT = "eafc_check_result";//检验备注
    public final static String VOLCHECK_STATUS = "eafc_volcheck_status";//卷内检测状态
    public final static String VOLCHECK_RESULT = "eafc_volcheck_result";//卷内检测备注
    public final static String BOX_STATUS = "eafc_box_status";//装盒状态
    public final static String INSPECT_STATUS = "eafc_inspect_status";//检验状态
    public final static String INSPECT_DETAIL = "eafc_inspect_detail";//检验详情
    public final static String REMOVE_REASON = "eafc_remove_reason";//撤销原因
    public final static String REMOVE_SYMBOL = "eafc_remove_symbol";//撤销标识
    public final static String SOURCE_SYSTEM = "eafc_source_system";//来源系统
    public final static String ARC_YEAR = "eafc_arc_year";//归档年度
    public final static String ARC_MONTH = "eafc_arc_month";//归档月度
    public final static String ATTACHMENT_COUNT = "eafc_attachment_count";//附件数量
    public final static String SIGN_STATUS = "eafc_sign_status";//签收状态
    public final static String BOX = "eafc_box";//盒号
    public final static String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";//货位号
    public final static String VOLUME_OLDRELID = "eafc_volume_oldrelid";//原卷档号
    public final static String ARCORG = "eafc_arcorg";//所属机构
    /**
     * A separate property from PERIOD above; both appear in the field lists.
     */
    public final static String PERIOD_NEW = "eafc_period_new";//期间param
    public final static String GENERAL_ORG = "eafc_general_org";//组织类型
    public final static String FPY_STORAGE_STATUS = "fpy_storage_status";//入库状态
    public final static String VOLUME_TIME = "eafc_volume_time";//组卷日期
    public final static String FPY_BOX_USER = "fpy_box_user";//装盒人
    public final static String FPY_BOX_DATE = "fpy_box_date";//装盒日期
    public final static String FPY_BOX_SERIAL = "fpy_box_serial";//盒顺序号
    public final static String MANUAL_ITEMS = "eafc_manual_items";//手工信息项
    public final static String BOX_SERIALNO = "eafc_box_serialno";//序号
    public final static String FILE_NO = "eafc_file_no";//文件编号
    public final static String BANK_ACCOUNT = "eafc_bank_account";//银行账号
    public final static String CURRENCY = "eafc_currency";//币种
    public final static String CASHIER = "eafc_cashier";//出纳
    public final static String ACCOUNTING = "eafc_accounting";//会计岗位
    public final static String DATE = "eafc_date";//日期
    /**
     * Key of the second entry, whose fields follow without comments: posting and business dates,
     * abstract, debit and credit amounts, trade type, balance and other account. ALLPROPERTY
     * selects them as "eafc_eafc_entryentity.<key>" together with the entry's own id.
     */
    public final static String ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY = "eafc_eafc_entryentity";
    /**
     * The key strings of these fields do not repeat the entry's doubled prefix, only "eafc_".
     */
    public final static String EAFC_ENTRYENTITY_POSTING_DATE = "eafc_posting_date";
    public final static String EAFC_ENTRYENTITY_BUSINESS_DATE = "eafc_business_date";
    public final static String EAFC_ENTRYENTITY_ABSTRACT = "eafc_abstract";
    public final static String EAFC_ENTRYENTITY_DEBIT_AMOUNT = "eafc_debit_amount";
    public final static String EAFC_ENTRYENTITY_CREDIT_AMOUNT = "eafc_credit_amount";
    public final static String EAFC_ENTRYENTITY_TRADE_TYPE = "eafc_trade_type";
    public final static String EAFC_ENTRYENTITY_BALANCE = "eafc_balance";
    public final static String EAFC_ENTRYENTITY_OTHER_ACCOUNT = "eafc_other_account";
    public final static String SUBJCODE = "eafc_subjcode";//科目代码
    public final static String SUBJNAME = "eafc_subjname";//科目名称
    public final static String VOUCHERORGNUMBER = "eafc_voucherorgnumber";//凭证主体代码
    public final static String VOUCHERORGNAME = "eafc_voucherorgname";//凭证主体
    /**
     * The fpy_ audit, creator and modifier keys are properties separate from the unprefixed
     * creator, auditor and modifier keys near the top; both sets are listed in each field list.
     */
    public final static String FPY_AUDITOR = "fpy_auditor";//审核人
    public final static String FPY_AUDITDATE = "fpy_auditdate";//审核时间
    public final static String FPY_CREATOR = "fpy_creator";//制单人
    public final static String FPY_CREATETIME = "fpy_createtime";//制单时间
    public final static String FPY_MODIFIER = "fpy_modifier";//修改人
    public final static String FPY_MODIFYTIME = "fpy_modifytime";//修改时间

    /**
     * Full select list, written as one comma-separated string with no spaces and no trailing
     * comma, so it reads "id,billno,...,fpy_modifytime". Header keys come first, then each entry's
     * id and fields in "entry.field" form, then the remaining header keys. The items are literals
     * rather than references to the constants above, so a changed key must be edited here too.
     * When appending an item, add a comma to the previous last item.
     */
    public final static String ALLPROPERTY =
            "id,"
            + "billno,"
            + "billstatus,"
            + "creator,"
            + "modifier,"
            + "auditor,"
            + "auditdate,"
            + "modifytime,"
            + "createtime,"
            + "org,"
            + "eafc_batchnum,"
            + "eafc_archivenum,"
            + "eafc_stock_status,"
            + "eafc_data_stauts,"
            + "eafc_fexpire_time,"
            + "eafc_transfer_time,"
            + "eafc_transfer_status,"
            + "eafc_entity_status,"
            + "eafc_uniqueid,"
            + "eafc_book_type,"
            + "eafc_archive_user,"
            + "eafc_entryfile.id,"
            + "eafc_entryfile.eafc_filetype,"
            + "eafc_entryfile.eafc_filename,"
            + "eafc_entryfile.eafc_fileurl,"
            + "eafc_entryfile.eafc_file_createtime,"
            + "eafc_entryfile.eafc_file_updatetime,"
            + "eafc_entryfile.eafc_sign,"
            + "eafc_entryfile.eafc_decimalfield,"
            + "eafc_entryfile.eafc_filehash,"
            + "eafc_entryfile.eafc_code,"
            + "eafc_entryfile.eafc_doc_filefd,"
            + "eafc_entryfile.eafc_file_order,"
            + "eafc_entryfile.eafc_file_source,"
            + "eafc_entryfile.eafc_scan_type,"
            + "eafc_entryfile.fpy_collect_type,"
            + "eafc_entryfile.fpy_file_creater,"
            + "eafc_entryfile.fpy_rotation_angle,"
            + "eafc_entryfile.fpy_file_label,"
            + "eafc_entryfile.eafc_pdf_filename,"
            + "eafc_entryfile.eafc_pdf_fileurl,"
            + "eafc_basedatafield,"
            + "eafc_check_status,"
            + "eafc_file_code,"
            + "eafc_file_sign,"
            + "eafc_period,"
            + "eafc_archive_time,"
            + "eafc_update_time,"
            + "eafc_business,"
            + "eafc_volume,"
            + "eafc_encrypt_type,"
            + "eafc_file_way,"
            + "eafc_filecount,"
            + "eafc_pagecount,"
            + "eafc_box_no,"
            + "eafc_duty_user,"
            + "eafc_open_log,"
            + "eafc_desc,"
            + "eafc_storage_period,"
            + "eafc_register_time,"
            + "eafc_register,"
            + "eafc_relation,"
            + "eafc_volume_relationid,"
            + "eafc_volume_serial_no,"
            + "eafc_subjectword,"
            + "eafc_book_relationid,"
            + "eafc_volume_type,"
            + "eafc_file_status,"
            + "eafc_check_result,"
            + "eafc_volcheck_status,"
            + "eafc_volcheck_result,"
            + "eafc_box_status,"
            + "eafc_inspect_status,"
            + "eafc_inspect_detail,"
            + "eafc_remove_reason,"
            + "eafc_remove_symbol,"
            + "eafc_source_system,"
            + "eafc_arc_year,"
            + "eafc_arc_month,"
            + "eafc_attachment_count,"
            + "eafc_sign_status,"
            + "eafc_box,"
            + "eafc_shelf_location_obj,"
            + "eafc_volume_oldrelid,"
            + "eafc_arcorg,"
            + "eafc_period_new,"
            + "eafc_general_org,"
            + "fpy_storage_status,"
            + "eafc_volume_time,"
            + "fpy_box_user,"
            + "fpy_box_date,"
            + "fpy_box_serial,"
            + "eafc_manual_items,"
            + "eafc_box_serialno,"
            + "eafc_file_no,"
            + "eafc_bank_account,"
            + "eafc_currency,"
            + "eafc_cashier,"
            + "eafc_accounting,"
            + "eafc_date,"
            + "eafc_eafc_entryentity.id,"
            + "eafc_eafc_entryentity.eafc_posting_date,"
            + "eafc_eafc_entryentity.eafc_business_date,"
            + "eafc_eafc_entryentity.eafc_abstract,"
            + "eafc_eafc_entryentity.eafc_debit_amount,"
            + "eafc_eafc_entryentity.eafc_credit_amount,"
            + "eafc_eafc_entryentity.eafc_trade_type,"
            + "eafc_eafc_entryentity.eafc_balance,"
            + "eafc_eafc_entryentity.eafc_other_account,"
            + "eafc_subjcode,"
            + "eafc_subjname,"
            + "eafc_voucherorgnumber,"
            + "eafc_voucherorgname,"
            + "fpy_auditor,"
            + "fpy_auditdate,"
            + "fpy_creator,"
            + "fpy_createtime,"
            + "fpy_modifier,"
            + "fpy_modifytime"
            ;

    /**
     * Header-only select list: the same header keys in the same order as ALLPROPERTY, minus every
     * "eafc_entryfile." and "eafc_eafc_entryentity." item. It also ends without a trailing comma.
     */
    public final static String HEADPROPERTY =
            "id,"
            + "billno,"
            + "billstatus,"
            + "creator,"
            + "modifier,"
            + "auditor,"
            + "auditdate,"
            + "modifytime,"
            + "createtime,"
            + "org,"
            + "eafc_batchnum,"
            + "eafc_archivenum,"
            + "eafc_stock_status,"
            + "eafc_data_stauts,"
            + "eafc_fexpire_time,"
            + "eafc_transfer_time,"
            + "eafc_transfer_status,"
            + "eafc_entity_status,"
            + "eafc_uniqueid,"
            + "eafc_book_type,"
            + "eafc_archive_user,"
            + "eafc_basedatafield,"
            + "eafc_check_status,"
            + "eafc_file_code,"
            + "eafc_file_sign,"
            + "eafc_period,"
            + "eafc_archive_time,"
            + "eafc_update_time,"
            + "eafc_business,"
            + "eafc_volume,"
            + "eafc_encrypt_type,"
            + "eafc_file_way,"
            + "eafc_filecount,"
            + "eafc_pagecount,"
            + "eafc_box_no,"
            + "eafc_duty_user,"
            + "eafc_open_log,"
            + "eafc_desc,"
            + "eafc_storage_period,"
            + "eafc_register_time,"
            + "eafc_register,"
            + "eafc_relation,"
            + "eafc_volume_relationid,"
            + "eafc_volume_serial_no,"
            + "eafc_subjectword,"
            + "eafc_book_relationid,"
            + "eafc_volume_type,"
            + "eafc_file_status,"
            + "eafc_check_result,"
            + "eafc_volcheck_status,"
            + "eafc_volcheck_result,"
            + "eafc_box_status,"
            + "eafc_inspect_status,"
            + "eafc_inspect_detail,"
            + "eafc_remove_reason,"
            + "eafc_remove_symbol,"
            + "eafc_source_system,"
            + "eafc_arc_year,"
            + "eafc_arc_month,"
            + "eafc_attachment_count,"
            + "eafc_sign_status,"
            + "eafc_box,"
            + "eafc_shelf_location_obj,"
            + "eafc_volume_oldrelid,"
            + "eafc_arcorg,"
            + "eafc_period_new,"
            + "eafc_general_org,"
            + "fpy_storage_status,"
            + "eafc_volume_time,"
            + "fpy_box_user,"
            + "fpy_box_date,"
            + "fpy_box_serial,"
            + "eafc_manual_items,"
            + "eafc_box_serialno,"
            + "eafc_file_no,"
            + "eafc_bank_account,"
            + "eafc_currency,"
            + "eafc_cashier,"
            + "eafc_accounting,"
            + "eafc_date,"
            + "eafc_subjcode,"
            + "eafc_subjname,"
            + "eafc_voucherorgnumber,"
            + "eafc_voucherorgname,"
            + "fpy_auditor,"
            + "fpy_auditdate,"
            + "fpy_creator,"
            + "fpy_createtime,"
            + "fpy_modifier,"
            + "fpy_modifytime"
            ;


    /**
     * Bill status codes are the letters "A", "B" and "C", not digits. Lookup uses String.equals,
     * so it is case-sensitive: "a" finds nothing.
     */
    public enum Billstatus {
        VAR_A("暂存", "A"),
        VAR_B("已提交", "B"),
        VAR_C("已审核", "C"),
        ;
        /**
         * name is the display label and value is the stored code. Neither has a setter in this
         * enum, so both keep their constructor values.
         */
        private String name;
        private String value;
        private Billstatus(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
        /**
         * Linear scan over values() in declaration order, returning the first constant whose code
         * equals the argument. For example "B" gives VAR_B and "D" gives null. Every enum below
         * repeats this same lookup.
         */
        public static Billstatus getEnumByValue(String value) {
            Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
                // Calls equals on the constant's code, which is always a non-null literal, so a
                // null argument simply fails to match instead of throwing.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Reached for a null, empty or unknown code; callers must check for null before
            // calling getName or getValue on the result.
            return null;
        }
    }

    /**
     * Two codes, "1" and "2". FpyStorageStatus at the end of the class uses the same codes and
     * labels, but it is a distinct type, and one cannot be passed where the other is expected.
     */
    public enum StockStatus {
        VAR_1("未出库", "1"),
        VAR_2("已出库", "2"),
        ;
        private String name;
        private String value;
        private StockStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
        public static StockStatus getEnumByValue(String value) {
            StockStatus[] tmpEnums = StockStatus.values();
            for (StockStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Data status codes are not contiguous: they run "1" to "5", then "9", "11" and "12". A lookup
     * of "6", "7", "8" or "10" returns null.
     */
    public enum DataStauts {
        VAR_1("待匹配", "1"),
        VAR_2("待组卷", "2"),
        VAR_3("已组卷", "3"),
        VAR_4("归档中", "4"),
        VAR_5("已归档", "5"),
        /**
         * The enum constant name carries its code ("9"), so the constant names skip the same
         * numbers as the codes.
         */
        VAR_9("被移除", "9"),
        VAR_11("异常", "11"),
        VAR_12("检测中", "12"),
        ;
        private String name;
        private String value;
        private DataStauts(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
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
     * Codes "1" and "2" only; any other stored value, including "0", maps to null.
     */
    public enum TransferStatus {
        VAR_1("未移交", "1"),
        VAR_2("已移交", "2"),
        ;
        private String name;
        private String value;
        private TransferStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
        public static TransferStatus getEnumByValue(String value) {
            TransferStatus[] tmpEnums = TransferStatus.values();
            for (TransferStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Code "2" is a combined electronic-plus-paper label, not a second kind of its own; the enum
     * has no separate paper-only code.
     */
    public enum EntityStatus {
        VAR_1("电子", "1"),
        VAR_2("电子+纸质", "2"),
        ;
        private String name;
        private String value;
        private EntityStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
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
     * Two source codes, "1" and "2", each paired with its own label; lookup behaves as in
     * Billstatus.
     */
    public enum FileSource {
        VAR_1("星瀚影像", "1"),
        VAR_2("aws影像", "2"),
        ;
        private String name;
        private String value;
        private FileSource(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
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

    /**
     * Codes start at "0" here, not "1": "0" is the cover, "1" an invoice, "2" an attachment. These
     * are the same three kinds named in the scan-type key's comment.
     */
    public enum ScanType {
        VAR_0("封面", "0"),
        VAR_1("发票", "1"),
        VAR_2("附件", "2"),
        ;
        private String name;
        private String value;
        private ScanType(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
        public static ScanType getEnumByValue(String value) {
            ScanType[] tmpEnums = ScanType.values();
            for (ScanType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * "1" is the online label and "2" the manual one.
     */
    public enum FpyCollectType {
        VAR_1("在线", "1"),
        VAR_2("手工", "2"),
        ;
        private String name;
        private String value;
        private FpyCollectType(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
        public static FpyCollectType getEnumByValue(String value) {
            FpyCollectType[] tmpEnums = FpyCollectType.values();
            for (FpyCollectType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Five occupancy codes. "4" and "5" repeat the meanings of "2" and "3", each with a suffix
     * whose label says data is not to be shown. Code that treats "occupied" or "timed out" as one
     * case must check both codes of each pair.
     */
    public enum CheckStatus {
        VAR_1("未占用", "1"),
        VAR_2("已占用", "2"),
        VAR_3("占用超时", "3"),
        /**
         * Same occupied meaning as VAR_2, told apart only by code "4" and its longer label.
         */
        VAR_4("已占用（不展示数据）", "4"),
        VAR_5("占用超时（不展示数据）", "5"),
        ;
        private String name;
        private String value;
        private CheckStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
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
     * Four levels, "1" to "4", ordered in the label text from open to most secret. Ordering by
     * code string only matches this order while all codes stay one character long.
     */
    public enum EncryptType {
        VAR_1("公开", "1"),
        VAR_2("秘密", "2"),
        VAR_3("机密", "3"),
        VAR_4("绝密", "4"),
        ;
        private String name;
        private String value;
        private EncryptType(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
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
     * Three ways of combining files, with codes "1" to "3".
     */
    public enum FileWay {
        VAR_1("散文件", "1"),
        VAR_2("组合文件", "2"),
        VAR_3("复合文件", "3"),
        ;
        private String name;
        private String value;
        private FileWay(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
        public static FileWay getEnumByValue(String value) {
            FileWay[] tmpEnums = FileWay.values();
            for (FileWay tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Code "3" is the delayed-open label, separate from "1" (open) and "2" (controlled).
     */
    public enum OpenLog {
        VAR_1("开放", "1"),
        VAR_2("控制", "2"),
        VAR_3("延期开放", "3"),
        ;
        private String name;
        private String value;
        private OpenLog(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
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
     * The codes are not year counts: "1" is ten years, "2" thirty years and "3" permanent. Read
     * the label or the constant rather than doing arithmetic on the code.
     */
    public enum StoragePeriod {
        VAR_1("10年", "1"),
        VAR_2("30年", "2"),
        VAR_3("永久", "3"),
        ;
        private String name;
        private String value;
        private StoragePeriod(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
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
     * "1" automatic, "2" manual, "3" the scan-code volume grouping label.
     */
    public enum VolumeType {
        VAR_1("自动", "1"),
        VAR_2("手动", "2"),
        VAR_3("扫码组卷", "3"),
        ;
        private String name;
        private String value;
        private VolumeType(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
        public static VolumeType getEnumByValue(String value) {
            VolumeType[] tmpEnums = VolumeType.values();
            for (VolumeType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Uses the same three labels as BoxStatus, but in a different code order: here "1" is boxed
     * and "3" unboxed, while BoxStatus maps "1" to unboxed and "3" to boxed. A stored code must be
     * read with the enum that belongs to its field.
     */
    public enum FileStatus {
        VAR_1("已装盒", "1"),
        VAR_2("虚拟装盒", "2"),
        VAR_3("未装盒", "3"),
        ;
        private String name;
        private String value;
        private FileStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
        public static FileStatus getEnumByValue(String value) {
            FileStatus[] tmpEnums = FileStatus.values();
            for (FileStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Two outcomes, "1" pass and "2" fail; there is no code for a check that has not run.
     */
    public enum VolcheckStatus {
        VAR_1("通过", "1"),
        VAR_2("不通过", "2"),
        ;
        private String name;
        private String value;
        private VolcheckStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
        public static VolcheckStatus getEnumByValue(String value) {
            VolcheckStatus[] tmpEnums = VolcheckStatus.values();
            for (VolcheckStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * "1" is unboxed, "2" virtual boxing, "3" boxed. This is the reverse of FileStatus for "1" and
     * "3"; see the note there.
     */
    public enum BoxStatus {
        VAR_1("未装盒", "1"),
        VAR_2("虚拟装盒", "2"),
        VAR_3("已装盒", "3"),
        ;
        private String name;
        private String value;
        private BoxStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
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
     * Code "0" is the failed result and "1" the passed one; "2" is not yet inspected and "3" in
     * progress. Treating "0" as an unset default would read as a failure.
     */
    public enum InspectStatus {
        VAR_0("检测不通过", "0"),
        VAR_1("检测通过", "1"),
        VAR_2("未检测", "2"),
        VAR_3("检测中", "3"),
        ;
        private String name;
        private String value;
        private InspectStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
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
     * Month codes are "1" to "12" with no leading zero, so lookups of "01" or "1 " return null.
     */
    public enum ArcMonth {
        VAR_1("1月", "1"),
        VAR_2("2月", "2"),
        VAR_3("3月", "3"),
        VAR_4("4月", "4"),
        VAR_5("5月", "5"),
        VAR_6("6月", "6"),
        VAR_7("7月", "7"),
        VAR_8("8月", "8"),
        VAR_9("9月", "9"),
        VAR_10("10月", "10"),
        VAR_11("11月", "11"),
        VAR_12("12月", "12"),
        ;
        private String name;
        private String value;
        private ArcMonth(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
        /**
         * For example "12" matches VAR_12 only when the whole string equals "12", because equals
         * compares full strings, not numbers.
         */
        public static ArcMonth getEnumByValue(String value) {
            ArcMonth[] tmpEnums = ArcMonth.values();
            for (ArcMonth tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes start at "0": "0" waiting to be signed, "1" signed, "2" no signing needed.
     */
    public enum SignStatus {
        VAR_0("待签收", "0"),
        VAR_1("已签收", "1"),
        VAR_2("无需签收", "2"),
        ;
        private String name;
        private String value;
        private SignStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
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
     * Same two codes and labels as StockStatus, kept as its own type; its lookup returns null for
     * any code other than "1" or "2".
     */
    public enum FpyStorageStatus {
        VAR_1("未出库", "1"),
        VAR_2("已出库", "2"),
        ;
        private String name;
        private String value;
        private FpyStorageStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() { return name; }
        public String getValue() { return value; }
        public static FpyStorageStatus getEnumByValue(String value) {
            FpyStorageStatus[] tmpEnums = FpyStorageStatus.values();
            for (FpyStorageStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

}
