// Stand-in of the host API: HasPermOrgResult.
package kd.bos.permission.api;

public class HasPermOrgResult {
}
