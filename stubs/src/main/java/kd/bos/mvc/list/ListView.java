// Stand-in of the host API: ListView.
package kd.bos.mvc.list;

public class ListView {
}
