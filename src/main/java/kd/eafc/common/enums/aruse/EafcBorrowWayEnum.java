/*
 * Lists the borrow modes, each with a code from "1" to "3" and a label localized from the
 * eafc-base bundle. The static getValue(String) overloads the instance getter and resolves a code
 * to its constant.
 */
package kd.eafc.common.enums.aruse;

import kd.bos.dataentity.resource.ResManager;

public enum EafcBorrowWayEnum {
    VAR_FILE("1",ResManager.loadKDString("按件借阅", "EafcBorrowWayEnum_1" , "eafc-base",new Object[0])),
    VAR_VOLUME("2",ResManager.loadKDString("按卷借阅" , "EafcBorrowWayEnum_2" , "eafc-base",new Object[0])),
    VAR_CATEGORY("3",ResManager.loadKDString("分类借阅" , "EafcBorrowWayEnum_3" , "eafc-base",new Object[0]));

    private final String value;

    private final String description;

    EafcBorrowWayEnum(String value , String description) {
        this.value = value;
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    //根据value返回枚举
    public static EafcBorrowWayEnum getValue(String value) {
        // Linear match on the stored code, so "2" gives VAR_VOLUME. A null or unknown code returns
        // null.
        for (EafcBorrowWayEnum way : EafcBorrowWayEnum.values()){
            if (way.value.equals(value)){
                return way;
            }
        }
        return null;
    }


}
