/*
 * Builds the identifiers and names used when archiving accounting records: sequential volume
 * numbers, volume names, archive numbers for volumes and files, box serials and per-document file
 * names. A volume number is picked from the numbers already stored for the dto's org, book type,
 * business and year, plus the numbers reserved in a shared cache entry for the same key.
 * generateVolumeNum reserves a number, and removeCacheVolumeNum, removeCacheVolumeNums or
 * removePageCacheVolume release it. The reserve and release paths hold a distributed lock named
 * from that same key, so they run one at a time per key. Archive numbers join the general org
 * number, archive type, year, an optional arc number, and the category number and code, then end
 * with either the volume number or the standard's bill number.
 */
package kd.eafc.common.service.impl;

import com.alibaba.fastjson.JSONArray;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dlock.DLock;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.category.ManagementStandard;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.constant.syset.EafcArcOrgConstant;
import kd.eafc.common.dto.category.VolumeGenDto;
import kd.eafc.common.enumz.CacheDbEnum;
import kd.eafc.common.helper.BaseDataHelper;
import kd.eafc.common.helper.SerialHelper;
import kd.eafc.common.util.CacheHelper;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.PageUtils;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.VolumeUtil;

import org.apache.commons.lang3.StringUtils;

public class CustomArcMetaGenSdOldImpl {
	/**
	 * Passed to every SerialHelper built below and used for all getDyObjMimMap and getObjMimMap
	 * lookups in the archive-number methods.
	 */
	private BaseDataHelper dataHelper = new BaseDataHelper();
	
	/**
	 * Unlike generateVolumeNum, this neither reads nor writes the reservation cache and takes no
	 * lock. It passes the stored numbers plus the caller's set to complementNumStr with width 4.
	 */
	public String generateVolumeNumByDb(VolumeGenDto dto, Set<String> existVolumeSet) {
		Set<String> volumeNums =  VolumeUtil.getExistVolumeSet(dto, 0L);
		if(existVolumeSet != null) {
			// existVolumeSet is optional; null adds nothing to the set that getExistVolumeSet
			// returned.
			volumeNums.addAll(existVolumeSet);
		}
		
		String genVolumeNo = CategoryManagerHelper.complementNumStr(volumeNums, 4);
		return genVolumeNo;
	}
	
	/**
	 * 根据会算主体、账簿类型、业务类型、年度获取案卷号，生成的案卷号会写入缓存
	 * 
	 * @param dto
	 * @param existVolumeSet
	 * @param pageId
	 * @return
	 */
	public String generateVolumeNum(VolumeGenDto dto, Set<String> existVolumeSet, String pageId) {
		// The lock name embeds the same key as the cache entry, so this method and
		// removeCacheVolumeNums run one at a time for a given org, book type, business and year.
		// try-with-resources closes the lock on return or exception.
		try (DLock lock = DLock.create("eafc_volume_num" + getCurrentCacheVolumeKey(dto))) {
		lock.lock();
		String cacheVolumeStr = CacheHelper.get(CacheDbEnum.EAFC, getCurrentCacheVolumeKey(dto));
		JSONArray cacheArray = null;
		
		// A missing or blank cache entry starts an empty reservation list.
		if (StringUtils.isBlank(cacheVolumeStr)) {
			cacheArray = new JSONArray();
		} else {
			cacheArray = JSONArray.parseArray(cacheVolumeStr);
		}
		// Elements are cast to String; these are the numbers reserved by earlier calls for this
		// key.
		Set<String> cacheList = cacheArray.stream().map(item -> (String) item).collect(Collectors.toSet());

		// 页面刷新缓存，如果刷新后，通过缓存可获取已使用的案卷号
		JSONArray pageCacheArray = null;
		// The page list is kept only when a pageId is given. It records the numbers this page
		// reserved so that removePageCacheVolume can release them later.
		if (StringUtils.isNotBlank(pageId)) {
			String pageCacheStr = CacheHelper.get(CacheDbEnum.EAFC, getCurrentPageVolumeCacheKey(dto, pageId));
			if (StringUtils.isBlank(pageCacheStr)) {
				pageCacheArray = new JSONArray();
			} else {
				pageCacheArray = JSONArray.parseArray(pageCacheStr);
			}
		}

		// complementNumStr receives the union of stored numbers, cached reservations and the
		// caller's optional set.
		Set<String> volumeNums =  VolumeUtil.getExistVolumeSet(dto, 0L);
		volumeNums.addAll(cacheList);
		if(existVolumeSet != null) {
			volumeNums.addAll(existVolumeSet);
		}

		// 补充字符串
		String genVolumeNo = CategoryManagerHelper.complementNumStr(volumeNums, 4);

		// 将案卷号加入到缓存
		cacheArray.add(genVolumeNo);
		// The page list is written before the shared list, and both writes happen while the lock
		// is held.
		if (pageCacheArray != null) {
			pageCacheArray.add(genVolumeNo);
			CacheHelper.put(CacheDbEnum.EAFC, getCurrentPageVolumeCacheKey(dto, pageId), pageCacheArray.toJSONString());
		}
		// Writing the updated list back under the shared key makes later calls for the same key
		// see this number as taken until it is removed.
		CacheHelper.put(CacheDbEnum.EAFC, getCurrentCacheVolumeKey(dto), cacheArray.toJSONString());
		return genVolumeNo;
		}
	}
	
	 
	
	/**
	 * Picks the name format from the business type number. ZZ and MXZ names use the subject code
	 * and name from the first bill, XJRJZ and CKRJZ use fixed localized suffixes, and every other
	 * type defers to VolumeUtil.getVolumeName with the year and cycle value. Example for ZZ: org
	 * name O, year Y and subject code C with name N give O + Y + 年 + C + N + -总分类账.
	 */
	public String generateVolumeName(DynamicObject volumeObj, Long billId) {
		DynamicObject business = QueryUtil.getDynamicObjectOrId("eafc_business_type", volumeObj.get("eafc_eafc_business"), true);
		DynamicObject arcOrg = QueryUtil.getDynamicObjectOrId("eafc_arc_org", volumeObj.get("eafc_arcorg"), true);
		Date period, year;
		period = volumeObj.getDate("eafc_eafc_period");
		year = volumeObj.getDate("eafc_year");
		String formId = business.getString("eafc_billid");
		DynamicObject firstBillObj = null;
		// The first bill is loaded only when the business type names a form id and billId is
		// non-null and non-zero. Otherwise the subject parts stay empty.
		if (StringUtil.isNotBlank(formId) && billId != null && billId != 0) {
			// 获取第一张业务单据的数据
			firstBillObj = QueryUtil.getDynamicObjectOrId(formId, billId, true);
		}
		
		String periodStr = "";
		if (period != null) {
			periodStr = DateUtils.format(period, "yyyy-MM");
		}
		String yearStr = "";
		if(year != null) {
			yearStr = DateUtils.format(year, "yyyy");
		}
		
		// The cycle value is the display text of the combo item stored in the volume's cycle
		// field. It stays empty when the business has no cycle field, and only the default branch
		// uses it.
		String cycleField = VolumeUtil.getVolumeCycleField(business);
		String cycleVal = "";
		if(StringUtil.isNotBlank(cycleField)) {
			String value = (String) volumeObj.get(cycleField);
			cycleVal = EafcUtil.getComboItemProp(EafcVolumeConstant.DT, cycleField, value);
		}

		String businessNum = business.getString("number");
		String volumeName = null;
		if ("ZZ".equals(businessNum)) {
			// 名称的格式为所属组织名称、年度、第一张单据的科目代码、科目名称，再加"-总分类账"
			String subjName = "";
			String subjCode = "";
			if (firstBillObj != null) {
				DynamicObjectCollection entry = firstBillObj
						.getDynamicObjectCollection("eafc_eafc_entryentity");
				// ZZ reads the subject from the first row of the bill's entry collection; an empty
				// collection leaves both parts blank.
				if (!entry.isEmpty()) {
					subjName = ((DynamicObject) entry.get(0)).getString("eafc_subjname");
					subjCode = ((DynamicObject) entry.get(0)).getString("eafc_subjcode");
				}
			}
			// yearStr is empty when eafc_year is null, so the org name is then followed directly
			// by 年.
			volumeName = arcOrg.getString("name") + yearStr
					+ ResManager.loadKDString("年", "CustomArcMetaGenSdOldImpl_0", "eafc-base", new Object[0])
					+ subjCode + subjName + "-"
					+ ResManager.loadKDString("总分类账", "CustomArcMetaGenSdOldImpl_1", "eafc-base", new Object[0]);
		} else if ("MXZ".equals(businessNum)) {
			String subjName = "";
			String subjCode = "";
			if (firstBillObj != null) {
				// MXZ reads the subject fields from the bill header rather than from an entry row.
				subjName = firstBillObj.getString("eafc_subjname");
				subjCode = firstBillObj.getString("eafc_subjcode");
			}
			volumeName = arcOrg.getString("name") + yearStr
					+ ResManager.loadKDString("年", "CustomArcMetaGenSdOldImpl_0", "eafc-base", new Object[0])
					+ subjCode + subjName
					+ "-"
							+ ResManager.loadKDString("明细分类账", "CustomArcMetaGenSdOldImpl_2", "eafc-base", new Object[0]);

		} else if ("XJRJZ".equals(businessNum)) {
			volumeName = arcOrg.getString("name") + yearStr
					+ ResManager.loadKDString("年", "CustomArcMetaGenSdOldImpl_0", "eafc-base", new Object[0])
					+"-"+ ResManager.loadKDString("现金日记账", "CustomArcMetaGenSdOldImpl_3", "eafc-base", new Object[0]);
		} else if ("CKRJZ".equals(businessNum)) {
			volumeName = arcOrg.getString("name") + yearStr
					+ ResManager.loadKDString("年", "CustomArcMetaGenSdOldImpl_0", "eafc-base", new Object[0])
					+"-"+ ResManager.loadKDString("银行存款日记账", "CustomArcMetaGenSdOldImpl_4", "eafc-base", new Object[0]);
		} else {
			volumeName = VolumeUtil.getVolumeName(arcOrg, business,year, cycleVal);
		}

		return volumeName;

	}
	
	
	/**
	 * Releases every number this page reserved from the shared cache for the dto's key. A blank
	 * pageId does nothing, and the method returns true in every case.
	 */
	public boolean removePageCacheVolume(VolumeGenDto dto, String pageId) {
		JSONArray pageCacheArray = null;
		if (StringUtils.isNotBlank(pageId)) {
			String pageCacheStr = CacheHelper.get(CacheDbEnum.EAFC, getCurrentPageVolumeCacheKey(dto, pageId));
			if (StringUtils.isBlank(pageCacheStr)) {
				pageCacheArray = new JSONArray();
			} else {
				pageCacheArray = JSONArray.parseArray(pageCacheStr);
			}
			Set<String> pageCacheList = pageCacheArray.stream().map(item -> (String) item)
					.collect(Collectors.toSet());
			this.removeCacheVolumeNums(dto, pageCacheList);
		}
		return true;
	}
	
	public boolean removeCacheVolumeNum(VolumeGenDto dto, String volumeNo) {
		return this.removeCacheVolumeNums(dto, Collections.singletonList(volumeNo));
	}
	
	
	/**
	 * 从缓存中删除指定的案卷号
	 * 
	 * @param dto
	 * @param volumeNos
	 * @return
	 */
	public boolean removeCacheVolumeNums(VolumeGenDto dto, Collection<String> volumeNos) {
		// Uses the same lock name and key as generateVolumeNum, so a release cannot interleave
		// with a reservation for the same key.
		try (DLock lock = DLock.create("eafc_volume_num" + getCurrentCacheVolumeKey(dto))) {
		lock.lock();
		JSONArray cacheArray = null;
		String cacheVolumeStr = CacheHelper.get(CacheDbEnum.EAFC, getCurrentCacheVolumeKey(dto));
		if (StringUtils.isBlank(cacheVolumeStr)) {
			cacheArray = new JSONArray();
		} else {
			cacheArray = JSONArray.parseArray(cacheVolumeStr);
		}
		// Numbers that are not in the cache are ignored.
		cacheArray.removeAll(volumeNos);
		CacheHelper.put(CacheDbEnum.EAFC, getCurrentCacheVolumeKey(dto), cacheArray.toJSONString());
		return true;
		}
	}

	public String generateArchiveNumVolumeFile(DynamicObject volumeObj, DynamicObject billObj) {
		// Pads the serial with leading zeros and keeps the last four characters. For example,
		// serial 7 becomes 0007 and serial 12345 becomes 2345.
		String gen = "0000000000000" + billObj.getInt("eafc_volume_serial_no");
		String billNum = gen.substring(gen.length() - 4);

		String volumeNum = generateArchiveNumVolume(volumeObj);

		return volumeNum + "-" + billNum;
	}

	/**
	 * Produces G-T·yyyy·A·C·K-V. G is the general org's arc number (empty when there is none), T
	 * the archive type number, yyyy the first four characters of the period, A the arc org's own
	 * number (only for org type VAR_1), C the category number, K the category code and V the
	 * volume number.
	 */
	public String generateArchiveNumVolume(DynamicObject volume) {
		DynamicObject arcOrg = volume.getDynamicObject("eafc_arcorg");

		String volumeNo = volume.getString("eafc_eafc_volume");

		DynamicObject arcOrgFull = dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));
		String arcNumber = arcOrgFull.getString("eafc_arcnumber");
		// Resolved by arc org id, with queryGeneralOrg computing it when it is not already held. A
		// null result leaves G empty, so the number then starts with a hyphen.
		DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrg.getLong("id"), k -> {
			return EafcOrgUtil.queryGeneralOrg(arcOrgFull);
		});

		DynamicObject businessType = volume.getDynamicObject("eafc_eafc_business");

		DynamicObject business = dataHelper.getDyObjMimMap("eafc_business_type",
				businessType.getLong("id"));

		// Keyed by arc org id and business type id.
		DynamicObject categoryColObj = dataHelper.getDyObjMimMap("categoryColObj_" + arcOrg.getLong("id"), businessType.getLong("id"), k -> {
			// Inside the lambda, k is the business type id, which selects the category row from
			// the arc org's default scheme.
			CategoryManagerHelper helper = new CategoryManagerHelper(arcOrg.getLong("id"), businessType.getLong("id"));
			CategoryScheme categoryScheme = helper.defaultScheme();
			return categoryScheme.getCategoryDyObjByBusId(k);
		});

		// The year part is taken from the first four characters of this yyyy-MM string.
		String period = DateUtils.format(volume.getDate("eafc_eafc_period"), "yyyy-MM");

		String generalNum = "";
		if (generalOrg != null) {
			generalNum = generalOrg.getString("eafc_arcnumber");
		}
		String categoryCode = categoryColObj.getString("eafc_category_code");

		StringBuilder archiveNum = new StringBuilder(generalNum);
		business.getString("number");
		String categoryNum = business.getString("eafc_category.number");
		String archiveTypeNum = business.getString("eafc_category.eafc_archivetype.number");
		String year = period.substring(0, 4);
		archiveNum.append("-").append(archiveTypeNum).append("·").append(year).append("·");
		// The arc org's own number is inserted only when its type equals VAR_1.
		if (EafcArcOrgConstant.Type.VAR_1.getValue().equals(arcOrgFull.getString("eafc_type"))) {
			archiveNum.append(arcNumber).append("·");
		}
		archiveNum.append(categoryNum).append("·").append(categoryCode).append("-").append(volumeNo);
		return archiveNum.toString();
	}

	/**
	 * Same layout as generateArchiveNumVolume, but it ends with the standard's bill number instead
	 * of the volume number. The category scheme is cached per arc org and business type id.
	 */
	public String generateArchiveNumFile(DynamicObject billObj) {
		DynamicObject arcOrg = billObj.getDynamicObject("eafc_arcorg");
		DynamicObject arcOrgFull = dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));
		String arcNumber = arcOrgFull.getString("eafc_arcnumber");
		DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrg.getLong("id"), k -> {
			return EafcOrgUtil.queryGeneralOrg(arcOrgFull);
		});

		DynamicObject businessType = billObj.getDynamicObject("eafc_business");
		DynamicObject business = dataHelper.getDyObjMimMap("eafc_business_type",
				businessType.getLong("id"));
		// Holds the whole scheme rather than only the category row, because both the management
		// standard and the category row are read from it. The key prefix differs from the one
		// generateArchiveNumVolume uses.
		CategoryScheme categoryScheme = (CategoryScheme) dataHelper.getObjMimMap("categorySchemeByBusId_" + arcOrg.getLong("id"),
				businessType.getLong("id"), k -> {
					CategoryManagerHelper helper = new CategoryManagerHelper(arcOrg.getLong("id"),
							businessType.getLong("id"));
					CategoryScheme tmp = helper.defaultScheme();
					return (Object) tmp;
				});
		ManagementStandard standard = categoryScheme.getManagementStandard(businessType.getLong("id"));
		DynamicObject categoryColObj = categoryScheme.getCategoryDyObjByBusId(businessType.getLong("id"));
		// Reads the bill's eafc_period and eafc_business fields, not the volume's eafc_eafc_
		// prefixed ones.
		String period = DateUtils.format(billObj.getDate("eafc_period"), "yyyy-MM");

		String generalNum = "";
		if (generalOrg != null) {
			generalNum = generalOrg.getString("eafc_arcnumber");
		}
		String categoryCode = categoryColObj.getString("eafc_category_code");

		StringBuilder archiveNum = new StringBuilder(generalNum);
		business.getString("number");
		String categoryNum = business.getString("eafc_category.number");
		String archiveTypeNum = business.getString("eafc_category.eafc_archivetype.number");

		String year = period.substring(0, 4);
		archiveNum.append("-").append(archiveTypeNum).append("·").append(year).append("·");
		if (EafcArcOrgConstant.Type.VAR_1.getValue().equals(arcOrgFull.getString("eafc_type"))) {
			archiveNum.append(arcNumber).append("·");
		}
		archiveNum.append(categoryNum).append("·").append(categoryCode);

		// The final segment is the management standard's bill number for this business type.
		archiveNum.append("-").append(standard.getBillNum());
		return archiveNum.toString();
	}

	/**
	 * Box numbering is delegated to a SerialHelper that shares this instance's dataHelper.
	 * Generating, saving and removing box numbers are separate calls.
	 */
	public String generateArchiveBoxNum(DynamicObject boxDyObj) {
		SerialHelper serialHelper = new SerialHelper(dataHelper);
		return serialHelper.getSerialSdByBox(boxDyObj);
	}

	public void saveArchiveBoxNum(DynamicObject boxDyObj) {
		SerialHelper serialHelper = new SerialHelper(dataHelper);
		serialHelper.saveSerialByBox(boxDyObj);
	}

	public void removeArchiveBoxNums(List<Long> ids) {
		SerialHelper serialHelper = new SerialHelper(dataHelper);
		serialHelper.delSerialByBox(ids);
	}
	
	/**
	 * Returns an empty string unless PageUtils.checkValueBoolean accepts all three fields.
	 * Otherwise it joins the yyyy-MM period, voucher type and voucher number with no separator.
	 */
	public String generateVoucherFileName(DynamicObject voucher) {
		if(!PageUtils.checkValueBoolean(voucher, "eafc_period", "eafc_voucher_type", "eafc_vouchernum")) {
			return "";
		}
		
		String period = DateUtils.format(voucher.getDate("eafc_period"), "yyyy-MM");
		String voucherType = voucher.getString("eafc_voucher_type");
		String voucherNum = voucher.getString("eafc_vouchernum");
		return period + voucherType + voucherNum;
	}
	
	
	public String generateLedgerFileName(DynamicObject ledger) {
		if(!PageUtils.checkValueBoolean(ledger, "eafc_period", "eafc_eafc_entryentity.eafc_subjname")) {
			return "";
		}
		DynamicObjectCollection entryEntry = ledger.getDynamicObjectCollection("eafc_eafc_entryentity");
		String period = DateUtils.format(ledger.getDate("eafc_period"), "yyyy-MM");
		// With no entry rows, the name is the period followed by 总分类账. Otherwise the first row's
		// subject name goes between the period and the suffix.
		if(entryEntry.isEmpty()) {
			return String.format(ResManager.loadKDString("%s总分类账", "CustomArcMetaGenSdOldImpl_5", "eafc-base", new Object[0]), period);
		}
		DynamicObject entry = (DynamicObject) entryEntry.get(0);
		String subjName = entry.getString("eafc_subjname");
		return period + subjName + ResManager.loadKDString("总分类账", "CustomArcMetaGenSdOldImpl_1", "eafc-base", new Object[0]);
	}
	
	public String generateSubLedgerFileName(DynamicObject subLedger) {
		if(!PageUtils.checkValueBoolean(subLedger, "eafc_period", "eafc_subjname")) {
			return "";
		}
		String period = DateUtils.format(subLedger.getDate("eafc_period"), "yyyy-MM");
		String subjName = subLedger.getString("eafc_subjname");
		return period + subjName + ResManager.loadKDString("明细分类账", "CustomArcMetaGenSdOldImpl_2", "eafc-base", new Object[0]);
	}
	
	/**
	 * The name is the period, a hyphen, the bank account and then the fixed reconciliation title.
	 * generateBankStatementFileName builds the same shape with the statement title.
	 */
	public String generateBankReconciliatioFileName(DynamicObject bankRec) {
		if(!PageUtils.checkValueBoolean(bankRec, "eafc_period", "eafc_bank_account")) {
			return "";
		}
		String period = DateUtils.format(bankRec.getDate("eafc_period"), "yyyy-MM");
		String account = bankRec.getString("eafc_bank_account");
		return period + "-" + account + ResManager.loadKDString("银行存款余额调节表", "CustomArcMetaGenSdOldImpl_6", "eafc-base", new Object[0]);
	}
	
	
	public String generateBankStatementFileName(DynamicObject bankRec) {
		if(!PageUtils.checkValueBoolean(bankRec, "eafc_period", "eafc_bank_account")) {
			return "";
		}
		String period = DateUtils.format(bankRec.getDate("eafc_period"), "yyyy-MM");
		String account = bankRec.getString("eafc_bank_account");
		return period + "-" + account + ResManager.loadKDString("银行对账单", "CustomArcMetaGenSdOldImpl_7", "eafc-base", new Object[0]);
	}
	
	
	/**
	 * 保管期间规则
	 * 
	 * @param storagePeriod
	 * @return
	 */
	private String getStoragePeriod(String storagePeriod) {
		String ret = null;
		if ("1".equals(storagePeriod)) {
			ret = "D10";
		} else if ("2".equals(storagePeriod)) {
			ret = "D30";
		} else {
			ret = "Y";
		}
		return ret;
	}
    
    /**
	 * 获取案卷号的缓存key
	 * 
	 * @param dto
	 * @return
	 */
	public String getCurrentCacheVolumeKey(VolumeGenDto dto) {
		return String.format("%s_%s_%s_%s_%s", "CACHE_VOLUME_NUMBER_KEY", dto.getOrgId(),
				dto.getBookTypeId(), dto.getBusinessId(), dto.getYear());
	}

	/**
	 * Adds pageId as a sixth part, giving each page its own reservation list alongside the shared
	 * one.
	 */
	public String getCurrentPageVolumeCacheKey(VolumeGenDto dto, String pageId) {
		return String.format("%s_%s_%s_%s_%s_%s", "PAGE_CACHE_VOLUME_NUMBER_KEY", dto.getOrgId(),
				dto.getBookTypeId(), dto.getBusinessId(), dto.getYear(), pageId);
	}
}
