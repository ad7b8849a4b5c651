/*
 * Each constant ties a tab key and business abbreviation to a source entity, a filter array and a
 * display name. The constant list is empty, so values() returns an empty array.
 */
package kd.eafc.common.enumz;

import kd.bos.orm.query.QFilter;

/**
 * 报表动态表单页签：每个常量把页签（tabKey）和业务缩写（busNum）绑定到数据来源实体和过滤条件，
 * 与 PreArchiveReceptTipEnum 同一结构，由 TidyMenuTreeCategoryHelper 与自定义分类的页签合并使用。
 * No standard constant is declared: the code names none, so the tabs come from the custom business
 * types (BusinessTypeConfig).
 */
public enum FrReportDyFormEnum {
    /**
     * The lone semicolon ends the empty constant list; Java requires it before fields and
     * constructors in an enum body.
     */
    ;
    private String tabKey;
    private String busNum;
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
     * Arguments run name, tabKey, busNum, billEntityId, qfilter, which is not the field order; the
     * qfilter array is stored by reference, not copied.
     */
    FrReportDyFormEnum(String name, String tabKey, String busNum, String billEntityId, QFilter[] qfilter) {
        this.tabKey = tabKey;
        this.busNum = busNum;
        this.qfilter = qfilter;
        this.billEntityId = billEntityId;
        this.name = name;
    }

    public String getTabKey() {
        return tabKey;
    }

    public String getBusNum() {
        return busNum;
    }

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

    /**
     * isVisible starts true for every constant, and no code in this enum changes it.
     */
    public boolean isVisible() {
        return isVisible;
    }
}
