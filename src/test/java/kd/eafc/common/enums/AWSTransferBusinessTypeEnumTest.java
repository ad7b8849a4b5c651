/*
 * Checks how the peer's business-type codes map to local business types. A host that configures
 * only the voucher type, with id 30, still resolves peer code ZB.ZZ to the LEDGER constant, and
 * VOUCHER reports the stored id 30.
 */
package kd.eafc.common.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import standin.Main;

/** The peer's business types and the business types they stand for here. */
class AWSTransferBusinessTypeEnumTest {

    @Test
    void aTypeIsFoundWhileOtherBusinessTypesAreNotConfigured() throws Exception {
        Main.run(JSON.parseObject("{'data': {'eafc_business_type': [{'id': 30, 'number': 'PZ', 'name': '记账凭证'}]}}".replace('\'', '"')));
        assertSame(AWSTransferBusinessTypeEnum.LEDGER, AWSTransferBusinessTypeEnum.getByAWSBusinessType("ZB.ZZ"));
        assertEquals(30L, AWSTransferBusinessTypeEnum.VOUCHER.getXhBusinessTypeId());
    }
}
