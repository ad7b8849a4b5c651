/*
 * Turns a list of invoice and archive attachment references into one or more printable PDF
 * download links. printFileToPdf drives the flow. loadFileInfos resolves every reference to a
 * stored path and name, with one query per form. read fetches the bytes, a SHA-256 set drops
 * content already printed, and toPdf turns each file into a PDF whose page count is recorded.
 * splitByPageLimit then groups the PDFs under the organisation's page limit. Each batch is merged
 * and uploaded; when a watermark is set, the upload is swapped for the cached or newly made
 * watermarked copy from WaterCallRecordServiceImpl before its download URL is collected.
 */
package kd.eafc.common.service.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.watermark.WaterMark;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.service.UrlServiceUtils;
import kd.eafc.common.util.FileUtils;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.file.FileConvertUtil;
import kd.eafc.common.util.ofd.OfdUtil;
import kd.eafc.common.util.pdf.EafcPrintServiceHelper;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/**
 * 文件打印服务：把发票和档案文件转成 pdf，按打印页数上限合并，加水印后返回可打开的地址
 */
public class FilePrintServiceImpl {

    private static final Log log = LogFactory.getLog(FilePrintServiceImpl.class);

    /**
     * 可打印的文件类型
     */
    private static final Set<String> PRINTABLE_EXTENSIONS = new HashSet<>(
            Arrays.asList("pdf", "png", "jpg", "jpeg", "ofd"));

    /**
     * Form id whose records are invoices, read from their own download_url and file_name columns;
     * every other form id is read through its eafc_entryfile entry.
     */
    private static final String INVOICE = "eafc_invoice";

    /**
     * Attachment file service, used by read for every path that is not an http or https URL.
     */
    private final FileService fileService = FileServiceFactory.getAttachmentFileService();

    /**
     * 组织id，取该组织的打印页数上限 eafc_print_limit
     */
    private final long orgId;

    /**
     * 当前用户id
     */
    private final long userId;

    /**
     * 水印json数据，为空时不加水印
     */
    private final String wmJson;

    /**
     * 水印备注
     */
    private final String wmRemark;

    /**
     * 水印用户id，为空时用当前用户
     */
    private final Long wmUser;

    /**
     * The instance is bound to one organisation and one user; nothing is checked here, and wmJson
     * is parsed only when batches are produced.
     */
    public FilePrintServiceImpl(long orgId, long userId, String wmJson, String wmRemark, Long wmUser) {
        this.orgId = orgId;
        this.userId = userId;
        this.wmJson = wmJson;
        this.wmRemark = wmRemark;
        this.wmUser = wmUser;
    }

    /**
     * 打印文件：按列表顺序把可打印文件（pdf、图片、ofd）转成 pdf，内容已在 printedHashes 中的文件跳过；
     * 合并成不超过打印页数上限的若干个 pdf（未设上限时合成一个），有水印时加水印
     * @param fileList 待打印文件
     * @param printedHashes 已打印文件内容的 sha256，打印的文件会加入其中
     * @return pdf 地址；没有可打印文件时为空列表，合并、上传或加水印失败时为 null
     */
    public List<String> printFileToPdf(List<FileDto> fileList, Set<String> printedHashes) throws IOException {
        // Resolved once up front so the loop below runs no per-file queries; every form id in the
        // list gets a map, so only the inner lookup can miss.
        Map<String, Map<Long, String[]>> fileInfos = loadFileInfos(fileList);
        List<byte[]> pdfList = new ArrayList<>();
        List<Integer> pageList = new ArrayList<>();
        for (FileDto fileDto : fileList) {
            String[] fileInfo = fileInfos.get(fileDto.getFormId()).get(fileDto.getPk());
            // A missing record or a blank path skips just that file instead of failing the whole
            // print.
            if (fileInfo == null || StringUtils.isBlank(fileInfo[0])) {
                log.info("打印文件不存在:" + fileDto.getFormId() + "," + fileDto.getPk());
                continue;
            }
            String url = fileInfo[0];
            // Without a stored name, the last path segment before any query string is used, e.g.
            // files/2/scan.JPG?t=1 gives scan.JPG, which the next line turns into the extension
            // jpg.
            String name = StringUtils.isNotBlank(fileInfo[1]) ? fileInfo[1] : FilenameUtils.getName(StringUtils.substringBefore(url, "?"));
            String ext = StringUtil.getFileExt(name).toLowerCase();
            if (!PRINTABLE_EXTENSIONS.contains(ext)) {
                log.info("文件类型不可打印:" + name);
                continue;
            }
            byte[] bytes = read(url);
            // Set.add returns false for a hash already present, so identical content prints once
            // across this list and across earlier calls sharing the same set; the hash is recorded
            // before conversion, so a file whose conversion throws still counts as printed.
            if (!printedHashes.add(DigestUtils.sha256Hex(bytes))) {
                log.info("文件已打印:" + name);
                continue;
            }
            byte[] pdf = toPdf(bytes, ext, name);
            // The converted PDF is loaded only to count its pages for batching; an unreadable
            // result throws IOException out of the method, and pageList stays index-aligned with
            // pdfList because both are filled only after this point.
            try (PDDocument doc = PDDocument.load(pdf)) {
                pageList.add(doc.getNumberOfPages());
            }
            pdfList.add(pdf);
        }
        List<String> cachePdfList = new ArrayList<>();
        // With no printable files there are no batches, and the empty list is returned.
        for (List<byte[]> batch : splitByPageLimit(pdfList, pageList)) {
            byte[] merged = EafcPrintServiceHelper.mergeMultiPdfNew(batch);
            // Any failing batch drops the URLs of batches already finished and yields null for the
            // whole call.
            if (merged.length == 0) {
                return null;
            }
            String path = FileConvertUtil.upload(merged, "pdf");
            if (path == null) {
                return null;
            }
            // fastjson returns null for null or empty text, so only a watermark JSON that parses
            // to an object triggers watermarking.
            if (JSON.parseObject(wmJson, WaterMark.class) != null) {
                Long recordUser = wmUser != null ? wmUser : userId;
                // The single path is looked up in the returned map; a watermarking failure leaves
                // it out, which gives null here.
                path = new WaterCallRecordServiceImpl().getFileByDbCache(recordUser, wmRemark, wmJson,
                        Collections.singleton(path)).get(path);
                if (path == null) {
                    return null;
                }
            }
            cachePdfList.add(UrlServiceUtils.getDownloadUrl(path));
        }
        return cachePdfList;
    }

    /**
     * 各表单的文件：表单id -> 主键 -> {文件地址, 文件名}。发票按发票id取下载地址，其余按附件分录id取分录文件
     */
    private Map<String, Map<Long, String[]>> loadFileInfos(List<FileDto> fileList) {
        // Primary keys are grouped by form id in a set, so each form gets one IN query and
        // repeated references collapse.
        Map<String, Set<Long>> pkMap = new HashMap<>();
        for (FileDto fileDto : fileList) {
            pkMap.computeIfAbsent(fileDto.getFormId(), k -> new HashSet<>()).add(fileDto.getPk());
        }
        Map<String, Map<Long, String[]>> fileInfos = new HashMap<>();
        for (Map.Entry<String, Set<Long>> entry : pkMap.entrySet()) {
            String formId = entry.getKey();
            Map<Long, String[]> infoMap = new HashMap<>();
            if (INVOICE.equals(formId)) {
                for (DynamicObject invoice : QueryServiceHelper.query(formId, "id, download_url, file_name",
                        new QFilter("id", "in", entry.getValue()).toArray())) {
                    // Keyed by invoice id, which FileDto.pk carries for invoices; each value is
                    // {path, name}.
                    infoMap.put(invoice.getLong("id"), new String[]{invoice.getString("download_url"), invoice.getString("file_name")});
                }
            } else {
                for (DynamicObject file : QueryServiceHelper.query(formId,
                        "eafc_entryfile.id, eafc_entryfile.eafc_fileurl, eafc_entryfile.eafc_filename",
                        new QFilter("eafc_entryfile.id", "in", entry.getValue()).toArray())) {
                    // For archive forms the key is the attachment entry id, not the bill id, so
                    // FileDto.pk must carry the entry id.
                    infoMap.put(file.getLong("eafc_entryfile.id"), new String[]{file.getString("eafc_entryfile.eafc_fileurl"),
                            file.getString("eafc_entryfile.eafc_filename")});
                }
            }
            fileInfos.put(formId, infoMap);
        }
        return fileInfos;
    }

    /**
     * 读取文件内容，http 地址从网络读取，其余从文件服务读取
     */
    private byte[] read(String url) throws IOException {
        // Only the http: and https: prefixes select a network download; everything else is treated
        // as a file service path.
        boolean remote = url.startsWith("http:") || url.startsWith("https:");
        try (InputStream in = remote ? FileUtils.getInputStreamByGet(url) : fileService.getInputStream(url)) {
            return FileUtils.getByte(in);
        }
    }

    /**
     * 转成 pdf：pdf 原样，ofd 转换，图片按比例放在一页 A4 中间（横图用横向 A4）
     */
    private byte[] toPdf(byte[] bytes, String ext, String name) throws IOException {
        // PDF bytes are returned unchanged, so the same array that was hashed is the one merged.
        if ("pdf".equals(ext)) {
            return bytes;
        }
        if ("ofd".equals(ext)) {
            return OfdUtil.convertToPdfNew(bytes);
        }
        try (PDDocument doc = new PDDocument()) {
            PDImageXObject image = PDImageXObject.createFromByteArray(doc, bytes, name);
            PDRectangle a4 = PDRectangle.A4;
            // Images wider than tall get landscape A4 (height and width swapped); square and tall
            // images stay portrait.
            PDRectangle box = image.getWidth() > image.getHeight() ? new PDRectangle(a4.getHeight(), a4.getWidth()) : a4;
            PDPage page = new PDPage(box);
            doc.addPage(page);
            // The smaller ratio makes the whole image fit: a 1200x800 image on landscape A4 (about
            // 841.9x595.3 points) gives min(0.70, 0.74) = 0.70, so it is drawn 841.9x561.3 and
            // raised about 17 points to centre it.
            float scale = Math.min(box.getWidth() / image.getWidth(), box.getHeight() / image.getHeight());
            float w = image.getWidth() * scale;
            float h = image.getHeight() * scale;
            // The content stream must be closed before the document is saved, which
            // try-with-resources ensures.
            try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                cs.drawImage(image, (box.getWidth() - w) / 2, (box.getHeight() - h) / 2, w, h);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    /**
     * 按组织的打印页数上限 eafc_print_limit 分批：加上一个文件超过上限时另起一批，单个文件超过上限时单独一批；
     * 未设上限时全部一批
     */
    private List<List<byte[]>> splitByPageLimit(List<byte[]> pdfList, List<Integer> pageList) {
        // A blank setting means no limit; a non-numeric value makes parseInt throw.
        String limitStr = ConfigHelper.getStringSysConfig("eafc_print_limit", orgId);
        int limit = StringUtil.isBlank(limitStr) ? Integer.MAX_VALUE : Integer.parseInt(limitStr);
        List<List<byte[]>> batches = new ArrayList<>();
        List<byte[]> batch = new ArrayList<>();
        int pageSum = 0;
        for (int i = 0; i < pdfList.size(); i++) {
            int pages = pageList.get(i);
            // The first file always enters an empty batch, so a file over the limit still gets a
            // batch of its own, and a limit of zero or below puts every file alone; with limit 10
            // and pages [4,5,3,12,2] the batches are [4,5], [3], [12], [2].
            if (!batch.isEmpty() && (pages > limit || pageSum + pages > limit)) {
                batches.add(batch);
                batch = new ArrayList<>();
                pageSum = 0;
            }
            batch.add(pdfList.get(i));
            pageSum += pages;
        }
        // Keeps the trailing batch; with no files nothing is added.
        if (!batch.isEmpty()) {
            batches.add(batch);
        }
        return batches;
    }

    /**
     * 待打印文件
     */
    public static class FileDto {

        /**
         * 主键：发票为发票id，档案为附件分录id
         */
        private Long pk;

        /**
         * 表单id
         */
        private String formId;

        public Long getPk() {
            return pk;
        }

        public void setPk(Long pk) {
            this.pk = pk;
        }

        public String getFormId() {
            return formId;
        }

        public void setFormId(String formId) {
            this.formId = formId;
        }
    }
}
