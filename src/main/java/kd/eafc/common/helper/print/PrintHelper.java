/*
 * Turns a map of category keys to ID sets into print file descriptors, sends them with the view's
 * watermark parameters to FilePrintServiceImpl to render PDFs, and opens every returned PDF URL in
 * the view. getPrintFileList does the mapping: the key "invoice" targets form eafc_invoice,
 * "entryfile" targets eafc_base_bill with the IDs as given, and any other key is resolved through
 * a query on eafc_base_bill. A null PDF list or an IOException from the service reaches the user
 * as a KDBizException.
 */
package kd.eafc.common.helper.print;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.form.IFormView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.service.impl.FilePrintServiceImpl;

public class PrintHelper {

    /** 发票 */
    public static final String INVOICE = "invoice";
    /** 电子档案 */
    public static final String ENTRYFILE = "entryfile";

    /**
     * 打印
     * @param filesMap 待打印的文件集合
     * @param view 页面视图
     */
    public static void print(Map<String,Set<Long>> filesMap, IFormView view){
        // Handed to printFileToPdf; each print call starts it as a new empty set, and the
        // synchronized wrapper serializes any access from threads the service uses.
        Set<String> printedHashes = Collections.synchronizedSet(new HashSet<>());
        List<FilePrintServiceImpl.FileDto> printFileList = getPrintFileList(filesMap);
        RequestContext context = RequestContext.get();
        long orgId=context.getOrgId();
        long userId=context.getCurrUserId();
        // The three watermark values are read from the form's show parameters and cast directly,
        // so a value of another type stored under these keys throws ClassCastException.
        String waterMarkJson = (String)view.getFormShowParameter().getCustomParam("PARAM_WATERMASK_JSON");
        String waterMarkRemark = (String)view.getFormShowParameter().getCustomParam("PARAM_WATERMASK_REMARK");
        Long waterMarkUserId = (Long)view.getFormShowParameter().getCustomParam("PARAM_WATERMASK_USER");
        //提供打印服务的对象
        FilePrintServiceImpl printService = new FilePrintServiceImpl(orgId,userId, waterMarkJson,
                waterMarkRemark, waterMarkUserId);
        try {
            List<String> cachePdfList = printService.printFileToPdf(printFileList,printedHashes);
            // A null result is the only failure checked here; an empty list passes and simply
            // opens nothing.
            if(cachePdfList==null){
                throw new KDBizException(ResManager.loadKDString("打印文件出错!", "FormVoucherDetailsFormPlugin_18", "eafc-fr",
                        new Object[0]));
            }
            // Each PDF URL is opened separately, in the order the service returned them.
            for (String pdfUrl:cachePdfList) {
                view.openUrl(pdfUrl);
            }
        } catch (IOException ioException) {
            throw new KDBizException(ResManager.loadKDString("打印文件io流出错!", "FormVoucherDetailsFormPlugin_19", "eafc-fr",
                    new Object[0]));
        }
    }

    /**
     * Builds one FileDto per target file, following the iteration order of filesMap; keys are
     * compared with equals on the constants, so a null key falls into the query branch.
     */
    private static List<FilePrintServiceImpl.FileDto> getPrintFileList(Map<String,Set<Long>> filesMap){
        List<FilePrintServiceImpl.FileDto> fileDtoList = new ArrayList<>(10);
        for(Map.Entry<String,Set<Long>> e: filesMap.entrySet()){
            String key = e.getKey();
            Set<Long> billIds = e.getValue();
            if(INVOICE.equals(key)){
                for (Long billId : billIds) {
                    FilePrintServiceImpl.FileDto fileDto = new FilePrintServiceImpl.FileDto();
                    fileDto.setPk(billId);
                    //发票的ID，发票表单ID
                    fileDto.setFormId("eafc_invoice");
                    fileDtoList.add(fileDto);
                }
            } else if(ENTRYFILE.equals(key)) {
                for (Long entryFileId : billIds) {
                    FilePrintServiceImpl.FileDto fileDto = new FilePrintServiceImpl.FileDto();
                    fileDto.setPk(entryFileId);
                    //档案卷内文件的主键ID,档案案卷表单ID
                    fileDto.setFormId("eafc_base_bill");
                    fileDtoList.add(fileDto);
                }
            }else{
                // Any other key is treated as holding bill IDs of eafc_base_bill. The query keeps
                // rows whose entry file type is "1", and each returned row yields one FileDto
                // whose pk is that row's eafc_entryfile.id, not the bill ID.
                QFilter qfBaseBill = new QFilter("id", "in", billIds);
                //文件类型=电子档案
                qfBaseBill.and("eafc_entryfile.eafc_filetype", "=", "1");
                DynamicObjectCollection baseBillQueryCol = QueryServiceHelper.query("eafc_base_bill", "id, eafc_entryfile.id", qfBaseBill.toArray());
                //查询档案卷内文件
                for (DynamicObject entry : baseBillQueryCol) {
                    FilePrintServiceImpl.FileDto fileDto = new FilePrintServiceImpl.FileDto();
                    Long entryId = entry.getLong("eafc_entryfile.id");
                    fileDto.setPk(entryId);
                    //档案卷内文件的主键ID,档案案卷表单ID
                    fileDto.setFormId("eafc_base_bill");
                    fileDtoList.add(fileDto);
                }
            }
        }
        return fileDtoList;
    }
}
