// Stand-in for the host platform's repository user (ilog.odm.datasvc.impl).
package ilog.odm.datasvc.impl;

import ilog.odm.datasvc.IloUser;

public class IloUserImpl implements IloUser {
	private final String name;
	private String password;

	public IloUserImpl(String name, String password) {
		this.name = name;
		this.password = password;
	}

	public String getName() {
		return name;
	}

	String getPassword() {
		return password;
	}

	void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String toString() {
		return name;
	}
}
