/*
 * Describes, for each of sixteen pre-archive business kinds, three tab pages of a form. Each pair
 * of tab key and business abbreviation is tied to the entity its rows are read from and to the
 * filter on eafc_data_stauts that picks that tab's rows. Static finders resolve a constant from a
 * tab key and abbreviation or from its name, or list all constants of one abbreviation. Every
 * constant is built by the five-argument constructor, and all state is fixed when the enum is
 * initialised.
 */
package kd.eafc.common.enumz;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;

/**
 * Each business block repeats the same pattern, and only the abbreviation and the entity id
 * change. _TAB1 on eafc_tabpageap1 selects status codes "1" and "11", _TAB2 on eafc_tabpageap2
 * selects "2" and "3", and _TAB6 on eafc_tabpageap6 selects "2", "3" and "12".
 */
public enum PreArchiveReceptTipEnum {
    // 凭证
    PZ_TAB1("PZ_TAB1", "eafc_tabpageap1", "PZ", "eafc_voucher_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}),

    PZ_TAB2("PZ_TAB2", "eafc_tabpageap2", "PZ", "eafc_voucher_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    /**
     * The TAB6 filter is a superset of the TAB2 filter. A row with status "2" or "3" therefore
     * shows on both tabs, while a row with "12" shows only on TAB6.
     */
    PZ_TAB6("PZ_TAB6", "eafc_tabpageap6", "PZ", "eafc_voucher_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),

    //单据
    DY_TAB1("DY_TAB1", "eafc_tabpageap1", "DY", "eafc_bill_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})} ),

    DY_TAB2("DY_TAB2", "eafc_tabpageap2", "DY", "eafc_bill_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    DY_TAB6("DY_TAB6", "eafc_tabpageap6", "DY", "eafc_bill_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),

    //回单
    HD_TAB1("HD_TAB1", "eafc_tabpageap1", "HD", "eafc_bank_receipt_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}),

    HD_TAB2("HD_TAB2", "eafc_tabpageap2", "HD", "eafc_bank_receipt_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    HD_TAB6("HD_TAB6", "eafc_tabpageap6", "HD", "eafc_bank_receipt_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),

    // 发票
    FP_TAB1("FP_TAB1", "eafc_tabpageap1", "FP", "eafc_invoice_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}),

    FP_TAB2("FP_TAB2", "eafc_tabpageap2", "FP", "eafc_invoice_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    FP_TAB6("FP_TAB6", "eafc_tabpageap6", "FP", "eafc_invoice_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),

    //现金日记账
    XJRJZ_TAB1("XJRJZ_TAB1", "eafc_tabpageap1", "XJRJZ", "eafc_journal_cash_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}),

    XJRJZ_TAB2("XJRJZ_TAB2", "eafc_tabpageap2", "XJRJZ", "eafc_journal_cash_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    XJRJZ_TAB6("XJRJZ_TAB6", "eafc_tabpageap6", "XJRJZ", "eafc_journal_cash_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),

    //存款日记账
    CKRJZ_TAB1("CKRJZ_TAB1", "eafc_tabpageap1", "CKRJZ", "eafc_journal_deposit_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}),

    CKRJZ_TAB2("CKRJZ_TAB2", "eafc_tabpageap2", "CKRJZ", "eafc_journal_deposit_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    CKRJZ_TAB6("CKRJZ_TAB6", "eafc_tabpageap6", "CKRJZ", "eafc_journal_deposit_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),

    // 固定资产卡片
    GDZCKP_TAB1("GDZCKP_TAB1", "eafc_tabpageap1", "GDZCKP", "eafc_assetscard_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}),

    GDZCKP_TAB2("GDZCKP_TAB2", "eafc_tabpageap2", "GDZCKP", "eafc_assetscard_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    GDZCKP_TAB6("GDZCKP_TAB6", "eafc_tabpageap6", "GDZCKP", "eafc_assetscard_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),

    // 明细账
    MXZ_TAB1("MXZ_TAB1", "eafc_tabpageap1", "MXZ", "eafc_subledger_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}),

    MXZ_TAB2("MXZ_TAB2", "eafc_tabpageap2", "MXZ", "eafc_subledger_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    MXZ_TAB6("MXZ_TAB6", "eafc_tabpageap6", "MXZ", "eafc_subledger_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),


    // 总账
    ZZ_TAB1("ZZ_TAB1", "eafc_tabpageap1", "ZZ", "eafc_ledger_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}),

    ZZ_TAB2("ZZ_TAB2", "eafc_tabpageap2", "ZZ", "eafc_ledger_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    ZZ_TAB6("ZZ_TAB6", "eafc_tabpageap6", "ZZ", "eafc_ledger_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),

    // 银行对账单
    DZD_TAB1("DZD_TAB1", "eafc_tabpageap1", "DZD", "eafc_bank_statement_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}),

    DZD_TAB2("DZD_TAB2", "eafc_tabpageap2", "DZD", "eafc_bank_statement_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    DZD_TAB6("DZD_TAB6", "eafc_tabpageap6", "DZD", "eafc_bank_statement_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),


    // 银行余额调节表
    YETJB_TAB1("YETJB_TAB1", "eafc_tabpageap1", "YETJB", "eafc_bank_reconciliat_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}),

    YETJB_TAB2("YETJB_TAB2", "eafc_tabpageap2", "YETJB", "eafc_bank_reconciliat_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    YETJB_TAB6("YETJB_TAB6", "eafc_tabpageap6", "YETJB", "eafc_bank_reconciliat_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),

    // 税务资料
    SWZL_TAB1("SWZL_TAB1", "eafc_tabpageap1", "SWZL", "eafc_tax_declaration_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}),

    SWZL_TAB2("SWZL_TAB2", "eafc_tabpageap2", "SWZL", "eafc_tax_declaration_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    SWZL_TAB6("SWZL_TAB6", "eafc_tabpageap6", "SWZL", "eafc_tax_declaration_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),

    // 季报
    JB_TAB1("JB_TAB1", "eafc_tabpageap1", "JB", "eafc_report_quarter_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}),

    JB_TAB2("JB_TAB2", "eafc_tabpageap2", "JB", "eafc_report_quarter_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    JB_TAB6("JB_TAB6", "eafc_tabpageap6", "JB", "eafc_report_quarter_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),

    // 半年报
    BNB_TAB1("BNB_TAB1", "eafc_tabpageap1", "BNB", "eafc_report_half_year_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}),

    BNB_TAB2("BNB_TAB2", "eafc_tabpageap2", "BNB", "eafc_report_half_year_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    BNB_TAB6("BNB_TAB6", "eafc_tabpageap6", "BNB", "eafc_report_half_year_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),

    // 年报
    NB_TAB1("NB_TAB1", "eafc_tabpageap1", "NB", "eafc_report_year_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}),

    NB_TAB2("NB_TAB2", "eafc_tabpageap2", "NB", "eafc_report_year_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    NB_TAB6("NB_TAB6", "eafc_tabpageap6", "NB", "eafc_report_year_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),

    // 月报
    YB_TAB1("YB_TAB1", "eafc_tabpageap1", "YB", "eafc_report_month_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"1", "11"})}),

    YB_TAB2("YB_TAB2", "eafc_tabpageap2", "YB", "eafc_report_month_pre", new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3"})}),

    YB_TAB6("YB_TAB6", "eafc_tabpageap6", "YB", "eafc_report_month_pre",
            new QFilter[]{new QFilter("eafc_data_stauts", "in", new String[]{"2", "3", "12"})}),
    /**
     * The lone semicolon closes the constant list, so a new constant goes before this line and
     * needs a trailing comma.
     */
    ;
    /**
     * tabKey is shared by all sixteen businesses, so only the pair of tabKey and busNum identifies
     * one constant.
     */
    private String tabKey;
    /**
     * Business abbreviation, such as PZ or HD; each value belongs to exactly three constants, one
     * per tab.
     */
    private String busNum;
    /**
     * One array per constant, holding a single QFilter on eafc_data_stauts with the in operator.
     */
    private QFilter[] qfilter;
    private Integer stanType;

    // 单据来源
    private String billEntityId;
    // 需要过滤的tab锁定数据后也需要显示的
    private String filterTab;
    // 分类名称
    private String name;
    // 同名分类判断显示的时候标记是否显示在正常也显示在锁定
    private boolean isVisible = true;

    /**
     * The name argument always repeats the constant's own identifier, for example "PZ_TAB1" for
     * PZ_TAB1, and getEnumByName relies on this to find it.
     */
    PreArchiveReceptTipEnum(String name, String tabKey, String busNum, String billEntityId, QFilter[] qfilter) {
        this.tabKey = tabKey;
        this.busNum = busNum;
        this.qfilter = qfilter;
        this.billEntityId = billEntityId;
        this.name = name;
        this.isVisible = true;
    }

    /**
     * Lets a constant set isVisible itself; with the five-argument constructor it stays true.
     */
    PreArchiveReceptTipEnum(String name, String tabKey, String busNum, String billEntityId, QFilter[] qfilter, boolean isVisible) {
        this.tabKey = tabKey;
        this.busNum = busNum;
        this.qfilter = qfilter;
        this.billEntityId = billEntityId;
        this.name = name;
        this.isVisible = isVisible;
    }

    /**
     * 根据 tab key 和 业务缩写获取对应枚举
     *
     * @param tabKey tabKey
     * @param busNum 业务缩写
     * @return 枚举
     */
    public static PreArchiveReceptTipEnum getEnumByTabKeyBusNum(String tabKey, String busNum) {
        // Scans the constants in declaration order and returns the first whose tabKey and busNum
        // both equal the arguments. For example, ("eafc_tabpageap2", "HD") gives HD_TAB2. An
        // unknown tab such as "eafc_tabpageap3", or a null argument, matches nothing and gives
        // null, because equals is called on the non-null fields.
        PreArchiveReceptTipEnum[] values = PreArchiveReceptTipEnum.values();
        Optional<PreArchiveReceptTipEnum> firstOpt = Arrays.stream(values).filter(item -> item.getTabKey().equals(tabKey) && item.getBusNum().equals(busNum)).findFirst();
        return firstOpt.orElse(null);
    }

    /**
     * Because every name equals the constant identifier, getEnumByName("ZZ_TAB6") returns the same
     * constant as valueOf("ZZ_TAB6"). An unknown or null name yields null instead of an exception.
     */
    public static PreArchiveReceptTipEnum getEnumByName(String name) {
        PreArchiveReceptTipEnum[] values = PreArchiveReceptTipEnum.values();
        Optional<PreArchiveReceptTipEnum> firstOpt = Arrays.stream(values).filter(item -> item.getName().equals(name)).findFirst();
        return firstOpt.orElse(null);
    }
    

    /**
     * Collects every constant with the given abbreviation, in declaration order, into a new list.
     * For example, "PZ" gives PZ_TAB1, PZ_TAB2 and PZ_TAB6, and an unknown or null abbreviation
     * gives an empty list.
     */
    public static List<PreArchiveReceptTipEnum> getEnumByBusNum(String busNum){
        // values() returns a fresh array on each call, so repeated scans share no state.
        PreArchiveReceptTipEnum[] values = PreArchiveReceptTipEnum.values();
        List<PreArchiveReceptTipEnum> voucherTidys = Arrays.stream(values).filter(item -> item.getBusNum().equals(busNum)).collect(Collectors.toList());
        return voucherTidys;
    }


    /**
     * Tab page key on the form, one of eafc_tabpageap1, eafc_tabpageap2 or eafc_tabpageap6.
     */
    public String getTabKey() {
        return tabKey;
    }

    public String getBusNum() {
        return busNum;
    }

    /**
     * Returns the array held by the constant, not a copy, so any change a caller makes to it or
     * its elements is seen by every later caller.
     */
    public QFilter[] getQfilter() {
        return qfilter;
    }

    public Integer getStanType() {
        return stanType;
    }

    /**
     * Entity id the tab's rows come from, shared by the three constants of one business, for
     * example eafc_voucher_pre for the PZ tabs.
     */
    public String getBillEntityId() {
        return billEntityId;
    }

    public String getFilterTab() {
        return filterTab;
    }

    public String getName() {
        return name;
    }

    /**
     * True for every constant declared here, since none passes false through the six-argument
     * constructor.
     */
    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Includes every field, printing the filter array element by element through Arrays.toString.
     */
    @Override
    public String toString() {
        return "PreArchiveReceptTipEnum{" +
                "tabKey='" + tabKey + '\'' +
                ", busNum='" + busNum + '\'' +
                ", qfilter=" + Arrays.toString(qfilter) +
                ", stanType=" + stanType +
                ", billEntityId='" + billEntityId + '\'' +
                ", filterTab='" + filterTab + '\'' +
                ", name='" + name + '\'' +
                ", isVisible=" + isVisible +
                '}';
    }
}
