/*
 * Gives the entity key eafc_paper_doc_log and the keys of its fields for a log of paper archive
 * operations, such as box, number, title, operator and operation time.
 */
package kd.eafc.common.constant.store;

/**
 * ARC_ORG has the same key, "eafc_arcorg", as FpyStorageOutConstant.ARCORG. VOLUME_ID and
 * BASE_BILL_ID equal the entity names that CarrierTypeFormId gives for VOLUME and BILL.
 */
public class PaperDocLogConstant {
    //标识
    public static final String ENTITY_NAME = "eafc_paper_doc_log";
    //企业
    public static final String ARC_ORG = "eafc_arcorg";
    //档案类型
    public static final String BOOK_TYPE = "eafc_book_type";
    //业务类型
    public static final String BUSINESS_TYPE = "eafc_business_type";
    //档案管理方式
    public static final String PAPER_MANAGE_MODE = "eafc_paper_manage_mode";
    //操作方式
    public static final String ORGANIZATION_WAY = "eafc_organization_way";
    //案卷号或文件号
    public static final String NUMBER = "eafc_number";
    //案卷题名或文件题目
    public static final String TITLE = "eafc_title";
    //档案盒
    public static final String BOX_ID = "eafc_box";
    //盒号
    public static final String BOX_NUM = "eafc_box_num";
    //档案盒名称
    public static final String BOX_TITLE = "eafc_box_title";
    //操作人
    public static final String OPERATOR = "eafc_operator";
    //操作时间
    public static final String OPERATION_TIME = "eafc_operation_time";
    //档事一体源单id
    public static final String BASE_BILL_ID = "eafc_base_bill";
    //案卷源单id
    public static final String VOLUME_ID = "eafc_volume";
    //档案盒流水号
    public static final String BOX_SERIAL = "eafc_box_serial";
}
