/*
 * Keeps archive volumes and the base bills filed in them consistent. updateVolumeBoxOpt saves the
 * volumes' box fields. It then copies the box, box number and box and file statuses onto every
 * base bill linked through eafc_volume_relationid, and hands those bills to
 * VolumeUtil.syncBaseBillData. updateVolumesBookInfo sorts each volume's files with
 * AutoVolumeHelper using business-type sort fields. It writes file count, total pages, bill number
 * range, date span, highest encryption type and entity status back onto the volume objects in
 * memory, and does not save the volumes itself.
 */
package kd.eafc.common.service.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.helper.AutoVolumeHelper;
import kd.eafc.common.service.IVolumeService;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.VolumeUtil;

/**
 * 案卷服务：装盒属性保存，卷册信息计算
 */
public class VolumeServiceImpl implements IVolumeService {

    /**
     * 计算卷册信息需要的卷内文件字段（另加各业务类型的排序字段）
     */
    private static final String BOOK_INFO_FIELDS = "eafc_business,eafc_period,eafc_encrypt_type,eafc_entity_status,"
            + "eafc_volume_serial_no,eafc_pagecount";

    /**
     * 案卷的装盒属性立即保存；卷内文件随案卷记录所在盒，案卷解绑（盒为空）时清空
     */
    @Override
    public void updateVolumeBoxOpt(DynamicObject[] volumes) {
        // Volumes are saved before the base bills are loaded, so the volumes stay saved even when
        // no bill is linked and the method returns early.
        SaveServiceHelper.update(volumes);

        // Keyed by volume id; when an id appears twice, the first occurrence is kept.
        Map<Long, DynamicObject> volumeMap = Arrays.stream(volumes)
                .collect(Collectors.toMap(item -> item.getLong("id"), Function.identity(), (a, b) -> a));
        // The fields in VolumeUtil.SYNC_NEED_SQL are loaded along with the box fields because the
        // same bills are passed to syncBaseBillData afterwards.
        DynamicObject[] baseBills = BusinessDataServiceHelper.load("eafc_base_bill",
                VolumeUtil.SYNC_NEED_SQL + ",eafc_box,eafc_box_no,eafc_box_status",
                new QFilter("eafc_volume_relationid", "in", new ArrayList<>(volumeMap.keySet())).toArray());
        if (baseBills.length == 0) {
            return;
        }
        for (DynamicObject baseBill : baseBills) {
            DynamicObject volume = volumeMap.get(baseBill.getLong("eafc_volume_relationid"));
            // Reading the box reference as a long gives 0 when the volume has no box, which
            // selects the clearing branch.
            long boxId = volume.getLong("eafc_box");
            if (boxId != 0L) {
                baseBill.set("eafc_box", boxId);
                baseBill.set("eafc_box_no", volume.getString("eafc_boxnumber"));
                // 已装盒
                baseBill.set("eafc_box_status", EafcBaseBillConstant.BoxStatus.VAR_3.getValue());
                baseBill.set("eafc_file_status", EafcBaseBillConstant.FileStatus.VAR_1.getValue());
            } else {
                // 与 BoxUtil.emptyBox 一致
                baseBill.set("eafc_box", 0L);
                baseBill.set("eafc_box_no", "");
                baseBill.set("eafc_box_status", EafcBaseBillConstant.BoxStatus.VAR_1.getValue());
                baseBill.set("eafc_file_status", EafcBaseBillConstant.FileStatus.VAR_3.getValue());
            }
        }
        VolumeUtil.syncBaseBillData(baseBills);
    }

    /**
     * 卷内文件按归档范围的排序规则（无规则时按凭证号或创建时间）排列，得出单据号段、起止日期、最高密级和档案形态
     */
    @Override
    public void updateVolumesBookInfo(DynamicObject[] volumes, boolean isSetSerial) {
        for (DynamicObject volume : volumes) {
            DynamicObject business = QueryUtil.getDynamicObjectOrId("eafc_business_type", volume.get("eafc_eafc_business"));
            String busNumber = business.getString("number");
            // A fresh list is built per volume because the added sort fields depend on that
            // volume's business type.
            List<String> fields = new ArrayList<>(Arrays.asList(BOOK_INFO_FIELDS.split(",")));
            fields.addAll(VolumeUtil.getBusinessSortField(busNumber));

            AutoVolumeHelper volumeHelper = new AutoVolumeHelper(QueryUtil.getIdByObject(volume.get("eafc_arcorg")),
                    QueryUtil.getIdByObject(volume.get("eafc_eafc_book_type")), busNumber, null,
                    volume.getString("fpy_volume_mode"));
            // The order returned here is the order getBillRange works on when it derives the range
            // and, with isSetSerial, the serial numbers.
            DynamicObject[] bills = volumeHelper.sortInVolumeFile(volume.getLong("id"), null, String.join(",", fields));

            JSONObject range = VolumeUtil.getBillRange(bills, isSetSerial);
            int pageCount = 0;
            for (DynamicObject bill : bills) {
                // Totals come from the files themselves, so a volume with no files gets file count
                // 0 and page count 0.
                pageCount += bill.getInt("eafc_pagecount");
            }
            volume.set("eafc_filecount", bills.length);
            volume.set("eafc_pagecount", pageCount);
            volume.set("eafc_billnumrange", range.getString("billnumrange"));
            volume.set("eafc_billdatestart", range.getDate("startTime"));
            volume.set("eafc_billdateend", range.getDate("endTime"));
            String encryptType = range.getString("highEncryptType");
            // A blank value leaves the volume's current encryption type or entity status as it was
            // instead of clearing it.
            if (StringUtil.isNotBlank(encryptType)) {
                volume.set("eafc_eafc_encrypt_type", encryptType);
            }
            String entityStatus = range.getString("entityStatus");
            if (StringUtil.isNotBlank(entityStatus)) {
                volume.set("eafc_eafc_eafc_entity_status", entityStatus);
            }
            // 卷内序号已按顺序写入文件
            if (isSetSerial && bills.length > 0) {
                VolumeUtil.syncBaseBillData(bills);
            }
        }
    }
}
