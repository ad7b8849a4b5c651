/*
 * Collects archive vouchers and bills and builds trees under them of related bills, bank records,
 * invoices, custom business records and upper bills, then flattens those trees and fills each node
 * with its stored record. addVoucher and addBill register roots, and the add...In... methods find
 * every registered node whose business id equals the child's pid and attach a fresh child copy
 * under each, so one record can appear several times with distinct uuids. mappingMap,
 * uuIdMappingMap and addedRelKeys are shared by all of these methods, so a parent must be
 * registered before its children are added. The getFlag..., loadData and loadDto paths walk the
 * trees through eachVoucher, then query or load records in batches of BATCH_LOAD_SIZE ids.
 */
package kd.eafc.common.dto.archive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.enumz.ArcBaseRelTypeEnum;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.UUID;

import org.apache.commons.collections.CollectionUtils;

/**
 * 归档组合体集合数据
 */
public class ArcCollectionDataDto implements Serializable {
    /**
     * Field list for the eafc_base_bill query in queryData; the dotted entries read the id, name
     * and number of the referenced eafc_business, eafc_book_type and eafc_arcorg records.
     */
    private static final String ARC_KEYS = "id,eafc_file_code,eafc_file_sign,eafc_period,eafc_period_new,eafc_storage_period,eafc_encrypt_type,eafc_entity_status,"
            + "eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_open_log,eafc_source_system,eafc_volume_serial_no," + "" +
            "eafc_business.id,eafc_business.name,eafc_business.number,"
            + "eafc_book_type.id,eafc_book_type.name,eafc_book_type.number,"
            + "eafc_arcorg.id,eafc_arcorg.name,eafc_arcorg.number";
    /**
     * Field list for the eafc_arc_record_bil_log query in queryHistoryData; it must keep
     * eafc_pkid, because that column, not id, maps each returned row back to its DTOs.
     */
    private static final String ARC_HISTORY_KEYS = "eafc_pkid,id,eafc_code,eafc_file_sign,eafc_period,eafc_storage_period,eafc_encrypt_type,eafc_entity_status,"
            + "eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_open_log,eafc_source_system,eafc_volume_serial_no," + "" +
            "eafc_business.id,eafc_business.name,eafc_business.number,"
            + "eafc_book_type.id,eafc_book_type.name,eafc_book_type.number,"
            + "eafc_arcorg.id,eafc_arcorg.name,eafc_arcorg.number";
    /**
     * Field list for the eafc_invoice query in queryData; unlike ARC_KEYS it has no period, file
     * count or volume serial fields, and it adds eafc_inspect_status and eafc_check_result.
     */
    private static final String INVOICE_KEYS = "id,eafc_file_code,eafc_file_sign,"
            + "eafc_storage_period,eafc_encrypt_type,eafc_entity_status,eafc_pagecount,eafc_duty_user,eafc_open_log,eafc_source_system,eafc_inspect_status,eafc_check_result,"
            + "eafc_business.id,eafc_business.name,eafc_business.number,"
            + "eafc_book_type.id,eafc_book_type.name,eafc_book_type.number,"
            + "eafc_arcorg.id,eafc_arcorg.name,eafc_arcorg.number";
    private boolean isFlag;

    /**
     * DTOs added through addFlagBaseDto get no uuid and are not entered in mappingMap, so the
     * add...In... methods never attach children to them.
     */
    private List<ArcBaseDto> flagBaseDtoList = new ArrayList<>();
    /**
     * Holds the pid:id:relType keys recorded by isNotAddedRel; it is transient, so getCacheBase64
     * leaves it out of the serialized string.
     */
    private transient Set<String> addedRelKeys = new HashSet<>();

    public ArcCollectionDataDto(String businessType) {
        this.businessType = businessType;
    }

    public ArcCollectionDataDto(String businessType, boolean isFlag) {
        this.businessType = businessType;
        this.isFlag = isFlag;
    }

    /**
     * batchNum is read only by getFlagHistoryVoucherDtoList and queryHistoryData, and both need it
     * to be non-blank.
     */
    public ArcCollectionDataDto(String batchNum, String businessType, boolean isFlag) {
        this.businessType = businessType;
        this.isFlag = isFlag;
        this.batchNum = batchNum;
    }

    public List<ArcVoucherDto> getVoucherDtoList() {
        return voucherDtoList;
    }

    public List<ArcBillDto> getBillDtoList() {
        return billDtoList;
    }

    /**
     * Replaces any uuid the caller set with a new snowflake id, then registers the bill so that
     * later add...InBill calls whose pid is this bill's id can find it.
     */
    public void addBill(ArcBillDto dto) {
        dto.setUuid(UUID.snowFlakeId());
        billDtoList.add(dto);
        addMapping(dto);
    }

    public void addFlagBaseDto(ArcBaseDto dto) {
        this.flagBaseDtoList.add(dto);
    }

    public List<ArcBaseDto> getFlagBaseDtoList() {
        return flagBaseDtoList;
    }

    /**
     * Registers the voucher as addBill does; a voucher must be added here before any
     * add...InVoucher call whose pid is its id, because those calls find parents only through
     * mappingMap.
     */
    public void addVoucher(ArcVoucherDto dto) {
        dto.setUuid(UUID.snowFlakeId());
        voucherDtoList.add(dto);
        addMapping(dto);
    }

    /**
     * Set.add returns false when the key already exists, so this both tests and records the
     * pid:id:relType key. Callers call it before checking relBill.isEmpty(), so the key is always
     * recorded. Callers pass the parent copy's uuid as pid, so each parent copy keeps its own keys.
     */
    private boolean isNotAddedRel(Long pid, Long id, String relType) {
        return this.addedRelKeys.add(pid + ":" + id + ":" + relType);
    }

    //单据和凭证关系。
    public void addBillInVoucher(ArcBillDto dto) {
        Long pid = dto.getPid();
        // A pid of 0 means the bill has no parent voucher, so nothing is attached.
        if (pid == 0) {
            return;
        }
        // Returns all registered copies with this business id; for an unknown pid getMapping
        // stores an empty set, and the method then returns.
        Set<ArcBaseDto> arcBaseDtos = getMapping(pid);
        if (arcBaseDtos.isEmpty()) {
            return;
        }
        // Only voucher copies take the child, so a pid that matches only bills attaches nothing.
        for (ArcBaseDto arcBaseDto : arcBaseDtos) {
            if (arcBaseDto instanceof ArcVoucherDto) {
                // Each parent copy gets its own child, with its own uuid and parentId. Example: if
                // two voucher copies with uuids A and B share business id 5, adding bill 8 with
                // pid 5 creates two bill copies under key 8, one with parentId A and one with
                // parentId B.
                ArcBillDto childDto = new ArcBillDto(dto.getPid(), dto.getId(), null);
                childDto.setBusinessType(dto.getBusinessType());
                childDto.setUuid(UUID.snowFlakeId());
                childDto.setParentId(arcBaseDto.getUuid());
                Set<ArcBillDto> relBill = ((ArcVoucherDto) arcBaseDto).getVoucherBills();
                if(isNotAddedRel(arcBaseDto.getUuid(),dto.getId(),"BillInVoucher") || relBill.isEmpty()) {
                    relBill.add(childDto);
                    addMapping(childDto);
                }
            }
        }
    }

    /**
     * Follows parentId links through uuIdMappingMap until it reaches a node whose parentId is null
     * or 0, and returns that node; it returns null when the uuid, or any parent uuid on the way,
     * is not registered.
     */
    public ArcBaseDto getRootByTree(Long uuid) {
        ArcBaseDto arcBaseDto = uuIdMappingMap.get(uuid);
        if (arcBaseDto != null && arcBaseDto.getParentId() != null && arcBaseDto.getParentId() != 0) {
            return getRootByTree(arcBaseDto.getParentId());
        }
        return arcBaseDto;
    }

    /**
     * Uses the same steps as addBillInVoucher to attach a bank copy under every voucher copy
     * registered under the bank's pid, with BankInVoucher as the relation key type.
     */
    public void addBankInVoucher(ArcBankDto dto) {
        Long pid = dto.getPid();
        if (pid == 0) {
            return;
        }
        Set<ArcBaseDto> arcBaseDtos = getMapping(pid);
        if (arcBaseDtos.isEmpty()) {
            return;
        }
        for (ArcBaseDto arcBaseDto : arcBaseDtos) {
            if (arcBaseDto instanceof ArcVoucherDto) {
                ArcBankDto childDto = new ArcBankDto(dto.getPid(), dto.getId(), null);
                childDto.setUuid(UUID.snowFlakeId());
                childDto.setParentId(arcBaseDto.getUuid());
                childDto.setBusinessType(dto.getBusinessType());
                Set<ArcBankDto> relBill = ((ArcVoucherDto) arcBaseDto).getVoucherBanks();
                if(isNotAddedRel(arcBaseDto.getUuid(),dto.getId(),"BankInVoucher") || relBill.isEmpty()){
                    relBill.add(childDto);
                    addMapping(childDto);
                }

            }
        }
    }

    /**
     * Uses the same steps for custom business records, with CustomBusInVoucher as the key type.
     */
    public void addCustomBusInVoucher(ArcCustomBusDto dto) {
        Long pid = dto.getPid();
        if (pid == 0) {
            return;
        }
        Set<ArcBaseDto> arcBaseDtos = getMapping(pid);
        if (arcBaseDtos.isEmpty()) {
            return;
        }
        for (ArcBaseDto arcBaseDto : arcBaseDtos) {
            if (arcBaseDto instanceof ArcVoucherDto) {
                ArcCustomBusDto childDto = new ArcCustomBusDto(dto.getPid(), dto.getId(), null);
                childDto.setUuid(UUID.snowFlakeId());
                childDto.setParentId(arcBaseDto.getUuid());
                childDto.setBusinessType(dto.getBusinessType());
                Set<ArcCustomBusDto> relBill = ((ArcVoucherDto) arcBaseDto).getCustomBuss();
                if(isNotAddedRel(arcBaseDto.getUuid(),dto.getId(),"CustomBusInVoucher") || relBill.isEmpty()){
                    relBill.add(childDto);
                    addMapping(childDto);
                }
            }
        }
    }

    /**
     * Uses the same steps for invoices under vouchers, with InvoiceInVoucher as the key type.
     */
    public void addInvoiceInVoucher(ArcInvoiceDto dto) {
        Long pid = dto.getPid();
        if (pid == 0) {
            return;
        }
        Set<ArcBaseDto> arcBaseDtos = getMapping(pid);
        if (arcBaseDtos.isEmpty()) {
            return;
        }
        for (ArcBaseDto arcBaseDto : arcBaseDtos) {
            if (arcBaseDto instanceof ArcVoucherDto) {
                ArcInvoiceDto childDto = new ArcInvoiceDto(dto.getPid(), dto.getId(), null);
                childDto.setUuid(UUID.snowFlakeId());
                childDto.setParentId(arcBaseDto.getUuid());
                childDto.setBusinessType(dto.getBusinessType());
                Set<ArcInvoiceDto> relBill = ((ArcVoucherDto) arcBaseDto).getVoucherInvoices();
                if(isNotAddedRel(arcBaseDto.getUuid(),dto.getId(),"InvoiceInVoucher") || relBill.isEmpty()){
                    relBill.add(childDto);
                    addMapping(childDto);
                }
            }
        }
    }

    /**
     * Attaches an invoice copy under every bill copy registered under the invoice's pid, so an
     * invoice of a bill that hangs under two vouchers appears twice.
     */
    public void addInvoiceInBill(ArcInvoiceDto dto) {
        Long pid = dto.getPid();
        if (pid == 0) {
            return;
        }
        Set<ArcBaseDto> arcBaseDtos = getMapping(pid);
        if (arcBaseDtos.isEmpty()) {
            return;
        }
        for (ArcBaseDto arcBaseDto : arcBaseDtos) {
            ArcInvoiceDto childDto = new ArcInvoiceDto(dto.getPid(), dto.getId(), null);
            childDto.setBusinessType(dto.getBusinessType());
            childDto.setUuid(UUID.snowFlakeId());
            childDto.setParentId(arcBaseDto.getUuid());
            // The child is built before the type check; when the parent is not a bill, the child
            // is dropped without being registered and no relation key is recorded.
            if (arcBaseDto instanceof ArcBillDto) {
                Set<ArcInvoiceDto> relBill = ((ArcBillDto) arcBaseDto).getBillInvoices();
                if(isNotAddedRel(arcBaseDto.getUuid(),dto.getId(),"InvoiceInBill") || relBill.isEmpty()){
                    relBill.add(childDto);
                    addMapping(childDto);
                }
            }
        }
    }

    /**
     * Works like addInvoiceInBill for bank records, with BankInBill as the key type.
     */
    public void addBankInBill(ArcBankDto dto) {
        Long pid = dto.getPid();
        if (pid == 0) {
            return;
        }
        Set<ArcBaseDto> arcBaseDtos = getMapping(pid);
        if (arcBaseDtos.isEmpty()) {
            return;
        }
        for (ArcBaseDto arcBaseDto : arcBaseDtos) {
            ArcBankDto childDto = new ArcBankDto(dto.getPid(), dto.getId(), null);
            childDto.setBusinessType(dto.getBusinessType());
            childDto.setUuid(UUID.snowFlakeId());
            childDto.setParentId(arcBaseDto.getUuid());
            if (arcBaseDto instanceof ArcBillDto) {
                Set<ArcBankDto> relBill = ((ArcBillDto) arcBaseDto).getBillBanks();
                if(isNotAddedRel(arcBaseDto.getUuid(),dto.getId(),"BankInBill") || relBill.isEmpty()){
                    relBill.add(childDto);
                    addMapping(childDto);
                }

            }
        }
    }

    /**
     * Attaches an upper bill copy under every bill copy registered under its pid; duplicates are
     * found by comparing business ids inside each parent's set, not through addedRelKeys.
     */
    public void addUpperBillInBill(ArcUpperBillDto dto) {
        Long pid = dto.getPid();
        if (pid == 0) {
            return;
        }
        Set<ArcBaseDto> arcBaseDtos = getMapping(pid);
        if (arcBaseDtos.isEmpty()) {
            return;
        }
        for (ArcBaseDto arcBaseDto : arcBaseDtos) {
            ArcUpperBillDto childDto = new ArcUpperBillDto(dto.getPid(), dto.getId(), null);
            childDto.setBusinessType(dto.getBusinessType());
            childDto.setUuid(UUID.snowFlakeId());
            childDto.setParentId(arcBaseDto.getUuid());
            if (arcBaseDto instanceof ArcBillDto) {
                Set<ArcUpperBillDto> relBill = ((ArcBillDto) arcBaseDto).getUpperBills();
                // 校验重复
                if(!relBill.isEmpty()){
                    // A parent copy that already holds an upper bill with the same id gets
                    // nothing, so calling this twice with one dto adds it only once per parent
                    // copy.
                    if (!relBill.stream().anyMatch(item -> item.getId().equals(dto.getId()))) {
                        relBill.add(childDto);
                        addMapping(childDto);
                    }
                }else{
                    relBill.add(childDto);
                    addMapping(childDto);
                }
            }
        }
    }

    /**
     * computeIfAbsent stores an empty set for an id not seen before, so a plain lookup also adds a
     * key to mappingMap.
     */
    private Set<ArcBaseDto> getMapping(Long id) {
        Set<ArcBaseDto> arcBaseDtos = mappingMap.computeIfAbsent(id, k -> new HashSet<>());
        return arcBaseDtos;
    }

    /**
     * The same dto object goes into both maps; registering it lets later add...In... calls use it
     * as a parent and lets getRootByTree reach it.
     */
    private void addMapping(ArcBaseDto dto) {
        Set<ArcBaseDto> arcBaseDtos = mappingMap.computeIfAbsent(dto.getId(), k -> new HashSet<>());
        arcBaseDtos.add(dto);
        uuIdMappingMap.put(dto.getUuid(), dto);
    }

    /**
     * Counts distinct business ids in mappingMap, including ids that were only looked up through
     * getMapping; it does not count DTO copies.
     */
    public int size() {
        return mappingMap.size();
    }

    private List<ArcVoucherDto> voucherDtoList = new ArrayList<>();

    private List<ArcBillDto> billDtoList = new ArrayList<>();

    /**
     * Maps a business id to every registered copy with that id; one id has several copies when it
     * is attached under several parents.
     */
    private Map<Long, Set<ArcBaseDto>> mappingMap = new HashMap<>();

    private Map<Long, ArcBaseDto> uuIdMappingMap = new HashMap<>();

    private String businessType;
    /// 批次处理
    private String batchNum;

    public List<ArcBaseDto> getFlagVoucherDtoList(boolean isQuery) {
        return getFlagVoucherDtoList(isQuery, false);
    }

    public List<ArcBaseDto> getFlagHistoryVoucherDtoList(boolean isQuery) {
        return getFlagHistoryVoucherDtoList(isQuery, false);
    }

    /**
     * Throws KDBizException before doing any work when batchNum is blank, because the history
     * query filters on billno equal to batchNum.
     */
    public List<ArcBaseDto> getFlagHistoryVoucherDtoList(boolean isQuery, boolean isDistinct) {
        if (StringUtil.isBlank(batchNum)) {
            throw new KDBizException(ResManager.loadKDString("请录入批次号","ArcCollectionDataDto_0","eafc-base"));
        }
        Map<String, String> nameMap = EafcCollectConstant.getNameMap();
        List<ArcBaseDto> baseDtoList = new ArrayList<>();
        // Only voucher trees are walked here, so a bill added through addBill is included only as
        // a copy under a voucher; each root voucher's text is set to the name mapped to this
        // collection's businessType.
        voucherDtoList.stream().forEach(voucher -> {
            voucher.setText(EafcCollectConstant.getNameMap().get(businessType));
            eachVoucher(nameMap, voucher, baseDtoList, 0);
        });
        List<ArcBaseDto> retDtoList = null;
        // With isDistinct, the first node for each id and pid pair in eachVoucher's depth-first
        // order is kept, and later copies under other parents are dropped.
        if (isDistinct) {
            //id和pid都相同的只保留一个。
            retDtoList = baseDtoList.stream().filter(customDistinct()).collect(Collectors.toList());
        } else {
            retDtoList = baseDtoList;
        }
        // Nodes get a query object only when isQuery is true; otherwise the flattened tree is
        // returned as it is.
        if (isQuery) {
            queryHistoryData(retDtoList);
        }
        return retDtoList;
    }

    /**
     * Flattens the trees as the history variant does, but needs no batch number and fills nodes
     * with current records through queryData.
     */
    public List<ArcBaseDto> getFlagVoucherDtoList(boolean isQuery, boolean isDistinct) {
        List<ArcBaseDto> baseDtoList = new ArrayList<>();
        Map<String, String> nameMap = EafcCollectConstant.getNameMap();
        this.voucherDtoList.stream().forEach(voucher -> {
            voucher.setText(EafcCollectConstant.getNameMap().get(businessType));
            eachVoucher(nameMap, voucher, baseDtoList, 0);
        });
        List<ArcBaseDto> retDtoList = null;
        if (isDistinct) {
            //id和pid都相同的只保留一个。
            retDtoList = baseDtoList.stream().filter(customDistinct()).collect(Collectors.toList());
        } else {
            retDtoList = baseDtoList;
        }
        if (isQuery) {
            queryData(retDtoList);
        }
        return retDtoList;
    }


    //== 业务需要,动态对象query出来。
    public void queryHistoryData(List<ArcBaseDto> arcBaseDtos) {
        // Grouping by business id lets one returned row update every copy of that record.
        Map<Long, List<ArcBaseDto>> arcBaseGroup = arcBaseDtos.stream().distinct().collect(Collectors.groupingBy(item -> item.getId()));
        if (!arcBaseGroup.isEmpty()) {
            List<Long> allIds = new ArrayList<>(arcBaseGroup.keySet());
            // Ids are queried in slices of BATCH_LOAD_SIZE; for 12000 ids the slices are 0 to
            // 5000, 5000 to 10000 and 10000 to 12000.
            for (int i = 0; i < allIds.size(); i += BATCH_LOAD_SIZE) {
                int end = Math.min(i + BATCH_LOAD_SIZE, allIds.size());
                List<Long> batchIds = allIds.subList(i, end);
                // Only log rows of this batch are read, and eafc_pkid holds the business id that
                // the DTOs are grouped by.
                QFilter filter = new QFilter("billno", "=", batchNum)
                        .and("eafc_pkid", "in", batchIds);
                DynamicObjectCollection query = QueryServiceHelper.query("eafc_arc_record_bil_log", ARC_HISTORY_KEYS, filter.toArray(),
                        "eafc_volume_serial_no asc");
                for (int j = 0; j < query.size(); j++) {
                    DynamicObject dynamicObject = (DynamicObject) query.get(j);
                    // When several log rows share one eafc_pkid, each is set in turn, so the
                    // copies keep the last row, which under the ascending sort has the highest
                    // eafc_volume_serial_no.
                    arcBaseGroup.get(dynamicObject.getLong("eafc_pkid")).forEach(item -> {
                        item.setQueryObj(dynamicObject);
                    });
                }
            }
        }
    }

    /**
     * Upper bound on the number of ids per query or load call; every batching loop here uses it.
     */
    private static final int BATCH_LOAD_SIZE = 5000;


    //== 业务需要,动态对象load出来。
    public void loadData() {
        // Walks both voucher and bill roots, so a bill added with addBill appears once as a root
        // and again as each copy attached under a voucher.
        List<ArcBaseDto> baseDtoList = new ArrayList<>();
        Map<String, String> nameMap = EafcCollectConstant.getNameMap();
        this.voucherDtoList.stream().forEach(voucher -> {
            voucher.setText(EafcCollectConstant.getNameMap().get(businessType));
            eachVoucher(nameMap, voucher, baseDtoList, 0);
        });
        this.billDtoList.stream().forEach(voucher -> {
            voucher.setText(EafcCollectConstant.getNameMap().get(businessType));
            eachVoucher(nameMap, voucher, baseDtoList, 0);
        });
        // Grouped by id across all business types, so a loaded object is given to every collected
        // node with that id, whatever its business type.
        Map<Long, List<ArcBaseDto>> collectGroup = baseDtoList.stream().collect(Collectors.groupingBy(item -> item.getId()));
        // One load runs per business type, because getBusinessTypeDtoByBusNum maps each type to
        // its own form id.
        Map<String, List<ArcBaseDto>> collectMap = baseDtoList.stream().collect(Collectors.groupingBy(item -> item.getBusinessType()));
        for (Map.Entry<String, List<ArcBaseDto>> entry : collectMap.entrySet()) {
            String businessType = entry.getKey();
            List<ArcBaseDto> busBaseDtoList = entry.getValue();
            BusinessTypeDto businessTypeDto = EafcCollectConstant.getBusinessTypeDtoByBusNum(businessType);
            String allFieldSql = EafcUtil.getAllFieldSql(businessTypeDto.getFormId(), "eafc_entryfile");
            List<Long> collectId = busBaseDtoList.stream().map(item -> item.getId()).distinct().collect(Collectors.toList());
            for (int i = 0; i < collectId.size(); i += BATCH_LOAD_SIZE) {
                int end = Math.min(i + BATCH_LOAD_SIZE, collectId.size());
                List<Long> batchIds = collectId.subList(i, end);
                // Unlike queryData, this uses BusinessDataServiceHelper.load on each type's own
                // form, so the nodes receive loaded business objects instead of rows from
                // eafc_base_bill or eafc_invoice.
                DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load(businessTypeDto.getFormId(), allFieldSql, new QFilter("id", "in", batchIds).toArray());
                for (DynamicObject dynamicObject : dynamicObjects) {
                    List<ArcBaseDto> arcBaseDtos = collectGroup.get(dynamicObject.getLong("id"));
                    if (CollectionUtils.isNotEmpty(arcBaseDtos)) {
                        for (ArcBaseDto arcBaseDto : arcBaseDtos) {
                            arcBaseDto.setQueryObj(dynamicObject);
                        }
                    }
                }
            }

        }
    }

    /**
     * Does the first half of loadData: it returns the flattened voucher and bill trees without
     * loading anything, so loadDtoData can run on this list or on part of it.
     */
    public List<ArcBaseDto> loadDto() {
        List<ArcBaseDto> baseDtoList = new ArrayList<>();
        Map<String, String> nameMap = EafcCollectConstant.getNameMap();
        this.voucherDtoList.stream().forEach(voucher -> {
            voucher.setText(EafcCollectConstant.getNameMap().get(businessType));
            eachVoucher(nameMap, voucher, baseDtoList, 0);
        });
        this.billDtoList.stream().forEach(voucher -> {
            voucher.setText(EafcCollectConstant.getNameMap().get(businessType));
            eachVoucher(nameMap, voucher, baseDtoList, 0);
        });
        return baseDtoList;
    }

    public void loadDtoData(List<ArcBaseDto> baseDtoList) {
        // Does the second half of loadData on the given list only; calling loadDto and then
        // loadDtoData on its result does the same as loadData.
        Map<Long, List<ArcBaseDto>> collectGroup = baseDtoList.stream().collect(Collectors.groupingBy(item -> item.getId()));
        Map<String, List<ArcBaseDto>> collectMap = baseDtoList.stream().collect(Collectors.groupingBy(item -> item.getBusinessType()));
        for (Map.Entry<String, List<ArcBaseDto>> entry : collectMap.entrySet()) {
            String businessType = entry.getKey();
            List<ArcBaseDto> busBaseDtoList = entry.getValue();
            BusinessTypeDto businessTypeDto = EafcCollectConstant.getBusinessTypeDtoByBusNum(businessType);
            String allFieldSql = EafcUtil.getAllFieldSql(businessTypeDto.getFormId(), "eafc_entryfile");
            List<Long> collectId = busBaseDtoList.stream().map(item -> item.getId()).distinct().collect(Collectors.toList());
            for (int i = 0; i < collectId.size(); i += BATCH_LOAD_SIZE) {
                int end = Math.min(i + BATCH_LOAD_SIZE, collectId.size());
                List<Long> batchIds = collectId.subList(i, end);
                DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load(businessTypeDto.getFormId(), allFieldSql, new QFilter("id", "in", batchIds).toArray());
                for (DynamicObject dynamicObject : dynamicObjects) {
                    List<ArcBaseDto> arcBaseDtos = collectGroup.get(dynamicObject.getLong("id"));
                    if (CollectionUtils.isNotEmpty(arcBaseDtos)) {
                        for (ArcBaseDto arcBaseDto : arcBaseDtos) {
                            arcBaseDto.setQueryObj(dynamicObject);
                        }
                    }
                }
            }
        }
    }

    public String getCacheBase64() {
        // Serializes this whole object, trees and maps included, to a Base64 string; transient
        // fields are left out.
        String serialize = SerializationUtils.serializeToBase64(this);
        return serialize;
    }


    //== 业务需要,动态对象query出来。
    public void queryData(List<ArcBaseDto> arcBaseDtos) {
        // Invoices are split from the other nodes because they are read from eafc_invoice with
        // INVOICE_KEYS, while the rest come from eafc_base_bill with ARC_KEYS.
        Map<Long, List<ArcBaseDto>> arcBaseGroup = arcBaseDtos.stream().distinct().filter(item -> !(item instanceof ArcInvoiceDto)).collect(Collectors.groupingBy(item -> item.getId()));
        Map<Long, List<ArcBaseDto>> arcInvoiceGroup = arcBaseDtos.stream().distinct().filter(item -> (item instanceof ArcInvoiceDto)).collect(Collectors.groupingBy(item -> item.getId()));
        if (!arcBaseGroup.isEmpty()) {
            List<Long> baseIds = new ArrayList<>(arcBaseGroup.keySet());
            for (int i = 0; i < baseIds.size(); i += BATCH_LOAD_SIZE) {
                int end = Math.min(i + BATCH_LOAD_SIZE, baseIds.size());
                List<Long> batchIds = baseIds.subList(i, end);
                QFilter filter = new QFilter("id", "in", batchIds);
                // An id with no row in eafc_base_bill gets no setQueryObj call.
                DynamicObjectCollection query = QueryServiceHelper.query("eafc_base_bill", ARC_KEYS, filter.toArray());
                for (int j = 0; j < query.size(); j++) {
                    DynamicObject dynamicObject = (DynamicObject) query.get(j);
                    arcBaseGroup.get(dynamicObject.getLong("id")).forEach(item -> {
                        item.setQueryObj(dynamicObject);
                    });
                }
            }
        }
        if (!arcInvoiceGroup.isEmpty()) {
            List<Long> invoiceIds = new ArrayList<>(arcInvoiceGroup.keySet());
            for (int i = 0; i < invoiceIds.size(); i += BATCH_LOAD_SIZE) {
                int end = Math.min(i + BATCH_LOAD_SIZE, invoiceIds.size());
                List<Long> batchIds = invoiceIds.subList(i, end);
                QFilter filter = new QFilter("id", "in", batchIds);
                DynamicObjectCollection query = QueryServiceHelper.query("eafc_invoice", INVOICE_KEYS, filter.toArray());
                for (int j = 0; j < query.size(); j++) {
                    DynamicObject dynamicObject = (DynamicObject) query.get(j);
                    arcInvoiceGroup.get(dynamicObject.getLong("id")).forEach(item -> {
                        item.setQueryObj(dynamicObject);
                    });
                }
            }
        }
    }


    /**
     * Goes depth-first, parent before children: it adds the node, then recurses into its relation
     * sets and tags each child with its relation to the parent. A voucher's children are visited
     * as invoices, bank records, bills, then custom records; a bill's as invoices, bank records,
     * then upper bills. Nodes of any other type are added without descending.
     */
    private static void eachVoucher(Map<String, String> nameMap, ArcBaseDto baseDto, List<ArcBaseDto> baseDtoList, int deep) {
        if (baseDto == null) {
            return;
        }
        int nowDeep = deep + 1;
        // Roots arrive with deep 0 and become level 1, so with a voucher at level 1 and its bills
        // at level 2, any node below level 5 is left out.
        if (nowDeep > 5) {
            return;
        }
        // Copies of one record under different parents are separate objects with the same id and
        // pid, so the list can hold several of them; customDistinct collapses them when isDistinct
        // is set.
        baseDtoList.add(baseDto);
        if (baseDto instanceof ArcVoucherDto) {
            ArcVoucherDto voucherDto = (ArcVoucherDto) baseDto;
            Set<ArcBillDto> voucherBills = voucherDto.getVoucherBills();
            Set<ArcBankDto> voucherBanks = voucherDto.getVoucherBanks();
            Set<ArcInvoiceDto> voucherInvoices = voucherDto.getVoucherInvoices();
            Set<ArcCustomBusDto> customBuss = voucherDto.getCustomBuss();
            //凭证级联发票。
            for (ArcInvoiceDto invoiceDto : voucherInvoices) {
                invoiceDto.setRelEnum(ArcBaseRelTypeEnum.PZ_FP);
                eachVoucher(nameMap, invoiceDto, baseDtoList, nowDeep);
            }
            for (ArcBankDto voucherBank : voucherBanks) {
                voucherBank.setRelEnum(ArcBaseRelTypeEnum.PZ_HD);
                eachVoucher(nameMap, voucherBank, baseDtoList, nowDeep);
            }
            for (ArcBillDto voucherBill : voucherBills) {
                voucherBill.setRelEnum(ArcBaseRelTypeEnum.PZ_DY);
                eachVoucher(nameMap, voucherBill, baseDtoList, nowDeep);
            }
            for (ArcCustomBusDto customBus : customBuss) {
                // Joins a localized voucher prefix with the name mapped to the custom record's own
                // business type; a type missing from nameMap yields the text null after the
                // prefix.
                customBus.setText(ResManager.loadKDString("凭证-", "ArcCollectionDataDto_1", "eafc-base") + nameMap.get(customBus.getBusinessType()));
                customBus.setRelEnum(ArcBaseRelTypeEnum.PZ_CUS);
                eachVoucher(nameMap, customBus, baseDtoList, nowDeep);
            }
        } else if (baseDto instanceof ArcBillDto) {
            ArcBillDto billDto = (ArcBillDto) baseDto;
            Set<ArcInvoiceDto> billInvoices = billDto.getBillInvoices();
            Set<ArcBankDto> billBanks = billDto.getBillBanks();
            Set<ArcUpperBillDto> upperBills = billDto.getUpperBills();
            for (ArcInvoiceDto invoiceDto : billInvoices) {
                invoiceDto.setRelEnum(ArcBaseRelTypeEnum.DY_FP);
                eachVoucher(nameMap, invoiceDto, baseDtoList, nowDeep);
            }
            for (ArcBankDto billBank : billBanks) {
                billBank.setRelEnum(ArcBaseRelTypeEnum.DY_HD);
                eachVoucher(nameMap, billBank, baseDtoList, nowDeep);
            }
            for (ArcUpperBillDto upperBill : upperBills) {
                // Upper bills under a bill are tagged PZ_DY, the same value that bills get under a
                // voucher.
                upperBill.setRelEnum(ArcBaseRelTypeEnum.PZ_DY);
                eachVoucher(nameMap, upperBill, baseDtoList, nowDeep);
            }
        }
    }

    /**
     * Returns a stateful predicate that keeps the first DTO for each id:pid key and rejects later
     * ones; each call makes a new set, so one predicate serves one stream. Example: for id/pid
     * pairs (7,3), (7,3) and (7,4), the first and third are kept.
     */
    public static Predicate<ArcBaseDto> customDistinct() {
        Set<String> set = new HashSet<>();
        return dto -> {
            // The pid is joined as it is, so a null pid and a 0 pid make different keys.
            return set.add(dto.getId() + ":" + dto.getPid());
        };
    }
}
