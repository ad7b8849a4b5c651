/*
 * Builds one downloadable zip of archive attachments. It loads base bills, invoices or volumes by
 * id, groups them by business type and turns each record into a TreeNode whose data lists its
 * attachment files. Voucher ("PZ") nodes nest their linked bills, bank receipts and invoices, and
 * "DY" nodes nest their invoices. Every file info created is also gathered in a thread-local list,
 * so that when watermark JSON is given their URLs can be swapped in place for watermarked ones.
 * saveFile then writes the tree to a temporary directory, zips it, checks its size, uploads it and
 * returns the uploaded path.
 */
package kd.eafc.common.service.impl;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.tree.TreeNode;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.watermark.WaterMark;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.export.ExportProgress;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.dto.tree.NodeFileInfo;
import kd.eafc.common.dto.tree.TreeNodeDataDto;
import kd.eafc.common.exception.EafcFileException;
import kd.eafc.common.helper.FileHelper;
import kd.eafc.common.service.VoucherRelationService;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.FileUtils;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.ZipUtils;

import org.apache.commons.lang.StringUtils;

/**
 * Each public packaging method follows the same order: reset the thread-local list, build the
 * tree, apply watermarks, save, then clear the list. createTreeNodeFileInfo appends to that list,
 * so it must be set before any tree node is built.
 */
public class VoucherRelationServiceImpl implements VoucherRelationService {
    /**
     * Fields loaded for base bills, bank receipts and bills; the eafc_entryfile sub-fields are
     * what createTreeNodeFileInfo reads to list a record's attachments.
     */
    private static final String BASE_BILL_SQL_FIELDS = "eafc_uniqueid,id,eafc_file_sign,eafc_period,eafc_business,eafc_file_code,eafc_file_sign,eafc_entryfile.id,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_filehash";
    private static final String KEY_TREECONTROL = "eafc_treeviewap";
    private static final String USER_HOME = System.getProperty("user.home"); // 获取当前应用用户文件夹
    /**
     * Read when the instance is constructed, so the temporary paths below belong to the tenant of
     * the request that created this object.
     */
    private final String tenant_code = RequestContext.get().getTenantCode();     // 从请求上下文中获取租户编号
    private final String BIZ_APPNUMBER = tenant_code + File.separator + "EAFC"; // 租户编号/EAFC
    // 目录生成在用户目录：${user.home}/KINGDEE_EAFC_DOWNLOAD/租户编号/EAFC/APPLY_BORROW_DOWNLOAD
    private final String APP_NUMBERPATH = USER_HOME + File.separator + "KINGDEE_EAFC_DOWNLOAD" + File.separator + BIZ_APPNUMBER + File.separator + "APPLY_BORROW_DOWNLOAD";
    /**
     * Prefix of the file-server path under which saveFile uploads the finished zip.
     */
    private final String fileserver_save_path = EafcUtil.getInvoiceDir("APPLY_BORROW_DOWNLOAD");
    private static final String TEMP_FILE_PATH = "TEMP_FILE_PATH";
    private static final String TEMP_ZIP_PATH = "TEMP_ZIP_PATH";
    private static final FileService fileService = FileServiceFactory.getAttachmentFileService();
    /**
     * Holds every NodeFileInfo created during one packaging call on the current thread. These are
     * the same objects stored in the tree nodes, so changing a URL here also changes it in the
     * tree.
     */
    private static ThreadLocal<List<NodeFileInfo>> treeNodeDataDtosLocal = new ThreadLocal<>();
    private static final WaterCallRecordServiceImpl waterCallRecordService = new WaterCallRecordServiceImpl();
    private static Log log = LogFactory.getLog(VoucherRelationServiceImpl.class);
    public static final String ENTRY_FILE = "eafc_entryfile";
    /**
     * Id of the root node; volume nodes use it as their parent id.
     */
    private static final String ROOTID = "1";

    @Override
    public String packageFileToZipByFileId(Long userId, String relationRemark, String watermaskJson, List<Long> fileIds,ExportProgress exportProgress) throws Exception {
        // A fresh list per call keeps files from an earlier call on the same thread out of this
        // call's watermarking.
        treeNodeDataDtosLocal.set(new ArrayList<>());
        setProgressText(exportProgress,10, 0,ResManager.loadKDString("准备数据中","VoucherRelationServiceImpl_0","eafc-base"));
        //1、查询所有流程单id
        DynamicObject[] billsupply = BusinessDataServiceHelper.load("eafc_base_bill", BASE_BILL_SQL_FIELDS, new QFilter("id", "in", fileIds).toArray());
        //2、根据业务表聚合数据
        Map<String, List<DynamicObject>> fileGroup = Arrays.stream(billsupply).collect(Collectors.groupingBy(item -> {
            // Groups by business number. groupingBy never yields an empty group, so
            // createTreeNodeOfBusiness can read its first element safely.
            DynamicObject business = item.getDynamicObject("eafc_business");
            return business.getString("number"); //根据业务类型进行分组
        }));
        Date date = new Date();
        String nowDateStr = DateUtils.formatDate(date,new Object[]{"yyyy-MM-dd"});
        // Milliseconds since UTC midnight. For example, 10:30:00 UTC gives 37800000, so the root
        // becomes "<label>_yyyy-MM-dd_37800000", which differs between calls made on different
        // milliseconds of the same day.
        long dayTime = date.getTime() % (24 * 60 * 60 * 1000);
        String rootName = ResManager.loadKDString("下载借阅", "VoucherRelationServiceImpl_1", "eafc-base") +"_"+nowDateStr+"_"+ dayTime;
        // The root's text later becomes the zip file name in saveFile.
        TreeNode root = new TreeNode(null, ROOTID, rootName, true);
        setProgressText(exportProgress,10, 1,ResManager.loadKDString("正在组装文件树","VoucherRelationServiceImpl_2","eafc-base"));
        for (Map.Entry<String, List<DynamicObject>> entry : fileGroup.entrySet()) {//数据一级分组
            List<DynamicObject> supplyList = entry.getValue();
            //根据数据分组创建树节点
            createTreeNodeOfBusiness(root, supplyList);
        }
        //3、进行水印处理,并返回水印后的文件路径
        setProgressText(exportProgress,10, 4,ResManager.loadKDString("正在给文件树打水印","VoucherRelationServiceImpl_3","eafc-base"));
        // fastjson returns null for null or empty text, so no watermark JSON means the original
        // file URLs are kept. The raw JSON string, not the parsed object, is passed on to the
        // cache lookup.
        WaterMark waterMark = JSON.parseObject(watermaskJson, WaterMark.class);
        if (waterMark != null) {
            //封装水印文件
            waterMarkNodeFileInfoDto(userId, relationRemark, watermaskJson);
        }
        setProgressText(exportProgress,10, 6,ResManager.loadKDString("将文件树合并到压缩包中,时间比较长请稍等","VoucherRelationServiceImpl_4","eafc-base"));
        // Writes the tree to disk, zips it and uploads it; failures propagate to the caller.
        String tmpFileZip = saveFile(root);
        setProgressText(exportProgress,10, 10,ResManager.loadKDString("完成压缩包合并","VoucherRelationServiceImpl_5","eafc-base"));
        //销毁资源。不影响数据
        treeNodeDataDtosLocal.remove();
        // The value is whatever fileService.upload returned for the zip.
        return tmpFileZip;
    }

    /**
     * 发票下载
     * @param userId     // 用户编号
     * @param relationRemark 生成任务备注，通常json数据
     * @param watermaskJson         水印json数据
     * @return
     * @throws Exception
     */
    @Override
    public String packageInvoiceToZipByFileId(Long userId, String relationRemark, String watermaskJson, List<String> fileIds, ExportProgress exportProgress) throws Exception {
        // Same flow as packageFileToZipByFileId, but it starts from invoices.
        treeNodeDataDtosLocal.set(new ArrayList<>());
        setProgressText(exportProgress,10, 0,ResManager.loadKDString("准备数据中","VoucherRelationServiceImpl_0","eafc-base"));

        // Invoices are matched on serial_no rather than id. createTreeNodeOfBusiness recognises
        // the eafc_invoice type and labels these nodes with the fixed invoice name instead of the
        // business name.
        DynamicObject[] billsupply = BusinessDataServiceHelper.load("eafc_invoice", "id,eafc_file_sign,eafc_business,eafc_file_code,download_url,file_name,invoice_no", new QFilter("serial_no", "in", fileIds).toArray());
    //2、根据业务表聚合数据
        Map<String, List<DynamicObject>> fileGroup = Arrays.stream(billsupply).collect(Collectors.groupingBy(item -> {
            DynamicObject business = item.getDynamicObject("eafc_business");
            return business.getString("number"); //根据业务类型进行分组
        }));
        Date date = new Date();
        String nowDateStr = DateUtils.formatDate(date,new Object[]{"yyyy-MM-dd"});
        long dayTime = date.getTime() % (24 * 60 * 60 * 1000);
        String rootName = ResManager.loadKDString("下载借阅", "VoucherRelationServiceImpl_1", "eafc-base") +"_"+nowDateStr+"_"+ dayTime;
        TreeNode root = new TreeNode(null, ROOTID, rootName, true);
        setProgressText(exportProgress,10, 1,ResManager.loadKDString("正在组装文件树","VoucherRelationServiceImpl_2","eafc-base"));
        for (Map.Entry<String, List<DynamicObject>> entry : fileGroup.entrySet()) {//数据一级分组
            List<DynamicObject> supplyList = entry.getValue();
            //根据数据分组创建树节点
            createTreeNodeOfBusiness(root, supplyList);
        }
    //3、进行水印处理,并返回水印后的文件路径
        setProgressText(exportProgress,10, 4,ResManager.loadKDString("正在给文件树打水印","VoucherRelationServiceImpl_3","eafc-base"));
        WaterMark waterMark = JSON.parseObject(watermaskJson, WaterMark.class);
        if (waterMark != null) {
            //封装水印文件
            waterMarkNodeFileInfoDto(userId, relationRemark, watermaskJson);
        }
        setProgressText(exportProgress,10, 6,ResManager.loadKDString("将文件树合并到压缩包中,时间比较长请稍等","VoucherRelationServiceImpl_4","eafc-base"));
        String tmpFileZip = saveFile(root);
        setProgressText(exportProgress,10, 10,ResManager.loadKDString("完成压缩包合并","VoucherRelationServiceImpl_5","eafc-base"));
        //销毁资源。不影响数据
        treeNodeDataDtosLocal.remove();
        return tmpFileZip;
    }

    @Override
    public String packageVolumeToZipByVolumeId(Long userId, String relationRemark, String watermaskJson, List<Long> volumeIds, ExportProgress exportProgress) throws Exception {
        //1、聚合数据，还是先生成树，然后在转换
        setProgressText(exportProgress,10, 0,ResManager.loadKDString("准备数据中","VoucherRelationServiceImpl_0","eafc-base"));
        Date date = new Date();
        String nowDateStr = DateUtils.formatDate(date,new Object[]{"yyyy-MM-dd"});
        long dayTime = date.getTime() % (24 * 60 * 60 * 1000);
        String rootName = ResManager.loadKDString("下载借阅", "VoucherRelationServiceImpl_1", "eafc-base") +"_"+nowDateStr+"_"+ dayTime;
        TreeNode root = new TreeNode(null, ROOTID, rootName, true);

        // Must be set before the loop below, since building each bill node appends its files to
        // this list.
        treeNodeDataDtosLocal.set(new ArrayList<>());
        //查询所有案卷
        DynamicObject[] volumeDyObjs = BusinessDataServiceHelper.load("eafc_volume", "id,eafc_volume_name",new QFilter("id","in",volumeIds).toArray());

        setProgressText(exportProgress,10, 1,ResManager.loadKDString("正在组装文件树","VoucherRelationServiceImpl_2","eafc-base"));
        for (DynamicObject volumeDyObj:volumeDyObjs){
            Object volumeId = volumeDyObj.getPkValue();
            String volumeName = volumeDyObj.getString("eafc_volume_name");
            // One folder node per volume, whose bills are nested below it.
            TreeNode volumeNode = new TreeNode(ROOTID,volumeId.toString(),volumeName);
            // Bills linked to this volume, loaded with one query per volume.
            DynamicObject[] billSupply = BusinessDataServiceHelper.load("eafc_base_bill", BASE_BILL_SQL_FIELDS, new QFilter("eafc_volume_relationid", "in", volumeId).toArray());
            Map<String, List<DynamicObject>> fileGroup = Arrays.stream(billSupply).collect(Collectors.groupingBy(item -> {
                DynamicObject business = item.getDynamicObject("eafc_business");
                return business.getString("number"); //根据业务类型进行分组
            }));

            for (Map.Entry<String, List<DynamicObject>> entry : fileGroup.entrySet()) {//数据一级分组
                List<DynamicObject> supplyList = entry.getValue();
                //根据数据分组创建树节点
                createTreeNodeOfBusiness(volumeNode, supplyList);
            }

            // The volume node is attached after its whole subtree has been built.
            root.addChild(volumeNode);
        }

        //3、进行水印处理,并返回水印后的文件路径
        setProgressText(exportProgress,10, 4,ResManager.loadKDString("正在给文件树打水印","VoucherRelationServiceImpl_3","eafc-base"));
        WaterMark waterMark = JSON.parseObject(watermaskJson, WaterMark.class);
        if (waterMark != null) {
            //封装水印文件
            waterMarkNodeFileInfoDto(userId, relationRemark, watermaskJson);
        }
        setProgressText(exportProgress,10, 6,ResManager.loadKDString("将文件树合并到压缩包中,时间比较长请稍等","VoucherRelationServiceImpl_4","eafc-base"));
        String tmpFileZip = saveFile(root);
        setProgressText(exportProgress,10, 10,ResManager.loadKDString("完成压缩包合并","VoucherRelationServiceImpl_5","eafc-base"));
        //销毁资源。不影响数据
        treeNodeDataDtosLocal.remove();
        return tmpFileZip;
    }

    /**
     * Replaces each collected file URL with the watermarked URL that the watermark record service
     * returns for this user, remark and watermark settings.
     */
    private void waterMarkNodeFileInfoDto(Long userId, String relationRemark, String watermaskJson) {
        List<NodeFileInfo> treeNodeDataDtos = treeNodeDataDtosLocal.get();
        // With no collected files, the cache service is not called at all.
        if (treeNodeDataDtos.size() > 0) {
            //1、将上传文件加水印并将路进行覆盖
            Map<String, List<NodeFileInfo>> collectNodeMap = treeNodeDataDtos.stream()
                    .filter(item -> StringUtils.isNotBlank(item.getUrl())) //过滤掉无效文件地址
                    .collect(Collectors.groupingBy(item -> item.getUrl()));
            // Grouping by URL asks the cache for each source file only once. For example, two
            // bills sharing one attachment URL give one key holding two NodeFileInfo objects, and
            // both get the same new URL.
            Set<String> srcfileUrls = collectNodeMap.keySet();
            //根据用户查询水印缓存记录,取得水印后的文件地址
            Map<String, String> fileByDbCacheMap = waterCallRecordService.getFileByDbCache(userId, relationRemark, watermaskJson, srcfileUrls);
            collectNodeMap.entrySet().forEach(item -> {
                List<NodeFileInfo> groupNode = item.getValue();
                String srcUrl = item.getKey();
                // The watermarked URL is written onto every node of the group. Because these
                // objects are shared with the tree, saveFile then reads the watermarked files.
                String waterUrl = fileByDbCacheMap.get(srcUrl);
                groupNode.forEach(node -> {
                    node.setUrl(waterUrl);
                });
            });
        }
    }

    /**
     * 根据业务数据创建对应的树节点
     *
     * @param root
     * @param supplyList
     */
    private void createTreeNodeOfBusiness(TreeNode root, List<DynamicObject> supplyList) {
        // The first record decides the label for the whole list. Callers pass either one business
        // group or results of a single entity, and the list must not be empty.
        DynamicObject supplyFirst = supplyList.get(0);
        String businessName = "";
        String businessNumber = "";
        Long businessId = 0l;
        boolean isInvoice = false;
        // Invoice records are detected by entity name, because they are labelled with a fixed name
        // and number instead of their eafc_business.
        if (supplyFirst.getDynamicObjectType().getName().equals("eafc_invoice")) {
            isInvoice = true;
            businessName = ResManager.loadKDString("发票", "VoucherRelationServiceImpl_6", "eafc-base");
            businessNumber = "FP";
            businessId = 1500626666060262400L;
        } else {
            // For other entities the label, number and id come from the record's eafc_business
            // reference.
            businessName = supplyFirst.getString("eafc_business.name");
            businessNumber = supplyFirst.getString("eafc_business.number");
            businessId = supplyFirst.getLong("eafc_business.id");
        }

        for (int i = 0; i < supplyList.size(); i++) {
            DynamicObject supplyObj = supplyList.get(i);
            Long supplyId = supplyObj.getLong("id");
            String fileCode = supplyObj.getString("eafc_file_code");
            TreeNode suppNode = null;
            String fileSign = supplyObj.getString("eafc_file_sign");
            // Folder name such as "Voucher_A01_0005" for business name "Voucher", sign "A01" and
            // code "0005", with illegal characters then removed by StringUtil.
            String rootFileName = businessName + "_" + fileSign + "_" + fileCode;
            rootFileName = StringUtil.removeIllegalChars(rootFileName);
            // The id combines the primary key with the business name, so records of different
            // business types that share a key still get distinct node ids.
            suppNode = new TreeNode(root.getId(), supplyObj.getPkValue() + "_" + businessName, rootFileName);
            //增加文件树
            createTreeNodeFileInfo(suppNode, supplyObj);
            // Voucher nodes gain child folders for linked bills, bank receipts and invoices. Each
            // of these calls back into this method with suppNode as the parent.
            if ("PZ".equals(businessNumber)) {
                //聚合凭证元数据
                getVoucherBill(Collections.singletonList((Long) supplyObj.getPkValue()), suppNode);
                getVoucherBank(Collections.singletonList((Long) supplyObj.getPkValue()), suppNode);
                getVoucherInvoice(Collections.singletonList((Long) supplyObj.getPkValue()), suppNode);
            } else if ("DY".equals(businessNumber)) {
                //查询单据中的发票信息
                getBillInvoice(Collections.singletonList((Long) supplyObj.getPkValue()), suppNode);
            }
            // The node is attached only after its own files and children have been added.
            root.addChild(suppNode);
        }

    }

    /**
     * 根据父节点和数据对象创建基本对象
     * @param node
     * @param dynamicObject
     */
    private void createTreeNodeFileInfo(TreeNode node, DynamicObject dynamicObject) {
        // The thread-local list must already be set by the calling package method.
        List<NodeFileInfo> tempNodeFileInfos = treeNodeDataDtosLocal.get();
        String formId = dynamicObject.getDynamicObjectType().getName();
        TreeNodeDataDto nodeDataDto = (TreeNodeDataDto) node.getData();
        // Reuses data already on the node, so a second call adds files instead of replacing them.
        if (nodeDataDto == null) {
            //空数据时的初始化
            nodeDataDto = new TreeNodeDataDto();
        }
        // Non-invoice records list one file per eafc_entryfile row; an invoice contributes a
        // single file from its download_url.
        if (!"eafc_invoice".equals(formId)) {
            //非发票对象
            DynamicObjectCollection entryFiles = dynamicObject.getDynamicObjectCollection(ENTRY_FILE);
            List<NodeFileInfo> fileInfoList = entryFiles.stream().map(item -> {
                String fileUrl = item.getString("eafc_fileurl");
                //空间id使用默认值null
                NodeFileInfo fileInfo = new NodeFileInfo(fileService, null, fileUrl, item.getString("eafc_filename"));
                return fileInfo;
            }).collect(Collectors.toList());
            nodeDataDto.getFileInfoList().addAll(fileInfoList);
            // The same instances go into the thread-local list so the watermark step can rewrite
            // their URLs.
            fileInfoList.forEach(item ->  tempNodeFileInfos.add(item));
        } else {
            //发票对象
            String downloadUrl = dynamicObject.getString("download_url");
            //空间id使用默认值null
            NodeFileInfo fileInfo = new NodeFileInfo(fileService,null, downloadUrl, dynamicObject.getString("file_name"));
            // Stored both on the node and in the thread-local list, as for entry files.
            nodeDataDto.getFileInfoList().add(fileInfo);
            tempNodeFileInfos.add(fileInfo);
        }

        // Needed when the node had no data yet, so the new dto actually gets attached.
        node.setData(nodeDataDto);
    }

    /**
     * 根据数据对象读取文件url
     *
     * @param treeNode
     * @param dynamicObjects
     */
    private void addFileUrls(TreeNode treeNode, Collection<DynamicObject> dynamicObjects) {
        for (DynamicObject dynamicObject : dynamicObjects) {
            String formId = dynamicObject.getDynamicObjectType().getName();
            if ("eafc_invoice".equals(formId)) {
                //发票对象
                String downloadUrl = dynamicObject.getString("download_url");
                continue;
            } else {
                //非发票对象
                DynamicObjectCollection entryFiles = dynamicObject.getDynamicObjectCollection(ENTRY_FILE);
                List<String> fileInfoList = entryFiles.stream().map(item -> {
                    String fileUrl = item.getString("eafc_fileurl");
                    return fileUrl;
                }).collect(Collectors.toList());
            }
        }
    }

    /**
     * Two steps: read bank receipt ids from the voucher link table, skipping zero ids, then load
     * those receipts with their attachment fields.
     */
    private void getVoucherBank(Collection<Long> voucherIds, TreeNode bankNode) {
        //1、查询关联的银行回单
        QFilter[] bankFilter = {new QFilter("eafc_voucherid", "in", voucherIds), new QFilter("eafc_bankreceiptid", "!=", 0)};
        DynamicObjectCollection binkListCollect = QueryServiceHelper.query("eafc_voucher_bank_receipt", "eafc_bankreceiptid", bankFilter);
        Object[] bankReceiptids = binkListCollect.stream().map(dynamicObject -> dynamicObject.getLong("eafc_bankreceiptid")).toArray();
        //银行受理单单据聚合
        QFilter[] bankFileFilter = {new QFilter("id", "in", bankReceiptids)};
        DynamicObject[] billFileListObjs = BusinessDataServiceHelper.load("eafc_bank_receipt", BASE_BILL_SQL_FIELDS, bankFileFilter);
        // With no linked receipts nothing is added; otherwise the receipts become children of
        // bankNode.
        if (billFileListObjs.length > 0 && bankNode != null) {
            createTreeNodeOfBusiness(bankNode, Arrays.asList(billFileListObjs));
        }
    }

    /**
     * Same two-step lookup as getVoucherBank, through the voucher-to-bill link table.
     */
    private void getVoucherBill(Collection<Long> voucherIds, TreeNode billNode) {
        //1、查询关联的单据明细
        QFilter[] billFilter = {new QFilter("eafc_voucherid", "in", voucherIds), new QFilter("eafc_billid", "!=", 0)};
        DynamicObjectCollection billListCollect = QueryServiceHelper.query("eafc_voucher_bill", "eafc_billid", billFilter);
        Object[] billIds = billListCollect.stream().map(dynamicObject -> dynamicObject.getLong("eafc_billid")).toArray();
        //单据聚合
        QFilter[] billFileFilter = {new QFilter("id", "in", billIds)};
        // eafc_billname is loaded in addition to the base fields.
        DynamicObject[] billFileListObjs = BusinessDataServiceHelper.load("eafc_bill", "eafc_billname," + BASE_BILL_SQL_FIELDS, billFileFilter);
        if (billFileListObjs.length > 0 && billNode != null) {
            createTreeNodeOfBusiness(billNode, Arrays.asList(billFileListObjs));
        }
    }

    /**
     * Filters the voucher-invoice link table on eafc_voucherid using the ids passed in as billIds.
     */
    private void getVoucherInvoice(Collection<Long> billIds, TreeNode invoiceNode) {
        QFilter[] billInvoiceFilter = {new QFilter("eafc_voucherid", "in", billIds), new QFilter("eafc_invoiceid", "!=", 0)};
        DynamicObjectCollection billInvoiceListCollect = QueryServiceHelper.query("eafc_voucher_invoice", "eafc_invoiceid", billInvoiceFilter);
        Object[] voucherInvoiceids = billInvoiceListCollect.stream().map(dynamicObject -> dynamicObject.getLong("eafc_invoiceid")).toArray();

        //发票明细聚合
        QFilter[] voucherInvoiceFileFilter = {new QFilter("id", "in", voucherInvoiceids)};
        // Invoices are loaded without entry-file fields; createTreeNodeOfBusiness takes their
        // single file from download_url.
        DynamicObject[] voucherInvoiceObjs = BusinessDataServiceHelper.load("eafc_invoice", "id,download_url,eafc_file_sign,file_name,eafc_file_code,invoice_no", voucherInvoiceFileFilter);
        if (voucherInvoiceObjs.length > 0 && invoiceNode != null) {
            createTreeNodeOfBusiness(invoiceNode, Arrays.asList(voucherInvoiceObjs));
        }

    }

    /**
     * Same lookup as getVoucherInvoice, but through the bill-to-invoice link table, keyed on
     * eafc_billid.
     */
    private void getBillInvoice(Collection<Long> billIds, TreeNode invoiceNode) {
        QFilter[] billInvoiceFilter = {new QFilter("eafc_billid", "in", billIds), new QFilter("eafc_invoiceid", "!=", 0)};
        DynamicObjectCollection billInvoiceListCollect = QueryServiceHelper.query("eafc_bill_invoice", "eafc_invoiceid", billInvoiceFilter);
        Object[] voucherInvoiceids = billInvoiceListCollect.stream().map(dynamicObject -> dynamicObject.getLong("eafc_invoiceid")).toArray();

        //发票明细聚合
        QFilter[] voucherInvoiceFileFilter = {new QFilter("id", "in", voucherInvoiceids)};
        DynamicObject[] voucherInvoiceObjs = BusinessDataServiceHelper.load("eafc_invoice", "id,download_url,file_name,eafc_file_sign,eafc_file_code,invoice_no", voucherInvoiceFileFilter);
        if (voucherInvoiceObjs.length > 0 && invoiceNode != null) {
            createTreeNodeOfBusiness(invoiceNode, Arrays.asList(voucherInvoiceObjs));
        }
    }

    //保存文件返回压缩文件url
    private String saveFile(TreeNode root) throws Exception {
        // A random directory per call keeps the temporary files of concurrent exports apart.
        String uuid = UUID.randomUUID().toString();
        String rootName = root.getText();
        // Layout: APP_NUMBERPATH/uuid/TEMP_FILE_PATH holds the files written from the tree, and
        // APP_NUMBERPATH/uuid/TEMP_ZIP_PATH holds the zip.
        String tmpDirPath = APP_NUMBERPATH + File.separator + uuid;     //临时目录：APP_NUMBERPATH/uuid
        File tmpDir = FileUtils.createNewFile(tmpDirPath);
        tmpDir.mkdirs();
        InputStream zipIn = null;
        try {
            String tempFilePath = tmpDirPath + File.separator + TEMP_FILE_PATH;
            String tempZipPath = tmpDirPath + File.separator + TEMP_ZIP_PATH;
            FileHelper fileHelper = new FileHelper(tempFilePath);       //FileHelper 按树创建目录生成文件
            //1、create的过程耗时比较长
            File tmpFileDir = fileHelper.createFileByTree(root);
            if (!tmpFileDir.exists()) {
                // These exceptions are thrown inside the try, so they end in the catch below: the
                // error is logged and passed on to the caller.
                throw new EafcFileException( ResManager.loadKDString("临时文件生成失败,路径:","VoucherRelationServiceImpl_10","eafc-base") + tmpFileDir.getAbsolutePath());
            }
            File zipDir = FileUtils.createNewFile(tempZipPath);
            zipDir.mkdirs();
            // The zip is named after the root text, for example "<label>_yyyy-MM-dd_37800000.zip".
            String rootNameZipPath = tempZipPath + File.separator + rootName + ".zip";
            log.info("saveFile:" + tmpFileDir.getAbsolutePath());
            ZipUtils.zipFiles(tmpFileDir.getAbsolutePath(), rootNameZipPath);
            File zipFile = FileUtils.createNewFile(rootNameZipPath);
            // Checked before uploading, so an oversized zip fails with a message telling the user
            // to split the download.
            long maxUploadSize = fileService.maxUploadSize();   //文件服务器允许上传的最大文件字节数
            if (!zipFile.exists()) {
                throw new EafcFileException(ResManager.loadKDString("zip 生成失败", "VoucherRelationServiceImpl_7", "eafc-base"));
            } else if (zipFile.length() > maxUploadSize) {
                throw new EafcFileException(ResManager.loadKDString("最大上传文件大小为:","VoucherRelationServiceImpl_8","eafc-base") + maxUploadSize + ResManager.loadKDString(" b,不能超过该大小,建议分批上传!","VoucherRelationServiceImpl_9","eafc-base"));
            }
            zipIn = Files.newInputStream(zipFile.toPath());
            // A fresh UUID folder on the file server keeps zips with the same name from colliding.
            String attachmentUrl = fileserver_save_path + UUID.randomUUID().toString() + "/" + zipFile.getName();
            FileItem fileItem = new FileItem(zipFile.getName(), attachmentUrl, zipIn);
            fileItem.setCreateNewFileWhenExists(true);
            String upload = fileService.upload(fileItem);
            return upload;
        } catch (Exception e) {
            // Logs and rethrows, so callers see the original exception.
            log.info("saveFile:" + e.toString());
            throw e;
        } finally {
            // The stream is closed before the temporary directory is removed, whether the call
            // succeeded or failed.
            if (zipIn != null) {
                zipIn.close();
            }
            // Removes this call's uuid directory under APP_NUMBERPATH, including the zip already
            // uploaded.
            if (tmpDir.exists()) {
                FileUtils.removeChildrenSafe(APP_NUMBERPATH, tmpDir);
            }
        }
    }


    /**
     * A null progress is allowed and makes the call a no-op. The callers report steps 0, 1, 4, 6
     * and 10 out of a total of 10, sent to the front end as strings.
     */
    private void setProgressText(ExportProgress progress, int total, int complete, String text) {
        if (progress == null) {
            return;
        }
        // 返回自定义数据到前端
        Map<String, Object> custData = new HashMap<>();
        custData.put("total", String.valueOf(total));
        custData.put("complete", String.valueOf(complete));
        custData.put("text", text);
        progress.feedbackCustData(custData);
    }
}
