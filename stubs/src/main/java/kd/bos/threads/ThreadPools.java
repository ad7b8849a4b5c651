// Stand-in of the host API: ThreadPools.
package kd.bos.threads;

public class ThreadPools {
}
