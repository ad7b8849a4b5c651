/*
 * Produces PDF print files through the BOS print service. Each print builds one PrintWork holding
 * a single PrintTask with a template id and one or more primary keys, fixed to zh_CN and pdf
 * export. The work runs through execPrint when the helper class declares it and through doPrint
 * otherwise, and the first attachment detail of the result is returned. A template can be given by
 * id or by number; newPrint and batchNewPrint resolve the number via getTplId and refuse an empty
 * result before printing.
 */
package kd.eafc.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.print.api.PrintTask;
import kd.bos.print.api.PrintWork;
import kd.bos.print.core.service.PrtAttach;
import kd.bos.print.service.BosPrintServiceHelper;

/**
 * 打印工具类
 *
 */
public class NewPrintUtil {

    private static final Log logger = LogFactory.getLog(NewPrintUtil.class);

    private static final String LANGUAGE = "zh_CN";
    private static final String FILE_TYPE = "pdf";
    /**
     * Checked once at class load by reflection over the helper's own declared methods, so the
     * choice between execPrint and doPrint stays fixed afterwards. getDeclaredMethods does not see
     * inherited methods.
     */
    private static final boolean hasExecPrintMethod =
        Arrays.stream(BosPrintServiceHelper.class.getDeclaredMethods()).anyMatch(m -> m.getName().equals("execPrint"));

    /**
     * 根据模板编码获取打印模板id
     * 
     * @param tplNum
     *            模板编码
     * @return String
     */
    public static String getTplId(String tplNum) {
        // Resolves a template number to its id; the print entry points treat an empty result as a
        // missing template.
        return BosPrintServiceHelper.getTplIdByNum(tplNum);
    }

    /**
     * 创建打印任务对象
     *
     * @param printTemplateId
     *            打印模板id
     * @param pkValue
     *            主键值
     * @return 打印任务对象
     */
    public static PrintTask createPrintTask(String printTemplateId, Object pkValue) {
        // The single key is wrapped in a new one-element list, so a task for one record has the
        // same shape as a batch task.
        List<Object> printPkValues = new ArrayList<>();
        printPkValues.add(pkValue);
        PrintTask printTask = new PrintTask();
        // 打印模板id
        printTask.setTplId(printTemplateId);
        // 打印的主键列表
        printTask.setPkIds(printPkValues);
        return printTask;
    }

    /**
     * 创建打印任务对象
     * 
     * @param printTemplateId
     *            打印模板id
     * @param pkValues
     *            主键值列表
     * @return 打印任务对象
     */
    public static PrintTask batchCreatePrintTask(String printTemplateId, List<Object> pkValues) {
        // The caller's list goes to setPkIds as given; this method makes no copy of it.
        PrintTask printTask = new PrintTask();
        // 打印模板id
        printTask.setTplId(printTemplateId);
        // 打印的主键列表
        printTask.setPkIds(pkValues);
        return printTask;
    }

    /**
     * 创建打印任务
     *
     * @param printTemplateId
     *            打印模板id
     * @param pkValue
     *            主键值
     * @return 打印任务
     */
    public static PrintWork createPrintWork(String printTemplateId, Object pkValue) {
        // Language and export type come from the class constants, so every work built here asks
        // for a zh_CN pdf.
        PrintTask printTask = createPrintTask(printTemplateId, pkValue);
        ArrayList<PrintTask> taskList = new ArrayList<>();
        taskList.add(printTask);

        PrintWork printWork = new PrintWork();
        // 语言
        printWork.setPrintLang(LANGUAGE);
        // 文件类型
        printWork.setExpType(FILE_TYPE);
        // 打印任务列表
        printWork.setTaskList(taskList);
        return printWork;
    }

    /**
     * 创建打印任务
     *
     * @param printTemplateId
     *            打印模板id
     * @param pkValues
     *            主键值列表
     * @return 打印任务
     */
    public static PrintWork batchCreatePrintWork(String printTemplateId, List<Object> pkValues) {
        // All keys share one task, so the work holds exactly one task whatever the list size.
        PrintTask printTask = batchCreatePrintTask(printTemplateId, pkValues);
        ArrayList<PrintTask> taskList = new ArrayList<>();
        taskList.add(printTask);

        PrintWork printWork = new PrintWork();
        // 语言
        printWork.setPrintLang(LANGUAGE);
        // 文件类型
        printWork.setExpType(FILE_TYPE);
        // 打印任务列表
        printWork.setTaskList(taskList);
        return printWork;
    }

    /**
     * 通过模板id自动打印
     *
     * @param tplId
     *            打印模板id
     * @param pkValue
     *            主键值
     * @return 打印后的文件
     */
    public static kd.bos.print.core.service.PrtAttach.AttachDetail newPrintById(String tplId, Object pkValue) {
        PrintWork printWork = createPrintWork(tplId, pkValue);
        // An empty attachment list is logged with the template id and key, then thrown as a
        // KDBizException. Otherwise only the first detail is returned.
        PrtAttach prtAttach = hasExecPrintMethod ? BosPrintServiceHelper.execPrint(printWork)
            : BosPrintServiceHelper.doPrint(printWork);
        List<PrtAttach.AttachDetail> attachDetails = prtAttach.getAttachDetail();
        if (attachDetails.size() == 0) {
            logger.error("获取打印文件失败，模板id={},单据主键={}", tplId, pkValue);
            throw new KDBizException(ResManager.loadKDString("获取打印文件失败，模板id=", "NewPrintUtil_0", "eafc-base") + tplId);
        }
        return attachDetails.get(0);
    }

    /**
     * 通过模板id自动打印
     *
     * @param tplId
     *            打印模板id
     * @param pkValues
     *            主键值列表
     * @return 打印后的文件
     */
    public static kd.bos.print.core.service.PrtAttach.AttachDetail batchNewPrintByIds(String tplId,
        List<Object> pkValues) {
        PrintWork printWork = batchCreatePrintWork(tplId, pkValues);
        // Only the first attachment detail is returned, even if the service yields several for the
        // batch. An empty result throws with the template id.
        PrtAttach prtAttach = hasExecPrintMethod ? BosPrintServiceHelper.execPrint(printWork)
            : BosPrintServiceHelper.doPrint(printWork);
        List<PrtAttach.AttachDetail> attachDetails = prtAttach.getAttachDetail();
        if (attachDetails.size() == 0) {
            logger.error("获取打印文件失败，模板id={}", tplId);
            throw new KDBizException(ResManager.loadKDString("获取打印文件失败，模板id=", "NewPrintUtil_0", "eafc-base") + tplId);
        }
        return attachDetails.get(0);
    }

    /**
     * 通过打印模板编码自动打印
     *
     * @param printTemplateNum
     *            打印模板编码
     * @param pkValue
     *            主键值
     * @return 打印后的文件
     */
    public static kd.bos.print.core.service.PrtAttach.AttachDetail newPrint(String printTemplateNum, Object pkValue) {
        String tplId = getTplId(printTemplateNum);
        // An empty id means no template has that number, so printing is refused before any task is
        // built.
        if (StringUtils.isEmpty(tplId)) {
            logger.error("打印模板不存在，模板id={},单据主键={}", printTemplateNum, pkValue);
            throw new KDBizException(ResManager.loadKDString("打印模板不存在，模板id=", "NewPrintUtil_1", "eafc-base") + printTemplateNum);
        }
        return newPrintById(tplId, pkValue);
    }

    /**
     * 通过打印模板编码自动打印
     *
     * @param printTemplateNum
     *            打印模板编码
     * @param pkValues
     *            主键值列表
     * @return 打印后的文件
     */
    public static kd.bos.print.core.service.PrtAttach.AttachDetail batchNewPrint(String printTemplateNum,
        List<Object> pkValues) {
        String tplId = getTplId(printTemplateNum);
        // Same guard as newPrint, applied before the whole key list is printed in one task.
        if (StringUtil.isEmpty(tplId)) {
            logger.error("打印模板不存在，模板id={}", printTemplateNum);
            throw new KDBizException(ResManager.loadKDString("打印模板不存在，模板id=", "NewPrintUtil_1", "eafc-base") + printTemplateNum);
        }
        return batchNewPrintByIds(tplId, pkValues);
    }
}
