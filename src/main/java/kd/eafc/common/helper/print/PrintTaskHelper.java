/*
 * Records a print job as an eafc_print_management row and runs it in the background.
 * createPrintTask builds the row in PENDING state with a code-rule bill number, a timestamped name
 * and zeroed counters. It saves the row, reads its id and notifies the user. It then submits
 * PrintExecutionTask.execute with that id, the file map and the org ID to a shared pool and
 * returns without waiting.
 */
package kd.eafc.common.helper.print;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;

import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.IFormView;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.eafc.business.task.PrintExecutionTask;
import kd.eafc.common.enums.print.PrintTaskStatusEnum;

/**
 * 打印任务辅助类
 * 处理打印任务的创建和异步执行
 */
public class PrintTaskHelper {
    
    private static final Log LOG = LogFactory.getLog(PrintTaskHelper.class);
    /**
     * One pool, created by ThreadPools with size 4, is shared by every task this class submits.
     */
    private static final ExecutorService PRINT_TASK_POOL = ThreadPools.newExecutorService("eafc-print-task", 4);
    private static final String ENTITY_PRINT_MANAGEMENT = "eafc_print_management";
    
    private PrintTaskHelper() {
        // 私有构造函数，防止实例化
    }
    
    /**
     * 创建打印任务并异步执行
     * @param filesMap 待打印的文件集合
     * @param view 页面视图
     * @param taskNamePrefix 任务名称前缀
     */
    public static void createPrintTask(Map<String, Set<Long>> filesMap, IFormView view, String taskNamePrefix) {
        // 获取请求上下文信息
        RequestContext context = RequestContext.get();
        // Org and user IDs are read once on the calling thread; the background task receives the
        // org ID as a plain value.
        long orgId = context.getOrgId();
        long userId = context.getCurrUserId();
        
        // 创建打印管理记录
        DynamicObject printManagement = createPrintManagement(orgId, userId, taskNamePrefix);
        // The save comes before the id is read and before the task is submitted, so the row exists
        // when the background run starts with that id.
        SaveServiceHelper.save(new DynamicObject[] { printManagement });
        long taskId = printManagement.getLong("id");
        
        // After this log line and the tip, createPrintTask returns as soon as the task is queued;
        // it does not wait for or inspect the print run.
        LOG.info("Print task created: taskId={}, submitting background execution", taskId);
        
        // 显示提示信息
        view.showTipNotification(ResManager.loadKDString("打印任务已创建，请前往打印管理查看进度",
                "PrintTaskHelper_02", "eafc-aruse", new Object[0]));
        
        // 异步执行打印任务
        CompletableFuture.runAsync(() -> PrintExecutionTask.execute(taskId, filesMap, orgId), PRINT_TASK_POOL);
    }
    
    /**
     * 创建打印管理记录
     * @param orgId 组织ID
     * @param userId 用户ID
     * @param taskNamePrefix 任务名称前缀
     * @return 打印管理动态对象
     */
    private static DynamicObject createPrintManagement(long orgId, long userId, String taskNamePrefix) {
        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(ENTITY_PRINT_MANAGEMENT);
        // The bill number is generated before any other field is set, so the code rule sees the
        // new object with only its default values.
        obj.set("billno", generateBillNo(ENTITY_PRINT_MANAGEMENT, obj));
        obj.set("taskname", generateTaskName(taskNamePrefix));
        obj.set("taskstatus", PrintTaskStatusEnum.PENDING.getCode());
        // Counters start at 0 and both progress strings at "0%"; failmsg starts as an empty string
        // rather than null.
        obj.set("totalcnt", 0);
        obj.set("printcnt", 0);
        obj.set("progress", "0%");
        obj.set("failmsg", "");
        obj.set("detailprintprogress", "0%");
        obj.set("creator", userId);
        
        return obj;
    }
    
    /**
     * 生成单号
     * @param entityName 实体名称
     * @param obj 动态对象
     * @return 单号
     */
    private static String generateBillNo(String entityName, DynamicObject obj) {
        CodeRuleInfo codeRule = CodeRuleServiceHelper.getCodeRule(entityName, obj, null);
        return CodeRuleServiceHelper.getNumber(codeRule, obj);
    }
    
    /**
     * 生成任务名称
     * @param taskNamePrefix 任务名称前缀
     * @return 任务名称
     */
    private static String generateTaskName(String taskNamePrefix) {
        // 任务名称为前缀加当前时间戳
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // Produces the prefix, an underscore and a 14-digit yyyyMMddHHmmss stamp, e.g. "Batch_"
        // plus 14 digits. Two tasks with the same prefix in the same second get the same name, and
        // a null prefix yields "null_" plus the stamp.
        return taskNamePrefix + "_" + timestamp;
    }
}
