/*
 * Defines the field keys and code tables for the form entity "fpy_custom_catebus". The keys cover
 * header fields and the rows of the "eafc_entryfile" entry, and each enum pairs a stored code with
 * a localized label. DT asks EntityMetadataCache for the entity's DynamicObjectType when the outer
 * class is initialized, which happens the first time DT is read. The String keys are compile-time
 * constants that callers inline without triggering that lookup, and the nested enums initialize on
 * their own. ALLPROPERTY lists the header keys plus every entry key prefixed with
 * "eafc_entryfile.", while HEADPROPERTY leaves the entry keys out. Both lists are literal text,
 * not built from the key constants, so renaming a key means editing them too.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * 档案数据库属性类。FpyCustomCatebusConstant
 **/
public class FpyCustomCatebusConstant {

    /**
     * 单据对象
     */
    public static final String FORMBILLID = "fpy_custom_catebus";
    /**
     * 动态对象类型
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);//单据

    /**
     * 单据 ID
     */
    public static final String ID = "id";
    /**
     * 表名
     */
    public static final String TABLE_NAME = "tk_" + FORMBILLID;
    /**
     * 单据编号
     */
    public static final String BILLNO = "billno";
    /**
     * 审核状态
     */
    public static final String BILLSTATUS = "billstatus";
    /**
     * 创建人
     */
    public static final String CREATOR = "creator";
    /**
     * 最后修改人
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
     * 所属组织
     */
    public static final String ORG = "org";
    /**
     * 批次号
     */
    public static final String BATCHNUM = "eafc_batchnum";
    /**
     * 档号
     */
    public static final String ARCHIVENUM = "eafc_archivenum";
    /**
     * 出库状态
     */
    public static final String STOCK_STATUS = "eafc_stock_status";
    /**
     * 档案状态
     */
    public static final String DATA_STAUTS = "eafc_data_stauts";
    /**
     * 消息过期时间
     */
    public static final String FEXPIRE_TIME = "eafc_fexpire_time";
    /**
     * 归档移交时间
     */
    public static final String TRANSFER_TIME = "eafc_transfer_time";
    /**
     * 归档移交状态
     */
    public static final String TRANSFER_STATUS = "eafc_transfer_status";
    /**
     * 载体状态
     */
    public static final String ENTITY_STATUS = "eafc_entity_status";
    /**
     * 唯一编号整包
     */
    public static final String UNIQUEID = "eafc_uniqueid";
    /**
     * 簿册类型
     */
    public static final String BOOK_TYPE = "eafc_book_type";
    /**
     * 归档人员
     */
    public static final String ARCHIVE_USER = "eafc_archive_user";
    /**
     * entryFile entryEntity Key
     **/
    public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
    /**
     * entryFile filetype Key
     **/
    public static final String ENTRYFILE_FILETYPE = "eafc_filetype";
    /**
     * entryFile filename Key
     **/
    public static final String ENTRYFILE_FILENAME = "eafc_filename";
    /**
     * entryFile fileurl Key
     **/
    public static final String ENTRYFILE_FILEURL = "eafc_fileurl";
    /**
     * entryFile file_createtime Key
     **/
    public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";
    /**
     * entryFile file_updatetime Key
     **/
    public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";
    /**
     * entryFile sign Key
     **/
    public static final String ENTRYFILE_SIGN = "eafc_sign";
    /**
     * entryFile decimalfield Key
     **/
    public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";
    /**
     * entryFile filehash Key
     **/
    public static final String ENTRYFILE_FILEHASH = "eafc_filehash";
    /**
     * entryFile code Key
     **/
    public static final String ENTRYFILE_CODE = "eafc_code";
    /**
     * entryFile doc_filefd Key
     **/
    public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";
    /**
     * entryFile file_order Key
     **/
    public static final String ENTRYFILE_FILE_ORDER = "eafc_file_order";
    /**
     * entryFile file_source Key
     **/
    public static final String ENTRYFILE_FILE_SOURCE = "eafc_file_source";
    /**
     * entryFile scan_type Key
     **/
    public static final String ENTRYFILE_SCAN_TYPE = "eafc_scan_type";
    /**
     * basedatafield
     **/
    public static final String BASEDATAFIELD = "eafc_basedatafield";
    /**
     * 锁定状态
     **/
    public static final String CHECK_STATUS = "eafc_check_status";
    /**
     * 档案编制号
     **/
    public static final String FILE_CODE = "eafc_file_code";
    /**
     * 签收状态
     **/
    public static final String FILE_SIGN = "eafc_file_sign";
    /**
     * 保管期限
     **/
    public static final String PERIOD = "eafc_period";
    /**
     * 归档日期
     **/
    public static final String ARCHIVE_TIME = "eafc_archive_time";
    /**
     * 更新时间
     **/
    public static final String UPDATE_TIME = "eafc_update_time";
    /**
     * 企业归档营业执照统一代码
     **/
    public static final String BUSINESS = "eafc_business";
    /**
     * 卷内
     **/
    public static final String VOLUME = "eafc_volume";
    /**
     * 密级
     **/
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
    /**
     * 系统归档文件方式
     **/
    public static final String FILE_WAY = "eafc_file_way";
    /**
     * 文件数量
     **/
    public static final String FILECOUNT = "eafc_filecount";
    /**
     * 页数
     **/
    public static final String PAGECOUNT = "eafc_pagecount";
    /**
     * 纸质档案盒编号
     **/
    public static final String BOX_NO = "eafc_box_no";
    /**
     * 责任人
     **/
    public static final String DUTY_USER = "eafc_duty_user";
    /**
     * 开放日志
     **/
    public static final String OPEN_LOG = "eafc_open_log";
    /**
     * 备注
     **/
    public static final String DESC = "eafc_desc";
    /**
     * 保管期限
     **/
    public static final String STORAGE_PERIOD = "eafc_storage_period";
    /**
     * 整理日期
     **/
    public static final String REGISTER_TIME = "eafc_register_time";
    /**
     * 整理人
     **/
    public static final String REGISTER = "eafc_register";
    /**
     * 恢复关联
     **/
    public static final String RELATION = "eafc_relation";
    /**
     * 唯一卷内ID
     **/
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid";
    /**
     * 卷内档号
     **/
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
    /**
     * 主题词
     **/
    public static final String SUBJECTWORD = "eafc_subjectword";
    /**
     * 唯一簿册ID
     **/
    public static final String BOOK_RELATIONID = "eafc_book_relationid";
    /**
     * 类型
     **/
    public static final String VOLUME_TYPE = "eafc_volume_type";
    /**
     * 装盒状态
     **/
    public static final String FILE_STATUS = "eafc_file_status";
    /**
     * 检测结果
     **/
    public static final String CHECK_RESULT = "eafc_check_result";
    /**
     * 卷内检测状态
     **/
    public static final String VOLCHECK_STATUS = "eafc_volcheck_status";
    /**
     * 卷内结果
     **/
    public static final String VOLCHECK_RESULT = "eafc_volcheck_result";
    /**
     * 属箱状态
     **/
    public static final String BOX_STATUS = "eafc_box_status";
    /**
     * 检验状态
     **/
    public static final String INSPECT_STATUS = "eafc_inspect_status";
    /**
     * 检验详情
     **/
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";
    /**
     * 移出理由
     **/
    public static final String REMOVE_REASON = "eafc_remove_reason";
    /**
     * 移出标记
     **/
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";
    /**
     * 数据来源系统
     **/
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    /**
     * 归档年
     **/
    public static final String ARC_YEAR = "eafc_arc_year";
    /**
     * 归档月
     **/
    public static final String ARC_MONTH = "eafc_arc_month";
    /**
     * 附件个数
     **/
    public static final String ATTACHMENT_COUNT = "eafc_attachment_count";
    /**
     * 移动签收状态
     **/
    public static final String SIGN_STATUS = "eafc_sign_status";
    /**
     * 档案盒
     **/
    public static final String BOX = "eafc_box";
    /**
     * 所属货位
     **/
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
    /**
     * 原唯一卷内ID
     **/
    public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";
    /**
     * 归档部门
     **/
    public static final String ARCORG = "eafc_arcorg";
    /**
     * 保管期限
     **/
    public static final String PERIOD_NEW = "eafc_period_new";
    /**
     * 产品线
     **/
    public static final String GENERAL_ORG = "eafc_general_org";
    /**
     * 出库状态
     **/
    public static final String FPY_STORAGE_STATUS = "fpy_storage_status";
    /**
     * 币种
     **/
    public static final String CURRENCY = "eafc_currency";
    /**
     * 金额
     **/
    public static final String AMOUNT = "eafc_amount";
    /**
     * 计划单编号
     **/
    public static final String EAFC_BILLNO = "eafc_billno";
    /**
     * 归档对象名称
     **/
    public static final String BILLNAME = "eafc_billname";

    /**
     * 所有属性
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_entryfile.eafc_file_order,eafc_entryfile.eafc_file_source,eafc_entryfile.eafc_scan_type,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,eafc_currency,eafc_amount,eafc_billno,eafc_billname";
    /**
     * 表头属性
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,eafc_currency,eafc_amount,eafc_billno,eafc_billname";


    //单据状态
    public enum Billstatus {
        //暂存
        VAR_A(ResManager.loadKDString("暂存", "FpyCustomCatebusConstant_0", "eafc-base", new Object[0]), "A"),
        //已提交
        VAR_B(ResManager.loadKDString("已提交", "FpyCustomCatebusConstant_1", "eafc-base", new Object[0]), "B"),
        //已审核
        VAR_C(ResManager.loadKDString("已审核", "FpyCustomCatebusConstant_2", "eafc-base", new Object[0]), "C");

        /**
         * Localized label, resolved once per constant when this enum class initializes, because
         * loadKDString runs inside the constant's declaration. It is assigned only in the
         * constructor. It is separate from the built-in name(), which returns the identifier such
         * as VAR_A.
         */
        private String name;
        /**
         * Code held in the billstatus field: "A", "B" or "C". getEnumByValue matches on this exact
         * text, so each code must stay unique within the enum or the first declared constant would
         * hide the others.
         */
        private String value;

        /**
         * Enum constructors are implicitly private. Each constant passes its label first and its
         * code second; swapping them would make getEnumByValue compare against labels instead of
         * codes.
         */
        Billstatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the display label. For VAR_B it is the text loadKDString gave for key
         * FpyCustomCatebusConstant_1 in project eafc-base.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code to write into or compare with billstatus; VAR_C gives "C".
         */
        public String getValue() {
            return value;
        }

        /**
         * Maps a stored code back to its constant. valueOf works on identifiers instead, so
         * valueOf("C") throws IllegalArgumentException while getEnumByValue("C") returns VAR_C.
         */
        public static Billstatus getEnumByValue(String value) {
            // values() returns a new array of the constants in declaration order on each call, so
            // the scan checks VAR_A, then VAR_B, then VAR_C.
            Billstatus[] tmpEnums = values();
            for (Billstatus tmpEnum : tmpEnums) {
                // equals is called on the constant's non-null literal code, so a null argument
                // compares false instead of throwing. The match is exact and case-sensitive: "a"
                // or " A" find nothing.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Reached for null, empty or unknown input such as "D". Callers must test for null
            // before calling getName or getValue on the result.
            return null;
        }
    }

    //出库状态
    public enum StockStatus {
        //未出库
        VAR_1(ResManager.loadKDString("未出库", "FpyCustomCatebusConstant_3", "eafc-base", new Object[0]), "1"),
        //已出库
        VAR_2(ResManager.loadKDString("已出库", "FpyCustomCatebusConstant_4", "eafc-base", new Object[0]), "2");

        /**
         * Label for the stock status. Its resource keys FpyCustomCatebusConstant_3 and _4 are also
         * used by FpyStorageStatus, so changing that text changes both enums.
         */
        private String name;
        /**
         * Code held in eafc_stock_status: "1" for 未出库 and "2" for 已出库.
         */
        private String value;

        /**
         * Stores the label and code given by each constant, in that order, as in the other enums
         * of this class.
         */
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
         * Scans the two constants in order. getEnumByValue("2") returns VAR_2, while a padded "02"
         * or a number-typed value turned into "2.0" returns null, because only exact text matches.
         */
        public static StockStatus getEnumByValue(String value) {
            StockStatus[] tmpEnums = values();
            for (StockStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Null means the input was null or was a code other than "1" or "2".
            return null;
        }
    }

    //档案状态
    public enum DataStauts {
        //待匹配
        VAR_1(ResManager.loadKDString("待匹配", "FpyCustomCatebusConstant_5", "eafc-base", new Object[0]), "1"),
        //待组卷
        VAR_2(ResManager.loadKDString("待组卷", "FpyCustomCatebusConstant_6", "eafc-base", new Object[0]), "2"),
        //待归档
        VAR_3(ResManager.loadKDString("待归档", "FpyCustomCatebusConstant_7", "eafc-base", new Object[0]), "3"),
        //归档中
        VAR_4(ResManager.loadKDString("归档中", "FpyCustomCatebusConstant_8", "eafc-base", new Object[0]), "4"),
        //已归档
        VAR_5(ResManager.loadKDString("已归档", "FpyCustomCatebusConstant_9", "eafc-base", new Object[0]), "5"),
        //被移除
        VAR_9(ResManager.loadKDString("被移除", "FpyCustomCatebusConstant_10", "eafc-base", new Object[0]), "9"),
        //异常
        VAR_11(ResManager.loadKDString("异常", "FpyCustomCatebusConstant_11", "eafc-base", new Object[0]), "11"),
        //已接收
        VAR_12(ResManager.loadKDString("已接收", "FpyCustomCatebusConstant_12", "eafc-base", new Object[0]), "12");

        /**
         * Label for the archive status kept in eafc_data_stauts; the enum keeps that field's
         * spelling.
         */
        private String name;
        /**
         * The codes are not contiguous: "1" to "5", then "9", "11" and "12". Codes "6", "7", "8"
         * and "10" have no constant.
         */
        private String value;

        /**
         * Each constant's numeric suffix equals its code, e.g. VAR_9 carries "9", which keeps the
         * gaps visible in the identifiers.
         */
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
         * Trace for "11": VAR_1 is checked first and fails, because "1" does not equal "11". The
         * scan continues through VAR_9 and returns VAR_11. For "6" no constant matches and the
         * loop falls through to null.
         */
        public static DataStauts getEnumByValue(String value) {
            DataStauts[] tmpEnums = values();
            for (DataStauts tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Also reached for any gap code such as "10", so a null result does not tell whether
            // the field was empty or held an unlisted status.
            return null;
        }
    }

    //归档移交状态
    public enum TransferStatus {
        //未移交
        VAR_1(ResManager.loadKDString("未移交", "FpyCustomCatebusConstant_13", "eafc-base", new Object[0]), "1"),
        //已移交
        VAR_2(ResManager.loadKDString("已移交", "FpyCustomCatebusConstant_14", "eafc-base", new Object[0]), "2"),
        /**
         * The trailing comma before this lone semicolon is legal Java. New constants go above it,
         * each with a label, then a distinct code.
         */
        ;

        private String name;
        /**
         * Code held in eafc_transfer_status: "1" for 未移交 and "2" for 已移交.
         */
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

        /**
         * Returns VAR_1 for "1" and VAR_2 for "2"; null or any other text returns null.
         */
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

    //载体状态
    public enum EntityStatus {
        //电子
        VAR_1(ResManager.loadKDString("电子", "FpyCustomCatebusConstant_15", "eafc-base", new Object[0]), "1"),
        //电子+纸质
        VAR_2(ResManager.loadKDString("电子+纸质", "FpyCustomCatebusConstant_16", "eafc-base", new Object[0]), "2");

        /**
         * Label for the carrier status kept in eafc_entity_status. "电子" and "电子+纸质" are two
         * distinct codes, not flags to combine.
         */
        private String name;
        /**
         * "1" is electronic only and "2" is electronic plus paper. No code stands for paper alone,
         * so such input resolves to null.
         */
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

        /**
         * Linear scan over two constants. getEnumByValue("2") returns VAR_2; "3" returns null.
         */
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
        //星瀚影像
        VAR_1(ResManager.loadKDString("星瀚影像", "FpyCustomCatebusConstant_17", "eafc-base", new Object[0]), "1"),
        //aws影像
        VAR_2(ResManager.loadKDString("aws影像", "FpyCustomCatebusConstant_18", "eafc-base", new Object[0]), "2");

        /**
         * Label naming the image source of an entry file, read against eafc_file_source on
         * eafc_entryfile rows.
         */
        private String name;
        /**
         * "1" and "2" are the only codes; each identifies one image source by its label.
         */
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

        /**
         * Maps an entry row's eafc_file_source code to its constant. Anything other than "1" or
         * "2" gives null, so callers need a default for rows without a known source.
         */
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
        //封面
        VAR_0(ResManager.loadKDString("封面", "FpyCustomCatebusConstant_19", "eafc-base", new Object[0]), "0"),
        //发票
        VAR_1(ResManager.loadKDString("发票", "FpyCustomCatebusConstant_20", "eafc-base", new Object[0]), "1"),
        //附件
        VAR_2(ResManager.loadKDString("附件", "FpyCustomCatebusConstant_21", "eafc-base", new Object[0]), "2"),;

        /**
         * Label for the scan type of an entry file: 封面, 发票 or 附件.
         */
        private String name;
        /**
         * Codes start at "0" here, unlike most enums in this class. "0" is the cover, "1" the
         * invoice and "2" the attachment, so a lookup written to expect codes from "1" would
         * misread every row.
         */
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

        /**
         * getEnumByValue("0") returns VAR_0. An empty string returns null, not VAR_0, because "0"
         * and "" are different text.
         */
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

    //锁定状态
    public enum CheckStatus {
        //未占用
        VAR_1(ResManager.loadKDString("未占用", "FpyCustomCatebusConstant_22", "eafc-base", new Object[0]), "1"),
        //已占用
        VAR_2(ResManager.loadKDString("已占用", "FpyCustomCatebusConstant_23", "eafc-base", new Object[0]), "2"),
        //占用超时
        VAR_3(ResManager.loadKDString("占用超时", "FpyCustomCatebusConstant_24", "eafc-base", new Object[0]), "3"),
        //已占用（不展示数据）
        VAR_4(ResManager.loadKDString("已占用（不展示数据）", "FpyCustomCatebusConstant_25", "eafc-base", new Object[0]), "4"),
        //占用超时（不展示数据）
        VAR_5(ResManager.loadKDString("占用超时（不展示数据）", "FpyCustomCatebusConstant_26", "eafc-base", new Object[0]), "5"),;

        /**
         * Label for the lock status in eafc_check_status, with five distinct states.
         */
        private String name;
        /**
         * Codes "1" to "5". "4" and "5" carry the same occupied and timed-out states as "2" and
         * "3", with labels adding that data is not shown.
         */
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

        /**
         * Each code resolves to its own constant. A caller that tests only for VAR_2 will not
         * treat code "4" as occupied, even though its label also says 已占用.
         */
        public static CheckStatus getEnumByValue(String value) {
            CheckStatus[] tmpEnums = values();
            for (CheckStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Null for any code outside "1" to "5", including null input.
            return null;
        }
    }

    //密级
    public enum EncryptType {
        //公开
        VAR_1(ResManager.loadKDString("公开", "FpyCustomCatebusConstant_27", "eafc-base", new Object[0]), "1"),
        //秘密
        VAR_2(ResManager.loadKDString("秘密", "FpyCustomCatebusConstant_28", "eafc-base", new Object[0]), "2"),
        //机密
        VAR_3(ResManager.loadKDString("机密", "FpyCustomCatebusConstant_29", "eafc-base", new Object[0]), "3"),
        //绝密
        VAR_4(ResManager.loadKDString("绝密", "FpyCustomCatebusConstant_30", "eafc-base", new Object[0]), "4"),;

        /**
         * Label for the secrecy level in eafc_encrypt_type: 公开, 秘密, 机密, 绝密.
         */
        private String name;
        /**
         * The codes rise with the secrecy level in declaration order, "1" for 公开 up to "4" for 绝密.
         * They are still strings, so comparing levels needs a numeric parse, not string
         * comparison.
         */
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

        /**
         * getEnumByValue("3") returns VAR_3 (机密); "5" returns null.
         */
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

    //系统归档文件方式
    public enum FileWay {
        //散文件
        VAR_1(ResManager.loadKDString("散文件", "FpyCustomCatebusConstant_31", "eafc-base", new Object[0]), "1"),
        //组合文件
        VAR_2(ResManager.loadKDString("组合文件", "FpyCustomCatebusConstant_32", "eafc-base", new Object[0]), "2"),
        //复合文件
        VAR_3(ResManager.loadKDString("复合文件", "FpyCustomCatebusConstant_33", "eafc-base", new Object[0]), "3"),;

        /**
         * Label for the archiving method in eafc_file_way: 散文件, 组合文件 or 复合文件.
         */
        private String name;
        /**
         * Codes "1", "2" and "3", one per method.
         */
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

        /**
         * Returns the constant whose code equals the input exactly, or null; for example "2" gives
         * VAR_2 (组合文件).
         */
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
        //开放
        VAR_1(ResManager.loadKDString("开放", "FpyCustomCatebusConstant_34", "eafc-base", new Object[0]), "1"),
        //控制
        VAR_2(ResManager.loadKDString("控制", "FpyCustomCatebusConstant_35", "eafc-base", new Object[0]), "2"),
        //延期开放
        VAR_3(ResManager.loadKDString("延期开放", "FpyCustomCatebusConstant_36", "eafc-base", new Object[0]), "3"),;

        /**
         * Label for the openness setting in eafc_open_log: 开放, 控制 or 延期开放.
         */
        private String name;
        /**
         * Codes "1" to "3" in the order the constants are declared.
         */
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

        /**
         * getEnumByValue("3") returns VAR_3 (延期开放). An unknown or null code returns null.
         */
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
        //10年
        VAR_1(ResManager.loadKDString("10年", "FpyCustomCatebusConstant_37", "eafc-base", new Object[0]), "1"),
        //30年
        VAR_2(ResManager.loadKDString("30年", "FpyCustomCatebusConstant_38", "eafc-base", new Object[0]), "2"),
        //永久
        VAR_3(ResManager.loadKDString("永久", "FpyCustomCatebusConstant_39", "eafc-base", new Object[0]), "3"),;

        /**
         * Label for the retention period: 10年, 30年 or 永久.
         */
        private String name;
        /**
         * The codes are positions, not years. "1" means ten years and "2" thirty years, so
         * getEnumByValue("10") returns null and not the ten-year period.
         */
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

        /**
         * The scan stops at the first equal code. "3" walks past VAR_1 and VAR_2 and returns VAR_3
         * (永久).
         */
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

    //类型
    public enum VolumeType {
        //自动
        VAR_1(ResManager.loadKDString("自动", "FpyCustomCatebusConstant_40", "eafc-base", new Object[0]), "1"),
        //手动
        VAR_2(ResManager.loadKDString("手动", "FpyCustomCatebusConstant_41", "eafc-base", new Object[0]), "2"),;

        /**
         * Label for how a volume was formed, kept in eafc_volume_type: 自动 or 手动.
         */
        private String name;
        /**
         * "1" is automatic and "2" is manual.
         */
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

        /**
         * Returns VAR_1 or VAR_2 for "1" or "2"; null for anything else.
         */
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
        //已装盒
        VAR_1(ResManager.loadKDString("已装盒", "FpyCustomCatebusConstant_42", "eafc-base", new Object[0]), "1"),
        //虚拟装盒
        VAR_2(ResManager.loadKDString("虚拟装盒", "FpyCustomCatebusConstant_43", "eafc-base", new Object[0]), "2"),
        //未装盒
        VAR_3(ResManager.loadKDString("未装盒", "FpyCustomCatebusConstant_44", "eafc-base", new Object[0]), "3"),;

        /**
         * Label for the boxing status in eafc_file_status.
         */
        private String name;
        /**
         * Here "1" is 已装盒, "2" is 虚拟装盒 and "3" is 未装盒. BoxStatus uses the same labels with "1" and
         * "3" swapped.
         */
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
         * Resolve only eafc_file_status codes here. Passing a BoxStatus code through this method
         * turns 未装盒 into 已装盒, because both use code "1".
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

    //卷内检测状态
    public enum VolcheckStatus {
        //通过
        VAR_1(ResManager.loadKDString("通过", "FpyCustomCatebusConstant_45", "eafc-base", new Object[0]), "1"),
        //不通过
        VAR_2(ResManager.loadKDString("不通过", "FpyCustomCatebusConstant_46", "eafc-base", new Object[0]), "2"),;

        /**
         * Label for the result of the in-volume check in eafc_volcheck_status: 通过 or 不通过.
         */
        private String name;
        /**
         * "1" means passed and "2" means failed. An unchecked volume has no code here, so its
         * lookup yields null.
         */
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

        /**
         * getEnumByValue("2") returns VAR_2 (不通过); null input returns null.
         */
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

    //属箱状态
    public enum BoxStatus {
        //未装盒
        VAR_1(ResManager.loadKDString("未装盒", "FpyCustomCatebusConstant_44", "eafc-base", new Object[0]), "1"),
        //虚拟装盒
        VAR_2(ResManager.loadKDString("虚拟装盒", "FpyCustomCatebusConstant_43", "eafc-base", new Object[0]), "2"),
        //已装盒
        VAR_3(ResManager.loadKDString("已装盒", "FpyCustomCatebusConstant_42", "eafc-base", new Object[0]), "3"),;

        /**
         * Uses the same resource keys _42 to _44 as FileStatus, so the labels match, but in
         * reverse code order.
         */
        private String name;
        /**
         * Code held in eafc_box_status: "1" is 未装盒 (key _44), "2" is 虚拟装盒 (key _43) and "3" is 已装盒
         * (key _42).
         */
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

        /**
         * Trace for "1": VAR_1 matches first and the method returns 未装盒.
         * FileStatus.getEnumByValue("1") returns 已装盒 for the same code, so each field must go
         * through its own enum.
         */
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

    //检验状态
    public enum InspectStatus {
        //检测不通过
        VAR_0(ResManager.loadKDString("检测不通过", "FpyCustomCatebusConstant_47", "eafc-base", new Object[0]), "0"),
        //检测通过
        VAR_1(ResManager.loadKDString("检测通过", "FpyCustomCatebusConstant_48", "eafc-base", new Object[0]), "1"),
        //未检测
        VAR_2(ResManager.loadKDString("未检测", "FpyCustomCatebusConstant_is2", "eafc-base", new Object[0]), "2"),
        //检测中
        VAR_3(ResManager.loadKDString("检测中", "FpyCustomCatebusConstant_is3", "eafc-base", new Object[0]), "3"),;

        /**
         * Label for the inspection status in eafc_inspect_status. The keys for VAR_2 and VAR_3 end
         * in "_is2" and "_is3", not in the numbered sequence used elsewhere.
         */
        private String name;
        /**
         * Codes start at "0": "0" is 检测不通过, "1" 检测通过, "2" 未检测 and "3" 检测中.
         */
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

        /**
         * getEnumByValue("0") returns VAR_0. Because 未检测 has its own code "2", a null result means
         * an unknown code, not an unchecked item.
         */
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

    //归档月
    public enum ArcMonth {
        //1月
        VAR_1(ResManager.loadKDString("1月", "FpyCustomCatebusConstant_49", "eafc-base", new Object[0]), "1"),
        //2月
        VAR_2(ResManager.loadKDString("2月", "FpyCustomCatebusConstant_50", "eafc-base", new Object[0]), "2"),
        //3月
        VAR_3(ResManager.loadKDString("3月", "FpyCustomCatebusConstant_51", "eafc-base", new Object[0]), "3"),
        //4月
        VAR_4(ResManager.loadKDString("4月", "FpyCustomCatebusConstant_52", "eafc-base", new Object[0]), "4"),
        //5月
        VAR_5(ResManager.loadKDString("5月", "FpyCustomCatebusConstant_53", "eafc-base", new Object[0]), "5"),
        //6月
        VAR_6(ResManager.loadKDString("6月", "FpyCustomCatebusConstant_54", "eafc-base", new Object[0]), "6"),
        //7月
        VAR_7(ResManager.loadKDString("7月", "FpyCustomCatebusConstant_55", "eafc-base", new Object[0]), "7"),
        //8月
        VAR_8(ResManager.loadKDString("8月", "FpyCustomCatebusConstant_56", "eafc-base", new Object[0]), "8"),
        //9月
        VAR_9(ResManager.loadKDString("9月", "FpyCustomCatebusConstant_57", "eafc-base", new Object[0]), "9"),
        //10月
        VAR_10(ResManager.loadKDString("10月", "FpyCustomCatebusConstant_58", "eafc-base", new Object[0]), "10"),
        //11月
        VAR_11(ResManager.loadKDString("11月", "FpyCustomCatebusConstant_59", "eafc-base", new Object[0]), "11"),
        //12月
        VAR_12(ResManager.loadKDString("12月", "FpyCustomCatebusConstant_60", "eafc-base", new Object[0]), "12");

        /**
         * Label for the archive month in eafc_arc_month, from 1月 to 12月.
         */
        private String name;
        /**
         * Each code is the month number without a leading zero, and equals the constant's suffix:
         * VAR_7 carries "7".
         */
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
         * getEnumByValue("03") returns null. A month must be turned into text without padding,
         * e.g. String.valueOf(3) gives "3", which returns VAR_3.
         */
        public static ArcMonth getEnumByValue(String value) {
            ArcMonth[] tmpEnums = values();
            for (ArcMonth tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Null for "0", "13", padded months, empty text or null.
            return null;
        }
    }

    //移动签收状态
    public enum SignStatus {
        //待签收
        VAR_0(ResManager.loadKDString("待签收", "FpyCustomCatebusConstant_61", "eafc-base", new Object[0]), "0"),
        //已签收
        VAR_1(ResManager.loadKDString("已签收", "FpyCustomCatebusConstant_62", "eafc-base", new Object[0]), "1"),
        //无需签收
        VAR_2(ResManager.loadKDString("无需签收", "FpyCustomCatebusConstant_63", "eafc-base", new Object[0]), "2"),;

        /**
         * Label for the mobile sign-off status in eafc_sign_status: 待签收, 已签收 or 无需签收.
         */
        private String name;
        /**
         * Codes start at "0": "0" is waiting, "1" signed and "2" no sign-off needed.
         */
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

        /**
         * getEnumByValue("0") returns VAR_0; "" and null both return null.
         */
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

    //出库状态
    public enum FpyStorageStatus {
        //未出库
        VAR_1(ResManager.loadKDString("未出库", "FpyCustomCatebusConstant_3", "eafc-base", new Object[0]), "1"),
        //已出库
        VAR_2(ResManager.loadKDString("已出库", "FpyCustomCatebusConstant_4", "eafc-base", new Object[0]), "2");

        /**
         * Label for the fpy_storage_status field, the one key in this class without the eafc_
         * prefix. It shares resource keys _3 and _4 with StockStatus.
         */
        private String name;
        /**
         * Uses the same codes as StockStatus, "1" for 未出库 and "2" for 已出库, but it is a separate
         * type, so a StockStatus constant never equals a FpyStorageStatus constant.
         */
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

        /**
         * Resolves codes read from fpy_storage_status. "1" returns VAR_1, "2" returns VAR_2, and
         * anything else returns null.
         */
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

}
