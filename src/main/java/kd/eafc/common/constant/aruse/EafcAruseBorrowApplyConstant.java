/*
 * Defines the string keys of the borrow-application form "eafc_aruse_borrow_apply". These are its
 * header fields, its entries and the fields inside each entry, plus two comma-separated field
 * lists built from those same keys. Nested enums pair each stored code of a choice field with a
 * label loaded through ResManager. The only static member with a side effect is DT, which asks
 * EntityMetadataCache for the form's type when the outer class is initialized. Every enum maps a
 * stored code back to its constant through a linear getEnumByValue scan that yields null for
 * unknown codes.
 */
package kd.eafc.common.constant.aruse;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * Every member is static and there are no instance fields, so an instance would carry nothing.
 * Each nested enum is a separate class, so using one of them does not initialize this class or run
 * the DT lookup.
 */
public class EafcAruseBorrowApplyConstant {
    /**
     * This is a compile-time constant, so Java copies its value into every class that reads it.
     * Reading it does not initialize this class. After changing the literal, recompile the
     * readers, or they keep the old value.
     */
    public static final String FORMBILLID = "eafc_aruse_borrow_apply";
    /**
     * Runs once, during static initialization of this class, which happens on first access to DT
     * itself but not on reads of the String constants. It works as written only because FORMBILLID
     * is a constant variable. If FORMBILLID ever became a computed value declared below this line,
     * it would still be null when this line ran. If the metadata call throws, Java raises
     * ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    /**
     * This is the header key. Inside the property strings each entry's row id is written as
     * "<entry key>.id", and those are literals, not references to this constant.
     */
    public static final String ID = "id";
    /**
     * Unlike the other keys, this name appears in neither ALLPROPERTY nor HEADPROPERTY and is not
     * passed to the metadata lookup. It is a separate literal from FORMBILLID, so changing one
     * does not change the other.
     */
    public static final String TABLE_NAME = "tk_eafc_borrow_apply";
    /**
     * Keys billno through org carry no "eafc_" prefix. They open both property strings, in this
     * same order: id, billno, billstatus, creator, modifier, auditor, auditdate, modifytime,
     * createtime, org.
     */
    public static final String BILLNO = "billno";
    /**
     * Codes stored under this key are the Billstatus values "1" to "8". Billstatus.getEnumByValue
     * turns a stored code back into a constant.
     */
    public static final String BILLSTATUS = "billstatus";
    public static final String CREATOR = "creator";
    public static final String MODIFIER = "modifier";
    /**
     * Plain "auditor" and the custom EAFC_AUDITOR ("eafc_auditor") are two distinct keys, and both
     * are listed in the property strings. Swapping them reads a different field.
     */
    public static final String AUDITOR = "auditor";
    public static final String AUDITDATE = "auditdate";
    public static final String MODIFYTIME = "modifytime";
    public static final String CREATETIME = "createtime";
    /**
     * Plain "org" is a header key. The entries use their own keys for an org, such as "eafc_org",
     * "org_pz" and "eafc_org_dj", which are not interchangeable with this one.
     */
    public static final String ORG = "org";
    /**
     * The keys from eafc_borrow_phone through eafc_borrow_email follow org in both property
     * strings, in declaration order.
     */
    public static final String BORROW_PHONE = "eafc_borrow_phone";
    /**
     * Start and end time are two separate keys. Nothing here relates or orders their values.
     */
    public static final String START_TIME = "eafc_start_time";
    public static final String END_TIME = "eafc_end_time";
    /**
     * Stored codes are the BorrowManuscript values "1" and "2".
     */
    public static final String BORROW_MANUSCRIPT = "eafc_borrow_manuscript";
    /**
     * Stored codes are the BorrowWay values "1" to "3". BORROW_WAY_TYPE, declared further down, is
     * a different key with no enum defined in this class.
     */
    public static final String BORROW_WAY = "eafc_borrow_way";
    /**
     * Stored codes are the BorrowReasonType values "1" to "10". "10" is a two-character code, so
     * compare it as a whole string, never by its first character.
     */
    public static final String BORROW_REASON_TYPE = "eafc_borrow_reason_type";
    public static final String BORROW_NO = "eafc_borrow_no";
    /**
     * Stored codes are the BorrowStatus values "1" to "7". That numbering differs from BILLSTATUS:
     * "已归还" is "4" in Billstatus but "5" in BorrowStatus, so a code from one field cannot be read
     * with the other field's enum.
     */
    public static final String BORROW_STATUS = "eafc_borrow_status";
    public static final String BORROW_REASON = "eafc_borrow_reason";
    public static final String BORROW_EMAIL = "eafc_borrow_email";
    /**
     * The keys fpy_isborrowlimit, isprint and isdownload appear in neither ALLPROPERTY nor
     * HEADPROPERTY. Code that selects fields with those lists and also needs these keys has to
     * request them separately.
     */
    public static final String FPY_ISBORROWLIMIT = "fpy_isborrowlimit";
    public static final String ISPRINT = "isprint";
    public static final String ISDOWNLOAD = "isdownload";
    /**
     * This entry's field keys all end in "1". ALLPROPERTY lists the entry's id and every key
     * declared for it below, from eafc_archivenum1 through eafc_location_file, each prefixed with
     * "eafc_entryentity.".
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = "eafc_entryentity";
    public static final String ENTRYENTITY_ARCHIVENUM1 = "eafc_archivenum1";
    public static final String ENTRYENTITY_FILE_CODE1 = "eafc_file_code1";
    public static final String ENTRYENTITY_FILE_SIGN1 = "eafc_file_sign1";
    /**
     * Stored codes are the FileWay1 values "1" to "3".
     */
    public static final String ENTRYENTITY_FILE_WAY1 = "eafc_file_way1";
    public static final String ENTRYENTITY_RELATION_FID1 = "eafc_relation_fid1";
    /**
     * Stored codes are the EntityStatus1 values "1" and "2". Those codes share key and label with
     * EntityStatusCb but not with EntityStatus2.
     */
    public static final String ENTRYENTITY_ENTITY_STATUS1 = "eafc_entity_status1";
    /**
     * Stored codes are the EncryptType1 values "1" to "4", which repeat the EncryptType2 pairs.
     */
    public static final String ENTRYENTITY_ENCRYPT_TYPE1 = "eafc_encrypt_type1";
    /**
     * Stored codes are the StoragePeriod1 values "1" to "3". These are codes, not year counts.
     */
    public static final String ENTRYENTITY_STORAGE_PERIOD1 = "eafc_storage_period1";
    /**
     * Stored codes are the OpenLog1 values "1" to "3".
     */
    public static final String ENTRYENTITY_OPEN_LOG1 = "eafc_open_log1";
    public static final String ENTRYENTITY_PERIOD1 = "eafc_period1";
    public static final String ENTRYENTITY_LOCATION_FILE = "eafc_location_file";
    /**
     * This entry key doubles the prefix as "eafc_eafc_entryentity". Most of its field keys end in
     * "2" and use the EntityStatus2, EncryptType2, StoragePeriod2 and OpenLog2 enums. ALLPROPERTY
     * lists its id and every key declared from eafc_archivenum2 through eafc_location_volume.
     */
    public static final String ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY = "eafc_eafc_entryentity";
    public static final String EAFC_ENTRYENTITY_ARCHIVENUM2 = "eafc_archivenum2";
    public static final String EAFC_ENTRYENTITY_FILE_SIGN2 = "eafc_file_sign2";
    public static final String EAFC_ENTRYENTITY_VOLUME = "eafc_volume";
    /**
     * "eafc_org" belongs to this entry and differs from the header key "org". The same text with a
     * different prefix selects a different field.
     */
    public static final String EAFC_ENTRYENTITY_ORG = "eafc_org";
    /**
     * Codes "1" to "3" here follow EntityStatus2, where "2" has a different label from code "2" in
     * EntityStatus1 or EntityStatusCb.
     */
    public static final String EAFC_ENTRYENTITY_ENTITY_STATUS2 = "eafc_entity_status2";
    public static final String EAFC_ENTRYENTITY_ENCRYPT_TYPE2 = "eafc_encrypt_type2";
    public static final String EAFC_ENTRYENTITY_STORAGE_PERIOD2 = "eafc_storage_period2";
    public static final String EAFC_ENTRYENTITY_OPEN_LOG2 = "eafc_open_log2";
    public static final String EAFC_ENTRYENTITY_DESC = "eafc_desc";
    public static final String EAFC_ENTRYENTITY_RELATION_FID2 = "eafc_relation_fid2";
    public static final String EAFC_ENTRYENTITY_PERIOD2 = "eafc_period2";
    public static final String EAFC_ENTRYENTITY_ARCORG2 = "eafc_arcorg2";
    public static final String EAFC_ENTRYENTITY_LOCATION_VOLUME = "eafc_location_volume";
    /**
     * The header keys from here to BORROW_WAY_TYPE appear in both property strings in this order,
     * except ISALLOW_PRINT, which neither list names.
     */
    public static final String BORROW_USER = "eafc_borrow_user";
    public static final String BORROW_DEPT = "eafc_borrow_dept";
    public static final String SELECT_BORROW_USER = "eafc_select_borrow_user";
    /**
     * This custom key is distinct from the standard AUDITOR key above, and the two property
     * strings carry both.
     */
    public static final String EAFC_AUDITOR = "eafc_auditor";
    public static final String AUDIT_RESULT = "eafc_audit_result";
    /**
     * Only the key is defined here. Nothing in this class fixes a range, default or type for the
     * count.
     */
    public static final String BORROW_COUNT = "eafc_borrow_count";
    public static final String REMAKE = "eafc_remake";
    public static final String SLIPPAGE = "eafc_slippage";
    public static final String RETURN_DATE = "eafc_return_date";
    public static final String BORROW_ADDRESS = "eafc_borrow_address";
    public static final String STOP_REASON = "eafc_stop_reason";
    /**
     * Stored codes are the AllowDownload values, where "1" means "是" (yes) and "2" means "否" (no).
     * That is the reverse of BorrowType and ItemEafcBorrowType.
     */
    public static final String ALLOW_DOWNLOAD = "eafc_allow_download";
    /**
     * This key has no "eafc_" prefix and is not listed in either property string, unlike
     * ALLOW_DOWNLOAD just above.
     */
    public static final String ISALLOW_PRINT = "isallowprint";
    public static final String BORROW_ORG = "eafc_borrow_org";
    public static final String SELECT_DEPT = "eafc_select_dept";
    /**
     * "eafc_arcorg" is the header key. Most entries have their own suffixed form, such as
     * "eafc_arcorg2" or "eafc_arcorg_pz".
     */
    public static final String ARCORG = "eafc_arcorg";
    public static final String BORROW_WAY_TYPE = "eafc_borrow_way_type";
    /**
     * ALLPROPERTY lists only three keys of this entry: "eafc_entry_pz.id",
     * "eafc_entry_pz.eafc_relation_fid_pz" and "eafc_entry_pz.eafc_location_voucher". The other
     * keys declared for it here are not in that list.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_PZ = "eafc_entry_pz";
    public static final String ENTRY_PZ_ARCHIVENUM_PZ = "eafc_archivenum_pz";
    public static final String ENTRY_PZ_VOUCHER_TYPE_PZ = "eafc_voucher_type_pz";
    public static final String ENTRY_PZ_VOUCHERNUM_PZ = "eafc_vouchernum_pz";
    public static final String ENTRY_PZ_AUDITING_PZ = "eafc_auditing_pz";
    public static final String ENTRY_PZ_ACCOUNT_DIMENSIONS_P = "eafc_account_dimensions_p";
    public static final String ENTRY_PZ_ARCORG_PZ = "eafc_arcorg_pz";
    /**
     * This key is "org_pz", without the "eafc_" prefix that every other key of this entry has. Use
     * the constant rather than rebuilding the key from the prefix.
     */
    public static final String ENTRY_PZ_ORG_PZ = "org_pz";
    public static final String ENTRY_PZ_BOOK_TYPE_PZ = "eafc_book_type_pz";
    public static final String ENTRY_PZ_AUDIT_DATE_PZ = "eafc_audit_date_pz";
    public static final String ENTRY_PZ_PERIOD_NEW_PZ = "eafc_period_new_pz";
    public static final String ENTRY_PZ_PERIOD_PZ = "eafc_period_pz";
    public static final String ENTRY_PZ_CREATER_PZ = "eafc_creater_pz";
    public static final String ENTRY_PZ_CREATE_DATE_PZ = "eafc_create_date_pz";
    public static final String ENTRY_PZ_POSTING_PZ = "eafc_posting_pz";
    public static final String ENTRY_PZ_ACCOUNT_DATE_PZ = "eafc_account_date_pz";
    public static final String ENTRY_PZ_REVIEW_PZ = "eafc_review_pz";
    public static final String ENTRY_PZ_REVIEW_DATE_PZ = "eafc_review_date_pz";
    public static final String ENTRY_PZ_ACCOUNTER_PZ = "eafc_accounter_pz";
    public static final String ENTRY_PZ_POSTING_DATE_PZ = "eafc_posting_date_pz";
    public static final String ENTRY_PZ_REGISTER_PZ = "eafc_register_pz";
    public static final String ENTRY_PZ_ORG_NAME_PZ = "eafc_org_name_pz";
    public static final String ENTRY_PZ_ORG_NO_PZ = "eafc_org_no_pz";
    public static final String ENTRY_PZ_REGISTER_TIME_PZ = "eafc_register_time_pz";
    public static final String ENTRY_PZ_UNIQUEID_PZ = "eafc_uniqueid_pz";
    public static final String ENTRY_PZ_ACCOUNT_CODE_PZ = "eafc_account_code_pz";
    public static final String ENTRY_PZ_ACCOUNT_NAME_PZ = "eafc_account_name_pz";
    public static final String ENTRY_PZ_ABSTRACT_PZ = "eafc_abstract_pz";
    public static final String ENTRY_PZ_DEBIT_PZ = "eafc_debit_pz";
    public static final String ENTRY_PZ_CREDIT_PZ = "eafc_credit_pz";
    public static final String ENTRY_PZ_RELATION_FID_PZ = "eafc_relation_fid_pz";
    public static final String ENTRY_PZ_LOCATION_VOUCHER = "eafc_location_voucher";
    /**
     * ALLPROPERTY lists this entry's id, eafc_relation_fid_dj and eafc_location_bill.
     * ENTRY_DJ_RELATION_UUID_DJ and the other keys here are not in it.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_DJ = "eafc_entry_dj";
    public static final String ENTRY_DJ_ARCORG_DJ = "eafc_arcorg_dj";
    public static final String ENTRY_DJ_ORG_DJ = "eafc_org_dj";
    public static final String ENTRY_DJ_BOOK_TYPE_DJ = "eafc_book_type_dj";
    public static final String ENTRY_DJ_BILLNO_DJ = "eafc_billno_dj";
    public static final String ENTRY_DJ_VOUCHERORGNAME_DJ = "eafc_voucherorgname_dj";
    public static final String ENTRY_DJ_CREATER_DJ = "eafc_creater_dj";
    public static final String ENTRY_DJ_REGISTER_DJ = "eafc_register_dj";
    public static final String ENTRY_DJ_REGISTER_TIME_DJ = "eafc_register_time_dj";
    public static final String ENTRY_DJ_AMOUNT_DJ = "eafc_amount_dj";
    public static final String ENTRY_DJ_BILLNAME_DJ = "eafc_billname_dj";
    public static final String ENTRY_DJ_RELATION_FID_DJ = "eafc_relation_fid_dj";
    public static final String ENTRY_DJ_LOCATION_BILL = "eafc_location_bill";
    /**
     * This entry has both a relation fid key and a relation uuid key. Only the fid one appears in
     * ALLPROPERTY.
     */
    public static final String ENTRY_DJ_RELATION_UUID_DJ = "eafc_relation_uuid_dj";
    /**
     * ALLPROPERTY lists only this entry's id and eafc_relation_fid_fp. Its location key,
     * eafc_location_invoice, is not listed, unlike the location keys of the pz and dj entries.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_FP = "eafc_entry_fp";
    public static final String ENTRY_FP_ARCORG_FP = "eafc_arcorg_fp";
    public static final String ENTRY_FP_ORG_FP = "eafc_org_fp";
    public static final String ENTRY_FP_BOOK_TYPE_FP = "eafc_book_type_fp";
    /**
     * Keys invoice_type through total_tax_amount are bare, with no "eafc_" prefix and no "_fp"
     * suffix. Code that derives key names from a pattern will not produce them, so refer to these
     * constants directly.
     */
    public static final String ENTRY_FP_INVOICE_TYPE = "invoice_type";
    public static final String ENTRY_FP_INVOCIE_SERIAL_NO = "invocie_serial_no";
    public static final String ENTRY_FP_TOTAL_AMOUNT = "total_amount";
    public static final String ENTRY_FP_VIEW_ITEM = "eafc_view_item";
    public static final String ENTRY_FP_REGISTER_FP = "eafc_register_fp";
    public static final String ENTRY_FP_REGISTER_TIME_FP = "eafc_register_time_fp";
    public static final String ENTRY_FP_INVOICE_CODE = "invoice_code";
    public static final String ENTRY_FP_INVOICE_NO = "invoice_no";
    public static final String ENTRY_FP_INVOICE_DATE = "invoice_date";
    public static final String ENTRY_FP_SALER_TAX_NO = "saler_tax_no";
    public static final String ENTRY_FP_SALER_NAME = "saler_name";
    public static final String ENTRY_FP_BUYER_TAX_NO = "buyer_tax_no";
    public static final String ENTRY_FP_BUYER_NAME = "buyer_name";
    public static final String ENTRY_FP_INVOICE_AMOUNT = "invoice_amount";
    public static final String ENTRY_FP_TOTAL_TAX_AMOUNT = "total_tax_amount";
    public static final String ENTRY_FP_RELATION_FID_FP = "eafc_relation_fid_fp";
    public static final String ENTRY_FP_LOCATION_INVOICE = "eafc_location_invoice";
    /**
     * ALLPROPERTY lists more of this entry than of most others: its id, book type, amount,
     * relation fid, location and uuid keys.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_YHHD = "eafc_entry_yhhd";
    public static final String ENTRY_YHHD_ARCORG_YHHD = "eafc_arcorg_yhhd";
    public static final String ENTRY_YHHD_ORG_YHHD = "eafc_org_yhhd";
    public static final String ENTRY_YHHD_BOOK_TYPE_YHHD = "eafc_book_type_yhhd";
    public static final String ENTRY_YHHD_BANK_NO_YHHD = "eafc_bank_no_yhhd";
    public static final String ENTRY_YHHD_TRADEID_YHHD = "eafc_tradeid_yhhd";
    public static final String ENTRY_YHHD_TRADEDATE_YHHD = "eafc_tradedate_yhhd";
    public static final String ENTRY_YHHD_TRADETYPE_YHHD = "eafc_tradetype_yhhd";
    public static final String ENTRY_YHHD_PAYMENTACCOUNT_YHHD = "eafc_paymentaccount_yhhd";
    public static final String ENTRY_YHHD_PAYMENTNAME_YHHD = "eafc_paymentname_yhhd";
    public static final String ENTRY_YHHD_PAYMENTBANK_YHHD = "eafc_paymentbank_yhhd";
    public static final String ENTRY_YHHD_PAYEEACCOUNT_YHHD = "eafc_payeeaccount_yhhd";
    public static final String ENTRY_YHHD_PAYEENAME_YHHD = "eafc_payeename_yhhd";
    public static final String ENTRY_YHHD_AMOUNT_YHHD = "eafc_amount_yhhd";
    public static final String ENTRY_YHHD_REGISTER_YHHD = "eafc_register_yhhd";
    public static final String ENTRY_YHHD_REGISTER_TIME_YHHD = "eafc_register_time_yhhd";
    public static final String ENTRY_YHHD_EEAFC_PAYEEBANK_YHHD = "eeafc_payeebank_yhhd";
    public static final String ENTRY_YHHD_ABSTRACT_YHHD = "eafc_abstract_yhhd";
    public static final String ENTRY_YHHD_RELATION_FID_YHHD = "eafc_relation_fid_yhhd";
    public static final String ENTRY_YHHD_LOCATION_BANK = "eafc_location_bank";
    public static final String ENTRY_YHHD_UUID_YHHD = "eafc_uuid_yhhd";
    /**
     * For each of the zz, mxz, xjrj, yhck, gdzc, nb, bnb, jb, dzd, sw and ye entries, ALLPROPERTY
     * lists only the entry's id and its relation fid key. The yb entry also adds
     * eafc_location_month.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_ZZ = "eafc_entry_zz";
    public static final String ENTRY_ZZ_ARCORG_ZZ = "eafc_arcorg_zz";
    public static final String ENTRY_ZZ_ORG_ZZ = "eafc_org_zz";
    public static final String ENTRY_ZZ_BOOK_TYPE_ZZ = "eafc_book_type_zz";
    public static final String ENTRY_ZZ_PERIOD_NEW_ZZ = "eafc_period_new_zz";
    public static final String ENTRY_ZZ_ARCHIVENUM_ZZ = "eafc_archivenum_zz";
    public static final String ENTRY_ZZ_VOUCHERORGNUMBER_ZZ = "eafc_voucherorgnumber_zz";
    public static final String ENTRY_ZZ_VOUCHERORGNAME_ZZ = "eafc_voucherorgname_zz";
    public static final String ENTRY_ZZ_REGISTER_ZZ = "eafc_register_zz";
    public static final String ENTRY_ZZ_REGISTER_TIME_ZZ = "eafc_register_time_zz";
    public static final String ENTRY_ZZ_CURRENCY_ZZ = "eafc_currency_zz";
    public static final String ENTRY_ZZ_RELATION_FID_ZZ = "eafc_relation_fid_zz";
    public static final String ENTRY_ZZ_LOCATION_LEDGER = "eafc_location_ledger";
    /**
     * Most entries from here on repeat a common set of keys (arcorg, org, book type, new period,
     * archive number, register, register time, relation fid, location), each with the entry's own
     * suffix. Keys with the same stem but different suffixes are different fields.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_MXZ = "eafc_entry_mxz";
    public static final String ENTRY_MXZ_ARCORG_MXZ = "eafc_arcorg_mxz";
    public static final String ENTRY_MXZ_ORG_MXZ = "eafc_org_mxz";
    public static final String ENTRY_MXZ_BOOK_TYPE_MXZ = "eafc_book_type_mxz";
    public static final String ENTRY_MXZ_PERIOD_NEW_MXZ = "eafc_period_new_mxz";
    public static final String ENTRY_MXZ_ARCHIVENUM_MXZ = "eafc_archivenum_mxz";
    public static final String ENTRY_MXZ_VOUCHERORGNUMBER_MXZ = "eafc_voucherorgnumber_mxz";
    public static final String ENTRY_MXZ_VOUCHERORGNAME_MXZ = "eafc_voucherorgname_mxz";
    public static final String ENTRY_MXZ_CURRENCY_MXZ = "eafc_currency_mxz";
    public static final String ENTRY_MXZ_REGISTER_MXZ = "eafc_register_mxz";
    public static final String ENTRY_MXZ_REGISTER_TIME_MXZ = "eafc_register_time_mxz";
    public static final String ENTRY_MXZ_SUBJCODE_MXZ = "eafc_subjcode_mxz";
    public static final String ENTRY_MXZ_SUBJNAME_MXZ = "eafc_subjname_mxz";
    public static final String ENTRY_MXZ_RELATION_FID_MXZ = "eafc_relation_fid_mxz";
    public static final String ENTRY_MXZ_LOCATION_SUBLEDGER = "eafc_location_subledger";
    /**
     * The xjrj entry's key set matches mxz with two additions, a description key and a date key.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_XJRJ = "eafc_entry_xjrj";
    public static final String ENTRY_XJRJ_ARCORG_XJRJ = "eafc_arcorg_xjrj";
    public static final String ENTRY_XJRJ_ORG_XJRJ = "eafc_org_xjrj";
    public static final String ENTRY_XJRJ_BOOK_TYPE_XJRJ = "eafc_book_type_xjrj";
    public static final String ENTRY_XJRJ_PERIOD_NEW_XJRJ = "eafc_period_new_xjrj";
    public static final String ENTRY_XJRJ_ARCHIVENUM_XJRJ = "eafc_archivenum_xjrj";
    public static final String ENTRY_XJRJ_VOUCHERORGNUMBER_XJR = "eafc_voucherorgnumber_xjr";
    public static final String ENTRY_XJRJ_VOUCHERORGNAME_XJRJ = "eafc_voucherorgname_xjrj";
    public static final String ENTRY_XJRJ_CURRENCY_XJRJ = "eafc_currency_xjrj";
    public static final String ENTRY_XJRJ_REGISTER_XJRJ = "eafc_register_xjrj";
    public static final String ENTRY_XJRJ_REGISTER_TIME_XJRJ = "eafc_register_time_xjrj";
    public static final String ENTRY_XJRJ_SUBJCODE_XJRJ = "eafc_subjcode_xjrj";
    public static final String ENTRY_XJRJ_SUBJNAME_XJRJ = "eafc_subjname_xjrj";
    public static final String ENTRY_XJRJ_DESC_XJRJ = "eafc_desc_xjrj";
    public static final String ENTRY_XJRJ_DATE_XJRJ = "eafc_date_xjrj";
    public static final String ENTRY_XJRJ_RELATION_FID_XJRJ = "eafc_relation_fid_xjrj";
    public static final String ENTRY_XJRJ_LOCATION_CASH = "eafc_location_cash";
    public static final String ENTRYENTITYID_EAFC_ENTRY_YHCK = "eafc_entry_yhck";
    public static final String ENTRY_YHCK_ARCORG_YHCK = "eafc_arcorg_yhck";
    public static final String ENTRY_YHCK_ORG_YHCK = "eafc_org_yhck";
    public static final String ENTRY_YHCK_BOOK_TYPE_YHCK = "eafc_book_type_yhck";
    public static final String ENTRY_YHCK_PERIOD_NEW_YHCK = "eafc_period_new_yhck";
    public static final String ENTRY_YHCK_ARCHIVENUM_YHCK = "eafc_archivenum_yhck";
    public static final String ENTRY_YHCK_VOUCHERORGNUMBER_YHC = "eafc_voucherorgnumber_yhc";
    public static final String ENTRY_YHCK_VOUCHERORGNAME_YHCK = "eafc_voucherorgname_yhck";
    public static final String ENTRY_YHCK_SUBJCODE_YHCK = "eafc_subjcode_yhck";
    public static final String ENTRY_YHCK_SUBJNAME_YHCK = "eafc_subjname_yhck";
    public static final String ENTRY_YHCK_DATE_YHCK = "eafc_date_yhck";
    public static final String ENTRY_YHCK_CURRENCY_YHCK = "eafc_currency_yhck";
    public static final String ENTRY_YHCK_DESC_YHCK = "eafc_desc_yhck";
    public static final String ENTRY_YHCK_REGISTER_YHCK = "eafc_register_yhck";
    public static final String ENTRY_YHCK_REGISTER_TIME_YHCK = "eafc_register_time_yhck";
    public static final String ENTRY_YHCK_RELATION_FID_YHCK = "eafc_relation_fid_yhck";
    public static final String ENTRY_YHCK_LOCATION_BANKDEPOSIT = "eafc_location_bankdeposit";
    public static final String ENTRYENTITYID_EAFC_ENTRY_GDZC = "eafc_entry_gdzc";
    public static final String ENTRY_GDZC_ARCORG_GDZC = "eafc_arcorg_gdzc";
    public static final String ENTRY_GDZC_ORG_GDZC = "eafc_org_gdzc";
    public static final String ENTRY_GDZC_BOOK_TYPE_GDZC = "eafc_book_type_gdzc";
    public static final String ENTRY_GDZC_PERIOD_NEW_GDZC = "eafc_period_new_gdzc";
    public static final String ENTRY_GDZC_ARCHIVENUM_GDZC = "eafc_archivenum_gdzc";
    public static final String ENTRY_GDZC_VOUCHERORGNUMBER_GDZ = "eafc_voucherorgnumber_gdz";
    public static final String ENTRY_GDZC_VOUCHERORGNAME_GDZC = "eafc_voucherorgname_gdzc";
    public static final String ENTRY_GDZC_CURRENCY_GDZC = "eafc_currency_gdzc";
    public static final String ENTRY_GDZC_REGISTER_GDZC = "eafc_register_gdzc";
    public static final String ENTRY_GDZC_REGISTER_TIME_GDZC = "eafc_register_time_gdzc";
    public static final String ENTRY_GDZC_ASSETSCARD_CODE_GDZC = "eafc_assetscard_code_gdzc";
    public static final String ENTRY_GDZC_ASSETSCARD_NAME_GDZC = "eafc_assetscard_name_gdzc";
    public static final String ENTRY_GDZC_ASSETSCARD_CATEGORY = "eafc_assetscard_category";
    public static final String ENTRY_GDZC_USER_DEPARTMENT_GDZC = "eafc_user_department_gdzc";
    public static final String ENTRY_GDZC_DEPRECIATION_METHOD = "eafc_depreciation_method";
    public static final String ENTRY_GDZC_USER_TIME_START_GDZC = "eafc_user_time_start_gdzc";
    public static final String ENTRY_GDZC_ORIGINAL_VALUE_GDZC = "eafc_original_value_gdzc";
    public static final String ENTRY_GDZC_DEPREUSE_GDZC = "eafc_depreuse_gdzc";
    public static final String ENTRY_GDZC_RELATION_FID_GDZC = "eafc_relation_fid_gdzc";
    public static final String ENTRY_GDZC_LOCATION_ASSETSCARD = "eafc_location_assetscard";
    public static final String ENTRYENTITYID_EAFC_ENTRY_NB = "eafc_entry_nb";
    public static final String ENTRY_NB_ARCORG_NB = "eafc_arcorg_nb";
    public static final String ENTRY_NB_ORG_NB = "eafc_org_nb";
    public static final String ENTRY_NB_BOOK_TYPE_NB = "eafc_book_type_nb";
    public static final String ENTRY_NB_PERIOD_NEW_NB = "eafc_period_new_nb";
    public static final String ENTRY_NB_ARCHIVENUM_NB = "eafc_archivenum_nb";
    public static final String ENTRY_NB_TYPE_NB = "eafc_type_nb";
    public static final String ENTRY_NB_VOUCHERORGNUMBER_NB = "eafc_voucherorgnumber_nb";
    public static final String ENTRY_NB_VOUCHERORGNAME_NB = "eafc_voucherorgname_nb";
    public static final String ENTRY_NB_REGISTER_NB = "eafc_register_nb";
    public static final String ENTRY_NB_REGISTER_TIME_NB = "eafc_register_time_nb";
    public static final String ENTRY_NB_YEAR_NB = "eafc_year_nb";
    public static final String ENTRY_NB_CURRENCY_NB = "eafc_currency_nb";
    public static final String ENTRY_NB_RELATION_FID_NB = "eafc_relation_fid_nb";
    public static final String ENTRY_NB_LOCATION_YEAR = "eafc_location_year";
    /**
     * The bnb entry carries both a year key and a half-year key. The jb entry further down carries
     * year and quarter keys, and the yb entry carries only a year key.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_BNB = "eafc_entry_bnb";
    public static final String ENTRY_BNB_ARCORG_BNB = "eafc_arcorg_bnb";
    public static final String ENTRY_BNB_ORG_BNB = "eafc_org_bnb";
    public static final String ENTRY_BNB_BOOK_TYPE_BNB = "eafc_book_type_bnb";
    public static final String ENTRY_BNB_YEAR_BNB = "eafc_year_bnb";
    public static final String ENTRY_BNB_PERIOD_NEW_BNB = "eafc_period_new_bnb";
    public static final String ENTRY_BNB_ARCHIVENUM_BNB = "eafc_archivenum_bnb";
    public static final String ENTRY_BNB_TYPE_BNB = "eafc_type_bnb";
    public static final String ENTRY_BNB_VOUCHERORGNUMBER_BNB = "eafc_voucherorgnumber_bnb";
    public static final String ENTRY_BNB_VOUCHERORGNAME_BNB = "eafc_voucherorgname_bnb";
    public static final String ENTRY_BNB_CURRENCY_BNB = "eafc_currency_bnb";
    public static final String ENTRY_BNB_REGISTER_BNB = "eafc_register_bnb";
    public static final String ENTRY_BNB_REGISTER_TIME_BNB = "eafc_register_time_bnb";
    public static final String ENTRY_BNB_HALF_YEAR_BNB = "eafc_half_year_bnb";
    public static final String ENTRY_BNB_RELATION_FID_BNB = "eafc_relation_fid_bnb";
    public static final String ENTRY_BNB_LOCATION_HALFYEAR = "eafc_location_halfyear";
    public static final String ENTRYENTITYID_EAFC_ENTRY_JB = "eafc_entry_jb";
    public static final String ENTRY_JB_ARCORG_JB = "eafc_arcorg_jb";
    public static final String ENTRY_JB_ORG_JB = "eafc_org_jb";
    public static final String ENTRY_JB_BOOK_TYPE_JB = "eafc_book_type_jb";
    public static final String ENTRY_JB_YEAR_JB = "eafc_year_jb";
    public static final String ENTRY_JB_QUARTER_JB = "eafc_quarter_jb";
    public static final String ENTRY_JB_PERIOD_NEW_JB = "eafc_period_new_jb";
    public static final String ENTRY_JB_ARCHIVENUM_JB = "eafc_archivenum_jb";
    public static final String ENTRY_JB_TYPE_JB = "eafc_type_jb";
    public static final String ENTRY_JB_VOUCHERORGNUMBER_JB = "eafc_voucherorgnumber_jb";
    public static final String ENTRY_JB_VOUCHERORGNAME_JB = "eafc_voucherorgname_jb";
    public static final String ENTRY_JB_CURRENCY_JB = "eafc_currency_jb";
    public static final String ENTRY_JB_REGISTER_JB = "eafc_register_jb";
    public static final String ENTRY_JB_REGISTER_TIME_JB = "eafc_register_time_jb";
    public static final String ENTRY_JB_RELATION_FID_JB = "eafc_relation_fid_jb";
    public static final String ENTRY_JB_LOCATION_QUARTER = "eafc_location_quarter";
    /**
     * This is the only entry after yhhd whose location key (eafc_location_month) ALLPROPERTY
     * lists.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_YB = "eafc_entry_yb";
    public static final String ENTRY_YB_ARCORG_YB = "eafc_arcorg_yb";
    public static final String ENTRY_YB_ORG_YB = "eafc_org_yb";
    public static final String ENTRY_YB_BOOK_TYPE_YB = "eafc_book_type_yb";
    public static final String ENTRY_YB_YEAR_YB = "eafc_year_yb";
    public static final String ENTRY_YB_PERIOD_NEW_YB = "eafc_period_new_yb";
    public static final String ENTRY_YB_ARCHIVENUM_YB = "eafc_archivenum_yb";
    public static final String ENTRY_YB_TYPE_YB = "eafc_type_yb";
    public static final String ENTRY_YB_VOUCHERORGNUMBER_YB = "eafc_voucherorgnumber_yb";
    public static final String ENTRY_YB_VOUCHERORGNAME_YB = "eafc_voucherorgname_yb";
    public static final String ENTRY_YB_CURRENCY_YB = "eafc_currency_yb";
    public static final String ENTRY_YB_REGISTER_YB = "eafc_register_yb";
    public static final String ENTRY_YB_REGISTER_TIME_YB = "eafc_register_time_yb";
    public static final String ENTRY_YB_RELATION_FID_YB = "eafc_relation_fid_yb";
    public static final String ENTRY_YB_LOCATION_MONTH = "eafc_location_month";
    /**
     * This entry keeps debit and credit amounts and debit and credit counts under four separate
     * keys.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_DZD = "eafc_entry_dzd";
    public static final String ENTRY_DZD_ARCORG_DZD = "eafc_arcorg_dzd";
    public static final String ENTRY_DZD_ORG_DZD = "eafc_org_dzd";
    public static final String ENTRY_DZD_BOOK_TYPE_DZD = "eafc_book_type_dzd";
    public static final String ENTRY_DZD_PERIOD_NEW_DZD = "eafc_period_new_dzd";
    public static final String ENTRY_DZD_ARCHIVENUM_DZD = "eafc_archivenum_dzd";
    public static final String ENTRY_DZD_BANK_ACCOUNT_DZD = "eafc_bank_account_dzd";
    public static final String ENTRY_DZD_ACCOUNT_NAME_DZD = "eafc_account_name_dzd";
    public static final String ENTRY_DZD_CURRENCY_DZD = "eafc_currency_dzd";
    public static final String ENTRY_DZD_REGISTER_DZD = "eafc_register_dzd";
    public static final String ENTRY_DZD_REGISTER_TIME_DZD = "eafc_register_time_dzd";
    public static final String ENTRY_DZD_BIZ_DATE_DZD = "eafc_biz_date_dzd";
    public static final String ENTRY_DZD_DEBIT_AMOUNT_DZD = "eafc_debit_amount_dzd";
    public static final String ENTRY_DZD_CREDIT_AMOUNT_DZD = "eafc_credit_amount_dzd";
    public static final String ENTRY_DZD_DEBIT_NUM_DZD = "eafc_debit_num_dzd";
    public static final String ENTRY_DZD_CREDIT_NUM_DZD = "eafc_credit_num_dzd";
    public static final String ENTRY_DZD_RELATION_FID_DZD = "eafc_relation_fid_dzd";
    public static final String ENTRY_DZD_LOCATION_STATEMENT = "eafc_location_statement";
    /**
     * The sw entry defines more amount keys than its neighbours: paid, payable, owed and total
     * payable, each with its own key.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_SW = "eafc_entry_sw";
    public static final String ENTRY_SW_ARCORG_SW = "eafc_arcorg_sw";
    public static final String ENTRY_SW_ORG_SW = "eafc_org_sw";
    public static final String ENTRY_SW_BOOK_TYPE_SW = "eafc_book_type_sw";
    public static final String ENTRY_SW_PERIOD_NEW_SW = "eafc_period_new_sw";
    public static final String ENTRY_SW_ARCHIVENUM_SW = "eafc_archivenum_sw";
    public static final String ENTRY_SW_TYPE_SW = "eafc_type_sw";
    public static final String ENTRY_SW_TAX_PERIOD_SW = "eafc_tax_period_sw";
    public static final String ENTRY_SW_REGISTER_SW = "eafc_register_sw";
    public static final String ENTRY_SW_REGISTER_TIME_SW = "eafc_register_time_sw";
    public static final String ENTRY_SW_EAFC_TAX_LIMIT_SW = "eafc_eafc_tax_limit_sw";
    public static final String ENTRY_SW_TAX_TYPE_SW = "eafc_tax_type_sw";
    public static final String ENTRY_SW_PAID_AMOUNT_SW = "eafc_paid_amount_sw";
    public static final String ENTRY_SW_PAYABLE_AMOUNT_SW = "eafc_payable_amount_sw";
    public static final String ENTRY_SW_OWED_AMOUNT_SW = "eafc_owed_amount_sw";
    public static final String ENTRY_SW_TOTAL_PAYABLE_AMOUNT = "eafc_total_payable_amount";
    public static final String ENTRY_SW_DECLARER_SW = "eafc_declarer_sw";
    public static final String ENTRY_SW_DECLARE_STATUS_SW = "eafc_declare_status_sw";
    public static final String ENTRY_SW_PAY_STATUS_SW = "eafc_pay_status_sw";
    public static final String ENTRY_SW_PAY_DATE_SW = "eafc_pay_date_sw";
    public static final String ENTRY_SW_DEFER_PAY_APPLY_SW = "eafc_defer_pay_apply_sw";
    public static final String ENTRY_SW_TAX_CODE_SW = "eafc_tax_code_sw";
    public static final String ENTRY_SW_TAX_NAME_SW = "eafc_tax_name_sw";
    public static final String ENTRY_SW_VOUCHERORGNUMBER_SW = "eafc_voucherorgnumber_sw";
    public static final String ENTRY_SW_VOUCHERORGNAME_SW = "eafc_voucherorgname_sw";
    public static final String ENTRY_SW_BUSINESS_DATE_SW = "eafc_business_date_sw";
    public static final String ENTRY_SW_RELATION_FID_SW = "eafc_relation_fid_sw";
    public static final String ENTRY_SW_LOCATION_TAX = "eafc_location_tax";
    /**
     * The ye entry keeps several balance keys (journal, bank, statement, business, diff) side by
     * side. Nothing here computes one balance from another.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_YE = "eafc_entry_ye";
    public static final String ENTRY_YE_ARCORG_YE = "eafc_arcorg_ye";
    public static final String ENTRY_YE_ORG_YE = "eafc_org_ye";
    public static final String ENTRY_YE_BOOK_TYPE_YE = "eafc_book_type_ye";
    public static final String ENTRY_YE_PERIOD_NEW_YE = "eafc_period_new_ye";
    public static final String ENTRY_YE_ARCHIVENUM_YE = "eafc_archivenum_ye";
    public static final String ENTRY_YE_BANK_ACCOUNT_NAME_YE = "eafc_bank_account_name_ye";
    public static final String ENTRY_YE_BANK_ACCOUNT_YE = "eafc_bank_account_ye";
    public static final String ENTRY_YE_EAFC_OPENING_BANK_YE = "eafc_eafc_opening_bank_ye";
    public static final String ENTRY_YE_JOURNAL_BALANCE_YE = "eafc_journal_balance_ye";
    public static final String ENTRY_YE_BANK_BALANCE_YE = "eafc_bank_balance_ye";
    public static final String ENTRY_YE_STATEMENT_BALANCE_YE = "eafc_statement_balance_ye";
    public static final String ENTRY_YE_BUSINESS_BALANCE_YE = "eafc_business_balance_ye";
    public static final String ENTRY_YE_BIZ_DATE_YE = "eafc_biz_date_ye";
    public static final String ENTRY_YE_REGISTER_YE = "eafc_register_ye";
    public static final String ENTRY_YE_REGISTER_TIME_YE = "eafc_register_time_ye";
    public static final String ENTRY_YE_DIFF_BALANCE_YE = "eafc_diff_balance_ye";
    public static final String ENTRY_YE_CURRENCY_YE = "eafc_currency_ye";
    public static final String ENTRY_YE_RELATION_FID_YE = "eafc_relation_fid_ye";
    public static final String ENTRY_YE_LOCATION_RECO = "eafc_location_reco";
    /**
     * Stored codes are the BillType values "1" and "2".
     */
    public static final String BILL_TYPE = "eafc_bill_type";
    /**
     * Stored codes follow BorrowType, where "1" is "否" (no) and "2" is "是" (yes). MUST_RETURN and
     * ALLOW_DOWNLOAD use the opposite mapping, so a code cannot be copied between these fields as
     * a yes/no flag.
     */
    public static final String BORROW_TYPE = "eafc_borrow_type";
    /**
     * Stored codes follow MustReturn, where "1" is "是" (yes) and "2" is "否" (no).
     */
    public static final String MUST_RETURN = "eafc_must_return";
    /**
     * This key starts with "originally_" rather than "eafc_". It is still listed in both property
     * strings.
     */
    public static final String ORIGINALLY_EAFC_BORROW_NO = "originally_eafc_borrow_no";
    /**
     * Stored codes follow ItemEafcBorrowType, which has the same codes, labels and resource keys
     * as BorrowType.
     */
    public static final String ITEM_EAFC_BORROW_TYPE = "item_eafc_borrow_type";
    /**
     * This is the last key in HEADPROPERTY and the last header key in ALLPROPERTY, after which
     * only the cb entry's keys follow.
     */
    public static final String RELATION_FID_LISTS = "eafc_relation_fid_lists";
    /**
     * ALLPROPERTY lists this entry's id and nearly all of its keys, but not eafc_location_cb,
     * eafc_cus_time04_cb or eafc_cus_time05_cb. Code that reads those through ALLPROPERTY must add
     * them.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_CB = "eafc_entry_cb";
    public static final String ENTRY_CB_ARCORG_CB = "eafc_arcorg_cb";
    public static final String ENTRY_CB_ORG_CB = "eafc_org_cb";
    public static final String ENTRY_CB_BOOK_TYPE_CB = "eafc_book_type_cb";
    public static final String ENTRY_CB_PERIOD_NEW_CB = "eafc_period_new_cb";
    public static final String ENTRY_CB_ARCHIVENUM_CB = "eafc_archivenum_cb";
    public static final String ENTRY_CB_REGISTER_CB = "eafc_register_cb";
    public static final String ENTRY_CB_REGISTER_TIME_CB = "eafc_register_time_cb";
    public static final String ENTRY_CB_LOCATION_CB = "eafc_location_cb";
    /**
     * The custom keys come in numbered groups: text 01 to 20, amt 01 to 05, date 01 to 08, time 01
     * to 05 and int 01 to 03. Declaration order interleaves some groups, so do not rely on
     * position.
     */
    public static final String ENTRY_CB_CUS_TEXT01_CB = "eafc_cus_text01_cb";
    public static final String ENTRY_CB_CUS_TEXT02_CB = "eafc_cus_text02_cb";
    public static final String ENTRY_CB_CUS_TEXT03_CB = "eafc_cus_text03_cb";
    public static final String ENTRY_CB_CUS_TEXT04_CB = "eafc_cus_text04_cb";
    public static final String ENTRY_CB_CUS_TEXT05_CB = "eafc_cus_text05_cb";
    public static final String ENTRY_CB_CUS_TEXT06_CB = "eafc_cus_text06_cb";
    public static final String ENTRY_CB_CUS_TEXT07_CB = "eafc_cus_text07_cb";
    public static final String ENTRY_CB_CUS_TEXT08_CB = "eafc_cus_text08_cb";
    public static final String ENTRY_CB_CUS_TEXT09_CB = "eafc_cus_text09_cb";
    public static final String ENTRY_CB_CUS_TEXT10_CB = "eafc_cus_text10_cb";
    public static final String ENTRY_CB_CUS_AMT01_CB = "eafc_cus_amt01_cb";
    public static final String ENTRY_CB_CUS_AMT02_CB = "eafc_cus_amt02_cb";
    public static final String ENTRY_CB_CUS_AMT03_CB = "eafc_cus_amt03_cb";
    public static final String ENTRY_CB_CUS_AMT04_CB = "eafc_cus_amt04_cb";
    public static final String ENTRY_CB_CUS_AMT05_CB = "eafc_cus_amt05_cb";
    public static final String ENTRY_CB_CUS_DATE01_CB = "eafc_cus_date01_cb";
    public static final String ENTRY_CB_CUS_DATE02_CB = "eafc_cus_date02_cb";
    public static final String ENTRY_CB_CUS_DATE03_CB = "eafc_cus_date03_cb";
    public static final String ENTRY_CB_CUS_TIME01_CB = "eafc_cus_time01_cb";
    public static final String ENTRY_CB_CUS_TIME02_CB = "eafc_cus_time02_cb";
    public static final String ENTRY_CB_CUS_TIME03_CB = "eafc_cus_time03_cb";
    public static final String ENTRY_CB_CUS_TIME04_CB = "eafc_cus_time04_cb";
    /**
     * Declared after the time keys, yet ALLPROPERTY places date04 to date08 right after time03.
     */
    public static final String ENTRY_CB_CUS_DATE04_CB = "eafc_cus_date04_cb";
    public static final String ENTRY_CB_CUS_DATE05_CB = "eafc_cus_date05_cb";
    public static final String ENTRY_CB_CUS_TIME05_CB = "eafc_cus_time05_cb";
    public static final String ENTRY_CB_CUS_DATE06_CB = "eafc_cus_date06_cb";
    public static final String ENTRY_CB_CUS_DATE07_CB = "eafc_cus_date07_cb";
    public static final String ENTRY_CB_CUS_DATE08_CB = "eafc_cus_date08_cb";
    public static final String ENTRY_CB_CUS_TEXT11_CB = "eafc_cus_text11_cb";
    public static final String ENTRY_CB_CUS_TEXT12_CB = "eafc_cus_text12_cb";
    public static final String ENTRY_CB_CUS_TEXT13_CB = "eafc_cus_text13_cb";
    public static final String ENTRY_CB_CUS_TEXT14_CB = "eafc_cus_text14_cb";
    public static final String ENTRY_CB_CUS_TEXT15_CB = "eafc_cus_text15_cb";
    public static final String ENTRY_CB_CUS_TEXT16_CB = "eafc_cus_text16_cb";
    public static final String ENTRY_CB_CUS_TEXT17_CB = "eafc_cus_text17_cb";
    public static final String ENTRY_CB_CUS_TEXT18_CB = "eafc_cus_text18_cb";
    public static final String ENTRY_CB_CUS_TEXT19_CB = "eafc_cus_text19_cb";
    public static final String ENTRY_CB_CUS_TEXT20_CB = "eafc_cus_text20_cb";
    public static final String ENTRY_CB_CUS_INT01_CB = "eafc_cus_int01_cb";
    public static final String ENTRY_CB_CUS_INT02_CB = "eafc_cus_int02_cb";
    public static final String ENTRY_CB_CUS_INT03_CB = "eafc_cus_int03_cb";
    /**
     * Stored codes are the EntityStatusCb values "1" and "2".
     */
    public static final String ENTRY_CB_ENTITY_STATUS_CB = "eafc_entity_status_cb";
    public static final String ENTRY_CB_FILE_CODE_CB = "eafc_file_code_cb";
    public static final String ENTRY_CB_RELATION_FID_CB = "eafc_relation_fid_cb";
    /**
     * Neither the eafc_entry_borrow entry nor any of the EF_eafc_ field keys below appear in
     * ALLPROPERTY or HEADPROPERTY.
     */
    public static final String E_eafc_entry_borrow = "eafc_entry_borrow";
    public static final String EF_eafc_borrowuser = "eafc_borrowuser";
    public static final String EF_eafc_borrowphone = "eafc_borrowphone";
    public static final String EF_eafc_borrowemail = "eafc_borrowemail";
    public static final String EF_eafc_borrowdept = "eafc_borrowdept";
    public static final String EF_eafc_description = "eafc_description";
    /**
     * The "_select" keys are separate from eafc_borrowuser and eafc_borrowdept above, so each pair
     * stores two different values.
     */
    public static final String EF_eafc_borrowuser_select = "eafc_borrowuser_select";
    public static final String EF_eafc_borrowdept_select = "eafc_borrowdept_select";
    /**
     * These four keys use the "fpy_" prefix. Neither property string lists them.
     */
    public static final String EF_LOGIN_PASS = "fpy_login_pass";
    public static final String EF_LOGIN_TIMES = "fpy_login_times";
    public static final String EF_LOGIN_IP = "fpy_login_ip";
    public static final String EF_CURLOGIN_TIMES = "fpy_curlogin_times";
    /**
     * This key and "fileid" below are not listed in either property string.
     */
    public static final String TREEENTRYENTITY ="treeentryentity";
    public static final String EF_FILEINVOLUMEID="fileid";


    /**
     * This is one hand-written literal, not built from the constants above. Renaming a constant
     * leaves it unchanged, and a typo here is not caught at compile time. It uses commas with no
     * spaces: header keys are bare, and entry keys are written as "<entry key>.<field key>", for
     * example "eafc_entry_pz.eafc_relation_fid_pz". Each entry with an ENTRYENTITYID_ constant
     * contributes at least its ".id" and its relation fid key.
     */
    public static final String ALLPROPERTY="id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_borrow_phone,eafc_start_time,eafc_end_time,eafc_borrow_manuscript,eafc_borrow_way,eafc_borrow_reason_type,eafc_borrow_no,eafc_borrow_status,eafc_borrow_reason,eafc_borrow_email,eafc_entryentity.id,eafc_entryentity.eafc_archivenum1,eafc_entryentity.eafc_file_code1,eafc_entryentity.eafc_file_sign1,eafc_entryentity.eafc_file_way1,eafc_entryentity.eafc_relation_fid1,eafc_entryentity.eafc_entity_status1,eafc_entryentity.eafc_encrypt_type1,eafc_entryentity.eafc_storage_period1,eafc_entryentity.eafc_open_log1,eafc_entryentity.eafc_period1,eafc_entryentity.eafc_location_file,eafc_eafc_entryentity.id,eafc_eafc_entryentity.eafc_archivenum2,eafc_eafc_entryentity.eafc_file_sign2,eafc_eafc_entryentity.eafc_volume,eafc_eafc_entryentity.eafc_org,eafc_eafc_entryentity.eafc_entity_status2,eafc_eafc_entryentity.eafc_encrypt_type2,eafc_eafc_entryentity.eafc_storage_period2,eafc_eafc_entryentity.eafc_open_log2,eafc_eafc_entryentity.eafc_desc,eafc_eafc_entryentity.eafc_relation_fid2,eafc_eafc_entryentity.eafc_period2,eafc_eafc_entryentity.eafc_arcorg2,eafc_eafc_entryentity.eafc_location_volume,eafc_borrow_user,eafc_borrow_dept,eafc_select_borrow_user,eafc_auditor,eafc_audit_result,eafc_borrow_count,eafc_remake,eafc_slippage,eafc_return_date,eafc_borrow_address,eafc_stop_reason,eafc_allow_download,eafc_borrow_org,eafc_select_dept,eafc_arcorg,eafc_borrow_way_type,eafc_entry_pz.id,eafc_entry_pz.eafc_relation_fid_pz,eafc_entry_pz.eafc_location_voucher,eafc_entry_dj.id,eafc_entry_dj.eafc_relation_fid_dj,eafc_entry_dj.eafc_location_bill,eafc_entry_fp.id,eafc_entry_fp.eafc_relation_fid_fp,eafc_entry_yhhd.id,eafc_entry_yhhd.eafc_book_type_yhhd,eafc_entry_yhhd.eafc_amount_yhhd,eafc_entry_yhhd.eafc_relation_fid_yhhd,eafc_entry_yhhd.eafc_location_bank,eafc_entry_yhhd.eafc_uuid_yhhd,eafc_entry_zz.id,eafc_entry_zz.eafc_relation_fid_zz,eafc_entry_mxz.id,eafc_entry_mxz.eafc_relation_fid_mxz,eafc_entry_xjrj.id,eafc_entry_xjrj.eafc_relation_fid_xjrj,eafc_entry_yhck.id,eafc_entry_yhck.eafc_relation_fid_yhck,eafc_entry_gdzc.id,eafc_entry_gdzc.eafc_relation_fid_gdzc,eafc_entry_nb.id,eafc_entry_nb.eafc_relation_fid_nb,eafc_entry_bnb.id,eafc_entry_bnb.eafc_relation_fid_bnb,eafc_entry_jb.id,eafc_entry_jb.eafc_relation_fid_jb,eafc_entry_yb.id,eafc_entry_yb.eafc_relation_fid_yb,eafc_entry_yb.eafc_location_month,eafc_entry_dzd.id,eafc_entry_dzd.eafc_relation_fid_dzd,eafc_entry_sw.id,eafc_entry_sw.eafc_relation_fid_sw,eafc_entry_ye.id,eafc_entry_ye.eafc_relation_fid_ye,eafc_bill_type,eafc_borrow_type,eafc_must_return,originally_eafc_borrow_no,item_eafc_borrow_type,eafc_relation_fid_lists,eafc_entry_cb.id,eafc_entry_cb.eafc_arcorg_cb,eafc_entry_cb.eafc_org_cb,eafc_entry_cb.eafc_book_type_cb,eafc_entry_cb.eafc_period_new_cb,eafc_entry_cb.eafc_archivenum_cb,eafc_entry_cb.eafc_register_cb,eafc_entry_cb.eafc_register_time_cb,eafc_entry_cb.eafc_cus_text01_cb,eafc_entry_cb.eafc_cus_text02_cb,eafc_entry_cb.eafc_cus_text03_cb,eafc_entry_cb.eafc_cus_text04_cb,eafc_entry_cb.eafc_cus_text05_cb,eafc_entry_cb.eafc_cus_text06_cb,eafc_entry_cb.eafc_cus_text07_cb,eafc_entry_cb.eafc_cus_text08_cb,eafc_entry_cb.eafc_cus_text09_cb,eafc_entry_cb.eafc_cus_text10_cb,eafc_entry_cb.eafc_cus_amt01_cb,eafc_entry_cb.eafc_cus_amt02_cb,eafc_entry_cb.eafc_cus_amt03_cb,eafc_entry_cb.eafc_cus_amt04_cb,eafc_entry_cb.eafc_cus_amt05_cb,eafc_entry_cb.eafc_cus_date01_cb,eafc_entry_cb.eafc_cus_date02_cb,eafc_entry_cb.eafc_cus_date03_cb,eafc_entry_cb.eafc_cus_time01_cb,eafc_entry_cb.eafc_cus_time02_cb,eafc_entry_cb.eafc_cus_time03_cb,eafc_entry_cb.eafc_cus_date04_cb,eafc_entry_cb.eafc_cus_date05_cb,eafc_entry_cb.eafc_cus_date06_cb,eafc_entry_cb.eafc_cus_date07_cb,eafc_entry_cb.eafc_cus_date08_cb,eafc_entry_cb.eafc_cus_text11_cb,eafc_entry_cb.eafc_cus_text12_cb,eafc_entry_cb.eafc_cus_text13_cb,eafc_entry_cb.eafc_cus_text14_cb,eafc_entry_cb.eafc_cus_text15_cb,eafc_entry_cb.eafc_cus_text16_cb,eafc_entry_cb.eafc_cus_text17_cb,eafc_entry_cb.eafc_cus_text18_cb,eafc_entry_cb.eafc_cus_text19_cb,eafc_entry_cb.eafc_cus_text20_cb,eafc_entry_cb.eafc_cus_int01_cb,eafc_entry_cb.eafc_cus_int02_cb,eafc_entry_cb.eafc_cus_int03_cb,eafc_entry_cb.eafc_entity_status_cb,eafc_entry_cb.eafc_file_code_cb,eafc_entry_cb.eafc_relation_fid_cb";

    /**
     * This holds exactly the header keys of ALLPROPERTY, in the same order, with no dotted entry
     * keys. Editing one list without the other makes them diverge.
     */
    public static final String HEADPROPERTY="id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_borrow_phone,eafc_start_time,eafc_end_time,eafc_borrow_manuscript,eafc_borrow_way,eafc_borrow_reason_type,eafc_borrow_no,eafc_borrow_status,eafc_borrow_reason,eafc_borrow_email,eafc_borrow_user,eafc_borrow_dept,eafc_select_borrow_user,eafc_auditor,eafc_audit_result,eafc_borrow_count,eafc_remake,eafc_slippage,eafc_return_date,eafc_borrow_address,eafc_stop_reason,eafc_allow_download,eafc_borrow_org,eafc_select_dept,eafc_arcorg,eafc_borrow_way_type,eafc_bill_type,eafc_borrow_type,eafc_must_return,originally_eafc_borrow_no,item_eafc_borrow_type,eafc_relation_fid_lists";

    /**
     * 单据状态 billstatus
     */
    public enum Billstatus {
        /**
         * Codes run "1" to "8", one above each ordinal, so VAR_3.ordinal() is 2 while its value is
         * "3". Persist getValue(), not the ordinal. Each label comes from ResManager.loadKDString
         * with the Chinese text, a resource key EafcAruseBorrowApplyConstant_0 through _7, and
         * eafc-base, with no format arguments.
         */
        VAR_1(ResManager.loadKDString("待提交", "EafcAruseBorrowApplyConstant_0", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("审批中", "EafcAruseBorrowApplyConstant_1", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("已审核/借阅中", "EafcAruseBorrowApplyConstant_2", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("已归还", "EafcAruseBorrowApplyConstant_3", "eafc-base", new Object[0]), "4"),
        VAR_5(ResManager.loadKDString("已逾期", "EafcAruseBorrowApplyConstant_4", "eafc-base", new Object[0]), "5"),
        VAR_6(ResManager.loadKDString("已驳回", "EafcAruseBorrowApplyConstant_5", "eafc-base", new Object[0]), "6"),
        VAR_7(ResManager.loadKDString("即将到期", "EafcAruseBorrowApplyConstant_6", "eafc-base", new Object[0]), "7"),
        VAR_8(ResManager.loadKDString("已终止", "EafcAruseBorrowApplyConstant_7", "eafc-base", new Object[0]), "8");

        /**
         * Both fields are assigned only by the constructor and have no setters.
         */
        private String name;
        private String value;

        /**
         * Enum constructors are implicitly private, so the eight constants above are the only
         * instances.
         */
        Billstatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the string that loadKDString produced once, when this enum was initialized. It
         * is not looked up again on each call.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code that the form stores under BILLSTATUS.
         */
        public String getValue() {
            return value;
        }

        /**
         * Finds the constant whose code equals the argument exactly, with no trimming or case
         * folding. For example, "3" returns VAR_3, while "9", "03" or " 3" return null. A null
         * argument also returns null, because String.equals(null) is false.
         */
        public static Billstatus getEnumByValue(String value) {
            // values() returns a fresh copy of the constants array on every call, so each lookup
            // allocates a small array.
            Billstatus[] tmpEnums = values();
            for (Billstatus tmpEnum : tmpEnums) {
                // getValue() cannot be null here, because every constant passes a string literal.
                // Only the argument may be null.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Reached when no code matches, so callers must handle null before calling getName or
            // getValue on the result.
            return null;
        }
    }

    /**
     * 借阅手稿 eafc_borrow_manuscript
     */
    public enum BorrowManuscript {
        /**
         * Codes "1" and "2" map to labels from keys _8 and _9. For example, getEnumByValue("2")
         * returns VAR_2, and any other string returns null.
         */
        VAR_1(ResManager.loadKDString("原件", "EafcAruseBorrowApplyConstant_8", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("打印副本", "EafcAruseBorrowApplyConstant_9", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        BorrowManuscript(String name, String value) {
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
         * This uses the same exact-match scan as Billstatus.getEnumByValue, over two constants.
         */
        public static BorrowManuscript getEnumByValue(String value) {
            BorrowManuscript[] tmpEnums = values();
            for (BorrowManuscript tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 借阅方式 eafc_borrow_way
     */
    public enum BorrowWay {
        /**
         * Codes "1" to "3" use keys _10 to _12. The labels name borrowing by item, by volume and
         * by category.
         */
        VAR_1(ResManager.loadKDString("按件借阅", "EafcAruseBorrowApplyConstant_10", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("按卷借阅", "EafcAruseBorrowApplyConstant_11", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("分类借阅", "EafcAruseBorrowApplyConstant_12", "eafc-base", new Object[0]), "3");

        private String name;
        private String value;

        BorrowWay(String name, String value) {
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
         * For example, getEnumByValue("1") returns VAR_1, and getEnumByValue("4") returns null
         * because only three codes exist.
         */
        public static BorrowWay getEnumByValue(String value) {
            BorrowWay[] tmpEnums = values();
            for (BorrowWay tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 借阅事由类型 eafc_borrow_reason_type
     */
    public enum BorrowReasonType {
        /**
         * Codes "1" to "10" use keys _13 to _22. The match is by whole string, so
         * getEnumByValue("10") returns VAR_10 and never VAR_1.
         */
        VAR_1(ResManager.loadKDString("查账需要借阅", "EafcAruseBorrowApplyConstant_13", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("历史账务清理", "EafcAruseBorrowApplyConstant_14", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("政府项目审计", "EafcAruseBorrowApplyConstant_15", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("年度审计", "EafcAruseBorrowApplyConstant_16", "eafc-base", new Object[0]), "4"),
        VAR_5(ResManager.loadKDString("诉讼", "EafcAruseBorrowApplyConstant_17", "eafc-base", new Object[0]), "5"),
        VAR_6(ResManager.loadKDString("客户发票遗失", "EafcAruseBorrowApplyConstant_18", "eafc-base", new Object[0]), "6"),
        VAR_7(ResManager.loadKDString("项目申报", "EafcAruseBorrowApplyConstant_19", "eafc-base", new Object[0]), "7"),
        VAR_8(ResManager.loadKDString("税局抽查", "EafcAruseBorrowApplyConstant_20", "eafc-base", new Object[0]), "8"),
        VAR_9(ResManager.loadKDString("企业上云", "EafcAruseBorrowApplyConstant_21", "eafc-base", new Object[0]), "9"),
        VAR_10(ResManager.loadKDString("其他", "EafcAruseBorrowApplyConstant_22", "eafc-base", new Object[0]), "10");

        private String name;
        private String value;

        BorrowReasonType(String name, String value) {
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
         * The scan stops at the first equal code. The codes in this enum are all distinct, so that
         * is the only match.
         */
        public static BorrowReasonType getEnumByValue(String value) {
            BorrowReasonType[] tmpEnums = values();
            for (BorrowReasonType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 借阅状态 eafc_borrow_status
     */
    public enum BorrowStatus {
        /**
         * This enum reuses Billstatus resource keys _0, _1, _3, _4 and _5 for the same labels, but
         * with different codes. "审批中" is "2" in Billstatus but "3" here, and "已驳回" is "6" there
         * but "7" here. Convert between the two by label or explicit mapping, not by code. Only
         * "待审批" (key _23) and "借阅中" (key _24) are unique to this enum.
         */
        VAR_1(ResManager.loadKDString("待提交", "EafcAruseBorrowApplyConstant_0", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("待审批", "EafcAruseBorrowApplyConstant_23", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("审批中", "EafcAruseBorrowApplyConstant_1", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("借阅中", "EafcAruseBorrowApplyConstant_24", "eafc-base", new Object[0]), "4"),
        VAR_5(ResManager.loadKDString("已归还", "EafcAruseBorrowApplyConstant_3", "eafc-base", new Object[0]), "5"),
        VAR_6(ResManager.loadKDString("已逾期", "EafcAruseBorrowApplyConstant_4", "eafc-base", new Object[0]), "6"),
        VAR_7(ResManager.loadKDString("已驳回", "EafcAruseBorrowApplyConstant_5", "eafc-base", new Object[0]), "7");

        private String name;
        private String value;

        BorrowStatus(String name, String value) {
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
         * For example, getEnumByValue("5") returns VAR_5, labelled "已归还", while
         * Billstatus.getEnumByValue("5") returns that enum's VAR_5, labelled "已逾期".
         */
        public static BorrowStatus getEnumByValue(String value) {
            BorrowStatus[] tmpEnums = values();
            for (BorrowStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 文件方式 eafc_file_way1
     */
    public enum FileWay1 {
        /**
         * Codes "1" to "3" use keys _25 to _27.
         */
        VAR_1(ResManager.loadKDString("散文件", "EafcAruseBorrowApplyConstant_25", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("组合文件", "EafcAruseBorrowApplyConstant_26", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("复合文件", "EafcAruseBorrowApplyConstant_27", "eafc-base", new Object[0]), "3");

        private String name;
        private String value;

        FileWay1(String name, String value) {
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
         * A stored code outside "1" to "3" returns null.
         */
        public static FileWay1 getEnumByValue(String value) {
            FileWay1[] tmpEnums = values();
            for (FileWay1 tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 实体状态 eafc_entity_status1
     */
    public enum EntityStatus1 {
        /**
         * This enum has the same codes and resource keys (_28, _29) as EntityStatusCb.
         * EntityStatus2 also uses key _28 for code "1", but its code "2" uses key _40 with a
         * different label.
         */
        VAR_1(ResManager.loadKDString("电子", "EafcAruseBorrowApplyConstant_28", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("电子+纸质", "EafcAruseBorrowApplyConstant_29", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        EntityStatus1(String name, String value) {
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
         * It returns only EntityStatus1 constants. Even when labels match,
         * EntityStatusCb.getEnumByValue returns a different enum type, and the constants are not
         * equal across types.
         */
        public static EntityStatus1 getEnumByValue(String value) {
            EntityStatus1[] tmpEnums = values();
            for (EntityStatus1 tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 加密类型 eafc_encrypt_type1
     */
    public enum EncryptType1 {
        /**
         * Codes "1" to "4" use keys _30 to _33, the same pairs as EncryptType2.
         */
        VAR_1(ResManager.loadKDString("公开", "EafcAruseBorrowApplyConstant_30", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("秘密", "EafcAruseBorrowApplyConstant_31", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("机密", "EafcAruseBorrowApplyConstant_32", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("绝密", "EafcAruseBorrowApplyConstant_33", "eafc-base", new Object[0]), "4");

        private String name;
        private String value;

        EncryptType1(String name, String value) {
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
         * For example, "4" returns VAR_4, the last label. "5" returns null.
         */
        public static EncryptType1 getEnumByValue(String value) {
            EncryptType1[] tmpEnums = values();
            for (EncryptType1 tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 保存期限 eafc_storage_period1
     */
    public enum StoragePeriod1 {
        /**
         * Codes are not year counts: "1" is labelled "10年" (10 years), "2" is "30年" (30 years) and
         * "3" is "永久" (permanent). Parsing the code as a number of years gives wrong answers. The
         * same pairs appear in StoragePeriod2.
         */
        VAR_1(ResManager.loadKDString("10年", "EafcAruseBorrowApplyConstant_34", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("30年", "EafcAruseBorrowApplyConstant_35", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("永久", "EafcAruseBorrowApplyConstant_36", "eafc-base", new Object[0]), "3");

        private String name;
        private String value;

        StoragePeriod1(String name, String value) {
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
         * Codes are compared as strings, so a numeric value such as 1 must be converted to "1"
         * before calling this.
         */
        public static StoragePeriod1 getEnumByValue(String value) {
            StoragePeriod1[] tmpEnums = values();
            for (StoragePeriod1 tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 开放性日志 eafc_open_log1
     */
    public enum OpenLog1 {
        /**
         * Codes "1" to "3" use keys _37 to _39, the same pairs as OpenLog2.
         */
        VAR_1(ResManager.loadKDString("开放", "EafcAruseBorrowApplyConstant_37", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("控制", "EafcAruseBorrowApplyConstant_38", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("延期开放", "EafcAruseBorrowApplyConstant_39", "eafc-base", new Object[0]), "3");

        private String name;
        private String value;

        OpenLog1(String name, String value) {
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
         * Returns null for anything other than "1", "2" or "3".
         */
        public static OpenLog1 getEnumByValue(String value) {
            OpenLog1[] tmpEnums = values();
            for (OpenLog1 tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
    /**
     * 实体状态 eafc_entity_status2
     */
    public enum EntityStatus2 {
        /**
         * Here code "2" is labelled "实物" (physical) and code "3" is "混合" (mixed), using keys _40
         * and _41. A "2" stored under an entity status key of eafc_entryentity or the cb entry
         * carries a different label.
         */
        VAR_1(ResManager.loadKDString("电子", "EafcAruseBorrowApplyConstant_28", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("实物", "EafcAruseBorrowApplyConstant_40", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("混合", "EafcAruseBorrowApplyConstant_41", "eafc-base", new Object[0]), "3");

        private String name;
        private String value;

        EntityStatus2(String name, String value) {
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
         * For example, getEnumByValue("3") returns VAR_3. EntityStatus1 and EntityStatusCb have no
         * code "3" and would return null.
         */
        public static EntityStatus2 getEnumByValue(String value) {
            EntityStatus2[] tmpEnums = values();
            for (EntityStatus2 tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 加密类型 eafc_encrypt_type2
     */
    public enum EncryptType2 {
        /**
         * This enum has the same four pairs as EncryptType1, kept as a separate type for the
         * eafc_encrypt_type2 key.
         */
        VAR_1(ResManager.loadKDString("公开", "EafcAruseBorrowApplyConstant_30", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("秘密", "EafcAruseBorrowApplyConstant_31", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("机密", "EafcAruseBorrowApplyConstant_32", "eafc-base", new Object[0]), "3"),
        VAR_4(ResManager.loadKDString("绝密", "EafcAruseBorrowApplyConstant_33", "eafc-base", new Object[0]), "4");

        private String name;
        private String value;

        EncryptType2(String name, String value) {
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
         * Converting an EncryptType1 to this enum means looking up its getValue() here, because
         * the two enum types cannot be cast to each other.
         */
        public static EncryptType2 getEnumByValue(String value) {
            EncryptType2[] tmpEnums = values();
            for (EncryptType2 tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 保存期限 eafc_storage_period2
     */
    public enum StoragePeriod2 {
        /**
         * This enum has the same three pairs as StoragePeriod1, with the same rule that codes are
         * not years.
         */
        VAR_1(ResManager.loadKDString("10年", "EafcAruseBorrowApplyConstant_34", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("30年", "EafcAruseBorrowApplyConstant_35", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("永久", "EafcAruseBorrowApplyConstant_36", "eafc-base", new Object[0]), "3");

        private String name;
        private String value;

        StoragePeriod2(String name, String value) {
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
         * For example, "3" returns VAR_3, labelled "永久" (permanent).
         */
        public static StoragePeriod2 getEnumByValue(String value) {
            StoragePeriod2[] tmpEnums = values();
            for (StoragePeriod2 tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 开放性日志 eafc_open_log2
     */
    public enum OpenLog2 {
        /**
         * This enum has the same three pairs as OpenLog1, kept as a separate type for the
         * eafc_open_log2 key.
         */
        VAR_1(ResManager.loadKDString("开放", "EafcAruseBorrowApplyConstant_37", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("控制", "EafcAruseBorrowApplyConstant_38", "eafc-base", new Object[0]), "2"),
        VAR_3(ResManager.loadKDString("延期开放", "EafcAruseBorrowApplyConstant_39", "eafc-base", new Object[0]), "3");

        private String name;
        private String value;

        OpenLog2(String name, String value) {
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
         * A null or unmatched argument returns null.
         */
        public static OpenLog2 getEnumByValue(String value) {
            OpenLog2[] tmpEnums = values();
            for (OpenLog2 tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 是否允许下载 eafc_allow_download
     */
    public enum AllowDownload {
        /**
         * "1" is "是" (yes) with key _42 and "2" is "否" (no) with key _43. MustReturn uses the same
         * mapping, while BorrowType and ItemEafcBorrowType reverse it.
         */
        VAR_1(ResManager.loadKDString("是", "EafcAruseBorrowApplyConstant_42", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("否", "EafcAruseBorrowApplyConstant_43", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        AllowDownload(String name, String value) {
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
         * Treating a null result as "no" is the caller's choice. This method draws no such
         * conclusion itself.
         */
        public static AllowDownload getEnumByValue(String value) {
            AllowDownload[] tmpEnums = values();
            for (AllowDownload tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 单据类型 eafc_bill_type
     */
    public enum BillType {
        /**
         * Code "1" uses key _44 and code "2" uses key _45. Their labels are "新增" (new) and "续借"
         * (renewal).
         */
        VAR_1(ResManager.loadKDString("新增", "EafcAruseBorrowApplyConstant_44", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("续借", "EafcAruseBorrowApplyConstant_45", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        BillType(String name, String value) {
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
         * For example, getEnumByValue("2") returns VAR_2, the renewal label.
         */
        public static BillType getEnumByValue(String value) {
            BillType[] tmpEnums = values();
            for (BillType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 借阅类型 eafc_borrow_type
     */
    public enum BorrowType {
        /**
         * Here "1" is "否" (no) and "2" is "是" (yes), reusing keys _43 and _42. A stored "1" means
         * yes in MustReturn and AllowDownload but no here.
         */
        VAR_1(ResManager.loadKDString("否", "EafcAruseBorrowApplyConstant_43", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("是", "EafcAruseBorrowApplyConstant_42", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        BorrowType(String name, String value) {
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
         * For example, getEnumByValue("2") returns VAR_2, labelled "是" (yes).
         */
        public static BorrowType getEnumByValue(String value) {
            BorrowType[] tmpEnums = values();
            for (BorrowType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 是否必须归还 eafc_must_return
     */
    public enum MustReturn {
        /**
         * "1" is "是" (yes) and "2" is "否" (no), with the same keys and order as AllowDownload.
         */
        VAR_1(ResManager.loadKDString("是", "EafcAruseBorrowApplyConstant_42", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("否", "EafcAruseBorrowApplyConstant_43", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        MustReturn(String name, String value) {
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
         * For example, getEnumByValue("1") returns VAR_1, labelled "是" (yes).
         * BorrowType.getEnumByValue("1") returns a constant labelled "否" (no).
         */
        public static MustReturn getEnumByValue(String value) {
            MustReturn[] tmpEnums = values();
            for (MustReturn tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 借阅类型 item_eafc_borrow_type
     */
    public enum ItemEafcBorrowType {
        /**
         * This enum matches BorrowType code for code and key for key. It is kept as its own type
         * for the item_eafc_borrow_type key.
         */
        VAR_1(ResManager.loadKDString("否", "EafcAruseBorrowApplyConstant_43", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("是", "EafcAruseBorrowApplyConstant_42", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        ItemEafcBorrowType(String name, String value) {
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
         * It returns ItemEafcBorrowType constants only. A BorrowType constant with the same code
         * is a different object.
         */
        public static ItemEafcBorrowType getEnumByValue(String value) {
            ItemEafcBorrowType[] tmpEnums = values();
            for (ItemEafcBorrowType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 实体状态 eafc_entity_status_cb
     */
    public enum EntityStatusCb {
        /**
         * This enum matches EntityStatus1 code for code and key for key, and is used with the
         * eafc_entity_status_cb key of the cb entry.
         */
        VAR_1(ResManager.loadKDString("电子", "EafcAruseBorrowApplyConstant_28", "eafc-base", new Object[0]), "1"),
        VAR_2(ResManager.loadKDString("电子+纸质", "EafcAruseBorrowApplyConstant_29", "eafc-base", new Object[0]), "2");

        private String name;
        private String value;

        EntityStatusCb(String name, String value) {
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
         * The same exact-string scan as the other enums. Only "1" and "2" match, and anything
         * else, including null, returns null.
         */
        public static EntityStatusCb getEnumByValue(String value) {
            EntityStatusCb[] tmpEnums = values();
            for (EntityStatusCb tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
}
