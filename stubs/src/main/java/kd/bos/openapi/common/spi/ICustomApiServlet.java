// Stand-in of the host API: a custom open-API endpoint that the host's web layer calls.
package kd.bos.openapi.common.spi;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ICustomApiServlet {
    void doAction(HttpServletRequest request, HttpServletResponse response);

    String getInputParameter();

    String getOutputParameter();
}
