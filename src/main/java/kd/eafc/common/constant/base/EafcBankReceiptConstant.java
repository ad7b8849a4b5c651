/*
 * Defines the property keys of the bank receipt form entity and loads that entity's runtime type.
 * It also builds two comma-separated property lists and a set of nested enums, each of which maps
 * a stored status code to display text and back. The only state is static. DT is filled during
 * class initialization, so the first use of DT triggers the metadata lookup. The String constants
 * are compile-time constants, which are inlined into callers and do not trigger that
 * initialization. Each nested enum is a separate class and loads its display texts when it is
 * first used.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * 银行回单实体
 */
public class EafcBankReceiptConstant {

    //基本信息
    public final static String FORMBILLID = "eafc_bank_receipt";
    /**
     * Resolved once, from the FORMBILLID key, when this class is initialized; if the lookup throws
     * there, the class fails to initialize and every later use of DT fails too. Unlike the String
     * keys, DT is not a compile-time constant, so reading it from another class runs this
     * initializer.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    /**
     * The header key "id" leads both property lists. The file entry's own id appears in
     * ALLPROPERTY as the literal "eafc_entryfile.id", so the two ids are told apart only by that
     * prefix.
     */
    public static final String ID = "id";   //主键
    /**
     * A table name, not a property key. It appears in neither ALLPROPERTY nor HEADPROPERTY.
     */
    public static final String TABLE_NAME = "tk_eafc_bank";  //表名
    /**
     * These unprefixed header keys, from BILLNO through ORG, open both property lists in this
     * order, right after ID.
     */
    public static final String BILLNO = "billno"; //单据编号
    public static final String BILLSTATUS = "billstatus";  //单据状态
    public static final String CREATOR = "creator";  //创建人
    public static final String MODIFIER = "modifier";  //修改人
    public static final String AUDITOR = "auditor";  //审核人
    public static final String AUDITDATE = "auditdate"; //审核时间
    public static final String MODIFYTIME = "modifytime";  //修改时间
    public static final String CREATETIME = "createtime";  //创建时间
    public static final String ORG = "org";  //所属组织

    /**
     * From here the header keys carry an "eafc_" prefix. Every list below is concatenated from
     * these constants, so changing a key string here changes each list at compile time. Callers
     * compiled against the old value keep it until they are recompiled.
     */
    public static final String BATCHNUM = "eafc_batchnum";  //批次编号
    public static final String ARCHIVENUM = "eafc_archivenum";  //归档编号
    /**
     * The nested StockStatus enum holds codes "1" and "2" under the same 入库状态 label.
     */
    public static final String STOCK_STATUS = "eafc_stock_status";  //入库状态
    /**
     * The nested DataStauts enum carries this field's codes. Its code set has gaps ("6" to "8" and
     * "10" are absent), so those values resolve to null.
     */
    public static final String DATA_STAUTS = "eafc_data_stauts";  //凭证状态
    public static final String FEXPIRE_TIME = "eafc_fexpire_time";  //过期时间
    public static final String TRANSFER_TIME = "eafc_transfer_time";  //移交时间
    public static final String TRANSFER_STATUS = "eafc_transfer_status";  //移交状态
    /**
     * The nested EntityStatus enum carries codes "1" and "2" for this field.
     */
    public static final String ENTITY_STATUS = "eafc_entity_status";  //载体类型
    public static final String UNIQUEID = "eafc_uniqueid";  //唯一标识符
    public static final String BOOK_TYPE = "eafc_book_type";  //凭证类型
    public static final String ARCHIVE_USER = "eafc_archive_user";  //归档人员


    //文件分录
    public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
    /**
     * Entry keys are unqualified. In ALLPROPERTY each is prefixed with the entry key and a dot, so
     * "eafc_filetype" is listed as "eafc_entryfile.eafc_filetype". HEADPROPERTY leaves out all
     * entry keys.
     */
    public static final String ENTRYFILE_FILETYPE = "eafc_filetype";  //文件类型
    public static final String ENTRYFILE_FILENAME = "eafc_filename";  //文件名称
    public static final String ENTRYFILE_FILEURL = "eafc_fileurl";  //文件地址
    public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";  //文件创建时间
    public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";  //文件更新时间
    public static final String ENTRYFILE_SIGN = "eafc_sign";  //标识
    /**
     * A decimal field whose label gives the unit as KB.
     */
    public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";  //文件大小(KB)
    public static final String ENTRYFILE_FILEHASH = "eafc_filehash";  //摘要值
    public static final String ENTRYFILE_CODE = "eafc_code";  //编码
    public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";  //文件id
    public static final String ENTRYFILE_FILE_ORDER = "eafc_file_order";  //文件排序
    /**
     * The nested FileSource enum carries codes "1" and "2" for this field.
     */
    public static final String ENTRYFILE_FILE_SOURCE = "eafc_file_source";  //文件来源
    /**
     * The nested ScanType enum carries codes "0", "1" and "2" for this field; "0" is a valid code
     * here.
     */
    public static final String ENTRYFILE_SCAN_TYPE = "eafc_scan_type";  //扫描类型
    /**
     * These four entry keys use the "fpy_" prefix instead of "eafc_". ALLPROPERTY still qualifies
     * them with the entry key, for example "eafc_entryfile.fpy_collect_type".
     */
    public static final String ENTRYFILE_FPY_COLLECT_TYPE = "fpy_collect_type";  //影像采集方式
    public static final String ENTRYFILE_FPY_FILE_CREATER = "fpy_file_creater";  //文件生成方
    public static final String ENTRYFILE_FPY_ROTATION_ANGLE = "fpy_rotation_angle";  //旋转角度
    public static final String ENTRYFILE_FPY_FILE_LABEL = "fpy_file_label";  //文件标签

    //案卷
    public static final String BASEDATAFIELD = "eafc_basedatafield";  //基础资料字段
    /**
     * The nested CheckStatus enum has five codes, "1" to "5". Codes "4" and "5" repeat "2" and "3"
     * with a no-display qualifier in their text.
     */
    public static final String CHECK_STATUS = "eafc_check_status";  //占用状态
    public static final String FILE_CODE = "eafc_file_code";  //文件编号
    public static final String FILE_SIGN = "eafc_file_sign";  //文件标识
    public static final String PERIOD = "eafc_period";  //年度
    public static final String ARCHIVE_TIME = "eafc_archive_time";  //归档时间
    public static final String UPDATE_TIME = "eafc_update_time";  //更新时间
    public static final String BUSINESS = "eafc_business";  //业务
    public static final String VOLUME = "eafc_volume";  //卷
    /**
     * The nested EncryptType enum carries codes "1" to "4" for this field.
     */
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";  //涉密类型
    public static final String FILE_WAY = "eafc_file_way";  //文件方式
    public static final String FILECOUNT = "eafc_filecount";  //独立文件数
    public static final String PAGECOUNT = "eafc_pagecount";  //总页数(页)
    public static final String BOX_NO = "eafc_box_no";  //盒号
    public static final String DUTY_USER = "eafc_duty_user";  //责任人
    public static final String OPEN_LOG = "eafc_open_log";  //开放日志
    public static final String DESC = "eafc_desc";  //描述
    /**
     * The nested StoragePeriod enum carries codes "1" to "3" for this field; "3" is labelled 永久,
     * not a number of years.
     */
    public static final String STORAGE_PERIOD = "eafc_storage_period";  //保管期限
    public static final String REGISTER_TIME = "eafc_register_time";  //移交登记时间
    public static final String REGISTER = "eafc_register";  //移交人
    public static final String RELATION = "eafc_relation";  //关系
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid"; //卷标识
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";  //序列号
    public static final String SUBJECTWORD = "eafc_subjectword";  //主题词
    public static final String BOOK_RELATIONID = "eafc_book_relationid";  //册标识
    public static final String VOLUME_TYPE = "eafc_volume_type";  //案卷分割类型
    /**
     * Read with the FileStatus enum: code "1" is 已装盒 and "3" is 未装盒. BOX_STATUS uses BoxStatus,
     * where the same two codes mean the opposite, so a code must be decoded by the enum of its own
     * field.
     */
    public static final String FILE_STATUS = "eafc_file_status";  //装盒状态
    public static final String CHECK_RESULT = "eafc_check_result";  //排序检查结果
    public static final String VOLCHECK_STATUS = "eafc_volcheck_status";  //案卷检测状态
    public static final String VOLCHECK_RESULT = "eafc_volcheck_result";  //案卷检查结果
    /**
     * Read with the BoxStatus enum: code "1" is 未装盒 and "3" is 已装盒, the reverse of FileStatus for
     * FILE_STATUS.
     */
    public static final String BOX_STATUS = "eafc_box_status";  //虚拟装盒状态
    /**
     * The nested InspectStatus enum uses "0" for failed, "1" for passed, "2" for not checked and
     * "3" for in progress.
     */
    public static final String INSPECT_STATUS = "eafc_inspect_status";  //检测状态
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";  //检查详情
    public static final String REMOVE_REASON = "eafc_remove_reason";  //移除原因
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";  //移除标识
    public static final String SOURCE_SYSTEM = "eafc_source_system";  //来源系统
    public static final String ARC_YEAR = "eafc_arc_year";            //会计年度
    /**
     * The nested ArcMonth enum stores months as unpadded text "1" to "12", so "01" does not
     * resolve.
     */
    public static final String ARC_MONTH = "eafc_arc_month";           //会计月份
    public static final String ATTACHMENT_COUNT = "eafc_attachment_count";   //附件数量
    /**
     * The nested SignStatus enum carries codes "0", "1" and "2" for this field.
     */
    public static final String SIGN_STATUS = "eafc_sign_status";     //签收状态
    public static final String BOX = "eafc_box";    //案卷盒
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";  //货位
    public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";   //旧卷标识
    public static final String ARCORG = "eafc_arcorg";   //立卷单位
    /**
     * A separate key from PERIOD, although both carry the label 年度. Both keys appear in both
     * property lists.
     */
    public static final String PERIOD_NEW = "eafc_period_new";   //年度
    public static final String GENERAL_ORG = "eafc_general_org";   //总公司

    //影像工厂
    public static final String FPY_STORAGE_STATUS = "fpy_storage_status";   //影像工厂入库状态

    //银行回单
    public static final String BANK_NO = "eafc_bank_no";   //银行单据号
    /**
     * From here the keys are declared "final static", which Java treats the same as "static
     * final".
     */
    public final static String PAYEENAME = "eafc_payeename";   //收款人名称
    public final static String PAYEEACCOUNT = "eafc_payeeaccount";   //收款人账号
    public final static String PAYEEBANK = "eafc_payeebank";   //收款人银行
    public final static String PAYMENTNAME = "eafc_paymentname";   //付款人名称
    public final static String PAYMENTACCOUNT= "eafc_paymentaccount";   //付款人账号
    public final static String PAYMENTBANK = "eafc_paymentbank";   //付款人银行
    public final static String TRADEDATE = "eafc_tradedate";   //交易日期
    public final static String TRADETYPE = "eafc_tradetype";   //交易类型
    public final static String CURRENCYFIELD = "eafc_currencyfield";   //币别
    public final static String AMOUNT = "eafc_amount";   //金额
    public final static String ABSTRACT = "eafc_abstract";   //摘要
    public final static String TRADEID = "eafc_tradeid";   //交易流水号
    public final static String CREDITCODE = "eafc_creditcode";   //信用证号
    /**
     * The nested Delete enum carries codes "0", "1" and "2" for this field.
     */
    public final static String DELETE = "eafc_delete";   //是否可删除
    /**
     * The stored key string repeats the prefix, as "eafc_eafc_import_format". Refer to it through
     * this constant rather than by prepending "eafc_" to a shorter name.
     */
    public final static String EAFC_IMPORT_FORMAT = "eafc_eafc_import_format";   //导入格式
    /**
     * A separate key from TRADEDATE, with its own entry in both lists; the label says it is the
     * trade date used for the workbench display.
     */
    public final static String TRADEDATE_DATE = "eafc_tradedate_date";   //交易日期(工作台展示)
    public final static String FPY_RECOGNITION_TYPE = "fpy_recognition_type";   //影像识别方式
    /**
     * Has no label comment, but, like every header key from ID down, it is included in both
     * property lists.
     */
    public static final String ISREL_VOUCHER = "eafc_isrel_voucher";
    /**
     * The last key in both lists that follow. ALLPROPERTY joins every header key, the entry id and
     * all entry keys with commas, with no spaces. Its start is "id,billno,billstatus,...", and the
     * entry part reads "eafc_entryfile.id,eafc_entryfile.eafc_filetype,...". HEADPROPERTY is the
     * same sequence with every "eafc_entryfile." item removed. A new key reaches neither list
     * unless it is added to the concatenation by hand.
     */
    public static final String FPY_REL_ARCHIVEENT = "fpy_rel_archiveent";   //关联档案分录
    //全属性列表
    public static final String ALLPROPERTY = ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR + "," + MODIFIER + "," + AUDITOR + "," + AUDITDATE + "," + MODIFYTIME + "," +
            CREATETIME + "," + ORG + "," + BATCHNUM + "," + ARCHIVENUM + "," + STOCK_STATUS + "," + DATA_STAUTS + "," + FEXPIRE_TIME + "," + TRANSFER_TIME + "," +
            TRANSFER_STATUS + "," + ENTITY_STATUS + "," + UNIQUEID + "," + BOOK_TYPE + "," + ARCHIVE_USER + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + "id" + "," +
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILETYPE + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILENAME + "," +
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILEURL + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_CREATETIME + "," +
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_UPDATETIME + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_SIGN + "," +
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_DECIMALFIELD + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILEHASH + "," +
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_CODE + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_DOC_FILEFD + "," +
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_ORDER + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_SOURCE + "," +
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_SCAN_TYPE + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FPY_COLLECT_TYPE + "," +
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FPY_FILE_CREATER + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FPY_ROTATION_ANGLE + "," +
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FPY_FILE_LABEL + "," + BASEDATAFIELD + "," + CHECK_STATUS + "," + FILE_CODE + "," + FILE_SIGN + "," +
            PERIOD + "," + ARCHIVE_TIME + "," + UPDATE_TIME + "," + BUSINESS + "," + VOLUME + "," + ENCRYPT_TYPE + "," + FILE_WAY + "," + FILECOUNT + "," +
            PAGECOUNT + "," + BOX_NO + "," + DUTY_USER + "," + OPEN_LOG + "," + DESC + "," + STORAGE_PERIOD + "," + REGISTER_TIME + "," + REGISTER + "," + RELATION + "," +
            VOLUME_RELATIONID + "," + VOLUME_SERIAL_NO + "," + SUBJECTWORD + "," + BOOK_RELATIONID + "," + VOLUME_TYPE + "," + FILE_STATUS + "," + CHECK_RESULT + "," +
            VOLCHECK_STATUS + "," + VOLCHECK_RESULT + "," + BOX_STATUS + "," + INSPECT_STATUS + "," + INSPECT_DETAIL + "," + REMOVE_REASON + "," + REMOVE_SYMBOL + "," +
            SOURCE_SYSTEM + "," + ARC_YEAR + "," + ARC_MONTH + "," + ATTACHMENT_COUNT + "," + SIGN_STATUS + "," + BOX + "," + SHELF_LOCATION_OBJ + "," +
            VOLUME_OLDRELID + "," + ARCORG + "," + PERIOD_NEW + "," + GENERAL_ORG + "," + FPY_STORAGE_STATUS + "," + BANK_NO + "," + PAYEENAME + "," +
            PAYEEACCOUNT + "," + PAYEEBANK + "," + PAYMENTNAME + "," + PAYMENTACCOUNT + "," + PAYMENTBANK + "," + TRADEDATE + "," + TRADETYPE + "," +
            CURRENCYFIELD + "," + AMOUNT + "," + ABSTRACT + "," + TRADEID + "," + CREDITCODE + "," + DELETE + "," + EAFC_IMPORT_FORMAT + "," + TRADEDATE_DATE + "," +
            FPY_RECOGNITION_TYPE +","+ ISREL_VOUCHER +","+ FPY_REL_ARCHIVEENT ;

    //头部属性列表
    public static final String HEADPROPERTY = ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR + "," + MODIFIER + "," + AUDITOR + "," + AUDITDATE + "," + MODIFYTIME + "," +
            CREATETIME + "," + ORG + "," + BATCHNUM + "," + ARCHIVENUM + "," + STOCK_STATUS + "," + DATA_STAUTS + "," + FEXPIRE_TIME + "," + TRANSFER_TIME + "," +
            TRANSFER_STATUS + "," + ENTITY_STATUS + "," + UNIQUEID + "," + BOOK_TYPE + "," + ARCHIVE_USER + "," +
            BASEDATAFIELD + "," + CHECK_STATUS + "," + FILE_CODE + "," + FILE_SIGN + "," +
            PERIOD + "," + ARCHIVE_TIME + "," + UPDATE_TIME + "," + BUSINESS + "," + VOLUME + "," + ENCRYPT_TYPE + "," + FILE_WAY + "," + FILECOUNT + "," +
            PAGECOUNT + "," + BOX_NO + "," + DUTY_USER + "," + OPEN_LOG + "," + DESC + "," + STORAGE_PERIOD + "," + REGISTER_TIME + "," + REGISTER + "," + RELATION + "," +
            VOLUME_RELATIONID + "," + VOLUME_SERIAL_NO + "," + SUBJECTWORD + "," + BOOK_RELATIONID + "," + VOLUME_TYPE + "," + FILE_STATUS + "," + CHECK_RESULT + "," +
            VOLCHECK_STATUS + "," + VOLCHECK_RESULT + "," + BOX_STATUS + "," + INSPECT_STATUS + "," + INSPECT_DETAIL + "," + REMOVE_REASON + "," + REMOVE_SYMBOL + "," +
            SOURCE_SYSTEM + "," + ARC_YEAR + "," + ARC_MONTH + "," + ATTACHMENT_COUNT + "," + SIGN_STATUS + "," + BOX + "," + SHELF_LOCATION_OBJ + "," +
            VOLUME_OLDRELID + "," + ARCORG + "," + PERIOD_NEW + "," + GENERAL_ORG + "," + FPY_STORAGE_STATUS + "," + BANK_NO + "," + PAYEENAME + "," +
            PAYEEACCOUNT + "," + PAYEEBANK + "," + PAYMENTNAME + "," + PAYMENTACCOUNT + "," + PAYMENTBANK + "," + TRADEDATE + "," + TRADETYPE + "," +
            CURRENCYFIELD + "," + AMOUNT + "," + ABSTRACT + "," + TRADEID + "," + CREDITCODE + "," + DELETE + "," + EAFC_IMPORT_FORMAT + "," + TRADEDATE_DATE +","+
            FPY_RECOGNITION_TYPE +","+ ISREL_VOUCHER +","+ FPY_REL_ARCHIVEENT ;

    //单据状态
    public enum Billstatus {
        /**
         * Each constant pairs a display text from ResManager.loadKDString (default text, resource
         * key, module "eafc-base") with the stored code. Here the codes are the letters "A", "B"
         * and "C", while the other enums in this class use digit strings.
         */
        VAR_A(ResManager.loadKDString("暂存", "EafcBankReceiptConstant_0", "eafc-base"), "A"),
        VAR_B(ResManager.loadKDString("已提交", "EafcBankReceiptConstant_1", "eafc-base"), "B"),
        VAR_C(ResManager.loadKDString("已审核", "EafcBankReceiptConstant_2", "eafc-base"), "C");

        /**
         * Set only by the constructor when the enum class initializes, and no setter exists. The
         * text fetched then is the one getName returns from that point on.
         */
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
         * Scans values() in declaration order and returns the first constant whose code equals the
         * argument exactly, or null. A null argument returns null without throwing, because equals
         * is called on the constant's non-null code. "C" gives VAR_C, but "c" or "D" gives null,
         * so callers must check for null before calling getName.
         */
        public static Billstatus getEnumByValue(String value) {
            // values() returns a fresh copy of the constants array on every call, so each lookup
            // allocates one small array.
            Billstatus[] tmpEnums = values();
            for (Billstatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //入库状态
    public enum StockStatus {
        /**
         * The resource keys _3 and _4 are also used by FpyStorageStatus with the same codes, so
         * both enums show the same text for "1" and "2".
         */
        VAR_1(ResManager.loadKDString("未出库", "EafcBankReceiptConstant_3", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("已出库", "EafcBankReceiptConstant_4", "eafc-base"), "2");

        private String name;
        private String value;

        StockStatus(String name, String value) {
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
         * Same exact-match scan: "1" gives VAR_1, while "0" or " 1" gives null.
         */
        public static StockStatus getEnumByValue(String value) {
            StockStatus[] tmpEnums = values();
            for (StockStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //凭证状态
    public enum DataStauts {
        /**
         * Codes run "1" to "5", then "9", "11" and "12". A lookup of "6" walks all eight constants
         * and returns null.
         */
        VAR_1(ResManager.loadKDString("待匹配", "EafcBankReceiptConstant_5", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("待组卷", "EafcBankReceiptConstant_6", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("待归档", "EafcBankReceiptConstant_7", "eafc-base"), "3"),
        VAR_4(ResManager.loadKDString("归档中", "EafcBankReceiptConstant_8", "eafc-base"), "4"),
        VAR_5(ResManager.loadKDString("已归档", "EafcBankReceiptConstant_9", "eafc-base"), "5"),
        VAR_9(ResManager.loadKDString("被移除", "EafcBankReceiptConstant_10", "eafc-base"), "9"),
        VAR_11(ResManager.loadKDString("异常", "EafcBankReceiptConstant_11", "eafc-base"), "11"),
        VAR_12(ResManager.loadKDString("已接收", "EafcBankReceiptConstant_12", "eafc-base"), "12");

        private String name;
        private String value;

        DataStauts(String name, String value) {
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
         * Matches on text, not number, so "11" finds VAR_11, while "011" and the integer 11
         * converted by any other format do not.
         */
        public static DataStauts getEnumByValue(String value) {
            DataStauts[] tmpEnums = values();
            for (DataStauts tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //移交状态
    public enum TransferStatus {
        /**
         * Codes "1" and "2"; any other value, including an empty string, resolves to null.
         */
        VAR_1(ResManager.loadKDString("未移交", "EafcBankReceiptConstant_13", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("已移交", "EafcBankReceiptConstant_14", "eafc-base"), "2");

        private String name;
        private String value;

        TransferStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static TransferStatus getEnumByValue(String value) {
            TransferStatus[] tmpEnums = values();
            for (TransferStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //载体类型
    public enum EntityStatus {
        /**
         * Codes "1" and "2"; "2" is labelled 电子+纸质.
         */
        VAR_1(ResManager.loadKDString("电子", "EafcBankReceiptConstant_15", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("电子+纸质", "EafcBankReceiptConstant_16", "eafc-base"), "2");

        private String name;
        private String value;

        EntityStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static EntityStatus getEnumByValue(String value) {
            EntityStatus[] tmpEnums = values();
            for (EntityStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //文件来源
    public enum FileSource {
        /**
         * Codes "1" and "2" distinguish the two sources named in the display texts.
         */
        VAR_1(ResManager.loadKDString("星瀚影像", "EafcBankReceiptConstant_17", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("aws影像", "EafcBankReceiptConstant_18", "eafc-base"), "2");

        private String name;
        private String value;

        FileSource(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static FileSource getEnumByValue(String value) {
            FileSource[] tmpEnums = values();
            for (FileSource tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //扫描类型
    public enum ScanType {
        /**
         * The codes start at "0", unlike most enums here; "0" resolves to VAR_0 and "3" resolves
         * to null.
         */
        VAR_0(ResManager.loadKDString("封面", "EafcBankReceiptConstant_19", "eafc-base"), "0"),
        VAR_1(ResManager.loadKDString("发票", "EafcBankReceiptConstant_20", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("附件", "EafcBankReceiptConstant_21", "eafc-base"), "2");

        private String name;
        private String value;

        ScanType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static ScanType getEnumByValue(String value) {
            ScanType[] tmpEnums = values();
            for (ScanType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //影像工厂采集方式
    public enum FpyCollectType {
        /**
         * Codes "1" and "2", labelled 在线 and 手工.
         */
        VAR_1(ResManager.loadKDString("在线", "EafcBankReceiptConstant_22", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("手工", "EafcBankReceiptConstant_23", "eafc-base"), "2");

        private String name;
        private String value;

        FpyCollectType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static FpyCollectType getEnumByValue(String value) {
            FpyCollectType[] tmpEnums = values();
            for (FpyCollectType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //占用状态
    public enum CheckStatus {
        /**
         * Five codes, "1" to "5". Looking up "5" checks all five constants before matching the
         * last.
         */
        VAR_1(ResManager.loadKDString("未占用", "EafcBankReceiptConstant_24", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("已占用", "EafcBankReceiptConstant_25", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("占用超时", "EafcBankReceiptConstant_26", "eafc-base"), "3"),
        VAR_4(ResManager.loadKDString("已占用（不展示数据）", "EafcBankReceiptConstant_27", "eafc-base"), "4"),
        VAR_5(ResManager.loadKDString("占用超时（不展示数据）", "EafcBankReceiptConstant_28", "eafc-base"), "5");

        private String name;
        private String value;

        CheckStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static CheckStatus getEnumByValue(String value) {
            CheckStatus[] tmpEnums = values();
            for (CheckStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //涉密类型
    public enum EncryptType {
        /**
         * Codes "1" to "4", in rising order of secrecy by their texts.
         */
        VAR_1(ResManager.loadKDString("公开", "EafcBankReceiptConstant_29", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("秘密", "EafcBankReceiptConstant_30", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("机密", "EafcBankReceiptConstant_31", "eafc-base"), "3"),
        VAR_4(ResManager.loadKDString("绝密", "EafcBankReceiptConstant_32", "eafc-base"), "4");

        private String name;
        private String value;

        EncryptType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static EncryptType getEnumByValue(String value) {
            EncryptType[] tmpEnums = values();
            for (EncryptType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //文件方式
    public enum FileWay {
        /**
         * Codes "1" to "3", labelled 散文件, 组合文件 and 复合文件.
         */
        VAR_1(ResManager.loadKDString("散文件", "EafcBankReceiptConstant_33", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("组合文件", "EafcBankReceiptConstant_34", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("复合文件", "EafcBankReceiptConstant_35", "eafc-base"), "3");

        private String name;
        private String value;

        FileWay(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static FileWay getEnumByValue(String value) {
            FileWay[] tmpEnums = values();
            for (FileWay tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //开放日志
    public enum OpenLog {
        /**
         * Codes "1" to "3"; "3" is labelled 延期开放.
         */
        VAR_1(ResManager.loadKDString("开放", "EafcBankReceiptConstant_36", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("控制", "EafcBankReceiptConstant_37", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("延期开放", "EafcBankReceiptConstant_38", "eafc-base"), "3");

        private String name;
        private String value;

        OpenLog(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static OpenLog getEnumByValue(String value) {
            OpenLog[] tmpEnums = values();
            for (OpenLog tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //保管期限
    public enum StoragePeriod {
        /**
         * Codes "1" to "3". The code is an index, not the number of years: "2" maps to the text
         * 30年.
         */
        VAR_1(ResManager.loadKDString("10年", "EafcBankReceiptConstant_39", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("30年", "EafcBankReceiptConstant_40", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("永久", "EafcBankReceiptConstant_41", "eafc-base"), "3");

        private String name;
        private String value;

        StoragePeriod(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static StoragePeriod getEnumByValue(String value) {
            StoragePeriod[] tmpEnums = values();
            for (StoragePeriod tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //案卷分割类型
    public enum VolumeType {
        /**
         * Codes "1" and "2", labelled 自动 and 手动.
         */
        VAR_1(ResManager.loadKDString("自动", "EafcBankReceiptConstant_42", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("手动", "EafcBankReceiptConstant_43", "eafc-base"), "2");

        private String name;
        private String value;

        VolumeType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static VolumeType getEnumByValue(String value) {
            VolumeType[] tmpEnums = values();
            for (VolumeType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //装盒状态
    public enum FileStatus {
        /**
         * Shares the resource keys _44, _45 and _46 with BoxStatus but assigns them to different
         * codes: here "1" is 已装盒 and "3" is 未装盒.
         */
        VAR_1(ResManager.loadKDString("已装盒", "EafcBankReceiptConstant_44", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("虚拟装盒", "EafcBankReceiptConstant_45", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("未装盒", "EafcBankReceiptConstant_46", "eafc-base"), "3");

        private String name;
        private String value;

        FileStatus(String name, String value) {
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
         * Resolving "1" here gives the 已装盒 constant; the same "1" passed to
         * BoxStatus.getEnumByValue gives 未装盒.
         */
        public static FileStatus getEnumByValue(String value) {
            FileStatus[] tmpEnums = values();
            for (FileStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //案卷检测状态
    public enum VolcheckStatus {
        /**
         * Codes "1" and "2", labelled 通过 and 不通过.
         */
        VAR_1(ResManager.loadKDString("通过", "EafcBankReceiptConstant_47", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("不通过", "EafcBankReceiptConstant_48", "eafc-base"), "2");

        private String name;
        private String value;

        VolcheckStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static VolcheckStatus getEnumByValue(String value) {
            VolcheckStatus[] tmpEnums = values();
            for (VolcheckStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //虚拟装盒装盒状态
    public enum BoxStatus {
        /**
         * The reverse of FileStatus for the outer codes: "1" is 未装盒, "2" is 虚拟装盒 and "3" is 已装盒.
         * Only "2" means the same in both enums.
         */
        VAR_1(ResManager.loadKDString("未装盒", "EafcBankReceiptConstant_46", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("虚拟装盒", "EafcBankReceiptConstant_45", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("已装盒", "EafcBankReceiptConstant_44", "eafc-base"), "3");

        private String name;
        private String value;

        BoxStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static BoxStatus getEnumByValue(String value) {
            BoxStatus[] tmpEnums = values();
            for (BoxStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //检测状态
    public enum InspectStatus {
        /**
         * The codes start at "0". The last two constants use resource keys with an "is" suffix
         * (_is2, _is3), not the running number used elsewhere.
         */
        VAR_0(ResManager.loadKDString("检测不通过", "EafcBankReceiptConstant_49", "eafc-base"), "0"),
        VAR_1(ResManager.loadKDString("检测通过", "EafcBankReceiptConstant_50", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("未检测", "EafcBankReceiptConstant_is2", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("检测中", "EafcBankReceiptConstant_is3", "eafc-base"), "3");

        private String name;
        private String value;

        InspectStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static InspectStatus getEnumByValue(String value) {
            InspectStatus[] tmpEnums = values();
            for (InspectStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //会计月份
    public enum ArcMonth {
        /**
         * Twelve constants whose codes are the unpadded month numbers "1" to "12".
         */
        VAR_1(ResManager.loadKDString("1月", "EafcBankReceiptConstant_51", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("2月", "EafcBankReceiptConstant_52", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("3月", "EafcBankReceiptConstant_53", "eafc-base"), "3"),
        VAR_4(ResManager.loadKDString("4月", "EafcBankReceiptConstant_54", "eafc-base"), "4"),
        VAR_5(ResManager.loadKDString("5月", "EafcBankReceiptConstant_55", "eafc-base"), "5"),
        VAR_6(ResManager.loadKDString("6月", "EafcBankReceiptConstant_56", "eafc-base"), "6"),
        VAR_7(ResManager.loadKDString("7月", "EafcBankReceiptConstant_57", "eafc-base"), "7"),
        VAR_8(ResManager.loadKDString("8月", "EafcBankReceiptConstant_58", "eafc-base"), "8"),
        VAR_9(ResManager.loadKDString("9月", "EafcBankReceiptConstant_59", "eafc-base"), "9"),
        VAR_10(ResManager.loadKDString("10月", "EafcBankReceiptConstant_60", "eafc-base"), "10"),
        VAR_11(ResManager.loadKDString("11月", "EafcBankReceiptConstant_61", "eafc-base"), "11"),
        VAR_12(ResManager.loadKDString("12月", "EafcBankReceiptConstant_62", "eafc-base"), "12");

        private String name;
        private String value;

        ArcMonth(String name, String value) {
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
         * "12" resolves to VAR_12 after scanning all twelve constants, while "0", "13" or "01"
         * return null.
         */
        public static ArcMonth getEnumByValue(String value) {
            ArcMonth[] tmpEnums = values();
            for (ArcMonth tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //签收状态
    public enum SignStatus {
        /**
         * Codes "0", "1" and "2", labelled 待签收, 已签收 and 无需签收.
         */
        VAR_0(ResManager.loadKDString("待签收", "EafcBankReceiptConstant_63", "eafc-base"), "0"),
        VAR_1(ResManager.loadKDString("已签收", "EafcBankReceiptConstant_64", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("无需签收", "EafcBankReceiptConstant_65", "eafc-base"), "2");

        private String name;
        private String value;

        SignStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static SignStatus getEnumByValue(String value) {
            SignStatus[] tmpEnums = values();
            for (SignStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //影像工厂入库状态
    public enum FpyStorageStatus {
        /**
         * Reuses StockStatus's resource keys and codes, so "1" and "2" produce the same texts as
         * in StockStatus.
         */
        VAR_1(ResManager.loadKDString("未出库", "EafcBankReceiptConstant_3", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("已出库", "EafcBankReceiptConstant_4", "eafc-base"), "2");

        private String name;
        private String value;

        FpyStorageStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static FpyStorageStatus getEnumByValue(String value) {
            FpyStorageStatus[] tmpEnums = values();
            for (FpyStorageStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //是否可删除
    public enum Delete {
        /**
         * Codes "0", "1" and "2"; "2" is labelled 待提交.
         */
        VAR_0(ResManager.loadKDString("不可用", "EafcBankReceiptConstant_66", "eafc-base"), "0"),
        VAR_1(ResManager.loadKDString("可用", "EafcBankReceiptConstant_67", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("待提交", "EafcBankReceiptConstant_68", "eafc-base"), "2");

        private String name;
        private String value;

        Delete(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static Delete getEnumByValue(String value) {
            Delete[] tmpEnums = values();
            for (Delete tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //导入格式
    public enum EafcImportFormat {
        /**
         * Codes "1" and "2" select single-page or multi-page PDF import, per their texts.
         */
        VAR_1(ResManager.loadKDString("单页PDF文件导入", "EafcBankReceiptConstant_69", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("多页PDF文件导入", "EafcBankReceiptConstant_70", "eafc-base"), "2");

        private String name;
        private String value;

        EafcImportFormat(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static EafcImportFormat getEnumByValue(String value) {
            EafcImportFormat[] tmpEnums = values();
            for (EafcImportFormat tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //影像识别方式
    public enum FpyRecognitionType {
        VAR_1(ResManager.loadKDString("研究院", "EafcBankReceiptConstant_71", "eafc-base"), "1"),
        /**
         * Its display text is the fixed literal given here, not loaded through ResManager, so it
         * is the same in every context. VAR_1's text is loaded like the others.
         */
        VAR_2("AWS", "2");

        private String name;
        private String value;

        FpyRecognitionType(String name, String value) {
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
         * Exact-match scan as in the other enums: "2" gives VAR_2, and any value other than "1" or
         * "2" gives null.
         */
        public static FpyRecognitionType getEnumByValue(String value) {
            FpyRecognitionType[] tmpEnums = values();
            for (FpyRecognitionType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
}
