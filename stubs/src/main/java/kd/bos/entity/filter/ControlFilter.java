// Stand-in of the host API: the values a filter control holds for one property, with the compare type.
package kd.bos.entity.filter;

import java.util.ArrayList;
import java.util.List;

public class ControlFilter {
    private final List<Object> value = new ArrayList<>();
    private String compareType;

    public List<Object> getValue() {
        return value;
    }

    public String getCompareType() {
        return compareType;
    }
}
