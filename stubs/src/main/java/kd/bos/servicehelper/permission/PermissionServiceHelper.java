// Stand-in of the host API: permissions; grants given at upgrade are recorded for the run to print.
package kd.bos.servicehelper.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.permission.api.HasPermOrgResult;
import standin.Host;

/**
 * A user's grants are host settings "perm.&lt;userId&gt;.&lt;formId&gt;.&lt;permItemId&gt;": "all" for every
 * organisation, or the ids of the organisations, comma-separated. A user without the setting holds nothing.
 */
public class PermissionServiceHelper {
    public static void appendPermItemAuthUpgrade(List<Object[]> items, Object option) {
        StringBuilder sb = new StringBuilder("appendPermItemAuthUpgrade " + items.size() + " rows");
        for (Object[] item : items) {
            sb.append("\n  ").append(Arrays.deepToString(item));
        }
        Host.record(sb.toString());
    }

    /** Whether the user holds the permission item of the form in some organisation. */
    public static boolean checkPermission(long userId, String dimension, String appId, String formId, String permItemId) {
        return !grant(userId, formId, permItemId).isEmpty();
    }

    /** The organisations (ids of the dimension's entity) in which the user holds the permission item of the form. */
    public static HasPermOrgResult getAllPermOrgs(long userId, String dimension, String appId, String formId, String permItemId) {
        String grant = grant(userId, formId, permItemId);
        List<Long> orgs = new ArrayList<>();
        if ("all".equals(grant)) {
            return new HasPermOrgResult(true, orgs);
        }
        for (String id : grant.split(",")) {
            if (!id.trim().isEmpty()) {
                orgs.add(Long.valueOf(id.trim()));
            }
        }
        return new HasPermOrgResult(false, orgs);
    }

    private static String grant(long userId, String formId, String permItemId) {
        return Host.get("perm." + userId + "." + formId + "." + permItemId, "").trim();
    }
}
