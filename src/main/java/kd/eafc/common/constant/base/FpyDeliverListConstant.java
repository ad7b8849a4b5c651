/*
 * Collects the property keys, table name and coded-value enums that describe one entity, the form
 * identified by fpy_deliver_list, for code that reads and writes its fields. Header fields and the
 * entries of the eafc_entryfile file list are kept as separate constants. Two comma-joined lists
 * give either the full property set, with entry fields prefixed by the entry key, or only the
 * header part. Each nested enum pairs a stored code with a localized label, and its getEnumByValue
 * turns a stored code back into a constant by scanning values(). The only work done at load time
 * is the metadata lookup behind DT and the label lookups when each enum is first used.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

// 会计档案移交清册,TK_FPY_DELIVER_LIST
public class FpyDeliverListConstant {

    //单据标识
    public static final String FORMBILLID = "fpy_deliver_list";
    /**
     * Resolved once, during static initialization of the outer class, by asking the metadata cache
     * for the entity type named by FORMBILLID. The String constants are compile-time constants
     * that Java inlines where they are used, so reading them does not run this lookup; touching DT
     * does. If the lookup throws, the class fails to initialize, and every later access to DT
     * fails as well. The nested enums are separate classes, so using them does not trigger this
     * lookup either.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    //主键ID
    public  static  final  String ID = "id";
    //表名
    public static final String TABLE_NAME = "tk_fpy_deliver_list";

    //同步后单号
    public static final String BILLNO = "billno";
    //同步后单据状态
    public static final String BILLSTATUS = "billstatus";
    //同步后创建人
    public static final String CREATOR = "creator";
    //同步后修改人
    public static final String MODIFIER = "modifier";
    //同步后审核人
    public static final String AUDITOR = "auditor";
    //同步后审核日期
    public static final String AUDITDATE = "auditdate";
    //同步后修改时间
    public static final String MODIFYTIME = "modifytime";
    //同步后创建时间
    public static final String CREATETIME = "createtime";
    //同步后使用组织
    public static final String ORG = "org";
    //批次
    public static final String BATCHNUM = "eafc_batchnum";
    //档号
    public static final String ARCHIVENUM = "eafc_archivenum";
    //引用卡片的出入库单
    public static final String STOCK_STATUS = "eafc_stock_status";
    //档案状态
    public static final String DATA_STAUTS = "eafc_data_stauts";

    //保管到期时间
    public static final String FEXPIRE_TIME = "eafc_fexpire_time";
    //移交时间
    public static final String TRANSFER_TIME = "eafc_transfer_time";
    //移交状态
    public static final String TRANSFER_STATUS = "eafc_transfer_status";
    //实体状态
    public static final String ENTITY_STATUS = "eafc_entity_status";
    //唯一标识
    public static final String UNIQUEID = "eafc_uniqueid";
    //账簿类型
    public static final String BOOK_TYPE = "eafc_book_type";
    //立档人
    public static final String ARCHIVE_USER = "eafc_archive_user";

    //电子档案文件清单
    public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
    //文件类型
    public static final String ENTRYFILE_FILETYPE = "eafc_filetype";
    //文件名称
    public static final String ENTRYFILE_FILENAME = "eafc_filename";
    //文件链接
    public static final String ENTRYFILE_FILEURL = "eafc_fileurl";
    //文件创建时间
    public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";
    //文件更新时间
    public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";
    //数字签名
    public static final String ENTRYFILE_SIGN = "eafc_sign";
    //文件大小
    public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";
    //哈希值
    public static final String ENTRYFILE_FILEHASH = "eafc_filehash";
    //编码
    public static final String ENTRYFILE_CODE = "eafc_code";
    //文件标识
    public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";
    //文件排序
    public static final String ENTRYFILE_FILE_ORDER = "eafc_file_order";
    //影像来源
    public static final String ENTRYFILE_FILE_SOURCE = "eafc_file_source";
    //扫描类型
    public static final String ENTRYFILE_SCAN_TYPE = "eafc_scan_type";
    //采集方式
    public static final String ENTRYFILE_FPY_COLLECT_TYPE = "fpy_collect_type";
    //作者
    public static final String ENTRYFILE_FPY_FILE_CREATER = "fpy_file_creater";
    //旋转角度
    public static final String ENTRYFILE_FPY_ROTATION_ANGLE = "fpy_rotation_angle";
    //文件标签
    public static final String ENTRYFILE_FPY_FILE_LABEL = "fpy_file_label";
    //基本数据字段自定义
    public static final String BASEDATAFIELD = "eafc_basedatafield";
    //占用状态
    public static final String CHECK_STATUS = "eafc_check_status";
    //档案代码
    public static final String FILE_CODE = "eafc_file_code";
    //文件唯一标识
    public static final String FILE_SIGN = "eafc_file_sign";
    //期限
    public static final String PERIOD = "eafc_period";
    //归档时间
    public static final String ARCHIVE_TIME = "eafc_archive_time";
    //更新时间
    public static final String UPDATE_TIME = "eafc_update_time";
    //业务类别
    public static final String BUSINESS = "eafc_business";
    //所属案卷
    public static final String VOLUME = "eafc_volume";
    //加密类别
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
    //文件方式
    public static final String FILE_WAY = "eafc_file_way";
    //文件件数
    public static final String FILECOUNT = "eafc_filecount";
    //页数
    public static final String PAGECOUNT = "eafc_pagecount";
    //盒号
    public static final String BOX_NO = "eafc_box_no";
    //责任者
    public static final String DUTY_USER = "eafc_duty_user";
    //利用控制
    public static final String OPEN_LOG = "eafc_open_log";
    //摘要
    public static final String DESC = "eafc_desc";
    //保管期限
    public static final String STORAGE_PERIOD = "eafc_storage_period";
    //录入时间
    public static final String REGISTER_TIME = "eafc_register_time";
    //登记人
    public static final String REGISTER = "eafc_register";
    //关联号
    public static final String RELATION = "eafc_relation";
    //关联ID
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid";
    //案卷序号
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
    //主题词
    public static final String SUBJECTWORD = "eafc_subjectword";
    //关联记账凭证
    public static final String BOOK_RELATIONID = "eafc_book_relationid";
    //案卷类型
    public static final String VOLUME_TYPE = "eafc_volume_type";
    //成套状态
    public static final String FILE_STATUS = "eafc_file_status";
    //校验结果
    public static final String CHECK_RESULT = "eafc_check_result";
    //校验状态
    public static final String VOLCHECK_STATUS = "eafc_volcheck_status";
    //校验结果
    public static final String VOLCHECK_RESULT = "eafc_volcheck_result";
    //装盒状态
    public static final String BOX_STATUS = "eafc_box_status";
    //检测状态
    public static final String INSPECT_STATUS = "eafc_inspect_status";
    //检测详情
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";
    //移除原因
    public static final String REMOVE_REASON = "eafc_remove_reason";
    //移除标识
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";
    //来源系统
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    //归档日期年
    public static final String ARC_YEAR = "eafc_arc_year";
    //归档日期月
    public static final String ARC_MONTH = "eafc_arc_month";
    //附件数
    public static final String ATTACHMENT_COUNT = "eafc_attachment_count";
    //签收状态
    public static final String SIGN_STATUS = "eafc_sign_status";
    //档案盒对象
    public static final String BOX = "eafc_box";
    //货位对象
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
    //老案卷关联ID
    public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";
    //档案保管单位
    public static final String ARCORG = "eafc_arcorg";
    //期限_新
    public static final String PERIOD_NEW = "eafc_period_new";
    //集团公司
    public static final String GENERAL_ORG = "eafc_general_org";
    //出入库状态
    public static final String FPY_STORAGE_STATUS = "fpy_storage_status";
    //档案出入库单
    public static final String FPY_BILL_NO = "fpy_bill_no";

    //获取所有字段
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_entryfile.eafc_file_order,eafc_entryfile.eafc_file_source,eafc_entryfile.eafc_scan_type,eafc_entryfile.fpy_collect_type,eafc_entryfile.fpy_file_creater,eafc_entryfile.fpy_rotation_angle,eafc_entryfile.fpy_file_label,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,fpy_bill_no";
    //获取所有字段-表头
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,fpy_bill_no";
    // 会计档案移交清册
    public static final String BUSINESS_NAME = "会计档案移交清册";

    /**
     * Maps the one-letter status codes stored in billstatus to labels: A is the temporary-save
     * state, B submitted, C audited. Unlike every other enum here its codes are letters, so
     * getEnumByValue("1") finds nothing and returns null.
     */
    public static enum Billstatus {

        /**
         * Each label comes from ResManager.loadKDString with its own resource key in the eafc-base
         * module. The call runs once, when the enum class initializes, and its result is stored in
         * name. getName therefore keeps returning the text resolved at that moment rather than
         * looking it up again on each call.
         */
        VAR_A(ResManager.loadKDString("暂存", "FpyDeliverListConstant_0", "eafc-base"), "A"),
        VAR_B(ResManager.loadKDString("已提交", "FpyDeliverListConstant_1", "eafc-base"), "B"),
        VAR_C(ResManager.loadKDString("已审核", "FpyDeliverListConstant_2", "eafc-base"), "C");
        /**
         * name holds the display label and value the code stored on the record; only the
         * constructor assigns them, and no member of the enum changes them afterwards.
         */
        private String name;
        private String value;

        /**
         * Enum constructors are implicitly private, so the only instances are the three constants
         * declared above.
         */
        Billstatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the code as it is stored on the record. Write this into the field, not name() or
         * the label; those are the Java identifier and the localized text, and getEnumByValue
         * would not find either.
         */
        public String getValue() {
            return value;
        }

        /**
         * Linear scan over values(), which returns a fresh copy of the constant array on each
         * call; with three constants the cost is negligible. The comparison is exact and
         * case-sensitive: getEnumByValue("B") returns VAR_B, while "b", " B" or any unknown code
         * returns null.
         */
        public static Billstatus getEnumByValue(String value) {
            Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
                // equals is called on the constant's code rather than on the argument, so a null
                // argument does not throw; it matches nothing and the method returns null.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // An absent or unrecognized code is reported by returning null rather than by an
            // exception. Callers must check for it, because calling getName or getValue on the
            // result without a check throws NullPointerException.
            return null;
        }
    }

    //引用卡片的出入库单枚举
    public static enum StockStatus {

        /**
         * Codes "1" and "2" give the two outbound states of the stock_status field.
         * FpyStorageStatus further down reuses the same resource keys and codes, so a given code
         * decodes to the same label in both enums.
         */
        VAR_1(ResManager.loadKDString("未出库", "FpyDeliverListConstant_3", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("已出库", "FpyDeliverListConstant_4", "eafc-base"),"2");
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
         * Same exact-match scan as in Billstatus: "2" gives VAR_2, while "02", "0" or null give
         * null.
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

    //档案状态枚举
    public static enum DataStauts {

        /**
         * Codes are not contiguous: 1 to 5 are followed by 9, 11 and 12. A lookup of "6", "7", "8"
         * or "10" therefore returns null, even though those values lie inside the numeric range.
         * Codes are compared as strings, not parsed as numbers, so keep them exactly as stored.
         */
        VAR_1(ResManager.loadKDString("待匹配", "FpyDeliverListConstant_5", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("待组卷", "FpyDeliverListConstant_6", "eafc-base"),"2"),
        VAR_3(ResManager.loadKDString("待归档", "FpyDeliverListConstant_7", "eafc-base"),"3"),
        VAR_4(ResManager.loadKDString("归档中", "FpyDeliverListConstant_8", "eafc-base"),"4"),
        VAR_5(ResManager.loadKDString("已归档", "FpyDeliverListConstant_9", "eafc-base"),"5"),
        /**
         * Constant names carry the code they store (VAR_9 holds "9", VAR_11 holds "11"), so the
         * constant for a stored code can be read straight off its name.
         */
        VAR_9(ResManager.loadKDString("被移除", "FpyDeliverListConstant_10", "eafc-base"),"9"),
        VAR_11(ResManager.loadKDString("异常", "FpyDeliverListConstant_11", "eafc-base"),"11"),
        VAR_12(ResManager.loadKDString("已接收", "FpyDeliverListConstant_12", "eafc-base"),"12");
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
         * Because the whole string is compared, "11" matches only VAR_11. It is never taken as
         * VAR_1 by prefix, and "1" never matches VAR_11 or VAR_12.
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

    //移交状态枚举
    public static enum TransferStatus {

        /**
         * Two-state code for the transfer_status field: "1" not yet transferred, "2" transferred.
         * Any other stored value decodes to null.
         */
        VAR_1(ResManager.loadKDString("未移交", "FpyDeliverListConstant_13", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("已移交", "FpyDeliverListConstant_14", "eafc-base"),"2");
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

        /**
         * Returns the first constant whose code equals the argument. Each code appears once in
         * this enum, so at most one constant can match.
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

    //实体状态枚举
    public static enum EntityStatus {

        /**
         * Carrier form for entity_status: "1" electronic only, "2" electronic plus paper.
         */
        VAR_1(ResManager.loadKDString("电子", "FpyDeliverListConstant_15", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("电子+纸质", "FpyDeliverListConstant_16", "eafc-base"),"2");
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

        /**
         * Exact string lookup: "1" gives VAR_1, "2" gives VAR_2, and anything else gives null.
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

    //影像来源枚举
    public static enum FileSource {

        /**
         * Codes for the image source of a file-list entry, stored under eafc_file_source. There is
         * one code per image store, and each label names its store.
         */
        VAR_1(ResManager.loadKDString("星瀚影像", "FpyDeliverListConstant_17", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("aws影像", "FpyDeliverListConstant_18", "eafc-base"),"2");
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

        /**
         * Returns null for any source code other than "1" or "2", so an entry with an unlisted
         * source has no label.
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

    //扫描类型枚举
    public static enum ScanType {

        /**
         * One of three enums here, with InspectStatus and SignStatus, whose codes start at "0":
         * "0" marks a cover, "1" an invoice, "2" an attachment. A lookup of "0" returns VAR_0, so
         * a zero code is a real value and must not be treated as missing.
         */
        VAR_0(ResManager.loadKDString("封面", "FpyDeliverListConstant_19", "eafc-base"),"0"),
        VAR_1(ResManager.loadKDString("发票", "FpyDeliverListConstant_20", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("附件", "FpyDeliverListConstant_21", "eafc-base"),"2");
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

        /**
         * Exact match: "0" gives VAR_0, while "00" or null give null.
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

    //采集方式枚举
    public static enum FpyCollectType {

        /**
         * Collection mode of a file-list entry, stored under fpy_collect_type rather than an eafc_
         * key: "1" online, "2" manual.
         */
        VAR_1(ResManager.loadKDString("在线", "FpyDeliverListConstant_22", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("手工", "FpyDeliverListConstant_23", "eafc-base"),"2");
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
            FpyCollectType[] tmpEnums = FpyCollectType.values();
            for (FpyCollectType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //占用状态枚举
    public static enum CheckStatus {

        /**
         * Five occupancy states. Codes "4" and "5" repeat the meaning of "2" and "3" (occupied,
         * and occupied but timed out), with the added note that the data is not displayed. A test
         * meant to cover every occupied record therefore has to accept both "2" and "4".
         */
        VAR_1(ResManager.loadKDString("未占用", "FpyDeliverListConstant_24", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("已占用", "FpyDeliverListConstant_25", "eafc-base"),"2"),
        VAR_3(ResManager.loadKDString("占用超时", "FpyDeliverListConstant_26", "eafc-base"),"3"),
        VAR_4(ResManager.loadKDString("已占用（不展示数据）", "FpyDeliverListConstant_27", "eafc-base"),"4"),
        VAR_5(ResManager.loadKDString("占用超时（不展示数据）", "FpyDeliverListConstant_28", "eafc-base"),"5");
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

        /**
         * A lookup of "4" returns VAR_4, not VAR_2; the enum does not fold the not-displayed
         * variants into their base states.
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

    //加密类别枚举
    public static enum EncryptType {

        /**
         * Four confidentiality levels in rising order, from "1" public to "4" top secret.
         * Declaration order matches code order, but ordinal() starts at zero: VAR_3 has ordinal 2
         * and code "3". Comparing levels needs either the code parsed as a number or the ordinal,
         * not a string comparison of codes.
         */
        VAR_1(ResManager.loadKDString("公开", "FpyDeliverListConstant_29", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("秘密", "FpyDeliverListConstant_30", "eafc-base"),"2"),
        VAR_3(ResManager.loadKDString("机密", "FpyDeliverListConstant_31", "eafc-base"),"3"),
        VAR_4(ResManager.loadKDString("绝密", "FpyDeliverListConstant_32", "eafc-base"),"4");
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

        /**
         * Exact lookup over the four codes; "5", "0" or null return null.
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

    //文件方式枚举
    public static enum FileWay {

        /**
         * How the files of a record are grouped: "1" loose files, "2" combined files, "3" compound
         * files.
         */
        VAR_1(ResManager.loadKDString("散文件", "FpyDeliverListConstant_33", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("组合文件", "FpyDeliverListConstant_34", "eafc-base"),"2"),
        VAR_3(ResManager.loadKDString("复合文件", "FpyDeliverListConstant_35", "eafc-base"),"3");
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
            FileWay[] tmpEnums = FileWay.values();
            for (FileWay tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //利用控制枚举
    public static enum OpenLog {

        /**
         * Access control for open_log: "1" open, "2" controlled, "3" open after a delay.
         */
        VAR_1(ResManager.loadKDString("开放", "FpyDeliverListConstant_36", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("控制", "FpyDeliverListConstant_37", "eafc-base"),"2"),
        VAR_3(ResManager.loadKDString("延期开放", "FpyDeliverListConstant_38", "eafc-base"),"3");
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
            OpenLog[] tmpEnums = OpenLog.values();
            for (OpenLog tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //保管期限枚举
    public static enum StoragePeriod {

        /**
         * Retention codes for storage_period: "1" ten years, "2" thirty years, "3" permanent. The
         * code is not a number of years, so a retention length has to come from the constant,
         * never from parsing the code; parsing "2" would give 2, not 30.
         */
        VAR_1(ResManager.loadKDString("10年", "FpyDeliverListConstant_39", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("30年", "FpyDeliverListConstant_40", "eafc-base"),"2"),
        VAR_3(ResManager.loadKDString("永久", "FpyDeliverListConstant_41", "eafc-base"),"3");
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
            StoragePeriod[] tmpEnums = StoragePeriod.values();
            for (StoragePeriod tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //案卷类型枚举
    public static enum VolumeType {

        /**
         * Whether a volume was built automatically ("1") or manually ("2").
         */
        VAR_1(ResManager.loadKDString("自动", "FpyDeliverListConstant_42", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("手动", "FpyDeliverListConstant_43", "eafc-base"),"2");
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
            VolumeType[] tmpEnums = VolumeType.values();
            for (VolumeType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //成套状态枚举
    public static enum FileStatus {

        /**
         * Decodes the file_status field, and its labels describe boxing: "1" boxed, "2" virtually
         * boxed, "3" not boxed. BoxStatus below reuses the same three resource keys with a
         * different code order.
         */
        VAR_1(ResManager.loadKDString("已装盒", "FpyDeliverListConstant_44", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("虚拟装盒", "FpyDeliverListConstant_45", "eafc-base"),"2"),
        VAR_3(ResManager.loadKDString("未装盒", "FpyDeliverListConstant_46", "eafc-base"),"3");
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
         * Exact lookup over "1" to "3"; any other code returns null.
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

    //校验状态枚举
    public static enum VolcheckStatus {

        /**
         * Pass ("1") or fail ("2") result of the volume check stored in volcheck_status.
         */
        VAR_1(ResManager.loadKDString("通过", "FpyDeliverListConstant_47", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("不通过", "FpyDeliverListConstant_48", "eafc-base"),"2");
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
            VolcheckStatus[] tmpEnums = VolcheckStatus.values();
            for (VolcheckStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //装盒状态
    public static enum BoxStatus {

        /**
         * Same three labels and resource keys as FileStatus, but the codes at the ends are
         * swapped. Here "1" is not boxed and "3" is boxed, while in FileStatus "1" is boxed and
         * "3" is not boxed; only "2", virtual boxing, agrees. Decode each field with its own enum,
         * because passing a box_status code of "1" to FileStatus.getEnumByValue gives the opposite
         * state.
         */
        VAR_1(ResManager.loadKDString("未装盒", "FpyDeliverListConstant_46", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("虚拟装盒", "FpyDeliverListConstant_45", "eafc-base"),"2"),
        VAR_3(ResManager.loadKDString("已装盒", "FpyDeliverListConstant_44", "eafc-base"),"3");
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

        /**
         * Exact lookup: "3" gives VAR_3 (boxed), and any code outside "1" to "3" gives null.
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

    //检测状态枚举
    public static enum InspectStatus {

        /**
         * Codes "0" failed and "1" passed, followed by "2" not inspected and "3" inspection in
         * progress. The last two use the resource keys FpyDeliverListConstant_is2 and _is3 instead
         * of numbered keys, so the numbered sequence runs straight from _50 here to _51 in
         * ArcMonth.
         */
        VAR_0(ResManager.loadKDString("检测不通过", "FpyDeliverListConstant_49", "eafc-base"),"0"),
        VAR_1(ResManager.loadKDString("检测通过", "FpyDeliverListConstant_50", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("未检测", "FpyDeliverListConstant_is2", "eafc-base"),"2"),
        VAR_3(ResManager.loadKDString("检测中", "FpyDeliverListConstant_is3", "eafc-base"),"3");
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

        /**
         * "0" gives VAR_0 (failed), not null; a zero code is a real inspection result.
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

    //归档日期月枚举
    public static enum ArcMonth {

        /**
         * One constant per calendar month, coded "1" to "12" without zero padding. A month taken
         * from a date must be written without a leading zero: "3" finds VAR_3, but "03" returns
         * null.
         */
        VAR_1(ResManager.loadKDString("1月", "FpyDeliverListConstant_51", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("2月", "FpyDeliverListConstant_52", "eafc-base"),"2"),
        VAR_3(ResManager.loadKDString("3月", "FpyDeliverListConstant_53", "eafc-base"),"3"),
        VAR_4(ResManager.loadKDString("4月", "FpyDeliverListConstant_54", "eafc-base"),"4"),
        VAR_5(ResManager.loadKDString("5月", "FpyDeliverListConstant_55", "eafc-base"),"5"),
        VAR_6(ResManager.loadKDString("6月", "FpyDeliverListConstant_56", "eafc-base"),"6"),
        VAR_7(ResManager.loadKDString("7月", "FpyDeliverListConstant_57", "eafc-base"),"7"),
        VAR_8(ResManager.loadKDString("8月", "FpyDeliverListConstant_58", "eafc-base"),"8"),
        VAR_9(ResManager.loadKDString("9月", "FpyDeliverListConstant_59", "eafc-base"),"9"),
        VAR_10(ResManager.loadKDString("10月", "FpyDeliverListConstant_60", "eafc-base"),"10"),
        VAR_11(ResManager.loadKDString("11月", "FpyDeliverListConstant_61", "eafc-base"),"11"),
        VAR_12(ResManager.loadKDString("12月", "FpyDeliverListConstant_62", "eafc-base"),"12");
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
         * Twelve-step linear scan; for "12" it checks every constant before matching VAR_12, and
         * for an out-of-range value such as "13" it returns null.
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

    //签收状态枚举
    public static enum SignStatus {

        /**
         * Sign-off state: "0" waiting for sign-off, "1" signed, "2" no sign-off needed.
         */
        VAR_0(ResManager.loadKDString("待签收", "FpyDeliverListConstant_63", "eafc-base"),"0"),
        VAR_1(ResManager.loadKDString("已签收", "FpyDeliverListConstant_64", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("无需签收", "FpyDeliverListConstant_65", "eafc-base"),"2");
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

        /**
         * Exact lookup; "0" gives VAR_0, and any code outside "0" to "2" gives null.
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

    //出入库状态枚举
    public static enum FpyStorageStatus {

        /**
         * Shares resource keys _3 and _4 and the codes "1" and "2" with StockStatus, so both enums
         * give the same label for the same code; this one decodes the fpy_storage_status field.
         */
        VAR_1(ResManager.loadKDString("未出库", "FpyDeliverListConstant_3", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("已出库", "FpyDeliverListConstant_4", "eafc-base"),"2");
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

        /**
         * Same linear, exact lookup as the other enums: "2" gives VAR_2, while "3" or null give
         * null.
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
