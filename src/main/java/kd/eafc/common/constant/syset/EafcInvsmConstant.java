/*
 * Holds just the eafc_invsm form identifier as a compile-time constant.
 */
package kd.eafc.common.constant.syset;

public class EafcInvsmConstant {
	public static final String FORMBILLID = "eafc_invsm";

}
