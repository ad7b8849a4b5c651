// Stand-in of the host API: IPageCache.
package kd.bos.form;

public class IPageCache {
}
