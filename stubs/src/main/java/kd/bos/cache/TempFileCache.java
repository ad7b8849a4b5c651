// Stand-in of the host API: TempFileCache.
package kd.bos.cache;

public class TempFileCache {
}
