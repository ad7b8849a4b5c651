// Stand-in of the host API: a field kind.
package kd.bos.entity.property;

public class RefBillProp extends BasedataProp {
}
