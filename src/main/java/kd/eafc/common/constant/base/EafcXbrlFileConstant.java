/*
 * Names the form id, table and fields of the XBRL file entity, whose fields hold a file address,
 * the source file name and a file id; DT resolves the entity type from FORMBILLID when this class
 * is initialized.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcXbrlFileConstant {




    // 表单ID
    public static final String FORMBILLID = "eafc_xbrlfile";

    //数据实体
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    // 主键
    public static final String ID = "id";

    //数据库表名
    public static final String TABLE_NAME = "t_eafc_xbrlfile";

    // XBRL文件地址
    public static final String XBRLURL = "xbrlurl";

    // 原文件名
    public static final String SRCFILENAME = "srcfilename";

    // 文件ID
    public static final String FILEID = "fileid";

}
