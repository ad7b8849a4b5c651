/*
 * Collects shared values for the permission and archive code: function-permission tree node id
 * prefixes and search-mode keys, field and tab keys, a database route, archive and ledger keys, a
 * root organization id and a list of app codes. Interface fields are implicitly public, static and
 * final, including those declared without modifiers, such as CUS_BUS_DEX. The String literals are
 * inlined into callers at compile time. eafcDb, ROOT_ORG_ID and SERIAL_DEX_ZW_VALUE are created
 * once, when the interface initializes on first access to any of them. EAFC_APPNUMS is a single
 * comma-separated string, so callers split it themselves.
 */
package kd.eafc.common.constant.bos;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DBRoute;

/**
 * 权限公共字段常量
 * 
 *
 */
public interface CommonConst {
    /**
     * A literal constant inlined into every class that reads it, so changing it takes effect only
     * after those classes are recompiled.
     */
    public static final String SYSTEM_TYPE = "bos-permission-formplugin";

    /**
     * 功能权限树根节点id
     */
    public static final String ROOT_NODE = "8609760E-EF83-4775-A9FF-CCDEC7C0B689";

    /**
     * 从通知过来，处理功能权限的云id
     */
    public static final String SYS_CLOUD_ID = "83bfebc800000bac";

    /**
     * 功能权限树根节点前缀
     */
    public static final String PREFIX_ROOT = "root#";

    /**
     * 功能权限树云前缀
     */
    public static final String PREFIX_CLOUD = "cloud#";

    /**
     * 功能权限树应用前缀
     */
    public static final String PREFIX_APP = "app#";

    /**
     * 功能权限树实体前缀
     */
    public static final String PREFIX_ENTITY = "entity#";

    /**
     * 功能权限树权限项前缀
     */
    public static final String PREFIX_PERMITEM = "permitem#";

    /**
     * ID
     */
    public static final String ID = "id";

    /**
     * 分录删除操作
     */
    public static final String OP_DELETEENTRY = "deleteentry";

    /**
     * 树经过所有功能权限搜索模式
     */
    public static final String TREE_ALLFUNCPERM_SEARCH_MODE = "allFuncPermTreeSearchMode";

    /**
     * 树经过用户功能权限搜索模式
     */
    public static final String TREE_USERFUNCPERM_SEARCH_MODE = "userFuncPermTreeSearchMode";

    /**
     * 树字段权限模式
     */
    public static final String TREE_FIELDPERM_SEARCH_MODE = "fieldPermTreeSearchMode";

    /**
     * 树数据权限模式
     */
    public static final String TREE_DATAPERM_SEARCH_MODE = "dataPermTreeSearchMode";

    /**
     * 树数据权限规则模式
     */
    public static final String TREE_DATARULE_SEARCH_MODE = "dataRuleTreeSearchMode";

    /**
     * 树禁用功能权限
     */
    public static final String TREE_DISFUNCPERM_SEARCH_MODE = "disFuncPermTreeSearchMode";

    /**
     * 用户字段
     */
    public static final String FIELD_USER = "user";

    /**
     * 数据规则页签
     */
    public static final String TAB_DATARULE = "tab_datarule";

    /**
     * 字段权限页签
     */
    public static final String TAB_FIELDPERM = "tab_fieldperm";

    /**
     * 公共DB名称
     */
    public static final DBRoute eafcDb = new DBRoute("fi.eafc");

    /**
     * 档案分配组织
     */
    public static final String ARCORG_KEY = "eafc_arcorg";

    /**
     * 默认凭证类型编码
     */
    public static final String DEFAUL_BOOK_TYPE_NUMBER = "defaul_main";

    /**
     * 总账组织
     */
    public static final String GENERAL_ORG_KEY = "eafc_general_org";

    /**
     * 总账组织
     */
    public static final String GENERAL_ORG_ID_KEY = "eafc_general_org.id";

    /**
     * 是否带出关联凭证类型
     */
    public static final String IS_RELATION_VOUCHER_KEY = "eafc_isrel_voucher";

    /**
     * 凭证类型
     */
    public static final String BOOK_TYPE_KEY = "eafc_book_type";

    /**
     * 凭证类型
     */
    public static final String BOOK_TYPE_NAME_KEY = "eafc_book_type.name";

    /**
     * 根组织id
     */
    public static final Long ROOT_ORG_ID = 100000L;

    /**
     * 所有应用编码
     */
    public static final String EAFC_APPNUMS = "ecollect,estore,efr,efm,earuse,esyset,ebase";

    /**
     * 业务常量
     * 业务代码占位符 Characters business code placeholder
     */
    public String CUS_BUS_DEX = "cb";

    /**
     * 自定义业务模型标识
     */
    String CUSTOM_VM_LAYOUT = "fpy_custombus_vm_layout";

    /**
     * 当前业务模型生命周期的 DTO BUS 版本
     */
    String CURRENT_BUSINESS_DTO_VERSION = "1.0.0";

    /**
     * EAFC流水号占位值
     */
    String SERIAL_DEX_ZW_VALUE = ResManager.loadKDString("EAFC流水号占位值", "CommonConst_0", "eafc-base",
            new Object[0]);

    /**
     * 档案归档控制策略表
     */
    String ARCTRLSTRATEGY = "fpy_arctrlstrategy";
}
