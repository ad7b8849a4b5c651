package kd.eafc.common.servicehelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.base.EafcArchiveIntentConstant.ArchiveType;
import kd.eafc.common.constant.base.EafcArchiveMgmtStatusConstant.MgmtStatus;

/**
 * 档案实体管理状态服务帮助类
 * 
 * 借阅状态通过借阅计数（引用计数）维护
 */
public class ArchiveMgmtStatusServiceHelper {
	
	/**
	 * Each status row is keyed by archive id plus archive type, so a file and a volume with the
	 * same id keep separate records. Every lookup and delete here filters on both fields.
	 */
	private static final String ARCHIVE_STATUS_ENTITY = "eafc_archive_mgmt_status";
	
	/**
	 * 获取档案状态记录
	 * 
	 * @param archiveId 档案ID
	 * @param archiveType 档案类型：文件或卷
	 * @return 档案状态记录，不存在返回null
	 */
	public static DynamicObject getArchiveStatus(Long archiveId, String archiveType) {
		// Read-only lookup used by the query methods. It returns null when no record exists, and
		// that null is read as "archived, no management status".
		return QueryServiceHelper.queryOne(
			ARCHIVE_STATUS_ENTITY,
			"id,eafc_mgmt_status,eafc_borrow_count",
			new QFilter[]{
				new QFilter("eafc_archiveid", QCP.equals, archiveId),
				new QFilter("eafc_archive_type", QCP.equals, archiveType)
			}
		);
	}
	
	/**
	 * 加载用于写入的档案实体状态记录
	 * 
	 * @param archiveId 档案ID
	 * @param archiveType 档案类型：文件或卷
	 * @return 可写入的档案状态动态对象
	 */
	private static DynamicObject loadArchiveStatusForUpdate(Long archiveId, String archiveType) {
		// Uses the same key as getArchiveStatus, but loads an entity object that
		// SaveServiceHelper.update can write back. Writers use this one.
		return BusinessDataServiceHelper.loadSingle(
			ARCHIVE_STATUS_ENTITY,
			"id,eafc_mgmt_status,eafc_borrow_count",
			new QFilter[]{
				new QFilter("eafc_archiveid", QCP.equals, archiveId),
				new QFilter("eafc_archive_type", QCP.equals, archiveType)
			}
		);
	}
	
	/**
	 * 获取档案实体管理状态
	 * 
	 * @param archiveId 档案ID
	 * @param archiveType 档案类型：文件或卷
	 * @return 管理状态，无状态记录返回null
	 */
	public static String getMgmtStatus(Long archiveId, String archiveType) {
		DynamicObject status = getArchiveStatus(archiveId, archiveType);
		if (status == null) {
			return null;
		}
		return status.getString("eafc_mgmt_status");
	}
	
	/**
	 * 判断档案是否处于指定状态
	 * 
	 * @param archiveId 档案ID
	 * @param archiveType 档案类型：文件或卷
	 * @param statusValue 管理状态值
	 * @return true-处于指定状态，false-不处于指定状态
	 */
	public static boolean isInStatus(Long archiveId, String archiveType, String statusValue) {
		String status = getMgmtStatus(archiveId, archiveType);
		// statusValue is the receiver, so a missing record (null status) gives false. statusValue
		// itself must not be null.
		return statusValue.equals(status);
	}
	
	/**
	 * 更新档案实体管理状态
	 * 
	 * @param archiveId 档案ID
	 * @param archiveType 档案类型：文件或卷
	 * @param newStatus 新状态值
	 */
	public static void updateStatus(Long archiveId, String archiveType, String newStatus) {
		DynamicObject status = loadArchiveStatusForUpdate(archiveId, archiveType);
		
		if (status == null) {
			// 不存在则创建
			status = BusinessDataServiceHelper.newDynamicObject(ARCHIVE_STATUS_ENTITY);
			status.set("eafc_archiveid", archiveId);
			status.set("eafc_archive_type", archiveType);
			// A record created here starts at count 0, so a later decrementBorrowCount on it
			// deletes the record only when its status is BORROWED.
			status.set("eafc_borrow_count", 0);
			status.set("eafc_mgmt_status", newStatus);
			// 设置创建人和创建时间
			try {
				// Creator is set only when the context yields a numeric user id. Any failure is
				// ignored so the status record is still saved.
				String userId = RequestContext.get().getUserId();
				if (userId != null) {
					status.set("creatorid", Long.parseLong(userId));
				}
			} catch (Exception e) {
				// 忽略异常
			}
			status.set("createtime", new Date());
			SaveServiceHelper.save(new DynamicObject[]{status});
		} else {
			// Only the status changes. The existing borrow count is kept as it was.
			status.set("eafc_mgmt_status", newStatus);
			SaveServiceHelper.update(new DynamicObject[]{status});
		}
	}
	
	/**
	 * 借阅计数+1
	 * <p>
	 * 无状态记录时新建计数为1的记录，状态均写为借阅中。
	 * </p>
	 */
	public static void incrementBorrowCount(Long archiveId, String archiveType) {
		DynamicObject status = loadArchiveStatusForUpdate(archiveId, archiveType);
		
		if (status == null) {
			status = BusinessDataServiceHelper.newDynamicObject(ARCHIVE_STATUS_ENTITY);
			status.set("eafc_archiveid", archiveId);
			status.set("eafc_archive_type", archiveType);
			status.set("eafc_borrow_count", 1);
			status.set("eafc_mgmt_status", MgmtStatus.BORROWED.getValue());
			SaveServiceHelper.save(new DynamicObject[]{status});
		} else {
			// Every borrow forces the status to BORROWED, replacing any other management status.
			// Two borrows from no record give count 1, then 2.
			int count = status.getInt("eafc_borrow_count");
			status.set("eafc_borrow_count", count + 1);
			status.set("eafc_mgmt_status", MgmtStatus.BORROWED.getValue());
			SaveServiceHelper.update(new DynamicObject[]{status});
		}
	}
	
	/**
	 * 借阅计数-1
	 * <p>
	 * 引用计数为 0 且状态为借阅中时删除状态记录，管理状态恢复为空。
	 * </p>
	 */
	public static void decrementBorrowCount(Long archiveId, String archiveType) {
		DynamicObject status = loadArchiveStatusForUpdate(archiveId, archiveType);
		if (status == null) {
			return;
		}
		// A count of 2 becomes 1 and the record stays. A count of 1, or a stored 0, ends at 0 and
		// the record is deleted while its status is BORROWED; any other status is kept.
		int count = status.getInt("eafc_borrow_count");
		if (count > 0) {
			count--;
		}
		if (count == 0 && MgmtStatus.BORROWED.getValue().equals(status.getString("eafc_mgmt_status"))) {
			// 计数归零：删除状态记录，isAvailableForBorrow 将再次返回 true（可借）
			DeleteServiceHelper.delete(ARCHIVE_STATUS_ENTITY, new QFilter[]{
				new QFilter("eafc_archiveid", QCP.equals, archiveId),
				new QFilter("eafc_archive_type", QCP.equals, archiveType)
			});
		} else {
			// 计数未归零或存在其他管理状态：更新计数，记录保留
			status.set("eafc_borrow_count", count);
			// Only the count is written; the status field is left as loaded.
			SaveServiceHelper.update(new DynamicObject[]{status});
		}
	}
	
	/**
	 * 重置为已归档状态（删除状态记录）
	 * 
	 * @param archiveId 档案ID
	 * @param archiveType 档案类型：文件或卷
	 */
	public static void resetToArchived(Long archiveId, String archiveType) {
		// The delete runs only if a record exists, and it removes every row matching id and type.
		DynamicObject status = getArchiveStatus(archiveId, archiveType);
		if (status == null) {
			return;
		}
		
		// 删除状态记录
		DeleteServiceHelper.delete(ARCHIVE_STATUS_ENTITY, new QFilter[]{
			new QFilter("eafc_archiveid", QCP.equals, archiveId),
			new QFilter("eafc_archive_type", QCP.equals, archiveType)
		});
	}
	
	/**
	 * 判断档案是否可借
	 * 
	 * @param archiveId 档案ID
	 * @param archiveType 档案类型：文件或卷
	 * @return true-可借，false-不可借
	 */
	public static boolean isAvailableForBorrow(Long archiveId, String archiveType) {
		String status = getMgmtStatus(archiveId, archiveType);
		// 无状态记录或管理状态为借阅中 → 可借；其他管理状态 → 不可借
		return status == null
			|| MgmtStatus.BORROWED.getValue().equals(status);
	}
	
	/**
	 * 判断档案是否可反归档
	 * 
	 * @param archiveId 档案ID
	 * @param archiveType 档案类型：文件或卷
	 * @return true-无管理状态记录，可反归档；false-存在管理状态，不可反归档
	 */
	public static boolean canReverseArchive(Long archiveId, String archiveType) {
		String status = getMgmtStatus(archiveId, archiveType);
		// 只有无管理状态记录的才能反归档
		return status == null;
	}
	
	/**
	 * 重新计算卷状态（卷状态由文件状态统一决定）
	 * 
	 * @param volumeId 档案卷ID
	 */
	public static void recalcVolumeStatus(Long volumeId) {
		// Null or non-positive volume ids are ignored.
		if (volumeId == null || volumeId <= 0) {
			return;
		}
		
		// 1. 查询档案卷下有哪些文件
		List<Long> fileIds = getFileIdsInVolume(volumeId);
		
		// An empty volume has its record deleted rather than keeping a status from files that are
		// gone.
		if (fileIds.isEmpty()) {
			// 2. 卷下无文件, 将卷状态重置
			resetToArchived(volumeId, ArchiveType.VOLUME.getValue());
			return;
		}

		// 3. 逐个查询文件状态并聚合为卷状态
		List<String> fileStatuses = new ArrayList<>(fileIds.size());
		for (Long fileId : fileIds) {
			// One status query per file. Files without a record contribute null, which counts as
			// not destroyed.
			fileStatuses.add(getMgmtStatus(fileId, ArchiveType.FILE.getValue()));
		}
		String volumeStatus = aggregateVolumeStatus(fileStatuses);
		DynamicObject volumeRecord = getArchiveStatus(volumeId, ArchiveType.VOLUME.getValue());
		if (volumeStatus == null && volumeRecord != null && volumeRecord.getInt("eafc_borrow_count") > 0) {
			volumeStatus = MgmtStatus.BORROWED.getValue();
		}
		// null means no file carries a status that propagates and the volume has no borrow count.
		// Otherwise updateStatus keeps any borrow count already on the volume record.
		if (volumeStatus == null) {
			resetToArchived(volumeId, ArchiveType.VOLUME.getValue());
		} else {
			updateStatus(volumeId, ArchiveType.VOLUME.getValue(), volumeStatus);
		}
	}
	
	/**
	 * 批量重新计算卷状态
	 * 
	 * @param volumeIds 档案卷ID集合
	 */
	public static void batchRecalcVolumeStatus(Set<Long> volumeIds) {
		if (volumeIds == null || volumeIds.isEmpty()) {
			return;
		}
		for (Long volumeId : volumeIds) {
			recalcVolumeStatus(volumeId);
		}
	}
	
	/**
	 * 根据文件状态列表聚合卷状态
	 * <p>
	 * 规则：只要有文件是PENDING_DISPOSAL, 卷就是PENDING_DISPOSAL
	 *       只要有文件是TRANSFERRING, 卷就是TRANSFERRING
	 *       只要有文件是BACKING_UP, 卷就是BACKING_UP
	 *       只要有文件是BORROWED, 卷就是BORROWED
	 *       只有全部文件是DESTROYED时, 卷才是DESTROYED
	 *       否则卷重置为已归档(无独立记录)
	 * </p>
	 */
	private static String aggregateVolumeStatus(List<String> fileStatuses) {
		if (fileStatuses == null || fileStatuses.isEmpty()) {
			return null;
		}
		// The list is non-empty here, so the destroyed case needs every entry to be DESTROYED.
		// [DESTROYED, BORROWED] gives BORROWED, and [DESTROYED, null] gives null.
		boolean hasDestroyed = false, allDestroyed = true;
		boolean hasPendingDisposal = false;
		boolean hasTransferring = false;
		boolean hasBacking = false;
		boolean hasBorrowed = false;
		for (String status : fileStatuses) {
			if (MgmtStatus.DESTROYED.getValue().equals(status)) {
				hasDestroyed = true;
			} else {
				allDestroyed = false;
			}
			if (MgmtStatus.PENDING_DISPOSAL.getValue().equals(status)) {
				hasPendingDisposal = true;
			}
			if (MgmtStatus.TRANSFERRING.getValue().equals(status)) {
				hasTransferring = true;
			}
			if (MgmtStatus.BACKING_UP.getValue().equals(status)) {
				hasBacking = true;
			}
			if (MgmtStatus.BORROWED.getValue().equals(status)) {
				hasBorrowed = true;
			}
		}
		// 优先级：DESTROYED(全部) > PENDING_DISPOSAL > TRANSFERRING > BACKING_UP > BORROWED > null(重置)
		if (hasDestroyed && allDestroyed) {
			return MgmtStatus.DESTROYED.getValue();
		}
		if (hasPendingDisposal) {
			return MgmtStatus.PENDING_DISPOSAL.getValue();
		}
		if (hasTransferring) {
			return MgmtStatus.TRANSFERRING.getValue();
		}
		if (hasBacking) {
			return MgmtStatus.BACKING_UP.getValue();
		}
		if (hasBorrowed) {
			return MgmtStatus.BORROWED.getValue();
		}
		// Also reached when every status is null or is a value not checked above.
		return null;
	}
	
	/**
	 * 判断档案卷下所有文件是否都已归档
	 * 
	 * @param volumeId 档案卷ID
	 * @return true-所有文件都已归档，false-有文件未归档
	 */
	public static boolean isAllFilesArchived(Long volumeId) {
		List<Long> fileIds = getFileIdsInVolume(volumeId);
		
		if (fileIds.isEmpty()) {
			// Here "archived" means a file has no status record. An empty volume therefore counts
			// as all archived.
			return true;
		}
		
		// 检查所有文件是否都已归档
		for (Long fileId : fileIds) {
			String status = getMgmtStatus(fileId, ArchiveType.FILE.getValue());
			// Any non-null status, including BORROWED or DESTROYED, counts as not archived.
			if (status != null) {
				// 有文件未归档
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 获取卷下未归档的文件编号列表（最多10个）
	 * 
	 * @param volumeId 档案卷ID
	 * @return 未归档文件编号列表(档号)
	 */
	public static List<String> getNonArchivedFileNames(Long volumeId) {
		List<Long> fileIds = getFileIdsInVolume(volumeId);
		
		List<String> nonArchivedNums = new ArrayList<>();
		for (Long fileId : fileIds) {
			String status = getMgmtStatus(fileId, ArchiveType.FILE.getValue());
			if (status == null) {
				continue;
			}
			// 查询文件档号
			DynamicObject bill = QueryServiceHelper.queryOne(
				"eafc_base_bill",
				"eafc_archivenum",
				new QFilter[]{new QFilter("id", QCP.equals, fileId)}
			);
			// A file with a status but no bill row is skipped and does not count toward the limit.
			if (bill != null) {
				nonArchivedNums.add(bill.getString("eafc_archivenum"));
			}
			
			// The check runs after adding, so the list stops at exactly 10 entries.
			if (nonArchivedNums.size() >= 10) {
				break;
			}
		}
		
		return nonArchivedNums;
	}
	
	/**
	 * 获取卷内的所有文件ID列表
	 * 
	 * @param volumeId 档案卷ID
	 * @return 文件ID列表
	 */
	public static List<Long> getFileIdsInVolume(Long volumeId) {
		List<Object> pkValues = QueryServiceHelper.queryPrimaryKeys(
			"eafc_base_bill",
			new QFilter[]{new QFilter("eafc_volume_relationid", QCP.equals, volumeId)},
			null,
			-1
		);
		List<Long> fileIds = new ArrayList<>();
		// Never returns null. Keys are converted through toString, so a key whose text is not a
		// decimal number throws NumberFormatException.
		if (pkValues != null) {
			for (Object pk : pkValues) {
				fileIds.add(Long.valueOf(pk.toString()));
			}
		}
		return fileIds;
	}
}
