// Stand-in of the host API: the outcome of a push; no caller reads it.
package kd.bos.entity.botp.runtime;

/**
 * Empty in this stub; the host's result also reports whether the push succeeded and which target
 * bills it made.
 */
public class ConvertOperationResult {
}
