// Stand-in of the host API: NumberFormatProvider.
package kd.bos.entity;

public class NumberFormatProvider {
}
