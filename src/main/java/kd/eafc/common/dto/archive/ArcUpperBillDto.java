/*
 * Upstream-bill leaf node; it only forwards pid, id and queryObj to ArcBaseDto.
 */
package kd.eafc.common.dto.archive;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 归档组合体中的上游单据（DY），pid 为下游起始单据id
 */
public class ArcUpperBillDto extends ArcBaseDto {

    public ArcUpperBillDto(Long pid, Long id, DynamicObject queryObj) {
        super(pid, id, queryObj);
    }
}
