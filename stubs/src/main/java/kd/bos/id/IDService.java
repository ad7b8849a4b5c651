// Stand-in of the host API: IDService.
package kd.bos.id;

public class IDService {
}
