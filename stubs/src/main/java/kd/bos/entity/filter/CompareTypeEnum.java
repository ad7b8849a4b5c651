// Stand-in of the host API: compare types of filter conditions.
package kd.bos.entity.filter;

public enum CompareTypeEnum {
    IN
}
