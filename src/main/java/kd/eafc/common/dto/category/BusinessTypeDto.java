/*
 * Holds one business type's name, number and form id from construction, with id and the
 * voucher-relation flag set afterwards. Whether the type is system-defined is computed from the
 * number on each call rather than stored.
 */
package kd.eafc.common.dto.category;

import kd.eafc.common.constant.collect.EafcCollectConstant;

/**
 * 档案业务类型（eafc_business_type）
 */
public class BusinessTypeDto {

    /**
     * 版本
     */
    private String version;

    /**
     * 业务类型id
     */
    private String id;

    /**
     * 名称
     */
    private String name;

    /**
     * 编码，如 PZ、DY
     */
    private String number;

    /**
     * 输入单据标识（eafc_billid）
     */
    private String formId;

    /**
     * 是否关联凭证
     */
    private boolean relVoucher;

    /**
     * The version is stored but has no getter here.
     */
    public BusinessTypeDto(String version, String name, String number, String formId) {
        this.version = version;
        this.name = name;
        this.number = number;
        this.formId = formId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getFormId() {
        return formId;
    }

    /**
     * 是否系统预置的业务类型，见 EafcCollectConstant.isSysBusinessNum
     */
    public boolean isSystem() {
        return EafcCollectConstant.isSysBusinessNum(number);
    }

    public boolean isRelVoucher() {
        return relVoucher;
    }

    public void setRelVoucher(boolean relVoucher) {
        this.relVoucher = relVoucher;
    }
}
