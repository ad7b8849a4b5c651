/*
 * Holds fixed lookup tables for invoice collection, keyed by invoice type id: a CSS icon per type,
 * a list name per type, per-type maps from source field names to numbered eafc_ form field names,
 * and per-type arrays of required source names. getInvoiceField matches a type id against literal
 * ids and hands back one of the numbered getInvoiceFieldN builders, getAllInvoiceField unions the
 * target names of all of them, and getAllMustField gathers the required arrays. Each method
 * returning a map, set or list builds a new collection per call. The only shared static state is
 * the set of MUST_INPUT arrays, which getAllMustField exposes through Arrays.asList. encryptField
 * gives a yes or no for four field names, and encrypt masks the middle of a string value.
 */
package kd.eafc.common.constant.collect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.eafc.common.enums.InputInvoiceTypeEnum;

/**
 *发票提取字段数据
 */
public class InvoiceCollectField {
	
	/**
	 * Builds a new HashMap from type id to icon on every call. Several ids share one image file:
	 * the last three entries reuse images already mapped to other ids above.
	 */
	protected static Map<Long, String> getIconMap() {
		// The capacity argument is only a sizing hint; more entries than that are put below and
		// the map just resizes.
		Map<Long, String> iconMap = new HashMap<Long, String>(19);
		// Each value is already a full CSS url(...) expression with its quotes and query string,
		// not a bare path.
		iconMap.put(961634333825754112L,"url(\"icons/pc/other/fpy_ptdzfp_56_56.png?v=1.0\")");
		iconMap.put(961639304377984000L,"url(\"icons/pc/other/fpy_zpdzfp_56_56.png?v=1.0\")");
		iconMap.put(961639799666521088L,"url(\"icons/pc/other/fpy_ptzzfp_56_56.png?v=1.0\")");
		iconMap.put(961640097369875456L,"url(\"icons/pc/other/fpy_zyzzfp_56_56.png?v=1.0\")");
		iconMap.put(961640365939504128L,"url(\"icons/pc/other/fpy_ptzzjp_56_56.png?v=1.0\")");
		iconMap.put(961640584051745792L,"url(\"icons/pc/other/fpy_tyjdzzfp_56_56.png?v=1.0\")");
		iconMap.put(961640786812744704L,"url(\"icons/pc/other/fpy_dsp_56_56.png?v=1.0\")");
		iconMap.put(961640926684439552L,"url(\"icons/pc/other/fpy_hcp_56_56.png?v=1.0\")");
		iconMap.put(961641064953820160L,"url(\"icons/pc/other/fpy_fjp_56_56.png?v=1.0\")");
		iconMap.put(961641254855173120L,"url(\"icons/pc/other/fpy_qt_56_56.png?v=1.0\")");
		iconMap.put(961641829533496320L,"url(\"icons/pc/other/fpy_jdcfp_56_56.png?v=1.0\")");
		iconMap.put(961641980209718272L,"url(\"icons/pc/other/fpy_esc_56_56.png?v=1.0\")");
		iconMap.put(961642274356212736L,"url(\"icons/pc/other/fpy_defp_56_56.png?v=1.0\")");
		iconMap.put(961642468384760832L,"url(\"icons/pc/other/fpy_txffp_56_56.png?v=1.0\")");
		iconMap.put(961642651029877760L,"url(\"icons/pc/other/fpy_kyfp_56_56.png?v=1.0\")");
		iconMap.put(961642798694589440L,"url(\"icons/pc/other/fpy_glgqf_56_56.png?v=1.0\")");
		iconMap.put(1153677132925255680L,"url(\"icons/pc/other/fpy_wszm_56_56.png?v=1.0\")");
		iconMap.put(961642939052733440L,"url(\"icons/pc/other/fpy_lcp_56_56.png?v=1.0\")");
		iconMap.put(1064297140039193600L,"url(\"icons/pc/other/fpy_tyjddzfp_56_56.png?v=1.0\")");
		//海关缴款书
		iconMap.put(961643098478273536L,"url(\"icons/pc/other/fpy_wszm_56_56.png?v=1.0\")");
		//火车退票
		iconMap.put(1289853151331127296L,"url(\"icons/pc/other/fpy_hcp_56_56.png?v=1.0\")");
		//财政票据
		iconMap.put(1289853364628262912L,"url(\"icons/pc/other/fpy_tyjddzfp_56_56.png?v=1.0\")");
		// Every id here is also tested in getInvoiceField. The ids that getInvoiceField sends to
		// builders 26 to 35 have no entry, so getIconUrl returns null for them.
		return iconMap;
	}
    /**
     * Maps the core type ids to list names in a fresh map per call, so callers may change the
     * result. The three ids at the end of getIconMap have no entry here, and neither do any of the
     * later ids from getInvoiceField, so get returns null for them.
     */
    public static Map<Long, String> getInvoiceMap(){
    	// Capacity 19 matches the 19 entries put below.
    	Map<Long, String> invoiceMap=new HashMap<>(19);
    	invoiceMap.put(961634333825754112L,"ele_ordinary_list");//电子普通
    	invoiceMap.put(961639304377984000L,"ele_special_list");//专票电子
    	invoiceMap.put(961639799666521088L,"ordinary_list");//普通纸质
    	invoiceMap.put(961640097369875456L,"special_list");//专用纸质
    	invoiceMap.put(961640365939504128L,"roll_ordinary_list");//卷票
    	invoiceMap.put(961640584051745792L,"general_machine_list");//通用机打
    	invoiceMap.put(961640786812744704L,"taxi_list");//的士
    	invoiceMap.put(961640926684439552L,"train_list");//火车
    	invoiceMap.put(961641064953820160L,"air_list");//飞机
    	invoiceMap.put(961641254855173120L,"other_list");//其它
    	invoiceMap.put(961641829533496320L,"motorvehicle_list");//机动车
    	invoiceMap.put(961641980209718272L,"usedcar_list");//二手车
    	invoiceMap.put(961642274356212736L,"quota_list");//定额
    	invoiceMap.put(961642468384760832L,"toll_list");//通行费
    	// This is the same id that getInvoiceField routes to getInvoiceField16.
    	invoiceMap.put(961642651029877760L,"highway_bus_list");
    	invoiceMap.put(961642798694589440L,"road_bridge_list");//路桥
    	invoiceMap.put(1153677132925255680L,"tax_paid_proof_list");//完税证明
    	invoiceMap.put(961642939052733440L,"boat_list");//船票
    	invoiceMap.put(1064297140039193600L,"general_ele_list");//通用机打电子
    	return invoiceMap;
    }

	/**
	 * @Description 是否需要加密
	 * @param field 字段
	 * @param editFlag 是否编辑状态
	 */
	public final static Boolean encryptField(String field,Boolean editFlag) {
		// The || short-circuits, so a null field returns false before editFlag is read. Otherwise
		// editFlag is unboxed here and must not be null. When editFlag is true the result is false
		// whatever the field name is.
		if(field == null || editFlag) {
			return false;
		}
		// A switch on a String compares with equals, so the match is exact and case-sensitive, and
		// only these four names yield true. For example, ("buyeridno_13", false) gives true,
		// ("buyeridno_13", true) gives false, and ("eafc_buyeridno_13", false) gives false.
		switch (field) {
			case "customeridentitynum_9" :
			case "customeridentitynum_10" :
			case "buyeridno_13" :
			case "saleridno_13" :
				return true;
			default:
				return false;
		}
	}
    
	/**
	 * @Description 根据发票类型获取发票图标
	 * @param invoiceType 发票类型
	 */
    public final static String getIconUrl(Long invoiceType) {
    	// Rebuilds the whole icon map on each call and looks up the id. A null id, or one that is
    	// not a key, yields null rather than an exception.
    	return getIconMap().get(invoiceType);
    }
    /**
     * 根据发票种类获取对应报文结构字段Map
     * */
	public final static Map<String,String> getInvoiceField(Long invoiceType){
		// Each test compares a long literal with the Long parameter, which unboxes it, so a null
		// invoiceType throws NullPointerException at this first comparison.
		if(961634333825754112L==invoiceType){// 电子普通
			return getInvoiceField1();
		}else if(961639304377984000L==invoiceType){// 专票电子
			return getInvoiceField2();
		}else if(961639799666521088L==invoiceType){// 普通纸质
			return getInvoiceField3();
		}else if(961640097369875456L==invoiceType){// 专用纸质
			return getInvoiceField4();
		}else if(961640365939504128L==invoiceType){// 卷票
			return getInvoiceField5();
		}else if(961640584051745792L==invoiceType){// 通用机打
			// Builder numbers follow the type numbers in the comments above each builder, not
			// their position in this chain. There is no getInvoiceField6, so this sixth test goes
			// to 7.
			return getInvoiceField7();
		}else if(1064297140039193600L==invoiceType){ //通用机打电子发票
			// Every branch is an exact equality test and no two literals are equal. Order
			// therefore only changes how many comparisons run, never which builder is chosen.
			return getInvoiceField23();
		}else if(961640786812744704L==invoiceType){// 的士
			return getInvoiceField8();
		}else if(961640926684439552L==invoiceType){// 火车
			return getInvoiceField9();
		}else if(961641064953820160L==invoiceType){// 飞机
			return getInvoiceField10();
		}else if(961641254855173120L==invoiceType){// 其它
			return getInvoiceField11();
		}else if(961641829533496320L==invoiceType){//机动车
			return getInvoiceField12();
		}else if(961641980209718272L==invoiceType){// 二手车
			return getInvoiceField13();
		}else if(961642274356212736L==invoiceType){//定额
			return getInvoiceField14();
		}else if(961642468384760832L==invoiceType){// 通行费
			return getInvoiceField15();
		}else if(961642651029877760L==invoiceType){
			return getInvoiceField16();
		}else if(961642798694589440L==invoiceType){//路桥
			return getInvoiceField17();
		}else if(1153677132925255680L==invoiceType){//完税证明
			return getInvoiceField19();
		}else if(961642939052733440L==invoiceType){
			return getInvoiceField20();
		}else if(961643098478273536L ==invoiceType){//海关缴款书
            return getInvoiceField21();
        }else if(1289853151331127296L == invoiceType){// 火车退票
			return getInvoiceField24();
		}else if(1289853364628262912L == invoiceType){//财政票据
            return getInvoiceField25();
        }else if(1376129501813207040L == invoiceType) {//电子普通
			return getInvoiceField26();
		}else if(1376129725579325440L == invoiceType) {//电子专票
			return getInvoiceField27();
		}else if(1508663424216008704L == invoiceType){//铁路电子
            // This id goes to builder 30, while the next two ids go to 28 and 29.
            return getInvoiceField30();
        }else if(1715266493832248320L == invoiceType){//国际客运航空运输电子客票行程单
            return getInvoiceField28();
        }else if(1715267177252499456L == invoiceType){//电子客票行程单（铁路电子客票）
            return getInvoiceField29();
        }else if(2168285752805485568L == invoiceType){//电子普通票（全电纸质）
            return getInvoiceField31();
        }else if(1976201167029761024L == invoiceType){//全电普通（数电）
            return getInvoiceField32();
        }else if(2329887806995941376L == invoiceType){//全电专用（数电）
            return getInvoiceField33();
        }else if(2236268408490588160L == invoiceType){//全电发票（通行费）（数电）
            return getInvoiceField34();
        }else if(2244330301583007744L == invoiceType){//全电发票（内燃机车）（数电）
            return getInvoiceField35();
        }
		// Any id not matched above yields a new empty map, not null, so callers can iterate the
		// result without a null check.
		return new HashMap<String,String>(0);
	}
	//档案
	private final static String[] MUST_INPUT_ARCHIVE = {"eafc_file_code","eafc_file_sign","eafc_storage_period" };//必录字段
	public static Map<String,String> getInvoiceFieldArchive(){
		// Every key maps to itself, so this works as an ordered list of archive field names, and
		// LinkedHashMap keeps the put order when iterated. These names carry no type-number
		// suffix, unlike the per-type maps.
		Map<String,String> invoiceFieldArchive=new LinkedHashMap<String, String>(11);
		invoiceFieldArchive.put("eafc_file_code","eafc_file_code");//档号
		invoiceFieldArchive.put("eafc_file_sign","eafc_file_sign");//档案标识
		invoiceFieldArchive.put("eafc_subjectword","eafc_subjectword");//主题词
		invoiceFieldArchive.put("eafc_storage_period","eafc_storage_period");//保管期限
		invoiceFieldArchive.put("eafc_encrypt_type","eafc_encrypt_type");//涉密等级
		invoiceFieldArchive.put("eafc_entity_status","eafc_entity_status");//原件状态
		invoiceFieldArchive.put("eafc_pagecount","eafc_pagecount");//页数
		invoiceFieldArchive.put("eafc_open_log","eafc_open_log");//开放主版本号
		invoiceFieldArchive.put("createtime","createtime");//文件日期
		invoiceFieldArchive.put("eafc_duty_user","eafc_duty_user");//责任人
		invoiceFieldArchive.put("remark","remark");//备注说明
		return invoiceFieldArchive;
	}
	//发票类型：
	//1:电子普通发票（合计税额 可能为 0）
	private final static String[] MUST_INPUT_1 = {"invoice_code","invoice_no","invoice_date","check_code","invoice_amount","total_amount","buyer_name"};//必录字段
	/**
	 * Maps source names to form names that end in _1. A key such as "invoice_amount,amount" is
	 * stored as one string, so get("amount") finds nothing, and matching either name would need
	 * the key split on commas. LinkedHashMap keeps the put order.
	 */
	public static Map<String,String> getInvoiceField1(){
		Map<String,String> invoiceField1=new LinkedHashMap<>(11);
		invoiceField1.put("invoice_code","eafc_invoicecode_1");
		invoiceField1.put("invoice_no","eafc_invoiceno_1");
		invoiceField1.put("total_amount","eafc_totalamount_1");
		invoiceField1.put("invoice_date","eafc_invoicedate_1");
		// Both amount keys are comma-joined pairs; total_amount above is a single name.
		invoiceField1.put("invoice_amount,amount","eafc_invoiceamount_1");
		invoiceField1.put("total_tax_amount,tax_amount","eafc_totaltaxamount_1");
		invoiceField1.put("saler_name","eafc_salername_1");
		invoiceField1.put("saler_tax_no","eafc_salertaxno_1");
		invoiceField1.put("buyer_name","eafc_buyername_1");
		invoiceField1.put("buyer_tax_no","eafc_buyertaxno_1");
		// check_code is a key only in builders 1, 3, 5 and 15. Types 2 and 4 leave it out of both
		// their maps and their required arrays.
		invoiceField1.put("check_code","eafc_checkcode_1");
		return invoiceField1;
	}
	//2:电子专用发票（合计税额 可能为 0）
	private final static String[] MUST_INPUT_2 = {"invoice_code","invoice_no","invoice_date","invoice_amount","total_amount","buyer_name"};//必录字段
	/**
	 * Same ten keys as getInvoiceField1 without check_code, in the same order; only the _2 suffix
	 * of the values differs.
	 */
	public static Map<String,String> getInvoiceField2(){
		Map<String,String> invoiceField2=new LinkedHashMap<String,String>(10);
		invoiceField2.put("invoice_code","eafc_invoicecode_2");
		invoiceField2.put("invoice_no","eafc_invoiceno_2");
		invoiceField2.put("total_amount","eafc_totalamount_2");
		invoiceField2.put("invoice_date","eafc_invoicedate_2");
		invoiceField2.put("invoice_amount,amount","eafc_invoiceamount_2");
		invoiceField2.put("total_tax_amount,tax_amount","eafc_totaltaxamount_2");
		invoiceField2.put("saler_name","eafc_salername_2");
		invoiceField2.put("saler_tax_no","eafc_salertaxno_2");
		invoiceField2.put("buyer_name","eafc_buyername_2");
		invoiceField2.put("buyer_tax_no","eafc_buyertaxno_2");
		return invoiceField2;
	}
	//3:普通纸质发票（合计税额 可能为 0）
	private final static String[] MUST_INPUT_3 = {"invoice_code","invoice_no","invoice_date","check_code","invoice_amount","total_amount","buyer_name"};//必录字段
	/**
	 * Same keys and order as getInvoiceField1; the values end in _3.
	 */
	public static Map<String,String> getInvoiceField3(){
		Map<String,String> invoiceField3=new LinkedHashMap<String,String>(11);
		invoiceField3.put("invoice_code","eafc_invoicecode_3");
		invoiceField3.put("invoice_no","eafc_invoiceno_3");
		invoiceField3.put("total_amount","eafc_totalamount_3");
		invoiceField3.put("invoice_date","eafc_invoicedate_3");
		invoiceField3.put("invoice_amount,amount","eafc_invoiceamount_3");
		invoiceField3.put("total_tax_amount,tax_amount","eafc_totaltaxamount_3");
		invoiceField3.put("saler_name","eafc_salername_3");
		invoiceField3.put("saler_tax_no","eafc_salertaxno_3");
		invoiceField3.put("buyer_name","eafc_buyername_3");
		invoiceField3.put("buyer_tax_no","eafc_buyertaxno_3");
		invoiceField3.put("check_code","eafc_checkcode_3");
		return invoiceField3;
	}
	//4:专用纸质发票（合计税额 可能为 0）
	private final static String[] MUST_INPUT_4 = {"invoice_code","invoice_no","invoice_date","invoice_amount","total_amount","buyer_name"};//必录字段
	/**
	 * Same keys and order as getInvoiceField2; the values end in _4.
	 */
	public static Map<String,String> getInvoiceField4(){
		Map<String,String> invoiceField4=new LinkedHashMap<String,String>(10);
		invoiceField4.put("invoice_code","eafc_invoicecode_4");
		invoiceField4.put("invoice_no","eafc_invoiceno_4");
		invoiceField4.put("total_amount","eafc_totalamount_4");
		invoiceField4.put("invoice_date","eafc_invoicedate_4");
		invoiceField4.put("invoice_amount,amount","eafc_invoiceamount_4");
		invoiceField4.put("total_tax_amount,tax_amount","eafc_totaltaxamount_4");
		invoiceField4.put("saler_name","eafc_salername_4");
		invoiceField4.put("saler_tax_no","eafc_salertaxno_4");
		invoiceField4.put("buyer_name","eafc_buyername_4");
		invoiceField4.put("buyer_tax_no","eafc_buyertaxno_4");
		return invoiceField4;
	}
	//5:卷票（合计税额 可能为 0）
	private final static String[] MUST_INPUT_5 = {"invoice_code","invoice_no","invoice_date","check_code","total_amount","buyer_name"};//必录字段
	/**
	 * Like getInvoiceField1 without the invoice_amount,amount key, which leaves ten entries.
	 */
	public static Map<String,String> getInvoiceField5(){
		Map<String,String> invoiceField5=new LinkedHashMap<String,String>(11);
		invoiceField5.put("invoice_code","eafc_invoicecode_5");
		invoiceField5.put("invoice_no","eafc_invoiceno_5");
		invoiceField5.put("total_amount","eafc_totalamount_5");
		invoiceField5.put("invoice_date","eafc_invoicedate_5");
		invoiceField5.put("total_tax_amount,tax_amount","eafc_totaltaxamount_5");
		invoiceField5.put("saler_name","eafc_salername_5");
		invoiceField5.put("saler_tax_no","eafc_salertaxno_5");
		invoiceField5.put("buyer_name","eafc_buyername_5");
		invoiceField5.put("buyer_tax_no","eafc_buyertaxno_5");
		invoiceField5.put("check_code","eafc_checkcode_5");
		return invoiceField5;
	}
	//7:通用机打发票（合计税额 可能为 0）
	private final static String[] MUST_INPUT_7 = {"invoice_code","invoice_no","invoice_date","total_amount","buyer_name"};//必录字段
	/**
	 * Eight keys: number, code, total, date, and the name and tax number of each party, with no
	 * amount breakdown and no check code.
	 */
	public static Map<String,String> getInvoiceField7(){
		Map<String,String> invoiceField7=new LinkedHashMap<String,String>(8);
		invoiceField7.put("invoice_code","eafc_invoicecode_7");
		invoiceField7.put("invoice_no","eafc_invoiceno_7");
		invoiceField7.put("total_amount","eafc_totalamount_7");
		invoiceField7.put("invoice_date","eafc_invoicedate_7");
		invoiceField7.put("saler_name","eafc_salername_7");
		invoiceField7.put("saler_tax_no","eafc_salertaxno_7");
		invoiceField7.put("buyer_name","eafc_buyername_7");
		invoiceField7.put("buyer_tax_no","eafc_buyertaxno_7");
		return invoiceField7;
	}
	//23:通用机打电子发票（合计税额 可能为 0）
	private final static String[] MUST_INPUT_23 = {"invoice_code","invoice_no","invoice_date","total_amount"};//必录字段
	/**
	 * Same eight keys as getInvoiceField7 in the same order, with _23 values. getInvoiceField
	 * routes the electronic general-machine id here.
	 */
	public static Map<String,String> getInvoiceField23(){
		Map<String,String> invoiceField23=new LinkedHashMap<String,String>(8);
		invoiceField23.put("invoice_code","eafc_invoicecode_23");
		invoiceField23.put("invoice_no","eafc_invoiceno_23");
		invoiceField23.put("total_amount","eafc_totalamount_23");
		invoiceField23.put("invoice_date","eafc_invoicedate_23");
		invoiceField23.put("saler_name","eafc_salername_23");
		invoiceField23.put("saler_tax_no","eafc_salertaxno_23");
		invoiceField23.put("buyer_name","eafc_buyername_23");
		invoiceField23.put("buyer_tax_no","eafc_buyertaxno_23");
		return invoiceField23;
	}
	//8:的士发票
	private final static String[] MUST_INPUT_8 = {"invoice_code","invoice_no","invoice_date","total_amount"};//必录字段
	/**
	 * Besides the four common keys, this map holds the ride fields (boarding and alighting times,
	 * mileage, place).
	 */
	public static Map<String,String> getInvoiceField8(){
		Map<String,String> invoiceField8=new LinkedHashMap<String,String>(8);
		invoiceField8.put("invoice_code","eafc_invoicecode_8");
		invoiceField8.put("invoice_no","eafc_invoiceno_8");
		invoiceField8.put("total_amount","eafc_totalamount_8");
		invoiceField8.put("invoice_date","eafc_invoicedate_8");
		invoiceField8.put("time_get_on","eafc_timegeton_8");
		invoiceField8.put("time_get_off","eafc_timegetoff_8");
		invoiceField8.put("mileage","eafc_mileage_8");
		invoiceField8.put("place","eafc_place_8");
		return invoiceField8;
	}
	//9:火车票
	private final static String[] MUST_INPUT_9 = {"train_num","sequence_no","invoice_date","travel_date","total_amount","station_get_on","station_get_off","seat_grade"};//必录字段
	public static Map<String,String> getInvoiceField9(){
		Map<String,String> invoiceField9=new LinkedHashMap<String,String>(10);
		// sequence_no maps to the printing-sequence form field, the slot that other types fill
		// with the invoice number.
		invoiceField9.put("sequence_no","eafc_printingsequenceno_9");
		invoiceField9.put("train_num","eafc_trainnum_9");
		invoiceField9.put("total_amount","eafc_totalamount_9");
		invoiceField9.put("invoice_date","eafc_invoicedate_9");
		invoiceField9.put("travel_date","eafc_traveldate_9");
		invoiceField9.put("station_get_on","eafc_stationgeton_9");
		invoiceField9.put("station_get_off","eafc_stationgetoff_9");
		invoiceField9.put("passenger_name","eafc_passengername_9");
		invoiceField9.put("customer_identity_no","eafc_identitynum_9");
		invoiceField9.put("seat_grade","eafc_seat_9");
		return invoiceField9;
	}
	//10:飞机票
	private final static String[] MUST_INPUT_10 = {"eticket_no","print_num","invoice_date","invoice_amount","total_amount","other_amount","place_of_departure","destination",
			"seat_grade","airport_construction_fee","fuel_surcharge","insurance_premium","flight_num"};//必录字段
	/**
	 * Seventeen keys, one more than the initial capacity of 16, so the map resizes. The passenger
	 * key is the comma-joined pair customer_name,passenger_name.
	 */
	public static Map<String,String> getInvoiceField10(){
		Map<String,String> invoiceField10=new LinkedHashMap<String,String>(16);
		invoiceField10.put("eticket_no","eafc_electricticketnum_10");
		invoiceField10.put("print_num","eafc_printnum_10");
		invoiceField10.put("total_amount","eafc_totalamount_10");
		invoiceField10.put("invoice_date","eafc_invoicedate_10");
		invoiceField10.put("place_of_departure","eafc_placeofdeparture_10");
		invoiceField10.put("filling_unit","eafc_fillingunit_10");
		invoiceField10.put("destination","eafc_destination_10");
		invoiceField10.put("customer_name,passenger_name","eafc_customername_10");
		invoiceField10.put("customer_identity_no","eafc_identitynum_10");
		invoiceField10.put("seat_grade","eafc_seatgrade_10");
		invoiceField10.put("airport_construction_fee","eafc_constructionfee_10");
		invoiceField10.put("fuel_surcharge","eafc_fuelsurcharge_10");
		invoiceField10.put("invoice_amount","eafc_invoiceamount_10");
		invoiceField10.put("other_amount","eafc_otheralltaxamount_10");
		invoiceField10.put("insurance_premium","eafc_insurancepremium_10");
		invoiceField10.put("flight_num","eafc_flightnum_10");
		invoiceField10.put("international_flag","eafc_internationalflag_10");
		return invoiceField10;
	}
	//12:机动车发票(合计税额 可能为 0)
	private final static String[] MUST_INPUT_12 = {"invoice_code","invoice_no","invoice_date","total_amount","buyer_name","invoice_amount"};//必录字段
	/**
	 * Same layout as getInvoiceField2, except the tax key joins three names and adds tax_account
	 * to the usual pair.
	 */
	public static Map<String,String> getInvoiceField12(){
		Map<String,String> invoiceField12=new LinkedHashMap<String,String>(10);
		invoiceField12.put("invoice_code","eafc_invoicecode_12");
		invoiceField12.put("invoice_no","eafc_invoiceno_12");
		invoiceField12.put("total_amount","eafc_totalamount_12");
		invoiceField12.put("invoice_date","eafc_invoicedate_12");
		invoiceField12.put("invoice_amount,amount","eafc_invoiceamount_12");
		invoiceField12.put("total_tax_amount,tax_amount,tax_account","eafc_totaltaxamount_12");
		invoiceField12.put("saler_name","eafc_salername_12");
		invoiceField12.put("saler_tax_no","eafc_salertaxno_12");
		invoiceField12.put("buyer_name","eafc_buyername_12");
		invoiceField12.put("buyer_tax_no","eafc_buyertaxno_12");
		return invoiceField12;
	}
	//13:二手车发票
	private final static String[] MUST_INPUT_13 = {"invoice_code","invoice_no","invoice_date","total_amount","buyer_name"};//必录字段
	/**
	 * The party identity keys join ID numbers with tax numbers. encryptField lists buyeridno_13
	 * and saleridno_13, which are these value names without the eafc_ prefix.
	 */
	public static Map<String,String> getInvoiceField13(){
		Map<String,String> invoiceField13=new LinkedHashMap<String,String>(8);
		invoiceField13.put("invoice_code","eafc_invoicecode_13");
		invoiceField13.put("invoice_no","eafc_invoiceno_13");
		invoiceField13.put("total_amount","eafc_totalamount_13");
		invoiceField13.put("invoice_date","eafc_invoicedate_13");
		invoiceField13.put("buyer_name","eafc_buyername_13");
		invoiceField13.put("buyer_id_no,buyer_tax_no","eafc_buyeridno_13");
		invoiceField13.put("saler_name","eafc_salername_13");
		invoiceField13.put("saler_id_no,saler_id_no,saler_tax_no","eafc_saleridno_13");
		return invoiceField13;
	}
	//14:定额发票
	private final static String[] MUST_INPUT_14 = {"invoice_code","invoice_no","total_amount"};//必录字段
	/**
	 * Four keys and no invoice_date key, so this map supplies no date field for the type.
	 */
	public static Map<String,String> getInvoiceField14(){
		Map<String,String> invoiceField14=new LinkedHashMap<String,String>(4);
		invoiceField14.put("invoice_code","eafc_invoicecode_14");
		invoiceField14.put("invoice_no","eafc_invoiceno_14");
		invoiceField14.put("total_amount","eafc_totalamount_14");
		invoiceField14.put("place","eafc_place_14");
		return invoiceField14;
	}
	//15:通行费发票（电子） 
	private final static String[] MUST_INPUT_15 = {"invoice_code","invoice_no","invoice_date","check_code","invoice_amount","total_amount","buyer_name"};//必录字段
	/**
	 * Same keys and order as getInvoiceField1; the values end in _15.
	 */
	public static Map<String,String> getInvoiceField15(){
		Map<String,String> invoiceField15=new LinkedHashMap<String,String>(11);
		invoiceField15.put("invoice_code","eafc_invoicecode_15");
		invoiceField15.put("invoice_no","eafc_invoiceno_15");
		invoiceField15.put("total_amount","eafc_totalamount_15");
		invoiceField15.put("invoice_date","eafc_invoicedate_15");
		invoiceField15.put("invoice_amount,amount","eafc_invoiceamount_15");
		invoiceField15.put("total_tax_amount,tax_amount","eafc_totaltaxamount_15");
		invoiceField15.put("saler_name","eafc_salername_15");
		invoiceField15.put("saler_tax_no","eafc_salertaxno_15");
		invoiceField15.put("buyer_name","eafc_buyername_15");
		invoiceField15.put("buyer_tax_no","eafc_buyertaxno_15");
		invoiceField15.put("check_code","eafc_checkcode_15");
		return invoiceField15;
	}
	//16:客运发票
	private final static String[] MUST_INPUT_16 = {"invoice_code","invoice_no","invoice_date","station_get_on","total_amount","station_get_off"};//必录字段
	/**
	 * Eleven keys, matching the capacity; beyond the common ones there are passenger, currency,
	 * time, insurance and identity fields.
	 */
	public static Map<String,String> getInvoiceField16(){
		Map<String,String> invoiceField16=new LinkedHashMap<String,String>(11);
		invoiceField16.put("invoice_code","eafc_invoicecode_16");
		invoiceField16.put("invoice_no","eafc_invoiceno_16");
		invoiceField16.put("total_amount","eafc_totalamount_16");
		invoiceField16.put("invoice_date","eafc_invoicedate_16");
		invoiceField16.put("station_get_on","eafc_stationgeton_16");
		invoiceField16.put("station_get_off","eafc_stationgetoff_16");
		invoiceField16.put("passenger_name","eafc_passengername_16");
		invoiceField16.put("currency","eafc_currency_16");
		invoiceField16.put("time","eafc_time_16");
		invoiceField16.put("insurance_premium","eafc_insurancepremium_16");
		invoiceField16.put("customer_identity_no","eafc_identitynum_16");
		return invoiceField16;
	}
	//17:路桥
	private final static String[] MUST_INPUT_17 = {"invoice_no","invoice_date","total_amount"};//必录字段
	public static Map<String,String> getInvoiceField17(){
		Map<String,String> invoiceField17=new LinkedHashMap<String,String>(8);
		invoiceField17.put("invoice_code","eafc_invoicecode_17");
		invoiceField17.put("invoice_no","eafc_invoiceno_17");
		invoiceField17.put("total_amount","eafc_totalamount_17");
		invoiceField17.put("invoice_date","eafc_invoicedate_17");
		invoiceField17.put("entrance","eafc_entrance_17");
		invoiceField17.put("exit","eafc_exit_17");
		// The time key joins ftime and time into one string key.
		invoiceField17.put("ftime,time","eafc_time_17");
		invoiceField17.put("place","eafc_place_17");
		return invoiceField17;
	}
	//19:完税证明
	private final static String[] MUST_INPUT_19 = {"buyer_tax_no","tax_paid_proof_no","invoice_date","total_amount"};//必录字段
	/**
	 * Five keys, with tax_authority_name as the only one that is not required.
	 */
	public static Map<String,String> getInvoiceField19(){
		Map<String,String> invoiceField19=new LinkedHashMap<String,String>(5);
		invoiceField19.put("buyer_tax_no","eafc_buyertaxno_19");
		invoiceField19.put("tax_paid_proof_no","eafc_taxpaidproofno_19");
		invoiceField19.put("total_amount","eafc_totalamount_19");
		invoiceField19.put("invoice_date","eafc_invoicedate_19");
		invoiceField19.put("tax_authority_name","eafc_taxauthorityname_19");
		return invoiceField19;
	}
	//20:水运电子客票
	private final static String[] MUST_INPUT_20 = {"invoice_code","invoice_no","invoice_date","total_amount","station_get_on","station_get_off"};//必录字段
	/**
	 * These are the first eight keys of getInvoiceField16 in the same order, with _20 values.
	 */
	public static Map<String,String> getInvoiceField20(){
		Map<String,String> invoiceField20=new LinkedHashMap<String,String>(9);
		invoiceField20.put("invoice_code","eafc_invoicecode_20");
		invoiceField20.put("invoice_no","eafc_invoiceno_20");
		invoiceField20.put("total_amount","eafc_totalamount_20");
		invoiceField20.put("invoice_date","eafc_invoicedate_20");
		invoiceField20.put("station_get_on","eafc_stationgeton_20");
		invoiceField20.put("station_get_off","eafc_stationgetoff_20");
		invoiceField20.put("passenger_name","eafc_passengername_20");
		invoiceField20.put("currency","eafc_currency_20");
		return invoiceField20;
	}
	//21: 海关缴款书
    private final static String[] MUST_INPUT_21 = {"custom_declaration_no", "invoice_date", "total_amount"};//必录字段
    /**
     * custom_declaration_no fills the invoice-number slot eafc_invoiceno_21. The three dept values
     * carry no _21 suffix, unlike the values of every other numbered builder.
     */
    public static Map<String,String> getInvoiceField21(){
        Map<String,String> invoiceField21=new LinkedHashMap<String,String>(9);
        invoiceField21.put("invoice_date","eafc_invoicedate_21");
        invoiceField21.put("custom_declaration_no","eafc_invoiceno_21");
        invoiceField21.put("total_amount","eafc_totalamount_21");
        invoiceField21.put("dept_name","eafc_dept_name");
        invoiceField21.put("dept_tax_no","eafc_dept_tax_no");
        invoiceField21.put("second_dept_name","eafc_second_dept_name");
        return invoiceField21;
    }
    //24:火车退票
	private final static String[] MUST_INPUT_24 = {"number","total_amount"};//必录字段
	/**
	 * Two keys only; number, not invoice_no, supplies eafc_invoiceno_24.
	 */
	public static Map<String,String> getInvoiceField24(){
		Map<String,String> invoiceField24=new LinkedHashMap<String,String>(4);
		invoiceField24.put("number","eafc_invoiceno_24");
		invoiceField24.put("total_amount","eafc_totalamount_24");
		return invoiceField24;
	}
    //25:财政票据
    private final static String[] MUST_INPUT_25 = {"invoice_code","invoice_no","total_amount","invoice_date"};//必录字段
    public static Map<String,String> getInvoiceField25(){
        // Initial capacity 4 with eight puts: the map resizes and the put order is still kept.
        Map<String,String> invoiceField25=new LinkedHashMap<String,String>(4);
        invoiceField25.put("invoice_code","eafc_invoicecode_25");
        invoiceField25.put("invoice_date","eafc_invoicedate_25");
        invoiceField25.put("invoice_no","eafc_invoiceno_25");
        invoiceField25.put("total_amount","eafc_totalamount_25");
        invoiceField25.put("invoicing_party_code","eafc_invoicepartycode_25");
        invoiceField25.put("invoicing_party_name","eafc_invoicepartyname_25");
        invoiceField25.put("payer_party_code","eafc_payerpartycode_25");
        invoiceField25.put("payer_party_name","eafc_payerpartyname_25");

        return invoiceField25;
    }
	//26：电子普通
	private final static String[] MUST_INPUT_26 = {"invoice_amount","invoice_no","total_amount","invoice_date","buyer_name"};//必录字段
	/**
	 * Has no invoice_code key, unlike type 1. The three eafc_tax_*_url keys already use eafc_ form
	 * names and map to the same names plus _26.
	 */
	public static Map<String,String> getInvoiceField26(){
			Map<String,String> invoiceField26=new LinkedHashMap<String,String>(11);
			invoiceField26.put("invoice_no","eafc_invoiceno_26");
			invoiceField26.put("total_amount","eafc_totalamount_26");
			invoiceField26.put("invoice_date","eafc_invoicedate_26");
			invoiceField26.put("invoice_amount,amount","eafc_invoiceamount_26");
			invoiceField26.put("total_tax_amount,tax_amount","eafc_totaltaxamount_26");
			invoiceField26.put("saler_name","eafc_salername_26");
			invoiceField26.put("saler_tax_no","eafc_salertaxno_26");
			invoiceField26.put("buyer_name","eafc_buyername_26");
			invoiceField26.put("buyer_tax_no","eafc_buyertaxno_26");
			invoiceField26.put("eafc_tax_pdf_url","eafc_tax_pdf_url_26");
			invoiceField26.put("eafc_tax_ofd_url","eafc_tax_ofd_url_26");
			invoiceField26.put("eafc_tax_xml_url","eafc_tax_xml_url_26");
			return invoiceField26;
	}
	//27：电子专票
	private final static String[] MUST_INPUT_27 = {"invoice_amount","invoice_no","total_amount","invoice_date","buyer_name"};//必录字段
	/**
	 * Same key set as getInvoiceField26, but saler_tax_no is put before saler_name, so iteration
	 * order differs; the values end in _27.
	 */
	public static Map<String,String> getInvoiceField27(){
			Map<String,String> invoiceField27=new LinkedHashMap<String,String>(10);
			invoiceField27.put("invoice_no","eafc_invoiceno_27");
			invoiceField27.put("total_amount","eafc_totalamount_27");
			invoiceField27.put("invoice_date","eafc_invoicedate_27");
			invoiceField27.put("invoice_amount,amount","eafc_invoiceamount_27");
			invoiceField27.put("total_tax_amount,tax_amount","eafc_totaltaxamount_27");
			invoiceField27.put("saler_tax_no","eafc_salertaxno_27");
			invoiceField27.put("saler_name","eafc_salername_27");
			invoiceField27.put("buyer_name","eafc_buyername_27");
			invoiceField27.put("buyer_tax_no","eafc_buyertaxno_27");
			invoiceField27.put("eafc_tax_pdf_url","eafc_tax_pdf_url_27");
			invoiceField27.put("eafc_tax_ofd_url","eafc_tax_ofd_url_27");
			invoiceField27.put("eafc_tax_xml_url","eafc_tax_xml_url_27");
			return invoiceField27;
	}
	//11:其它
	private final static String[] MUST_INPUT_11 = {"total_amount"};//必录字段
	/**
	 * Initial capacity 2 with four puts, handled by resizing. Only total_amount among these keys
	 * is in MUST_INPUT_11.
	 */
	public static Map<String,String> getInvoiceField11(){
		Map<String,String> invoiceField11=new LinkedHashMap<String,String>(2);
		invoiceField11.put("invoice_no","eafc_invoiceno_11");
		invoiceField11.put("invoice_code","eafc_invoicecode_11");
		invoiceField11.put("total_amount","eafc_totalamount_11");
		invoiceField11.put("remark","eafc_remark_11");
		return invoiceField11;
	}
    //28：国际客运航空运输电子客票行程单
	private final static String[] MUST_INPUT_28 = {"invoice_no","issue_date"};//必录字段
	/**
	 * Twenty-three keys, all single names with no comma-joined pairs, ending with the three tax
	 * URL keys.
	 */
	public static Map<String,String> getInvoiceField28(){
		Map<String,String> invoiceField28=new LinkedHashMap<String,String>(14);
		invoiceField28.put("international_flag","eafc_internationalflag_28");
		invoiceField28.put("gp_order","eafc_gporder_28");
		invoiceField28.put("invoice_no","eafc_invoiceno_28");
		invoiceField28.put("customer_name","eafc_customer_28");
		invoiceField28.put("identity_num","eafc_identity_28");
		invoiceField28.put("origin_station","eafc_origin_28");
		invoiceField28.put("destination_station","eafc_destination_28");
		invoiceField28.put("flight_num","eafc_flightnum_28");
		invoiceField28.put("seat_grade","eafc_seat_28");
		invoiceField28.put("flight_date","eafc_carriedate_28");
		invoiceField28.put("invoice_amount","eafc_invoiceamount_28");
		invoiceField28.put("fuelsur_charge","eafc_fuelsurcharge_28");
		invoiceField28.put("tax_rate","eafc_tax_rate_28");
		invoiceField28.put("tax_amount","eafc_taxamount_28");
		invoiceField28.put("construction_fee","eafc_construction_28");
		invoiceField28.put("other_tax_fee","eafc_other_tax_fee_28");
		invoiceField28.put("total_amount","eafc_totalamount_28");
		invoiceField28.put("ticket_num","eafc_ticketnum_28");
		invoiceField28.put("insurance_fee","eafc_insurance_28");
		invoiceField28.put("issue_date","eafc_issuedate_28");
		invoiceField28.put("eafc_tax_pdf_url","eafc_tax_pdf_url_28");
		invoiceField28.put("eafc_tax_ofd_url","eafc_tax_ofd_url_28");
		invoiceField28.put("eafc_tax_xml_url","eafc_tax_xml_url_28");
		return invoiceField28;
	}
	//29：电子客票行程单（铁路电子客票）
	private final static String[] MUST_INPUT_29 = {"invoice_no"};//必录字段
	/**
	 * Twenty keys. type_business maps to type_business_29, the only value in this builder without
	 * the eafc_ prefix.
	 */
	public static Map<String,String> getInvoiceField29(){
		Map<String,String> invoiceField29=new LinkedHashMap<String,String>(14);
		invoiceField29.put("invoice_no","eafc_invoiceno_29");
		invoiceField29.put("issue_date","eafc_issuedate_29");
		invoiceField29.put("type_business","type_business_29");
		invoiceField29.put("origin_station","eafc_origin_29");
		invoiceField29.put("destination_station","eafc_destination_29");
		invoiceField29.put("train_num","eafc_train_num_29");
		invoiceField29.put("train_time","eafc_train_time_29");
		invoiceField29.put("seat_no","eafc_seat_no_29");
		invoiceField29.put("ticket_num","eafc_ticket_num_29");
		invoiceField29.put("identity_num","eafc_identity_num_29");
		invoiceField29.put("passenger_name","eafc_passenger_name_29");
		invoiceField29.put("invoice_amount","eafc_invoice_amount_29");
		invoiceField29.put("tax_rate","eafc_tax_rate_29");
		invoiceField29.put("tax_amount","eafc_tax_amount_29");
		invoiceField29.put("origin_invoice_no","eafc_origin_invoiceno_29");
		invoiceField29.put("buyer_name","eafc_buyer_name_29");
		invoiceField29.put("total_amount","eafc_total_amount_29");
		invoiceField29.put("eafc_tax_pdf_url","eafc_tax_pdf_url_29");
		invoiceField29.put("eafc_tax_ofd_url","eafc_tax_ofd_url_29");
		invoiceField29.put("eafc_tax_xml_url","eafc_tax_xml_url_29");
		return invoiceField29;
	}
	//30：铁路电子票
	public static Map<String,String> getInvoiceField30(){
		// Twelve keys against a capacity of 9. serial_no is a key only in builders 30 to 35.
		Map<String,String> invoiceField30=new LinkedHashMap<String,String>(9);
		invoiceField30.put("serial_no","eafc_serialno_30");
		invoiceField30.put("invoice_no","eafc_invoiceno_30");
		invoiceField30.put("invoice_date","eafc_invoicedate_30");
		invoiceField30.put("total_amount","eafc_totalamount_30");
		invoiceField30.put("invoice_amount","eafc_invoiceamount_30");
		// Here total_tax_amount stands alone and maps to eafc_taxamount_30, not to a
		// totaltaxamount name.
		invoiceField30.put("total_tax_amount","eafc_taxamount_30");
		invoiceField30.put("country","eafc_country_30");
		invoiceField30.put("currency","eafc_currency_30");
		invoiceField30.put("buyer_name","eafc_buyername_30");
		invoiceField30.put("buyer_tax_no","eafc_buyertaxno_30");
		invoiceField30.put("saler_name","eafc_salername_30");
		invoiceField30.put("saler_tax_no","eafc_salertaxno_30");
		return invoiceField30;
	}
	//35：内燃机车
	public static Map<String,String> getInvoiceField35(){
			Map<String,String> invoiceField35=new LinkedHashMap<String,String>(9);
			invoiceField35.put("serial_no","eafc_serialno_35");
			invoiceField35.put("invoice_no","eafc_invoiceno_35");
			invoiceField35.put("invoice_date","eafc_invoicedate_35");
			invoiceField35.put("total_amount","eafc_totalamount_35");
			invoiceField35.put("buyer_name","eafc_buyername_35");
			invoiceField35.put("buyer_tax_no","eafc_buyertaxno_35");
			invoiceField35.put("saler_name","eafc_salername_35");
			invoiceField35.put("saler_tax_no","eafc_salertaxno_35");
			return invoiceField35;
	}
	//34：通行费
	public static Map<String,String> getInvoiceField34(){
			Map<String,String> invoiceField34=new LinkedHashMap<String,String>(9);
			invoiceField34.put("serial_no","eafc_serialno_34");
			invoiceField34.put("invoice_no","eafc_invoiceno_34");
			invoiceField34.put("invoice_date","eafc_invoicedate_34");
			invoiceField34.put("buyer_name","eafc_buyername_34");
			invoiceField34.put("buyer_tax_no","eafc_buyertaxno_34");
			invoiceField34.put("saler_name","eafc_salername_34");
			invoiceField34.put("saler_tax_no","eafc_salertaxno_34");
			return invoiceField34;
	}
	//33：全电纸质专票
	public static Map<String,String> getInvoiceField33(){
			Map<String,String> invoiceField33=new LinkedHashMap<String,String>(9);
			invoiceField33.put("serial_no","eafc_serialno_33");
			invoiceField33.put("invoice_no","eafc_invoiceno_33");
			invoiceField33.put("invoice_date","eafc_invoicedate_33");
			invoiceField33.put("total_amount","eafc_totalamount_33");
			invoiceField33.put("invoice_amount","eafc_invoiceamount_33");
			invoiceField33.put("total_tax_amount","eafc_taxamount_33");
			invoiceField33.put("buyer_name","eafc_buyername_33");
			invoiceField33.put("buyer_tax_no","eafc_buyertaxno_33");
			invoiceField33.put("saler_name","eafc_salername_33");
			invoiceField33.put("saler_tax_no","eafc_salertaxno_33");
			return invoiceField33;
	}
	//32：全电纸质普票
	public static Map<String,String> getInvoiceField32(){
			Map<String,String> invoiceField32=new LinkedHashMap<String,String>(9);
			invoiceField32.put("serial_no","eafc_serialno_32");
			invoiceField32.put("invoice_no","eafc_invoiceno_32");
			invoiceField32.put("invoice_date","eafc_invoicedate_32");
			invoiceField32.put("invoice_amount","eafc_invoiceamount_32");
			invoiceField32.put("total_tax_amount","eafc_taxamount_32");
			invoiceField32.put("buyer_name","eafc_buyername_32");
			invoiceField32.put("buyer_tax_no","eafc_buyertaxno_32");
			invoiceField32.put("saler_name","eafc_salername_32");
			invoiceField32.put("saler_tax_no","eafc_salertaxno_32");
			return invoiceField32;
	}
	//31：电子普通票（全电纸质）
	public static Map<String,String> getInvoiceField31(){
			Map<String,String> invoiceField31=new LinkedHashMap<String,String>(9);
			invoiceField31.put("serial_no","eafc_serialno_31");
			invoiceField31.put("invoice_no","eafc_invoiceno_31");
			invoiceField31.put("invoice_date","eafc_invoicedate_31");
			invoiceField31.put("total_amount","eafc_totalamount_31");
			invoiceField31.put("invoice_amount","eafc_invoiceamount_31");
			invoiceField31.put("total_tax_amount","eafc_taxamount_31");
			invoiceField31.put("country","eafc_country_31");
			invoiceField31.put("currency","eafc_currency_31");
			invoiceField31.put("buyer_name","eafc_buyername_31");
			invoiceField31.put("buyer_tax_no","eafc_buyertaxno_31");
			invoiceField31.put("saler_name","eafc_salername_31");
			invoiceField31.put("saler_tax_no","eafc_salertaxno_31");
			return invoiceField31;
	}


	/**
	 * 所有类型发票的必录字段
	 * */
	public final static Map<Long,List<String>> getAllMustField(){
		// Keys come from InputInvoiceTypeEnum codes, not from the literal ids in getInvoiceField.
		// Each value is an Arrays.asList view of a static array, so add or remove throws
		// UnsupportedOperationException and set changes the array for every later call. There are
		// 26 puts against a capacity of 24, which resizes normally.
		Map<Long,List<String>> mustMap=new HashMap<>(24);
		mustMap.put(InputInvoiceTypeEnum.ORDINARY_ELECTRON.getCode(),Arrays.asList(MUST_INPUT_1));
		mustMap.put(InputInvoiceTypeEnum.SPECIAL_ELECTRON.getCode(),Arrays.asList(MUST_INPUT_2));
		mustMap.put(InputInvoiceTypeEnum.ORDINARY_PAPER.getCode(),Arrays.asList(MUST_INPUT_3));
		mustMap.put(InputInvoiceTypeEnum.SPECIAL_PAPER.getCode(),Arrays.asList(MUST_INPUT_4));
		mustMap.put(InputInvoiceTypeEnum.ORDINARY_ROLL.getCode(),Arrays.asList(MUST_INPUT_5));
		mustMap.put(InputInvoiceTypeEnum.GENERAL_PAPER.getCode(),Arrays.asList(MUST_INPUT_7));
		mustMap.put(InputInvoiceTypeEnum.TAXI_INVOICE.getCode(),Arrays.asList(MUST_INPUT_8));
		mustMap.put(InputInvoiceTypeEnum.TRAIN_INVOICE.getCode(),Arrays.asList(MUST_INPUT_9));
		mustMap.put(InputInvoiceTypeEnum.AIR_INVOICE.getCode(),Arrays.asList(MUST_INPUT_10));
		mustMap.put(InputInvoiceTypeEnum.OTHER_INVOICE.getCode(),Arrays.asList(MUST_INPUT_11));
		mustMap.put(InputInvoiceTypeEnum.MOTOR_INVOICE.getCode(),Arrays.asList(MUST_INPUT_12));
		mustMap.put(InputInvoiceTypeEnum.USEDCAR_INVOICE.getCode(),Arrays.asList(MUST_INPUT_13));
		mustMap.put(InputInvoiceTypeEnum.QUOTA_INVOICE.getCode(),Arrays.asList(MUST_INPUT_14));
		mustMap.put(InputInvoiceTypeEnum.TOLL_ELECTRON.getCode(),Arrays.asList(MUST_INPUT_15));
		mustMap.put(InputInvoiceTypeEnum.TRANSPORT_INVOICE.getCode(),Arrays.asList(MUST_INPUT_16));
		mustMap.put(InputInvoiceTypeEnum.ROAD_BRIDGE.getCode(),Arrays.asList(MUST_INPUT_17));
		mustMap.put(InputInvoiceTypeEnum.TAX_PROOF.getCode(),Arrays.asList(MUST_INPUT_19));
		mustMap.put(InputInvoiceTypeEnum.BOAT_INVOICE.getCode(),Arrays.asList(MUST_INPUT_20));
		mustMap.put(InputInvoiceTypeEnum.HGJKS.getCode(),Arrays.asList(MUST_INPUT_21));
		mustMap.put(InputInvoiceTypeEnum.GENERAL_ELECTRON.getCode(),Arrays.asList(MUST_INPUT_23));
		mustMap.put(InputInvoiceTypeEnum.TRAIN_REFUND.getCode(),Arrays.asList(MUST_INPUT_24));
		mustMap.put(InputInvoiceTypeEnum.FINANCIAL_INVOICE.getCode(),Arrays.asList(MUST_INPUT_25));
		mustMap.put(InputInvoiceTypeEnum.ELECTRIC_ORDINARY.getCode(),Arrays.asList(MUST_INPUT_26));
		mustMap.put(InputInvoiceTypeEnum.ELECTRIC_SPECIAL.getCode(),Arrays.asList(MUST_INPUT_27));
		mustMap.put(InputInvoiceTypeEnum.AIR_ELE_INVOICE.getCode(),Arrays.asList(MUST_INPUT_28));//航空电子行程单（28）
		mustMap.put(InputInvoiceTypeEnum.RAILWAY_ELE_INVOICE.getCode(),Arrays.asList(MUST_INPUT_29));//铁路电子行程单（29）
		return mustMap;
	};
	/**
	 * Unions the values of all 32 numbered builders into a HashSet, so order is lost and a name
	 * produced by two builders appears once. Archive names are not included. Each call rebuilds
	 * all 32 maps.
	 */
	public final static Set<String> getAllInvoiceField(){
		Set<String> set=new HashSet<String>();
		set.addAll(InvoiceCollectField.getInvoiceField1().values());
		set.addAll(InvoiceCollectField.getInvoiceField2().values());
		set.addAll(InvoiceCollectField.getInvoiceField3().values());
		set.addAll(InvoiceCollectField.getInvoiceField4().values());
		set.addAll(InvoiceCollectField.getInvoiceField5().values());
		set.addAll(InvoiceCollectField.getInvoiceField7().values());
		set.addAll(InvoiceCollectField.getInvoiceField8().values());
		set.addAll(InvoiceCollectField.getInvoiceField9().values());
		set.addAll(InvoiceCollectField.getInvoiceField10().values());
		set.addAll(InvoiceCollectField.getInvoiceField11().values());
		set.addAll(InvoiceCollectField.getInvoiceField12().values());
		set.addAll(InvoiceCollectField.getInvoiceField13().values());
		set.addAll(InvoiceCollectField.getInvoiceField14().values());
		set.addAll(InvoiceCollectField.getInvoiceField15().values());
		set.addAll(InvoiceCollectField.getInvoiceField16().values());
		set.addAll(InvoiceCollectField.getInvoiceField17().values());
		set.addAll(InvoiceCollectField.getInvoiceField19().values());
		set.addAll(InvoiceCollectField.getInvoiceField20().values());
		set.addAll(InvoiceCollectField.getInvoiceField23().values());
        // The order of addAll calls has no effect on a set, so 21 after 23 changes nothing.
        set.addAll(InvoiceCollectField.getInvoiceField21().values());
		set.addAll(InvoiceCollectField.getInvoiceField24().values());
		set.addAll(InvoiceCollectField.getInvoiceField25().values());
		set.addAll(InvoiceCollectField.getInvoiceField26().values());
		set.addAll(InvoiceCollectField.getInvoiceField27().values());
        set.addAll(InvoiceCollectField.getInvoiceField28().values());
        set.addAll(InvoiceCollectField.getInvoiceField29().values());
		set.addAll(InvoiceCollectField.getInvoiceField30().values());
		set.addAll(InvoiceCollectField.getInvoiceField31().values());
		set.addAll(InvoiceCollectField.getInvoiceField32().values());
		set.addAll(InvoiceCollectField.getInvoiceField33().values());
		set.addAll(InvoiceCollectField.getInvoiceField34().values());
		set.addAll(InvoiceCollectField.getInvoiceField35().values());
		return set;
	}

	/**
	 * @Description 获取所有金额字段
	 */
	public static final List<String> getAmountField() {
		// These are camelCase names, unlike the snake_case keys of the field maps. The ArrayList
		// keeps repeats: invoiceAmount and otherTotalTaxAmount each appear twice, giving 12
		// elements and 10 distinct names. A contains check is unaffected.
		List<String> amountField = new ArrayList<String>();
		amountField.add("invoiceAmount");//票面额
		amountField.add("amount");//金额
		amountField.add("totalTaxAmount");//合计税额
		amountField.add("taxAmount");//税额
		amountField.add("totalAmount");//价税合计
		amountField.add("invoiceAmount");//票面金额
		amountField.add("taxAccount");//合计税额
		amountField.add("airportConstructionFee");//民航发展基金
		amountField.add("fuelSurcharge");//燃油附加费
		amountField.add("otherTotalTaxAmount");//其他
		amountField.add("insurancePremium");//保险费
		amountField.add("otherTotalTaxAmount");//其他
		return amountField;
	}

	/**
	 * @Description 加密（中间部分替换为*）
	 * @param value 字段值
	 */
	public static Object encrypt(Object value) {
		// Non-String values are returned unchanged, and so is null, because instanceof is false
		// for null.
		if (value instanceof  String) {
			String str = (String)value;
			int length = str.length();
			int avg = 0;
			// For 5 to 12 characters, the first and last length/3 characters are kept and
			// everything between becomes exactly four asterisks, however long it was. For example,
			// "abcde" gives avg 1 and "a****e", six characters from five; "ABCDEFGHIJK" gives avg
			// 3 and "ABC****IJK".
			if(length > 4 && length <= 12){
				avg = length / 3;
				// With length at least 5, avg is at least 1, so this test passes whenever the
				// branch is entered.
				if (avg > 0){
					// The three group lengths add up to the string length, so the pattern can only
					// match the whole string. Because '.' does not match line terminators by
					// default, a string containing a newline fails to match and comes back
					// unchanged.
					return str.replaceAll("(.{"+avg+"}).{"+(str.length() - avg * 2)+"}(.{"+avg+"})","$1****$2");
				}
			} else if (length > 12){
				// Over 12 characters, the first length-12 characters are kept, the next 8 become
				// six asterisks, and the last 4 are kept. For example, the 18-character
				// "ABCDEFGHIJKLMNOPQR" becomes "ABCDEF******OPQR"; a 13-character string keeps
				// only its first character before the mask.
				return str.replaceAll("(.{"+(length - 12)+"}).{8}(.{4})", "$1******$2");
			}
		}
		// Strings of four characters or fewer, and any string the pattern did not match, fall
		// through to this line unchanged.
		return  value;
	}
}
