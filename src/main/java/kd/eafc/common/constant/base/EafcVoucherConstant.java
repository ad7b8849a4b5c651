/*
 * Defines, as string constants, the field keys of the form "eafc_voucher" and builds two
 * comma-separated field lists from them. For each coded field it also defines an enum that maps
 * each stored code to a localized display name. Every String key and both lists are compile-time
 * constants, so code that reads them gets the text inlined and never runs this class's static
 * initializer; only reading DT does. Each nested enum is initialized on its own and shares no
 * state with the outer class or with the other enums. getEnumByValue on each enum turns a stored
 * code back into its constant.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/** 
* @description 电子凭证
*/
public class EafcVoucherConstant {
	
    /**
     * Entity number passed to EntityMetadataCache on the next line. Changing it changes which
     * metadata DT resolves to, while the field keys below stay the same.
     */
    public static final String FORMBILLID = "eafc_voucher";
    /**
     * Not a compile-time constant, so it is evaluated once, when the outer class is first
     * initialized, and every reader then shares that one object. Reading the inlined String
     * constants does not start that initialization; reading DT does. If the metadata lookup
     * throws, class initialization fails: the first access raises ExceptionInInitializerError and
     * later accesses raise NoClassDefFoundError.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	
    // 标准字段
    /**
	* @param id:id
	*/
	public static final String ID = "id";
	/**
	* @param tk_eafc_voucher:原表名
	*/
	public static final String TABLE_NAME = "tk_eafc_voucher";
	/**
	* @param billno:单据编号
	*/
	public static final String BILLNO = "billno";
	/**
	* @param billstatus:单据状态
	*/
	public static final String BILLSTATUS = "billstatus";
	/**
	* @param creator:创建人
	*/
	public static final String CREATOR = "creator";
	/**
	* @param modifier:修改人
	*/
	public static final String MODIFIER = "modifier";
	/**
	* @param auditor:审核人
	*/
	public static final String AUDITOR = "auditor";
	/**
	* @param auditdate:审核日期
	*/
	public static final String AUDITDATE = "auditdate";
	/**
	* @param modifytime:修改时间
	*/
	public static final String MODIFYTIME = "modifytime";
	/**
	* @param createtime:创建时间
	*/
	public static final String CREATETIME = "createtime";
	/**
	* @param org:创建组织
	*/
	public static final String ORG = "org";
    
    // 基础信息
	/**
	* @param eafc_batchnum:批次号
	*/
	public static final String BATCHNUM = "eafc_batchnum";
	/**
	* @param eafc_archivenum:档号
	*/
	public static final String ARCHIVENUM = "eafc_archivenum";
	/**
	* @param eafc_stock_status:在库状态
	*/
	public static final String STOCK_STATUS = "eafc_stock_status";
	/**
	* @param eafc_data_stauts:数据状态
	*/
	public static final String DATA_STAUTS = "eafc_data_stauts";
	/**
	* @param eafc_fexpire_time:确权时效
	*/
	public static final String FEXPIRE_TIME = "eafc_fexpire_time";
	/**
	* @param eafc_transfer_time:移交时效
	*/
	public static final String TRANSFER_TIME = "eafc_transfer_time";
	/**
	* @param eafc_transfer_status:移交状态
	*/
	public static final String TRANSFER_STATUS = "eafc_transfer_status";
	/**
	* @param eafc_entity_status:数字化状态
	*/
	public static final String ENTITY_STATUS = "eafc_entity_status";
	/**
	* @param eafc_uniqueid:唯一性ID
	*/
	public static final String UNIQUEID = "eafc_uniqueid";
	/**
	* @param eafc_book_type:账套
	*/
	public static final String BOOK_TYPE = "eafc_book_type";
	/**
	* @param eafc_archive_user:案卷整理人
	*/
	public static final String ARCHIVE_USER = "eafc_archive_user";
	
    // 关联文件
	/**
	* @param eafc_entryfile:关联文件
	*/
	public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
	/**
	* @param eafc_filetype:文件类型
	*/
	public static final String ENTRYFILE_FILETYPE = "eafc_filetype";
	/**
	* @param eafc_filename:文件名称
	*/
	public static final String ENTRYFILE_FILENAME = "eafc_filename";
	/**
	* @param eafc_fileurl:文件路径
	*/
	public static final String ENTRYFILE_FILEURL = "eafc_fileurl";
	/**
	* @param eafc_file_createtime:文件创建时间
	*/
	public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";
	/**
	* @param eafc_file_updatetime:文件更新时间
	*/
	public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";
	/**
	* @param eafc_sign:签名信息
	*/
	public static final String ENTRYFILE_EAFC_SIGN = "eafc_sign";
	/**
	* @param eafc_decimalfield:数字字段
	*/
	public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";
	/**
	* @param eafc_filehash:文件hash值
	*/
	public static final String ENTRYFILE_FILEHASH = "eafc_filehash";
	/**
	* @param eafc_code:信息
	*/
	public static final String ENTRYFILE_CODE = "eafc_code";
	/**
	* @param eafc_doc_filefd:文件id（doc存储）
	*/
	public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";
	/**
	* @param eafc_file_order:顺序
	*/
	public static final String ENTRYFILE_FILE_ORDER = "eafc_file_order";
	/**
	* @param eafc_file_source:来源
	*/
	public static final String ENTRYFILE_FILE_SOURCE = "eafc_file_source";
	/**
	* @param eafc_scan_type:扫描类型
	*/
	public static final String ENTRYFILE_SCAN_TYPE = "eafc_scan_type";
	/**
	* @param fpy_collect_type:采集类型
	*/
	public static final String ENTRYFILE_FPY_COLLECT_TYPE = "fpy_collect_type";
	/**
	* @param fpy_file_creater:影像创建人
	*/
	public static final String ENTRYFILE_FPY_FILE_CREATER = "fpy_file_creater";
	/**
	* @param fpy_rotation_angle:旋转角度
	*/
	public static final String ENTRYFILE_FPY_ROTATION_ANGLE = "fpy_rotation_angle";
	/**
	* @param fpy_file_label:归档标签
	*/
	public static final String ENTRYFILE_FPY_FILE_LABEL = "fpy_file_label";
	/**
	* @param eafc_pdf_filename:PDF文件名称
	*/
	public static final String ENTRYFILE_PDF_FILENAME = "eafc_pdf_filename";
	/**
	* @param eafc_pdf_fileurl:PDF路径
	*/
	public static final String ENTRYFILE_PDF_FILEURL = "eafc_pdf_fileurl";
	/**
	* @param sign:签名
	*/
	public static final String ENTRYFILE_SIGN = "sign";
	
    // 其他信息
	/**
	* @param eafc_basedatafield:基础资料字段
	*/
	public static final String BASEDATAFIELD = "eafc_basedatafield";
	/**
	* @param eafc_check_status:占用状态
	*/
	public static final String CHECK_STATUS = "eafc_check_status";
	/**
	* @param eafc_file_code:文件二维码信息
	*/
	public static final String FILE_CODE = "eafc_file_code";
	/**
	* @param eafc_file_sign:文件签名
	*/
	public static final String FILE_SIGN = "eafc_file_sign";
	/**
	* @param eafc_period:所属期
	*/
	public static final String PERIOD = "eafc_period";
	/**
	* @param eafc_archive_time:归档时间
	*/
	public static final String ARCHIVE_TIME = "eafc_archive_time";
	/**
	* @param eafc_update_time:更新时间
	*/
	public static final String UPDATE_TIME = "eafc_update_time";
	/**
	* @param eafc_business:事务标识
	*/
	public static final String BUSINESS = "eafc_business";
	/**
	* @param eafc_volume:组卷标识
	*/
	public static final String VOLUME = "eafc_volume";
	/**
	* @param eafc_encrypt_type:加密特征
	*/
	public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
	/**
	* @param eafc_file_way:文件载体方式
	*/
	public static final String FILE_WAY = "eafc_file_way";
	/**
	* @param eafc_filecount:文件数量
	*/
	public static final String FILECOUNT = "eafc_filecount";
	/**
	* @param eafc_pagecount:页数
	*/
	public static final String PAGECOUNT = "eafc_pagecount";
	/**
	* @param eafc_box_no:装盒单号
	*/
	public static final String BOX_NO = "eafc_box_no";
	/**
	* @param eafc_duty_user:责任人
	*/
	public static final String DUTY_USER = "eafc_duty_user";
	/**
	* @param eafc_open_log:开放状态
	*/
	public static final String OPEN_LOG = "eafc_open_log";
	/**
	* @param eafc_desc:权限类型
	*/
	public static final String DESC = "eafc_desc";
	/**
	* @param eafc_storage_period:保管期限
	*/
	public static final String STORAGE_PERIOD = "eafc_storage_period";
	/**
	* @param eafc_register_time:登记时间
	*/
	public static final String REGISTER_TIME = "eafc_register_time";
	/**
	* @param eafc_register:登记人
	*/
	public static final String REGISTER = "eafc_register";
	/**
	* @param eafc_relation:相关性ID
	*/
	public static final String RELATION = "eafc_relation";
	/**
	* @param eafc_volume_relationid:所在案卷
	*/
	public static final String VOLUME_RELATIONID = "eafc_volume_relationid";
	/**
	* @param eafc_volume_serial_no:同案文件顺序
	*/
	public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
	/**
	* @param eafc_subjectword:主文标识
	*/
	public static final String SUBJECTWORD = "eafc_subjectword";
	/**
	* @param eafc_book_relationid:关联主文
	*/
	public static final String BOOK_RELATIONID = "eafc_book_relationid";
	/**
	* @param eafc_volume_type:案卷类型
	*/
	public static final String VOLUME_TYPE = "eafc_volume_type";
	/**
	* @param eafc_file_status:装盒状态
	*/
	public static final String FILE_STATUS = "eafc_file_status";
	/**
	* @param eafc_check_result:校验结果
	*/
	public static final String CHECK_RESULT = "eafc_check_result";
	/**
	* @param eafc_volcheck_status:案卷校验状态
	*/
	public static final String VOLCHECK_STATUS = "eafc_volcheck_status";
	/**
	* @param eafc_volcheck_result:案卷校验结果
	*/
	public static final String VOLCHECK_RESULT = "eafc_volcheck_result";
	/**
	* @param eafc_box_status:盒状态
	*/
	public static final String BOX_STATUS = "eafc_box_status";
	/**
	* @param eafc_inspect_status:检测状态
	*/
	public static final String INSPECT_STATUS = "eafc_inspect_status";
	/**
	* @param eafc_inspect_detail:检测详情
	*/
	public static final String INSPECT_DETAIL = "eafc_inspect_detail";
	/**
	* @param eafc_remove_reason:移除原因
	*/
	public static final String REMOVE_REASON = "eafc_remove_reason";
	/**
	* @param eafc_remove_symbol:移除标识
	*/
	public static final String REMOVE_SYMBOL = "eafc_remove_symbol";
	/**
	* @param eafc_source_system:来源系统
	*/
	public static final String SOURCE_SYSTEM = "eafc_source_system";
	
    // 其他档案信息
	/**
	* @param eafc_arc_year:年度
	*/
	public static final String ARC_YEAR = "eafc_arc_year";
	/**
	* @param eafc_arc_month:月度
	*/
	public static final String ARC_MONTH = "eafc_arc_month";
	/**
	* @param eafc_attachment_count:附件数
	*/
	public static final String ATTACHMENT_COUNT = "eafc_attachment_count";
	/**
	* @param eafc_sign_status:签收状态
	*/
	public static final String SIGN_STATUS = "eafc_sign_status";
	/**
	* @param eafc_box:盒号
	*/
	public static final String BOX = "eafc_box";
	/**
	* @param eafc_shelf_location_obj:货架位置
	*/
	public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
	/**
	* @param eafc_volume_oldrelid:案卷原流水
	*/
	public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";
	/**
	* @param eafc_arcorg:归档组织
	*/
	public static final String ARCORG = "eafc_arcorg";
	/**
	* @param eafc_period_new:所属期
	*/
	public static final String PERIOD_NEW = "eafc_period_new";
	/**
	* @param eafc_general_org:来源组织
	*/
	public static final String GENERAL_ORG = "eafc_general_org";
	/**
	* @param fpy_storage_status:入库状态
	*/
	public static final String FPY_STORAGE_STATUS = "fpy_storage_status";
	/**
	* @param eafc_volume_time:案卷归档时间
	*/
	public static final String VOLUME_TIME = "eafc_volume_time";
	/**
	* @param fpy_box_user:装盒人员
	*/
	public static final String FPY_BOX_USER = "fpy_box_user";
	/**
	* @param fpy_box_date:装盒日期
	*/
	public static final String FPY_BOX_DATE = "fpy_box_date";
	/**
	* @param fpy_box_serial:档盒流水
	*/
	public static final String FPY_BOX_SERIAL = "fpy_box_serial";
	/**
	* @param eafc_manual_items:人工登记
	*/
	public static final String MANUAL_ITEMS = "eafc_manual_items";
	/**
	* @param eafc_box_serialno:档盒序号
	*/
	public static final String BOX_SERIALNO = "eafc_box_serialno";
	
    // 电子凭证信息
	/**
	* @param eafc_voucher_prefix:凭证字
	*/
	public static final String VOUCHER_PREFIX = "eafc_voucher_prefix";
	/**
	* @param eafc_voucher_seq:凭证号
	*/
	public static final String VOUCHER_SEQ = "eafc_voucher_seq";
	/**
	* @param eafc_title:凭证抬头
	*/
	public static final String TITLE = "eafc_title";
	/**
	* @param eafc_org_no:账套编码简写
	*/
	public static final String ORG_NO = "eafc_org_no";
	/**
	* @param eafc_org_name:账套名称
	*/
	public static final String ORG_NAME = "eafc_org_name";
	/**
	* @param eafc_voucher_type:原系统凭证类型
	*/
	public static final String VOUCHER_TYPE = "eafc_voucher_type";
	/**
	* @param eafc_account_date:记账日期
	*/
	public static final String ACCOUNT_DATE = "eafc_account_date";
	/**
	* @param eafc_vouchernum:凭证编号
	*/
	public static final String VOUCHERNUM = "eafc_vouchernum";
	/**
	* @param eafc_attach_num:附据张数
	*/
	public static final String ATTACH_NUM = "eafc_attach_num";
	/**
	* @param eafc_currencyfield:币别
	*/
	public static final String CURRENCYFIELD = "eafc_currencyfield";
	/**
	* @param eafc_rate:汇率
	*/
	public static final String RATE = "eafc_rate";
	/**
	* @param eafc_total_debit_tra:借方合计
	*/
	public static final String TOTAL_DEBIT_TRA = "eafc_total_debit_tra";
	/**
	* @param eafc_total_debit_loc:借方数量
	*/
	public static final String TOTAL_DEBIT_LOC = "eafc_total_debit_loc";
	/**
	* @param eafc_total_credit_tra:贷方合计
	*/
	public static final String TOTAL_CREDIT_TRA = "eafc_total_credit_tra";
	/**
	* @param eafc_total_credit_loc:贷方数量
	*/
	public static final String TOTAL_CREDIT_LOC = "eafc_total_credit_loc";
	/**
	* @param eafc_approval:审核
	*/
	public static final String APPROVAL = "eafc_approval";
	/**
	* @param eafc_posting:过账
	*/
	public static final String POSTING = "eafc_posting";
	/**
	* @param eafc_review:复核
	*/
	public static final String REVIEW = "eafc_review";
	/**
	* @param eafc_creater:制单
	*/
	public static final String CREATER = "eafc_creater";
	/**
	* @param eafc_operator:经办人
	*/
	public static final String OPERATOR = "eafc_operator";
	/**
	* @param eafc_cashier:出纳
	*/
	public static final String CASHIER = "eafc_cashier";
	/**
	* @param eafc_auditing:审核人
	*/
	public static final String AUDITING = "eafc_auditing";
	/**
	* @param eafc_accounter:记账
	*/
	public static final String ACCOUNTER = "eafc_accounter";
	/**
	* @param eafc_entryentity:分录
	*/
	public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = "eafc_entryentity";
	/**
	* @param eafc_account_code:科目编码
	*/
	public static final String ENTRYENTITY_ACCOUNT_CODE = "eafc_account_code";
	/**
	* @param eafc_account_name:科目名称
	*/
	public static final String ENTRYENTITY_ACCOUNT_NAME = "eafc_account_name";
	/**
	* @param eafc_abstract:摘要
	*/
	public static final String ENTRYENTITY_ABSTRACT = "eafc_abstract";
	/**
	* @param eafc_cost_center:成本中心
	*/
	public static final String ENTRYENTITY_COST_CENTER = "eafc_cost_center";
	/**
	* @param eafc_debit:借方金额
	*/
	public static final String ENTRYENTITY_DEBIT = "eafc_debit";
	/**
	* @param eafc_credit:贷方金额
	*/
	public static final String ENTRYENTITY_CREDIT = "eafc_credit";
	/**
	* @param eafc_account_dimensions:核算维度1
	*/
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS = "eafc_account_dimensions";
	/**
	* @param eafc_account_dimensions1:核算维度2
	*/
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS1 = "eafc_account_dimensions1";
	/**
	* @param eafc_account_dimensions2:核算维度3
	*/
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS2 = "eafc_account_dimensions2";
	/**
	* @param eafc_account_dimensions3:核算维度4
	*/
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS3 = "eafc_account_dimensions3";
	/**
	* @param eafc_account_dimensions10:核算维度5
	*/
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS10 = "eafc_account_dimensions10";
	/**
	* @param eafc_account_dimensions4:核算维度6
	*/
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS4 = "eafc_account_dimensions4";
	/**
	* @param eafc_account_dimensions5:核算维度7
	*/
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS5 = "eafc_account_dimensions5";
	/**
	* @param eafc_account_dimensions6:核算维度8
	*/
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS6 = "eafc_account_dimensions6";
	/**
	* @param eafc_account_dimensions7:核算维度9
	*/
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS7 = "eafc_account_dimensions7";
	/**
	* @param eafc_account_dimensions8:核算维度10
	*/
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS8 = "eafc_account_dimensions8";
	/**
	* @param eafc_eafc_account_dimensions9:核算维度11
	*/
	public static final String ENTRYENTITY_EAFC_ACCOUNT_DIMENSIONS9 = "eafc_eafc_account_dimensions9";
	/**
	* @param eafc_debit_loc:原币借方金额
	*/
	public static final String ENTRYENTITY_DEBIT_LOC = "eafc_debit_loc";
	/**
	* @param eafc_credit_loc:原币贷方金额
	*/
	public static final String ENTRYENTITY_CREDIT_LOC = "eafc_credit_loc";
	/**
	* @param eafc_currency:币别
	*/
	public static final String ENTRYENTITY_CURRENCY = "eafc_currency";
	/**
	* @param rate:汇率
	*/
	public static final String ENTRYENTITY_RATE = "rate";
	/**
	* @param eafc_posting_date:过账日期
	*/
	public static final String POSTING_DATE = "eafc_posting_date";
	/**
	* @param eafc_audit_date:审核日期
	*/
	public static final String AUDIT_DATE = "eafc_audit_date";
	/**
	* @param eafc_create_date:创建日期
	*/
	public static final String CREATE_DATE = "eafc_create_date";
	/**
	* @param eafc_review_date:复核日期
	*/
	public static final String REVIEW_DATE = "eafc_review_date";
	/**
	* @param eafc_making_date:制单日期
	*/
	public static final String MAKING_DATE = "eafc_making_date";
	
    // 关联档案
	/**
	* @param eafc_scanbillno:扫码件号
	*/
	public static final String SCANBILLNO = "eafc_scanbillno";

    // 移动字段
	/**
	* @param fpy_creator:创建人
	*/
	public static final String FPY_CREATOR = "fpy_creator";
	/**
	* @param fpy_createtime:创建时间
	*/
	public static final String FPY_CREATETIME = "fpy_createtime";
	/**
	* @param fpy_modifier:修改人
	*/
	public static final String FPY_MODIFIER = "fpy_modifier";
	/**
	* @param fpy_modifytime:修改时间
	*/
	public static final String FPY_MODIFYTIME = "fpy_modifytime";
	/**
	* @param eafc_scan_time:扫描时间
	*/
	public static final String SCAN_TIME = "eafc_scan_time";
	/**
	* @param eafc_basecurrency:本位币
	*/
	public static final String BASECURRENCY = "eafc_basecurrency";
	/**
	* @param fpy_rate:汇率
	*/
	public static final String FPY_RATE = "fpy_rate";

    /**
     * Every head key, joined with commas and no spaces. Entry columns are written in the dotted
     * form entry.field, so the list opens "id,billno,billstatus,…" and part way in reads
     * "eafc_entryfile.id,eafc_entryfile.eafc_filetype,…". The eafc_entryfile block holds 21
     * columns (its id plus 20 fields) and sits right after ARCHIVE_USER. The eafc_entryentity
     * block holds 12 columns (its id plus 11 fields) and sits right after ACCOUNTER. The prefix
     * keeps the plain entry keys "sign" and "rate" apart from the head keys eafc_rate and
     * fpy_rate. TABLE_NAME and the ten extra accounting-dimension keys, from
     * ENTRYENTITY_ACCOUNT_DIMENSIONS1 through ENTRYENTITY_EAFC_ACCOUNT_DIMENSIONS9, appear in
     * neither list.
     */
    public static final String ALLPROPERTY = ID+","+BILLNO+","+BILLSTATUS+","+CREATOR+","+MODIFIER+","+AUDITOR+","+AUDITDATE+","+MODIFYTIME+","+CREATETIME
			+","+ORG+","+BATCHNUM+","+ARCHIVENUM+","+STOCK_STATUS+","+DATA_STAUTS+","+FEXPIRE_TIME+","+TRANSFER_TIME
			+","+TRANSFER_STATUS+","+ENTITY_STATUS+","+UNIQUEID+","+BOOK_TYPE
                +","+ARCHIVE_USER+","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ID+","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FILETYPE
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FILENAME
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FILEURL
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FILE_CREATETIME
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FILE_UPDATETIME
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_EAFC_SIGN
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_DECIMALFIELD
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FILEHASH
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_CODE
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_DOC_FILEFD
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FILE_ORDER
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FILE_SOURCE
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_SCAN_TYPE
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FPY_COLLECT_TYPE
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FPY_FILE_CREATER
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FPY_ROTATION_ANGLE
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_FPY_FILE_LABEL
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_PDF_FILENAME
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_PDF_FILEURL
	                +","+ENTRYENTITYID_EAFC_ENTRYFILE+"."+ENTRYFILE_SIGN
                +","+BASEDATAFIELD+","+CHECK_STATUS+","+FILE_CODE+","+FILE_SIGN
                +","+PERIOD+","+ARCHIVE_TIME+","+UPDATE_TIME+","+BUSINESS+","+VOLUME+","+ENCRYPT_TYPE+","+FILE_WAY
                +","+FILECOUNT+","+PAGECOUNT+","+BOX_NO+","+DUTY_USER+","+OPEN_LOG+","+DESC+","+STORAGE_PERIOD+","+REGISTER_TIME+","+REGISTER
                +","+RELATION +","+VOLUME_RELATIONID +","+VOLUME_SERIAL_NO +","+SUBJECTWORD +","+BOOK_RELATIONID +","+VOLUME_TYPE +"," + FILE_STATUS + ","+CHECK_RESULT+","+VOLCHECK_STATUS+","+VOLCHECK_RESULT+","
	            +BOX_STATUS + ","+ INSPECT_STATUS+","+INSPECT_DETAIL+ ","+ REMOVE_REASON+","+REMOVE_SYMBOL+","+SOURCE_SYSTEM+"," + ARC_YEAR +","+ARC_MONTH+","+ATTACHMENT_COUNT+","+SIGN_STATUS+","+BOX+","+SHELF_LOCATION_OBJ+","+VOLUME_OLDRELID+","+ARCORG+","+PERIOD_NEW+","+GENERAL_ORG+","+FPY_STORAGE_STATUS+","+VOLUME_TIME+","+FPY_BOX_USER+","+FPY_BOX_DATE+","+FPY_BOX_SERIAL+","+MANUAL_ITEMS+","+BOX_SERIALNO+","+VOUCHER_PREFIX+","+VOUCHER_SEQ+","+TITLE+","+ORG_NO+","+ORG_NAME+","+VOUCHER_TYPE+","+ACCOUNT_DATE+","+VOUCHERNUM+","+ATTACH_NUM+","+CURRENCYFIELD+","+RATE+","+TOTAL_DEBIT_TRA+","+TOTAL_DEBIT_LOC+","+TOTAL_CREDIT_TRA+","+TOTAL_CREDIT_LOC+","+APPROVAL+","+POSTING+","+REVIEW+","+CREATER+","+OPERATOR+","+CASHIER+","+AUDITING+","+ACCOUNTER
	            +","+ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ID+","+ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_ACCOUNT_CODE
	                +","+ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_ACCOUNT_NAME
	                +","+ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_ABSTRACT
	                +","+ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_COST_CENTER
	                +","+ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_DEBIT
	                +","+ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_CREDIT
	                +","+ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_ACCOUNT_DIMENSIONS
	                +","+ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_DEBIT_LOC
	                +","+ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_CREDIT_LOC
	                +","+ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_CURRENCY
	                +","+ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_RATE
            +","+POSTING_DATE+","+AUDIT_DATE+","+CREATE_DATE+","+REVIEW_DATE+","+MAKING_DATE+","+SCANBILLNO+","+FPY_CREATOR+","+FPY_CREATETIME+","+FPY_MODIFIER+","+FPY_MODIFYTIME+","+SCAN_TIME+","+BASECURRENCY+","+FPY_RATE;
    
    /**
     * Same head keys in the same order as ALLPROPERTY, with both entry blocks left out, so it is
     * ALLPROPERTY minus every dotted column. A new head field has to be added to both lists at the
     * matching position, or the two will drift apart.
     */
    public static final String HEADPROPERTY = ID+","+BILLNO+","+BILLSTATUS+","+CREATOR+","+MODIFIER+","+AUDITOR+","+AUDITDATE+","+MODIFYTIME+","+CREATETIME
			+","+ORG+","+BATCHNUM+","+ARCHIVENUM+","+STOCK_STATUS+","+DATA_STAUTS+","+FEXPIRE_TIME+","+TRANSFER_TIME
			+","+TRANSFER_STATUS+","+ENTITY_STATUS+","+UNIQUEID+","+BOOK_TYPE
                +","+ARCHIVE_USER+","+BASEDATAFIELD+","+CHECK_STATUS+","+FILE_CODE+","+FILE_SIGN
                +","+PERIOD+","+ARCHIVE_TIME+","+UPDATE_TIME+","+BUSINESS+","+VOLUME+","+ENCRYPT_TYPE+","+FILE_WAY
                +","+FILECOUNT+","+PAGECOUNT+","+BOX_NO+","+DUTY_USER+","+OPEN_LOG+","+DESC+","+STORAGE_PERIOD+","+REGISTER_TIME+","+REGISTER
                +","+RELATION +","+VOLUME_RELATIONID +","+VOLUME_SERIAL_NO +","+SUBJECTWORD +","+BOOK_RELATIONID +","+VOLUME_TYPE +"," + FILE_STATUS + ","+CHECK_RESULT+","+VOLCHECK_STATUS+","+VOLCHECK_RESULT+","
	            +BOX_STATUS + ","+ INSPECT_STATUS+","+INSPECT_DETAIL+ ","+ REMOVE_REASON+","+REMOVE_SYMBOL+","+SOURCE_SYSTEM+"," + ARC_YEAR +","+ARC_MONTH+","+ATTACHMENT_COUNT+","+SIGN_STATUS+","+BOX+","+SHELF_LOCATION_OBJ+","+VOLUME_OLDRELID+","+ARCORG+","+PERIOD_NEW+","+GENERAL_ORG+","+FPY_STORAGE_STATUS+","+VOLUME_TIME+","+FPY_BOX_USER+","+FPY_BOX_DATE+","+FPY_BOX_SERIAL+","+MANUAL_ITEMS+","+BOX_SERIALNO+","+VOUCHER_PREFIX+","+VOUCHER_SEQ+","+TITLE+","+ORG_NO+","+ORG_NAME+","+VOUCHER_TYPE+","+ACCOUNT_DATE+","+VOUCHERNUM+","+ATTACH_NUM+","+CURRENCYFIELD+","+RATE+","+TOTAL_DEBIT_TRA+","+TOTAL_DEBIT_LOC+","+TOTAL_CREDIT_TRA+","+TOTAL_CREDIT_LOC+","+APPROVAL+","+POSTING+","+REVIEW+","+CREATER+","+OPERATOR+","+CASHIER+","+AUDITING+","+ACCOUNTER
            +","+POSTING_DATE+","+AUDIT_DATE+","+CREATE_DATE+","+REVIEW_DATE+","+MAKING_DATE+","+SCANBILLNO+","+FPY_CREATOR+","+FPY_CREATETIME+","+FPY_MODIFIER+","+FPY_MODIFYTIME+","+SCAN_TIME+","+BASECURRENCY+","+FPY_RATE;
                
	/**
	 * Every enum below follows this pattern. Each constant stores a display name and the short
	 * code kept in the field, and getEnumByValue maps a code back to its constant. A constant's
	 * name carries its code, not its position, so getValue(), never ordinal(), is what matches
	 * stored data.
	 */
	public enum Billstatus {
        /**
         * Codes are the letters "A", "B" and "C" (temporarily saved, submitted, audited), while
         * every other enum here uses digit strings. The comma before the closing semicolon is
         * legal Java, so a new constant can be added on its own line.
         */
        VAR_A(ResManager.loadKDString("暂存","EafcVoucherConstant_0","eafc-base",new Object[0]),"A"),
        VAR_B(ResManager.loadKDString("已提交","EafcVoucherConstant_1","eafc-base",new Object[0]),"B"),
        VAR_C(ResManager.loadKDString("已审核","EafcVoucherConstant_2","eafc-base",new Object[0]),"C"),;

        /**
         * Holds the text ResManager returned when the enum was initialized, looked up by key
         * EafcVoucherConstant_0..2 in project "eafc-base" with the Chinese text as the given
         * default. It is not looked up again afterwards, so it keeps the text resolved at that
         * moment.
         */
        private String name;
        /**
         * Exact code as stored in BILLSTATUS; getEnumByValue matches against this string.
         */
        private String value;

        /**
         * Enum constructors are implicitly private, so only the three constant declarations above
         * ever call this.
         */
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
         * Walks the constants in declaration order and returns the first whose code equals the
         * argument. values() hands back a fresh copy of the constant array on every call, so the
         * lookup allocates. For example, "B" fails against VAR_A, then matches VAR_B. Matching is
         * case-sensitive, so "b" returns null.
         */
        public static Billstatus getEnumByValue(String value){
            Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums){
                // equals is called on the stored code, not on the argument, so a null argument
                // just compares false and the method returns null instead of throwing.
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            // Reached for any unknown, empty or null code. Callers get null rather than an
            // exception and must check for it before calling getName().
            return null;
        }
    }
	/**
	 * Codes for STOCK_STATUS: "1" not yet taken out of storage, "2" taken out. FpyStorageStatus
	 * carries the same two labels but under resource keys _69 and _70, so their translations are
	 * set separately from _3 and _4 here.
	 */
	public enum StockStatus {
        VAR_1(ResManager.loadKDString("未出库","EafcVoucherConstant_3","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("已出库","EafcVoucherConstant_4","eafc-base",new Object[0]),"2"),;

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
         * getEnumByValue("2") returns VAR_2. A code read as a number has to be turned into its
         * String form first, because String.equals never matches an Integer.
         */
        public static StockStatus getEnumByValue(String value){
            StockStatus[] tmpEnums = StockStatus.values();
            for (StockStatus tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            // Any code other than "1" or "2" ends here, including " 1" with a space, since nothing
            // is trimmed.
            return null;
        }
    }
	/**
	 * Codes for DATA_STAUTS: "1" awaiting matching, "2" awaiting volume assembly, "3" awaiting
	 * archiving, "4" archiving, "5" archived, "9" removed, "11" error, "12" received. The codes
	 * skip 6 to 8 and 10, so VAR_9 has ordinal 5 and VAR_11 has ordinal 6. Any range check has to
	 * use the code strings, never the ordinals.
	 */
	public enum DataStauts {
        VAR_1(ResManager.loadKDString("待匹配","EafcVoucherConstant_5","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("待组卷","EafcVoucherConstant_6","eafc-base",new Object[0]),"2"),
        VAR_3(ResManager.loadKDString("待归档","EafcVoucherConstant_7","eafc-base",new Object[0]),"3"),
        VAR_4(ResManager.loadKDString("归档中","EafcVoucherConstant_8","eafc-base",new Object[0]),"4"),
        VAR_5(ResManager.loadKDString("已归档","EafcVoucherConstant_9","eafc-base",new Object[0]),"5"),
        VAR_9(ResManager.loadKDString("被移除","EafcVoucherConstant_10","eafc-base",new Object[0]),"9"),
        VAR_11(ResManager.loadKDString("异常","EafcVoucherConstant_11","eafc-base",new Object[0]),"11"),
        VAR_12(ResManager.loadKDString("已接收","EafcVoucherConstant_12","eafc-base",new Object[0]),"12"),;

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
         * getEnumByValue("11") fails against the first six constants and matches VAR_11 on the
         * seventh comparison. getEnumByValue("10") runs through all eight and returns null.
         */
        public static DataStauts getEnumByValue(String value){
            DataStauts[] tmpEnums = DataStauts.values();
            for (DataStauts tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            // Also reached for "05": the codes have no leading zeros, and the match is on exact
            // text, not numeric value.
            return null;
        }
    }
	/**
	 * Codes for TRANSFER_STATUS: "1" not transferred, "2" transferred. Only these two codes
	 * resolve; anything else yields null.
	 */
	public enum TransferStatus {
        VAR_1(ResManager.loadKDString("未移交","EafcVoucherConstant_13","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("已移交","EafcVoucherConstant_14","eafc-base",new Object[0]),"2"),;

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
         * Same first-match scan as the other enums; "2" resolves on the second comparison, after
         * VAR_1 fails.
         */
        public static TransferStatus getEnumByValue(String value){
            TransferStatus[] tmpEnums = TransferStatus.values();
            for (TransferStatus tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for ENTITY_STATUS: "1" electronic only, "2" electronic plus paper. Resource keys _15
	 * and _16 supply the display names.
	 */
	public enum EntityStatus {
        VAR_1(ResManager.loadKDString("电子","EafcVoucherConstant_15","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("电子+纸质","EafcVoucherConstant_16","eafc-base",new Object[0]),"2"),;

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
         * getEnumByValue("1") returns VAR_1 on the first comparison; null, "" or "3" return null.
         */
        public static EntityStatus getEnumByValue(String value){
            EntityStatus[] tmpEnums = EntityStatus.values();
            for (EntityStatus tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for ENTRYFILE_FILE_SOURCE on each eafc_entryfile row: two image sources, "1" and "2".
	 * Their display names come from resource keys _62 and _63, which sit outside the sequence used
	 * by the head-field enums.
	 */
	public enum FileSource {
        VAR_1(ResManager.loadKDString("星瀚影像","EafcVoucherConstant_62","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("aws影像","EafcVoucherConstant_63","eafc-base",new Object[0]),"2"),;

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
         * A source code not listed above, such as "3", comes back as null. A caller that stores a
         * new source must add a constant here first, or the code cannot be resolved.
         */
        public static FileSource getEnumByValue(String value){
            FileSource[] tmpEnums = FileSource.values();
            for (FileSource tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for ENTRYFILE_SCAN_TYPE: "0" cover, "1" invoice, "2" attachment. Codes start at "0",
	 * so VAR_0 has ordinal 0 and the code happens to match the ordinal, but the lookup still goes
	 * by the code string.
	 */
	public enum ScanType {
        VAR_0(ResManager.loadKDString("封面","EafcVoucherConstant_64","eafc-base",new Object[0]),"0"),
        VAR_1(ResManager.loadKDString("发票","EafcVoucherConstant_65","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("附件","EafcVoucherConstant_66","eafc-base",new Object[0]),"2"),;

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
         * getEnumByValue("0") returns VAR_0 on the first comparison; getEnumByValue("") returns
         * null, since no code is empty.
         */
        public static ScanType getEnumByValue(String value){
            ScanType[] tmpEnums = ScanType.values();
            for (ScanType tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for ENTRYFILE_FPY_COLLECT_TYPE: "1" collected online, "2" entered manually. Display
	 * names come from keys _67 and _68.
	 */
	public enum FpyCollectType {
        VAR_1(ResManager.loadKDString("在线","EafcVoucherConstant_67","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("手工","EafcVoucherConstant_68","eafc-base",new Object[0]),"2"),;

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

        /**
         * Resolves "1" or "2" only; any other text, including null, falls through to null.
         */
        public static FpyCollectType getEnumByValue(String value){
            FpyCollectType[] tmpEnums = FpyCollectType.values();
            for (FpyCollectType tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for CHECK_STATUS: "1" not occupied, "2" occupied, "3" occupation timed out, "4"
	 * occupied with data not shown, "5" timed out with data not shown. Codes "4" and "5" are the
	 * data-hidden counterparts of "2" and "3", so a test for "occupied" has to accept both "2" and
	 * "4".
	 */
	public enum CheckStatus {
        VAR_1(ResManager.loadKDString("未占用","EafcVoucherConstant_17","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("已占用","EafcVoucherConstant_18","eafc-base",new Object[0]),"2"),
        VAR_3(ResManager.loadKDString("占用超时","EafcVoucherConstant_19","eafc-base",new Object[0]),"3"),
        VAR_4(ResManager.loadKDString("已占用（不展示数据）","EafcVoucherConstant_20","eafc-base",new Object[0]),"4"),
        VAR_5(ResManager.loadKDString("占用超时（不展示数据）","EafcVoucherConstant_21","eafc-base",new Object[0]),"5"),;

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
         * getEnumByValue("4") matches on the fourth comparison and returns VAR_4, whose name is
         * the occupied-with-data-hidden label.
         */
        public static CheckStatus getEnumByValue(String value){
            CheckStatus[] tmpEnums = CheckStatus.values();
            for (CheckStatus tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for ENCRYPT_TYPE: "1" public, "2" secret, "3" confidential, "4" top secret. The code
	 * rises with the secrecy level. Comparing the codes as strings gives the same order only while
	 * every code stays a single digit.
	 */
	public enum EncryptType {
        VAR_1(ResManager.loadKDString("公开","EafcVoucherConstant_22","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("秘密","EafcVoucherConstant_23","eafc-base",new Object[0]),"2"),
        VAR_3(ResManager.loadKDString("机密","EafcVoucherConstant_24","eafc-base",new Object[0]),"3"),
        VAR_4(ResManager.loadKDString("绝密","EafcVoucherConstant_25","eafc-base",new Object[0]),"4"),;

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
         * getEnumByValue("3") returns VAR_3; "5" or null returns null.
         */
        public static EncryptType getEnumByValue(String value){
            EncryptType[] tmpEnums = EncryptType.values();
            for (EncryptType tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for FILE_WAY: "1" loose file, "2" combined file, "3" composite file. Display names
	 * come from keys _26 to _28.
	 */
	public enum FileWay {
        VAR_1(ResManager.loadKDString("散文件","EafcVoucherConstant_26","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("组合文件","EafcVoucherConstant_27","eafc-base",new Object[0]),"2"),
        VAR_3(ResManager.loadKDString("复合文件","EafcVoucherConstant_28","eafc-base",new Object[0]),"3"),;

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

        /**
         * Only "1" to "3" resolve; other codes return null.
         */
        public static FileWay getEnumByValue(String value){
            FileWay[] tmpEnums = FileWay.values();
            for (FileWay tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for OPEN_LOG: "1" open, "2" controlled, "3" delayed opening. Display names come from
	 * keys _29 to _31.
	 */
	public enum OpenLog {
        VAR_1(ResManager.loadKDString("开放","EafcVoucherConstant_29","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("控制","EafcVoucherConstant_30","eafc-base",new Object[0]),"2"),
        VAR_3(ResManager.loadKDString("延期开放","EafcVoucherConstant_31","eafc-base",new Object[0]),"3"),;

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

        /**
         * getEnumByValue("2") returns VAR_2 after one failed comparison.
         */
        public static OpenLog getEnumByValue(String value){
            OpenLog[] tmpEnums = OpenLog.values();
            for (OpenLog tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for STORAGE_PERIOD: "1" ten years, "2" thirty years, "3" permanent. The code picks a
	 * label and is not a count of years: parsing "2" as a number gives 2, not 30.
	 */
	public enum StoragePeriod {
        VAR_1(ResManager.loadKDString("10年","EafcVoucherConstant_32","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("30年","EafcVoucherConstant_33","eafc-base",new Object[0]),"2"),
        VAR_3(ResManager.loadKDString("永久","EafcVoucherConstant_34","eafc-base",new Object[0]),"3"),;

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

        /**
         * getEnumByValue("3") returns VAR_3, whose name is the permanent label; "10" or "30"
         * return null.
         */
        public static StoragePeriod getEnumByValue(String value){
            StoragePeriod[] tmpEnums = StoragePeriod.values();
            for (StoragePeriod tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for VOLUME_TYPE: "1" automatic, "2" manual, "3" assembled by scanning codes. The third
	 * label uses key _59, out of step with _35 and _36 for the first two.
	 */
	public enum VolumeType {
        VAR_1(ResManager.loadKDString("自动","EafcVoucherConstant_35","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("手动","EafcVoucherConstant_36","eafc-base",new Object[0]),"2"),
        VAR_3(ResManager.loadKDString("扫码组卷","EafcVoucherConstant_59","eafc-base",new Object[0]),"3"),;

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

        /**
         * Only "1" to "3" resolve; other codes return null.
         */
        public static VolumeType getEnumByValue(String value){
            VolumeType[] tmpEnums = VolumeType.values();
            for (VolumeType tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for FILE_STATUS: "1" boxed, "2" virtually boxed, "3" not boxed. BoxStatus uses the
	 * same three labels and the same resource keys (_37, _38, _39) but maps them to codes in the
	 * reverse order, so "1" here means boxed, while "1" in BoxStatus means not boxed.
	 */
	public enum FileStatus {
        VAR_1(ResManager.loadKDString("已装盒","EafcVoucherConstant_37","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("虚拟装盒","EafcVoucherConstant_38","eafc-base",new Object[0]),"2"),
        VAR_3(ResManager.loadKDString("未装盒","EafcVoucherConstant_39","eafc-base",new Object[0]),"3"),;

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
         * getEnumByValue("1") returns VAR_1, the boxed label. To read a BOX_STATUS value, use
         * BoxStatus.getEnumByValue instead, since the same code means something else there.
         */
        public static FileStatus getEnumByValue(String value){
            FileStatus[] tmpEnums = FileStatus.values();
            for (FileStatus tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for VOLCHECK_STATUS: "1" passed, "2" failed. Display names come from keys _40 and _41.
	 */
	public enum VolcheckStatus {
        VAR_1(ResManager.loadKDString("通过","EafcVoucherConstant_40","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("不通过","EafcVoucherConstant_41","eafc-base",new Object[0]),"2"),;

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

        /**
         * Returns null for any code other than "1" or "2", so an unchecked volume with an empty
         * status resolves to null, not to either result.
         */
        public static VolcheckStatus getEnumByValue(String value){
            VolcheckStatus[] tmpEnums = VolcheckStatus.values();
            for (VolcheckStatus tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for BOX_STATUS: "1" not boxed, "2" virtually boxed, "3" boxed. It shares keys _39, _38
	 * and _37 with FileStatus, so changing the translation of one of these labels changes it in
	 * both enums.
	 */
	public enum BoxStatus {
        VAR_1(ResManager.loadKDString("未装盒","EafcVoucherConstant_39","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("虚拟装盒","EafcVoucherConstant_38","eafc-base",new Object[0]),"2"),
        VAR_3(ResManager.loadKDString("已装盒","EafcVoucherConstant_37","eafc-base",new Object[0]),"3"),;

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
         * getEnumByValue("3") returns VAR_3, the boxed label; in FileStatus the same "3" gives the
         * not-boxed label.
         */
        public static BoxStatus getEnumByValue(String value){
            BoxStatus[] tmpEnums = BoxStatus.values();
            for (BoxStatus tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for INSPECT_STATUS: "0" failed inspection, "1" passed, "2" not inspected, "3" being
	 * inspected. "0" means failed rather than not yet inspected, so an unset value must not be
	 * read as "0".
	 */
	public enum InspectStatus {
        VAR_0(ResManager.loadKDString("检测不通过","EafcVoucherConstant_42","eafc-base",new Object[0]),"0"),
        VAR_1(ResManager.loadKDString("检测通过","EafcVoucherConstant_43","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("未检测","EafcVoucherConstant_60","eafc-base",new Object[0]),"2"),
        VAR_3(ResManager.loadKDString("检测中","EafcVoucherConstant_61","eafc-base",new Object[0]),"3"),;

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
         * getEnumByValue("0") returns VAR_0, the failed label; null returns null, so a missing
         * status stays distinct from a failure.
         */
        public static InspectStatus getEnumByValue(String value){
            InspectStatus[] tmpEnums = InspectStatus.values();
            for (InspectStatus tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for ARC_MONTH are the month numbers "1" to "12" with no leading zero, each labelled
	 * with that month. Integer.toString(month) gives a matching code; a zero-padded "03" does not
	 * match.
	 */
	public enum ArcMonth {
        VAR_1(ResManager.loadKDString("1月","EafcVoucherConstant_44","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("2月","EafcVoucherConstant_45","eafc-base",new Object[0]),"2"),
        VAR_3(ResManager.loadKDString("3月","EafcVoucherConstant_46","eafc-base",new Object[0]),"3"),
        VAR_4(ResManager.loadKDString("4月","EafcVoucherConstant_47","eafc-base",new Object[0]),"4"),
        VAR_5(ResManager.loadKDString("5月","EafcVoucherConstant_48","eafc-base",new Object[0]),"5"),
        VAR_6(ResManager.loadKDString("6月","EafcVoucherConstant_49","eafc-base",new Object[0]),"6"),
        VAR_7(ResManager.loadKDString("7月","EafcVoucherConstant_50","eafc-base",new Object[0]),"7"),
        VAR_8(ResManager.loadKDString("8月","EafcVoucherConstant_51","eafc-base",new Object[0]),"8"),
        VAR_9(ResManager.loadKDString("9月","EafcVoucherConstant_52","eafc-base",new Object[0]),"9"),
        VAR_10(ResManager.loadKDString("10月","EafcVoucherConstant_53","eafc-base",new Object[0]),"10"),
        VAR_11(ResManager.loadKDString("11月","EafcVoucherConstant_54","eafc-base",new Object[0]),"11"),
        VAR_12(ResManager.loadKDString("12月","EafcVoucherConstant_55","eafc-base",new Object[0]),"12"),;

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
         * getEnumByValue("10") matches on the tenth comparison and returns VAR_10.
         * getEnumByValue("13") or getEnumByValue("0") run through all twelve and return null.
         */
        public static ArcMonth getEnumByValue(String value){
            ArcMonth[] tmpEnums = ArcMonth.values();
            for (ArcMonth tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for SIGN_STATUS: "0" awaiting sign-off, "1" signed, "2" no sign-off needed. Display
	 * names come from keys _56 to _58.
	 */
	public enum SignStatus {
        VAR_0(ResManager.loadKDString("待签收","EafcVoucherConstant_56","eafc-base",new Object[0]),"0"),
        VAR_1(ResManager.loadKDString("已签收","EafcVoucherConstant_57","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("无需签收","EafcVoucherConstant_58","eafc-base",new Object[0]),"2"),;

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
         * getEnumByValue("2") returns VAR_2 on the third comparison; unknown codes return null.
         */
        public static SignStatus getEnumByValue(String value){
            SignStatus[] tmpEnums = SignStatus.values();
            for (SignStatus tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }
	/**
	 * Codes for FPY_STORAGE_STATUS: "1" not taken out of storage, "2" taken out. The labels and
	 * codes match StockStatus, but the resource keys (_69, _70) are separate, and each enum only
	 * resolves codes for its own field.
	 */
	public enum FpyStorageStatus {
        VAR_1(ResManager.loadKDString("未出库","EafcVoucherConstant_69","eafc-base",new Object[0]),"1"),
        VAR_2(ResManager.loadKDString("已出库","EafcVoucherConstant_70","eafc-base",new Object[0]),"2"),;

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
         * getEnumByValue("1") returns VAR_1 on the first comparison. Comparing the result with
         * StockStatus.VAR_1 is always false because they are different enum types; compare
         * getValue() strings instead.
         */
        public static FpyStorageStatus getEnumByValue(String value){
            FpyStorageStatus[] tmpEnums = FpyStorageStatus.values();
            for (FpyStorageStatus tmpEnum : tmpEnums){
                if (tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            // Reached for any code other than "1" or "2", including null.
            return null;
        }
    }
	
}
