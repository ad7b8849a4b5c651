/*
 * Holds the shared codes of archive collection (dimensions, tree node types, business-type codes
 * and task statuses) and the lookup tables keyed by business-type code. Most tables are rebuilt as
 * new maps on every call, so a caller's edits stay local. The source-transfer map and the
 * auto-volume sort map are built once and wrapped unmodifiable. The sort map is created lazily
 * under double-checked locking on a volatile field. getBusinessTypeDtoByBusNum queries the
 * eafc_business_type entity directly, and the name and entity lookups build a new
 * BusinessTypeConfig on each call.
 */
package kd.eafc.common.constant.collect;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.helper.AutoVolumeHelper;

public class EafcCollectConstant {

	public static final String COLLECT_DIMENSION_ALBUM = "1";
	public static final String COLLECT_DIMENSION_FILE = "2";
	public static final String COLLECT_DIMENSION_FILE_NAME = "3";



	public static final String COLLECT_FORM_ID = "eafc_archive_collect";

	public static final int MAX_LEVEL = 5;

	public static final String NODE_TYPE_ALBUM = "voucher_album";
	public static final String NODE_TYPE_COVER_CATALOG = "cover_catalog";
	public static final String NODE_TYPE_FILE_CATALOG = "file_catalog";
	public static final String NODE_TYPE_COVER = "cover";
	public static final String NODE_TYPE_VOUCHER = "voucher";
	public static final String NODE_TYPE_ATTACH = "attach";
	public static final String NODE_TYPE_ATTACH_CATALOG = "attach_catalog";
	public static final String NODE_TYPE_BILL = "bill";
	public static final String NODE_TYPE_INVOICE = "invoice";
	public static final String NODE_TYPE_SLIP = "slip";
	public static final String NODE_TYPE_INVOICE_CATALOG = "invoice_catalog";
	public static final String NODE_TYPE_SLIP_CATALOG = "slip_catalog";

	public static final String BUSINESS_TYPE_PZ = "PZ";
	public static final String BUSINESS_TYPE_FP = "FP";
	public static final String BUSINESS_TYPE_DY = "DY";
	public static final String BUSINESS_TYPE_HD = "HD";
	public static final String BUSINESS_TYPE_ZZ = "ZZ";
	public static final String BUSINESS_TYPE_MXZ = "MXZ";
	public static final String BUSINESS_TYPE_XJRJZ = "XJRJZ";
	public static final String BUSINESS_TYPE_CKRJZ = "CKRJZ";
	public static final String BUSINESS_TYPE_GDZCKP = "GDZCKP";

	public static final String BUSINESS_TYPE_GDZCQD = "GDZCQD";
	public static final String BUSINESS_TYPE_YB = "YB";
	public static final String BUSINESS_TYPE_JB = "JB";
	public static final String BUSINESS_TYPE_BNB = "BNB";
	public static final String BUSINESS_TYPE_NB = "NB";
	public static final String BUSINESS_TYPE_DZD = "DZD";
	public static final String BUSINESS_TYPE_YETJB = "YETJB";
	public static final String BUSINESS_TYPE_SWZL = "SWZL";
	public static final String BUSINESS_TYPE_YJQC = "YJQC";
	public static final String BUSINESS_TYPE_BGQC = "BGQC";
	public static final String BUSINESS_TYPE_XHQC = "XHQC";
	public static final String BUSINESS_TYPE_JDYJS = "JDYJS";

	public static final String BUSINESS_TYPE_CUSBUS = "FPY-EAFC-CUS-BUS-TYPE-SPECIAL";

	public static final String TASK_STATUS_WAIT_SUBMIT = "1";
	public static final String TASK_STATUS_TEMP_SAVE = "2";
	public static final String TASK_STATUS_FINISHED = "3";


	/**
	 * Waiting-to-collect is "0" and collecting and error are "4" and "5", so the task statuses are
	 * not numbered in workflow order.
	 */
	public static final String TASK_STATUS_WAIT_COLLECT = "0";

	public static final String TASK_STATUS_COLLECTING = "4";

	public static final String TASK_STATUS_COLLECT_ERROR = "5";
	/**
	 * Fixed-size list: add or remove throws UnsupportedOperationException.
	 */
	public static final List<String> DETAIL_LIST = Arrays.asList(BUSINESS_TYPE_YJQC,BUSINESS_TYPE_BGQC,BUSINESS_TYPE_XHQC,BUSINESS_TYPE_JDYJS);

	/**
	 * Groups PZ with HD and DY, the same two codes that isVoucherRelation accepts.
	 */
	public static final String[] BUSINESS_TYPE_PZ_LIST = new String[] { BUSINESS_TYPE_PZ, BUSINESS_TYPE_HD, BUSINESS_TYPE_DY };

	public static final Map<String, String> SOURCE_TRANSFER ;

	static {
		// Built once when the class loads. The map works both ways: both source keys map to the
		// localized display name, and that name maps back to "CLOUD". For example, "cangqiong"
		// gives the name, and the name gives "CLOUD".
		String cangQiongStr = ResManager.loadKDString("苍穹", "EafcCollectConstant_0", "eafc-base");
		Map<String, String> map = new HashMap<String, String>() ;
		map.put("cangqiong", cangQiongStr);
		map.put("CLOUD", cangQiongStr);
		map.put(cangQiongStr, "CLOUD");
		SOURCE_TRANSFER = Collections.unmodifiableMap( map);
	}

	/**
	 * Contains all 21 BUSINESS_TYPE_ constants except BUSINESS_TYPE_CUSBUS.
	 */
	private static final String[] SYS_BUSINESS_ARR = {BUSINESS_TYPE_PZ, BUSINESS_TYPE_FP, BUSINESS_TYPE_DY, BUSINESS_TYPE_HD,
			BUSINESS_TYPE_ZZ, BUSINESS_TYPE_MXZ, BUSINESS_TYPE_XJRJZ, BUSINESS_TYPE_CKRJZ, BUSINESS_TYPE_GDZCKP, BUSINESS_TYPE_YB, BUSINESS_TYPE_JB,
			BUSINESS_TYPE_BNB, BUSINESS_TYPE_NB, BUSINESS_TYPE_DZD, BUSINESS_TYPE_YETJB, BUSINESS_TYPE_SWZL, BUSINESS_TYPE_YJQC, BUSINESS_TYPE_BGQC,
			BUSINESS_TYPE_XHQC, BUSINESS_TYPE_JDYJS, BUSINESS_TYPE_GDZCQD};

	/**
	 * Returns a fixed-size view backed by the private array, not a copy. add and remove throw, and
	 * set writes through to the array that isSysBusinessNum reads.
	 */
	public static List<String> getSysBusinessNum() {
		return Arrays.asList(SYS_BUSINESS_ARR);
	}

	/**
	 * Exact, case-sensitive linear match, so "pz" and null both give false. The checkOtherType and
	 * isVoucherRelation methods ignore case instead.
	 */
	public static boolean isSysBusinessNum(String number) {
		return Arrays.asList(SYS_BUSINESS_ARR).contains(number);
	}

	public static Map<String,String> getNameMap() {
		BusinessTypeConfig config = new BusinessTypeConfig();
		return config.getNameMap();
	}
	/**
	 * Builds a new config for each lookup. When resolving many codes, fetch getEntityMap once and
	 * read from that map.
	 */
	public static String getEntityMapByBusNum(String busNum) {
		BusinessTypeConfig config = new BusinessTypeConfig();
		return config.getEntityMap().get(busNum);
	}
	public static Map<String,String> getEntityMap() {
		BusinessTypeConfig config = new BusinessTypeConfig();
		return config.getEntityMap();
	}

	/**
	 * Returns a new map on each call, with six entries. ZZ, XJRJZ, CKRJZ and DZD share
	 * "eafc_eafc_entryentity". Codes not listed give null from get.
	 */
	public static Map<String,String> getEntityItemMap(){
		Map<String, String> entityItemMap = new HashMap<>(15);
		entityItemMap.put(EafcCollectConstant.BUSINESS_TYPE_ZZ,"eafc_eafc_entryentity");
		entityItemMap.put(EafcCollectConstant.BUSINESS_TYPE_MXZ,"eafc_entryentity");
		entityItemMap.put(EafcCollectConstant.BUSINESS_TYPE_XJRJZ,"eafc_eafc_entryentity");
		entityItemMap.put(EafcCollectConstant.BUSINESS_TYPE_CKRJZ,"eafc_eafc_entryentity");
		entityItemMap.put(EafcCollectConstant.BUSINESS_TYPE_DZD,"eafc_eafc_entryentity");
		entityItemMap.put(EafcCollectConstant.BUSINESS_TYPE_YETJB,"eafc_entryentity_bus");
		return entityItemMap;
	}

	public static final List<String> DELETE_PERIOD_FILTER = Arrays.asList(BUSINESS_TYPE_ZZ,BUSINESS_TYPE_MXZ,BUSINESS_TYPE_GDZCQD,BUSINESS_TYPE_XJRJZ,BUSINESS_TYPE_CKRJZ);

	/**
	 * Comma-and-space separated list of 14 field names, unlike the comma-only property strings
	 * elsewhere.
	 */
	public static final String allMustInputField = "id, eafc_business, eafc_period, eafc_voucher_type, eafc_vouchernum, org, eafc_book_type, eafc_pagecount, eafc_entryfile, eafc_file_code, eafc_file_sign, eafc_filecount, eafc_remove_symbol, eafc_remove_reason";

	/**
	 * Any code missing from the map falls back to period, archive org and book type. This includes
	 * FP, GDZCQD, null, and lowercase "pz", because the lookup is case-sensitive. Each call
	 * rebuilds the whole map first.
	 */
	public static List<String> getMustInputFieldMapByBusNum(String businessNum) {
		List<String> retList = getMustInputFieldMap().get(businessNum);
		if(retList == null){
			return Arrays.asList("eafc_period","eafc_arcorg","eafc_book_type");
		}
		return retList;
	}

	/**
	 * Each value list is fixed-size. The map itself is new per call, so changing it does not
	 * affect later calls.
	 */
	public static Map<String, List<String>> getMustInputFieldMap() {
		Map<String, List<String>> mustInputFieldMap = new HashMap<>(14);
		mustInputFieldMap.put(BUSINESS_TYPE_PZ, Arrays.asList("eafc_period", "eafc_voucher_type", "eafc_vouchernum", "org", "eafc_book_type"));
		mustInputFieldMap.put(BUSINESS_TYPE_DY, Arrays.asList("eafc_billno", "eafc_billname"));
		mustInputFieldMap.put(BUSINESS_TYPE_HD, Arrays.asList("eafc_amount", "eafc_tradedate"));
		mustInputFieldMap.put(BUSINESS_TYPE_ZZ, Collections.singletonList("eafc_period"));
		mustInputFieldMap.put(BUSINESS_TYPE_MXZ, Collections.singletonList("eafc_period"));
		mustInputFieldMap.put(BUSINESS_TYPE_XJRJZ, Arrays.asList("eafc_period", "eafc_subjcode", "eafc_subjname"));
		mustInputFieldMap.put(BUSINESS_TYPE_CKRJZ, Collections.singletonList("eafc_period"));
		mustInputFieldMap.put(BUSINESS_TYPE_GDZCKP, Arrays.asList("eafc_period", "eafc_assetscard_code", "eafc_assetscard_name"));
		mustInputFieldMap.put(BUSINESS_TYPE_YB, Arrays.asList("eafc_type", "eafc_year", "eafc_month"));
		mustInputFieldMap.put(BUSINESS_TYPE_JB, Arrays.asList("eafc_type", "eafc_year", "eafc_quarter"));
		mustInputFieldMap.put(BUSINESS_TYPE_BNB, Arrays.asList("eafc_type", "eafc_year", "eafc_half_year"));
		mustInputFieldMap.put(BUSINESS_TYPE_NB, Arrays.asList("eafc_type", "eafc_year"));
		mustInputFieldMap.put(BUSINESS_TYPE_DZD, Arrays.asList("eafc_period", "eafc_account_name", "eafc_bank_account"));
		mustInputFieldMap.put(BUSINESS_TYPE_YETJB, Arrays.asList("eafc_period", "eafc_bank_account"));
		mustInputFieldMap.put(BUSINESS_TYPE_SWZL, Arrays.asList("eafc_period", "eafc_type"));
		return mustInputFieldMap;
	}

	public static BusinessTypeDto getBusinessTypeDtoByBusNum(String businessNum){
		// Matches number exactly. If several rows match, only the first is used. With no row the
		// method returns null, so callers must check for it.
		DynamicObjectCollection query = QueryServiceHelper.query("eafc_business_type", "name,number,eafc_billid", new QFilter("number", "=", businessNum).toArray());
		if(query.isEmpty()){
			return null;
		}
		DynamicObject dynamicObject = query.get(0);
		// The first constructor argument is always "1.0.0", whatever the row holds.
		return new BusinessTypeDto("1.0.0",dynamicObject.getString("name"),dynamicObject.getString("number"),dynamicObject.getString("eafc_billid"));
	}

	public static boolean checkOtherTypeDzdye(String busNum) {
		// Case-insensitive, so "dzd" or "yetjb" pass. Null gives false.
		return BUSINESS_TYPE_DZD.equalsIgnoreCase(busNum) || BUSINESS_TYPE_YETJB.equalsIgnoreCase(busNum);
	}

	public static boolean checkOtherTypeSwzl(String busNum) {
		return BUSINESS_TYPE_SWZL.equalsIgnoreCase(busNum);
	}

	/**
	 * volatile makes the unlocked first check see the map only after it is fully built and
	 * assigned.
	 */
	private static volatile Map<String, List<AutoVolumeHelper.SortDto>> autoVolumeSortMapCache = null;

	public static Map<String, List<AutoVolumeHelper.SortDto>> getAutoVolumeSortMap() {

		// The fast path skips locking once the map exists. The second check inside the lock stops
		// two threads that both saw null from building it twice.
		if (autoVolumeSortMapCache != null) {
			return autoVolumeSortMapCache;
		}
		synchronized (EafcCollectConstant.class) {
			if (autoVolumeSortMapCache != null) {
				return autoVolumeSortMapCache;
			}

			Map<String,List<AutoVolumeHelper.SortDto>> billMap = new HashMap<>();

			{
				// The same SortDto instances are shared by the PZ, MXZ and ZZ lists. Changing one,
				// for example with setType, changes it in all three.
				AutoVolumeHelper.SortDto basArcYear = new AutoVolumeHelper.SortDto("eafc_arc_year");
				basArcYear.setType(AutoVolumeHelper.SORT_TYPE_DATE);

				AutoVolumeHelper.SortDto basArcMonth = new AutoVolumeHelper.SortDto("eafc_arc_month");
				basArcMonth.setType(AutoVolumeHelper.SORT_TYPE_TEXT_NUM);

				AutoVolumeHelper.SortDto basSystem = new AutoVolumeHelper.SortDto("eafc_source_system");
				basSystem.setType(AutoVolumeHelper.SORT_TYPE_TEXT);

				AutoVolumeHelper.SortDto basEntityStatus = new AutoVolumeHelper.SortDto("eafc_entity_status");
				basEntityStatus.setType(AutoVolumeHelper.SORT_TYPE_TEXT);

				AutoVolumeHelper.SortDto basEncryptType = new AutoVolumeHelper.SortDto("eafc_encrypt_type");
				basEncryptType.setType(AutoVolumeHelper.SORT_TYPE_TEXT);

				AutoVolumeHelper.SortDto vouVoucherType = new AutoVolumeHelper.SortDto("eafc_voucher_type");
				vouVoucherType.setType(AutoVolumeHelper.SORT_TYPE_VOUCHER_TYPE_NUM);


				AutoVolumeHelper.SortDto ledgerSubjName = new AutoVolumeHelper.SortDto("eafc_subjname");
				ledgerSubjName.setType(AutoVolumeHelper.SORT_TYPE_TEXT);

				AutoVolumeHelper.SortDto ledgerSubjCode = new AutoVolumeHelper.SortDto("eafc_subjcode");
				ledgerSubjCode.setType(AutoVolumeHelper.SORT_TYPE_TEXT);

				// PZ adds the voucher-type sort to the five shared base sorts. MXZ adds subject
				// name and then code. ZZ uses only the base sorts.
				billMap.put("PZ", Arrays.asList(basArcYear, basArcMonth, basSystem, basEntityStatus, basEncryptType, vouVoucherType));

				billMap.put("MXZ", Arrays.asList(basArcYear, basArcMonth, basSystem, basEntityStatus, basEncryptType,
						ledgerSubjName, ledgerSubjCode));

				billMap.put("ZZ", Arrays.asList(basArcYear, basArcMonth, basSystem, basEntityStatus, basEncryptType));

			}

			// Only the outer map is unmodifiable. The lists are fixed-size but their SortDto
			// elements can still be changed. Codes other than PZ, MXZ and ZZ give null.
			autoVolumeSortMapCache = Collections.unmodifiableMap(billMap) ;

			return autoVolumeSortMapCache;
		}
	}


	public static boolean isVoucherRelation(String busNum) {
		// Case-insensitive match on DY or HD. Null gives false.
		return BUSINESS_TYPE_DY.equalsIgnoreCase(busNum) || BUSINESS_TYPE_HD.equalsIgnoreCase(busNum);
	}

}
