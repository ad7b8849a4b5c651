/*
 * Defines the field keys, the entity and table names, and the status code sets for an asset card
 * archive entity, so other code can name them by constant instead of by literal. The String keys
 * are joined into two comma-separated property lists. One list holds every header key plus the
 * attachment entry fields, written as entry key, dot, field key. The other holds the header keys
 * only. The entity's data type is fetched once from the metadata cache when the class initializes.
 * Each nested enum pairs a stored code with a label loaded from resources, and offers a reverse
 * lookup from code to constant that returns null when nothing matches.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/*
 *@description:档案实体类
 */


public class EafcAssetscardConstant {
    /**
     * Entity key used by the metadata lookup in DT. Like every String key in this class, it is a
     * compile-time constant. Code in other classes that reads it gets the literal inlined, so the
     * read does not trigger this class's initialization.
     */
    public static final String FORMBILLID = "eafc_assetscard";/** 实体编码    */
    /**
     * The only field computed at run time. The metadata cache is queried when the class
     * initializes, and reading the String constants alone never causes that, so the first read of
     * DT bears the cost of the lookup. If the call throws, initialization fails with
     * ExceptionInInitializerError, and each later attempt to use the class fails with
     * NoClassDefFoundError.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    /**
     * Primary key. It opens both property lists. It is also reused after the attachment entry
     * prefix, which produces the sub-key eafc_entryfile.id, so the full list also names the
     * attachment rows' own ids.
     */
    public static final String ID = "id";/**  主键    */
    /**
     * A table name rather than a field key. Apart from the entity key, it is the only String
     * constant that appears in neither property list.
     */
    public static final String TABLE_NAME = "tk_eafc_assetscard";/**  表名    */
    /**
     * The keys from here through the organization key are plain bill fields without the eafc_
     * prefix. Both property lists name them in this same order, right after the primary key.
     */
    public static final String BILLNO = "billno";/**  单据编号    */
    public static final String BILLSTATUS = "billstatus";/**  单据状态    */
    public static final String CREATOR = "creator";/**  创建人    */
    public static final String MODIFIER = "modifier";/**  最后修改人    */
    public static final String AUDITOR = "auditor";/**  审核人    */
    public static final String AUDITDATE = "auditdate";/**  审核日期    */
    public static final String MODIFYTIME = "modifytime";/**  修改时间    */
    public static final String CREATETIME = "createtime";/**  创建时间    */
    public static final String ORG = "org";/**  财务组织    */
    /**
     * Prefixed keys start here. Both property lists follow declaration order. A new key placed
     * among these has to be added at the matching position in both lists, or the two lists stop
     * agreeing with each other.
     */
    public static final String BATCHNUM = "eafc_batchnum";/**  批次号    */
    public static final String ARCHIVENUM = "eafc_archivenum";/**  档案号    */
    public static final String STOCK_STATUS = "eafc_stock_status";/**  出库状态 */
    /**
     * The key text is used exactly as spelled, so any lookup by this field must pass this string
     * and not a corrected spelling.
     */
    public static final String DATA_STAUTS = "eafc_data_stauts";/**  数据状态 */
    public static final String FEXPIRE_TIME = "eafc_fexpire_time";/**  有效期截至时间 */
    public static final String TRANSFER_TIME = "eafc_transfer_time";/**  移交时间    */
    public static final String TRANSFER_STATUS = "eafc_transfer_status";/**  移交状态    */
    public static final String ENTITY_STATUS = "eafc_entity_status";/**  档案类型 */
    public static final String UNIQUEID = "eafc_uniqueid";/**  唯一ID */
    public static final String BOOK_TYPE = "eafc_book_type";/**  账套类别 */
    public static final String ARCHIVE_USER = "eafc_archive_user";/**  归档人    */
    /**
     * Key of the attachment entry, and it is never listed alone. ALLPROPERTY uses it only as a
     * prefix, joined with a dot to the entry's id and to each of the ten entry field keys below,
     * giving eleven dotted keys. HEADPROPERTY leaves the whole entry out, and that is the only
     * difference between the two lists.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";/**  档案附件表体    */
    /**
     * The entry field keys from here down to the attachment id appear only in prefixed form, for
     * example eafc_entryfile.eafc_filetype in ALLPROPERTY. They never appear bare and never in
     * HEADPROPERTY.
     */
    public static final String ENTRYFILE_FILETYPE = "eafc_filetype";/**  档案附件.文件扩展名 */
    public static final String ENTRYFILE_FILENAME = "eafc_filename";/**  档案附件.文件    */
    public static final String ENTRYFILE_FILEURL = "eafc_fileurl";/**  档案附件.文件URL */
    public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";/**  档案附件.创建时间 */
    public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";/**  档案附件.更新时间 */
    public static final String ENTRYFILE_SIGN = "eafc_sign";/**  档案附件.签名 */
    public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";/**  档案附件.电子签章 */
    public static final String ENTRYFILE_FILEHASH = "eafc_filehash";/**  档案附件.哈希值 */
    public static final String ENTRYFILE_CODE = "eafc_code";/**  档案附件.编码 */
    /**
     * Last entry field. In ALLPROPERTY the dotted block ends with eafc_entryfile.eafc_doc_filefd,
     * and the header keys resume with the next declaration.
     */
    public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";/**  档案附件.附件id */
    /**
     * From this key to the end of the declarations, both property lists contain the same keys in
     * the same order. ALLPROPERTY is therefore HEADPROPERTY with the eleven dotted entry keys
     * inserted after the archive user key.
     */
    public static final String BASEDATAFIELD = "eafc_basedatafield";/**  电子档案唯一标识    */
    public static final String CHECK_STATUS = "eafc_check_status";/**  占用状态 */
    public static final String FILE_CODE = "eafc_file_code";/**  档案编码 */
    public static final String FILE_SIGN = "eafc_file_sign";/**  档案签名 */
    /**
     * One of two keys that carry the accounting period label; the other is PERIOD_NEW, declared
     * further down. They are distinct field keys, and both property lists include both of them.
     */
    public static final String PERIOD = "eafc_period";/**  会计期间 */
    public static final String ARCHIVE_TIME = "eafc_archive_time";/**  归档时间 */
    public static final String UPDATE_TIME = "eafc_update_time";/**  更新时间 */
    public static final String BUSINESS = "eafc_business";/**  业务名称 */
    public static final String VOLUME = "eafc_volume";/**  案卷名称 */
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";/** 密点 */
    public static final String FILE_WAY = "eafc_file_way";/**  文件途径 */
    /**
     * Carries the same label as ATTACHMENT_COUNT further down, but the two key strings differ, and
     * each is listed separately in both property lists.
     */
    public static final String FILECOUNT = "eafc_filecount";/**  附件数量 */
    public static final String PAGECOUNT = "eafc_pagecount";/**  页数 */
    /**
     * A different key from BOX, which is declared later with its own label. Both keys are listed.
     */
    public static final String BOX_NO = "eafc_box_no";/**  盒号 */
    public static final String DUTY_USER = "eafc_duty_user";/**  责任者 */
    public static final String OPEN_LOG = "eafc_open_log";/**  开放日志 */
    public static final String DESC = "eafc_desc";/**  备注 */
    public static final String STORAGE_PERIOD = "eafc_storage_period";/**  保管期限 */
    public static final String REGISTER_TIME = "eafc_register_time";/**  立档时间 */
    public static final String REGISTER = "eafc_register";/**  立档人 */
    public static final String RELATION = "eafc_relation";/**  案卷 */
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid";/**  案卷数据关联id */
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";/**  案卷流水号 */
    public static final String SUBJECTWORD = "eafc_subjectword";/**  主题词 */
    public static final String BOOK_RELATIONID = "eafc_book_relationid";/**  卷册数据关联id */
    public static final String VOLUME_TYPE = "eafc_volume_type";/**  案卷类型 */
    public static final String FILE_STATUS = "eafc_file_status";/**  装盒类型 */
    public static final String CHECK_RESULT = "eafc_check_result";/**  占用结果 */
    public static final String VOLCHECK_STATUS = "eafc_volcheck_status";/**  案卷审核状态 */
    public static final String VOLCHECK_RESULT = "eafc_volcheck_result";/**  案卷审核结果 */
    public static final String BOX_STATUS = "eafc_box_status";/**  盒材料状态 */
    public static final String INSPECT_STATUS = "eafc_inspect_status";/**  测试案卷状态 */
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";/**  测试具体情况 */
    public static final String REMOVE_REASON = "eafc_remove_reason";/**  取消占用原因 */
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";/**  取消占用标记位 */
    public static final String SOURCE_SYSTEM = "eafc_source_system";/** 来源系统 */
    public static final String ARC_YEAR = "eafc_arc_year";/**  归档年度    */
    public static final String ARC_MONTH = "eafc_arc_month";/**  归档月份    */
    public static final String ATTACHMENT_COUNT = "eafc_attachment_count";/**  附件数量 */
    public static final String SIGN_STATUS = "eafc_sign_status";/**  签收状态 */
    public static final String BOX = "eafc_box";/**  盒号谱 */
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";/**  权属对象 */
    public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";/**  案卷旧关联id */
    public static final String ARCORG = "eafc_arcorg";/**立档单位    */
    /**
     * Second key with the accounting period label. It sits in both lists between the
     * organization-unit key and the company key.
     */
    public static final String PERIOD_NEW = "eafc_period_new";/**会计期间    */
    public static final String GENERAL_ORG = "eafc_general_org";/**公司    */
    public static final String VOUCHERORGNUMBER = "eafc_voucherorgnumber";/**凭证号    */
    public static final String VOUCHERORGNAME = "eafc_voucherorgname";/**凭证名称    */
    public static final String CURRENCY = "eafc_currency";/**币别    */
    /**
     * The asset card keys from here to the end form the tail of both property lists, in
     * declaration order.
     */
    public static final String ASSETSCARD_CODE = "eafc_assetscard_code";/**资产卡片编码    */
    public static final String ASSETSCARD_NAME = "eafc_assetscard_name";/**资产卡片名称    */
    public static final String ASSETSCARD_CATEGORY = "eafc_assetscard_category";/**类别    */
    public static final String USER_DEPARTMENT = "eafc_user_department";/**使用部门    */
    public static final String USER_TIME_START = "eafc_user_time_start";/**开始使用日期    */
    public static final String CLEAN_PERIOD = "eafc_clean_period";/**清理期间    */
    public static final String DEPRECIATION_METHOD = "eafc_depreciation_method";/**折旧方法    */
    public static final String ASSETSCARD_SUBJ_CODE = "eafc_assetscard_subj_code";/**资产科目编码    */
    public static final String ASSETSCARD_SUBJ_NAME = "eafc_assetscard_subj_name";/**资产科目名称    */
    public static final String DEP_SUBJ_CODE = "eafc_dep_subj_code";/**折旧科目编码    */
    public static final String DEP_SUBJ_NAME = "eafc_dep_subj_name";/**折旧科目名称    */
    public static final String TAX_SUBJ_CODE = "eafc_tax_subj_code";/**税科目编码    */
    public static final String TAX_SUBJ_NAME = "eafc_tax_subj_name";/**税科目名称    */
    public static final String BUY_SUBJ_CODE = "eafc_buy_subj_code";/**购销科目编码    */
    public static final String BUY_SUBJ_NAME = "eafc_buy_subj_name";/**购销科目名称    */
    public static final String CLEAN_SUBJ_CODE = "eafc_clean_subj_code";/**处置科目编码    */
    public static final String CLEAN_SUBJ_NAME = "eafc_clean_subj_name";/**处置科目名称    */
    public static final String IMP_SUBJ_CODE = "eafc_imp_subj_code";/**减值科目编码    */
    public static final String IMP_SUBJ_NAME = "eafc_imp_subj_name";/**减值科目名称    */
    public static final String IMP_OP_SUBJ_CODE = "eafc_imp_op_subj_code";/**减值转回科目编码    */
    public static final String IMP_OP_SUBJ_NAME = "eafc_imp_op_subj_name";/**减值转回科目名称    */
    public static final String ORIGINAL_VALUE = "eafc_original_value";/**原值    */
    public static final String TAX_AMOUNT = "eafc_tax_amount";/**税金    */
    public static final String RESIDUAL_RATE = "eafc_residual_rate";/**残值率%    */
    public static final String IMPAIRMENT = "eafc_impairment";/**减值准备    */
    public static final String DEPRECIATION_PERIOD = "eafc_depreciation_period";/**折旧期间数    */
    public static final String DEPRECIATION_COUNT = "eafc_depreciation_count";/**期末折旧次数    */
    public static final String DEPRECIATION_MONTH = "eafc_depreciation_month";/**期末折旧月份    */
    public static final String ABSTRACT = "eafc_abstract";/**摘要    */
    /**
     * Last key and last element of both property lists, which end without a trailing comma. A key
     * declared after it must be appended to both lists with a comma before it. Without that comma,
     * appending "eafc_x" would yield the single unknown key "eafc_depreuseeafc_x" instead of two
     * keys.
     */
    public static final String DEPREUSE = "eafc_depreuse";/**是否多使用条线折旧    */

    //电子档案整单所有标识
    public static final String ALLPROPERTY = ID + ","
            + BILLNO + ","
            + BILLSTATUS + ","
            + CREATOR + ","
            + MODIFIER + ","
            + AUDITOR + ","
            + AUDITDATE + ","
            + MODIFYTIME + ","
            + CREATETIME + ","
            + ORG + ","
            + BATCHNUM + ","
            + ARCHIVENUM + ","
            + STOCK_STATUS + ","
            + DATA_STAUTS + ","
            + FEXPIRE_TIME + ","
            + TRANSFER_TIME + ","
            + TRANSFER_STATUS + ","
            + ENTITY_STATUS + ","
            + UNIQUEID + ","
            + BOOK_TYPE + ","
            + ARCHIVE_USER + ","
            + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ID + ","
            + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILETYPE + ","
            + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILENAME + ","
            + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILEURL + ","
            + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_CREATETIME + ","
            + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_UPDATETIME + ","
            + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_SIGN + ","
            + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_DECIMALFIELD + ","
            + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILEHASH + ","
            + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_CODE + ","
            + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_DOC_FILEFD + ","

            + BASEDATAFIELD + ","
            + CHECK_STATUS + ","
            + FILE_CODE + ","
            + FILE_SIGN + ","
            + PERIOD + ","
            + ARCHIVE_TIME + ","
            + UPDATE_TIME + ","
            + BUSINESS + ","
            + VOLUME + ","
            + ENCRYPT_TYPE + ","
            + FILE_WAY + ","
            + FILECOUNT + ","
            + PAGECOUNT + ","
            + BOX_NO + ","
            + DUTY_USER + ","
            + OPEN_LOG + ","
            + DESC + ","
            + STORAGE_PERIOD + ","
            + REGISTER_TIME + ","
            + REGISTER + ","
            + RELATION + ","
            + VOLUME_RELATIONID + ","
            + VOLUME_SERIAL_NO + ","
            + SUBJECTWORD + ","
            + BOOK_RELATIONID + ","
            + VOLUME_TYPE + ","
            + FILE_STATUS + ","
            + CHECK_RESULT + ","
            + VOLCHECK_STATUS + ","
            + VOLCHECK_RESULT + ","
            + BOX_STATUS + ","
            + INSPECT_STATUS + ","
            + INSPECT_DETAIL + ","
            + REMOVE_REASON + ","
            + REMOVE_SYMBOL + ","
            + SOURCE_SYSTEM + ","
            + ARC_YEAR + ","
            + ARC_MONTH + ","
            + ATTACHMENT_COUNT + ","
            + SIGN_STATUS + ","
            + BOX + ","
            + SHELF_LOCATION_OBJ + ","
            + VOLUME_OLDRELID + ","
            + ARCORG + ","
            + PERIOD_NEW + ","
            + GENERAL_ORG + ","
            + VOUCHERORGNUMBER + ","
            + VOUCHERORGNAME + ","
            + CURRENCY + ","
            + ASSETSCARD_CODE + ","
            + ASSETSCARD_NAME + ","
            + ASSETSCARD_CATEGORY + ","
            + USER_DEPARTMENT + ","
            + USER_TIME_START + ","
            + CLEAN_PERIOD + ","
            + DEPRECIATION_METHOD + ","
            + ASSETSCARD_SUBJ_CODE + ","
            + ASSETSCARD_SUBJ_NAME + ","
            + DEP_SUBJ_CODE + ","
            + DEP_SUBJ_NAME + ","
            + TAX_SUBJ_CODE + ","
            + TAX_SUBJ_NAME + ","
            + BUY_SUBJ_CODE + ","
            + BUY_SUBJ_NAME + ","
            + CLEAN_SUBJ_CODE + ","
            + CLEAN_SUBJ_NAME + ","
            + IMP_SUBJ_CODE + ","
            + IMP_SUBJ_NAME + ","
            + IMP_OP_SUBJ_CODE + ","
            + IMP_OP_SUBJ_NAME + ","
            + ORIGINAL_VALUE + ","
            + TAX_AMOUNT + ","
            + RESIDUAL_RATE + ","
            + IMPAIRMENT + ","
            + DEPRECIATION_PERIOD + ","
            + DEPRECIATION_COUNT + ","
            + DEPRECIATION_MONTH + ","
            + ABSTRACT + ","
            + DEPREUSE;

    //电子档案主表所有标识
    public static final String HEADPROPERTY = ID + ","
            + BILLNO + ","
            + BILLSTATUS + ","
            + CREATOR + ","
            + MODIFIER + ","
            + AUDITOR + ","
            + AUDITDATE + ","
            + MODIFYTIME + ","
            + CREATETIME + ","
            + ORG + ","
            + BATCHNUM + ","
            + ARCHIVENUM + ","
            + STOCK_STATUS + ","
            + DATA_STAUTS + ","
            + FEXPIRE_TIME + ","
            + TRANSFER_TIME + ","
            + TRANSFER_STATUS + ","
            + ENTITY_STATUS + ","
            + UNIQUEID + ","
            + BOOK_TYPE + ","
            + ARCHIVE_USER + ","
            + BASEDATAFIELD + ","
            + CHECK_STATUS + ","
            + FILE_CODE + ","
            + FILE_SIGN + ","
            + PERIOD + ","
            + ARCHIVE_TIME + ","
            + UPDATE_TIME + ","
            + BUSINESS + ","
            + VOLUME + ","
            + ENCRYPT_TYPE + ","
            + FILE_WAY + ","
            + FILECOUNT + ","
            + PAGECOUNT + ","
            + BOX_NO + ","
            + DUTY_USER + ","
            + OPEN_LOG + ","
            + DESC + ","
            + STORAGE_PERIOD + ","
            + REGISTER_TIME + ","
            + REGISTER + ","
            + RELATION + ","
            + VOLUME_RELATIONID + ","
            + VOLUME_SERIAL_NO + ","
            + SUBJECTWORD + ","
            + BOOK_RELATIONID + ","
            + VOLUME_TYPE + ","
            + FILE_STATUS + ","
            + CHECK_RESULT + ","
            + VOLCHECK_STATUS + ","
            + VOLCHECK_RESULT + ","
            + BOX_STATUS + ","
            + INSPECT_STATUS + ","
            + INSPECT_DETAIL + ","
            + REMOVE_REASON + ","
            + REMOVE_SYMBOL + ","
            + SOURCE_SYSTEM + ","
            + ARC_YEAR + ","
            + ARC_MONTH + ","
            + ATTACHMENT_COUNT + ","
            + SIGN_STATUS + ","
            + BOX + ","
            + SHELF_LOCATION_OBJ + ","
            + VOLUME_OLDRELID + ","
            + ARCORG + ","
            + PERIOD_NEW + ","
            + GENERAL_ORG + ","
            + VOUCHERORGNUMBER + ","
            + VOUCHERORGNAME + ","
            + CURRENCY + ","
            + ASSETSCARD_CODE + ","
            + ASSETSCARD_NAME + ","
            + ASSETSCARD_CATEGORY + ","
            + USER_DEPARTMENT + ","
            + USER_TIME_START + ","
            + CLEAN_PERIOD + ","
            + DEPRECIATION_METHOD + ","
            + ASSETSCARD_SUBJ_CODE + ","
            + ASSETSCARD_SUBJ_NAME + ","
            + DEP_SUBJ_CODE + ","
            + DEP_SUBJ_NAME + ","
            + TAX_SUBJ_CODE + ","
            + TAX_SUBJ_NAME + ","
            + BUY_SUBJ_CODE + ","
            + BUY_SUBJ_NAME + ","
            + CLEAN_SUBJ_CODE + ","
            + CLEAN_SUBJ_NAME + ","
            + IMP_SUBJ_CODE + ","
            + IMP_SUBJ_NAME + ","
            + IMP_OP_SUBJ_CODE + ","
            + IMP_OP_SUBJ_NAME + ","
            + ORIGINAL_VALUE + ","
            + TAX_AMOUNT + ","
            + RESIDUAL_RATE + ","
            + IMPAIRMENT + ","
            + DEPRECIATION_PERIOD + ","
            + DEPRECIATION_COUNT + ","
            + DEPRECIATION_MONTH + ","
            + ABSTRACT + ","
            + DEPREUSE;

    //单据状态
    public enum Billstatus {
        /**
         * Billstatus codes are the letters A, B and C, not digits. getEnumByValue("B") checks
         * VAR_A, then matches VAR_B and returns it. A lower-case "b" returns null because
         * String.equals is case-sensitive.
         */
        VAR_A(ResManager.loadKDString("暂存", "EafcAssetscardConstant_0", "eafc-base", new Object[0]), "A"),
        VAR_B(ResManager.loadKDString("已提交", "EafcAssetscardConstant_1", "eafc-base", new Object[0]), "B"),
        VAR_C(ResManager.loadKDString("已审核", "EafcAssetscardConstant_2", "eafc-base", new Object[0]), "C");
        /**
         * Holds the label that ResManager.loadKDString returned for the given key and resource
         * group. It is fetched once, when the enum class initializes, and each getName call
         * returns that stored string. Neither field is assigned anywhere except the constructor.
         */
        private String name;
        private String value;

        /**
         * Runs once per constant, in declaration order, during enum initialization. The second
         * argument is the code that getEnumByValue later compares against.
         */
        private Billstatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Returns the stored code as text. getEnumByValue matches on this code, not on the ordinal
         * or the constant name.
         */
        public String getValue() {
            return this.value;
        }

        /**
         * Maps a stored code back to its constant by scanning in declaration order and returning
         * the first constant whose code equals the argument. The codes are unique, so scan order
         * does not change the result. Unknown, empty or null input yields null rather than an
         * exception.
         */
        public static Billstatus getEnumByValue(String value) {
            // values() returns a fresh copy of the constants array on each call. The next line
            // only gives that copy a second name, and the loop bound is read from it once.
            Billstatus[] tmpEnums = values();
            Billstatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                Billstatus tmpEnum = enums[i];
                // equals is called on the constant's code, which is never null, with the argument
                // as the parameter. A null argument therefore compares false instead of throwing.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Callers must handle this null. For instance, getEnumByValue("D") or
            // getEnumByValue(null) ends here after all three comparisons fail.
            return null;
        }
    }

    //出库状态
    public enum StockStatus {
        /**
         * Two codes, "1" and "2". Any other text, such as "0" or "3", has no constant, and the
         * lookup returns null for it.
         */
        VAR_1(ResManager.loadKDString("未出库", "EafcAssetscardConstant_3", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("已出库", "EafcAssetscardConstant_4", "eafc-base", new Object[0]), "2");
        /**
         * Same pair as in the other enums: a label fixed at enum initialization and a code string
         * that never changes after construction.
         */
        private String name;
        private String value;

        private StockStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the stored label, not a fresh resource lookup, so it reflects whatever
         * loadKDString returned when the enum was first initialized.
         */
        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * With two constants, the scan makes at most two comparisons: getEnumByValue("2") fails on
         * VAR_1 and returns VAR_2 on the second comparison.
         */
        public static StockStatus getEnumByValue(String value) {
            StockStatus[] tmpEnums = values();
            StockStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                StockStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Reached for any code other than "1" or "2", including null and the empty string.
            return null;
        }
    }

    //数据状态
    public enum DataStauts {
        /**
         * The codes are not contiguous: 1 to 5, then 9, 11 and 12. A code in the gaps, such as "6"
         * or "10", has no constant. Each constant name ends with its code, for example VAR_11 for
         * "11".
         */
        VAR_1(ResManager.loadKDString("待匹配", "EafcAssetscardConstant_5", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("待组卷", "EafcAssetscardConstant_6", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("待归档", "EafcAssetscardConstant_7", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("归档中", "EafcAssetscardConstant_8", "eafc-base", new Object[0]), "4"),
        VAR_5(ResManager.loadKDString("已归档", "EafcAssetscardConstant_9", "eafc-base", new Object[0]), "5"),
        VAR_9(ResManager.loadKDString("被移除", "EafcAssetscardConstant_10", "eafc-base", new Object[0]), "9"),
        VAR_11(ResManager.loadKDString("异常", "EafcAssetscardConstant_11", "eafc-base", new Object[0]), "11"),
        VAR_12(ResManager.loadKDString("已接收", "EafcAssetscardConstant_12", "eafc-base", new Object[0]), "12");
        private String name;
        private String value;

        /**
         * Builds each of the eight constants once. Both arguments are kept unchanged for the life
         * of the enum.
         */
        private DataStauts(String name, String value) {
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
         * Worked case: getEnumByValue("12") compares against all eight codes in order and matches
         * only the last one, VAR_12, while getEnumByValue("1") stops at the first. "01" matches
         * nothing, because the comparison is on exact text, not on numeric value.
         */
        public static DataStauts getEnumByValue(String value) {
            DataStauts[] tmpEnums = values();
            DataStauts[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                DataStauts tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Returned for gap codes, zero-padded or space-padded text, and null.
            return null;
        }
    }

    //移交状态
    public enum TransferStatus {
        /**
         * Two codes, "1" for not transferred and "2" for transferred. The lookup below returns
         * null for anything else.
         */
        VAR_1(ResManager.loadKDString("未移交", "EafcAssetscardConstant_13", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("已移交", "EafcAssetscardConstant_14", "eafc-base", new Object[0]), "2");
        private String name;
        private String value;

        private TransferStatus(String name, String value) {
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
         * The same scan as the other enums. The argument is compared as text, so passing a number
         * requires converting it to a string first, for example String.valueOf(2), which gives "2"
         * and matches VAR_2.
         */
        public static TransferStatus getEnumByValue(String value) {
            TransferStatus[] tmpEnums = values();
            TransferStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                TransferStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    //档案类型
    public enum EntityStatus {
        /**
         * Two codes: "1" is labelled electronic only, and "2" electronic plus paper.
         */
        VAR_1(ResManager.loadKDString("电子", "EafcAssetscardConstant_15", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("电子+纸质", "EafcAssetscardConstant_16", "eafc-base", new Object[0]), "2");
        private String name;
        private String value;

        private EntityStatus(String name, String value) {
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
         * Returns VAR_1 or VAR_2 for "1" or "2", and null otherwise.
         */
        public static EntityStatus getEnumByValue(String value) {
            EntityStatus[] tmpEnums = values();
            EntityStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EntityStatus tmpEnum = enums[i];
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
         * Five codes. Codes "4" and "5" use the same wording as "2" and "3", followed by a note
         * about not showing data. "2" and "4" are distinct constants even though both labels begin
         * with the occupied wording.
         */
        VAR_1(ResManager.loadKDString("未占用", "EafcAssetscardConstant_17", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("已占用", "EafcAssetscardConstant_18", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("占用超时", "EafcAssetscardConstant_19", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("已占用（不展示数据）", "EafcAssetscardConstant_20", "eafc-base", new Object[0]), "4"),
        VAR_5(ResManager.loadKDString("占用超时（不展示数据）", "EafcAssetscardConstant_21", "eafc-base", new Object[0]), "5");
        private String name;
        private String value;

        private CheckStatus(String name, String value) {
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
         * getEnumByValue("5") compares five times and returns VAR_5. getEnumByValue("2") returns
         * VAR_2 and never VAR_4, because each code maps to exactly one constant.
         */
        public static CheckStatus getEnumByValue(String value) {
            CheckStatus[] tmpEnums = values();
            CheckStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                CheckStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    //密点
    public enum EncryptType {
        /**
         * Four levels with codes "1" to "4", declared in ascending order. For this enum, ordinal()
         * plus one equals the numeric code: VAR_3 has ordinal 2 and code "3".
         */
        VAR_1(ResManager.loadKDString("公开", "EafcAssetscardConstant_22", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("秘密", "EafcAssetscardConstant_23", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("机密", "EafcAssetscardConstant_24", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("绝密", "EafcAssetscardConstant_25", "eafc-base", new Object[0]), "4");
        private String name;
        private String value;

        private EncryptType(String name, String value) {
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
         * Looks up the level by code text. A level number held as an int has to become "1" to "4"
         * before the lookup, and any other value yields null.
         */
        public static EncryptType getEnumByValue(String value) {
            EncryptType[] tmpEnums = values();
            EncryptType[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EncryptType tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    //文件途径
    public enum FileWay {
        /**
         * Three codes, "1" to "3", each with one of three file way labels.
         */
        VAR_1(ResManager.loadKDString("散文件", "EafcAssetscardConstant_26", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("组合文件", "EafcAssetscardConstant_27", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("复合文件", "EafcAssetscardConstant_28", "eafc-base", new Object[0]), "3");
        private String name;
        private String value;

        private FileWay(String name, String value) {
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
         * Returns null for "0" and for "4" and above, since only three constants exist.
         */
        public static FileWay getEnumByValue(String value) {
            FileWay[] tmpEnums = values();
            FileWay[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                FileWay tmpEnum = enums[i];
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
         * Three codes: "1" open, "2" controlled, "3" deferred opening.
         */
        VAR_1(ResManager.loadKDString("开放", "EafcAssetscardConstant_29", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("控制", "EafcAssetscardConstant_30", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("延期开放", "EafcAssetscardConstant_31", "eafc-base", new Object[0]), "3");
        private String name;
        private String value;

        private OpenLog(String name, String value) {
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
         * The scan is linear over three constants, so getEnumByValue("3") makes all three
         * comparisons before returning VAR_3.
         */
        public static OpenLog getEnumByValue(String value) {
            OpenLog[] tmpEnums = values();
            OpenLog[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                OpenLog tmpEnum = enums[i];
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
         * The codes are positions, not years: "1" is the ten-year period, "2" thirty years, and
         * "3" permanent. getEnumByValue("10") therefore returns null even though the first label
         * mentions ten.
         */
        VAR_1(ResManager.loadKDString("10年", "EafcAssetscardConstant_32", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("30年", "EafcAssetscardConstant_33", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("永久", "EafcAssetscardConstant_34", "eafc-base", new Object[0]), "3");
        private String name;
        private String value;

        private StoragePeriod(String name, String value) {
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
         * Only "1", "2" and "3" resolve. A value stored as the number of years does not match any
         * constant here.
         */
        public static StoragePeriod getEnumByValue(String value) {
            StoragePeriod[] tmpEnums = values();
            StoragePeriod[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                StoragePeriod tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    //案卷类型
    public enum VolumeType {
        /**
         * Two codes: "1" automatic and "2" manual.
         */
        VAR_1(ResManager.loadKDString("自动", "EafcAssetscardConstant_35", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("手动", "EafcAssetscardConstant_36", "eafc-base", new Object[0]), "2");
        private String name;
        private String value;

        private VolumeType(String name, String value) {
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
         * The same text match as the other lookups. Null and unknown codes fall through to the
         * null return.
         */
        public static VolumeType getEnumByValue(String value) {
            VolumeType[] tmpEnums = values();
            VolumeType[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                VolumeType tmpEnum = enums[i];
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
         * Codes are "1" boxed, "2" virtual boxing, and "3" not boxed. BoxStatus below uses the
         * same three resource keys but in reverse code order, so "1" reads as boxed here and as
         * not boxed there. A stored code has to be read with the enum it was written with.
         */
        VAR_1(ResManager.loadKDString("已装盒", "EafcAssetscardConstant_37", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("虚拟装盒", "EafcAssetscardConstant_38", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("未装盒", "EafcAssetscardConstant_39", "eafc-base", new Object[0]), "3");
        private String name;
        private String value;

        private FileStatus(String name, String value) {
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
         * FileStatus.getEnumByValue("3") returns the not-boxed constant. Contrast this with the
         * BoxStatus lookup for the same text.
         */
        public static FileStatus getEnumByValue(String value) {
            FileStatus[] tmpEnums = values();
            FileStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                FileStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    //案卷审核状态
    public enum VolcheckStatus {
        /**
         * Two codes: "1" pass and "2" fail. There is no code for not yet reviewed, so such input
         * returns null.
         */
        VAR_1(ResManager.loadKDString("通过", "EafcAssetscardConstant_40", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("不通过", "EafcAssetscardConstant_41", "eafc-base", new Object[0]), "2");
        private String name;
        private String value;

        private VolcheckStatus(String name, String value) {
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
         * Returns VAR_1 or VAR_2; every other input, null included, returns null.
         */
        public static VolcheckStatus getEnumByValue(String value) {
            VolcheckStatus[] tmpEnums = values();
            VolcheckStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                VolcheckStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    //盒材料状态
    public enum BoxStatus {
        /**
         * Reuses the FileStatus resource keys _39, _38 and _37, so the labels read the same, but
         * assigns codes 1, 2 and 3 in the opposite order. BoxStatus.getEnumByValue("3") is the
         * boxed constant, while FileStatus.getEnumByValue("3") is the not-boxed one.
         */
        VAR_1(ResManager.loadKDString("未装盒", "EafcAssetscardConstant_39", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("虚拟装盒", "EafcAssetscardConstant_38", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("已装盒", "EafcAssetscardConstant_37", "eafc-base", new Object[0]), "3");
        private String name;
        private String value;

        private BoxStatus(String name, String value) {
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
         * Resolves a code only against this enum's ordering; it never consults FileStatus.
         */
        public static BoxStatus getEnumByValue(String value) {
            BoxStatus[] tmpEnums = values();
            BoxStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                BoxStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    //借阅案卷检测案卷状态
    public enum InspectStatus{
        /**
         * Codes start at "0": "0" failed, "1" passed, "2" not yet checked, "3" checking. So a
         * VAR_0 constant exists here, and the numeric order does not follow the check sequence.
         */
        VAR_0(ResManager.loadKDString("检测不通过","EafcAssetscardConstant_42","eafc-base",new Object[0]),"0"),
        VAR_1(ResManager.loadKDString("检测通过","EafcAssetscardConstant_43","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("未检测","EafcAssetscardConstant_is2","eafc-base",new Object[0]),"2"),
        VAR_3(ResManager.loadKDString("检测中","EafcAssetscardConstant_is3","eafc-base",new Object[0]),"3");
        private String name;
        private String value;
        private InspectStatus(String name,String value){
            this.name=name;
            this.value=value;
        }
        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }
        /**
         * At most four comparisons. getEnumByValue("0") matches on the first one, and "4" returns
         * null after all four fail.
         */
        public static InspectStatus getEnumByValue(String value){
            InspectStatus[] tmpEnums = values();
            InspectStatus[] enums = tmpEnums;
            int length = tmpEnums.length;
            for (int i=0;i<length;i++) {
                InspectStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //归档月份
    public enum ArcMonth {
        /**
         * Twelve month codes, "1" to "12", without zero padding. getEnumByValue("3") returns
         * VAR_3, while "03" or "0" returns null. An int month must be converted to plain decimal
         * text, for example String.valueOf(3), before the lookup.
         */
        VAR_1(ResManager.loadKDString("1月", "EafcAssetscardConstant_44", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("2月", "EafcAssetscardConstant_45", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("3月", "EafcAssetscardConstant_46", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("4月", "EafcAssetscardConstant_47", "eafc-base", new Object[0]), "4"),
        VAR_5(ResManager.loadKDString("5月", "EafcAssetscardConstant_48", "eafc-base", new Object[0]), "5"),
        VAR_6(ResManager.loadKDString("6月", "EafcAssetscardConstant_49", "eafc-base", new Object[0]), "6"),
        VAR_7(ResManager.loadKDString("7月", "EafcAssetscardConstant_50", "eafc-base", new Object[0]), "7"),
        VAR_8(ResManager.loadKDString("8月", "EafcAssetscardConstant_51", "eafc-base", new Object[0]), "8"),
        VAR_9(ResManager.loadKDString("9月", "EafcAssetscardConstant_52", "eafc-base", new Object[0]), "9"),
        VAR_10(ResManager.loadKDString("10月", "EafcAssetscardConstant_53", "eafc-base", new Object[0]), "10"),
        VAR_11(ResManager.loadKDString("11月", "EafcAssetscardConstant_54", "eafc-base", new Object[0]), "11"),
        VAR_12(ResManager.loadKDString("12月", "EafcAssetscardConstant_55", "eafc-base", new Object[0]), "12");
        private String name;
        private String value;

        private ArcMonth(String name, String value) {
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
         * Cost grows with the month: getEnumByValue("12") performs all twelve comparisons before
         * matching, and getEnumByValue("13") performs twelve and returns null.
         */
        public static ArcMonth getEnumByValue(String value) {
            ArcMonth[] tmpEnums = values();
            ArcMonth[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                ArcMonth tmpEnum = enums[i];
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
         * Codes are "0" pending, "1" signed, and "2" no signing needed. Like InspectStatus, it
         * starts at zero, so String.valueOf(0) resolves to the pending constant rather than to
         * null.
         */
        VAR_0(ResManager.loadKDString("待签收", "EafcAssetscardConstant_56", "eafc-base", new Object[0]), "0"),
        VAR_1(ResManager.loadKDString("已签收", "EafcAssetscardConstant_57", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("无需签收", "EafcAssetscardConstant_58", "eafc-base", new Object[0]), "2");
        private String name;
        private String value;

        private SignStatus(String name, String value) {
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
         * Returns the constant for "0", "1" or "2". Any other text, null included, gets the null
         * result below, which callers must check before calling getName or getValue on it.
         */
        public static SignStatus getEnumByValue(String value) {
            SignStatus[] tmpEnums = values();
            SignStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                SignStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
}
