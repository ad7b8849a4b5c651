/*
 * Custom business-data leaf node; it only forwards pid, id and queryObj to ArcBaseDto.
 */
package kd.eafc.common.dto.archive;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 归档组合体中的自定义业务数据，pid 为关联的凭证id
 */
public class ArcCustomBusDto extends ArcBaseDto {

    public ArcCustomBusDto(Long pid, Long id, DynamicObject queryObj) {
        super(pid, id, queryObj);
    }
}
