/*
 * Builds, for four archive areas (pre-archive receipt, tidy menu tree, shelf on/off and report
 * dynamic form), lists of tree tab descriptors and answers lookups over them. Each list is made by
 * copying the constants of one enum into DTOs and then appending the entries supplied by
 * BusinessTypeConfig. The constructor builds only the lists whose type keys it receives and keeps
 * them in fields. The instance lookups filter a stored list by tab key, business number, name or
 * standard type. They return either the first match or null, or a new filtered list.
 */
package kd.eafc.common.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.tree.TidyMenuTreeCategoryDto;
import kd.eafc.common.enumz.FrReportDyFormEnum;
import kd.eafc.common.enumz.PreArchiveReceptTipEnum;
import kd.eafc.common.enumz.ShelfOnOffTipEnum;
import kd.eafc.common.enumz.VoucherTidyTipEnum;

/**
 * 归档平台各类型辅助类
 */
public class TidyMenuTreeCategoryHelper {
    /**
     * These are the keys the constructor compares its arguments against, using exact,
     * case-sensitive string equality; any other string is ignored.
     */
    public static final String PRE_ARCHIVE = "PRE_ARCHIVE";
    public static final String TIDY_MENU = "TIDY_MENU";
    public static final String SHELF_ON_OFF = "SHELF_ON_OFF";
    public static final String FR_REPORT_DY_FORM = "FR_REPORT_DY_FORM";

    /**
     * Each list stays null unless the constructor was given its type key, and an instance lookup
     * on a null list throws NullPointerException when it calls stream().
     */
    private List<TidyMenuTreeCategoryDto> preArchiveReceptTipDtos;
    private List<TidyMenuTreeCategoryDto> tidyMenuTreeTipDtos;
    private List<TidyMenuTreeCategoryDto> shelfOnOffTipDtos;
    private List<TidyMenuTreeCategoryDto> frReportDyFormDtos;

    /**
     * Only a null array loads all four lists. A call with no arguments passes an empty array,
     * which is not null, so it loads none. Example: new TidyMenuTreeCategoryHelper(TIDY_MENU,
     * SHELF_ON_OFF) fills tidyMenuTreeTipDtos and shelfOnOffTipDtos and leaves the other two null.
     * A repeated key only passes the same check again.
     */
    public TidyMenuTreeCategoryHelper(String... types) {
        if(types != null){
            if(Arrays.asList(types).contains(PRE_ARCHIVE)){
                this.preArchiveReceptTipDtos = getPreArchiveReceptTipDtos();
            }
            if(Arrays.asList(types).contains(TIDY_MENU)){
                this.tidyMenuTreeTipDtos = getTidyMenuTreeCategoryDtos();
            }
            if(Arrays.asList(types).contains(SHELF_ON_OFF)){
                this.shelfOnOffTipDtos = getShelfOnOffTipDtos();
            }
            if(Arrays.asList(types).contains(FR_REPORT_DY_FORM)){
                this.frReportDyFormDtos = getFrReportDyFormDtos();
            }
        } else {
            this.preArchiveReceptTipDtos = getPreArchiveReceptTipDtos();
            this.tidyMenuTreeTipDtos = getTidyMenuTreeCategoryDtos();
            this.shelfOnOffTipDtos = getShelfOnOffTipDtos();
            this.frReportDyFormDtos = getFrReportDyFormDtos();
        }
    }
    /**
     * Needs PRE_ARCHIVE at construction. Because equals is called on the element's values, a null
     * argument matches nothing, while an element with a null tab key or business number throws.
     */
    public TidyMenuTreeCategoryDto getPreArchiveEnumByTabKeyBusNum(String tabKey, String busNum) {
        List<TidyMenuTreeCategoryDto> values = preArchiveReceptTipDtos;
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(e -> e.getTabKey().equals(tabKey) && e.getBusNum().equals(busNum)).findFirst();
        return firstOpt.orElse(null);
    }
    /**
     * Being static, this works without an instance, but every call rebuilds the whole pre-archive
     * list, including a new BusinessTypeConfig, instead of reading the field.
     */
    public static TidyMenuTreeCategoryDto getPreArchiveEnumByName(String name) {
        List<TidyMenuTreeCategoryDto> values = getPreArchiveReceptTipDtos();
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(e -> e.getName().equals(name)).findFirst();
        return firstOpt.orElse(null);
    }

    /**
     * Returns a new list holding the same DTO objects the helper keeps, so changing a returned DTO
     * also changes what later lookups see. An unknown business number gives an empty list, not
     * null.
     */
    public List<TidyMenuTreeCategoryDto> getPreArchiveEnumByBusNum(String busNum) {
        List<TidyMenuTreeCategoryDto> values = preArchiveReceptTipDtos;
        List<TidyMenuTreeCategoryDto> voucherTidys = values.stream().filter(e -> e.getBusNum().equals(busNum)).collect(Collectors.toList());
        return voucherTidys;
    }

    /**
     * Needs TIDY_MENU at construction and follows the same first-match-or-null rule as the
     * pre-archive lookup.
     */
    public TidyMenuTreeCategoryDto getTidyMenuTreeTipEnumByTabKeyBusNum(String tabKey, String busNum) {
        List<TidyMenuTreeCategoryDto> values = tidyMenuTreeTipDtos;
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(e -> e.getTabKey().equals(tabKey) && e.getBusNum().equals(busNum)).findFirst();
        return firstOpt.orElse(null);
    }
    public TidyMenuTreeCategoryDto getTidyMenuTreeTipEnumByName(String name) {
        List<TidyMenuTreeCategoryDto> values = tidyMenuTreeTipDtos;
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(e -> e.getName().equals(name)).findFirst();
        return firstOpt.orElse(null);
    }
    /**
     * Despite its name, this takes a business number and a standard type. For busNum "DY" the
     * standard type is ignored and only entries whose tab key is eafc_tabpageap2 or
     * eafc_tabpageap3 are kept. Otherwise the element's stanType must equal the argument under
     * Integer.equals, so a null stanType matches nothing.
     */
    public List<TidyMenuTreeCategoryDto>  getTidyMenuTreeTipEnumByTabKeyStanType(String busNum, Integer stanType) {
        List<TidyMenuTreeCategoryDto> values = tidyMenuTreeTipDtos;
        if("DY".equals(busNum)){
            return values.stream().filter(e -> e.getBusNum().equals(busNum) && (e.getTabKey().equals("eafc_tabpageap2") || e.getTabKey().equals("eafc_tabpageap3"))).collect(Collectors.toList());
        }
        List<TidyMenuTreeCategoryDto> voucherTidys = values.stream().filter(e -> e.getStanType().equals(stanType) && e.getBusNum().equals(busNum)).collect(Collectors.toList());
        return voucherTidys;
    }

    /**
     * Needs FR_REPORT_DY_FORM at construction; without it the field is null and the stream call
     * throws.
     */
    public TidyMenuTreeCategoryDto getFrReportDyFormEnumByTabKeyBusNum(String tabKey, String busNum) {
        List<TidyMenuTreeCategoryDto> values = frReportDyFormDtos;
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(e -> e.getTabKey().equals(tabKey) && e.getBusNum().equals(busNum)).findFirst();
        return firstOpt.orElse(null);
    }
    public TidyMenuTreeCategoryDto getFrReportDyFormEnumByName(String name) {
        List<TidyMenuTreeCategoryDto> values = frReportDyFormDtos;
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(e -> e.getName().equals(name)).findFirst();
        return firstOpt.orElse(null);
    }
    public List<TidyMenuTreeCategoryDto> getFrReportDyFormEnumByBusNum(String busNum) {
        List<TidyMenuTreeCategoryDto> values = frReportDyFormDtos;
        List<TidyMenuTreeCategoryDto> voucherTidys = values.stream().filter(e -> e.getBusNum().equals(busNum)).collect(Collectors.toList());
        return voucherTidys;
    }

    /**
     * Needs SHELF_ON_OFF at construction, unlike the static name lookup below.
     */
    public TidyMenuTreeCategoryDto getShelfOnOffEnumByTabKeyBusNum(String tabKey, String busNum) {
        List<TidyMenuTreeCategoryDto> values = shelfOnOffTipDtos;
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(e -> e.getTabKey().equals(tabKey) && e.getBusNum().equals(busNum)).findFirst();
        return firstOpt.orElse(null);
    }
    /**
     * Static, and it rebuilds the shelf list on each call, like the static pre-archive name
     * lookup.
     */
    public static TidyMenuTreeCategoryDto getShelfOnOffEnumByName(String name) {
        List<TidyMenuTreeCategoryDto> values = getShelfOnOffTipDtos();
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(e -> e.getName().equals(name)).findFirst();
        return firstOpt.orElse(null);
    }

    public List<TidyMenuTreeCategoryDto> getShelfOnOffEnumByBusNum(String busNum) {
        List<TidyMenuTreeCategoryDto> values = shelfOnOffTipDtos;
        // The mode decides which of two name suffixes is dropped. Example: given entries A_TAB1
        // and A_TAB4 with this business number, mode "1" keeps only A_TAB4, and any other value,
        // null included, keeps only A_TAB1. Entries with other suffixes are kept in both cases.
        String paperManageMode = CategoryManagerHelper.getPaperManageMode(busNum);
        List<TidyMenuTreeCategoryDto> voucherTidys;
        if("1".equals(paperManageMode)){
            voucherTidys = values.stream().filter(e -> e.getBusNum().equals(busNum) && !e.getName().endsWith("TAB1")).collect(Collectors.toList());
        } else {
            voucherTidys = values.stream().filter(e -> e.getBusNum().equals(busNum) && !e.getName().endsWith("TAB4")).collect(Collectors.toList());

        }
        return voucherTidys;
    }

    /**
     * 获取树页签配置信息
     *
     * @return java.util.List<kd.eafc.common.dto.tree.TidyMenuTreeCategoryDto>
     */
    private static List<TidyMenuTreeCategoryDto> getPreArchiveReceptTipDtos() {
        // A fresh config is made on every call, and the returned list is new and mutable, so the
        // caller owns it.
        BusinessTypeConfig config = new BusinessTypeConfig();
        List<TidyMenuTreeCategoryDto> categoryDtoList = new ArrayList<>();
        PreArchiveReceptTipEnum[] values = PreArchiveReceptTipEnum.values();
        // Enum constants go in first, in declaration order, and the config entries follow.
        // First-match lookups therefore return an enum entry before a config entry with the same
        // tab key and business number.
        Arrays.stream(values).forEach(item -> {
            TidyMenuTreeCategoryDto dto = new TidyMenuTreeCategoryDto();
            dto.setBusNum(item.getBusNum());
            dto.setName(item.getName());
            dto.setBillEntityId(item.getBillEntityId());
            dto.setVisible(item.isVisible());
            dto.setQfilter(item.getQfilter());
            dto.setFilterTab(item.getFilterTab());
            dto.setStanType(item.getStanType());
            dto.setTabKey(item.getTabKey());
            categoryDtoList.add(dto);
        });
        // The config entries are added as they are, not copied, so they are the same objects the
        // config returned.
        List<TidyMenuTreeCategoryDto> preArchiveReceptTipDtos = config.getPreArchiveReceptTipDtos();
        categoryDtoList.addAll(preArchiveReceptTipDtos);
        return categoryDtoList;
    }
    /**
     * 获取树页签配置信息
     *
     * @return java.util.List<kd.eafc.common.dto.tree.TidyMenuTreeCategoryDto>
     */
    private static List<TidyMenuTreeCategoryDto> getTidyMenuTreeCategoryDtos() {
        BusinessTypeConfig config = new BusinessTypeConfig();
        List<TidyMenuTreeCategoryDto> categoryDtoList = new ArrayList<>();
        VoucherTidyTipEnum[] values = VoucherTidyTipEnum.values();
        Arrays.stream(values).forEach(item -> {
            TidyMenuTreeCategoryDto dto = new TidyMenuTreeCategoryDto();
            dto.setBusNum(item.getBusNum());
            dto.setName(item.getName());
            dto.setBillEntityId(item.getBillEntityId());
            dto.setVisible(item.isVisible());
            dto.setQfilter(item.getQfilter());
            dto.setFilterTab(item.getFilterTab());
            dto.setStanType(item.getStanType());
            dto.setTabKey(item.getTabKey());
            // Only this builder copies the report flag; the DTOs built from the other three enums
            // do not set it.
            dto.setReport(item.isReport());
            categoryDtoList.add(dto);
        });
        // This appends the tidy menu entries from the config after the VoucherTidyTipEnum
        // constants, following the same order as the other builders.
        List<TidyMenuTreeCategoryDto> tidyMenuTreeTipDtos = config.getTidyMenuTreeTipDtos();
        categoryDtoList.addAll(tidyMenuTreeTipDtos);
        return categoryDtoList;
    }

    /**
     * 获取上下架配置信息
     *
     * @return java.util.List<kd.eafc.common.dto.tree.TidyMenuTreeCategoryDto>
     */
    private static List<TidyMenuTreeCategoryDto> getShelfOnOffTipDtos() {
        BusinessTypeConfig config = new BusinessTypeConfig();
        List<TidyMenuTreeCategoryDto> categoryDtoList = new ArrayList<>();
        ShelfOnOffTipEnum[] values = ShelfOnOffTipEnum.values();
        Arrays.stream(values).forEach(item -> {
            TidyMenuTreeCategoryDto dto = new TidyMenuTreeCategoryDto();
            dto.setBusNum(item.getBusNum());
            dto.setName(item.getName());
            dto.setBillEntityId(item.getBillEntityId());
            dto.setVisible(item.isVisible());
            dto.setQfilter(item.getQfilter());
            dto.setFilterTab(item.getFilterTab());
            dto.setStanType(item.getStanType());
            dto.setTabKey(item.getTabKey());
            categoryDtoList.add(dto);
        });
        // The shelf entries from the config come after the ShelfOnOffTipEnum constants, so the
        // suffix filter in getShelfOnOffEnumByBusNum applies to both alike.
        List<TidyMenuTreeCategoryDto> shelfOnOffTipDtos = config.getShelfOnOffTipDtos();
        categoryDtoList.addAll(shelfOnOffTipDtos);
        return categoryDtoList;
    }

    /**
     * 获取报表动态表单配置信息
     *
     * @return java.util.List<kd.eafc.common.dto.tree.TidyMenuTreeCategoryDto>
     */
    private static List<TidyMenuTreeCategoryDto> getFrReportDyFormDtos() {
        BusinessTypeConfig config = new BusinessTypeConfig();
        List<TidyMenuTreeCategoryDto> categoryDtoList = new ArrayList<>();
        FrReportDyFormEnum[] values = FrReportDyFormEnum.values();
        Arrays.stream(values).forEach(item -> {
            TidyMenuTreeCategoryDto dto = new TidyMenuTreeCategoryDto();
            dto.setBusNum(item.getBusNum());
            dto.setName(item.getName());
            dto.setBillEntityId(item.getBillEntityId());
            dto.setVisible(item.isVisible());
            dto.setQfilter(item.getQfilter());
            dto.setFilterTab(item.getFilterTab());
            dto.setStanType(item.getStanType());
            dto.setTabKey(item.getTabKey());
            categoryDtoList.add(dto);
        });
        // This appends the report form entries from the config after the FrReportDyFormEnum
        // constants, keeping the enum-first order the first-match lookups depend on.
        List<TidyMenuTreeCategoryDto> frReportDyFormDtos = config.getFrReportDyFormDtos();
        categoryDtoList.addAll(frReportDyFormDtos);
        return categoryDtoList;
    }
}
