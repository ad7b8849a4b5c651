/*
 * Checks the rows PaperDocLogSaveHelper writes to the paper document log for three actions run
 * against the core-paper-doc-log scenario: a shelving of file 1, an off-shelving of volume 101 and
 * a removal from the storeroom. The calls run in this order and the log is read ordered by id, so
 * the row order follows the call order.
 */
package kd.eafc.common.servicehelper;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.constant.store.OrganizationWayEnum;
import standin.Main;

/** The paper-document log: what was done to which box, volume or file, by whom. */
class PaperDocLogSaveHelperTest {

    @Test
    void boxActionsLogTheItemsPlaceInTheBoxAndRemovalsLogNoBox() throws Exception {
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(Paths.get("scenarios", "core-paper-doc-log.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        s.remove("events");
        s.remove("print");
        Main.run(s);

        // Box actions take the operator or box id 900, the organization way, the item ids and the
        // entity those ids belong to.
        PaperDocLogSaveHelper.batchSaveLogByIds(900L, OrganizationWayEnum.SHELVE, new Object[]{1L}, "eafc_base_bill");
        PaperDocLogSaveHelper.batchSaveLogByIds(900L, OrganizationWayEnum.OFF_SHELF, new Object[]{101L}, "eafc_volume");
        PaperDocLogSaveHelper.batchSaveLogByRemoveStoreroom(BusinessDataServiceHelper.load(new Object[]{101L},
                EntityMetadataCache.getDataEntityType("eafc_volume")), "1");

        // The removal row has box 0 and an empty box number and title, while its volume fields
        // match the off-shelving row. The file row has volume 0, and the volume rows have bill 0.
        assertEquals(Arrays.asList("3,900,00001,盒A,1,0,记-1,2024-03记,2,4,7", "4,900,00001,盒A,0,101,0001,Vol A,1,0,7",
                        "5,0,,,0,101,0001,Vol A,1,0,7"),
                rows("select fk_eafc_organization_way, fk_eafc_box, fk_eafc_box_num, fk_eafc_box_title, fk_eafc_base_bill, fk_eafc_volume,"
                        + " fk_eafc_number, fk_eafc_title, fk_eafc_paper_manage_mode, fk_eafc_box_serial, fk_eafc_operator"
                        + " from tk_eafc_paper_doc_log order by fid"));
    }
}
