/*
 * Keeps one intent record in eafc_archive_intent per archive (id plus type) per applying bill, and
 * moves it from PENDING to APPROVING and back, or deletes it by archive, by bill or by both.
 * registerIntent creates the record, upgradeIntentToApproving and downgradeIntentToPending change
 * its phase, and the unregister methods remove it. Conflict checks only query APPROVING intents of
 * other bills, so a pending intent never blocks another bill. Volume checks also walk the volume's
 * files through ArchiveMgmtStatusServiceHelper.getFileIdsInVolume, and every check returns its
 * result as a ConflictInfo.
 */
package kd.eafc.common.servicehelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.base.EafcArchiveIntentConstant;
import kd.eafc.common.constant.base.EafcArchiveIntentConstant.ApplyBillType;
import kd.eafc.common.constant.base.EafcArchiveIntentConstant.ArchiveType;
import kd.eafc.common.constant.base.EafcArchiveIntentConstant.OpType;
import kd.eafc.common.constant.base.EafcArchiveIntentConstant.Phase;

/**
 * 档案意向登记服务帮助类
 * 
 * <p>意向阶段：</p>
 * <ul>
 *   <li>登记 → 待处理</li>
 *   <li>升级 → 审批中</li>
 *   <li>撤回 → 意向登记删除</li>
 *   <li>降级 → 由审批中恢复为待处理</li>
 * </ul>
 * 
 * <p>冲突判定规则：</p>
 * <ul>
 *   <li>管理与借阅冲突（双向）</li>
 *   <li>管理与管理冲突</li>
 *   <li>借阅+借阅不冲突</li>
 * </ul>
 */
public class IntentServiceHelper {
	
	// ==================== 意向登记 ====================
	
	/**
	 * 登记意向
	 * 
	 * <p>同一档案+同一单据的重复登记会被幂等保护（先查后插），不会产生重复记录。</p>
	 * 
	 * @param archiveId 档案ID
	 * @param archiveType 档案类型（volume/file）
	 * @param opType 操作类型（MGMT/USE）
	 * @param billId 意向单据ID
	 * @param billType 意向单据类型（ApplyBillType值）
	 * @param billNo 意向单号
	 * @return 意向记录动态对象（已存在则返回已有记录）
	 */
	public static DynamicObject registerIntent(Long archiveId, String archiveType, String opType,
			Long billId, String billType, String billNo) {
		// 1. 幂等：已存在则直接返回（同一档案+同一单据不重复登记）
		DynamicObject existing = BusinessDataServiceHelper.loadSingle(
				"eafc_archive_intent", "id",
				new QFilter[]{
						new QFilter("eafc_archiveid", QCP.equals, archiveId),
						new QFilter("eafc_archive_type", QCP.equals, archiveType),
						new QFilter("eafc_applybillid", QCP.equals, billId)
				}
		);
		// The existing record is returned as loaded, with only its id, so a repeated call with a
		// different opType, billType or billNo leaves the first values in place.
		if (existing != null) {
			return existing;
		}
		
		// 2. 创建新意向记录
		DynamicObject intent = BusinessDataServiceHelper.newDynamicObject("eafc_archive_intent");
		intent.set("eafc_archiveid", archiveId);
		intent.set("eafc_archive_type", archiveType);
		intent.set("eafc_op_type", opType);
		// Every new intent starts in PENDING, so checkIntentConflict ignores it until
		// upgradeIntentToApproving moves it to APPROVING.
		intent.set("eafc_phase", Phase.PENDING.getValue());
		intent.set("eafc_applybillid", billId);
		intent.set("eafc_applybill_type", billType);
		intent.set("eafc_applybill_no", billNo);
		
		// 设置创建人和创建时间
		try {
			// A missing request context or a non-numeric user id throws inside this block, the
			// catch swallows it, and the record is saved without creatorid but still with
			// createtime.
			String userId = RequestContext.get().getUserId();
			if (userId != null) {
				intent.set("creatorid", Long.parseLong(userId));
			}
		} catch (Exception e) {
			// 忽略异常
		}
		intent.set("createtime", new Date());
		
		// The in-memory object built above is returned, not a reload of the saved row.
		SaveServiceHelper.save(new DynamicObject[]{intent});
		return intent;
	}
	
	/**
	 * 升级意向阶段为审批中
	 * 
	 * @param archiveId 档案ID
	 * @param archiveType 档案类型（volume/file）
	 * @param billId 意向单据ID
	 */
	public static void upgradeIntentToApproving(Long archiveId, String archiveType,
			Long billId) {
		// The record is found by the same three keys registerIntent uses, and only id and phase
		// are loaded because only the phase is written.
		DynamicObject intent = BusinessDataServiceHelper.loadSingle(
				"eafc_archive_intent", "id,eafc_phase",
				new QFilter[]{
						new QFilter("eafc_archiveid", QCP.equals, archiveId),
						new QFilter("eafc_archive_type", QCP.equals, archiveType),
						new QFilter("eafc_applybillid", QCP.equals, billId)
				}
		);
		// With no registered intent for this archive and bill, the upgrade does nothing, so
		// registerIntent must run first.
		if (intent == null) {
			return;
		}
		intent.set("eafc_phase", Phase.APPROVING.getValue());
		SaveServiceHelper.update(new DynamicObject[]{intent});
	}
	
	// ==================== 意向撤回(删除) ====================
	
	/**
	 * 撤回意向（删除该档案在该单据下的意向登记）
	 * 
	 * @param archiveId 档案ID
	 * @param archiveType 档案类型（volume/file）
	 * @param billId 意向单据ID
	 */
	public static void unregisterIntent(Long archiveId, String archiveType, Long billId) {
		DynamicObject intent = QueryServiceHelper.queryOne(
				"eafc_archive_intent", "id",
				new QFilter[]{
						new QFilter("eafc_archiveid", QCP.equals, archiveId),
						new QFilter("eafc_archive_type", QCP.equals, archiveType),
						new QFilter("eafc_applybillid", QCP.equals, billId)
				}
		);
		if (intent != null) {
			// The lookup is read-only and the delete goes by the found id, so one matching record
			// is removed per call.
			Object intentId = intent.get("id");
			if (intentId != null) {
				DeleteServiceHelper.delete("eafc_archive_intent",
						new QFilter[]{new QFilter("id", QCP.equals, intentId)});
			}
		}
	}
	
	/**
	 * 撤回单据产生的全部意向（按单据批量删除）
	 * 
	 * <p>按 {@code eafc_applybillid=billId} 删除该单据登记的全部意向，不影响其他单据的意向。</p>
	 * 
	 * @param billId 意向单据ID
	 */
	public static void unregisterIntentsByBill(Long billId) {
		DynamicObjectCollection intents = QueryServiceHelper.query("unregisterIntentsByBill",
				"eafc_archive_intent",
				"id",
				new QFilter[]{new QFilter("eafc_applybillid", QCP.equals, billId)},
				null
		);
		// A bill with no intents returns here, and no delete is issued.
		if (intents == null || intents.isEmpty()) {
			return;
		}
		List<Object> intentIds = new ArrayList<>();
		for (DynamicObject intent : intents) {
			Object intentId = intent.get("id");
			if (intentId != null) {
				intentIds.add(intentId);
			}
		}
		// The guard skips the delete when every returned id was null, so no empty IN filter is
		// sent.
		if (!intentIds.isEmpty()) {
			DeleteServiceHelper.delete("eafc_archive_intent",
					new QFilter[]{new QFilter("id", QCP.in, intentIds.toArray())});
		}
	}
	
	// ==================== 意向降级(拒绝) ====================
	
	/**
	 * 降级意向为待处理
	 * <p>
	 * 将该单据下审批中的意向恢复为待处理。
	 * </p>
	 * 
	 * @param billId 意向单据ID
	 */
	public static void downgradeIntentToPending(Long billId) {
		// Only the bill's APPROVING intents are loaded, so its PENDING ones are untouched, and the
		// whole batch is written in one update.
		DynamicObject[] intents = BusinessDataServiceHelper.load(
				"eafc_archive_intent", "id,eafc_phase",
				new QFilter[]{
						new QFilter("eafc_applybillid", QCP.equals, billId),
						new QFilter("eafc_phase", QCP.equals, Phase.APPROVING.getValue())
				}
		);
		if (intents == null || intents.length == 0) {
			return;
		}
		for (DynamicObject intent : intents) {
			intent.set("eafc_phase", Phase.PENDING.getValue());
		}
		SaveServiceHelper.update(intents);
	}
	
	// ==================== 按档案清理意向登记 ====================
	
	/**
	 * 清理档案所有相关意向登记
	 * 
	 * @param archiveId 档案ID
	 * @param archiveType 档案类型（volume/file）
	 */
	public static void unregisterIntentsByArchive(Long archiveId, String archiveType) {
		// All intents of the archive are removed, whatever their bill or phase, using the same
		// collect-ids-then-delete pattern as unregisterIntentsByBill.
		DynamicObjectCollection intents = QueryServiceHelper.query("unregisterIntentsByArchive",
				"eafc_archive_intent",
				"id",
				new QFilter[]{
						new QFilter("eafc_archiveid", QCP.equals, archiveId),
						new QFilter("eafc_archive_type", QCP.equals, archiveType)
				},
				null
		);
		if (intents == null || intents.isEmpty()) {
			return;
		}
		List<Object> intentIds = new ArrayList<>();
		for (DynamicObject intent : intents) {
			Object intentId = intent.get("id");
			if (intentId != null) {
				intentIds.add(intentId);
			}
		}
		if (!intentIds.isEmpty()) {
			DeleteServiceHelper.delete("eafc_archive_intent",
					new QFilter[]{new QFilter("id", QCP.in, intentIds.toArray())});
		}
	}
	
	// ==================== 冲突判定 ====================
	
	/**
	 * 判定新意向是否与已有审批中意向冲突
	 * 
	 * <p>冲突规则（双向）：</p>
	 * <ul>
	 *   <li>MGMT + MGMT → 冲突</li>
	 *   <li>MGMT + USE → 冲突</li>
	 *   <li>USE + MGMT → 冲突</li>
	 *   <li>USE + USE → 不冲突</li>
	 * </ul>
	 * 
	 * @param archiveId 档案ID
	 * @param archiveType 档案类型（volume/file）
	 * @param newOpType 新意向操作类型（MGMT/USE）
	 * @param newBillId 新意向单据ID
	 * @return 冲突信息（无冲突时conflict为false）
	 */
	public static ConflictInfo checkIntentConflict(Long archiveId, String archiveType,
			String newOpType, Long newBillId) {
		// 查询该档案所有"审批中"的意向(排除自己)
		DynamicObjectCollection approvingIntents = QueryServiceHelper.query("checkIntentConflict",
				"eafc_archive_intent",
				"eafc_op_type,eafc_applybill_type,eafc_applybill_no",
				new QFilter[]{
						new QFilter("eafc_archiveid", QCP.equals, archiveId),
						new QFilter("eafc_archive_type", QCP.equals, archiveType),
						new QFilter("eafc_phase", QCP.equals, Phase.APPROVING.getValue()),
						new QFilter("eafc_applybillid", QCP.not_equals, newBillId)
				},
				null
		);
		
		// The query skips intents of newBillId itself, so a bill never conflicts with its own
		// earlier intents. An empty result means nothing else is in approval.
		if (approvingIntents == null || approvingIntents.isEmpty()) {
			return new ConflictInfo(false, null, null);
		}
		
		// The loop stops at the first conflicting row the query yields. For a new USE against
		// existing USE and MGMT rows, the MGMT row's bill type and number are returned.
		for (DynamicObject intent : approvingIntents) {
			String existingOpType = intent.getString("eafc_op_type");
			String billType = intent.getString("eafc_applybill_type");
			String billNo = intent.getString("eafc_applybill_no");
			
			// Only the MGMT and USE values are compared. A null or any other opType on either side
			// leaves isConflict false.
			boolean isConflict = false;
			
			// 冲突判定规则
			if (OpType.MGMT.getValue().equals(newOpType) && OpType.MGMT.getValue().equals(existingOpType)) {
				// MGMT + MGMT → 冲突
				isConflict = true;
			} else if (OpType.MGMT.getValue().equals(newOpType) && OpType.USE.getValue().equals(existingOpType)) {
				// MGMT + USE → 冲突
				isConflict = true;
			} else if (OpType.USE.getValue().equals(newOpType) && OpType.MGMT.getValue().equals(existingOpType)) {
				// USE + MGMT → 冲突
				isConflict = true;
			}
			// USE + USE → 不冲突
			
			if (isConflict) {
				// The conflicting bill's type and number go into the result, and archiveNum stays
				// null for the caller to fill.
				return new ConflictInfo(true, billType, billNo);
			}
		}
		
		// Every APPROVING intent found was USE against a new USE, or carried an opType outside the
		// rules.
		return new ConflictInfo(false, null, null);
	}
	
	/**
	 * 判定卷操作是否与卷及其下文件的意向冲突
	 * 
	 * <p>卷操作需要检查卷本身和卷下所有文件</p>
	 * 
	 * @param volumeId 档案卷ID
	 * @param newOpType 新意向操作类型（MGMT/USE）
	 * @param newBillId 新意向单据ID
	 * @return 冲突信息
	 */
	public static ConflictInfo checkIntentConflictForVolumeAndFiles(Long volumeId,
			String newOpType, Long newBillId) {
		// 1. 检查卷本身
		ConflictInfo volumeConflict = checkIntentConflict(volumeId, ArchiveType.VOLUME.getValue(),
				newOpType, newBillId);
		// A conflict on the volume itself is reported before any file is queried.
		if (volumeConflict.isConflict()) {
			return volumeConflict;
		}
		
		// 2. 检查卷下所有文件
		List<Long> fileIds = ArchiveMgmtStatusServiceHelper.getFileIdsInVolume(volumeId);
		if (fileIds == null || fileIds.isEmpty()) {
			// With no files, the volume's own non-conflict result is returned.
			return volumeConflict;
		}
		
		// Each file runs its own query, and the first conflicting file's bill is returned. A
		// volume with 3 files costs up to 4 queries.
		for (Long fileId : fileIds) {
			ConflictInfo fileConflict = checkIntentConflict(fileId, ArchiveType.FILE.getValue(),
					newOpType, newBillId);
			if (fileConflict.isConflict()) {
				return fileConflict;
			}
		}
		
		// Neither the volume nor any file conflicts, so the volume's non-conflict result is
		// reused.
		return volumeConflict;
	}
	
	// ==================== 查询 ====================
	
	/**
	 * 获取档案的所有意向登记记录
	 * 
	 * @param archiveId 档案ID
	 * @param archiveType 档案类型（volume/file）
	 * @return 意向记录列表
	 */
	public static DynamicObjectCollection getIntents(Long archiveId, String archiveType) {
		// Intents in every phase are returned, with no ordering.
		return QueryServiceHelper.query("getIntents",
				"eafc_archive_intent",
				"eafc_op_type,eafc_phase,eafc_applybill_type,eafc_applybill_no",
				new QFilter[]{
						new QFilter("eafc_archiveid", QCP.equals, archiveId),
						new QFilter("eafc_archive_type", QCP.equals, archiveType)
				},
				null
		);
	}
	
	/**
	 * 判断档案是否有"审批中"意向
	 * 
	 * @param archiveId 档案ID
	 * @param archiveType 档案类型（volume/file）
	 * @return true-有审批中意向，false-无审批中意向
	 */
	public static boolean hasApprovingIntent(Long archiveId, String archiveType) {
		// Any APPROVING intent counts, whichever bill it belongs to, unlike checkIntentConflict,
		// which excludes one bill.
		DynamicObject result = QueryServiceHelper.queryOne(
				"eafc_archive_intent", "id",
				new QFilter[]{
						new QFilter("eafc_archiveid", QCP.equals, archiveId),
						new QFilter("eafc_archive_type", QCP.equals, archiveType),
						new QFilter("eafc_phase", QCP.equals, Phase.APPROVING.getValue())
				}
		);
		return result != null;
	}
	
	// ==================== 内部类 ====================
	
	/**
	 * 冲突信息
	 */
	public static class ConflictInfo {
		/** 是否冲突 */
		private final boolean conflict;
		/** 冲突单据类型（ApplyBillType值） */
		private final String billType;
		/** 冲突单据类型名称（ApplyBillType名称） */
		private final String billTypeName;
		/** 冲突单号 */
		private final String billNo;
		/** 冲突档案档号（由调用方设置） */
		private String archiveNum;
		
		/**
		 * billTypeName is resolved once here from billType. For the no-conflict results built in
		 * this class, all three strings are null.
		 */
		public ConflictInfo(boolean conflict, String billType, String billNo) {
			this.conflict = conflict;
			this.billType = billType;
			// 根据 billType 解析出单据类型名称
			this.billTypeName = resolveBillTypeName(billType);
			this.billNo = billNo;
		}
		
		public boolean isConflict() {
			return conflict;
		}
		
		public String getBillType() {
			return billType;
		}
		
		/**
		 * 获取冲突单据类型名称（ApplyBillType显示名）
		 */
		public String getBillTypeName() {
			return billTypeName;
		}
		
		public String getBillNo() {
			return billNo;
		}
		
		public String getArchiveNum() {
			return archiveNum;
		}
		
		/**
		 * archiveNum is the only mutable field, and it is set after construction by whoever
		 * reports the conflict.
		 */
		public void setArchiveNum(String archiveNum) {
			this.archiveNum = archiveNum;
		}
		
		/**
		 * 根据单据类型值解析其名称（ApplyBillType.getName）
		 * 
		 * @param billTypeValue ApplyBillType值
		 * @return 单据类型名称，解析不到时返回原值
		 */
		private static String resolveBillTypeName(String billTypeValue) {
			if (billTypeValue == null) {
				return null;
			}
			// When the value matches no ApplyBillType, the raw value becomes the name, so
			// getBillTypeName then equals getBillType.
			ApplyBillType billType = EafcArchiveIntentConstant.ApplyBillType.getEnumByValue(billTypeValue);
			return billType != null ? billType.getName() : billTypeValue;
		}
	}
}
