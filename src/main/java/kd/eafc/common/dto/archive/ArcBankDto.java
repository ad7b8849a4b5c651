/*
 * Bank receipt leaf node of the archive tree; it passes pid, id and queryObj to ArcBaseDto and
 * adds nothing.
 */
package kd.eafc.common.dto.archive;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 归档组合体中的银行回单（HD），pid 为关联的凭证或单据id
 */
public class ArcBankDto extends ArcBaseDto {

    public ArcBankDto(Long pid, Long id, DynamicObject queryObj) {
        super(pid, id, queryObj);
    }
}
