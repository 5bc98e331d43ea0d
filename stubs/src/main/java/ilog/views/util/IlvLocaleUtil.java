// Stand-in for the chart/Gantt library's locale helper (ilog.views.util); only what this project calls.
package ilog.views.util;

import java.util.Locale;

public final class IlvLocaleUtil {
	private IlvLocaleUtil() {
	}

	public static Locale getCurrentLocale() {
		return Locale.getDefault();
	}
}
