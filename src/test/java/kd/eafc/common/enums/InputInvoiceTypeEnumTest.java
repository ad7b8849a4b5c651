/*
 * Every InputInvoiceTypeEnum constant is checked against its model class. The table that getEntity
 * returns for its code must match the data entity ConvertFieldUtil reads from that class. Where
 * getEntity gives an empty table, the class must give none. Type "27" is checked directly against
 * eafc_inv_electric.
 */
package kd.eafc.common.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import kd.eafc.common.util.ConvertFieldUtil;

/** Each invoice type's model class names the table that the type's detail rows are read from. */
class InputInvoiceTypeEnumTest {

    @Test
    void modelClassesNameTheTablesOfTheirTypes() {
        for (InputInvoiceTypeEnum type : InputInvoiceTypeEnum.values()) {
            String table = InputInvoiceTypeEnum.getEntity(type.getCode());
            String annotated = ConvertFieldUtil.getDataEntity(type.getEntityClazz());
            // Each assertion passes the constant's name as its message, so a failure shows which
            // type broke.
            if (table.isEmpty()) {
                assertNull(annotated, type.name());
            } else {
                assertEquals(table, annotated, type.name());
            }
        }
        assertEquals("eafc_inv_electric", ConvertFieldUtil.getDataEntity(InputInvoiceTypeEnum.getByType("27").getEntityClazz()));
    }
}
