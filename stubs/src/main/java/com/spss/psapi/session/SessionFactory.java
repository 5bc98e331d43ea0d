// Stand-in for the modeler engine API (com.spss.psapi); only what this project calls.
package com.spss.psapi.session;

import java.util.Locale;

/** Creates engine sessions. */
public class SessionFactory {
	private static final SessionFactory INSTANCE = new SessionFactory();

	public static SessionFactory getInstance() {
		return INSTANCE;
	}

	public Session create(Locale locale) {
		return new Session(locale);
	}
}
