package com.ibm.optx.shared.utils.xls;

/**
 * Utilities for building user friendly names for schema identifiers.
 * It converts snake case or camel case identifiers into capitalized,
 * space separated names.
 *
 */
public class ExcelNamingUtils {
	private static final char SPACE = ' ';
	/**
	 * Build user friendly name
	 * @param name the name to convert
	 * @param solutionPrefix an optional prefix of the name that will be clipped and concatenated as "xxx of ClippedString" 
	 * @return the converted string
	 **/ 

	public static String buildUserFriendlyName(final String name, String solutionPrefix) {
		// The prefix handling assumes one separator character sits just before solutionPrefix, so
		// "cost_solutionX" with prefix "solution" becomes "X of cost"; a name that starts with
		// solutionPrefix has nothing before it and is kept whole.
		String n = name;
		if (solutionPrefix != null && !solutionPrefix.isEmpty()) {
			int pos = n.indexOf(solutionPrefix);
			if (pos > 0) {
				String prefix = n.substring(0, pos-1); // the minus one is for the _ 
				String suffix = n.substring(pos + solutionPrefix.length());
				n = suffix + " of " + prefix;
			}
		}
		// Lowercase first letters and letters after a space are capitalized, underscores become
		// spaces, and a space is inserted before an uppercase letter that follows a lowercase one,
		// so "max_loadRate" becomes "Max Load Rate".
		StringBuilder captName = new StringBuilder();
		for(int i=0; i< n.length(); i++) {
			char ch = n.charAt(i);
			if (i == 0 && ! Character.isUpperCase(ch)) {
				captName.append(Character.toUpperCase(ch));
			} else if (i > 0 && n.charAt(i-1) == SPACE && !Character.isUpperCase(ch)) {
				captName.append(Character.toUpperCase(ch));
			} else if (i > 0 && ch == '_') {
					captName.append(SPACE);
			} else {
				// Runs of capitals such as "ID" stay together because a space is added only when
				// the previous character is not uppercase.
				if (i>0 && Character.isUpperCase(ch) && n.charAt(i-1) != SPACE && n.charAt(i-1) != '_' && !Character.isUpperCase(n.charAt(i-1))) {
					captName.append(SPACE);
				}
				captName.append(ch);
			}
		}
		return captName.toString();
	}

}
