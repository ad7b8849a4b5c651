// Stand-in of the host API: the quick search of a report: field names and values to look for.
package kd.bos.entity.report;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FastFilter implements Serializable {
    private final List<Map<String, List<Object>>> fastFilter = new ArrayList<>();

    /** Each entry holds "FieldName" and "Value" lists. */
    public List<Map<String, List<Object>>> getFastFilter() {
        return fastFilter;
    }
}
