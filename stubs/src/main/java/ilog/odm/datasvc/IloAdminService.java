// Stand-in for the host platform's administration service (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

import java.util.List;

public interface IloAdminService {
	List<IloUser> getUsers(boolean refresh);
}
