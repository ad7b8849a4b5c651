/*
 * Checks two borrow-application helpers of BorrowApplyViewUtil against records loaded into the
 * host before each test. getBorrowUrl builds a guest link from a record's id and optional phone.
 * checkIpStr and isInRange test a login address against a comma-separated allow-list of single
 * addresses and dash ranges.
 */
package kd.eafc.common.util.formshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import standin.Main;

/** Borrow links and the IP allow-lists of borrow applications. */
class BorrowApplyViewUtilTest {

    @BeforeEach
    void freshHost() throws Exception {
        // Each test reloads the host with account A and two borrow applications, where only record
        // 1 has a borrower phone.
        Main.run(JSON.parseObject("{'context': {'accountId': 'A'}, 'data': {'eafc_aruse_borrow_apply': [{'id': 1, 'eafc_borrowphone': '138'},"
                + " {'id': 2}]}}"));
    }

    @Test
    void guestLinkCarriesTheApplicationAndTheBorrowersPhone() {
        DynamicObject withPhone = BusinessDataServiceHelper.loadSingle(1L, "eafc_aruse_borrow_apply");
        DynamicObject withoutPhone = BusinessDataServiceHelper.loadSingle(2L, "eafc_aruse_borrow_apply");
        // The link ends with the query in a fixed order: formId, accountId, userId=Guest, pkId.
        // borrowphone is added only when the record has one, as record 2 shows.
        assertTrue(BorrowApplyViewUtil.getBorrowUrl(withPhone, withPhone)
                .endsWith("?formId=eafc_aruse_borrow_apply&accountId=A&userId=Guest&pkId=1&borrowphone=138"));
        assertTrue(BorrowApplyViewUtil.getBorrowUrl(withoutPhone, withoutPhone)
                .endsWith("?formId=eafc_aruse_borrow_apply&accountId=A&userId=Guest&pkId=2"));
    }

    @Test
    void loginIpMustFallInOneOfTheAllowedAddressesOrRanges() {
        // An empty allow-list admits any address.
        assertTrue(BorrowApplyViewUtil.checkIpStr("10.0.0.1", ""));
        assertTrue(BorrowApplyViewUtil.checkIpStr("192.168.1.20", "10.0.0.1,192.168.1.10-192.168.1.30"));
        assertTrue(BorrowApplyViewUtil.checkIpStr("10.0.0.1", "10.0.0.1,192.168.1.10-192.168.1.30"));
        assertFalse(BorrowApplyViewUtil.checkIpStr("192.168.1.31", "10.0.0.1,192.168.1.10-192.168.1.30"));
        assertTrue(BorrowApplyViewUtil.isInRange("130.0.0.1", "127.0.0.1-131.0.0.1"));
        assertFalse(BorrowApplyViewUtil.isInRange("126.0.0.1", "127.0.0.1-131.0.0.1"));
        // A range with no dash and an octet of 300 is rejected with IllegalArgumentException
        // rather than answered with false.
        assertThrows(IllegalArgumentException.class, () -> BorrowApplyViewUtil.isInRange("10.0.0.1", "10.0.0.300"));
    }

    @Test
    void anAllowListWithSpacesAsItPassedValidationStillMatches() {
        // Spaces after commas and around the dash pass isValidInput, so checkIpStr must trim them;
        // .31 is one past the range end of .30.
        String allowList = "10.0.0.1, 192.168.1.10 - 192.168.1.30";
        assertTrue(BorrowApplyViewUtil.isValidInput(allowList));
        assertTrue(BorrowApplyViewUtil.checkIpStr("192.168.1.20", allowList));
        assertTrue(BorrowApplyViewUtil.checkIpStr("10.0.0.1", "192.168.1.10, 10.0.0.1"));
        assertFalse(BorrowApplyViewUtil.checkIpStr("192.168.1.31", allowList));
    }
}
