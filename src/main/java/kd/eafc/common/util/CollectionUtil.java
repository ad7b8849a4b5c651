/*
 * Converts lists, sets, arrays and fastjson arrays of ids into List<Long>, checks lists for blank
 * or null entries, and copies collections into a JSONArray. The converters differ in how they
 * treat mixed and bad input: convertToLongList lets the first element choose parsing or casting
 * for every element, convertCollToLongList decides per element and maps null or blank to 0, and
 * convertObjectArrayToObjectList drops what it cannot parse.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class CollectionUtil {
    /**
     * 判断是否存在null
     *
     * @param strList
     * @return
     */
    public static boolean hasNullStringList(List<?> strList) {
        // A null or empty list counts as containing a null, so callers get true and can treat it
        // like missing data.
        if (strList == null || strList.isEmpty()) {
            return true;
        }

        // Strings are tested with StringUtil.isBlank, any other element only for null; a list of
        // non-null Integers gives false.
        return strList.stream().anyMatch(o -> {
            if (o instanceof String) {
                return StringUtil.isBlank((String) o);
            } else {
                return o == null;
            }
        });
    }
    public static JSONArray convertToJsonArray(Collection<?> col){
        JSONArray jsonArray = new JSONArray();
        jsonArray.addAll(col);
        return jsonArray;
    }

    public static List<Long> convertToLongList(Set<?> set) {
        if (set == null || set.isEmpty()) {
            return new ArrayList<>();
        }
        // The set's first element in iteration order picks the branch for every element, so all
        // elements must be Strings or all Longs. A mix fails with ClassCastException, and a
        // non-numeric String fails with NumberFormatException. A null first element takes the cast
        // branch.
        Object o = set.stream().findFirst().get();
        if (o instanceof String) {
            return set.stream().map(u -> Long.parseLong((String) u)).collect(Collectors.toList());
        } else {
            return set.stream().map(u -> (Long) u).collect(Collectors.toList());
        }
    }
    public static List<Long> convertToLongList(List<?> list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        // Same rule as the Set overload, with list.get(0) deciding: ["12","7"] becomes [12, 7],
        // while [12L, "7"] throws ClassCastException on "7".
        Object o = list.get(0);
        if (o instanceof String) {
            return list.stream().map(u -> Long.parseLong((String) u)).collect(Collectors.toList());
        } else {
            return list.stream().map(u -> (Long) u).collect(Collectors.toList());
        }
    }
    public static List<Long> convertToLongList(Object[] list) {
        if (list == null || list.length == 0) {
            return new ArrayList<>();
        }
        Object o = list[0];
        if (o instanceof String) {
            return Arrays.stream(list).map(u -> Long.parseLong((String) u)).collect(Collectors.toList());
        } else {
            return Arrays.stream(list).map(u -> (Long) u).collect(Collectors.toList());
        }
    }

    public static List<Long> convertCollToLongList(Collection<?> col) {
        if (col == null || col.isEmpty()) {
            return new ArrayList<>();
        }
        // Each element is judged on its own, so [null, "", "5", 8L] becomes [0, 0, 5, 8]. Any
        // other type, such as Integer, throws ClassCastException.
        return col.stream().map(u -> {
            if (u == null) {
                return 0L;
            } else if (u instanceof String) {
                if (StringUtil.isBlank((String) u)) {
                    return 0L;
                }
                return Long.parseLong((String) u);
            } else {
                return (Long) u;
            }
        }).collect(Collectors.toList());
        
    }

    public static <T> List<Long> convertObjectArrayToObjectList(T tArray) {
        if (tArray == null) {
            return new ArrayList<>(0);
        }

        List<Long> list = new ArrayList<>();
        // Only Object[] and JSONArray are walked; any other non-null argument gives an empty list.
        if(tArray instanceof Object[]) {
            for (Object num : (Object[]) tArray) {
                if (num instanceof Long) {
                    list.add((Long) num);
                }else {
                    // Non-Long elements go through String.valueOf and are kept only if they parse.
                    // For example, Integer 1, "x", null and 2.0 give just [1], because "x", "null"
                    // and "2.0" throw and are skipped.
                    try {
                        list.add(Long.valueOf(Long.parseLong(String.valueOf(num))));
                    } catch (NumberFormatException e) {

                    }
                }
            }
        }else if(tArray instanceof JSONArray){
            for (Object num : (JSONArray) tArray) {
                if (num instanceof Long) {
                    list.add((Long) num);
                }else {
                    try {
                        list.add(Long.valueOf(Long.parseLong(String.valueOf(num))));
                    } catch (NumberFormatException e) {

                    }
                }
            }
        }


        return list;
    }

}
