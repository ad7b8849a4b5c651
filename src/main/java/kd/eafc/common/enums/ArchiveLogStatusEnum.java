/*
 * Lists archive log statuses, each pairing the log's own status code with the code used for
 * integration and a description. The description is loaded through ResManager once, when the enum
 * is initialized. getIntegrateStatus converts one code to the other.
 */
package kd.eafc.common.enums;

import kd.bos.dataentity.resource.ResManager;

public enum ArchiveLogStatusEnum {
    IN_STORAGE("1","13", ResManager.loadKDString("入库中","ArchiveLogStatusEnum_0","eafc-base")),
    CHECKING("7","14", ResManager.loadKDString("检测中","ArchiveLogStatusEnum_1","eafc-base")),
    COMPLETED("9","5", ResManager.loadKDString("已完成","ArchiveLogStatusEnum_2","eafc-base")),
    IN_STORAGE_FAILED("3","15", ResManager.loadKDString("入库失败","ArchiveLogStatusEnum_3","eafc-base")),
    RETURNING("4","7", ResManager.loadKDString("退回中","ArchiveLogStatusEnum_4","eafc-base")),
    RETURN_SUCCESS("5","11", ResManager.loadKDString("退回成功","ArchiveLogStatusEnum_5","eafc-base")),
    RETURN_FAILED("6","10", ResManager.loadKDString("退回失败","ArchiveLogStatusEnum_6","eafc-base")),
    ;
    private String status;

    private String integrateStatus;

    private String desc;

    public String getStatus() {
        return status;
    }

    public String getIntegrateStatus() {
        return integrateStatus;
    }

    ArchiveLogStatusEnum(String status, String integrateStatus, String desc){
        this.status = status;
        this.integrateStatus = integrateStatus;
        this.desc = desc;
    }

    /**
     * Linear scan, so "9" (COMPLETED) gives "5". A null or unknown status returns the empty string
     * rather than null, so callers must check for emptiness, not null.
     */
    public static String getIntegrateStatus(String status){
        for(ArchiveLogStatusEnum tempEnum : ArchiveLogStatusEnum.values()){
            if(tempEnum.getStatus().equals(status)){
                return tempEnum.getIntegrateStatus();
            }
        }
        return "";
    }
}
