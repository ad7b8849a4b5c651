// Stand-in of the host API: SessionDAO.
package kd.bos.session;

public class SessionDAO {
}
