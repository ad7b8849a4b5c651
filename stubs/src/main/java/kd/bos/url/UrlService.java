// Stand-in of the host API: UrlService.
package kd.bos.url;

public class UrlService {
}
