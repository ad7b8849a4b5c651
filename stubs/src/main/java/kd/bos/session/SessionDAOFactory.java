// Stand-in of the host API: SessionDAOFactory.
package kd.bos.session;

public class SessionDAOFactory {
}
