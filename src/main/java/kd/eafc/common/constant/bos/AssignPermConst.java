/*
 * Holds string keys shared by the archive-assignment and permission screens: form-show parameter
 * names, a dimension code and form identifiers. Because it extends CommonConst, every constant
 * declared there, ID included, can also be reached through this interface, and classes that
 * implement it see both sets. All members are compile-time string constants, so callers receive
 * the text inlined.
 */
package kd.eafc.common.constant.bos;

/**
 * 权限公共字段常量
 * 
 *
 */
public interface AssignPermConst extends CommonConst {
    /**
     * 穿透显示参数控制 应用编码
     */
    public static final String FSP_APPNUM = "FormShowParam_appNum";

    /**
     * 穿透显示参数控制 维度编码
     */
    public static final String FSP_DIM = "FormShowParam_dimension";

    /**
     * 穿透显示参数控制 控制类型
     */
    public static final String FSP_CTRLTYPE_NAME = "FormShowParam_CtrlType_Name";

    /**
     * 穿透显示参数控制 是否为特殊档案显示处理特殊逻辑
     */

    public static final String FSP_SHOWFORSPECIAL = "FormShowParam_ShowForSpecialUser";

    /**
     * 档案分配OrgIDs
     */
    @Deprecated
    public static final String CUSTOMFILTER_ORGIDS = "CustomFilter_OrgIds";
    /**
     * 助贷档案维度编码
     */
    public static final String EAFC_KEY_DIM_TYPE = "DIM_EAFC_ARCHIVE";

    // 档案分配界面编码
    public static final String FORMNAME_ASSIGNROLE_FORM = "eafc_user_assignrole";
    // 功能权限授权列表界面编码
    public static final String _FORMNAME_ASSIGNBIZROLE_FORM = "perm_user_assignbizrole";

    /**
     * Form identifier in the same eafc_ family as FORMNAME_ASSIGNROLE_FORM; the two constants
     * below follow the same pattern.
     */
    public static final String FORMNAME_ASSIGNPERM_FORM = "eafc_user_assignperm";

    public static final String FORMNAME_ROLEORGUSER_FORM = "eafc_perm_roleorguser";

    public static final String FORMNAME_ROLEUSERORG_FORM = "eafc_perm_roleuserorg";
}
