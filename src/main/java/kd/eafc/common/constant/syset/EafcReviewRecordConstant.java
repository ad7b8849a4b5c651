/*
 * Collects the string keys of the eafc_reviewrecord form in one place: the bill header fields, an
 * entryentity key, and the inspection and review fields. It defines no metadata type, table name,
 * enum or select list.
 */
package kd.eafc.common.constant.syset;

/**
 * <h1>审核过程记录(接收单位)表单常量类</h1>
 * 
 */
public class EafcReviewRecordConstant {
	
	/**
	 * The form key; the other constants are field keys read against it.
	 */
	public static final String FORMBILLID = "eafc_reviewrecord";
	
	public static final String ID = "id";
	
	public static final String BILLNO = "billno";
	
	public static final String EAFC_ARCORG = "eafc_arcorg";
	
	public static final String EAFC_BOOK_TYPE = "eafc_book_type";
	
	public static final String BUSINESSTYPE = "businesstype";
	
	public static final String FILENO = "fileno";
	
	public static final String FILESIGN = "filesign";
	
	public static final String REVIEWERSTEP = "reviewerstep";
	
	public static final String REVIEWERORG = "reviewerorg";
	
	public static final String CREATOR = "creator";
	
	public static final String CREATETIME = "createtime";
	
	public static final String BATCHNO = "batchno";
	
	public static final String ENTRYENTITY = "entryentity";
	
	public static final String INSPECTTYPE = "inspecttype";
	
	public static final String INSPECTITEM = "inspectitem";
	
	public static final String INSPECTRESULT = "inspectresult";
	
	public static final String REVIEWRESULT = "reviewresult";
	
	public static final String DESCRIPTION = "description";
}
