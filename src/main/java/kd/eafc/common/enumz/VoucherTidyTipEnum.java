/*
 * Maps each pair of business code and tab page on a tidy-up screen to the entity to query, the
 * filter conditions to apply and a standard type. It does this as a fixed table of enum constants.
 * Each business code has five constants: tabs 1 to 3 carry standard type 1, and tabs 4 and 5 carry
 * standard type 2. Tabs 1, 4 and 5 filter a per-business sort entity on eafc_data_stauts. Tabs 2
 * and 3 filter a volume entity on eafc_volume_stauts and on the business number, except under DY.
 * Callers reach constants through three static lookups and then read the getters; setReport is the
 * only method that changes a constant after start-up, and every later caller sees that change.
 */
package kd.eafc.common.enumz;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.eafc.common.constant.collect.EafcVolumeConstant;

/**
 * Constructor arguments are given in this order: name, tab key, business code, entity, filters,
 * stanType, filterTab. The first argument always repeats the constant's own declared name.
 */
public enum VoucherTidyTipEnum {
    /**
     * Tab 1 keeps sort-file rows with data status 2 only, while tab 4 reads the same entity for
     * statuses 2, 3 and 4, so a PZ row with status 2 appears on both tab 1 and tab 4.
     */
    PZ_TAB1("PZ_TAB1", "eafc_tabpageap1", "PZ", "eafc_voucher_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})
    }, 1, "eafc_f_tabpageap"),
    /**
     * Volume tabs put two separate filters in the array. The second filter pins
     * eafc_voucher_volume_vou to this business number, because HD and FP query the same volume
     * entity for their tabs 2 and 3.
     */
    PZ_TAB2("PZ_TAB2", "eafc_tabpageap2", "PZ", "eafc_voucher_volume_vou", new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3", "7"}),
            new QFilter("eafc_eafc_business.number", "=", "PZ")
    }, 1, "eafc_v_tabpageap"),
    /**
     * Tab 3 takes its statuses from Constants.tab3Params instead of a literal array, and every
     * TAB3 constant below passes that same array.
     */
    PZ_TAB3("PZ_TAB3", "eafc_tabpageap3", "PZ", "eafc_voucher_volume_vou", new QFilter[]{
            new QFilter("eafc_volume_stauts", "in", Constants.tab3Params),
            new QFilter("eafc_eafc_business.number", "=", "PZ")
    }, 1, "eafc_v_tabpageap"),
    /**
     * Tabs 4 and 5 split the sort entity by data status, 2 to 4 against 5, and stanType 2 is what
     * puts them in the second list returned by getEnumByTabKeyStanType.
     */
    PZ_TAB4("PZ_TAB4", "eafc_tabpageap4", "PZ", "eafc_voucher_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_f_tabpageap"),
    PZ_TAB5("PZ_TAB5", "eafc_tabpageap5", "PZ", "eafc_voucher_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_f_tabpageap"),

    /**
     * DY is the only business whose five tabs all query eafc_bill_sort_file and none a volume
     * entity. Tab 1 chains and onto the status filter, so it keeps only rows with statuses 2 to 4
     * that also have eafc_isrel_voucher true, a subset of what DY tab 2 shows.
     */
    DY_TAB1("DY_TAB1", "eafc_tabpageap1", "DY", "eafc_bill_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
            .and("eafc_isrel_voucher", "=", true)
    }, 1, "eafc_f_tabpageap"),
    /**
     * DY tab 2 uses the same entity and status filter as DY tab 4; the two constants differ only
     * in tab key, name and stanType.
     */
    DY_TAB2("DY_TAB2", "eafc_tabpageap2", "DY", "eafc_bill_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 1, "eafc_f_tabpageap"),
    DY_TAB3("DY_TAB3", "eafc_tabpageap3", "DY", "eafc_bill_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 1, "eafc_f_tabpageap"),
    /**
     * The nine-argument constructor here receives isVisible true and isReport false, the same
     * values the seven-argument constructor leaves, so these constants start with the same flags
     * as all the others.
     */
    DY_TAB4("DY_TAB4", "eafc_tabpageap4", "DY", "eafc_bill_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_f_tabpageap", true, false),
    DY_TAB5("DY_TAB5", "eafc_tabpageap5", "DY", "eafc_bill_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_f_tabpageap", true, false),

    /**
     * HD tab 1 reads eafc_receipt_sort_file, but its tabs 2 and 3 rely on the business-number
     * filter to separate HD volumes from the PZ and FP ones in the shared volume entity.
     */
    HD_TAB1("HD_TAB1", "eafc_tabpageap1", "HD", "eafc_receipt_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})
    }, 1, "eafc_f_tabpageap"),
    /**
     * HD and FP tab 2 admit volume statuses 2 and 3 only, whereas PZ and every business from XJRJZ
     * onward also admit 7.
     */
    HD_TAB2("HD_TAB2", "eafc_tabpageap2", "HD", "eafc_voucher_volume_vou", new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3"}),
            new QFilter("eafc_eafc_business.number", "=", "HD")
    }, 1, "eafc_v_tabpageap"),
    HD_TAB3("HD_TAB3", "eafc_tabpageap3", "HD", "eafc_voucher_volume_vou", new QFilter[]{
            new QFilter("eafc_volume_stauts", "in", Constants.tab3Params),
            new QFilter("eafc_eafc_business.number", "=", "HD")
    }, 1, "eafc_v_tabpageap"),
    HD_TAB4("HD_TAB4", "eafc_tabpageap4", "HD", "eafc_receipt_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_f_tabpageap", true, false),
    HD_TAB5("HD_TAB5", "eafc_tabpageap5", "HD", "eafc_receipt_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_f_tabpageap", true, false),

    /**
     * FP is the only business whose sort-entity tabs, 1, 4 and 5, use filter tab eafc_i_tabpageap
     * instead of eafc_f_tabpageap.
     */
    FP_TAB1("FP_TAB1", "eafc_tabpageap1", "FP", "eafc_invoice_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})
    }, 1, "eafc_i_tabpageap"),
    FP_TAB2("FP_TAB2", "eafc_tabpageap2", "FP", "eafc_voucher_volume_vou", new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3"}),
            new QFilter("eafc_eafc_business.number", "=", "FP")
    }, 1, "eafc_v_tabpageap"),
    FP_TAB3("FP_TAB3", "eafc_tabpageap3", "FP", "eafc_voucher_volume_vou", new QFilter[]{
            new QFilter("eafc_volume_stauts", "in", Constants.tab3Params),
            new QFilter("eafc_eafc_business.number", "=", "FP")
    }, 1, "eafc_v_tabpageap"),
    /**
     * Like DY and HD, FP tabs 4 and 5 go through the longer constructor, while PZ and the
     * businesses from XJRJZ onward use the shorter one; the resulting flag values are identical.
     */
    FP_TAB4("FP_TAB4", "eafc_tabpageap4", "FP", "eafc_invoice_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_i_tabpageap", true, false),
    FP_TAB5("FP_TAB5", "eafc_tabpageap5", "FP", "eafc_invoice_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_i_tabpageap", true, false),

    /**
     * From XJRJZ through ZZ, tabs 2 and 3 query eafc_voucher_volume_acc, so only the
     * business-number filter keeps the XJRJZ, CKRJZ, GDZCKP, MXZ and ZZ volumes apart.
     */
    XJRJZ_TAB1("XJRJZ_TAB1", "eafc_tabpageap1", "XJRJZ", "eafc_cash_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})
    }, 1, "eafc_f_tabpageap"),
    XJRJZ_TAB2("XJRJZ_TAB2", "eafc_tabpageap2", "XJRJZ", "eafc_voucher_volume_acc", new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3", "7"}),
            new QFilter("eafc_eafc_business.number", "=", "XJRJZ")
    }, 1, "eafc_v_tabpageap"),
    XJRJZ_TAB3("XJRJZ_TAB3", "eafc_tabpageap3", "XJRJZ", "eafc_voucher_volume_acc", new QFilter[]{
            new QFilter("eafc_volume_stauts", "in", Constants.tab3Params),
            new QFilter("eafc_eafc_business.number", "=", "XJRJZ")
    }, 1, "eafc_v_tabpageap"),
    XJRJZ_TAB4("XJRJZ_TAB4", "eafc_tabpageap4", "XJRJZ", "eafc_cash_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_f_tabpageap"),
    XJRJZ_TAB5("XJRJZ_TAB5", "eafc_tabpageap5", "XJRJZ", "eafc_cash_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_f_tabpageap"),

    CKRJZ_TAB1("CKRJZ_TAB1", "eafc_tabpageap1", "CKRJZ", "eafc_bank_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})
    }, 1, "eafc_f_tabpageap"),
    CKRJZ_TAB2("CKRJZ_TAB2", "eafc_tabpageap2", "CKRJZ", "eafc_voucher_volume_acc", new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3", "7"}),
            new QFilter("eafc_eafc_business.number", "=", "CKRJZ")
    }, 1, "eafc_v_tabpageap"),
    CKRJZ_TAB3("CKRJZ_TAB3", "eafc_tabpageap3", "CKRJZ", "eafc_voucher_volume_acc", new QFilter[]{
            new QFilter("eafc_volume_stauts", "in", Constants.tab3Params),
            new QFilter("eafc_eafc_business.number", "=", "CKRJZ")
    }, 1, "eafc_v_tabpageap"),
    CKRJZ_TAB4("CKRJZ_TAB4", "eafc_tabpageap4", "CKRJZ", "eafc_bank_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_f_tabpageap"),
    CKRJZ_TAB5("CKRJZ_TAB5", "eafc_tabpageap5", "CKRJZ", "eafc_bank_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_f_tabpageap"),

    GDZCKP_TAB1("GDZCKP_TAB1", "eafc_tabpageap1", "GDZCKP", "eafc_assetscard_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})
    }, 1, "eafc_f_tabpageap"),
    GDZCKP_TAB2("GDZCKP_TAB2", "eafc_tabpageap2", "GDZCKP", "eafc_voucher_volume_acc", new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3", "7"}),
            new QFilter("eafc_eafc_business.number", "=", "GDZCKP")
    }, 1, "eafc_v_tabpageap"),
    GDZCKP_TAB3("GDZCKP_TAB3", "eafc_tabpageap3", "GDZCKP", "eafc_voucher_volume_acc", new QFilter[]{
            new QFilter("eafc_volume_stauts", "in", Constants.tab3Params),
            new QFilter("eafc_eafc_business.number", "=", "GDZCKP")
    }, 1, "eafc_v_tabpageap"),
    GDZCKP_TAB4("GDZCKP_TAB4", "eafc_tabpageap4", "GDZCKP", "eafc_assetscard_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_f_tabpageap"),
    GDZCKP_TAB5("GDZCKP_TAB5", "eafc_tabpageap5", "GDZCKP", "eafc_assetscard_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_f_tabpageap"),

    MXZ_TAB1("MXZ_TAB1", "eafc_tabpageap1", "MXZ", "eafc_subledger_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})
    }, 1, "eafc_f_tabpageap"),
    MXZ_TAB2("MXZ_TAB2", "eafc_tabpageap2", "MXZ", "eafc_voucher_volume_acc", new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3", "7"}),
            new QFilter("eafc_eafc_business.number", "=", "MXZ")
    }, 1, "eafc_v_tabpageap"),
    MXZ_TAB3("MXZ_TAB3", "eafc_tabpageap3", "MXZ", "eafc_voucher_volume_acc", new QFilter[]{
            new QFilter("eafc_volume_stauts", "in", Constants.tab3Params),
            new QFilter("eafc_eafc_business.number", "=", "MXZ")
    }, 1, "eafc_v_tabpageap"),
    MXZ_TAB4("MXZ_TAB4", "eafc_tabpageap4", "MXZ", "eafc_subledger_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_f_tabpageap"),
    MXZ_TAB5("MXZ_TAB5", "eafc_tabpageap5", "MXZ", "eafc_subledger_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_f_tabpageap"),

    ZZ_TAB1("ZZ_TAB1", "eafc_tabpageap1", "ZZ", "eafc_ledger_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})
    }, 1, "eafc_f_tabpageap"),
    ZZ_TAB2("ZZ_TAB2", "eafc_tabpageap2", "ZZ", "eafc_voucher_volume_acc", new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3", "7"}),
            new QFilter("eafc_eafc_business.number", "=", "ZZ")
    }, 1, "eafc_v_tabpageap"),
    ZZ_TAB3("ZZ_TAB3", "eafc_tabpageap3", "ZZ", "eafc_voucher_volume_acc", new QFilter[]{
            new QFilter("eafc_volume_stauts", "in", Constants.tab3Params),
            new QFilter("eafc_eafc_business.number", "=", "ZZ")
    }, 1, "eafc_v_tabpageap"),
    ZZ_TAB4("ZZ_TAB4", "eafc_tabpageap4", "ZZ", "eafc_ledger_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_f_tabpageap"),
    ZZ_TAB5("ZZ_TAB5", "eafc_tabpageap5", "ZZ", "eafc_ledger_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_f_tabpageap"),

    /**
     * DZD, YETJB and SWZL share eafc_voucher_volume_qt for tabs 2 and 3. Sort entity names follow
     * no single pattern across businesses, for example eafc_bank_statement_sort here and
     * eafc_ledger_sort_file for ZZ, so the entity comes from billEntityId rather than from the
     * business code.
     */
    DZD_TAB1("DZD_TAB1", "eafc_tabpageap1", "DZD", "eafc_bank_statement_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})
    }, 1, "eafc_f_tabpageap"),
    DZD_TAB2("DZD_TAB2", "eafc_tabpageap2", "DZD", "eafc_voucher_volume_qt", new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3", "7"}),
            new QFilter("eafc_eafc_business.number", "=", "DZD")
    }, 1, "eafc_v_tabpageap"),
    DZD_TAB3("DZD_TAB3", "eafc_tabpageap3", "DZD", "eafc_voucher_volume_qt", new QFilter[]{
            new QFilter("eafc_volume_stauts", "in", Constants.tab3Params),
            new QFilter("eafc_eafc_business.number", "=", "DZD")
    }, 1, "eafc_v_tabpageap"),
    DZD_TAB4("DZD_TAB4", "eafc_tabpageap4", "DZD", "eafc_bank_statement_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_f_tabpageap"),
    DZD_TAB5("DZD_TAB5", "eafc_tabpageap5", "DZD", "eafc_bank_statement_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_f_tabpageap"),

    YETJB_TAB1("YETJB_TAB1", "eafc_tabpageap1", "YETJB", "eafc_reconciliation_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})
    }, 1, "eafc_f_tabpageap"),
    YETJB_TAB2("YETJB_TAB2", "eafc_tabpageap2", "YETJB", "eafc_voucher_volume_qt", new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3", "7"}),
            new QFilter("eafc_eafc_business.number", "=", "YETJB")
    }, 1, "eafc_v_tabpageap"),
    YETJB_TAB3("YETJB_TAB3", "eafc_tabpageap3", "YETJB", "eafc_voucher_volume_qt", new QFilter[]{
            new QFilter("eafc_volume_stauts", "in", Constants.tab3Params),
            new QFilter("eafc_eafc_business.number", "=", "YETJB")
    }, 1, "eafc_v_tabpageap"),
    YETJB_TAB4("YETJB_TAB4", "eafc_tabpageap4", "YETJB", "eafc_reconciliation_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_f_tabpageap"),
    YETJB_TAB5("YETJB_TAB5", "eafc_tabpageap5", "YETJB", "eafc_reconciliation_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_f_tabpageap"),

    SWZL_TAB1("SWZL_TAB1", "eafc_tabpageap1", "SWZL", "eafc_tax_declaration_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})
    }, 1, "eafc_f_tabpageap"),
    SWZL_TAB2("SWZL_TAB2", "eafc_tabpageap2", "SWZL", "eafc_voucher_volume_qt", new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3", "7"}),
            new QFilter("eafc_eafc_business.number", "=", "SWZL")
    }, 1, "eafc_v_tabpageap"),
    SWZL_TAB3("SWZL_TAB3", "eafc_tabpageap3", "SWZL", "eafc_voucher_volume_qt", new QFilter[]{
            new QFilter("eafc_volume_stauts", "in", Constants.tab3Params),
            new QFilter("eafc_eafc_business.number", "=", "SWZL")
    }, 1, "eafc_v_tabpageap"),
    SWZL_TAB4("SWZL_TAB4", "eafc_tabpageap4", "SWZL", "eafc_tax_declaration_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_f_tabpageap"),
    SWZL_TAB5("SWZL_TAB5", "eafc_tabpageap5", "SWZL", "eafc_tax_declaration_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_f_tabpageap"),

    /**
     * JB, BNB, NB and YB share eafc_voucher_volume_rep for tabs 2 and 3.
     */
    JB_TAB1("JB_TAB1", "eafc_tabpageap1", "JB", "eafc_quarter_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})
    }, 1, "eafc_f_tabpageap"),
    JB_TAB2("JB_TAB2", "eafc_tabpageap2", "JB", "eafc_voucher_volume_rep", new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3", "7"}),
            new QFilter("eafc_eafc_business.number", "=", "JB")
    }, 1, "eafc_v_tabpageap"),
    JB_TAB3("JB_TAB3", "eafc_tabpageap3", "JB", "eafc_voucher_volume_rep", new QFilter[]{
            new QFilter("eafc_volume_stauts", "in", Constants.tab3Params),
            new QFilter("eafc_eafc_business.number", "=", "JB")
    }, 1, "eafc_v_tabpageap"),
    JB_TAB4("JB_TAB4", "eafc_tabpageap4", "JB", "eafc_quarter_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_f_tabpageap"),
    JB_TAB5("JB_TAB5", "eafc_tabpageap5", "JB", "eafc_quarter_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_f_tabpageap"),

    BNB_TAB1("BNB_TAB1", "eafc_tabpageap1", "BNB", "eafc_half_year_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})
    }, 1, "eafc_f_tabpageap"),
    BNB_TAB2("BNB_TAB2", "eafc_tabpageap2", "BNB", "eafc_voucher_volume_rep", new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3", "7"}),
            new QFilter("eafc_eafc_business.number", "=", "BNB")
    }, 1, "eafc_v_tabpageap"),
    BNB_TAB3("BNB_TAB3", "eafc_tabpageap3", "BNB", "eafc_voucher_volume_rep", new QFilter[]{
            new QFilter("eafc_volume_stauts", "in", Constants.tab3Params),
            new QFilter("eafc_eafc_business.number", "=", "BNB")
    }, 1, "eafc_v_tabpageap"),
    BNB_TAB4("BNB_TAB4", "eafc_tabpageap4", "BNB", "eafc_half_year_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_f_tabpageap"),
    BNB_TAB5("BNB_TAB5", "eafc_tabpageap5", "BNB", "eafc_half_year_sort_file", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_f_tabpageap"),

    NB_TAB1("NB_TAB1", "eafc_tabpageap1", "NB", "eafc_year_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})
    }, 1, "eafc_f_tabpageap"),
    NB_TAB2("NB_TAB2", "eafc_tabpageap2", "NB", "eafc_voucher_volume_rep", new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3", "7"}),
            new QFilter("eafc_eafc_business.number", "=", "NB")
    }, 1, "eafc_v_tabpageap"),
    NB_TAB3("NB_TAB3", "eafc_tabpageap3", "NB", "eafc_voucher_volume_rep", new QFilter[]{
            new QFilter("eafc_volume_stauts", "in", Constants.tab3Params),
            new QFilter("eafc_eafc_business.number", "=", "NB")
    }, 1, "eafc_v_tabpageap"),
    NB_TAB4("NB_TAB4", "eafc_tabpageap4", "NB", "eafc_year_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_f_tabpageap"),
    NB_TAB5("NB_TAB5", "eafc_tabpageap5", "NB", "eafc_year_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_f_tabpageap"),

    /**
     * The semicolon after the last constant is required by the language before the fields,
     * constructors and methods that follow.
     */
    YB_TAB1("YB_TAB1", "eafc_tabpageap1", "YB", "eafc_month_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2"})
    }, 1, "eafc_f_tabpageap"),
    YB_TAB2("YB_TAB2", "eafc_tabpageap2", "YB", "eafc_voucher_volume_rep", new QFilter[]{new QFilter("eafc_volume_stauts", "in", new String[]{"2", "3", "7"}),
            new QFilter("eafc_eafc_business.number", "=", "YB")
    }, 1, "eafc_v_tabpageap"),
    YB_TAB3("YB_TAB3", "eafc_tabpageap3", "YB", "eafc_voucher_volume_rep", new QFilter[]{
            new QFilter("eafc_volume_stauts", "in", Constants.tab3Params),
            new QFilter("eafc_eafc_business.number", "=", "YB")
    }, 1, "eafc_v_tabpageap"),
    YB_TAB4("YB_TAB4", "eafc_tabpageap4", "YB", "eafc_month_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "4"})
    }, 2, "eafc_f_tabpageap"),
    YB_TAB5("YB_TAB5", "eafc_tabpageap5", "YB", "eafc_month_sort", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"5"})
    }, 2, "eafc_f_tabpageap");
    /**
     * Values run from eafc_tabpageap1 to eafc_tabpageap5, and each value recurs once per business
     * code, so a tab key alone does not identify a constant.
     */
    private String tabKey;//tab页key
    /**
     * The volume-tab filters also compare this same code against eafc_eafc_business.number.
     */
    private String busNum;//业务类型
    /**
     * Holds one entry for sort-entity tabs and two for volume tabs; DY tab 1 folds its second
     * condition into a single entry through and.
     */
    private QFilter[] qfilter;//单据过滤条件
    /**
     * Only 1 (tabs 1 to 3) and 2 (tabs 4 and 5) occur. Because the type is boxed, comparisons go
     * through equals rather than ==.
     */
    private Integer stanType;//过滤标准的类型
    /**
     * Names the entity the filters apply to: a sort entity for tabs 1, 4 and 5 and a volume entity
     * for tabs 2 and 3, except that DY uses its sort entity on all five.
     */
    private String billEntityId;//单据实体Id
    /**
     * Always one of eafc_f_tabpageap, eafc_v_tabpageap or eafc_i_tabpageap, determined by whether
     * the constant queries a volume entity and whether the business is FP.
     */
    private String filterTab;//业务类型筛选条件的tab页

    /**
     * Equals the constant's declared name for every constant, which is what lets getEnumByName act
     * as a lookup by constant name.
     */
    private String name;//过滤标准的名称

    /**
     * True for every constant, since the seven-argument constructor sets true and the longer one
     * is only ever passed true.
     */
    private boolean isVisible;//是否可见

    /**
     * Starts false for every constant and changes only through setReport.
     */
    private boolean isReport;//是否是报表

    /**
     * isReport is left at its default of false here; name is the first parameter but is assigned
     * after the other fields.
     */
    VoucherTidyTipEnum(String name,String tabKey, String busNum, String billEntityId, QFilter[] qfilter, Integer stanType, String filterTab) {
        this.tabKey = tabKey;
        this.busNum = busNum;
        this.qfilter = qfilter;
        this.stanType = stanType;
        this.billEntityId=billEntityId;
        this.filterTab=filterTab;
        this.name=name;
        this.isVisible=true;
    }
    /**
     * Makes the same assignments as the seven-argument constructor, plus the two flags taken from
     * the caller.
     */
    VoucherTidyTipEnum(String name,String tabKey, String busNum, String billEntityId, QFilter[] qfilter, Integer stanType, String filterTab, boolean isVisible, boolean isReport) {
        this.tabKey = tabKey;
        this.busNum = busNum;
        this.qfilter = qfilter;
        this.stanType = stanType;
        this.billEntityId=billEntityId;
        this.filterTab=filterTab;
        this.name=name;
        this.isVisible=isVisible;
        this.isReport=isReport;
    }

    /**
     *
     * @param tabKey 要查的tab页
     * @param busNum 要查的业务类型
     * @return 匹配的枚举，找不到时为null
     */
    public static VoucherTidyTipEnum getEnumByTabKeyBusNum(String tabKey, String busNum) {
        // Scans the constants in declaration order. Each business code has exactly one constant
        // per tab key, so at most one matches; for example, (eafc_tabpageap2, HD) returns HD_TAB2.
        // The stored fields are never null, so a null argument simply fails equals and the method
        // returns null instead of throwing.
        VoucherTidyTipEnum[] values = VoucherTidyTipEnum.values();
        final Optional<VoucherTidyTipEnum> firstOpt = Arrays.stream(values).filter(item -> (item.getTabKey().equals(tabKey)) && (item.getBusNum().equals(busNum))).findFirst();
        // An unknown pair, such as eafc_tabpageap6 or a business code not listed above, yields
        // null, and a caller that dereferences the result without checking fails with
        // NullPointerException.
        return firstOpt.orElse(null);
    }

    /**
     *
     * @param name PZ_TAB2 等 过滤标准的名称
     * @return 匹配的枚举，找不到时为null
     */
    public static VoucherTidyTipEnum getEnumByName(String name) {
        // For a known name such as PZ_TAB2 this returns the same constant as valueOf, but for an
        // unknown or null name it returns null instead of throwing an exception.
        VoucherTidyTipEnum[] values = VoucherTidyTipEnum.values();
        final Optional<VoucherTidyTipEnum> firstOpt = Arrays.stream(values).filter(item -> (item.getName().equals(name))).findFirst();
        return firstOpt.orElse(null);
    }

    /**
     * Filters on busNum and stanType, not on tabKey, and collects every match in declaration
     * order. For example, (PZ, 1) gives PZ_TAB1, PZ_TAB2 and PZ_TAB3, and (PZ, 2) gives PZ_TAB4
     * and PZ_TAB5. An unknown business, a null stanType, or any stanType other than 1 or 2 gives
     * an empty list, never null.
     */
    public static List<VoucherTidyTipEnum> getEnumByTabKeyStanType(String busNum, Integer stanType) {
        VoucherTidyTipEnum[] values = VoucherTidyTipEnum.values();

        List<VoucherTidyTipEnum> voucherTidys = Arrays.stream(values).filter(item -> (item.getStanType().equals(stanType)) && (item.getBusNum().equals(busNum))).collect(Collectors.toList());
        return voucherTidys;
    }


    /**
     * Keeps tab3Params in a nested class because enum constant arguments cannot refer to a static
     * field of the enum itself, which would have to be declared after the constants. The nested
     * class is initialised on first use, while PZ_TAB3 is being built.
     */
    private static class Constants {
        /**
         * Both values come from the VAR_8 and VAR_10 entries of EafcVolumeConstant.VolumeStauts,
         * and every TAB3 constant passes this same array object to its status filter.
         */
        public static final String[] tab3Params = {EafcVolumeConstant.VolumeStauts.VAR_8.getValue(), EafcVolumeConstant.VolumeStauts.VAR_10.getValue()};
    }

    public String getTabKey() {
        return tabKey;
    }

    public String getBusNum() {
        return busNum;
    }

    /**
     * Returns the internal array itself rather than a copy, so writing into it changes the filters
     * that every later caller of this constant receives.
     */
    public QFilter[] getQfilter() {
        return qfilter;
    }

    public Integer getStanType() {
        return stanType;
    }

    public String getBillEntityId() {
        return billEntityId;
    }

    public String getFilterTab() {
        return filterTab;
    }

    public String getName() {
        return name;
    }


    public boolean isVisible() {
        return isVisible;
    }

    public boolean isReport() {
        return isReport;
    }

    /**
     * Writes to the single shared enum instance, so the new value stays in place for every reader
     * of isReport until setReport is called again.
     */
    public void setReport(boolean report) {
        isReport = report;
    }

    /**
     * Lists every field except isVisible and isReport, so this text is not the constant's name;
     * code that needs the name should call name() or getName().
     */
    @Override
    public String toString() {
        return "VoucherTidyTipEnum{" +
                "tabKey='" + tabKey + '\'' +
                ", busNum='" + busNum + '\'' +
                ", qfilter=" + Arrays.toString(qfilter) +
                ", stanType=" + stanType +
                ", billEntityId='" + billEntityId + '\'' +
                ", filterTab='" + filterTab + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

}
