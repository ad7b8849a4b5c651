// Stand-in of the host API: ConvertOperationResult.
package kd.bos.entity.botp.runtime;

public class ConvertOperationResult {
}
