// Stand-in of the host API: CompareTypeEnum.
package kd.bos.entity.filter;

public class CompareTypeEnum {
}
