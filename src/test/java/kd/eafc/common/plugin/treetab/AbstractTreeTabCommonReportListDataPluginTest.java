/*
 * Tests the tree-tab report's data plug-in through a subclass that supplies only its entity type.
 * A period filter on 2024-05-17 is set both as a filter item and as a QFilter. The query returns
 * null and moves both to 2024-05-01.
 */
package kd.eafc.common.plugin.treetab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import kd.bos.entity.report.ReportQueryParam;
import kd.bos.orm.query.QFilter;
import kd.eafc.common.util.DateUtils;

/** The tree-tab report's data: the query hands on the report's own data set, its period filters starting on the 1st. */
class AbstractTreeTabCommonReportListDataPluginTest {

    /** A report of the tidy tree page, as a form would bind it. */
    static class TidyData extends AbstractTreeTabCommonReportListDataPlugin {
        @Override
        protected String getEntityType() {
            return "eafc_voucher";
        }
    }

    @Test
    void theQueryMovesThePeriodFiltersToTheFirstOfTheMonth() throws Throwable {
        ReportQueryParam param = new ReportQueryParam();
        // The same date goes in both filter forms, so both rewrites are checked.
        param.getFilter().addFilterItem("eafc_period", DateUtils.parseDate("2024-05-17"), ">=");
        param.getFilter().getQFilters().add(new QFilter("eafc_period", ">=", DateUtils.parseDate("2024-05-17")));
        TidyData data = new TidyData();
        // The same param object is set and then queried, so the changed dates are read back from
        // it.
        data.setQueryParam(param);

        // the common report base builds no rows of its own
        assertNull(data.query(param, null));
        assertEquals(DateUtils.parseDate("2024-05-01"), param.getFilter().getFilterItems().get(0).getValue());
        assertEquals(DateUtils.parseDate("2024-05-01"), param.getFilter().getQFilters().get(0).getValue());
    }
}
