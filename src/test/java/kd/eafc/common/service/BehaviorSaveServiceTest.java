/*
 * Seeds a host with one user, that user's org and user type, and two archive bills, then drives
 * BehaviorSaveService.saveBehavior and deleteBehavior and reads the rows back with SQL through
 * rows. Each test starts from the data set by freshHost, so rows written by one test never reach
 * the next. The tests fix three things: one log row per bill and behaviour, the acting user's name
 * and org copied onto each log and registered once in tk_fpy_org_user, and behaviour "0" clearing
 * a bill's logs.
 */
package kd.eafc.common.service;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import standin.Main;

/** Behaviour logs of archive records, and the users they register. */
class BehaviorSaveServiceTest {

    @BeforeEach
    void freshHost() throws Exception {
        // The context userId 1 matches the bos_user row, whose name, org name and user type name
        // are what the log and user rows carry; both bills start with eafc_data_stauts "3".
        Main.run(JSON.parseObject("{\"context\": {\"userId\": 1}, \"data\": {"
                + "\"bos_org\": [{\"id\": 100, \"number\": \"ORG\", \"name\": \"总部\"}],"
                + "\"bos_usertype\": [{\"id\": 2, \"number\": \"staff\", \"name\": \"职员\"}],"
                + "\"bos_user\": [{\"id\": 1, \"number\": \"u1\", \"name\": \"张三\", \"org\": 100, \"usertypes\": [2]}],"
                + "\"eafc_arc_org\": [{\"id\": 10, \"number\": \"A001\", \"name\": \"甲\"}],"
                + "\"eafc_business_type\": [{\"id\": 30, \"number\": \"PZ\", \"eafc_businesstype\": 1}],"
                + "\"eafc_base_bill\": [{\"id\": 101, \"eafc_arcorg\": 10, \"eafc_business\": 30, \"eafc_uniqueid\": \"V-101\", \"eafc_data_stauts\": \"3\"},"
                + "  {\"id\": 102, \"eafc_arcorg\": 10, \"eafc_business\": 30, \"eafc_uniqueid\": \"V-102\", \"eafc_data_stauts\": \"3\"}]}}"));
    }

    /**
     * Loads bills by id as DynamicObjects through the entity metadata, which is the form
     * saveBehavior and deleteBehavior take.
     */
    private static DynamicObject[] bills(Object... ids) {
        return BusinessDataServiceHelper.load(ids, EntityMetadataCache.getDataEntityType("eafc_base_bill"));
    }

    @Test
    void savingAgainUpdatesTheBillsRowAndRegistersTheUserOnce() {
        BehaviorSaveService.saveBehavior(bills(101L, 102L), "4");
        // Saving bill 101 again with the same behaviour "4" leaves a single row for it, and the
        // user table still holds one row.
        BehaviorSaveService.saveBehavior(bills(101L), "4");
        assertEquals(Arrays.asList("101,V-101,4,3,1,张三,总部", "102,V-102,4,3,1,张三,总部"),
                rows("select fk_eafc_bill_relationid, fk_eafc_bill_uniqueid, fk_eafc_behavior, fk_eafc_data_stauts, fk_eafc_userid,"
                        + " fk_eafc_user_name, fk_eafc_user_org from tk_fpy_behavior_log order by fk_eafc_bill_relationid"));
        assertEquals(Arrays.asList("1,张三,职员,总部"), rows("select fk_eafc_userid, fk_eafc_user_name, fk_eafc_user_type,"
                + " fk_eafc_user_org from tk_fpy_org_user"));
    }

    @Test
    void behaviourStatusFollowsTheBehaviourGroup() {
        BehaviorSaveService.saveBehavior(bills(101L), "1");
        // Behaviour "1" is stored with status 1 and "21" with 14, while "4" in the first test
        // keeps the bill's own 3.
        BehaviorSaveService.saveBehavior(bills(101L), "21");
        assertEquals(Arrays.asList("1,1", "21,14"),
                rows("select fk_eafc_behavior, fk_eafc_data_stauts from tk_fpy_behavior_log order by fk_eafc_behavior"));
    }

    @Test
    void reverseArchiveRemovesTheBillsLogsAndDeleteRemovesOneBehaviour() {
        BehaviorSaveService.saveBehavior(bills(101L, 102L), "4");
        BehaviorSaveService.saveBehavior(bills(101L), "6");
        // Only 102's "4" row goes; 101 keeps both its "4" and "6" rows.
        BehaviorSaveService.deleteBehavior(bills(102L), "4");
        assertEquals(Arrays.asList("101,4", "101,6"), rows("select fk_eafc_bill_relationid, fk_eafc_behavior from tk_fpy_behavior_log"
                + " order by fk_eafc_behavior"));
        // Behaviour "0" removes every log row of bill 101, so the table ends empty.
        BehaviorSaveService.saveBehavior(bills(101L), "0");
        assertEquals(new ArrayList<String>(), rows("select fk_eafc_bill_relationid from tk_fpy_behavior_log"));
    }
}
