/*
 * Decides whether a name matches a search pattern. Blank names or patterns never match, a pattern
 * without *, ? or + is widened to a prefix regex, and otherwise the whole trimmed name must match
 * the regex.
 */
package com.ibm.optx.cps.utils;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class DefaultModelSearch implements ModelSearch {

	private static final Logger logger = Logger.getLogger(DefaultModelSearch.class.getName());
	private static final Level logLevel = Level.FINE;

	private boolean isRegex(String s) {
		return s != null && (s.contains("*") || s.contains("?") || s.contains("+"));
	}

	@Override
	public boolean matches(String name, String pattern, boolean isCaseSensitive) {

		if (name == null || name.trim().length() < 1)
			return false;

		name = name.trim();

		if (pattern == null || pattern.trim().length() < 1)
			return false;

		pattern = pattern.trim();

		// plain text is treated as a prefix
		if (!isRegex(pattern))
			pattern += ".*";

		// Because the prefix step appends '*', every nonblank pattern reaches compilation; for
		// example 'Task' becomes 'Task.*' and matches 'Task12'.
		Pattern regex = null;
		if (isRegex(pattern))
			try {
				regex = Pattern.compile(isCaseSensitive ? pattern : pattern.toLowerCase());
			} catch (Exception e) {
				logger.log(logLevel, e.getLocalizedMessage());
			}

		if (regex != null) {
			return isCaseSensitive ? regex.matcher(name).matches()
					: regex.matcher(name.toLowerCase()).matches();
		} else {
			// Reached only when compilation failed; the name is then compared literally with the
			// pattern text.
			return isCaseSensitive ? name.equals(pattern) : name.equalsIgnoreCase(pattern);
		}
	}
}
