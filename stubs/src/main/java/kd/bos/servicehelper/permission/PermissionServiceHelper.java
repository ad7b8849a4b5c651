// Stand-in of the host API: permissions; grants given at upgrade are recorded for the run to print.
package kd.bos.servicehelper.permission;

import java.util.Arrays;
import java.util.List;

import standin.Host;

public class PermissionServiceHelper {
    public static void appendPermItemAuthUpgrade(List<Object[]> items, Object option) {
        StringBuilder sb = new StringBuilder("appendPermItemAuthUpgrade " + items.size() + " rows");
        for (Object[] item : items) {
            sb.append("\n  ").append(Arrays.deepToString(item));
        }
        Host.record(sb.toString());
    }
}
