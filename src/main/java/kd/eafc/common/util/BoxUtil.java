/*
 * Maintains voucher storage boxes and the records that point at them. emptyBox clears the box
 * fields of one bill and appends its box id to a list owned by the caller. updateBoxNum takes such
 * a list and lowers each box's used capacity and bill count by the number of times its id occurs.
 * A box whose used capacity is not above that number is deleted instead, together with its archive
 * box numbers and its rows in two shelf configuration entities. updateBoxBeforeVolumeDel loads one
 * box, lets the box service recompute its volume range for the volume being removed, and saves it.
 */
package kd.eafc.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.interfaces.IDataPagerExec;
import kd.eafc.common.service.ICustomArcMetaGen;
import kd.eafc.common.service.IVoucherVolumeBoxService;
import kd.eafc.common.service.impl.CustomArcMetaGenImpl;
import kd.eafc.common.service.impl.VoucherVolumeBoxServiceImpl;

/**
 * @desc: 保管盒相关操作
 */
public class BoxUtil {

	/**
	 * 将凭证或者原始单据 移除保管盒
	 * 
	 * @param billObj
	 * @param relBoxIds
	 */
	public static void emptyBox(DynamicObject billObj, List<Long> relBoxIds) {
		// A null bill leaves relBoxIds untouched.
		if (billObj == null) {
			return;
		}
		// Only a bill with a nonzero box id changes. The id is appended before the field is
		// cleared, so calling this once per bill and then passing the list to updateBoxNum lowers
		// each box by one per removed bill. relBoxIds must be non-null when this branch runs.
		if (billObj.getLong("eafc_box") != 0) {
			// 记录保管盒id
			relBoxIds.add(billObj.getLong("eafc_box"));
			// 将保管盒字段置空
			billObj.set("eafc_box", 0L);
			// 将保管盒编号置空
			billObj.set("eafc_box_no", "");
			// 将保管盒状态设置为未归盒
			billObj.set("eafc_box_status", "1");
			// 保管盒移除后，数据状态为：审批通过
			billObj.set("eafc_file_status", "3");
		}
	}

	/**
	 * 更新保管盒信息
	 *
	 * @param volumeId 案卷id列表
	 */
	public static void updateBoxVolumesInfo(List<Long> volumeId) {
		if (volumeId == null || volumeId.isEmpty()) {
			return;
		}
		QFilter boxFilter = new QFilter("id", "in", volumeId);
		DynamicObjectCollection relatedBoxIdObjs = QueryServiceHelper.query("eafc_volume", "eafc_box",
				boxFilter.toArray());
		if (relatedBoxIdObjs == null || relatedBoxIdObjs.isEmpty()) {
			return;
		}
		List<Long> relatedBoxIds = new ArrayList<>(16);
		for (DynamicObject relatedBoxId : relatedBoxIdObjs) {
			if (relatedBoxId == null) {
				continue;
			}
			relatedBoxIds.add(relatedBoxId.getLong("eafc_box"));
		}
	}

	/**
	 * 保管盒案卷调整前，更新盒子相关信息（范围）
	 *
	 * @param boxId
	 * @param delVolumeId
	 */
	public static void updateBoxBeforeVolumeDel(Long boxId, Long delVolumeId) {
		// A null or zero id skips all work, and the existence check keeps loadSingle from running
		// for a box that is not stored.
		if (boxId == null || boxId == 0) {
			return;
		}
		boolean existBox = QueryServiceHelper.exists("eafc_voucher_soft_box", boxId);
		if (!existBox) {
			return;
		}
		DynamicObject boxObj = BusinessDataServiceHelper.loadSingle(boxId,
				"eafc_voucher_soft_box");
		if (boxObj == null) {
			return;
		}
		IVoucherVolumeBoxService boxService = new VoucherVolumeBoxServiceImpl();
		// The save persists whatever setVolumeRange changed on boxObj.
		boxService.setVolumeRange(boxObj, delVolumeId);
		SaveServiceHelper.save(new DynamicObject[] {boxObj});
	}

	/**
	 * 更新保管盒已用件数 并 记录空保管盒
	 * 
	 * @param relBoxIds
	 *            保管盒id列表
	 */
	public static void updateBoxNum(List<Long> relBoxIds) {
		//1.	当凭证删除时，将包含该凭证的保管盒已用件数-1。
		if (relBoxIds == null || relBoxIds.isEmpty()) {
			return;
		}
		// Counts how often each box id occurs, so [7, 7, 9] gives {7=2, 9=1}. The keys become the
		// distinct ids to load.
		final Map<Long, Integer> removedCounts = new HashMap<>(16);
		for (Long relBoxId : relBoxIds) {
			removedCounts.merge(relBoxId, 1, Integer::sum);
		}
		List<Object> relBoxIdObjs = Arrays.asList(removedCounts.keySet().toArray());
		// 需要执行删除操作的档案盒ID
		final Set<String> needDeleteBoxIds = new HashSet<>(16);
		// Distinct ids are processed in pages of 50000, and each box is decremented once for every
		// time its id appears in relBoxIds.
		DataPagerExecHelper<Object> dataHelper = new DataPagerExecHelper<Object>(relBoxIdObjs, 50000, new HashMap<>());
		dataHelper.execProvidePager(new IDataPagerExec<Object>() {
			@Override
			public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end) {
				DynamicObject[] boxObjs = BusinessDataServiceHelper.load("eafc_voucher_soft_box",
						"eafc_used_capacity,eafc_billcount,eafc_shelf_location_obj",
						new QFilter[] {new QFilter("id", "in", idList)});
				if (boxObjs == null) {
					return;
				}
				for (DynamicObject boxObj : boxObjs) {
					if (boxObj == null) {
						continue;
					}
					// 已用件数
					int usedSize = boxObj.getInt("eafc_used_capacity");
					int billCount = boxObj.getInt("eafc_billcount");
					// Every loaded box matched an id from idList, which holds the keys of
					// removedCounts, so the default of 1 acts only as a fallback.
					int removedNum = removedCounts.getOrDefault(boxObj.getLong("id"), 1);
					// 已用件数不大于移除件数时，删除该档案盒
					if (usedSize > removedNum) {
						// Example: used 5, bill count 5 and removed 2 give 3 and 3. Used 1 with
						// removed 1 falls to the else branch.
						boxObj.set("eafc_used_capacity", usedSize - removedNum);
						boxObj.set("eafc_billcount", billCount - removedNum);
					}
					else {
						// A box holding no more items than are removed is not decremented but marked for
						// deletion. Ids are kept as strings because deleteStoreBoxs matches them
						// against eafc_box_fid read as a string.
						needDeleteBoxIds.add(boxObj.getString("id"));
					}
				}
				// Saves every loaded box of this page; boxes marked for deletion are saved
				// unchanged.
				SaveServiceHelper.save(boxObjs);
			}
		});
		// 批量删除空的档案盒
		if (needDeleteBoxIds.isEmpty()) {
			return;
		}
		// The delete call needs Long ids, while deleteStoreBoxs keeps working with the string set.
		List<Long> needDeleteBoxLongIds = CollectionUtil.convertCollToLongList(needDeleteBoxIds);
		ICustomArcMetaGen metaGen = new CustomArcMetaGenImpl();
		// Archive box numbers are removed before the boxes themselves are deleted.
		metaGen.removeArchiveBoxNums(needDeleteBoxLongIds);
		DeleteServiceHelper.delete(EntityMetadataCache.getDataEntityType("eafc_voucher_soft_box"),
				needDeleteBoxLongIds.toArray());
		// 从软件上架定义和架位上架配置删除被删的保管盒
		deleteStoreBoxs(needDeleteBoxIds, "eafc_shelf_config");
		deleteStoreBoxs(needDeleteBoxIds, "eafc_floor_config_base");
	}

	/**
	 * @desc: 删除软/硬件上架配置-保管盒已删还存在的脏数据
	 * @param needDeleteBoxIds 已删除的保管盒id
	 * @param entityName 上架配置实体
	 */
	private static void deleteStoreBoxs(Set<String> needDeleteBoxIds, String entityName) {
		// Loads only configs that have at least one entry row pointing at a deleted box. For each
		// such row the used count drops by one, the idle count rises by one, and the row is
		// removed.
		QFilter boxIdFilter = new QFilter("eafc_entryentity.eafc_box_fid", "in", needDeleteBoxIds);
		DynamicObject[] shelfObjs = BusinessDataServiceHelper.load(entityName,
				"eafc_box_total, eafc_box_used, eafc_box_idle, eafc_entryentity, eafc_entryentity.eafc_box_fid",
				boxIdFilter.toArray());
		if (shelfObjs == null) {
			return;
		}
		for (DynamicObject shelfObj : shelfObjs) {
			if (shelfObj == null) {
				continue;
			}
			DynamicObjectCollection shelfBoxs = shelfObj.getDynamicObjectCollection("eafc_entryentity");
			if (shelfBoxs == null) {
				continue;
			}
			// Rows are removed through the iterator so the walk over the collection stays valid.
			for (Iterator<DynamicObject> iterator = shelfBoxs.iterator(); iterator.hasNext();) {
				DynamicObject shelfBox = iterator.next();
				if (needDeleteBoxIds.contains(shelfBox.getString("eafc_box_fid"))) {
					shelfObj.set("eafc_box_used", shelfObj.getInt("eafc_box_used") -1);
					shelfObj.set("eafc_box_idle", shelfObj.getInt("eafc_box_idle") + 1);
					iterator.remove();
				}
			}
		}
		// One save covers every loaded config, whether or not it changed.
		SaveServiceHelper.save(shelfObjs);
	}


}
