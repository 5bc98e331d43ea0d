package com.ibm.optx.shared.datax.ui;

public class DummyUserAuth extends AbstractUserAuth {

	@Override // no name gives Guest, the name "admin" gives Admin, any other name a Requester; the password is ignored
	public DataxUIUser authenticate(String aName, char[] aPassword) {
		if (aName == null ) return DataxUIUser.GUEST;
		// The match is exact and case-sensitive, so "Admin" or an empty name gives a Requester.
		return "admin".equals(aName) ? new DataxUIUser(aName, DataxUIUser.UserRight.ADMIN) : new DataxUIUser(aName, DataxUIUser.UserRight.REQUESTER);
	}
}
