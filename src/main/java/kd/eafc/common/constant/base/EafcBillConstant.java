/*
 * Gathers the keys of the "eafc_bill" entity: its form key, the metadata type DT fetched from
 * EntityMetadataCache when the class initializes, the table name, one key for each head field or
 * "eafc_entryfile" entry field, and two field lists. ALLPROPERTY adds the entry fields as
 * "eafc_entryfile.<field>" paths, while HEADPROPERTY keeps head fields only. Nested enums pair
 * each stored code of a choice field with a label from ResManager.loadKDString. Each enum exposes
 * getName for the label, getValue for the code and getEnumByValue to map a code back. Reading the
 * String constants does not initialize the class, because they are compile-time constants; reading
 * DT does.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 *
 * 业务档案分录 属性常量类型
 * @table_name tk_eafc_bill
 */
public class EafcBillConstant
{


    /**
     * 实体标识
     */
    public static final String FORMBILLID = "eafc_bill";
    /**
     * 实体类型
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(EafcBillConstant.FORMBILLID);
    /**
     * ID
     */
    public static final String ID = "id";
    /**
     * 数据库表名
     */
    public static final String TABLE_NAME = "tk_eafc_bill";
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
     * 组织
     */
    public static final String ORG = "org";
    /**
     * 批次号
     */
    public static final String BATCHNUM = "eafc_batchnum";
    /**
     * 内部档案号
     */
    public static final String ARCHIVENUM = "eafc_archivenum";
    /**
     * 入库状态
     */
    public static final String STOCK_STATUS = "eafc_stock_status";
    /**
     * 数据状态
     */
    public static final String DATA_STAUTS = "eafc_data_stauts";
    /**
     * 到期时间
     */
    public static final String FEXPIRE_TIME = "eafc_fexpire_time";
    /**
     * 接收时间
     */
    public static final String TRANSFER_TIME = "eafc_transfer_time";
    /**
     * 传输状态
     */
    public static final String TRANSFER_STATUS = "eafc_transfer_status";
    /**
     * 实体状态
     */
    public static final String ENTITY_STATUS = "eafc_entity_status";
    /**
     * 唯一性编号
     */
    public static final String UNIQUEID = "eafc_uniqueid";
    /**
     * 账簿类型
     */
    public static final String BOOK_TYPE = "eafc_book_type";
    /**
     * 档案所属人
     */
    public static final String ARCHIVE_USER = "eafc_archive_user";
    /**
     * 分录
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
    /**
     * 文件类别
     */
    public static final String ENTRYFILE_FILETYPE = "eafc_filetype";
    /**
     * 文件名称
     */
    public static final String ENTRYFILE_FILENAME = "eafc_filename";
    /**
     * 文件url
     */
    public static final String ENTRYFILE_FILEURL = "eafc_fileurl";
    /**
     * 文件创建时间
     */
    public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";
    /**
     * 文件更新时间
     */
    public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";
    /**
     * 电子签名
     */
    public static final String ENTRYFILE_SIGN = "eafc_sign";
    /**
     * 金额
     */
    public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";
    /**
     * 文件哈希值
     */
    public static final String ENTRYFILE_FILEHASH = "eafc_filehash";
    /**
     * 文件来源编号
     */
    public static final String ENTRYFILE_CODE = "eafc_code";
    /**
     * 文件FD
     */
    public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";
    /**
     * 排序码
     */
    public static final String ENTRYFILE_FILE_ORDER = "eafc_file_order";
    /**
     * 文件来源
     */
    public static final String ENTRYFILE_FILE_SOURCE = "eafc_file_source";
    /**
     * 扫描类型
     */
    public static final String ENTRYFILE_SCAN_TYPE = "eafc_scan_type";
    /**
     * 采集方式
     */
    public static final String ENTRYFILE_FPY_COLLECT_TYPE = "fpy_collect_type";
    /**
     * 生成方
     */
    public static final String ENTRYFILE_FPY_FILE_CREATER = "fpy_file_creater";
    /**
     * 旋转角度
     */
    public static final String ENTRYFILE_FPY_ROTATION_ANGLE = "fpy_rotation_angle";
    /**
     * 文件标签
     */
    public static final String ENTRYFILE_FPY_FILE_LABEL = "fpy_file_label";
    /**
     * 基础资料字段
     */
    public static final String BASEDATAFIELD = "eafc_basedatafield";
    /**
     * 占用状态
     */
    public static final String CHECK_STATUS = "eafc_check_status";
    /**
     * 文件来源编号
     */
    public static final String FILE_CODE = "eafc_file_code";
    /**
     * 电子签名
     */
    public static final String FILE_SIGN = "eafc_file_sign";
    /**
     * 年度/期间
     */
    public static final String PERIOD = "eafc_period";
    /**
     * 归档时间
     */
    public static final String ARCHIVE_TIME = "eafc_archive_time";
    /**
     * 档案更新时间
     */
    public static final String UPDATE_TIME = "eafc_update_time";
    /**
     * 所属业务
     */
    public static final String BUSINESS = "eafc_business";
    /**
     * 卷号
     */
    public static final String VOLUME = "eafc_volume";
    /**
     * 加密类别
     */
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
    /**
     * 成文方式
     */
    public static final String FILE_WAY = "eafc_file_way";
    /**
     * 单证数量
     */
    public static final String FILECOUNT = "eafc_filecount";
    /**
     * 页数
     */
    public static final String PAGECOUNT = "eafc_pagecount";
    /**
     * 盒号
     */
    public static final String BOX_NO = "eafc_box_no";
    /**
     * 责任人
     */
    public static final String DUTY_USER = "eafc_duty_user";
    /**
     * 开放利用
     */
    public static final String OPEN_LOG = "eafc_open_log";
    /**
     * 备考表
     */
    public static final String DESC = "eafc_desc";
    /**
     * 保管期限
     */
    public static final String STORAGE_PERIOD = "eafc_storage_period";
    /**
     * 登记时间
     */
    public static final String REGISTER_TIME = "eafc_register_time";
    /**
     * 登记人
     */
    public static final String REGISTER = "eafc_register";
    /**
     * 关联关系
     */
    public static final String RELATION = "eafc_relation";
    /**
     * 卷(关联类型)
     */
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid";
    /**
     * 案卷序号
     */
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
    /**
     * 主题词
     */
    public static final String SUBJECTWORD = "eafc_subjectword";
    /**
     * 册(关联类型)
     */
    public static final String BOOK_RELATIONID = "eafc_book_relationid";
    /**
     * 卷类型
     */
    public static final String VOLUME_TYPE = "eafc_volume_type";
    /**
     * 文件整理状态
     */
    public static final String FILE_STATUS = "eafc_file_status";
    /**
     * 检测结果
     */
    public static final String CHECK_RESULT = "eafc_check_result";
    /**
     * 案卷整理检测状态
     */
    public static final String VOLCHECK_STATUS = "eafc_volcheck_status";
    /**
     * 卷检测结果
     */
    public static final String VOLCHECK_RESULT = "eafc_volcheck_result";
    /**
     * 装盒状态
     */
    public static final String BOX_STATUS = "eafc_box_status";
    /**
     * 检测状态
     */
    public static final String INSPECT_STATUS = "eafc_inspect_status";
    /**
     * 检测详情
     */
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";
    /**
     * 移除原因
     */
    public static final String REMOVE_REASON = "eafc_remove_reason";
    /**
     * 移除标记
     */
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";
    /**
     * 来源系统
     */
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    /**
     * 归档年度
     */
    public static final String ARC_YEAR = "eafc_arc_year";
    /**
     * 归档月份
     */
    public static final String ARC_MONTH = "eafc_arc_month";
    /**
     * 附件张数
     */
    public static final String ATTACHMENT_COUNT = "eafc_attachment_count";
    /**
     * 电子签收状态
     */
    public static final String SIGN_STATUS = "eafc_sign_status";
    /**
     * 档案盒
     */
    public static final String BOX = "eafc_box";
    /**
     * 库位对象
     */
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
    /**
     * 原卷关联ID
     */
    public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";
    /**
     * 档案馆（室）
     */
    public static final String ARCORG = "eafc_arcorg";
    /**
     * 期间
     */
    public static final String PERIOD_NEW = "eafc_period_new";
    /**
     * 全宗号
     */
    public static final String GENERAL_ORG = "eafc_general_org";
    /**
     * 档案库存状态
     */
    public static final String FPY_STORAGE_STATUS = "fpy_storage_status";
    /**
     * 凭证编号
     */
    public static final String EAFC_BILLNO = "eafc_billno";
    /**
     * 单据名称
     */
    public static final String BILLNAME = "eafc_billname";
    /**
     * 单证影像编号
     */
    public static final String SCANBILLNO = "eafc_scanbillno";
    /**
     * 金额
     */
    public static final String AMOUNT = "eafc_amount";
    /**
     * 原始凭证编号
     */
    public static final String VOUCHERORGNUMBER = "eafc_voucherorgnumber";
    /**
     * 原始凭证名称
     */
    public static final String VOUCHERORGNAME = "eafc_voucherorgname";
    /**
     * 经办人
     */
    public static final String CREATER = "eafc_creater";
    /**
     * 结算编号
     */
    public static final String SETTLEMENTNO = "eafc_settlementno";
    /**
     * 单据日期
     */
    public static final String BILLTIME = "eafc_billtime";
    /**
     * 是否关联相应凭证
     */
    public static final String ISREL_VOUCHER = "eafc_isrel_voucher";
    /**
     * 关联档案分录
     */
    public static final String FPY_REL_ARCHIVEENT = "fpy_rel_archiveent";

    //所有字段
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_entryfile.eafc_file_order,eafc_entryfile.eafc_file_source,eafc_entryfile.eafc_scan_type,eafc_entryfile.fpy_collect_type,eafc_entryfile.fpy_file_creater,eafc_entryfile.fpy_rotation_angle,eafc_entryfile.fpy_file_label,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,eafc_billno,eafc_billname,eafc_scanbillno,eafc_amount,eafc_voucherorgnumber,eafc_voucherorgname,eafc_creater,eafc_settlementno,eafc_billtime,eafc_isrel_voucher,fpy_rel_archiveent";
    //所有主表字段
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,eafc_billno,eafc_billname,eafc_scanbillno,eafc_amount,eafc_voucherorgnumber,eafc_voucherorgname,eafc_creater,eafc_settlementno,eafc_billtime,eafc_isrel_voucher,fpy_rel_archiveent";


    /**
     * Codes of the bill status field BILLSTATUS. Unlike every other enum here, the codes are the
     * letters "A", "B" and "C", so a numeric code such as "1" finds nothing through
     * getEnumByValue.
     */
    public static enum Billstatus {
        /**
         * Each constant stores its label and code once, when the enum class initializes. The label
         * is whatever loadKDString returned at that moment, and getName keeps returning that same
         * string afterwards.
         */
        VAR_A(ResManager.loadKDString("暂存", "EafcBillConstant_0", "eafc-base"), "A"),
        VAR_B(ResManager.loadKDString("已提交", "EafcBillConstant_1", "eafc-base"), "B"),
        VAR_C(ResManager.loadKDString("已审核", "EafcBillConstant_2", "eafc-base"), "C");

        /**
         * Display label, set only by the constructor; no method in this enum changes it.
         */
        private String name;
        /**
         * Code kept in the BILLSTATUS field of a bill. getEnumByValue matches against this string,
         * never against the ordinal.
         */
        private String value;

        /**
         * Runs once per constant during enum initialization, storing the label first and the code
         * second, in the order each declaration passes them.
         */
        private Billstatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label fixed at initialization; it is display text and is not matched by
         * getEnumByValue.
         */
        public String getName() {
            return name;
        }
        /**
         * Returns the code to write into or compare with the stored field, for example "C" for
         * VAR_C.
         */
        public String getValue() {
            return value;
        }

        /**
         * Maps a stored code back to its constant by scanning values() in declaration order and
         * returning the first constant whose code equals the argument. The comparison is exact and
         * case-sensitive, so "a" or " A" yields null.
         */
        public static Billstatus getEnumByValue(String value) {
            // values() returns a new copy of the constants array on every call, so each lookup
            // allocates one small array.
            Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
                // Calling equals on the constant's code rather than on the argument means a null
                // argument fails every comparison and reaches the null return instead of throwing.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Reached for null, empty or unknown codes. Callers have to test the result for null
            // before calling getName or getValue on it.
            return null;
        }
    }
    /**
     * Codes of the stock status field STOCK_STATUS: "1" means not yet out of storage ("未出库") and
     * "2" means out ("已出库"). FpyStorageStatus below carries the same codes and resource keys but
     * is a separate type.
     */
    public static enum StockStatus {
        VAR_1(ResManager.loadKDString("未出库", "EafcBillConstant_3", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("已出库", "EafcBillConstant_4", "eafc-base"), "2");

        private String name;
        private String value;

        private StockStatus(String name, String value) {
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
         * Uses the same linear scan as Billstatus: StockStatus.getEnumByValue("2") returns VAR_2,
         * while "3" or null returns null.
         */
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
     * Codes of the data status field DATA_STAUTS. The codes skip numbers, running "1" to "5" and
     * then "9", "11" and "12", so getEnumByValue("6") returns null.
     */
    public static enum DataStauts {
        VAR_1(ResManager.loadKDString("待匹配", "EafcBillConstant_5", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("待组卷", "EafcBillConstant_6", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("待归档", "EafcBillConstant_7", "eafc-base"), "3"),
        VAR_4(ResManager.loadKDString("归档中", "EafcBillConstant_8", "eafc-base"), "4"),
        VAR_5(ResManager.loadKDString("已归档", "EafcBillConstant_9", "eafc-base"), "5"),
        /**
         * Constant names follow the code, not the position. VAR_9 has ordinal 5 and VAR_11 has
         * ordinal 6, so ordinal() cannot stand in for the stored code; use getValue.
         */
        VAR_9(ResManager.loadKDString("被移除", "EafcBillConstant_10", "eafc-base"), "9"),
        VAR_11(ResManager.loadKDString("异常", "EafcBillConstant_11", "eafc-base"), "11"),
        /**
         * "12" is matched as a whole string, so it never collides with "1" or "2":
         * getEnumByValue("12") returns VAR_12 only.
         */
        VAR_12(ResManager.loadKDString("已接收", "EafcBillConstant_12", "eafc-base"), "12");

        private String name;
        private String value;

        private DataStauts(String name, String value) {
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
         * Scans eight constants and tests only String equality. A numeric code has to be turned
         * into its decimal string first, for example 11 into "11", before lookup.
         */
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
     * Codes of the transfer status field TRANSFER_STATUS: "1" means not transferred ("未移交") and
     * "2" means transferred ("已移交").
     */
    public static enum TransferStatus {
        VAR_1(ResManager.loadKDString("未移交", "EafcBillConstant_13", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("已移交", "EafcBillConstant_14", "eafc-base"), "2");

        private String name;
        private String value;

        private TransferStatus(String name, String value) {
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
         * Returns VAR_1 for "1", VAR_2 for "2", and null for anything else, including null input.
         */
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
     * Codes of the entity status field ENTITY_STATUS: "1" means electronic only ("电子") and "2"
     * means electronic plus paper ("电子+纸质").
     */
    public static enum EntityStatus {
        VAR_1(ResManager.loadKDString("电子", "EafcBillConstant_15", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("电子+纸质", "EafcBillConstant_16", "eafc-base"), "2");

        private String name;
        private String value;

        private EntityStatus(String name, String value) {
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
         * Linear scan over two constants. An unmatched code yields null rather than a default such
         * as VAR_1.
         */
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
     * Codes of the entry field ENTRYFILE_FILE_SOURCE, naming the image source of a file. Only "1"
     * and "2" have a constant.
     */
    public static enum FileSource {
        VAR_1(ResManager.loadKDString("星瀚影像", "EafcBillConstant_17", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("aws影像", "EafcBillConstant_18", "eafc-base"), "2");

        private String name;
        private String value;

        private FileSource(String name, String value) {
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
         * getEnumByValue("1") returns VAR_1, and any code other than "1" or "2" returns null.
         */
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
     * Codes of the entry field ENTRYFILE_SCAN_TYPE. Numbering starts at "0" for a cover page
     * ("封面"), so "0" is a real code here and not an empty marker.
     */
    public static enum ScanType {
        /**
         * Here the ordinals and codes coincide (0, 1, 2), unlike DataStauts. Comparing through
         * getValue keeps stored codes fixed even if constants are later reordered.
         */
        VAR_0(ResManager.loadKDString("封面", "EafcBillConstant_19", "eafc-base"), "0"),
        VAR_1(ResManager.loadKDString("发票", "EafcBillConstant_20", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("附件", "EafcBillConstant_21", "eafc-base"), "2");

        private String name;
        private String value;

        private ScanType(String name, String value) {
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
         * Scans three constants. getEnumByValue("0") returns VAR_0, the cover, and "3" returns
         * null.
         */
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
     * Codes of the entry field ENTRYFILE_FPY_COLLECT_TYPE: "1" means online ("在线") and "2" means
     * manual ("手工").
     */
    public static enum FpyCollectType {
        VAR_1(ResManager.loadKDString("在线", "EafcBillConstant_22", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("手工", "EafcBillConstant_23", "eafc-base"), "2");

        private String name;
        private String value;

        private FpyCollectType(String name, String value) {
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
         * Returns null for any code other than "1" or "2", so a blank code has no constant.
         */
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
     * Codes of the occupancy field CHECK_STATUS. Codes "4" and "5" repeat the labels of "2" and
     * "3" with the note "不展示数据" added, so a test for occupied by code "2" alone does not cover
     * code "4", whose label also reads occupied.
     */
    public static enum CheckStatus {
        VAR_1(ResManager.loadKDString("未占用", "EafcBillConstant_24", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("已占用", "EafcBillConstant_25", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("占用超时", "EafcBillConstant_26", "eafc-base"), "3"),
        VAR_4(ResManager.loadKDString("已占用（不展示数据）", "EafcBillConstant_27", "eafc-base"), "4"),
        VAR_5(ResManager.loadKDString("占用超时（不展示数据）", "EafcBillConstant_28", "eafc-base"), "5");

        private String name;
        private String value;

        private CheckStatus(String name, String value) {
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
         * Scans five constants in order "1" to "5". Each code appears once, so the first match is
         * the only match.
         */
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
     * Codes of the classification field ENCRYPT_TYPE, from "1" public ("公开") through "2" ("秘密")
     * and "3" ("机密") to "4" top secret ("绝密"). The code rises with the secrecy level.
     */
    public static enum EncryptType {
        VAR_1(ResManager.loadKDString("公开", "EafcBillConstant_29", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("秘密", "EafcBillConstant_30", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("机密", "EafcBillConstant_31", "eafc-base"), "3"),
        VAR_4(ResManager.loadKDString("绝密", "EafcBillConstant_32", "eafc-base"), "4");

        private String name;
        private String value;

        private EncryptType(String name, String value) {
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
         * Returns null for "0" or "5"; only "1" through "4" have constants.
         */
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
     * Codes of the field FILE_WAY, describing how the record is composed: "1" is a loose file
     * ("散文件"), "2" a combined file ("组合文件") and "3" a composite file ("复合文件").
     */
    public static enum FileWay {
        VAR_1(ResManager.loadKDString("散文件", "EafcBillConstant_33", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("组合文件", "EafcBillConstant_34", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("复合文件", "EafcBillConstant_35", "eafc-base"), "3");

        private String name;
        private String value;

        private FileWay(String name, String value) {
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
         * Linear scan over three constants. A code outside "1" to "3" yields null.
         */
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
     * Codes of the access field OPEN_LOG: "1" means open ("开放"), "2" controlled ("控制") and "3"
     * opened later ("延期开放").
     */
    public static enum OpenLog {
        VAR_1(ResManager.loadKDString("开放", "EafcBillConstant_36", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("控制", "EafcBillConstant_37", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("延期开放", "EafcBillConstant_38", "eafc-base"), "3");

        private String name;
        private String value;

        private OpenLog(String name, String value) {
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
         * getEnumByValue("3") returns VAR_3, while null and unknown codes return null.
         */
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
     * Codes of the retention field STORAGE_PERIOD. The code is not a number of years: "1" means 10
     * years, "2" means 30 years, and "3" means permanent ("永久"), which has no year count.
     */
    public static enum StoragePeriod {
        VAR_1(ResManager.loadKDString("10年", "EafcBillConstant_39", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("30年", "EafcBillConstant_40", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("永久", "EafcBillConstant_41", "eafc-base"), "3");

        private String name;
        private String value;

        private StoragePeriod(String name, String value) {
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
         * Returns null for a year count such as "10" or "30", because only the codes "1" to "3"
         * are matched.
         */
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
     * Codes of the field VOLUME_TYPE: "1" means automatic ("自动") and "2" means manual ("手动").
     */
    public static enum VolumeType {
        VAR_1(ResManager.loadKDString("自动", "EafcBillConstant_42", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("手动", "EafcBillConstant_43", "eafc-base"), "2");

        private String name;
        private String value;

        private VolumeType(String name, String value) {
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
         * Linear scan over two constants. Unknown or null codes yield null.
         */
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
     * Codes of the field FILE_STATUS: "1" means boxed ("已装盒"), "2" virtually boxed ("虚拟装盒") and
     * "3" unboxed ("未装盒"). This is the reverse of BoxStatus, where "1" is unboxed and "3" is
     * boxed, although both enums use the same resource keys for these labels.
     */
    public static enum FileStatus {
        VAR_1(ResManager.loadKDString("已装盒", "EafcBillConstant_44", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("虚拟装盒", "EafcBillConstant_45", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("未装盒", "EafcBillConstant_46", "eafc-base"), "3");

        private String name;
        private String value;

        private FileStatus(String name, String value) {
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
         * FileStatus.getEnumByValue("1") returns VAR_1, labelled boxed, while the same code passed
         * to BoxStatus.getEnumByValue returns the unboxed constant. A code has to be looked up in
         * the enum of the field it came from.
         */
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
     * Codes of the volume check field VOLCHECK_STATUS: "1" means passed ("通过") and "2" means
     * failed ("不通过").
     */
    public static enum VolcheckStatus {
        VAR_1(ResManager.loadKDString("通过", "EafcBillConstant_47", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("不通过", "EafcBillConstant_48", "eafc-base"), "2");

        private String name;
        private String value;

        private VolcheckStatus(String name, String value) {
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
         * An empty or null code yields null, not VAR_2, so a missing result and a failed result
         * stay distinct for callers.
         */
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
     * Codes of the field BOX_STATUS. It reuses the resource keys EafcBillConstant_44 to _46 of
     * FileStatus in reverse order: "1" is unboxed, "2" virtually boxed and "3" boxed.
     */
    public static enum BoxStatus {
        VAR_1(ResManager.loadKDString("未装盒", "EafcBillConstant_46", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("虚拟装盒", "EafcBillConstant_45", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("已装盒", "EafcBillConstant_44", "eafc-base"), "3");

        private String name;
        private String value;

        private BoxStatus(String name, String value) {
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
         * BoxStatus.getEnumByValue("3") returns VAR_3, labelled boxed. Only "2" maps to the same
         * label, virtual boxing, in both this enum and FileStatus.
         */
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
     * Codes of the field INSPECT_STATUS: "0" means failed ("检测不通过"), "1" passed ("检测通过"), "2" not
     * yet inspected ("未检测") and "3" in progress ("检测中").
     */
    public static enum InspectStatus {
        VAR_0(ResManager.loadKDString("检测不通过", "EafcBillConstant_49", "eafc-base"), "0"),
        VAR_1(ResManager.loadKDString("检测通过", "EafcBillConstant_50", "eafc-base"), "1"),
        /**
         * The last two constants use the resource keys "EafcBillConstant_is2" and
         * "EafcBillConstant_is3" instead of the numbered series. The numbered keys resume at _51
         * in ArcMonth.
         */
        VAR_2(ResManager.loadKDString("未检测", "EafcBillConstant_is2", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("检测中", "EafcBillConstant_is3", "eafc-base"), "3");


        private String name;
        private String value;

        private InspectStatus(String name, String value) {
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
         * Scans four constants. getEnumByValue("0") returns VAR_0, the failed result, not null, so
         * "0" cannot serve as an unset marker here.
         */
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
     * Codes of the archive month field ARC_MONTH, written without leading zeros from "1" to "12".
     */
    public static enum ArcMonth {
        VAR_1(ResManager.loadKDString("1月", "EafcBillConstant_51", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("2月", "EafcBillConstant_52", "eafc-base"), "2"),
        VAR_3(ResManager.loadKDString("3月", "EafcBillConstant_53", "eafc-base"), "3"),
        VAR_4(ResManager.loadKDString("4月", "EafcBillConstant_54", "eafc-base"), "4"),
        VAR_5(ResManager.loadKDString("5月", "EafcBillConstant_55", "eafc-base"), "5"),
        VAR_6(ResManager.loadKDString("6月", "EafcBillConstant_56", "eafc-base"), "6"),
        VAR_7(ResManager.loadKDString("7月", "EafcBillConstant_57", "eafc-base"), "7"),
        VAR_8(ResManager.loadKDString("8月", "EafcBillConstant_58", "eafc-base"), "8"),
        VAR_9(ResManager.loadKDString("9月", "EafcBillConstant_59", "eafc-base"), "9"),
        VAR_10(ResManager.loadKDString("10月", "EafcBillConstant_60", "eafc-base"), "10"),
        VAR_11(ResManager.loadKDString("11月", "EafcBillConstant_61", "eafc-base"), "11"),
        VAR_12(ResManager.loadKDString("12月", "EafcBillConstant_62", "eafc-base"), "12");

        private String name;
        private String value;

        private ArcMonth(String name, String value) {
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
         * Lookup needs the unpadded form: "3" returns VAR_3, but "03" returns null. For each
         * constant the ordinal is one less than the month number.
         */
        public static ArcMonth getEnumByValue(String value) {
            ArcMonth[] tmpEnums = ArcMonth.values();
            for (ArcMonth tmpEnum : tmpEnums) {
                // Equality on whole strings keeps "1" and "12" apart, so a prefix never matches.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Codes of the field SIGN_STATUS: "0" means awaiting sign-off ("待签收"), "1" signed ("已签收") and
     * "2" no sign-off required ("无需签收").
     */
    public static enum SignStatus {
        VAR_0(ResManager.loadKDString("待签收", "EafcBillConstant_63", "eafc-base"), "0"),
        VAR_1(ResManager.loadKDString("已签收", "EafcBillConstant_64", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("无需签收", "EafcBillConstant_65", "eafc-base"), "2");

        private String name;
        private String value;

        private SignStatus(String name, String value) {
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
         * getEnumByValue("0") returns VAR_0, while null, empty or any code outside "0" to "2"
         * returns null.
         */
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
     * Codes of the field FPY_STORAGE_STATUS. It has the same codes "1" and "2" and the same
     * resource keys EafcBillConstant_3 and _4 as StockStatus, and so the same labels. The two
     * remain distinct types, so a StockStatus constant cannot be passed where a FpyStorageStatus
     * is expected.
     */
    public static enum FpyStorageStatus {
        VAR_1(ResManager.loadKDString("未出库", "EafcBillConstant_3", "eafc-base"), "1"),
        VAR_2(ResManager.loadKDString("已出库", "EafcBillConstant_4", "eafc-base"), "2");

        private String name;
        private String value;

        private FpyStorageStatus(String name, String value) {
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
         * Same scan as StockStatus.getEnumByValue: "1" returns VAR_1, "2" returns VAR_2, and
         * anything else returns null.
         */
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
