// Stand-in of the host API: AbstractBasePlugIn.
package kd.bos.base;

public class AbstractBasePlugIn {
}
