/*
 * Builds a local directory tree from a TreeNode hierarchy, downloads each node's files into it,
 * and packs directories into zip archives beside them. It also reads and uploads content through
 * the attachment file service and opens an export progress dialog. createFileByTree walks the tree
 * through iterateTree, which passes each node and its path to a callback, and it rejects any path
 * that resolves outside the tmpPath root. createZipByPath then runs treeZipPath over that root
 * until the matching zip exists. safeHome, set only by the two-argument constructor, is handed to
 * the child removal that follows each zip.
 */
package kd.eafc.common.helper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.tree.TreeNode;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.dto.tree.NodeFileInfo;
import kd.eafc.common.dto.tree.TreeNodeDataDto;
import kd.eafc.common.exception.EafcFileException;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.FileUtils;

/**
 * 文件工具类
 */

public class FileHelper {
    /**
     * Local directory that createFileByTree creates and returns as the root of the built tree.
     */
    private String tmpPath;
    //安全删除时限定的根目录
    private String safeHome;

    public FileHelper(String tmpPath) {
        this.tmpPath = tmpPath;
    }

    public FileHelper(String tmpPath, String safeHome) {
        this.tmpPath = tmpPath;
        this.safeHome = safeHome;
    }

    private static Log logger = LogFactory.getLog(FileHelper.class);
    private static final int FILE_SIZE = 1024 * 8;
    private static final FileService fileService;

    static {
        // Obtained once when the class loads and shared by every static and instance method.
        fileService = FileServiceFactory.getAttachmentFileService();
    }


    //文件测试区
    public static void uploadFile(String url) {
        File zipFile = FileUtils.createNewFile(url);

        String saveRoot = "/archivetest/";
        // A random UUID folder keeps repeated uploads of the same file name apart, e.g.
        // /archivetest/<uuid>/a.zip.
        String attachmentUrl = saveRoot + UUID.randomUUID().toString() + "/" + zipFile.getName();

        try(InputStream zipIn = Files.newInputStream(zipFile.toPath())) {
            FileItem fileItem = new FileItem(zipFile.getName(), attachmentUrl, zipIn);
            fileItem.setCreateNewFileWhenExists(true);
            String upload = fileService.upload(fileItem);
            System.out.println("upload:" + upload);
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取URL内容并返回保存的字符串
     *
     * @throws EafcFileException
     */
    public static String getUrlContent(String url) throws EafcFileException {
        StringBuilder ret = new StringBuilder();
        BufferedReader br = null;

        // Existence is checked first, so a missing file raises EafcFileException instead of
        // returning an empty string.
        if (!fileService.exists(url)) {
            throw new EafcFileException(ResManager.loadKDString("文件不存在", "FileHelper_0", "eafc-base"));
        }
        try {
            InputStreamReader isr = new InputStreamReader(fileService.getInputStream(url), StandardCharsets.UTF_8);
            br = new BufferedReader(isr);
            String strLine = "";
            // readLine strips line terminators, so lines are joined with no separator: "a\nb"
            // comes back as "ab".
            while ((strLine = br.readLine()) != null) {
                ret.append(strLine);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret.toString();
    }

    /**
     * Returns the tmpPath directory. Each node becomes a folder at parent path plus node text, and
     * its file list is downloaded into that folder.
     */
    public File createFileByTree(TreeNode root) throws Exception {
        File tmpDirfile = FileUtils.createNewFile(tmpPath);
        tmpDirfile.mkdir();
        // The lambda needs a mutable, effectively final holder, so failures are recorded here and
        // reported only after the whole tree has been visited.
        AtomicBoolean isSuccessAtm = new AtomicBoolean(true);
        // Depth 10 means the root and ten levels below it get folders, which is eleven levels in
        // all. Deeper nodes are skipped without error.
        iterateTree(10, root, tmpPath, treeNodeFile -> {
            if (treeNodeFile == null) {
                return;
            }

            TreeNode treeNode = treeNodeFile.getTreeNode();
            if (treeNode == null) {
                return;
            }

            String absolutePath = treeNodeFile.getAbsolutePath();//文件路径
            TreeNodeDataDto data = (TreeNodeDataDto) treeNode.getData();

            File file = FileUtils.createNewFile(absolutePath);
            // Canonical comparison catches node text such as ".." that would resolve outside the
            // temporary root. Such nodes are skipped and mark the run failed.
            if (!isWithin(tmpDirfile, file)) {
                isSuccessAtm.set(false);
                logger.error("save error: path outside of temp directory");
                return;
            }
            file.mkdirs();
            if (data == null) {
                return;
            }
            List<NodeFileInfo> fileInfoList = data.getFileInfoList();
            try {
                if (fileInfoList != null) {
                    for (int i = 0; i < fileInfoList.size(); i++) {
                        NodeFileInfo fileInfo = fileInfoList.get(i);
                        File sonFile = FileUtils.createNewFile(absolutePath + File.separator + fileInfo.getName());
                        // The same check is run per file name, against the node's own folder.
                        if (!isWithin(file, sonFile)) {
                            isSuccessAtm.set(false);
                            logger.error("save error: path outside of temp directory");
                            continue;
                        }
                        sonFile.createNewFile();
                        fileInfo.downloadFile(sonFile, false);
                    }
                }
            } catch (IOException e) {
                isSuccessAtm.set(false);
                System.out.println("save error:" + EafcUtil.collectExceptionStackMsg(e));
            }

        });
        if (!isSuccessAtm.get()) {
            throw new EafcFileException(ResManager.loadKDString("创建文件失败,任务失败", "FileHelper_1", "eafc-base"));
        }
        return tmpDirfile;
    }

    /**
     * Path.startsWith compares whole name elements, so /tmp/ab is not inside /tmp/a. If
     * canonicalisation fails, the target counts as outside.
     */
    private static boolean isWithin(File base, File target) {
        try {
            Path basePath = base.getCanonicalFile().toPath();
            return target.getCanonicalFile().toPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Success is judged only by the sibling archive filePath + ".zip" existing. For example,
     * /tmp/job must yield /tmp/job.zip.
     */
    public File createZipByPath(String filePath) throws Exception {
        String swapPath = filePath;
        String swapZip = swapPath + ".zip";
        File packageZip = FileUtils.createNewFile(swapZip);
        try {
            // Each pass zips only directories whose entries are all files, so up to ten passes are
            // made to let zipping work upward toward filePath.
            for (int i = 0; i < 10; i++) {
                treeZipPath(swapPath);
                if (packageZip.exists()) {
                    break;
                } else {
                    System.out.println("in for");
                }
            }
        } catch (IOException | EafcFileException e) {
        }
        if (!packageZip.exists()) {
            throw new EafcFileException(ResManager.loadKDString("无内容可压缩", "FileHelper_2", "eafc-base"));
        }
        return packageZip;
    }

    /**
     * Non-directories and empty directories are left untouched.
     */
    public void treeZipPath(String swapPath) throws Exception {
        File swapFile = FileUtils.createNewFile(swapPath);
        if (swapFile.isDirectory()) {
            File[] sonFiles = swapFile.listFiles();
            String swapParent = swapFile.getParent();
            String swapName = swapFile.getName();
            if (sonFiles.length > 0) {
                boolean isAllFile = Arrays.stream(sonFiles).allMatch(item -> item.isFile());
                // A directory holding only files, e.g. /tmp/x/docs, becomes /tmp/x/docs.zip with
                // its files at the archive's top level.
                if (isAllFile) {
                    String swapZipName = swapName + ".zip";
                    String swapZip = swapParent + File.separator + swapZipName;
                    ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(Paths.get(swapZip)));//压缩为同级的zip，包内没有文件夹
                    try {
                        for (int i = 0; i < sonFiles.length; i++) {
                            File sonFile = sonFiles[i];
                            zipFileGai(zos, "", sonFile);
                        }
                    } finally {
                        zos.close();
                    }
                    //删除swapPath中所有的内容
                    FileUtils.removeChildrenSafe(safeHome,swapFile);
                } else {
                    // A directory with mixed content only recurses into its subdirectories. Files
                    // at this level stay unzipped on this pass.
                    for (int i = 0; i < sonFiles.length; i++) {
                        File sonFile = sonFiles[i];
                        if (sonFile.isDirectory()) {
                            treeZipPath(sonFile.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    /**
     * 压缩文件
     *
     * @param oppositePath 压缩包内路径加到文件前
     * @param file         文件（利用流读写）
     */
    private void zipFileGai(ZipOutputStream zos, String oppositePath, File file) {
        // Each file is copied in 1024-byte chunks into one entry named oppositePath plus its own
        // name.
        try (InputStream is = Files.newInputStream(file.toPath())) {
            ZipEntry entry = new ZipEntry(oppositePath + file.getName());
            zos.putNextEntry(entry);
            int length = 0;
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            // read returns -1 at end of stream. A zero-length read writes nothing and the loop
            // continues.
            while ((length = is.read(buffer, 0, bufferSize)) >= 0) {
                zos.write(buffer, 0, length);

            }
            zos.closeEntry();
        } catch (IOException e) {
            // Wrapped as unchecked because this is called from inside a loop in treeZipPath.
            throw new UncheckedIOException(e);
        }

    }

    /**
     * 遍历时，保留节点对应的文件路径
     *
     * @param maxLevel   最大深度
     * @param treeNode   树形节点
     * @param parentPath 父路径
     */
    public void iterateTree(int maxLevel, TreeNode treeNode, String parentPath, Consumer<TreeNodeFile> callback) {
        // The callback runs before the children are visited, so a parent's folder exists before
        // its children's folders.
        String nodePath = parentPath + File.separator + treeNode.getText();
        TreeNodeFile treeNodeFile = new TreeNodeFile(treeNode, nodePath);

        callback.accept(treeNodeFile);
        // At level 0 the node itself is still passed to the callback, but its children are not.
        if (maxLevel > 0) {
            if (treeNode.getChildren() != null) {
                for (TreeNode child : treeNode.getChildren()) {
                    iterateTree(maxLevel - 1, child, nodePath, callback);
                }
            }
        }
    }

    /**
     * 对应treeNode应的文件路径
     */
    class TreeNodeFile {
        private TreeNode treeNode;
        private String absolutePath;
        /**
         * Set only by the two-argument constructor. iterateTree uses the path constructor, so this
         * field is null there.
         */
        private TreeNode parentNode;

        public TreeNodeFile(TreeNode treeNode, String absolutePath) {
            this.treeNode = treeNode;
            this.absolutePath = absolutePath;
        }

        public TreeNodeFile(TreeNode parentNode, TreeNode treeNode) {
            this.parentNode = parentNode;
            this.treeNode = treeNode;
        }

        public TreeNode getTreeNode() {
            return treeNode;
        }

        public void setTreeNode(TreeNode treeNode) {
            this.treeNode = treeNode;
        }

        public String getAbsolutePath() {
            return absolutePath;
        }

        public void setAbsolutePath(String absolutePath) {
            this.absolutePath = absolutePath;
        }

        public TreeNode getParentNode() {
            return parentNode;
        }

        public void setParentNode(TreeNode parentNode) {
            this.parentNode = parentNode;
        }
    }


    /**
     * 下载进度条
     *
     * @param taskId 后台操作的唯一id
     */
    public static void downloadProgressForm(IFormView view, String taskId, String entityId, String exportName) {
        // Opens a modal eafc_exportprogress form and passes the entity number, entity name and
        // task id as custom parameters.
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("eafc_exportprogress");
        showParameter.setCustomParam("PARAM_ENTITY_NUMBER", entityId);//导出的实体编码
        showParameter.setCustomParam("PARAM_ENTITY_NAME", exportName);//导出的实体名称
        showParameter.setCustomParam("PARAM_EXPORT_TASKID", taskId);//导出的唯一标识
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        view.showForm(showParameter);

    }
}
