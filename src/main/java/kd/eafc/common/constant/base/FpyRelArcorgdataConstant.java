/*
 * Names the form id, table and fields of an entity that links an organization key, a data key and
 * a form code. ALLPROPERTY and HEADPROPERTY hold the same comma-separated field list. DT looks up
 * the entity type from FORMBILLID when this class is initialized.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class FpyRelArcorgdataConstant {
    // 表单ID
    public static final String FORMBILLID = "fpy_rel_arcorgdata";

    //数据实体
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    // 主键
    public static final String ID = "id";

    //数据库表名
    public static final String TABLE_NAME = "tk_fpy_rel_arcorgdata";

    // 组织主键
    public static final String FPY_ARCORG_PK = "fpy_arcorg_pk";

    // 数据主键
    public static final String FPY_DATA_PK = "fpy_data_pk";

    // 表单编码
    public static final String FPY_FORMID = "fpy_formid";

    // 单据全部字段属性
    public static final String ALLPROPERTY = "id,fpy_arcorg_pk,fpy_data_pk,fpy_formid";
    // 单据标头字段属性
    public static final String HEADPROPERTY = "id,fpy_arcorg_pk,fpy_data_pk,fpy_formid";

}
