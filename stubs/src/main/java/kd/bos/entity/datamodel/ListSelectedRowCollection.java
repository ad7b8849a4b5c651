// Stand-in of the host API: ListSelectedRowCollection.
package kd.bos.entity.datamodel;

public class ListSelectedRowCollection {
}
