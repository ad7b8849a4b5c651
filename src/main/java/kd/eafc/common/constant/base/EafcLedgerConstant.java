/*
 * Defines the field keys of the ledger form entity "eafc_ledger" as string constants, together
 * with enums that map each stored status code to its display text. Header fields use their own
 * keys, while the keys of the two entry entities (attachments and accounting lines) also appear in
 * qualified "entry.field" form inside ALLPROPERTY. The entity's metadata type is loaded once into
 * DT when the class initializes. Every enum follows the same pattern: a localized name, a string
 * code, and a static lookup that scans the constants and returns null when no code matches.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * 台账
 */
public class EafcLedgerConstant {
  /**
   * Entity key passed to the metadata cache on the next line. As a compile-time String constant it
   * is copied into calling classes, so reading it alone does not initialize this class or trigger
   * the metadata load.
   */
  public static final String FORMBILLID = "eafc_ledger";
  /**
   * Resolved during static initialization, so the first access to DT (or to any enum-free
   * non-constant member) performs the cache lookup once. Later accesses reuse the same object, and
   * changes to the form metadata are not picked up while this class stays loaded.
   */
  public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);


  /**
   * 主键
   */
  public static final String ID = "id";
  /**
   * 数据表
   */
  public static final String TABLE_NAME = "tk_eafc_ledger";
  /**
   * 单据编码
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
   * 所属组织
   */
  public static final String ORG = "org";
  /**
   * 批次号
   */
  public static final String BATCHNUM = "eafc_batchnum";
  /**
   * Archive Number
   */
  public static final String ARCHIVENUM = "eafc_archivenum";
  /**
   * 出库状态
   */
  public static final String STOCK_STATUS = "eafc_stock_status";
  /**
   * 数据状态
   */
  public static final String DATA_STAUTS = "eafc_data_stauts";
  /**
   * 过期时间
   */
  public static final String FEXPIRE_TIME = "eafc_fexpire_time";
  /**
   * 移交时间
   */
  public static final String TRANSFER_TIME = "eafc_transfer_time";
  /**
   * 移交状态
   */
  public static final String TRANSFER_STATUS = "eafc_transfer_status";
  /**
   * Entity status
   */
  public static final String ENTITY_STATUS = "eafc_entity_status";
  /**
   * 唯一标识
   */
  public static final String UNIQUEID = "eafc_uniqueid";
  /**
   * Book type
   */
  public static final String BOOK_TYPE = "eafc_book_type";
  /**
   * 归档人
   */
  public static final String ARCHIVE_USER = "eafc_archive_user";
  /**
   * Arc Attachments
   */
  public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";

  /**
   * File type
   */
  public static final String ENTRYFILE_FILETYPE = "eafc_filetype";
  /**
   * File name
   */
  public static final String ENTRYFILE_FILENAME = "eafc_filename";
  /**
   * File URL
   */
  public static final String ENTRYFILE_FILEURL = "eafc_fileurl";
  /**
   * File-generated time
   */
  public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";
  /**
   * File-change time
   */
  public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";
  /**
   * Sign
   */
  public static final String ENTRYFILE_SIGN = "eafc_sign";
  /**
   * 文件中的字段
   */
  public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";
  /**
   * File hash value
   */
  public static final String ENTRYFILE_FILEHASH = "eafc_filehash";
  /**
   * Code
   */
  public static final String ENTRYFILE_CODE = "eafc_code";
  /**
   * Document file
   */
  public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";
  /**
   * Basedata Field
   */
  public static final String BASEDATAFIELD = "eafc_basedatafield";
  /**
   * 占用状态
   */
  public static final String CHECK_STATUS = "eafc_check_status";
  /**
   * Archive Code
   */
  public static final String FILE_CODE = "eafc_file_code";
  /**
   * 文本字段
   */
  public static final String FILE_SIGN = "eafc_file_sign";
  /**
   * 会计期间
   */
  public static final String PERIOD = "eafc_period";
  /**
   * 归档时间
   */
  public static final String ARCHIVE_TIME = "eafc_archive_time";
  /**
   * 更新时间
   */
  public static final String UPDATE_TIME = "eafc_update_time";
  /**
   * 业务
   */
  public static final String BUSINESS = "eafc_business";
  /**
   * 卷
   */
  public static final String VOLUME = "eafc_volume";
  /**
   * Security level
   */
  public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
  /**
   * 件别
   */
  public static final String FILE_WAY = "eafc_file_way";
  /**
   * 件数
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
   * 开放状态
   */
  public static final String OPEN_LOG = "eafc_open_log";
  /**
   * 描述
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
   * 关联
   */
  public static final String RELATION = "eafc_relation";
  /**
   * 关联卷ID
   */
  public static final String VOLUME_RELATIONID = "eafc_volume_relationid";
  /**
   * Volume Serial no.
   */
  public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
  /**
   * 件主题词
   */
  public static final String SUBJECTWORD = "eafc_subjectword";
  /**
   * 关联案卷ID
   */
  public static final String BOOK_RELATIONID = "eafc_book_relationid";
  /**
   * Volume type
   */
  public static final String VOLUME_TYPE = "eafc_volume_type";
  /**
   * 文件状态
   */
  public static final String FILE_STATUS = "eafc_file_status";
  /**
   * Inspection Results
   */
  public static final String CHECK_RESULT = "eafc_check_result";
  /**
   * Check Status
   */
  public static final String VOLCHECK_STATUS = "eafc_volcheck_status";
  /**
   * 检查结果
   */
  public static final String VOLCHECK_RESULT = "eafc_volcheck_result";
  /**
   * Box status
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
   * 移除标识
   */
  public static final String REMOVE_SYMBOL = "eafc_remove_symbol";
  /**
   * 归档来源系统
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
   * attachment_count
   */
  public static final String ATTACHMENT_COUNT = "eafc_attachment_count";
  /**
   * Signature status
   */
  public static final String SIGN_STATUS = "eafc_sign_status";
  /**
   * 盒
   */
  public static final String BOX = "eafc_box";
  /**
   * 档案位置对象
   */
  public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
  /**
   * 原关联卷ID
   */
  public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";
  /**
   * Voucher Organization Number
   */
  public static final String VOUCHERORGNUMBER = "eafc_voucherorgnumber";
  /**
   * 凭证组织名称
   */
  public static final String VOUCHERORGNAME = "eafc_voucherorgname";

  /**
   * 分录
   */
  public static final String ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY = "eafc_eafc_entryentity";
  /**
   * 科目编码
   */
  public static final String EAFC_ENTRYENTITY_SUBJCODE = "eafc_subjcode";
  /**
   * 科目名称
   */
  public static final String EAFC_ENTRYENTITY_SUBJNAME = "eafc_subjname";
  /**
   * 摘要
   */
  public static final String EAFC_ENTRYENTITY_ABSTRACT = "eafc_abstract";
  /**
   * 借方
   */
  public static final String EAFC_ENTRYENTITY_DEBIT = "eafc_debit";
  /**
   * 贷方
   */
  public static final String EAFC_ENTRYENTITY_CREDIT = "eafc_credit";
  /**
   * 业务类型
   */
  public static final String EAFC_ENTRYENTITY_TRADETYPE = "eafc_tradetype";
  /**
   * 金额
   */
  public static final String EAFC_ENTRYENTITY_AMOUNT = "eafc_amount";
  /**
   * Currency
   */
  public static final String CURRENCY = "eafc_currency";
  /**
   * 归档组织
   */
  public static final String ARCORG = "eafc_arcorg";
  /**
   * 会计期间_new
   */
  public static final String PERIOD_NEW = "eafc_period_new";
  /**
   * Comma-separated property list covering the header fields plus both entry entities. Entry
   * fields are written as "entrykey.fieldkey", and each entry's own "id" is included, e.g.
   * "eafc_entryfile.id" and "eafc_eafc_entryentity.eafc_amount". This text is maintained
   * separately from the constants above, so adding a field means editing the constant and this
   * list. A new entry field also needs its entry prefix here.
   */
  public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_voucherorgnumber,eafc_voucherorgname,eafc_eafc_entryentity.id,eafc_eafc_entryentity.eafc_subjcode,eafc_eafc_entryentity.eafc_subjname,eafc_eafc_entryentity.eafc_abstract,eafc_eafc_entryentity.eafc_debit,eafc_eafc_entryentity.eafc_credit,eafc_eafc_entryentity.eafc_tradetype,eafc_eafc_entryentity.eafc_amount,eafc_currency,eafc_arcorg,eafc_period_new";
  /**
   * The header-only counterpart of ALLPROPERTY: the same names in the same order, with every
   * "eafc_entryfile.*" and "eafc_eafc_entryentity.*" item left out. A new header field belongs in
   * both lists. A new entry field belongs only in ALLPROPERTY.
   */
  public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_voucherorgnumber,eafc_voucherorgname,eafc_currency,eafc_arcorg,eafc_period_new";

  /**
   * Document status codes. Unlike the other enums here, the codes are the single upper-case
   * letters "A", "B" and "C" rather than digits.
   */
  public enum Billstatus {
    /**
     * The display text comes from ResManager using a resource key and the "eafc-base" project. It
     * is looked up once, when the enum constant is created, and then stored in name. The literal
     * passed in is the fallback text for that key.
     */
    VAR_A(ResManager.loadKDString("暂存", "EafcLedgerConstant_0", "eafc-base")
        , "A"),
    VAR_B(ResManager.loadKDString("已提交", "EafcLedgerConstant_1", "eafc-base")
        , "B"),
    VAR_C(ResManager.loadKDString("已审核", "EafcLedgerConstant_2", "eafc-base")
        , "C");

    /**
     * The argument order is display text first, stored code second, and every constant above
     * follows that order. Swapping the two would make getEnumByValue compare against the label
     * instead of the code.
     */
    private Billstatus(String name, String value) {
      this.name = name;
      this.value = value;
    }

    /**
     * Holds the already-loaded localized label, not a resource key, so getName does no further
     * lookup.
     */
    private String name;
    /**
     * The code that getEnumByValue compares against. It is the form of the status that matches the
     * stored field value.
     */
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose code equals the
     * argument. For example, "B" yields VAR_B, while "b", " B" and null all yield null. A null
     * argument is safe because equals is called on the constant's own non-null code.
     */
    public static Billstatus getEnumByValue(String value) {
      Billstatus[] tmpEnums = Billstatus.values();
      for (Billstatus tmpEnum : tmpEnums) {
        // String.equals is exact and case-sensitive. Callers must trim or normalize a raw field
        // value before the lookup.
        if (tmpEnum.getValue().equals(value)) {
          return tmpEnum;
        }
      }
      // A miss returns null rather than throwing, so callers must check the result before calling
      // getName or getValue on it.
      return null;
    }
  }

  /**
   * Outbound state of a ledger record, with codes "1" and "2". Any other code, including "0",
   * makes getEnumByValue return null.
   */
  public enum StockStatus {
    VAR_1(ResManager.loadKDString("未出库", "EafcLedgerConstant_3", "eafc-base")
        , "1"),
    VAR_2(ResManager.loadKDString("已出库", "EafcLedgerConstant_4", "eafc-base")
        , "2");

    private StockStatus(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * Same linear lookup as in Billstatus. With two constants, at most two comparisons are made.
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
   * Data lifecycle codes. They are not contiguous: 1 to 5, then 9, 11 and 12. A lookup of "6" or
   * "10" therefore returns null, while "11" returns VAR_11.
   */
  public enum DataStauts {
    VAR_1(ResManager.loadKDString("待匹配", "EafcLedgerConstant_5", "eafc-base")
        , "1"),
    VAR_2(ResManager.loadKDString("待组卷", "EafcLedgerConstant_6", "eafc-base")
        , "2"),
    VAR_3(ResManager.loadKDString("待归档", "EafcLedgerConstant_7", "eafc-base")
        , "3"),
    VAR_4(ResManager.loadKDString("归档中", "EafcLedgerConstant_8", "eafc-base")
        , "4"),
    VAR_5(ResManager.loadKDString("已归档", "EafcLedgerConstant_9", "eafc-base")
        , "5"),
    /**
     * The ordinal() of VAR_9 is 5 and that of VAR_12 is 7, because ordinals follow declaration
     * order. Persist and compare getValue(), never the ordinal.
     */
    VAR_9(ResManager.loadKDString("被移除", "EafcLedgerConstant_10", "eafc-base")
        , "9"),
    VAR_11(ResManager.loadKDString("异常", "EafcLedgerConstant_11", "eafc-base")
        , "11"),
    VAR_12(ResManager.loadKDString("已接收", "EafcLedgerConstant_12", "eafc-base")
        , "12");

    private DataStauts(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * Performs up to eight comparisons. The order of the scan does not matter, because each code
     * appears only once in this enum.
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
   * Handover state with codes "1" and "2". It is kept independently of DataStauts, so a record's
   * data status and transfer status are separate fields.
   */
  public enum TransferStatus {
    VAR_1(ResManager.loadKDString("未移交", "EafcLedgerConstant_13", "eafc-base")
        , "1"),
    VAR_2(ResManager.loadKDString("已移交", "EafcLedgerConstant_14", "eafc-base")
        , "2");

    private TransferStatus(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * A miss, for example an empty string, returns null.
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
   * Carrier form of the record, with codes "1" and "2". The second label combines electronic and
   * paper.
   */
  public enum EntityStatus {
    VAR_1(ResManager.loadKDString("电子", "EafcLedgerConstant_15", "eafc-base")
        , "1"),
    VAR_2(ResManager.loadKDString("电子+纸质", "EafcLedgerConstant_16", "eafc-base")
        , "2");

    private EntityStatus(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * Exact-match lookup over the two codes.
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
   * Occupancy state with five codes. Codes "4" and "5" repeat the meaning of "2" and "3", but
   * their labels mark the data as not displayed, so a check for "occupied" has to test both "2"
   * and "4".
   */
  public enum CheckStatus {
    VAR_1(ResManager.loadKDString("未占用", "EafcLedgerConstant_17", "eafc-base")
        , "1"),
    VAR_2(ResManager.loadKDString("已占用", "EafcLedgerConstant_18", "eafc-base")
        , "2"),
    VAR_3(ResManager.loadKDString("占用超时", "EafcLedgerConstant_19", "eafc-base")
        , "3"),
    /**
     * The label contains full-width parentheses as part of the resource fallback text. Lookups use
     * the code, so the label text does not affect matching.
     */
    VAR_4(ResManager.loadKDString("已占用（不展示数据）", "EafcLedgerConstant_20", "eafc-base")
        , "4"),
    VAR_5(ResManager.loadKDString("占用超时（不展示数据）", "EafcLedgerConstant_21", "eafc-base")
        , "5");

    private CheckStatus(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * The linear scan returns the matching constant for codes "1" to "5" and null for anything
     * else.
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
   * Confidentiality level, with codes "1" to "4" in increasing order of secrecy as declared. The
   * codes are strings, so comparing levels requires parsing them rather than comparing strings,
   * although the two approaches happen to agree for single digits.
   */
  public enum EncryptType {
    VAR_1(ResManager.loadKDString("公开", "EafcLedgerConstant_22", "eafc-base")
        , "1"),
    VAR_2(ResManager.loadKDString("秘密", "EafcLedgerConstant_23", "eafc-base")
        , "2"),
    VAR_3(ResManager.loadKDString("机密", "EafcLedgerConstant_24", "eafc-base")
        , "3"),
    VAR_4(ResManager.loadKDString("绝密", "EafcLedgerConstant_25", "eafc-base")
        , "4");

    private EncryptType(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * Unknown levels such as "5" resolve to null, not to the nearest level.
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
   * Form of the filed item, with codes "1" to "3" for scattered, combined and compound files.
   */
  public enum FileWay {
    VAR_1(ResManager.loadKDString("散文件", "EafcLedgerConstant_26", "eafc-base")
        , "1"),
    VAR_2(ResManager.loadKDString("组合文件", "EafcLedgerConstant_27", "eafc-base")
        , "2"),
    VAR_3(ResManager.loadKDString("复合文件", "EafcLedgerConstant_28", "eafc-base")
        , "3");

    private FileWay(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * Exact-code lookup that returns null on a miss.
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
   * Access state, with codes "1" open, "2" controlled and "3" deferred opening.
   */
  public enum OpenLog {
    VAR_1(ResManager.loadKDString("开放", "EafcLedgerConstant_29", "eafc-base")
        , "1"),
    VAR_2(ResManager.loadKDString("控制", "EafcLedgerConstant_30", "eafc-base")
        , "2"),
    VAR_3(ResManager.loadKDString("延期开放", "EafcLedgerConstant_31", "eafc-base")
        , "3");

    private OpenLog(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * The same scan pattern is used here. Passing a label such as the text of VAR_1 instead of "1"
     * returns null.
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
   * Retention period. The code is an index, not a number of years: "1" carries the ten-year label
   * and "3" the permanent one. Do not parse value as a duration.
   */
  public enum StoragePeriod {
    VAR_1(ResManager.loadKDString("10年", "EafcLedgerConstant_32", "eafc-base")
        , "1"),
    VAR_2(ResManager.loadKDString("30年", "EafcLedgerConstant_33", "eafc-base")
        , "2"),
    VAR_3(ResManager.loadKDString("永久", "EafcLedgerConstant_34", "eafc-base")
        , "3");

    private StoragePeriod(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * Returns null for codes outside "1" to "3".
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
   * How a volume was assembled, with codes "1" automatic and "2" manual.
   */
  public enum VolumeType {
    VAR_1(ResManager.loadKDString("自动", "EafcLedgerConstant_35", "eafc-base")
        , "1"),
    VAR_2(ResManager.loadKDString("手动", "EafcLedgerConstant_36", "eafc-base")
        , "2");

    private VolumeType(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * Lookup over the two codes, with null on a miss.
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
   * Boxing state of a file, where "1" means boxed and "3" means not boxed. BoxStatus below reuses
   * the same resource keys with the codes reversed, so a code read from one field must be decoded
   * with the enum that belongs to that field.
   */
  public enum FileStatus {
    VAR_1(ResManager.loadKDString("已装盒", "EafcLedgerConstant_37", "eafc-base")
        , "1"),
    VAR_2(ResManager.loadKDString("虚拟装盒", "EafcLedgerConstant_38", "eafc-base")
        , "2"),
    VAR_3(ResManager.loadKDString("未装盒", "EafcLedgerConstant_39", "eafc-base")
        , "3");

    private FileStatus(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * Returns the FileStatus constant for the code. The same code given to
     * BoxStatus.getEnumByValue yields the opposite label for "1" and "3".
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
   * Volume check outcome, with codes "1" pass and "2" fail.
   */
  public enum VolcheckStatus {
    VAR_1(ResManager.loadKDString("通过", "EafcLedgerConstant_40", "eafc-base")
        , "1"),
    VAR_2(ResManager.loadKDString("不通过", "EafcLedgerConstant_41", "eafc-base")
        , "2");

    private VolcheckStatus(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * Any other code, including an empty string for an unchecked volume, returns null.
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
   * Boxing state for the box field. Here "1" is not boxed and "3" is boxed, the reverse of
   * FileStatus, while "2" (virtual boxing) means the same thing in both enums.
   */
  public enum BoxStatus {
    /**
     * Shares resource key EafcLedgerConstant_39 with FileStatus.VAR_3, so both constants show
     * identical text even though their codes differ.
     */
    VAR_1(ResManager.loadKDString("未装盒", "EafcLedgerConstant_39", "eafc-base")
        , "1"),
    VAR_2(ResManager.loadKDString("虚拟装盒", "EafcLedgerConstant_38", "eafc-base")
        , "2"),
    VAR_3(ResManager.loadKDString("已装盒", "EafcLedgerConstant_37", "eafc-base")
        , "3");

    private BoxStatus(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * Decodes box codes only. Mixing it up with FileStatus would flip the boxed and unboxed
     * states.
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
   * Inspection result. This is one of two enums here whose codes start at "0", which means failed.
   * "2" means not yet inspected and "3" means in progress.
   */
  public enum InspectStatus {
    VAR_0(ResManager.loadKDString("检测不通过", "EafcLedgerConstant_42", "eafc-base")
        , "0"),
    VAR_1(ResManager.loadKDString("检测通过", "EafcLedgerConstant_43", "eafc-base")
        , "1"),
    /**
     * This constant and the next use resource keys with an "is" suffix instead of the numeric
     * sequence shared by the other labels, so new keys cannot be derived by counting.
     */
    VAR_2(ResManager.loadKDString("未检测", "EafcLedgerConstant_is2", "eafc-base")
        , "2"),
    VAR_3(ResManager.loadKDString("检测中", "EafcLedgerConstant_is3", "eafc-base")
        , "3");

    private InspectStatus(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * "0" is a valid code that returns VAR_0 and does not mean "missing". Only codes other than
     * "0" to "3" produce null.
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
   * Archive month, where each code is the month number without zero padding. For example, "3"
   * resolves to VAR_3, while "03" and "13" resolve to null.
   */
  public enum ArcMonth {
    VAR_1(ResManager.loadKDString("1月", "EafcLedgerConstant_44", "eafc-base")
        , "1"),
    VAR_2(ResManager.loadKDString("2月", "EafcLedgerConstant_45", "eafc-base")
        , "2"),
    VAR_3(ResManager.loadKDString("3月", "EafcLedgerConstant_46", "eafc-base")
        , "3"),
    VAR_4(ResManager.loadKDString("4月", "EafcLedgerConstant_47", "eafc-base")
        , "4"),
    VAR_5(ResManager.loadKDString("5月", "EafcLedgerConstant_48", "eafc-base")
        , "5"),
    VAR_6(ResManager.loadKDString("6月", "EafcLedgerConstant_49", "eafc-base")
        , "6"),
    VAR_7(ResManager.loadKDString("7月", "EafcLedgerConstant_50", "eafc-base")
        , "7"),
    VAR_8(ResManager.loadKDString("8月", "EafcLedgerConstant_51", "eafc-base")
        , "8"),
    VAR_9(ResManager.loadKDString("9月", "EafcLedgerConstant_52", "eafc-base")
        , "9"),
    VAR_10(ResManager.loadKDString("10月", "EafcLedgerConstant_53", "eafc-base")
        , "10"),
    VAR_11(ResManager.loadKDString("11月", "EafcLedgerConstant_54", "eafc-base")
        , "11"),
    VAR_12(ResManager.loadKDString("12月", "EafcLedgerConstant_55", "eafc-base")
        , "12");

    private ArcMonth(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * Matches on the localized label stored at enum initialization, not on the code. The caller
     * must pass exactly the text that getName returns in this runtime, and a label in another
     * language returns null.
     */
    public static ArcMonth getEnumByName(String name) {
      ArcMonth[] tmpEnums = ArcMonth.values();
      for (ArcMonth tmpEnum : tmpEnums) {
        // Calls equals on the stored label. If a resource lookup ever produced a null label, this
        // call would throw for that constant.
        if (tmpEnum.getName().equals(name)) {
          return tmpEnum;
        }
      }
      return null;
    }

    /**
     * Exact-code lookup for the months. It performs up to twelve comparisons.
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
   * Receipt state. Codes start at "0" for awaiting receipt, "1" means received and "2" means no
   * receipt needed.
   */
  public enum SignStatus {
    VAR_0(ResManager.loadKDString("待签收", "EafcLedgerConstant_56", "eafc-base")
        , "0"),
    VAR_1(ResManager.loadKDString("已签收", "EafcLedgerConstant_57", "eafc-base")
        , "1"),
    VAR_2(ResManager.loadKDString("无需签收", "EafcLedgerConstant_58", "eafc-base")
        , "2");

    private SignStatus(String name, String value) {
      this.name = name;
      this.value = value;
    }

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    /**
     * Returns null for any code outside "0" to "2". Callers that treat null as "awaiting receipt"
     * have to do that mapping themselves.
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
}
