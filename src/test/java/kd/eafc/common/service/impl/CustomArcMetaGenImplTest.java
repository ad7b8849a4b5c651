/*
 * Exercises CustomArcMetaGenImpl against hosts loaded from scenario files or inline JSON. It
 * generates file codes, file names, archive numbers and volume numbers, saves or removes the
 * serials they take, and reads tk_eafc_common_serial to see what was kept. A generated number
 * counts as taken only once it is saved, so each test saves the first result before asking for the
 * next. Removing a saved serial lets the same number be generated again.
 */
package kd.eafc.common.service.impl;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.dto.category.VolumeGenDto;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import standin.Main;

/** File codes, archive numbers and volume numbers made by the default rules, and the serials they keep. */
class CustomArcMetaGenImplTest {

    private static void host(String file) throws Exception {
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(Paths.get("scenarios", file)), StandardCharsets.UTF_8),
                Feature.OrderedField);
        s.remove("events");
        s.remove("print");
        Main.run(s);
        // the business types of this host, not those a former host cached in this JVM
        BusinessTypeConfig.updateCache();
    }

    private static DynamicObject load(String entity, long id) {
        // load takes an id array and returns an array; this wraps a single id and returns the
        // first record.
        return BusinessDataServiceHelper.load(new Object[]{id}, EntityMetadataCache.getDataEntityType(entity))[0];
    }

    @Test
    void fileCodesCountOnWithinTheMonthOfTheLedger() throws Exception {
        host("core-file-number.json");
        CustomArcMetaGenImpl metaGen = new CustomArcMetaGenImpl();
        DynamicObject march = load("eafc_ledger", 555L);
        // Generating stores nothing, so the second generate call on the same ledger still yields
        // 0001, and only saveFileNum writes the serial row.
        assertEquals("ZZ-202403-0001", metaGen.generateFileNumber(march));
        march.set("eafc_file_code", metaGen.generateFileNumber(march));
        metaGen.saveFileNum(march);

        // The feature code records what the number was built from, the final value ZZ and the
        // period 202403, so serials count per prefix and month: ledger 556 gets 0002 in March, and
        // 557 starts again at 0001 in April.
        assertEquals(Arrays.asList("ZZ-202403-0001,eafc_ledger,eafc_file_code,555,[finalVal=ZZ:ZZ-][bizDate=eafc_period:202403-]"),
                rows("select fbillno, fk_eafc_form_type, fk_eafc_serial_field, fk_eafc_data_pk, fk_eafc_feature_code from tk_eafc_common_serial"));
        assertEquals("ZZ-202403-0002", new CustomArcMetaGenImpl().generateFileNumber(load("eafc_ledger", 556L)));
        assertEquals("ZZ-202404-0001", new CustomArcMetaGenImpl().generateFileNumber(load("eafc_ledger", 557L)));
        // tax materials number under their own business number
        assertEquals("SWZL-202305-0001", new CustomArcMetaGenImpl().generateFileNumber(load("eafc_ledger", 558L)));
    }

    @Test
    void aHalfYearReportIsNamedByItsHalfYear() throws Exception {
        Main.run(JSON.parseObject(("{'data': {'eafc_business_type': [{'id': 33, 'number': 'BNB', 'name': '半年报', 'eafc_billid': 'eafc_report_half_year'}],"
                + " 'eafc_report_half_year': [{'id': 560, 'eafc_business': 33, 'eafc_half_year': '2', 'eafc_type': '1'}]}}").replace('\'', '"'),
                Feature.OrderedField));
        // This test loads inline data without the host helper, so the business type cache is
        // refreshed here to see type 33.
        BusinessTypeConfig.updateCache();
        String name = new CustomArcMetaGenImpl().generateFileName(load("eafc_report_half_year", 560L));
        // Half-year value 2 ends the name with the second-half-year wording followed by 1; only
        // the end of the name is checked.
        assertTrue(name.endsWith("年下半年1"), name);
    }

    @Test
    void aRemovedArchiveNumberIsGivenAgain() throws Exception {
        host("core-archive-number.json");
        CustomArcMetaGenImpl metaGen = new CustomArcMetaGenImpl();
        DynamicObject first = load("eafc_voucher", 1L);
        String number = metaGen.generateArchiveNumFile("eafc_voucher", first);
        assertEquals("A01-D01·D02·D03·2024·D30-00000001", number);
        first.set("eafc_archivenum", number);
        // Saving records 00000001 for voucher 1, so voucher 2 is offered 00000002; once
        // removeArchiveNumFile drops voucher 1's serial, a new instance offers 00000001 again.
        metaGen.saveArchiveNumFile("eafc_voucher", first);

        DynamicObject second = load("eafc_voucher", 2L);
        assertEquals("A01-D01·D02·D03·2024·D30-00000002", metaGen.generateArchiveNumFile("eafc_voucher", second));
        metaGen.removeArchiveNumFile("eafc_voucher", Collections.singletonList(1L));
        assertEquals("A01-D01·D02·D03·2024·D30-00000001", new CustomArcMetaGenImpl().generateArchiveNumFile("eafc_voucher", second));
    }

    @Test
    void volumeNumbersSkipStoredAndIssuedNumbersOfTheSameYear() throws Exception {
        host("core-box-volume.json");
        CustomArcMetaGenImpl metaGen = new CustomArcMetaGenImpl();
        DynamicObject volume = BusinessDataServiceHelper.newDynamicObject("eafc_volume");
        volume.set("eafc_arcorg", 10L);
        volume.set("eafc_eafc_book_type", 20L);
        volume.set("eafc_eafc_business", 30L);
        volume.set("eafc_year", load("eafc_volume", 101L).getDate("eafc_year"));

        // volume 101 of the scenario holds 0001
        assertEquals("0002", metaGen.generateVolumeNum(volume, null, "page1"));
        // The 0002 issued to page1 is held in the page cache and still counts when no page id is
        // given. With 0001 stored, 0002 held and 0003 passed in, the next free number is 0004.
        // Removing page1's entry frees 0002 again.
        assertEquals("0004", metaGen.generateVolumeNum(volume, Collections.singleton("0003"), null));
        VolumeGenDto dto = new VolumeGenDto(10L, 20L, 30L, volume.getDate("eafc_year"));
        metaGen.removePageCacheVolume(dto, "page1");
        assertEquals("0002", metaGen.generateVolumeNum(volume, null, null));
    }
}
