/*
 * Runs one print task from start to finish. It gathers file rows for invoice ids, entry-file ids
 * or bill ids, writes one summary row per file, groups the printable files into page-limited
 * batches and saves one pending subtask per batch. execute runs the phases in a fixed order: pages
 * are counted before summaries are written, because summaries store pagecnt, and summaries are
 * saved before subtasks, because each subtask tags existing summaries by task id and file id.
 * FileInfo objects carry data between the phases and are changed in place. Once files are found,
 * the task record's progress moves to 10%, then 30%, then in steps up to 90%, and finally 100%.
 */
package kd.eafc.business.task;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.enums.print.OfficeFileTypeEnum;
import kd.eafc.common.enums.print.PrintExecuteStatusEnum;
import kd.eafc.common.enums.print.PrintTaskStatusEnum;
import kd.eafc.common.helper.ConfigHelper;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * 打印任务执行工具类
 * <p>
 * 负责收集文件信息、写入文件汇总记录、按页数拆分并创建打印子任务，
 * 同时更新打印任务的状态与进度。
 *
 */
public class PrintExecutionTask {

    private static final Log LOG = LogFactory.getLog(PrintExecutionTask.class);

    /**
     * Entity names for the task record (status, progress, counts, failmsg), the per-batch subtasks
     * and the per-file summary rows.
     */
    private static final String ENTITY_PRINT_MANAGEMENT = "eafc_print_management";
    private static final String ENTITY_PRINT_SUBTASK = "eafc_print_subtask";
    private static final String ENTITY_FILE_SUMMARY = "eafc_file_summary";

    /** 可打印的扩展名集合 */
    private static final Set<String> PRINTABLE_EXTENSIONS = new HashSet<>(
            Arrays.asList("pdf", "png", "jpg", "jpeg", "ofd"));

    private PrintExecutionTask() {
        // 工具类，禁止实例化
    }

    /**
     * 执行打印任务的完整流程
     * <p>
     * 编排4个阶段：收集文件信息 → 计算页数并写入汇总 → 拆分子任务 → 创建子任务。
     * 公有方法，负责记录执行结果。
     *
     * @param taskId   打印任务ID
     * @param filesMap 单据及文件关联信息，key为类型标识(invoice/entryfile/其他)，value为关联ID集合
     * @param orgId     组织ID
     */
    public static void execute(long taskId, Map<String, Set<Long>> filesMap, long orgId) {
        // Any exception from the phases below goes to the catch, which still marks the task
        // completed at 100% and records the message; rows saved by earlier phases are not removed
        // here.
        try {
            // 阶段1：根据 filesMap 收集文件信息
            List<FileInfo> fileInfoList = collectFileInfo(filesMap);
            // When nothing is collected, the task goes straight to completed at 100%; totalcnt and
            // printcnt are left untouched, and no summaries or subtasks are created.
            if (fileInfoList.isEmpty()) {
                LOG.warn("No files found for print task: taskId={}", taskId);
                updateTaskStatusAndProgress(taskId, PrintTaskStatusEnum.COMPLETED.getCode(), "100%");
                return;
            }

            // 更新状态为执行中，进度10%
            updateTaskStatusAndProgress(taskId, PrintTaskStatusEnum.EXECUTING.getCode(), "10%");

            // 阶段2：计算PDF页数（用于按页数拆分子任务），并筛选可打印文件
            List<FileInfo> printableFiles = new ArrayList<>();
            // This uses the same extension test as createFileSummaryRecords, so the printCnt it
            // returns equals printableFiles.size().
            for (FileInfo info : fileInfoList) {
                String ext = getFileExtension(info.fileName).toLowerCase();
                if (PRINTABLE_EXTENSIONS.contains(ext)) {
                    printableFiles.add(info);
                }
            }
            // This must run before createFileSummaryRecords, which stores each printable file's
            // pageCount as pagecnt, and before splitFilesByPages, which batches on pageCount.
            calculateFilePages(printableFiles);
            // Summaries are written for every collected file, printable or not, with subtaskid 0;
            // createSubtasks later depends on these rows existing.
            int printCnt = createFileSummaryRecords(fileInfoList, taskId, orgId);
            updateCountsAndProgress(taskId, fileInfoList.size(), printCnt, "30%");

            // 阶段3：拆分子任务
            List<List<FileInfo>> batches = splitFilesByPages(printableFiles);

            // 阶段4：创建打印子任务
            createSubtasks(taskId, batches, orgId);

            // 全部完成，更新状态为已完成
            updateTaskStatusAndProgress(taskId, PrintTaskStatusEnum.COMPLETED.getCode(), "100%");

            LOG.info("Print task execution completed: taskId={}, totalFiles={}, printableFiles={}, subtaskCount={}",
                    taskId, fileInfoList.size(), printCnt, batches.size());

        } catch (Exception e) {
            LOG.error("Print task execution failed: taskId={}", taskId, e);
            // 异常情况也更新状态为已完成
            updateTaskStatusAndProgress(taskId, PrintTaskStatusEnum.COMPLETED.getCode(), "100%");
            updateFailMsg(taskId, e.getMessage());
        }
    }

    /**
     * 根据 filesMap 收集所有文件信息
     * <p>
     * 按不同 key 选择对应的查询方式：
     * - invoice：按发票ID查询发票表
     * - entryfile：按附件分录ID查询基础单据
     * - 其他：按单据ID查询基础单据的附件分录
     * 
     * 每个文件转换为 FileInfo 对象，包含单据ID、文件属性和所属表单 ID。
     *
     * @param filesMap 单据及文件关联信息
     * @return 收集到的所有文件信息列表
     */
    private static List<FileInfo> collectFileInfo(Map<String, Set<Long>> filesMap) {
        List<FileInfo> fileInfoList = new ArrayList<>();

        // Each key picks one collector, and matching is case-sensitive; any key other than invoice
        // or entryfile, including null, is treated as bill ids. Results from all keys are appended
        // to one list in map iteration order, with no de-duplication.
        for (Map.Entry<String, Set<Long>> entry : filesMap.entrySet()) {
            String key = entry.getKey();
            Set<Long> ids = entry.getValue();

            if ("invoice".equals(key)) {
                // 发票单据：按发票ID查询
                collectInvoiceFiles(ids, fileInfoList);
            } else if ("entryfile".equals(key)) {
                // 附件文件分录：通过 entryfile id 查询
                collectByEntryFileIds(ids, fileInfoList);
            } else {
                // 基础单据（其他）：通过单据ID关联查询附件
                collectBaseBillFiles(ids, fileInfoList);
            }
        }

        return fileInfoList;
    }

    /**
     * 计算每个文件的页数（用于按页数拆分子任务）
     * <p>
     * 对于PDF文件，加载PDF文档并获取页面数量；
     * 对于非PDF但可打印的文件（图片类、OFD等），默认为1页；
     * 不可打印文件设为0页。
     *
     * @param fileInfoList 文件信息列表（仅可打印文件会被处理）
     */
    private static void calculateFilePages(List<FileInfo> fileInfoList) {
        // One file service is fetched and shared for all PDF reads; if none is available, every
        // file, invoices included, gets 1 page.
        FileService fileService = FileServiceFactory.getAttachmentFileService();
        if (fileService == null) {
            LOG.warn("FileService not available, defaulting all pages to 1");
            for (FileInfo info : fileInfoList) {
                info.pageCount = 1;
            }
            return;
        }

        for (FileInfo info : fileInfoList) {
            String ext = getFileExtension(info.fileName).toLowerCase();
            if (!PRINTABLE_EXTENSIONS.contains(ext)) {
                info.pageCount = 0;
                continue;
            }

            // An invoice keeps its stored eafc_pagecount when it is positive; otherwise it falls
            // through to the PDF or default branch like any other file.
            if ("eafc_invoice".equals(info.formId) && info.pageCount > 0) {
                // 发票保留已存储的页数
            } else if ("pdf".equals(ext)) {
                info.pageCount = getPdfPageCount(fileService, info.fileUrl);
            } else {
                // 图片类、OFD等可打印文件默认1页
                info.pageCount = 1;
            }

            // Clamps the count so every printable file has at least one page; for example, a PDF
            // reporting 0 pages becomes 1.
            if (info.pageCount <= 0) {
                info.pageCount = 1;
            }
        }
    }

    /**
     * 获取PDF文件的页数
     * <p>
     * 通过传入的FileService读取文件并加载PDF文档获取页面数量。
     *
     * @param fileService 文件服务实例（共享复用）
     * @param fileUrl 文件URL
     * @return PDF页数，加载失败返回1
     */
    private static int getPdfPageCount(FileService fileService, String fileUrl) {
        // Invoices arrive here with no URL, so they get 1 page without touching the file service.
        if (fileUrl == null || fileUrl.isEmpty()) {
            return 1;
        }
        // try-with-resources closes both the document and the stream; any failure while opening or
        // parsing falls back to 1 page, so one bad file does not stop the task.
        try (InputStream is = fileService.getInputStream(fileUrl);
             PDDocument doc = PDDocument.load(is)) {
            return doc.getNumberOfPages();
        } catch (Exception e) {
            LOG.warn("Failed to get PDF page count for: {}, defaulting to 1", fileUrl, e);
            return 1;
        }
    }

    /**
     * 根据 entryfile ID 集合收集文件信息
     * <p>
     * 通过 eafc_entryfile.id 关联查询基础单据，提取附件文件的完整信息。
     *
     * @param entryFileIds 附件文件分录ID集合
     * @param fileInfoList 输出的文件信息列表
     */
    private static void collectByEntryFileIds(Set<Long> entryFileIds, List<FileInfo> fileInfoList) {
        if (entryFileIds == null || entryFileIds.isEmpty()) {
            return;
        }
        // Filters on the entry row id, and each returned row becomes one FileInfo carrying the
        // bill's code and sign plus the entry's file fields.
        QFilter qf = new QFilter("eafc_entryfile.id", "in", entryFileIds);
        DynamicObjectCollection results = QueryServiceHelper.query("eafc_base_bill",
                "id, eafc_file_code, eafc_file_sign, eafc_entryfile.id, eafc_entryfile.eafc_filename, eafc_entryfile.eafc_sign, eafc_entryfile.eafc_fileurl, eafc_entryfile.eafc_decimalfield",
                qf.toArray());
        for (DynamicObject entry : results) {
            FileInfo info = new FileInfo();
            info.baseBillId = entry.getLong("id");
            info.entryFileId = entry.getLong("eafc_entryfile.id");
            info.fileName = entry.getString("eafc_entryfile.eafc_filename");
            info.fileSign = entry.getString("eafc_entryfile.eafc_sign");
            info.attachedFileNum = entry.getString("eafc_file_code");
            info.attachedFileSign = entry.getString("eafc_file_sign");
            // This is the raw stored size; createFileSummaryRecords divides it by 1024 to get KB.
            info.fileSize = entry.getBigDecimal("eafc_entryfile.eafc_decimalfield");
            info.fileUrl = entry.getString("eafc_entryfile.eafc_fileurl");
            info.formId = "eafc_base_bill";
            fileInfoList.add(info);
        }
    }

    /**
     * 收集发票单据的文件信息
     * <p>
     * 直接从发票表字段获取文件名、标识、编号和页数，发票ID同时作为单据ID和文件ID。
     *
     * @param billIds 发票单据ID集合
     * @param fileInfoList 输出的文件信息列表
     */
    private static void collectInvoiceFiles(Set<Long> billIds, List<FileInfo> fileInfoList) {
        if (billIds == null || billIds.isEmpty()) {
            return;
        }
        QFilter qf = new QFilter("id", "in", billIds);
        DynamicObjectCollection results = QueryServiceHelper.query("eafc_invoice",
                "id, eafc_file_code,eafc_file_sign,eafc_pagecount, file_name",
                qf.toArray());
        for (DynamicObject entry : results) {
            FileInfo info = new FileInfo();
            // The invoice id fills both baseBillId and entryFileId, so its summary's
            // attachedfileid and fileid are equal, and updateSubtaskIdForFiles matches it by this
            // id.
            info.baseBillId = entry.getLong("id");
            info.entryFileId = entry.getLong("id");
            info.fileName = entry.getString("file_name");
            info.fileSign = entry.getString("eafc_file_sign");
            info.attachedFileNum = entry.getString("eafc_file_code");
            info.attachedFileSign = entry.getString("eafc_file_sign");
            // No fileUrl is set for invoices. A positive stored count is kept; otherwise a PDF
            // invoice falls into getPdfPageCount's empty-URL case and its count becomes 1.
            info.pageCount = entry.getInt("eafc_pagecount");
            // No size is read for invoices, so fileSize stays null and the summary stores 0 KB.
            info.formId = "eafc_invoice";
            fileInfoList.add(info);
        }
    }

    /**
     * 收集基础单据及其他单据的文件信息
     * <p>
     * 按单据ID查询 eafc_base_bill 表及其附件分录（eafc_entryfile）的文件信息。
     *
     * @param billIds 基础单据ID集合
     * @param fileInfoList 输出的文件信息列表
     */
    private static void collectBaseBillFiles(Set<Long> billIds, List<FileInfo> fileInfoList) {
        if (billIds == null || billIds.isEmpty()) {
            return;
        }
        // Uses the same columns as collectByEntryFileIds but filters by bill id, so it returns the
        // attachment rows of each listed bill instead of chosen entries.
        QFilter qfBaseBill = new QFilter("id", "in", billIds);
        DynamicObjectCollection results = QueryServiceHelper.query("eafc_base_bill",
                "id, eafc_file_code, eafc_file_sign, eafc_entryfile.id, eafc_entryfile.eafc_filename, eafc_entryfile.eafc_sign, eafc_entryfile.eafc_fileurl, eafc_entryfile.eafc_decimalfield",
                qfBaseBill.toArray());
        for (DynamicObject entry : results) {
            FileInfo info = new FileInfo();
            info.baseBillId = entry.getLong("id");
            info.entryFileId = entry.getLong("eafc_entryfile.id");
            info.fileName = entry.getString("eafc_entryfile.eafc_filename");
            info.fileSign = entry.getString("eafc_entryfile.eafc_sign");
            info.attachedFileNum = entry.getString("eafc_file_code");
            info.attachedFileSign = entry.getString("eafc_file_sign");
            info.fileSize = entry.getBigDecimal("eafc_entryfile.eafc_decimalfield");
            info.fileUrl = entry.getString("eafc_entryfile.eafc_fileurl");
            info.formId = "eafc_base_bill";
            fileInfoList.add(info);
        }
    }

    /**
     * 创建文件记录到文件汇总表
     * <p>
     * 对每个文件：统计可打印文件数，处理文件大小（转换为KB），写入 officetype（Office文件类型）。
     *
     * @param fileInfoList 文件信息列表
     * @param taskId 打印任务ID
     * @param orgId 组织ID
     * @return 可打印文件的数量（扩展名属于可打印类型）
     */
    private static int createFileSummaryRecords(List<FileInfo> fileInfoList, long taskId, long orgId) {
        int printCnt = 0;
        List<DynamicObject> summaryList = new ArrayList<>(10);

        for (FileInfo info : fileInfoList) {
            // getFileExtension has already lower-cased the extension; a missing or trailing-dot
            // extension gives "", which makes a non-printable row with no officetype.
            String extension = getFileExtension(info.fileName);
            OfficeFileTypeEnum officeType = getOfficeType(extension);
            boolean isPrintable = PRINTABLE_EXTENSIONS.contains(extension.toLowerCase());

            if (isPrintable) {
                printCnt++;
            }

            DynamicObject summary = BusinessDataServiceHelper.newDynamicObject(ENTITY_FILE_SUMMARY);
            summary.set("taskid", taskId);
            summary.set("subtaskid", 0L); // 初始为0，后续拆分子任务后回填
            summary.set("isprint", isPrintable);
            // A null name or sign is stored as an empty string; attachedfilenum and
            // attachedfilesign are passed through as they are.
            summary.set("filesign", info.fileSign != null ? info.fileSign : "");
            summary.set("filename", info.fileName != null ? info.fileName : "");
            summary.set("attachedfileid", info.baseBillId);
            summary.set("fileid", info.entryFileId);
            // 文件大小统一转换为KB存储，保留两位小数
            BigDecimal fileSizeKB = info.fileSize != null
                    ? info.fileSize.divide(BigDecimal.valueOf(1024), 2, RoundingMode.HALF_UP)
                    : BigDecimal.ZERO;
            // Rounds HALF_UP to two places: 1500 bytes is 1.4648, which becomes 1.46, and 2048
            // becomes 2.00; a null size is stored as 0.
            summary.set("filesize", fileSizeKB);
            summary.set("attachedfilenum", info.attachedFileNum);
            summary.set("attachedfilesign", info.attachedFileSign);
            // 回填页数：可打印文件保存实际页数，至少为1
            if (isPrintable) {
                // Non-printable rows leave pagecnt unset; printable rows get at least 1, the same
                // minimum calculateFilePages applies.
                summary.set("pagecnt", info.pageCount > 0 ? info.pageCount : 1);
            }
            if (officeType != null) {
                summary.set("officetype", officeType.getValue());
            }
            summaryList.add(summary);
        }

        if (!summaryList.isEmpty()) {
            // All summaries are saved in one call; nothing is saved when the list is empty.
            SaveServiceHelper.save(summaryList.toArray(new DynamicObject[0]));
        }

        return printCnt;
    }

    /**
     * 按页数拆分文件为子任务批次
     * <p>
     * 基于文件页数和 eafc_print_limit 配置拆分文件，每个子任务的总页数不超过上限。
     * 单个文件超过 eafc_print_limit 时，单独作为一个批次。
     *
     * @param fileInfoList 可打印文件列表
     * @return 按页数拆分后的文件批次列表
     */
    private static List<List<FileInfo>> splitFilesByPages(List<FileInfo> fileInfoList) {
        List<List<FileInfo>> batches = new ArrayList<>();
        List<FileInfo> currentBatch = new ArrayList<>();
        int currentPageSum = 0;

        // 从系统配置读取每批次最大页数
        int eafc_print_limit = Integer.parseInt(ConfigHelper.getStringSysConfig("eafc_print_limit"));

        // Packs files greedily in input order. For example, with limit 10 and pages 4, 5, 12, 3,
        // 8, the batches are [4,5], [12], [3], [8]: 12 exceeds the limit by itself, and 3 plus 8
        // would make 11.
        for (FileInfo info : fileInfoList) {
            int pages = info.pageCount;

            // 单个文件超过 eafc_print_limit，单独作为一个批次
            if (pages > eafc_print_limit) {
                // The open batch is closed first so files keep their order across batches.
                if (!currentBatch.isEmpty()) {
                    batches.add(currentBatch);
                    currentBatch = new ArrayList<>();
                    currentPageSum = 0;
                }
                List<FileInfo> singleBatch = new ArrayList<>();
                singleBatch.add(info);
                batches.add(singleBatch);
                continue;
            }

            // 当前批次加上该文件后超过 eafc_print_limit，开启新批次
            if (currentPageSum + pages > eafc_print_limit && !currentBatch.isEmpty()) {
                batches.add(currentBatch);
                currentBatch = new ArrayList<>();
                currentPageSum = 0;
            }

            currentBatch.add(info);
            currentPageSum += pages;
        }

        // Adds the trailing batch; an empty input returns an empty list.
        if (!currentBatch.isEmpty()) {
            batches.add(currentBatch);
        }

        return batches;
    }

    /**
     * 根据文件批次创建打印子任务
     * <p>
     * 对每个批次：计算总页数与页范围、创建子任务记录、回填subtaskid、更新进度。
     *
     * @param taskId 打印任务ID
     * @param batches 文件批次列表
     * @param orgId 组织ID
     */
    private static void createSubtasks(long taskId, List<List<FileInfo>> batches, long orgId) {
        int totalBatches = batches.size();
        for (int i = 0; i < totalBatches; i++) {
            List<FileInfo> batch = batches.get(i);

            // 计算本批次的总页数
            int totalPages = 0;
            // totalPages is the sum of pageCount over the batch; files of 3 and 4 pages give 7 and
            // a range of "1-7", unless a file carries its own pageRange.
            for (FileInfo fi : batch) {
                totalPages += fi.pageCount;
            }

            // 计算页范围：优先使用拆分文件的 pageRange，否则基于总页数生成
            String pageRange = null;
            // The first non-null pageRange in the batch is used, and any later ones are ignored.
            for (FileInfo fi : batch) {
                if (fi.pageRange != null) {
                    pageRange = fi.pageRange;
                    break;
                }
            }
            if (pageRange == null) {
                pageRange = totalPages > 0 ? "1-" + totalPages : "";
            }

            // 创建打印子任务
            DynamicObject subtask = createPrintSubtask(taskId, batch.size(), pageRange, orgId, i + 1);
            // Each subtask is saved separately so that its id can be read next and used to tag
            // that batch's summaries.
            SaveServiceHelper.save(new DynamicObject[] { subtask });

            long subtaskId = subtask.getLong("id");

            // 回填本批次文件的 subtaskid
            updateSubtaskIdForFiles(taskId, subtaskId, batch);

            // 更新进度：30% ~ 90%
            int progress = 30 + (int) ((i + 1) * 60.0 / totalBatches);
            // Spreads 60 points over the batches and truncates. For example, 3 batches give 50%,
            // 70%, 90%, and 7 batches start at 38% because 60/7 is 8.57. The last batch always
            // reaches exactly 90%.
            updateTaskStatusAndProgress(taskId, PrintTaskStatusEnum.EXECUTING.getCode(), progress + "%");
        }
    }

    /**
     * 创建打印子任务记录
     *
     * @param taskId   打印任务ID
     * @param relFileCnt 关联文件数
     * @param pageRange  页范围
     * @param orgId      组织ID
     * @param seqNo      子任务序号
     * @return 打印子任务动态对象
     */
    private static DynamicObject createPrintSubtask(long taskId, int relFileCnt,
                                               String pageRange, long orgId, int seqNo) {
        // Only the name, file count, page range, pending status and task id are set on the new
        // record.
        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(ENTITY_PRINT_SUBTASK);
        obj.set("name", ResManager.loadKDString("打印子任务_", "PrintExecutionTask_01", "eafc-base") + seqNo);
        obj.set("relfilecnt", relFileCnt);
        obj.set("pagerange", pageRange);
        // 设置执行状态为待执行
        obj.set("executestatus", PrintExecuteStatusEnum.PENDING.getCode());
        obj.set("taskid", taskId);
        return obj;
    }

    /**
     * 回填文件记录的 subtaskid
     * <p>
     * 批量更新：根据 taskId 和文件ID集合批量更新，减少数据库调用。
     * 批次中存在拆分文件（pageRange 不为 null）时不回填。
     *
     * @param taskId    打印任务ID
     * @param subtaskId 当前子任务ID
     * @param files     该批次中的文件列表
     */
    private static void updateSubtaskIdForFiles(long taskId, long subtaskId, List<FileInfo> files) {
        // 检查是否有拆分文件（pageRange 不为 null 表示有拆分文件）
        boolean isSplitFile = false;
        // Using a set means duplicate ids within one batch are queried only once.
        Set<Long> fileIds = new HashSet<>(files.size());
        for (FileInfo info : files) {
            fileIds.add(info.entryFileId);
            if (info.pageRange != null) {
                isSplitFile = true;
            }
        }

        // If any file in the batch has a pageRange, none of the batch's summaries are tagged, and
        // they keep subtaskid 0.
        if (isSplitFile) {
            // 有拆分文件：不回填
            return;
        }

        // 未拆分的普通文件：批量回填
        QFilter qfTask = new QFilter("taskid", "=", taskId);
        // Summaries match on task id plus fileid, the entryFileId written by
        // createFileSummaryRecords; summaries of files in no batch keep subtaskid 0 unless they
        // share an id with a batched file.
        QFilter qfFile = new QFilter("fileid", "in", fileIds);
        DynamicObject[] summaries = BusinessDataServiceHelper.load(ENTITY_FILE_SUMMARY, "id, subtaskid",
                new QFilter[] { qfTask.and(qfFile) });
        for (DynamicObject summary : summaries) {
            summary.set("subtaskid", subtaskId);
        }
        if (summaries.length > 0) {
            SaveServiceHelper.update(summaries);
        }
    }

    /**
     * 更新打印任务总文件数和进度
     *
     * @param taskId   打印任务ID
     * @param totalCnt 文件总数
     * @param printCnt 可打印文件数
     * @param progress 进度百分比
     */
    private static void updateCountsAndProgress(long taskId, int totalCnt, int printCnt, String progress) {
        // Writes the counts and the progress in one update; if no record has this task id, nothing
        // happens.
        DynamicObject[] mgmts = BusinessDataServiceHelper.load(ENTITY_PRINT_MANAGEMENT,
                "id, totalcnt, printcnt, progress",
                new QFilter[] { new QFilter("id", "=", taskId) });
        if (mgmts.length > 0) {
            mgmts[0].set("totalcnt", totalCnt);
            mgmts[0].set("printcnt", printCnt);
            mgmts[0].set("progress", progress);
            SaveServiceHelper.update(new DynamicObject[] { mgmts[0] });
        }
    }

    /**
     * 更新打印任务状态和执行进度
     *
     * @param taskId 打印任务ID
     * @param status 任务状态
     * @param progress 执行进度
     */
    private static void updateTaskStatusAndProgress(long taskId, String status, String progress) {
        // Reloads the task record on every call, so each progress step is its own load and update.
        DynamicObject[] mgmts = BusinessDataServiceHelper.load(ENTITY_PRINT_MANAGEMENT,
                "id, taskstatus, progress",
                new QFilter[] { new QFilter("id", "=", taskId) });
        if (mgmts.length > 0) {
            mgmts[0].set("taskstatus", status);
            mgmts[0].set("progress", progress);
            SaveServiceHelper.update(new DynamicObject[] { mgmts[0] });
        }
    }

    /**
     * 更新打印任务失败信息
     * <p>
     * 将异常消息保存到 eafc_print_management 的 failmsg 字段，超过1000字符时截断。
     *
     * @param taskId  打印任务ID
     * @param failMsg 失败信息
     */
    private static void updateFailMsg(long taskId, String failMsg) {
        DynamicObject[] mgmts = BusinessDataServiceHelper.load(ENTITY_PRINT_MANAGEMENT,
                "id, failmsg",
                new QFilter[] { new QFilter("id", "=", taskId) });
        if (mgmts.length > 0) {
            // 截取最大长度，防止异常信息过长导致保存失败
            String msg = failMsg != null ? failMsg : "unknown error";
            // Cuts the message to its first 1000 characters; shorter messages are stored
            // unchanged.
            if (msg.length() > 1000) {
                msg = msg.substring(0, 1000);
            }
            mgmts[0].set("failmsg", msg);
            SaveServiceHelper.update(new DynamicObject[] { mgmts[0] });
        }
    }

    /**
     * 根据扩展名获取 Office 文件类型枚举
     */
    private static OfficeFileTypeEnum getOfficeType(String extension) {
        // An empty extension gives null, so createFileSummaryRecords leaves officetype unset; any
        // other value goes to the enum lookup as given.
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        return OfficeFileTypeEnum.getByValue(extension);
    }

    /**
     * 获取文件扩展名
     */
    private static String getFileExtension(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return "";
        }
        // Returns the text after the last dot, lower-cased: "scan.Final.PDF" gives "pdf", "notes."
        // and "readme" give "", and ".pdf" gives "pdf".
        int lastDot = fileName.lastIndexOf('.');
        if (lastDot < 0 || lastDot >= fileName.length() - 1) {
            return "";
        }
        return fileName.substring(lastDot + 1).toLowerCase();
    }

    /**
     * 文件信息封装类
     */
    private static class FileInfo {
        /**
         * Mutable holder passed between phases: the collectors fill the identity and URL fields,
         * calculateFilePages overwrites pageCount, and createSubtasks and updateSubtaskIdForFiles
         * read pageRange.
         */
        long baseBillId;       // 附件单据ID
        long entryFileId;      // 文件记录ID
        String fileName;        // 原始文件名
        String fileSign;        // 文件标识
        String formId;         // 所属表单ID
        String attachedFileNum; // 附件编号
        String attachedFileSign;// 附件标识
        String fileUrl;         // 文件URL
        BigDecimal fileSize;    // 文件大小
        int pageCount;          // 文件页数（PDF通过PDDocument获取实际页数，其他可打印文件默认1页）
        String pageRange;       // 页范围（如 "1-1"，用于拆分后的文件）
    }
}
