// Stand-in of the host API: ListSelectedRow.
package kd.bos.entity.datamodel;

public class ListSelectedRow {
}
