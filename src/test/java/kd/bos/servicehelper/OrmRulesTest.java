package kd.bos.servicehelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import standin.Main;

/** The rules of the stand-in ORM that the jobs rest on, on the project's own entities. */
class OrmRulesTest {

    @BeforeEach
    void freshHost() throws Exception {
        Main.run(JSON.parseObject("{\"data\": {"
                + "\"eafc_arc_org\": [{\"id\": 10, \"number\": \"A001\", \"name\": \"甲\"}, {\"id\": 11, \"number\": \"A002\", \"name\": \"乙\"}],"
                + "\"eafc_book_type\": [{\"id\": 20, \"number\": \"B01\", \"name\": \"凭证\", \"eafc_allocate_org\": ["
                + "  {\"eafc_arcorg\": 10, \"eafc_main_org\": true}, {\"eafc_arcorg\": 11}]},"
                + "  {\"id\": 21, \"number\": \"B02\", \"name\": \"账簿\"}]}}"));
    }

    private static List<String> numbers(QFilter filter) {
        List<String> list = new ArrayList<>();
        for (DynamicObject row : QueryServiceHelper.query("eafc_book_type", "number", new QFilter[]{filter}, "number")) {
            list.add(row.getString("number"));
        }
        return list;
    }

    @Test
    void queryRowsAreFlatWithOneRowPerEntryRow() {
        DynamicObjectCollection rows = QueryServiceHelper.query("eafc_book_type",
                "number, eafc_allocate_org.eafc_arcorg.number as org, eafc_allocate_org.eafc_main_org",
                new QFilter[]{new QFilter("id", "=", 20L)}, "eafc_allocate_org.seq");
        assertEquals(2, rows.size());
        assertEquals("A001", rows.get(0).getString("org"));
        assertTrue(rows.get(0).getBoolean("eafc_allocate_org.eafc_main_org"));
        assertEquals("A002", rows.get(1).getString("org"));
        assertEquals("B01", rows.get(1).getString("number"));
    }

    @Test
    void filtersFollowSqlRules() {
        assertEquals(Collections.singletonList("B01"), numbers(new QFilter("eafc_allocate_org.eafc_arcorg.number", "=", "A002")));
        assertEquals(Collections.singletonList("B02"), numbers(new QFilter("id", "in", 21L)));
        assertEquals(Arrays.asList("B01", "B02"), numbers(new QFilter("id", "in", new Long[]{20L, 21L})));
        assertEquals(Collections.singletonList("B01"), numbers(new QFilter("number", "in", Collections.singleton("B01"))));
        assertEquals(Collections.emptyList(), numbers(new QFilter("id", "in", new ArrayList<Long>())));
        assertEquals(Collections.emptyList(), numbers(new QFilter("number", "=", null)));
        assertEquals(Arrays.asList("B01", "B02"), numbers(new QFilter("number", "like", "B0%")));
        assertEquals(Collections.singletonList("B02"), numbers(new QFilter("number", "!=", "B01").or(new QFilter("id", "=", 0L))));
    }

    @Test
    void partialLoadHoldsOnlyTheSelectedFieldsAndSavesOnlyThem() {
        DynamicObject partial = BusinessDataServiceHelper.loadSingle("eafc_book_type", "number", new QFilter("id", "=", 20L).toArray());
        assertFalse(partial.containsProperty("name"));
        partial.set("number", "B09");
        SaveServiceHelper.save(new DynamicObject[]{partial});
        DynamicObject full = BusinessDataServiceHelper.loadSingle(20L, "eafc_book_type");
        assertEquals("B09", full.getString("number"));
        assertEquals("凭证", full.getString("name"));
        assertEquals(2, full.getDynamicObjectCollection("eafc_allocate_org").size());
    }

    @Test
    void saveAssignsIdsInPlaceAndResolvesReferencesGivenById() {
        DynamicObject book = BusinessDataServiceHelper.newDynamicObject("eafc_book_type");
        book.set("number", "B03");
        book.getDynamicObjectCollection("eafc_allocate_org").addNew().set("eafc_arcorg", 11L);
        SaveServiceHelper.save(new DynamicObject[]{book});
        assertNotEquals(0L, book.getLong("id"));
        assertNotEquals(0L, book.getDynamicObjectCollection("eafc_allocate_org").get(0).getLong("id"));
        DynamicObject loaded = BusinessDataServiceHelper.loadSingle(book.getPkValue(), "eafc_book_type");
        DynamicObject org = loaded.getDynamicObjectCollection("eafc_allocate_org").get(0).getDynamicObject("eafc_arcorg");
        assertEquals("A002", org.getString("number"));
        assertNull(BusinessDataServiceHelper.loadSingle(999L, "eafc_book_type"));
    }

    @Test
    void twoEntitiesOnOneTableSeeTheSameRows() {
        assertTrue(QueryServiceHelper.exists("eafc_org", 11L));
        assertEquals("乙", BusinessDataServiceHelper.loadSingle(11L, "eafc_org").getString("name"));
    }

    @Test
    void aTransactionReadsItsOwnWritesAndRollsBackOnMark() {
        try (TXHandle tx = TX.required()) {
            DB.execute(DBRoute.of("fi.eafc"), "update tk_eafc_book_type set fnumber = 'X' where fid = 21", null);
            assertEquals(Collections.singletonList("X"), numbers(new QFilter("id", "=", 21L)));
            tx.markRollback();
        }
        assertEquals(Collections.singletonList("B02"), numbers(new QFilter("id", "=", 21L)));
    }
}
