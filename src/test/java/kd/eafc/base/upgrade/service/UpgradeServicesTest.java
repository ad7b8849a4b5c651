/*
 * Each upgrade service is reached the way the host's upgrade framework reaches it, through
 * DispatchServiceHelper with a fixed call. Each test then checks the returned UpgradeResult and
 * the rows left on the fi.eafc route, read back with plain SQL. Main.run rebuilds the host before
 * every test, so inserted rows, dropped tables, host settings and recorded host calls never carry
 * over. Several tests run a service twice to show that a second run succeeds and changes nothing.
 * Host.set picks the host version that the licence and permission services branch on.
 */
package kd.eafc.base.upgrade.service;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.servicehelper.DispatchServiceHelper;
import standin.Host;
import standin.Main;

/** The upgrade services, reached as the host's upgrade framework reaches them: through the ebase service factory. */
class UpgradeServicesTest {

    @BeforeEach
    void freshHost() throws Exception {
        // An empty configuration gives a host with no seeded rows and no extra settings. Running
        // it before each test keeps a table dropped by one test from breaking the next.
        Main.run(new JSONObject());
    }

    /**
     * Only the service name varies. The method name and the four trailing arguments are the same
     * fixed values for every service tested here.
     */
    private static UpgradeResult upgrade(String service) {
        return (UpgradeResult) DispatchServiceHelper.invokeBizService("eafc", "ebase", service,
                "afterExecuteSqlWithResult", "1.0", "1", "fi.eafc", "a.sql");
    }

    @Test
    void dataStatusMovesPendingAndAbnormalToReceived() {
        // Worked rows: fid 1 has status '1' and ends as '12' with inspect status '2' kept. Fid 2
        // has status '11' and ends as '12' with inspect status '0'. Fid 3 has status '5' and is
        // left alone.
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_voucher (fid, fk_eafc_data_stauts, fk_eafc_inspect_status) values (1,'1','2'),(2,'11','1'),(3,'5','1')", null);
        assertTrue(upgrade("DataStautsUpgradeService").isSuccess());
        // The second run must succeed and leave the same rows, because the moved rows no longer
        // carry a status the service selects.
        assertTrue(upgrade("DataStautsUpgradeService").isSuccess());
        assertEquals(Arrays.asList("1,12,2", "2,12,0", "3,5,1"),
                rows("select fid, fk_eafc_data_stauts, fk_eafc_inspect_status from tk_eafc_voucher order by fid"));
    }

    @Test
    void dataStatusStopsAtAMissingTableAndKeepsEarlierTables() {
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_report_year (fid, fk_eafc_data_stauts, fk_eafc_inspect_status) values (1,'1','2')", null);
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_fpy_destroy_list (fid, fk_eafc_data_stauts, fk_eafc_inspect_status) values (1,'1','2')", null);
        // The service fails when it reaches the dropped table, and the error names that table. The
        // report-year table was updated before that point and keeps its change. The destroy-list
        // table comes after it and is never touched, so the tables are not updated in one
        // transaction.
        DB.execute(DBRoute.of("fi.eafc"), "drop table tk_fpy_deliver_list", null);
        UpgradeResult result = upgrade("DataStautsUpgradeService");
        assertFalse(result.isSuccess());
        assertTrue(result.getErrorInfo().contains("tk_fpy_deliver_list"));
        assertEquals(Arrays.asList("12"), rows("select fk_eafc_data_stauts from tk_eafc_report_year"));
        assertEquals(Arrays.asList("1"), rows("select fk_eafc_data_stauts from tk_fpy_destroy_list"));
    }

    @Test
    void boxRelationLinksBoxedBillsAndNumbersThemOnce() {
        // Bill 104 has box 0 and gets no relation row. Bill 106 points at box 9, which has no
        // soft-box record, so it is linked with a blank box name. Serial numbers count per box:
        // 101 gets 1, 102 gets 2, and 106 gets 1 in box 9.
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_voucher_soft_box (fid, fk_eafc_box_name) values (7, 'B7')", null);
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_base_bill (fid, fk_eafc_business, fk_eafc_box, fk_eafc_uniqueid) values"
                + " (101, 1, 7, 'u101'), (102, 1, 7, 'u102'), (104, 1, 0, 'u104'), (106, 1, 9, 'u106')", null);
        assertTrue(upgrade("BoxRelationUpgradeService").isSuccess());
        // Running the service a second time must not add duplicate relation rows.
        assertTrue(upgrade("BoxRelationUpgradeService").isSuccess());
        assertEquals(Arrays.asList("101,7,B7,,1", "102,7,B7,,2", "106,9,,,1"), rows("select fk_eafc_billid, fk_eafc_boxid, fk_eafc_box_name,"
                + " fk_eafc_box_num, fk_eafc_box_serialno from tk_eafc_bill_box order by fk_eafc_billid"));
    }

    @Test
    void boxRelationRollsBackAndReportsAFailure() {
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_base_bill (fid, fk_eafc_business, fk_eafc_box) values (101, 1, 7)", null);
        // Unlike the data-status service, a failure here leaves tk_eafc_bill_box empty, so the
        // inserts are undone with it.
        DB.execute(DBRoute.of("fi.eafc"), "drop table tk_eafc_voucher_soft_box", null);
        UpgradeResult result = upgrade("BoxRelationUpgradeService");
        assertFalse(result.isSuccess());
        assertTrue(result.getErrorInfo().contains("tk_eafc_voucher_soft_box"));
        assertEquals(Collections.emptyList(), rows("select fid from tk_eafc_bill_box"));
    }

    @Test
    void licenseGroupIsRegisteredOnceOnAnOlderHost() {
        // On this older host version the group is registered. After two runs each licence table
        // holds exactly one row.
        Host.set("host.version", "7.5.0");
        assertTrue(upgrade("LicenseUpgradeService").isSuccess());
        assertTrue(upgrade("LicenseUpgradeService").isSuccess());
        assertEquals(Arrays.asList("669,EAFC,2,1,PN-01-2024-0201"), rows("select * from T_LIC_Group"));
        assertEquals(Arrays.asList("1144607693768761344,669,zh_CN,电子会计档案服务(特性),电子会计档案服务"), rows("select * from T_LIC_Group_L"));
    }

    @Test
    void permissionItemsAreGrantedFromVersionSix() {
        // Host.recorded lists host calls in order. On version 6 the service makes a single bulk
        // append call that carries all 121 permission rows.
        Host.set("host.version", "6.0.1");
        assertTrue(upgrade("PermissionUpgradeService").isSuccess());
        assertEquals(1, Host.recorded().size());
        assertTrue(Host.recorded().get(0).startsWith("appendPermItemAuthUpgrade 121 rows"));
        assertTrue(Host.recorded().get(0).contains("[eafc_voucher, 47150e89000000ac, eafc_voucher, 0=KX5+QVF5+R, [1]]"));
    }

    @Test
    void permissionItemsAreSkippedOnVersionFive() {
        // With major version 5 the service makes no host call at all and still reports success.
        Host.set("host.version", "5.0.012");
        assertTrue(upgrade("PermissionUpgradeService").isSuccess());
        assertEquals(Collections.emptyList(), Host.recorded());
    }
}
