package com.ibm.optx.shared.datax.ui;

public class DummyUserAuth extends AbstractUserAuth {

	@Override // no name gives Guest, any other name a Requester; the password is not checked, so the Admin right needs a configured authenticator
	public DataxUIUser authenticate(String aName, char[] aPassword) {
		if (aName == null ) return DataxUIUser.GUEST;
		return new DataxUIUser(aName, DataxUIUser.UserRight.REQUESTER);
	}
}
