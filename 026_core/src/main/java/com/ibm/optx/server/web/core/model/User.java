/*
 * A signed-in user of the web app: ids, full name, a writable last-login time, and admin and guest
 * flags.
 */
package com.ibm.optx.server.web.core.model;

import java.sql.Timestamp;

public interface User {

	public static final String GUEST = "guest";

	public static final String ADMIN = "admin";

	public int getId();

	public String getIntranetId();

	public String getFullname();

	public Timestamp getLastLogin();

	public void setLastLogin(Timestamp lastLogin);

	public boolean isAdmin();

	public boolean isGuest();
}
