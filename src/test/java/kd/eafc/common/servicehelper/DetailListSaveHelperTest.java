/*
 * Checks that DetailListSaveHelper builds a custody list for an archived volume when the
 * category's generate setting allows it, and removes the list again when the volume is reversed.
 * Each test first calls host, which runs the core-archived-list scenario with one category tree
 * entry set to the given generate type and then refreshes the business type cache. Results are
 * read straight from the tables through rows, which gives each row as its columns joined by
 * commas.
 */
package kd.eafc.common.servicehelper;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.constant.collect.EafcRecordSaveConstant;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import standin.Main;

/** Custody lists of archived volumes: made, numbered and printed when the category says so, and withdrawn on reversal. */
class DetailListSaveHelperTest {

    private static void host(String generateType) throws Exception {
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(Paths.get("scenarios", "core-archived-list.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        s.remove("events");
        s.remove("print");
        // Sets eafc_archived_generate on the third tree entry of the first category. The tests
        // pass "0", which leads to a list, and "1", which leads to none.
        s.getJSONObject("data").getJSONArray("eafc_category_manager").getJSONObject(0).getJSONArray("eafc_treeentryentity").getJSONObject(2).put("eafc_archived_generate", generateType);
        Main.run(s);
        // the business types of this host, not those a former host cached in this JVM
        BusinessTypeConfig.updateCache();
    }

    @Test
    void aVolumesListIsNumberedPrintedAndWithdrawnWhenTheVolumeIsReversed() throws Exception {
        host("0");
        new DetailListSaveHelper().createArchivedDetailsList(Collections.singletonList(101L), "PZ", 1);

        List<String> list = rows("select fid, fk_eafc_data_stauts, fk_eafc_storage_period, fk_eafc_business, fk_fpy_business_type,"
                + " fk_eafc_general_org from tk_fpy_archived_list");
        assertEquals(1, list.size());
        // The list's id is generated, so it is read from the first column and then used to build
        // the expected rows.
        String id = list.get(0).split(",")[0];
        // After the id come data status 5, storage period 3, business 36, business type 30 and
        // general org 10.
        assertEquals(id + ",5,3,36,30,10", list.get(0));
        // Volume 101 is linked to the new list. The list's one file is named by the list id
        // followed by 1002.pdf.
        assertEquals(Arrays.asList("101," + id), rows("select fk_eafc_volumeid, fk_eafc_archivedlistid from tk_eafc_archived_volume"));
        assertEquals(Arrays.asList(id + "1002.pdf"), rows("select fk_eafc_filename from tk_fpy_archived_list_e_entryfile"));
        // The archive number matches the pattern A01-D01·D02·D04·…·Y-00000001, where any text may
        // stand in the wildcard part.
        assertEquals(1, rows("select fid from tk_fpy_archived_list where fk_eafc_archivenum like 'A01-D01·D02·D04·%·Y-00000001'").size());
        // The volume is flagged 1 for having a list, and a base bill row exists with the list's
        // id.
        assertEquals(Arrays.asList("1,1"), rows("select v.fk_eafc_ifgen_list, count(b.fid) from tk_eafc_volume v"
                + " left join tk_eafc_base_bill b on b.fid = " + id + " group by v.fk_eafc_ifgen_list"));

        // Reversal with Dimension.VAR_1 deletes the link row and the base bill of the list, and
        // sets the volume's flag back to 0.
        new DetailListSaveHelper().updateArchivedStatus(BusinessDataServiceHelper.load(new Object[]{101L},
                EntityMetadataCache.getDataEntityType("eafc_volume")), EafcRecordSaveConstant.Dimension.VAR_1);
        assertEquals(Arrays.asList("0", "0"), rows("select count(*) from tk_eafc_archived_volume union all"
                + " select count(*) from tk_eafc_base_bill where fid = " + id));
        assertEquals(Arrays.asList("0"), rows("select fk_eafc_ifgen_list from tk_eafc_volume"));
    }

    @Test
    void aCategoryWithManualListsGetsNone() throws Exception {
        host("1");
        new DetailListSaveHelper().createArchivedDetailsList(Collections.singletonList(101L), "PZ", 1);
        // With generate type "1", no list row is written at all.
        assertEquals(Arrays.asList("0"), rows("select count(*) from tk_fpy_archived_list"));
    }
}
