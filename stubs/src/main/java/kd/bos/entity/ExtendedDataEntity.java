// Stand-in of the host API: ExtendedDataEntity.
package kd.bos.entity;

public class ExtendedDataEntity {
}
