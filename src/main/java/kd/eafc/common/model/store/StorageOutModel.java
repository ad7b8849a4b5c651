/*
 * Mutable bean holding the header of an outbound storage request together with its entry rows.
 * Every field has a plain getter and setter with no validation, defaults or copying, so unset
 * fields stay null and set objects are shared with the caller.
 */
package kd.eafc.common.model.store;

import java.util.Date;
import java.util.List;

/**
 * 待出库单据（fpy_storage_manage）的入参，由 StorageOutServiceHelper.storageOut 保存
 */
public class StorageOutModel {

    /**
     * 入库类型，见 FpyStorageManageConstant.FpyStoreType
     */
    private String type;

    /**
     * 载体类型，见 FpyStorageManageConstant.FpyCarrierType
     */
    private String carrierType;

    /**
     * 文稿，见 FpyStorageManageConstant.FpyManuscript
     */
    private String manuscript;

    /**
     * 出/入库原因
     */
    private String reason;

    /**
     * 归还，见 FpyStorageManageConstant.FpyGiveback
     */
    private String giveBack;

    /**
     * 归还时间
     */
    private Date giveBackDate;

    /**
     * 申请人id
     */
    private Long applicant;

    /**
     * 所属部门（归档组织）id
     */
    private Long applyOrg;

    /**
     * 申请日期
     */
    private Date applyTime;

    /**
     * 总单据额
     */
    private Integer totalAmount;

    /**
     * 备注
     */
    private String remark;

    /**
     * 申请单编号
     */
    private String applyNo;

    /**
     * 明细，为空时单据不带分录
     */
    private List<StorageOutItemModel> itemList;

    public String getType() {
        return type;
    }

    /**
     * Accepts any string; the store-type codes named in the field comment are not checked here,
     * nor are carrierType, manuscript or giveBack.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getCarrierType() {
        return carrierType;
    }

    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

    public String getManuscript() {
        return manuscript;
    }

    public void setManuscript(String manuscript) {
        this.manuscript = manuscript;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getGiveBack() {
        return giveBack;
    }

    public void setGiveBack(String giveBack) {
        this.giveBack = giveBack;
    }

    /**
     * Returns the same Date instance that was set, so changing it afterwards also changes this
     * model.
     */
    public Date getGiveBackDate() {
        return giveBackDate;
    }

    /**
     * giveBackDate is independent of giveBack; setting one does not set or clear the other.
     */
    public void setGiveBackDate(Date giveBackDate) {
        this.giveBackDate = giveBackDate;
    }

    public Long getApplicant() {
        return applicant;
    }

    public void setApplicant(Long applicant) {
        this.applicant = applicant;
    }

    public Long getApplyOrg() {
        return applyOrg;
    }

    public void setApplyOrg(Long applyOrg) {
        this.applyOrg = applyOrg;
    }

    /**
     * Like giveBackDate, the stored Date is the caller's own instance, not a copy.
     */
    public Date getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * totalAmount is a boxed Integer and is not computed from itemList; it stays null until set,
     * and unboxing it then throws NullPointerException.
     */
    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    /**
     * Returns the list passed to setItemList itself, so rows added through the getter become part
     * of this model; it is null if never set.
     */
    public List<StorageOutItemModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<StorageOutItemModel> itemList) {
        this.itemList = itemList;
    }
}
