// Stand-in of the host API: SchemeFilterColumn.
package kd.bos.filter;

public class SchemeFilterColumn {
}
