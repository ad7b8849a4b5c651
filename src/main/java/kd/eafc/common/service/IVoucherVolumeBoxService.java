/*
 * Declares voucher and volume boxing operations. They check archive numbers for gaps, load
 * volumes, files and vouchers into boxes and unbind boxes. They also print boxes from a form
 * plugin and set a volume's range from a voucher period id. Check results come back as fastjson
 * JSONObject and boxing results as string-keyed maps.
 */
package kd.eafc.common.service;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.form.plugin.AbstractFormPlugin;

public interface IVoucherVolumeBoxService {
    /**
     * 检查档号断号情况
     * @param volumes
     * @param cacheBaseBills
     * @return
     */
    JSONObject checkBrokenNumber(DynamicObject[] volumes, Map<Long, DynamicObjectCollection> cacheBaseBills);

    /**
     * Same parameters and result type as checkBrokenNumber.
     */
    JSONObject checkBrokenNumber1(DynamicObject[] volumes, Map<Long, DynamicObjectCollection> cacheBaseBills);
    /**
     * 案卷装盒
     *
     * @param volumeId
     * @param boxIds
     * @return
     */
    Map<String, Object> loadVolumeIntoBox(Object volumeId, Object[] boxIds);

    /**
     * 卷内文件装盒
     *
     * @param volumeId
     * @param boxIds
     * @param canReuse
     * @param reuse
     * @return
     */
    Map<String, Object> loadFileIntoBox(Object volumeId, Object[] boxIds, boolean canReuse, boolean reuse);

    /**
     * Adds a canBreakNum flag to the four-argument loadFileIntoBox.
     */
    Map<String, Object> loadFileIntoBox(Object volumeId, Object[] boxIds, boolean canReuse, boolean reuse, boolean canBreakNum);

    /**
     * Its result has the Long-keyed map shape that both checkBrokenNumber calls take as
     * cacheBaseBills.
     */
    Map<Long, DynamicObjectCollection> getBaseBillMap(DynamicObject[] bills);

    /**
     * Takes box ids and returns a string-keyed result map.
     */
    Map<String, Object> unbindVolumeBox(Object[] boxIds);

    /**
     * 打印案盒
     * @param billNo
     * @param pkIds
     * @param abstractFormPlugin
     */
    void printVolumeBox(String billNo,Object[] pkIds, AbstractFormPlugin abstractFormPlugin);

    /**
     * Takes the plugin of the calling form along with the ids.
     */
    void volumeUnbindBox(Object[] pkIds, AbstractFormPlugin abstractFormPlugin);

    /**
     * Takes the volume and a voucher period id and returns nothing.
     */
    void setVolumeRange(DynamicObject volume,Long voucherPeriodId);

    /**
     * Takes a voucher id, target box ids and an arcCheck flag.
     */
    Map<String, Object> loadVoucherIntoBox(Object voucherId, Object[] boxIds, boolean arcCheck);
}
