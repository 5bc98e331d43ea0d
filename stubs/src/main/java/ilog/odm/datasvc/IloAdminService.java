// Stand-in for the host platform's administration service (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

import java.util.List;

public interface IloAdminService {
	List<IloUser> getUsers(boolean refresh);

	/** The user of that name among the users, else a new user of that name. */
	default IloUser getOrCreateTechnicalUser(final String name) {
		for (IloUser u : getUsers(false)) {
			if (name.equals(u.getName()))
				return u;
		}
		return new ilog.odm.datasvc.internal.IloUser() {
			public String getName() {
				return name;
			}
		};
	}
}
