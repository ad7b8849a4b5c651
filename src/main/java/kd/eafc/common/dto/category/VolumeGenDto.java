/*
 * Immutable set of four dimension values fixed at construction, with getters only. The ids are
 * boxed Longs and may be null. year is the same Date reference that was passed in and is handed
 * out as is, so a caller that changes that Date changes this object too.
 */
package kd.eafc.common.dto.category;

import java.util.Date;

/**
 * 生成案卷号的维度：归档组织、账簿类型、业务类型和年度，用于查询已存在的卷号及组成缓存key
 */
public class VolumeGenDto {

    /**
     * 归档组织id
     */
    private Long orgId;

    /**
     * 账簿类型id
     */
    private Long bookTypeId;

    /**
     * 业务类型id
     */
    private Long businessId;

    /**
     * 年度，为空时不按年度过滤
     */
    private Date year;

    public VolumeGenDto(Long orgId, Long bookTypeId, Long businessId, Date year) {
        this.orgId = orgId;
        this.bookTypeId = bookTypeId;
        this.businessId = businessId;
        this.year = year;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getBookTypeId() {
        return bookTypeId;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public Date getYear() {
        return year;
    }
}
