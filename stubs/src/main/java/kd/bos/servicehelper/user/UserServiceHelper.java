// Stand-in of the host API: users; a user's main organisation is the field "org" of bos_user.
package kd.bos.servicehelper.user;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class UserServiceHelper {
    /** The user's main organisation; the request's organisation when the user has none. */
    public static long getUserMainOrgId(long userId) {
        DynamicObject user = QueryServiceHelper.queryOne("bos_user", "org", new QFilter("id", "=", userId).toArray());
        long orgId = user == null ? 0L : user.getLong("org");
        return orgId != 0L ? orgId : RequestContext.get().getOrgId();
    }
}
