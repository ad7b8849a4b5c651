package kd.eafc.common.service;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 案卷服务
 */
public interface IVolumeService {

    /**
     * 保存案卷的装盒属性（盒、盒号、装盒人、装盒时间、盒内顺序），并同步到卷内文件
     *
     * @param volumes 已设置装盒属性的案卷
     */
    void updateVolumeBoxOpt(DynamicObject[] volumes);

    /**
     * 按卷内文件重新计算案卷的卷册信息（文件数、页数、单据号段、起止日期、密级、档案形态），由调用方保存案卷
     *
     * @param volumes     案卷
     * @param isSetSerial 是否按卷内顺序重排文件的卷内序号并保存文件
     */
    void updateVolumesBookInfo(DynamicObject[] volumes, boolean isSetSerial);
}
