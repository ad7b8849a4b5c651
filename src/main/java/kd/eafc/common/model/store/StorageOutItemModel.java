/*
 * Mutable bean for one entry row of an outbound storage request; each field has a plain getter and
 * setter with no validation or defaults, so unset fields stay null.
 */
package kd.eafc.common.model.store;

/**
 * 待出库单据分录（entryentity）的入参
 */
public class StorageOutItemModel {

    /**
     * 档案盒编号
     */
    private String boxNo;

    /**
     * 档案盒名称
     */
    private String boxName;

    /**
     * 档号
     */
    private String archiveNum;

    /**
     * 案卷名称
     */
    private String volumeName;

    /**
     * 文件标识
     */
    private String fileSign;

    /**
     * 案卷内档案数量
     */
    private Integer volumeAmount;

    /**
     * 单据额
     */
    private Integer billAmount;

    /**
     * 档案位置id
     */
    private Long locationObj;

    /**
     * 关联单据id
     */
    private Long relatedId;

    /**
     * 出库状态，见 FpyStorageManageConstant.FpyStorageStatus
     */
    private String storageStatus;

    public String getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(String boxNo) {
        this.boxNo = boxNo;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getArchiveNum() {
        return archiveNum;
    }

    public void setArchiveNum(String archiveNum) {
        this.archiveNum = archiveNum;
    }

    public String getVolumeName() {
        return volumeName;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public String getFileSign() {
        return fileSign;
    }

    public void setFileSign(String fileSign) {
        this.fileSign = fileSign;
    }

    /**
     * Returns a boxed Integer that is null until set; unboxing it into an int before then throws
     * NullPointerException.
     */
    public Integer getVolumeAmount() {
        return volumeAmount;
    }

    public void setVolumeAmount(Integer volumeAmount) {
        this.volumeAmount = volumeAmount;
    }

    /**
     * Same as volumeAmount: null until set and not derived from any other field, so it must be
     * filled explicitly.
     */
    public Integer getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(Integer billAmount) {
        this.billAmount = billAmount;
    }

    /**
     * Holds only a Long id; the caller resolves the location record itself.
     */
    public Long getLocationObj() {
        return locationObj;
    }

    public void setLocationObj(Long locationObj) {
        this.locationObj = locationObj;
    }

    public Long getRelatedId() {
        return relatedId;
    }

    /**
     * Stores the id as given; nothing here checks that the related bill exists.
     */
    public void setRelatedId(Long relatedId) {
        this.relatedId = relatedId;
    }

    public String getStorageStatus() {
        return storageStatus;
    }

    /**
     * Accepts any string; the status codes named in the field comment are not enforced here.
     */
    public void setStorageStatus(String storageStatus) {
        this.storageStatus = storageStatus;
    }
}
