// Stand-in of the host API: PrtAttach.
package kd.bos.print.core.service;

public class PrtAttach {
}
