// Stand-in of the host API: CodeRuleServiceHelper.
package kd.bos.servicehelper.coderule;

public class CodeRuleServiceHelper {
}
