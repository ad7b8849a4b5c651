/*
 * Gathers the links between vouchers, bills, bank receipts, invoices and custom business records,
 * and keeps each record's has-voucher flag in step with those links. The readers split the input
 * IDs into pages and load the main records for each page. They then run raw SQL over the link
 * tables, with that page's IDs inlined as an "(id,id,...)" list, and add what they find to one
 * ArcCollectionDataDto: bare flag DTOs when isFlag is set, typed DTOs otherwise. setBillRelation
 * is the shared bill-level step, which also walks up parent bills. syncVoucherRelStatus writes
 * back: it finds the vouchers reachable from the given records, expands them through
 * getArcCollectionData, sets eafc_isrel_voucher to true on what they reach and sets it to false on
 * the rest.
 */
package kd.eafc.common.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.dto.archive.ArcBankDto;
import kd.eafc.common.dto.archive.ArcBaseDto;
import kd.eafc.common.dto.archive.ArcBillDto;
import kd.eafc.common.dto.archive.ArcCollectionDataDto;
import kd.eafc.common.dto.archive.ArcCustomBusDto;
import kd.eafc.common.dto.archive.ArcInvoiceDto;
import kd.eafc.common.dto.archive.ArcUpperBillDto;
import kd.eafc.common.dto.archive.ArcVoucherDto;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.enumz.ArcBaseRelTypeEnum;
import kd.eafc.common.interfaces.IDataPagerExec;
import kd.eafc.common.util.DataPagerExecHelper;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.VolumeUtil;
import kd.eafc.common.util.archive.ArchiveUtil;

/**
 * 业务关系处理帮助类
 */
public class BusRelationHelper {

    /**
     * Shared logger; the two reverse-lookup methods use it to write a warning when they catch an
     * exception, and then they return whatever they collected.
     */
    private static final Log logger = LogFactory.getLog(BusRelationHelper.class);

    /**
     * 按条件获取业务关系数据集合
     *
     * @param dataIds    业务数据ID集合
     * @param businessType    业务类型
     * @param isNoContainDel    是否需要排除已删除的单据
     * @param isFlag    是否不需要查询数据实体，只需要获取标识（有/无）
     * @return    依据ID集合查询出来的数据
     */
    public static ArcCollectionDataDto getArcCollectionData(List<Long> dataIds, String businessType, boolean isNoContainDel, boolean isFlag) {
        // The result object is created once and every page's callback adds to it, so all pages end
        // up in the same DTO. isFlag is stored here and is also read in each query below to choose
        // between flag DTOs and typed DTOs.
        ArcCollectionDataDto colDataDto = new ArcCollectionDataDto(businessType, isFlag);

        // The IDs are handed to the pager with a page size of 5000; pageProvideList below receives
        // each page as pageList, so every inlined SQL list holds at most one page of IDs.
        DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(dataIds, 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                // Holds the voucher IDs actually loaded for this page, as strings so they can be
                // joined into the SQL "in" list. IDs missing from the table or filtered out never
                // get here, so links are only read for records that passed the filter.
                Set<String> queryVouIds = new HashSet<>();
                // Only rows whose business type number equals businessType are returned; an ID of
                // another type in dataIds is dropped silently.
                QFilter qfVoucher = new QFilter("id", "in", pageList).and("eafc_business.number", "=", businessType);
                // When isNoContainDel is set, rows whose data status is VAR_9 are excluded as
                // well.
                if (isNoContainDel) {
                    qfVoucher.and("eafc_data_stauts", "!=", EafcBaseBillConstant.DataStauts.VAR_9.getValue());
                }
                // Reads the base-bill rows with a fixed field list, sorted by volume serial number
                // in descending order. Each row is kept whole inside its ArcVoucherDto.
                DynamicObjectCollection queryVouchers = QueryServiceHelper.query("eafc_base_bill"
                        , "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status"
                        , qfVoucher.toArray(), "eafc_volume_serial_no desc");

                // Route key of the base-bill entity; every raw DB.query below runs against this
                // route.
                String routeKey = EafcBaseBillConstant.DT.getDBRouteKey();
                for (int i = 0; i < queryVouchers.size(); i++) {
                    DynamicObject query = queryVouchers.get(i);
                    // Every loaded row becomes a voucher DTO tagged with the requested
                    // businessType, since the filter already limited the rows to that type.
                    ArcVoucherDto voucherDto = new ArcVoucherDto(query.getLong("id"), query);
                    voucherDto.setBusinessType(businessType);
                    colDataDto.addVoucher(voucherDto);
                    queryVouIds.add(query.getLong("id")+"");
                }
                // Links are expanded only for voucher pages ("PZ") that loaded at least one row.
                // For any other type, or when nothing matched, the DTO holds only the main rows.
                // The empty check also keeps "()" out of the SQL.
                if("PZ".equals(businessType) && !queryVouIds.isEmpty()) {
                    // For IDs 11, 12 and 13 this builds "(11,12,13)", in HashSet order, and the
                    // string is concatenated into each statement below.
                    String voucherIdStr = "("+ String.join(",", queryVouIds) + ")";
                    // 查询凭证关联的单据
                    Set<String> billIds = new HashSet<>();
                    // Reads the voucher-to-bill links. The left join plus "bb.fid is not null"
                    // keeps only links whose bill still exists in the base-bill table.
                    DB.query(new DBRoute(routeKey), "select vb.fk_eafc_voucher_id,vb.fk_eafc_bill_id from tk_eafc_vou"
                                    + "cher_bill vb left join tk_eafc_base_bill bb on vb.fk_eafc_bill_id = bb.fid w"
                                    + "here vb.fk_eafc_voucher_id in " + voucherIdStr + " and bb.fid is not null"
                            , new Object[0], rs->{
                                // Each row is one link, so a voucher with three bills yields three
                                // DTOs.
                                while(rs.next()) {
                                    Long id = rs.getLong("fk_eafc_bill_id");
                                    Long pid = rs.getLong("fk_eafc_voucher_id");
                                    // The bill IDs collected here only decide whether the
                                    // bill-level queries further down run. Those queries find the
                                    // bills again through a subquery and do not use this set.
                                    billIds.add(id+"");
                                    // With isFlag, a link becomes a bare ArcBaseDto tagged PZ_DY,
                                    // with the voucher as parent, the bill as child and no data
                                    // object. Without isFlag, it becomes an ArcBillDto placed
                                    // under the voucher.
                                    if(isFlag) {
                                        ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                                        baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_DY);
                                        baseDto.setBusinessType("DY");
                                        colDataDto.addFlagBaseDto(baseDto);
                                    }else{
                                        ArcBillDto billDto = new ArcBillDto(pid, id, null);
                                        billDto.setBusinessType("DY");
                                        colDataDto.addBillInVoucher(billDto);
                                    }
                                }
                                return true;
                            });
                    // 判断主记录是否有自定义业务类型
                    DB.query(new DBRoute(routeKey), "select rel.fk_fpy_parent_pk,rel.fk_fpy_child_pk,"
                                    + "bt.fnumber as busnum from tk_fpy_business_relation rel "
                                    + "left join tk_fpy_custom_catebus cus on rel.fk_fpy_child_pk = "
                                    + "cus.fid left join tk_eafc_business_type bt on "
                                    + "cus.fk_eafc_business = bt.fid where rel.fk_fpy_parent_pk in "
                                    + voucherIdStr + " and cus.fid is not null"
                                    , new Object[0], rs->{
                                while(rs.next()) {
                                    Long id = rs.getLong("fk_fpy_child_pk");
                                    Long pid = rs.getLong("fk_fpy_parent_pk");
                                    // Each custom DTO takes its type number from its own row; if
                                    // the join to the business type finds nothing, JDBC returns
                                    // null here.
                                    String busnum = rs.getString("busnum");
                                    if(isFlag) {
                                        ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                                        baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_CUS);
                                        baseDto.setBusinessType(busnum);
                                        colDataDto.addFlagBaseDto(baseDto);
                                    }else{
                                        ArcCustomBusDto dto = new ArcCustomBusDto(pid, id, null);
                                        dto.setBusinessType(busnum);
                                        colDataDto.addCustomBusInVoucher(dto);
                                    }
                                }
                                return true;
                            });
                    // 查询凭证关联的银行记录
                    DB.query(new DBRoute(routeKey), "select vb.fk_eafc_voucherid,vb.fk_eafc_bank_receipt_id from "
                                    + "tk_eafc_voucher_bank vb left join tk_eafc_base_bill bb on vb.fk_"
                                    + "eafc_bank_receipt_id = bb.fid where vb.fk_eafc_voucherid in "
                                    + voucherIdStr + " and bb.fid is not null"
                            , new Object[0], rs->{
                                while(rs.next()) {
                                    Long id = rs.getLong("fk_eafc_bank_receipt_id");
                                    Long pid = rs.getLong("fk_eafc_voucherid");
                                    if(isFlag) {
                                        ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                                        baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_HD);
                                        baseDto.setBusinessType("HD");
                                        colDataDto.addFlagBaseDto(baseDto);
                                    }else{
                                        ArcBankDto dto = new ArcBankDto(pid, id, null);
                                        dto.setBusinessType("HD");
                                        colDataDto.addBankInVoucher(dto);
                                    }
                                }
                                return true;
                            });
                    // 查询凭证关联的发票
                    DB.query(new DBRoute(routeKey), "select vb.fk_eafc_voucher_id,vb.fk_eafc_invoice_id from"
                                    + " tk_eafc_voucher_invoice vb left join t_eafc_invoice iv on "
                                    + "vb.fk_eafc_invoice_id = iv.fid where vb.fk_eafc_voucher_id in"
                                    + " " + voucherIdStr + " and iv.fid is not null"
                            , new Object[0],rs->{
                                while(rs.next()) {
                                    Long id = rs.getLong("fk_eafc_invoice_id");
                                    Long pid = rs.getLong("fk_eafc_voucher_id");
                                    if(isFlag) {
                                        ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                                        baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_FP);
                                        baseDto.setBusinessType("FP");
                                        colDataDto.addFlagBaseDto(baseDto);
                                    }else{
                                        ArcInvoiceDto dto = new ArcInvoiceDto(pid, id, null);
                                        dto.setBusinessType("FP");
                                        colDataDto.addInvoiceInVoucher(dto);
                                    }
                                }
                                return true;
                            });

                    // The second-level links (bill to invoice and bill to bank) are read only when
                    // at least one voucher-to-bill link was found.
                    if(!billIds.isEmpty()) {
                        // 查询单据关联的发票
                        String billSubQuery = "(SELECT vb2.fk_eafc_bill_id FROM tk_eafc_voucher_bill vb2 " +
                                "INNER JOIN tk_eafc_base_bill bb2 ON vb2.fk_eafc_bill_id = bb2.fid " +
                                "WHERE vb2.fk_eafc_voucher_id IN " + voucherIdStr + ")";
                        DB.query(new DBRoute(routeKey), "select vb.fk_eafc_bill_id,vb.fk_eafc_invoice_id from "
                                        + "tk_eafc_bill_invoice vb left join t_eafc_invoice iv on vb.fk_eafc"
                                        + "_invoice_id = iv.fid where vb.fk_eafc_bill_id in "
                                        + billSubQuery + " and iv.fid is not null"
                                , new Object[0], rs->{
                                    while(rs.next()) {
                                        Long id = rs.getLong("fk_eafc_invoice_id");
                                        Long pid = rs.getLong("fk_eafc_bill_id");
                                        if(isFlag) {
                                            ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                                            // Bill-level flags use DY_FP and DY_HD with the bill
                                            // as parent, so they can be told apart from the
                                            // voucher-level PZ_FP and PZ_HD flags.
                                            baseDto.setRelEnum(ArcBaseRelTypeEnum.DY_FP);
                                            baseDto.setBusinessType("FP");
                                            colDataDto.addFlagBaseDto(baseDto);
                                        }else {
                                            ArcInvoiceDto dto = new ArcInvoiceDto(pid, id, null);
                                            dto.setBusinessType("FP");
                                            // The invoice DTO records the bill as its parent; the
                                            // voucher is not stored on it.
                                            colDataDto.addInvoiceInBill(dto);
                                        }
                                    }
                                    return true;
                                });

                        // 查询单据关联的银行记录
                        DB.query(new DBRoute(routeKey), "select vb.fk_eafc_billid,vb.fk_eafc_bank_receipt_id from"
                                        + " tk_eafc_bill_bank vb left join tk_eafc_base_bill iv on vb.fk_eafc_"
                                        + "bank_receipt_id = iv.fid where vb.fk_eafc_billid in "
                                        + billSubQuery + " and iv.fid is not null"
                                , new Object[0], rs->{
                                    while(rs.next()) {
                                        Long id = rs.getLong("fk_eafc_bank_receipt_id");
                                        Long pid = rs.getLong("fk_eafc_billid");
                                        if(isFlag) {
                                            ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                                            baseDto.setRelEnum(ArcBaseRelTypeEnum.DY_HD);
                                            baseDto.setBusinessType("HD");
                                            colDataDto.addFlagBaseDto(baseDto);
                                        }else{
                                            ArcBankDto dto = new ArcBankDto(pid, id, null);
                                            dto.setBusinessType("HD");
                                            colDataDto.addBankInBill(dto);
                                        }
                                    }
                                    return true;
                                });

                    }
                }
            }
        });

        // Returns the single DTO filled across all pages; if no page loads any rows, it holds only
        // the businessType and isFlag it was built with.
        return colDataDto;
    }

    /**
     * 获取单据关联的发票、银行记录及上游单据
     *
     * @param billIds    业务数据ID集合
     * @param isNoContainDel    是否需要排除已删除的单据
     * @param isFlag    是否不需要查询数据实体，只需要获取标识（有/无）
     * @return    依据ID集合查询出来的数据
     */
    public static ArcCollectionDataDto getBillRelatedData(List<Long> billIds, boolean isNoContainDel, boolean isFlag) {
        // The collection is typed "DY" because every ID passed in is treated as a bill. No bill
        // rows are loaded here, only their links.
        ArcCollectionDataDto colDataDto = new ArcCollectionDataDto("DY", isFlag);
        String routeKey = EafcBaseBillConstant.DT.getDBRouteKey();
        DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(billIds, 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                // 查询单据关联的发票和银行记录
                Set<String> billIdStrs = new HashSet<>();
                // The IDs are turned into strings so setBillRelation can inline them as
                // "(id,id,...)".
                for(Long id : pageList) {
                    billIdStrs.add(id+"");
                }
                // An empty page returns at once, which keeps "()" out of the SQL.
                if(billIdStrs.isEmpty()) {
                    return;
                }

                // A null voucherIdStr makes setBillRelation use this page's IDs directly instead
                // of the voucher subquery. The call also runs the upward walk of parent bills for
                // these bills.
                setBillRelation(billIdStrs, routeKey, isFlag, colDataDto, null);
            }
        });

        return colDataDto;
    }

    /**
     * 按条件获取业务关系数据集合
     *
     * @param inputVoucherIds    凭证ID集合
     * @param businessType   业务类型
     * @param isNoContainDel    是否需要排除已删除的凭证
     * @param isFlag    是否不需要查询数据实体，只需要获取标识（有/无）
     * @return    依据ID集合查询出来的数据
     */
    public static ArcCollectionDataDto getArcCollectionDataBatchView(List<Long> inputVoucherIds, String businessType, boolean isFlag,boolean isNoContainDel) {
        ArcCollectionDataDto colDataDto = new ArcCollectionDataDto(businessType, isFlag);
        // The business type's form ID decides which entity is loaded and, through getAllFieldSql
        // with the "eafc_entryfile" entry, which fields are read.
        BusinessTypeDto businessTypeDto = EafcCollectConstant.getBusinessTypeDtoByBusNum(businessType);
        String allFieldSql = EafcUtil.getAllFieldSql(businessTypeDto.getFormId(), "eafc_entryfile");

        BusinessTypeConfig businessConfig = new BusinessTypeConfig();
        businessConfig.getBusinessObjByBusNum(businessType);

        // Uses the same 5000-ID paging as getArcCollectionData, and every page adds to the same
        // colDataDto.
        DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(inputVoucherIds, 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                Set<String> queryVouIds = new HashSet<>();
                QFilter qfVoucher = new QFilter("id", "in", pageList).and("eafc_business.number", "=", businessType);
                if (isNoContainDel) {
                    qfVoucher.and("eafc_data_stauts", "!=", EafcBaseBillConstant.DataStauts.VAR_9.getValue());
                }
                // Unlike getArcCollectionData, this loads full business objects for the type's
                // form, adding eafc_business.number so each row's own type can be read below.
                DynamicObject[] queryVouchers = BusinessDataServiceHelper.load(businessTypeDto.getFormId(), allFieldSql + "," + "eafc_business" + ".number", qfVoucher.toArray());
                // voucherIds is in load order and holds only the IDs that were found. It drives
                // the relation filter and, for "DY", the bill-link lookups.
                List<Long> voucherIds = Arrays.stream(queryVouchers).map(item -> item.getLong("id")).collect(Collectors.toList());
                // 按传入ID的顺序重排查询结果
                List<DynamicObject> newQueryVouchers = new ArrayList<>(queryVouchers.length);
                for (int i = 0; i < pageList.size(); i++) {
                    long tmpVouId = pageList.get(i);
                    for (int j = 0; j < queryVouchers.length; j++) {
                        long tmpId = queryVouchers[j].getLong("id");
                        if (tmpVouId == tmpId) {
                            newQueryVouchers.add(queryVouchers[j]);
                            break;
                        }
                    }
                }
                // One query fetches every bill relation where a loaded ID is either the bill or
                // the upper bill, so the per-row check below needs no further database call.
                QFilter relationFilter = new QFilter("eafc_billid", "in", voucherIds).or(
                        new QFilter("eafc_upper_billid", "in", voucherIds));
                DynamicObjectCollection relationDyCol = QueryServiceHelper.query("eafc_bill_relation",
                        "eafc_billid,eafc_upper_billid",
                        relationFilter.toArray());

                String routeKey = EafcBaseBillConstant.DT.getDBRouteKey();
                // Walks the rows in the caller's order, so the DTO's lists keep that order.
                for (int i = 0; i < newQueryVouchers.size(); i++) {
                    DynamicObject query = newQueryVouchers.get(i);
                    long baseId = query.getLong("id");
                    String rowBusinessType = query.getString("eafc_business.number");
                    // Each row is dispatched on its own business type number (a case-insensitive
                    // "DY" check), not on the requested businessType. Bill rows become an
                    // ArcBillDto built with parent ID 0 that keeps the loaded object; all other
                    // rows become an ArcVoucherDto.
                    if ("DY".equalsIgnoreCase(rowBusinessType)) {
                        ArcBillDto billDto = new ArcBillDto(0L, baseId, query);
                        billDto.setBusinessType(rowBusinessType);
                        colDataDto.addBill(billDto);
                        // setRelation is called only when the relation query returned rows;
                        // otherwise the DTO keeps its default. A row counts as related when it
                        // appears on either side, so a relation row (billid 5, upper 8) marks both
                        // 5 and 8.
                        if(!relationDyCol.isEmpty()){
                            billDto.setRelation(relationDyCol.stream().anyMatch(item -> (item.getLong("eafc_billid") == baseId || item.getLong("eafc_upper_billid") == baseId)));                        }
                    } else {
                        ArcVoucherDto voucherDto = new ArcVoucherDto(query.getLong("id"), query);
                        voucherDto.setBusinessType(rowBusinessType);
                        colDataDto.addVoucher(voucherDto);
                        if(!relationDyCol.isEmpty()){
                            voucherDto.setRelation(relationDyCol.stream().anyMatch(item -> (item.getLong("eafc_billid") == baseId || item.getLong("eafc_upper_billid") == baseId)));
                        }
                    }
                    // Every loaded row, bill or voucher, is recorded here; the set later becomes
                    // the voucher ID list for the link queries.
                    queryVouIds.add(query.getLong("id") + "");
                }
                // For "PZ", the voucher-to-bill, bank and invoice lookups from
                // getArcCollectionData run, and then setBillRelation handles the bill level. For
                // "DY", only setBillRelation runs, on the loaded IDs.
                if ("PZ".equals(businessType) && !queryVouIds.isEmpty()) {
                    String voucherIdStr = "(" + String.join(",", queryVouIds) + ")";
                    // 查询凭证关联的单据
                    Set<String> billIds = new HashSet<>();
                    // Same voucher-to-bill query as in getArcCollectionData; here billIds only
                    // decides whether setBillRelation does any work.
                    DB.query(new DBRoute(routeKey), "select vb.fk_eafc_voucher_id,vb.fk_eafc_bill_id from tk_eafc_vou"
                                    + "cher_bill vb left join tk_eafc_base_bill bb on vb.fk_eafc_bill_id = bb.fid w"
                                    + "here vb.fk_eafc_voucher_id in " + voucherIdStr + " and bb.fid is not null"
                            , new Object[0], rs -> {
                                while (rs.next()) {
                                    Long id = rs.getLong("fk_eafc_bill_id");
                                    Long pid = rs.getLong("fk_eafc_voucher_id");
                                    billIds.add(id + "");
                                    if (isFlag) {
                                        ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                                        baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_DY);
                                        baseDto.setBusinessType("DY");
                                        colDataDto.addFlagBaseDto(baseDto);
                                    } else {
                                        ArcBillDto billInVoucherDto = new ArcBillDto(pid, id, null);
                                        billInVoucherDto.setBusinessType("DY");
                                        colDataDto.addBillInVoucher(billInVoucherDto);
                                    }
                                }
                                return true;
                            });
                    // 查询凭证关联的银行记录
                    DB.query(new DBRoute(routeKey), "select vb.fk_eafc_voucherid,vb.fk_eafc_bank_receipt_id from "
                                    + "tk_eafc_voucher_bank vb left join tk_eafc_base_bill bb on vb.fk_"
                                    + "eafc_bank_receipt_id = bb.fid where vb.fk_eafc_voucherid in "
                                    + voucherIdStr + " and bb.fid is not null"
                            , new Object[0], rs->{
                                while(rs.next()) {
                                    Long id = rs.getLong("fk_eafc_bank_receipt_id");
                                    Long pid = rs.getLong("fk_eafc_voucherid");
                                    if(isFlag) {
                                        ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                                        baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_HD);
                                        baseDto.setBusinessType("HD");
                                        colDataDto.addFlagBaseDto(baseDto);
                                    }else{
                                        ArcBankDto dto = new ArcBankDto(pid, id, null);
                                        dto.setBusinessType("HD");
                                        colDataDto.addBankInVoucher(dto);
                                    }
                                }
                                return true;
                            });
                    // 查询凭证关联的发票
                    DB.query(new DBRoute(routeKey), "select vb.fk_eafc_voucher_id,vb.fk_eafc_invoice_id from"
                                    + " tk_eafc_voucher_invoice vb left join t_eafc_invoice iv on "
                                    + "vb.fk_eafc_invoice_id = iv.fid where vb.fk_eafc_voucher_id in"
                                    + " " + voucherIdStr + " and iv.fid is not null"
                            , new Object[0],rs->{
                                while(rs.next()) {
                                    Long id = rs.getLong("fk_eafc_invoice_id");
                                    Long pid = rs.getLong("fk_eafc_voucher_id");
                                    if(isFlag) {
                                        ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                                        baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_FP);
                                        baseDto.setBusinessType("FP");
                                        colDataDto.addFlagBaseDto(baseDto);
                                    }else{
                                        ArcInvoiceDto dto = new ArcInvoiceDto(pid, id, null);
                                        dto.setBusinessType("FP");
                                        colDataDto.addInvoiceInVoucher(dto);
                                    }
                                }
                                return true;
                            });
                    // Passing voucherIdStr makes setBillRelation select the bills through the
                    // voucher subquery, and billIds only has to be non-empty. Unlike
                    // getArcCollectionData, this path also walks up parent bills.
                    setBillRelation(billIds, routeKey, isFlag, colDataDto,voucherIdStr);
                    // 判断主记录是否有自定义业务类型
                    DB.query(new DBRoute(routeKey), "select rel.fk_fpy_parent_pk,rel.fk_fpy_child_pk,"
                                    + "bt.fnumber as busnum from tk_fpy_business_relation rel "
                                    + "left join tk_fpy_custom_catebus cus on rel.fk_fpy_child_pk = "
                                    + "cus.fid left join tk_eafc_business_type bt on "
                                    + "cus.fk_eafc_business = bt.fid where rel.fk_fpy_parent_pk in "
                                    + voucherIdStr + " and cus.fid is not null"
                            , new Object[0], rs->{
                                while(rs.next()) {
                                    Long id = rs.getLong("fk_fpy_child_pk");
                                    Long pid = rs.getLong("fk_fpy_parent_pk");
                                    String busnum = rs.getString("busnum");
                                    if(isFlag) {
                                        ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                                        baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_CUS);
                                        baseDto.setBusinessType(busnum);
                                        colDataDto.addFlagBaseDto(baseDto);
                                    }else{
                                        ArcCustomBusDto dto = new ArcCustomBusDto(pid, id, null);
                                        dto.setBusinessType(busnum);
                                        colDataDto.addCustomBusInVoucher(dto);
                                    }
                                }
                                return true;
                            });
                } else if ("DY".equals(businessType) && !queryVouIds.isEmpty()) {
                    // For a bill page, the loaded IDs themselves are the bills; voucherIds and
                    // queryVouIds hold the same loaded IDs at this point.
                    Set<String> billIds = voucherIds.stream().map(item -> item + "").collect(Collectors.toSet());
                    setBillRelation(billIds, routeKey,isFlag,colDataDto, null);
                }
            }
        });

        // Returns the DTO collected over every page.
        return colDataDto;
    }

    /**
     * 设置单据关联数据
     * @param billIds    单据ID集合
     * @param routeKey   数据源
     * @param isFlag   是否只生成关联标识
     * @param colDataDto   返回实体
     * @param voucherIdStr   凭证ID字符串
     */
    private static void setBillRelation(Set<String> billIds, String routeKey, boolean isFlag, ArcCollectionDataDto colDataDto,String voucherIdStr) {
        // An empty billIds means no work at all: neither the invoice and bank queries nor the
        // parent walk run.
        if(!billIds.isEmpty()) {
            String billQueryStr;
            // The bill list for the SQL is either a subquery over the given vouchers or the
            // literal IDs in billIds; for example, {"4","7"} gives "(4,7)".
            if(voucherIdStr!=null) {
                // 凭证关联单据的ID子查询
                billQueryStr = "(SELECT vb2.fk_eafc_bill_id FROM tk_eafc_voucher_bill vb2 " +
                        "INNER JOIN tk_eafc_base_bill bb2 ON vb2.fk_eafc_bill_id = bb2.fid " +
                        "WHERE vb2.fk_eafc_voucher_id IN " + voucherIdStr + ")";
            }else {
                billQueryStr = "("+ String.join(",", billIds) + ")";
            }
            // 查询单据关联的发票
            DB.query(new DBRoute(routeKey), "select vb.fk_eafc_bill_id,vb.fk_eafc_invoice_id from "
                            + "tk_eafc_bill_invoice vb left join t_eafc_invoice iv on vb.fk_eafc"
                            + "_invoice_id = iv.fid where vb.fk_eafc_bill_id in "
                            + billQueryStr + " and iv.fid is not null"
                    , new Object[0], rs->{
                        while(rs.next()) {
                            Long id = rs.getLong("fk_eafc_invoice_id");
                            Long pid = rs.getLong("fk_eafc_bill_id");
                            if(isFlag) {
                                ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                                baseDto.setRelEnum(ArcBaseRelTypeEnum.DY_FP);
                                baseDto.setBusinessType("FP");
                                colDataDto.addFlagBaseDto(baseDto);
                            }else {
                                ArcInvoiceDto dto = new ArcInvoiceDto(pid, id, null);
                                dto.setBusinessType("FP");
                                colDataDto.addInvoiceInBill(dto);
                            }
                        }
                        return true;
                    });

            // 查询单据关联的银行记录
            DB.query(new DBRoute(routeKey), "select vb.fk_eafc_billid,vb.fk_eafc_bank_receipt_id from"
                            + " tk_eafc_bill_bank vb left join tk_eafc_base_bill iv on vb.fk_eafc_"
                            + "bank_receipt_id = iv.fid where vb.fk_eafc_billid in "
                            + billQueryStr + " and iv.fid is not null"
                    , new Object[0], rs->{
                        while(rs.next()) {
                            Long id = rs.getLong("fk_eafc_bank_receipt_id");
                            Long pid = rs.getLong("fk_eafc_billid");
                            if(isFlag) {
                                ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                                baseDto.setRelEnum(ArcBaseRelTypeEnum.DY_HD);
                                baseDto.setBusinessType("HD");
                                colDataDto.addFlagBaseDto(baseDto);
                            }else{
                                ArcBankDto dto = new ArcBankDto(pid, id, null);
                                dto.setBusinessType("HD");
                                colDataDto.addBankInBill(dto);
                            }
                        }
                        return true;
                    });

            // 查询上游单据数据
            String billIdStr1 = billQueryStr;

            // 上游单据ID -> 起始单据ID
            Map<Long, Long> maps = new HashMap<>();
            // Walks up the bill relation table for at most 10 levels, stopping earlier once a
            // level finds no parent. Example: bill 101 has parent 201, and 201 has parent 301.
            // Level 0 reads (101,201), so maps gets 201→101 and a DTO (101,201) is added. Level 1
            // queries "(201)" and reads (201,301); maps.get(201) is 101, so maps gets 301→101 and
            // a DTO (101,301) is added. Level 2 finds nothing and stops. A cycle in the relation
            // table keeps producing parents, so the cap is what ends the loop in that case.
            for(int i=0; i<10; i++) {
                // 查询单据关联的父单据
                Set<String> newUpperBills = new LinkedHashSet<>();
                // The lambda needs an effectively final copy of the loop index to tell level 0
                // from the higher levels.
                int tmp = i;
                String sql = "select vb.fk_eafc_billid,vb.fk_eafc_upper_billid from"
                        + " tk_eafc_bill_relation vb left join tk_eafc_base_bill iv on vb.fk_eafc_"
                        + "upper_billid = iv.fid where vb.fk_eafc_billid in %s and iv.fid is not null";
                String formattedSql = String.format(sql, billIdStr1);
                DB.query(new DBRoute(routeKey), formattedSql
                        , new Object[0], rs -> {
                            while (rs.next()) {
                                Long pid = rs.getLong("fk_eafc_billid");
                                Long id = rs.getLong("fk_eafc_upper_billid");
                                newUpperBills.add(String.valueOf(id));
                                // At level 0 the child column is the starting bill itself, so it
                                // is recorded directly.
                                if (tmp == 0) {
                                    maps.put(id, pid);
                                    ArcUpperBillDto dto = new ArcUpperBillDto(pid, id, null);
                                    dto.setBusinessType("DY");
                                    colDataDto.addUpperBillInBill(dto);
                                } else {
                                    // At higher levels the child is a parent found earlier, so its
                                    // starting bill is looked up in maps. If the chains from two
                                    // starting bills meet at the same parent, the later put wins
                                    // and only one starting bill is kept for it.
                                    Long ppid = maps.get(pid);
                                    maps.put(id, ppid);
                                    ArcUpperBillDto dto = new ArcUpperBillDto(ppid, id, null);
                                    dto.setBusinessType("DY");
                                    colDataDto.addUpperBillInBill(dto);
                                }
                            }
                            return true;
                        });
                // A level with no parents ends the walk; otherwise their IDs become the next
                // level's "in" list.
                if(!newUpperBills.isEmpty()) {
                    billIdStr1 = "("+ String.join(",", newUpperBills) + ")";
                }else{
                    break;
                }
            }
        }
    }

    /**
     * 查询自定义业务数据直接关联的父凭证
     * @param relIds    自定义业务数据ID集合
     * @param busNum   自定义业务类型编号
     * @return     返回凭证-关联关系列表
     */
    public static List<ArcBaseDto> getRelDirectParent(List<Long> relIds, String busNum) {
        String routeKey = EafcBaseBillConstant.DT.getDBRouteKey();
        // A null or empty input returns an empty list before any query runs.
        if (relIds == null || relIds.isEmpty()) {
            return new ArrayList<>();
        }
        // 关联表里面存在，但是对应的表数据被删除的数据也不应该被更新
        List<ArcBaseDto> baseDtoList = new ArrayList<>();
        // Bill ("DY"), bank ("HD") and invoice ("FP") numbers always get an empty list; only
        // other, custom business types are looked up.
        if ("DY".equals(busNum) || "HD".equals(busNum) || "FP".equals(busNum)) {
            return baseDtoList;
        }
        // The IDs are inlined, so [3,4] gives "(3,4)"; the business number is bound as the single
        // "?" parameter instead.
        String relIdStr = "("+ relIds.stream().map(item->item.toString()).collect(Collectors.joining(",")) + ")";

        // Joins the voucher table so that only parents still existing as vouchers are returned.
        DB.query(new DBRoute(routeKey), "select rel.fk_fpy_parent_pk,rel.fk_fpy_child_pk,"
                        + "rel.fk_fpy_child_busnum as busnum from tk_fpy_business_relation rel "
                        + "left join tk_eafc_voucher vou on rel.fk_fpy_parent_pk = vou.fid"
                        + " where rel.fk_fpy_child_busnum = ? and rel.fk_fpy_child_pk in "
                        + relIdStr + " and vou.fid is not null"
                , new Object[]{busNum},
                rs-> {
                    while(rs.next()) {
                        Long id = rs.getLong("fk_fpy_child_pk");
                        Long pid = rs.getLong("fk_fpy_parent_pk");
                        String busnum = rs.getString("busnum");
                        // Each row becomes a PZ_CUS DTO with the voucher as parent and the custom
                        // record as child, carrying the business number from the relation row.
                        ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                        baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_CUS);
                        baseDto.setBusinessType(busnum);
                        baseDtoList.add(baseDto);
                    }
                    return true;
                });

        return baseDtoList;
    }

    /**
     * 更新关联凭证数据
     * @param updateBaseDtos    待更新的基础单据关联凭证数据
     */
    public static void syncVoucherRelStatus(List<ArcBaseDto> updateBaseDtos) {
        // Splits the input by business type; entries of any other type, including custom types,
        // are ignored by this method.
        List<ArcBaseDto> voucherDtos = updateBaseDtos.stream().filter(item -> "PZ".equals(item.getBusinessType())).collect(Collectors.toList());
        List<ArcBaseDto> bankDtos = updateBaseDtos.stream().filter(item -> "HD".equals(item.getBusinessType())).collect(Collectors.toList());
        List<ArcBaseDto> billDtos = updateBaseDtos.stream().filter(item -> "DY".equals(item.getBusinessType())).collect(Collectors.toList());
        List<ArcBaseDto> invoiceDtos = updateBaseDtos.stream().filter(item -> "FP".equals(item.getBusinessType())).collect(Collectors.toList());
        // 查询凭证的所有关联单据
        Set<Long> voucherIds = voucherDtos.stream().map(item -> item.getId()).collect(Collectors.toSet());
        Set<Long> billIds = billDtos.stream().map(item -> item.getId()).collect(Collectors.toSet());
        Set<Long> bankIds = bankDtos.stream().map(item -> item.getId()).collect(Collectors.toSet());
        Set<Long> invoiceIds = invoiceDtos.stream().map(item -> item.getId()).collect(Collectors.toSet());
        // Reverse lookup of every voucher linked to one of the given bills, banks or invoices; on
        // the invoice side this also goes through the invoice's bill. The empty list means no
        // custom records are searched.
        Set<Long> otherRelVoucherIds = BusRelationHelper.getArchiveRelVoucherIds(billIds, bankIds, invoiceIds, new ArrayList<>());
        List<Long> tmpVoucherIds = new ArrayList<>();
        tmpVoucherIds.addAll(voucherIds);
        tmpVoucherIds.addAll(otherRelVoucherIds);
        // Union of the given vouchers and the reached ones, without repeats.
        tmpVoucherIds = tmpVoucherIds.stream().distinct().collect(Collectors.toList());
        Set<Long> relBankIds = new HashSet<>();
        Set<Long> relBillIds = new HashSet<>();
        Set<Long> relInvoiceIds = new HashSet<>();
        // With no voucher at all, nothing can be marked true, and every given record falls through
        // to the false update.
        if(!tmpVoucherIds.isEmpty()) {
            // Loads these vouchers with their links, excluding vouchers with VAR_9 status and
            // asking for typed DTOs (isFlag false), so each voucher carries its own bills, banks
            // and invoices.
            ArcCollectionDataDto arcCollectionData = BusRelationHelper.getArcCollectionData(tmpVoucherIds, "PZ", true, false);
            List<ArcVoucherDto> voucherDtoList = arcCollectionData.getVoucherDtoList();
            for(ArcVoucherDto voucherDto : voucherDtoList) {
                Set<ArcBankDto> voucherBanks = voucherDto.getVoucherBanks();
                Set<ArcBillDto> voucherBills = voucherDto.getVoucherBills();
                Set<ArcInvoiceDto> voucherInvoices = voucherDto.getVoucherInvoices();
                // Collects everything these vouchers reach directly, plus the banks and invoices
                // reached through their bills; this can include records that were not in the
                // input.
                relBankIds.addAll(voucherBanks.stream().map(item->item.getId()).collect(Collectors.toList()));
                relBillIds.addAll(voucherBills.stream().map(item->item.getId()).collect(Collectors.toList()));
                relInvoiceIds.addAll(voucherInvoices.stream().map(item->item.getId()).collect(Collectors.toList()));
                voucherBills.stream().map(item->item.getBillBanks()).forEach(item->{
                    relBankIds.addAll(item.stream().map(sonItem->sonItem.getId()).collect(Collectors.toList()));
                });
                voucherBills.stream().map(item->item.getBillInvoices()).forEach(item->{
                    relInvoiceIds.addAll(item.stream().map(sonItem->sonItem.getId()).collect(Collectors.toList()));
                });
            }
            // 单据-银行-凭证、单据-发票-凭证
            updateIsRelVoucher(relBankIds, relBillIds, relInvoiceIds, true);
            // The records reached are set to true first and then removed from the input sets, so
            // the false update afterwards cannot reset a linked record. Example: bills 5 and 6 are
            // given, and bill 5 links to voucher 9, which reaches bill 5 and bank 7. Bill 5 and
            // bank 7 get true, billIds becomes {6}, and bill 6 gets false.
            billIds.removeAll(relBillIds);
            bankIds.removeAll(relBankIds);
            invoiceIds.removeAll(relInvoiceIds);
        }
        // 剩余的数据都设置为无
        updateIsRelVoucher(bankIds, billIds, invoiceIds, false);

    }

    /**
     * 更新数据是否关联凭证
     * @param relBankIds    关联银行ID集合
     * @param relBillIds    关联单据ID集合
     * @param relInvoiceIds    关联发票ID集合
     * @param isRel    是否关联
     */
    private static void updateIsRelVoucher(Set<Long> relBankIds, Set<Long> relBillIds, Set<Long> relInvoiceIds, boolean isRel) {
        // Updates the three record kinds one after another, each paged with 5000 IDs per page. IDs
        // that no longer exist do not load, so they are skipped.
        DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(new ArrayList<>(relBankIds), 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                // Bank receipts are loaded with only id, eafc_business and the flag. The flag is
                // set on every loaded object, and the batch is written through
                // VolumeUtil.syncBaseBillData rather than a plain save.
                DynamicObject[] load = BusinessDataServiceHelper.load("eafc_bank_receipt", "id,eafc_business,eafc_isrel_voucher", new QFilter("id", "in", pageList).toArray());
                Arrays.stream(load).forEach(item->{
                    item.set("eafc_isrel_voucher", isRel);
                });
                VolumeUtil.syncBaseBillData(load);
            }
        });

        execHelper = new DataPagerExecHelper<>(new ArrayList<>(relBillIds), 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                // Bills are handled the same way, loaded from eafc_bill.
                DynamicObject[] load = BusinessDataServiceHelper.load("eafc_bill", "id,eafc_business,eafc_isrel_voucher", new QFilter("id", "in", pageList).toArray());
                Arrays.stream(load).forEach(item->{
                    item.set("eafc_isrel_voucher", isRel);
                });
                VolumeUtil.syncBaseBillData(load);
            }
        });

        execHelper = new DataPagerExecHelper<>(new ArrayList<>(relInvoiceIds), 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                // Invoices are loaded without eafc_business and written with
                // SaveServiceHelper.update instead of VolumeUtil.syncBaseBillData.
                DynamicObject[] load = BusinessDataServiceHelper.load("eafc_invoice", "id,eafc_isrel_voucher", new QFilter("id", "in", pageList).toArray());
                Arrays.stream(load).forEach(item->{
                    item.set("eafc_isrel_voucher", isRel);
                });
                SaveServiceHelper.update(load);
            }
        });
    }


    /**
     * 根据单据ID和业务类型封装基础关联实体
     * @param businessType    业务类型
     * @param ids    单据ID集合
     * @return    基础关联实体列表
     */
    public static List<ArcBaseDto> packageBaseDtoById(String businessType, List<Long> ids) {
        // Null or empty ids give an empty list.
        if(ids==null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        List<ArcBaseDto> arcBaseDtos = new ArrayList<>(ids.size());
        for(Long id : ids) {
            // Each DTO is built with the two-argument constructor, taking the ID and null, with no
            // parent ID, unlike the relation DTOs elsewhere here; every entry gets the same
            // businessType.
            ArcBaseDto baseDto = new ArcBaseDto(id, null);
            baseDto.setBusinessType(businessType);
            arcBaseDtos.add(baseDto);
        }
        return arcBaseDtos;
    }

    /**
     * 获取单据反向关联的凭证ID映射
     * @param billIds    单据ID集合
     * @param bankIds    银行记录ID集合
     * @param invoiceIds    发票ID集合
     * @return    按关联类型分组的 数据ID -> 上级ID 映射
     */
    public static Map<String, Map<Long, Long>> getArchiveRelVoucherMaps(Collection<Long> billIds, Collection<Long> bankIds, Collection<Long> invoiceIds) {
        // The result is keyed by relation enum name (PZ_DY, PZ_HD, PZ_FP, DY_FP, DY_HD), and each
        // inner map goes from a record ID to its parent ID. A key is present only when its input
        // set was non-empty; the DY_* keys appear only when invoices were given.
        Map<String, Map<Long, Long>> retMap = new HashMap<>();
        // Any exception, including a null argument reaching isEmpty, is caught below and logged as
        // a warning, and the partly filled map is returned.
        try {
            DataPagerExecHelper<Long> helper = null;
            if (!billIds.isEmpty()) {
                // One map is kept per relation type: the page callback writes into it, and it is
                // stored in retMap after paging.
                Map<Long, Long> tmpMap = new HashMap<>();
                helper = new DataPagerExecHelper<>(new ArrayList<>(billIds), 1000, new HashMap<>());
                helper.execProvidePager(new IDataPagerExec<Long>() {
                    @Override
                    public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                        try (DataSet dataSet = QueryServiceHelper.queryDataSet(BusRelationHelper.class.getName(), "eafc_voucher_bill", "eafc_voucherid,eafc_billid",
                                new QFilter("eafc_billid", "in", billIds).toArray(), null)) {
                            dataSet.forEach(item -> {
                                Long voucherId = item.getLong("eafc_voucherid");
                                Long id = item.getLong("eafc_billid");
                                // put keeps one parent per record, so if a bill links to two
                                // vouchers, only the last row read remains.
                                tmpMap.put(id, voucherId);
                            });
                        }
                    }
                });
                retMap.put(ArcBaseRelTypeEnum.PZ_DY.getName(), tmpMap);
            }
            if (!bankIds.isEmpty()) {
                Map<Long, Long> tmpMap = new HashMap<>();
                helper = new DataPagerExecHelper<>(new ArrayList<>(bankIds), 1000, new HashMap<>());
                helper.execProvidePager(new IDataPagerExec<Long>() {
                    @Override
                    public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                        try (DataSet dataSet = QueryServiceHelper.queryDataSet(BusRelationHelper.class.getName(), "eafc_voucher_bank_receipt", "eafc_voucherid,eafc_bankreceiptid",
                                new QFilter("eafc_bankreceiptid", "in", bankIds).toArray(), null)) {
                            dataSet.forEach(item -> {
                                Long voucherId = item.getLong("eafc_voucherid");
                                Long id = item.getLong("eafc_bankreceiptid");
                                tmpMap.put(id, voucherId);
                            });
                        }
                    }
                });
                retMap.put(ArcBaseRelTypeEnum.PZ_HD.getName(), tmpMap);
            }
            if (!invoiceIds.isEmpty()) {
                Map<Long, Long> tmpMap = new HashMap<>();
                helper = new DataPagerExecHelper<>(new ArrayList<>(invoiceIds), 1000, new HashMap<>());
                helper.execProvidePager(new IDataPagerExec<Long>() {
                    @Override
                    public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                        try (DataSet dataSet = QueryServiceHelper.queryDataSet(BusRelationHelper.class.getName(), "eafc_voucher_invoice", "eafc_voucherid,eafc_invoiceid",
                                new QFilter("eafc_invoiceid", "in", invoiceIds).toArray(), null)) {
                            dataSet.forEach(item -> {
                                Long voucherId = item.getLong("eafc_voucherid");
                                Long id = item.getLong("eafc_invoiceid");
                                tmpMap.put(id, voucherId);
                            });
                        }
                        // The PZ_FP map is stored inside the callback, so it is put again on every
                        // page, reusing the same map object each time.
                        retMap.put(ArcBaseRelTypeEnum.PZ_FP.getName(), tmpMap);

                        // 发票-单据、银行
                        Set<Long> vouRelBillIds = new HashSet<>();
                        Map<Long, Long> invBillIds = new HashMap<>();
                        try (DataSet dataSet = QueryServiceHelper.queryDataSet(BusRelationHelper.class.getName(), "eafc_bill_invoice", "eafc_billid,eafc_invoiceid",
                                new QFilter("eafc_invoiceid", "in", invoiceIds).toArray(), null)) {
                            dataSet.forEach(item -> {
                                Long billId = item.getLong("eafc_billid");
                                Long invoiceId = item.getLong("eafc_invoiceid");
                                // DY_FP maps each invoice to one bill; a later row for the same
                                // invoice overwrites the earlier one.
                                invBillIds.put(invoiceId, billId);
                                vouRelBillIds.add(billId);
                            });
                        }
                        retMap.put(ArcBaseRelTypeEnum.DY_FP.getName(), invBillIds);

                        // DY_HD maps each bank receipt to its bill, filtered on the bankIds
                        // argument.
                        Map<Long, Long> invBankIds = new HashMap<>();
                        try (DataSet dataSet = QueryServiceHelper.queryDataSet(BusRelationHelper.class.getName(), "eafc_bill_bank_receipt", "eafc_billid,eafc_bankreceiptid",
                                new QFilter("eafc_bankreceiptid", "in", bankIds).toArray(), null)) {
                            dataSet.forEach(item -> {
                                Long billId = item.getLong("eafc_billid");
                                Long bankId = item.getLong("eafc_bankreceiptid");
                                invBankIds.put(bankId, billId);
                                vouRelBillIds.add(billId);
                            });
                        }
                        retMap.put(ArcBaseRelTypeEnum.DY_HD.getName(), invBankIds);

                        Map<Long, Long> billVoucherIds = new HashMap<>();
                        // The bills gathered from the invoice and bank links are looked up in the
                        // voucher-bill table.
                        try (DataSet dataSet = QueryServiceHelper.queryDataSet(BusRelationHelper.class.getName(), "eafc_voucher_bill", "eafc_voucherid,eafc_billid",
                                new QFilter("eafc_billid", "in", vouRelBillIds).toArray(), null)) {
                            dataSet.forEach(item -> {
                                Long voucherId = item.getLong("eafc_voucherid");
                                Long id = item.getLong("eafc_billid");
                                billVoucherIds.put(id, voucherId);
                            });

                            // These bill-to-voucher pairs are merged into the PZ_DY map, which is
                            // created if the bill branch did not run. PZ_DY then covers both the
                            // given bills and the bills reached through invoices and banks.
                            Map<Long, Long> billVouMap = retMap.getOrDefault(ArcBaseRelTypeEnum.PZ_DY.getName(), new HashMap<>());
                            billVouMap.putAll(billVoucherIds);
                            retMap.put(ArcBaseRelTypeEnum.PZ_DY.getName(), billVouMap);
                        }
                    }
                });
            }
        } catch (Exception ex) {
            logger.warn("getArchiveRelVoucherIds 方法出错 ! " + ex);
        }
        // Returns every map filled before any exception.
        return retMap;
    }


    /**
     * 获取单据反向关联的凭证ID
     * @param billIds    单据ID集合
     * @param bankIds    银行记录ID集合
     * @param invoiceIds    发票ID集合
     * @param cusBusIds    自定义业务数据ID集合
     * @return    返回关联凭证ID集合
     */
    public static Set<Long> getArchiveRelVoucherIds(Collection<Long> billIds, Collection<Long> bankIds, Collection<Long> invoiceIds, List<Long> cusBusIds) {
        // Collects voucher IDs from every relation path into one set, so duplicates collapse;
        // pages here hold 1000 IDs.
        Set<Long> retSet = new HashSet<>();
        // As in getArchiveRelVoucherMaps, any exception, including one caused by a null
        // collection, is logged, and the IDs gathered so far are returned.
        try {
            DataPagerExecHelper<Long> helper = null;
            if(!billIds.isEmpty()) {
                helper = new DataPagerExecHelper<>(new ArrayList<>(billIds), 1000, new HashMap<>());
                helper.execProvidePager(new IDataPagerExec<Long>() {
                    @Override
                    public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                        // Vouchers directly linked to the bills in this page.
                        try(DataSet dataSet = QueryServiceHelper.queryDataSet(BusRelationHelper.class.getName(), "eafc_voucher_bill", "eafc_voucherid",
                                new QFilter("eafc_billid", "in", pageList).toArray(), null)){
                            dataSet.forEach(item->{
                                Long id = item.getLong("eafc_voucherid");
                                retSet.add(id);
                            });
                        }
                    }
                });
            }
            if(!bankIds.isEmpty()) {
                helper = new DataPagerExecHelper<>(new ArrayList<>(bankIds), 1000, new HashMap<>());
                helper.execProvidePager(new IDataPagerExec<Long>() {
                    @Override
                    public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                        // Vouchers linked to the bank receipts in this page.
                        try(DataSet dataSet = QueryServiceHelper.queryDataSet(BusRelationHelper.class.getName(), "eafc_voucher_bank_receipt", "eafc_voucherid",
                                new QFilter("eafc_bankreceiptid", "in", pageList).toArray(), null)){
                            dataSet.forEach(item->{
                                Long id = item.getLong("eafc_voucherid");
                                retSet.add(id);
                            });
                        }
                    }
                });
            }
            // Custom records are matched as children in the business relation table, and only
            // parents whose business number is "PZ" are kept.
            if (!cusBusIds.isEmpty()) {
                helper = new DataPagerExecHelper<>(new ArrayList<>(cusBusIds), 1000, new HashMap<>());
                helper.execProvidePager(new IDataPagerExec<Long>() {
                    @Override
                    public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                        try(DataSet dataSet = QueryServiceHelper.queryDataSet(ArchiveUtil.class.getName(), "fpy_business_relation", "fpy_parent_pk",
                                new QFilter("fpy_child_pk", "in", pageList).and("fpy_parent_busnum", "=", "PZ").toArray(), null)){
                            dataSet.forEach(item->{
                                Long id = item.getLong("fpy_parent_pk");
                                retSet.add(id);
                            });
                        }
                    }
                });
            }
            if(!invoiceIds.isEmpty()) {
                helper = new DataPagerExecHelper<>(new ArrayList<>(invoiceIds), 1000, new HashMap<>());
                helper.execProvidePager(new IDataPagerExec<Long>() {
                    @Override
                    public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                        // Vouchers linked directly to the invoices in this page.
                        try(DataSet dataSet = QueryServiceHelper.queryDataSet(BusRelationHelper.class.getName(), "eafc_voucher_invoice", "eafc_voucherid",
                                new QFilter("eafc_invoiceid", "in", pageList).toArray(), null)){
                            dataSet.forEach(item->{
                                Long id = item.getLong("eafc_voucherid");
                                retSet.add(id);
                            });
                        }

                        // 发票-单据-凭证
                        Set<Long> vouBillIds = new HashSet<>();
                        try(DataSet dataSet = QueryServiceHelper.queryDataSet(BusRelationHelper.class.getName(), "eafc_bill_invoice", "eafc_billid",
                                new QFilter("eafc_invoiceid", "in", pageList).toArray(), null)){
                            dataSet.forEach(item->{
                                Long id = item.getLong("eafc_billid");
                                vouBillIds.add(id);
                            });
                        }

                        try(DataSet dataSet = QueryServiceHelper.queryDataSet(BusRelationHelper.class.getName(), "eafc_voucher_bill", "eafc_voucherid",
                                new QFilter("eafc_billid", "in", vouBillIds).toArray(), null)){
                            dataSet.forEach(item->{
                                Long id = item.getLong("eafc_voucherid");
                                retSet.add(id);
                            });
                        }
                    }
                });
            }
        } catch (Exception ex) {
            logger.warn("getArchiveRelVoucherIds 方法出错 ! " + ex);
        }
        // Returns the union of all the paths that finished.
        return retSet;
    }

}
