// Stand-in for the host platform's login credential (ilog.odm.utils); only what this project calls.
package ilog.odm.utils;

public class IloCredential {
	private final String user;
	private final String password;

	public IloCredential(String user, String password) {
		this.user = user;
		this.password = password;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}
}
