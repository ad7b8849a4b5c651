// Stand-in of the host API: numbers new bills: the entity number, a dash and a per-entity counter.
package kd.bos.servicehelper.coderule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.dataentity.entity.DynamicObject;

public class CodeRuleServiceHelper {
    private static final Map<String, AtomicLong> COUNTERS = new ConcurrentHashMap<>();

    /** The rule of the entity; every entity has one. */
    public static CodeRuleInfo getCodeRule(String entityNumber, DynamicObject dataEntity, String orgId) {
        return new CodeRuleInfo(entityNumber);
    }

    /** The next number of the rule's entity, e.g. "eafc_print_management-000001". */
    public static String getNumber(CodeRuleInfo codeRule, DynamicObject dataEntity) {
        // Counts in memory and restarts at 1 each run; the host keeps its sequences across runs.
        long n = COUNTERS.computeIfAbsent(codeRule.getEntityNumber(), k -> new AtomicLong()).incrementAndGet();
        return String.format("%s-%06d", codeRule.getEntityNumber(), n);
    }
}
