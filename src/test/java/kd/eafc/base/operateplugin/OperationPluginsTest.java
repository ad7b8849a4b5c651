/*
 * Runs the save operation on business types, category edit rows and vouchers through
 * OperationServiceHelper, then checks the result messages and the rows left in the tables. Before
 * each test freshHost rebuilds the host from the same seed data and reloads the business-type
 * cache, so each test starts from voucher 1001, business types 30 to 32 and category 100. The save
 * helper turns row text into new data entities and sends them all in one save call. The errors
 * helper flattens every error and validation message in order, so each assertion checks both the
 * exact messages and their sequence. The static BusinessTypeConfig cache outlives each host and is
 * cleared once, after the last test.
 */
package kd.eafc.base.operateplugin;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import standin.Main;

/** The save plug-ins and validators of business types, category edits and vouchers, run through the host's operation pipeline. */
class OperationPluginsTest {

    /** Six form numbers that resolve to entity metadata, as the custom business type needs. */
    private static final String FORMS = "'bos_formmeta': [{'id': 'm1', 'number': 'eafc_voucher', 'basedatafield': 'm1'},"
            + " {'id': 'm2', 'number': 'x_bill', 'basedatafield': 'm1'}, {'id': 'm3', 'number': 'x_pre', 'basedatafield': 'm1'},"
            + " {'id': 'm4', 'number': 'x_file', 'basedatafield': 'm1'}, {'id': 'm5', 'number': 'x_rep', 'basedatafield': 'm1'},"
            + " {'id': 'm6', 'number': 'x_cate', 'basedatafield': 'm1'}, {'id': 'm7', 'number': 'x_vol', 'basedatafield': 'm1'}]";

    /**
     * Points each form field of a custom business type at a form number listed in FORMS, so the
     * validator finds each form. Tests drop one entry or rename one to x_none, which FORMS lacks,
     * to trigger one message at a time.
     */
    private static final String CUSTOM_FORMS = "'eafc_formnumber': 'x_bill', 'fpy_layout_pre': 'x_pre', 'fpy_layout_file': 'x_file',"
            + " 'fpy_layout_report': 'x_rep', 'fpy_layout_cateview': 'x_cate', 'fpy_layout_volume': 'x_vol'";

    /**
     * Runs before each test, so a save or SQL change made in one test never reaches the next.
     */
    @BeforeEach
    void freshHost() throws Exception {
        // Voucher 1001 is stored with data status '5', which the duplicate-number and
        // override-import tests rely on.
        Main.run(json("{'context': {'userName': '张三'}, 'data': {" + FORMS + ","
                + "'bos_org': [{'id': 100, 'number': 'ORG', 'name': '总部'}],"
                + "'eafc_arc_org': [{'id': 10, 'number': 'A001', 'name': '档案组织A'}, {'id': 11, 'number': 'A002', 'name': '档案组织B'}],"
                + "'eafc_book_type': [{'id': 20, 'number': 'B01', 'name': '总账'}],"
                + "'eafc_category': [{'id': 100, 'number': 'QT', 'name': '其他类'}],"
                + "'eafc_business_type': [{'id': 30, 'number': 'PZ', 'name': '记账凭证', 'eafc_category': 100},"
                + "  {'id': 31, 'number': 'DY', 'name': '电子表格总账', 'eafc_category': 100},"
                + "  {'id': 32, 'number': 'ZDY9', 'name': '自定义9', 'eafc_category': 100}],"
                + "'eafc_voucher': [{'id': 1001, 'eafc_arcorg': 10, 'org': 100, 'eafc_book_type': 20, 'eafc_business': 30,"
                + "  'eafc_vouchernum': '0001', 'eafc_voucher_type': '记', 'eafc_period': '2024-04-15', 'eafc_period_new': '2024-04',"
                + "  'eafc_data_stauts': '5'}]}}"));
        // Must follow Main.run so the cache holds business types 30 to 32 of this host rather than
        // whatever an earlier host left behind.
        BusinessTypeConfig.updateCache();
    }

    /** The business-type cache is the node's own; the next host starts without it, as a new node would. */
    @AfterAll
    static void forgetBusinessTypes() throws Exception {
        // Reflection is the only way in here: the field is read by name and setAccessible lets it
        // be written whatever its access modifier.
        Field cache = BusinessTypeConfig.class.getDeclaredField("cache");
        cache.setAccessible(true);
        cache.set(null, null);
    }

    private static JSONObject json(String text) {
        // Single quotes become double quotes so the seed can sit inside Java strings without
        // escaping; no value may therefore contain an apostrophe. OrderedField keeps the keys in
        // written order.
        return JSON.parseObject(text.replace('\'', '"'), Feature.OrderedField);
    }

    /** Saves new data entities made from the rows (a row with an id stands for that stored entity). */
    private static OperationResult save(String entity, String rows, OperateOption option) {
        List<DynamicObject> objects = new ArrayList<>();
        for (Object row : (List<?>) JSON.parse(rows.replace('\'', '"'), Feature.OrderedField)) {
            // Each key is set as parsed (number, string or boolean), except eafc_period. That text
            // is wrapped in quotes and read as a Date, so '2024-04-20' reaches the entity as a
            // date value, not a string.
            DynamicObject o = BusinessDataServiceHelper.newDynamicObject(entity);
            ((JSONObject) row).forEach((k, v) -> o.set(k, k.equals("eafc_period") ? JSON.parseObject("\"" + v + "\"", Date.class) : v));
            objects.add(o);
        }
        // All rows go through one save call, so a single result carries the messages of every row.
        return OperationServiceHelper.executeOperate("save", entity, objects.toArray(new DynamicObject[0]), option);
    }

    private static OperationResult save(String entity, String rows) {
        // An option with no variables; only the override-import test sets its own.
        return save(entity, rows, OperateOption.create());
    }

    private static List<String> errors(OperationResult result) {
        // Messages keep the order the result holds them in, and tests compare whole lists, so a
        // change in validator order or count breaks them.
        return result.getAllErrorOrValidateInfo().stream().map(IOperateInfo::getMessage).collect(Collectors.toList());
    }

    // ---- BusinessTypeOpPlugin

    @Test
    void savingABusinessTypeRefreshesTheBusinessTypeCache() {
        // ZDY1 is not in the seed, so it is absent until the save below.
        assertNull(BusinessTypeConfig.getBusinessObjCacheByBusNum("ZDY1"));
        OperationResult result = save("eafc_business_type", "[{'number': 'ZDY1', 'name': '自定义1', 'eafc_businessname': '自定义1', 'eafc_category': 100}]");
        assertTrue(result.isSuccess(), result.getMessage());
        // No updateCache call happens between the save and this lookup, so the save itself must
        // have refreshed the cache.
        assertNotNull(BusinessTypeConfig.getBusinessObjCacheByBusNum("ZDY1"));
        // Each result row is its columns joined by commas; 100 is category 100, taken from
        // eafc_category.
        assertEquals(Arrays.asList("ZDY1,自定义1,100"), rows("select fnumber, fname, fk_eafc_category from tk_eafc_business_type where fnumber = 'ZDY1'"));
    }

    // ---- CategoryEditOpPlugin + CategoryEditValidator

    @Test
    void aCustomCategoryCreatesItsBusinessTypeOnceAndUpdatesItAfterwards() {
        // A row with no id creates an edit entry. Its eafc_category_par 100 and fpy_busnum ZDY1
        // give the parent category and the number of the business type to create.
        OperationResult created = save("eafc_category_edit", "[{'eafc_category_type': 'eafc_business_type', 'eafc_category_code': 'C01',"
                + " 'fpy_busnum': 'ZDY1', 'eafc_par_category_level': 'eafc_category', 'eafc_category_par': 100,"
                + " 'eafc_category_description': '自定义1', 'eafc_businesstype': 1, 'eafc_storage_period': '3', 'eafc_cata_show': true, " + CUSTOM_FORMS + "}]");
        assertTrue(created.isSuccess(), created.getMessage());
        List<String> type = rows("select fid from tk_eafc_business_type where fnumber = 'ZDY1'");
        // Exactly one business type was made for ZDY1.
        assertEquals(1, type.size());
        // Expected values, in column order: name and business name both from the description;
        // category 100 from eafc_category_par; fixed values 2 and 1; x_bill and x_pre from
        // CUSTOM_FORMS; businesstype 1; storage period 3; status C; enabled 1.
        assertEquals(Arrays.asList("自定义1,自定义1,100,2,1,x_bill,x_pre,1,3,C,1"), rows("select fname, fk_eafc_businessname, fk_eafc_category,"
                + " fk_eafc_fis_system, fk_eafc_frecords_code, fk_eafc_billid, fk_fpy_layout_pre, fk_eafc_businesstype, fk_eafc_storage_period,"
                + " fstatus, fenable from tk_eafc_business_type where fnumber = 'ZDY1'"));
        Object editId = created.getSuccessPkIds().get(0);
        // The edit entry now refers to the new business type by its fid.
        assertEquals(Collections.singletonList(type.get(0)), rows("select fk_eafc_category from tk_eafc_category_mana_ent where fentryid = " + editId));

        // Giving the stored id and the business type's fid makes this an update of the same entry,
        // so no second ZDY1 type may appear.
        OperationResult updated = save("eafc_category_edit", "[{'id': " + editId + ", 'eafc_category_type': 'eafc_business_type',"
                + " 'eafc_category_code': 'C01', 'fpy_busnum': 'ZDY1', 'eafc_category': " + type.get(0) + ", 'eafc_category_description': '自定义1改',"
                + " 'eafc_cata_show': true, " + CUSTOM_FORMS + "}]");
        assertTrue(updated.isSuccess(), updated.getMessage());
        // Same fid and a new name show the business type was updated in place.
        assertEquals(Arrays.asList(type.get(0) + ",自定义1改"), rows("select fid, fname from tk_eafc_business_type where fnumber = 'ZDY1'"));
        assertNotNull(BusinessTypeConfig.getBusinessObjCacheByBusNum("ZDY1"));
    }

    @Test
    void theValidatorChecksCodesCategoriesAndCustomForms() {
        // Seeds an entry with code PZ on type 30 and an entry with code C09 on ZDY9 (type 32); the
        // later checks collide with these.
        save("eafc_category_edit", "[{'eafc_category_type': 'eafc_business_type', 'eafc_category_code': 'PZ', 'eafc_category': 30, 'eafc_cata_show': true},"
                + " {'eafc_category_type': 'eafc_business_type', 'eafc_category_code': 'C09', 'fpy_busnum': 'ZDY9', 'eafc_category': 32,"
                + " 'eafc_cata_show': true, " + CUSTOM_FORMS + "}]");
        // A row with a category type but no code fails only on the code.
        assertEquals(Arrays.asList("请填写类别代码!"), errors(save("eafc_category_edit", "[{'eafc_category_type': 'eafc_business_type'}]")));
        // PZ is already used by a business-type entry.
        assertEquals(Arrays.asList("不能存在相同的类别代码!"), errors(save("eafc_category_edit",
                "[{'eafc_category_type': 'eafc_business_type', 'eafc_category_code': 'PZ'}]")));
        // The same code under another category type is no duplicate.
        assertTrue(save("eafc_category_edit", "[{'eafc_category_type': 'eafc_category', 'eafc_category_code': 'PZ', 'eafc_cata_show': true}]").isSuccess());
        // C10 is a new code, but ZDY9 already belongs to the C09 entry.
        assertEquals(Arrays.asList("不能存在相同的分类!"), errors(save("eafc_category_edit",
                "[{'eafc_category_type': 'eafc_business_type', 'eafc_category_code': 'C10', 'fpy_busnum': 'ZDY9'}]")));
        // A new code with no fpy_busnum asks for the business number.
        assertEquals(Arrays.asList("请填写底层业务编码！"), errors(save("eafc_category_edit",
                "[{'eafc_category_type': 'eafc_business_type', 'eafc_category_code': 'C11'}]")));
        // The whole pre-archive layout entry is removed from CUSTOM_FORMS, leaving that field
        // empty.
        assertEquals(Arrays.asList("预归档布局界面不能为空！"), errors(save("eafc_category_edit", "[{'eafc_category_type': 'eafc_business_type',"
                + " 'eafc_category_code': 'C12', 'fpy_busnum': 'ZDY2', " + CUSTOM_FORMS.replace("'fpy_layout_pre': 'x_pre', ", "") + "}]")));
        // x_none is not among the seeded forms, so the category-view form cannot be found.
        assertEquals(Arrays.asList("请先创建离线采集页面"), errors(save("eafc_category_edit", "[{'eafc_category_type': 'eafc_business_type',"
                + " 'eafc_category_code': 'C12', 'fpy_busnum': 'ZDY2', " + CUSTOM_FORMS.replace("x_cate", "x_none") + "}]")));
        // None of the refused saves left a business type behind; only the seeded ZDY9 matches.
        assertEquals(Arrays.asList("ZDY9"), rows("select fnumber from tk_eafc_business_type where fnumber like 'ZDY%'"));
    }

    @Test
    void anArchivedCategoryKeepsItsAggregationLevelAndCannotBeHidden() {
        // Stores the PZ entry at level '1', with nothing yet archived under business 30.
        OperationResult stored = save("eafc_category_edit", "[{'eafc_category_type': 'eafc_business_type', 'eafc_category_code': 'PZ',"
                + " 'eafc_category': 30, 'eafc_aggregation_level_g': '1', 'eafc_cata_show': true}]");
        Object id = stored.getSuccessPkIds().get(0);
        // Every later pz save reuses this id, so each one is an update of the same entry; callers
        // append only the level and visibility.
        String pz = "[{'id': " + id + ", 'eafc_category_type': 'eafc_business_type', 'eafc_category_code': 'PZ', 'eafc_category': 30, ";
        // Nothing archived: the level may change.
        assertTrue(save("eafc_category_edit", pz + "'eafc_aggregation_level_g': '1', 'eafc_cata_show': true}]").isSuccess());

        // One base bill of business 30 with status '5' and one volume of business 30 are enough
        // for both level messages below, which come in this order: archived data first, then the
        // volume.
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_base_bill (fid, fk_eafc_business, fk_eafc_data_stauts) values (1, 30, '5')", null);
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_volume (fid, fk_eafc_eafc_business) values (2, 30)", null);
        assertEquals(Arrays.asList("当前分类存在已归档的数据,不可切换聚合层次!", "当前分类存在案卷,不可切换聚合层次!"),
                errors(save("eafc_category_edit", pz + "'eafc_aggregation_level_g': '2', 'eafc_cata_show': true}]")));
        // Keeping the level but hiding the entry is refused as well, since archived data exists.
        assertEquals(Arrays.asList("记账凭证分类存在已归档的数据,不可禁用!"),
                errors(save("eafc_category_edit", pz + "'eafc_aggregation_level_g': '1', 'eafc_cata_show': false}]")));
        // An archive type is refused only for data archived under it.
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_archive_type (fid, fnumber) values (7, 'KJ'), (8, 'WS')", null);
        // Category 100 now lies under archive type 7 (KJ), and business 30 under it has an
        // archived bill. Hiding WS (8) passes and hiding KJ is refused.
        DB.execute(DBRoute.of("fi.eafc"), "update tk_eafc_category set fk_eafc_archivetype = 7 where fid = 100", null);
        assertTrue(save("eafc_category_edit", "[{'eafc_category_type': 'eafc_archive_type', 'eafc_category_code': 'WS', 'eafc_category': 8, 'eafc_cata_show': false}]").isSuccess());
        assertEquals(Arrays.asList("一级类别存在已归档的数据,不可禁用!"), errors(save("eafc_category_edit",
                "[{'eafc_category_type': 'eafc_archive_type', 'eafc_category_code': 'KJ', 'eafc_category': 7, 'eafc_cata_show': false}]")));
        // Category 77 does not exist, so the business-type lookup fails before any archive check.
        assertEquals(Arrays.asList("当前分类在三级类别不存在!"), errors(save("eafc_category_edit",
                "[{'eafc_category_type': 'eafc_business_type', 'eafc_category_code': 'X1', 'eafc_category': 77, 'eafc_cata_show': false}]")));

        // The global switch turns the aggregation check off.
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_global_params (fid, fk_eafc_configkey, fk_eafc_configvalue)"
                + " values (1, 'PARAMS_CATEGORY_MANAGER_CHECK_CLOSE', 'true')", null);
        // With the switch set to 'true', the same level change that failed above goes through even
        // though the bill and the volume remain.
        assertTrue(save("eafc_category_edit", pz + "'eafc_aggregation_level_g': '2', 'eafc_cata_show': true}]").isSuccess());
        // The new level was stored on the entry.
        assertEquals(Arrays.asList("2"), rows("select fk_eafc_aggregation_level from tk_eafc_category_mana_ent where fentryid = " + id));
    }

    @Test
    void aCustomNumberThatAlreadyExistsRollsTheSaveBack() {
        // ZDY9 is already the seeded business type 32, so creating a custom type with that number
        // fails during save.
        OperationResult result = save("eafc_category_edit", "[{'eafc_category_type': 'eafc_business_type', 'eafc_category_code': 'C09',"
                + " 'fpy_busnum': 'ZDY9', 'eafc_category_par': 100, 'eafc_category_description': '另一个', 'eafc_cata_show': true, " + CUSTOM_FORMS + "}]");
        // The whole save is undone: no edit entry remains (192) and the existing type keeps its
        // name (193).
        assertFalse(result.isSuccess());
        assertEquals(Arrays.asList("自定义分类保存失败!"), errors(result));
        assertEquals(Collections.emptyList(), rows("select fentryid from tk_eafc_category_mana_ent"));
        assertEquals(Arrays.asList("自定义9"), rows("select fname from tk_eafc_business_type where fnumber = 'ZDY9'"));
    }

    @Test
    void theVoucherLevelSpreadsToTheVoucherLinkedCategories() {
        // Seeds DY (type 31) and the custom C09 (type 32), both at level 1 with paper mode 1.
        save("eafc_category_edit", "[{'eafc_category_type': 'eafc_business_type', 'eafc_category_code': 'DY', 'eafc_category': 31,"
                + " 'eafc_aggregation_level_g': '1', 'eafc_paper_manage_mode': '1', 'eafc_cata_show': true},"
                + " {'eafc_category_type': 'eafc_business_type', 'eafc_category_code': 'C09', 'fpy_busnum': 'ZDY9', 'eafc_category': 32,"
                + " 'eafc_aggregation_level_g': '1', 'eafc_paper_manage_mode': '1', 'eafc_cata_show': true, " + CUSTOM_FORMS + "}]");
        // Saving PZ at level 2 is what the rows below react to.
        assertTrue(save("eafc_category_edit", "[{'eafc_category_type': 'eafc_business_type', 'eafc_category_code': 'PZ', 'fpy_busnum': 'PZ',"
                + " 'eafc_category': 30, 'eafc_aggregation_level_g': '2', 'eafc_cata_show': true}]").isSuccess());
        // Sorted by code: C09 keeps 1,1; DY follows PZ to level 2 and paper mode 2; PZ itself has
        // level 2 and an empty paper mode, since none was given.
        assertEquals(Arrays.asList("C09,1,1", "DY,2,2", "PZ,2,"), rows("select fk_eafc_category_code, fk_eafc_aggregation_level,"
                + " fk_eafc_paper_manage_mode from tk_eafc_category_mana_ent order by fk_eafc_category_code"));
    }

    // ---- VoucherOpPlugin + VoucherValidator

    @Test
    void aManualVoucherIsSavedWithItsDefaults() {
        // Archive org 11 holds no voucher, so no duplicate check gets in the way.
        OperationResult result = save("eafc_voucher", "[{'eafc_arcorg': 11, 'org': 100, 'eafc_book_type': 20, 'eafc_business': 30,"
                + " 'eafc_vouchernum': 'JZ-0012', 'eafc_voucher_type': '记', 'eafc_period': '2024-04-20', 'eafc_period_new': '2024-04',"
                + " 'eafc_source_system': '手工'}]");
        assertTrue(result.isSuccess(), result.getMessage());
        // 'JZ-0012' splits into the prefix 'JZ-' and the sequence 12, with the leading zeros
        // dropped. The account date is the last day of period 2024-04, the 30th, not the 20th
        // given as eafc_period. The creator is the context user; create date set, 0 attachments
        // and base currency 1 come from defaults.
        assertEquals(Arrays.asList("JZ-,12,2024-04-30 00:00:00,张三,TRUE,0,1"), rows("select fk_eafc_voucher_prefix, fk_eafc_voucher_seq,"
                + " formatdatetime(fk_eafc_account_date, 'yyyy-MM-dd HH:mm:ss'), fk_eafc_creater, fk_eafc_create_date is not null,"
                + " fk_eafc_attach_num, fk_eafc_basecurrency from tk_eafc_voucher where fid = " + result.getSuccessPkIds().get(0)));
    }

    @Test
    void aVoucherNumberIsUniquePerArchiveOrgBookTypeCategoryAndPeriod() {
        // Same archive org, book type, business, number, voucher word and period as voucher 1001;
        // only the day in eafc_period differs (20 against 15).
        String voucher = "[{'eafc_arcorg': 10, 'org': 100, 'eafc_book_type': 20, 'eafc_business': 30, 'eafc_vouchernum': '0001',"
                + " 'eafc_voucher_type': '记', 'eafc_period': '2024-04-20', 'eafc_period_new': '2024-04'}]";
        // The message names the org and book type by name, then gives the period, voucher word and
        // number.
        assertEquals(Arrays.asList("相同组织:档案组织A,账簿类型:总账,期间:2024-04,凭证字:记,凭证号:0001 对应的凭证不允许重复"),
                errors(save("eafc_voucher", voucher)));
        // A different archive org makes the same number unique.
        assertTrue(save("eafc_voucher", voucher.replace("'eafc_arcorg': 10", "'eafc_arcorg': 11")).isSuccess());
        // The replace changes both eafc_period and eafc_period_new to May, so the period differs.
        assertTrue(save("eafc_voucher", voucher.replace("2024-04", "2024-05")).isSuccess());
        // Once voucher 1001 has status '9', it no longer counts against the same number.
        DB.execute(DBRoute.of("fi.eafc"), "update tk_eafc_voucher set fk_eafc_data_stauts = '9' where fid = 1001", null);
        assertTrue(save("eafc_voucher", voucher).isSuccess());
    }

    @Test
    void anEmptyVoucherListsEveryMissingItem() {
        // All seven missing items are reported together, in this order, for one empty row.
        assertEquals(Arrays.asList("请录入组织!", "请录入账簿类型!", "请录入三级门类!", "请录入属期!", "凭证号不能为空!", "凭证字不能为空!", "会计期间不能为空!"),
                errors(save("eafc_voucher", "[{}]")));
        // Only the seeded voucher remains; the empty row was not stored.
        assertEquals(Arrays.asList("1001"), rows("select fid from tk_eafc_voucher"));
    }

    @Test
    void anOverridingImportLeavesArchivedVouchersAlone() {
        // Loads the stored voucher 1001 with its status '5' and saves it unchanged as an
        // overriding import.
        DynamicObject stored = BusinessDataServiceHelper.load(new Object[]{1001L}, EntityMetadataCache.getDataEntityType("eafc_voucher"))[0];
        OperateOption option = OperateOption.create();
        option.setVariableValue("importtype", "override");
        OperationResult result = OperationServiceHelper.executeOperate("save", "eafc_voucher", new DynamicObject[]{stored}, option);
        assertEquals(Arrays.asList("当前凭证号:0001 状态为:已归档不允许更新"), errors(result));

        // The object is loaded again so the one being saved carries status '3' rather than the '5'
        // it was loaded with.
        DB.execute(DBRoute.of("fi.eafc"), "update tk_eafc_voucher set fk_eafc_data_stauts = '3' where fid = 1001", null);
        stored = BusinessDataServiceHelper.load(new Object[]{1001L}, EntityMetadataCache.getDataEntityType("eafc_voucher"))[0];
        assertTrue(OperationServiceHelper.executeOperate("save", "eafc_voucher", new DynamicObject[]{stored}, option).isSuccess());
    }
}
