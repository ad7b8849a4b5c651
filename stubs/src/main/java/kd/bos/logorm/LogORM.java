// Stand-in of the host API: LogORM.
package kd.bos.logorm;

public class LogORM {
}
