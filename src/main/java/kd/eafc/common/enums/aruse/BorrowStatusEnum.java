/*
 * Lists the states of a borrow record. Each state pairs a code from "1" to "8" with a label that
 * ResManager localizes when the enum class first loads. valueOfStatus turns a stored code back
 * into its constant.
 */
package kd.eafc.common.enums.aruse;

import kd.bos.dataentity.resource.ResManager;

/**
 * 借阅状态枚举
 */
public enum BorrowStatusEnum {
    UNSUBMIT("1",ResManager.loadKDString("未提交","BorrowStatusEnum_0","eafc-aruse",new Object[0])),
    PENDING_APPROVAL("2",ResManager.loadKDString("审批中","BorrowStatusEnum_1","eafc-aruse",new Object[0])),
    APPROVED("3",ResManager.loadKDString("已审批/借阅中","BorrowStatusEnum_2","eafc-aruse",new Object[0])),
    RETURNED("4",ResManager.loadKDString("已归还","BorrowStatusEnum_3","eafc-aruse",new Object[0])),
    OVERDUE("5",ResManager.loadKDString("已逾期","BorrowStatusEnum_4","eafc-aruse",new Object[0])),
    REJECTED("6",ResManager.loadKDString("已驳回","BorrowStatusEnum_5","eafc-aruse",new Object[0])),
    DUE("7",ResManager.loadKDString("即将到期","BorrowStatusEnum_6","eafc-aruse",new Object[0])),
    TERMINATED("8",ResManager.loadKDString("已终止","BorrowStatusEnum_7","eafc-aruse",new Object[0]));


    private String status;
    private String desc;

    BorrowStatusEnum(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    /**
     * Scans the values in declaration order, so "3" gives APPROVED. A null, empty or unknown code
     * matches nothing and returns null, so callers must check for null.
     */
    public static BorrowStatusEnum valueOfStatus(String status) {
        for (BorrowStatusEnum statusEnum : BorrowStatusEnum.values()) {
            if (statusEnum.status.equals(status)) {
                return statusEnum;
            }
        }
        return null;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Enum constants are single shared instances, so a setter changes the code or label for every
     * user of that constant. It also changes what valueOfStatus matches.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
