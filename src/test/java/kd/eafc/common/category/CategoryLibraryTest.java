/*
 * Checks CategoryManagerHelper and the scheme, scheme rows and management standards it builds from
 * the default scheme's tree. The seeded tree has archive type row 11 as root, categories 20, 21
 * and 22 under it, and business types 30 to 33 under those. Row 16 is hidden, and rows 13 and 16
 * carry file-digit counts 5 and 3. Before each test freshHost rebuilds that host and reloads the
 * business-type cache; tests add volumes by SQL and read file numbers, paper modes, row order and
 * book numbers back. The static cache is cleared once after all tests, as in the operation tests.
 */
package kd.eafc.common.category;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.SchemeBookDto;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.VolumeUtil;
import standin.Main;

/** The category scheme library: the default scheme, its management standards, numbering, sorting and books. */
class CategoryLibraryTest {

    @BeforeEach
    void freshHost() throws Exception {
        // Tree rows give their parent by pid. Row 15 (business 32) is an alone-box row with paper
        // mode 2; row 18 (business 33) has cycle '2'.
        Main.run(JSON.parseObject(("{'data': {"
                + "'eafc_archive_type': [{'id': 1, 'number': 'KU', 'name': '会计档案'}],"
                + "'eafc_category': [{'id': 20, 'number': 'PZ', 'name': '会计凭证', 'eafc_archivetype': 1},"
                + "  {'id': 21, 'number': 'QT', 'name': '其他', 'eafc_archivetype': 1}, {'id': 22, 'number': 'BB', 'name': '报表', 'eafc_archivetype': 1}],"
                + "'eafc_business_type': [{'id': 30, 'number': 'PZ', 'name': '记账凭证', 'eafc_category': 20},"
                + "  {'id': 31, 'number': 'DY', 'name': '电子表格总账', 'eafc_category': 20},"
                + "  {'id': 32, 'number': 'DJ', 'name': '业务单据', 'eafc_category': 21, 'eafc_billid': 'eafc_bill'},"
                + "  {'id': 33, 'number': 'JB', 'name': '季报', 'eafc_category': 22}, {'id': 34, 'number': 'ZDY8', 'name': '自定义8', 'eafc_category': 20}],"
                + "'eafc_category_manager': [{'id': 1, 'number': '系统预置', 'name': '默认方案', 'eafc_treeentryentity': ["
                + "  {'id': 11, 'pid': 0, 'eafc_category_type': 'eafc_archive_type', 'eafc_category': 1, 'eafc_cata_show': true},"
                + "  {'id': 14, 'pid': 11, 'eafc_category_type': 'eafc_category', 'eafc_category': 21, 'eafc_cata_show': true},"
                + "  {'id': 15, 'pid': 14, 'eafc_category_type': 'eafc_business_type', 'eafc_category': 32, 'eafc_is_alone_box': true,"
                + "   'eafc_paper_manage_mode': '2', 'eafc_cata_show': true},"
                + "  {'id': 12, 'pid': 11, 'eafc_category_type': 'eafc_category', 'eafc_category': 20, 'eafc_is_manager': '1', 'eafc_cata_show': true},"
                + "  {'id': 13, 'pid': 12, 'eafc_category_type': 'eafc_business_type', 'eafc_category': 30, 'eafc_file_digit': '5',"
                + "   'eafc_aggregation_level': '1', 'eafc_cata_show': true},"
                + "  {'id': 16, 'pid': 12, 'eafc_category_type': 'eafc_business_type', 'eafc_category': 31, 'eafc_file_digit': '3',"
                + "   'eafc_aggregation_level': '2', 'eafc_cata_show': false},"
                + "  {'id': 17, 'pid': 11, 'eafc_category_type': 'eafc_category', 'eafc_category': 22, 'eafc_cata_show': true},"
                + "  {'id': 18, 'pid': 17, 'eafc_category_type': 'eafc_business_type', 'eafc_category': 33, 'eafc_cycle': '2', 'eafc_cata_show': true}]}]"
                + "}}").replace('\'', '"'), Feature.OrderedField));
        // Must follow Main.run so lookups by business number see PZ, DY, DJ, JB and ZDY8.
        BusinessTypeConfig.updateCache();
    }

    /** The business-type cache is the node's own; the next host starts without it, as a new node would. */
    @AfterAll
    static void forgetBusinessTypes() throws Exception {
        // Same reflective reset as in the operation tests: the cache field is written to null
        // whatever its access modifier.
        Field cache = BusinessTypeConfig.class.getDeclaredField("cache");
        cache.setAccessible(true);
        cache.set(null, null);
    }

    private static List<Object> ids(List<DynamicObject> rows) {
        // Keeps the row order, so lists compare order as well as content.
        return rows.stream().map(DynamicObject::getPkValue).collect(Collectors.toList());
    }

    @Test
    void theDefaultSchemeNumbersFilesPerOrgBookAndCategory() {
        // The helper is bound to org 10 and book type 20.
        CategoryScheme scheme = new CategoryManagerHelper(10L, 20L).defaultScheme();
        // Each getBillNum call advances the count for org 10, book 20 and row 13, padded to row
        // 13's five digits: first 00001, then 00002.
        assertEquals("00001", scheme.getManagementStandard(30L).getBillNum());
        assertEquals("00002", scheme.getManagementStandard(30L).getBillNum());
        // Org 11 keeps a count of its own starting at 1. Org 10 stays at 2, so the call below for
        // business 31 gives 00003 in five digits, not in row 16's three.
        assertEquals("00001", new CategoryManagerHelper(11L, 20L).defaultScheme().getManagementStandard(30L).getBillNum());
        // A voucher-linked business numbers with the voucher row's standard.
        assertEquals("00003", scheme.getManagementStandard(31L).getBillNum());
        // A row without a file digit count gives "0" and a blank level means by volume.
        assertEquals("0", scheme.getManagementStandard(32L).getBillNum());
        // Row 15 has no aggregation level, which comes out as 1.
        assertEquals(Integer.valueOf(1), scheme.getManagementStandard(32L).getAggregLevel());
        // An unknown business yields no standard, while looking up its row throws instead.
        assertNull(scheme.getManagementStandard(99L));
        KDBizException missing = assertThrows(KDBizException.class, () -> scheme.getCategorySchemeRowByBusId(99L));
        assertEquals("没有存在该分类", missing.getMessage());

        // A round trip through the Base64 form keeps the org, the book type and the row ids in the
        // same order.
        CategoryScheme copy = CategoryManagerHelper.deserializeToBase64Scheme(CategoryManagerHelper.serializeToBase64Scheme(scheme));
        assertEquals(Arrays.asList(10L, 20L), Arrays.asList(copy.getOrgId(), copy.getBookTypeId()));
        assertEquals(ids(scheme.getDynamicObjectCollection()), ids(copy.getDynamicObjectCollection()));
    }

    @Test
    void thePaperModeComesFromAnAloneBoxRowOrTheAggregationLevel() {
        // PZ takes "1" from row 13's aggregation level; DJ takes "2" from alone-box row 15's paper
        // mode.
        assertEquals("1", CategoryManagerHelper.getPaperManageMode("PZ"));
        assertEquals("2", CategoryManagerHelper.getPaperManageMode("DJ"));
        // The edit form's record is the tree row itself.
        DynamicObject edit = BusinessDataServiceHelper.loadSingle(13L, "eafc_category_edit");
        edit.set("eafc_aggregation_level_g", "2");
        SaveServiceHelper.save(new DynamicObject[]{edit});
        assertEquals("2", CategoryManagerHelper.getPaperManageMode("PZ"));
        // A node added through the edit form joins the tree under its parent row.
        DynamicObject node = BusinessDataServiceHelper.newDynamicObject("eafc_category_edit");
        // eafc_billid 1 puts the node in scheme 1 and eafc_pid 12 places it under row 12, beside
        // row 13.
        node.set("eafc_billid", 1L);
        node.set("eafc_pid", 12L);
        node.set("eafc_category_type", "eafc_business_type");
        node.set("eafc_category", BusinessDataServiceHelper.loadSingle(34L, "eafc_business_type"));
        node.set("eafc_is_alone_box", true);
        node.set("eafc_paper_manage_mode", "2");
        SaveServiceHelper.save(new DynamicObject[]{node});
        assertEquals("2", CategoryManagerHelper.getPaperManageMode("ZDY8"));
        // The new node has no category level and is not separate.
        ManagementStandard standard = new CategoryManagerHelper(10L, 20L).defaultScheme().getManagementStandard(34L);
        assertEquals(Arrays.asList("", false), Arrays.asList(standard.getCategoryLevel(), standard.getIsseparate()));
        // Once scheme 1's number changes, no scheme counts as the default and the lookup throws.
        DB.execute(DBRoute.of("fi.eafc"), "update tk_eafc_category_manager set fnumber = '自定义' where fid = 1", null);
        KDBizException missing = assertThrows(KDBizException.class, () -> CategoryManagerHelper.getPaperManageMode("PZ"));
        assertEquals("找不到默认方案!", missing.getMessage());
    }

    @Test
    void aBusinessNumberNotInTheCacheGetsTheDefaultPaperMode() {
        // ZDY9 is not seeded for this host, so the cache has no entry for it.
        assertEquals("1", CategoryManagerHelper.getPaperManageMode("ZDY9"));
    }

    @Test
    void visibleRowsSortRootFirstThenVoucherReportAndOtherGroups() {
        // Root 11 comes first, then group 12 with row 13 (hidden row 16 is dropped), then group 17
        // with 18, then group 14 with 15.
        CategoryScheme scheme = new CategoryManagerHelper(10L, 20L).getSchemeById(1L);
        assertEquals(Arrays.asList(11L, 12L, 13L, 17L, 18L, 14L, 15L), ids(scheme.getSortDynamicObjectCollection()));
    }

    @Test
    void volumeNumbersSkipStoredVolumesOfTheSameCategory() {
        // Of these volumes, only 1 and 2 share org 10, book 20 and business 30; rows 3 and 4
        // differ in business or org.
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_volume (fid, fk_eafc_arcorg, fk_eafc_eafc_book_type, fk_eafc_eafc_business,"
                + " fk_eafc_eafc_volume) values (1, 10, 20, 30, '0001'), (2, 10, 20, 30, '0003'), (3, 10, 20, 31, '0002'), (4, 11, 20, 30, '0002')", null);
        CategoryScheme scheme = new CategoryManagerHelper(10L, 20L).defaultScheme();
        Set<String> existing = scheme.getManagementStandard(30L).getExistVolumeSet();
        assertEquals(new HashSet<>(Arrays.asList("0001", "0003")), existing);
        // Gives the lowest free number in four digits and records it in the set, so the second
        // call skips 0002 and returns 0004.
        assertEquals("0002", CategoryManagerHelper.complementNumStr(existing, 4));
        assertEquals("0004", CategoryManagerHelper.complementNumStr(existing, 4));
        // "1" is taken, so the result is "2", unpadded even with "01" present.
        assertEquals("2", CategoryManagerHelper.complementNumNoCover(new HashSet<>(Arrays.asList("1", "01")), 2));
    }

    @Test
    void aQuarterlyReportBookCountsOnlyTheVolumesOfItsQuarter() {
        // Business 33 has quarterly cycle '2'. In 2024 quarter 2 only volume 1 counts: volume 3
        // has status '9', volume 4 is from 2023, and volume 2 is in quarter 3.
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_volume (fid, fk_eafc_arcorg, fk_eafc_eafc_book_type, fk_eafc_eafc_business,"
                + " fk_eafc_year, fk_eafc_quarter, fk_eafc_book, fk_eafc_volume_stauts) values"
                + " (1, 10, 20, 33, '2024-01-01', '2', '1', '1'), (2, 10, 20, 33, '2024-01-01', '3', '2', '1'),"
                + " (3, 10, 20, 33, '2024-01-01', '2', '3', '9'), (4, 10, 20, 33, '2023-01-01', '2', '4', '1')", null);
        CategorySchemeRow row = new CategoryManagerHelper(10L, 20L).defaultScheme().getCategorySchemeRowByBusId(33L);
        // One counted volume gives book number and total of 2.
        SchemeBookDto q2 = row.getBookNum(DateUtils.parseDate("2024-05-01"), "2", null);
        assertEquals(Arrays.asList(2, 2), Arrays.asList(q2.getBookNum(), q2.getBookTotal()));
        // No volume in quarter 1 of 2024, so the book is the first: 1 and 1.
        SchemeBookDto q1 = row.getBookNum(DateUtils.parseDate("2024-05-01"), "1", null);
        assertEquals(Arrays.asList(1, 1), Arrays.asList(q1.getBookNum(), q1.getBookTotal()));
    }

    @Test
    void aHalfYearBookCountsTheMonthsOfItsHalfAndAReportWithoutCycleGetsAYearBook() {
        // Row 15 (business 32) now has cycle '3'; the test name calls this a half-year book.
        DB.execute(DBRoute.of("fi.eafc"), "update tk_eafc_category_mana_ent set fk_eafc_cycle = '3' where fentryid = 15", null);
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_volume (fid, fk_eafc_arcorg, fk_eafc_eafc_book_type, fk_eafc_eafc_business,"
                + " fk_eafc_year, fk_eafc_month, fk_eafc_book, fk_eafc_volume_stauts) values"
                + " (1, 10, 20, 32, '2024-01-01', '2', '1', '1'), (2, 10, 20, 32, '2024-01-01', '8', '1', '1'),"
                + " (3, 10, 20, 32, '2024-01-01', '11', '2', '1')", null);
        CategorySchemeRow row = new CategoryManagerHelper(10L, 20L).defaultScheme().getCategorySchemeRowByBusId(32L);
        // Month 7 falls in the second half, which holds the volumes of months 8 and 11: 2 + 1 = 3.
        SchemeBookDto second = row.getBookNum(DateUtils.parseDate("2024-07-01"), "7", null);
        assertEquals(Arrays.asList(3, 3), Arrays.asList(second.getBookNum(), second.getBookTotal()));
        // Month 1 falls in the first half, which holds only the month 2 volume: 1 + 1 = 2.
        SchemeBookDto first = row.getBookNum(DateUtils.parseDate("2024-01-01"), "1", null);
        assertEquals(Arrays.asList(2, 2), Arrays.asList(first.getBookNum(), first.getBookTotal()));

        // a report business of its own has no cycle value
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_business_type (fid, fnumber, fname, fk_eafc_category) values (35, 'ZDYBB', '自定义报表', 22)", null);
        // Row 18 now refers to business 35, which has no volumes, so its book number is 1 whatever
        // period getCycleStr gives for month 7.
        DB.execute(DBRoute.of("fi.eafc"), "update tk_eafc_category_mana_ent set fk_eafc_category = 35 where fentryid = 18", null);
        CategorySchemeRow report = new CategoryManagerHelper(10L, 20L).defaultScheme().getCategorySchemeRowByBusId(35L);
        assertEquals(1, report.getBookNum(DateUtils.parseDate("2024-07-01"), VolumeUtil.getCycleStr("BB", "ZDYBB", 7), null).getBookNum());
    }

    @Test
    void aFormFindsItsBusinessTypeAndTheCycleFieldFollowsTheReportKind() {
        // Business type 32 names eafc_bill as its form, so the lookup by that form returns DJ.
        assertEquals("DJ", CategoryManagerHelper.getBusinessByEntityId("eafc_bill").getString("number"));
        // A form that no business type names throws, with the form number in the message.
        KDBizException missing = assertThrows(KDBizException.class, () -> CategoryManagerHelper.getBusinessByEntityId("x_none"));
        assertEquals("无法找到表单x_none对应的三级类别", missing.getMessage());
        // Under category BB the field follows the report kind: JB quarter, BNB half year, YB
        // month. Under PZ, JB still gives month.
        assertEquals(Arrays.asList("eafc_quarter", "eafc_halfyear", "eafc_month", "eafc_month"), Arrays.asList(
                CategoryManagerHelper.getCycle("BB", "JB"), CategoryManagerHelper.getCycle("BB", "BNB"),
                CategoryManagerHelper.getCycle("BB", "YB"), CategoryManagerHelper.getCycle("PZ", "JB")));
    }
}
