/*
 * Invoice leaf node of the archive tree; it only forwards pid, id and queryObj to ArcBaseDto.
 */
package kd.eafc.common.dto.archive;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 归档组合体中的发票（FP），pid 为关联的凭证或单据id
 */
public class ArcInvoiceDto extends ArcBaseDto {

    public ArcInvoiceDto(Long pid, Long id, DynamicObject queryObj) {
        super(pid, id, queryObj);
    }
}
