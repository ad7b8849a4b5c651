// Stand-in of the host API: UserServiceHelper.
package kd.bos.servicehelper.user;

public class UserServiceHelper {
}
