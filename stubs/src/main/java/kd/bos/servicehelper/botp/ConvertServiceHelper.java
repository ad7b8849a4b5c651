// Stand-in of the host API: the push of source rows into target bills; the stand-in records the push and converts nothing.
package kd.bos.servicehelper.botp;

import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import standin.Host;

public class ConvertServiceHelper {
    /** Records the push; no caller reads what it would make, so no target bill is made. */
    public static ConvertOperationResult push(PushArgs args) {
        Host.record("push " + args.getSourceEntityNumber() + " -> " + args.getTargetEntityNumber()
                + (args.getRuleId() == null ? "" : " by rule " + args.getRuleId())
                + ": " + (args.getSelectedRows() == null ? 0 : args.getSelectedRows().size()) + " rows"
                + (args.isAutoSave() ? ", auto save" : ""));
        return new ConvertOperationResult();
    }
}
