// Stand-in of the host API: CodeRuleInfo.
package kd.bos.coderule.api;

public class CodeRuleInfo {
}
