// Stand-in of the host API: the factory of session stores.
package kd.bos.session;

public class SessionDAOFactory {
    public static SessionDAO getSessionDAO(String sessionId) {
        return new SessionDAO(sessionId);
    }
}
