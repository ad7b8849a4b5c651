// Stand-in of the host API: IListView.
package kd.bos.list;

public class IListView {
}
