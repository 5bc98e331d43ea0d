// Stand-in for the host platform's repository data service (ilog.odm.datasvc.impl): the in-memory data service with the repository's users and logins.
package ilog.odm.datasvc.impl;

import ilog.odm.datasvc.IloDataAdminService;
import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloUser;
import ilog.odm.utils.IloCredential;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The repository's users by name; a repository without users has no access control (every login is accepted).
 */
public class IloDataServiceImpl extends ilog.odm.datasvc.internal.IloDataService {
	private final Map<String, IloUserImpl> users = new LinkedHashMap<String, IloUserImpl>();

	public IloDataServiceImpl(File appDir) {
		super(appDir);
	}

	public synchronized void addUser(String name, String password) {
		users.put(name, new IloUserImpl(name, password));
	}

	/** Throws IloDataException unless the user exists with this password (or the repository has no users). */
	public synchronized void login(IloCredential credential, boolean remember) throws IloDataException {
		if (users.isEmpty())
			return;
		IloUserImpl user = users.get(credential.getUser());
		if (user == null || user.getPassword() == null || !user.getPassword().equals(credential.getPassword()))
			throw new IloDataException("Login refused for user " + credential.getUser());
	}

	public void logout() {
	}

	@Override
	public IloDataAdminService getAdminService() {
		return new IloDataAdminService() {
			public List<IloUser> getUsers(boolean refresh) {
				synchronized (IloDataServiceImpl.this) {
					return new ArrayList<IloUser>(users.values());
				}
			}

			public IloUser createUser(String name) throws IloDataException {
				synchronized (IloDataServiceImpl.this) {
					if (users.containsKey(name))
						throw new IloDataException("User " + name + " exists");
					IloUserImpl user = new IloUserImpl(name, null);
					users.put(name, user);
					return user;
				}
			}

			public void changeUserPwd(IloUser user, String password) throws IloDataException {
				synchronized (IloDataServiceImpl.this) {
					IloUserImpl u = users.get(user.getName());
					if (u == null)
						throw new IloDataException("No user " + user.getName());
					u.setPassword(password);
				}
			}

			public void removeUser(IloUser user) throws IloDataException {
				synchronized (IloDataServiceImpl.this) {
					if (users.remove(user.getName()) == null)
						throw new IloDataException("No user " + user.getName());
				}
			}
		};
	}
}
