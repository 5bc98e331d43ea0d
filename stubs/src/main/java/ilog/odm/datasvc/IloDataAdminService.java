// Stand-in for the host platform's user administration service (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

import java.util.List;

public interface IloDataAdminService extends IloAdminService {
	List<IloUser> getUsers(boolean refresh);

	IloUser createUser(String name) throws IloDataException;

	void changeUserPwd(IloUser user, String password) throws IloDataException;

	void removeUser(IloUser user) throws IloDataException;
}
