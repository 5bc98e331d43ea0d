package com.ibm.optx.shared.datax.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The fallback authenticator of the jobs frame, used when no authenticator class is configured.
 */
public class DummyUserAuthTest {

	/** The fallback checks no password, so the name "admin" logs in as a requester. */
	@Test
	public void theAdminNameLogsInAsRequester() {
		DataxUIUser user = new DummyUserAuth().authenticate("admin", "secret".toCharArray());
		assertEquals(DataxUIUser.UserRight.REQUESTER, user.getUserRight());
	}
}
