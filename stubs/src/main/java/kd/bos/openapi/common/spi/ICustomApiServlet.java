// Stand-in of the host API: ICustomApiServlet.
package kd.bos.openapi.common.spi;

public interface ICustomApiServlet {
}
