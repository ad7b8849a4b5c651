/*
 * Implements archive metadata generation purely by delegation. Archive, file, box and file-name
 * numbering goes to defaultGen. Volume numbers, volume names and volume-number cache removal go to
 * oldGen. Serial deletion and box-number duplicate checks go to serialHelper. Each generate method
 * and its matching save method are separate calls, each passed straight to its delegate, so the
 * caller decides whether a generated value is recorded.
 */
package kd.eafc.common.service.impl;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.eafc.common.dto.category.VolumeGenDto;
import kd.eafc.common.helper.BaseDataHelper;
import kd.eafc.common.helper.SerialHelper;
import kd.eafc.common.service.ICustomArcMetaGen;
import kd.eafc.common.util.QueryUtil;

/**
 * <p>
 * 元数据自定义生成
 * </p>
 * 档号、文件号、文件名、盒号按默认规则生成（CustomArcMetaGenDefaultImpl）；案卷号、案卷名称及案卷号缓存
 * 沿用旧规则（CustomArcMetaGenSdOldImpl），案卷号为纯数字流水，装盒时据此计算盒内卷号范围。
 * 同一实例内的规则生成共用一个 BaseDataHelper 缓存。
 */
public class CustomArcMetaGenImpl implements ICustomArcMetaGen {

    /**
     * Fixed field key passed to serialHelper.delSerial, so removal is limited to archive-number
     * serials of the given form and ids.
     */
    private static final String ARCHIVE_NUM_FIELD = "eafc_archivenum";

    /**
     * Created once per instance and handed to both defaultGen and serialHelper, so both work on
     * one helper object.
     */
    private final BaseDataHelper dataHelper = new BaseDataHelper();

    private final CustomArcMetaGenDefaultImpl defaultGen = new CustomArcMetaGenDefaultImpl(dataHelper);

    /**
     * Built with no arguments, so it does not receive dataHelper.
     */
    private final CustomArcMetaGenSdOldImpl oldGen = new CustomArcMetaGenSdOldImpl();

    private final SerialHelper serialHelper = new SerialHelper(dataHelper);

    /**
     * 每次生成编号时流水都会记录到 eafc_common_serial，无需另行登记表单
     */
    @Override
    public void requireSerial(String... formKeys) {
    }

    @Override
    public String generateArchiveNumVolume(DynamicObject paramBill) {
        // Passed through unchanged; this and the other default-rule methods add no logic of their
        // own.
        return defaultGen.generateArchiveNumVolume(paramBill);
    }

    @Override
    public void saveVolumeNum(DynamicObject paramBill) {
        defaultGen.saveVolumeNum(paramBill);
    }

    @Override
    public String generateArchiveNumVolumeFile(DynamicObject volume, DynamicObject file) {
        return defaultGen.generateArchiveNumVolumeFile(volume, file);
    }

    @Override
    public String generateArchiveNumFile(String formId, DynamicObject file) {
        return defaultGen.generateArchiveNumFile(formId, file);
    }

    @Override
    public void saveArchiveNumFile(String formId, DynamicObject file) {
        defaultGen.saveArchiveNumFile(formId, file);
    }

    /**
     * 删除文件档号的流水记录（与 saveArchiveNumFile 记录的表单、字段一致）
     */
    @Override
    public void removeArchiveNumFile(String formId, List<Long> fileIds) {
        // fileIds is passed through as given, so an empty list reaches serialHelper unchanged.
        serialHelper.delSerial(formId, ARCHIVE_NUM_FIELD, fileIds);
    }

    @Override
    public String generateArchiveBoxNum(DynamicObject archive, DynamicObject data) {
        return defaultGen.generateArchiveBoxNum(archive, data);
    }

    @Override
    public void saveArchiveBoxNum(DynamicObject archive, DynamicObject data) {
        defaultGen.saveArchiveBoxNum(archive, data);
    }

    /**
     * 盒号在同一特征码（默认盒号规则）下是否已被其他盒使用
     */
    @Override
    public boolean checkArchiveBoxRepeat(DynamicObject archive, DynamicObject data) {
        // The feature code comes from the same defaultGen that generates box numbers, so the
        // duplicate check looks within the code group that generation uses.
        String featureCode = defaultGen.getArchiveBoxCode(archive, data);
        return serialHelper.checkSerialRepeatByBox(featureCode, archive);
    }

    @Override
    public void removeArchiveBoxNums(List<Long> boxIds) {
        serialHelper.delSerialByBox(boxIds);
    }

    @Override
    public String generateFileName(DynamicObject volume) {
        return defaultGen.generateFileName(volume);
    }

    @Override
    public String generateFileNumber(DynamicObject volume) {
        return defaultGen.generateFileNumber(volume);
    }

    @Override
    public String generateFileSignName(DynamicObject volume) {
        return defaultGen.generateFileSignName(volume);
    }

    /**
     * 按案卷的归档组织、账簿类型、业务类型、年度生成4位案卷号，并记入案卷号缓存
     *
     * @param paramBill 案卷
     * @param cacheNums 调用方已占用的案卷号
     * @param key       页面id，为空时只记入全局缓存
     */
    @Override
    public String generateVolumeNum(DynamicObject paramBill, Set<String> cacheNums, String key) {
        // The bill is first reduced to organization, book type, business and year, so oldGen
        // receives only these four values and not the bill itself.
        return oldGen.generateVolumeNum(getVolumeGenDto(paramBill), cacheNums, key);
    }

    @Override
    public void saveFileNum(DynamicObject volume) {
        defaultGen.saveFileNum(volume);
    }

    @Override
    public void saveFileName(DynamicObject volume) {
        defaultGen.saveFileName(volume);
    }

    /**
     * @param paramBill 案卷
     * @param boxId     案卷内第一张单据id
     */
    @Override
    public String generateVolumeName(DynamicObject paramBill, Long boxId) {
        // Unlike generateVolumeNum, the bill goes to oldGen as is, with no conversion to
        // VolumeGenDto.
        return oldGen.generateVolumeName(paramBill, boxId);
    }

    @Override
    public String generateArchiveBoxName(DynamicObject archive, DynamicObject data) {
        return defaultGen.generateArchiveBoxName(archive, data);
    }

    @Override
    public boolean removePageCacheVolume(VolumeGenDto genDto, String key) {
        // The cache removals take a ready-made VolumeGenDto; callers must build it themselves
        // because getVolumeGenDto is private.
        return oldGen.removePageCacheVolume(genDto, key);
    }

    @Override
    public boolean removeCacheVolumeNum(VolumeGenDto genDto, String key) {
        return oldGen.removeCacheVolumeNum(genDto, key);
    }

    @Override
    public boolean removeCacheVolumeNums(VolumeGenDto genDto, Collection<String> keys) {
        return oldGen.removeCacheVolumeNums(genDto, keys);
    }

    /**
     * 案卷号的生成维度
     */
    private VolumeGenDto getVolumeGenDto(DynamicObject volume) {
        // Each reference field is reduced to its id through QueryUtil.getIdByObject, while the
        // year is read from eafc_year as a Date.
        Long orgId = QueryUtil.getIdByObject(volume.get("eafc_arcorg"));
        Long bookTypeId = QueryUtil.getIdByObject(volume.get("eafc_eafc_book_type"));
        Long businessId = QueryUtil.getIdByObject(volume.get("eafc_eafc_business"));
        // The constructor order is org, book type, business, year; swapping the three Long ids
        // would still compile yet key a different dimension.
        return new VolumeGenDto(orgId, bookTypeId, businessId, volume.getDate("eafc_year"));
    }
}
