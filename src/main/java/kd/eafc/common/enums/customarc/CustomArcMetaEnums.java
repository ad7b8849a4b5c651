/*
 * Lists the fields offered when composing archive numbers, box numbers, volume titles and in-box
 * item numbers. Each constant holds a field key, a localized label, a group tag and three flags.
 * The group tags are archivenum_volume, archivenum_file, box_num, volume_name and box_sd_num.
 * getEnumsByType selects one group in declaration order, so reordering constants reorders what
 * callers get. Keys such as "generalNum" and "year" repeat across groups, so only the pair of
 * group tag and key identifies a constant. getSerialNumberList and getVolumeNameSpList return
 * fixed key lists drawn from particular constants.
 */
package kd.eafc.common.enums.customarc;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;

public enum CustomArcMetaEnums {
    // 卷级
    VAR_ARC_VOLUME_1("generalNum", ResManager.loadKDString("全宗号", "CustomArcMetaEnums_0", "eafc-base", new Object[0]), "archivenum_volume", true, false),
    /**
     * This constant and the one before it are the only plain volume-level entries built with
     * isMust true and isShow false. The other plain entries use the three-argument constructor and
     * leave every flag false.
     */
    VAR_ARC_VOLUME_2("arcOrgNum", ResManager.loadKDString("机构号", "CustomArcMetaEnums_1", "eafc-base", new Object[0]), "archivenum_volume", true, false),
    VAR_ARC_VOLUME_3("archive", ResManager.loadKDString("一级类别号", "CustomArcMetaEnums_2", "eafc-base", new Object[0]), "archivenum_volume"),
    VAR_ARC_VOLUME_4("category", ResManager.loadKDString("二级类别号", "CustomArcMetaEnums_3", "eafc-base", new Object[0]), "archivenum_volume"),
    VAR_ARC_VOLUME_5("business", ResManager.loadKDString("三级类别号", "CustomArcMetaEnums_4", "eafc-base", new Object[0]), "archivenum_volume"),
    VAR_ARC_VOLUME_6("catalogue", ResManager.loadKDString("目录号", "CustomArcMetaEnums_5", "eafc-base", new Object[0]), "archivenum_volume"),
    VAR_ARC_VOLUME_7("uniqueCode", ResManager.loadKDString("机构问题代码", "CustomArcMetaEnums_6", "eafc-base", new Object[0]), "archivenum_volume"),
    VAR_ARC_VOLUME_8("bookType", ResManager.loadKDString("账簿编码", "CustomArcMetaEnums_7", "eafc-base", new Object[0]), "archivenum_volume"),
    VAR_ARC_VOLUME_9("year", ResManager.loadKDString("年度", "CustomArcMetaEnums_8", "eafc-base", new Object[0]), "archivenum_volume"),
    VAR_ARC_VOLUME_10("storagePeriod", ResManager.loadKDString("保管期限", "CustomArcMetaEnums_9", "eafc-base", new Object[0]), "archivenum_volume"),
    VAR_ARC_VOLUME_11("month", ResManager.loadKDString("月份", "CustomArcMetaEnums_10", "eafc-base", new Object[0]), "archivenum_volume"),
    // 序列号
    VAR_ARC_VOLUME_12("volume", ResManager.loadKDString("案卷号", "CustomArcMetaEnums_11", "eafc-base", new Object[0]), "archivenum_volume", true, true, true),
    /**
     * This entry and the "volume" entry before it are the only volume-level constants with
     * isSerial true. Both also set isMust and isShow to true.
     */
    VAR_ARC_VOLUME_13("file", ResManager.loadKDString("件号", "CustomArcMetaEnums_12", "eafc-base", new Object[0]), "archivenum_volume", true, true, true),

    // 件级
    VAR_ARC_FILE_1("generalNum", ResManager.loadKDString("全宗号", "CustomArcMetaEnums_0", "eafc-base", new Object[0]), "archivenum_file", true, false),
    /**
     * The file-level group repeats the volume-level keys and labels under the archivenum_file tag.
     * Code looking up "year" must therefore also match the tag to tell the two groups apart.
     */
    VAR_ARC_FILE_2("arcOrgNum", ResManager.loadKDString("机构号", "CustomArcMetaEnums_1", "eafc-base", new Object[0]), "archivenum_file", true, false),
    VAR_ARC_FILE_3("archive", ResManager.loadKDString("一级类别号", "CustomArcMetaEnums_2", "eafc-base", new Object[0]), "archivenum_file"),
    VAR_ARC_FILE_4("category", ResManager.loadKDString("二级类别号", "CustomArcMetaEnums_3", "eafc-base", new Object[0]), "archivenum_file"),
    VAR_ARC_FILE_5("business", ResManager.loadKDString("三级类别号", "CustomArcMetaEnums_4", "eafc-base", new Object[0]), "archivenum_file"),
    VAR_ARC_FILE_6("catalogue", ResManager.loadKDString("目录号", "CustomArcMetaEnums_5", "eafc-base", new Object[0]), "archivenum_file"),
    VAR_ARC_FILE_7("uniqueCode", ResManager.loadKDString("机构问题代码", "CustomArcMetaEnums_6", "eafc-base", new Object[0]), "archivenum_file"),
    VAR_ARC_FILE_8("bookType", ResManager.loadKDString("账簿编码", "CustomArcMetaEnums_7", "eafc-base", new Object[0]), "archivenum_file"),
    VAR_ARC_FILE_9("year", ResManager.loadKDString("年度", "CustomArcMetaEnums_8", "eafc-base", new Object[0]), "archivenum_file"),
    VAR_ARC_FILE_10("storagePeriod", ResManager.loadKDString("保管期限", "CustomArcMetaEnums_9", "eafc-base", new Object[0]), "archivenum_file"),
    VAR_ARC_FILE_11("month", ResManager.loadKDString("月份", "CustomArcMetaEnums_10", "eafc-base", new Object[0]), "archivenum_file"),
    /**
     * The file level has no "volume" entry, so its only serial entry is this "file" key.
     * getSerialNumberList reads this key as well.
     */
    VAR_ARC_FILE_13("file", ResManager.loadKDString("件号", "CustomArcMetaEnums_12", "eafc-base", new Object[0]), "archivenum_file", true, true, true),

    // 装盒档号
    VAR_BOX_NUM_1("generalNum", ResManager.loadKDString("全宗编码", "CustomArcMetaEnums_13", "eafc-base", new Object[0]), "box_num"),
    /**
     * In box_num, "generalNum" carries the fonds-code label and "generalN" the fonds-number label.
     * In the archive-number groups, "generalNum" carries the fonds-number label instead. The jg
     * and problem pairs below follow the same Num/N split.
     */
    VAR_BOX_NUM_2("generalN", ResManager.loadKDString("全宗号", "CustomArcMetaEnums_0", "eafc-base", new Object[0]), "box_num"),
    VAR_BOX_NUM_3("jgNum", ResManager.loadKDString("机构编码", "CustomArcMetaEnums_14", "eafc-base", new Object[0]), "box_num"),
    VAR_BOX_NUM_4("jgN", ResManager.loadKDString("机构号", "CustomArcMetaEnums_1", "eafc-base", new Object[0]), "box_num"),
    VAR_BOX_NUM_5("problemNum", ResManager.loadKDString("问题编码", "CustomArcMetaEnums_15", "eafc-base", new Object[0]), "box_num"),
    VAR_BOX_NUM_6("problemN", ResManager.loadKDString("机构问题代码", "CustomArcMetaEnums_6", "eafc-base", new Object[0]), "box_num"),
    /**
     * Box-number keys for the category levels and book type carry an eafc_ prefix. The archivenum
     * groups use plain "archive", "category", "business" and "bookType" for the same labels.
     */
    VAR_BOX_NUM_7("eafc_archive", ResManager.loadKDString("一级类别号", "CustomArcMetaEnums_2", "eafc-base", new Object[0]), "box_num"),
    VAR_BOX_NUM_8("eafc_category", ResManager.loadKDString("二级类别号", "CustomArcMetaEnums_3", "eafc-base", new Object[0]), "box_num"),
    VAR_BOX_NUM_9("eafc_business", ResManager.loadKDString("三级类别号", "CustomArcMetaEnums_4", "eafc-base", new Object[0]), "box_num"),
    VAR_BOX_NUM_10("eafc_book_type", ResManager.loadKDString("账簿编码", "CustomArcMetaEnums_7", "eafc-base", new Object[0]), "box_num"),
    VAR_BOX_NUM_11("year", ResManager.loadKDString("年度", "CustomArcMetaEnums_8", "eafc-base", new Object[0]), "box_num"),
    VAR_BOX_NUM_12("month", ResManager.loadKDString("月份", "CustomArcMetaEnums_10", "eafc-base", new Object[0]), "box_num"),
    VAR_BOX_NUM_13("storagePeriod", ResManager.loadKDString("保管期限", "CustomArcMetaEnums_9", "eafc-base", new Object[0]), "box_num"),
    VAR_BOX_NUM_14("encryptType", ResManager.loadKDString("密级", "CustomArcMetaEnums_16", "eafc-base", new Object[0]), "box_num"),
    VAR_BOX_NUM_15("catalogue", ResManager.loadKDString("目录号", "CustomArcMetaEnums_5", "eafc-base", new Object[0]), "box_num"),
    VAR_BOX_NUM_16("first_volume", ResManager.loadKDString("案卷号", "CustomArcMetaEnums_11", "eafc-base", new Object[0]), "box_num"),
    /**
     * Dotted keys such as this one are stored as written. Nothing in this enum splits or
     * interprets them.
     */
    VAR_BOX_NUM_17("eafc_arcorg.name", ResManager.loadKDString("归档组织.名称", "CustomArcMetaEnums_30", "eafc-base", new Object[0]), "box_num"),
    VAR_BOX_NUM_18("eafc_arcorg.number", ResManager.loadKDString("归档组织.编码", "CustomArcMetaEnums_31", "eafc-base", new Object[0]), "box_num"),
    VAR_BOX_NUM_19("eafc_period_new", ResManager.loadKDString("会计期间", "CustomArcMetaEnums_32", "eafc-base", new Object[0]), "box_num"),
    // 文件
    FILE_NAME_BB_NUM_1("spBbYear", ResManager.loadKDString("年度", "CustomArcMetaEnums_8", "eafc-base", new Object[0]), "box_num"),
    /**
     * The FILE_NAME_ entries also carry the box_num tag. getEnumsByType("box_num") therefore
     * returns 23 constants: the 19 VAR_BOX_NUM entries, then these four.
     */
    FILE_NAME_YB_NUM_1("spYuedu", ResManager.loadKDString("月度", "CustomArcMetaEnums_17", "eafc-base", new Object[0]), "box_num"),
    FILE_NAME_JB_NUM_1("spJidu", ResManager.loadKDString("季度", "CustomArcMetaEnums_18", "eafc-base", new Object[0]), "box_num"),
    FILE_NAME_BNB_NUM_1("spBanniandu", ResManager.loadKDString("半年度", "CustomArcMetaEnums_19", "eafc-base", new Object[0]), "box_num"),

    // 案卷题名
    VOLUME_NAME_1("generalName", ResManager.loadKDString("全宗名称", "CustomArcMetaEnums_20", "eafc-base", new Object[0]), "volume_name", true, false),
    /**
     * As at the archive-number level, the two top-level name fields are the only volume_name
     * entries with isMust true and isShow false.
     */
    VOLUME_NAME_2("arcOrgName", ResManager.loadKDString("组织名称", "CustomArcMetaEnums_21", "eafc-base", new Object[0]), "volume_name", true, false),
    VOLUME_NAME_3("archive", ResManager.loadKDString("一级类别名称", "CustomArcMetaEnums_22", "eafc-base", new Object[0]), "volume_name"),
    VOLUME_NAME_4("category", ResManager.loadKDString("二级类别名称", "CustomArcMetaEnums_23", "eafc-base", new Object[0]), "volume_name"),
    VOLUME_NAME_5("business", ResManager.loadKDString("三级类别名称", "CustomArcMetaEnums_24", "eafc-base", new Object[0]), "volume_name"),
    VOLUME_NAME_7("uniqueCode", ResManager.loadKDString("机构问题代码", "CustomArcMetaEnums_6", "eafc-base", new Object[0]), "volume_name"),
    VOLUME_NAME_8("bookType", ResManager.loadKDString("账簿名称", "CustomArcMetaEnums_25", "eafc-base", new Object[0]), "volume_name"),
    VOLUME_NAME_9("year", ResManager.loadKDString("年度", "CustomArcMetaEnums_8", "eafc-base", new Object[0]), "volume_name"),
    VOLUME_NAME_10("month", ResManager.loadKDString("月份", "CustomArcMetaEnums_10", "eafc-base", new Object[0]), "volume_name"),
    VOLUME_NAME_11("storagePeriod", ResManager.loadKDString("保管期限", "CustomArcMetaEnums_9", "eafc-base", new Object[0]), "volume_name"),
    VOLUME_NAME_12("encryptType", ResManager.loadKDString("密级", "CustomArcMetaEnums_16", "eafc-base", new Object[0]), "volume_name"),
    /**
     * The three subject-name keys share one label, as do the three subject-code and two
     * voucher-word keys below. Only the key tells them apart, so display text cannot be used to
     * find a constant.
     */
    VOLUME_NAME_SP_VOUCHER_KM("spVoucherKm", ResManager.loadKDString("科目名称" , "CustomArcMetaEnums_26" , "eafc-base", new Object[0]), "volume_name"),
    VOLUME_NAME_SP_LEDGER_KM("spLedgerKm", ResManager.loadKDString("科目名称" , "CustomArcMetaEnums_26" , "eafc-base", new Object[0]), "volume_name"),
    VOLUME_NAME_SP_DETAIL_KM("spDetailKm", ResManager.loadKDString("科目名称" , "CustomArcMetaEnums_26" , "eafc-base", new Object[0]), "volume_name"),
    VOLUME_NAME_SP_VOUCHER_KC("spVoucherKc", ResManager.loadKDString("科目代码" , "CustomArcMetaEnums_27" , "eafc-base", new Object[0]), "volume_name"),
    VOLUME_NAME_SP_LEDGER_KC("spLedgerKc", ResManager.loadKDString("科目代码" , "CustomArcMetaEnums_27" , "eafc-base", new Object[0]), "volume_name"),
    VOLUME_NAME_SP_DETAIL_KC("spDetailKc", ResManager.loadKDString("科目代码" , "CustomArcMetaEnums_27" , "eafc-base", new Object[0]), "volume_name"),
    VOLUME_NAME_SP_VOUCHER_PZZ("spVoucherPzz", ResManager.loadKDString("凭证字" , "CustomArcMetaEnums_28" , "eafc-base", new Object[0]), "volume_name"),
    VOLUME_NAME_SP_DETAIL_PZZ("spDetailPzz", ResManager.loadKDString("凭证字" , "CustomArcMetaEnums_28" , "eafc-base", new Object[0]), "volume_name"),


    // 盒内件档号
    VAR_BOX_SD_NUM_1("generalNum", ResManager.loadKDString("全宗号", "CustomArcMetaEnums_0", "eafc-base", new Object[0]), "box_sd_num"),
    /**
     * The in-box item group uses the bare key "number" with the organization-code label. Its
     * category, problem-code and book-type keys use the eafc_ prefix.
     */
    VAR_BOX_SD_NUM_2("number", ResManager.loadKDString("组织编码", "CustomArcMetaEnums_29", "eafc-base", new Object[0]), "box_sd_num"),
    VAR_BOX_SD_NUM_3("eafc_archive", ResManager.loadKDString("一级类别号", "CustomArcMetaEnums_2", "eafc-base", new Object[0]), "box_sd_num"),
    VAR_BOX_SD_NUM_4("eafc_category", ResManager.loadKDString("二级类别号", "CustomArcMetaEnums_3", "eafc-base", new Object[0]), "box_sd_num"),
    VAR_BOX_SD_NUM_5("eafc_business", ResManager.loadKDString("三级类别号", "CustomArcMetaEnums_4", "eafc-base", new Object[0]), "box_sd_num"),
    VAR_BOX_SD_NUM_6("eafc_unique_code", ResManager.loadKDString("机构问题代码", "CustomArcMetaEnums_6", "eafc-base", new Object[0]), "box_sd_num"),
    VAR_BOX_SD_NUM_7("eafc_book_type", ResManager.loadKDString("账簿编码", "CustomArcMetaEnums_7", "eafc-base", new Object[0]), "box_sd_num"),
    VAR_BOX_SD_NUM_8("year", ResManager.loadKDString("年度", "CustomArcMetaEnums_8", "eafc-base", new Object[0]), "box_sd_num"),
    VAR_BOX_SD_NUM_9("month", ResManager.loadKDString("月份", "CustomArcMetaEnums_10", "eafc-base", new Object[0]), "box_sd_num");

    /**
     * The field key, compared against by the list helpers and repeated across groups.
     */
    private String number;
    /**
     * The label is resolved through ResManager once, at class initialization, and kept afterwards.
     */
    private String name;
    /**
     * The group tag that getEnumsByType compares by exact string equality.
     */
    private String type;
    /**
     * Boolean fields default to false, so any flag a constructor does not set stays false.
     */
    private boolean isMust;
    private boolean isShow;
    private boolean isSerial;

    /**
     * Used by most constants; leaves isMust, isShow and isSerial false.
     */
    CustomArcMetaEnums(final String number, final String name, final String type) {
        this.number = number;
        this.name = name;
        this.type = type;
    }

    /**
     * Sets isMust and isShow but leaves isSerial false.
     */
    CustomArcMetaEnums(final String number, final String name, final String type, final boolean isMust, final boolean isShow) {
        this.number = number;
        this.name = name;
        this.type = type;
        this.isMust = isMust;
        this.isShow = isShow;
    }

    /**
     * Only the three serial-number constants use this form, and each passes true for all three
     * flags.
     */
    CustomArcMetaEnums(final String number, final String name, final String type, final boolean isMust, final boolean isShow,
                       final boolean isSerial) {
        this.number = number;
        this.name = name;
        this.type = type;
        this.isMust = isMust;
        this.isShow = isShow;
        this.isSerial = isSerial;
    }

    /**
     * Builds a new list on each call by filtering values() in declaration order. For example,
     * "archivenum_file" yields 12 constants: VAR_ARC_FILE_1 to 11, then VAR_ARC_FILE_13. A null or
     * unknown tag gives an empty list, not null. Every constant is built with a literal tag, so
     * getType() never returns null here.
     */
    public static List<CustomArcMetaEnums> getEnumsByType(final String type) {
        final List<CustomArcMetaEnums> metaEnums = new ArrayList<>();
        final CustomArcMetaEnums[] enums = CustomArcMetaEnums.values();
        for (final CustomArcMetaEnums item : enums) {
            if (item.getType().equals(type)) {
                metaEnums.add(item);
            }
        }
        return metaEnums;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * True only for VAR_ARC_VOLUME_12, VAR_ARC_VOLUME_13 and VAR_ARC_FILE_13; every other constant
     * is built without setting it.
     */
    public boolean isSerial() {
        return isSerial;
    }

    /**
     * Returns a new list ["volume", "file", "file"]. "file" appears twice because the volume and
     * file groups each declare a "file" serial key. Callers needing distinct keys must remove
     * duplicates themselves.
     */
    public static List<String> getSerialNumberList() {
        final List<String> strings = new ArrayList<>();
        strings.add(VAR_ARC_VOLUME_12.number);
        strings.add(VAR_ARC_VOLUME_13.number);
        strings.add(VAR_ARC_FILE_13.number);
        return strings;
    }

    /**
     * Returns a new list of all eight sp-prefixed volume_name keys. The order is subject names
     * (voucher, detail, ledger), then subject codes in that same order, then the two voucher-word
     * keys. This differs from declaration order, which puts ledger before detail.
     */
    public static List<String> getVolumeNameSpList() {
        final List<String> strings = new ArrayList<>();
        strings.add(VOLUME_NAME_SP_VOUCHER_KM.number);
        strings.add(VOLUME_NAME_SP_DETAIL_KM.number);
        strings.add(VOLUME_NAME_SP_LEDGER_KM.number);
        strings.add(VOLUME_NAME_SP_VOUCHER_KC.number);
        strings.add(VOLUME_NAME_SP_DETAIL_KC.number);
        strings.add(VOLUME_NAME_SP_LEDGER_KC.number);
        strings.add(VOLUME_NAME_SP_VOUCHER_PZZ.number);
        strings.add(VOLUME_NAME_SP_DETAIL_PZZ.number);
        return strings;
    }
}
