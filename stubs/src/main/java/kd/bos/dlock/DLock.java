// Stand-in of the host API: DLock.
package kd.bos.dlock;

public class DLock {
}
