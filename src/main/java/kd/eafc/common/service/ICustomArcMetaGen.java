/*
 * Declares the operations for archive numbering. They generate, save and remove archive numbers
 * for volumes, for files inside a volume and for loose files keyed by form id. They do the same
 * for box numbers, names and serial numbers. Several cache-removal calls are keyed by a
 * VolumeGenDto and a string key. Generate methods return the text as a String, and the save and
 * remove methods take the same objects or lists of ids.
 */
package kd.eafc.common.service;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.eafc.common.dto.category.VolumeGenDto;

/**
 * <p>
 * 元数据自定义生成
 * </p>
 *
 */
public  interface  ICustomArcMetaGen {
    /**
     * 需要流水号
     *
     * @param formKeys
     */
    void  requireSerial(String... formKeys);

    /**
     * 生成案卷档号
     *
     * @param paramBill
     * @return
     */
     String  generateArchiveNumVolume(DynamicObject paramBill);
    /**
     * Takes the same bill as generateArchiveNumVolume and returns nothing.
     */
    void   saveVolumeNum(DynamicObject paramBill);


    /**
     * 生成案卷档号(卷内文件)
     *
     * @param volume
     * @param file 卷内文件目录
     * @return
     */
     String  generateArchiveNumVolumeFile(DynamicObject volume,DynamicObject  file);

    /**
     * 生成档号(非卷内文件)
     *
     * @param formId
     * @param file
     * @return
     */
    String  generateArchiveNumFile(String formId, DynamicObject file);
    /**
     * Takes the same form id and file as generateArchiveNumFile.
     */
    void   saveArchiveNumFile(String formId,DynamicObject file);
    /**
     * Works on a list of file ids under one form id rather than on loaded files.
     */
    void   removeArchiveNumFile(String formId,List<Long> fileIds);



    /**
     * 档盒号
     *
     * @param archive
     * @param data
     * @return
     */
    String  generateArchiveBoxNum(DynamicObject archive,DynamicObject data);

    /**
     * Takes the same archive and data pair as generateArchiveBoxNum.
     */
    void  saveArchiveBoxNum(DynamicObject archive,DynamicObject data);
    /**
     * Returns a boolean for the same archive and data pair used to build a box number.
     */
    boolean  checkArchiveBoxRepeat(DynamicObject archive,DynamicObject data);
    /**
     * Takes box ids rather than loaded box records.
     */
    void   removeArchiveBoxNums(List<Long> boxIds);

    /**
     * Builds its text from the volume alone.
     */
    String generateFileName(DynamicObject volume);


    String generateFileNumber(DynamicObject volume);


    String generateFileSignName(DynamicObject volume);

    /**
     * 生成编号
     *
     * @param paramBill
     * @param cacheNums
     * @param key
     * @return
     */
    String generateVolumeNum(DynamicObject paramBill,Set<String> cacheNums,String key);

    /**
     * Takes only the volume, the argument generateFileNumber also uses.
     */
    void   saveFileNum(DynamicObject volume);

    void   saveFileName(DynamicObject volume);



    /**
     * Takes a box id besides the bill.
     */
    String generateVolumeName(DynamicObject paramBill,Long boxId);

    String generateArchiveBoxName(DynamicObject archive,DynamicObject data);

    /**
     * Each of the three removal calls reports a boolean result.
     */
    boolean  removePageCacheVolume(VolumeGenDto genDto, String key);

    boolean  removeCacheVolumeNum(VolumeGenDto genDto, String key);

    /**
     * Takes a collection of keys where the two calls above take a single key.
     */
    boolean  removeCacheVolumeNums(VolumeGenDto genDto, Collection<String> keys);
}
