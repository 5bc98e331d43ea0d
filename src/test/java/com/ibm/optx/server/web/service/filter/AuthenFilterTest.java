package com.ibm.optx.server.web.service.filter;

import static org.junit.Assert.assertEquals;

import com.ibm.optx.server.web.service.WebClient;

import org.junit.Test;

/**
 * The login rule: only the login resource and the application list pass without a logged-in
 * session, not the paths below them.
 */
public class AuthenFilterTest {

	@Test
	public void onlyTheIgnoredResourcesPassWithoutLogin() throws Exception {
		WebClient client = new WebClient();
		// The application list passes without a session. resultCode parses as a Long.
		assertEquals(200L, client.call("GET", "/player/apps").get("resultCode"));
		// Paths below the list are refused until login.
		assertEquals("Please login", client.call("GET", "/player/apps/1//workspaces").get("message"));
		assertEquals("Please login", client.call("GET", "/player/apps/1/actions").get("message"));
		// The client keeps the session cookie, so the next call runs logged in.
		client.login("admin", "passw0rd");
		assertEquals(200L, client.call("GET", "/player/apps/1/actions").get("resultCode"));
	}
}
