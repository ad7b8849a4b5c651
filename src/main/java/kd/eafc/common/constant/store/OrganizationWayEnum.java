/*
 * Lists five box and shelf operations, each with a label loaded through ResManager and a String
 * code from "1" to "5" in declaration order.
 */
package kd.eafc.common.constant.store;

import kd.bos.dataentity.resource.ResManager;

public enum OrganizationWayEnum {
    BOXING(ResManager.loadKDString("装盒", "OrganizationWayEnum_0", "eafc-base", new Object[0]), "1"),
    UNBIND_BOX_NUMBER(ResManager.loadKDString("解绑盒号", "OrganizationWayEnum_1", "eafc-base", new Object[0]), "2"),
    SHELVE(ResManager.loadKDString("上架", "OrganizationWayEnum_2", "eafc-base", new Object[0]), "3"),
    OFF_SHELF(ResManager.loadKDString("下架", "OrganizationWayEnum_3", "eafc-base", new Object[0]), "4"),
    REMOVE_FROM_STOREROOM(ResManager.loadKDString("移除库房", "OrganizationWayEnum_4", "eafc-base", new Object[0]), "5");

    private final String desc;
    private final String value;

    /**
     * The fields are final and the enum has no lookup by code, so callers that turn a code back
     * into a constant must compare getValue themselves; REMOVE_FROM_STOREROOM is "5".
     */
    OrganizationWayEnum(String desc, String value) {
        this.desc = desc;
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }
}
