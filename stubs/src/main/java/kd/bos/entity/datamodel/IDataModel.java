// Stand-in of the host API: IDataModel.
package kd.bos.entity.datamodel;

public class IDataModel {
}
