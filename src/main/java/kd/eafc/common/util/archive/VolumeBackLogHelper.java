/*
 * Backs up, under one batch number, a snapshot of archive volumes and the documents filed in them
 * into log entities, and reads that backup back. backVolume writes one volume log row per existing
 * volume, then backs up each volume's bills through saveBillLog. For volumes whose business number
 * is PZ it also saves voucher relation rows, then backs up the related bills, receipts and
 * invoices through saveBillLog and saveInvoiceLog. Every log row is keyed by billno = batchNum
 * plus eafc_pkid, so rerunning a batch updates rows instead of adding new ones.
 * getArcCollectionData rebuilds voucher relations from these log tables for the same batch.
 */
package kd.eafc.common.util.archive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.eafc.common.dto.archive.ArcBankDto;
import kd.eafc.common.dto.archive.ArcBaseDto;
import kd.eafc.common.dto.archive.ArcBillDto;
import kd.eafc.common.dto.archive.ArcCollectionDataDto;
import kd.eafc.common.dto.archive.ArcInvoiceDto;
import kd.eafc.common.dto.archive.ArcVoucherDto;
import kd.eafc.common.enumz.ArcBaseRelTypeEnum;
import kd.eafc.common.helper.BusRelationHelper;
import kd.eafc.common.interfaces.IDataPagerExec;
import kd.eafc.common.util.DataPagerExecHelper;
import kd.eafc.common.util.QueryUtil;

/**
 * 类描述: 卷内保存日志帮助类
 */
public class VolumeBackLogHelper {

	/**
	 * Batch number shared by every write and read in this class: it is stored as billno on volume
	 * and file log rows, as eafc_batchnum on relation rows, and used as a filter to find rows
	 * already written for this batch.
	 */
	String batchNum;
	private static final Log logger = LogFactory.getLog(VolumeBackLogHelper.class);
	/**
	 * The batch number fixes which backup this instance reads and writes, so use one instance per
	 * backup batch.
	 */
	public VolumeBackLogHelper(String batchNum){
		this.batchNum = batchNum;
	}
	/**
	 * 描述：卷内备份
	 *
	 * @param volumeIds
	 */
	public void backVolume(List<Long> volumeIds ){
		// Only used further down to query, for each volume, the bills filed in it.
		ORM orm = ORM.create();
		
		// 获取卷内对象
		try{
			// Volume ids with no eafc_volume record are absent from this map and are dropped by
			// the stream filter below, so they get no log row and their bills are not backed up.
			Map<Long,DynamicObject> volumeObjMap = QueryUtil.loadToMapById(volumeIds.toArray(), "eafc_volume", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode");
			QFilter[] qFilters = new QFilter("billno", "=", batchNum).and("eafc_pkid", "in", volumeIds).toArray();
			// Looks up volume log rows this batch already holds, by eafc_pkid. The stream then
			// reuses such a row instead of creating a second one for the same volume.
			Map<Object,DynamicObject> volumeLogMap = QueryUtil.loadToMap(qFilters, "eafc_arc_record_vol_log", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_volume_name,eafc_volume,eafc_showperiod,eafc_catalogue,eafc_org,eafc_book_type,eafc_status,eafc_status_desc,eafc_pkid,eafc_eafc_basedatafield,eafc_business,eafc_arcorg","eafc_pkid");
			// Example: volumeIds [11, 12] where 12 has no volume record and 11 already has a log
			// row in this batch gives an array with just the reused row for 11, refreshed with
			// current volume values.
			DynamicObject[] volumeLogArr = volumeIds.stream().filter(id ->  volumeObjMap.get(id) != null )
			.map(id -> {
				DynamicObject volumeObj = volumeObjMap.get(id);
				DynamicObject logObj = volumeLogMap.get(id);
				// A new row gets billno and eafc_pkid only here. A reused row already carries
				// both, since it was found by them.
				if(logObj == null){
					logObj = BusinessDataServiceHelper.newDynamicObject("eafc_arc_record_vol_log");
					logObj.set("billno",batchNum);
					logObj.set("eafc_pkid",id);
				}
				// Name, volume number, archive number and period are copied as strings, while book
				// type, organisations, base data and business are copied as referenced objects.
				// Note eafc_volume is filled from the volume's eafc_eafc_volume field.
				logObj.set("eafc_volume_name",volumeObj.getString("eafc_volume_name"));
				logObj.set("eafc_volume",volumeObj.getString("eafc_eafc_volume"));
				logObj.set("eafc_archivenum",volumeObj.getString("eafc_archivenum"));
				logObj.set("eafc_showperiod",volumeObj.getString("eafc_showperiod"));
				logObj.set("eafc_book_type",volumeObj.get("eafc_eafc_book_type"));
				logObj.set("eafc_org",volumeObj.get("eafc_org"));
				logObj.set("eafc_arcorg",volumeObj.get("eafc_arcorg"));
				logObj.set("eafc_eafc_basedatafield", volumeObj.get("eafc_eafc_basedatafield"));
				logObj.set("eafc_business", volumeObj.get("eafc_eafc_business"));
				return logObj;
			}).toArray(DynamicObject[]::new);
			// All volume rows are saved in one call before any bills are read, so the loop below
			// works on rows that already carry the volume values.
			SaveServiceHelper.save(volumeLogArr);
			// 保存每个卷内的会计档案到日志
			for (DynamicObject volumeLogObj : volumeLogArr) {
				long volumeId = volumeLogObj.getLong("eafc_pkid");
				// Read from the business reference copied in the stream above. Only the value PZ
				// leads to the relation backup further down.
				String businessNum = volumeLogObj.getString("eafc_business.number");
				List<Long> billIds;
				// Lists the bills whose eafc_volume_relationid points to this volume, ordered by
				// serial number within the volume. Only their ids are kept, and try-with-resources
				// closes the DataSet even if reading a row fails.
				try (DataSet curDataSet = orm.queryDataSet(this.getClass().getName(), "eafc_base_bill", "id,eafc_file_code",
						new QFilter("eafc_volume_relationid", "=", volumeId).toArray(),
						"eafc_volume_serial_no asc");){
					// 收集卷内文件ID
					billIds = new ArrayList<>();
					for (Row row : curDataSet) {
						billIds.add(row.getLong("id"));
					}
				}

				// Backs up the volume's own bills first. This runs for every business type, not
				// only PZ.
				this.saveBillLog(billIds);
				// 保存关联的关系信息
				if("PZ".equals(businessNum)){
					// 保存凭证关联关系
					ArcCollectionDataDto arcCollectionData = BusRelationHelper.getArcCollectionData(billIds, "PZ",  false, true);
					List<ArcBaseDto> flagBaseDtoList = arcCollectionData.getFlagBaseDtoList();
					// Sets gather the ids reached through relations, so an id linked from several
					// vouchers or bills is backed up only once.
					Set<Long> relInvoiceId = new HashSet<>();
					Set<Long> relBillId = new HashSet<>();
					// 凭证-发票关系
					List<DynamicObject> pzFpList = flagBaseDtoList.stream()
					.filter(item -> item.getRelEnum() == ArcBaseRelTypeEnum.PZ_FP)
					.filter(ArcCollectionDataDto.customDistinct())
					.map(item ->{
						DynamicObject obj = BusinessDataServiceHelper.newDynamicObject("eafc_voucher_inv_log");
						obj.set("eafc_invoiceid", item.getId());
						obj.set("eafc_voucherid", item.getPid());
						obj.set("eafc_batchnum", batchNum);
						relInvoiceId.add(item.getId());
						return obj;
					} ).collect(Collectors.toList());
					// One save call per relation type. The stream has already run, so relInvoiceId
					// is filled even when the saved list is empty.
					SaveServiceHelper.save(pzFpList.toArray(new DynamicObject[pzFpList.size()]));
					// 凭证-回单关系
					List<DynamicObject> pzHdDtoList = flagBaseDtoList.stream()
					.filter(item -> item.getRelEnum() == ArcBaseRelTypeEnum.PZ_HD)
					.filter(ArcCollectionDataDto.customDistinct())
					.map(item ->{
						DynamicObject obj = BusinessDataServiceHelper.newDynamicObject("eafc_voucher_bank_log");
						obj.set("eafc_bankreceiptid", item.getId());
						obj.set("eafc_voucherid", item.getPid());
						obj.set("eafc_batchnum", batchNum);
						// Bank receipt ids go into relBillId together with the voucher-bill
						// targets, so receipts are backed up through saveBillLog from
						// eafc_base_bill.
						relBillId.add(item.getId());
						return obj;
					}).collect(Collectors.toList());
					SaveServiceHelper.save(pzHdDtoList.toArray(new DynamicObject[pzHdDtoList.size()]));
					// 凭证-单据关系
					List<DynamicObject> pzDyDtoList = flagBaseDtoList.stream()
					.filter(item -> item.getRelEnum() == ArcBaseRelTypeEnum.PZ_DY)
					.filter(ArcCollectionDataDto.customDistinct())
					.map(item ->{
						DynamicObject obj = BusinessDataServiceHelper.newDynamicObject("eafc_voucher_bill_log");
						obj.set("eafc_billid", item.getId());
						obj.set("eafc_voucherid", item.getPid());
						obj.set("eafc_batchnum", batchNum);
						relBillId.add(item.getId());
						return obj;
					}).collect(Collectors.toList());
					SaveServiceHelper.save(pzDyDtoList.toArray(new DynamicObject[pzDyDtoList.size()]));
					// 单据-发票关系
					List<DynamicObject> dyFpDtoList = flagBaseDtoList.stream()
					.filter(item -> item.getRelEnum() == ArcBaseRelTypeEnum.DY_FP)
					.filter(ArcCollectionDataDto.customDistinct())
					.map(item ->{
						// Here the source is a bill, not a voucher. eafc_billid holds
						// item.getPid(), and the invoice id joins the same set as the
						// voucher-invoice targets.
						DynamicObject obj = BusinessDataServiceHelper.newDynamicObject("eafc_bill_invoice_log");
						obj.set("eafc_invoiceid", item.getId());
						obj.set("eafc_billid", item.getPid());
						obj.set("eafc_batchnum", batchNum);
						relInvoiceId.add(item.getId());
						return obj;
					}).collect(Collectors.toList());
					SaveServiceHelper.save(dyFpDtoList.toArray(new DynamicObject[dyFpDtoList.size()]));

					// Runs after all relation rows are saved. For example, an invoice linked both
					// to a voucher (PZ_FP) and to one of its bills (DY_FP) sits once in
					// relInvoiceId and gets one log row.
					this.saveBillLog(new ArrayList<>(relBillId));
					this.saveInvoiceLog(new ArrayList<>(relInvoiceId));
				}
			}
		} catch (Exception e) {
			// Logs the failure and rethrows it unchanged. Rows saved before the failure are not
			// removed here.
			logger.warn(e);
			throw e;
		}
	}
	/**
	 * 描述：保存文件到日志表eafc_arc_record_bil_log
	 *
	 * @param billIds
	 */
	private void saveBillLog(List<Long> billIds) {

		// Loads and writes through the pager with a page size of 5000, so each page becomes one
		// bulk load and at most two save calls.
		DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(billIds, 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
            	// Reloads the full bill records for this page. Ids missing from eafc_base_bill
            	// produce no entry and so get no log row.
            	DynamicObject[] billObjs = BusinessDataServiceHelper.load("eafc_base_bill", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status",
								new QFilter("id", "in", pageList).toArray());
            	// Finds this batch's existing file log rows for the page, looked up by eafc_pkid,
            	// so that rerunning a batch updates them.
            	QFilter[] qFilters =  new QFilter("billno", "=", batchNum).and("eafc_pkid", "in", pageList).toArray();
        		Map<Object,DynamicObject> fileLogMap = QueryUtil.loadToMap(qFilters, "eafc_arc_record_bil_log", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_catalogue,eafc_org,eafc_book_type,eafc_status_desc,eafc_code,eafc_file_sign,eafc_status,eafc_pkid,eafc_rel_volume_id,eafc_volume_serial_no,eafc_basedatafield,eafc_business,eafc_period,eafc_storage_period,eafc_entity_status,eafc_encrypt_type,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_source_system,eafc_open_log,eafc_arcorg","eafc_pkid");
        		logger.info("保存记录 处理 ids:"+pageList.toString());
        		List<DynamicObject> billArrSave = new ArrayList<>();
        		List<DynamicObject> billArrUpdate = new ArrayList<>();
        		for (DynamicObject billObj : billObjs) {
        			long id = billObj.getLong("id");
        			
        				// Upsert split: new rows go to billArrSave, reused rows to billArrUpdate.
        				// Both receive the same field copies below.
        				DynamicObject logObj = fileLogMap.get(id);
        				if(logObj == null){
            				logObj = BusinessDataServiceHelper.newDynamicObject("eafc_arc_record_bil_log");
            				logObj.set("billno",batchNum);
            				logObj.set("eafc_pkid",id);
            				billArrSave.add(logObj);
            			}else{
            				billArrUpdate.add(logObj);
            			}
        				// Traces the page count per bill.
        				logger.info("保存记录 id:"+id+" , 数据: PAGECOUNT = "+billObj.get("eafc_pagecount"));
        				logObj.set("eafc_archivenum", billObj.getString("eafc_archivenum"));
                		logObj.set("eafc_code", billObj.getString("eafc_file_code"));
                		logObj.set("eafc_file_sign", billObj.getString("eafc_file_sign"));
                		logObj.set("eafc_volume_serial_no", billObj.get("eafc_volume_serial_no"));
                		logObj.set("eafc_rel_volume_id", billObj.get("eafc_volume_relationid"));
                		logObj.set("eafc_period", billObj.get("eafc_period"));
                		logObj.set("eafc_storage_period", billObj.getString("eafc_storage_period"));
                		logObj.set("eafc_entity_status", billObj.getString("eafc_entity_status"));
                		logObj.set("eafc_encrypt_type", billObj.getString("eafc_encrypt_type"));
                		logObj.set("eafc_filecount", billObj.get("eafc_filecount"));
                		logObj.set("eafc_pagecount", billObj.get("eafc_pagecount"));
                		logObj.set("eafc_duty_user", billObj.get("eafc_duty_user"));
                		logObj.set("eafc_source_system", billObj.get("eafc_source_system"));
                		logObj.set("eafc_open_log", billObj.get("eafc_open_log"));
                		// Book type, organisations, base data and business are copied as
                		// referenced objects. The fields above them are copied as strings or raw
                		// values.
                		logObj.set("eafc_book_type", billObj.getDynamicObject("eafc_book_type"));
                		logObj.set("eafc_org", billObj.getDynamicObject("org"));
                		logObj.set("eafc_arcorg", billObj.getDynamicObject("eafc_arcorg"));
                		logObj.set("eafc_basedatafield", billObj.getDynamicObject("eafc_basedatafield"));
                		logObj.set("eafc_business", billObj.getDynamicObject("eafc_business"));
				}
        		// Empty lists are skipped, so a page where every bill is new (or every bill
        		// already logged) makes only one save call.
        		if(!CollectionUtils.isEmpty(billArrSave)){
        			SaveServiceHelper.save(billArrSave.toArray(new DynamicObject[0]));
        		}
        		if(!CollectionUtils.isEmpty(billArrUpdate)){
        			SaveServiceHelper.save(billArrUpdate.toArray(new DynamicObject[0]));
        		}
            }
        });
	}
	
	/**
	 * 描述：获取凭证对象的单据、回单、发票、单据对应的发票的关系
	 *
	 * @param voucherIds 凭证ID
	 * @param businessType 业务类型
	 * @param isFlag 是否入编关系
	 * @return ArcCollectionDataDto
	 */
	public ArcCollectionDataDto getArcCollectionData(List<Long> voucherIds,String businessType, boolean isFlag) {

		// Holds what this method gathers. The callback below adds to it page by page, and it is
		// returned once every page is done.
		ArcCollectionDataDto colDataDto = new ArcCollectionDataDto(batchNum,businessType,isFlag);

        DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(voucherIds, 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList,Map<String, Object> params, int start, int end) {
            	// Reads back only the voucher file log rows of this batch whose business number
            	// equals businessType. Voucher ids never backed up under this batch add no voucher
            	// entry, but their relation rows are still read below.
            	QFilter qfVoucher = new QFilter("eafc_pkid", "in", pageList).and("billno", "=", batchNum).and("eafc_business.number", "=", businessType);
                DynamicObjectCollection queryVouchers = QueryServiceHelper.query("eafc_arc_record_bil_log",
                        "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_catalogue,eafc_org,eafc_book_type,eafc_status_desc,eafc_code,eafc_file_sign,eafc_status,eafc_pkid,eafc_rel_volume_id,eafc_volume_serial_no,eafc_basedatafield,eafc_business,eafc_period,eafc_storage_period,eafc_entity_status,eafc_encrypt_type,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_source_system,eafc_open_log,eafc_arcorg",
                        qfVoucher.toArray(), "eafc_volume_serial_no desc");
                // Vouchers are added in descending serial number within each page.
                for (DynamicObject query : queryVouchers) {
                    colDataDto.addVoucher(new ArcVoucherDto(query.getLong("eafc_pkid"), query));
                }
                // 查询凭证下单据和凭证-单据-发票关系
                List<Long> billIds = new ArrayList<>();
                // Reads the voucher-bill rows saved by backVolume. Note that this filter does not
                // restrict them by batch number.
                try (DataSet dataSet = QueryServiceHelper.queryDataSet(VolumeBackLogHelper.class.getName(),
                        "eafc_voucher_bill_log", "eafc_billid,eafc_voucherid", 
                        new QFilter("eafc_voucherid", "in", pageList).and("eafc_billid", "is not null", 0L).toArray(), null);) {
                    dataSet.forEach(item -> {
                        Long id = item.getLong("eafc_billid");
                        Long pid = item.getLong("eafc_voucherid");
                        billIds.add(id);
                        // When isFlag is true, each relation becomes a typed ArcBaseDto (voucher
                        // id, target id) in the flag list. Otherwise it is added to the list for
                        // its kind. The same split repeats for receipts and invoices.
                        if (isFlag) {
                            ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                            baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_DY);
                            colDataDto.addFlagBaseDto(baseDto);
                        } else {
                            ArcBillDto billDto = new ArcBillDto(pid, id, null);
                            colDataDto.addBillInVoucher(billDto);
                        }
                    });
                }
                
                // 凭证-回单关系
                try (DataSet dataSet = QueryServiceHelper.queryDataSet(VolumeBackLogHelper.class.getName(),
                        "eafc_voucher_bank_log", "eafc_bankreceiptid,eafc_voucherid", 
                        new QFilter("eafc_voucherid", "in", pageList).and("eafc_bankreceiptid", "is not null", 0L).toArray(), null);) {
                    // Voucher to bank receipt rows, handled like the bill rows but not added to
                    // billIds.
                    dataSet.forEach(item -> {
                        Long id = item.getLong("eafc_bankreceiptid");
                        Long pid = item.getLong("eafc_voucherid");
                        if (isFlag) {
                            ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                            baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_HD);
                            colDataDto.addFlagBaseDto(baseDto);
                        } else {
                            ArcBankDto dto = new ArcBankDto(pid, id, null);
                            colDataDto.addBankInVoucher(dto);
                        }
                    });
                }
                // 查询凭证-发票关系
                try (DataSet dataSet = QueryServiceHelper.queryDataSet(VolumeBackLogHelper.class.getName(),
                        "eafc_voucher_inv_log", "eafc_invoiceid,eafc_voucherid", 
                        new QFilter("eafc_voucherid", "in", pageList).and("eafc_invoiceid", "is not null", 0L).toArray(), null);) {
                    // Voucher to invoice rows. In both branches the voucher is the parent id.
                    dataSet.forEach(item -> {
                        Long id = item.getLong("eafc_invoiceid");
                        Long pid = item.getLong("eafc_voucherid");
                        if (isFlag) {
                            ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                            baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_FP);
                            colDataDto.addFlagBaseDto(baseDto);
                        } else {
                            ArcInvoiceDto dto = new ArcInvoiceDto(pid, id, null);
                            colDataDto.addInvoiceInVoucher(dto);
                        }
                    });
                }
                // This returns only from the current page's callback. The other pages still run,
                // and this page just has no bills to look up invoices for.
                if (billIds.isEmpty()) {
                    return;
                }
                // 查询单据-发票关系
                try (DataSet dataSet = QueryServiceHelper.queryDataSet(VolumeBackLogHelper.class.getName(),
                        "eafc_bill_invoice_log", "eafc_invoiceid,eafc_billid", 
                        new QFilter("eafc_billid", "in", billIds).and("eafc_invoiceid", "is not null", 0L).toArray(), null);) {
                    // The parent here is the bill, so with isFlag false these invoices go into
                    // addInvoiceInBill rather than under the voucher.
                    dataSet.forEach(item -> {
                    	Long id = item.getLong("eafc_invoiceid");
                        Long pid = item.getLong("eafc_billid");
                        if (isFlag) {
                            ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                            baseDto.setRelEnum(ArcBaseRelTypeEnum.DY_FP);
                            colDataDto.addFlagBaseDto(baseDto);
                        } else {
                            ArcInvoiceDto dto = new ArcInvoiceDto(pid, id, null);
                            colDataDto.addInvoiceInBill(dto);
                        }
                    });
                }
            }
        });

		// With an empty voucherIds list no page queries anything, and an empty collection built
		// from batchNum, businessType and isFlag is returned.
		return colDataDto;
	}
	
	/**
	 * 描述：保存发票到日志表eafc_arc_record_bil_log
	 *
	 * @param invoiceIds
	 */
	private void saveInvoiceLog(List<Long> invoiceIds) {
		// Same paging and upsert flow as saveBillLog, but it reads from eafc_invoice. The rows
		// still go to the shared eafc_arc_record_bil_log entity.
		DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(invoiceIds, 5000, new HashMap<>());
	    execHelper.execProvidePager(new IDataPagerExec<Long>() {
	    	@Override
	        public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
	    		//1.查询数据
                DynamicObject[] billObjs = BusinessDataServiceHelper.load("eafc_invoice", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,serial_no,invoice_code,invoice_no,invoice_date,invoice_status,invoice_amount,total_tax_amount,total_amount,saler_name,saler_tax_no,buyer_name,buyer_tax_no,authenticate_flag,authenticate_time,select_time,tax_period,effective_tax_amount,deduction_purpose,transport_deduction,deduction_flag,manage_status,check_status,check_time,check_result,check_times,expense_status,expense_num,vouch_no,original_state,original_time,tenant_no,resource,invoice_info,invoice_type,tax_org,org,main_goods_name,company_seal,source_area,dest_area,remark,preset_deduction_purpose,receiver,project,cancel_select_type,not_deductible_type,international_flag,audit_result,file_name,download_url,snapshot_url,eafc_org,eafc_book_type,eafc_file_sign,eafc_file_code,eafc_doc_filefd,open_xbrl,receive_xbrl,eafc_basedatafield,eafc_business,eafc_delete,eafc_open_log,eafc_storage_period,eafc_encrypt_type,eafc_entity_status,eafc_pagecount,eafc_subjectword,eafc_duty_user,eafc_rotation_angle,eafc_region,eafc_pixel,eafc_import_format,eafc_archive_user,eafc_archive_time,eafc_register_time,eafc_register,eafc_data_stauts,eafc_check_result,eafc_check_status,eafc_inspect_detail,eafc_inspect_status,eafc_remove_symbol,eafc_remove_reason,eafc_source_system,eafc_sign_status,eafc_box,eafc_box_no,eafc_box_status,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,eafc_source_in_out,eafc_tax_pdf_url,eafc_tax_ofd_url,eafc_tax_xml_url,eafc_isrel_voucher,eafc_file_source,fpy_file_label,fpy_rel_archiveent,eafc_archivenum",
								new QFilter("id", "in", pageList).toArray());
            	// Existing rows are matched only by batch and eafc_pkid. A row already written for
            	// a bill with the same id in this batch would therefore be reused here.
            	QFilter[] qFilters =  new QFilter("billno", "=", batchNum).and("eafc_pkid", "in", pageList).toArray();
        		Map<Object,DynamicObject> fileLogMap = QueryUtil.loadToMap(qFilters, "eafc_arc_record_bil_log", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_catalogue,eafc_org,eafc_book_type,eafc_status_desc,eafc_code,eafc_file_sign,eafc_status,eafc_pkid,eafc_rel_volume_id,eafc_volume_serial_no,eafc_basedatafield,eafc_business,eafc_period,eafc_storage_period,eafc_entity_status,eafc_encrypt_type,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_source_system,eafc_open_log,eafc_arcorg","eafc_pkid");
        		List<DynamicObject> billArrSave = new ArrayList<>();
        		List<DynamicObject> billArrUpdate = new ArrayList<>();
        		// Invoice ids missing from eafc_invoice are skipped. The loop does not log per id,
        		// unlike the bill variant.
        		for (DynamicObject billObj : billObjs) {
        			long id = billObj.getLong("id");
        				DynamicObject logObj = fileLogMap.get(id);
        				if(logObj == null){
            				logObj = BusinessDataServiceHelper.newDynamicObject("eafc_arc_record_bil_log");
            				logObj.set("billno",batchNum);
            				logObj.set("eafc_pkid",id);
            				billArrSave.add(logObj);
            			}else{
            				billArrUpdate.add(logObj);
            			}
        				// Only codes, entity status, source system and the five references are
        				// copied. Fields such as period, counts and serial number are left unset
        				// on new rows and untouched on reused ones.
        				logObj.set("eafc_code", billObj.getString("eafc_file_code"));
                		logObj.set("eafc_file_sign", billObj.getString("eafc_file_sign"));
                		logObj.set("eafc_entity_status", billObj.getString("eafc_entity_status"));
                		logObj.set("eafc_source_system", billObj.get("eafc_source_system"));
                		// References are copied with get rather than getDynamicObject, and the
                		// organisation comes from the invoice's org field, not eafc_org.
                		logObj.set("eafc_book_type", billObj.get("eafc_book_type"));
                		logObj.set("eafc_org", billObj.get("org"));
                		logObj.set("eafc_arcorg", billObj.get("eafc_arcorg"));
                		logObj.set("eafc_basedatafield", billObj.get("eafc_basedatafield"));
                		logObj.set("eafc_business", billObj.get("eafc_business"));
				}
        		// New and reused rows are saved in separate calls, and empty lists are skipped, as
        		// in saveBillLog.
        		if(!CollectionUtils.isEmpty(billArrSave)){
        			SaveServiceHelper.save(billArrSave.toArray(new DynamicObject[0]));
        		}
        		if(!CollectionUtils.isEmpty(billArrUpdate)){
        			SaveServiceHelper.save(billArrUpdate.toArray(new DynamicObject[0]));
        		}
	    	}
	    	
	    });
	}
}
